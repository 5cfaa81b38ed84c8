/*
 * Immutable triple tying a ClientEntry and an integer request code to the FusedClient it belongs
 * to.
 */
package unnamed;

public final class LocationRequestHolder {
    public final ClientEntry client;
    public final int requestCode;
    public final FusedClient fusedClient;

    public LocationRequestHolder(ClientEntry client, int requestCode, FusedClient fusedClient) {
        this.client = client;
        this.requestCode = requestCode;
        this.fusedClient = fusedClient;
    }
}
