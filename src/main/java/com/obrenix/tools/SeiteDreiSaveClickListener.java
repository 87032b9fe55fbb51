/*
 * Click listener that takes over the wheel date on Schadenmeldung_Seite_Drei. It saves day, hour,
 * minute, text and a selected flag to the "myPrefs" preferences. It then fades the scroll block,
 * swaps the time image after 400 ms and animates the picker popup out.
 */
package com.obrenix.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.obrenix.NavigationActivity;

class SeiteDreiSaveClickListener implements View.OnClickListener {

   final Schadenmeldung_Seite_Drei seiteDrei;

   SeiteDreiSaveClickListener(Schadenmeldung_Seite_Drei s) {
      seiteDrei = s;
   }

   public void onClick(View view) {

      // Must run first so that selectedDay, selectedHour, selectedMinute and dateTimeText hold the
      // wheel values written below.
      seiteDrei.updateDateFromWheels();

      seiteDrei.dateSelected = 1;

      //write values to shared prefs
      SharedPreferences.Editor sharedPrefs = seiteDrei.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();

      sharedPrefs.putInt("schade_day", seiteDrei.selectedDay);
      sharedPrefs.putInt("schade_hours", seiteDrei.selectedHour);
      sharedPrefs.putInt("schade_minutes", seiteDrei.selectedMinute);
      sharedPrefs.putString("schade_sdays", seiteDrei.dateTimeText);
      sharedPrefs.putInt("text_int", seiteDrei.dateSelected);

      // commit writes synchronously and returns only after the values are stored.
      sharedPrefs.commit();

      //scrollblock, slide and image change for man uhr
      NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
      NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
      //add a small delay for an image reload
      NavigationActivity.scrollBlock.postDelayed(new SeiteDreiImageRunnable(this), 400);

      //hide datepicker again
      seiteDrei.popupLayout2.startAnimation(seiteDrei.popup2OutAnimation);
   }
}
