/*
 * Shows a full-screen dialog with no title and four radio options for which schedule to view, and
 * reports the chosen option's label to a listener. Every label comes from Constants_Hindi.
 * onCreateDialog builds the window and binds the views, and a tap on the view with id clearBtn,
 * which carries the OK text, sends checkedOptionText to mListener and then dismisses the dialog.
 */
package com.mellaren.sun.mivinex;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mellaren.sun.mivinex.httputility.Constants_Hindi;

public class MyCustomDialog extends DialogFragment
{
	TextView select_schedule_spinner;
	RadioButton all_schedule_radioButton;
	RadioButton today_scedule_radioButton;
	RadioButton overdue_schedule_radioButton;
	RadioButton suggestion_radioButton;
	EditText mButton;
	EditText mEditText;
	String text = "";

	onSubmitListener mListener;

	/**
	 * Callback with one method, which receives the label of the checked option.
	 */
	interface onSubmitListener
	{
		public void setOnSubmitListener(String tv);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		Dialog dialog = new Dialog(getActivity());

		// requestFeature has to run before setContentView, because a window feature cannot be
		// requested once content has been added.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		dialog.setContentView(R.layout.custome_spinner);
		// The window is fully transparent, so only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.show();

		select_schedule_spinner = (TextView) dialog
				.findViewById(R.id.select_schedule_spinner);
		all_schedule_radioButton = (RadioButton) dialog
				.findViewById(R.id.all_schedule_radioButton);
		today_scedule_radioButton = (RadioButton) dialog
				.findViewById(R.id.today_scedule_radioButton);
		overdue_schedule_radioButton = (RadioButton) dialog
				.findViewById(R.id.overdue_schedule_radioButton);
		suggestion_radioButton = (RadioButton) dialog
				.findViewById(R.id.suggestion_radioButton);

		// The view at clearBtn gets the OK label and the submit click handler; the one at
		// submitBtn gets the exit label and no handler here.
		mButton = (EditText) dialog.findViewById(R.id.clearBtn);
		mEditText = (EditText) dialog.findViewById(R.id.submitBtn);

		mEditText.setText(Constants_Hindi.txt_msg_exit);
		mButton.setText(Constants_Hindi.txt_msg_ok);
		select_schedule_spinner.setText(Constants_Hindi.txt_select_schedule);
		all_schedule_radioButton.setText(Constants_Hindi.txt_all_schedule);
		today_scedule_radioButton.setText(Constants_Hindi.txt_todays_schedule);
		overdue_schedule_radioButton.setText(Constants_Hindi.txt_overdue_schedule);
		suggestion_radioButton.setText(Constants_Hindi.txt_suggestions);

		// mListener must be assigned by the caller before this view is tapped. It receives
		// the checked option's label, then the dialog closes.
		mButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				mListener.setOnSubmitListener(checkedOptionText());
				dismiss();
			}
		});

		return dialog;
	}

	/**
	 * Checks the four options in a fixed order and returns the label of the first checked one; if
	 * none is checked it returns the text field instead.
	 */
	private String checkedOptionText()
	{
		RadioButton[] options = { all_schedule_radioButton, today_scedule_radioButton,
				overdue_schedule_radioButton, suggestion_radioButton };
		for (RadioButton option : options)
		{
			if (option.isChecked())
			{
				return option.getText().toString();
			}
		}
		return text;
	}
}
