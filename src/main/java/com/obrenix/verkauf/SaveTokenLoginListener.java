/*
 * After a successful Facebook login dialog, stores the session's access token and expiry time in
 * the Detail screen's preferences so they can be read back later; the error, Facebook error and
 * cancel callbacks have empty bodies, so nothing is saved in those cases.
 */
package com.obrenix.verkauf;

import android.content.SharedPreferences;
import android.os.Bundle;

/* Save the access token and expiration date. */
class SaveTokenLoginListener implements com.facebook.android.Facebook.DialogListener {
  private final Detail screen;
  SaveTokenLoginListener(Detail screen) {
    this.screen = screen;
  }

  @Override
  public void onComplete(Bundle values) {
    final SharedPreferences.Editor editor = screen.preferences.edit();
    editor.putString("access_token", screen.facebookSession.getAccessToken());
    editor.putLong("access_expires", screen.facebookSession.getAccessExpires());
    // commit writes to storage synchronously on the calling thread, unlike apply.
    editor.commit();
  }

  @Override
  public void onError(com.facebook.android.DialogError dialogError) {}

  @Override
  public void onFacebookError(com.facebook.android.FacebookError fbError) {}

  @Override
  public void onCancel() {}
}
