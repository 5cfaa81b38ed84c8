/*
 * The interceptor that applies an HttpConfig.
 */
package unnamed;

public final class ConfigInterceptor {
    public final HttpConfig config;

    public ConfigInterceptor(HttpConfig config) {
        this.config = config;
    }
}
