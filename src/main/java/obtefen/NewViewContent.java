/*
 * Content frame whose animation callbacks drive a slide-out navigation kept in static fields of
 * NavigationActivity, so every instance shares that state. When an animation starts with navOpen
 * set, it shows the navigation views, fades the scroll block out, posts a HideViewRunnable to hide
 * it after the fade's duration and starts the navigation's own fade. When an animation ends,
 * navOpen flips. From false it becomes true, swiping is turned off and view_content gets the
 * screen width with a left margin of three quarterWidth. From true it becomes false, and a ready
 * pending intent is launched with a short fade.
 */
package obtefen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obrenix.NavigationActivity;
import com.kbm.R;

public class NewViewContent extends FrameLayout {
    public NewViewContent(final Context context) {
        super(context);
        initialize(context);
    }

    public NewViewContent(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    void initialize(final Context context) {

    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        final FrameLayout llay = ((NewViewContent) findViewById(R.id.view_content));
        if (NavigationActivity.navOpen == false) {
            // Opening finished: keep the content shifted aside while the navigation is shown
            NavigationActivity.navOpen = true;
            NavigationActivity.swipeAllowed = false;
            final ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(NavigationActivity.screenWidth, LayoutParams.MATCH_PARENT);
            margin.setMargins(NavigationActivity.quarterWidth * 3, 0, 0, 0);
            NavigationActivity.contentLayoutParams = new LinearLayout.LayoutParams(margin);
            llay.setLayoutParams(NavigationActivity.contentLayoutParams);
        } else {
            NavigationActivity.navOpen = false;
            if (NavigationActivity.launchReady) {
                // launchReady is cleared before starting, so one closing animation launches the
                // pending intent at most once.
                NavigationActivity.launchReady = false;
                NavigationActivity.navLaunched = 1;
                NavigationActivity.currentActivity.startActivity(NavigationActivity.pendingIntent);
                NavigationActivity.currentActivity.overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
            }
        }
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        if (NavigationActivity.navOpen) {
            NavigationActivity.naviComplete.setVisibility(VISIBLE);
            NavigationActivity.naviBlock.setVisibility(VISIBLE);
            NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutShort);
            final long animationTime = NavigationActivity.fadeOutShort.getDuration();
            NavigationActivity.scrollBlock.postDelayed(new HideViewRunnable(this), animationTime);
            NavigationActivity.naviComplete.startAnimation(NavigationActivity.fadeOutNaviFromPosition);
        }
    }
}
