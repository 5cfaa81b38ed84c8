/*
 * Stand-in for a Google Play Services class, which no served jar holds: a listener told when a task is complete.
 */
package unnamed;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
