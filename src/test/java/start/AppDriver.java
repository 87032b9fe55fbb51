package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import com.kbm.R;

import server.DealerServer;

/**
 * The host's part of a run under Robolectric: starts the dealer server stand-in, grants the
 * permissions the user would grant, launches the activities the app starts and lets time pass.
 */
public class AppDriver {
	public final List<Activity> screens = new ArrayList<>();
	/** Intents for other apps (dialer, mail, viewer), which the host hands on and a run only records. */
	public final List<Intent> external = new ArrayList<>();
	public final DealerServer server = DealerServer.start();
	final Application app = RuntimeEnvironment.getApplication();

	public AppDriver() throws Exception {
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		shadowOf(app).grantPermissions(info.requestedPermissions);
		// Windows are drawn and view animations run frame by frame, as on a device's display.
		ShadowView.setUseRealViewAnimations(true);
		ShadowView.setUseRealDrawTraversals(true);
	}

	/** Starts the manifest's launcher activity and follows the app until a screen of the given class shows. */
	public Activity startApp(String untilScreen) {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		launch(launch);
		return runUntil(untilScreen, 180_000);
	}

	/** The first start with its questions (beacons, push e-mail) declined, then a double tap on the quick-start cursor opens the home screen. */
	public Activity startseite() {
		Activity loading = startApp("Loading");
		for (long end = System.currentTimeMillis() + 120_000; !loading.findViewById(R.id.myCursor_img).isShown(); step(100)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("start not finished; reached " + names());
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof AlertDialog && dialog.isShowing()) ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			}
		}
		View cursor = loading.findViewById(R.id.myCursor_img);
		long t = SystemClock.uptimeMillis();
		tippe(cursor, MotionEvent.ACTION_DOWN, t);
		tippe(cursor, MotionEvent.ACTION_UP, t + 50);
		tippe(cursor, MotionEvent.ACTION_DOWN, t + 150);
		tippe(cursor, MotionEvent.ACTION_UP, t + 200);
		return runUntil("Startseite", 60_000);
	}

	/** A touch event of that action in the middle of the view. */
	public static void tippe(View view, int aktion, long zeit) {
		MotionEvent event = MotionEvent.obtain(zeit, zeit, aktion, view.getWidth() / 2f, view.getHeight() / 2f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Lets the app run (main looper and background tasks), launching what it starts, until that screen shows. */
	public Activity runUntil(String screen, long maxMillis) {
		for (long end = System.currentTimeMillis() + maxMillis; System.currentTimeMillis() < end; ) {
			Activity current = current();
			if (current != null && current.getClass().getSimpleName().equals(screen) && !current.isFinishing()) {
				return current;
			}
			step(100);
		}
		throw new AssertionError("screen " + screen + " not reached; reached " + names());
	}

	/** One step of time: background threads run for real, the main looper for the same span. */
	public void step(long millis) {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) {
				external.add(next);
			} else {
				launch(next);
			}
		}
	}

	/** Launches an activity as the system would for this intent. */
	@SuppressWarnings("unchecked")
	public Activity launch(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			screens.add(controller.get());
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public Activity current() {
		return screens.isEmpty() ? null : screens.get(screens.size() - 1);
	}

	public List<String> names() {
		List<String> names = new ArrayList<>();
		for (Activity a : screens) {
			names.add(a.getClass().getSimpleName());
		}
		return names;
	}

	/** Draws the activity's window into target/screens/<name>.png. */
	public static File screenshot(Activity activity, String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		int w = activity.getResources().getDisplayMetrics().widthPixels;
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
