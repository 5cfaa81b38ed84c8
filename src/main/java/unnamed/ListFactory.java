/*
 * A list of one element.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class ListFactory {
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }
}
