/*
 * Shows the map's navigationBackground first, then calls toggleNavigation, so the background is
 * already visible when the navigation toggles.
 */
package com.obrenix.tools;

import android.view.View;

class PPMapShowClick implements View.OnClickListener {

    final PP_Anzeigen_Map map;

    PPMapShowClick(PP_Anzeigen_Map map){
        this.map = map;
    }

    @Override
    public void onClick(View view) {
        this.map.navigationBackground.setVisibility(View.VISIBLE);
        this.map.toggleNavigation();
    }
}
