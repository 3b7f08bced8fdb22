package rt.myschool.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The school server sends and takes times as epoch milliseconds in decimal text
 * ("1500000000000"); the time* methods turn such text into the formats the screens show or send
 * (a day as "yyyy-MM-dd", a month as "yyyy-MM"), in the device's time zone. Text that is not a
 * number makes them throw NumberFormatException.
 */
public class TimeData {

    /** Now, in epoch milliseconds, as decimal text. */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Now, in epoch seconds (ten digits). */
    public static long getTime10() {
        return System.currentTimeMillis() / 1000;
    }

    /** Today in the timet2 format, so a timet2 result can be compared with it. */
    public static String getCurrentTime() {
        return format("yyyy.MM.dd", System.currentTimeMillis());
    }

    /** The day of a millisecond time: "yyyy-MM-dd", e.g. "2018-04-02"; the form the server takes for a day. */
    public static String timet(String millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** The day of a millisecond time with dots: "yyyy.MM.dd". */
    public static String timet2(String millis) {
        return format("yyyy.MM.dd", millis);
    }

    /** The day of a millisecond time in Chinese form: "yyyy年MM月dd日". */
    public static String timeYMD(String millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /** The month of a millisecond time: "yyyy-MM"; the form the server takes for a month. */
    public static String timeYM(String millis) {
        return format("yyyy-MM", millis);
    }

    /** Month and day: "MM-dd". */
    public static String timeMD(String millis) {
        return format("MM-dd", millis);
    }

    /** Hours and minutes: "HH:mm". */
    public static String timethour(String millis) {
        return format("HH:mm", millis);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String timeYMDHM(String millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String timeYMDHMS(String millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** "yyyy.MM.dd HH:mm". */
    public static String timeYDHM(String millis) {
        return format("yyyy.MM.dd HH:mm", millis);
    }

    /** The year: "yyyy". */
    public static String timetYear(String millis) {
        return format("yyyy", millis);
    }

    /** The month as two digits: "MM". */
    public static String timeMonth(String millis) {
        return format("MM", millis);
    }

    /** The day of the month as two digits: "dd". */
    public static String timeDay(String millis) {
        return format("dd", millis);
    }

    /** The day of the month as two digits: "dd" (same as timeDay). */
    public static String timetday(String millis) {
        return format("dd", millis);
    }

    /** The month for a label: "M月", e.g. "3月". */
    public static String timetmonth(String millis) {
        return format("M月", millis);
    }

    /** The clock time now: "HH:mm:ss". */
    public static String dataforHMS() {
        return format("HH:mm:ss", System.currentTimeMillis());
    }

    /** "2018年4月2日09:30:00" (the calendar's day plus dataforHMS) as epoch milliseconds text. */
    public static String dataforChuo(String dateTime) {
        return parse("yyyy年M月d日HH:mm:ss", dateTime);
    }

    /** "2018年4月" as the epoch milliseconds text of that month's first day, 00:00. */
    public static String dataforChuoMonth(String yearMonth) {
        return parse("yyyy年M月", yearMonth);
    }

    /** "2018-4-2" (month and day need no leading zero) as epoch milliseconds text of that day, 00:00. */
    public static String dataforChuoDAY(String date) {
        return parse("yyyy-M-d", date);
    }

    /** The weekday: "星期日" to "星期六". */
    public static String getWeekOfDate(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * How long ago the time was: "刚刚" under a minute (and for times ahead of now), then
     * "N分钟前", "N小时前", "N天前" (under 30 days), "N个月前" (under 12 months), "N年前".
     */
    public static String getTimeFormatText(Date date) {
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        long month = 30 * day;
        long year = 12 * month;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < month) {
            return diff / day + "天前";
        } else if (diff < year) {
            return diff / month + "个月前";
        }
        return diff / year + "年前";
    }

    /** Same text as getTimeFormatText(Date). */
    public static String getTimeFormatText(Context context, Date date) {
        return getTimeFormatText(date);
    }

    private static String format(String pattern, String millis) {
        return format(pattern, Long.parseLong(millis));
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static String parse(String pattern, String text) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return String.valueOf(format.parse(text).getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date of the form " + pattern + ": " + text, e);
        }
    }
}
