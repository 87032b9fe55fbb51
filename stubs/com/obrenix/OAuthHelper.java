// Stand-in for the Twitter sign-in and post service: there is no Twitter here. A user counts as
// signed in while the default preferences hold the token PrepareRequestTokenActivity made on this
// device; uploadFile() keeps each tweet (text and image) in posts for a run to read.
package com.obrenix;

import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OAuthHelper {

	/** A tweet as posted: its text and the image sent with it. */
	public static class Post {
		public final String text;
		public final File image;

		Post(String text, File image) {
			this.text = text;
			this.image = image;
		}
	}

	/** Every tweet posted. */
	public static final List<Post> posts = new ArrayList<Post>();

	public boolean isAuthorized(SharedPreferences prefs) {
		return !prefs.getString("oauth_token", "").equals("") && !prefs.getString("oauth_token_secret", "").equals("");
	}

	/** Posts a tweet with an image; fails when nobody is signed in or the image is missing. */
	public static void uploadFile(SharedPreferences prefs, String text, File image) throws Exception {
		if (!new OAuthHelper().isAuthorized(prefs)) throw new IllegalStateException("Twitter: nicht angemeldet");
		if (image == null || !image.exists()) throw new java.io.FileNotFoundException(String.valueOf(image));
		synchronized (posts) {
			posts.add(new Post(text, image));
		}
	}
}
