/*
 * The base of a read-only set.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class ImmutableSetBase extends AbstractSet {
    public abstract int copyInto(Object[] target);
}
