/*
 * Shrinks the news detail content text by one unit and writes the new size back to the activity's
 * shared textSize. It stops at 8: a size of 9 becomes 8, and further clicks do nothing.
 */
package com.obrenix.aktuelles;

import android.view.View;
import android.widget.TextView;

class FontSizeDecreaseListener implements View.OnClickListener
{
    final NewsDetail detail;
    final TextView textView;

    FontSizeDecreaseListener (NewsDetail activity, TextView inhaltView)
    {
        detail = activity;
        textView = inhaltView;
    }

    @Override
    public void onClick(View view)
    {
        if (detail.textSize > 8)
        {
            detail.textSize = detail.textSize - 1;
            textView.setTextSize (detail.textSize);
        }
    }
}
