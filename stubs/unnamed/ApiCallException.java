/*
 * Stand-in for a Google Play Services class, which no served jar holds: a failed call's exception.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiCallException extends Exception {
    public final Status status;

    public ApiCallException(Status status) {
        super(status.statusCode + ": " + status.message);
        this.status = status;
    }
}
