/*
 * Keeps the shared SatelliteStats up to date with the latest GNSS status: the total number of
 * satellites and how many were used in the fix.
 */
package unnamed;

import android.location.GnssStatus;

public final class SatelliteStatusCallback extends GnssStatus.Callback {

    public final SatelliteStats stats;

    public SatelliteStatusCallback(SatelliteStats stats) {
        this.stats = stats;
    }

    @Override
    public final void onSatelliteStatusChanged(GnssStatus status) {
        double count = status.getSatelliteCount();
        stats.satelliteCount = count;
        // The used count is reset to 0 so each callback recounts from scratch. The loop compares
        // its int index with the count stored as a double.
        stats.usedInFixCount = 0;
        for (int i = 0; i < stats.satelliteCount; i++) {
            if (status.usedInFix(i)) {
                stats.usedInFixCount++;
            }
        }
    }
}
