/*
 * A bottom-anchored, full-width dialog with a month calendar, previous/next arrows, a month title
 * and a confirm button. The constructor sets the content, sizes the window, defaults selectedDate
 * to now and wires the listeners. setDate moves the calendar to a date and highlights it, while
 * taps go through CalendarDateListener. getDate returns whichever date was set last. Confirm only
 * dismisses, so callers read the result afterwards, for example from a dismiss listener.
 */
package com.jalremex.bsbb.widget.datetime;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.airsaid.calendarview.widget.CalendarView;
import com.jalremex.bsbb.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePickerDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private Button confirmButton;
    private ImageView prevButton, nextButton;
    private TextView titleText;
    /**
     * Package-visible, together with the two fields below, so CalendarDateListener can change
     * them.
     */
    CalendarView calendarView;

    /**
     * Days to highlight, each as yyyyMMdd; both writers keep it to one entry.
     */
    List<String> selectedDates = new ArrayList<>();
    Date selectedDate;
    /**
     * Parses the year-month-day text built by CalendarDateListener. Numeric fields also accept
     * unpadded parts, such as a month of 3.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    public DatePickerDialog(Context context) {
        super(context, R.style.dialog_bottom);
        this.context = context;
        setCancelable(true);
        // bindViews looks up its views in this content, so this has to come first.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null));
        setupWindow();
        // Default result until a date is set or tapped; the calendar's highlight is not set here.
        selectedDate = new Date();
        bindViews();

    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.tv_month);
        prevButton = (ImageView) findViewById(R.id.iv_prev_month);
        nextButton = (ImageView) findViewById(R.id.iv_next_month);
        calendarView = (CalendarView) findViewById(R.id.calendar_view);
        confirmButton = (Button) findViewById(R.id.btn_ok);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        //初始化选择日期监听
        calendarView.setChangeDateStatus(true);
        calendarView.setOnDataClickListener(new CalendarDateListener(this));
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialog_bottom);
        //得到屏幕尺寸
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();

        // Full screen width in pixels, taken at creation time.
        p.width = display.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(p);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_prev_month:
                calendarView.lastMonth();
                // Refreshes the title after each page change; updateTitle shifts the 0-based
                // month.
                updateTitle(calendarView.getMonth(), calendarView.getYear());
                break;
            case R.id.iv_next_month:
                calendarView.nextMonth();
                updateTitle(calendarView.getMonth(), calendarView.getYear());
                break;
            case R.id.btn_ok:
                // Only closes the dialog; the chosen date is read through getDate.
                dismiss();
                break;
        }
    }

    private void updateTitle(int month, int year) {
        // + is evaluated left to right, so month + 1 is added as a number before joining the text;
        // month index 0 shows as 1.
        titleText.setText(month + 1 + "月 " + year);
    }

    /**
     * Needs calendarView, so it can only run after construction. Until this or an arrow runs, the
     * title keeps the layout's text.
     */
    public void setDate(Date date) {
        this.selectedDate = date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        calendarView.setCalendar(calendar);
        updateTitle(calendarView.getMonth(), calendarView.getYear());


        //初始化选中的时间
        String y = String.valueOf(calendar.get(Calendar.YEAR));
        int month = calendar.get(Calendar.MONTH);
        // Pads month and day to two digits so the key matches CalendarDateListener's format; for
        // example, month index 2 and day 7 give "03" and "07".
        String m = month + 1 < 10 ? "0" + String.valueOf(month + 1) : String.valueOf(month + 1);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String d = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);
        // Clearing first keeps exactly one highlighted day.
        selectedDates.clear();
        selectedDates.add(y + m + d);
        calendarView.setSelectDate(selectedDates);
    }

    public Date getDate() {
        return this.selectedDate;
    }

}
