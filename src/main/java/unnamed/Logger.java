/*
 * Error reporting: the plain helpers log and return, throwIllegalArgument throws.
 */
package unnamed;

import android.util.Log;

public abstract class Logger {
    public static void logError(String message) {
        Log.e("ralvivex", message);
    }

    public static void illegalState(String message) {
        logError(message);
    }

    public static void illegalArgument(String message) {
        logError(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
