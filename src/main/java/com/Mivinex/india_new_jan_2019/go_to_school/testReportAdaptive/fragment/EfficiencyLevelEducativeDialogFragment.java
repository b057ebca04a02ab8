/*
 * Shows a fixed help dialog explaining four efficiency levels: overtime and perfect speed, each
 * split into correct and incorrect. Every text comes from static strings in Constants rather than
 * from arguments. The window background is made transparent when the view is created, the cancel
 * icon dismisses the dialog, and the report dialog animation style is applied in
 * onActivityCreated.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

public class EfficiencyLevelEducativeDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only the layout's own background visible.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.fragment_efficiency_level_educative_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);


        TextView tv_title = view.findViewById(R.id.tv_title);
        // Selecting the title lets it scroll if the layout gives it marquee ellipsizing.
        tv_title.setSelected(true);

        TextView ovee_time_correct_info = view.findViewById(R.id.over_time_correct_info);
        TextView ovee_time_incorrect_info = view.findViewById(R.id.over_time_incorrect_info);
        TextView perfect_speed_correct_info = view.findViewById(R.id.perfect_speed_correct_info);
        TextView perfect_speed_incorrect_info = view.findViewById(R.id.perfect_speed_incorrect_info);

        // Each of the four info views receives its matching Constants string; the ids must exist
        // in fragment_efficiency_level_educative_dialog or these calls fail on null.
        ovee_time_correct_info.setText(Constants.overtimeCorrectEfficientyLevelInfo);
        ovee_time_incorrect_info.setText(Constants.overtimeInCorrectEfficientyLevelInfo);
        perfect_speed_correct_info.setText(Constants.perfectSpeedCorrectEfficientyLevelInfo);
        perfect_speed_incorrect_info.setText(Constants.perfectSpeedInCorrectEfficientyLevelInfo);

        iv_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // The animation style is assigned only when both the dialog and its window exist.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Report;
        }
    }
}
