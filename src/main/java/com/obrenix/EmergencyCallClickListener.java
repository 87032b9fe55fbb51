/*
 * Opens the Notruf tool from the Startseite. It first records page 6 as the current page, then
 * uses a grow/shrink transition.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.obrenix.tools.Notruf;
import com.kbm.R;

class EmergencyCallClickListener implements View.OnClickListener
{
    final Startseite startseite;

    EmergencyCallClickListener( Startseite startScreen )
    {
        this.startseite = startScreen;
    }

    @Override
    public void onClick(View v)
    {
        // Page 6 is the same page number that StartseiteTouchListener6 passes to buildNavigation.
        startseite.appData.setCurrentPage(6);
        Intent i = new Intent( startseite, Notruf.class );
        // Lets the Startseite's onStop know that it is being left through navigation.
        NavigationActivity.navLaunched = 1;
        startseite.startActivity(i);
        startseite.overridePendingTransition( R.anim.grow_from_middle,R.anim.shrink_to_middle);
    }
}
