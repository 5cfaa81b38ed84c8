/*
 * Stand-in for a Google Play Services class, which no served jar holds: the fused provider's location request.
 * Only what FusedClient hands on to the platform LocationManager is kept.
 */
package com.google.android.gms.location;

import android.os.WorkSource;

import unnamed.ImpersonationIdentity;

public final class LocationRequest {
    public final int priority;
    public final long intervalMillis;
    public final float minUpdateDistanceMeters;

    public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis,
            long maxUpdateDelayMillis, long expireAt, long durationMillis, int maxUpdates,
            float minUpdateDistanceMeters, boolean waitForAccurateLocation, long maxUpdateAgeMillis,
            int granularity, int throttleBehavior, boolean bypass, WorkSource workSource,
            ImpersonationIdentity identity) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
    }
}
