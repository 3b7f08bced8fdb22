package rt.myschool.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rt.myschool.server.ApiError;
import rt.myschool.server.SchoolServer;

/** The chat area's server rules over HTTP: group chats, comment/like notices, clock-ins. */
public class ChatServerTest {

    private static final String PARENTS = "[{\"loginName\":\"13900000001\"},{\"loginName\":\"13900000002\"}]";

    private final OkHttpClient http = new OkHttpClient();
    private SchoolServer server;

    @Before
    public void start() throws IOException {
        server = SchoolServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
        EMClient.getInstance().logout(true, null);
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

    /** The chat user signs in as the app does after its login. */
    private static void chatLogin(String loginName) {
        EMClient.getInstance().login(loginName, "x", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private String createGroup(String teacher) throws IOException {
        JsonObject created = call("api/circle/createCircle", teacher, "classId", "11", "circleName", "一班家长", "userList", PARENTS);
        assertEquals(created.toString(), 200, created.get("code").getAsInt());
        return created.getAsJsonObject("data").get("hxId").getAsString();
    }

    @Test
    public void groupNeedsMembersAndOnlyItsOwnerRemovesThem() throws IOException {
        String teacher = login("wang", "wang123", "1");
        String chen = login("13900000001", "chen123", "2");
        chatLogin("wang");
        JsonObject empty = call("api/circle/createCircle", teacher, "classId", "11", "circleName", "空群", "userList", "[]");
        assertEquals(ApiError.FAIL, empty.get("code").getAsInt());

        String hxId = createGroup(teacher);
        JsonArray members = call("api/circle/groupUserInfo", chen, "hxId", hxId).getAsJsonArray("data");
        assertEquals(3, members.size());
        assertEquals("wang", members.get(0).getAsJsonObject().get("loginName").getAsString());

        String zhang = "[{\"loginName\":\"13900000002\"}]";
        assertEquals(ApiError.FAIL, call("api/circle/delUserFromCircle", chen, "hxId", hxId, "userList", zhang).get("code").getAsInt());
        assertEquals(ApiError.FAIL, call("api/circle/delUserFromCircle", teacher, "hxId", hxId,
                "userList", "[{\"loginName\":\"wang\"}]").get("code").getAsInt());
        assertEquals(200, call("api/circle/delUserFromCircle", teacher, "hxId", hxId, "userList", zhang).get("code").getAsInt());

        assertEquals(2, call("api/circle/groupUserInfo", teacher, "hxId", hxId).getAsJsonArray("data").size());
        assertFalse(EMClient.getInstance().groupManager().getGroup(hxId).getMembers().contains("13900000002"));
        String zhangToken = login("13900000002", "zhang123", "2");
        assertEquals(0, call("api/circle/circleList", zhangToken, "classId", "11").getAsJsonArray("data").size());
        assertEquals(ApiError.FAIL, call("api/circle/groupUserInfo", zhangToken, "hxId", hxId).get("code").getAsInt());
    }

    @Test
    public void aMemberRenamesTheGroupButNotToNothing() throws IOException {
        String teacher = login("wang", "wang123", "1");
        String chen = login("13900000001", "chen123", "2");
        chatLogin("wang");
        String hxId = createGroup(teacher);

        assertEquals(ApiError.FAIL, call("api/circle/updateCircleName", chen, "hxId", hxId, "circleName", " ").get("code").getAsInt());
        assertEquals(200, call("api/circle/updateCircleName", chen, "hxId", hxId, "circleName", "家长群").get("code").getAsInt());
        JsonObject circle = call("api/circle/circleList", teacher, "classId", "11").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("家长群", circle.get("circleName").getAsString());
        assertEquals("家长群", EMClient.getInstance().groupManager().getGroup(hxId).getGroupName());
    }

    @Test
    public void readingTheCommentNoticesCountsThemReadAndClearingLeavesTheLikes() throws IOException {
        String teacher = login("wang", "wang123", "1");
        assertEquals(2, call("api/schoolNews/noReadCount", teacher).getAsJsonObject("data").get("commentNoReadCount").getAsInt());

        JsonObject page = call("api/schoolNews/commentPage", teacher, "pageNo", "1", "pageSize", "20").getAsJsonObject("data");
        assertEquals(2, page.get("totalCount").getAsInt());
        assertEquals("小明妈妈", page.getAsJsonArray("data").get(0).getAsJsonObject().get("commentUser").getAsString());
        JsonObject counts = call("api/schoolNews/noReadCount", teacher).getAsJsonObject("data");
        assertEquals(0, counts.get("commentNoReadCount").getAsInt());
        assertEquals(1, counts.get("markGoodNoReadCount").getAsInt());

        assertEquals(200, call("api/comment/deleteComment", teacher).get("code").getAsInt());
        assertEquals(0, call("api/schoolNews/commentPage", teacher, "pageNo", "1", "pageSize", "20")
                .getAsJsonObject("data").get("totalCount").getAsInt());
        assertEquals(1, call("api/schoolNews/markgoodPage", teacher, "pageNo", "1", "pageSize", "20")
                .getAsJsonObject("data").get("totalCount").getAsInt());
    }

    @Test
    public void clockInsAreOnlyForTheChildsParentNewestFirst() throws IOException {
        String chen = login("13900000001", "chen123", "2");
        String zhang = login("13900000002", "zhang123", "2");
        JsonObject page = call("api/rfidMachine/rfidClockPage", chen, "studentId", "2003", "pageNo", "1", "pageSize", "3")
                .getAsJsonObject("data");
        assertEquals(4, page.get("totalCount").getAsInt());
        JsonArray rows = page.getAsJsonArray("data");
        assertEquals(3, rows.size());
        assertEquals("2", rows.get(0).getAsJsonObject().get("clockStatus").getAsString());
        assertTrue(rows.get(0).getAsJsonObject().get("clockTime").getAsLong() > rows.get(1).getAsJsonObject().get("clockTime").getAsLong());
        assertEquals(ApiError.FAIL, call("api/rfidMachine/rfidClockPage", zhang, "studentId", "2003", "pageNo", "1", "pageSize", "20")
                .get("code").getAsInt());
    }
}
