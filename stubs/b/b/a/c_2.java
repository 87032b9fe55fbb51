// Stand-in for the Facebook SDK (b.b.a): the Facebook class under its obfuscated name; only its
// DialogListener (a_2) is used, the class itself is com.facebook.android.Facebook.
package b.b.a;

import android.os.Bundle;

public final class c_2 {
	private c_2() {
	}

	/** DialogListener */
	public interface a_2 {
		/** onComplete(Bundle) */
		void a(Bundle values);

		/** onError(DialogError) */
		void a(b.b.a.a_2 error);

		/** onFacebookError(FacebookError) */
		void a(e_2 error);

		void onCancel();
	}
}
