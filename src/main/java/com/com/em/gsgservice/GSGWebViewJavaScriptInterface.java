package com.com.em.gsgservice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.R;

public class GSGWebViewJavaScriptInterface{
	private Context context;
	private Activity activity;

	private boolean isOptionClicked = false;
	private String prevOptionClicked =  "";

	AlertDialog.Builder builder ;
	private Dialog alertDialog ;
	private GSGQuestionChangeListener listnerGSGQuestionChangeListener;
	private GSGSelectionStatusListener  listnerGSGSelectionStatusListener;

	public static String STR_ACTION = "com.em.gsgservice.GO_TO_NEXT";

	@SuppressWarnings("deprecation")
	public GSGWebViewJavaScriptInterface(Context c, Activity activity) {
		context = c;
		this.activity = activity;
		listnerGSGQuestionChangeListener = (GSGQuestionChangeListener)activity;
		listnerGSGSelectionStatusListener = (GSGSelectionStatusListener) activity;
		alertDialog = new Dialog(c);

		isOptionClicked = false;
		prevOptionClicked =  "";
	}

	/* An instance of this class will be registered as a JavaScript interface */

	@JavascriptInterface
	public void onOptionChecked() {
		String cookieString = getCookie("http://localhost:8087");
		
		isOptionClicked = true;
		prevOptionClicked = cookieString;

		// The markers are tested in this order, so a value containing both "AS" and "LA" takes
		// only the first branch.
		if(cookieString.contains("AS")){
			// This runs on the page's JavaScript thread; the alert is shown on the main thread.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if(alertDialog != null){
						if(alertDialog.isShowing()){
							alertDialog.dismiss();
						}
						showAlreadySelectedAlert("Alert","Option already selected!");
					}
				}
			});
			isOptionClicked = false;
		}else if(cookieString.contains("LA")){
			startOptionDetailScreen(cookieString);
			listnerGSGSelectionStatusListener.selectionStatus(cookieString);
			isOptionClicked = false;
		}else if(cookieString.contains("RO")){
			startOptionDetailScreen(cookieString);
			listnerGSGSelectionStatusListener.selectionStatus(cookieString);
			isOptionClicked = false;
		}else if(cookieString.contains("FO")){
			if(alertDialog != null && alertDialog.isShowing()){
				alertDialog.dismiss();
			}
		}
	}

	/**
	 * Splits the cookie string on ';' and keeps the text after '=' of the last pair only. For
	 * example, "x=1; y=2" returns "2". A pair without '=' makes the index throw.
	 */
	private String getCookie(String siteName){
	    CookieManager cookieManager = CookieManager.getInstance();
	    String cookieString = cookieManager.getCookie(siteName);
	    String[] cookies = cookieString.split("[;]");
	    String cookie = null;
	    for ( String c : cookies) {
	        cookie = c.split("[=]")[1];
	    }
	    return cookie;
	}
	
	
	/**
	 * Dismisses the alert dialog if it is showing.
	 * */
	private void startOptionDetailScreen(String cookieString ){
		if(alertDialog != null && alertDialog.isShowing()){
			alertDialog.dismiss();
		}

		isOptionClicked = false;
	}



	/**
	 * The dialog is not cancelable, so only its OK button dismisses it.
	 */
	private void showAlreadySelectedAlert(final String title, String strContent) {

		// A window takes its features only before its content is set, so each alert is a new one.
		alertDialog = new Dialog(context);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);

		TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);

		txt_title.setText(" "+strContent);

		Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
		btn_yes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try
				{
					alertDialog.dismiss();
				}catch ( Exception e){

				}
			}
		});

		alertDialog.show();
		alertDialog.setCancelable(false);

		isOptionClicked = false;
	}

	/**
	 * Unregisters itself on its first delivery, so it handles at most one broadcast per
	 * registration. It calls onQuestionChange only when the intent carries "question_details".
	 */
	private BroadcastReceiver mesgGoToNext = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			Log.e("DATA", "onReceive onReceive Go To Next");
			LocalBroadcastManager.getInstance(context).unregisterReceiver(mesgGoToNext);
			if (intent.hasExtra("question_details")) {
				intent.getStringExtra("question_details");
				listnerGSGQuestionChangeListener.onQuestionChange();
			}
		}// onReceive
	};
	
	/**
	 * isRunning starts as false and nothing here sets it, so start() returns without starting the
	 * thread.
	 */
	private class ThreadTest extends Thread{
		boolean isRunning = false;
		@Override
		public synchronized void start() {
			if(isRunning){
				super.start();
			}
		}

		@Override
		public void interrupt() {
		}

		@Override
		public void run() {
			super.run();
		}
		
	}
}
