/*
 * Collects a notification's parts in fields and builds it with Notification.Builder on the given
 * channel. The small icon and the flags are set on the notification field.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.ArrayList;

public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public int color;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public int priority;
    public String category;
    public boolean showWhen = true;
    public int foregroundServiceBehavior;
    public long timeoutAfter;
    public DefaultStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Texts are cut to 5120 characters, as the platform keeps no more. */
    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public final void setStyle(DefaultStyle style) {
        this.style = style;
    }

    public final void setFlag(int flag, boolean on) {
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
    }

    public final void addAction(int icon, PendingIntent intent, CharSequence title) {
        actions.add(new NotificationAction(icon, title, intent));
    }

    @SuppressWarnings("deprecation")
    public final Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setColor(color)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setPriority(priority)
                .setCategory(category)
                .setShowWhen(showWhen);
        if (timeoutAfter > 0) builder.setTimeoutAfter(timeoutAfter);
        if (Build.VERSION.SDK_INT >= 31) builder.setForegroundServiceBehavior(foregroundServiceBehavior);
        if (style != null) builder.setStyle(style.toStyle());
        for (NotificationAction action : actions) {
            builder.addAction(new Notification.Action.Builder(
                    action.icon == 0 ? null : Icon.createWithResource(context, action.icon),
                    action.title, action.intent).build());
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
