/*
 * Opens the calendar from the settings' side menu under Robolectric and checks its month grid. Day
 * cells are found through the calendar view's cell descriptors and matched to their views by each
 * view's tag. The test walks the arrows from today's month to the sample dealer's first event.
 * After every tap it waits for isLoading to clear, so each check reads a finished month.
 */
package com.obrenix;

import static start.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kbm.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import obtefen.MonthCellDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppDriver;

/** The calendar the side menu opens when the dealer has the calendar option. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KalenderTest {

	/**
	 * Looks only in cells.get(0), the month on show, and skips cells from neighbouring months that
	 * pad its weeks; fails with an AssertionError when the day is not in that month.
	 */
	private static MonthCellDescriptor tag(CalendarAdminClass kalender, Date datum) {
		for (List<MonthCellDescriptor> woche : kalender.calendarView.cells.get(0)) {
			for (MonthCellDescriptor zelle : woche) {
				if (zelle.isCurrentMonth() && CalendarPickerView.sameDay(zelle.getDate(), datum)) return zelle;
			}
		}
		throw new AssertionError("kein Tag " + datum);
	}

	/** The view of the month that shows the day. */
	private static View zelle(View v, MonthCellDescriptor tag) {
		// Matches by identity, since a cell's view carries its descriptor as its tag; searches
		// depth first and returns null when no view holds that descriptor.
		if (v.getTag() == tag) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View z = zelle(((ViewGroup) v).getChildAt(i), tag);
			if (z != null) return z;
		}
		return null;
	}

	/** The month's name that the calendar shows. */
	private static String monat(CalendarAdminClass kalender) {
		return ((TextView) kalender.calendarView.findViewById(R.id.title)).getText().toString();
	}

	/** The month shows today marked; the arrows step to an event's month, where its date is selected, and a tap selects another day too. */
	@Test
	public void monatMitGespeichertenTerminen() throws Exception {
		FormsApp app = new FormsApp();
		// the dealer has the calendar option
		app.driver.server.variante("kalender");
		Startseite start = (Startseite) app.startseite();
		Einstellungen einstellungen = app.einstellungen(start);
		// the side menu opens; its calendar button closes it and opens the calendar
		tap(einstellungen.findViewById(R.id.btn_menu));
		app.driver.step(600);
		tap(einstellungen.findViewById(R.id.image_navigation_kalender));
		app.driver.step(600);
		CalendarAdminClass kalender = (CalendarAdminClass) app.driver.runUntil("CalendarAdminClass", 30_000);
		// The grid is read only after the month has finished loading.
		AppStart.laufen(app.driver, () -> !kalender.isLoading);
		assertTrue(tag(kalender, new Date()).isToday());
		AppDriver.screenshot(kalender, "kalender");

		// the first event of the sample dealer, the Frühlingsfest on 05.04.2025
		Calendar dann = new GregorianCalendar(2025, Calendar.APRIL, 5);
		Date termin = dann.getTime();
		Calendar jetzt = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so the event's April is 3. From month index 5 of the
		// following year this gives (-1)*12 + 3 - 5 = -14, which means fourteen taps on the left
		// arrow.
		int monate = (dann.get(Calendar.YEAR) - jetzt.get(Calendar.YEAR)) * 12 + dann.get(Calendar.MONTH) - jetzt.get(Calendar.MONTH);
		for (int i = 0; i < Math.abs(monate); i++) {
			tap(kalender.findViewById(monate < 0 ? R.id.kalender_pfeil_links : R.id.kalender_pfeil_rechts));
			AppStart.laufen(app.driver, () -> !kalender.isLoading);
		}
		assertEquals("April 2025", monat(kalender));
		// the right arrow steps on to May, the left one back to April
		tap(kalender.findViewById(R.id.kalender_pfeil_rechts));
		AppStart.laufen(app.driver, () -> !kalender.isLoading);
		assertEquals("Mai 2025", monat(kalender));
		tap(kalender.findViewById(R.id.kalender_pfeil_links));
		AppStart.laufen(app.driver, () -> !kalender.isLoading);
		assertEquals("April 2025", monat(kalender));
		// Back in April, the event's day is still marked as selected.
		assertTrue(tag(kalender, termin).isSelected());

		Calendar anderer = (Calendar) dann.clone();
		// Picks another day of the same month: the 1st, or the 2nd when the event falls on the
		// 1st.
		anderer.set(Calendar.DAY_OF_MONTH, dann.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
		assertFalse(tag(kalender, anderer.getTime()).isSelected());
		tap(zelle(kalender.calendarView, tag(kalender, anderer.getTime())));
		assertTrue(tag(kalender, anderer.getTime()).isSelected());
		// Both days stay selected, so a tap adds to the selection instead of replacing the event's
		// mark.
		assertTrue(tag(kalender, termin).isSelected());
		assertEquals("April 2025", monat(kalender));
		AppDriver.screenshot(kalender, "kalender_termin");
	}
}
