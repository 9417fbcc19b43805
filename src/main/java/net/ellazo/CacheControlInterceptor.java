/*
 * Switches a request to cache-only when the device reports no connection, then rewrites the
 * response's Cache-Control header. Online responses get max-age 0 and lose the Retrofit header.
 * Offline responses are marked only-if-cached with a max-stale of 2419200 seconds, which is 28
 * days, and lose the nyn header. One shared instance is exposed as instance.
 */
package net.ellazo;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import com.blankj.utilcode.util.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CacheControlInterceptor implements Interceptor {
    public static final CacheControlInterceptor instance = new CacheControlInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originRequest = chain.request();
        if (!NetworkUtils.isConnected()) {
            originRequest = new Request.Builder(originRequest).cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(originRequest);

        Response.Builder builder;
        // Connectivity is checked again after the call, so the header follows the state when the
        // response arrives, not when the request was made.
        if (NetworkUtils.isConnected()) {
            builder = new Response.Builder(response);
            builder.header("Cache-Control", Intrinsics.stringPlus("public, max-age=", 0));
            builder.removeHeader("Retrofit");
        } else {
            builder = new Response.Builder(response);
            builder.header("Cache-Control", Intrinsics.stringPlus("public, only-if-cached, max-stale=", 2419200));
            builder.removeHeader("nyn");
        }
        return builder.build();
    }
}
