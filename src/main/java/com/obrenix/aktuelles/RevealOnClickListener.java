/*
 * Click handler that shows the detail screen's navigation layout, then hands over to
 * NewsDetail.toggleNavigation.
 */
package com.obrenix.aktuelles;

import android.view.View;

class RevealOnClickListener implements View.OnClickListener
{
    final NewsDetail newsDetail;

    RevealOnClickListener(NewsDetail paramNewsDetail)
    {
        this.newsDetail = paramNewsDetail;
    }

    @Override
    public void onClick(View paramView)
    {
        // The bar must become visible before it is refreshed.
        this.newsDetail.navigationLayout.setVisibility(View.VISIBLE);
        this.newsDetail.toggleNavigation();
    }
}
