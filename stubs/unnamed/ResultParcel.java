/*
 * Stand-in for a Google Play Services class, which no served jar holds: a parcelled value of the fused provider's callback.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new Parcelable.Creator<ResultParcel>() {
        @Override
        public ResultParcel createFromParcel(Parcel parcel) {
            return new ResultParcel();
        }

        @Override
        public ResultParcel[] newArray(int size) {
            return new ResultParcel[size];
        }
    };
}
