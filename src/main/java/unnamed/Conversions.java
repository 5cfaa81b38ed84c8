/*
 * Conversions of engine values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Conversions {
    /** The elements of a list as strings. */
    public static List strings(Object value) {
        List<String> strings = new ArrayList<>();
        for (Object element : (Iterable) value) strings.add(String.valueOf(element));
        return strings;
    }
}
