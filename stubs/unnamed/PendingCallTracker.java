/*
 * Stand-in for a Google Play Services class, which no served jar holds: the tracker of unfinished calls; as a listener it drops its call when done.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

public final class PendingCallTracker implements CompletionListener {
    public final Map<TaskCompletion, Boolean> pendingTasks = new WeakHashMap<>();
    public final PendingCallTracker tracker;
    public final TaskCompletion completer;

    public PendingCallTracker(PendingCallTracker tracker, TaskCompletion completer) {
        this.tracker = tracker;
        this.completer = completer;
    }

    @Override
    public final void onComplete(PendingTask task) {
        tracker.pendingTasks.remove(completer);
    }
}
