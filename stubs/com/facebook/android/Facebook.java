// Stand-in for the Facebook SDK: there is no Facebook here. authorize() signs in on this device
// (a token made here, valid 60 days), dialog() keeps each post in posts for a run to read and
// answers with a post id, logout() ends the session.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Facebook {

	public interface DialogListener {
		void onComplete(Bundle values);

		void onError(DialogError error);

		void onFacebookError(FacebookError error);

		void onCancel();
	}

	private static final long VALID_FOR = 60L * 24 * 60 * 60 * 1000;

	/** Every dialog sent: the action ("feed") and its parameters. */
	public static final List<Bundle> posts = new ArrayList<Bundle>();

	private final String appId;
	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
		this.appId = appId;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public boolean isLoggedIn() {
		return isSessionValid();
	}

	/**
	 * This only pushes the expiry here and ignores context and listener, while the SDK asks the
	 * Facebook app to refresh the token.
	 */
	public boolean extendAccessTokenIfNeeded(Context context, DialogListener listener) {
		if (isSessionValid()) {
			accessExpires = System.currentTimeMillis() + VALID_FOR;
			return true;
		}
		return false;
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = appId + "-" + UUID.randomUUID().toString().replace("-", "");
		accessExpires = System.currentTimeMillis() + VALID_FOR;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		values.putString("expires_in", String.valueOf(VALID_FOR / 1000));
		listener.onComplete(values);
	}

	/**
	 * The body is empty here, while in the SDK this finishes a login started by authorize.
	 */
	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	public void logout(Context context) {
		accessToken = null;
		accessExpires = 0;
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		if (!isSessionValid()) {
			listener.onFacebookError(new FacebookError("Nicht angemeldet"));
			return;
		}
		Bundle post = new Bundle(parameters);
		post.putString("action", action);
		synchronized (posts) {
			posts.add(post);
		}
		Bundle values = new Bundle();
		values.putString("post_id", appId + "_" + posts.size());
		listener.onComplete(values);
	}
}
