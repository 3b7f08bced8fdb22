package rt.myschool.fabu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import rt.myschool.server.Db;
import rt.myschool.server.PublishModule;
import rt.myschool.server.SchoolServer;

/** The rules of the replacement server's publishing and approvals, over HTTP. */
public class PublishServerTest {

    private final OkHttpClient http = new OkHttpClient();
    private SchoolServer server;
    private String wang;
    private String li;

    @Before
    public void start() throws IOException {
        server = SchoolServer.start(0);
        wang = token("wang", "wang123", "1");
        li = token("li", "li123", "1");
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

    private String token(String name, String password, String type) throws IOException {
        return call("api/login", "", "loginName", name, "password", password, "userType", type)
                .getAsJsonObject("data").get("token").getAsString();
    }

    private JsonObject notice(String token, String title, String classIds, String approvers, String editStatus) throws IOException {
        return call("api/schoolNews/saveNotice", token, "id", "", "title", title, "content", "<p>text</p>",
                "newsStyleType", "8", "classIds", classIds, "userIds", "", "attachPaths", "", "attachNames", "",
                "approvalUserIds", approvers, "copyUserIds", "", "signExp", "", "editStatus", editStatus);
    }

    private JsonArray list(JsonObject answer) {
        return answer.getAsJsonObject("data").getAsJsonArray("data");
    }

    private int noticesOfChild(long parentId, long studentId) {
        Db db = server.db();
        return PublishModule.noticesFor(db, db.user(parentId), studentId).size();
    }

    @Test
    public void approvedNoticeReachesParentsOfItsClassesOnly() throws IOException {
        assertEquals("已提交审批", notice(li, "Sports day", "11,12", "1001", "2").get("msg").getAsString());
        assertTrue(call("api/approval/noReadApprover", wang).get("data").getAsBoolean());
        assertEquals(0, noticesOfChild(3001, 2003));

        JsonArray waiting = list(call("api/approval/list", wang, "auditStatusType", "1", "pageNo", "1", "pageSize", "20"));
        assertEquals(1, waiting.size());
        String id = waiting.get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(200, call("api/approval/auditStatus", wang, "id", id, "auditStatus", "2", "remark", "").get("code").getAsInt());

        assertFalse(call("api/approval/noReadApprover", wang).get("data").getAsBoolean());
        assertEquals(1, list(call("api/approval/list", wang, "auditStatusType", "2", "pageNo", "1", "pageSize", "20")).size());
        assertEquals(1, noticesOfChild(3001, 2003)); // class 11
        assertEquals(0, noticesOfChild(3002, 2002)); // class 21
    }

    @Test
    public void rejectedNoticeReachesNoOneAndOnlyApproversDecide() throws IOException {
        notice(li, "Trip", "11", "1001", "2");
        String id = list(call("api/approval/list", wang, "auditStatusType", "1", "pageNo", "1", "pageSize", "20"))
                .get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("您不是审批人", call("api/approval/auditStatus", li, "id", id, "auditStatus", "2").get("msg").getAsString());

        call("api/approval/auditStatus", wang, "id", id, "auditStatus", "3", "remark", "not now");
        assertEquals(0, noticesOfChild(3001, 2003));
        assertEquals("已审批", call("api/approval/auditStatus", wang, "id", id, "auditStatus", "2").get("msg").getAsString());
    }

    @Test
    public void noticeWithoutTitleOrRecipientsIsRefused() throws IOException {
        assertEquals("标题不能为空", notice(li, " ", "11", "", "2").get("msg").getAsString());
        assertEquals("请选择接收人", notice(li, "Trip", "", "", "2").get("msg").getAsString());
        assertEquals(0, PublishModule.publications(server.db()).size());
    }

    @Test
    public void newsDraftIsListedUntilItIsPublished() throws IOException {
        JsonObject saved = call("api/schoolNews/save", li, "id", "", "title", "Book fair", "content", "<p>x</p>",
                "newsStyleType", "2", "titleImgUrl", "", "shareLink", "", "approvalUserIds", "", "copyUserIds", "",
                "editStatus", "1");
        assertEquals("已保存到草稿箱", saved.get("msg").getAsString());
        JsonArray drafts = list(call("api/userPublish/draftList", li, "newsStyleType", "2", "pageNo", "1", "pageSize", "20"));
        assertEquals(1, drafts.size());
        assertEquals(0, PublishModule.published(server.db(), "2").size());

        String id = drafts.get(0).getAsJsonObject().get("id").getAsString();
        call("api/schoolNews/save", li, "id", id, "title", "Book fair", "content", "<p>x</p>", "newsStyleType", "2",
                "titleImgUrl", "", "shareLink", "", "approvalUserIds", "", "copyUserIds", "", "editStatus", "2");
        assertEquals(0, list(call("api/userPublish/draftList", li, "newsStyleType", "2", "pageNo", "1", "pageSize", "20")).size());
        assertEquals(1, PublishModule.published(server.db(), "2").size());
        // the fixed copy user of news (seed-publish.json) receives it
        assertEquals(1, list(call("api/approval/copyList", wang, "userId", "", "pageNo", "1", "pageSize", "20")).size());
        // a published item is no draft any more
        assertEquals("只能编辑自己的草稿", call("api/schoolNews/save", li, "id", id, "title", "t", "content", "c",
                "newsStyleType", "2", "editStatus", "2").get("msg").getAsString());
    }

    @Test
    public void homeworkGoesToTaughtClassesAndToTheirHeadTeacher() throws IOException {
        assertEquals("只能给任教的班级布置作业", call("api/homework/save", wang, "title", "Sums", "subjectId", "1",
                "classIds", "11,21", "gradeIds", "", "finishTime", "2030-01-02", "content", "p").get("msg").getAsString());
        call("api/homework/save", li, "title", "Sums", "subjectId", "2", "classIds", "11,21", "gradeIds", "1,2",
                "finishTime", "2030-01-02", "content", "p", "attachPaths", "", "attachNames", "");

        JsonArray all = list(call("api/homework/classHomeworkPage", wang, "pageNo", "1", "pageSize", "20", "classId", "11"));
        assertEquals(1, all.size());
        assertEquals(2, all.get(0).getAsJsonObject().get("noReadCount").getAsInt());
        assertEquals("您不是该班班主任", call("api/homework/classHomeworkPage", li, "pageNo", "1", "pageSize", "20",
                "classId", "11").get("msg").getAsString());
        assertEquals(1, PublishModule.homeworkOfClass(server.db(), 21).size());
    }

    @Test
    public void activationStateListsPendingParentsAsNotActivated() throws IOException {
        JsonArray rows = call("api/userCenter/activateParentList", wang, "classId", "11")
                .getAsJsonObject("data").getAsJsonArray("statusList");
        StringBuilder states = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            states.append(row.get("realName").getAsString()).append('=').append(row.get("idStatus").getAsString()).append(' ');
        }
        // seed-account.json: 林慧 (mother of 陈小华) has not activated her account
        assertEquals("张丽=1 陈建国=1 林慧=0 ", states.toString());
        assertEquals("您不是该班班主任", call("api/userCenter/activateParentList", li, "classId", "11").get("msg").getAsString());
    }
}
