/*
 * Returns false for every action whether or not the navigation is open, so it never consumes a
 * touch. The menu button's click listener therefore always receives the gesture.
 */
package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.obrenix.NavigationActivity;

class ServiceOffersTouchListener implements View.OnTouchListener
{
    final Serviceangebote serviceOffers;
    ServiceOffersTouchListener (Serviceangebote activity)
    {
        serviceOffers = activity;
    }

    @Override
    public boolean onTouch (View view, MotionEvent event)
    {
        // navOpen is read from the shared static state in NavigationActivity; both branches return
        // the same value.
        if (!NavigationActivity.navOpen)
        {
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                return false;
            }
            else if(event.getAction() == MotionEvent.ACTION_UP) {
                return false;
            }
            else if(event.getAction() == MotionEvent.ACTION_MOVE) {
                return false;
            }
            else {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
}
