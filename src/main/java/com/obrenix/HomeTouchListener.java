/*
 * Drives the quick-start drag-to-launch gesture with state kept in the shared QuickStartHelper.
 * Every event goes to gestureDetector; a press reveals the cursor and target layouts, and a
 * release picks a destination by testing the cursor's screen point against five target images. On
 * a hit, or when doubleTapped is nonzero, page classes reset to the start page, navigation mode
 * and NavigationActivity.navLaunched become 1, and the activity launches with a grow/shrink
 * transition. With no hit, the cursor frame animates back to its origin.
 */
package com.obrenix;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.kbm.R;

import java.util.ArrayList;

class HomeTouchListener implements View.OnTouchListener {
    final QuickStartHelper helper;
    final Activity activity;

    HomeTouchListener(QuickStartHelper quickStartHelper, Activity activity) {
        this.helper = quickStartHelper;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every event reaches gestureDetector before the action branches, whatever the action.
        this.helper.gestureDetector.onTouchEvent(motionEvent);
        Class pageClass;
        QuickStartHelper quickStartHelper;
        // ACTION_DOWN: show the cursor and the three layouts on every press.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.helper.cursorImg.setAlpha(255);
            this.helper.cursorImg.startAnimation(this.helper.fadeInHalf);
            this.helper.lay_img.setVisibility(View.VISIBLE);
            this.helper.lay_txt.setVisibility(View.VISIBLE);
            this.helper.lay_arr.setVisibility(View.VISIBLE);
            // unusedCounter limits the layout and black-overlay fade-in to the first press; it is
            // set to 1 here and never reset in this listener.
            if (this.helper.unusedCounter == 0) {
                this.helper.unusedCounter = 1;
                this.helper.lay_img.startAnimation(this.helper.fadeIn);
                this.helper.lay_txt.startAnimation(this.helper.fadeIn);
                this.helper.lay_arr.startAnimation(this.helper.fadeIn);
                this.helper.black.startAnimation(this.helper.fadeIn);
            }
            return false;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        } else {
            // intent is cleared on each release so a target from an earlier gesture cannot launch
            // again.
            this.helper.intent = null;
            // A nonzero doubleTapped skips hit testing and goes straight to the start page.
            if (this.helper.doubleTapped != 0) {
                this.helper.intent = new Intent(this.activity.getApplicationContext(), Startseite.class);
            } else {
                // screenRect becomes the cursor's drawing rect in screen coordinates, but the hit
                // tests below take only the top-left point in blockLocation.
                this.helper.cursorImg.getDrawingRect(this.helper.screenRect);
                this.helper.cursorImg.getLocationOnScreen(this.helper.blockLocation);
                this.helper.screenRect.offset(this.helper.blockLocation[0], this.helper.blockLocation[1]);
                quickStartHelper = this.helper;
                // Targets are tested in order 1 to 5 and the first overlap wins: 1 opens the start
                // page, 2 settings, and 3 to 5 pages from pageClassFor.
                if (quickStartHelper.isOverlapping(quickStartHelper.qstart_img1, this.helper.blockLocation[0], this.helper.blockLocation[1])) {
                    this.helper.intent = new Intent(this.activity.getApplicationContext(), Startseite.class);
                } else {
                    quickStartHelper = this.helper;
                    if (quickStartHelper.isOverlapping(quickStartHelper.qstart_img2, this.helper.blockLocation[0], this.helper.blockLocation[1])) {
                        this.helper.intent = new Intent(this.activity.getApplicationContext(), Einstellungen.class);
                    } else {
                        quickStartHelper = this.helper;
                        if (quickStartHelper.isOverlapping(quickStartHelper.qstart_img3, this.helper.blockLocation[0], this.helper.blockLocation[1])) {
                            // Targets 3 to 5 resolve their page through navigationLabels[0..2], so
                            // navigationLabels needs at least three entries.
                            this.helper.intent = new Intent(this.activity.getApplicationContext(), (Class<?>) quickStartHelper.pageClassFor(quickStartHelper.navigationLabels[0]));
                            pageClass = (Class) this.helper.pageClassFor(this.helper.navigationLabels[0]);
                        } else {
                            quickStartHelper = this.helper;
                            if (quickStartHelper.isOverlapping(quickStartHelper.qstart_img4, this.helper.blockLocation[0], this.helper.blockLocation[1])) {
                                this.helper.intent = new Intent(this.activity.getApplicationContext(), (Class<?>) quickStartHelper.pageClassFor(quickStartHelper.navigationLabels[1]));
                                pageClass = (Class) this.helper.pageClassFor(this.helper.navigationLabels[1]);
                            } else {
                                quickStartHelper = this.helper;
                                if (quickStartHelper.isOverlapping(quickStartHelper.qstart_img5, this.helper.blockLocation[0], this.helper.blockLocation[1])) {
                                    this.helper.intent = new Intent(this.activity.getApplicationContext(), (Class<?>) quickStartHelper.pageClassFor(quickStartHelper.navigationLabels[2]));
                                    pageClass = (Class) this.helper.pageClassFor(this.helper.navigationLabels[2]);
                                }
                            }
                        }
                    }
                }
            }
            // Starts at the negated scroll of rahmen_cursor and ends at zero; for example, a
            // scroll of (-80, 150) starts at offset (80, -150) and slides back over 1000 ms.
            this.helper.spareAnimation = new TranslateAnimation((float) (this.helper.rahmen_cursor.getScrollX() * -1), 0.0f, (float) (this.helper.rahmen_cursor.getScrollY() * -1), 0.0f);
            this.helper.spareAnimation.setDuration(1000);
            if (this.helper.intent == null) {
                // Resetting the scroll jumps the frame to its origin, and the translate animation
                // makes that jump appear as a glide back.
                this.helper.rahmen_cursor.scrollTo(0, 0);
                this.helper.rahmen_cursor.startAnimation(this.helper.spareAnimation);
                this.helper.cursorImg.startAnimation(this.helper.fadeOutHalf);
            } else {
                quickStartHelper = this.helper;
                // Whatever the destination, setPageClasses gets a one-entry list holding only
                // Startseite.
                ArrayList arrayList = new ArrayList();
                arrayList.add(Startseite.class);
                quickStartHelper.setPageClasses(arrayList);
                // Mode 1 and navLaunched = 1 are set before the launch, as in the direct
                // start-page touch listener.
                this.helper.globalClass.setNavigationMode(1);
                NavigationActivity.navLaunched = 1;
                this.activity.startActivity(this.helper.intent);
                this.activity.overridePendingTransition(R.anim.grow_from_middle, R.anim.shrink_to_middle);
            }
            // Every path returns false, leaving the event unconsumed.
            return false;
        }
    }
}
