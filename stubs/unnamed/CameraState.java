/*
 * Stand-in for a MapLibre class, which no served jar holds: the camera's state and its configured default focal point.
 */
package unnamed;

import android.graphics.PointF;

public class CameraState {
    public static class Config {
        public PointF defaultFocalPoint;
    }

    public final Config config = new Config();
    public PointF focalPoint;
}
