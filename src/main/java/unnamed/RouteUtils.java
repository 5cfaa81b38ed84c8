/*
 * Small helpers shared by the recorder, its service and its callers: string equality, argument
 * checks, the recorder's paused and active-time state, distance and duration formatting, service
 * actions, the battery state and the end of a route.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;

import com.ralvivex.app.RecorderService;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public abstract class RouteUtils {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return equal(a, b);
    }

    public static boolean matches(String action, String expected) {
        return equal(action, expected);
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static void check(String message, boolean condition) {
        checkArgument(message, condition);
    }

    /** Accepts the fused provider's priorities: 100, 102, 104 and 105. */
    public static void validatePriority(int priority) {
        checkArgument("priority " + priority + " must be a Priority.PRIORITY_* constant",
                priority == 100 || priority == 102 || priority == 104 || priority == 105);
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ralvivex_recorder", Context.MODE_PRIVATE);
    }

    public static boolean isPaused(Context context) {
        return prefs(context).getBoolean("paused", false);
    }

    /** Active time stored up to the last pause plus the running segment since resumedAt. */
    public static long activeMillis(Context context) {
        SharedPreferences sp = prefs(context);
        long resumed = sp.getLong("resumedAt", 0);
        long running = resumed > 0 && !sp.getBoolean("paused", false)
                ? Math.max(0, System.currentTimeMillis() - resumed) : 0;
        return sp.getLong("activeMs", 0) + running;
    }

    public static float readDistance(Context context) {
        return prefs(context).getFloat("distanceM", 0f);
    }

    /** Metres below 1 km, then km with two decimals; miles with two decimals when "miles" is set. */
    public static String formatDistance(Context context, float meters) {
        if (prefs(context).getBoolean("miles", false))
            return String.format(Locale.US, "%.2f mi", meters / 1609.344f);
        if (meters < 1000f) return (int) meters + " m";
        return String.format(Locale.US, "%.2f km", meters / 1000f);
    }

    /** mm:ss below an hour and h:mm:ss above, as the chronometer shows it. */
    public static String formatDuration(long millis) {
        long s = Math.max(0, millis) / 1000;
        return s >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Sends an action to RecorderService; false when the service can't be started. */
    public static boolean sendAction(Context context, String action) {
        try {
            return context.startService(new Intent(context, RecorderService.class).setAction(action)) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** After a reboot, brings the service back for a route that was still recording. */
    public static void restore(Context context) {
        if (RecorderPrefs.isRecording(context))
            NotificationHelper.startForegroundServiceCompat(context, new Intent(context, RecorderService.class));
    }

    public static void copyStream(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    }

    public static boolean isCharging(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    /** Battery now, and at the start of the route when routeId is the recorded route. */
    public static Map<String, Object> batteryStatus(Context context, String routeId) {
        SharedPreferences sp = prefs(context);
        boolean same = equal(routeId, sp.getString("routeId", null));
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("level", ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        status.put("charging", isCharging(context));
        status.put("start", same ? sp.getInt("batStart", -1) : -1);
        status.put("plugged", same && sp.getBoolean("batPlugged", false));
        return status;
    }

    /** Ends the route: active time is folded in, the flags are cleared and an E event is logged. */
    public static void finishRoute(Context context) {
        long now = System.currentTimeMillis();
        prefs(context).edit().putLong("activeMs", activeMillis(context)).putLong("resumedAt", 0)
                .putBoolean("recording", false).putBoolean("paused", false).remove("suspendedAt").apply();
        RecorderPrefs.appendEvent(context, "E|" + now);
        NotificationHelper.updateRecorderPanel(context);
    }

    /** Ends the route without the service, when it could not be reached. */
    public static void stopDirectly(Context context) {
        finishRoute(context);
    }
}
