// Stand-in for the Twitter sign-in (OAuth request and access token): there is no Twitter here.
// The screen signs in on this device: it stores a token made here as oauth_token and
// oauth_token_secret in the default preferences, where OAuthHelper reads them, and finishes.
package com.obrenix;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.UUID;

public class PrepareRequestTokenActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("oauth_token", UUID.randomUUID().toString())
				.putString("oauth_token_secret", UUID.randomUUID().toString())
				.commit();
		finish();
	}
}
