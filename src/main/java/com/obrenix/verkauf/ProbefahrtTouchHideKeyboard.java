/*
 * Hides the soft keyboard on any touch of the view this listener is attached to, by asking the
 * input manager to hide it for the window of each of Probefahrt's eleven text fields.
 */
package com.obrenix.verkauf;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obrenix.NavigationActivity;

class ProbefahrtTouchHideKeyboard implements View.OnTouchListener
{
    final Probefahrt probefahrt;
    final InputMethodManager inputManager;
    ProbefahrtTouchHideKeyboard(Probefahrt arg_probefahrt, InputMethodManager arg_inputManager)
    {
        probefahrt = arg_probefahrt;
        inputManager = arg_inputManager;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // Flag 0 requests hiding without the implicit-only or not-always restrictions; the boolean
        // result of each call is ignored.
        inputManager.hideSoftInputFromWindow(probefahrt.modelField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.firstNameField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.lastNameField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.companyField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.streetField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.houseNumberField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.cityField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.zipField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.emailField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.phoneField.getWindowToken(),0);
        inputManager.hideSoftInputFromWindow(probefahrt.messageField.getWindowToken(),0);

        if (!NavigationActivity.navOpen)
        {
            event.getAction();
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally after
        // these calls.
        return false;
    }
}
