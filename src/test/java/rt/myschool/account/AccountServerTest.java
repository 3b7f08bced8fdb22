package rt.myschool.account;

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

import rt.myschool.server.AccountModule;
import rt.myschool.server.ApiError;
import rt.myschool.server.SchoolServer;
import rt.myschool.server.SmsModule;

/** The account rules of the replacement server, over HTTP. */
public class AccountServerTest {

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

    /** Form fields as name, value, ...; a token when not null; a captcha cookie when not null. */
    private JsonObject call(String path, String token, String cookie, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.url() + path).post(form.build());
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        if (cookie != null) {
            request.header("Cookie", cookie);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private String token(String name, String password, String userType) throws IOException {
        JsonObject login = call("api/login", null, null, "loginName", name, "password", password, "userType", userType);
        assertEquals(login.toString(), 200, login.get("code").getAsInt());
        return login.getAsJsonObject("data").get("token").getAsString();
    }

    /** Asks for an SMS code before login (captcha first) and answers the envelope. */
    private JsonObject sms(String mobile, String smsType, String userType) throws IOException {
        String cookie;
        try (Response response = http.newCall(new Request.Builder().url(server.url() + "servlet/captcha").build()).execute()) {
            String header = response.header("Set-Cookie");
            cookie = header.substring(0, header.indexOf(';'));
        }
        String digits = server.db().table(SmsModule.Codes.class).captcha(cookie.substring(cookie.indexOf('=') + 1));
        return call("api/sms/sendNoTokenSms", null, cookie, "mobile", mobile, "captchaCode", digits,
                "smsType", smsType, "userType", userType);
    }

    private String code(String mobile, String smsType) {
        return server.db().table(SmsModule.Codes.class).sms(mobile, smsType);
    }

    @Test
    public void activationNeedsAnAccountOnFileAndWorksOnce() throws IOException {
        assertEquals(AccountModule.NOT_ON_FILE, sms("13900000099", "activeUser", "2").get("code").getAsInt());
        assertEquals(AccountModule.NOT_ON_FILE, sms("13800000003", "activeUser", "2").get("code").getAsInt());
        assertEquals(200, sms("13800000003", "activeUser", "1").get("code").getAsInt());
        String code = code("13800000003", "activeUser");
        JsonObject active = call("api/user/userActive", null, null, "mobile", "13800000003", "mobileCode", code,
                "plainPassword", "zhao123", "userType", "1");
        assertEquals(200, active.get("code").getAsInt());
        token("13800000003", "zhao123", "1");
        assertEquals(ApiError.FAIL, sms("13800000003", "activeUser", "1").get("code").getAsInt());
    }

    @Test
    public void parentRegistersByTheChildsNameAndIdCard() throws IOException {
        assertEquals(200, sms("13900000077", "registerUser", "11").get("code").getAsInt());
        String code = code("13900000077", "registerUser");
        JsonObject wrong = call("api/user/registerParent", null, null, "studentName", "刘小刚", "idCard", "110101201604040045",
                "parentName", "刘伟", "kinshipId", "1", "mobileCode", code, "mobile", "13900000077");
        assertEquals("没有找到该学生，请核对姓名和身份证号", wrong.get("msg").getAsString());
        JsonObject added = call("api/user/registerParent", null, null, "studentName", "刘小刚", "idCard", "110101201604040044",
                "parentName", "刘伟", "kinshipId", "1", "mobileCode", code, "mobile", "13900000077");
        String userId = added.getAsJsonObject("data").get("userId").getAsString();
        assertEquals(200, call("api/user/setUserPassword", null, null, "userId", userId, "password", "liu123").get("code").getAsInt());
        assertEquals(ApiError.FAIL, call("api/user/setUserPassword", null, null, "userId", userId, "password", "x").get("code").getAsInt());

        JsonObject login = call("api/login", null, null, "loginName", "13900000077", "password", "liu123", "userType", "2");
        JsonArray students = login.getAsJsonObject("data").getAsJsonArray("students");
        assertEquals("刘小刚", students.get(0).getAsJsonObject().get("studentName").getAsString());
    }

    @Test
    public void passwordResetNeedsTheSmsCodeAndEndsTheOldSessions() throws IOException {
        String old = token("13900000001", "chen123", "2");
        sms("13900000001", "forgetPwd", "2");
        JsonObject wrong = call("api/user/forgetPwd", null, null, "mobile", "13900000001", "mobileCode", "000000x",
                "plainPassword", "chen456", "userType", "2");
        assertEquals("短信验证码错误", wrong.get("msg").getAsString());
        call("api/user/forgetPwd", null, null, "mobile", "13900000001", "mobileCode", code("13900000001", "forgetPwd"),
                "plainPassword", "chen456", "userType", "2");
        token("13900000001", "chen456", "2");
        assertEquals(ApiError.FAIL, call("api/login", null, null, "loginName", "13900000001", "password", "chen123",
                "userType", "2").get("code").getAsInt());
        assertEquals(ApiError.LOGIN_OUT, call("api/userCenter/userCenter", old, null).get("code").getAsInt());
    }

    @Test
    public void teacherSwitchesOnlyToHerOwnSchools() throws IOException {
        String wang = token("wang", "wang123", "1");
        JsonArray schools = call("api/userCenter/schoolList", wang, null, "userType", "1", "studentId", "").getAsJsonArray("data");
        assertEquals(2, schools.size());
        JsonObject switched = call("api/user/switchSchool", wang, null, "schoolId", "2", "userType", "1").getAsJsonObject("data");
        assertEquals("示例第二小学", switched.get("schoolName").getAsString());
        assertEquals("0", switched.get("isHeadTeacher").getAsString());
        assertEquals(200, call("api/userCenter/userCenter", switched.get("token").getAsString(), null).get("code").getAsInt());

        String li = token("li", "li123", "1");
        assertEquals(ApiError.FAIL, call("api/user/switchSchool", li, null, "schoolId", "2", "userType", "1").get("code").getAsInt());
    }

    @Test
    public void onlyThePrimaryGuardianManagesTheOthers() throws IOException {
        // 13900000003 (小华妈妈) is on file as a second guardian of 陈小华: activated, she is listed after 小华爸爸.
        sms("13900000003", "activeUser", "2");
        call("api/user/userActive", null, null, "mobile", "13900000003", "mobileCode", code("13900000003", "activeUser"),
                "plainPassword", "lin123", "userType", "2");
        String lin = token("13900000003", "lin123", "2");
        String chen = token("13900000001", "chen123", "2");

        JsonArray list = call("api/parent/list", lin, null, "studentId", "2003").getAsJsonArray("data");
        assertEquals("3001", list.get(0).getAsJsonObject().get("userId").getAsString());
        String linParent = list.get(1).getAsJsonObject().get("parentId").getAsString();
        String chenParent = list.get(0).getAsJsonObject().get("parentId").getAsString();
        assertEquals(ApiError.FAIL, call("api/parent/delete", lin, null, "studentId", "2003", "parentId", chenParent).get("code").getAsInt());

        assertEquals(200, call("api/parent/changePrimary", chen, null, "studentId", "2003", "parentId", linParent).get("code").getAsInt());
        assertEquals(200, call("api/parent/delete", lin, null, "studentId", "2003", "parentId", chenParent).get("code").getAsInt());
        assertEquals(1, call("api/parent/list", lin, null, "studentId", "2003").getAsJsonArray("data").size());
        assertEquals(ApiError.FAIL, call("api/parent/list", chen, null, "studentId", "2003").get("code").getAsInt());
    }
}
