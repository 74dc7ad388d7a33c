/*
 * Runnable that dismisses the fragment's popupWindow when run, for anything that takes a Runnable.
 */
package com.jalremex.bsbb.ui.fragment;

class DismissPopupRunnable implements Runnable {
    final Fragment_Message fragment;

    DismissPopupRunnable(Fragment_Message fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.popupWindow.dismiss();
    }
}
