/*
 * Darkens the detail screen's back button while a finger rests on it by setting a color filter,
 * and removes the filter on release or cancel.
 */
package com.obrenix.aktuelles;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListener implements View.OnTouchListener
{
    final NewsDetail newsDetail;

    ColorFilterTouchListener(NewsDetail paramNewsDetail)
    {
        this.newsDetail = paramNewsDetail;
    }

    /**
     * Alpha 136 of 255 is about 53 percent, so the icon stays visible under the tint; returning
     * false everywhere lets the button's click listener still fire.
     */
    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
        {
            // ACTION_DOWN tints the button with a semi-transparent black
            // overlay.
            this.newsDetail.backButton.setColorFilter(Color.argb(136, 0, 0, 0));
            return false;
        }
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
        {
            this.newsDetail.backButton.clearColorFilter();
            return false;
        }
        // ACTION_MOVE keeps the tint; any other action, such as cancel, clears
        // it.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE)
            return false;
        this.newsDetail.backButton.clearColorFilter();
        return false;
    }
}
