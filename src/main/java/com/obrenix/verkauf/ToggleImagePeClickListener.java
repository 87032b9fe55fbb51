/*
 * Flips toggleImage on the Inzahlungnahme screen: imageToggleStates[1] going from 0 to 1 shows the
 * checked bitmap, and any other value becomes 0 with the unchecked bitmap.
 */
package com.obrenix.verkauf;

import android.view.View;

class ToggleImagePeClickListener implements View.OnClickListener {
  private final Inzahlungnahme.InzahlungnahmeHandlers holder;

  ToggleImagePeClickListener(Inzahlungnahme.InzahlungnahmeHandlers holder) { this.holder = holder; }

  @Override
  public void onClick(View v) {
	  // The flag and the image are updated in the same branch, so a click never leaves them out of
	  // step.
	  if(holder.outer.imageToggleStates[1] == 0){
		  holder.outer.imageToggleStates[1] = 1;
		  holder.outer.toggleImage.setImageBitmap(holder.outer.checkedBitmap);
	  } else {
		  holder.outer.imageToggleStates[1] = 0;
		  holder.outer.toggleImage.setImageBitmap(holder.outer.uncheckedBitmap);
	  }
  }
}
