/*
 * Stand-in for a Google Play Services class, which no served jar holds: the task executors.
 */
package unnamed;

public abstract class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
