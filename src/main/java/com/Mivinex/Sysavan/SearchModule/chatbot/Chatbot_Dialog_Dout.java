/*
 * Builds and shows three one-button information dialogs for the chatbot: doubt-upload
 * instructions, a mentor notice and a quiz notice. Each method creates a titleless dialog with a
 * transparent window background that ignores outside touches. It then inflates its own layout,
 * fills the text from Constants and wires the button. The view, dialog and context fields are
 * overwritten by whichever method ran last, so one instance tracks only its most recent dialog.
 * Every method casts the passed Context to Activity to get an inflater, so callers must pass an
 * Activity.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class Chatbot_Dialog_Dout {
    /**
     * Shared view references: tv_one to tv_five are filled only by show_Dialog, while message2 and
     * txt_submit are reassigned by all three methods.
     */
    TextView txt_submit, message2, tv_one, tv_two, tv_three, tv_four, tv_five, message3;
    View mDialogView;
    Dialog dialog;
    SharedPreferences pref;
    SharedPreferences.Editor pref_editor;
    Context context;


    /**
     * fromScreen is not read here; all of the text comes from Constants.
     */
    public void show_Dialog(final Context activity, final String fromScreen) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replacing the default window background with a transparent one leaves only the inflated
        // layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
        mDialogView = inflater.inflate(R.layout.chatbot_dout_update, null);
        dialog.setContentView(mDialogView);
        this.context = activity;
        txt_submit = (TextView) mDialogView.findViewById(R.id.txt_letter);
        message2 = (TextView) mDialogView.findViewById(R.id.message2);
        tv_one = (TextView) mDialogView.findViewById(R.id.tv_one);
        tv_two = (TextView) mDialogView.findViewById(R.id.tv_two);
        tv_three = (TextView) mDialogView.findViewById(R.id.tv_three);
        tv_four = (TextView) mDialogView.findViewById(R.id.tv_four);
        tv_five = (TextView) mDialogView.findViewById(R.id.tv_five);

        message2.setText(Constants.daubt_instruction_one);
        tv_one.setText(Constants.i_have_trouble);
        tv_two.setText(Constants.crop_whole_equation);
        tv_three.setText(Constants.crop_only_at_time);
        tv_four.setText(Constants.if_clicking_photo);
        tv_five.setText(Constants.hope_you_have);
        // The fifth line is given text but then hidden, so only four instruction lines are shown.
        tv_five.setVisibility(View.GONE);

        txt_submit.setText(Constants.gotIt);
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pref = SharedPrefrences.getPreferences(context);
                // The flag alexDout=1 is written through the editor from setPreferencesAlex and
                // committed synchronously before the dialog closes, so it is stored even if the
                // activity ends right after.
                pref_editor = SharedPrefrences.setPreferencesAlex(context);
                pref_editor.putInt("alexDout", 1);
                pref_editor.commit();
                dialog.dismiss();
            }
        });
        // Window animations are set before show so that the entry transition uses the DialogTheme
        // style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.show();
    }

    /**
     * The button always dismisses. When fromScreen equals "1", ignoring case, it also finishes the
     * host, which must then be a SolutionActivity or the cast throws.
     */
    public void show_Dialog_For_Mentor(final Context activity, final String fromScreen) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
        mDialogView = inflater.inflate(R.layout.chatbot_connect_mentor, null);
        dialog.setContentView(mDialogView);
        this.context = activity;
        message2 = (TextView) mDialogView.findViewById(R.id.message2);
        txt_submit = (TextView) mDialogView.findViewById(R.id.txt_letter);

        GenericFontManager.setFontFamily(activity, message2, 2);
        GenericFontManager.setFontFamily(activity, txt_submit, 2);

        message2.setText(Constants.question_mentor);
        txt_submit.setText(Constants.ok_caps);
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (fromScreen != null && fromScreen.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                    ((SolutionActivity) activity).finish();

                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.show();
    }

    /**
     * As with the mentor dialog, fromScreen "1" adds a step after dismissal. Here it calls
     * SeletcSubjectData on the host, which must then be a TextActivity.
     */
    public void show_Dialog_For_chatbot_quiz(final Context activity, final String fromScreen) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
        mDialogView = inflater.inflate(R.layout.chatbot_quiz_dailog, null);
        dialog.setContentView(mDialogView);
        this.context = activity;

        message2 = (TextView) mDialogView.findViewById(R.id.message2);
        txt_submit = (TextView) mDialogView.findViewById(R.id.txt_letter);

        GenericFontManager.setFontFamily(activity, txt_submit, 2);

        // The quiz message is parsed as HTML, so markup inside it renders as styled text.
        message2.setText(Html.fromHtml(Constants.quizTextMessage));
        txt_submit.setText(Constants.gotItMessage);
        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A null fromScreen is checked first and falls through to a plain dismiss.
                if (fromScreen != null && fromScreen.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                    ((TextActivity) activity).SeletcSubjectData();

                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.show();
    }
}
