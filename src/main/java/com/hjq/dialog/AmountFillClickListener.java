/*
 * Click handler that replaces the dialog's amount field with a fixed string and puts the cursor
 * after its last character.
 */
package com.hjq.dialog;

import android.view.View;

// 金额填充点击监听器
class AmountFillClickListener implements View.OnClickListener {
    final AddAmountDialog dialog;
    final String text;

    AmountFillClickListener(AddAmountDialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        dialog.amountEdit.setText(text);
        dialog.amountEdit.setSelection(text.length());
    }
}
