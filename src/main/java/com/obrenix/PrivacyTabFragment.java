package com.obrenix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kbm.R;

/**
 * Fragment that only inflates the privacy tab layout.
 */
public class PrivacyTabFragment extends a.a.b.a.n {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.tab_datenschutz, container, false);
		return view;
	}

}
