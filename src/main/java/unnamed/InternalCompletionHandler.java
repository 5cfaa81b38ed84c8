/*
 * A handler told when a job completes.
 */
package unnamed;

public interface InternalCompletionHandler {
}
