/*
 * Click listener that marks photo slot 3 as chosen through the task's outer field: slot 3 gets the
 * selected bitmap, the other five slots the default one, and slotSelection is set to match.
 */
package com.obrenix.verkauf;

import android.view.View;

class PhotoSlotSelectThirdClickListener implements View.OnClickListener {
    final Inzahlungnahme.SetupTask owner;

    PhotoSlotSelectThirdClickListener(Inzahlungnahme.SetupTask owner) {
        this.owner = owner;
    }

	public void onClick(View v) {
		owner.outer.slotView0.setImageBitmap(owner.outer.defaultBitmap);
		owner.outer.slotView1.setImageBitmap(owner.outer.defaultBitmap);
		owner.outer.slotView2.setImageBitmap(owner.outer.defaultBitmap);
		owner.outer.slotView3.setImageBitmap(owner.outer.selectedBitmap);
		owner.outer.slotView4.setImageBitmap(owner.outer.defaultBitmap);
		owner.outer.slotView5.setImageBitmap(owner.outer.defaultBitmap);
		// After the click slotSelection holds exactly one 1, here at index 3, giving
		// {0,0,0,1,0,0}.
		owner.outer.slotSelection[0] = 0;
		owner.outer.slotSelection[1] = 0;
		owner.outer.slotSelection[2] = 0;
		owner.outer.slotSelection[3] = 1;
		owner.outer.slotSelection[4] = 0;
		owner.outer.slotSelection[5] = 0;
	}
}
