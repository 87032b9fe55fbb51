/*
 * On click, shows the start screen's navigation background, then toggles the navigation.
 */
package com.obrenix;

import android.view.View;

class StartseiteClickListener3 implements View.OnClickListener
{
    final Startseite screen;

    StartseiteClickListener3(Startseite startseite)
    {
        screen = startseite;
    }

    @Override
    public void onClick(View v)
    {
        screen.navBackground.setVisibility(View.VISIBLE);
        screen.toggleNavigation();
    }
}
