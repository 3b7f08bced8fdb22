/*
 * Lays the SideBar out 270 px tall, feeds it touch events directly at chosen heights and records
 * each letter its listener reports. Repeated positions within one letter should add no entry. The
 * bubble TextView should show the current letter while touching and hide on release.
 */
package rt.myschool.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The contact lists jump to the letter under the finger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SideBarTest {

    @Test
    public void reportsTheLetterUnderTheFingerOncePerChange() {
        SideBar sideBar = new SideBar(RuntimeEnvironment.getApplication());
        TextView bubble = new TextView(RuntimeEnvironment.getApplication());
        final List<String> letters = new ArrayList<>();
        sideBar.setTextView(bubble);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                letters.add(s);
            }
        });
        // 27 rows (A-Z, #) of 10 px each
        sideBar.layout(0, 0, 20, 270);

        touch(sideBar, MotionEvent.ACTION_DOWN, 5);     // A
        touch(sideBar, MotionEvent.ACTION_MOVE, 8);     // still A
        touch(sideBar, MotionEvent.ACTION_MOVE, 25);    // C
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("C", bubble.getText().toString());
        touch(sideBar, MotionEvent.ACTION_MOVE, 265);   // #
        touch(sideBar, MotionEvent.ACTION_MOVE, 400);   // below the strip: still #
        touch(sideBar, MotionEvent.ACTION_UP, 400);

        // Moving to 8 px stays in row 0 and the move below the strip stays on #, so neither adds
        // an entry.
        assertEquals("[A, C, #]", letters.toString());
        assertEquals(View.INVISIBLE, bubble.getVisibility());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; x 10 lies inside the 20 px width, and the meta
        // state is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        // onTouchEvent is called directly, skipping dispatch, and recycle returns the event to the
        // pool.
        view.onTouchEvent(event);
        event.recycle();
    }
}
