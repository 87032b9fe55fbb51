/*
 * Darkens the doneButton of Schadenmeldung_unfallfotos on down, clears it on up, cancel or any
 * other action, and leaves it on move.
 */
package com.obrenix.tools;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed-state tint for doneButton.
 */
class UnfallfotosTouchListener implements View.OnTouchListener
{
final Schadenmeldung_unfallfotos unfallfotos;

UnfallfotosTouchListener(Schadenmeldung_unfallfotos unfallfotos)
{
    this.unfallfotos = unfallfotos;
}

@Override
public boolean onTouch(View view, MotionEvent motionevent)
{
    if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
    {
        unfallfotos.doneButton.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        return false;
    }
    // Each branch returns, so these separate ifs act as an else-if chain.
    if(motionevent.getAction() == MotionEvent.ACTION_UP)
    {
        unfallfotos.doneButton.clearColorFilter();
        return false;
    }
    // All paths return false, so the button still gets the event and its click fires.
    if(motionevent.getAction() == MotionEvent.ACTION_MOVE)
        return false;
    else
    {
        unfallfotos.doneButton.clearColorFilter();
        return false;
    }
}
}
