/*
 * Supplies Calendar instances for the current month and date, using the China locale, plus
 * formatting of a date as an integer and of a weekday index as a label.
 */
package com.lannero.zddzn.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarUtil {

    public static Calendar getMonthFirstDay() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    public static Calendar getMonthLastDay() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // Setting the day to one past the month's maximum relies on the lenient calendar rolling
        // over to the 1st of the next month. Stepping back one day then lands on the last day, for
        // example day 31 in a 30-day month becomes the 1st of the next month, and minus one gives
        // the 30th. The time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
        calendar.add(Calendar.DATE, -1);
        return calendar;
    }

    public static Calendar getCurrent() {
        return Calendar.getInstance(Locale.CHINA);
    }

    /**
     * A null argument defaults to the first day of the current month. The yyyyMMdd digits parse
     * into an eight-digit int that sorts in date order.
     */
    public static int convertCalendarToInt(Calendar startCalendar) {
        if (startCalendar == null) {
            startCalendar = getMonthFirstDay();
        }
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(startCalendar.getTime()));
    }

    // day: 0 = Sunday ... 6 = Saturday
    public static String getWeekByDay(int day) {
        String week = null;
        // Any day outside 0 to 6 matches no case and returns null.
        switch (day) {
            case 0: {
                week = "星期日";
                break;
            }
            case 1: {
                week = "星期一";
                break;
            }
            case 2: {
                week = "星期二";
                break;
            }
            case 3: {
                week = "星期三";
                break;
            }
            case 4: {
                week = "星期四";
                break;
            }
            case 5: {
                week = "星期五";
                break;
            }
            case 6: {
                week = "星期六";
                break;
            }
        }
        return week;
    }
}
