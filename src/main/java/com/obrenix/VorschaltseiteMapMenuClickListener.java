/*
 * Click handler that makes the map screen's navigation background visible and then calls
 * showNavigation on that screen.
 */
package com.obrenix;

import android.view.View;

class VorschaltseiteMapMenuClickListener implements android.view.View.OnClickListener {
    final VorschaltseiteMap map;

    VorschaltseiteMapMenuClickListener(VorschaltseiteMap vorschaltseitemap) {
        map = vorschaltseitemap;
    }

    @Override
    public void onClick(View view) {
        map.navigationBackground.setVisibility(View.VISIBLE);
        map.showNavigation();
    }
}
