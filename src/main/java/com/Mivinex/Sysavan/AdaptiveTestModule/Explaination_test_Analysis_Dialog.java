/*
 * Shows a modal, untitled dialog explaining one answered adaptive-test question: its number, text,
 * the user's answer, the right answer and an explanation, with the HTML strings rendered as text.
 * The view fields hold the views of the most recently shown dialog. Tapping "got it" dismisses the
 * dialog.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;

public class Explaination_test_Analysis_Dialog {
	TextView question_txtt, txt_your_ans, txt_right_ans, txt_ques_number,btn_got_it,txt_explanation;
	/**
	 * Any exception during setup is printed and swallowed; if it happens before dialog.show, no
	 * dialog appears.
	 */
	public void ShowDailog(Context context,String your_ans,int question_number,String question_txt,String right_ans,String explanation,String score,String res){
		try{
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window is fully transparent, so only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.adaptive_test_analysis_explanation_dialog);
		// A touch outside the dialog does not close it, so btn_got_it is the on-screen way to
		// dismiss it.
		dialog.setCanceledOnTouchOutside(false);

		question_txtt=(TextView)dialog.findViewById(R.id.question_txtt);
		txt_your_ans=(TextView)dialog.findViewById(R.id.txt_your_ans);
		txt_right_ans=(TextView)dialog.findViewById(R.id.txt_right_ans);
		txt_ques_number=(TextView)dialog.findViewById(R.id.txt_ques_number);
		txt_explanation=(TextView)dialog.findViewById(R.id.txt_explanation);
		btn_got_it=(TextView)dialog.findViewById(R.id.btn_got_it);

		question_txtt.setText(Html.fromHtml(question_txt));
		// Shows "N/A" when res is "s" in either case or your_ans is the literal text "null"; a
		// null res or your_ans throws here and is caught below, so no dialog is shown.
		if(res.equalsIgnoreCase("s")||your_ans.equalsIgnoreCase("null")){
			txt_your_ans.setText("Your Answer : N/A");
		}else{
			// String concatenation converts the Spanned result to plain text, so HTML styling is
			// dropped here and in the right-answer line, while the question and explanation keep
			// it.
			txt_your_ans.setText("Your Answer : "+Html.fromHtml(your_ans));
		}
		txt_right_ans.setText("Right Answer : "+Html.fromHtml(right_ans));
		// The number is shown as given; for example, 3 gives "QUESTION 3".
		txt_ques_number.setText("QUESTION " +question_number);
		txt_explanation.setText(Html.fromHtml(explanation));

		btn_got_it.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
