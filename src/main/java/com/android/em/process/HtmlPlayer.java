/*
 * Displays a local HTML page, whose path comes from the "HTML_PATH" intent extra, in a full-screen
 * VideoEnabledWebView with JavaScript, plugins and file access on, and keeps a progress dialog up
 * until the page finishes. A WebViewClient sorts link clicks: ".mp4" links become file paths sent
 * to a video-player chooser, ".swf" links are blocked and recorded in flashPlayed, and other links
 * load normally. The showFullScreen chrome client reports progress, and Back leaves full-screen
 * video when the static flags isfullscreenebaled and onbackpressvideo are both set.
 */
package com.android.em.process;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class HtmlPlayer extends Activity  {

	private EditText editTxt;
	private MediaPlayer emPlayer;
	
	private Button btnClick;
	
	private File file;
	private String htmlPath;
	
	public static String str_sdcard_path;
	public static String str_project_path;
	private VideoEnabledWebView mWebView = null;
	private VideoEnabledWebView mWebView1 = null;
	private ProgressDialog pProgDialog = null;
	private Handler mHandler = null;
	private String breadCrumb = null;
	/**
	 * Together with isfullscreenebaled, this static flag makes Back leave full-screen video
	 * instead of taking the default path; onKeyDown clears both after using them.
	 */
	public static boolean onbackpressvideo = false;

	/**
	 * Set when a ".swf" link is intercepted; the next Back press clears it and still goes through
	 * the default handling.
	 */
	private boolean flashPlayed;
	
	 public static boolean isfullscreenebaled= false;

	/**
	 * Posted 10 ms after a page finishes as a second attempt to close the progress dialog;
	 * dissmisProgressBar acts only while the dialog is showing, so the repeat does nothing after
	 * the direct dismiss.
	 */
	private Runnable rRunnable = new Runnable() {
		public void run() {			
			dissmisProgressBar();
		}		
	};
	
	Fullscreen_old showFullScreen=new Fullscreen_old(this) {
		 public void onProgressChanged(WebView view, int progress) {
	         	setTitle("Loading.....");
	         	// WebView reports 0 to 100 while the window progress scale runs 0 to 10000, hence
	         	// the factor: 42 percent becomes 4200, and at 100 the title returns to the app
	         	// name.
	         	setProgress(progress * 100);
	         	if(progress == 100)
	         		setTitle(R.string.app_name);
	       }
	};
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so both window calls come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,			
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Log.e("EM", "--OnCreate--");	
		
		setContentView(R.layout.activity_viewer);
		pProgDialog = new ProgressDialog(this);
		mHandler = new Handler();
		
		pProgDialog.setMessage("Mivinex Loading...");
		// Neither Back nor an outside tap closes the dialog; only the page-finished callback does.
		pProgDialog.setCancelable(false);
		pProgDialog.setCanceledOnTouchOutside(false);		
		pProgDialog.show();
		mWebView = (VideoEnabledWebView)findViewById(R.id.webview);
		
		emPlayer = new MediaPlayer();
		
		// htmlPath stays null when the intent has no extras or no "HTML_PATH" key.
		Bundle item = getIntent().getExtras();	
		if(item != null){
			if(item.containsKey("HTML_PATH"))
				htmlPath = item.getString("HTML_PATH");
		}
		
		Toast.makeText(this, "Htnl Path is : "+htmlPath+"           \n  BREADCRUMB"+breadCrumb, Toast.LENGTH_LONG).show();
		DisplayWebData(htmlPath);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		Log.e("EM", "Key Pressed:::"+keyCode+" Key Event:::"+event);
		
	    if (keyCode == KeyEvent.KEYCODE_BACK){	    
    	 if (!flashPlayed )
			{
			 // With both flags set, the custom view is hidden, the flags are reset, and returning
			 // false without calling super keeps this press from the default Back handling that
			 // would finish the activity.
			 if(isfullscreenebaled && onbackpressvideo){
				 showFullScreen.onHideCustomView();
				 isfullscreenebaled=false;
				 onbackpressvideo=false;
				 return false;
			 }
			 Log.e("EM","on Back--2222--->");
				return super.onKeyDown(keyCode, event);
			}
    	 else {	    			
    		 // Both branches of the flashPlayed check end in the default handling; this one only
    		 // clears the flag first.
    		 flashPlayed=false;
				return super.onKeyDown(keyCode, event);
			}
	    }else{
	    	return super.onKeyDown(keyCode, event);
	    }
	}
	
	@SuppressWarnings("deprecation")
	public void alertMessage()
	{		
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
		{	        	
			@Override
		    public void onClick(DialogInterface dialog, int which)
			{	        	
		        // Yes destroys the WebView before finishing so its loading stops first; No just
		        // lets the dialog close.
		        switch (which)
				{	
		           case DialogInterface.BUTTON_POSITIVE:
		        	   stopWebview();
		        	   finish();
		               break; 
		           case DialogInterface.BUTTON_NEGATIVE:
		               break;
		        }
		    }
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to Exit?").setPositiveButton("Yes",
				dialogClickListener).setNegativeButton("No", dialogClickListener).show();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.e("EM", "--onConfigurationChanged--");	
		super.onConfigurationChanged(newConfig);
	}

	@Override
    protected void onResume() 
	{
		Log.e("EM", "--onResume--");	
		
		try{			
			// Undoes the muting done in onPause; any exception from the player is ignored so
			// super.onResume is still reached.
			if(emPlayer.isPlaying()){
				emPlayer.setVolume(1.0f, 1.0f);
			}			
		}catch(Exception e){}
		super.onResume();
    }
	
	@Override
    protected void onPause() 
	{
		Log.e("EM", "--onPause--");	
		try{
			if(emPlayer != null){
				if(emPlayer.isPlaying()){
					// Muting rather than pausing leaves playback running at zero volume while the
					// activity is in the background.
					emPlayer.setVolume(0.0f, 0.0f);				
				}
			}
		}catch(Exception e){}
        super.onPause();
    }
	
	@Override
    protected void onStop() {
        super.onStop();
    }

	@Override
    protected void onDestroy() {
		if(emPlayer != null){
			emPlayer.release();
			emPlayer = null;
		}
        super.onDestroy();
    }
	
	public void stopWebview(){
		try{
		if(mWebView != null)
		{
			mWebView.stopLoading();
			if(mWebView != null){
				// The view is detached from its parent before destroy, and the field is nulled so
				// later calls skip it; exceptions during teardown are ignored.
				ViewGroup vg = (ViewGroup)(mWebView.getParent());
				if(vg != null){
					vg.removeView(mWebView);
				}
				mWebView.removeAllViews();
				mWebView.destroy();
			}
			mWebView = null;
		}
		}catch(Exception e){}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
		
	private void dissmisProgressBar(){
		try
		{
			if (pProgDialog != null && pProgDialog.isShowing()) 
			{
				pProgDialog.dismiss();
			}
		}catch(Exception e){}
	}
	
	private void DisplayWebData(final String str_path)
	{	
		mWebView.setBackgroundColor(Color.WHITE);	
		mWebView.setFocusable(true);
		mWebView.setFocusableInTouchMode(true);
		mWebView.setWebChromeClient(showFullScreen);
		 
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.setPadding(0, 0, 0, 0);
		mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setAppCacheEnabled(false);
		
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
		mWebView.getSettings().setSupportMultipleWindows(false);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);			
		mWebView.loadUrl("file://" + str_path);
		
		
		mWebView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) 
			{
				Log.e("EM", "ORIG URL::::" + url);
			    try
			    {			    	
			    	if(url.contains(".mp4")){
			    		
			    		String str_path = url.replace("file:///", "/");
			    		str_path = str_path.replaceAll("%20", " ");		    			
						playVideo(str_path);						
						return true;
					}else if(url.contains(".swf"))
					{
						String str_path = url.replace("file:///", "/");
						str_path = str_path.replaceAll("%20", " ");
						
						Log.e("EM", "----------->"+url);
						
						flashPlayed=true;
						return true;
					}
			    }catch(Exception e){}
			    	// Any other URL, or one whose handling threw, is left for the WebView to load.
			    	return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) 
			{
				pProgDialog.dismiss();
				mHandler.postDelayed(rRunnable, 10);
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) 
			{	

			}
			
			@Override
		    public void onScaleChanged(WebView view, float oldScale, float newScale) 
			{	
			}			
		});
	}	


	public void call(String url){
		
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
			}
		});
	}
	
	@SuppressLint("SdCardPath")
	private void playVideo(String str_url)
	{		
		Log.v("file url str_path :: ", str_url);		
		Intent iVideoIntent = new Intent();
		iVideoIntent.setAction(android.content.Intent.ACTION_VIEW);
		
		iVideoIntent.setDataAndType(Uri.fromFile(new File(str_url)), "video/*");
		startActivity(Intent.createChooser(iVideoIntent, "Choose Player to play Video!"));
	}
}
