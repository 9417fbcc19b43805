package net.ellazo;

import retrofit2.Retrofit;

/**
 * The app-wide network module: the component hands it to RetrofitFactory.createRetrofit, which passes it on to
 * AuthInterceptor.
 */
public final class NetworkModule {

    public Retrofit provideRetrofit() {
        return RetrofitFactory.createRetrofit(this);
    }
}
