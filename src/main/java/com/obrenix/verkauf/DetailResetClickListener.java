/*
 * Steps the Detail screen back one vehicle. When position is at least 1, it deletes the cached
 * detail images, decrements position, stores the previous vehicle's id and index in appData and
 * relaunches Detail. At position 0 it only tints the button.
 */
package com.obrenix.verkauf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

import java.io.File;

class DetailResetClickListener implements View.OnClickListener {
    final Detail detail;

    DetailResetClickListener(Detail detail2) {
        this.detail = detail2;
    }

    @Override
    public void onClick(View v) {
        if (this.detail.position >= 1) {
            this.detail.zurueckButton.clearColorFilter();
            this.detail.orientationListener.disable();
            this.detail.removeCurrentFromStack();
            // imageCount is a string parsed on each pass, so the files detail_img_1.jpg through
            // detail_img_<imageCount>.jpg are deleted; for example, "3" removes three files.
            for (int i = 1; i <= Integer.valueOf(this.detail.imageCount).intValue(); i++) {
                new File(this.detail.getFilesDir(), "detail_img_" + i + ".jpg").delete();
            }
            this.detail.position--;
            // Because position was decremented first, ids[position] is the previous vehicle:
            // position 2 becomes 1, and ids[1] is stored with index "1", paired with the indices
            // 0, 2, 6 and 1.
            this.detail.appData.setFzgDaten(new String[]{this.detail.ids[this.detail.position], "" + this.detail.position, "0", "0"}, new int[]{0, 2, 6, 1});
            this.detail.finish();
            Intent intent2 = new Intent(this.detail.getApplicationContext(), Detail.class);
            // The Detail activity is relaunched cleanly for the new position.
            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NavigationActivity subclasses such as VorseiteInzahlungnahme check this flag in
            // onStop to decide whether to free their bitmaps.
            NavigationActivity.navLaunched = 1;
            this.detail.orientationListener.disable();
            this.detail.startActivity(intent2);
            this.detail.overridePendingTransition(R.anim.fade_in_short, R.anim.fade_out_short);
            return;
        }
        // At position 0 there is no earlier vehicle, so instead of navigating, the button gets a
        // faint white tint.
        this.detail.zurueckButton.setColorFilter(Color.argb(70, 255, 255, 255));
    }
}
