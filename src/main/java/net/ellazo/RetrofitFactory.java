/*
 * Builds the Retrofit instance for networkModule.baseUrl, with Gson conversion and an OkHttp
 * client that has a 10,240,000-byte disk cache in a relative cache directory and 10-second connect
 * and read timeouts.
 */
package net.ellazo;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {


    public static Retrofit createRetrofit(NetworkModule networkModule) {
        Retrofit.Builder builder = new Retrofit.Builder();
        File cacheDir = new File("cache");
        Cache cache = new Cache(cacheDir, 10240000L);
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added, so AuthInterceptor sees the request
        // first and the response last, after the other three. Its data-only body is therefore what
        // the Gson converter parses.
        okHttpClientBuilder.addInterceptor(new AuthInterceptor(networkModule));
        okHttpClientBuilder.addInterceptor(CacheControlInterceptor.instance);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the logging interceptor stays in the chain but logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        okHttpClientBuilder.addInterceptor(ResponseHeaderInterceptor.instance);
        okHttpClientBuilder.cache(cache);
        okHttpClientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(10L, TimeUnit.SECONDS);
        return builder.client(new OkHttpClient(okHttpClientBuilder)).baseUrl(networkModule.baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }
}
