package com.obrenix;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kbm.R;

/**
 * Callback for the permission request: onGranted() builds the quick start once access is granted, onDenied()
 * shows a retry prompt.
 */
class LoadingPermissionCallback2 extends com.github.telranix.permission.PermissionListenerAdapter {

	final Loading loading;

	LoadingPermissionCallback2(Loading loading) {
		this.loading = loading;
	}

	@Override
	public void onGranted() {
		// All three values are read from tbl_navigation before the helper is built; the quick
		// start setup splits the first two on "--".
		loading.startImageName = loading.dataHelper.readValue("tbl_navigation", "db_quickstart_module", (String) null);
		loading.statusText = loading.dataHelper.readValue("tbl_navigation", "db_quickstart_icons", (String) null);
		loading.errorText = loading.dataHelper.readValue("tbl_navigation", "db_icon_farbe", (String) null);
		loading.preferences = new QuickStartHelper();
		loading.startPending = true;
		loading.preferences.setupQuickStart(loading, loading.startImageName, loading.statusText, loading.errorText, loading.globalData);
	}

	@Override
	public void onDenied() {
		Toast.makeText(loading, loading.getString(R.string.toast_perm),
				Toast.LENGTH_LONG).show();
		// The cursor frame stays hidden while the first quick start label
		// becomes a retry link.
		loading.ll_qs.setVisibility(View.VISIBLE);
		loading.ll_txt.setVisibility(View.VISIBLE);
		loading.ll_frame.setVisibility(View.INVISIBLE);
		TextView textView = (TextView) loading.findViewById(R.id.qs_text_1);
		textView.setText(loading.getString(R.string.toast_perm_check));
		textView.setOnClickListener(new PermissionRequestClickListener(this));
	}
}
