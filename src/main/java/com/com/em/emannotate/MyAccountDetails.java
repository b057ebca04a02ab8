/*
 * Tabbed account screen that first checks that the user log database exists and is writable under
 * the storage path. If it is missing or read-only, it shows a one-button dialog whose button shuts
 * the app down. The layout depends on whether the first breadcrumb name in GlobalAppClass is a
 * ClassEnum constant. It holds a single "License Info" tab backed by CurrentTabActivity and
 * ignores the back key. When the logo is tapped, this screen finishes and the home activity is
 * told; a logo flag set elsewhere makes onResume finish this screen too.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.BreadCrumbDetails;
import com.com.em.util.ClassEnum;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.lang3.EnumUtils;

public class MyAccountDetails extends TabActivity {

	private int class_idtemp = -1;
	PopupWindow pwindo;
	/**
	 * Class names filled in onCreate and matched against the selected breadcrumb name.
	 */
	private ArrayList<String> arr_j_classes = new ArrayList<String>();

	@Override
	protected void onResume() {

		// The flag is reset before finishing, so only one resumed screen acts on each logo tap.
		if (GlobalAppClass.islogobuttonclick) {
			GlobalAppClass.islogobuttonclick = false;
			this.finish();
		}
		super.onResume();
	}

	/**
	 * Static so other screens can show the same fatal message. Its only button finishes every
	 * activity on the global stack, clears app data, and kills the process.
	 */
	public static void showDialogExitE(final Activity activity, String title,
			String msg) {
		final Dialog our_sharedPref_Dialog = new Dialog(activity);
		our_sharedPref_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		our_sharedPref_Dialog.setContentView(R.layout.alertboxdialog);
		our_sharedPref_Dialog.setTitle(title);
		((TextView) our_sharedPref_Dialog.findViewById(R.id.txt_title))
				.setText(" " + msg);
		Button btn_yes = (Button) our_sharedPref_Dialog
				.findViewById(R.id.btn_yes);
		Button btn_no = (Button) our_sharedPref_Dialog
				.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		// A title containing "fornewcardfound" keeps the layout's default button look.
		if (!title.contains("fornewcardfound"))
			btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				our_sharedPref_Dialog.dismiss();
				try {
					for (Activity intentCusrrnet : GlobalAppClass
							.getInstance().getActivityStack()) {
						try {
							// Each finish is wrapped on its own so one failing activity does not
							// stop the others from closing.
							intentCusrrnet.finish();
						} catch (Exception ed) {
						}
					}
					// App data is cleared before the process is killed; the exit and finish calls
					// after killProcess may never run.
					Splash.clearApplicationData(activity);
					android.os.Process.killProcess(android.os.Process.myPid());
					Runtime.getRuntime().exit(0);
					activity.finish();
				} catch (Exception e) {
					try {
						e.printStackTrace();
					} catch (Exception ej) {
					}
				}
			}
		});
		our_sharedPref_Dialog.show();
		our_sharedPref_Dialog.setCancelable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		GlobalAppClass.getInstance().addActivityToStack(this);
		// Built from the storage root and the project name taken from Constants.
		String scratchpadPath = Constants.sdCard_Path
				+ Constants.projectName_fromxml + "/DBScript/user_logs.sqlite";
		File fScratchpad = new File(scratchpadPath);
		GlobalAppClass.getInstance().addActivityToStack(this);
		// Both failure cases only show the dialog, and onCreate carries on building the screen
		// behind it.
		if (fScratchpad.exists()) {
			if (fScratchpad.canWrite() == false) {
				MyAccountDetails.showDialogExitE(
						MyAccountDetails.this,
						"StudyPortal",
						Constants.user_log_db_not_writeable);
			}

		} else {
			MyAccountDetails.showDialogExitE(MyAccountDetails.this,
					"StudyPortal",
					Constants.str_user_log_db_mesg);
		}
		arr_j_classes.add("Nursery");
		arr_j_classes.add("KG");
		arr_j_classes.add("I");
		arr_j_classes.add("II");
		arr_j_classes.add("III");
		arr_j_classes.add("IV");
		arr_j_classes.add("V");

		GlobalAppClass.setzoomenabled = false;
		// Only the first breadcrumb is read; the loop breaks after one pass.
		for (BreadCrumbDetails objBreadCrumbDetail : GlobalAppClass
				.getInstance().mCustomStack) {
			DashboardActivity.classText = objBreadCrumbDetail
					.getSelected_name();
			break;
		}
		// isValidEnum returns false for a null name, so a null selection gets the full layout.
		if (!EnumUtils.isValidEnum(ClassEnum.class,
				DashboardActivity.classText)) {
			setContentView(R.layout.myaccountdeatils);
		} else {
			setContentView(R.layout.myaccountdeatils_single);
		}

		ImageView mivinex_logo = (ImageView) findViewById(R.id.mivinex_logo);
		mivinex_logo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyAccountDetails.this.finish();
				GlobalAppClass.HomeActRef.onTitleLogoClicked();
			}
		});

		TabHost tabhost = getTabHost();
		TabHost.TabSpec tabspec1;
		Intent intentCurrentTab = null;

		// Only one tab is added, and its content is the CurrentTabActivity screen.
		intentCurrentTab = new Intent().setClass(this, CurrentTabActivity.class);

		tabspec1 = tabhost
				.newTabSpec("tab1")
				.setIndicator(createTabView(this, "License Info"))
				.setContent(intentCurrentTab);

		tabhost.addTab(tabspec1);

		boolean flagBeginner = false;
		String str_flag = DashboardActivity.classText;
		if (arr_j_classes.contains(str_flag)) {
			flagBeginner = true;
		}

		Button helpbtn_class = (Button) findViewById(R.id.helpbtnn);
		helpbtn_class.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new Util().helpAlertBox(MyAccountDetails.this, "");
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed, so this screen closes only through the logo or the exit
		// dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Inflates custom_tab with no parent for use as the tab indicator; the text argument is not
	 * placed on the view.
	 */
	private static View createTabView(final Context context,
			final String text) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.custom_tab, null);
		return view;

	}

}
