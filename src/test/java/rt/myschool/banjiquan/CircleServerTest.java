package rt.myschool.banjiquan;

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
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rt.myschool.server.ApiError;
import rt.myschool.server.SchoolServer;

/** The class circle's rules on the replacement server, over HTTP. */
public class CircleServerTest {

    private final OkHttpClient http = new OkHttpClient();
    private SchoolServer server;
    private String wang;
    private String li;
    private String chen;

    @Before
    public void start() throws IOException {
        server = SchoolServer.start(0);
        wang = login("wang", "wang123", "1");
        li = login("li", "li123", "1");
        chen = login("13900000001", "chen123", "2");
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
        Request.Builder request = new Request.Builder().url(server.url() + path).post(body.build());
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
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

    private String login(String name, String password, String type) throws IOException {
        return ok(call("api/login", null, "loginName", name, "password", password, "userType", type))
                .getAsJsonObject().get("token").getAsString();
    }

    private JsonArray feed(String token, String communityId) throws IOException {
        return ok(call("api/communityPost/page", token, "communityId", communityId, "pageNo", "1", "pageSize", "20"))
                .getAsJsonObject().getAsJsonArray("data");
    }

    private String post(String token, String communityId, String content) throws IOException {
        ok(call("api/communityPost/save", token, "communityId", communityId, "title", "标题", "content", content,
                "imgs", "", "imgsName", "", "shareLink", "", "linkTitle", "", "linkImg", ""));
        return feed(token, communityId).get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void aPostReachesTheMembersOfItsClassOnly() throws IOException {
        ok(call("api/communityPost/save", li, "communityId", "121", "title", "标题", "content", "二年级1班的消息",
                "imgs", "upload/1.jpg,upload/2.jpg", "imgsName", "1.jpg,2.jpg"));

        JsonObject onTop = feed(li, "121").get(0).getAsJsonObject();
        assertEquals("二年级1班的消息", onTop.get("content").getAsString());
        assertEquals(2, onTop.getAsJsonArray("attachs").size());
        assertEquals("李老师", onTop.get("createUserName").getAsString());
        assertEquals("您不是该班级圈的成员", refusal(call("api/communityPost/page", chen, "communityId", "121")));
        assertEquals(0, feed(chen, "111").size());
        assertEquals(0, ok(call("api/communityPost/myPostPage", chen, "createUserId", "1002"))
                .getAsJsonObject().get("totalCount").getAsInt());
    }

    @Test
    public void aPostWithoutTextPicturesOrLinkIsRefused() throws IOException {
        assertEquals("内容不能为空", refusal(call("api/communityPost/save", wang, "communityId", "111", "content", "  ",
                "imgs", "", "shareLink", "")));
        assertEquals(0, feed(wang, "111").size());
    }

    @Test
    public void aLikeIsCountedOnceAndTakenBack() throws IOException {
        String id = post(wang, "111", "运动会");
        ok(call("api/markgood/save", chen, "infoId", id, "infoType", "4"));
        assertEquals("已经点过赞了", refusal(call("api/markgood/save", chen, "infoId", id, "infoType", "4")));
        JsonObject seen = feed(chen, "111").get(0).getAsJsonObject();
        assertTrue(seen.get("boMarkGood").getAsBoolean());
        assertEquals("小华爸爸", seen.getAsJsonArray("markgoods").get(0).getAsJsonObject().get("nickName").getAsString());

        ok(call("api/markgood/cancelMarkGood", chen, "infoId", id, "infoType", "4"));
        seen = feed(chen, "111").get(0).getAsJsonObject();
        assertFalse(seen.get("boMarkGood").getAsBoolean());
        assertEquals(0, seen.getAsJsonArray("markgoods").size());
        assertEquals("还没有点赞", refusal(call("api/markgood/cancelMarkGood", chen, "infoId", id, "infoType", "4")));
    }

    @Test
    public void commentsNotifyTheAuthorUntilHeHasReadThem() throws IOException {
        String id = post(wang, "111", "春游照片");
        assertEquals("评论内容不能为空", refusal(call("api/comment/save", chen, "infoId", id, "commentText", " ",
                "infoType", "4", "parentId", "")));
        ok(call("api/comment/save", chen, "infoId", id, "commentText", "真好", "infoType", "4", "parentId", ""));
        String commentId = feed(wang, "111").get(0).getAsJsonObject().getAsJsonArray("comments").get(0)
                .getAsJsonObject().get("id").getAsString();
        ok(call("api/comment/save", li, "infoId", id, "commentText", "同意", "infoType", "4", "parentId", commentId));

        JsonArray comments = feed(wang, "111").get(0).getAsJsonObject().getAsJsonArray("comments");
        assertEquals("0", comments.get(1).getAsJsonObject().get("commentType").getAsString());
        assertEquals("小华爸爸", comments.get(1).getAsJsonObject().get("parentCommentUserName").getAsString());
        assertEquals(2, feed(wang, "111").get(0).getAsJsonObject().get("noReadCount").getAsInt());

        JsonArray notices = ok(call("api/circleNotifyLog/page", wang, "communityId", "111", "readStatus", "0",
                "pageNo", "1", "pageSize", "100")).getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, notices.size());
        assertEquals("同意", notices.get(0).getAsJsonObject().get("commentText").getAsString());
        assertEquals(id, notices.get(0).getAsJsonObject().get("infoId").getAsString());
        assertEquals(0, feed(wang, "111").get(0).getAsJsonObject().get("noReadCount").getAsInt());
        // the reply also told the author of the comment replied to
        assertEquals(1, ok(call("api/circleNotifyLog/page", chen, "pageNo", "1", "pageSize", "100"))
                .getAsJsonObject().getAsJsonArray("data").size());
    }

    @Test
    public void onlyTheAuthorDeletesAPost() throws IOException {
        String id = post(chen, "111", "请假");
        assertEquals("只能删除自己发布的动态", refusal(call("api/communityPost/deletePost", wang, "communityPostId", id)));
        ok(call("api/communityPost/deletePost", chen, "communityPostId", id));
        assertEquals(0, feed(wang, "111").size());
        assertEquals("该动态已被删除", refusal(call("api/communityPost/info", wang, "communityPostId", id)));
    }

    @Test
    public void aTeacherFollowsOnlyTheClassesHeTeaches() throws IOException {
        assertEquals("只能添加自己任教班级的班级圈", refusal(call("api/community/addCommuinty", wang, "classId", "21")));
        ok(call("api/community/addCommuinty", wang, "classId", "12"));
        assertEquals("已经添加过该班级圈", refusal(call("api/community/addCommuinty", wang, "classId", "12")));
        JsonArray circles = ok(call("api/communityUser/circlePage", wang, "pageNo", "1", "pageSize", "20"))
                .getAsJsonObject().getAsJsonArray("data");
        assertEquals(2, circles.size());
        assertEquals("一年级2班", circles.get(1).getAsJsonObject().get("communityName").getAsString());
        assertEquals("只有老师可以添加班级圈", refusal(call("api/community/list", chen)));
    }
}
