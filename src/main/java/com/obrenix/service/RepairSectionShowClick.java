/*
 * Click handler on Reparaturanfrage that moves from fragment tcf5 to tcf6 (currentTab 6) with
 * slide animations, fades in three click blockers, recolours two header texts, and dims and
 * disables the send button. It then posts DisableButtonRunnable so the wishes field is disabled
 * 400 ms later.
 */
package com.obrenix.service;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class RepairSectionShowClick implements View.OnClickListener {

    final Reparaturanfrage.LoadFormTask holder;

    RepairSectionShowClick(Reparaturanfrage.LoadFormTask handler) {
        holder = handler;
    }

    public void onClick(View v) {
        // Resetting the shared fade-in first lets it replay from the start even if it already ran
        // on another view.
        NavigationActivity.fadeInOwn.reset();
        holder.outer.clickBlock1.startAnimation(NavigationActivity.fadeInOwn);
        holder.outer.clickBlock2.startAnimation(NavigationActivity.fadeInOwn);
        holder.outer.clickBlock3.startAnimation(NavigationActivity.fadeInOwn);
        holder.outer.clickBlock1.setVisibility(View.VISIBLE);
        holder.outer.clickBlock2.setVisibility(View.VISIBLE);
        holder.outer.clickBlock3.setVisibility(View.VISIBLE);
        // The hide and show are applied together on commit, so both fragments animate in the same
        // transition.
        android.support.v4.app.FragmentTransaction ft = holder.outer.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);
        holder.outer.currentTab = 6;
        ft.hide(holder.outer.tcf5);
        ft.show(holder.outer.tcf6);
        ft.commit();
        holder.outer.setHeaderTextColor(holder.outer.activity, R.id.text_datenschutz);
        holder.outer.setHeaderTextColor(holder.outer.activity, R.id.inhalt_datenschutz);
        // A translucent white filter greys out btnAbsenden so its look matches the
        // setEnabled(false) that follows.
        holder.outer.btnAbsenden.setColorFilter(Color.argb(120, 255, 255, 255), PorterDuff.Mode.SRC_ATOP);
        holder.outer.btnAbsenden.setEnabled(false);
        // The delayed disable is queued on the datenschutz view and runs 400 ms after this click.
        holder.outer.datenschutz.postDelayed(new DisableButtonRunnable(this), 400);
    }
}
