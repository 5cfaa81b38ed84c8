/*
 * Hands the platform LocationManager's fixes to RecorderService.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

import com.ralvivex.app.RecorderService;

public final class LocationListenerAdapter implements LocationListener {
    public final RecorderService service;

    public LocationListenerAdapter(RecorderService service) {
        this.service = service;
    }

    @Override
    public final void onLocationChanged(Location location) {
        service.onLocationUpdate(location);
    }
}
