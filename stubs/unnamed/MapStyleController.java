/*
 * Stand-in for a MapLibre class, which no served jar holds: the plugin's controller of a map.
 */
package unnamed;

public class MapStyleController {
    public final org.maplibre.android.maps.MapLibreMap map;

    public MapStyleController(org.maplibre.android.maps.MapLibreMap map) {
        this.map = map;
    }
}
