package com.Mivinex.indonesia.mcqtest.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;

public class MCQIndoOverlayThirdFragment extends Fragment {
    Context _context;
    SharedPreferences pref;
    View view;

    public MCQIndoOverlayThirdFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.indo_mcq_overlay_third_fragment, container,
                false);
        setId();
        initialize();
        return view;
    }

    private void initialize() {
        _context = getActivity();
        pref = SharedPrefrences.getPreferences(getActivity());
    }

    private void setId() {

    }
}
