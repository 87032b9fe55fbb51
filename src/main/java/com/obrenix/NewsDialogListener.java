/*
 * Shows a news prompt for the slide currently in the start screen's slider. The slide index minus
 * 2 gives the news index, which is capped at the last link and stored in unusedCounter. Example:
 * slideIndex 7 with 4 links gives 5, capped to 3. A dialog is shown only when that entry's title
 * and link are both non-empty.
 */
package com.obrenix;

import android.app.AlertDialog;
import android.view.View;

import com.kbm.R;

class NewsDialogListener implements android.view.View.OnClickListener {
   final Startseite startScreen;

   NewsDialogListener(Startseite startScreen) {
      this.startScreen = startScreen;
   }

   @Override
   public void onClick(View view) {
      this.startScreen.unusedCounter = this.startScreen.slideIndex - 2;
      // Without any links, the click does nothing.
      if(this.startScreen.sliderLinks.length != 0) {
         if(this.startScreen.sliderLinks.length - 1 < this.startScreen.unusedCounter) {
            this.startScreen.unusedCounter = this.startScreen.sliderLinks.length - 1;
         }

         // sliderTitles is indexed with the same value, so it must be at least as long as
         // sliderLinks.
         if(!this.startScreen.sliderTitles[this.startScreen.unusedCounter].equals("") && !this.startScreen.sliderLinks[this.startScreen.unusedCounter].equals("")) {
            AlertDialog dialog = new AlertDialog.Builder(this.startScreen).create();
            dialog.setTitle(this.startScreen.getString(R.string.startseite_news));
            StringBuilder message = new StringBuilder();
            message = message.append(this.startScreen.getString(R.string.startseite_mehr_infos));
            String[] titles = this.startScreen.sliderTitles;
            int index = this.startScreen.unusedCounter;
            dialog.setMessage(message.append(titles[index]).toString());
            // setButton fills the positive slot and setButton2 the negative slot, so "nein" goes
            // to the positive slot and "ja" to the negative one.
            dialog.setButton(this.startScreen.getString(R.string.nein), new EmptyServiceDialogListener(this));
            dialog.setButton2(this.startScreen.getString(R.string.ja), new ServiceDetailDialogListener(this));
            dialog.setIcon(R.drawable.mylauncher);
            dialog.show();
         }
      }

   }
}
