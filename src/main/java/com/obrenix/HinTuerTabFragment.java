/*
 * Fragment that returns the inflated rear door tab layout and holds no state of its own.
 */
package com.obrenix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kbm.R;

/**
 * Fragment that only inflates the rear door damage tab layout of the trade-in form.
 */
public class HinTuerTabFragment extends android.support.v4.app.Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot false, because the fragment manager attaches the view to the container.
		View view = inflater.inflate(R.layout.tab_hin_tuer, container, false);
		return view;
	}

}
