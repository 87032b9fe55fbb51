/*
 * Fragment whose view is just the tab_zustand_reparaturanfrage layout, inflated without attaching
 * to the container because the fragment manager attaches the returned view.
 */
package com.obrenix;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kbm.R;

public class TabZustandReparaturanfrageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.tab_zustand_reparaturanfrage, container, false);
    }
}
