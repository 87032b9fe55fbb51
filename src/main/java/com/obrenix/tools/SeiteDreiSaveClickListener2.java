/*
 * Click handler that only forwards to showSecondPopup on the Schadenmeldung_Seite_Drei given at
 * construction.
 */
package com.obrenix.tools;

import android.view.View;

class SeiteDreiSaveClickListener2 implements View.OnClickListener
	{
		final Schadenmeldung_Seite_Drei seiteDrei;

		SeiteDreiSaveClickListener2(Schadenmeldung_Seite_Drei seiteDrei)
		{
			this.seiteDrei = seiteDrei;
		}

		@Override
		public void onClick(View v)
		{
		    seiteDrei.showSecondPopup();
		}
	}
