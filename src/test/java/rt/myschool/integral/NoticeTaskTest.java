package rt.myschool.integral;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rt.myschool.R;
import rt.myschool.bean.wode.refreshMySendEvent;
import rt.myschool.server.PointsModule;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.fabu.notice.NoticeTypeActivity;
import rt.myschool.ui.wode.integral.MyIntegralActivity;

/** The notice task of My points: it opens the notice flow, and a published notice makes it done. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTaskTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void close() {
        Screens.closeAll();
    }

    @Test
    public void publishingANoticeMarksTheNoticeTaskDoneAndAddsItsPoints() throws Exception {
        MainActivity main = Screens.login("li", "li123");
        Screens.click(Screens.tab(main, -1).findViewById(R.id.ll_teacher_jifen));
        MyIntegralActivity points = Screens.next(main, MyIntegralActivity.class);
        View screen = points.getWindow().getDecorView();
        // opening My points signs in for the day (+5)
        Screens.shows(screen, R.id.tv_jifennum, "5");
        View task = Screens.row(screen, R.id.rcv_task, "发布一条通知");
        assertEquals(Arrays.asList("发布一条通知", "+10 points"), Screens.texts(task));
        Screens.click(task);
        Screens.started(points, NoticeTypeActivity.class);

        // What the notice flow does once the server has published the notice (issue 8's
        // PublishModule calls taskDone; its last screen, SendNoticeThrActivity, posts this event).
        PointsModule.taskDone(server.server().db(), 1002, "通知");
        EventBus.getDefault().post(new refreshMySendEvent(false, false, false, true));

        Screens.shows(screen, R.id.tv_jifennum, "15");
        Screens.rowShows(screen, R.id.rcv_task, "发布一条通知", "Received");
        assertEquals(Arrays.asList("布置一次作业", "+10 points"), Screens.texts(Screens.row(screen, R.id.rcv_task, "布置一次作业")));
    }
}
