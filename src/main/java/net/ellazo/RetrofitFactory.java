package net.ellazo;

import ea.Provider;
import gb.Cache;
import gb.OkHttpClient;
import hb.Util;
import tb.LoggingInterceptor;
import w6.ArgumentChecker;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements Provider {


    public static Retrofit createRetrofit(NetworkModule networkModule) {
        Retrofit.Builder builder = new Retrofit.Builder();
        File cacheDir = new File("cache");
        // The response cache is 10,240,000 bytes (about 9.8 MiB) in a relative "cache" directory.
        Cache cache = new Cache(cacheDir, 10240000L);
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added. Auth sees the request first and the
        // response last, so logging sees the body before it is reduced to "data".
        okHttpClientBuilder.addInterceptor(new AuthInterceptor(networkModule));
        okHttpClientBuilder.addInterceptor(CacheControlInterceptor.instance);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(null, 1);
        loggingInterceptor.level = 1;
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        okHttpClientBuilder.addInterceptor(ResponseHeaderInterceptor.instance);
        okHttpClientBuilder.cache = cache;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        long timeout = 10L;
        ArgumentChecker.checkParameterIsNotNull(timeUnit, "unit");
        // Connect and read timeouts are both 10 seconds, validated by checkDuration.
        okHttpClientBuilder.connectTimeout =  Util.checkDuration("timeout", timeout, timeUnit);
        okHttpClientBuilder.readTimeout =  Util.checkDuration("timeout", timeout, timeUnit);
        // Gson parses bodies that AuthInterceptor has already reduced to the "data" value.
        Retrofit retrofit =
                builder.client(new OkHttpClient(okHttpClientBuilder)).baseUrl("https://cloud.example")
                        .addConverterFactory(GsonConverterFactory.create()).build();

        ArgumentChecker.checkNotNullExpressionValue(retrofit, "Builder()\n            .c\u2026e())\n            .build()");

        return retrofit;
    }
}
