/*
 * Kotlin's empty list.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class EmptyLists {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
