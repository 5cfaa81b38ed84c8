/*
 * Immutable snapshot of a LocationConfigBuilder's interval, distance, wait and priority settings,
 * with value equality so configs holding identical settings compare and hash alike.
 */
package unnamed;

public final class LocationConfig {
    public final long intervalMillis;
    public final float minDistance;
    public final long fastestIntervalMillis;
    public final long maxWaitMillis;
    public final int priority;

    public LocationConfig(LocationConfigBuilder builder) {
        this.intervalMillis = builder.intervalMillis;
        this.priority = builder.priority;
        this.minDistance = builder.minDistance;
        this.maxWaitMillis = builder.maxWaitMillis;
        this.fastestIntervalMillis = builder.fastestIntervalMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so null or any other type never compares equal; fields are
        // then compared one by one and the first mismatch returns false.
        if (obj != null && LocationConfig.class == obj.getClass()) {
            LocationConfig request = (LocationConfig) obj;
            if (this.intervalMillis != request.intervalMillis) {
                return false;
            }
            if (this.priority != request.priority) {
                return false;
            }
            // Float.compare rather than == makes NaN equal to NaN and tells 0.0f apart from -0.0f.
            if (Float.compare(request.minDistance, this.minDistance) != 0) {
                return false;
            }
            if (this.maxWaitMillis != request.maxWaitMillis) {
                return false;
            }
            return this.fastestIntervalMillis == request.fastestIntervalMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination in which each long folds its high and low halves with
        // XOR; a minDistance of 0.0f or -0.0f hashes as 0, which stays consistent with equals
        // because unequal objects may share a hash.
        return ((((int)(intervalMillis ^ intervalMillis >>> 32) * 31 + this.priority) * 31 + ((minDistance != 0.0f) ? Float.floatToIntBits(minDistance) : 0)) * 31 + (int)(maxWaitMillis ^ maxWaitMillis >>> 32)) * 31 + (int)(fastestIntervalMillis >>> 32 ^ fastestIntervalMillis);
    }
}
