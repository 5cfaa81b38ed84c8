/*
 * Stand-in for a Google Play Services class, which no served jar holds: the base of a call run on a client connection.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallRunner {
    public final int kind;

    public ApiCallRunner(int kind) {
        this.kind = kind;
    }

    public static Status statusFromRemoteException(RemoteException e) {
        return new Status(8, e.getLocalizedMessage(), null);
    }

    public abstract ApiFeature[] getRequiredFeatures(ApiClientConnection connection);

    public abstract boolean shouldAutoResolve(ApiClientConnection connection);

    public abstract int getRequestFlags(ApiClientConnection connection);

    public abstract void onStatusFailure(Status status);

    public abstract void onExceptionFailure(Exception exception);

    public abstract void handleResult(PendingCallTracker tracker, boolean z);

    public abstract void runRegistration(ApiClientConnection connection);
}
