/*
 * Binder interface for comparing and hashing markers that may live in another process. asInterface
 * returns a local implementation when the binder belongs to this process, and otherwise a Proxy
 * that forwards equalsMarker as transaction 16 and getHashCode as transaction 17. Both calls are
 * synchronous. Each writes the interface token, checks the remote status with readException, then
 * reads one int from the reply.
 */
package app.maps.fragment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface for a marker delegate.
 */
public interface MarkerDelegate extends IInterface {

    public boolean equalsMarker(MarkerDelegate marker) throws RemoteException;

    public int getHashCode() throws RemoteException;

    public static abstract class Stub extends Binder implements MarkerDelegate {
        public static MarkerDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(
                    "com.google.android.gms.maps.model.internal.IMarkerDelegate");
            if (iInterface != null && iInterface instanceof MarkerDelegate) {
                return (MarkerDelegate) iInterface;
            } else {
                return new MarkerDelegate.Stub.Proxy(binder);
            }
        }

        static class Proxy implements MarkerDelegate {

            private IBinder remote;

            Proxy(IBinder ibinder) {
                remote = ibinder;
            }

            public boolean equalsMarker(MarkerDelegate marker)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel result = Parcel.obtain();
                boolean equivalent;
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                    // The other marker travels as its binder, and null is sent as a null binder,
                    // so the remote side decides how a missing marker compares.
                    data.writeStrongBinder(marker != null ? marker.asBinder() : null);
                    remote.transact(16, data, result, 0);
                    result.readException();
                    // The reply int is read as a flag: any nonzero value means equal, so 2 or -1
                    // also count as true.
                    equivalent = result.readInt() != 0;
                } finally {
                    result.recycle();
                    data.recycle();
                }
                // Returned after finally, so both parcels are already recycled when the caller
                // gets the answer.
                return equivalent;
            }

            public IBinder asBinder() {
                return remote;
            }

            public int getHashCode()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel result = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                    remote.transact(17, data, result, 0);
                    result.readException();
                    return result.readInt();
                } finally {
                    result.recycle();
                    data.recycle();
                }
            }

        }

    }

}
