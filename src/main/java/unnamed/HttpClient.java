/*
 * An HTTP client with its dispatcher and interceptors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HttpClient {
    public final RequestDispatcher dispatcher;
    public final List interceptors;

    public HttpClient(HttpClientBuilder builder) {
        this.dispatcher = builder.dispatcher;
        this.interceptors = new ArrayList(builder.interceptors);
    }
}
