/*
 * Switches the Inzahlungnahme screen from its content fragment to the hintuer fragment. It fades
 * three panels in, hides and shows the fragments in one animated transaction, styles the five
 * hintuer text views and hides the hint. After 400 ms it posts
 * InzahlungnahmeDisableButtonsRunnable, which disables button1 to button4.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class InzahlungnahmeSlideOutListener implements View.OnClickListener {
    final Inzahlungnahme.SetupTask section;

    InzahlungnahmeSlideOutListener(Inzahlungnahme.SetupTask task) {
        section = task;
    }

    @Override
    public void onClick(View v) {
        // The shared static fadeInOwn is rewound first, so all three panels play it from the
        // start, even if it ran before.
        NavigationActivity.fadeInOwn.reset();
        section.inzahlungnahme.panelOne.startAnimation(NavigationActivity.fadeInOwn);
        section.inzahlungnahme.panelTwo.startAnimation(NavigationActivity.fadeInOwn);
        section.inzahlungnahme.panelThree.startAnimation(NavigationActivity.fadeInOwn);

        section.inzahlungnahme.panelOne.setVisibility(View.VISIBLE);
        section.inzahlungnahme.panelTwo.setVisibility(View.VISIBLE);
        section.inzahlungnahme.panelThree.setVisibility(View.VISIBLE);

        android.support.v4.app.FragmentTransaction transaction = section.inzahlungnahme.getSupportFragmentManager().beginTransaction();

        // This is placed ahead of hide and show because custom animations affect only operations
        // added after it.
        transaction.setCustomAnimations(R.anim.slide_left, R.anim.push_right_out);

        // This is the same page index the slide-in listener sets.
        section.inzahlungnahme.pageIndex = 9;

        transaction.hide(section.inzahlungnahme.contentFragment);

        transaction.show(section.inzahlungnahme.hintuerFragment);

        // The commit is applied later on the main thread, so the fragment swap is not yet visible
        // when this method returns.
        transaction.commit();

        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_hintuer_1);
        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_hintuer_2);
        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_hintuer_3);
        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_hintuer_4);
        section.inzahlungnahme.styleTextView(section.inzahlungnahme.textStyle, R.id.tv_hintuer_5);

        section.inzahlungnahme.hintView.setVisibility(View.INVISIBLE);
        section.inzahlungnahme.handler.postDelayed( new InzahlungnahmeDisableButtonsRunnable(InzahlungnahmeSlideOutListener.this), 400 );
    }
}
