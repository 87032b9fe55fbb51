/*
 * Makes the service offers screen's navigation background visible, then toggles the navigation.
 */
package com.obrenix.aktuelles;

import android.view.View;

class ServiceOffersClickListener implements View.OnClickListener
{
    final Serviceangebote serviceOffers;
    ServiceOffersClickListener (Serviceangebote activity)
    {
        serviceOffers = activity;
    }

    @Override
    public void onClick (View view)
    {
        serviceOffers.navigationBackground.setVisibility (View.VISIBLE);
        serviceOffers.toggleNavigation();
    }
}
