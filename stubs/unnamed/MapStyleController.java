/*
 * Stand-in for a MapLibre class, which no served jar holds: the plugin's controller of a map.
 */
package unnamed;

public class MapStyleController {
    public final org.maplibre.android.maps.i map;

    public MapStyleController(org.maplibre.android.maps.i map) {
        this.map = map;
    }
}
