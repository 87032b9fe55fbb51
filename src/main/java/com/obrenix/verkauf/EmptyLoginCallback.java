package com.obrenix.verkauf;

import android.os.Bundle;

/**
 * Login callback that ignores every outcome.
 */
class EmptyLoginCallback implements b.b.a.c_2.a_2 {
  private final Detail screen;
  EmptyLoginCallback(Detail screen) {
    this.screen = screen;
  }

  @Override
  public void a(Bundle values) {}

  @Override
  public void a(b.b.a.a_2 dialogError) {}

  @Override
  public void a(b.b.a.e_2 fbError) {}

  @Override
  public void onCancel() {}
}
