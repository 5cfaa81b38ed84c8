/*
 * androidx.core's ContextCompat (checkSelfPermission) under the name the code uses.
 */
package unnamed;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
