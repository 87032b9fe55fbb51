/*
 * Click handler that shows the start page's navigation background and then calls its
 * toggleNavigation.
 */
package com.obrenix;

import android.view.View;

class StartseiteMenuClickListener2 implements View.OnClickListener {
    final Startseite startseite;

    StartseiteMenuClickListener2(Startseite startseite) {
        this.startseite = startseite;
    }

    @Override
    public void onClick(View view) {
        startseite.navBackground.setVisibility(View.VISIBLE);
        startseite.toggleNavigation();
    }
}
