/*
 * Stand-in for a Google Play Services class, which no served jar holds: the main-thread task executor.
 */
package unnamed;

public abstract class TaskExecutorHolder {
    public static final MainThreadExecutor mainThread = TaskExecutors.MAIN_THREAD;
}
