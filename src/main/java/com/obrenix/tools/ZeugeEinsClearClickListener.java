/*
 * Removes the current witness on Schadenmeldung_Zeuge_S_Eins. After starting the overlay fade-out
 * and popup slide-out, it blanks the witness's eight fields in myPrefs, rebuilds the
 * semicolon-separated zeugennr list without zeugeIndex, commits both in one edit, and restarts the
 * same activity so the screen is built again from the stored list.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.obrenix.NavigationActivity;

class ZeugeEinsClearClickListener implements View.OnClickListener {
    final Schadenmeldung_Zeuge_S_Eins owner;

    ZeugeEinsClearClickListener(Schadenmeldung_Zeuge_S_Eins owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        NavigationActivity.scrollBlock.postDelayed(new ZeugeEinsAnimHideRunnable(this), 400L);
        this.owner.popup.startAnimation(owner.slideOut);

        SharedPreferences prefs = this.owner.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Fields are overwritten with empty strings under keys suffixed with zeugeIndex, not
        // removed.
        editor.putString("zeugevorname" + owner.zeugeIndex, "");
        editor.putString("zeugenachname" + owner.zeugeIndex, "");
        editor.putString("zeugestrasse" + owner.zeugeIndex, "");
        editor.putString("zeugeplz" + owner.zeugeIndex, "");
        editor.putString("zeugeort" + owner.zeugeIndex, "");
        editor.putString("zeugeland" + owner.zeugeIndex, "");
        editor.putString("zeugetelefon" + owner.zeugeIndex, "");
        editor.putString("zeugeemail" + owner.zeugeIndex, "");

        // Rebuild the witness number list without the removed witness
        boolean first = true;
        owner.navItemTextDb = "";
        int i = 0;
        while (i < this.owner.navLabelsEb.length) {
            // Entries are compared by parsed value, so navLabelsEb {"1","3","4"} with zeugeIndex 3
            // gives "1;4"; if every entry equals zeugeIndex the list stays empty, and a
            // non-numeric entry makes Integer.valueOf throw NumberFormatException.
            if (Integer.valueOf(this.owner.navLabelsEb[i]).intValue() != owner.zeugeIndex) {
                if (first) {
                    this.owner.navItemTextDb = this.owner.navLabelsEb[i];
                    first = false;
                } else {
                    this.owner.navItemTextDb += ";" + this.owner.navLabelsEb[i];
                }
            }
            i++;
        }
        editor.putString("zeugennr", this.owner.navItemTextDb);
        // The blanked fields and the new list are committed together, before the restarted
        // activity reads them.
        editor.commit();

        Intent launch = new Intent(this.owner.getApplicationContext(), Schadenmeldung_Zeuge_S_Eins.class);
        NavigationActivity.navLaunched = 1;
        this.owner.startActivity(launch);
    }
}
