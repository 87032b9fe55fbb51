/*
 * Opens the news detail screen when a row in the news list is tapped. The item's brand, model,
 * year and color, plus an image URL, go into appData alongside the index array 0, 1, 2, 3, 5.
 * NewsDetail then starts with a slide animation.
 */
package com.obrenix.aktuelles;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final News.LoadNewsTask adapterOwner;

    NewsItemClickListener(News.LoadNewsTask adapterOwner) {
        this.adapterOwner = adapterOwner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The same position indexes both newsItems and column 4 of newsData, so both must list
        // items in the same order.
        adapterOwner.news.appData.setValues(
                new String[]{adapterOwner.news.newsItems.get(position).getBrand(),
                        adapterOwner.news.newsItems.get(position).getModel(),
                        adapterOwner.news.newsItems.get(position).getYear(),
                        adapterOwner.news.newsItems.get(position).getColor(),
                        adapterOwner.news.appData.getServerUrls()[0] + "news_bilder/" + adapterOwner.news.newsData.get(4)[position]},
                new int[]{0, 1, 2, 3, 5});

        Intent startEventDetail = new Intent(adapterOwner.news, NewsDetail.class);
        NavigationActivity.navLaunched = 1;
        adapterOwner.news.startActivity(startEventDetail);
        adapterOwner.news.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
