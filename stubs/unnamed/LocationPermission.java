/*
 * Stand-in for a Google Play Services class, which no served jar holds: the lowest services version location needs.
 */
package unnamed;

public abstract class LocationPermission {
    public static final int MIN_VERSION = 12451000;
}
