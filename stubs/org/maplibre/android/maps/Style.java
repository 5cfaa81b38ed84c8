/*
 * Stand-in for a MapLibre class, which no served jar holds: a map style, whether it has fully loaded,
 * and its layers and sources by id.
 */
package org.maplibre.android.maps;

import java.util.HashMap;
import java.util.Map;

public class Style {
    public boolean fullyLoaded;
    public final Map<String, Object> layers = new HashMap<>();
    public final Map<String, Object> sources = new HashMap<>();

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public Object getLayer(String id) {
        return layers.get(id);
    }

    public Object getSource(String id) {
        return sources.get(id);
    }
}
