/*
 * Client side of the ICreator binder interface, which hands out map delegates. asInterface returns
 * a local MapCreator when the binder lives in this process and otherwise wraps it in Proxy. Each
 * Proxy method fills a pooled data parcel with the interface token and its arguments, then makes a
 * synchronous transact with a fixed code: initialize 6, getMapViewDelegate 2, getMapDelegate 4,
 * getBitmapDescriptorFactory 5. It rethrows any remote exception through readException, reads the
 * reply, and recycles both parcels in finally.
 */
package app.maps.fragment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * An interface for all implementations of ICreator.
 */
public interface MapCreator extends IInterface {
    public static abstract class Stub extends Binder implements MapCreator {
        /**
         * A null binder yields null, so callers must check the result.
         */
        public static MapCreator asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(
                    "com.google.android.gms.maps.internal.ICreator");
            // The instanceof check stops a local object that was attached under this descriptor
            // but has another type from being cast.
            if (iInterface != null && iInterface instanceof MapCreator) {
                return (MapCreator) iInterface;
            } else {
                return new MapCreator.Stub.Proxy(binder);
            }
        }

        static class Proxy implements MapCreator {

            private IBinder remote;

            Proxy(IBinder ibinder) {
                remote = ibinder;
            }

            public void initialize(ObjectWrapper iObjectWrapper, int i)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel result = Parcel.obtain();
                try {
                    // The token goes first, followed by the wrapper binder and then the int, in
                    // the order the receiving side must read them.
                    data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
                    // A null wrapper is sent as a null binder instead of failing on asBinder.
                    data.writeStrongBinder(iObjectWrapper != null ? iObjectWrapper.asBinder() : null);
                    data.writeInt(i);
                    // Flag 0 makes the call blocking, so result holds the reply once transact
                    // returns.
                    remote.transact(6, data, result, 0);
                    result.readException();
                } finally {
                    // Both parcels came from the pool via obtain, and they go back even when
                    // transact or readException throws.
                    result.recycle();
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return remote;
            }

            public com.google.android.gms.maps.internal.IMapViewDelegate getMapViewDelegate(ObjectWrapper iObjectWrapper)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel result = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
                    data.writeStrongBinder(iObjectWrapper != null ? iObjectWrapper.asBinder() : null);
                    remote.transact(2, data, result, 0);
                    result.readException();
                    // Only the wrapper binder is sent; the single binder in the reply becomes the
                    // map view delegate.
                    return com.google.android.gms.maps.internal.IMapViewDelegate.Stub.asInterface(result.readStrongBinder());
                } finally {
                    result.recycle();
                    data.recycle();
                }
            }

            public com.google.android.gms.maps.internal.IGoogleMapDelegate getMapDelegate()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel result = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
                    remote.transact(4, data, result, 0);
                    result.readException();
                    // No arguments follow the token; the reply binder becomes the map delegate.
                    return com.google.android.gms.maps.internal.IGoogleMapDelegate.Stub.asInterface(result.readStrongBinder());
                } finally {
                    result.recycle();
                    data.recycle();
                }
            }

            public BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory()
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel result = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
                    remote.transact(5, data, result, 0);
                    result.readException();
                    // A null reply binder gives null here, and a binder from another process
                    // becomes a Proxy.
                    return BitmapDescriptorFactoryDelegate.Stub
                            .asInterface(result.readStrongBinder());
                } finally {
                    result.recycle();
                    data.recycle();
                }
            }

        }

    }

    void initialize(ObjectWrapper iObjectWrapper, int i)
            throws RemoteException;

    com.google.android.gms.maps.internal.IMapViewDelegate getMapViewDelegate(ObjectWrapper iObjectWrapper)
            throws RemoteException;

    com.google.android.gms.maps.internal.IGoogleMapDelegate getMapDelegate()
            throws RemoteException;

    BitmapDescriptorFactoryDelegate getBitmapDescriptorFactory()
            throws RemoteException;

}
