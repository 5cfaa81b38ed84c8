/*
 * Decodes incoming binder transactions for the IFusedLocationProviderCallback interface and turns
 * them into onResult or onCancel calls on the subclass.
 */
package unnamed;

import android.os.Parcel;

public abstract class FusedLocationProviderCallbackStub extends BinderStub implements FusedCallback {

    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }

    @Override
    public final boolean dispatchTransaction(Parcel parcel, int code) {
        // Code 1 reads a ResultParcel and then a CallbackInfo, and code 2 reads only a
        // CallbackInfo; enforceNoDataAvail checks for leftover data before the callback runs, and
        // any other code returns false as unhandled.
        if (code == 1) {
            ResultParcel resultParcel = (ResultParcel) ParcelUtil.readTyped(parcel, ResultParcel.CREATOR);
            ParcelUtil.readTyped(parcel, CallbackInfo.CREATOR);
            ParcelUtil.enforceNoDataAvail(parcel);
            onResult(resultParcel);
        } else {
            if (code != 2) {
                return false;
            }
            ParcelUtil.readTyped(parcel, CallbackInfo.CREATOR);
            ParcelUtil.enforceNoDataAvail(parcel);
            onCancel();
        }
        return true;
    }
}
