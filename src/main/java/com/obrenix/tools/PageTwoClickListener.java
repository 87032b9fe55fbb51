package com.obrenix.tools;

import android.view.View;

/**
 * Click handler for page two's menu button.
 */
class PageTwoClickListener implements View.OnClickListener {

    final Schadenmeldung_Seite_Zwei pageTwo;

    // Constructor
    PageTwoClickListener(Schadenmeldung_Seite_Zwei zwei) {
        pageTwo = zwei;
    }

    @Override
    public void onClick(View v) {
        // Bring navigation background to the front
        pageTwo.navigationBackground.setVisibility(View.VISIBLE);
        // Show/hide navigation ListView
        pageTwo.toggleNavigation();
    }
}
