/*
 * Click handler that enlarges the article text by one unit per press up to a ceiling, keeping the
 * size on the shared NewsDetail.
 */
package com.obrenix.aktuelles;

import android.view.View;
import android.widget.TextView;

class TextSizeIncrementListener implements View.OnClickListener
{
    final NewsDetail newsDetail;
    final TextView textView;

    TextSizeIncrementListener(NewsDetail paramNewsDetail, TextView paramTextView)
    {
        this.newsDetail = paramNewsDetail;
        this.textView = paramTextView;
    }

    @Override
    public void onClick(View paramView)
    {
        // The check runs before the step, so 23.5 would become 24.5; from whole sizes the largest
        // reached is 24.
        if (this.newsDetail.textSize < 24.0F)
        {
            this.newsDetail.textSize = (1.0F + this.newsDetail.textSize);
            this.textView.setTextSize(this.newsDetail.textSize);
        }
    }
}
