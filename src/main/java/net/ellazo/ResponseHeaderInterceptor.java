package net.ellazo;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * Last application interceptor: drops the server's "Pragma" header, so that only the Cache-Control
 * that CacheControlInterceptor writes decides how the response is cached.
 */
public final class ResponseHeaderInterceptor implements Interceptor {
    /**
     * Keeps no state, so one instance serves every client.
     */
    public static final ResponseHeaderInterceptor instance = new ResponseHeaderInterceptor();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request()).newBuilder().removeHeader("Pragma").build();
    }
}
