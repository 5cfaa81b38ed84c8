/*
 * Array range checks, and the completion of a task from a status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class ArrayBase {
    public static void checkToIndex(int toIndex, int size) {
        if (toIndex > size) throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
    }

    public static void completeTask(Status status, Object value, TaskSource taskSource) {
        if (status.isSuccess()) taskSource.setResult(value);
        else taskSource.setException(new ApiCallException(status));
    }
}
