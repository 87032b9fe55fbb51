/*
 * Click handler that makes the Events screen's navigationBackground visible and then calls its
 * toggleNavigation.
 */
package com.obrenix.aktuelles;

import android.view.View;

class EventsShowListener implements View.OnClickListener {
    final Events parent;

    EventsShowListener(Events parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.navigationBackground.setVisibility(View.VISIBLE);
        parent.toggleNavigation();
    }
}
