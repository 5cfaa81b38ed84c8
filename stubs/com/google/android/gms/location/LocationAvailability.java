/*
 * Stand-in for a Google Play Services class, which no served jar holds: whether fixes are available.
 */
package com.google.android.gms.location;

public final class LocationAvailability {
}
