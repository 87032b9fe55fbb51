/*
 * On click, first makes Detail's navigationLayout visible and then calls toggleNavigation, so the
 * toggle always runs with the layout already shown.
 */
package com.obrenix.verkauf;

import android.view.View;

class DetailShowClick implements View.OnClickListener
{
    final Detail detail;

    DetailShowClick(Detail arg_detail)
    {
        detail = arg_detail;
    }

    public void onClick(View v)
    {
        detail.navigationLayout.setVisibility(View.VISIBLE);
        detail.toggleNavigation();
    }
}
