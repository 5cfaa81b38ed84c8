/*
 * Stand-in for a Google Play Services class, which no served jar holds: the fused location and activity
 * recognition client. Location updates are handed on to the platform LocationManager (GPS for
 * the high-accuracy priority 100, else the network provider); activity transition requests are
 * kept in transitionUpdates by their PendingIntent, where the device's recognizer would keep
 * them, so sending that PendingIntent delivers a transition. execute runs a call through
 * FeatureApiCall and returns its task.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedClient {
    public static final String API = "LocationServices.API";
    public static final Map<PendingIntent, TransitionRequest> transitionUpdates = new HashMap<>();

    public final Context context;
    public final String tag;
    public final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedClient(Context context, String api, MainExecutor options, CallbackExecutor settings) {
        this.context = context;
        this.tag = context.getAttributionTag();
    }

    public LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationListener listener = location ->
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        locationManager().requestLocationUpdates(request.priority == 100 ? LocationManager.GPS_PROVIDER
                : LocationManager.NETWORK_PROVIDER, request.intervalMillis, request.minUpdateDistanceMeters,
                listener, looper);
        listeners.put(callback, listener);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager().removeUpdates(listener);
    }

    public void requestActivityTransitionUpdates(TransitionRequest request, PendingIntent intent) {
        transitionUpdates.put(intent, request);
    }

    public void removeActivityTransitionUpdates(PendingIntent intent) {
        transitionUpdates.remove(intent);
    }

    public PendingTask execute(int kind, ApiCallSpec spec) {
        TaskCompletion completion = new TaskCompletion();
        new FeatureApiCall(kind, spec, completion, new ApiExceptionMapping())
                .runRegistration(new ApiClientConnection(this));
        return completion.task;
    }
}
