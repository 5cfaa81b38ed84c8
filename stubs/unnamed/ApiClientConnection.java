/*
 * Stand-in for a Google Play Services class, which no served jar holds: a connection to the services, holding the client.
 */
package unnamed;

public final class ApiClientConnection {
    public final FusedClient client;

    public ApiClientConnection(FusedClient client) {
        this.client = client;
    }
}
