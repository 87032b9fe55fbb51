package com.obrenix;

import static start.AppDriver.tap;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.kbm.R;
import com.obrenix.service.Ablauf;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.AppDriver;

/** Walks every side-menu entry of every section from the home screen, as the user taps it, and finds its screen open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SeitenmenueTest {

	@Test
	public void jederMenuepunktOeffnetSeinenBildschirm() throws Exception {
		Ablauf a = new Ablauf();
		// as on a device, starting an activity the manifest doesn't declare fails
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		AppDriver d = a.driver;
		for (String bereich : new String[] { "Verkauf", "Service", "Kontakt", "Aktuelles", "Tools" }) {
			for (int n = 0; ; n++) {
				// the screens left are stopped; the system hides their windows
				for (Activity alt : d.screens) if (alt != d.current()) alt.getWindow().getDecorView().setVisibility(View.INVISIBLE);
				NavigationActivity start = (NavigationActivity) d.current();
				// the section's home tile: its icon builds the section's menu and opens it
				View kachel = Ablauf.text(start.findViewById(R.id.nav_ganz), bereich);
				while (kachel.findViewById(R.id.navigation_img) == null) kachel = (View) kachel.getParent();
				tap(kachel.findViewById(R.id.navigation_img));
				d.step(600);
				ViewGroup punkte = start.findViewById(R.id.navigation_punkte);
				TableRow zeile = null;
				for (int i = 0, z = 0; i < punkte.getChildCount(); i++) {
					if (punkte.getChildAt(i) instanceof TableRow && z++ == n) zeile = (TableRow) punkte.getChildAt(i);
				}
				if (zeile == null) {
					// the section is done: the menu's own "Startseite" entry leads back to a home screen
					int vorher = d.screens.size();
					tap(start.findViewById(R.id.image_navigation_startseite));
					for (int t = 0; t < 200 && d.screens.size() == vorher; t++) d.step(100);
					d.runUntil("Startseite", 20_000);
					break;
				}
				String eintrag = ((TextView) ((ViewGroup) zeile.getChildAt(1)).getChildAt(0)).getText().toString();
				Class<?> ziel = (Class<?>) NavigationActivity.menuTargets[Arrays.asList(start.menuLabels).indexOf(eintrag)];
				Activity screen;
				try {
					// the menu closes; its end starts the entry's screen
					AppDriver.scrollTo(zeile);
					tap(zeile);
					screen = d.runUntil(ziel.getSimpleName(), 20_000);
				} catch (RuntimeException e) {
					throw new AssertionError(bereich + " / " + eintrag, e);
				}
				assertFalse(bereich + " / " + eintrag, screen.isFinishing());
				AppDriver.screenshot(screen, "walk_" + bereich + "_" + n + "_" + ziel.getSimpleName());
				// a question or note the screen shows once it has loaded is declined or closed first
				for (int t = 0; t < 100 && ShadowDialog.getShownDialogs().stream().anyMatch(g -> g.isShowing() && g instanceof ProgressDialog); t++) d.step(100);
				while (ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing)) {
					AlertDialog hinweis = Ablauf.dialog();
					View nein = hinweis.getButton(AlertDialog.BUTTON_NEGATIVE);
					tap(nein.isShown() ? nein : hinweis.getButton(AlertDialog.BUTTON_POSITIVE));
				}
				tap(screen.findViewById(R.id.btn_home));
				d.runUntil("Startseite", 20_000);
			}
		}
	}
}
