/*
 * Binder interface, named by DESCRIPTOR, through which another process is told which tables were
 * invalidated.
 */
package app.task;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {

    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void broadcastInvalidation(String[] tables) throws RemoteException;
}
