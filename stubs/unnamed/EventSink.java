/*
 * Stand-in for the UI engine host, which cannot be had here: an answer sink for calls the engine's plugins handle.
 */
package unnamed;

public interface EventSink extends CallResult {
}
