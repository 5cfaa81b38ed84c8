/*
 * The platform NotificationManager of a context.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerWrapper {
    public final NotificationManager manager;

    public NotificationManagerWrapper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public final void notify(int id, Notification notification) {
        manager.notify(id, notification);
    }

    public final void cancel(int id) {
        manager.cancel(id);
    }
}
