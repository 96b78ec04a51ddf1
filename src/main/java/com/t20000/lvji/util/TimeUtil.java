package com.t20000.lvji.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times shown to the user, in the device's time zone.
 */
public class TimeUtil {
    private static final TimeUtil instance = new TimeUtil();

    /**
     * Protected, so only subclasses can make another instance; others use getInstance.
     */
    protected TimeUtil() {
    }

    public static TimeUtil getInstance() {
        return instance;
    }

    public String millis2String(long millis, String pattern) {
        // A new formatter on every call, since SimpleDateFormat is not thread-safe; Locale.CHINA
        // sets the names, and the device sets the zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A moment as "yyyy-MM-dd HH:mm". */
    public String getTime(long millis) {
        return millis2String(millis, "yyyy-MM-dd HH:mm");
    }

    /** A moment given as milliseconds in text; empty when the text is no number. */
    public String getTime(String millis) {
        long value = Func.toLong(millis);
        // 0 marks text that is no number, so a real time of 0 also gives an empty string.
        return value == 0 ? "" : getTime(value);
    }

    /** Milliseconds since today's midnight. */
    public long getTimeSpanByZero() {
        Calendar now = Calendar.getInstance();
        // Cloned from now, so both share the same instant and zone: at 01:30 this returns
        // 5,400,000.
        Calendar midnight = (Calendar) now.clone();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return now.getTimeInMillis() - midnight.getTimeInMillis();
    }

    /** The day of the week of a moment: 1 for Sunday to 7 for Saturday. */
    public int getWeekIndex(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar counts Sunday as 1 whatever the locale.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
