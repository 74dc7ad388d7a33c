/*
 * Pairs two int arrays of attribute ids with int index constants. CalendarView holds eight ids,
 * and its index constants run from 0 to 7; WeekView holds two ids, with indexes 0 and 1.
 */
package lib.tools.calendar.res;

/**
 * Styleable attribute ids and indexes for CalendarView and WeekView.
 */
public final class StyleableAttrs {
    public static final int[] CalendarView = {
        2130968844, 2130968845, 2130968846, 2130968847,
        2130968848, 2130968849, 2130968850, 2130968851
    };

    public static final int CalendarView_cv_dateFormatPattern = 0;

    public static final int CalendarView_cv_dayBackground = 1;

    public static final int CalendarView_cv_isChangeDateStatus = 2;

    public static final int CalendarView_cv_selectDayBackground = 3;

    public static final int CalendarView_cv_selectTextColor = 4;

    public static final int CalendarView_cv_selectTextSize = 5;

    public static final int CalendarView_cv_textColor = 6;

    /**
     * Index 7 is the last slot, so cv_textSize lines up with 2130968851.
     */
    public static final int CalendarView_cv_textSize = 7;

    public static final int[] WeekView = {
        2130969786, 2130969787
    };

    public static final int WeekView_wv_textColor = 0;

    public static final int WeekView_wv_textSize = 1;
}
