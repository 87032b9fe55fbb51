/*
 * Hides the soft keyboard on any touch of the bound view, using the window token of the
 * messageEdit field in Checkliste.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ChecklisteHideKeyboardTouchListener implements View.OnTouchListener {
    final Checkliste checkliste;
    final InputMethodManager inputManager;

    ChecklisteHideKeyboardTouchListener(Checkliste ch, InputMethodManager im) {
        checkliste = ch;
        inputManager = im;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs for every touch event, moves included, and flag 0 adds no extra condition to
        // hiding.
        inputManager.hideSoftInputFromWindow(checkliste.messageEdit.getWindowToken(), 0);
        // False leaves the event unconsumed, so the view's own touch handling still runs.
        return false;
    }
}
