/*
 * Stand-in for a Google Play Services class, which no served jar holds: the client's settings.
 */
package unnamed;

public final class CallbackExecutor {
    public static final CallbackExecutor DEFAULT = new CallbackExecutor();
}
