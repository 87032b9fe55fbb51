/*
 * Handles a click that restores a stored damage report. It sets the first page's static
 * imageCleanupState, fades the scroll block and hides it later, splits damageDays and saves the
 * page. It then copies four images on external storage and opens Schadenmeldung_Seite_Eins with
 * navLaunched set to 1.
 */
package com.obrenix.tools;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.kbm.R;
import com.obrenix.NavigationActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class CopyImagesClickListener implements View.OnClickListener {
   
   final Schadenmeldung_Gesp gesp;

   CopyImagesClickListener(Schadenmeldung_Gesp schadenmeldungGesp) {
      gesp = schadenmeldungGesp;
   }

   public void onClick(View view) {
      Schadenmeldung_Seite_Eins.imageCleanupState = 1;
      NavigationActivity.scrollBlock.setAnimation(NavigationActivity.fadeOutOwn);
      NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
      NavigationActivity.scrollBlock.postDelayed(new HideLayerTask(this), 400L);
      gesp.popup.startAnimation(gesp.popupOutAnimation);
      // String.split drops trailing empty parts, so "a,b," yields two entries.
      gesp.emptyValues = gesp.damageDays.split(",");
      gesp.saveToPreferences();

      // Copies the saved report images back to the working image files
      for(int i = 0; i <= 3; ++i) {
         // i runs from 0 to 3. The source name is schaden_img, the index, damageDays and .jpg; the
         // target leaves out damageDays. With damageDays "x", index 2 copies schaden_img2x.jpg
         // onto schaden_img2.jpg.
         try {
            // A missing source throws before the target is opened. The exception is caught and the
            // loop moves to the next index, leaving that working file unchanged.
            FileInputStream input = new FileInputStream(Environment.getExternalStorageDirectory() + File.separator + gesp.getString(R.string.app_name) + File.separator + "schaden_img" + i + gesp.damageDays + ".jpg");
            FileOutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory() + File.separator + gesp.getString(R.string.app_name) + File.separator + "schaden_img" + i + ".jpg");
            byte[] buffer = new byte[1024];

            while(true) {
               int read;
               // read returns -1 at end of file, so the <= 0 test ends the copy and closes both
               // streams.
               if ((read = input.read(buffer)) <= 0) {
                  input.close();
                  output.close();
                  break;
               }

               output.write(buffer, 0, read);
            }
         } catch (FileNotFoundException e) {
            e.printStackTrace();
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      Intent intent = new Intent(gesp.getApplicationContext(), Schadenmeldung_Seite_Eins.class);
      NavigationActivity.navLaunched = 1;
      gesp.startActivity(intent);
      gesp.overridePendingTransition(R.anim.slide_left, R.anim.push_left_out);
   }
}
