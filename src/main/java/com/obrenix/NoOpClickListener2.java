/*
 * Click listener holding the quick-start helper; its onClick ignores every click.
 */
package com.obrenix;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {
    final QuickStartHelper helper;

    NoOpClickListener2(QuickStartHelper quickStartHelper) {
        this.helper = quickStartHelper;
    }

    @Override
    public void onClick(View view) {
    }
}
