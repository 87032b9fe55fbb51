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
        // Action codes: 0 is down, 1 is up, 2 is move. A press darkens the send button, and
        // release or cancel clears it. Move changes nothing.
        if (event.getAction() == 0) {
        	holder.owner.btnAbsenden.setColorFilter(Color.argb(120, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } 
        else if (event.getAction() == 1) {
        	holder.owner.btnAbsenden.clearColorFilter();
        } 
        else if (event.getAction() == 2) {
            return false;
        } 
        else {
        	holder.owner.btnAbsenden.clearColorFilter();
        }       	
		// Returns false so the touch also reaches the button's click handling.
		return false;
	}

}
