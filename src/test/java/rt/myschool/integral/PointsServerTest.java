package rt.myschool.integral;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rt.myschool.server.ApiError;
import rt.myschool.server.PointsModule;
import rt.myschool.server.SchoolServer;

/** The points rules of the replacement server, over HTTP. */
public class PointsServerTest {

    private final OkHttpClient http = new OkHttpClient();
    private SchoolServer server;
    private String wang;
    private String li;

    @Before
    public void start() throws IOException {
        server = SchoolServer.start(0);
        wang = login("wang", "wang123");
        li = login("li", "li123");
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

    private JsonElement ok(JsonObject answer) {
        assertEquals(answer.toString(), ApiError.OK, answer.get("code").getAsInt());
        return answer.get("data");
    }

    private String refusal(JsonObject answer) {
        assertEquals(answer.toString(), ApiError.FAIL, answer.get("code").getAsInt());
        return answer.get("msg").getAsString();
    }

    private String login(String name, String password) throws IOException {
        Request request = new Request.Builder().url(server.url() + "api/login").post(new FormBody.Builder()
                .add("loginName", name).add("password", password).add("userType", "1").build()).build();
        try (Response response = http.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }

    private JsonObject signIn(String token) throws IOException {
        return ok(call("api/bonusPoint/signIn", token)).getAsJsonObject();
    }

    private int points(String token) throws IOException {
        return Integer.parseInt(ok(call("api/userCenter/userCenter", token)).getAsJsonObject().get("bonusPoint").getAsString());
    }

    private JsonArray records(String path, String token) throws IOException {
        return ok(call(path, token, "pageNo", "1", "pageSize", "20")).getAsJsonObject().getAsJsonArray("data");
    }

    /** A sign-in of li's (1002) that many days ago, that far into a run. */
    private void signedIn(int daysAgo, int run) {
        PointsModule.Earned e = new PointsModule.Earned();
        e.userId = 1002;
        e.changeName = "签到";
        e.signIn = true;
        e.signInDays = run;
        e.createTime = LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        server.db().table(PointsModule.Tables.class).earned.add(e);
    }

    @Test
    public void theFirstSignInOfADayAddsItsPointsAndLaterOnesOnlyTellTheStats() throws IOException {
        JsonObject first = signIn(li);
        assertEquals(5, first.get("signInPoint").getAsInt());
        assertEquals(1, first.get("signInDays").getAsInt());
        assertEquals(5, first.get("bonusPoint").getAsInt());

        JsonObject again = signIn(li);
        assertEquals(0, again.get("signInPoint").getAsInt());
        assertEquals(5, again.get("todayPoints").getAsInt());
        assertEquals(1, again.get("signInDays").getAsInt());
        assertEquals(5, points(li));
        assertEquals(1, records("api/bonusPoint/signInPage", li).size());
    }

    @Test
    public void aSignInTheDayAfterGoesOnWithTheRunAndTheSeventhDayPaysTheWeeksBonus() throws IOException {
        signedIn(1, 6);
        JsonObject today = signIn(li);
        assertEquals(7, today.get("signInDays").getAsInt());
        assertEquals(12, today.get("signInPoint").getAsInt());
    }

    @Test
    public void aDayMissedStartsTheRunAgain() throws IOException {
        signedIn(2, 6);
        JsonObject today = signIn(li);
        assertEquals(1, today.get("signInDays").getAsInt());
        assertEquals(5, today.get("signInPoint").getAsInt());
    }

    @Test
    public void aTaskAddsItsPointsOnceAndShowsDoneInTheListAndTheRecords() throws IOException {
        // a circle post (li teaches class 11, circle 111) marks the circle task done
        ok(call("api/communityPost/save", li, "communityId", "111", "content", "运动会照片"));
        ok(call("api/communityPost/save", li, "communityId", "111", "content", "又一条"));

        assertEquals(5, points(li));
        for (JsonElement task : ok(call("api/bonusPoint/taskList", li)).getAsJsonArray()) {
            String name = task.getAsJsonObject().get("taskName").getAsString();
            assertEquals(name, name.contains("班级圈"), task.getAsJsonObject().get("publish").getAsBoolean());
        }
        JsonArray earned = records("api/bonusPoint/receivePage", li);
        assertEquals(1, earned.size());
        assertEquals("发一条班级圈动态", earned.get(0).getAsJsonObject().get("changeName").getAsString());
        assertEquals("5", earned.get(0).getAsJsonObject().get("receiveBonusPoint").getAsString());
        // the task is wang's still to do
        assertEquals(0, PointsModule.taskDone(server.db(), 1002, "班级圈"));
        assertEquals(5, PointsModule.taskDone(server.db(), 1001, "班级圈"));
    }

    private boolean done(String token, String keyword) throws IOException {
        for (JsonElement task : ok(call("api/bonusPoint/taskList", token)).getAsJsonArray()) {
            if (task.getAsJsonObject().get("taskName").getAsString().contains(keyword)) {
                return task.getAsJsonObject().get("publish").getAsBoolean();
            }
        }
        throw new AssertionError("no task " + keyword);
    }

    @Test
    public void aNewsDraftDoesNoTaskAndPublishingNewsOrHomeworkOrCompletingTheProfileDoesItsOwn() throws IOException {
        ok(call("api/schoolNews/save", li, "id", "", "title", "Book fair", "content", "<p>x</p>", "newsStyleType", "2",
                "editStatus", "1"));
        assertEquals(false, done(li, "新闻"));
        ok(call("api/schoolNews/save", li, "id", "", "title", "Book fair", "content", "<p>x</p>", "newsStyleType", "2",
                "editStatus", "2"));
        assertEquals(true, done(li, "新闻"));
        assertEquals(false, done(li, "作业"));
        ok(call("api/homework/save", li, "title", "Sums", "subjectId", "2", "classIds", "11", "finishTime", "2030-01-02",
                "content", "p"));
        assertEquals(true, done(li, "作业"));
        // the profile-completion screens send the ID card
        ok(call("api/user/modifyUserInfo", li, "nickName", "", "avatarImg", "", "sex", "", "cardNo", "110101198502020013"));
        assertEquals(true, done(li, "资料"));
        assertEquals(40, points(li));
    }

    @Test
    public void anExchangeCosts10PointsAYuanToTheOwnMobileAnd20ToAnotherAndIsRecorded() throws IOException {
        // wang: 1200 points, mobile 13800000001; "2" is 50元
        assertEquals("兑换成功", ok200msg(call("api/bonusPoint/toTelephoneFee", wang,
                "dictCode", "2", "mobile", "13800000001", "password", "wang123")));
        assertEquals(700, points(wang));
        ok(call("api/bonusPoint/toTelephoneFee", wang, "dictCode", "1", "mobile", "13700000000", "password", "wang123"));
        assertEquals(500, points(wang));

        JsonArray exchanges = records("api/bonusPoint/exchangePage", wang);
        assertEquals(2, exchanges.size());
        assertEquals("10元话费", exchanges.get(0).getAsJsonObject().get("exchangeName").getAsString());
        assertEquals("200", exchanges.get(0).getAsJsonObject().get("useBonusPoint").getAsString());
        assertEquals("500", exchanges.get(1).getAsJsonObject().get("useBonusPoint").getAsString());
    }

    private String ok200msg(JsonObject answer) {
        ok(answer);
        return answer.get("msg").getAsString();
    }

    @Test
    public void anExchangeWithTheWrongPasswordOrTooFewPointsIsRefusedAndTakesNothing() throws IOException {
        assertEquals("登录密码错误", refusal(call("api/bonusPoint/toTelephoneFee", wang,
                "dictCode", "2", "mobile", "13800000001", "password", "wrong")));
        // 100元 to another number: 2000 points
        assertEquals("积分不足", refusal(call("api/bonusPoint/toTelephoneFee", wang,
                "dictCode", "3", "mobile", "13700000000", "password", "wang123")));
        assertEquals(1200, points(wang));
        assertEquals(0, records("api/bonusPoint/exchangePage", wang).size());
    }

    @Test
    public void recordsComeNewestFirstInPages() throws IOException {
        signedIn(3, 1);
        signedIn(2, 2);
        signedIn(1, 3);
        signIn(li);
        JsonObject page2 = ok(call("api/bonusPoint/signInPage", li, "pageNo", "2", "pageSize", "3")).getAsJsonObject();
        assertEquals(4, page2.get("totalCount").getAsInt());
        assertEquals(2, page2.get("pageNo").getAsInt());
        assertEquals(1, page2.getAsJsonArray("data").size());
        JsonArray page1 = ok(call("api/bonusPoint/signInPage", li, "pageNo", "1", "pageSize", "3")).getAsJsonObject()
                .getAsJsonArray("data");
        assertEquals("5", page1.get(0).getAsJsonObject().get("todayPoints").getAsString());
    }
}
