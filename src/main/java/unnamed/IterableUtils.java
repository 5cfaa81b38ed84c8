/*
 * Kotlin's collectionSizeOrDefault: the size of a collection, else 10.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public abstract class IterableUtils {
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
