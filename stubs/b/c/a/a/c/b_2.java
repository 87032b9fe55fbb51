// Stand-in for Google Cloud Messaging (push) under its obfuscated name (b.c.a.a.c.b_2); it is
// com.google.android.gms.gcm.GoogleCloudMessaging.
package b.c.a.a.c;

import android.content.Context;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

public class b_2 extends GoogleCloudMessaging {

	private b_2(Context context) {
		super(context);
	}

	/** getInstance(Context) */
	public static b_2 a(Context context) {
		return new b_2(context);
	}

	/** register(String...) */
	public String b(String... senderIds) throws IOException {
		return register(senderIds);
	}
}
