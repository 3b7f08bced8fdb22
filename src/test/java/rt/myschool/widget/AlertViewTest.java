/*
 * Opens an action sheet and an alert over a bare activity and clicks a button by its label. It
 * records, in one list, each position and dismissal that reaches the listener object. The expected
 * list gives the order: an item click at index 1 then its dismissal, then the alert's cancel
 * button reported as -1 and its dismissal.
 */
package rt.myschool.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rt.myschool.widget.dialog.AlertView;
import rt.myschool.widget.dialog.OnDismissListener;
import rt.myschool.widget.dialog.OnItemClickListener;

/** Screens act on the position the dialog reports: -1 (cancel) never submits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertViewTest {

    /**
     * A new test instance per method starts this list empty.
     */
    private final List<String> events = new ArrayList<>();

    private class Screen implements OnItemClickListener, OnDismissListener {
        @Override
        public void onItemClick(Object o, int position) {
            events.add("click " + position);
        }

        @Override
        public void onDismiss(Object o) {
            events.add("dismiss");
        }
    }

    @Test
    public void reportsCancelAsMinusOneAndOthersByIndexThenCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screen screen = new Screen();

        // The cancel text has its own constructor argument, apart from the items, so the second
        // item is reported as position 1.
        AlertView sheet = new AlertView("ios", null, null, "取消", null,
                new String[]{"第一学期", "第二学期"}, activity, AlertView.Style.ActionSheet, screen);
        sheet.show();
        click(sheet, "第二学期");
        assertFalse(sheet.isShowing());

        AlertView alert = new AlertView("", "提示", "确定提交吗？", "取消", null,
                new String[]{"确定"}, activity, AlertView.Style.Alert, screen);
        alert.show();
        click(alert, "取消");

        assertEquals("[click 1, dismiss, click -1, dismiss]", events.toString());
    }

    private static void click(AlertView dialog, String label) {
        // Searches the dialog window's whole view tree, so the label is found wherever the dialog
        // layout puts it.
        View button = find(dialog.getWindow().getDecorView(), label);
        button.performClick();
        // Idling runs the click's posted work, such as the dismissal, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first TextView, in child order, whose text equals the label
     * exactly; it returns null if none matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
