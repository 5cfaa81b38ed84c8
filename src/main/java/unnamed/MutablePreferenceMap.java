/*
 * A map of preference values that can be changed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MutablePreferenceMap {
    public final Map<PreferenceKey, Object> values = new HashMap<>();

    public final void set(PreferenceKey key, Object value) {
        values.put(key, value);
    }
}
