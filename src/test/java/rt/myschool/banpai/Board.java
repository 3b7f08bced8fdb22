package rt.myschool.banpai;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import rt.myschool.R;
import rt.myschool.testsupport.AppFlow;
import rt.myschool.testsupport.ServerRule;
import rt.myschool.testsupport.Wait;
import rt.myschool.ui.fabu.banpai.BrandManageActivity;

/** Drives the e-board screens in these tests as a teacher would. */
final class Board {

    /** The rows of the management screen, in the order it lists them. */
    static final int PHOTOS = 0, ACTIVITY = 1, INTRODUCTION = 3, RULES = 4;

    /** The intent each screen was started with, to hand its result back to the screen that started it. */
    private static final Map<Activity, Intent> STARTED = new IdentityHashMap<>();

    private Board() {
    }

    /** wang, head teacher of class 11, logs in and opens the management screen by its manifest entry. */
    static BrandManageActivity openAsWang() throws InterruptedException {
        AppFlow.login("wang", "wang123", false);
        return start(BrandManageActivity.class,
                new Intent().setClassName("rt.myschool", "rt.myschool.ui.fabu.banpai.BrandManageActivity"));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        STARTED.put(activity, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen of that class that the activity starts next (waiting for the server first), opened. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Wait.waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return start(type, shadowOf(from).getNextStartedActivity());
    }

    /** Waits until the screen has closed and gives its result to the screen that started it. */
    static void closedInto(Activity child, Activity parent) throws InterruptedException {
        Wait.waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(STARTED.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view; idles so that the next tap is not swallowed as a double tap. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row at that position of the list (once it is shown). */
    static void tapRow(RecyclerView list, int position) throws InterruptedException {
        Wait.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Confirms the dialog shown last. */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** A call straight to the server as that user: the whole answer (code, msg, data). */
    static JsonObject api(ServerRule server, String loginName, String password, String path, String... fields) throws IOException {
        OkHttpClient http = new OkHttpClient();
        String url = server.server().url();
        Request login = new Request.Builder().url(url + "api/login").post(new FormBody.Builder()
                .add("loginName", loginName).add("password", password).add("userType", "1").build()).build();
        String token;
        try (Response response = http.newCall(login).execute()) {
            token = new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        Request call = new Request.Builder().url(url + path).header("Authorization", "Bearer " + token).post(body.build()).build();
        try (Response response = http.newCall(call).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rcv_manage);
    }
}
