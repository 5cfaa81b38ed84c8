/*
 * Stand-in for a MapLibre class, which no served jar holds: a listener of the camera's focal point.
 */
package unnamed;

import android.graphics.PointF;

public interface CameraListener {
    void onFocalPoint(PointF point);
}
