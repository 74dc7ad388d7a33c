/*
 * Shows a bottom-anchored dialog, as wide as the display, for choosing a day plus an hour and
 * minute. The day arrows and a calendar dialog change selectedDate, and setDate keeps the date and
 * week labels in step with it. Two cyclic wheels draw hour and minute strings from array
 * resources. The constructor must inflate the layout before initWindow and initViews run. On
 * confirm, the day and the wheel values become a display label and epoch milliseconds for the
 * listener, and then the dialog closes.
 */
package com.jalremex.bsbb.widget.datetime;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalremex.bsbb.R;
import com.zyyoona7.wheel.WheelView;

import lib.common.util.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DateTimePickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Only the year, month and day of this value reach the result; the hour and minute come from
     * the wheels. It starts at the construction time.
     */
    private Date selectedDate;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    /**
     * Filled once in initViews. A wheel's selected position indexes straight into its list.
     */
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private Context context;
    private DateTimeSelectListener listener;
    private LinearLayout calendarLayout, nextDayLayout, prevDayLayout;
    private Button confirmButton;
    private TextView dateText, weekText, selectedText;
    DatePickerDialog calendarDialog;

    public DateTimePickerDialog(Context context) {
        super(context, R.style.Bottom_Dialog);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Inflating comes first because findViewById in initViews returns null until the content
        // is set.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_datetime_picker, null));
        initWindow();
        // Both must exist before initViews, which calls setDate(selectedDate) and sets the
        // calendar's dismiss listener.
        selectedDate = new Date();
        calendarDialog = new DatePickerDialog(this.context);
        initViews();

    }

    private void initWindow() {
        Window win = this.getWindow();
        win.setWindowAnimations(R.style.Bottom_Dialog);
        Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams lp = win.getAttributes();
        // Matches the dialog width to the display's pixel width, and the gravity below pins the
        // dialog to the bottom edge.
        lp.width = d.getWidth();
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.calendar_layout:
                calendarDialog.setDate(selectedDate);
                calendarDialog.show();
                break;
            case R.id.prev_day_layout:
                // does not go back once the selected date is already in the past
                if (new Date().after(selectedDate)) return;
                // The guard compares full timestamps, not days. The default selectedDate is the
                // construction moment, which has already passed, so on the starting day this arrow
                // does nothing.
                selectedDate = DateUtils.previousDay(selectedDate);
                setDate(selectedDate);
                break;
            case R.id.next_day_layout:
                selectedDate = DateUtils.nextDay(selectedDate);
                setDate(selectedDate);
                break;
            case R.id.confirm_btn:
                Calendar instance = Calendar.getInstance();
                instance.setTime(selectedDate);
                String yearStr = instance.get(Calendar.YEAR) + "";
                // Calendar.MONTH counts from 0, hence the + 1.
                String monthStr = (instance.get(Calendar.MONTH) + 1) + "";
                String dayStr = instance.get(Calendar.DAY_OF_MONTH) + "";

                // Month and day are not zero-padded, so month 3 and day 7 give "3-7". The default
                // lenient SimpleDateFormat still parses that against MM and dd.
                String dateStr = yearStr + "-" + monthStr + "-" + dayStr;
                String timeStr = dateStr + " " + hours.get(hourWheel.getSelectedItemPosition()) + ":" + minutes.get(minuteWheel.getSelectedItemPosition());
                // The weekday part is read back from weekText, so it reflects the last setDate
                // call.
                String displayText = ((instance.get(Calendar.MONTH) + 1) + "月" + instance.get(Calendar.DAY_OF_MONTH) + "日(" + weekText.getText().toString() + ")");
                // Hour strings must parse as integers, and this parse sits outside the try. Hours
                // 0 to 12 take the first suffix and hours from 13 up take the second, so 12 gets
                // the first.
                if (Integer.valueOf(hours.get(hourWheel.getSelectedItemPosition())) <= 12) {
                    displayText += " " + hours.get(hourWheel.getSelectedItemPosition()) + ":" + minutes.get(minuteWheel.getSelectedItemPosition()) + "(上午)";
                } else {
                    displayText += " " + hours.get(hourWheel.getSelectedItemPosition()) + ":" + minutes.get(minuteWheel.getSelectedItemPosition()) + "(下午)";
                }

                // Uses the default locale and time zone, so the millis describe local wall-clock
                // time.
                SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    // A parse failure throws before onSelected is reached, so the listener hears
                    // nothing, yet dismiss below still runs.
                    if (listener != null) {
                        listener.onSelected(displayText, formater.parse(timeStr).getTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
        }
    }

    private void initViews() {
        hourWheel = findViewById(R.id.hour_wheel);
        minuteWheel = findViewById(R.id.minute_wheel);

        Collections.addAll(hours, context.getResources().getStringArray(R.array.hour));
        Collections.addAll(minutes, context.getResources().getStringArray(R.array.minute));

        setupWheel(hourWheel, hours);
        setupWheel(minuteWheel, minutes);

        dateText = findViewById(R.id.date_text);
        weekText = findViewById(R.id.week_text);
        calendarLayout = findViewById(R.id.calendar_layout);
        prevDayLayout = findViewById(R.id.prev_day_layout);
        nextDayLayout = findViewById(R.id.next_day_layout);
        confirmButton = findViewById(R.id.confirm_btn);
        selectedText = findViewById(R.id.selected_text);

        calendarLayout.setOnClickListener(this);
        prevDayLayout.setOnClickListener(this);
        nextDayLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setDate(selectedDate);
        calendarDialog.setOnDismissListener(new DismissListener(this));
    }

    public void setupWheel(WheelView wheel, List<String> data) {
        wheel.setData(data);
        wheel.setCyclic(true);
        wheel.setNormalItemTextColor(context.getResources().getColor(R.color.grey));
        wheel.setDividerColor(Color.TRANSPARENT);
        wheel.setSelectedItemTextColor(context.getResources().getColor(R.color.text_color));
        wheel.setVisibleItems(4);
        wheel.setCurved(true);
        wheel.setTextSize(20, true);
        // The minute wheel stays at 0. Only lists longer than 10 entries count as hours, so the
        // minute array must hold no more than 10 items and the hour array at least 24, since the
        // loop reads indexes 0 to 23.
        int position = 0;
        // the hour wheel starts two hours after the current hour
        if (data.size() > 10) {
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Zero-pads to match two-digit entries: hour 9 searches for "09", and if that is found
            // at index 9 the position becomes 11. Without a match the position stays 0.
            String hourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
            for (int i = 0; i < 24; i++) {
                if (data.get(i).contains(hourStr)) {
                    position = i + 2;
                    break;
                }
            }
            // Wraps past the end, so hour 22 found at index 22 gives 24, which becomes 0, and hour
            // 23 gives 25, which becomes 1.
            if (position >= 24) {
                position = position - 24;
            }
        }

        wheel.setSelectedItemPosition(position);
    }

    public void setListener(DateTimeSelectListener listener) {
        this.listener = listener;
    }

    public void setDate(Date date) {
        this.selectedDate = date;
        // dateText and weekText must already be bound, which the constructor ensures by calling
        // initViews first.
        dateText.setText(DateUtils.formatTime(DateUtils.DATE_FORMAT, selectedDate.getTime()));
        weekText.setText(DateUtils.getWeek(selectedDate));
    }

    public void setSelectedText(String text) {
        selectedText.setText(text);
    }

    public interface DateTimeSelectListener {
        void onSelected(String displayText, long selectedDate);
    }
}
