/*
 * Click handler on the MailAllgemein form that opens the birthday popup. It resets the WheelView
 * statics a and b to 0 and 10 and hides the soft keyboard for each of the form's ten text fields.
 * It then fades in the shared scroll block, slides in the popup and finally calls
 * setupBirthdayPicker.
 */
package com.obrenix;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kankan.wheel.widget.WheelView;

class HideKeyboardClickListener implements View.OnClickListener {
  HideKeyboardClickListener(MailAllgemein allgemein, InputMethodManager manager) {
    this.mail = allgemein;
    this.inputManager = manager;
  }

  public void onClick(View view) {
    WheelView.a = 0;
    WheelView.b = 10;
    // The focused field is never checked, so the keyboard is hidden through every field's window
    // token in turn.
    this.inputManager.hideSoftInputFromWindow(this.mail.firstNameField.getWindowToken(), 0);
    this.inputManager.hideSoftInputFromWindow(this.mail.lastNameField.getWindowToken(), 0);
    this.inputManager.hideSoftInputFromWindow(this.mail.companyField.getWindowToken(), 0);
    this.inputManager.hideSoftInputFromWindow(this.mail.streetField.getWindowToken(), 0);
    this.inputManager.hideSoftInputFromWindow(this.mail.houseNumberField.getWindowToken(), 0);
    this.inputManager.hideSoftInputFromWindow(this.mail.cityField.getWindowToken(), 0);
    this.inputManager.hideSoftInputFromWindow(this.mail.postalCodeField.getWindowToken(), 0);
    this.inputManager.hideSoftInputFromWindow(this.mail.emailField.getWindowToken(), 0);
    this.inputManager.hideSoftInputFromWindow(this.mail.phoneField.getWindowToken(), 0);
    this.inputManager.hideSoftInputFromWindow(this.mail.messageField.getWindowToken(), 0);
    // The popup and scroll block are made visible before their animations start, since an
    // animation on a hidden view shows nothing.
    this.mail.popupLayout.setVisibility(View.VISIBLE);
    NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
    NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
    this.mail.popupLayout.startAnimation(this.mail.enterAnimation);
    // The picker is set up only after the popup is visible and animating.
    this.mail.setupBirthdayPicker();
  }

  final MailAllgemein mail;
  final InputMethodManager inputManager;
}
