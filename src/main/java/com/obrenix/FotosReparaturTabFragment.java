/*
 * Fragment whose view is the repair request's photo tab layout, and nothing more.
 */
package com.obrenix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kbm.R;

/**
 * Tab page of the repair request that only inflates the four photo slots.
 */
public class FotosReparaturTabFragment extends android.support.v4.app.Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false, because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.tab_fotos_reparaturanfrage, container, false);
    }
}
