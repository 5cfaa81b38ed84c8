/*
 * Wraps two platform calls: one builds a recents task description from a label and a color, and
 * the other marks a keystore key spec as needing an unlocked device.
 */
package unnamed;

import android.app.ActivityManager;
import android.security.keystore.KeyGenParameterSpec;

public abstract class AndroidTaskFactory {
    public static ActivityManager.TaskDescription newTaskDescription(int color, String label) {
        return new ActivityManager.TaskDescription(label, 0, color);
    }

    public static KeyGenParameterSpec.Builder requireUnlockedDevice(KeyGenParameterSpec.Builder builder) {
        return builder.setUnlockedDeviceRequired(true);
    }
}
