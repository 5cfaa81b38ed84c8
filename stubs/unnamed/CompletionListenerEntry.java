/*
 * Stand-in for a Google Play Services class, which no served jar holds: a queued listener and its executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CompletionListenerEntry extends ExecutorCompletionListener {
    public CompletionListenerEntry(Executor executor, CompletionListener listener) {
        super(executor, listener);
    }
}
