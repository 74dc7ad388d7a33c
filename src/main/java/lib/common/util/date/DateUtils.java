package lib.common.util.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public final class DateUtils {
    /** A day, e.g. 2020-05-01. */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    /** A day and time, e.g. 2020-05-01 14:30. */
    public static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtils() {
    }

    /** Epoch milliseconds in the pattern, in the device's time zone. */
    public static String formatTime(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static Date previousDay(Date date) {
        return addDays(date, -1);
    }

    public static Date nextDay(Date date) {
        return addDays(date, 1);
    }

    private static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** The weekday's name, 周一 to 周日. */
    public static String getWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Whole hours from then to now. */
    public static int hoursBetween(long now, long then) {
        return (int) ((now - then) / 3600000L);
    }

    public static Date getCurrentTime() {
        return new Date();
    }

    public static long toMillis(Date date) {
        return date.getTime();
    }
}
