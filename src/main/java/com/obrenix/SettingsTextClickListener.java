/*
 * Slides the sort panel back and fades out both blocks without saving anything, so the stored sort
 * order and its label stay unchanged.
 */
package com.obrenix;

import android.view.View;
import android.widget.TextView;

/**
 * Cancel button of the sort panel: closes the panel and its overlays and keeps the sort order.
 */
class SettingsTextClickListener implements View.OnClickListener
{
    final Einstellungen settingsScreen;
    final TextView label;
    SettingsTextClickListener(Einstellungen screen, TextView labelView)
    {
        settingsScreen = screen;
        label = labelView;
    }
    @Override
    public void onClick(View v)
    {
        // The panel stays visible here. Only a listener attached to slideBackAnimation can hide it
        // once the slide ends.
        settingsScreen.fahrzeugOrderLayout.startAnimation(settingsScreen.slideBackAnimation);
        NavigationActivity.scrollBlock.startAnimation(NavigationActivity.fadeOutOwn);
        settingsScreen.clickBlockLayout.startAnimation(NavigationActivity.fadeOutOwn);
        // The blocks become INVISIBLE rather than GONE, so they keep their layout space.
        NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
        settingsScreen.clickBlockLayout.setVisibility(View.INVISIBLE);
    }
}
