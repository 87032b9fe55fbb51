/*
 * Moves the Reparaturanfrage screen from tab to tab based on currentTab, or leaves it through
 * goBack when on tab 1. Tabs 6 and 9 first fade out and hide the three click blockers, and tab 6
 * also re-enables the send button. In every case the send button ends up visible.
 */
package com.obrenix.service;

import android.view.View;

import com.obrenix.NavigationActivity;

class ReparaturStateClickListener implements View.OnClickListener {
    final Reparaturanfrage.LoadFormTask owner;

    ReparaturStateClickListener(Reparaturanfrage.LoadFormTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.reparaturanfrage.currentTab == 6) {
            // The fade animation is shared through NavigationActivity, so it is reset to run from
            // its beginning before being reused here.
            NavigationActivity.fadeOutOwn.reset();
            this.owner.reparaturanfrage.clickBlock1.startAnimation(NavigationActivity.fadeOutOwn);
            this.owner.reparaturanfrage.clickBlock2.startAnimation(NavigationActivity.fadeOutOwn);
            this.owner.reparaturanfrage.clickBlock3.startAnimation(NavigationActivity.fadeOutOwn);
            // It is set right after starting the fade, so the views end up hidden
            // whatever the animation does.
            this.owner.reparaturanfrage.clickBlock1.setVisibility(View.INVISIBLE);
            this.owner.reparaturanfrage.clickBlock2.setVisibility(View.INVISIBLE);
            this.owner.reparaturanfrage.clickBlock3.setVisibility(View.INVISIBLE);
            // Only the tab 6 path clears the send button's tint and enables it before the
            // Datenschutz tab opens.
            this.owner.reparaturanfrage.btnAbsenden.clearColorFilter();
            this.owner.reparaturanfrage.btnAbsenden.setEnabled(true);
            this.owner.reparaturanfrage.showDatenschutzTab();
        } else if (this.owner.reparaturanfrage.currentTab == 9) {
            NavigationActivity.fadeOutOwn.reset();
            this.owner.reparaturanfrage.clickBlock1.startAnimation(NavigationActivity.fadeOutOwn);
            this.owner.reparaturanfrage.clickBlock2.startAnimation(NavigationActivity.fadeOutOwn);
            this.owner.reparaturanfrage.clickBlock3.startAnimation(NavigationActivity.fadeOutOwn);
            this.owner.reparaturanfrage.clickBlock1.setVisibility(View.INVISIBLE);
            this.owner.reparaturanfrage.clickBlock2.setVisibility(View.INVISIBLE);
            this.owner.reparaturanfrage.clickBlock3.setVisibility(View.INVISIBLE);
            this.owner.reparaturanfrage.showFahrzeugTab();
        } else if (this.owner.reparaturanfrage.currentTab == 2) {
            this.owner.reparaturanfrage.showDatenTab();
        } else if (this.owner.reparaturanfrage.currentTab == 3) {
            this.owner.reparaturanfrage.showFahrzeugTab();
        } else if (this.owner.reparaturanfrage.currentTab == 1) {
            // Tab 1 has no earlier tab, so it leaves through goBack, passing null as the view.
            this.owner.reparaturanfrage.goBack(null);
        } else if (this.owner.reparaturanfrage.currentTab == 4) {
            this.owner.reparaturanfrage.showZustandTab();
        } else if (this.owner.reparaturanfrage.currentTab == 5) {
            this.owner.reparaturanfrage.showFotosTab();
        }
        // Runs for every tab value, including values matched by no branch, which get only this
        // step.
        this.owner.reparaturanfrage.btnAbsenden.setVisibility(View.VISIBLE);
    }
}
