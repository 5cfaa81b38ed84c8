/*
 * Stand-in for a Google Play Services class, which no served jar holds: parcel reading helpers.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtil {
    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        if (parcel.dataAvail() > 0) throw new BadParcelableException("Parcel data not fully consumed");
    }
}
