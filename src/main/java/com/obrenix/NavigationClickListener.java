/*
 * Opens a side-menu row's screen. It stores the row index as the target, sets the static current
 * activity and passes the launch to a new StartupTask.
 */
package com.obrenix;

import android.app.Activity;
import android.view.View;

/**
 * Row of the side menu: remembers the tapped entry and hands the launch to the StartupTask, which
 * closes the menu and opens the entry's screen.
 */
class NavigationClickListener implements View.OnClickListener
{
    final NavigationActivity page;
    final int index;
    final Activity activity;

    NavigationClickListener( NavigationActivity screen, int navItem, int index, Activity activity )
    {
        this.page = screen;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        page.targetIndex = index;
        // currentActivity is static, so every NavigationActivity screen shares the value set here.
        NavigationActivity.currentActivity = activity;
        // StartupTask is an inner class, so it needs the enclosing page instance, which is why the
        // call is written page.new.
        page.new StartupTask().launchScreen("");
    }
}
