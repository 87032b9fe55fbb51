// Stand-in: the support library's NotificationCompat under its obfuscated name (a.a.b.a.ca);
// its Builder d_2 is the real android.support.v4.app.NotificationCompat.Builder.
package a.a.b.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

public final class ca {
	private ca() {
	}

	public static class d_2 extends NotificationCompat.Builder {

		public d_2(Context context) {
			super(context);
		}

		/** setSmallIcon(int) */
		public d_2 a(int icon) {
			setSmallIcon(icon);
			return this;
		}

		/** setContentTitle(CharSequence) */
		public d_2 c(CharSequence title) {
			setContentTitle(title);
			return this;
		}

		/** setContentText(CharSequence) */
		public d_2 b(CharSequence text) {
			setContentText(text);
			return this;
		}

		/** setAutoCancel(boolean) */
		public d_2 a(boolean autoCancel) {
			setAutoCancel(autoCancel);
			return this;
		}

		/** setContentIntent(PendingIntent) */
		public d_2 a(PendingIntent intent) {
			setContentIntent(intent);
			return this;
		}

		/** build() */
		public Notification a() {
			return build();
		}
	}
}
