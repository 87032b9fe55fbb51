/*
 * Shows Gutschein_detail's navigationBackground and then calls toggleNavigation, so the backdrop
 * is visible before the panel changes state.
 */
package com.obrenix.service;

import android.view.View;
import android.widget.LinearLayout;

class VoucherPanelShowClick implements View.OnClickListener{

    final Gutschein_detail voucherScreen;

    VoucherPanelShowClick(Gutschein_detail Gutschein_detail) {
        voucherScreen = Gutschein_detail;
    }

    public void onClick(View v) {
        voucherScreen.navigationBackground.setVisibility(LinearLayout.VISIBLE);
        voucherScreen.toggleNavigation();
    }
}
