/*
 * Stand-in for a Google Play Services class, which no served jar holds: the base of a binder interface stub, dispatching each checked transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

public abstract class BinderStub extends Binder {
    public final String descriptor;

    public BinderStub(String descriptor, int version) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code > LAST_CALL_TRANSACTION) return false;
        data.enforceInterface(descriptor);
        return dispatchTransaction(data, code);
    }

    public abstract boolean dispatchTransaction(Parcel parcel, int code);
}
