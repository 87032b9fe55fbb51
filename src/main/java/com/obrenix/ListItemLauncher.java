/*
 * Opens the screen of a quick-start slot. It looks up the screen class for the slot's entry, falls
 * back to Startseite, clears the back stack and fades to that screen.
 */
package com.obrenix;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * Quick-start slot: opens the screen of the module stored for the slot.
 */
class ListItemLauncher implements View.OnClickListener
{
    final NavigationActivity page;
    final Activity activity;
    final ArrayList<String[]> navigationLists;
    final int item;

    ListItemLauncher( NavigationActivity screen, Activity activity, ArrayList<String[]> navigationLists, int item )
    {
        this.page = screen;
        this.activity = activity;
        this.navigationLists = navigationLists;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // Entry item of the second list in navigationLists names the slot's module.
        // findScreenClass can return null here, and the next line handles that case.
        Object target = page.findScreenClass(navigationLists.get(1)[item]);
        if (target == null) target = Startseite.class;
        page.setBackStack(null);
        page.startScreen(activity, "fade", (Class<?>) target, null);
    }
}
