/*
 * Posts and manages the app's notifications and wraps several platform calls. It covers a
 * throttled motion prompt that opens MainActivity to start recording, an ongoing recorder panel
 * with Start and Map actions, and a request for activity transition updates delivered to
 * MotionReceiver. Each posting path first checks that notifications are enabled and, on API 33 and
 * later, that POST_NOTIFICATIONS is granted. It then creates its channel on API 26 and later,
 * builds with NotificationBuilder and posts through NotificationManagerWrapper, ignoring
 * SecurityException. The other static methods are one-line pass-throughs to newer Builder,
 * Location, Context and Files calls.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.location.Location;
import android.os.Build;

import com.ralvivex.app.MainActivity;
import com.ralvivex.app.MotionReceiver;
import com.ralvivex.app.R;
import com.ralvivex.app.RecorderService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class NotificationHelper {

    /**
     * True only when the user has not switched notifications off for the app and, on API 33 and
     * later, the runtime permission check returns 0 (PERMISSION_GRANTED); below 33 the app-level
     * switch alone decides.
     */
    public static boolean canPostNotifications(Context context) {
        if (!new NotificationManagerWrapper(context).manager.areNotificationsEnabled()) return false;
        return Build.VERSION.SDK_INT < 33 ||
            CompatUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Registers the "panel" channel used by updateRecorderPanel, and does nothing below API 26,
     * where channels do not exist. Creating a channel again with the same id is allowed and
     * updates its visible name, so it is safe to call before every panel post.
     */
    public static void createPanelChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);

            ChannelCompat.prepareChannel();
            SharedPreferences texts = context.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE);
            String name = texts.getString("text_panelChannel", null);

            // A label stored in the recorder prefs wins; otherwise the name follows the device
            // language, Russian for "ru" and English for anything else.
            if (name == null) {
                name = RouteUtils.areEqual(Locale.getDefault().getLanguage(), "ru") ? "Кнопка записи в шторке" : "Record button in the shade";
            }

            NotificationChannel channel = new NotificationChannel("panel", name, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * This wrapper and the others below each call a platform method added in API 26 or later, so
     * callers must gate them on Build.VERSION themselves.
     */
    public static Notification.Builder createChannelBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * The accuracy values are meaningful only when the matching has* method below returns true for
     * the same Location.
     */
    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    /**
     * Any existing target is overwritten; an IOException such as a missing source becomes false,
     * so callers learn only success or failure.
     */
    public static boolean moveFileReplacing(File from, File to) {
        try {
            Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException ignored) {
            return false;
        }
    }

    /**
     * Gates run in this order: the feature flag in the motion prefs, no recording begun within 12
     * hours, no prompt within 20 minutes, then notifications allowed. Any failed gate returns
     * without posting or touching lastPrompt.
     */
    public static void showMotionPrompt(Context context) {
        SharedPreferences settings = context.getSharedPreferences("ralvivex_motion", Context.MODE_PRIVATE);
        if (!settings.getBoolean("enabled", false)) return;

        // Stay quiet while a recording started less than 12 hours ago
        long since = settings.getLong("recordingSince", 0);
        // 12 * 60 * 60_000 = 43,200,000 ms. A stored value of 0 means no recording, so the check
        // is skipped. Example: a recording begun 2 hours ago gives 7,200,000 < 43,200,000, so the
        // method returns.
        if (since > 0 && System.currentTimeMillis() - since < 12 * 60 * 60_000L) return;

        // At most one prompt every 20 minutes
        long now = System.currentTimeMillis();
        // lastPrompt defaults to 0, so the first prompt passes. A call 15 minutes after the last
        // one (900,000 ms) is below 1,200,000 and returns.
        if (now - settings.getLong("lastPrompt", 0) < 20 * 60_000L) return;

        NotificationManagerWrapper nm = new NotificationManagerWrapper(context);
        if (!nm.manager.areNotificationsEnabled()) return;
        if (Build.VERSION.SDK_INT >= 33 &&
            CompatUtils.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) return;

        if (Build.VERSION.SDK_INT >= 26) {
            ChannelCompat.prepareChannel();
            String name = settings.getString("channel", null);
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // The channel name may be overridden in the motion prefs, as may the title, text and
            // action label below, each with an English fallback.
            if (name == null) {
                name = "Movement prompts";
            }
            NotificationChannel channel = new NotificationChannel("motion_prompt", name, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, MainActivity.class)
            .setAction("com.ralvivex.app.START_RECORDING")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 1 keeps this PendingIntent apart from the panel's codes 20, 21 and 23. The
        // same PendingIntent serves as both the tap target and the action button.
        PendingIntent click = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder builder = new NotificationBuilder(context, "motion_prompt");
        builder.notification.icon = R.drawable.ic_stat_ralvivex;
        String title = settings.getString("title", null);
        builder.contentTitle = NotificationBuilder.limitLength(title == null ? "You're on the move" : title);
        String text = settings.getString("text", null);
        builder.contentText = NotificationBuilder.limitLength(text == null ? "Record this route?" : text);
        builder.contentIntent = click;
        String action = settings.getString("action", null);
        builder.addAction(0, click, action == null ? "Record" : action);
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // 30 * 60_000 = 1,800,000 ms is stored as the builder's timeout.
        builder.timeoutAfter = 30 * 60_000L;
        builder.category = "recommendation";
        Notification notification = builder.build();

        try {
            nm.notify(4101, notification);
            // lastPrompt is written only after notify returns. A SecurityException therefore
            // leaves the throttle unchanged, and the next call may try again.
            settings.edit().putLong("lastPrompt", now).apply();
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Shows or removes the ongoing idle panel under id 4103. It is cancelled whenever the panel
     * setting is off, a recording is running or posting is not allowed, so calling this after any
     * of those changes keeps the shade in step.
     */
    public static void updateRecorderPanel(Context context) {
        context = context.getApplicationContext();
        SharedPreferences settings = context.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE);

        if (!settings.getBoolean("panel", false) ||
            RecorderPrefs.isRecording(context) ||
            !canPostNotifications(context)) {
            new NotificationManagerWrapper(context).cancel(4103);
            return;
        }

        createPanelChannel(context);
        Intent action = new Intent(context, RecorderService.class).setAction("com.ralvivex.app.recorder.START");
        // On API 26 and later the Start action goes through ChannelCompat.getForegroundService;
        // older devices get a plain service PendingIntent with request code 20.
        PendingIntent play = Build.VERSION.SDK_INT >= 26 ?
            ChannelCompat.getForegroundService(context, action) :
            PendingIntent.getService(context, 20, action, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder builder = new NotificationBuilder(context, "panel");
        builder.notification.icon = R.drawable.ic_ralvivex_notification_small;
        builder.color = 0xFF1677F2;
        builder.contentTitle = NotificationBuilder.limitLength(RecorderPrefs.localizedText(context, "idle", "Готово к записи", "Ready to record"));
        // Codes 21 and 23 wrap equal intents. Because the request codes differ they are two
        // separate PendingIntents, so FLAG_UPDATE_CURRENT on one does not replace the other.
        builder.contentIntent = PendingIntent.getActivity(context, 21, new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        // Ongoing keeps the panel from being swiped away, and alert-once lets later reposts under
        // 4103 update it silently.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        builder.showWhen = false;
        builder.priority = Notification.PRIORITY_LOW;
        builder.addAction(R.drawable.ic_ralvivex_play, play, RecorderPrefs.localizedText(context, "start", "Начать", "Start"));
        String mapLabel = RecorderPrefs.localizedText(context, "map", "Карта", "Map");
        PendingIntent openMap = PendingIntent.getActivity(context, 23, new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_ralvivex_map, openMap, mapLabel);
        Notification notification = builder.build();

        try {
            new NotificationManagerWrapper(context).notify(4103, notification);
        } catch (SecurityException ignored) {
        }
    }

    /**
     * Reports through callback. It sends FALSE at once when ACTIVITY_RECOGNITION is missing on API
     * 29 and later or when a SecurityException is thrown; otherwise the result comes from the
     * task's success and failure listeners.
     */
    public static void requestActivityTransitions(Context context, ResultCallback callback) {
        if (Build.VERSION.SDK_INT >= 29 &&
            CompatUtils.checkSelfPermission(context, "android.permission.ACTIVITY_RECOGNITION") != PackageManager.PERMISSION_GRANTED) {
            callback.onResult(Boolean.FALSE);
            return;
        }

        Iterable types = ListUtils.listOf(new Integer[]{7, 8, 1, 0});
        // The list is presized from the iterable's size, and each type below is paired with
        // transition 0.
        List<TransitionEntry> transitions = new ArrayList<>(IterableUtils.sizeOrDefault(types));
        for (Number type : (Iterable<Number>) types) {
            int value = type.intValue();
            RouteUtils.check("Transition type " + 0 + " is not valid.", true);
            // A type of -1 is logged and the method returns without ever invoking callback.
            if (value == -1) {
                Logger.illegalState("Activity type not set.");
                return;
            }
            transitions.add(new TransitionEntry(value, 0));
        }

        try {
            FusedClient client = new FusedClient(context, FusedClient.API, MainExecutor.INSTANCE, CallbackExecutor.DEFAULT);
            TransitionRequest request = new TransitionRequest(transitions, null, null, null);
            PendingIntent pending = createTransitionPendingIntent(context);
            request.tag = client.tag;
            TaskCallBuilder builder = TaskCalls.builder();
            builder.runner = new TransitionCall(request, pending, 17, false);
            builder.methodKey = 2405;
            // The transition call runs under method key 2405. Success reaches callback through a
            // CallbackBridge, and failure goes straight to callback via a ListenerBridge.
            PendingTask result = client.execute(1, builder.build());
            CallbackBridge success = new CallbackBridge(5, callback);
            result.addOnSuccessListener(new ListenerBridge(8, success));
            result.addOnFailureListener(new ListenerBridge(9, callback));
        } catch (SecurityException e) {
            callback.onResult(Boolean.FALSE);
        }
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Passes flags 0; registerExportedReceiver below differs only in passing RECEIVER_EXPORTED.
        return context.registerReceiver(receiver, filter, null, null, 0);
    }

    public static Intent registerExportedReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
    }

    public static void clearBadgeIcon(Notification.Builder builder) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void setGroupAlertAll(Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    public static void setTimeoutMillis(Notification.Builder builder, long millis) {
        builder.setTimeoutAfter(millis);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Broadcast PendingIntent with request code 0 and a fixed action, so every call yields a
     * matching PendingIntent. On API 31 and later one extra flag bit is added.
     */
    public static PendingIntent createTransitionPendingIntent(Context context) {
        Intent intent = new Intent(context, MotionReceiver.class).setAction("com.ralvivex.app.ACTIVITY_TRANSITION");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0));
    }
}
