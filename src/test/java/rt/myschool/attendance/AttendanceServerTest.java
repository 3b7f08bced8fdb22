package rt.myschool.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rt.myschool.server.ApiError;
import rt.myschool.server.SchoolServer;

/** The attendance rules of the replacement server, over HTTP. */
public class AttendanceServerTest {

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private final OkHttpClient http = new OkHttpClient();
    private SchoolServer server;

    @Before
    public void start() throws IOException {
        server = SchoolServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String path, String token, String... fields) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(body.build())
                .header("Authorization", "Bearer " + token).build();
        try (Response response = http.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private String login(String name, String password, String userType) throws IOException {
        Request request = new Request.Builder().url(server.url() + "api/login").post(new FormBody.Builder()
                .add("loginName", name).add("password", password).add("userType", userType).build()).build();
        try (Response response = http.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }

    /** Today's roll call of class 11, as the head teacher gets it. */
    private JsonArray todaysLogs(String token) throws IOException {
        JsonObject answer = call("api/attendance/unconfirmedList", token,
                "classId", "11", "checkDate", TODAY, "attendanceTimeType", "1");
        return answer.getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("studentAttendanceLogList");
    }

    private static JsonObject byName(JsonArray logs, String name) {
        for (JsonElement e : logs) {
            if (e.getAsJsonObject().get("studentName").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no log of " + name);
    }

    private static String one(JsonObject log) {
        return "[{\"id\":\"" + log.get("id").getAsString() + "\"}]";
    }

    @Test
    public void statusesComeFromTheClockRecords() throws IOException {
        JsonArray logs = todaysLogs(login("wang", "wang123", "1"));
        // 陈小华 clocked in at 07:50, 张小明 at 08:12; school starts at 08:00.
        assertEquals("0", byName(logs, "陈小华").get("checkStatus").getAsString());
        assertEquals("2", byName(logs, "张小明").get("checkStatus").getAsString());
    }

    @Test
    public void aConfirmedRollCallCannotBeChangedOrConfirmedAgain() throws IOException {
        String wang = login("wang", "wang123", "1");
        JsonObject log = byName(todaysLogs(wang), "陈小华");
        String[] today = {"classId", "11", "checkDate", TODAY, "attendanceTimeType", "1"};
        assertEquals(200, call("api/attendance/saveCheck", wang, today).get("code").getAsInt());

        JsonObject again = call("api/attendance/saveCheck", wang, today);
        assertEquals(ApiError.FAIL, again.get("code").getAsInt());
        assertEquals("该点名已确认", again.get("msg").getAsString());
        JsonObject change = call("api/attendance/updateBatch", wang, "checkList", one(log), "checkStatus", "4");
        assertEquals("该点名已确认，不能修改", change.get("msg").getAsString());
    }

    @Test
    public void onlyTheHeadTeacherChangesTheRollCall() throws IOException {
        JsonObject log = byName(todaysLogs(login("wang", "wang123", "1")), "陈小华");
        JsonObject answer = call("api/attendance/updateBatch", login("li", "li123", "1"),
                "checkList", one(log), "checkStatus", "4");
        assertEquals(ApiError.FAIL, answer.get("code").getAsInt());
        assertEquals("只有班主任可以点名", answer.get("msg").getAsString());
    }

    @Test
    public void theParentSeesTheStatusOnceTheRollCallIsConfirmed() throws IOException {
        String wang = login("wang", "wang123", "1");
        String parent = login("13900000001", "chen123", "2");
        JsonObject log = byName(todaysLogs(wang), "陈小华");
        call("api/attendance/updateBatch", wang, "checkList", one(log), "checkStatus", "1", "remark", "看牙");

        JsonArray before = call("api/rfidMachine/studentRfidClockInfo", parent, "studentId", "2003",
                "dateTime", String.valueOf(System.currentTimeMillis())).getAsJsonArray("data");
        assertEquals(1, before.size());
        assertEquals("1", before.get(0).getAsJsonObject().get("clockStatus").getAsString());

        call("api/attendance/saveCheck", wang, "classId", "11", "checkDate", TODAY, "attendanceTimeType", "1");
        JsonArray after = call("api/rfidMachine/studentRfidClockInfo", parent, "studentId", "2003",
                "dateTime", String.valueOf(System.currentTimeMillis())).getAsJsonArray("data");
        assertEquals(2, after.size());
        JsonObject status = after.get(1).getAsJsonObject();
        assertEquals("1", status.get("checkStatus").getAsString());
        assertEquals("看牙", status.get("remark").getAsString());
    }

    @Test
    public void aParentSeesOnlyTheirOwnChild() throws IOException {
        JsonObject answer = call("api/rfidMachine/monthRfidClock", login("13900000001", "chen123", "2"),
                "studentId", "2001", "month", "");
        assertEquals(ApiError.FAIL, answer.get("code").getAsInt());
    }

    @Test
    public void aDayInAnotherFormIsRefused() throws IOException {
        JsonObject answer = call("api/attendance/classDayInfo", login("wang", "wang123", "1"),
                "classId", "11", "checkDate", TODAY.replace('-', '.'));
        assertEquals(ApiError.FAIL, answer.get("code").getAsInt());
        assertTrue(answer.get("msg").getAsString().startsWith("日期格式无效"));
    }
}
