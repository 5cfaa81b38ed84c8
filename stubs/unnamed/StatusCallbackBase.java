/*
 * Stand-in for a Google Play Services class, which no served jar holds: a callback answered with a status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackBase {
    public abstract void onResult(Status status);
}
