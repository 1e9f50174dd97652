package com.fenronix.khb.ui.chat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ChatTimeUtils {
    /** A message time in ms as "HH:mm" today, "MM-dd HH:mm" earlier this year, else "yyyy-MM-dd HH:mm". */
    public static String getTimeStr(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String pattern = "yyyy-MM-dd HH:mm";
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) ? "HH:mm" : "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(then.getTime());
    }
}
