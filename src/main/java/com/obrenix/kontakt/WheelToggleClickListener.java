/*
 * Opens the sort wheel popup on click: it sets the wheel's current item, shows and animates the
 * panel, overlay and NavigationActivity.scrollBlock, then attaches the wheel's listeners,
 * non-cyclic mode and a new adapter. It runs only while ready is true, and clears that flag first.
 */
package com.obrenix.kontakt;

import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import kankan.wheel.widget.WheelView;

class WheelToggleClickListener implements View.OnClickListener
{
    final Ansprechpartnerliste liste;

    WheelToggleClickListener(Ansprechpartnerliste paramAnsprechpartnerliste)
    {
        this.liste = paramAnsprechpartnerliste;
    }

    @Override
    public void onClick(View paramView)
    {
        if (this.liste.ready)
        {
            this.liste.ready = false;
            this.liste.findWheel(R.id.webviewSpinnerSort).setCurrentItem(this.liste.branchIndex);
            this.liste.popupPanel.setVisibility(View.VISIBLE);
            this.liste.popupOverlay.setVisibility(View.VISIBLE);
            this.liste.popupPanel.startAnimation(this.liste.showAnimation);
            NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
            NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
            this.liste.wheelMode = 1;
            WheelView.a = 0;
            WheelView.b = 10;
            // The wheel field is assigned from the same id used above, so the listeners and
            // adapter go onto the view whose item was just set.
            this.liste.wheel = ((WheelView)this.liste.findViewById(R.id.webviewSpinnerSort));
            this.liste.wheel.addChangingListener(this.liste.scrollListener);
            this.liste.wheel.addScrollingListener(this.liste.timeAdapter);
            this.liste.wheel.setCyclic(false);
            this.liste.wheel.setViewAdapter(this.liste.new TimeWheelAdapter(this.liste));
        }
    }
}
