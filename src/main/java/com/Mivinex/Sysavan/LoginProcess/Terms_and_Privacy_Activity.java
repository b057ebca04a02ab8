/*
 * Shows a legal or policy document inside a WebView that is opened from another screen with "URL"
 * and optional "TITLE" extras. onCreate configures the WebView and window, then loads the URL
 * either directly (when the title is "Terms and Conditions") or wrapped in an embedded document
 * viewer. Callback hides the progress bar once a page finishes, injects a script that removes a
 * toolbar element, and sends mailto: and tel: links to proceedUrl. The back key steps through the
 * WebView history before closing the activity.
 */
package com.Mivinex.Sysavan.LoginProcess;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class Terms_and_Privacy_Activity extends Activity {

	private ImageView iv_back;
	WebView myWebView;
	ProgressBar progressBar;
	TextView text;
	RelativeLayout lay_web;
	TextView txt_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new PreventScreenCapture(Terms_and_Privacy_Activity.this);
		Util.setOrientation(Terms_and_Privacy_Activity.this);
		setContentView(R.layout.term_and_privacy_layout);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		myWebView = (WebView) findViewById(R.id.webview);
		lay_web = (RelativeLayout) findViewById(R.id.lay_web);
		// Clearing cache and history on every open forces a fresh fetch and leaves no back
		// history, so the first back press finishes the activity unless a link has been followed.
		myWebView.clearCache(true);
		myWebView.clearHistory();
		myWebView.getSettings().setBuiltInZoomControls(false);
		myWebView.getSettings().setJavaScriptEnabled(true);
		WebSettings webSettings = myWebView.getSettings();
		myWebView.setHorizontalScrollBarEnabled(false);
		WebChromeClient chromeClient = new WebChromeClient();
		myWebView.setWebChromeClient(chromeClient);
		myWebView.setPadding(10, 5, 0, 5);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		// File access and cross-origin access from file URLs are all turned off, so pages can only
		// come from network URLs.
		webSettings.setAllowFileAccess(false);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		myWebView.requestFocus();
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setDisplayZoomControls(false);
		webSettings.setDomStorageEnabled(true);
		myWebView.getSettings().setJavaScriptEnabled(true);
		myWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				myWebView.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					WebResourceRequest request) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					Uri u = request.getUrl();
					proceedUrl(view, u);
				}
				return true;
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view,
					String url) {
				proceedUrl(view, Uri.parse(url));
				return true;
			}

		});
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				finish();
			}
		});
		// The URL extra is used by every load branch below, including the viewer-wrapped ones.
		String url = getIntent().getExtras().getString("URL");
		Custom_Toast.PrintlnLog("url" + url,
				Terms_and_Privacy_Activity.this);
		text = (TextView) findViewById(R.id.text);
		txt_title = (TextView) findViewById(R.id.txt_title);
		lay_web.setVisibility(View.VISIBLE);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		try {
			// On KitKat only, the status bar is made translucent through a window flag; from
			// Lollipop on, that flag is cleared and the bar colour is set transparent instead,
			// while the layout flags set for KitKat and later let content draw behind the bar.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
					&& Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				Indo_Activity_Chapter.setWindowFlag(this,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				Window w = getWindow();
				w.getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Indo_Activity_Chapter.setWindowFlag(this,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						false);
				getWindow().setStatusBarColor(Color.TRANSPARENT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// setWebViewClient keeps only the latest client, so Callback is the one that receives
		// page-finished and link events from here on.
		myWebView.setWebViewClient(new Callback());
		// A TITLE of "Terms and Conditions" (any letter case) loads the URL as is and shows the
		// constant title. Any other title, or no TITLE, goes through the viewer with the URL
		// encoded as a query value; for example "a.pdf?x=1" becomes "...&url=a.pdf%3Fx%3D1".
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("TITLE")) {
			if (getIntent().getExtras().getString("TITLE")
					.equalsIgnoreCase("Terms and Conditions")) {
				myWebView.loadUrl(url);
				txt_title
						.setText(Constants.term_condition);
			} else {
				myWebView
						.loadUrl("http://docs.google.com/gview?embedded=true&url="
								+ Uri.encode(url));
				txt_title.setText(getIntent().getExtras().getString("TITLE"));
			}
		} else {
			myWebView.loadUrl("http://docs.google.com/gview?embedded=true&url="
					+ Uri.encode(url));
			txt_title.setText(getIntent().getExtras().getString("TITLE"));
		}
	}

	/**
	 * mailto: opens a mail app with ACTION_SENDTO and tel: opens the dialer with ACTION_DIAL. Any
	 * other URI is loaded in the same WebView.
	 */
	private void proceedUrl(WebView view, Uri u) {
		if (u.toString().startsWith("mailto:")) {
			Intent mailActivity = new Intent(Intent.ACTION_SENDTO, u);
			startActivity(mailActivity);
		} else if (u.toString().startsWith("tel:")) {
			Intent dialActivity = new Intent(Intent.ACTION_DIAL, u);
			startActivity(dialActivity);
		} else {
			view.loadUrl(u.toString());
		}
	}

	private class Callback extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The spinner and the placeholder text are swapped for the WebView after each finished
			// page, including pages reached later through links.
			progressBar.setVisibility(View.GONE);
			myWebView.setVisibility(View.VISIBLE);
			text.setVisibility(View.GONE);
			// If no element has role "toolbar", querySelector yields null and the script fails
			// inside the page only, leaving the app unaffected.
			myWebView.loadUrl("javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()");
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("mailto:") || url.startsWith("tel:")) {
				proceedUrl(view, Uri.parse(url));
				return true;
			}
			// Returning false lets the WebView load ordinary links itself; only mailto: and tel:
			// are taken out of it.
			return (false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (keyCode == KeyEvent.KEYCODE_BACK)) {

			// Back walks the WebView history first; the activity closes only when there is no
			// earlier page.
			if (myWebView.canGoBack()) {
				myWebView.goBack();
			} else {
				finish();
			}

			return true;
		}

		return super.onKeyDown(keyCode, event);
	}


}
