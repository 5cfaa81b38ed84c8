/*
 * Stand-in for a Google Play Services class, which no served jar holds: a registered client.
 */
package unnamed;

public final class ClientEntry {
}
