/*
 * Displays an exam information page in a WebView, loading a version of the model's URL whose last
 * path segment gets an "l_" prefix. The caller must pass the model through setExamInfoDatasource
 * before the view is created, because onCreateView reads it at once. When a page fails to load, it
 * is replaced by an inline HTML error page. That page's Reload button calls back into Java through
 * the "REFRESH" JavaScript bridge, and WebAppInterface rebuilds the same prefixed URL and loads it
 * again.
 */
package com.com.em.api.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Models.ExamInfoModel;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

public class FragmentExamInfoPageLoader extends Fragment {

	private ExamInfoModel ExamInformation;
	private WebView webView;
	private Bundle webViewBundle;
	
	/**
	 * This is the inline error page shown by onReceivedError; its getWebViewRefresh() script calls
	 * RefreshWebView on the object registered as REFRESH, so that name must match the
	 * addJavascriptInterface call below.
	 */
	String error_page_html = "<!doctype html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title>Error</title>\n<script>function getWebViewRefresh() {REFRESH.RefreshWebView();}</script>"+Util.getMathMlData()+"</head>\n<body>\n"+
			"<div style=\"width:100%; float:left; background:#fff; min-height:100%;font-family: 'robotoregular'; text-align:center;\">\n"+
				"<div><img style=\"margin-top:100px;\" src=\"file:///android_asset/logo.png\" alt=\"\"/></div>\n"+
				"<h1 style=\"font-family: 'robotobold'; margin-bottom: 0; font-size: 45px; margin-top: 20px; line-height: 45px;\">Oops!</h1>\n"+
				"<p style=\"margin-bottom:30px;\">Sorry, an error has occured, Requested page not found!</p>\n"+
				"<div onclick=\"getWebViewRefresh()\"><p><a href=\"#\" style=\"background: #2991e6; border-radius: 4px; color: #fff; text-decoration: none; border: 1px solid #137ed5; padding: 15px 15px;\"><img src=\"file:///android_asset/reload.png\" style=\"vertical-align: bottom;\" alt=\"\"/> Reload</a></p></div>\n"
		+"</body>\n</html>";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Constants.SCREEN_CODE = 50;
		View view = inflater.inflate(R.layout.fragment_examinfo_loadpage, container, false);
		String finalPath="";
		try {
			finalPath=ExamInformation.getExamInfoUrl();
			// Example: ".../exam/info.html" becomes ".../exam/l_info.html". A URL with no slash
			// makes lastIndexOf return -1, so substring throws and the catch falls back to the
			// unmodified URL.
			finalPath=finalPath.substring(0,finalPath.lastIndexOf("/"))+"/"+"l_"+finalPath.substring(finalPath.lastIndexOf("/")+1);
			LogEm.e("EM", "Final Path-------->"+finalPath);
		} catch (Exception e) {
			finalPath=ExamInformation.getExamInfoUrl();
		}
		
		webView=(WebView)view.findViewById(R.id.webView1);
		if(webView!=null){
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setJavaScriptEnabled(true);
			// JavaScript is enabled just above so that the error page's Reload button can reach
			// this bridge.
			webView.addJavascriptInterface(new WebAppInterface(getActivity()), "REFRESH");
			webView.setWebChromeClient(new WebChromeClient() {
				
				@Override
				public void onProgressChanged(WebView view, int newProgress) {}
			});
			webView.setWebViewClient(new WebViewClient() {

				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					Log.e("EM", "errorcode:::::::::::::"+errorCode);
					Log.e("EM", "description:::::::::::"+description);
					Log.e("EM", "failingUrl::::::::::::"+failingUrl);
					webView.loadDataWithBaseURL(null, error_page_html, "text/html", "utf-8",null);
				}
				
				
			});
			
			// A saved, non-empty state is restored instead of loading the URL, then cleared so
			// that a later view creation loads the URL fresh.
			if(webViewBundle!=null&&!webViewBundle.isEmpty()){
				webView.restoreState(webViewBundle);
				webViewBundle.clear();
			}else{
				webView.loadUrl(finalPath);
			}
		}
		
		return view;
	}
	
	public void setExamInfoDatasource(ExamInfoModel ExamInformation){
		this.ExamInformation = ExamInformation;
	}

	public class WebAppInterface {
		public WebAppInterface(Context c) {}
		/**
		 * Bridge methods are invoked on a WebView background thread rather than the UI thread, so
		 * each WebView and Toast call here is posted to the view's handler.
		 */
		@JavascriptInterface
		public void RefreshWebView() {
			webView.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getActivity(), "Clicked", Toast.LENGTH_LONG).show();
				}
			});
			String finalPath=ExamInformation.getExamInfoUrl();
			
			try {
				// This applies the same "l_" prefix rewrite as onCreateView; if the rewrite
				// throws, nothing is reloaded and the stack trace is only printed.
				finalPath=finalPath.substring(0,finalPath.lastIndexOf("/"))+"/"+"l_"+finalPath.substring(finalPath.lastIndexOf("/")+1);
				LogEm.e("EM", "Final Path-------->"+finalPath);
				// The URL is copied into a final local so the posted Runnable can capture it.
				final String loadURL=finalPath;
				webView.post(new Runnable() {
					@Override
					public void run() {
						webView.loadUrl(loadURL);
					}
				});
				
			} catch (Exception e) {
				finalPath=ExamInformation.getExamInfoUrl();
				e.printStackTrace();
			}
		}
	}
}
