/*
 * Guards an add on the map style. Before running the next action it checks whether a layer
 * (variant 0) or a source (other variants) with the given id is already there, and if so it sends
 * an error instead. Both paths return Unit, and the EventSink passed to invoke receives either the
 * downstream reply or the error.
 */
package unnamed;

import kotlin.Unit;

public final class ExistenceCheckAction implements Invokable {
    public final MapStyleController controller;
    public final int variant;
    public final String id;
    public final Invokable next;

    public ExistenceCheckAction(MapStyleController controller, String id, Invokable next, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.id = id;
        this.next = next;
    }

    @Override
    public final Object invoke(Object obj) {
        EventSink sink = (EventSink) obj;
        switch (variant) {
            case 0:
                sink.getClass();
                org.maplibre.android.maps.Style mapStyle = controller.map.getStyle();
                // next runs unless the style exists, is fully loaded and getLayer(id) returns
                // non-null; only in that case is LAYER_ALREADY_EXISTS sent instead.
                if (mapStyle == null || !mapStyle.isFullyLoaded() || mapStyle.getLayer(id) == null) {
                    next.invoke(sink);
                } else {
                    sink.error("LAYER_ALREADY_EXISTS", "Layer already exists", Texts.concat("Layer with id ", id, " already exists."));
                }
                return Unit.INSTANCE;
            default:
                sink.getClass();
                org.maplibre.android.maps.Style mapStyle2 = controller.map.getStyle();
                // Same test using getSource(id) and SOURCE_ALREADY_EXISTS; e.g. id "roads" produces the
                // detail "Source with id roads already exists."
                if (mapStyle2 == null || !mapStyle2.isFullyLoaded() || mapStyle2.getSource(id) == null) {
                    next.invoke(sink);
                } else {
                    sink.error("SOURCE_ALREADY_EXISTS", "Source already exists", Texts.concat("Source with id ", id, " already exists."));
                }
                return Unit.INSTANCE;
        }
    }
}
