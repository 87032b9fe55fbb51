/*
 * On click, fades out the shared scrollBlock, hides it after 400 ms through
 * HideLayoutAfterAnimTask, and slides the witness page's popup out with slideOut.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class ZeugeAnimateClickListener implements android.view.View.OnClickListener {

    final Schadenmeldung_Zeuge_S_Eins zeuge;

    ZeugeAnimateClickListener(Schadenmeldung_Zeuge_S_Eins zeuge) {
        this.zeuge = zeuge;
    }

    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.postDelayed(new HideLayoutAfterAnimTask(this), 400);
        zeuge.popup.startAnimation(zeuge.slideOut);
    }
}
