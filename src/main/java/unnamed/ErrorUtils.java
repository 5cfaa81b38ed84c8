/*
 * Throws the errors the code reports through a helper.
 */
package unnamed;

public abstract class ErrorUtils {
    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
