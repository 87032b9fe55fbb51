// Stand-in for Google Maps (Play services): the map delegate interface (IGoogleMapDelegate)
// under its obfuscated name. There is no remote map service, so a_3.a only finds a local one.
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

	final class a_3 {
		private a_3() {
		}

		/** asInterface(IBinder) */
		public static a_2 a(IBinder binder) {
			IInterface local = binder == null ? null
					: binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
			return local instanceof a_2 ? (a_2) local : null;
		}
	}
}
