/*
 * Same routing as the first share handler: with a logged-in facebookSession it fills popupNameText
 * and calls showPopup1(1), otherwise it fills popupName2Text and calls showPopup2(1); postenText
 * gets "Posten" either way.
 */
package com.obrenix.verkauf;

import android.view.View;

class DetailShareClick2 implements View.OnClickListener
{
    final Detail detail;

    DetailShareClick2(Detail arg_detail)
    {
        detail = arg_detail;
    }

    public void onClick(View v)
    {
        if (detail.facebookSession.isLoggedIn())
        {
            detail.popupNameText.setText("Facebook");
            detail.postenText.setText("Posten");
            detail.showPopup1(1);
        }
        else
        {
            detail.popupName2Text.setText("Facebook");
            detail.postenText.setText("Posten");
            detail.showPopup2(1);
        }
    }
}
