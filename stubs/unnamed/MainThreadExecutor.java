/*
 * Stand-in for a Google Play Services class, which no served jar holds: the executor of the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }

    public static void post(EventSink owner, Runnable task) {
        handler.post(task);
    }
}
