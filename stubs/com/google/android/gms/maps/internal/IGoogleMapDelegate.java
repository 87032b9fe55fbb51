// Stand-in for Google Maps (Play services): the map delegate interface IGoogleMapDelegate. There
// is no remote map service, so Stub.asInterface only finds a local one.
package com.google.android.gms.maps.internal;

import android.os.IBinder;
import android.os.IInterface;

public interface IGoogleMapDelegate extends IInterface {

	final class Stub {
		private Stub() {
		}

		public static IGoogleMapDelegate asInterface(IBinder binder) {
			IInterface local = binder == null ? null
					: binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
			// A remote binder gives null here, while AIDL stubs return a proxy.
			return local instanceof IGoogleMapDelegate ? (IGoogleMapDelegate) local : null;
		}
	}
}
