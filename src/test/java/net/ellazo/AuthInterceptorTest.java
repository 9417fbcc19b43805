/*
 * Checks through real HTTP calls how AuthInterceptor treats responses. A code-200 JSON envelope is
 * unwrapped, so Retrofit's Gson converter sees only its data object. Any other envelope code makes
 * the call throw ApiException carrying the envelope's code and msg. An HTTP 401 is still handed
 * back to the caller while a TOKEN_EXPIRED event goes out on the "token_login" bus channel. Each
 * test gets a fresh server and client from setUp, with "tok-1" saved under "sys_token", which the
 * Authorization header is expected to carry.
 */
package net.ellazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import eventbus.ChannelObserver;
import eventbus.LoginEvent;
import eventbus.MessageBus;
import eventbus.MessageChannel;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** AuthInterceptor in an OkHttpClient, as RetrofitFactory adds it, against a local MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {

    interface ItemApi {
        @GET("/item")
        Call<Item> item();
    }

    static final class Item {
        String name;
        int count;
    }

    private MockWebServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        // Must come before the SPUtils call, which reaches its preferences through the Application
        // registered here; Robolectric provides that Application.
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().put("sys_token", "tok-1");
        server = new MockWebServer();
        // Port 0 lets the system pick a free port; server.url then builds URLs with it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Only the interceptor is added, so the Authorization and scope headers and the envelope
        // handling checked below come from it.
        client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(new NetworkModule())).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A plain OkHttp call without Retrofit, for tests that look at the raw response or at the
     * exception.
     */
    private Response get(String path) throws Exception {
        return client.newCall(new Request.Builder().url(server.url(path)).build()).execute();
    }

    @Test
    public void okEnvelopeHandsOnDataAndRequestCarriesTokenAndScope() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"qian\",\"count\":3}}"));
        // Retrofit runs on the same client, so Gson parses whatever body the interceptor passes
        // on; name and count only fill if that body is the data object.
        ItemApi api = new Retrofit.Builder().baseUrl(server.url("/")).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ItemApi.class);

        Item item = api.item().execute().body();

        assertEquals("qian", item.name);
        assertEquals(3, item.count);
        // takeRequest gives the request as the server received it, after the interceptor added its
        // headers.
        RecordedRequest request = server.takeRequest();
        assertEquals("Bearer tok-1", request.getHeader("Authorization"));
        assertEquals("yixi", request.getHeader("scope"));
    }

    @Test
    public void otherEnvelopeCodeFailsWithApiException() {
        server.enqueue(new MockResponse().setBody("{\"code\":1001,\"msg\":\"bad captcha\",\"data\":null}"));

        // The exception comes out of execute() itself, so there is no Response to close.
        ApiException e = assertThrows(ApiException.class, () -> get("/login"));

        assertEquals(new ApiException(1001, "bad captcha"), e);
        assertEquals("bad captcha", e.getMessage());
    }

    @Test
    public void http401PostsTokenExpired() throws Exception {
        List<LoginEvent> seen = new ArrayList<>();
        MessageChannel<LoginEvent> channel = MessageBus.INSTANCE.get("token_login");
        ChannelObserver<LoginEvent> observer = new ChannelObserver<>(channel, false, seen::add);
        channel.observeForever(observer);
        server.enqueue(new MockResponse().setResponseCode(401));

        // A 401 is not turned into an exception: the caller still gets the response, closed here
        // by try-with-resources.
        try (Response response = get("/user/info")) {
            assertEquals(401, response.code());
        }
        // Runs the tasks queued on the main looper, so an event the bus delivers through it
        // reaches seen before the assertion.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(LoginEvent.TOKEN_EXPIRED), seen);
        // MessageBus.INSTANCE outlives this test, so the observer is taken off to keep it from
        // collecting events in later tests.
        channel.removeObserver(observer);
    }
}
