package rt.myschool.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rt.myschool.server.SchoolServer;

/** The rules of the home area's server routes, over HTTP (seed-home.json). */
public class HomeServerTest {
    /** Seeded: a parents' notice to class 11 by wang, news by wang, school style by li, homework for class 11 by wang. */
    private static final String CLASS11_NOTICE = "5102";
    private static final String NEWS = "5001";
    private static final String STYLE = "5002";
    private static final String HOMEWORK = "5201";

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

    private String get(String path) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(server.url() + path).build()).execute()) {
            return response.body().string();
        }
    }

    private JsonObject call(String path, String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        RequestBody body = form.build();
        Request.Builder request = new Request.Builder().url(server.url() + path).post(body);
        if (token != null) {
            request.header("Authorization", token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private String login(String name, String password, String userType) throws IOException {
        JsonObject answer = call("api/login", null, "loginName", name, "password", password, "userType", userType);
        return "Bearer " + answer.getAsJsonObject("data").get("token").getAsString();
    }

    private static boolean listsId(JsonObject answer, String id) {
        for (JsonElement row : answer.getAsJsonObject("data").getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("id").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aUserLikesAnItemOnceAndCanOnlyCancelHisOwnLike() throws IOException {
        String parent = login("13900000001", "chen123", "2");
        assertEquals(200, call("api/markgood/save", parent, "infoId", STYLE, "infoType", "1").get("code").getAsInt());
        assertEquals(400, call("api/markgood/save", parent, "infoId", STYLE, "infoType", "1").get("code").getAsInt());
        JsonObject info = call("api/schoolNews/info", parent, "id", STYLE).getAsJsonObject("data");
        assertEquals(1, info.get("goodCount").getAsInt());
        assertTrue(info.get("boMarkGood").getAsBoolean());

        String teacher = login("wang", "wang123", "1");
        assertEquals(400, call("api/markgood/cancelMarkGood", teacher, "infoId", STYLE, "infoType", "1").get("code").getAsInt());
        assertEquals(400, call("api/markgood/save", teacher, "infoId", "999", "infoType", "1").get("code").getAsInt());
    }

    @Test
    public void aCommentReachesTheAuthorsNoticesAndAnEmptyOneIsRefused() throws IOException {
        String parent = login("13900000001", "chen123", "2");
        JsonObject empty = call("api/comment/save", parent, "infoId", STYLE, "commentText", "  ", "infoType", "1", "parentId", "");
        assertEquals(400, empty.get("code").getAsInt());
        assertEquals(200, call("api/comment/save", parent, "infoId", STYLE, "commentText", "写得真好", "infoType", "1",
                "parentId", "").get("code").getAsInt());
        assertEquals(1, call("api/schoolNews/info", parent, "id", STYLE).getAsJsonObject("data").get("commentCount").getAsInt());

        JsonObject notices = call("api/schoolNews/commentPage", login("li", "li123", "1"), "pageNo", "1", "pageSize", "20");
        JsonObject first = notices.getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("写得真好", first.get("commentText").getAsString());
        assertEquals(STYLE, first.get("id").getAsString());
    }

    @Test
    public void aNoticeReachesOnlyTheParentsOfItsClassesAndIsMarkedReadOnceOpened() throws IOException {
        String parent11 = login("13900000001", "chen123", "2");
        JsonObject list = call("api/schoolNews/noticPage", parent11, "userId", "3001", "pageNo", "1", "pageSize", "20",
                "newsStyleType", "", "newsTypes", "");
        assertTrue(listsId(list, CLASS11_NOTICE));
        int unread = call("api/schoolNews/noReadCount", parent11).getAsJsonObject("data").get("noticeNoReadCount").getAsInt();

        // The page (with the reader's id in its address) is the reading.
        assertTrue(get("h5/news.html?id=" + CLASS11_NOTICE + "&userId=3001").contains("一年级1班家长会通知"));
        assertEquals(unread - 1, call("api/schoolNews/noReadCount", parent11).getAsJsonObject("data").get("noticeNoReadCount").getAsInt());

        // The second parent's current child is in class 11 too; switched to the child of class 21,
        // the class 11 notice is not hers any more.
        String parent2 = login("13900000002", "zhang123", "2");
        assertEquals(200, call("api/userCenter/studentsParent", parent2, "parentId", "4003", "studentId", "2002").get("code").getAsInt());
        assertFalse(listsId(call("api/schoolNews/noticPage", parent2, "pageNo", "1", "pageSize", "20"), CLASS11_NOTICE));
        assertEquals(400, call("api/schoolNews/info", login("li", "li123", "1"), "id", CLASS11_NOTICE).get("code").getAsInt());
    }

    @Test
    public void onlyTheAuthorSeesWhoHasReadHisNotice() throws IOException {
        String parent = login("13900000001", "chen123", "2");
        call("api/schoolNews/info", parent, "id", CLASS11_NOTICE);
        assertEquals(400, call("api/schoolNews/notifyReadLog", parent, "id", CLASS11_NOTICE).get("code").getAsInt());

        JsonObject log = call("api/schoolNews/notifyReadLog", login("wang", "wang123", "1"), "id", CLASS11_NOTICE)
                .getAsJsonObject("data");
        JsonArray read = log.getAsJsonArray("readUserList");
        assertEquals(1, read.size());
        assertEquals("小华爸爸", read.get(0).getAsJsonObject().get("nickName").getAsString());
        assertEquals("小明妈妈", log.getAsJsonArray("noReadUserList").get(0).getAsJsonObject().get("nickName").getAsString());
        // The author's page links to the receipts; a reader's does not.
        assertTrue(get("h5/news.html?id=" + CLASS11_NOTICE + "&userId=1001").contains("version/download.html"));
        assertFalse(get("h5/news.html?id=" + CLASS11_NOTICE + "&userId=3001").contains("version/download.html"));
    }

    @Test
    public void aParentGetsOnlyHisOwnChildsHomework() throws IOException {
        String parent = login("13900000001", "chen123", "2");
        JsonObject mine = call("api/homework/homeworkList", parent, "studentId", "2003", "pageNo", "1", "pageSize", "20");
        assertTrue(listsId(mine, HOMEWORK));
        assertEquals(400, call("api/homework/homeworkList", parent, "studentId", "2002", "pageNo", "1", "pageSize", "20")
                .get("code").getAsInt());
    }

    @Test
    public void aNoticeApprovedInThePublishingAreaReachesTheParentsAndItsAuthorDeletesIt() throws IOException {
        String li = login("li", "li123", "1");
        assertEquals(200, call("api/schoolNews/saveNotice", li, "title", "运动会报名", "content", "<p>请报名</p>",
                "newsStyleType", "3", "classIds", "11", "userIds", "", "approvalUserIds", "1001", "editStatus", "2")
                .get("code").getAsInt());
        String id = call("api/approval/list", login("wang", "wang123", "1"), "auditStatusType", "1", "pageNo", "1",
                "pageSize", "20").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        String parent = login("13900000001", "chen123", "2");
        assertFalse(listsId(call("api/schoolNews/noticPage", parent, "pageNo", "1", "pageSize", "20"), id));

        call("api/approval/auditStatus", login("wang", "wang123", "1"), "id", id, "auditStatus", "2", "remark", "");
        assertTrue(listsId(call("api/schoolNews/noticPage", parent, "pageNo", "1", "pageSize", "20"), id));
        assertEquals(200, call("api/userPublish/deleteSchoolNews", li, "id", id).get("code").getAsInt());
        assertFalse(listsId(call("api/schoolNews/noticPage", parent, "pageNo", "1", "pageSize", "20"), id));
    }

    @Test
    public void onlyTheAuthorDeletesAnItemAndItsPageThenSaysSo() throws IOException {
        assertEquals(400, call("api/userPublish/deleteSchoolNews", login("li", "li123", "1"), "id", NEWS).get("code").getAsInt());
        String wang = login("wang", "wang123", "1");
        assertEquals(200, call("api/userPublish/deleteSchoolNews", wang, "id", NEWS).get("code").getAsInt());
        assertFalse(listsId(call("api/schoolNews/page", wang, "pageNo", "1", "pageSize", "20", "newsStyleTypes", "1,2"), NEWS));
        assertTrue(get("h5/news.html?id=" + NEWS + "&userId=1001").contains("client.call(0,"));
    }
}
