/*
 * Click listener that shows the search screen's navigation background and then calls
 * toggleNavigation, which runs with it already visible.
 */
package com.obrenix.verkauf;

import android.view.View;

class SearchPanelShowClickListener implements View.OnClickListener {
    final Fahrzeugsuche vehicleSearch;

	SearchPanelShowClickListener(Fahrzeugsuche vehicleSearch) {
        this.vehicleSearch = vehicleSearch;
    }

	public void onClick(View v) {
		vehicleSearch.navigationBackground.setVisibility(View.VISIBLE);
		vehicleSearch.toggleNavigation();
	}
}
