/*
 * Keeps CancelOrderActivity.cancelReason equal to the checked radio button's label, which
 * CancelOrderConfirmListener later sends with the refund request.
 */
package com.jalremex.bsbb.ui.order;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class CancelReasonSelectListener implements RadioGroup.OnCheckedChangeListener {

    final CancelOrderActivity activity;

    CancelReasonSelectListener(CancelOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton r = radioGroup.findViewById(i);
        // findViewById gives null for -1, which RadioGroup passes when the check is cleared, so
        // the last reason is kept.
        if (r != null) {
            activity.cancelReason = r.getText().toString();
        }
    }
}
