/*
 * Submits InputDialog's text. Empty input is ignored and the dialog stays open; otherwise the
 * dialog is dismissed, then the text goes to the callback if one is set.
 */
package com.jalremex.bsbb.widget.datetime;

import android.view.View;

import com.jalremex.bsbb.util.StringUtils;

class SubmitClickListener implements View.OnClickListener {
    final InputDialog dialog;

    SubmitClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isEmptyString(dialog.inputText)) {
            return;
        }
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.clickListener(dialog.inputText);
        }
    }
}
