/*
 * Acts as a map entry node that sits in two structures at once: a binary tree through parent,
 * left, right and height, and a circular doubly linked list through prev and next. A header entry
 * with no key starts out as a list linked only to itself. The five-argument constructor splices a
 * new entry between a given prev and next. Equality and hashing follow the Map.Entry rule of
 * comparing both key and value.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public final Object key;
    /**
     * Marks the sentinel entry, which is the only kind that setValue lets hold a null value.
     */
    public final boolean isHeader;
    public LinkedEntry left;
    public LinkedEntry next;
    public LinkedEntry parent;
    public LinkedEntry prev;
    public LinkedEntry right;
    public Object value;
    /**
     * A newly linked entry starts with height 1.
     */
    public int height;

    public LinkedEntry(boolean isHeader, LinkedEntry parent, Object key, LinkedEntry prev, LinkedEntry next) {
        this.parent = parent;
        this.key = key;
        this.isHeader = isHeader;
        this.height = 1;
        this.prev = prev;
        this.next = next;
        // Both neighbours are updated so the circular list stays closed, which means prev and next
        // must be non-null.
        next.prev = this;
        prev.next = this;
    }

    public LinkedEntry(boolean header) {
        this.key = null;
        this.isHeader = header;
        this.next = this;
        this.prev = this;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        Object entryKey = this.key;
        if (entryKey == null ? entry.getKey() == null : entryKey.equals(entry.getKey())) {
            Object entryValue = this.value;
            if (entryValue != null) {
                if (entryValue.equals(entry.getValue())) {
                    return true;
                }
                return false;
            } else if (entry.getValue() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object entryKey = this.key;
        int valueHash = 0;
        int keyHash = entryKey == null ? 0 : entryKey.hashCode();
        Object entryValue = this.value;
        if (entryValue != null) {
            valueHash = entryValue.hashCode();
        }
        // XORing the key hash and the value hash, with 0 for null, means an entry hashes the same
        // as any other Map.Entry with an equal key and value.
        return keyHash ^ valueHash;
    }

    @Override
    public final Object setValue(Object value) {
        if (value == null && !this.isHeader) {
            // Entries that are not the header reject null values through the error helper.
            ErrorUtils.throwNullPointer("value == null");
            return null;
        }
        Object oldValue = this.value;
        this.value = value;
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
