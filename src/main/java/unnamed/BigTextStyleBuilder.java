/*
 * Expanded notification with the whole text.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleBuilder extends DefaultStyle {
    public CharSequence bigText;

    @Override
    public final Notification.Style toStyle() {
        return new Notification.BigTextStyle().bigText(bigText);
    }
}
