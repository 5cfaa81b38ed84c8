/*
 * Stand-in for a Google Play Services class, which no served jar holds: a failed call's exception that carries a resolution.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResolvableApiCallException extends ApiCallException {
    public ResolvableApiCallException(Status status) {
        super(status);
    }
}
