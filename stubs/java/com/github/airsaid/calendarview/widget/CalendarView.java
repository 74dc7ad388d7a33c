// Stand-in for Airsaid's CalendarView (com.github.airsaid.calendarview.widget; the library is not
// served from any reachable Maven repository): a month grid, Sunday first, one cell per day. The
// shown month pages with lastMonth()/nextMonth(); a tapped day is reported to the
// OnDataClickListener (month 0-based); the days listed by setSelectDate (formatted with
// cv_dateFormatPattern, default "yyyyMMdd") show as selected. Reads the cv_* attributes of the
// app's CalendarView styleable. Each day is a TextView child, so its number is visible and
// clickable like any other text.
package com.github.airsaid.calendarview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalremex.bsbb.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CalendarView extends ViewGroup {

    /** Hears taps on a day of the shown month; month counts from 0 like Calendar.MONTH. */
    public interface OnDataClickListener {
        void onDataClick(CalendarView view, int year, int month, int day);
    }

    private static final int COLUMNS = 7;
    private static final int MAX_ROWS = 6;

    private final Calendar shown = Calendar.getInstance();
    private final Set<String> selected = new HashSet<>();
    private final TextView[] cells = new TextView[COLUMNS * MAX_ROWS];
    private SimpleDateFormat dateFormat;
    private boolean changeDateStatus;
    private Drawable dayBackground;
    private Drawable selectDayBackground;
    private int textColor;
    private int selectTextColor;
    private float textSizePx;
    private float selectTextSizePx;
    private OnDataClickListener listener;
    /** Cell index of day 1 and the number of days of the shown month. */
    private int firstCell;
    private int daysInMonth;
    private int rows;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        String pattern = null;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        try {
            pattern = a.getString(R.styleable.CalendarView_cv_dateFormatPattern);
            dayBackground = a.getDrawable(R.styleable.CalendarView_cv_dayBackground);
            changeDateStatus = a.getBoolean(R.styleable.CalendarView_cv_isChangeDateStatus, false);
            selectDayBackground = a.getDrawable(R.styleable.CalendarView_cv_selectDayBackground);
            selectTextColor = a.getColor(R.styleable.CalendarView_cv_selectTextColor, Color.WHITE);
            textColor = a.getColor(R.styleable.CalendarView_cv_textColor, Color.parseColor("#333333"));
            textSizePx = a.getDimension(R.styleable.CalendarView_cv_textSize, defaultTextSize);
            selectTextSizePx = a.getDimension(R.styleable.CalendarView_cv_selectTextSize, textSizePx);
        } finally {
            a.recycle();
        }
        dateFormat = new SimpleDateFormat(pattern == null || pattern.isEmpty() ? "yyyyMMdd" : pattern, Locale.getDefault());
        if (selectDayBackground == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#FF6701"));
            selectDayBackground = circle;
        }
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setIncludeFontPadding(false);
            final int index = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCellClicked(index);
                }
            });
            cells[i] = cell;
            addView(cell);
        }
        refresh();
    }

    public void setOnDataClickListener(OnDataClickListener listener) {
        this.listener = listener;
    }

    /** Whether tapping a day also toggles its selected state (before the listener hears it). */
    public void setChangeDateStatus(boolean changeDateStatus) {
        this.changeDateStatus = changeDateStatus;
    }

    /** Shows the month of the given date. */
    public void setCalendar(Calendar calendar) {
        shown.setTimeInMillis(calendar.getTimeInMillis());
        refresh();
    }

    /** Marks the listed dates (formatted with the date format pattern) as selected, replacing the old set. */
    public void setSelectDate(List<String> dates) {
        selected.clear();
        if (dates != null) {
            for (String d : dates) {
                if (d != null) selected.add(d);
            }
        }
        refresh();
    }

    public int getYear() {
        return shown.get(Calendar.YEAR);
    }

    /** The shown month, counted from 0 (January) like Calendar.MONTH. */
    public int getMonth() {
        return shown.get(Calendar.MONTH);
    }

    /** Shows the month before the shown one. */
    public void lastMonth() {
        shown.add(Calendar.MONTH, -1);
        refresh();
    }

    /** Shows the month after the shown one. */
    public void nextMonth() {
        shown.add(Calendar.MONTH, 1);
        refresh();
    }

    private void onCellClicked(int index) {
        int day = index - firstCell + 1;
        if (day < 1 || day > daysInMonth) return;
        int year = getYear();
        int month = getMonth();
        if (changeDateStatus) {
            String key = format(year, month, day);
            if (!selected.remove(key)) selected.add(key);
            refresh();
        }
        if (listener != null) {
            listener.onDataClick(this, year, month, day);
        }
    }

    private String format(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return dateFormat.format(c.getTime());
    }

    private void refresh() {
        Calendar first = (Calendar) shown.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        firstCell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        rows = (firstCell + daysInMonth + COLUMNS - 1) / COLUMNS;
        int year = getYear();
        int month = getMonth();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - firstCell + 1;
            if (i >= rows * COLUMNS) {
                cell.setVisibility(GONE);
                continue;
            }
            if (day < 1 || day > daysInMonth) {
                cell.setText("");
                cell.setBackground(null);
                cell.setVisibility(INVISIBLE);
                continue;
            }
            boolean isSelected = selected.contains(format(year, month, day));
            cell.setVisibility(VISIBLE);
            cell.setText(String.valueOf(day));
            cell.setSelected(isSelected);
            cell.setTextColor(isSelected ? selectTextColor : textColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ? selectTextSizePx : textSizePx);
            Drawable bg = isSelected ? selectDayBackground : dayBackground;
            cell.setBackground(bg == null ? null : copy(bg));
        }
        requestLayout();
        invalidate();
    }

    private static Drawable copy(Drawable d) {
        Drawable.ConstantState state = d.getConstantState();
        return state != null ? state.newDrawable().mutate() : d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultCell = Math.round(44 * getResources().getDisplayMetrics().density);
        int width = resolveSize(getPaddingLeft() + getPaddingRight() + COLUMNS * defaultCell, widthMeasureSpec);
        int cellW = Math.max(0, (width - getPaddingLeft() - getPaddingRight()) / COLUMNS);
        int cellH = Math.min(cellW, defaultCell);
        int height = resolveSize(getPaddingTop() + getPaddingBottom() + rows * cellH, heightMeasureSpec);
        int rowH = rows == 0 ? 0 : (height - getPaddingTop() - getPaddingBottom()) / rows;
        int side = Math.min(cellW, rowH);
        int spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY);
        for (TextView cell : cells) {
            if (cell.getVisibility() != GONE) cell.measure(spec, spec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellW = (r - l - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int rowH = rows == 0 ? 0 : (b - t - getPaddingTop() - getPaddingBottom()) / rows;
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            if (cell.getVisibility() == GONE) continue;
            int col = i % COLUMNS;
            int row = i / COLUMNS;
            int left = getPaddingLeft() + col * cellW + (cellW - cell.getMeasuredWidth()) / 2;
            int top = getPaddingTop() + row * rowH + (rowH - cell.getMeasuredHeight()) / 2;
            cell.layout(left, top, left + cell.getMeasuredWidth(), top + cell.getMeasuredHeight());
        }
    }
}
