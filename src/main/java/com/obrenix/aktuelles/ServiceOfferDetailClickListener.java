/*
 * Makes the service offer detail's navigation background visible and then toggles the navigation.
 */
package com.obrenix.aktuelles;

import android.view.View;

class ServiceOfferDetailClickListener implements View.OnClickListener
{
    final ServiceangeboteDetail detail;
    ServiceOfferDetailClickListener (ServiceangeboteDetail detailActivity)
    {
        detail = detailActivity;
    }

    @Override
    public void onClick(View v)
    {
        detail.navigationBackground.setVisibility (View.VISIBLE);
        detail.toggleNavigation();
    }
}
