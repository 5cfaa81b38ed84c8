/*
 * Stand-in for a Google Play Services class, which no served jar holds: the executor of the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }

    public static void post(EventSink owner, Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
