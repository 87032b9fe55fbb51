/*
 * Click listener with an empty body; setting it makes the view clickable, so taps end there with
 * no effect.
 */
package com.obrenix;

import android.view.View;

/**
 * Swallows clicks on the update overlay.
 */
class NoOpClickListener implements View.OnClickListener
{
    final NavigationActivity page;

    NoOpClickListener( NavigationActivity screen )
    {
        this.page = screen;
    }

    @Override
    public void onClick(View v)
    {
    }
}
