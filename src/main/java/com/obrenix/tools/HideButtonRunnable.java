/*
 * Final step of GespClickListener's close: once the 400 ms delay passes, it makes the shared
 * NavigationActivity scroll blocker invisible.
 */
package com.obrenix.tools;

import android.view.View;

import com.obrenix.NavigationActivity;

class HideButtonRunnable implements Runnable
{
final GespClickListener clickListener;

HideButtonRunnable(GespClickListener clickListener) {
    this.clickListener = clickListener;
}

@Override
public void run() {
    NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
}
}
