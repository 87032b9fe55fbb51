package com.obrenix.verkauf;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the checklist image while it is pressed.
 */
class ChecklistTouchFilter implements View.OnTouchListener {
        /**
         * Dims star5 while it is pressed.
         */
        final Checkliste checklist;

        ChecklistTouchFilter(Checkliste checkliste) {
            super();
            this.checklist = checkliste;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Alpha 60 of 255 is a lighter dim, about 24 percent, than the other screens use.
            if(event.getAction()==MotionEvent.ACTION_DOWN){
                //dim out active image when pressing it
                checklist.star5.setColorFilter(Color.argb(60, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            } else if(event.getAction()==MotionEvent.ACTION_UP){
                //revert dim out effect when releasing it
                checklist.star5.clearColorFilter();
            } else if(event.getAction()==MotionEvent.ACTION_MOVE) {
                //do nothing
            } else {
                //any other action also reverts the dim out effect
                checklist.star5.clearColorFilter();
            }

            // Not consuming the event keeps the view's click handling active.
            return false;
        }
    }
