/*
 * Opens the date popup on the Servicetermin screen: it resets two static WheelView values, hides
 * the soft keyboard for each of the twelve text inputs, shows and animates the popup over a
 * faded-in scroll blocker, and sets up the date pickers last.
 */
package com.obrenix.service;

import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import com.obrenix.NavigationActivity;

import kankan.wheel.widget.WheelView;

class HideKeyboardClickListener implements View.OnClickListener {
    final InputMethodManager inputManager;
    final Animation slideAnimation;
    final Servicetermin screen;

    HideKeyboardClickListener(Servicetermin servicetermin, InputMethodManager inputMethodManager, Animation animation) {
        this.screen = servicetermin;
        this.inputManager = inputMethodManager;
        this.slideAnimation = animation;
    }

    @Override
    public void onClick(View v) {
        // Both static values are reset on every opening, before setupDatePickers runs at the end.
        WheelView.a = 0;
        WheelView.b = 10;
        // One call per input, so the keyboard is hidden whichever of the twelve inputs had focus.
        this.inputManager.hideSoftInputFromWindow(this.screen.advisorInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.plateInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.firstNameInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.lastNameInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.companyInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.streetInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.houseNumberInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.cityInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.zipInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.emailInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.phoneInput.getWindowToken(), 0);
        this.inputManager.hideSoftInputFromWindow(this.screen.messageInput.getWindowToken(), 0);
        // The views are made visible before their animations start, so the
        // animations can be seen.
        this.screen.popup.setVisibility(View.VISIBLE);
        NavigationActivity.scrollBlock.setVisibility(View.VISIBLE);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeInOwn);
        this.screen.popup.startAnimation(this.slideAnimation);
        // Pickers are set up only after the popup is visible and its animation has started.
        this.screen.setupDatePickers();
    }
}
