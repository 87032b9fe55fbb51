/*
 * Dims the fifth rating star while it is pressed: DOWN applies black at alpha 60 of 255 (about
 * 24%) with SRC_ATOP, and UP or any other non-MOVE action clears it. It always targets
 * bewertung.star5, never the touched view, and returns false so the star's click still fires.
 */
package com.obrenix.kontakt;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class StarTouchFilterListener implements View.OnTouchListener{

    final Bewertung bewertung;

    StarTouchFilterListener(Bewertung b){
        this.bewertung=b;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            ImageView iv=bewertung.star5;
            iv.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            return false;
        }
        else if(event.getAction()==MotionEvent.ACTION_UP){
            ImageView iv=bewertung.star5;
            iv.clearColorFilter();
            return false;
        }
        else if(event.getAction()==MotionEvent.ACTION_MOVE){
            return false;
        }
        ImageView iv=bewertung.star5;
        iv.clearColorFilter();
        return false;
    }
}
