/*
 * Exercises the guardian screens for student 2003 after logging in as parent 13900000001. rows
 * waits until a screen's list holds exactly the expected number of items, then lays the list out
 * so its children can be clicked. The tests add and then remove a guardian, hand the main guardian
 * role to another guardian inserted straight into the server's database, and save a changed child
 * ID card. Because Robolectric does not return an activity result by itself, the test feeds the
 * ChangeMainActivity result back to SeeAddParentActivity by hand.
 */
package rt.myschool.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static rt.myschool.account.Screens.click;
import static rt.myschool.account.Screens.toast;
import static rt.myschool.account.Screens.type;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import rt.myschool.R;
import rt.myschool.server.Db;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.banjiquan.AddFriendActivity;
import rt.myschool.ui.banjiquan.ChangeMainActivity;
import rt.myschool.ui.banjiquan.SeeAddParentActivity;
import rt.myschool.ui.user.ModifyStuInfoActivity;

/**
 * A child's guardians and details, for 陈小华 (main guardian 小华爸爸). Nothing in the app starts
 * these screens, so the tests open them.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardiansTest {

    @Rule
    public final ServerRule server = new ServerRule();

    @After
    public void endChatSession() {
        Screens.endChatSession();
    }

    /**
     * A RecyclerView under Robolectric has no child views until it is measured and laid out, so
     * this gives it a fixed 480 by 800 pixel size after the adapter reports count items. Waiting
     * for an exact count also covers a removal, where the list shrinks.
     */
    private static RecyclerView rows(Activity a, int count) throws InterruptedException {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rcv);
        Wait.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void mainGuardianAddsAndRemovesAGuardian() throws Exception {
        Screens.login("13900000001", "chen123", true);
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        type(add, R.id.et_parentname, "陈奶奶");
        type(add, R.id.et_phone, "13900000066");
        click(add, R.id.select_guanxi);
        // The relation dialog and its list are created after the click, so the test waits for both
        // before reading the list.
        Wait.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rcv_guanxi) != null);
        RecyclerView relations = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rcv_guanxi);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 3 of the relation list is picked for the new guardian.
        relations.getChildAt(3).performClick();
        click(add, R.id.sure);
        toast("添加成功，对方可用该手机号激活账号");

        SeeAddParentActivity guardians = Robolectric.buildActivity(SeeAddParentActivity.class).setup().get();
        // Two rows are expected: the main guardian and the one just added.
        RecyclerView list = rows(guardians, 2);
        // On the added guardian's row, tv_transfer leads to the delete confirmation.
        list.getChildAt(1).findViewById(R.id.tv_transfer).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("删除成功");
        // After the confirmed deletion the list reloads to a single row.
        rows(guardians, 1);
    }

    @Test
    public void mainGuardianHandsTheRoleOver() throws Exception {
        // 张丽 (小明妈妈) is a guardian of 陈小华 too.
        Db.Guardian zhang = new Db.Guardian();
        // Inserted directly into the server's guardian table: user 3002 as a guardian of student
        // 2003, the child of the logged-in parent.
        zhang.id = 4999;
        zhang.userId = 3002;
        zhang.studentId = 2003;
        zhang.kinshipId = "6";
        zhang.kinshipName = "外婆";
        server.server().db().guardians.add(zhang);
        Screens.login("13900000001", "chen123", true);
        SeeAddParentActivity guardians = Robolectric.buildActivity(SeeAddParentActivity.class).setup().get();
        // The first row's tv_transfer starts ChangeMainActivity, which the test then opens from
        // the captured intent.
        rows(guardians, 2).getChildAt(0).findViewById(R.id.tv_transfer).performClick();
        Intent started = Screens.started(guardians);
        ChangeMainActivity change = Robolectric.buildActivity(ChangeMainActivity.class, started).setup().get();
        // Only one candidate is listed, the inserted guardian, and it is selected before
        // confirming with more.
        rows(change, 1).getChildAt(0).performClick();
        click(change, R.id.more);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("主监护人已更换");

        // Delivers RESULT_OK to the guardian list, as returning from the change screen would; the
        // list then reloads and shows 张丽 as the main guardian.
        shadowOf(guardians).receiveResult(started, Activity.RESULT_OK, null);
        Wait.waitFor(() -> guardians.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        assertEquals("张丽", Screens.text(guardians, R.id.tv_name));
    }

    @Test
    public void childsIdCardIsSaved() throws Exception {
        Screens.login("13900000001", "chen123", true);
        // The details screen takes the student's id, name, class, ID card and head picture from
        // these extras.
        Intent intent = new Intent().putExtra("studentId", "2003").putExtra("stu_name", "陈小华")
                .putExtra("stu_class", "一年级1班").putExtra("stu_id_card", "110101201603030033")
                .putExtra("stu_head_pic", "upload/xiaohua.jpg");
        ModifyStuInfoActivity details = Robolectric.buildActivity(ModifyStuInfoActivity.class, intent).setup().get();
        type(details, R.id.et_student_card, "11010120160303003X");
        click(details, R.id.more);
        toast("修改成功");
        // The new card number, which ends in X, must be stored on the server's student record.
        assertEquals("11010120160303003X", server.server().db().student(2003).idCard);
    }
}
