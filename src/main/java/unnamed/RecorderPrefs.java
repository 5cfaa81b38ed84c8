/*
 * The recorder's texts and its event log. Events (S start, U pause, R resume, F fix, P photo,
 * X cancelled, E end) are appended to the file recorder_events.txt, one "seq|event" line each;
 * read hands the pending ones to the UI and acknowledge drops those up to a sequence number.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class RecorderPrefs {

    public static boolean isRecording(Context context) {
        return RouteUtils.prefs(context).getBoolean("recording", false);
    }

    /** A text stored as text_key wins, otherwise the device language picks the built-in one. */
    public static String text(Context context, String key, String russian, String english) {
        String stored = RouteUtils.prefs(context).getString("text_" + key, null);
        if (stored != null) return stored;
        return RouteUtils.equal(Locale.getDefault().getLanguage(), "ru") ? russian : english;
    }

    public static String localizedText(Context context, String key, String russian, String english) {
        return text(context, key, russian, english);
    }

    public static File log(Context context) {
        return new File(context.getFilesDir(), "recorder_events.txt");
    }

    public static synchronized void appendEvent(Context context, String event) {
        SharedPreferences sp = RouteUtils.prefs(context);
        long seq = sp.getLong("seq", 0) + 1;
        try (FileOutputStream out = new FileOutputStream(log(context), true)) {
            out.write((seq + "|" + event + "\n").getBytes(StandardCharsets.UTF_8));
            sp.edit().putLong("seq", seq).apply();
        } catch (IOException ignored) {
        }
    }

    public static void appendEntry(Context context, String entry) {
        appendEvent(context, entry);
    }

    /** {"seq": last sequence number, "events": pending events in order}. */
    public static synchronized Map<String, Object> read(Context context) throws IOException {
        List<String> events = new ArrayList<>();
        long last = 0;
        for (String line : lines(context)) {
            int bar = line.indexOf('|');
            last = Long.parseLong(line.substring(0, bar));
            events.add(line.substring(bar + 1));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("seq", last);
        result.put("events", events);
        return result;
    }

    public static synchronized void acknowledge(Context context, long seq) throws IOException {
        StringBuilder kept = new StringBuilder();
        for (String line : lines(context)) {
            if (Long.parseLong(line.substring(0, line.indexOf('|'))) > seq) kept.append(line).append('\n');
        }
        Files.write(log(context).toPath(), kept.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static List<String> lines(Context context) throws IOException {
        File file = log(context);
        return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
    }
}
