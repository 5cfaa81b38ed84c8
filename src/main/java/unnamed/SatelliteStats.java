/*
 * Satellites seen and used in the fix.
 */
package unnamed;

public final class SatelliteStats {
    public double satelliteCount;
    public int usedInFixCount;
}
