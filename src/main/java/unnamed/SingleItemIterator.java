/*
 * Iterator over SingletonSettingsSet's one element.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingleItemIterator implements Iterator {
    public int index;

    public SingleItemIterator(int index) {
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return index == 0;
    }

    @Override
    public final Object next() {
        if (index != 0) throw new NoSuchElementException();
        index = 1;
        return "android.settings.SETTINGS_EMBED_DEEP_LINK_ACTIVITY";
    }
}
