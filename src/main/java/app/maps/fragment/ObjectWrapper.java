/*
 * Binder interface used to pass an object wrapper between processes; it declares no methods of its
 * own. Stub attaches itself under the IObjectWrapper descriptor when constructed, so asInterface
 * on its binder in the same process returns the Stub itself rather than a Proxy. Its onTransact
 * answers only the descriptor query and hands every other code to Binder.
 */
package app.maps.fragment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ObjectWrapper extends IInterface
{
    public static abstract class Stub extends Binder implements ObjectWrapper
    {

        public static ObjectWrapper asInterface(IBinder ibinder)
        {
            if(ibinder == null)
            {
                return null;
            }
            IInterface iinterface = ibinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if(iinterface != null && (iinterface instanceof ObjectWrapper))
            {
                return (ObjectWrapper)iinterface;
            } else
            {
                // The Proxy only keeps the binder, and its asBinder returns it unchanged.
                return new Proxy(ibinder);
            }
        }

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

            // For this code the reply holds just the descriptor string, and returning true reports
            // the transaction as handled.
            case 1598968902: 
                parcel1.writeString("com.google.android.gms.dynamic.IObjectWrapper");
                break;
            }
            return true;
        }

        public Stub()
        {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        static class Proxy implements ObjectWrapper
        {
            private IBinder remote;

            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }

            public IBinder asBinder()
            {
                return remote;
            }
        }
    }

}
