/*
 * Channel and PendingIntent calls for API 26 and later.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public abstract class ChannelCompat {
    /** Channels need no preparation on the platform itself; kept for the callers' API gate. */
    public static void prepareChannel() {
    }

    public static void ensure() {
        prepareChannel();
    }

    public static PendingIntent getForegroundService(Context context, Intent intent) {
        return PendingIntent.getForegroundService(context, 20, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
