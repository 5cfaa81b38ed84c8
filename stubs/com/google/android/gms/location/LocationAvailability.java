/*
 * : whether fixes are available.
 */
package com.google.android.gms.location;

public final class LocationAvailability {
}
