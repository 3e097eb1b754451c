// Stand-in for the camera cloud's SDK (com.videogo), which can't be had here.
package com.videogo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    public static Date getNow() {
        return new Date();
    }

    public static String formatDateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** The date the text gives in that format, or null when it does not fit. */
    public static Date parseStringToDate(String text, String format) {
        try {
            return new SimpleDateFormat(format, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
