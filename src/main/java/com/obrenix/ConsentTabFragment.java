/*
 * Fragment whose view is only the tab_einwilligungserklaerung layout, inflated with attachToRoot
 * false so the fragment manager attaches it to the container.
 */
package com.obrenix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kbm.R;

public class ConsentTabFragment extends android.support.v4.app.Fragment {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_einwilligungserklaerung, container, false);
    }
}
