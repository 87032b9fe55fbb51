/*
 * Opens the wheel picker popup on Einstellungen in "sounds" mode. It sets the mode, gives the
 * wheel a new adapter and selects the first item. It then slides the popup in and fades in two
 * blocking layers over the screen.
 */
package com.obrenix;

import android.view.View;

class SoundsSettingsClickListener implements View.OnClickListener
{
    final Einstellungen einstellungen;

    SoundsSettingsClickListener( Einstellungen settings )
    {
        this.einstellungen = settings;
    }

    @Override
    public void onClick(View view)
    {
        // The mode string stays on Einstellungen after the popup opens.
        einstellungen.mode = "sounds";
        einstellungen.wheelView.setViewAdapter( einstellungen.new WheelTextAdapter( einstellungen ) );
        // Starts from the first entry every time the popup opens, not from the previous choice.
        einstellungen.wheelView.setCurrentItem( 0 );
        einstellungen.popupLayout.setVisibility(View.VISIBLE);
        einstellungen.popupLayout.startAnimation(einstellungen.slideInAnimation);
        // scrollBlock and fadeInOwn are static on NavigationActivity, so this layer is shared
        // across screens.
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        einstellungen.clickBlockLayout.startAnimation(NavigationActivity.fadeInOwn);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        // The block layers are made visible alongside the popup, so the screen behind the popup is
        // covered while it is open.
        einstellungen.clickBlockLayout.setVisibility(View.VISIBLE);
    }
}
