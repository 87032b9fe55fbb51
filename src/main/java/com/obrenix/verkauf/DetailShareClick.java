/*
 * On click, labels the share popup "Facebook" and "Posten", then shows popup 1 through
 * popupNameText when facebookSession reports a login, otherwise popup 2 through popupName2Text;
 * both popups receive the argument 1.
 */
package com.obrenix.verkauf;

import android.view.View;

class DetailShareClick implements View.OnClickListener
{
    final Detail detail;

    DetailShareClick(Detail arg_detail)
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
