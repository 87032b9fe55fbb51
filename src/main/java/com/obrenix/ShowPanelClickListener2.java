/*
 * On each click, makes the start page's navBackground visible, then calls its toggleNavigation, so
 * the background is shown before the toggle runs.
 */
package com.obrenix;

import android.view.View;

class ShowPanelClickListener2 implements View.OnClickListener {
    final Startseite page;

    ShowPanelClickListener2(Startseite startseite) {
        this.page = startseite;
    }

    @Override
    public void onClick(View view) {
        this.page.navBackground.setVisibility(View.VISIBLE);
        this.page.toggleNavigation();
    }
}
