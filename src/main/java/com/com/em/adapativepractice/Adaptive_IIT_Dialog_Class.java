/*
 * Shows a modal instruction dialog for an adaptive practice test and, when the user presses Start,
 * opens IITJEEAdaptivePracticeActivity. The heading, labels, instruction lines and button captions
 * all come from Constants, while the question and minute counts are fixed at 10 and 20. Every step
 * runs inside a try block, so a missing view or a failed launch prints a stack trace instead of
 * throwing to the caller.
 */
package com.com.em.adapativepractice;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.R;
import com.com.em.listeners.InstructionDialog;
import com.com.em.util.Constants;

public class Adaptive_IIT_Dialog_Class {

    Dialog dialog;
    TextView heading_txt, btn_continue1, instru_txt, que_txt, min_txt, btn_cancel1, learn_txt, justifiedlevel22, justifiedlevel11, justifiedlevel44;
    LinearLayout upper_layout, ok_btn_layout, cncl_strt_btn_layout;
    View view_line;
    CoordinatorLayout cordinatelayout;
    InstructionDialog insd;
    Context cn;

    /**
     * Builds a fresh Dialog on each call and stores it in the dialog field, which both button
     * listeners read when they are clicked.
     */
    public void adaptive_iit_instructions_Dialog(final Context context) {
        try {
            cn = context;
            dialog = new Dialog(context);
            // The title bar is removed and the window background is made transparent, so only the
            // layout's own shape shows.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_adaptive_instruction_layout);
            // Touches outside the dialog do not close it, but the back key still can, since
            // setCancelable is left at its default.
            dialog.setCanceledOnTouchOutside(false);

            TextView question_txt = (TextView) dialog.findViewById(R.id.question_txt);
            TextView minutes_txt = (TextView) dialog.findViewById(R.id.minutes_txt);

            TextView text_questions = (TextView) dialog.findViewById(R.id.text_questions);
            TextView text_minutes = (TextView) dialog.findViewById(R.id.text_minutes);
            TextView test_heading_txt = (TextView) dialog.findViewById(R.id.test_heading_txt);
            TextView txt_description = (TextView) dialog.findViewById(R.id.txt_description);
            TextView txt_description1 = (TextView) dialog.findViewById(R.id.txt_description1);
            TextView txt_description2 = (TextView) dialog.findViewById(R.id.txt_description2);

            test_heading_txt.setText(Constants.emAdaptive);
            text_questions.setText(Constants.questions);
            text_minutes.setText(Constants.minuts);
            txt_description.setText(Constants.adaptiveInstruction1);
            txt_description1.setText(Constants.adaptiveInstruction2);
            txt_description2.setText(Constants.adaptiveInstruction3);

            // Joining with empty strings turns the numbers into the texts "10" and "20".
            question_txt.setText("" + 10 + "");
            minutes_txt.setText("" + 20 + "");

            final Button btnOK = (Button) dialog.findViewById(R.id.btn_OK);
            btnOK.setText(Constants.start);
            final Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btnCancel.setText(Constants.txt_msg_cancel);

            btnOK.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        // The activity is started from the given context before the dialog closes.
                        // If starting it throws, the exception is printed and the dialog stays
                        // open.
                        Intent i = new Intent(context, IITJEEAdaptivePracticeActivity.class);
                        context.startActivity(i);
                        dialog.dismiss();
                        dialog.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog and starts nothing.
                    dialog.dismiss();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
