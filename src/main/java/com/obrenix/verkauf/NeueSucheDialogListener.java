/*
 * Rebuilds the whole search state in one pass. It writes 36 texts, 21 selection indices and 10
 * range indices, each passed with an index array holding 0, 1, 2 and so on, and clears both flag
 * arrays. It then replays the tab-0 click, refreshes the labels, and either recounts the vehicles
 * when online or shows the connection error.
 */
package com.obrenix.verkauf;

import android.content.DialogInterface;

import com.kbm.R;

import java.util.Arrays;

/**
 * "Neue Suche": sets every filter of the vehicle search back to "alle" (ranges back to their
 * "Von"/"Bis" defaults, no equipment, no body type, any VAT), shows the labels again and
 * counts the vehicles anew.
 */
class NeueSucheDialogListener implements DialogInterface.OnClickListener {
    final Fahrzeugsuche fahrzeugsuche;

    NeueSucheDialogListener(Fahrzeugsuche fahrzeugsuche) {
        this.fahrzeugsuche = fahrzeugsuche;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String alle = fahrzeugsuche.getString(R.string.spinner_alle);
        String[] values = new String[36];
        int[] positions = new int[36];
        // Every value starts as the localised alle text, and positions[i] = i pairs value i with
        // index i for setSearchValues.
        for (int i = 0; i < values.length; i++) {
            values[i] = alle;
            positions[i] = i;
        }
        values[2] = values[6] = values[28] = values[30] = values[32] = "Von";
        values[3] = values[7] = values[31] = values[33] = "Bis";
        values[29] = "Beliebig";
        values[34] = values[35] = "";
        fahrzeugsuche.appData.setSearchValues(values, positions);
        // new int[21] and new int[10] are zero-filled, so every selection and range index goes
        // back to 0.
        fahrzeugsuche.appData.setSelectionIndices(new int[21], new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 });
        fahrzeugsuche.appData.setRangeIndices(new int[10], new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 });
        Arrays.fill(fahrzeugsuche.appData.getEquipmentFlags(), false);
        Arrays.fill(fahrzeugsuche.appData.getBodyTypeFlags(), false);
        // The tab-0 handler is called directly with a null view, since no tap happened.
        new FahrzeugsucheTab0Click(fahrzeugsuche).onClick(null);
        fahrzeugsuche.updateSearchLabels();
        // Checked after the labels are updated, so the count is requested for the reset filters.
        if (fahrzeugsuche.isNetworkAvailable())
            fahrzeugsuche.new VehicleCountTask().execute();
        else
            fahrzeugsuche.showConnectionError();
    }
}
