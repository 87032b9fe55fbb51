package com.obrenix.kontakt;

import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Applies the wheel selections to the top panels and loads the contact list
 * 
 */
class ExpandPanelListener implements OnClickListener {
	
	final Ansprechpartnerliste owner;
	
	ExpandPanelListener(Ansprechpartnerliste owner) {
		this.owner = owner;
	}
	
	// showing selections in top panels on click and starting to load the contacts
	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		// Acts only while the owner is ready; clearing the flag first makes repeated taps do
		// nothing until the owner sets ready again.
		if (owner.ready) {
		
		owner.ready = false;
		
		// show the progress bar for loading contacts
		owner.progressBar3.setVisibility(View.VISIBLE);
		
		// applying selections from wheels
		owner.applyWheelSelection();
		
		// writing selected data from wheels to top panels
		owner.chosenAreaView.setLines(2);
		owner.chosenAreaView.setEllipsize(TruncateAt.END);
		// The stored area and branch indices pick the names; two lines, ending in an ellipsis,
		// keep long names from growing the panels.
		owner.chosenAreaView.setText("Bereich: " + owner.areaNames[owner.areaIndex]);
		owner.chosenBranchView.setLines(2);
		owner.chosenBranchView.setEllipsize(TruncateAt.END);
		owner.chosenBranchView.setText("Betrieb: " + owner.branchNames[owner.branchIndex]);		
		
		// Loading starts only after the selections are applied and shown, so it runs on the newly
		// chosen indices.
		owner.new LoadContactsTask().execute();
		
		}
	}
}
