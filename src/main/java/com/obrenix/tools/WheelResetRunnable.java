/*
 * Restores the shared WheelView statics to 1 and 0, the values Parkuhr uses for its hour and
 * minute wheels, and makes the NavigationActivity scroll blocker invisible.
 */
package com.obrenix.tools;

import android.view.View;

import kankan.wheel.widget.WheelView;

import com.obrenix.NavigationActivity;

class WheelResetRunnable implements Runnable
{
final ParkuhrClickListener clickListener;

WheelResetRunnable(ParkuhrClickListener clickListener)
{
	this.clickListener = clickListener;
}

@Override
public void run()
{
	WheelView.a = 1;
	WheelView.b = 0;
    NavigationActivity.scrollBlock.setVisibility(View.INVISIBLE);
}
}
