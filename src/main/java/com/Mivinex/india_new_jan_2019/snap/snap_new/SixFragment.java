/*
 * Shows a static onboarding page inflated from snap_view_fragment, with no data binding or
 * listeners.
 */
package com.Mivinex.india_new_jan_2019.snap.snap_new;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;

public class SixFragment extends Fragment {

    public SixFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.snap_view_fragment, container, false);
        // The view is returned as inflated, with no state read from the shared list.
        return v;
    }

}
