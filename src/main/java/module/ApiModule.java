package module;

/**
 * The module that provides the API objects. It holds no state: the component makes the APIs from
 * its shared Retrofit and keeps this instance only as its module.
 */
public final class ApiModule {
}
