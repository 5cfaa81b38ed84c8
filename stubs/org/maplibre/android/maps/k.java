/*
 * Stand-in for a MapLibre class, which no served jar holds: a map style; f tells whether it has loaded, i finds a layer by id and
 * l a source by id.
 */
package org.maplibre.android.maps;

import java.util.HashMap;
import java.util.Map;

public class k {
    public boolean f;
    public final Map<String, Object> layers = new HashMap<>();
    public final Map<String, Object> sources = new HashMap<>();

    public Object i(String id) {
        return layers.get(id);
    }

    public Object l(String id) {
        return sources.get(id);
    }
}
