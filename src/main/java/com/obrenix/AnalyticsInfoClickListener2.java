/*
 * Opens the Google_Analytics_Info screen from the Einstellungen screen when the view is clicked,
 * sliding the new screen in from the right.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.kbm.R;

class AnalyticsInfoClickListener2 implements View.OnClickListener
{
    final Einstellungen einstellungen;

    AnalyticsInfoClickListener2( Einstellungen settings )
    {
        this.einstellungen = settings;
    }

    @Override
    public void onClick(View v)
    {
        Intent in = new Intent( einstellungen.activity, Google_Analytics_Info.class );
        // The flag is static and shared. Screens such as gross check it in onStop, release their
        // bitmaps only when it is 1, and then set it back to 0.
        NavigationActivity.navLaunched = 1;
        einstellungen.startActivity(in);
        einstellungen.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
