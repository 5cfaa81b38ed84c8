/*
 * Takes the HTTP client that HttpClientHolder built.
 */
package unnamed;

public final class ClientConsumer {
    public volatile HttpClient client;

    public final void accept(HttpClient client) {
        this.client = client;
    }
}
