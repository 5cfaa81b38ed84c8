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
     * i=2, i2=1, i3=4 copies source[1..3] into destination[2..4].
     */
    public static final void copyBytes(byte[] bArr, byte[] bArr2, int i, int i2, int i3) {
        bArr.getClass();
        bArr2.getClass();
        System.arraycopy(bArr, i2, bArr2, i, i3 - i2);
    }

    public static final void copyInts(int[] iArr, int[] iArr2, int i, int i2, int i3) {
        iArr.getClass();
        iArr2.getClass();
        System.arraycopy(iArr, i2, iArr2, i, i3 - i2);
    }

    public static final void copyObjects(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        objArr.getClass();
        objArr2.getClass();
        System.arraycopy(objArr, i2, objArr2, i, i3 - i2);
    }

    /**
     * i3 is a mask of defaults: bit 4 resets the start to 0 and bit 8 sets the end to
     * objArr.length. The copy always lands at destination offset 0, so mask 12 copies the whole
     * array to the front of objArr2.
     */
    public static void copyObjectsWithDefaults(Object[] objArr, Object[] objArr2, int i, int i2, int i3) {
        if ((i3 & 4) != 0) {
            i = 0;
        }
        if ((i3 & 8) != 0) {
            i2 = objArr.length;
        }
        copyObjects(objArr, objArr2, 0, i, i2);
    }

    public static byte[] copyOfRangeBytes(byte[] bArr, int i, int i2) {
        bArr.getClass();
        // The end index is checked against the length by ArrayBase.checkToIndex before
        // Arrays.copyOfRange handles the start.
        ArrayBase.checkToIndex(i2, bArr.length);
        return Arrays.copyOfRange(bArr, i, i2);
    }

    public static Object[] copyOfRangeObjects(Object[] objArr, int i, int i2) {
        objArr.getClass();
        ArrayBase.checkToIndex(i2, objArr.length);
        return Arrays.copyOfRange(objArr, i, i2);
    }

    public static Object firstObject(Object[] objArr) {
        objArr.getClass();
        if (objArr.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return objArr[0];
    }

    public static Object getOrNullObject(Object[] objArr, int i) {
        objArr.getClass();
        // Negative or too-large indexes give null instead of an exception, which looks the same as
        // a stored null.
        if (i >= 0 && i < objArr.length) {
            return objArr[i];
        }
        return null;
    }

    public static char singleChar(char[] cArr) {
        int length = cArr.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // More than one element is reported through Logger.illegalArgument, and if that call
        // returns, char 0 is the result.
        if (length != 1) {
            Logger.illegalArgument("Array has more than one element.");
            return (char) 0;
        }
        return cArr[0];
    }

    public static List asListObjects(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return EmptyLists.INSTANCE;
        }
        // Larger arrays are copied first, so later writes to objArr do not show in the fixed-size
        // list returned.
        if (length != 1) {
            return Arrays.asList(Arrays.copyOf(objArr, objArr.length));
        }
        return ListFactory.singletonList(objArr[0]);
    }
}
