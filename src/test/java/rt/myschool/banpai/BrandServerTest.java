package rt.myschool.banpai;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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

/** The e-board's rules over HTTP: who manages which class, albums, activities and the screen state. */
public class BrandServerTest {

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

    private String login(String name, String password, String userType) throws IOException {
        return call(null, "api/login", "loginName", name, "password", password, "userType", userType)
                .getAsJsonObject("data").get("token").getAsString();
    }

    private JsonObject call(String token, String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.url() + path).post(form.build());
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private static void refused(String msg, JsonObject answer) {
        assertEquals(answer.toString(), ApiError.FAIL, answer.get("code").getAsInt());
        assertEquals(msg, answer.get("msg").getAsString());
    }

    @Test
    public void onlyTheHeadTeacherManagesTheClassesBoard() throws IOException {
        String wang = login("wang", "wang123", "1");
        call(wang, "api/ms/postClassInfo", "ClassId", "", "ClassMotto", "Learn every day");
        // "" is wang's own class, 11; he teaches 12 but does not head it
        assertEquals("Learn every day", call(wang, "api/ms/getClassInfo", "id", "11").getAsJsonObject("data")
                .get("classMotto").getAsString());
        refused("你不是该班的班主任", call(wang, "api/ms/getClassInfo", "id", "12"));
        JsonArray classes = call(wang, "api/ms/getclasslist").getAsJsonArray("data");
        assertEquals(1, classes.size());
        assertEquals("11", classes.get(0).getAsJsonObject().get("classId").getAsString());

        // li, who heads no class, and a parent of class 11 manage no e-board
        refused("只有班主任可以管理班牌", call(login("li", "li123", "1"), "api/ms/getClassInfo", "id", ""));
        refused("你不是该班的班主任", call(login("li", "li123", "1"), "api/ms/postClassInfo", "ClassId", "11", "ClassMotto", "x"));
        refused("只有班主任可以管理班牌", call(login("13900000001", "chen123", "2"), "api/ms/getnewslist", "type", "1", "classId", ""));
        assertEquals("Learn every day", call(wang, "api/ms/getClassInfoList", "num", "20", "page", "1")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("classMotto").getAsString());
    }

    @Test
    public void anAlbumNeedsATitleAndAPictureAndStaysWithItsClass() throws IOException {
        String wang = login("wang", "wang123", "1");
        refused("请上传图片", call(wang, "api/ms/postPhoto", "PhotoId", "", "Title", "Desks", "Type", "1", "ImgUrls", ""));
        refused("Title不能为空", call(wang, "api/ms/postPhoto", "PhotoId", "", "Title", "", "Type", "1", "ImgUrls", "http://x/a.jpg"));
        refused("Type无效", call(wang, "api/ms/postPhoto", "PhotoId", "", "Title", "Desks", "Type", "5", "ImgUrls", "http://x/a.jpg"));
        String id = call(wang, "api/ms/postPhoto", "PhotoId", "", "Title", "Desks", "Type", "1",
                "ImgUrls", "http://x/a.jpg,http://x/b.jpg").getAsJsonObject("data").get("photoId").getAsString();

        // edited: the pictures sent replace the album's; an album of another type is not listed with it
        JsonObject edited = call(wang, "api/ms/postPhoto", "PhotoId", id, "Title", "Desks", "Type", "1", "ImgUrls", "http://x/b.jpg")
                .getAsJsonObject("data");
        assertEquals(1, edited.getAsJsonArray("detail").size());
        assertEquals("http://x/b.jpg", edited.getAsJsonArray("detail").get(0).getAsJsonObject().get("picUrl").getAsString());
        assertEquals(0, call(wang, "api/ms/getPhotoList", "type", "2", "classId", "").getAsJsonArray("data").size());

        String li = login("li", "li123", "1");
        refused("你不是该班的班主任", call(li, "api/ms/getPhotoDetail", "id", id));
        refused("你不是该班的班主任", call(li, "api/ms/delPhoto", "id", id));
        assertEquals(200, call(wang, "api/ms/delPhoto", "id", id).get("code").getAsInt());
        refused("相册不存在", call(wang, "api/ms/getPhotoDetail", "id", id));
    }

    @Test
    public void activitiesNeedTitleAndContentAndTheLatestComesFirst() throws IOException {
        String wang = login("wang", "wang123", "1");
        refused("NewsContent不能为空", call(wang, "api/ms/postnews", "NewsId", "", "NewsType", "1", "NewsTitle", "Sports day", "NewsContent", ""));
        call(wang, "api/ms/postnews", "NewsId", "", "NewsType", "1", "NewsTitle", "Sports day", "NewsContent", "<p>Relay</p>");
        call(wang, "api/ms/postnews", "NewsId", "", "NewsType", "1", "NewsTitle", "Book fair", "NewsContent", "<p>Books</p>");
        JsonArray list = call(wang, "api/ms/getnewslist", "num", "20", "page", "1", "type", "1", "classId", "11").getAsJsonArray("data");
        assertEquals(2, list.size());
        assertEquals("Book fair", list.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(1, call(wang, "api/ms/getnewslist", "num", "1", "page", "2", "type", "1", "classId", "11")
                .getAsJsonArray("data").size());

        String id = list.get(1).getAsJsonObject().get("id").getAsString();
        call(wang, "api/ms/delnews", "id", id);
        refused("内容不存在", call(wang, "api/ms/getNewsDetail", "id", id));
    }

    @Test
    public void theScreenIsReportedTakenOverOnlyWithinItsPeriod() throws IOException {
        String wang = login("wang", "wang123", "1");
        long now = System.currentTimeMillis() / 1000;
        assertEquals("0", state(wang));
        refused("status无效", call(wang, "api/ms/postScreenState", "classId", "", "pageId", "22", "status", "2"));
        refused("结束时间必须晚于开始时间", call(wang, "api/ms/postScreenState", "classId", "", "pageId", "22", "status", "1",
                "beginTime", String.valueOf(now), "endTime", String.valueOf(now - 60)));

        call(wang, "api/ms/postScreenState", "classId", "", "pageId", "22", "status", "1",
                "beginTime", String.valueOf(now - 7200), "endTime", String.valueOf(now - 3600));
        assertEquals("0", state(wang));
        call(wang, "api/ms/postScreenState", "classId", "", "pageId", "22", "status", "1",
                "beginTime", String.valueOf(now - 60), "endTime", String.valueOf(now + 3600));
        assertEquals("1", state(wang));
        assertEquals("0", call(wang, "api/ms/getScreenState", "classId", "11", "pageId", "21").getAsJsonObject("data")
                .get("status").getAsString());
    }

    private String state(String token) throws IOException {
        return call(token, "api/ms/getScreenState", "classId", "11", "pageId", "22").getAsJsonObject("data").get("status").getAsString();
    }
}
