/*
 * When the date picker closes, by confirm or by back key, passes its chosen date to the owning
 * DateTimePickerDialog through setDate.
 */
package com.jalremex.bsbb.widget.datetime;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final DateTimePickerDialog dialog;

    DismissListener(DateTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.setDate(dialog.calendarDialog.getDate());
    }
}
