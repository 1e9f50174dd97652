package com.ralnoren.dkl.ui.chat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {
    /**
     * Formats a time in ms. Style 3 (the conversation list) gives "HH:mm" today, "MM-dd" earlier this
     * year and "yyyy-MM-dd" before that; any other style gives "yyyy-MM-dd HH:mm".
     */
    public static String getDateString(long time, int style) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern = "yyyy-MM-dd HH:mm";
        if (style == 3) {
            boolean thisYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
            pattern = !thisYear ? "yyyy-MM-dd" : now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) ? "HH:mm" : "MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(then.getTime());
    }
}
