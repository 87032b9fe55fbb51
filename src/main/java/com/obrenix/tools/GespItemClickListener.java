/*
 * List item handler created by a WitnessLoadTask. It stores the second value of the tapped witness
 * entry on the outer screen, then loads the report and shows the popup.
 */
package com.obrenix.tools;

import android.view.View;
import android.widget.AdapterView;

class GespItemClickListener implements AdapterView.OnItemClickListener {
    final Schadenmeldung_Gesp.WitnessLoadTask owner;

    GespItemClickListener(Schadenmeldung_Gesp.WitnessLoadTask task) {
        this.owner = task;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.owner.outer.selectedValue = this.owner.outer.witnessItems.get(i).getSecond();
        this.owner.outer.loadReport();
        this.owner.outer.showPopup();
    }
}
