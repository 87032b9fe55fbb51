/*
 * Run 300 ms after a valid compare click, it shows the pager loading bar and the compare footer,
 * then starts the listener's stored animation on the now visible footer.
 */
package com.obrenix.verkauf;

import android.view.View;

class ShowCompareAnimationTask implements Runnable {
	final CompareButtonClickListener parent;

	ShowCompareAnimationTask(CompareButtonClickListener parent) {
		this.parent = parent;
	}// ShowCompareAnimationTask constructor

	@Override
	/**
	 * Run the task
	 */
	public void run() {
		parent.fahrzeugliste.pagerLoadingBar.setVisibility(View.VISIBLE);
		parent.fahrzeugliste.compareFooterLayout.setVisibility(View.VISIBLE);
		parent.fahrzeugliste.compareFooterLayout
				.startAnimation(parent.animation);
	}// run
}// ShowCompareAnimationTask
