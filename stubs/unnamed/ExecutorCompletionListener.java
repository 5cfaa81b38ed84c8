/*
 * Stand-in for a Google Play Services class, which no served jar holds: a listener run on an executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorCompletionListener implements CompletionListener {
    public final Executor executor;
    public final CompletionListener listener;

    public ExecutorCompletionListener(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(PendingTask task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
