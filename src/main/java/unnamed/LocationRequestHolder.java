/*
 * Immutable triple tying a ClientEntry and an integer request code to the FusedClient it belongs
 * to.
 */
package unnamed;

public final class LocationRequestHolder {
    public final ClientEntry client;
    public final int requestCode;
    public final FusedClient task;

    public LocationRequestHolder(ClientEntry client, int requestCode, FusedClient task) {
        this.client = client;
        this.requestCode = requestCode;
        this.task = task;
    }
}
