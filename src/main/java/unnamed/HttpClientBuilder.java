/*
 * The parts an HttpClient is built from.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HttpClientBuilder {
    public RequestDispatcher dispatcher;
    public final List interceptors = new ArrayList();
}
