/*
 * Stand-in for a Google Play Services class, which no served jar holds: a task; its listeners run once it is complete.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PendingTask {
    public final List<CompletionListener> listeners = new ArrayList<>();
    public boolean complete;
    public boolean successful;
    public Object result;
    public Exception exception;

    public final void finish(boolean successful, Object result, Exception exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
        this.complete = true;
        flushIfComplete();
    }

    public final void flushIfComplete() {
        if (!complete) return;
        List<CompletionListener> waiting = new ArrayList<>(listeners);
        listeners.clear();
        for (CompletionListener listener : waiting) listener.onComplete(this);
    }

    public final PendingTask addOnSuccessListener(CompletionListener listener) {
        listeners.add(task -> { if (task.successful) listener.onComplete(task); });
        flushIfComplete();
        return this;
    }

    public final PendingTask addOnFailureListener(CompletionListener listener) {
        listeners.add(task -> { if (!task.successful) listener.onComplete(task); });
        flushIfComplete();
        return this;
    }
}
