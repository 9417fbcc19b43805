package net.ellazo;

import gb.CacheControl;
import gb.Interceptor;
import gb.Request;
import gb.Response;

import java.io.IOException;

import lb.RealInterceptorChain;
import q2.IpUtils;
import w6.ArgumentChecker;

public final class CacheControlInterceptor implements Interceptor {
    public static final CacheControlInterceptor instance = new CacheControlInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request originRequest = realChain.request;
        // When offline, FORCE_CACHE allows only cached responses. OkHttp answers a cache miss with
        // 504.
        if (!IpUtils.isConnected()) {
            originRequest = new Request.Builder(originRequest).cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = realChain.proceed(originRequest);

        Response.Builder builder;
        if (IpUtils.isConnected()) {
            builder = new Response.Builder(response);
            // Online responses get max-age=0.
            builder.set("Cache-Control", ArgumentChecker.stringPlus("public, max-age=", 0));
            builder.headers.removeAll("Retrofit");
        } else {
            builder = new Response.Builder(response);
            // Offline responses accept staleness up to 2,419,200 s, which is 28 days.
            builder.set("Cache-Control", ArgumentChecker.stringPlus("public, only-if-cached, max-stale=", 2419200));
            builder.headers.removeAll("nyn");
        }
        return builder.build();
    }
}
