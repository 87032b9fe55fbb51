/*
 * Stores the tapped service offer in the application data and opens its detail screen with a slide
 * transition.
 */
package com.obrenix.aktuelles;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class ServiceOfferItemClickListener implements AdapterView.OnItemClickListener
{
    final Serviceangebote.LoadServiceTask adapter;

    ServiceOfferItemClickListener (Serviceangebote.LoadServiceTask adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, int position, long id)
    {
        // Parallel arrays: brand goes to entry slot 0, colour to slot 3 and the position as text
        // to slot 4; tapping row 2 stores "2" in slot 4.
        adapter.owner.appData.setEntryValues (new String[]{adapter.owner.items.get(position).getBrand(), adapter.owner.items.get(position).getColor(), "" + position}, new int[] {0, 3, 4});
        Intent i = new Intent (adapter.owner, ServiceangeboteDetail.class);
        // Set before starting, so the next onStop that checks this flag, as Events and EventDetail
        // do, performs its cleanup.
        NavigationActivity.navLaunched = 1;
        adapter.owner.startActivity (i);
        // overridePendingTransition has to follow startActivity directly to apply to this
        // transition.
        adapter.owner.overridePendingTransition (R.anim.slide_left, R.anim.push_left_out);
    }
}
