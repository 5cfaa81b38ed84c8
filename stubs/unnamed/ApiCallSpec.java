/*
 * Stand-in for a Google Play Services class, which no served jar holds: a built call.
 */
package unnamed;

public final class ApiCallSpec {
    public boolean autoResolveMissingFeatures;
    public Object features;
    public final int methodKey;
    public final Object remoteCallHolder;

    public ApiCallSpec(RemoteCallHolder remoteCallHolder, int methodKey) {
        this.remoteCallHolder = remoteCallHolder;
        this.methodKey = methodKey;
    }
}
