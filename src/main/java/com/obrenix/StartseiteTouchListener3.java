/*
 * Launches the start page on any touch event, not only a press. It sets navigation mode 1 and
 * NavigationActivity.navLaunched, resets the helper's page classes to just Startseite, and starts
 * the activity with the grow/shrink transition.
 */
package com.obrenix;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.kbm.R;

import java.util.ArrayList;

class StartseiteTouchListener3 implements View.OnTouchListener {
    final QuickStartHelper helper;
    final Activity activity;

    StartseiteTouchListener3(QuickStartHelper quickStartHelper, Activity activity) {
        this.helper = quickStartHelper;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // There is no action check, so down, move and up each run this launch sequence.
        this.helper.intent = new Intent(this.activity.getApplicationContext(), Startseite.class);
        this.helper.globalClass.setNavigationMode(1);
        NavigationActivity.navLaunched = 1;
        ArrayList arrayList = new ArrayList();
        arrayList.add(Startseite.class);
        this.helper.setPageClasses(arrayList);
        this.activity.startActivity(this.helper.intent);
        this.activity.overridePendingTransition(R.anim.grow_from_middle, R.anim.shrink_to_middle);
        // Returning false leaves the event unconsumed.
        return false;
    }
}
