/*
 * Shows one image file full screen in a WebView. The path comes from the launching intent's
 * "file_path" extra; it is turned into a file URL, HTML-escaped and set as the src of an img in a
 * small HTML page, which is loaded with that same URL as its base. A close button finishes the
 * activity.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.Mivinex.Sysavan.R;
import com.com.em.util.LogEm;

public class ImageDisplayActivity extends Activity {
    private final ProgressDialog progress =null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.levelhelp);
	
	    // getExtras() returns null when the intent carries no extras, so starting this activity
	    // without "file_path" fails here with a NullPointerException.
	    String strFilePath=getIntent().getExtras().getString("file_path");
	
        final ImageView btnClose=(ImageView)findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ImageDisplayActivity.this.finish();
			}
		});
        final WebView mcqlevelwebview = (WebView)findViewById(R.id.webview_mcqhelp);	    
	    String strFileUrl="file://"+strFilePath;
	    String strFileUrlAttr=TextUtils.htmlEncode(strFileUrl);
	    // This centred-table page is only written to the log; the page actually loaded below is a
	    // second, inline string.
	    String strHtml="<html><head></head><body><table style=\"width:100%; height:100%;\"><tr><td style=\"vertical-align:middle;\"><img src=\""+strFileUrlAttr+"\"></td></tr></table></body></html>";
	    LogEm.e("Em", ":::::Html Code:::::::"+strHtml);
	    
	    // File access is switched on so the WebView may read the image from its file: URL, and the
	    // built-in zoom controls let the user enlarge it.
	    mcqlevelwebview.getSettings().setAllowFileAccess(true);
	    mcqlevelwebview.getSettings().setJavaScriptEnabled(true);
	    mcqlevelwebview.getSettings().setBuiltInZoomControls(true);
	    
	    // With the image's own file URL as base URL the page gets a file: origin, and the img is
	    // stretched to the full width and height of the view.
	    mcqlevelwebview.loadDataWithBaseURL(strFileUrl, "<html><head></head><body><img src=\""+strFileUrlAttr+"\" style=\"width:100%; height:100%;\"></body></html>", "text/html", "utf-8", "");	    
	    mcqlevelwebview.setWebViewClient(new WebViewClient() {
	        // Returning false lets the WebView load any followed link itself instead of handing it
	        // to another app; the URL is only logged.
	        @Override
	
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            Log.v("file url url :: ",url);
	            return false;
	        }
	        @Override
	        public void onPageFinished(WebView view, String url) {
	            
	            super.onPageFinished(view, url);
	      }
	        // After each zoom change the view is invalidated so it redraws at the new scale.
	        @Override
	        public void onScaleChanged(WebView view, float oldScale,
	                float newScale) {
	            if (view != null) {
	                view.invalidate();
	            }
	        }
	        
	        // Load errors are ignored, so a missing or unreadable file shows no message to the
	        // user.
	        @Override
	        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	        }
	
	    });
    }
    
    private void prepareWebView(WebView mWebView) {
       mWebView.setScrollbarFadingEnabled(false);
       mWebView.setHorizontalScrollBarEnabled(false);
       mWebView.setPadding(0, 0, 0, 0);
       mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
       mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
       mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
       mWebView.getSettings().setUseWideViewPort(false);
       mWebView.getSettings().setJavaScriptEnabled(true);
       mWebView.getSettings().setSupportZoom(false);
       mWebView.getSettings().setBuiltInZoomControls(false);
       mWebView.setHorizontalScrollBarEnabled(false);
       mWebView.setFocusable(false);
       mWebView.setFocusableInTouchMode(false);
       mWebView.requestFocus();
	}
}
