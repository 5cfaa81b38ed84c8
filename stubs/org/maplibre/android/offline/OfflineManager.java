/*
 * Stand-in for a MapLibre class, which no served jar holds: the offline region manager's list callback.
 */
package org.maplibre.android.offline;

public class OfflineManager {
    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }
}
