/*
 * Completes a task from a Status result: when the status arrives, ArrayBase.completeTask receives
 * it together with the stored value and the TaskSource.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallback extends StatusCallbackBase {
    public final Object value;
    public final TaskSource taskSource;

    public StatusResultCallback(Boolean value, TaskSource taskSource) {
        this.value = value;
        this.taskSource = taskSource;
    }

    @Override
    public final void onResult(Status status) {
        ArrayBase.completeTask(status, this.value, this.taskSource);
    }
}
