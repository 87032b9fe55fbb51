/*
 * Click handler for the delete button on Restparkzeit. It shows a confirmation dialog whose Ja
 * button runs ParkuhrDeleteConfirmListener and whose Abbrechen button runs
 * ParkuhrDeleteCancelListener. It passes itself to both, so they reach the activity through its
 * owner field.
 */
package com.obrenix.tools;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class RestparkzeitDeleteClickListener implements View.OnClickListener {
    final Restparkzeit owner;

    RestparkzeitDeleteClickListener(Restparkzeit paramRestparkzeit) {
        this.owner = paramRestparkzeit;
    }

    public void onClick(View paramView) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner);
        localBuilder.setTitle("Parkuhr");
        localBuilder.setMessage("Wollen Sie ihre aktuelle Parkuhr löschen?");
        localBuilder.setPositiveButton("Ja", new ParkuhrDeleteConfirmListener(this));
        localBuilder.setNegativeButton("Abbrechen", new ParkuhrDeleteCancelListener(this));
        localBuilder.setIcon(R.drawable.mylauncher);
        localBuilder.show();
    }
}
