/*
 * Represents an immutable set that holds exactly one string, the settings deep-link embed action.
 * Membership, size, copying and printing all come from that constant, and the set stores no state.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class SingletonSettingsSet extends ImmutableSetBase implements Set {
    @Override
    public final boolean contains(Object obj) {
        return "android.settings.SETTINGS_EMBED_DEEP_LINK_ACTIVITY".equals(obj);
    }

    @Override
    public final int copyInto(Object[] target) {
        // Writes the single element at index 0 and returns the number of elements copied, so
        // target needs at least one slot.
        target[0] = "android.settings.SETTINGS_EMBED_DEEP_LINK_ACTIVITY";
        return 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Sets are equal when their sizes match and this set contains all of the other's elements.
        // An exception from the other set while checking counts as unequal.
        if (obj instanceof Set) {
            try {
                Set other = (Set) obj;
                if (size() == other.size()) {
                    if (containsAll(other)) {
                        return true;
                    }
                    return false;
                }
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -110677673;
    }

    @Override
    public final Iterator iterator() {
        return new SingleItemIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[android.settings.SETTINGS_EMBED_DEEP_LINK_ACTIVITY]";
    }
}
