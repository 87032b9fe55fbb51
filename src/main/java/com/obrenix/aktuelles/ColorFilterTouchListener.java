package com.obrenix.aktuelles;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Darkens the back button while pressed; never consumes the event, so normal clicks still fire.
 */
class ColorFilterTouchListener implements View.OnTouchListener
{
    final NewsDetail newsDetail;

    ColorFilterTouchListener(NewsDetail paramNewsDetail)
    {
        this.newsDetail = paramNewsDetail;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        if (paramMotionEvent.getAction() == 0)
        {
            // Action 0 is ACTION_DOWN, which tints the button with a semi-transparent black
            // overlay.
            this.newsDetail.backButton.setColorFilter(Color.argb(136, 0, 0, 0));
            return false;
        }
        if (paramMotionEvent.getAction() == 1)
        {
            this.newsDetail.backButton.clearColorFilter();
            return false;
        }
        // Action 2 is ACTION_MOVE, which keeps the tint; any other action, such as cancel, clears
        // it.
        if (paramMotionEvent.getAction() == 2)
            return false;
        this.newsDetail.backButton.clearColorFilter();
        return false;
    }
}
