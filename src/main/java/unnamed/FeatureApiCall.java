/*
 * Runs one API call described by an ApiCallSpec against a connected client and reports the outcome
 * through a TaskCompletion. runRegistration invokes the spec's remote call with the client and the
 * completer. A remote failure is turned into a Status-based exception, while a runtime failure
 * goes straight to the completer. handleResult records the completer in the tracker's pending map
 * and queues a listener on the main-thread executor, so the tracker is told when the task
 * finishes.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class FeatureApiCall extends ApiCallRunner {
    public final TaskCompletion completer;
    public final ApiCallSpec request;
    public final ApiExceptionMapping notifier;

    public FeatureApiCall(int kind, ApiCallSpec request, TaskCompletion completer, ApiExceptionMapping notifier) {
        super(kind);
        this.completer = completer;
        this.request = request;
        this.notifier = notifier;
        // Construction fails when kind is 2 and the spec asks to auto-resolve missing features. If
        // the helper returns, throw null still stops construction with a NullPointerException.
        if (kind == 2 && request.autoResolveMissingFeatures) {
            Logger.throwIllegalArgument("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final ApiFeature[] getRequiredFeatures(ApiClientConnection connection) {
        return (ApiFeature[]) this.request.features;
    }

    @Override
    public final boolean shouldAutoResolve(ApiClientConnection connection) {
        return this.request.autoResolveMissingFeatures;
    }

    @Override
    public final int getRequestFlags(ApiClientConnection connection) {
        return this.request.methodKey;
    }

    @Override
    public final void onStatusFailure(Status status) {
        this.notifier.getClass();
        ApiCallException apiException;
        // A status that carries a resolution gets the resolvable exception type and any other
        // status gets the plain one, and both go to the completer.
        if (status.getResolution() != null) {
            apiException = new ResolvableApiCallException(status);
        } else {
            apiException = new ApiCallException(status);
        }
        this.completer.setException(apiException);
    }

    @Override
    public final void onExceptionFailure(Exception exception) {
        this.completer.setException(exception);
    }

    @Override
    public final void handleResult(PendingCallTracker tracker, boolean succeeded) {
        tracker.pendingTasks.put(this.completer, Boolean.valueOf(succeeded));
        CompletableTask task = this.completer.task;
        PendingCallTracker listener = new PendingCallTracker(tracker, this.completer);
        task.listenerQueue.add(new CompletionListenerEntry(TaskExecutorHolder.mainThread, listener));
        task.flushIfComplete();
    }

    @Override
    public final void runRegistration(ApiClientConnection connection) {
        try {
            TaskCompletion completion = this.completer;
            try {
                if (false) {
                    throw (DeadObjectException) null;
                }
                ((RemoteCallHolder) this.request.remoteCallHolder).remoteCall.accept(connection.client, completion);
            } catch (DeadObjectException e) {
                // DeadObjectException is a subclass of RemoteException, so it is caught first and
                // rethrown to the caller instead of being turned into a status.
                throw e;
            } catch (RemoteException e2) {
                onStatusFailure(ApiCallRunner.statusFromRemoteException(e2));
            } catch (RuntimeException e3) {
                completion.setException(e3);
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets a checked exception leave this method even though the method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
