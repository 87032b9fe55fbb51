/*
 * Switches the Inzahlungnahme screen to its summary. A click fades in the three page views, hides
 * contentFragment and shows summaryFragment in one transaction, and sets stepIndex to 9. It then
 * fills five heck text views from heckData, hides the hint and posts DisableButtonsRunnable3,
 * which disables the four tab buttons after 400 ms.
 */
package com.obrenix.verkauf;

import android.view.View;

import android.support.v4.app.FragmentTransaction;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class InzahlungnahmeStartAnimationClickListener implements View.OnClickListener {

    final Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHolder;
    /**
     * The holder gives access to the Inzahlungnahme activity; DisableButtonsRunnable3 reaches the
     * tab buttons through this field.
     */
    InzahlungnahmeStartAnimationClickListener(Inzahlungnahme.InzahlungnahmeHandlers inzahlungnahmeHandlers) {
        inzahlungnahmeHolder = inzahlungnahmeHandlers;
    }

    @Override
    public void onClick(View v) {
        // The one shared fadeInOwn instance is started on all three views, so it is reset first to
        // play again from its start.
        NavigationActivity.fadeInOwn.reset();
        inzahlungnahmeHolder.inzahlungnahme.pageView1
                .startAnimation(NavigationActivity.fadeInOwn);
        inzahlungnahmeHolder.inzahlungnahme.pageView2
                .startAnimation(NavigationActivity.fadeInOwn);
        inzahlungnahmeHolder.inzahlungnahme.pageView3
                .startAnimation(NavigationActivity.fadeInOwn);
        inzahlungnahmeHolder.inzahlungnahme.pageView1.setVisibility(View.VISIBLE);
        inzahlungnahmeHolder.inzahlungnahme.pageView2.setVisibility(View.VISIBLE);
        inzahlungnahmeHolder.inzahlungnahme.pageView3.setVisibility(View.VISIBLE);

        // Fragment transaction for the pages
        FragmentTransaction fragmentTransaction = inzahlungnahmeHolder.inzahlungnahme.getSupportFragmentManager()
                .beginTransaction();
        // The custom animations are set before hide and show, so they apply to both changes.
        fragmentTransaction.setCustomAnimations(R.anim.slide_left,
                R.anim.push_right_out);

        inzahlungnahmeHolder.inzahlungnahme.stepIndex = 9;
        fragmentTransaction.hide(inzahlungnahmeHolder.inzahlungnahme.contentFragment);
        fragmentTransaction.show(inzahlungnahmeHolder.inzahlungnahme.summaryFragment);

        // commit only schedules the transaction, so the fragments switch later on the main thread,
        // after the lines below have run.
        fragmentTransaction.commit();

        //Fill the summary heck
        inzahlungnahmeHolder.inzahlungnahme.fillHeck(inzahlungnahmeHolder.inzahlungnahme.heckData, R.id.tv_heck_1);
        // Each call gets the same heckData with a different target id, tv_heck_1 through
        // tv_heck_5.
        inzahlungnahmeHolder.inzahlungnahme.fillHeck(inzahlungnahmeHolder.inzahlungnahme.heckData, R.id.tv_heck_2);
        inzahlungnahmeHolder.inzahlungnahme.fillHeck(inzahlungnahmeHolder.inzahlungnahme.heckData, R.id.tv_heck_3);
        inzahlungnahmeHolder.inzahlungnahme.fillHeck(inzahlungnahmeHolder.inzahlungnahme.heckData, R.id.tv_heck_4);
        inzahlungnahmeHolder.inzahlungnahme.fillHeck(inzahlungnahmeHolder.inzahlungnahme.heckData, R.id.tv_heck_5);

        inzahlungnahmeHolder.inzahlungnahme.hintView.setVisibility(View.INVISIBLE);
        //Put the buttons which are responsible for opening tabs out of service...
        inzahlungnahmeHolder.inzahlungnahme.handler.postDelayed(new DisableButtonsRunnable3(this), 400L);

    }
}
