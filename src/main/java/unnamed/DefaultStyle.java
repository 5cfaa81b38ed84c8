/*
 * The style of a notification with custom views: the system draws its usual frame around them.
 */
package unnamed;

import android.app.Notification;

public class DefaultStyle {
    public Notification.Style toStyle() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
