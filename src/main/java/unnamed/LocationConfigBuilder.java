/*
 * The values a LocationConfig is built from.
 */
package unnamed;

public final class LocationConfigBuilder {
    public long intervalMillis;
    public int priority;
    public float minDistance;
    public long maxWaitMillis;
    public long fastestIntervalMillis;
}
