/*
 * Resolves a binder into a BitmapDescriptorFactoryDelegate. An in-process object attached under
 * the interface descriptor is returned directly, and any other binder is wrapped in a Proxy that
 * so far only hands back the binder it holds.
 */
package app.maps.fragment;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface for the bitmap descriptor factory delegate.
 */
public interface BitmapDescriptorFactoryDelegate extends IInterface {
    public static abstract class Stub extends Binder implements BitmapDescriptorFactoryDelegate {
        /**
         * A null binder yields null, so callers must check the result before use.
         */
        public static BitmapDescriptorFactoryDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(
                    "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            if (iInterface != null && iInterface instanceof BitmapDescriptorFactoryDelegate) {
                return (BitmapDescriptorFactoryDelegate) iInterface;
            } else {
                // No matching local object was found, so the Proxy keeps the binder for asBinder.
                return new BitmapDescriptorFactoryDelegate.Stub.Proxy(binder);
            }
        }

        static class Proxy implements BitmapDescriptorFactoryDelegate {

            private IBinder remote;

            Proxy(IBinder ibinder) {
                remote = ibinder;
            }

            public IBinder asBinder() {
                return remote;
            }

        }

    }
}
