/*
 * Formats epoch milliseconds and the current time as text with SimpleDateFormat in Locale.CHINA
 * and the default time zone, and parses text back to milliseconds. A new formatter is built on
 * each call.
 */
package com.teldavio.watch.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text helpers. Band timestamps are milliseconds.
 */
public class TimeUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getCurrentTime_TodayData() {
        return format("yyyy-MM-dd", System.currentTimeMillis());
    }

    public static String getCurrentTime_h_Today() {
        return format("yyyy-MM-dd HH:mm", System.currentTimeMillis());
    }

    public static String getclock(long timestamps) {
        return format("HH:mm", timestamps);
    }

    public static String changeMin2(long timestamps) {
        return getclock(timestamps);
    }

    public static String changeH(String s) {
        // Left-pads a one-character string to two, e.g. "5" -> "05"; longer strings pass through
        // unchanged.
        return s.length() < 2 ? "0" + s : s;
    }

    public static String changeMin3(String minutes) {
        // Whole minutes to hours and minutes, e.g. "135": 135/60 = 2 and 135%60 = 15, giving
        // "2小时15分钟"; non-numeric text throws NumberFormatException.
        int m = Integer.parseInt(minutes);
        return m / 60 + "小时" + m % 60 + "分钟";
    }

    public static long getTimeStamp(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            // Unparseable text yields 0 rather than an exception.
            return 0;
        }
    }

    public static String formatTimeDifference2(long millis) {
        // The month number without padding, 1 to 12; formatTimeDifference4 likewise gives the day
        // of the month, 1 to 31.
        return format("M", millis);
    }

    public static String formatTimeDifference4(long millis) {
        return format("d", millis);
    }
}
