/*
 * Stand-in for a MapLibre class, which no served jar holds: an offline region.
 */
package org.maplibre.android.offline;

public class OfflineRegion {
}
