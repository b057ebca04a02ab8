/*
 * Inflates a placeholder layout and straight away swaps a new WeekWiseReportFragment into the
 * activity's leaderboard_result_container, using slide animations. ButterKnife bindings made in
 * onCreateView are released in onDestroy.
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

public class SchoolWiseFragment extends Fragment {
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
        // The activity's fragment manager is used, not the child one, so the activity layout must
        // contain leaderboard_result_container. Each time this view is created, another replace is
        // committed.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.leaderboard_result_container, new WeekWiseReportFragment()).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is assigned in onCreateView, so this assumes the view was created before
        // the fragment is destroyed.
        unbinder.unbind();
    }
}
