package com.obrenix;

import android.view.View;

/**
 * Back button of the privacy page: goes back, passing null.
 */
class PrivacyClickListener implements View.OnClickListener
{
    final datenschutz_von_einstellung privacySettings;

    PrivacyClickListener( datenschutz_von_einstellung privacySettings )
    {
        this.privacySettings = privacySettings;
    }

    @Override
    public void onClick(View v)
    {
        // The cast picks the String overload of goBack.
        privacySettings.goBack( (String) null );
    }
}
