/*
 * Shows a bottom sheet that opens fully expanded on a transparent window, with an invitation, a
 * countdown and a sign-up action. The caller passes, through the five-argument constructor, the
 * start and attempted flags, a grace time in milliseconds for the countdown and a time text;
 * onCreateView reads them once to set what is shown. A sign-up tap checks the network, logs an
 * event, opens EplDashboardActivity and closes the sheet. The arrow closes the sheet through the
 * dialog kept from onCreateDialog.
 */
package com.Mivinex.india_new_jan_2019.png_quiz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.india_new_jan_2019.epl.activity.EplDashboardActivity;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProcterandGambleDialog extends BottomSheetDialogFragment
        implements View.OnClickListener {

    /**
     * Set in onCreateDialog and used by the arrow's click; the fragment lifecycle creates the
     * dialog before the view, so it is set by the time a click can arrive.
     */
    private Dialog dialog;
    /**
     * Filled only by the five-argument constructor; the no-argument one, which the system uses
     * when it rebuilds the fragment, leaves them false, 0 and null.
     */
    private boolean isEplStart, isEplAttempted, isTimeVisible;
    private long eplGraceTime;
    private String agoTime;

    public ProcterandGambleDialog(boolean isEplStart, boolean isEplAttempted, long eplGraceTime, String agoTime, boolean isTimeVisible) {
        this.isEplStart = isEplStart;
        this.isEplAttempted = isEplAttempted;
        this.eplGraceTime = eplGraceTime;
        this.agoTime = agoTime;
        this.isTimeVisible = isTimeVisible;
    }

    public ProcterandGambleDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // Made anew by the system (a turn of the device, a restored process), the sheet has no
        // flags or times, so it closes.
        if (savedInstanceState != null)
            dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // The sheet view exists only once the dialog is shown, so the expand is done in the show
        // listener; if the design_bottom_sheet frame is not found, the sheet keeps its default
        // state.
        dialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(com.mellaren.sun.mivinex.R.id.design_bottom_sheet);

            if (null != bottomSheet) {
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background and shape show;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_procter_gamble, container, false);
        ImageView drop_down_arrow = rootView.findViewById(R.id.drop_down_arrow);
        RecyclerView rv_instruct = rootView.findViewById(R.id.rv_instruct);
        TextView epl_title = rootView.findViewById(R.id.epl_title);
        TextView epl_sub_title = rootView.findViewById(R.id.epl_sub_title);
        TextView epl_attempt_question = rootView.findViewById(R.id.epl_attempt_question);
        LinearLayout epl_next_question_layout = rootView.findViewById(R.id.epl_next_question_layout);
        CountdownView countdown = rootView.findViewById(R.id.start_epl_countdown);
        TextView txt_sign_up = rootView.findViewById(R.id.txt_sign_up);
        txt_sign_up.setClickable(true);
        GenericFontManager.setFontFamily(getContext(), epl_title, 2);
        GenericFontManager.setFontFamily(getContext(), epl_sub_title, 3);
        GenericFontManager.setFontFamily(getContext(), epl_attempt_question, 3);
        GenericFontManager.setFontFamily(getContext(), txt_sign_up, 2);
        epl_title.setShadowLayer(1,0,0, Color.BLACK);
        rv_instruct.setNestedScrollingEnabled(false);
        rv_instruct.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_instruct.setItemAnimator(new DefaultItemAnimator());
        // The instruction lines are fixed here and bound through InstructAdapter, but the list is
        // then set GONE, so they appear only if its visibility is changed later.
        List<String> infoString = new ArrayList<>();
        infoString.add("Attempt the Acme Premier League and have fun attempting cricket related questions.");
        infoString.add("Get your global rank and score instantly.");
        infoString.add("You will get exciting rewards based on your score and rank.");
        infoString.add("You can attempt questions 2 times a day.");
        InstructAdapter instructAdapter = new InstructAdapter(infoString);
        rv_instruct.setAdapter(instructAdapter);
        rv_instruct.invalidate();
        rv_instruct.setVisibility(View.GONE);
        txt_sign_up.setOnClickListener(this);
        epl_attempt_question.setOnClickListener(this);
        epl_next_question_layout.setOnClickListener(this);
        drop_down_arrow.setOnClickListener(this);

        // Start true and attempted true: the label shows agoTime and the countdown runs from
        // eplGraceTime. Attempted false: the label is hidden. Start false: the label gets agoTime,
        // the next-question row is hidden and no countdown starts.
        if (isEplStart) {
            if (isEplAttempted) {
                epl_attempt_question.setVisibility(View.VISIBLE);
                epl_attempt_question.setText(agoTime);
            } else
                epl_attempt_question.setVisibility(View.GONE);
            countdown.start(eplGraceTime);
            countdown.setOnCountdownEndListener(cv -> {
            });
        } else {
            epl_attempt_question.setText(agoTime);
            epl_next_question_layout.setVisibility(View.GONE);
        }

        // A grace time of 0 or less hides the next-question row in every case, even after the
        // countdown was started with it.
        if (eplGraceTime <= 0)
        epl_next_question_layout.setVisibility(View.GONE);

        // isTimeVisible sets the label's visibility last and overrides the branch above: start
        // true, attempted true and isTimeVisible false hide the label even though its text was
        // set.
        if (isTimeVisible)
        epl_attempt_question.setVisibility(View.VISIBLE);
        else
        epl_attempt_question.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // view.getId() picks the action, and any other view falls to the empty default.
        switch (view.getId()) {
            case R.id.drop_down_arrow:
                dialog.dismiss();
                break;
            case R.id.epl_attempt_question:
                Toast.makeText(getContext(), "Attempt Question", Toast.LENGTH_SHORT).show();
                break;
            case R.id.txt_sign_up:
                // Without a connection only a toast shows and the sheet stays open; with one, the
                // sheet is dismissed after the new activity is started and its slide animation is
                // set.
                if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                    UtilCommon.logFireBaseEvents(getActivity(), null, "epl_popup_lets_play", "", "", "");
                    Intent i = new Intent(getActivity(), EplDashboardActivity.class);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    /**
     * Takes the time left as eplDate's value minus sysDate's value, both from
     * Global_Date.millisFromDate; if eplDate is null or empty, or sysDate is empty, it stays 0.
     */
    private void eplTimeAgoCountDown(String sysDate, String eplDate, TextView txt_sign_up, CountdownView countdown) {
        LogEm.e("current:::" + sysDate + ":::::" + eplDate, "");
        long timeRemain = 0;
        if ((eplDate != null) && !eplDate.isEmpty()) {
            long eplTime = Global_Date.millisFromDate(eplDate);
            if (!sysDate.equalsIgnoreCase("")) {
                long sysTime = Global_Date.millisFromDate(sysDate);
                LogEm.e("current:::" + eplTime + ":::::" + sysTime, "");
                timeRemain = eplTime - sysTime;
            }
        }
        // At 0 or less the countdown is hidden and the to-be-announced text is shown instead.
        if (timeRemain > 0) {
            countdown.setVisibility(View.VISIBLE);
            countdown.start(timeRemain);
            // Whole days come from truncating division by 86,400,000 ms. 90,000,000 gives 1, so
            // the text reads 1 Days To Go and the countdown is hidden; 3,600,000 gives 0, so the
            // countdown shows beside the text Days To Go.
            int days = (int) (timeRemain / (1000 * 60 * 60 * 24));
            if (days >= 1) {
                txt_sign_up.setText(days + " Days To Go");
                countdown.setVisibility(View.GONE);
            } else {
                txt_sign_up.setText(" Days To Go");
                countdown.setVisibility(View.VISIBLE);
            }
            // When the countdown finishes, it replaces the text with the live message and hides
            // itself.
            countdown.setOnCountdownEndListener(cv -> {
                txt_sign_up.setText("Quiz Is Live Now...");
                countdown.setVisibility(View.GONE);
            });
        } else {
            countdown.setVisibility(View.GONE);
            txt_sign_up.setText(Constants.date_to_be_announced_txt);
        }
    }

    /**
     * As an inner class, each instance keeps a reference to the enclosing dialog; it shows one row
     * per string and holds the given list itself, so later changes to that list need a notify call
     * to appear.
     */
    class InstructAdapter extends RecyclerView.Adapter<InstructAdapter.ViewHolder>{
        private List<String> list ;
        public InstructAdapter(List<String> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_instruct_item_layout, parent, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                holder.textView.setText(list.get(position));
        }


        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks the text view up once per holder, so binding only sets text.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            private TextView textView;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.item_text_view);
            }
        }
    }
}
