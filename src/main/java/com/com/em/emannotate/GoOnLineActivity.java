/*
 * Shows a web page in an embedded WebView, but only after two checks. onCreate first asks the
 * connectivity service for an active network, and only if one exists starts CheckIfServerIsRunning
 * to probe the registration URL off the main thread. An HTTP 200 makes onPostExecute call
 * goOnlineAccount, which loads the address taken from DashboardActivity.url; any other outcome
 * shows a blocking dialog whose single button closes the activity. The isActivityRunning flag, set
 * in onResume and cleared in onStop and onDestroy, keeps that dialog from appearing once the
 * activity has left the foreground, and stopWebview tears the WebView down on destroy.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class GoOnLineActivity extends Activity {
	WebView webView;
	
	/**
	 * True only between onResume and onStop; the background task reads it before opening the error
	 * dialog.
	 */
	private boolean isActivityRunning = false;
	private boolean titleFlag = false;

	@Override
	protected void onStop() {
		isActivityRunning = false;
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		isActivityRunning = false;
		// Releases the WebView before the superclass destroys the activity; stopWebview nulls the
		// field, so a repeated call is skipped by its null check.
		stopWebview();
		finish();
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		isActivityRunning = true;
		super.onResume();
	}
	
	/**
	 * Stops loading, detaches the WebView from its parent, pauses it through reflection on
	 * WebView.onPause, then destroys it and clears the field. Any exception in this sequence is
	 * swallowed, so a failure partway leaves the field still set.
	 */
	private void stopWebview() {
		try {
			if (webView != null) {
				webView.stopLoading();
				ViewGroup parent = (ViewGroup) webView.getParent();
				if (parent != null) {
					parent.removeView(webView);
				}
				webView.removeAllViews();
				Method pauseMethod = Class.forName("android.webkit.WebView")
						.getMethod("onPause", (Class[]) null);
				pauseMethod.invoke(webView, (Object[]) null);
				webView.loadUrl("");
				webView.reload();
				webView.destroy();
				webView = null;
			}
		} catch (Exception e) {
		}
	}
	/**
	 * True only when an active network exists and reports connected; a null NetworkInfo (no
	 * network) or any exception gives false.
	 */
	public boolean isConnected() {
		boolean connected = false;
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo nInfo = cm.getActiveNetworkInfo();
			connected = nInfo != null && nInfo.isConnected();
			return connected;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return connected;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Registers the activity with the app-wide stack before the layout is set.
		GlobalAppClass.getInstance().addActivityToStack(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goonline);
		try {
			webView = (WebView)findViewById(R.id.webkitWebView1);
			// The page address comes from a static field of DashboardActivity, so that field must
			// be set before this activity starts.
			String URL = DashboardActivity.url;
			Util.appendLog("GoOnLine URL: " + URL);
			if (isConnected()) {
				// Returns at once; the page load or the error dialog happens later, in the task's
				// onPostExecute.
				new CheckIfServerIsRunning().execute(URL);
				return;
			}
		} catch (Exception e) {
			// An exception here, for example a missing view, shows a toast and leaves the activity
			// open with no page loaded.
			Toast.makeText(GoOnLineActivity.this,Constants.test_internal_Server_error , Toast.LENGTH_LONG).show();
			return;
		}
		// Reached only when isConnected returned false.
		try {
			showDialogExit(" Internet Not available ");
		} catch (Exception e) {
		}
	}
	/**
	 * Builds a title-less dialog from alertboxdialog with the cancel button hidden, so the done
	 * button is the only way out; it dismisses the dialog and finishes the activity.
	 * setCancelable(false) also keeps the back key from dismissing it.
	 */
	public void showDialogExit(String message) {
		final Dialog alertDialog = new Dialog(GoOnLineActivity.this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle("");

		TextView textview = (TextView) alertDialog
				.findViewById(R.id.txt_title);
		textview.setText(" " + message);

		Button done_btn = (Button) alertDialog.findViewById(R.id.btn_yes);
		final Button cancle_btn = (Button) alertDialog.findViewById(R.id.btn_no);

		cancle_btn.setVisibility(View.GONE);
		
		done_btn.setBackgroundResource(R.drawable.oka_btn_selector);

		done_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {		
				try {
					alertDialog.dismiss();
					finish();
				} catch (Exception e) {
				}
			}
		});
		alertDialog.show();
		alertDialog.setCancelable(false);
	}
	/**
	 * Enables JavaScript, attaches a progress-bar updater and an error handler, then loads the
	 * URL; it touches the WebView, so it must run on the main thread, which onPostExecute
	 * provides.
	 */
	private void goOnlineAccount(String URL) {
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// The bar is looked up and shown on every progress callback and hidden only at
				// 100; a callback with 40 sets it to 40 and leaves it visible.
				final ProgressBar progress_bar = (ProgressBar) findViewById(R.id.web_view_progress_bar);
				progress_bar.setVisibility(View.VISIBLE);
			
				if (progress < 100) {
					if (progress_bar.getVisibility() == View.GONE)
						progress_bar.setVisibility(View.VISIBLE);
				}
				progress_bar.setProgress(progress);
				if (progress == 100) {
					progress_bar.setVisibility(View.GONE);
				}
			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		
				// The override does nothing, so load errors produce no message from this activity.
				return;
			}

		});
		try {
			webView.loadUrl(URL);
			webView.requestFocus();
		} catch (Exception e) {
		}
	}
	/**
	 * Checks in the background whether the registration server answers
	 * before the page is loaded.
	 */
	private class CheckIfServerIsRunning extends AsyncTask<String, Void, Boolean> {
		/**
		 * Holds the address passed to execute, so onPostExecute can load it after the probe
		 * succeeds.
		 */
		String serverUrl;
		@Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	    }
		@Override
		protected Boolean doInBackground(String... params) {
			Boolean isAlive = false;
			serverUrl = params[0];
			HttpURLConnection httpConn = null;
			try {
				// The probe targets the fixed registration URL, not params[0]; only response code
				// 200 counts as alive, so a redirect or a 404 leads to the error dialog.
				URL url=new URL(Constants.regURL);
				httpConn=(HttpURLConnection) url.openConnection();
				// Connect timeout of 50,000 ms; the read timeout keeps its default.
				httpConn.setConnectTimeout(50000);
				httpConn.connect();
				if(httpConn.getResponseCode() == 200)
				{
					isAlive = true;
				}
				else
				{
					Log.d("NO INTERNET","NO INTERNET");
					isAlive = false;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
				isAlive = false;
			} finally {
				if (httpConn != null) {
					// Runs in finally, so the connection is released after success, a non-200
					// answer or an exception alike.
					httpConn.disconnect();
				}
			}
			return isAlive;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			boolean alive;
			try {
				// Unboxes the Boolean; a null result would throw here and show the toast instead.
				alive = result;
			} catch (Exception ex) {
				Toast.makeText(GoOnLineActivity.this, Constants.test_internal_Server_error, Toast.LENGTH_LONG).show();
				return;
			}
			try {
				if (alive) {
					goOnlineAccount(serverUrl);
				} else {

					// Skips the dialog when the activity has stopped, so no dialog is raised for
					// an activity that is not in the foreground.
					if (isActivityRunning)
						showDialogExit("Connection Issue! Server not found!");
				}
			} catch (Exception ex) {
			}

		}

	}
}
