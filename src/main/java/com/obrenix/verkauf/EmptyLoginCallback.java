/*
 * Receives the result of a Facebook SDK dialog; completion, dialog error, Facebook error and
 * cancel each have an empty body, so no outcome stores or shows anything.
 */
package com.obrenix.verkauf;

import android.os.Bundle;

class EmptyLoginCallback implements com.facebook.android.Facebook.DialogListener {
  private final Detail screen;
  EmptyLoginCallback(Detail screen) {
    this.screen = screen;
  }

  @Override
  public void onComplete(Bundle values) {}

  @Override
  public void onError(com.facebook.android.DialogError dialogError) {}

  @Override
  public void onFacebookError(com.facebook.android.FacebookError fbError) {}

  @Override
  public void onCancel() {}
}
