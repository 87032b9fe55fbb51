/*
 * Dialog button listener that sets the shared navLaunched flag and needsRefresh on the page, then
 * moves the whole task to the background.
 */
package com.obrenix;

import android.content.DialogInterface;

/**
 * "Ja" of the exit question: sends the task to the background; onStop then closes the screens.
 */
class ExitDialogClickListener implements DialogInterface.OnClickListener
{
    final NavigationActivity page;

    ExitDialogClickListener( NavigationActivity screen )
    {
        this.page = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Arms the cleanup in every screen's onStop, which frees bitmaps only when this flag is 1.
        NavigationActivity.navLaunched = 1;
        page.needsRefresh = true;
        page.moveTaskToBack(true);
    }
}
