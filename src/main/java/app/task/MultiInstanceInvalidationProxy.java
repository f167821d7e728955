/*
 * Client-side Binder proxy that sends a list of changed table names to another process through the
 * wrapped IBinder.
 */
package app.task;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MultiInstanceInvalidationProxy implements MultiInstanceInvalidationService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void broadcastInvalidation(String[] tables) throws RemoteException {
        // The interface token goes before the array so the receiver can check the descriptor. Code
        // 1 is sent one-way with no reply parcel, and the parcel is recycled even if transact
        // throws.
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(MultiInstanceInvalidationService.DESCRIPTOR);
            data.writeStringArray(tables);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
