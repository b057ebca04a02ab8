/*
 * Shows a notice that a license has been deactivated and, when its button is tapped, sends the
 * user back to the sign-in screen. The caller builds it with an Activity and calls show(). The
 * click handler clears the stored email, starts the sign-in activity with extras naming the source
 * screen and mode, and finishes the calling activity.
 */
package com.Mivinex.Sysavan.MyPackages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;

public class After_Deactivation_dialog {

	Dialog dialog;
	private Activity activity;


	private TextView tvTitle;
	private TextView tvInstruction;

	public After_Deactivation_dialog(Activity acticity) {

		this.activity = acticity;
	}

	public void show() {
		dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x0));

		dialog.setContentView(R.layout.layout_after_deactivation);

		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(true);

		// On tablets the window is fixed at 1000 by 600 pixels and centered. On other devices the
		// layout's own size applies.
		if(Device_info.isTablet(activity)){
			dialog.getWindow().setLayout(1000, 600);

			dialog.getWindow().setGravity(Gravity.CENTER);
		}

		TextView btn_ok = (TextView) dialog.findViewById(R.id.btn_dismiss);
		tvTitle=(TextView) dialog.findViewById(R.id.tv_title);
		tvInstruction=(TextView) dialog.findViewById(R.id.tv_instruction);

		tvTitle.setText(Constants.Deactivate);
		tvInstruction.setText(Constants.license_deactivated_successfully);
		btn_ok.setText(Constants.ok_caps);

		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {



				dialog.dismiss();


				// Resets the email value held in Constants before leaving for sign-in.
				Constants.email="";
				Intent intent = new Intent();
				// Each setFlags call replaces the flags set before it, so only the combined value
				// below takes effect.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);     //the sign-in screen starts as the root of a new task

				intent.setClass(activity, Sign_In_New.class);


				intent.putExtra("from_screen", "from_myaccount");
				intent.putExtra("active_mode", "deactivste");
				activity.startActivity(intent);

				// Finishing the caller removes it from the back stack once the sign-in screen has
				// been launched.
				activity.finish();
			}
		});

		dialog.show();

	}

}
