/*
 * Stand-in for the UI engine host, which cannot be had here: the handler of a channel's calls.
 */
package unnamed;

public interface CallHandler {
    void onMethodCall(RequestPayload call, CallResult result);
}
