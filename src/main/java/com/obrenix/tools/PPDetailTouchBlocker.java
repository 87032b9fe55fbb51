/*
 * Touch listener that returns true for every event, so its view consumes each touch and none falls
 * through to views beneath it.
 */
package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class PPDetailTouchBlocker implements View.OnTouchListener
        {
           final PPDetailEinstellen einstellen;

           PPDetailTouchBlocker(PPDetailEinstellen einstellen)
           {
              this.einstellen = einstellen;
           }

           @Override
           public boolean onTouch(View arg0, MotionEvent arg1)
           {
              return true;
           }
         }
