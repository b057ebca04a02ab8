/*
 * Shows a read-only batch schedule summary inside a bottom sheet dialog. The caller's argument
 * bundle supplies a BatchSchedule parcelable and an int module mode. Once the view exists, the
 * fragment binds its views, reads the arguments, applies labels, fonts and an optional tint, and
 * then fills the value fields from the schedule. When the dialog is shown, it clears the window
 * background and forces the sheet into its expanded state.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.calendar;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchSchedule;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CalendarBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private ImageView ivCancelScheduleSummary;
    private TextView tvBatchScheduleSummary, tvSubjectsLabel, tvSubjectsData;
    private TextView tvFrequencyOfClassLabel, tvFrequencyOfClassText;
    private TextView tvDaysLabel, tvDaysData;
    private TextView tvTotalSessionPerWeekLabel, tvTotalSessionPerWeekValue;
    private TextView tvDurationOfSessionLabel, tvDurationOfSessionValue;
    /**
     * Stays null when no arguments were passed; the value fields then keep whatever text the
     * layout defines.
     */
    private BatchSchedule batchSchedule;
    /**
     * Read from the arguments with a default of 0, so a missing key never matches the foundation
     * mode unless that constant is 0.
     */
    private int ModuleMode;
    private ImageView iv_lab;
    private ImageView iv_frequency;
    private ImageView iv_days;
    private ImageView iv_calender;
    private ImageView iv_duaration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its own
        // dialog.
        return inflater.inflate(R.layout.school_at_home_calendar_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All view fields are assigned here, so every later step that touches a view depends on
        // this running first.
        initializeViews(view);
        getArgumentsData();
        // Runs after getArgumentsData because it reads the module mode that step fills in.
        setTextsAndListeners();
        // Runs last, after the labels and styling are in place, and only writes the value fields.
        setComponentsData();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The parent creates the dialog; the cast inside the listener assumes it is a
        // BottomSheetDialog, which BottomSheetDialogFragment produces.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

            //noinspection ConstantConditions
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Done in the show listener because the sheet container view is found through the
            // dialog, and expansion is applied when the dialog appears.
            setupFullHeight(bottomSheetDialog);
        });
        return dialog;
    }

    private void initializeViews(View view) {
        ivCancelScheduleSummary = view.findViewById(R.id.ivCancelScheduleSummary);
        tvBatchScheduleSummary = view.findViewById(R.id.tvBatchScheduleSummary);
        tvSubjectsLabel = view.findViewById(R.id.tvSubjectsLabel);
        tvSubjectsData = view.findViewById(R.id.tvSubjectsData);
        tvFrequencyOfClassLabel = view.findViewById(R.id.tvFrequencyOfClassLabel);
        tvFrequencyOfClassText = view.findViewById(R.id.tvFrequencyOfClassText);
        tvDaysLabel = view.findViewById(R.id.tvDaysLabel);
        tvDaysData = view.findViewById(R.id.tvDaysData);
        tvTotalSessionPerWeekLabel = view.findViewById(R.id.tvTotalSessionPerWeekLabel);
        tvTotalSessionPerWeekValue = view.findViewById(R.id.tvTotalSessionPerWeekValue);
        tvDurationOfSessionLabel = view.findViewById(R.id.tvDurationOfSessionLabel);
        tvDurationOfSessionValue = view.findViewById(R.id.tvDurationOfSessionValue);
        iv_lab = view.findViewById(R.id.iv_lab);
        iv_frequency = view.findViewById(R.id.iv_frequency);
        iv_days = view.findViewById(R.id.iv_days);
        iv_calender = view.findViewById(R.id.iv_calender);
        iv_duaration = view.findViewById(R.id.iv_duaration);
    }

    private void setTextsAndListeners() {
        // Only foundation mode is re-tinted, with one shared color resource applied to six icons
        // (including the close icon) and five label texts; other modes keep the colors from the
        // layout.
        if (ModuleMode == PPUConstants.FoundationModuleMode) {
            ImageViewCompat.setImageTintList(iv_lab, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_foundation_tint)));
            ImageViewCompat.setImageTintList(iv_frequency, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_foundation_tint)));
            ImageViewCompat.setImageTintList(iv_days, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_foundation_tint)));
            ImageViewCompat.setImageTintList(iv_calender, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_foundation_tint)));
            ImageViewCompat.setImageTintList(iv_duaration, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_foundation_tint)));
            ImageViewCompat.setImageTintList(ivCancelScheduleSummary, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_foundation_tint)));
            tvSubjectsLabel.setTextColor(getContext().getResources().getColor(R.color.color_foundation_tint));
            tvFrequencyOfClassLabel.setTextColor(getContext().getResources().getColor(R.color.color_foundation_tint));
            tvDaysLabel.setTextColor(getContext().getResources().getColor(R.color.color_foundation_tint));
            tvTotalSessionPerWeekLabel.setTextColor(getContext().getResources().getColor(R.color.color_foundation_tint));
            tvDurationOfSessionLabel.setTextColor(getContext().getResources().getColor(R.color.color_foundation_tint));
        }

        // Label texts come from shared Constants strings, with a colon appended to each field
        // label, so a value such as "Days" is shown as "Days:".
        tvBatchScheduleSummary.setText(Constants.batch_schedule_Summary_txt);
        tvSubjectsLabel.setText(Constants.subjects + ":");
        tvFrequencyOfClassLabel.setText(Constants.frequency_txt + ":");
        tvDaysLabel.setText(Constants.days + ":");
        tvTotalSessionPerWeekLabel.setText(Constants.total_session_txt + ":");
        tvDurationOfSessionLabel.setText(Constants.duaration_session_txt + ":");

        // The title gets font family index 1 and the five field labels get index 3; the value text
        // views are left with the layout's font.
        GenericFontManager.setFontFamily(getContext(), tvBatchScheduleSummary, 1);
        GenericFontManager.setFontFamily(getContext(), tvSubjectsLabel, 3);
        GenericFontManager.setFontFamily(getContext(), tvFrequencyOfClassLabel, 3);
        GenericFontManager.setFontFamily(getContext(), tvDaysLabel, 3);
        GenericFontManager.setFontFamily(getContext(), tvTotalSessionPerWeekLabel, 3);
        GenericFontManager.setFontFamily(getContext(), tvDurationOfSessionLabel, 3);

        // The close icon dismisses the whole bottom sheet.
        ivCancelScheduleSummary.setOnClickListener(view -> dismiss());

    }

    /**
     * Reads the arguments; with no bundle, both fields keep their defaults (null schedule and mode
     * 0).
     */
    private void getArgumentsData() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            // The key "BatchSchedule" must match the one the caller uses when putting the
            // parcelable.
            batchSchedule = bundle.getParcelable("BatchSchedule");
            ModuleMode = bundle.getInt(PPUConstants.ModuleMode, 0);
        }
    }

    /**
     * Sets each of the five values only when its string holds data, so a blank or missing field
     * leaves the layout's default text in place rather than clearing it.
     */
    private void setComponentsData() {
        if (batchSchedule != null) {
            if (StringHandler.doesStringContainData(batchSchedule.getSubjects())) {
                tvSubjectsData.setText(batchSchedule.getSubjects());
            }
            if (StringHandler.doesStringContainData(batchSchedule.getFrequencyOfClasses())) {
                tvFrequencyOfClassText.setText(batchSchedule.getFrequencyOfClasses());
            }
            if (StringHandler.doesStringContainData(batchSchedule.getDays())) {
                tvDaysData.setText(batchSchedule.getDays());
            }
            if (StringHandler.doesStringContainData(batchSchedule.getTotalSessionsPerWeek())) {
                tvTotalSessionPerWeekValue.setText(batchSchedule.getTotalSessionsPerWeek());
            }
            if (StringHandler.doesStringContainData(batchSchedule.getPerSessionDurationMins())) {
                tvDurationOfSessionValue.setText(batchSchedule.getPerSessionDurationMins());
            }
        }
    }

    /**
     * Finds the dialog's standard bottom-sheet container by its design id and drives it through
     * its BottomSheetBehavior.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.mellaren.sun.mivinex.R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        //noinspection ConstantConditions
        if (bottomSheetDialog.getWindow() != null) {
            // Applies the same transparent background as the show listener, guarded against a null
            // window.
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The container's own layout params are set back unchanged, so the sheet's height stays as
        // the layout defines it.
        bottomSheet.setLayoutParams(layoutParams);
        // STATE_EXPANDED opens the sheet fully instead of stopping at its collapsed peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
