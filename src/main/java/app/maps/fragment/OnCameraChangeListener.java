/*
 * Receiving side of a camera-change callback: a subclass of Stub implements onCameraChange, and
 * onTransact unpacks incoming transaction code 1 into that call. The sender marks a missing
 * position with a leading int 0, which arrives as a null CameraPosition.
 */
package app.maps.fragment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OnCameraChangeListener extends IInterface
{
    public static abstract class Stub extends Binder implements OnCameraChangeListener
    {

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            switch(i)
            {
            default:
                return super.onTransact(i, parcel, parcel1, j);

            case 1598968902: 
                parcel1.writeString("com.google.android.gms.maps.internal.IOnCameraChangeListener");
                return true;

            case 1:
                // Throws SecurityException if the data does not start with this descriptor's
                // token.
                parcel.enforceInterface("com.google.android.gms.maps.internal.IOnCameraChangeListener");
                onCameraChange(parcel.readInt() != 0
                        ? com.google.android.gms.maps.model.CameraPosition.CREATOR.createFromParcel(parcel)
                        : null);
                // Writes a success status so the caller's readException returns normally.
                parcel1.writeNoException();
                return true;
            }
        }

        public Stub()
        {
            attachInterface(this, "com.google.android.gms.maps.internal.IOnCameraChangeListener");
        }
    }

    public abstract void onCameraChange(com.google.android.gms.maps.model.CameraPosition position);
}
