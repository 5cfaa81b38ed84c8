/*
 * Stand-in for a Google Play Services class, which no served jar holds: a parcelled value of the fused provider's callback.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CallbackInfo {
    public static final Parcelable.Creator<CallbackInfo> CREATOR = new Parcelable.Creator<CallbackInfo>() {
        @Override
        public CallbackInfo createFromParcel(Parcel parcel) {
            return new CallbackInfo();
        }

        @Override
        public CallbackInfo[] newArray(int size) {
            return new CallbackInfo[size];
        }
    };
}
