package com.obrenix.verkauf;

import android.view.View;

import com.obrenix.NavigationActivity;

/**
 * Implements OnClickListener for the action button.
 * Depending on the current state it calls a different step and
 * finally makes the action button visible.
 *
 * State-based behavior:
 * - STATE 1: showPopup(null)
 * - STATE 3: showResults()
 * - STATE 4: openPicker()
 * - STATE 5: openMenu()
 * - STATE 6: fade out the panels, re-enable the action button and resetFields()
 * - STATE 7: showSummary()
 * - STATE 9: fade out the panels and showResults()
 */
class InzahlungnahmeStateClickListener implements View.OnClickListener {

    final Inzahlungnahme.SetupTask parent;

    InzahlungnahmeStateClickListener(Inzahlungnahme.SetupTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // States 6 and 9 both fade out the three panels; only state 6 also re-enables the action
        // button and resets the fields.
        if (parent.outer.state == 6) {
            // Resetting the shared fadeOutOwn animation lets it play again even if it already ran
            // on another view.
            NavigationActivity.fadeOutOwn.reset();
            parent.outer.leftPanel.startAnimation(NavigationActivity.fadeOutOwn);
            parent.outer.middlePanel.startAnimation(NavigationActivity.fadeOutOwn);
            parent.outer.rightPanel.startAnimation(NavigationActivity.fadeOutOwn);
            // INVISIBLE is set right after the animation starts, so the panels stay hidden once
            // the fade ends and still keep their space.
            parent.outer.leftPanel.setVisibility(View.INVISIBLE);
            parent.outer.middlePanel.setVisibility(View.INVISIBLE);
            parent.outer.rightPanel.setVisibility(View.INVISIBLE);
            parent.outer.actionButton.clearColorFilter();
            parent.outer.actionButton.setEnabled(true);
            parent.outer.resetFields();
        } else if (parent.outer.state == 9) {
            NavigationActivity.fadeOutOwn.reset();
            parent.outer.leftPanel.startAnimation(NavigationActivity.fadeOutOwn);
            parent.outer.middlePanel.startAnimation(NavigationActivity.fadeOutOwn);
            parent.outer.rightPanel.startAnimation(NavigationActivity.fadeOutOwn);
            parent.outer.leftPanel.setVisibility(View.INVISIBLE);
            parent.outer.middlePanel.setVisibility(View.INVISIBLE);
            parent.outer.rightPanel.setVisibility(View.INVISIBLE);
            parent.outer.showResults();
        } else if (parent.outer.state == 7) {
            parent.outer.showSummary();
        } else if (parent.outer.state == 3) {
            parent.outer.showResults();
        } else if (parent.outer.state == 1) {
            parent.outer.showPopup(null);
        } else if (parent.outer.state == 4) {
            parent.outer.openPicker();
        } else if (parent.outer.state == 5) {
            // States 2 and 8 and any unlisted value run no step, but still fall through to the
            // line below.
            parent.outer.openMenu();
        }
        // This runs for every state, so the action button is visible after any click.
        parent.outer.actionButton.setVisibility(View.VISIBLE);
    }
}
