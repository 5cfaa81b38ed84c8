/*
 * Puts the recorder into the foreground as a location service (API 29+).
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

public abstract class ForegroundHelper {
    public static void start(Service service, Notification notification) {
        service.startForeground(4102, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }
}
