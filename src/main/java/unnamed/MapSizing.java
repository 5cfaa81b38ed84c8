/*
 * Initial capacity of a hash map that holds the given number of entries without a resize.
 */
package unnamed;

public abstract class MapSizing {
    public static int capacityFor(int size) {
        return size < 3 ? size + 1 : (int) (size / 0.75f + 1.0f);
    }
}
