/*
 * Click handler that makes the News screen's navigationLayout visible and then calls its
 * toggleNavigation.
 */
package com.obrenix.aktuelles;

import android.view.View;

class NewsShowListener implements View.OnClickListener {
    final News parent;

    NewsShowListener(News parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.navigationLayout.setVisibility(View.VISIBLE);
        parent.toggleNavigation();
    }
}
