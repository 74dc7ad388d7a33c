/*
 * Records into extraSpace how much taller the expandable view is than its content view;
 * ExpandUpdateListener subtracts this on each frame.
 */
package com.jalremex.bsbb.widget;

class PreDrawRunnable implements Runnable {
    final ExpandableTextView view;

    PreDrawRunnable(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.extraSpace = view.getHeight() - view.contentView.getHeight();
    }
}
