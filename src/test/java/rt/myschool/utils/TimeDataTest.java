/*
 * Sets the JVM default time zone to Asia/Shanghai around each test, so the expected values below
 * are China-time values. It then checks TimeData in both directions: calendar and Chinese date
 * texts into millisecond strings, and millisecond strings into day, month, clock and weekday
 * texts.
 */
package rt.myschool.utils;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The dates the attendance, homework and notice screens send to the server and show. */
public class TimeDataTest {

    private TimeZone saved;

    @Before
    public void chinaTime() {
        // The default zone is global to the JVM, so the previous one is kept here and put back
        // after each test.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void calendarDayBecomesServerDayAndMonth() {
        // the attendance calendar's unpadded "year-month-day" -> milliseconds -> the request forms
        String checkDate = TimeData.dataforChuoDAY("2018-4-2");
        // Midnight on 2018-04-02 at UTC+8 is 2018-04-01 16:00 UTC, which is 1522598400 seconds
        // after the epoch.
        assertEquals("1522598400000", checkDate);
        assertEquals("2018-04-02", TimeData.timet(checkDate));
        assertEquals("2018-04", TimeData.timeYM(checkDate));
        assertEquals("2018年04月02日", TimeData.timeYMD(checkDate));
    }

    @Test
    public void serverTimeSplitsIntoCalendarNumbers() {
        String clockTime = "1522632605000"; // 2018-04-02 09:30:05 in China
        assertEquals(2018, Integer.parseInt(TimeData.timetYear(clockTime)));
        assertEquals(4, Integer.parseInt(TimeData.timeMonth(clockTime)));
        assertEquals(2, Integer.parseInt(TimeData.timetday(clockTime)));
        assertEquals("09:30", TimeData.timethour(clockTime));
        assertEquals("2018-04-02 09:30:05", TimeData.timeYMDHMS(clockTime));
        assertEquals("星期一", TimeData.getWeekOfDate(new Date(Long.parseLong(clockTime))));
    }

    @Test
    public void chineseDateTimeAndMonthParse() {
        assertEquals("1522632605000", TimeData.dataforChuo("2018年4月2日09:30:05"));
        // One day before the value in the first test: 1522598400000 minus 86400000 is midnight at
        // the start of April.
        assertEquals("1522512000000", TimeData.dataforChuoMonth("2018年4月"));
    }

    @Test
    public void todayMatchesTimet2OfNow() {
        assertEquals(TimeData.getCurrentTime(), TimeData.timet2(TimeData.getTime()));
    }

    @Test
    public void relativeTimeText() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeData.getTimeFormatText(new Date(now - 30 * 1000L)));
        assertEquals("5分钟前", TimeData.getTimeFormatText(new Date(now - 5 * 60 * 1000L - 1000)));
        assertEquals("3小时前", TimeData.getTimeFormatText(new Date(now - 3 * 3600 * 1000L - 1000)));
        // The extra second puts each offset past the whole unit it names; 30 seconds is under a
        // minute.
        assertEquals("2天前", TimeData.getTimeFormatText(new Date(now - 2 * 86400 * 1000L - 1000)));
    }
}
