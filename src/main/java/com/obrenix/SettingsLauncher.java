/*
 * Clears the back stack and fades to the Einstellungen screen. This is the same path
 * ListItemLauncher takes, but with a fixed target.
 */
package com.obrenix;

import android.app.Activity;
import android.view.View;

/**
 * Last slot of the quick-start bar: opens the settings.
 */
class SettingsLauncher implements View.OnClickListener
{
    final NavigationActivity page;
    final Activity activity;

    SettingsLauncher( NavigationActivity screen, Activity activity )
    {
        this.page = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        page.setBackStack(null);
        page.startScreen(activity, "fade", Einstellungen.class, null);
    }
}
