package com.Mivinex.Sysavan.CustomTest.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.CustomTest.CustomTestActivity;

/**
 * Base fragment on which all fragments for Create Test Func are based upon. This will help
 * in refreshing the fragment of the activity's indicator used for this particular func.
 */

public abstract class CreateTestBaseFragment extends Fragment {

    private CustomTestActivity activity;

    public CreateTestBaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a CustomTestActivity or this cast throws. It is cached so that onResume
        // can refresh the step indicator every time this fragment returns.
        if (activity == null) {
            activity = (CustomTestActivity) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.setIndicator();
    }
}
