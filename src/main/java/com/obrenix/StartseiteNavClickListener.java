/*
 * Navigation entry for the Startseite, which acts only while its button is visible. From another
 * screen, it records page 1 and target index 0, stores the current activity and launches the
 * Startseite through a StartupTask. On the Startseite itself, it just closes the navigation if it
 * is open.
 */
package com.obrenix;

import android.app.Activity;
import android.view.View;

class StartseiteNavClickListener implements View.OnClickListener
{
    final NavigationActivity page;
    final Activity activity;

    StartseiteNavClickListener( NavigationActivity screen,
                                Activity activity)
    {
        this.page = screen;
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (page.startseiteButton.getVisibility() == View.VISIBLE)
        {
            // Activity does not override toString, so this yields "ClassName@hash". For example,
            // "com.obrenix.Startseite@1a2b" splits to "com.obrenix.Startseite" at index 0.
            String full = "" + activity;
            String Name[];
            Name = full.split("@");
            // Nicht auf der Startseite: zur Startseite wechseln
            if (!Startseite.class.getName().equals(Name[0]))
            {
                // Page 1 and target index 0 are recorded before the launch.
                page.appData.setCurrentPage(1);
                page.targetIndex = 0;
                // The static currentActivity is set before the task launches the new screen.
                NavigationActivity.currentActivity = activity;

                page.new StartupTask().launchScreen( "Startseite" );
            }
            else if (NavigationActivity.navOpen)
                page.toggleNavigation();
        }
    }
}
