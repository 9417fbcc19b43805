package net.ellazo;

/**
 * The app-wide network module: the component hands it to RetrofitFactory.createRetrofit, which passes it on to
 * AuthInterceptor. It carries the backend's base URL, which the system property "yixi.baseUrl" overrides.
 */
public final class NetworkModule {

    /**
     * Read once, when the module is made; setting the property later changes nothing.
     */
    public final String baseUrl = System.getProperty("yixi.baseUrl", "https://cloud.example");
}
