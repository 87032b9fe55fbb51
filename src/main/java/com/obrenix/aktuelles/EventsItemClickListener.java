/*
 * Opens the event detail screen when a row in the events list is tapped. The tapped event's brand,
 * model, year and color, plus an image URL, go into appData alongside the index array 0, 1, 2, 3,
 * 5. EventDetail then starts with a slide animation.
 */
package com.obrenix.aktuelles;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class EventsItemClickListener implements AdapterView.OnItemClickListener {
    final Events.LoadEventsTask adapterOwner;

    EventsItemClickListener(Events.LoadEventsTask adapterOwner) {
        this.adapterOwner = adapterOwner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // The same position indexes both the events list and column 4 of eventRows, so both must
        // hold entries in the same order.
        adapterOwner.events.appData.setValues(
                new String[]{adapterOwner.events.events.get(position).getBrand(),
                        adapterOwner.events.events.get(position).getModel(),
                        adapterOwner.events.events.get(position).getYear(),
                        adapterOwner.events.events.get(position).getColor(),
                        adapterOwner.events.appData.getServerUrls()[0] + "event_bilder/" + adapterOwner.events.eventRows.get(4)[position]},
                new int[]{0, 1, 2, 3, 5});

        Intent startEventDetail = new Intent(adapterOwner.events, EventDetail.class);
        // This flag is static; screens such as Videogalerie check it in onStop before freeing
        // their bitmaps and list.
        NavigationActivity.navLaunched = 1;
        adapterOwner.events.startActivity(startEventDetail);
        adapterOwner.events.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
