package rt.myschool.banjiquan;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.MainActivity;
import rt.myschool.ui.user.Select_ChildActivity;

/** Drives the app's screens in the circle tests: login as a user would, taps, texts on screen. */
final class Screens {

    private Screens() {
    }

    /** Logs in on the Login screen; a parent of several children picks the one named. */
    static MainActivity login(String name, String password, boolean teacher, String child) throws InterruptedException {
        Intent next = AppFlow.login(name, password, !teacher);
        if (child != null) {
            Select_ChildActivity select = start(Select_ChildActivity.class, next);
            RecyclerView children = (RecyclerView) select.findViewById(R.id.rcv_child);
            Wait.waitFor(() -> children.getAdapter() != null && children.getAdapter().getItemCount() > 0);
            View row = null;
            for (int i = 0; row == null && i < children.getAdapter().getItemCount(); i++) {
                children.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                row = findText(children, child);
            }
            while (row.getParent() != children) {
                row = (View) row.getParent();
            }
            click(row.findViewById(R.id.civ_head));
            click(select.findViewById(R.id.more));
            next = started(select, MainActivity.class);
        }
        return start(MainActivity.class, next);
    }

    /** The view of the main screen's tab fragment of that class, once the tab at index is chosen. */
    static View tab(MainActivity main, int index, Class<?> fragment) {
        click(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(index));
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + fragment.getName());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The intent the activity started for the screen of that class (waiting for the server first). */
    static Intent started(Activity from, Class<?> type) throws InterruptedException {
        Wait.waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return shadowOf(from).getNextStartedActivity();
    }

    /** Taps the view; idles so that the next tap is not swallowed as a double tap. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call straight to the server as the user given (setup of what a test starts from); the answer's data. */
    static com.google.gson.JsonElement api(rt.myschool.testsupport.ServerRule server, String loginName, String password,
                                           String userType, String path, String... fields) throws java.io.IOException {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String url = server.server().url();
        okhttp3.Request login = new okhttp3.Request.Builder().url(url + "api/login").post(new okhttp3.FormBody.Builder()
                .add("loginName", loginName).add("password", password).add("userType", userType).build()).build();
        String token;
        try (okhttp3.Response response = http.newCall(login).execute()) {
            token = new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
        okhttp3.FormBody.Builder body = new okhttp3.FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        okhttp3.Request call = new okhttp3.Request.Builder().url(url + path)
                .header("Authorization", "Bearer " + token).post(body.build()).build();
        try (okhttp3.Response response = http.newCall(call).execute()) {
            com.google.gson.JsonObject answer = new com.google.gson.JsonParser().parse(response.body().string()).getAsJsonObject();
            org.junit.Assert.assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
            return answer.get("data");
        }
    }

    /** Posts in a circle straight to the server; the new post's id. */
    static String post(rt.myschool.testsupport.ServerRule server, String loginName, String password, String userType,
                       String communityId, String content) throws java.io.IOException {
        return api(server, loginName, password, userType, "api/communityPost/save", "communityId", communityId,
                "content", content).getAsJsonObject().get("id").getAsString();
    }

    /** The content of the pop-up window shown last. */
    static ViewGroup popup() {
        android.widget.PopupWindow window = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return (ViewGroup) window.getContentView();
    }

    /** The row of the list that holds the view. */
    static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A finger tap on a row of a list that listens to touches (RecyclerItemClickListener). */
    static void tap(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown TextView whose text contains the text, or null. */
    static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView waitForText(View root, String text) throws InterruptedException {
        Wait.waitFor(() -> findText(root, text) != null);
        return findText(root, text);
    }

    /** The rows the list shows now, laid out. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static <T extends View> T view(View root, int id) {
        T view = root.findViewById(id);
        assertNotNull(view);
        return view;
    }
}
