/*
 * Click listener that labels the detail screen's popup for Twitter and opens one of two popups,
 * chosen by whether OAuthHelper finds stored authorization in the default preferences.
 */
package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.OAuthHelper;

class DetailTwitterShareA implements View.OnClickListener {
    final Detail detail;
    final OAuthHelper oauthHelper;

    DetailTwitterShareA(Detail detail, OAuthHelper oauth) {
        this.detail = detail;
        this.oauthHelper = oauth;
    }

    @Override
    public void onClick(View view) {
        // Authorized: the name goes to popupNameText and showPopup1 runs; otherwise popupName2Text
        // and showPopup2; both paths set postenText to "Tweet" and pass 2.
        if (this.oauthHelper.isAuthorized(this.detail.defaultPrefs)) {
            this.detail.popupNameText.setText("Twitter");
            this.detail.postenText.setText("Tweet");
            this.detail.showPopup1(2);
            return;
        }
        this.detail.popupName2Text.setText("Twitter");
        this.detail.postenText.setText("Tweet");
        this.detail.showPopup2(2);
    }
}
