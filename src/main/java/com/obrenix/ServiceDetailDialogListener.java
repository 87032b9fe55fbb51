/*
 * Opens ServiceangeboteDetail for the slider entry currently selected on the host's Startseite. It
 * first stores that entry in the detail data, then slides the new screen in from the right.
 */
package com.obrenix;

import android.content.DialogInterface;
import android.content.Intent;

import com.obrenix.aktuelles.ServiceangeboteDetail;
import com.kbm.R;

class ServiceDetailDialogListener implements DialogInterface.OnClickListener
{
    final NewsDialogListener host;

    ServiceDetailDialogListener( NewsDialogListener desktop )
    {
        this.host = desktop;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The value and index arrays pair by position: "" goes into slot 3, the slider link into
        // slot 5 and the slider title into slot 6. unusedCounter must be a valid index into both
        // sliderLinks and sliderTitles.
        host.startScreen.appData.updateDetailData(new String[]{"", host.startScreen.sliderLinks[host.startScreen.unusedCounter],
                        host.startScreen.sliderTitles[host.startScreen.unusedCounter]}, new int[]{3, 5, 6});

        Intent nextScreen = new Intent(host.startScreen, ServiceangeboteDetail.class);
        // Lets the Startseite's onStop know that it is being left through navigation.
        NavigationActivity.navLaunched = 1;

        host.startScreen.startActivity(nextScreen);
        host.startScreen.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
