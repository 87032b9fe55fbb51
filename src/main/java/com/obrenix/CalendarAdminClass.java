/*
 * Calendar screen built on NavigationActivity. onCreate sets up the navigation, header and
 * buttons, then reads every stored event date into selectedDates. loadEventsWithDelay then shows
 * one month, picked by monthOffset, through a runnable posted on calendarView. The runnable that
 * is posted depends on whether any dates were read.
 */
package com.obrenix;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kbm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import obtefen.NewViewContent;

/**
 * Calendar opened by the side menu's calendar button: shows one month with the stored event dates
 * selected (today when there are none); the arrows step a month back or forth.
 */
public class CalendarAdminClass extends NavigationActivity
{
	/**
	 * The activity itself, handed to the NavigationActivity setup helpers.
	 */
	Activity activity = this;
	LinearLayout navigationBackground;
	ImageView menuButton, arrowLeft, arrowRight;
	CalendarPickerView calendarView;
	Animation fadeIn;
	/**
	 * Set before each load is scheduled.
	 */
	boolean isLoading = false;
	/**
	 * Months added to the current one; 0 is this month and -1 is the month before.
	 */
	int monthOffset = 0;
	List<Date> selectedDates = new ArrayList<Date>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kalender);

		contentView = (NewViewContent) findViewById(R.id.view_content);
		navigationBackground = (LinearLayout) findViewById(R.id.navigation_background);
		initNavigation(activity);
		buildNavigation(activity, appData.getNavigationType());
		initSchnellstarter(activity);
		initHomeButton(activity);
		applyBackground(activity);
		setHeaderTextColor(activity, R.id.txt_kalender);

		menuButton = (ImageView) findViewById(R.id.btn_menu);
		menuButton.setOnClickListener(new CalendarAdminMenuClickListener(this));
		menuButton.setOnTouchListener(new CalendarAdminTouchListener(this));

		arrowLeft = (ImageView) findViewById(R.id.kalender_pfeil_links);
		arrowLeft.setOnClickListener(new CalendarDecrementClickListener(this));
		arrowLeft.setOnTouchListener(new CalendarTouchFeedbackListener(this));
		arrowRight = (ImageView) findViewById(R.id.kalender_pfeil_rechts);
		arrowRight.setOnClickListener(new CalendarSelectClickListener(this));
		arrowRight.setOnTouchListener(new CalendarTouchHighlightListener(this));

		calendarView = (CalendarPickerView) findViewById(R.id.calendar_view);
		fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in_own);

		// The stored dates are the events' dates (dd.mm.yyyy).
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
		// The count is stored as a string. With no row the default "0" skips the loop, and today
		// is selected instead.
		int count = Integer.parseInt(db.getValue("tbl_events", "db_event_anzahl", "0"));
		for (int i = 0; i < count; i++) {
			try {
				// The date of row i. An unparseable date is logged and skipped, so the list can be
				// shorter than count.
				selectedDates.add(format.parse(db.getValueAt("tbl_events", "db_event_datum", i)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		isLoading = true;
		loadEventsWithDelay();
	}

	/**
	 * Shows the month at monthOffset from the current one after a short delay; the select runnables
	 * clear isLoading.
	 */
	void loadEventsWithDelay() {
		// Builds [start, end) as whole months from midnight of the first day.
		Calendar start = Calendar.getInstance();
		// The day is set to 1 before the month is added, so the addition never clamps. For
		// example, on 17 March with offset -1, start is 1 Feb 00:00 and end is 1 Mar 00:00.
		start.set(Calendar.DAY_OF_MONTH, 1);
		start.set(Calendar.HOUR_OF_DAY, 0);
		start.set(Calendar.MINUTE, 0);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		start.add(Calendar.MONTH, monthOffset);
		Calendar end = (Calendar) start.clone();
		end.add(Calendar.MONTH, 1);
		if (selectedDates.isEmpty()) {
			// The 100 ms delay on calendarView runs the selection on the UI thread after the view
			// has had time to lay out.
			calendarView.postDelayed(new CalendarTodaySelectRunnable(this, start.getTime(), end.getTime()), 100);
		} else {
			calendarView.postDelayed(new CalendarRangeSelectRunnable(this, start.getTime(), end.getTime()), 100);
		}
	}
}
