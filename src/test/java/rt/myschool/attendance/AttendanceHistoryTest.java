package rt.myschool.attendance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.attendance.Screens.await;
import static rt.myschool.attendance.Screens.root;
import static rt.myschool.attendance.Screens.tap;
import static rt.myschool.attendance.Screens.text;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.haibin.calendarview.CalendarView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.server.AttendanceModule;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;

/** The head teacher's class and student history: calendar, a day's totals, one student's day. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceHistoryTest {

    @Rule
    public final ServerRule server = new ServerRule();

    /** The n-th school day (Monday to Friday) before today, as the attendance seed counts. */
    private static LocalDate schoolDaysAgo(int n) {
        LocalDate day = LocalDate.now();
        while (n > 0) {
            day = day.minusDays(1);
            if (day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY) {
                n--;
            }
        }
        return day;
    }

    @Test
    public void headTeacherLooksBackAtADayAndAStudent() throws Exception {
        new ServerCalls(server.server(), "wang", "wang123", "1").markAndConfirmToday("陈小华", "0", "");
        // Three school days ago the class had a roll call at custom times (type 5).
        long customDay = schoolDaysAgo(3).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        server.server().db().table(AttendanceModule.Tables.class).rollCalls.stream()
                .filter(r -> r.classId == 11 && r.day == customDay).forEach(r -> r.attendanceTimeType = "5");
        Activity main = Screens.login("wang", "wang123", false);
        tap(text(root(main), "我的"));
        Wait.waitFor(() -> main.findViewById(R.id.rl_my_dianming) != null);
        main.findViewById(R.id.rl_my_dianming).performClick();

        // Nothing left to confirm and one class today: the roll call jumps to its history.
        Activity daily = Screens.next(main);
        Wait.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return shadowOf(daily).peekNextStartedActivity() != null;
        });
        Activity history = Screens.next(daily);

        // The calendar marks the days with roll calls.
        LocalDate today = LocalDate.now();
        await(root(history), today.getDayOfMonth() + "\n\u25CF");

        // A day with a student on leave: its totals, then that student's day.
        LocalDate day = schoolDaysAgo(2);
        ((CalendarView) history.findViewById(R.id.att_calendarView))
                .setSelectData(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        await(root(history), "请假1人");
        text(root(history), "正常1人");
        history.findViewById(R.id.btn_looh_att).performClick();
        FragmentActivity students = (FragmentActivity) Screens.next(history);
        tap(await(root(students), "张小明"));
        Wait.waitFor(() -> students.getSupportFragmentManager().findFragmentByTag("LookAttendanceDialog") != null);
        View look = ((DialogFragment) students.getSupportFragmentManager().findFragmentByTag("LookAttendanceDialog")).getView();
        await(look, "备注：发烧，家长请假");

        tap(await(root(history), "张小明"));
        Activity student = Screens.next(history);
        await(root(student), "备注：发烧，家长请假");
        // the status, beside the remark that has the word too
        assertTrue(Screens.texts(root(student), "请假").stream().anyMatch(v -> "请假".contentEquals(v.getText())));
        assertFalse(Screens.texts(root(student), "张小明").isEmpty());

        // The custom roll call is labelled custom, with its times, in the day's totals, and with
        // the student's clock times in the student's record and the student's day.
        LocalDate custom = schoolDaysAgo(3);
        ((CalendarView) history.findViewById(R.id.att_calendarView))
                .setSelectData(custom.getYear(), custom.getMonthValue(), custom.getDayOfMonth());
        await(root(history), "自定义  08:00-17:00");
        history.findViewById(R.id.btn_looh_att).performClick();
        FragmentActivity customStudents = (FragmentActivity) Screens.next(history);
        tap(await(root(customStudents), "张小明"));
        Wait.waitFor(() -> customStudents.getSupportFragmentManager().findFragmentByTag("LookAttendanceDialog") != null);
        await(((DialogFragment) customStudents.getSupportFragmentManager().findFragmentByTag("LookAttendanceDialog")).getView(), "自定义  07:48-17:06");
        tap(await(root(history), "张小明"));
        await(root(Screens.next(history)), "自定义  07:48-17:06");
    }
}
