/*
 * String helpers.
 */
package unnamed;

public abstract class Texts {
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
