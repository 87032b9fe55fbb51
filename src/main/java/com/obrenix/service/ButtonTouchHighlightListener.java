/*
 * Darkens the owner's send button while a finger is down on it by laying a translucent black
 * filter over it, and clears the filter on release or on any action other than move.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

class ButtonTouchHighlightListener implements View.OnTouchListener {
	final Reparaturanfrage.LoadFormTask holder;
	
	ButtonTouchHighlightListener(Reparaturanfrage.LoadFormTask holder) {
		this.holder = holder;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
        // A press darkens the send button, and
        // release or cancel clears it. Move changes nothing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	// Black at alpha 120 of 255 with SRC_ATOP tints only the pixels the button already
        	// draws, leaving transparent areas clear.
        	holder.owner.btnAbsenden.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } 
        else if (event.getAction() == MotionEvent.ACTION_UP) {
        	holder.owner.btnAbsenden.clearColorFilter();
        } 
        else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } 
        else {
        	holder.owner.btnAbsenden.clearColorFilter();
        }       	
		// Returning false leaves the event unconsumed, so the button's own click listener still
		// fires.
		return false;
	}

}
