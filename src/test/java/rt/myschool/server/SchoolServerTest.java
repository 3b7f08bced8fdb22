package rt.myschool.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The replacement server's own rules, over HTTP: login, tokens, upload. */
public class SchoolServerTest {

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

    private JsonObject call(String path, String token, RequestBody body) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path).post(body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    private JsonObject login(String name, String password, String userType) throws IOException {
        return call("api/login", null, new FormBody.Builder()
                .add("loginName", name).add("password", password).add("userType", userType).build());
    }

    @Test
    public void loginIssuesATokenThatOpensTheUserCentre() throws IOException {
        JsonObject login = login("wang", "wang123", "1");
        assertEquals(200, login.get("code").getAsInt());
        String token = login.getAsJsonObject("data").get("token").getAsString();

        JsonObject centre = call("api/userCenter/userCenter", token, new FormBody.Builder().add("userId", "1001").build());
        assertEquals(200, centre.get("code").getAsInt());
        assertEquals("王老师", centre.getAsJsonObject("data").get("nickName").getAsString());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws IOException {
        JsonObject login = login("wang", "wrong", "1");
        assertEquals(ApiError.FAIL, login.get("code").getAsInt());
        assertEquals("用户名或密码错误", login.get("msg").getAsString());
    }

    @Test
    public void callWithoutAValidTokenGetsTheLoginOutCode() throws IOException {
        RequestBody body = new FormBody.Builder().add("userId", "1001").build();
        assertEquals(ApiError.LOGIN_OUT, call("api/userCenter/userCenter", null, body).get("code").getAsInt());
        assertEquals(ApiError.LOGIN_OUT, call("api/userCenter/userCenter", "not-issued", body).get("code").getAsInt());
    }

    @Test
    public void uploadIsServedBackUnderTheImageAddress() throws IOException {
        JsonObject login = login("13900000002", "zhang123", "2").getAsJsonObject("data");
        byte[] bytes = {1, 2, 3, 13, 10, 45, 45, 0, (byte) 255};
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", "a_b.jpg", RequestBody.create(MediaType.parse("image/jpg"), bytes))
                .build();
        JsonObject upload = call("api/storage/uploadFiles", login.get("token").getAsString(), body);
        JsonObject file = upload.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("a_b.jpg", file.get("sourceFileName").getAsString());
        assertFalse(file.get("url").getAsString().contains(","));

        String image = login.get("imageService").getAsString() + file.get("url").getAsString();
        try (Response response = http.newCall(new Request.Builder().url(image).build()).execute()) {
            assertArrayEquals(bytes, response.body().bytes());
        }
    }
}
