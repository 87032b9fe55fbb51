/*
 * Handles the Speichern button. It reads the EditText at click time, stores the text as the report
 * name through the page's db and calls saveToPreferences. It then sets navLaunched to 1 and
 * returns to Vorseite_Schadenmeldung with a slide-right transition.
 */
package com.obrenix.tools;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.kbm.R;
import com.obrenix.NavigationActivity;

class SaveNameClickListener implements DialogInterface.OnClickListener {
   
   final SaveNameDialogTask dialogOwner;
   final EditText nameInput;

   SaveNameClickListener(SaveNameDialogTask task, EditText input) {
      dialogOwner = task;
      nameInput = input;
   }

   public void onClick(DialogInterface dialog, int which) {
      // Prefixing "" leaves the text unchanged, so an empty field is passed on as an empty name.
      dialogOwner.owner.seiteDrei.db.saveReportName("" + nameInput.getText().toString());
      dialogOwner.owner.seiteDrei.saveToPreferences();
      Intent intent = new Intent(dialogOwner.owner.seiteDrei.getApplicationContext(), Vorseite_Schadenmeldung.class);
      NavigationActivity.navLaunched = 1;
      dialogOwner.owner.seiteDrei.startActivity(intent);
      dialogOwner.owner.seiteDrei.overridePendingTransition(R.anim.slide_right, R.anim.push_right_out);
   }
}
