/*
 * Shows the bundled help page mcqhelp.html from the app's assets in a WebView without a title bar,
 * and finishes when close is called.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.Mivinex.Sysavan.R;

public class LevelHelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // requestWindowFeature must come before setContentView, because Android throws if a window
	    // feature is requested after content has been added.
	    setContentView(R.layout.levelhelp);
	    
	    final ImageView btnClose=(ImageView)findViewById(R.id.btn_close);
	    final WebView mcqlevelwebview = (WebView)findViewById(R.id.webview_mcqhelp);	    
	    mcqlevelwebview.loadUrl("file:///android_asset/mcqhelp.html");  
	    mcqlevelwebview.setWebViewClient(new WebViewClient() {
	        // Returning false keeps followed links inside this WebView rather than opening another
	        // app; the URL is only logged.
	        @Override
	
	        public boolean shouldOverrideUrlLoading(WebView view, String url) {
	            Log.v("file url url :: ",url);
	            return false;
	        }
	        @Override
	        public void onPageFinished(WebView view, String url) {
	            
	            super.onPageFinished(view, url);
	      }
	        @Override
	        public void onScaleChanged(WebView view, float oldScale,
	                float newScale) {
	            if (view != null) {
	                view.invalidate();
	            }
	        }
	        
	        @Override
	        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	        }
	
	    });
    }
    private final ProgressDialog progress =null;
    /**
     * Takes a View, the signature Android requires for a method named in a layout's
     * android:onClick attribute, and finishes the activity.
     */
    public void close(View arg0){
    	Log.e("EM", "CLOE PRESSED...");
    	this.finish();
    }
}
