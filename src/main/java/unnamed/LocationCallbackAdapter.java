/*
 * Hands the fused client's fixes to RecorderService.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.ralvivex.app.RecorderService;

public final class LocationCallbackAdapter extends LocationCallback {
    public final int variant;
    public final RecorderService service;

    public LocationCallbackAdapter(int variant, RecorderService service) {
        this.variant = variant;
        this.service = service;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        for (Location location : locationResult.getLocations()) service.onLocationUpdate(location);
    }
}
