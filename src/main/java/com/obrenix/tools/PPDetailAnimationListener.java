package com.obrenix.tools;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the popup's close animation ends, the popup is set to GONE and the overlay to INVISIBLE.
 */
class PPDetailAnimationListener implements Animation.AnimationListener
        {
           final PPDetailEinstellen einstellen;

           PPDetailAnimationListener(PPDetailEinstellen einstellen)
           {
               this.einstellen = einstellen;
           }

           @Override
           public void onAnimationEnd(Animation arg0)
           {
               // GONE lets the popup stop taking layout space, while the overlay only becomes
               // invisible.
               einstellen.popup.setVisibility(View.GONE);
               einstellen.blende.setVisibility(View.INVISIBLE);
           }

           @Override
           public void onAnimationRepeat(Animation arg0)
           {}

           @Override
           public void onAnimationStart(Animation arg0)
           {
           }
        }
