/*
 * Click handler that forwards every click to the detail screen's goBack, passing null instead of
 * the clicked view.
 */
package com.obrenix.aktuelles;

import android.view.View;

class NewsDetailClickListener implements View.OnClickListener
{
    final NewsDetail newsDetail;

    NewsDetailClickListener(NewsDetail paramNewsDetail)
    {
        this.newsDetail = paramNewsDetail;
    }

    @Override
    public void onClick(View paramView)
    {
        this.newsDetail.goBack(null);
    }
}
