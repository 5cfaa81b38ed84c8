/*
 * Limits of the HTTP client; null keeps the dispatcher's own.
 */
package unnamed;

public final class HttpConfig {
    public static final HttpConfig DEFAULT = new HttpConfig(null, null);

    public final Integer maxRequestsPerHost;
    public final Integer maxRequests;

    public HttpConfig(Integer maxRequestsPerHost, Integer maxRequests) {
        this.maxRequestsPerHost = maxRequestsPerHost;
        this.maxRequests = maxRequests;
    }
}
