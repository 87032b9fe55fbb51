/*
 * Opens the contact list's sort wheel. The popup panel and overlay are shown and animated in, and
 * the shared scroll block fades in. The webviewSpinnerSort wheel is preselected to areaIndex,
 * switched to non-cyclic mode, and given the list's listeners and a new TimeWheelAdapter.
 */
package com.obrenix.kontakt;

import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import kankan.wheel.widget.WheelView;

//Hier wird das Spinnerwijet initialisiert
class SortButtonListener implements View.OnClickListener{

    final Ansprechpartnerliste contactList;

    SortButtonListener(Ansprechpartnerliste cl){
        contactList = cl;
    }

    @Override
    public void onClick(View v) {
        // ready is cleared at once, so repeated taps do nothing until it is set true again.
        if(contactList.ready){
            contactList.ready = false;
            contactList.findWheel(R.id.webviewSpinnerSort).setCurrentItem(contactList.areaIndex);
            contactList.popupPanel.setVisibility(View.VISIBLE);
            contactList.popupOverlay.setVisibility(View.VISIBLE);
            contactList.popupPanel.startAnimation(contactList.showAnimation);

            NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
            NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);

            contactList.wheelMode=0;
            WheelView.a=0;
            WheelView.b=10;

            contactList.wheel = (WheelView) contactList.findViewById(R.id.webviewSpinnerSort);
            contactList.wheel.addChangingListener(contactList.scrollListener);
            contactList.wheel.addScrollingListener(contactList.timeAdapter);
            contactList.wheel.setCyclic(false);
            contactList.wheel.setViewAdapter(contactList.new TimeWheelAdapter(contactList));
        }
    }
}
