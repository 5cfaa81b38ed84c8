/*
 * Keeps the current HTTP configuration in a volatile static and rebuilds the client whenever it
 * changes. updateClient derives a new config from the current one and builds a client around a
 * request dispatcher and a config interceptor. It hands that client to the shared consumer, and
 * only after that succeeds does it store the config and report success.
 */
package unnamed;

import java.util.function.UnaryOperator;
import java.util.regex.Pattern;

public abstract class HttpClientHolder {
    public static volatile HttpConfig clientConfig = HttpConfig.DEFAULT;
    public static final ClientConsumer clientConsumer = new ClientConsumer();
    public static final Pattern NEVER_MATCHING_PATTERN = Pattern.compile("(?!)");

    public static HttpClient buildClient(HttpConfig config) {
        RequestDispatcher dispatcher = new RequestDispatcher();
        // 20 is the starting cap and is replaced when the config sets maxRequests.
        dispatcher.setMaxRequests(20);
        Integer perHost = config.maxRequestsPerHost;
        if (perHost != null) {
            int limit = perHost.intValue();
            // A per-host limit below 1 throws, so no client is built and updateClient reports the error.
            if (limit < 1) {
                throw new IllegalArgumentException(Texts.prefixed(limit, "max < 1: "));
            }
            synchronized (dispatcher) {
                dispatcher.maxRequestsPerHost = limit;
            }
            RequestDispatcher.promote(dispatcher, null, null, 7);
        }
        Integer maxRequests = config.maxRequests;
        if (maxRequests != null) {
            dispatcher.setMaxRequests(maxRequests);
        }
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.dispatcher = dispatcher;
        ConfigInterceptor interceptor = new ConfigInterceptor(config);
        builder.interceptors.add(interceptor);
        return new HttpClient(builder);
    }

    public static String rangeErrorMessage(String name, Long value) {
        // Values below 1 get the lower-bound message and all others the upper-bound one, e.g. name
        // "timeout" with 0 gives "timeout must be >= 1 (got 0)".
        return value < 1 ? name + " must be >= 1 (got " + value + ")" : name + " must be <= 2147483647 (got " + value + ")";
    }

    /**
     * Synchronized so that concurrent updates apply their operators one after another to the
     * latest config instead of overwriting each other.
     */
    public static synchronized void updateClient(UnaryOperator operator, EventSink eventSink) {
        HttpConfig config = (HttpConfig) operator.apply(HttpClientHolder.clientConfig);
        try {
            clientConsumer.accept(buildClient(config));
        } catch (RuntimeException e) {
            // On a RuntimeException the stored config stays unchanged and only the error is sent,
            // so the sink gets exactly one reply either way.
            eventSink.error("HTTP_CLIENT_ERROR", e.getMessage(), null);
            return;
        }
        HttpClientHolder.clientConfig = config;
        eventSink.success(null);
    }

}
