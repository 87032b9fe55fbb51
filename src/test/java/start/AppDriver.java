/*
 * Runs the app inside one Robolectric process as a device host would. It keeps its own stack of
 * launched activities, drains the intents the app starts after each time step, launches those that
 * name a component and records the rest, and hides every window but the top one. Time passes only
 * through step and runUntil, which sleep briefly so background threads move and then idle the main
 * looper. tap and doubleTap send real touch events to the view's window and fail when a user could
 * not reach the view, and screenshot draws a window to a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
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
	/**
	 * Every activity this driver launched, in launch order. Nothing is ever removed, so finishing
	 * screens stay in the list and current picks the top one from it.
	 */
	public final List<Activity> screens = new ArrayList<>();
	/** Intents for other apps (dialer, mail, viewer), which the host hands on and a run only records. */
	public final List<Intent> external = new ArrayList<>();
	/**
	 * Started as soon as the driver is built, before any activity, so the app's first requests
	 * find it running.
	 */
	public final DealerServer server = DealerServer.start();
	/**
	 * The application Robolectric created for the test; its package manager and shadow supply the
	 * launch intent, the permissions and the started intents.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	public AppDriver() throws Exception {
		// Reads every permission the manifest requests and grants them all, so no permission
		// prompt blocks the flows.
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
		// The first start may load master data, so it gets up to 180 s.
		return runUntil(untilScreen, 180_000);
	}

	/** The first start, then the home screen. */
	public Activity startseite() {
		return startseite(startApp("Loading"));
	}

	/** The start's questions (beacons, push e-mail) declined, then a double tap on the quick-start cursor opens the home screen. */
	public Activity startseite(Activity loading) {
		// Loops in 100 ms steps for up to 120 s and ends once no dialog shows and the quick-start
		// cursor is visible.
		for (long end = System.currentTimeMillis() + 120_000; ; step(100)) {
			// the question on top is answered first; one asked before it lies under it
			Dialog top = null;
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog.isShowing()) top = dialog;
			}
			if (top == null && loading.findViewById(R.id.myCursor_img).isShown()) break;
			if (System.currentTimeMillis() > end) throw new AssertionError("start not finished; reached " + names());
			// Each question is declined with its negative button. A dialog that is not an
			// AlertDialog is left alone, and the loop keeps stepping until it goes or time runs
			// out.
			if (top instanceof AlertDialog) tap(((AlertDialog) top).getButton(AlertDialog.BUTTON_NEGATIVE));
		}
		doubleTap(loading.findViewById(R.id.myCursor_img));
		return runUntil("Startseite", 60_000);
	}

	/**
	 * A finger's tap: touch down and up at the centre of the view's on-screen rectangle, dispatched to the
	 * window the view is in (its decor view), then what the tap posted runs on the main looper. Fails with
	 * the view's id when the view isn't shown, isn't enabled, lies under a dialog or doesn't get the touch.
	 */
	public static void tap(View view) {
		// Uses the current uptime as the event time, then drains the main looper so click handlers
		// posted by the up event run before the caller continues.
		tap(view, SystemClock.uptimeMillis());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Two taps 150 ms apart, as a finger's double tap. */
	public static void doubleTap(View view) {
		long t = SystemClock.uptimeMillis();
		// Both taps carry explicit times 150 ms apart, even though no looper time passes between
		// them; the looper runs only afterwards.
		tap(view, t);
		tap(view, t + 150);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(View view, long t) {
		String name;
		try {
			// The id's entry name makes failure messages readable; views without a resource id
			// fall back to their toString.
			name = view.getResources().getResourceEntryName(view.getId());
		} catch (Resources.NotFoundException e) {
			name = view.toString();
		}
		Rect rect = new Rect();
		// getGlobalVisibleRect both checks that part of the view is on screen and gives the
		// rectangle whose centre is touched.
		if (!view.isShown() || !view.getGlobalVisibleRect(rect)) throw new AssertionError(name + " is not shown");
		if (!view.isEnabled()) throw new AssertionError(name + " is not enabled");
		View window = view.getRootView();
		Dialog top = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) top = dialog;
		}
		// The last showing dialog counts as topmost, and a view in any other window counts as
		// covered by it.
		if (top != null && top.getWindow().getDecorView() != window) throw new AssertionError(name + " lies under a dialog");
		boolean[] reached = {false};
		// The view's own listener is wrapped to note whether the down event reaches the view at
		// all. It is restored in finally even if dispatch throws, so the view keeps its behaviour
		// after the tap.
		View.OnTouchListener own = shadowOf(view).getOnTouchListener();
		view.setOnTouchListener((v, event) -> {
			reached[0] = true;
			return own != null && own.onTouch(v, event);
		});
		try {
			touch(window, MotionEvent.ACTION_DOWN, t, rect);
		} finally {
			view.setOnTouchListener(own);
		}
		// When the down event never reaches the view, for example because another view over it
		// consumes it, a cancel ends the gesture before the failure.
		if (!reached[0]) {
			touch(window, MotionEvent.ACTION_CANCEL, t, rect);
			throw new AssertionError(name + " does not get the touch");
		}
		// The up event uses the same time as the down event, giving a tap of zero duration.
		touch(window, MotionEvent.ACTION_UP, t, rect);
	}

	private static void touch(View window, int action, long time, Rect rect) {
		// The coordinates come from the global visible rectangle and the event goes to the root
		// view, so the window's own touch dispatch finds the target.
		MotionEvent event = MotionEvent.obtain(time, time, action, rect.exactCenterX(), rect.exactCenterY(), 0);
		window.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Scrolls the view's scrolling parents until the view shows clear of the quick-start button (80 dp) at the
	 * bottom of every screen, as a user's swipe does, once the screen has settled (a field typed into brings its
	 * cursor into sight first).
	 */
	public static void scrollTo(View view) {
		shadowOf(Looper.getMainLooper()).idle();
		// The requested rectangle reaches 80 dp below the view, so after scrolling the view ends
		// above the quick-start button; at density 2 that adds 160 px. immediate is true, so the
		// scroll doesn't animate.
		view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight() + (int) (80 * view.getResources().getDisplayMetrics().density)), true);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The view scrolled into sight, then tapped. */
	public static void tapInSight(View view) {
		scrollTo(view);
		tap(view);
	}

	/** Lets the app run (main looper and background tasks), launching what it starts, until that screen shows. */
	public Activity runUntil(String screen, long maxMillis) {
		// The deadline is wall-clock time. Each round checks the top screen before stepping, so a
		// screen already on top returns at once.
		for (long end = System.currentTimeMillis() + maxMillis; System.currentTimeMillis() < end; ) {
			Activity current = current();
			// A finishing screen of that name doesn't count.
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
			// The short real sleep gives background threads a chance to run; the looper then
			// advances by the full millis whatever the sleep achieved.
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		Intent next;
		// Drains every intent started during the step. One without a component, meant for another
		// app, is only recorded in external; the others are launched here, which may queue more
		// intents that the same loop then picks up.
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) {
				external.add(next);
			} else {
				launch(next);
			}
		}
		// cover runs after the launches, so the newest screen is the only visible window before
		// the next tap.
		cover();
	}

	/** As on a device, only the top screen that isn't finishing shows its window; the screens under it are covered. */
	private void cover() {
		Activity top = current();
		for (Activity a : screens) {
			// An invisible decor view makes isShown false for every view beneath it, so tap
			// refuses to touch views on covered screens.
			a.getWindow().getDecorView().setVisibility(a == top ? View.VISIBLE : View.INVISIBLE);
		}
	}

	/** Launches an activity as the system would for this intent. */
	@SuppressWarnings("unchecked")
	public Activity launch(Intent intent) {
		try {
			// Requires an explicit component. setup runs create, start and resume before the
			// screen joins the stack.
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
			screens.add(controller.get());
			cover();
			return controller.get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The screen on top: the last one started that isn't finishing (the last one started while all are). */
	public Activity current() {
		for (int i = screens.size() - 1; i >= 0; i--) {
			if (!screens.get(i).isFinishing()) return screens.get(i);
		}
		// When every screen is finishing, the last launched one is still returned; the result is
		// null only before any launch.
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
		// The decor view is measured and laid out to exactly the display size, so the bitmap
		// covers the full screen even for a covered window.
		view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The path is relative to the working directory of the test run.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
