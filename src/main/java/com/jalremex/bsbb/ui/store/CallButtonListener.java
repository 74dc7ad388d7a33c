/*
 * Handles the phone button: it opens a confirm dialog whose message includes the trimmed phone
 * text, and passes confirmation to PhoneDialogListener, which keeps this listener to reach the
 * activity.
 */
package com.jalremex.bsbb.ui.store;

import android.view.View;

class CallButtonListener implements View.OnClickListener {
    final StoreHomePageActivity activity;

    CallButtonListener(StoreHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showConfirmDialog("提示", "是否拨打" + activity.phoneText.getText().toString().trim() + "?", new PhoneDialogListener(this));
    }
}
