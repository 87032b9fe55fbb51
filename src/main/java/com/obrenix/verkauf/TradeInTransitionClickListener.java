/*
 * Fades in three section views, swaps the primary fragment for the secondary one with slide
 * animations, sets currentStep to 9, binds five front labels, hides the footer and disables the
 * navigation buttons 400 ms later.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class TradeInTransitionClickListener implements View.OnClickListener {
	final Inzahlungnahme.SetupTask tradeInListener;

	TradeInTransitionClickListener(Inzahlungnahme.SetupTask tradeInListener) {
		this.tradeInListener = tradeInListener;
	}// TradeInTransitionClickListener constructor

	@Override
	/**
	 * Handle the click
	 */
	public void onClick(View v) {
		/** apply fadein animation to section views and load fragment into fragment container */

		NavigationActivity.fadeInOwn.reset();
		// All three views share the one fadeInOwn animation, which is reset just before so it
		// plays from its start.
		tradeInListener.inzahlungnahme.sectionView1.startAnimation(NavigationActivity.fadeInOwn);
		tradeInListener.inzahlungnahme.sectionView2.startAnimation(NavigationActivity.fadeInOwn);
		tradeInListener.inzahlungnahme.sectionView3.startAnimation(NavigationActivity.fadeInOwn);
		tradeInListener.inzahlungnahme.sectionView1.setVisibility(View.VISIBLE);
		tradeInListener.inzahlungnahme.sectionView2.setVisibility(View.VISIBLE);
		tradeInListener.inzahlungnahme.sectionView3.setVisibility(View.VISIBLE);

		android.support.v4.app.FragmentTransaction fragmentTransaction =
				tradeInListener.inzahlungnahme.getSupportFragmentManager().beginTransaction();

		// Enter and exit animations must be set before hide and show are added, or they do not
		// apply to those operations.
		fragmentTransaction.setCustomAnimations(
				R.anim.slide_left, R.anim.push_right_out
		);

		// set current step
		tradeInListener.inzahlungnahme.currentStep = 9;

		// Hiding rather than removing keeps the primary fragment's instance and state for a later
		// return to it.
		fragmentTransaction.hide(tradeInListener.inzahlungnahme.primaryFragment);

		fragmentTransaction.show(tradeInListener.inzahlungnahme.secondaryFragment);
		// Commit only schedules the transaction, so the label binding and footer hiding below run
		// before the fragments swap.
		fragmentTransaction.commit();

		// bind front labels
		tradeInListener.inzahlungnahme.bindFrontLabel(
				tradeInListener.inzahlungnahme.frontViews, R.id.tv_front_1
		);
		tradeInListener.inzahlungnahme.bindFrontLabel(
				tradeInListener.inzahlungnahme.frontViews, R.id.tv_front_2
		);
		tradeInListener.inzahlungnahme.bindFrontLabel(
				tradeInListener.inzahlungnahme.frontViews, R.id.tv_front_3
		);
		tradeInListener.inzahlungnahme.bindFrontLabel(
				tradeInListener.inzahlungnahme.frontViews, R.id.tv_front_4
		);
		tradeInListener.inzahlungnahme.bindFrontLabel(
				tradeInListener.inzahlungnahme.frontViews, R.id.tv_front_5
		);

		// hide layout footer
		tradeInListener.inzahlungnahme.footerView.setVisibility(View.INVISIBLE);

		// disable nav buttons after a delay
		tradeInListener.inzahlungnahme.delayHandler.postDelayed(
				new DisableButtonsRunnable(this), 400
		);
	}//onClick
}// TradeInTransitionClickListener
