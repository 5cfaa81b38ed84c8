/*
 * Collects settings for a location request in mutable fields that start with defaults, checks each
 * value as it is set, and turns them into a LocationRequest in build. The constructor requires an
 * interval of zero or more. The setters accept a value of zero or more, or the sentinel -1 where
 * the field allows one.
 */
package unnamed;

import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

public final class LocationRequestBuilder {
    public long intervalMillis;
    public long minUpdateIntervalMillis;
    public long durationMillis;
    public int maxUpdates;
    public float minUpdateDistanceMeters;
    public boolean waitForAccurateLocation;
    public long maxUpdateAgeMillis;
    public int granularity;
    public int priority;
    public long maxUpdateDelayMillis;
    public int accuracyLevel;
    public boolean lowPowerMode;
    public WorkSource workSource;
    public ImpersonationIdentity clientIdentity;

    public LocationRequestBuilder(long intervalMillis) {
        // The priority starts at 102, which the Play services location API defines as balanced
        // power accuracy.
        this.priority = 102;
        // -1 leaves the minimum update interval implicit, as the setter's message calls it.
        this.minUpdateIntervalMillis = -1L;
        this.maxUpdateDelayMillis = 0L;
        this.durationMillis = Long.MAX_VALUE;
        this.maxUpdates = Integer.MAX_VALUE;
        this.minUpdateDistanceMeters = 0.0F;
        this.waitForAccurateLocation = true;
        this.maxUpdateAgeMillis = -1L;
        this.granularity = 0;
        this.accuracyLevel = 0;
        this.lowPowerMode = false;
        this.workSource = null;
        this.clientIdentity = null;
        RouteUtils.checkArgument("intervalMillis must be greater than or equal to 0", intervalMillis >= 0);
        this.intervalMillis = intervalMillis;
    }

    public final LocationRequest build() {
        long min;
        // For the passive priority 105 the minimum interval passes through unchanged. Otherwise it
        // is capped by the interval: with an interval of 10000 and a minimum of 20000 the request
        // gets 10000, and the default -1 stays -1.
        if (this.priority == 105) {
            min = this.minUpdateIntervalMillis;
        } else {
            min = Math.min(this.minUpdateIntervalMillis, this.intervalMillis);
        }
        // The max update delay is raised to at least the interval, so a delay of 0 with an
        // interval of 5000 gives 5000.
        return new LocationRequest(this.priority, this.intervalMillis, min, Math.max(this.maxUpdateDelayMillis, this.intervalMillis), Long.MAX_VALUE, this.durationMillis, this.maxUpdates, this.minUpdateDistanceMeters, this.waitForAccurateLocation, this.maxUpdateAgeMillis, this.granularity, this.accuracyLevel, this.lowPowerMode, new WorkSource(this.workSource), this.clientIdentity);
    }

    public final void setMaxUpdateAgeMillis(long maxUpdateAgeMillis) {
        // -1 keeps the max update age implicit, and any other negative value fails the check.
        RouteUtils.checkArgument("maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE", maxUpdateAgeMillis == -1 || maxUpdateAgeMillis >= 0);
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }

    public final void setMinUpdateDistanceMeters(float minUpdateDistanceMeters) {
        RouteUtils.checkArgument("minUpdateDistanceMeters must be greater than or equal to 0", minUpdateDistanceMeters >= 0.0f);
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
    }

    public final void setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
        RouteUtils.checkArgument("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL", minUpdateIntervalMillis == -1 || minUpdateIntervalMillis >= 0);
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    }
}
