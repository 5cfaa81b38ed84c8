/*
 * Stand-in for the UI engine host, which cannot be had here: the one answer to a channel call.
 */
package unnamed;

public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
