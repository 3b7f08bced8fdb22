/*
 * Logs in as a parent (the true argument), opens the attendance row from Mine, and checks the
 * child's clock-in list and daily count against the server's seeded attendance. It waits for the
 * row to exist before clicking, and for the clock-in text before reading the count. By then the
 * server's answer has been shown.
 */
package rt.myschool.attendance;

import static org.junit.Assert.assertEquals;
import static rt.myschool.attendance.Screens.await;
import static rt.myschool.attendance.Screens.root;
import static rt.myschool.attendance.Screens.tap;
import static rt.myschool.attendance.Screens.text;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;

/** A parent's view of the child's attendance shows the child's clock-ins. */
@RunWith(RobolectricTestRunner.class)
public class ParentAttendanceTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void parentSeesTheChildsClockInsOfToday() throws Exception {
        Activity main = Screens.login("13900000001", "chen123", true);
        tap(text(root(main), "我的"));
        Wait.waitFor(() -> main.findViewById(R.id.rl_my_kaoqin) != null);
        main.findViewById(R.id.rl_my_kaoqin).performClick();
        Activity attendance = Screens.next(main);

        // 陈小华 clocked in at 07:50 today (seed-attendance.json).
        await(root(attendance), "上午 07:50 入校打卡");
        // The count is read only after the clock-in line appeared, so it reflects the server's
        // answer rather than the layout's initial text.
        assertEquals("今日打卡1次", ((TextView) attendance.findViewById(R.id.tv_num)).getText().toString());
    }
}
