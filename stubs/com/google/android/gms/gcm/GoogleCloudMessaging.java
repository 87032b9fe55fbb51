// Stand-in for Google Cloud Messaging (push): there is no push service here. register()
// answers a registration token made on this device, kept per sender id in the app's
// preferences, so the same device keeps its token.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public class GoogleCloudMessaging {
	private final Context context;

	protected GoogleCloudMessaging(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * This gives a new object on each call, unlike Play services, which keeps one shared instance.
	 */
	public static GoogleCloudMessaging getInstance(Context context) {
		return new GoogleCloudMessaging(context);
	}

	public synchronized String register(String... senderIds) throws IOException {
		if (senderIds == null || senderIds.length == 0) {
			throw new IOException("INVALID_SENDER");
		}
		SharedPreferences prefs = context.getSharedPreferences("gcm_registrierung", Context.MODE_PRIVATE);
		String key = Arrays.toString(senderIds);
		String token = prefs.getString(key, null);
		if (token == null) {
			token = "lokal-" + UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(key, token).commit();
		}
		return token;
	}
}
