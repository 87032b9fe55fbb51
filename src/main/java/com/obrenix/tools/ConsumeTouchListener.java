package com.obrenix.tools;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {

    final Schadenmeldung_Zeuge_S_Eins zeuge;

    ConsumeTouchListener(Schadenmeldung_Zeuge_S_Eins zeuge) {
        this.zeuge = zeuge;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so the view's own touch and click handling never
        // runs.
        return true;
    }
}
