/*
 * Builds and shows modal instruction dialogs that come before an adaptive test: a main version and
 * an Indonesian-layout version. Each method stores the new dialog and its views in the instance
 * fields, so a second call on the same object replaces the references to the earlier dialog. The
 * calling context plays three roles: it hosts the dialog, it is an InstructionDialog whose
 * onTimerStart begins the test, and it is an Activity that is finished when the user backs out.
 * The string from_which_screen picks the mode. "Adaptive_Load" shows the question count with
 * Cancel and Start buttons, and any other value shows an OK button that opens the assessment
 * screen.
 */
package com.Mivinex.Sysavan.AdaptiveTestModule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.InstructionDialog;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.com.em.util.LogEm;

public class Adaptive_Dialog_Class {

	Dialog dialog;
	Context cn;
	TextView que_txt, min_txt, instru_txt, btn_cancel1, btn_continue1,
			tvMCQStartTest;
	ImageView img_info, img_back;
	View view_line;

	CoordinatorLayout cordinatelayout;
	LinearLayout upper_layout, cncl_strt_btn_layout, ok_btn_layout;
	SharedPreferences pref_user;

	/**
	 * Callback taken from the context; the continue button calls its onTimerStart only after the
	 * dialog has been closed.
	 */
	InstructionDialog insd;

	/**
	 * question is shown only in Adaptive_Load mode. sevice_id, chapter_name and chapte_id are used
	 * only by the OK button, which forwards them as the extras "service_id", "chapter_name" and
	 * "chapter_id".
	 */
	public void adaptive_instructions_Dialog(final Context context,
			String question, final String from_which_screen,
			final String sevice_id, final String chapter_name,
			final String chapte_id) {

		try {
			cn = context;
			// Throws ClassCastException unless the context implements InstructionDialog; the catch
			// at the end then logs it and no dialog is shown.
			insd = (InstructionDialog) context;

			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// A transparent window background leaves only the layout's own drawing visible.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			dialog.setContentView(R.layout.adaptive_instruct_dialog);
			// Outside touches do not close the dialog; only the buttons and the key listener below
			// do.
			dialog.setCanceledOnTouchOutside(false);

			pref_user = SharedPrefrences.getPreferences(context);

			view_line = dialog.findViewById(R.id.view_line);
			que_txt = (TextView) dialog.findViewById(R.id.que_txt);
			min_txt = (TextView) dialog.findViewById(R.id.min_txt);
			instru_txt = (TextView) dialog.findViewById(R.id.instru_txt);

			btn_cancel1 = (TextView) dialog.findViewById(R.id.btn_cancel1);
			btn_continue1 = (TextView) dialog.findViewById(R.id.btn_continue1);

			upper_layout = (LinearLayout) dialog
					.findViewById(R.id.upper_layout);
			ok_btn_layout = (LinearLayout) dialog
					.findViewById(R.id.ok_btn_layout);
			cncl_strt_btn_layout = (LinearLayout) dialog
					.findViewById(R.id.cncl_strt_btn_layout);

			if (from_which_screen.equalsIgnoreCase("Adaptive_Load")) {
				upper_layout.setVisibility(View.VISIBLE);
				cncl_strt_btn_layout.setVisibility(View.VISIBLE);
				ok_btn_layout.setVisibility(View.GONE);
				view_line.setVisibility(View.GONE);
				que_txt.setText(question);
				// The minutes field always shows the fixed value 20 in this mode, whatever the
				// question count.
				min_txt.setText("20");
			} else {
				upper_layout.setVisibility(View.VISIBLE);
				cncl_strt_btn_layout.setVisibility(View.GONE);
				ok_btn_layout.setVisibility(View.VISIBLE);
				view_line.setVisibility(View.GONE);
			}

			// OK mode: opens the assessment activity with the chapter and service extras, then
			// closes the dialog.
			ok_btn_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					Intent indo_LPT = new Intent(context,
							Adaptive_LaodAssessment_new.class);
					indo_LPT.putExtra("chapter_id", chapte_id);
					indo_LPT.putExtra("service_id", sevice_id);
					indo_LPT.putExtra("chapter_name", chapter_name);
					context.startActivity(indo_LPT);

					dialog.dismiss();
					dialog.cancel();
				}
			});

			btn_cancel1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Clears the shared flag and then finishes the host with a slide animation;
					// this needs the context to be an Activity.
					Singleton.getInstance().isAdaptive_taken_isZero = false;
					((Activity) context).finish();
					((Activity) context).overridePendingTransition(
							R.anim.slide_in_left, R.anim.slide_out_right);
					dialog.cancel();
				}
			});
			btn_continue1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
					dialog.cancel();
					insd.onTimerStart();

				}
			});
			// Returning true consumes every key event, not only back, so the dialog's default back
			// handling never runs. In Adaptive_Load mode, back also finishes the host activity; in
			// other modes it only closes the dialog.
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface arg0, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (from_which_screen
								.equalsIgnoreCase("Adaptive_Load")) {
							((Activity) context).finish();
							((Activity) context).overridePendingTransition(
									R.anim.slide_in_left, R.anim.slide_out_right);

							dialog.dismiss();
							dialog.cancel();
						} else {
							dialog.dismiss();
							dialog.cancel();
						}
					}
					return true;
				}
			});
			dialog.show();
		} catch (final Exception e) {
			LogEm.e("Em", e.getMessage());
		}

	}

	/**
	 * Same host requirements as the method above but with a different layout and no chapter
	 * extras; only the question and minutes text depend on the mode.
	 */
	public void indo_adaptive_instructions_Dialog(final Context context,
			String question, final String from_which_screen) {

		try {
			cn = context;
			insd = (InstructionDialog) context;

			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			dialog.setContentView(R.layout.indo_adaptive_instruct_dialog);
			dialog.setCanceledOnTouchOutside(false);

			pref_user = SharedPrefrences.getPreferences(context);

			view_line = dialog.findViewById(R.id.view_line);
			que_txt = (TextView) dialog.findViewById(R.id.que_txt);
			min_txt = (TextView) dialog.findViewById(R.id.min_txt);
			instru_txt = (TextView) dialog.findViewById(R.id.instru_txt);

			tvMCQStartTest = (TextView) dialog
					.findViewById(R.id.tvMCQStartTest);
			img_back = (ImageView) dialog.findViewById(R.id.img_back);
			// Both header icons get the same colour filter from resources.
			img_back.setColorFilter(context.getResources().getColor(
					R.color.report_blue_light));
			img_info = (ImageView) dialog.findViewById(R.id.img_info);
			img_info.setColorFilter(context.getResources().getColor(
					R.color.report_blue_light));

			tvMCQStartTest.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Start only closes the dialog; unlike the other method, it does not call
					// onTimerStart.
					dialog.dismiss();
				}
			});

			img_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					dialog.dismiss();
					Intent indo_LPT = new Intent(context,
							Indo_Activity_LPT.class);
					// The extras are fixed values: the chapter name from PPUConstants, pager
					// position 0, the singleton's icon colour and the status string "1,1,1".
					indo_LPT.putExtra("chapter_name_indo",
							PPUConstants.Indo_ChapterName);
					indo_LPT.putExtra("pager_position", 0);
					indo_LPT.putExtra("icon_color",
							Singleton.getInstance().icon_color);
					indo_LPT.putExtra("lpt_status", "1,1,1");
					context.startActivity(indo_LPT);
				}
			});

			if (from_which_screen.equalsIgnoreCase("Adaptive_Load")) {

				que_txt.setText(question);
				min_txt.setText("20");
			}

			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface arg0, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (from_which_screen
								.equalsIgnoreCase("Adaptive_Load")) {
							((Activity) context).finish();
							((Activity) context).overridePendingTransition(
									R.anim.slide_in_left, R.anim.slide_out_right);

							dialog.dismiss();
							dialog.cancel();
						} else {
							dialog.dismiss();
							dialog.cancel();
						}
					}
					return true;
				}
			});
			dialog.show();

			// Called after show(), so the full-screen size is applied to the window that is
			// already displayed.
			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);

		} catch (Exception e) {
		}

	}
}
