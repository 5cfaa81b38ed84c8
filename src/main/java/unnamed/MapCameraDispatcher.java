/*
 * Receives focal point changes, stores the point in the map's camera state and rebroadcasts each
 * change to every registered listener.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

public final class MapCameraDispatcher implements CameraListener {

    public final org.maplibre.android.maps.MapLibreMap map;
    public final ArrayList<CameraListener> listeners;

    public MapCameraDispatcher(org.maplibre.android.maps.MapLibreMap map) {
        this.listeners = new ArrayList<>();
        this.map = map;
    }

    @Override
    public final void onFocalPoint(PointF point) {
        CameraState cameraState = this.map.u;
        PointF focalPoint = point;
        // A null point falls back to the configured default for the stored state, but listeners
        // still receive the original null.
        if (point == null) {
            focalPoint = cameraState.config.defaultFocalPoint;
        }
        cameraState.focalPoint = focalPoint;

        ArrayList<CameraListener> listeners = this.listeners;
        // The size is read once before the loop.
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            listeners.get(i).onFocalPoint(point);
        }
    }
}
