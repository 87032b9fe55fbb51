// Stand-in for Google Maps (Play services): the map fragment. It is a real support Fragment
// whose view is a plain panel listing the map's markers, route and camera; getMap() gives its
// map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends android.support.v4.app.Fragment {
	private GoogleMap map;
	private TextView panel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		panel = new TextView(inflater.getContext());
		panel.setBackgroundColor(0xFFCFE8C4);
		panel.setTextColor(0xFF1B3A12);
		panel.setGravity(Gravity.CENTER);
		panel.setText(map != null ? map.toString() : "Karte");
		return panel;
	}

	/**
	 * This is never null here, even before onCreateView, while Maps gives null until its map view
	 * is ready.
	 */
	public GoogleMap getMap() {
		if (map == null) {
			map = new GoogleMap(this);
		}
		return map;
	}

	void show(GoogleMap shown) {
		if (panel != null) {
			panel.setText(shown.toString());
		}
	}
}
