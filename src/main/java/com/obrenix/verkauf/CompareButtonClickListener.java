package com.obrenix.verkauf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.obrenix.NavigationActivity;
import com.kbm.R;

/**
 * Toggles compare mode; on the second click it checks the marked positions and starts the
 * comparison.
 */
class CompareButtonClickListener implements View.OnClickListener {
	final Fahrzeugliste fahrzeugliste;
	final SharedPreferences preferences;
	final Animation animation;

	CompareButtonClickListener(
			Fahrzeugliste fahrzeugliste, SharedPreferences preferences, Animation animation
	) {
		this.fahrzeugliste = fahrzeugliste;
		this.preferences = preferences;
		this.animation = animation;
	}// CompareButtonClickListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View v) {
		/** check compare flag */
		if (fahrzeugliste.appData.getFeatureFlags()[5]) {
			/*-------------------------------------------------------------
				start or stop animation, set finish button active or not
			-------------------------------------------------------------*/
			if (fahrzeugliste.animationStep == 0) {
				fahrzeugliste.compareFinishButton.setEnabled(true);
				fahrzeugliste.animationStep = 1;

				/*-----------------------------
					trigger animation
				-----------------------------*/
				fahrzeugliste.animationMode = 1;

				// Redraws the list rows so they pick up the changed animation state.
				fahrzeugliste.listView.invalidateViews();

				/*-----------------------------------------------------------
					swap button bitmap for compare finish bitmap
				-----------------------------------------------------------*/
				fahrzeugliste.sortButton.setImageBitmap(
						fahrzeugliste.compareFinishBitmap
				);//setImageBitmap

				/*---------------------------------------------------------------
					disable back button and sort button by search result header
				---------------------------------------------------------------*/
				fahrzeugliste.backButton.setEnabled(false);
				// A white 136 alpha overlay greys out the disabled buttons; it is cleared when
				// compare mode ends.
				fahrzeugliste.backButton.setColorFilter(
						Color.argb(136, 255, 255, 255)
				);
				fahrzeugliste.sortHeaderButton.setEnabled(false);
				fahrzeugliste.sortHeaderButton.setColorFilter(
						Color.argb(136, 255, 255, 255)
				);
			} else {
			/*-------------------------------------------------------------------
				reverse the above operations and run vehicle compare process
			-------------------------------------------------------------------*/
				fahrzeugliste.animationStep = 0;
				// animationMode is set to 1 in both branches; only animationStep tells entering
				// and leaving apart.
				fahrzeugliste.animationMode = 1;

				fahrzeugliste.listView.invalidateViews();

				/*-----------------------------------------------------------
					swap button bitmap back to compare button bitmap
				-----------------------------------------------------------*/
				fahrzeugliste.sortButton.setImageBitmap(fahrzeugliste.compareButtonBitmap);

				/*---------------------------------------------------------------
					enable back button and sort button by search result header
				---------------------------------------------------------------*/
				fahrzeugliste.backButton.setEnabled(true);
				fahrzeugliste.backButton.clearColorFilter();
				fahrzeugliste.sortHeaderButton.setEnabled(true);
				fahrzeugliste.sortHeaderButton.clearColorFilter();

				/*-----------------------------------------------------------
					retrieve user marked positions for comparison view
				-----------------------------------------------------------*/
				String listComp = preferences.getString("position_vergleich", "");
				String[] whichOnesComp = {""};
				if (listComp.contains(";")) {
					// "3;7;9" splits to three entries, so filecount is 3.
					whichOnesComp = listComp.split(";");                // split marked positions
				} else {
					// A single position without ";" is kept as the one entry.
					whichOnesComp[0] = listComp;
				}// if

				int filecount = 0;

				// An empty first entry counts as no selection, so filecount stays 0.
				if (!whichOnesComp[0].equals("")) {
					filecount = whichOnesComp.length;                        // count number of vehicle compare positions; don't count if it's a blank position num
				}// if

				/*----------------------------------------------------------------------------------------
					if compare count less than 2, show AlertDialog informing user that they need 2
				----------------------------------------------------------------------------------------*/
				if (!(filecount == 0 || filecount < 2)) {
					// More than 10 marked vehicles is refused with a dialog and nothing is loaded.
					if (filecount > 10) {
						AlertDialog alertDialog = new AlertDialog.Builder(fahrzeugliste).create();
						alertDialog.setTitle("Fahrzeugsuche");
						alertDialog.setMessage(
								"Sie d\u00fcrfen nur maximal 10 Fahrzeuge f\u00fcr den Vergleich w\u00e4hlen!"
						);
						DialogInterface.OnClickListener emptyDialogClickListener2 =
								new DialogNoopClick2(this);
						alertDialog.setButton("Okay", emptyDialogClickListener2);
						alertDialog.setIcon(R.drawable.mylauncher);
						alertDialog.show();
					} else {
						/*--------------------------------------------------------------------------------
							show loading bar and compare footer after a delay
						--------------------------------------------------------------------------------*/
						fahrzeugliste.comparePopupLayout.postDelayed(
								new ShowCompareAnimationTask(this), 300             // delay in milliseconds
						);//postDelayed

						/*--------------------------------------------------------------------------------
							disable scrolling by showing the scroll blocker
						--------------------------------------------------------------------------------*/
						NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
						// The scroll blocker covers the list so it cannot be scrolled while the
						// popup is open.
						NavigationActivity.scrollBlock.startAnimation(
								NavigationActivity.fadeInOwn
						);//startAnimation
						/*--------------------------------------------------------------------------
							show compare popup window
						--------------------------------------------------------------------------*/
						fahrzeugliste.comparePopupLayout.setVisibility(View.VISIBLE);

						/*-----------------------------------------------------------
							start grow-to-view animation on comparePopupLayout
						-----------------------------------------------------------*/
						Animation growToViewAnimation = AnimationUtils.loadAnimation(
								fahrzeugliste, R.anim.grow_to_view_step_one
						);
						// Step two is started 1500 ms later, after step one has had time to play.
						Animation growToViewAnimation2 = AnimationUtils.loadAnimation(
								fahrzeugliste, R.anim.grow_to_view_step_two
						);
						fahrzeugliste.comparePopupLayout.startAnimation(
								growToViewAnimation
						);// startAnimation

						/** delayed execution onto UI thread */
						fahrzeugliste.comparePopupLayout.postDelayed(
								new DelayedAnimationRunnable(this, growToViewAnimation2),
								1500L      // <- delay in milliseconds
						);//postDelayed

						/*------------------------------------------------------------------------
							start LoadVehiclesTask if a network connection is available
						-----------------------------------------------------------------------*/
						fahrzeugliste.comparePopupLayout.postDelayed(
								new RetryConnectionRunnable(this), 300             // delay in milliseconds
						);//postDelayed

					}// if
				} else {
					AlertDialog alertDialog = new AlertDialog.Builder(fahrzeugliste).create();
					alertDialog.setTitle("Fahrzeugsuche");
					alertDialog.setMessage(
							"Bitte w\u00e4hlen Sie mindestens zwei Fahrzeuge f\u00fcr einen Vergleich aus!"
					);
					DialogInterface.OnClickListener emptyDialogClickListener =
							new DialogNoopClick(this);
					alertDialog.setButton("Okay", emptyDialogClickListener);
					alertDialog.setIcon(R.drawable.mylauncher);
					alertDialog.show();
				}// if
			}// if
		} else {
			/** show popup layout and start fade in animation */
			fahrzeugliste.popupLayout.setVisibility(View.VISIBLE);
			// Fades in the popup and the scroll blocker together.
			fahrzeugliste.popupLayout.startAnimation(fahrzeugliste.fadeInAnimation);

			// enable scroll block by showing it up
			NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
			NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
		}//if
	}// onClick
}// CompareButtonClickListener
