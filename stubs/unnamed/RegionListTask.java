/*
 * Stand-in for a MapLibre class, which no served jar holds: the plugin's answer with the list of offline regions.
 */
package unnamed;

import org.maplibre.android.offline.OfflineRegion;

public final class RegionListTask implements Runnable {
    public final EventSink owner;
    public final OfflineRegion[] regions;

    public RegionListTask(EventSink owner, OfflineRegion[] regions, int variant) {
        this.owner = owner;
        this.regions = regions;
    }

    @Override
    public final void run() {
        owner.success(regions.length);
    }
}
