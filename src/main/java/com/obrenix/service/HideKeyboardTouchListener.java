/*
 * Hides the soft keyboard whenever the watched view of Reparaturanfrage is touched. It reads the
 * activity's currentTab and calls the activity's inputMethodManager once for each input field on
 * that tab. The field lists match the groups disabled by DisableFirstGroupRunnable and
 * DisableSecondGroupRunnable. A field added to a tab must therefore be added both here and in the
 * matching runnable.
 */
package com.obrenix.service;

import android.view.MotionEvent;
import android.view.View;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final Reparaturanfrage activity;

    HideKeyboardTouchListener(Reparaturanfrage activity) {
        this.activity = activity;
    }

    /**
     * Hides the soft keyboard for every input field of the current tab on any touch. Tab 1 holds
     * personal data, tab 2 vehicle data, and tab 5 only wishesField. Other tab values hide nothing.
     * Each call uses one field's window token with flags 0. The event is never consumed, so
     * scrolling and clicks still work.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The nine personal fields must be non-null while tab 1 is current, since getWindowToken
        // is called on each of them directly.
        if (this.activity.currentTab == 1) {
            // With flags 0, neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS applies, so the
            // keyboard is hidden however it was opened.
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.firstNameField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.lastNameField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.streetField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.houseNumberField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.zipField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.cityField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.phoneField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.faxField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.mailField.getWindowToken(), 0);
        }
        // The checks are separate ifs rather than else-if, but currentTab holds a single value, so
        // at most one block runs per touch.
        if (this.activity.currentTab == 2) {
            // hideSoftInputFromWindow returns false when it hid nothing for that token, and the
            // result is ignored here, so repeating the call for each field is harmless.
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.brandField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.typeField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.plateField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.hsKeyField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.tyKeyField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.chassisField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.kwField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.firstRegField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.mileageField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.preownedField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.performanceField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.huField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.fuelField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.colorField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.upholsteryField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.trimField.getWindowToken(), 0);
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.specialField.getWindowToken(), 0);
        }
        // wishesField must be non-null whenever currentTab is 5.
        if (this.activity.currentTab == 5) {
            this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.wishesField.getWindowToken(), 0);
        }
        return false;
    }
}
