/*
 * Formats second counts and dates, and compares dates as calendar days. Each method builds its own
 * Calendar or SimpleDateFormat, so no formatter is shared between calls.
 */
package com.quararen.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** 秒数写成 HH:mm:ss */
    public static String formatDuration(long seconds) {
        // For example, 3725 gives "01:02:05". Hours do not wrap at 24, so 90000 gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** 秒数写成 mm:ss */
    public static String formatSeconds(long seconds) {
        // Minutes are not capped at 60, so 3725 gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatDate(Date date, String pattern) {
        // A fresh SimpleDateFormat per call, in the default locale.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * time1 比 time2 晚的整天数；无法解析时为 0
     */
    public static long getTimeDiff(String time1, String time2, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // The division truncates toward zero: 36 hours later gives 1, and 36 hours earlier
            // gives -1.
            return (format.parse(time1).getTime() - format.parse(time2).getTime()) / DAY;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isSameDay(Date date1, Date date2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Compares in the default time zone, by year and day of year.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isNotToday(long millis) {
        return !isSameDay(new Date(millis), new Date());
    }
}
