/*
 * Stand-in for a MapLibre class, which no served jar holds: a map, with its camera state u and its style.
 */
package org.maplibre.android.maps;

import unnamed.CameraState;

public class MapLibreMap {
    public CameraState u;
    public Style style;

    public Style getStyle() {
        return style;
    }
}
