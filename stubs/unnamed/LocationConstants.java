/*
 * Stand-in for a Google Play Services class, which no served jar holds: the location API's version.
 */
package unnamed;

public abstract class LocationConstants {
    public static final int VERSION = 1;
}
