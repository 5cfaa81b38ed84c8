/*
 * Stand-in for a Google Play Services class, which no served jar holds: the client library's API level.
 */
package unnamed;

public abstract class ApiSetup {
    public static final int level = 1;
}
