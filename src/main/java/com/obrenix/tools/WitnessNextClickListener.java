/*
 * Closes the witness popup on Schadenmeldung_Zeuge_S_Eins and moves on to
 * Schadenmeldung_Zeugen_S_Zwei. It fades out the shared scrollBlock overlay, hides it after 400
 * ms, slides the popup out, passes the value "1" with the number 6 to appData, writes the current
 * witness's eight fields back to myPrefs, and starts the next activity.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obrenix.NavigationActivity;
import com.kbm.R;

class WitnessNextClickListener implements View.OnClickListener {
    final Schadenmeldung_Zeuge_S_Eins owner;

    WitnessNextClickListener(Schadenmeldung_Zeuge_S_Eins owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        // The hide is deferred by 400 ms so the fade-out can play; onClick does not wait for it
        // and carries on at once.
        NavigationActivity.scrollBlock.postDelayed(new HideOverlayRunnable(this), 400L);
        this.owner.popup.startAnimation(owner.slideOut);
        owner.appData.updateValues(new String[]{"1"}, new int[]{6});

        SharedPreferences prefs = owner.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Keys are the field name followed by the witness index, so with zeugeIndex 2 this reads
        // zeugevorname2; an absent key falls back to the given default.
        String zeugevorname = prefs.getString("zeugevorname" + owner.zeugeIndex, "");
        String zeugenachname = prefs.getString("zeugenachname" + owner.zeugeIndex, "");
        String zeugestrasse = prefs.getString("zeugestrasse" + owner.zeugeIndex, "");
        String zeugeplz = prefs.getString("zeugeplz" + owner.zeugeIndex, "");
        String zeugeort = prefs.getString("zeugeort" + owner.zeugeIndex, "");
        String zeugeland = prefs.getString("zeugeland" + owner.zeugeIndex, "");
        String zeugetelefon = prefs.getString("zeugetelefon" + owner.zeugeIndex, "");
        String zeugeemail = prefs.getString("zeugeemail" + owner.zeugeIndex, "");

        // The values go back under the same keys, so keys that were absent before are stored from
        // now on.
        editor.putString("zeugevorname" + owner.zeugeIndex, zeugevorname + "");
        editor.putString("zeugenachname" + owner.zeugeIndex, zeugenachname + "");
        editor.putString("zeugestrasse" + owner.zeugeIndex, zeugestrasse + "");
        editor.putString("zeugeplz" + owner.zeugeIndex, zeugeplz + "");
        editor.putString("zeugeort" + owner.zeugeIndex, zeugeort + "");
        editor.putString("zeugeland" + owner.zeugeIndex, zeugeland + "");
        editor.putString("zeugetelefon" + owner.zeugeIndex, zeugetelefon + "");
        editor.putString("zeugeemail" + owner.zeugeIndex, zeugeemail + "");
        // commit() writes to storage synchronously, so the values are saved before the next
        // activity starts.
        editor.commit();

        Intent launch = new Intent(owner.getApplicationContext(), Schadenmeldung_Zeugen_S_Zwei.class);
        // navLaunched is set to 1 before startActivity, in the same order as the other navigation
        // handlers.
        NavigationActivity.navLaunched = 1;
        owner.startActivity(launch);
        owner.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
    }
}
