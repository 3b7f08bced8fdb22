/*
 * Checks the two refusals the notice screens make before anything is sent. With no recipient,
 * tapping next on the first step shows please_notice_who and starts no activity. The third step,
 * opened straight from an intent with every earlier value filled in, refuses an empty title with
 * toast_title_null and stays open. The server's publication list is then checked to be empty, so
 * neither attempt reached it.
 */
package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rt.myschool.R;
import rt.myschool.server.PublishModule;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.ui.fabu.notice.SendNoticeFirActivity;
import rt.myschool.ui.fabu.notice.SendNoticeThrActivity;

/** A notice with no recipients or no title is refused with the screen's own message. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class NoticeRefusedTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void noticeWithoutRecipientsOrTitleIsRefused() throws Exception {
        Flow.login("li", "li123", true);
        Intent typed = new Intent(RuntimeEnvironment.getApplication(), SendNoticeFirActivity.class)
                .putExtra("NoticeTypeCode", "8").putExtra("NoticeTypeName", "家长通知");
        SendNoticeFirActivity first = Flow.open(typed, SendNoticeFirActivity.class);
        Flow.settle();
        // No recipient has been added, so next must be refused here.
        Flow.click(first, R.id.next_step);
        assertEquals(first.getString(R.string.please_notice_who), Flow.lastToast());
        // getNextStartedActivity gives null when the screen started nothing, which proves the
        // refusal also stopped the move to the second step.
        assertEquals(null, shadowOf(first).getNextStartedActivity());

        // The extras are those the second step would pass on: type 8, class 11, and empty strings
        // for user, time, approver, copy and draft, so the title is the only thing the test leaves
        // out.
        Intent last = new Intent(RuntimeEnvironment.getApplication(), SendNoticeThrActivity.class)
                .putExtra("newsStyleTypes", "8").putExtra("upclassId", "11").putExtra("upUserId", "")
                .putExtra("SignTime", "").putExtra("endApprovalUserId", "").putExtra("endUpCopyId", "")
                .putExtra("DraftsId", "");
        SendNoticeThrActivity third = Flow.open(last, SendNoticeThrActivity.class);
        ((EditText) third.findViewById(R.id.et_content)).setText("No title here.");
        Flow.click(third, R.id.btn_finish);
        assertEquals(third.getString(R.string.toast_title_null), Flow.lastToast());
        // A refused send must keep the screen open for editing.
        assertFalse(third.isFinishing());
        // Zero stored publications confirms both refusals stayed on the client.
        assertEquals(0, PublishModule.publications(server.server().db()).size());
    }
}
