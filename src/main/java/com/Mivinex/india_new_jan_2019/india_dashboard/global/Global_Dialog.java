/*
 * Builds and shows the dashboard's pop-up dialogs, each greeting the user by the name stored in
 * shared preferences under PPUConstants.USERNAME. The constructor used decides which methods have
 * data. The five-value one supplies the dates and the arrow side for calenderViewPopup and
 * pj_fastLearnerPopup, and the string one supplies the service name that create maps to a message.
 * The context-only one leaves the dates at zero and the service name empty. create returns an
 * AlertDialog for the caller to show, while the other three methods show their own dialog.
 */
package com.Mivinex.india_new_jan_2019.india_dashboard.global;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

import java.util.Objects;

public class Global_Dialog {
    /**
     * Set by create and returned to the caller; the other methods use their own local Dialog.
     */
    AlertDialog dialog = null;
    private Context context;
    private String serviceName = "";
    /**
     * startdate and enddate stay zero unless the five-value constructor sets them.
     */
    private long startdate, enddate, serVerDate;
    /**
     * Chooses which arrow the mentor dialogs show; false unless the five-value constructor sets
     * it.
     */
    private boolean isEven = false;


    public Global_Dialog(Context context) {
        this.context = context;
    }

    public Global_Dialog(Context context, long startDate,
                         long enddate, long currentDate,
                         SharedPreferences prefs,
                         String user_city,
                         boolean isEvenUser) {
        this.context = context;
        this.startdate = startDate;
        this.enddate = enddate;
        this.serVerDate = currentDate;
        this.isEven = isEvenUser;


    }


    public Global_Dialog(Context context, String serviceResponse) {
        this.context = context;
        this.serviceName = serviceResponse;
    }


    /**
     * Shows the mentor_schedule layout, with the stored dates formatted by
     * Global_Date.getFormattedDatePJ in the message, between the greeting and the two arrow
     * images.
     */
    public void calenderViewPopup() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.mentor_schedule);
        /*Start date*/
        String start_date = Global_Date.getFormattedDatePJ(startdate);
        /*end date*/
        String end_date = Global_Date.getFormattedDatePJ(enddate);
        /*Title*/
        TextView jl_title = dialog.findViewById(R.id.userName);
        String userName = SharedPrefrences.getPreferences(context).getString(PPUConstants.USERNAME,
                    "");
        jl_title.setText(Constants.hey + " " + userName + " !");

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);

        tv_msg.setText(Constants.your_mentor_has + " " + start_date + "  " + Constants.to + end_date);

        ImageView iv_ml = dialog.findViewById(R.id.even_arrow);
        ImageView iv_mr = dialog.findViewById(R.id.odd_arrow);
        // When isEven is true, odd_arrow shows and even_arrow is hidden; otherwise the reverse, so
        // exactly one arrow is visible.
        if (isEven) {
            iv_ml.setVisibility(View.GONE);
            iv_mr.setVisibility(View.VISIBLE);

        } else {
            iv_ml.setVisibility(View.VISIBLE);
            iv_mr.setVisibility(View.GONE);
        }
        // The animation style is set just before show; any exception thrown by show is printed and
        // the dialog is not displayed.
        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows dialog_info_snap pinned to the top of the screen at full width and content height.
     * Back and outside touches cannot cancel it, so the OK button is its only way to close.
     */
    public void SmaInfoAchieve() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_info_snap);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);


        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        window.setAttributes(wlp);


        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        tvOk.setText(Constants.ok_caps);
        tvOk.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

        });
        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an AlertDialog in the force_style theme around dialog_alex_message_pj, stores it in
     * the dialog field and returns it without showing it. It is not cancelable, and the caller
     * must show it.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.force_style);
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflatedView = inflater.inflate(R.layout.dialog_alex_message_pj, null);
        builder.setView(inflatedView);
        dialog = builder.create();
        dialog.setCancelable(false);


        TextView tvName = inflatedView.findViewById(R.id.tvName);

        String userName =
                SharedPrefrences.getPreferences(context).getString(
                        PPUConstants.USERNAME
                        , "");
        tvName.setText(Constants.hey + " " + userName + " !");
        TextView tvMsg = inflatedView.findViewById(R.id.tvMsg);
        String str = "";
        // Maps serviceName to one of three messages. MCQ, the adaptive test and Quick Test give a
        // test prompt; Q&A, NCERT SOLUTIONS and Mind Map give a practice prompt; Lesson and
        // Conceptual Learning give a learning prompt. Matching is exact and case-sensitive, any
        // other name leaves the message empty, and a null serviceName would throw
        // NullPointerException.
        switch (serviceName) {
            case "MCQ":
                str = Constants.give_small_test;
                break;
            case "Q&A":
                str = Constants.practice_these_ques;
                break;
            case "NCERT SOLUTIONS":
                str = Constants.practice_these_ques;
                break;
            case "Mivinex Adaptive Test":
                str = Constants.give_small_test;
                break;
            case "Mind Map":
                str = Constants.practice_these_ques;
                break;
            case "Quick Test":
                str = Constants.give_small_test;
                break;
            case "Lesson":
                str = Constants.start_learning_visual;
                break;
            case "Conceptual Learning":
                str = Constants.start_learning_visual;
                break;
        }
        tvMsg.setText(str);
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Sizes the window to six sevenths of the screen width and four fifths of its height by
        // integer division, so 1080 by 1920 pixels gives 925 by 1536. Below KitKat the theme's
        // size is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Objects.requireNonNull(dialog.getWindow()).setLayout((6 * width) / 7, (4 * height) / 5);
        }

        return dialog;

    }

    /**
     * Shows mentor_schedule with the caller's message as its text and an icon chosen by
     * studyStatus; the arrow side follows isEven as in calenderViewPopup.
     */
    public void pj_fastLearnerPopup(String studyStatus, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.mentor_schedule);


        TextView jl_title = dialog.findViewById(R.id.userName);
        String userName =
                SharedPrefrences.getPreferences(context).getString(PPUConstants.USERNAME
                        ,
                        "");
        jl_title.setText(Constants.hey + " " + userName + " !");
        TextView jl_message = dialog.findViewById(R.id.tv_msg);
        ImageView iv_pj = dialog.findViewById(R.id.iv_pj);


        String start_date = Global_Date.getFormattedDatePJ(startdate);
        String end_date = Global_Date.getFormattedDatePJ(enddate);

        // studyStatus must be non-null, since a switch on a null String throws. Statuses 0, 1, 2
        // and 5 set both icon and background, and 3 and 4 set only the icon, keeping the layout's
        // own background. Any other value leaves the layout's default image.
        switch (studyStatus) {

            case "1":
                String jlGolden = Constants.you_are_fast_learner;
                iv_pj.setImageResource(R.drawable.ic_golden_flag_pj);

                iv_pj.setBackground(context.getResources().getDrawable(R.drawable.golden_pj));
                break;
            case "0":
                iv_pj.setImageResource(R.drawable.ic_missed_schedule_pj);
                iv_pj.setBackground(context.getResources().getDrawable(R.drawable.missed_pj));
                break;

            case "3":
                String value1 = Constants.seems_as_if_u;

                iv_pj.setImageResource(R.drawable.ic_not_study_pj);

                break;
            case "4":
                String value2 = Constants.thats_great_that;
                iv_pj.setImageResource(R.drawable.ic_before_time_pj);
                break;
            case "5":
                String from_quater = Constants.your_mentor_has;
                String and_quater_End = Constants.to;
                iv_pj.setImageResource(R.drawable.ic_mentor_schedule_pj);
                iv_pj.setBackground(context.getResources().getDrawable(R.drawable.calender_pj));


                break;
            case "2":
                String keep_going = Constants.you_are_on_time;
                iv_pj.setImageResource(R.drawable.pj_on_time);
                iv_pj.setBackground(context.getResources().getDrawable(R.drawable.green_pj));
                break;
        }
        jl_message.setText(message);
        ImageView iv_ml = dialog.findViewById(R.id.even_arrow);
        ImageView iv_mr = dialog.findViewById(R.id.odd_arrow);
        if (isEven) {
            iv_ml.setVisibility(View.GONE);
            iv_mr.setVisibility(View.VISIBLE);

        } else {
            iv_ml.setVisibility(View.VISIBLE);
            iv_mr.setVisibility(View.GONE);
        }
        try {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
