package rt.myschool.score;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import rt.myschool.server.ApiError;
import rt.myschool.server.SchoolServer;
import rt.myschool.server.ScoreModule;

/** The score server's rules over HTTP: statistics from the stored scores, publishing, refusals. */
public class ScoreServerTest {

    private static final String TERM2 = "2023-2024学年第二学期";
    private static final String TERM1 = "2023-2024学年第一学期";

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

    private JsonObject call(String path, String token, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(server.url() + path).post(body)
                .header("Authorization", "Bearer " + token).build();
        try (Response response = http.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject form(String path, String token, String... fields) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            body.add(fields[i], fields[i + 1]);
        }
        return call(path, token, body.build());
    }

    private JsonElement data(String path, String token, String... fields) throws IOException {
        JsonObject answer = form(path, token, fields);
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    private JsonObject json(String path, String token, String json) throws IOException {
        return call(path, token, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    private String login(String name, String password, String userType) throws IOException {
        Request request = new Request.Builder().url(server.url() + "api/login").post(new FormBody.Builder()
                .add("loginName", name).add("password", password).add("userType", userType).build()).build();
        try (Response response = http.newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
        }
    }

    private static String publication(String term, String examType, int averageFlag) {
        return "{\"classId\":11,\"gradeId\":1,\"term\":\"" + term + "\",\"type\":1,\"teahcerType\":1,"
                + "\"examType\":\"" + examType + "\",\"examName\":\"\",\"sendScores\":[{\"subjectId\":2,"
                + "\"averageScore\":" + averageFlag + ",\"classRanking\":1,\"gradeRanking\":0}]";
    }

    private JsonArray parentTerms() throws IOException {
        return data("api/score/termList", chen, "classId", "11", "type", "1").getAsJsonArray();
    }

    @Test
    public void analysisAndBandsFollowTheStoredScores() throws IOException {
        String[] exam = {"classId", "11", "subjectId", "2", "term", TERM2, "examType", "期中考试"};
        JsonObject a = data("api/score/subjectAnalyze", wang, exam).getAsJsonObject();
        // 数学, 期中: 68 and 99
        assertEquals("83.5", a.get("averageScore").getAsString());
        assertEquals("15.5", a.get("standardDeviation").getAsString());
        assertEquals("100", a.get("passRate").getAsString());
        assertEquals("50", a.get("goodRate").getAsString());

        JsonArray rows = data("api/score/classSubjectScoreList", li, "term", TERM2, "type", "1", "classId", "11",
                "subjectId", "2", "examType", "期中考试", "examName", "").getAsJsonArray();
        String lowId = rows.get(1).getAsJsonObject().get("id").getAsString();
        assertEquals("2", rows.get(1).getAsJsonObject().get("classRanking").getAsString());
        data("api/score/modifyScore", li, "id", lowId, "score", "55");

        a = data("api/score/subjectAnalyze", wang, exam).getAsJsonObject();
        assertEquals("77", a.get("averageScore").getAsString());
        assertEquals("50", a.get("passRate").getAsString());
        JsonArray band = data("api/score/stageStudentList", wang, "term", TERM2, "classId", "11", "subjectId", "2",
                "examType", "期中考试", "stage", "0-59").getAsJsonArray();
        assertEquals(1, band.size());
        assertEquals("55", band.get(0).getAsJsonObject().get("score").getAsString());
    }

    @Test
    public void parentSeesAnExamOnlyOncePublishedAndOnlyTheChosenColumns() throws IOException {
        assertEquals(1, parentTerms().size());
        assertEquals(TERM1, parentTerms().get(0).getAsJsonObject().get("term").getAsString());

        assertEquals(200, json("api/score/sendScore", wang, publication(TERM2, "期中考试", 0) + "}").get("code").getAsInt());

        assertEquals(TERM2, parentTerms().get(0).getAsJsonObject().get("term").getAsString());
        JsonObject detail = data("api/score/termScoreDetail", chen, "studentId", "2003", "classId", "11",
                "term", TERM2, "gradeId", "1", "examType", "期中考试").getAsJsonObject();
        JsonArray head = detail.getAsJsonArray("headTeacherOutDto");
        assertEquals(1, head.size());
        JsonObject math = head.get(0).getAsJsonObject();
        assertEquals("99", math.get("score").getAsString());
        assertEquals("1", math.get("classRanking").getAsString());
        assertEquals("", math.get("averageScore").getAsString());
        assertEquals("", math.get("gradeRanking").getAsString());
    }

    @Test
    public void timedPublicationReachesParentsWhenItsTimeComes() throws IOException {
        long inAnHour = System.currentTimeMillis() + 3600 * 1000;
        JsonObject sent = json("api/score/sendScoreTiming", wang,
                publication(TERM2, "第一次月考", 1) + ",\"sendTime\":" + inAnHour + "}");
        assertEquals(200, sent.get("code").getAsInt());
        assertEquals(1, parentTerms().size());

        server.db().table(ScoreModule.Scores.class).clockShiftMs = 3600 * 1000;
        assertEquals(TERM2, parentTerms().get(0).getAsJsonObject().get("term").getAsString());
    }

    @Test
    public void publishingIsRefusedWithoutSubjectsInThePastOrByANonHeadTeacher() throws IOException {
        JsonObject none = json("api/score/sendScore", wang,
                "{\"classId\":11,\"term\":\"" + TERM2 + "\",\"type\":1,\"teahcerType\":1,\"examType\":\"期中考试\",\"sendScores\":[]}");
        assertEquals(ApiError.FAIL, none.get("code").getAsInt());
        assertEquals("请选择要发送的成绩", none.get("msg").getAsString());

        JsonObject past = json("api/score/sendScoreTiming", wang,
                publication(TERM2, "期中考试", 1) + ",\"sendTime\":1000}");
        assertEquals("定时发送时间已过", past.get("msg").getAsString());

        JsonObject notHead = json("api/score/sendScore", li, publication(TERM2, "期中考试", 1) + "}");
        assertEquals("只有班主任可以发送全班成绩", notHead.get("msg").getAsString());
        assertEquals(1, parentTerms().size());
    }

    @Test
    public void aRowCommentIsStoredAndOnlyTeachersOfTheClassReachTheTables() throws IOException {
        JsonArray rows = data("api/score/classSubjectScoreList", wang, "term", TERM2, "type", "1", "classId", "11",
                "subjectId", "1", "examType", "期中考试", "examName", "").getAsJsonArray();
        String id = rows.get(0).getAsJsonObject().get("id").getAsString();
        data("api/score/evaluateScore", wang, "id", id, "content", "进步很大");
        assertEquals("进步很大", data("api/score/evaluateContent", wang, "id", id).getAsJsonObject().get("content").getAsString());

        assertEquals("只能修改自己所教科目的成绩", form("api/score/evaluateScore", li, "id", id, "content", "x").get("msg").getAsString());
        assertEquals("只有老师可以查看", form("api/score/classRanking", chen, "classId", "11", "term", TERM2,
                "examType", "期中考试").get("msg").getAsString());
        assertEquals("没有权限查看该班级的成绩", form("api/score/classStudentList", wang, "classId", "21").get("msg").getAsString());
    }
}
