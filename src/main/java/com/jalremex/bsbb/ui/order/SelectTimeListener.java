package com.jalremex.bsbb.ui.order;

import com.jalremex.bsbb.widget.datetime.DateTimePickerDialog;

/**
 * Keeps the displayed time text and the stored timestamp in step.
 */
class SelectTimeListener implements DateTimePickerDialog.DateTimeSelectListener {

    final OrderConfirmationActivity activity;

    SelectTimeListener(OrderConfirmationActivity activity) {
        this.activity = activity;
    }

    /**
     * Both the label and bookingTime are overwritten together on every selection.
     */
    @Override
    public void onSelected(String s, long l) {
        activity.selectTimeTextView.setText(s);
        activity.bookingTime = l;
    }
}
