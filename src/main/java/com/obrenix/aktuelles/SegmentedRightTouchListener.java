/*
 * Shows the pressed artwork on the minus segment of the news detail's size control while it is
 * touched. The normal artwork is restored on up or any other ending action. Every branch returns
 * false, so the click listener still runs.
 */
package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.kbm.R;

class SegmentedRightTouchListener implements View.OnTouchListener
{
    final NewsDetail detail;
    SegmentedRightTouchListener (NewsDetail detailActivity)
    {
        detail = detailActivity;
    }

    @Override
    public boolean onTouch (View v, MotionEvent event)
    {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // show the pressed segment
            detail.minusButton.setBackgroundResource (R.drawable.segmented_control_right_pressed);
            return false;
        }
        else if(event.getAction() == MotionEvent.ACTION_UP) {
            detail.minusButton.setBackgroundResource (R.drawable.segmented_control_right);
            // back to the normal segment
            return false;
        }
        else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        else
        {
            detail.minusButton.setBackgroundResource (R.drawable.segmented_control_right);
            return false;
        }
    }
}
