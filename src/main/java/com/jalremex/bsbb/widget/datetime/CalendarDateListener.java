/*
 * Keeps a single selected day when a day is tapped in DatePickerDialog's calendar. It replaces the
 * highlighted-day list with that one key and stores the parsed Date as the dialog's result.
 */
package com.jalremex.bsbb.widget.datetime;

import com.github.airsaid.calendarview.widget.CalendarView;

import java.text.ParseException;

class CalendarDateListener implements CalendarView.OnDataClickListener {
    final DatePickerDialog dialog;

    CalendarDateListener(DatePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDataClick(CalendarView calendarView, int year, int m, int d) {
        //时间选择逻辑
        dialog.selectedDates.clear();
        // The same key as DatePickerDialog.setDate: yyyyMMdd, the month counted from 1.
        dialog.selectedDates.add(String.format(java.util.Locale.ROOT, "%04d%02d%02d", year, m + 1, d));
        dialog.calendarView.setSelectDate(dialog.selectedDates);
        try {
            // The calendar's month is 0-based, hence m + 1; month index 0 becomes 1. If parsing
            // fails, the previous selectedDate stays.
            dialog.selectedDate = dialog.dateFormat.parse(year + "-" + (m + 1) + "-" + d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
