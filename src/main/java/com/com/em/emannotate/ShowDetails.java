/*
 * Shows an "About tablet" page: device, build and version details rendered as an HTML table in a
 * WebView, with an OK button that closes the screen. onCreate resets the zoom counters in
 * GlobalAppClass, works out is_zoom_enabled, shows a loading dialog and calls
 * loadAboutTabletDeatils. That method gathers the values, builds the HTML and hands it to
 * customDialog_new, which loads the page; its WebViewClient calls hideprogressbar when loading
 * finishes, closing the loading dialog shortly after.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.db.CommentsDataSource;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class ShowDetails extends Activity 
{	
	private LinearLayout zoominout;
	private Button btn_zoomin, btn_zoomout, btn_refresh;
	private String _color = "#242c59";
	WebView webView1;
	ProgressDialog progress;
	ProgressDialog progressbar;
	private SharedPreferences myInfoPrefs;
	/**
	 * Static, so the last value computed here stays visible to other code in the process after
	 * this activity is gone.
	 */
	public static boolean is_zoom_enabled=true;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 

		GlobalAppClass.zoomin_count=0;
		GlobalAppClass.zoomout_count=0;
		setContentView(R.layout.acutninfocustomdialogweb);
		GlobalAppClass.setzoomenabled = false;

		myInfoPrefs = getApplicationContext().getSharedPreferences("for_zoomsettings",MODE_PRIVATE);
		zoominout=(LinearLayout)findViewById(R.id.zoominoutcontrols);
		// A stored value containing "yes", or the "non" default, means enabled; any other value
		// disables zoom, and a missing key leaves zoom enabled.
		if(myInfoPrefs.contains("if_disabled"))
		{
			String val=myInfoPrefs.getString("if_disabled", "non");
			if (val.contains("yes")) {
				is_zoom_enabled=true;
			}else if (val.equals("non")) {
				is_zoom_enabled=true;
			}else {
				is_zoom_enabled=false;
			}
		}
		else
		{
			is_zoom_enabled=true;
		}
		
		// Whatever the preference gave is replaced by the GlobalAppClass zoom status; if that call
		// throws, zoom is off.
		try {
			is_zoom_enabled = GlobalAppClass.getInstance().getZoomStatus();
		} catch (Exception e) {
			is_zoom_enabled = false;
		}
		
		try {
			is_zoom_enabled = GlobalAppClass.getInstance().getZoomStatus();
		} catch (Exception e) {
			is_zoom_enabled= false;	
		}
		
		progressbar=new ProgressDialog(ShowDetails.this);
		progressbar.setMessage(Constants.loading);
		// Shown before the page is built and dismissed only by hideprogressbar once the WebView
		// reports the page finished.
		progressbar.show();
		loadAboutTabletDeatils();
	}
	private String getApplicationVersion() {
		PackageManager pm = this.getPackageManager();
		PackageInfo pi;
		// Returned unchanged when the package lookup fails.
		String version = "NOT FOUND";
		// Version
		try {
			pi = pm.getPackageInfo(this.getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
	private void loadAboutTabletDeatils() {
		Util.print("Android version... "+android.os.Build.VERSION.RELEASE);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		Util.print("densityDpi... "+metrics.densityDpi);
		Util.print("width... "+metrics.widthPixels);
		Util.print("height... "+metrics.heightPixels);
		Util.print("MANUFACTURER: "+android.os.Build.MANUFACTURER);
		Util.print("MODEL: "+android.os.Build.MODEL);
		Util.print("VERSION.RELEASE: "+android.os.Build.VERSION.RELEASE);
		Util.print("DISPLAY: "+android.os.Build.DISPLAY);
		// Stays empty when the package is not installed: the lookup throws NameNotFoundException,
		// which is swallowed, so the table shows a blank cell.
		String flashVersion="";
		String licenseServiceVersion="";
		String sqlLiteDBVersion="";
		try {
			PackageManager pm = getPackageManager();
			flashVersion=pm.getPackageInfo("com.adobe.flashplayer", 0).versionName;
			Util.print("flashVersion... "+flashVersion);
		} catch (Exception e) {
		}
		try {
			PackageManager pm = getPackageManager();
			licenseServiceVersion=pm.getPackageInfo("www.LicensingService.com", 0).versionName;
			Util.print("licenseServiceVersion... "+licenseServiceVersion);
		} catch (Exception e) {
		}
		CommentsDataSource datasource=null;
		SQLiteDatabase db=null;
		Cursor c=null;
		try {
			datasource=new CommentsDataSource(this, "", "");
		    datasource.open();
		   
			// A throwaway in-memory database is opened only to run sqlite_version(), so the result
			// reports the SQLite library on the device rather than any database file; each
			// returned row's text is appended.
			db = SQLiteDatabase.openOrCreateDatabase(":memory:", null);
			c = db.rawQuery("select sqlite_version() AS sqlite_version", null);
			while(c.moveToNext()){
			    String version = c.getString(0);
			    sqlLiteDBVersion+=version;
			}
			Util.print("sqlLiteDBVersion: "+sqlLiteDBVersion);
			
			datasource.close();
			datasource=null;
		} catch (Exception e) {
		} finally {
			if(c!=null)
				c.close();
			if(db!=null)
				db.close();
			if(datasource!=null)
				datasource.close();
		}
		// Device values are concatenated straight into the markup, one table row each, in the
		// order built here.
		String htmltext="<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN" +
				"http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\">" +
				"<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>Acme License Info</title>" +
		        "<script type=\"text/javascript\" src=\"/js/jquery-1.3.2.min.js\" charset=\"utf-8\"></script>" +
		        "<script src=\"js/jquery-1.5.1.min.js\" type=\"text/javascript\"></script>" +
		        "<script src=\"fancybox/jquery.fancybox-1.3.4.pack.js\" type=\"text/javascript\"></script>" +
		        "<script src=\"fancybox/jquery.easing-1.3.pack.js\" type=\"text/javascript\"></script>" +
		        "<script type=\"text/javascript\" language=\"Javascript\">" +
		        "function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");console.log(\"imgs.length :: \"+imgs.length);" +
			    " for(var i = 0; i < imgs.length; i++) {var currentimg = imgs[i];var img_src = currentimg.src;" +
			    "currentimg.onclick = function(){var img_src = this.src;this.src=img_src; console.log(\"imgs. img_src :: \"+img_src);};}}</script>"+Util.getMathMlData()+"</head>"
				+"<body onload=\"prepareLinks();\">"+
				"<table width=\"100%\" height=\"25%\" border=\"2\" cellpadding=\"10\" bordercolor=\" "+_color+"\"> <strong>" +
				"<tr><td>"+
				"Application Version: "+"</td><td>"+getApplicationVersion()+"</td></tr>"+
				"<tr><td>"+
				"Manufacturer: "+"</td><td>"+android.os.Build.MANUFACTURER+"</td></tr>"+
				"<tr><td>"+
				"Model: "+"</td><td>"+android.os.Build.MODEL+"</td></tr>"+
				"<tr><td>"+
				"Android Version: "+"</td><td>"+android.os.Build.VERSION.RELEASE+"</td></tr>"+
				"<tr><td>"+
				"Resolution: "+"</td><td>"+metrics.widthPixels+"X"+metrics.heightPixels+"</td></tr>"+
				"<tr><td>"+
				"Density: "+"</td><td>"+metrics.densityDpi+" dpi"+"</td></tr>"+
				"<tr><td>"+
				"Build Number: "+"</td><td>"+android.os.Build.DISPLAY+"</td></tr>"+
				"<tr><td>"+
				"Flash Version: "+"</td><td>"+flashVersion+"</td></tr>"+
				"<tr><td>"+
				"SQLite Database Version: "+"</td><td>"+sqlLiteDBVersion+"</td></tr>"+
				"</strong></table></body></html>";
		
		

		// The page handed on wraps htmltext in another body together with the same head scripts
		// and MathML data; the second argument becomes the header text.
		customDialog_new(	"<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN" +
				"http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\">" +
				"<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>Acme License Info</title>" +
		        "<script type=\"text/javascript\" src=\"/js/jquery-1.3.2.min.js\" charset=\"utf-8\"></script>" +
		        "<script src=\"js/jquery-1.5.1.min.js\" type=\"text/javascript\"></script>" +
		        "<script src=\"fancybox/jquery.fancybox-1.3.4.pack.js\" type=\"text/javascript\"></script>" +
		        "<script src=\"fancybox/jquery.easing-1.3.pack.js\" type=\"text/javascript\"></script>"
		        +Util.getMathMlData()+"</head>"+"<body>"+htmltext+"</body></html>", "About tablet");
	}

	/**
	 * Waits 300 ms on a background thread, then dismisses on the UI thread, since Android views
	 * and dialogs must be changed from the main thread; the null and isShowing checks let it run
	 * more than once.
	 */
	private void hideprogressbar()
	{
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(300);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(progressbar!=null)
								if(progressbar.isShowing())
									progressbar.dismiss();
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Applies is_zoom_enabled to a WebView: when off it hides the zoominout strip and turns zoom
	 * support and built-in controls off; when on it shows the strip and enables them. In both
	 * cases JavaScript is enabled and the on-screen zoom buttons stay hidden.
	 */
	private void setzoomenabled(WebView webView1)
	{
		if(!is_zoom_enabled)
		{
			if(zoominout!=null)
				zoominout.setVisibility(View.INVISIBLE);
			webView1.getSettings().setJavaScriptEnabled(true);
			webView1.getSettings().setJavaScriptEnabled(true);
			webView1.requestFocus();

			webView1.getSettings().setSupportZoom(false);
			webView1.getSettings().setBuiltInZoomControls(false);
			webView1.getSettings().setDisplayZoomControls(false);
			webView1.getSettings().setSupportZoom(false);
		}
		else { 
			if(zoominout!=null)
				zoominout.setVisibility(View.VISIBLE); 
			webView1.getSettings().setJavaScriptEnabled(true);
			webView1.getSettings().setJavaScriptEnabled(true);
			webView1.requestFocus();

			webView1.getSettings().setSupportZoom(true);
			webView1.getSettings().setBuiltInZoomControls(true);
			webView1.getSettings().setDisplayZoomControls(false);
			webView1.getSettings().setSupportZoom(true);
		}
	}
	/**
	 * Must run after setContentView, since it looks up the WebView, the OK button and the header
	 * in this activity's layout; the header id comes from a different R class.
	 */
	public void customDialog_new(String data, String title) {		
		webView1=(WebView)findViewById(R.id.webview);
		webView1.setWebViewClient(new WebViewClient() {
			 public void onPageFinished(WebView view, String url) {
				 hideprogressbar();
			 }
			});
		// onPageFinished fires after this load completes, and that is what ends the loading
		// dialog.
		webView1.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

		Button okButton = (Button) findViewById(R.id.dialogButtonOK);

		TextView dialogHeader=(TextView)findViewById(com.mellaren.sun.mivinex.R.id.textheader);
		dialogHeader.setText(title);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override 
			public void onClick(View v) {
				try {
					// Closes only this screen; no result is set for a caller.
					finish();
				} catch (Exception e) {
				}
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}
}
