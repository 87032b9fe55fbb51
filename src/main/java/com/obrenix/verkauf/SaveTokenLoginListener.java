package com.obrenix.verkauf;

import android.content.SharedPreferences;
import android.os.Bundle;

/* Save the access token and expiration date. */
class SaveTokenLoginListener implements b.b.a.c_2.a_2 {
  private final Detail screen;
  SaveTokenLoginListener(Detail screen) {
    this.screen = screen;
  }

  /**
   * On successful login, stores the session token and expiry in preferences.
   */
  @Override
  public void a(Bundle values) {
    final SharedPreferences.Editor editor = screen.preferences.edit();
    editor.putString("access_token", screen.facebookSession.b());
    editor.putLong("access_expires", screen.facebookSession.a());
    // commit writes synchronously, so the values are stored before this returns.
    editor.commit();
  }

  /**
   * Error and cancel paths store nothing, leaving any earlier token in place.
   */
  @Override
  public void a(b.b.a.a_2 dialogError) {}

  @Override
  public void a(b.b.a.e_2 fbError) {}

  @Override
  public void onCancel() {}
}
