/*
 * Kotlin's startsWith.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class StringExtensions {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
