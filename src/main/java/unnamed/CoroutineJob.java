/*
 * Declares the contract of a job held in a coroutine context: checking whether it is active,
 * cancelling, starting, attaching child jobs and registering completion handlers.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends CoroutineContextElement {
    boolean isActive();
    void cancel(CancellationException cause);
    ChildHandle attachChild(ChildJob child);
    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, InternalCompletionHandler handler);
    CancellationException getCancellationException();
    DisposableHandle invokeOnCompletionWith(OneArgFunction handler);
    boolean start();
}
