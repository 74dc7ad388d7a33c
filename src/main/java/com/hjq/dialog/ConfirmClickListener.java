/*
 * Dismisses the dialog on confirm and, only if a listener is set, reports the quantity text, the
 * selected option's label text and its type code to onConfirm.
 */
package com.hjq.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final TheUserServiceDialog dialog;

    ConfirmClickListener(TheUserServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        if (dialog.listener != null) {//2到店1上门
            // With neither option selected, inputAmount and serviceType keep their earlier values.
            if (dialog.arrivalOption.isSelected()) {

                dialog.inputAmount = dialog.priceLabel.getText().toString().trim();
                dialog.serviceType = 2;
            } else if (dialog.doorOption.isSelected()) {
                dialog.inputAmount = dialog.doorPriceLabel.getText().toString().trim();
                dialog.serviceType = 1;
            }
            dialog.listener.onConfirm(dialog.quantityTextView.getText().toString(), dialog.inputAmount, dialog.serviceType);
        }
    }

}
