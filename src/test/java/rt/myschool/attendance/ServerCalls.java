/*
 * Acts on the test server over HTTP as a second user, so a test can set up data the app under test
 * will then read. The constructor logs in without a token and keeps the returned token. Every
 * later post sends it as a Bearer header. Requests are form posts built from alternating name and
 * value strings, and each answer is parsed as a JSON object. markAndConfirmToday chains three
 * calls to mark a student in class 11's roll call and confirm it.
 */
package rt.myschool.attendance;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rt.myschool.server.SchoolServer;

/** Another user's work done straight on the server, as that user's own app would send it. */
final class ServerCalls {

    /**
     * One client serves the login and every later call of this instance.
     */
    private final OkHttpClient http = new OkHttpClient();
    private final SchoolServer server;
    private final String token;

    ServerCalls(SchoolServer server, String name, String password, String userType) throws IOException {
        this.server = server;
        // The login goes out without a token; userType is passed through as the server expects it,
        // for example "1" as AttendanceHistoryTest uses.
        JsonObject login = send("api/login", null, new String[]{"loginName", name, "password", password, "userType", userType});
        // Throws if the answer has no data object or no token field in it.
        token = login.getAsJsonObject("data").get("token").getAsString();
    }

    JsonObject post(String path, String... fields) throws IOException {
        return send(path, token, fields);
    }

    /**
     * fields holds name, value, name, value, and so on; an odd count makes fields[i + 1] out of
     * range.
     */
    private JsonObject send(String path, String token, String[] fields) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.url() + path).post(body.build());
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response; a body that is not a JSON object makes
        // getAsJsonObject throw.
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The head teacher sets a student's status in today's roll call of class 11, then confirms it. */
    void markAndConfirmToday(String studentName, String checkStatus, String remark) throws IOException {
        // Today's date in the JVM's default time zone, the same format the server is sent as
        // checkDate.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String[] rollCall = {"classId", "11", "checkDate", today, "attendanceTimeType", "1"};
        JsonObject list = post("api/attendance/unconfirmedList", rollCall);
        // Only the first roll call in the list is used; each log whose name matches is posted back
        // as a one-element JSON array with the new status and remark.
        for (JsonElement log : list.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("studentAttendanceLogList")) {
            if (log.getAsJsonObject().get("studentName").getAsString().equals(studentName)) {
                post("api/attendance/updateBatch", "checkList", "[" + log + "]", "checkStatus", checkStatus, "remark", remark);
            }
        }
        // Confirming reuses the same class, date and time-type fields that selected the roll call.
        post("api/attendance/saveCheck", rollCall);
    }
}
