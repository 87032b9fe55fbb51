/*
 * Toggles the quick-start panel of a NavigationActivity on click. In mode 0 it opens the panel: it
 * swaps the plus layout for the minus layout, rotates box 1 while sliding its point in, and
 * schedules fade-ins for boxes 2 to 5 at 50 ms steps. In mode 1 it closes the panel: it reverses
 * the swap, starts each box's out-animation at the same steps, and hides each box 500 ms after its
 * animation starts. Both branches set schnellstarterPointIndex to 1, and clicks act only while it
 * is 0. Every posted runnable receives this holder so it can reach the activity.
 */
package com.obrenix;

import android.view.View;

class ScreenHolder implements View.OnClickListener
{
    /**
     * Both fields refer to the same activity passed to the constructor.
     */
    final NavigationActivity appState;
    final NavigationActivity page;

    ScreenHolder( NavigationActivity screen )
    {
        this.appState = screen;
        this.page = screen;
    }

    @Override
    public void onClick(View v)
    {
        // An index of 0 means no panel transition is in progress. Once either branch sets it to 1,
        // further clicks do nothing.
        if (appState.schnellstarterPointIndex == 0)
        {
            if (appState.schnellstarterMode == 0)
            {
                appState.schnellstarterPointIndex = 1;

                appState.plusLayout.startAnimation(appState.fadeOutOwn);
                // The minus layout is made visible before its fade-in starts, so the animation can
                // be seen.
                appState.minusLayout.setVisibility(View.VISIBLE);
                appState.minusLayout.startAnimation(appState.fadeInOwn);

                // The plus layout is hidden 500 ms later, after its fade-out has had time to play.
                appState.plusLayout.postDelayed(new HideOverlayRunnable( this ), 500);

                appState.schnellstartPunkt1.setVisibility(View.VISIBLE);
                appState.schnellstartBox1.startAnimation(appState.schnellstarterRotateIn);
                appState.schnellstartPunkt1.startAnimation(appState.slideAnim1);
                // Boxes 2, 3, 4 and 5 start 50, 100, 150 and 200 ms after box 1, which makes the
                // items cascade in.
                appState.schnellstartBox2.postDelayed(new FadeInViewsRunnable( this ), 50);
                appState.schnellstartBox3.postDelayed(new FadeInSecondViewRunnable( this ), 100);
                appState.schnellstartBox4.postDelayed(new FadeInThirdViewRunnable( this ), 150);
                appState.schnellstartBox5.postDelayed(new ShowQuickStartRunnable( this ), 200);

                // The mode is switched last, so the next accepted click takes the closing branch.
                appState.schnellstarterMode = 1;
            }
            else if (appState.schnellstarterMode == 1)
            {
                appState.schnellstarterMode = 0;
                appState.schnellstarterPointIndex = 1;
                appState.minusLayout.startAnimation(appState.fadeOutOwn);
                appState.plusLayout.setVisibility(View.VISIBLE);
                appState.plusLayout.startAnimation(appState.fadeInOwn);
                // The minus layout is hidden 500 ms after its fade-out starts, mirroring how the
                // plus layout is hidden when opening.
                appState.minusLayout.postDelayed(new HideMinusLayoutRunnable( this ), 500);


                appState.schnellstartBox1.startAnimation(appState.schnellstarterRotateIn);
                appState.schnellstartPunkt1.startAnimation(appState.slideOutAnim1);
                // Each item is hidden 500 ms after its out-animation begins: box 1 at 0 to 500 ms,
                // box 2 at 50 to 550 ms, and so on up to box 5 at 200 to 700 ms.
                appState.schnellstartBox1.postDelayed(new HideSchnellstartPunkt1Runnable( this ), 500);

                appState.schnellstartBox2.postDelayed(new StartAnimationRunnable( this ), 50);
                appState.schnellstartBox2.postDelayed(new HideViewRunnable2( this ), 550);

                appState.schnellstartBox3.postDelayed(new StartAbVbAnimationsRunnable( this ), 100);
                appState.schnellstartBox3.postDelayed(new HideVbRunnable( this ), 600);

                appState.schnellstartBox4.postDelayed(new StartBbWbAnimationsRunnable( this ), 150);
                appState.schnellstartBox4.postDelayed(new HideWbRunnable( this ), 650);

                appState.schnellstartBox5.postDelayed(new StartAnimationsRunnable( this ), 200);
                // The last hide runs at 700 ms, which ends the closing cascade.
                appState.schnellstartBox5.postDelayed(new HideViewRunnable( this ), 700);
            }
        }
    }
}
