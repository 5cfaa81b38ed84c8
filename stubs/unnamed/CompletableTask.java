/*
 * Stand-in for a Google Play Services class, which no served jar holds: the task a TaskCompletion completes; listenerQueue is its listener list.
 */
package unnamed;

import java.util.List;

public final class CompletableTask extends PendingTask {
    public final List<CompletionListener> listenerQueue = listeners;
}
