/*
 * Base for receivers of location updates: subclasses must handle each LocationResult, while
 * availability changes are ignored unless overridden.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback {
    public abstract void onLocationResult(LocationResult locationResult);

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }

}
