/*
 * Forwards the result of listing offline regions to an EventSink: failures go out as an error with
 * a fixed code, and results are handed to a RegionListTask.
 */
package unnamed;

import org.maplibre.android.offline.OfflineManager;
import org.maplibre.android.offline.OfflineRegion;

public final class OfflineRegionListCallback implements OfflineManager.ListOfflineRegionsCallback {

    public final EventSink owner;

    public OfflineRegionListCallback(EventSink owner) {
        this.owner = owner;
    }

    @Override
    public final void onError(String error) {
        this.owner.error("OFFLINE_DATABASE_ERROR", error, null);
    }

    @Override
    public final void onList(OfflineRegion[] offlineRegions) {
        // The region list is not handled on the callback's thread; it is posted through
        // MainThreadExecutor together with the owner.
        MainThreadExecutor.post(owner, new RegionListTask(owner, offlineRegions, 1));
    }
}
