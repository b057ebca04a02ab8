/*
 * Fragment that only inflates the indo_adaptive_instruct layout and keeps its activity context and
 * shared preferences in fields; no view inside the layout is looked up or changed.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;

public class Indo_adaptive_instruct extends Fragment {
    View view;
    Context _context;
    SharedPreferences pref;
    /**
     * Fragments are recreated through a public no-argument constructor, so this one must stay.
     */
    public Indo_adaptive_instruct() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.indo_adaptive_instruct, container, false);

        setId();

        initialize();


        return view;

    }

    private void setId() {

    }

    private void initialize() {

        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached.
        _context = getActivity();
        pref = SharedPrefrences.getPreferences(getActivity());


    }
}
