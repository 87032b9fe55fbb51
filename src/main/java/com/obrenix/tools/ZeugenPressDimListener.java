package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch-Listener für den Zurück-Button auf Seite zwei der Zeugenverwaltung.
 *
 * Beim Drücken (ACTION_DOWN) wird der Button durch einen halbtransparenten
 * schwarzen Farbfilter (60/255 Alpha) optisch abgedunkelt. Beim Loslassen
 * (ACTION_UP) oder bei jeder anderen Aktion außer MOVE (z. B. CANCEL) wird der
 * Farbfilter wieder entfernt, damit der Button seinen Normalzustand zurückerhält.
 *
 * Gibt immer false zurück, damit der Klick-Listener des Buttons nicht
 * unterdrückt wird.
 */
class ZeugenPressDimListener implements View.OnTouchListener {
	/**
	 * The host screen is kept so the listener can tint that screen's back button rather than the
	 * view passed to onTouch.
	 */
	final Schadenmeldung_Zeugen_S_Zwei screen;

	ZeugenPressDimListener(Schadenmeldung_Zeugen_S_Zwei s) {
		screen = s;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		/* Button-Klick und Highlight */
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Button optisch abdunkeln (halbtransparenter Schwarzfilter)
			screen.zurueckButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
		} else {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Farbfilter entfernen → Button zeigt wieder Normalzustand
				screen.zurueckButton.clearColorFilter();
			} else {
				// MOVE keeps the tint while the finger is down. Any other action, such as CANCEL,
				// clears it so the button is never left darkened.
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					// Filter bleibt aktiv, solange der Button gehalten wird
				} else {
					// Sicherheits-Fallback für unerwartete Aktionen (z. B. CANCEL)
					screen.zurueckButton.clearColorFilter();
				}
			}
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires
		// on release.
		return false;
	}
}
