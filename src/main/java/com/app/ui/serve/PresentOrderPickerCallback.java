/*
 * Takes the picked date and time: the display text goes to bookingTimeText and the numeric value
 * is stored in bookingTime.
 */
package com.app.ui.serve;

import com.jalremex.bsbb.widget.datetime.DateTimePickerDialog;

class PresentOrderPickerCallback implements DateTimePickerDialog.DateTimeSelectListener {
    final PresentOrderUI ui;

    PresentOrderPickerCallback(PresentOrderUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSelected(String time, long value) {
        ui.bookingTimeText.setText(time);
        ui.bookingTime = value;
    }
}
