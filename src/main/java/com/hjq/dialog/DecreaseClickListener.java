/*
 * Decrements the dialog's quantity text on each tap and hides the decrease control once the text
 * reads exactly 1.
 */
package com.hjq.dialog;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener {

    final TheUserServiceDialog dialog;

    DecreaseClickListener(TheUserServiceDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // The check uses the untrimmed text, and going from 2 to 1 leaves the control visible, so
        // taps run 3, 2, 1, then hidden.
        if (dialog.quantityTextView.getText().toString().equals("1")) {
            dialog.reduceLayout.setVisibility(View.GONE);
        } else {
            dialog.reduceLayout.setVisibility(View.VISIBLE);
            String count = dialog.quantityTextView.getText().toString().trim();
            int n = Integer.parseInt(count);

            n--;
            dialog.quantityTextView.setText(n + "");
        }
    }

}
