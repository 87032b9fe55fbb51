/*
 * Swaps the background image of the detail screen's plus button to follow a finger: the pressed
 * image on touch down, the normal image on release, cancel or any other action except move.
 */
package com.obrenix.aktuelles;

import android.view.MotionEvent;
import android.view.View;

import com.kbm.R;

class BackgroundPressListener implements View.OnTouchListener
{
    final NewsDetail newsDetail;

    BackgroundPressListener(NewsDetail paramNewsDetail)
    {
        this.newsDetail = paramNewsDetail;
    }

    /**
     * Every branch returns false, so the event is never consumed and the view's own press and
     * click handling still runs afterwards.
     */
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
        {
            // ACTION_UP and any other non-move action restore
            // the normal image.
            this.newsDetail.plusButton.setBackgroundResource(R.drawable.segmented_control_left_pressed);
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
        {
            this.newsDetail.plusButton.setBackgroundResource(R.drawable.segmented_control_left);
            return false;
        }
        // On ACTION_MOVE the pressed image stays while the finger moves.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)
            return false;
        this.newsDetail.plusButton.setBackgroundResource(R.drawable.segmented_control_left);
        return false;
    }
}
