package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import cz.msebera.android.httpclient.Header;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.POST;
import retrofit2.http.Query;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stand-in server's rules that could be wrong (paging, the SMS code check, the password check),
 * and the way the app reaches it: https to the app's own host names under Robolectric, through
 * Retrofit on OkHttp 3.14 and through android-async-http, as the app's clients make those calls.
 */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    private JsonObject post(String url, String json) throws IOException {
        Request req = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        try (Response res = http.newCall(req).execute()) {
            assertEquals(200, res.code());
            return JsonParser.parseString(res.body().string()).getAsJsonObject();
        }
    }

    private JsonArray newsPage(int page, int count) throws IOException {
        JsonObject res = post("https://ai2.newsapp.example/v2/news/getNewsList2",
                "{\"channelId\":1,\"page\":" + page + ",\"count\":" + count + "}");
        assertEquals(0, res.get("code").getAsInt());
        return res.getAsJsonObject("data").getAsJsonArray("list");
    }

    @Test
    public void newsListPagesFollowEachOtherNewestFirstAndEndEmpty() throws IOException {
        Set<Integer> seen = new HashSet<>();
        long last = Long.MAX_VALUE;
        int total = 0;
        for (int page = 1; ; page++) {
            JsonArray list = newsPage(page, 4);
            if (list.size() == 0) break;
            assertTrue(list.size() <= 4);
            for (JsonElement e : list) {
                JsonObject n = e.getAsJsonObject();
                assertTrue("repeated across pages", seen.add(n.get("NewsId").getAsInt()));
                long time = n.get("PublishTime").getAsLong();
                assertTrue("not newest first", time <= last);
                last = time;
                total++;
            }
        }
        assertTrue(total > 4);
        assertEquals(newsPage(1, 4), newsPage(0, 4));
    }

    @Test
    public void smsLoginAcceptsOnlyTheCodeIssuedToThatNumberAndOnlyOnce() throws IOException {
        String mobile = "628123450001";
        assertEquals(0, post("https://api2.newsapp.example/v2/sms/send", "{\"mobile\":\"" + mobile + "\",\"type\":1}")
                .get("code").getAsInt());
        String code = StubServer.smsCode(mobile);
        assertNotNull(code);
        String wrong = code.equals("000000") ? "111111" : "000000";
        String login = "https://api2.newsapp.example/v2/user/login";
        assertNotEquals(0, post(login, "{\"mobile\":\"" + mobile + "\",\"code\":\"" + wrong + "\"}").get("code").getAsInt());
        assertNotEquals(0, post(login, "{\"mobile\":\"628999999999\",\"code\":\"" + code + "\"}").get("code").getAsInt());
        JsonObject ok = post(login, "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}");
        assertEquals(0, ok.get("code").getAsInt());
        assertTrue(ok.getAsJsonObject("data").get("token").getAsString().length() > 10);
        assertNotEquals(0, post(login, "{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}").get("code").getAsInt());
    }

    @Test
    public void passwordLoginChecksThePasswordOfTheRegisteredUser() throws IOException {
        String url = "https://api2.newsapp.example/v2/user/account/login";
        JsonObject ok = post(url, "{\"username\":\"628111111111\",\"password\":\"rahasia1\"}");
        assertEquals("OK", ok.get("message").getAsString());
        assertEquals("5001", ok.getAsJsonObject("data").get("UserId").getAsString());
        assertNotEquals("OK", post(url, "{\"username\":\"628111111111\",\"password\":\"rahasia2\"}").get("message").getAsString());
        assertNotEquals("OK", post(url, "{\"username\":\"628000000000\",\"password\":\"rahasia1\"}").get("message").getAsString());
        // by user name: the password of that user, not another's
        assertEquals("5002", post(url, "{\"username\":\"Sari\",\"password\":\"rahasia2\"}").getAsJsonObject("data")
                .get("UserId").getAsString());
        assertNotEquals("OK", post(url, "{\"username\":\"Sari\",\"password\":\"rahasia1\"}").get("message").getAsString());
    }

    interface Channels {
        @POST("https://ai2.newsapp.example/v2/channel/all3")
        retrofit2.Call<JsonObject> channels(@Query("channelType") int type);
    }

    @Test
    public void httpsReachesTheServerThroughRetrofitAndAsyncHttpClient() throws IOException {
        Channels api = new Retrofit.Builder().baseUrl("https://ai.newsapp.example").client(http)
                .addConverterFactory(GsonConverterFactory.create()).build().create(Channels.class);
        JsonObject channels = api.channels(512).execute().body();
        assertEquals(0, channels.get("code").getAsInt());
        assertEquals(512, channels.getAsJsonArray("data").get(0).getAsJsonObject().get("ChannelType").getAsInt());

        // HttpClientHelper's client off the main thread: SyncHttpClient(false, 80, 443).
        SyncHttpClient client = new SyncHttpClient(false, 80, 443);
        RequestParams params = new RequestParams();
        params.put("newsid", "1001");
        final String[] body = new String[1];
        final int[] status = new int[1];
        client.post("https://api.news.example/Record/getcomment", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                status[0] = statusCode;
                body[0] = responseString;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                throw new AssertionError("async-http call failed", throwable);
            }
        });
        assertEquals(200, status[0]);
        JsonObject comments = JsonParser.parseString(body[0]).getAsJsonObject();
        assertEquals("success", comments.get("Result").getAsString());
        assertEquals(2, comments.getAsJsonArray("CommentItems").size());
    }
}
