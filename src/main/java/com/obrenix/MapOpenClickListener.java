/*
 * Opens MapMainActivity from the VorschaltseiteMap screen, sliding it in from the right.
 */
package com.obrenix;

import android.content.Intent;
import android.view.View;

import com.kbm.R;

class MapOpenClickListener implements View.OnClickListener
{
    final VorschaltseiteMap map;

    MapOpenClickListener( VorschaltseiteMap screen )
    {
        this.map = screen;
    }

    @Override
    public void onClick(View v)
    {
        Intent in = new Intent( v.getContext(), MapMainActivity.class );
        // Lets the map screen's onStop know that it is being left through navigation, not closed
        // some other way.
        NavigationActivity.navLaunched = 1;
        map.startActivity(in);
        map.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
