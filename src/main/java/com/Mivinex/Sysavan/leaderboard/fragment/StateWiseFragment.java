/*
 * Inflates the same placeholder layout as the school view and straight away puts a new
 * WeekWiseReportFragment into the activity's leaderboard_result_container, sliding it in.
 * ButterKnife bindings from onCreateView are released in onDestroy.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.R;

public class StateWiseFragment extends Fragment {
    private Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_school_wise_layout, container, false);
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        // This is a replace on the activity's fragment manager, so whatever sits in that container
        // is swapped out, and each view creation commits once more.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.leaderboard_result_container, new WeekWiseReportFragment()).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreateView having set the unbinder before the fragment is destroyed.
        unbinder.unbind();
    }
}
