// Stand-in for Google+ sharing (Play services): the builder makes a plain share intent
// (ACTION_SEND) with the text, the content link and the deep link id, for any app that shares.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {

	public static class Builder {
		private final Intent intent = new Intent(Intent.ACTION_SEND);
		private String text = "";
		private Uri contentUrl;

		public Builder(Activity activity, PlusClient client) {
		}

		public Builder setType(String type) {
			intent.setType(type);
			return this;
		}

		public Builder setText(CharSequence text) {
			this.text = String.valueOf(text);
			return this;
		}

		public Builder setContentUrl(Uri uri) {
			contentUrl = uri;
			return this;
		}

		/**
		 * Only the deep link id goes into the intent; title, description and thumbnailUri are
		 * ignored, unlike in the library.
		 */
		public Builder setContentDeepLinkId(String deepLinkId, String title, String description, Uri thumbnailUri) {
			intent.putExtra("com.google.android.apps.plus.CONTENT_DEEP_LINK_ID", deepLinkId);
			return this;
		}

		public Builder addCallToAction(String label, Uri uri, String deepLinkId) {
			intent.putExtra("com.google.android.apps.plus.CALL_TO_ACTION", label + " " + uri);
			return this;
		}

		public Intent getIntent() {
			intent.putExtra(Intent.EXTRA_TEXT, contentUrl == null ? text : text + "\n" + contentUrl);
			return intent;
		}
	}
}
