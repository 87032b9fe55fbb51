/*
 * Switches the Inzahlungnahme screen from its content fragment to the vortuer fragment. It fades
 * in three panels, swaps the fragments in one animated transaction, styles the five vortuer text
 * views, hides the hint, and after 400 ms runs DisableButtonsRunnable2. It mirrors
 * InzahlungnahmeSlideOutListener, which shows the hintuer fragment instead.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class InzahlungnahmeSlideInListener implements View.OnClickListener {
    final Inzahlungnahme.SetupTask section;

    InzahlungnahmeSlideInListener(Inzahlungnahme.SetupTask task) {
        section = task;
    }

    @Override
    public void onClick(View v) {
        // fadeInOwn is a shared static animation; reset rewinds it so all three panels start it
        // from the beginning.
        NavigationActivity.fadeInOwn.reset();
        section.inzahlungnahme.panelOne.startAnimation(NavigationActivity.fadeInOwn);
        section.inzahlungnahme.panelTwo.startAnimation(NavigationActivity.fadeInOwn);
        section.inzahlungnahme.panelThree.startAnimation(NavigationActivity.fadeInOwn);

        section.inzahlungnahme.panelOne.setVisibility(View.VISIBLE);
        section.inzahlungnahme.panelTwo.setVisibility(View.VISIBLE);
        section.inzahlungnahme.panelThree.setVisibility(View.VISIBLE);

        android.support.v4.app.FragmentTransaction transaction = section.inzahlungnahme.getSupportFragmentManager().beginTransaction();

        // This must come before hide and show, because custom animations apply only to operations
        // added after the call.
        transaction.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);

        section.inzahlungnahme.pageIndex = 9;

        transaction.hide(section.inzahlungnahme.contentFragment);

        transaction.show(section.inzahlungnahme.vortuerFragment);

        // commit only schedules the switch; it is carried out later on the main thread, not during
        // this call.
        transaction.commit();

        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_vortuer_1);
        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_vortuer_2);
        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_vortuer_3);
        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_vortuer_4);
        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_vortuer_5);

        section.inzahlungnahme.hintView.setVisibility(View.INVISIBLE);
        // The delay is counted from this click, on the activity's handler.
        section.inzahlungnahme.handler.postDelayed( new DisableButtonsRunnable2(InzahlungnahmeSlideInListener.this), 400 );
    }
}
