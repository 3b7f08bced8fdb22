package rt.myschool.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The store's rules over HTTP: coupons, orders and reviews of a parent's child. */
public class ShopServerTest {

    private final OkHttpClient http = new OkHttpClient();
    private SchoolServer server;
    private String token;

    @Before
    public void start() throws IOException {
        server = SchoolServer.start(0);
        token = call("api/login", "loginName", "13900000001", "password", "chen123", "userType", "2")
                .getAsJsonObject("data").get("token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String path, String... fields) throws IOException {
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

    private JsonObject search(String name) throws IOException {
        return call("api/ExperienceTicketLog/selectTicket", "pageNo", "1", "pageSize", "20", "schoolId", "",
                "parentUserId", "3001", "studentId", "2003", "goodName", name);
    }

    @Test
    public void aCouponIsReceivedOnceAndThenShowsAsReceived() throws IOException {
        JsonObject first = call("api/ticketInfo/getTicket", "expTicketId", "8001", "parentUserId", "3001", "studentId", "2003", "schoolId", "");
        assertEquals(200, first.get("code").getAsInt());
        JsonObject again = call("api/ticketInfo/getTicket", "expTicketId", "8001", "parentUserId", "3001", "studentId", "2003", "schoolId", "");
        assertEquals(ApiError.FAIL, again.get("code").getAsInt());
        assertEquals("已领取过该体验券", again.get("msg").getAsString());

        JsonObject coupon = search("美术").getAsJsonObject("data").getAsJsonObject("experienceTicket")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("1", coupon.get("giveStatus").getAsString());
        assertEquals("19", coupon.get("sendCount").getAsString());
    }

    @Test
    public void anEmptySearchIsRefused() throws IOException {
        assertEquals(ApiError.FAIL, search(" ").get("code").getAsInt());
    }

    @Test
    public void anotherParentsChildIsRefused() throws IOException {
        JsonObject answer = call("api/ticketInfo/selectTicketByReview", "schoolId", "", "parentUserId", "3001",
                "studentId", "2001", "pageNo", "1", "pageSize", "20");
        assertEquals(ApiError.FAIL, answer.get("code").getAsInt());
    }

    @Test
    public void onlyAUsedOrderIsReviewedAndOnlyOnce() throws IOException {
        // 8003 is received but not used, 8004 used and waiting for its review.
        assertEquals(ApiError.FAIL, review("8003").get("code").getAsInt());
        assertEquals(200, review("8004").get("code").getAsInt());
        assertEquals("该订单已评价", review("8004").get("msg").getAsString());
        JsonObject toReview = call("api/ticketInfo/selectMyTicket", "schoolId", "", "parentUserId", "3001",
                "studentId", "2003", "pageNo", "1", "pageSize", "20");
        assertEquals(0, toReview.getAsJsonArray("data").size());
    }

    @Test
    public void aReviewNeedsStars() throws IOException {
        JsonObject answer = call("api/review/publishReview", "reviewContent", "好", "score", "0", "fileName", "",
                "pathName", "", "storeId", "5003", "goodId", "6004", "expTicketId", "8004", "reviewName", "",
                "loginName", "", "reviewAvatarImg", "", "studentId", "2003");
        assertEquals("请选择评分", answer.get("msg").getAsString());
    }

    private JsonObject review(String expTicketId) throws IOException {
        return call("api/review/publishReview", "reviewContent", "很好", "score", "4", "fileName", "", "pathName", "",
                "storeId", "", "goodId", "", "expTicketId", expTicketId, "reviewName", "", "loginName", "",
                "reviewAvatarImg", "", "studentId", "2003");
    }

    @Test
    public void theStorePageTellsTheAppWhetherTheChildHasTheCoupon() throws IOException {
        Request request = new Request.Builder().url(server.url() + "h5/store.html?storeId=6002&studentId=2003").build();
        try (Response response = http.newCall(request).execute()) {
            assertTrue(response.body().string().contains("client.call('1','1','10','8002');"));
        }
    }
}
