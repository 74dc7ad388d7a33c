/*
 * Adds one to the dialog's quantity text per tap and makes the decrease control visible again,
 * undoing the hide DecreaseClickListener applies at 1.
 */
package com.hjq.dialog;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {

    final TheUserServiceDialog dialog;

    IncreaseClickListener(TheUserServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String count = dialog.quantityTextView.getText().toString().trim();
        int n = Integer.parseInt(count);

        n++;
        dialog.quantityTextView.setText(n + "");
        dialog.reduceLayout.setVisibility(View.VISIBLE);
    }

}
