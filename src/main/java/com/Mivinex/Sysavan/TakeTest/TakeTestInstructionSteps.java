/*
 * Shows a full-screen dialog with a transparent background that walks the user through the test
 * screen's legend in two pages. onCreateDialog inflates the first page, styles its three legend
 * lines through spannableStyling, sets dialogPos to 1 and wires the "got it" and abort buttons.
 * The first "got it" goes to changeView, which swaps in the second layout and raises dialogPos to
 * 2, and the next "got it" dismisses the dialog. Abort dismisses from either page. sequenceDialogs
 * builds its own chain of dialogs on another layout and shares only the activity with the rest.
 */
package com.Mivinex.Sysavan.TakeTest;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.Mivinex.Sysavan.R;

public class TakeTestInstructionSteps extends DialogFragment
{
    /**
     * Page counter shared by onCreateDialog and changeView: 1 while the first layout is shown, 2
     * after the swap. It is a field rather than a local so each click listener reads the current
     * value at click time.
     */
    private int dialogPos;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_pre_fullscreen);
        // Window features must be requested before setContentView, because requesting them after
        // content is added makes Android throw. This call must stay above setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.quiz_educative_screen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        try
        {
            TextView mTvAttempt = (TextView)dialog.findViewById(R.id.tv_attempted);
            TextView mTvActive = (TextView)dialog.findViewById(R.id.tv_active);
            TextView mTvSkipped = (TextView)dialog.findViewById(R.id.tv_skipped);
            // Only the label before the colon is coloured and bolded. In "Attempted : This Dot
            // ..." the colon sits at index 10, so characters 0 to 9, "Attempted " with its
            // trailing space, get both spans.
            spannableStyling(mTvAttempt,"Attempted : This Dot denotes you have attempted the question.","#FFC353");
            spannableStyling(mTvActive,"Active : This indicates current question that you have to attempt.","#FFC353");
            spannableStyling(mTvSkipped,"Skipped : This dot indicates the questions that you haven\u2019t\u2019 attempted.","#FFC353");

            // Starts the page sequence so that the first "got it" click makes changeView swap to
            // the second layout.
            dialogPos = 1;
            ((TextView) dialog.findViewById(R.id.tv_got_it)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    changeView(dialogPos,dialog);
                }
            });
            ((TextView) dialog.findViewById(R.id.tv_abort)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if(dialog!= null)
                    dialog.dismiss();
                }
            });
        }catch (Exception e)
        {
            // A missing view throws here and skips the remaining wiring, but the dialog is still
            // returned.
            e.printStackTrace();
        }
        return dialog;

    }
    /**
     * Advances the walkthrough. Position 1 swaps to the second layout and wires its buttons again,
     * any position above 1 dismisses, and 0 or a negative value does nothing. A null dialog is
     * ignored.
     */
    private void changeView(int position, final Dialog dialog)
    {
        if(dialog!= null) {
            try {
                if (position == 1) {
                    // setContentView replaces the whole view tree, so the buttons found below are
                    // new views and the listeners set in onCreateDialog are gone. That is why both
                    // are attached again.
                    dialog.setContentView(R.layout.quiz_educative_screen3);
                    // Raised to 2 before any click can fire, so the next "got it" passes 2 and
                    // reaches the dismiss branch.
                    dialogPos++;
                    ((TextView) dialog.findViewById(R.id.tv_got_it)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            changeView(dialogPos, dialog);
                        }
                    });
                    ((TextView) dialog.findViewById(R.id.tv_abort)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(dialog!= null)
                            dialog.dismiss();
                        }
                    });

                } else if (position > 1 && dialog != null) {
                    dialog.dismiss();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Dismisses dialog1 if given, then for position 1 or 2 builds the same dialog on the screen1
     * layout, explaining the mark-for-review action. Its "got it" dismisses it and opens a fresh
     * one at position 2, while abort only dismisses. Any other position just closes dialog1.
     * Unlike onCreateDialog, these dialogs request no no-title feature or fullscreen flag.
     */
    private void sequenceDialogs(Dialog dialog1, final int position) {

        if (dialog1 != null)
            dialog1.dismiss();
        if (position== 1) {
            final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_pre_fullscreen);
            dialog.setContentView(R.layout.quiz_educative_screen1);
            TextView markedTxt=(TextView)dialog.findViewById(R.id.tv_marked);
            String markDesp="This will mark the question to review it later , and will not take to you the next question automatically.";
            markedTxt.setText(markDesp);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            ((TextView) dialog.findViewById(R.id.tv_got_it)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sequenceDialogs(dialog, 2);
                }
            });
            ((TextView) dialog.findViewById(R.id.tv_abort)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        else if(position==2)
        {
            final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_pre_fullscreen);
            dialog.setContentView(R.layout.quiz_educative_screen1);
            TextView markedTxt = (TextView) dialog.findViewById(R.id.tv_marked);
            String markDesp = "This will mark the question to review it later , and will not take to you the next question " +
                    "automatically.";
            markedTxt.setText(markDesp);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            ((TextView) dialog.findViewById(R.id.tv_got_it)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sequenceDialogs(dialog, 2);
                }
            });
            ((TextView) dialog.findViewById(R.id.tv_abort)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Colours and bolds text from index 0 up to the first colon, then sets it on the view. Without
     * a colon, indexOf gives -1 and setSpan throws, and an unparsable colour makes
     * Color.parseColor throw. Both are caught, which leaves the view's existing text in place. A
     * null view is skipped.
     */
    private void spannableStyling(TextView textView, String range,String color)
    {
        if(textView!= null) {
            try {
                int count = range.indexOf(":");
                SpannableString spanTxt = new SpannableString(range);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the label outside
                // the styling.
                spanTxt.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spanTxt);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
