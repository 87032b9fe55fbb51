/*
 * Item click listener for the list loaded by Schadenmeldung_Zeuge_S_Eins.LoadZeugenTask; it
 * records the chosen entry's index and opens the popup.
 */
package com.obrenix.tools;

import android.view.View;
import android.widget.AdapterView;

class ZeugeSelectItemListener implements AdapterView.OnItemClickListener {

   final Schadenmeldung_Zeuge_S_Eins.LoadZeugenTask adapter;

   ZeugeSelectItemListener(Schadenmeldung_Zeuge_S_Eins.LoadZeugenTask task) {
      adapter = task;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

      // The index comes from the entry's second value, not from the position: an entry at position
      // 0 whose second value is "3" gives 3, and a non-numeric value throws NumberFormatException;
      // it is set before showPopup runs.
      Schadenmeldung_Zeuge_S_Eins.zeugeIndex = Integer.valueOf(adapter.outer.zeugen.get(position).getSecond());
      adapter.outer.showPopup();
   }
}
