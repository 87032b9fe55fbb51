/*
 * Hides the static scroll block shared through NavigationActivity, using INVISIBLE so it keeps its
 * layout space; it must run on the UI thread.
 */
package com.obrenix.kontakt;

import android.view.View;

import com.obrenix.NavigationActivity;

//Runnable zum Verbergen des Overlays
class HideLayerRunnable implements Runnable{

    final Ansprechpartnerliste.LoadContactsTask contactItem;

    HideLayerRunnable(Ansprechpartnerliste.LoadContactsTask loadContactsTask){
        this.contactItem=loadContactsTask;
    }

    @Override
    public void run() {
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
    }

}
