/*
 * A bottom-sheet dialog for picking a date filter for a paged list. The opener passes a pager
 * position, the ViewPager and an ApplyFilterListener. Expanding the date picker fills dateChoosed
 * as "yyyy-MM-dd" and the search_date label as "d-M-yyyy". Tapping the bottom bar closes the
 * sheet, moves the pager to the stored position and, if dateChoosed is non-empty, calls
 * apply_filter. When shown, the sheet gets a transparent window background and opens fully
 * expanded.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class FilterBottomSheet extends BottomSheetDialogFragment {


    private ImageView selectDate;
    /**
     * True while the date picker is expanded; the date row's click handler flips it.
     */
    public final boolean[] clickedDate = {false};
    private TextView searchDate;
    private DatePicker datePicker1;


    /**
     * Set only by the three-argument constructor; the no-argument one leaves the position at 0 and
     * the pager null.
     */
    private int pagerPos;
    private ViewPager viewPager;


    /**
     * May be null, so both the apply and the reset handlers check it before calling.
     */
    private ApplyFilterListener filteCallback;

    public FilterBottomSheet(int position, ViewPager pager, ApplyFilterListener applyFilterListener) {

        filteCallback = applyFilterListener;
        viewPager = pager;
        pagerPos = position;
    }

    /**
     * The system needs a no-argument constructor to recreate the fragment; it leaves the pager,
     * position and listener unset.
     */
    public FilterBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made anew by the system (a turn of the device, a restored process), the sheet has no
        // pager or listener, so it closes; the filter button opens it again.
        if (savedInstanceState != null)
            dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs once the dialog is shown, when the sheet container exists and can be resized.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

            Window window = bottomSheetDialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            setupFullHeight(bottomSheetDialog);

        });
        return dialog;

    }

    /**
     * Receives the chosen date filter or a request to reset all filters.
     */
    public interface ApplyFilterListener {
        void apply_filter(int pos, String date);

        void reset_filter();
    }

    /**
     * Stays empty until the picker is first expanded; while it is empty, apply closes the sheet
     * without calling the listener.
     */
    public String dateChoosed = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.session_schedule_filter, container, false);
        ImageView close = view.findViewById(R.id.img_cross_filter);
        RelativeLayout date_picker = view.findViewById(R.id.rel_date);
        searchDate = view.findViewById(R.id.search_date);
        AutoCompleteTextView autotextview_faculty = view.findViewById(R.id.autotextview_faculty);

        RelativeLayout rel_faculty = view.findViewById(R.id.rel_faculty_detail);
        // The faculty search row is hidden, so only the date filter is offered.
        rel_faculty.setVisibility(View.GONE);

        datePicker1 = view.findViewById(R.id.datePicker1);
        TextView txt_filter = view.findViewById(R.id.filters_txt);
        txt_filter.setText(Constants.filter);

        TextView all_reset = view.findViewById(R.id.tv_resetAll);
        selectDate = view.findViewById(R.id.selectDate);
        TextView search = view.findViewById(R.id.search_name);
        searchDate = view.findViewById(R.id.search_date);
        TextView apply = view.findViewById(R.id.apply);

        TextView txt_search_by = view.findViewById(R.id.txt_search_by);
        TextView select_all = view.findViewById(R.id.select_all);
        TextView select_doubt_session = view.findViewById(R.id.select_doubt_session);
        TextView select_live_session = view.findViewById(R.id.select_live_session);
        TextView txt_date_filter = view.findViewById(R.id.txt_date_filter);
        apply.setText(Constants.apply);
        // Puts the cursor after any existing text in the faculty field.
        autotextview_faculty.setSelection(autotextview_faculty.getText().length());
        search.setText(Constants.all);
        all_reset.setText(Constants.resetAll_txt);

        txt_search_by.setText(Constants.txt_search_by);
        select_all.setText(Constants.all);
        select_doubt_session.setText(Constants.doubt_sessions_txt);
        select_live_session.setText(Constants.live_sessions_txt);
        txt_date_filter.setText(Constants.date_txt);
        LinearLayout linearLayout = view.findViewById(R.id.ll_filter_bottom);

        date_picker.setOnClickListener(v -> {
            // Taps alternate: one collapses the picker with the arrow at 90°, the next expands it
            // with the arrow at 270°.
            if (clickedDate[0]) {
                clickedDate[0] = false;
                datePicker1.setVisibility(View.GONE);
                selectDate.setImageResource(R.drawable.iv_arrow_next2);
                selectDate.setRotation(90);

            } else {
                // Expanding records the picker's current date at once, so apply works even if the
                // picker is never touched. Month index 0 and day 5 in year Y give "Y-01-05" and
                // the label "5-1-Y".
                if (datePicker1.getDayOfMonth() < 10)
                    dateChoosed = datePicker1.getYear() + "-" + ((datePicker1.getMonth() + 1 < 10) ? ("0" + (datePicker1.getMonth() + 1)) : (datePicker1.getMonth() + 1)) + "-" + "0" + datePicker1.getDayOfMonth();
                else
                    dateChoosed = datePicker1.getYear() + "-" + ((datePicker1.getMonth() + 1 < 10) ? ("0" + (datePicker1.getMonth() + 1)) : (datePicker1.getMonth() + 1)) + "-" + datePicker1.getDayOfMonth();
                searchDate.setText(datePicker1.getDayOfMonth() + "-" + (datePicker1.getMonth() + 1) + "-" + datePicker1.getYear());
                // Re-initialising replaces the earlier change listener with one that zero-pads
                // month and day, so later picks keep the padded form.
                datePicker1.init(datePicker1.getYear(),
                        datePicker1.getMonth(),
                        datePicker1.getDayOfMonth(), (view1, year, monthOfYear, dayOfMonth) -> {
                            if (datePicker1.getDayOfMonth() < 10)
                                dateChoosed = datePicker1.getYear() + "-" + ((datePicker1.getMonth() + 1 < 10) ? ("0" + (datePicker1.getMonth() + 1)) : (datePicker1.getMonth() + 1)) + "-" + "0" + datePicker1.getDayOfMonth();
                            else
                                dateChoosed = datePicker1.getYear() + "-" + ((datePicker1.getMonth() + 1 < 10) ? ("0" + (datePicker1.getMonth() + 1)) : (datePicker1.getMonth() + 1)) + "-" + datePicker1.getDayOfMonth();
                            searchDate.setText(datePicker1.getDayOfMonth() + "-" + (datePicker1.getMonth() + 1) + "-" + datePicker1.getYear());
                        });
                datePicker1.setVisibility(View.VISIBLE);
                Animation slideDown = AnimationUtils.loadAnimation(getActivity() /*Context*/, R.anim.slide_date);
                datePicker1.startAnimation(slideDown);
                clickedDate[0] = true;
                selectDate.setImageResource(R.drawable.iv_arrow_next2);
                selectDate.setRotation(270);
            }
        });
        // Listener used until the date row is first expanded; it does not pad, so month index 2
        // and day 7 in year Y give "Y-3-7".
        datePicker1.init(datePicker1.getYear(),
                datePicker1.getMonth(),
                datePicker1.getDayOfMonth(), (view12, year, monthOfYear, dayOfMonth) -> {
                    dateChoosed = datePicker1.getYear() + "-" + (datePicker1.getMonth() + 1) + "-" + datePicker1.getDayOfMonth();
                    searchDate.setText(datePicker1.getDayOfMonth() + "-" + (datePicker1.getMonth() + 1) + "-" + datePicker1.getYear());

                });
        close.setOnClickListener((v) -> {
            dismiss();
        });

        // The bottom bar acts as the apply button: it closes the sheet and selects the stored page
        // before passing the date on.
        linearLayout.setOnClickListener(v -> {

            dismiss();
            viewPager.setCurrentItem(pagerPos);
            if (filteCallback != null) {
                if (dateChoosed != null) {
                    if (dateChoosed.length() > 0) {
                        filteCallback.apply_filter(pagerPos, dateChoosed);
                    }
                }
            }
        });
        // Reset tells the listener only; the sheet stays open and dateChoosed keeps its value.
        all_reset.setOnClickListener(v -> {
            if (filteCallback != null) {
                filteCallback.reset_filter();
            }
        });
        return view;
    }


    /**
     * Looks up the sheet's container view and sets its behaviour to expanded, so the sheet opens
     * at full height rather than half open. The layout params are put back unchanged.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        LogEm.e("EM", "::::::::::::Boottom Sheet Calling:::::::::::");
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog
                .findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        if (bottomSheetDialog.getWindow() != null)
            bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bottomSheet.setLayoutParams(layoutParams);

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
