/*
 * Array helpers for range copies into another array, range extraction, first, indexed and single
 * element access, and conversion to a List. Each begins with getClass() on its array arguments,
 * which throws NullPointerException for null before any work.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class ArrayOpsKt extends ArrayBase {
    /**
     * Arguments are source, destination, destination offset, start and exclusive end. Example:
     * destinationOffset=2, startIndex=1, endIndex=4 copies source[1..3] into destination[2..4].
     */
    public static final void copyBytes(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static final void copyInts(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static final void copyObjects(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    /**
     * defaultsMask is a mask of defaults: bit 4 resets the start to 0 and bit 8 sets the end to
     * source.length. The copy always lands at destination offset 0, so mask 12 copies the whole
     * array to the front of destination.
     */
    public static void copyObjectsWithDefaults(Object[] source, Object[] destination, int startIndex, int endIndex, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        if ((defaultsMask & 8) != 0) {
            endIndex = source.length;
        }
        copyObjects(source, destination, 0, startIndex, endIndex);
    }

    public static byte[] copyOfRangeBytes(byte[] array, int fromIndex, int toIndex) {
        array.getClass();
        // The end index is checked against the length by ArrayBase.checkToIndex before
        // Arrays.copyOfRange handles the start.
        ArrayBase.checkToIndex(toIndex, array.length);
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static Object[] copyOfRangeObjects(Object[] array, int fromIndex, int toIndex) {
        array.getClass();
        ArrayBase.checkToIndex(toIndex, array.length);
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    public static Object firstObject(Object[] array) {
        array.getClass();
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }

    public static Object getOrNullObject(Object[] array, int index) {
        array.getClass();
        // Negative or too-large indexes give null instead of an exception, which looks the same as
        // a stored null.
        if (index >= 0 && index < array.length) {
            return array[index];
        }
        return null;
    }

    public static char singleChar(char[] array) {
        int length = array.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // More than one element is reported through Logger.illegalArgument, and if that call
        // returns, char 0 is the result.
        if (length != 1) {
            Logger.illegalArgument("Array has more than one element.");
            return (char) 0;
        }
        return array[0];
    }

    public static List asListObjects(Object[] array) {
        int length = array.length;
        if (length == 0) {
            return EmptyLists.INSTANCE;
        }
        // Larger arrays are copied first, so later writes to array do not show in the fixed-size
        // list returned.
        if (length != 1) {
            return Arrays.asList(Arrays.copyOf(array, array.length));
        }
        return ListFactory.singletonList(array[0]);
    }
}
