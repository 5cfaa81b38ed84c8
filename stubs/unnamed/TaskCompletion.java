/*
 * Stand-in for a Google Play Services class, which no served jar holds: the completing side of a task.
 */
package unnamed;

public class TaskCompletion {
    public final CompletableTask task = new CompletableTask();

    public void setResult(Object result) {
        task.finish(true, result, null);
    }

    public void setException(Exception exception) {
        task.finish(false, null, exception);
    }
}
