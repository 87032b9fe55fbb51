// Stand-in for Google Maps (Play services): the map view delegate interface (IMapViewDelegate)
// under its obfuscated name. There is no remote map service, so a_2.a only finds a local one.
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;

public interface c_2 extends IInterface {

	final class a_2 {
		private a_2() {
		}

		/** asInterface(IBinder) */
		public static c_2 a(IBinder binder) {
			IInterface local = binder == null ? null
					: binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapViewDelegate");
			return local instanceof c_2 ? (c_2) local : null;
		}
	}
}
