/*
 * Shows one of two screens chosen by the "screenName" intent extra: "My Account" lists stored test
 * results, and "Settings" lists actions such as product video, renew, deactivate, sync and
 * updates. onCreate loads skin bitmaps and the zoom preference, builds the list, and starts a
 * background fetch of renewal history from a local HTTP service. List clicks either render a
 * results or license table as HTML in a full-screen WebView dialog, or hand work to AsyncTasks
 * that check connectivity, deactivate the license, download app and database updates, or chain an
 * ebook timestamp query into downloading a SQL script and file lists. Fields such as myInfoPrefs,
 * image_Folders, customListAdaptor, progressbar and the static activity are set in onCreate or by
 * earlier steps and read by later handlers and tasks, so those steps must run first.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.CustomListAdaptor;
import com.com.em.bean.CheckListBean;
import com.com.em.bean.CheckRootBean;
import com.com.em.bean.ClassModel;
import com.com.em.bean.GetRenewDetails;
import com.com.em.bean.ResultLogsBean;
import com.com.em.db.NewDatabaseHelper;
import com.com.em.db.NewDatabaseHelperSingletonEnum;
import com.com.em.db.UserLogsDatabase;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.EventListDetailHandaler;
import com.com.em.util.HttpConnector;
import com.com.em.util.TemplateParser;
import com.com.em.util.Util;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Activity behind both the account and settings screens; it implements LicenseActivationListener,
 * but its onLicenseActivated callback does nothing.
 */
public class MyAccountActivity extends Activity implements LicenseActivationListener {
	CheckListBean checkListBean;
	/**
	 * Holds the most recently created instance. close_Extranally, getTxtFileData and
	 * PdfDownloadStatusReceiver reach the activity through it, including from background threads.
	 */
	static Activity activity;
	Button btn_zoominout;
	AlertDialog alertDialog;
	/**
	 * Filled when a result row is clicked, in the order correct, wrong, skipped, unanswered; this
	 * array holds the raw counts and the next one holds labelled text.
	 */
	String[] testResultPercentageValues;
	String[] testResultTextValues;
	Bundle bundle = null;
	String title = "";
	String[] myAccountList = null;
	ListView listView;
	Button licenseInfoButton = null;
	ArrayList<ResultLogsBean> resultLogsBeanValues = null;
	/**
	 * Position of the last list click; it stays -1 until the first click.
	 */
	int item = -1;

	boolean activityFlag = false;
	String checkMessage = "";
	private NewDatabaseHelper ndbHelper;
	/**
	 * Shared database handle opened in onCreate from the singleton helper; compareFileData and
	 * CheckforuSqlread run downloaded SQL lines through it.
	 */
	public static SQLiteDatabase database;
	CustomListAdaptor customListAdaptor = null;
	/**
	 * Written from worker threads (SyncDataToServerC and syncToServer) and read afterwards on the
	 * UI thread to decide whether to start the sync service.
	 */
	public boolean is_network_avaliable_or_not = false;
	/**
	 * Set by getTxtFileData to the server URL of the line it is processing, so after a run it
	 * holds the URL of the last line read.
	 */
	public String downloadpdffile = "";
	public String folderpath = "";
	public String actualfilename = "";
	
	int downloadedSize = 0;
	int allotedTime = 0;
	int minCountdownTime = 0;
	String str_from_subject_selection = "";
	/**
	 * At most one receiver is kept registered: getTxtFileData unregisters the previous one before
	 * registering a new one, and the receiver unregisters itself once a broadcast carries a
	 * file_path.
	 */
	private PdfDownloadStatusReceiver receiverpdflistener;
	private DeactivateLic objDeactivateLic = null;
	PopupWindow pwindo;
	
	@Override
	protected void onResume() {
		bundle = getIntent().getExtras();
		// The launching intent must carry extras with a screenName; getExtras returns null without
		// extras, and then this line throws.
		String receiver_msg_from_intent_filter = bundle.getString("screenName");

		// A screenName of "closeactivity" (any case) closes the screen on resume.
		if (receiver_msg_from_intent_filter.equalsIgnoreCase("closeactivity")) {
			finish();
		}
		if (GlobalAppClass.islogobuttonclick) {

			// The global flag is reset before finishing, so a single logo click closes the screen
			// once instead of on every later resume.
			GlobalAppClass.islogobuttonclick = false;
			finish();
		}
		File f =new File(Constants.sdCard_Path);
		// The wake lock is taken on each resume and released in onPause, so acquire and release
		// stay paired. It is created in onCreate before the storage check, so it exists here even
		// when that check failed.
		mWakeLock.acquire();
		// Same storage-root check as onCreate: without the external content folder the screen
		// backs out.
		if (!f.exists()) {
			onBackPressed();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Releases the lock taken in onResume; a dim-screen lock held past pause would keep the
		// display on.
		mWakeLock.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Null until the renewal thread has parsed the history. It is written on that worker thread
	 * and read on the UI thread by the License Info handler, which leaves out the renewal table
	 * while it is still null.
	 */
	ArrayList<GetRenewDetails> getAllRenewDetails;

	// loads the renewal history when the license is activated
	public void isLicenseRenew() {
		// Runs on the worker thread started by getLic_renew_Details. The first GET asks the local
		// service whether the license is active through its STATUS header, and the history is
		// requested only when that header is exactly "TRUE" (compareTo is case-sensitive). Any
		// failure, including a missing header, is printed and leaves getAllRenewDetails unchanged.
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_GET_ISACTIVATED");

			HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httpget);
			// getHeaders returns an array; when the header is absent, taking index 0 throws, and
			// the outer catch swallows the exception.
			String checkActivationResponseStr = response.getHeaders("STATUS")[0].getValue();

			if (checkActivationResponseStr.compareTo("TRUE") == 0) {

				DefaultHttpClient httpclient1 = new DefaultHttpClient();
				HttpGet httpget1 = new HttpGet("http://localhost:8086/HTTP_GET_RENEWAL_HISTORY");

				HttpResponse response1;
				try {
					response1 = FirebasePerfHttpClient.execute(httpclient1, httpget1);
					// The renewal history arrives as XML inside the STATUS header, not in the
					// body, and parseXmlForRenew stores the parsed list in getAllRenewDetails. The
					// body is then read to its end without keeping its text.
					parseXmlForRenew(response1.getHeaders("STATUS")[0].getValue());
					inputStreamToString(response1.getEntity().getContent());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rewrites the header text into parseable XML, then SAX-parses it with
	 * EventListDetailHandaler. The result goes only into getAllRenewDetails; the returned string
	 * is empty in every path.
	 */
	private String parseXmlForRenew(String str_xml) {

		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		
		try {

			builderFactory.newDocumentBuilder();

			// repair the header value into well-formed XML
			str_xml = Pattern.compile("[>??]").matcher(str_xml).replaceAll(">");
			// These replaceAll calls take regular expressions, but none of the patterns contains
			// special characters, so each one replaces literal text. The steps run in this order
			// because each works on the output of the previous one.
			str_xml = str_xml.replaceAll("<>", "<");  
			str_xml = str_xml.replaceAll(">>><", "><"); 
			str_xml = str_xml.replaceAll(">>", ""); 
			
			// Restores the "?>" that closes the XML declaration after the encoding attribute, and
			// the next line restores the opening "<?".
			str_xml = str_xml.replaceAll("\"UTF-8\"", "\"UTF-8\"?>"); 
			str_xml = str_xml.replaceAll("<xml", "<?xml"); 
			
			// Header text containing NOT_APPLICABLE means there is no history to parse, and the
			// field keeps its previous value.
			if(!str_xml.contains("NOT_APPLICABLE")){
			
			EventListDetailHandaler parse_xml = new EventListDetailHandaler();
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			try {
				XMLReader xr = parserFactory.newSAXParser().getXMLReader();
				xr.setContentHandler(parse_xml);
				
				// The string is encoded as UTF-8 bytes, so the parser reads the same characters
				// the header carried.
				xr.parse(new InputSource(new ByteArrayInputStream(str_xml.getBytes(StandardCharsets.UTF_8))));
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e1) {
				e1.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		
			// This still runs after a parse error is caught above, so the field then takes
			// whatever list the handler holds at that point.
			getAllRenewDetails = parse_xml.getList();
			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
	
	
	/**
	 * Blocking HTTP cannot run on the UI thread, so the fetch runs on a plain thread. Nothing
	 * waits for it; its result appears later in getAllRenewDetails.
	 */
	private void getLic_renew_Details() {
		new Thread(new Runnable() {
			public void run() {
				isLicenseRenew();
			}
		}).start();
	}

	/**
	 * Joins lines with no separator, so "a\nb" becomes "ab". The reader is closed in the finally
	 * block, and an IOException returns whatever text was read before it.
	 */
	private StringBuffer inputStreamToString(InputStream inputStream) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		String line;
		StringBuffer response = new StringBuffer();
		try {
			try {
				while ((line = reader.readLine()) != null) {
					response.append(line);
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {

			e.printStackTrace();
		}
		return response;

	}

	/**
	 * Applies is_zoom_enabled to a WebView. When zoom is off, the custom ZoomControls are hidden
	 * and all zoom is turned off. When it is on, the controls are shown and pinch zoom is allowed
	 * while the built-in on-screen buttons stay hidden, so only the custom controls appear.
	 * zoominout must already be assigned for its visibility to change; a null field is skipped.
	 */
	private void setzoomenabled(WebView webView2) {
		
		if (!is_zoom_enabled) {
			
			if(zoominout!=null) {
				zoominout.setVisibility(View.INVISIBLE);
			}
			webView2.getSettings().setJavaScriptEnabled(true);
			webView2.getSettings().setJavaScriptEnabled(true);
			webView2.requestFocus();

			
			webView2.getSettings().setSupportZoom(false);
			webView2.getSettings().setBuiltInZoomControls(false);
			webView2.getSettings().setDisplayZoomControls(false);
			webView2.getSettings().setSupportZoom(false);

		} else {
			
			if(zoominout!=null) {
				zoominout.setVisibility(View.VISIBLE);
			}
			
			webView2.getSettings().setJavaScriptEnabled(true);
			webView2.getSettings().setJavaScriptEnabled(true);
			webView2.requestFocus();
			
			webView2.getSettings().setBuiltInZoomControls(true);
			webView2.getSettings().setDisplayZoomControls(false);

			webView2.getSettings().setSupportZoom(true);

		}
		
	}
	
	private PowerManager.WakeLock mWakeLock;
	/**
	 * Used both as the wake-lock tag and as a log tag.
	 */
	private static final String TAG = "com.em.ui.MyAccountActivity.WAKE_LOCK_TAG";
	/**
	 * Editor for the "for_zoomsettings" preferences, created in onCreate; disandenabzoom writes
	 * the zoom flag through it.
	 */
	public static SharedPreferences.Editor infoPrefsEditor;
	SharedPreferences myInfoPrefs;

	/**
	 * Appended to the skin path rebuilt by installationCheck; it starts as an empty string.
	 */
	public static String dpiPath = "";
	UserLogsDatabase dbAdapter;

	WebView webView1;
	String selected_skin;
	ProgressDialog progressbar;
	
	ArrayList<String> image_Folders;
	/**
	 * Defaults to true and is recomputed in onCreate from the stored "if_disabled" value.
	 * customDialog and customDialog_new read it through setzoomenabled.
	 */
	public static boolean is_zoom_enabled = true;
	ZoomControls zoominout;
	Dialog dialog_zoom;
	private RadioButton radio_btn_zoom_enable;
	private RadioButton radio_btn_zoom_disable;
	RadioGroup radioButtonGroup;
	/**
	 * Text placed in customDialog's header; callers set it before opening the dialog.
	 */
	String str_header = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // A window feature must be requested before any content view is set, so this comes before
        // setContentView below.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        GlobalAppClass.getInstance().addActivityToStack(MyAccountActivity.this);
        // Root of the external content folder. The whole UI setup below runs only when it exists;
        // otherwise the screen backs out at the end of onCreate.
        File f =new File(Constants.sdCard_Path);
        Log.e("EM",":::::::::::::::MyAccountActivity:::::::::::::::::::");
        dbAdapter = new UserLogsDatabase();
        GlobalAppClass.setzoomenabled = false;
        // The wake lock and database are created before the storage check, so onResume and onPause
        // can use the lock even when setup is skipped.
        mWakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, TAG);
        ndbHelper = NewDatabaseHelperSingletonEnum.getInstance(MyAccountActivity.this);
        database  = ndbHelper.getReadableDatabase();
        if (f.exists()) {
        	myInfoPrefs = getApplicationContext().getSharedPreferences("for_zoomsettings", Context.MODE_PRIVATE);
    		// How the stored value maps to is_zoom_enabled: any value containing "yes" gives true,
    		// a stored "non" gives true, any other value such as "no" gives false, and a missing
    		// key gives true.
    		if (myInfoPrefs.contains("if_disabled")) {
    			String str_enabled_or_disabled = myInfoPrefs.getString(
    					"if_disabled", "non");
    			if(str_enabled_or_disabled.contains("yes")){
    				is_zoom_enabled = true; 
    			}else{
    				is_zoom_enabled = str_enabled_or_disabled.equals("non") ? true
    						:false ;
    			}
    			
    		} else {
    			is_zoom_enabled = true;
    		}
    		infoPrefsEditor = myInfoPrefs.edit();
			// This is the class's only setContentView; every findViewById below depends on a
			// layout being in place.
			if(!Constants.mTab_UI_ENABLE){
				setContentView(R.layout.myaccountlist);
			}
			ImageView mivinex_logo = (ImageView) findViewById(R.id.mivinex_logo);
			// The logo closes this screen and then notifies the home activity held in
			// GlobalAppClass.
			mivinex_logo.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
					GlobalAppClass.HomeActRef.onTitleLogoClicked();
				}
			});
			// The static references are set before any click handler or task that reads them can
			// run.
			activity = this;
			Constants.context = this;
			bundle = getIntent().getExtras();
			// "My Account" and "Settings" (any case) choose the mode; any other value leaves the
			// title empty and builds neither list.
			String receiver_msg_from_intent_filter = bundle.getString("screenName");

			if (receiver_msg_from_intent_filter.equalsIgnoreCase("My Account")) {
				title = "My Account";
			} else if (receiver_msg_from_intent_filter.equalsIgnoreCase("Settings")) {
				title = "Settings";
			}
			
			if (bundle.containsKey("screenName_from")) {
				str_from_subject_selection = bundle
						.getString("screenName_from");
			}
			
			// The renewal fetch starts here so it can run while the screen is in use; the License
			// Info handler later reads whatever has arrived by then.
			getLic_renew_Details();
			TextView headerText = (TextView) findViewById(R.id.headerText);
			headerText.setText(title);
			headerText.setMaxLines(1);
			
			Bitmap btn_hovebackground;
			Bitmap btn_background;
			
			// getDeviceWidth returns the display height. For example, a 1280x800 landscape screen
			// gives 800, which is above 710, so the wide strip is used; a 1024x600 screen gives
			// 600 and gets the "_600" strip.
			if(getDeviceWidth()>710){
				btn_hovebackground = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "green_strip2_hover.png");
					btn_background = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME +"green_strip2.png");
				
			}else{
				
				btn_hovebackground = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + ".png");
				btn_background = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + "green_strip2_600.png");

			}
		
			
			Button btn_help = (Button) findViewById(R.id.helpbtnn);
			btn_help.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Util utl = new Util();
					utl.helpAlertBox(MyAccountActivity.this, GlobalAppClass.onhelpbuttonclickservice);
				}
			});
	        
			
			// A StateListDrawable uses the first entry whose states match, so the pressed and
			// focused hover images come first and the empty state set, which matches anything,
			// must come last.
			StateListDrawable states = new StateListDrawable();
			states.addState(new int[] { android.R.attr.state_pressed },new BitmapDrawable(getResources(), btn_hovebackground));
			states.addState(new int[] { android.R.attr.state_focused },new BitmapDrawable(getResources(), btn_hovebackground));
			states.addState(new int[] {}, new BitmapDrawable(getResources(), btn_background));
			
			licenseInfoButton = (Button) findViewById(R.id.licenseInfo);
			
			final int[][] states1 = new int[][] {new int[] { android.R.attr.state_pressed},new int[] { android.R.attr.state_selected},new int[] {}};

			// Colors pair with states1 by index: pressed is white, and selected and default are
			// the dark blue; the first matching state wins.
			final int[] colors1 = new int[] {Color.WHITE, Color.parseColor("#242c59"),Color.parseColor("#242c59")};

			final ColorStateList buttonTextColors = new ColorStateList(states1, colors1);
			licenseInfoButton.setTextColor(buttonTextColors);
			
			if (receiver_msg_from_intent_filter.equalsIgnoreCase("My Account")) {
				// Result logs are read only if the user_logs.sqlite file exists under the
				// project's DBScript folder; otherwise resultLogsBeanValues stays null and is
				// replaced by an empty list further down.
				boolean isUserLogsDbExists = new File(Constants.sdCard_Path
						+ Constants.projectName_fromxml + "/DBScript/user_logs.sqlite").exists();
				if (isUserLogsDbExists) {
					try {
						dbAdapter.open();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					resultLogsBeanValues = dbAdapter.getAllResultLogsBeansData("select * from result_logs;");

					// The results header row is shown only when at least one result exists.
					if (resultLogsBeanValues.size() > 0) {
						findViewById(R.id.result_header).setVisibility(View.VISIBLE);
					}
					try {
						// The database is closed right after the query; later row clicks use the
						// in-memory list.
						dbAdapter.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				licenseInfoButton.setTextSize(18);
				licenseInfoButton.setTypeface(null, Typeface.BOLD);

				licenseInfoButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						str_header = "License Info";
						// This progress dialog is stored in the shared progressbar field, which
						// hideprogressbar dismisses once the WebView page finishes or the dialog
						// opens.
						progressbar = new ProgressDialog(MyAccountActivity.this);
						progressbar.setMessage(Constants.loading);
						progressbar.show();

						if (Constants.SKIN_NAME.startsWith("skins/skin_green")) {

						} else if (Constants.SKIN_NAME.startsWith("skins/skin_blue")) {

						}

						String str_all_data = "";


						String str_phone_no = "";

						String str_email = "";
						// A blank email appends the bare text NA instead of a table row. Every
						// other optional row is left out when its value is "NA", and the phone row
						// is also left out for "0".
						if (Constants.email.trim().equalsIgnoreCase("")) {

							str_email = "NA";

						} else {
							str_email = "<tr><td><div style=border:1px solid #e93e3e;>User's Email Id: </div></td><td><div style=border:1px solid #e93e3e;>"
									+ Constants.email + "</div></td></tr>";
						}
						str_all_data = str_all_data + str_email;

						if (Constants.phoneNumber.trim().equalsIgnoreCase("NA") || Constants.phoneNumber.trim().equalsIgnoreCase("0")) {

						} else {
							str_phone_no = "<tr><td><div style=border:1px solid #e93e3e;>User's Mobile Number: </div></td><td><div style=border:1px solid #e93e3e;>"
									+ Constants.phoneNumber + "</div></td></tr>";
						}
						str_all_data = str_all_data + str_phone_no;

						String str_ren_id = "";
						if (Constants.renewalId.trim().equalsIgnoreCase("NA")) {

						} else {
							str_ren_id = "<tr><td><div style=border:1px solid #e93e3e;>License Renewal Id: </div></td><td><div style=border:1px solid #e93e3e;>"
									+ Constants.renewalId + "</div></td></tr>";
						}
						str_all_data = str_all_data + str_ren_id;

						String str_ren_key = "";
						if (Constants.renewalKey.trim().equalsIgnoreCase("NA")) {

						} else {
							str_ren_key = "<tr style=border:1px solid #e93e3e;><td style=border:1px solid #e93e3e;>License Renewal Key: </td><td style=border:1px solid #e93e3e;>"
									+ Constants.renewalKey + "</td></tr>";
						}
						str_all_data = str_all_data + str_ren_key;

						String str_ren_date = "";
						if (Constants.renewalDate.trim().equalsIgnoreCase("NA")) {

						} else {
							str_ren_date = "<tr><td><div style=border:1px solid #e93e3e;>License Renewal Date: </div></td><td><div style=border:1px solid #e93e3e;>"
									+ Constants.renewalDate + "</div></td></tr>";
						}

						str_all_data = str_all_data + str_ren_date;

						String str_ren_validity = "";
						if (Constants.renewalValidity.trim().equalsIgnoreCase("NA")) {

						} else {
							str_ren_validity = "<tr><td><div style=border:1px solid #e93e3e;>License Renewal Validity: </div></td><td>"
									+ Constants.renewalValidity + "</div></td></tr>";
						}
						str_all_data = str_all_data + str_ren_validity;

						String str_ren_lot_name = "";
						if (Constants.renewalLotName.trim().equalsIgnoreCase("NA")) {

						} else {
							str_ren_lot_name = "<tr style=border:1px solid #e93e3e;><td><div style=border:1px solid #e93e3e;>License Renewal Lot Name: </div></td><td><div style=border:1px solid #e93e3e;>"
									+ Constants.renewalLotName
									+ "</div></td></tr>";
						}
						str_all_data = str_all_data + str_ren_lot_name;

						// Builds the license table as an HTML page; the start date's dashes become
						// slashes, so dd-mm-yyyy is shown as dd/mm/yyyy.
						String str_license_details = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
								+ "http://www.w3.org/TR/html4/strict.dtd\">"
								+ "<html lang=\"en-us\">"
								+ "<head>"
								+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
								+ "<title>Learnix License Info</title>"
								+ "<script type=\"text/javascript\" src=\"/js/jquery-1.3.2.min.js\" charset=\"utf-8\"></script>"
								+ "<script src=\"js/jquery-1.5.1.min.js\" type=\"text/javascript\"></script>"
								+ "<script src=\"fancybox/jquery.fancybox-1.3.4.pack.js\" type=\"text/javascript\"></script>"
								+ "<script src=\"fancybox/jquery.easing-1.3.pack.js\" type=\"text/javascript\"></script>"
								+ Util.getMathMlData()
								+ "</head><body><table width=\"100%\" height=\"25%\" border=\"2\" cellpadding=\"10\" bordercolor=\" #242c59\"> <strong>"
								+ "<tr><td  ><div style=border:1px solid #e93e3e;>License Id: </div></td><td ><div style=border:1px solid #e93e3e;>"
								+ Constants.licenseId
								+ "</div></td></tr>"
								+ "<tr><td><div style=border:1px solid #e93e3e;>License Status: </div></td><td><div style=border:1px solid #e93e3e;>"
								+ Constants.status
								+ "</div></td></tr>"
								+ "<tr><td><div style=border:1px solid #e93e3e;>License StartDate: </div></td><td><div style=border:1px solid #e93e3e;>"
								+ Constants.startDate.trim().replaceAll("-", "/")
								+ "</div></td></tr>"
								+ "<tr><td><div style=border:1px solid #e93e3e;>License Expiry Date: </div></td><td><div style=border:1px solid #e93e3e;>"
								+ Constants.expiryDate + "</div></td></tr>" + str_all_data + "</strong></table></body></html>";

						String license_and_renew_Details="";
						String renewdetails="";
						// The renewal table appears only once the background fetch has produced a
						// list. Only the first entry is shown, and that list must not be empty
						// here, because get(0) on an empty list throws.
						if(getAllRenewDetails!=null) {
							
							 renewdetails = "<hr style=\"border-top: 1px solid black\"/><p>Licence Renewal Details:</p><table width=\"100%\" height=\"25%\" border=\"2\" cellpadding=\"10\" bordercolor=\" #242c59\"> <strong>" +
									"<tr><td style=border:1px solid #e93e3e;>Renewal Id: </td>" +
									"<td style=border:1px solid #e93e3e;>"+getAllRenewDetails.get(0).getStr_RenewalId()+"</td></tr>" +
											"<tr><td style=border:1px solid #e93e3e;>Renewal Key: </td>" +
									"<td style=border:1px solid #e93e3e;>"+getAllRenewDetails.get(0).getStr_RenewalKey()+"</td></tr>" +
											"<tr><td style=border:1px solid #e93e3e;>Renewal Validity: </td>" +
									"<td style=border:1px solid #e93e3e;>"+getAllRenewDetails.get(0).getStr_RenewalValidity()+"</td></tr>" +
											"<tr><td style=border:1px solid #e93e3e;>Renewal Date: </td>" +
									"<td style=border:1px solid #e93e3e;>"+getAllRenewDetails.get(0).getStr_RenewalDate()+"</td></tr>" +
									 "</strong></table>";
						}
						license_and_renew_Details=str_license_details+"<br/>"+renewdetails;
					 str_header="License Info";
						customDialog_new(license_and_renew_Details,"License Info");
					}

				});

				// Without the log database the list is null; an empty list lets the array below be
				// sized to zero.
				if (resultLogsBeanValues == null) {
					resultLogsBeanValues = new ArrayList<ResultLogsBean>();
				}
				myAccountList = new String[resultLogsBeanValues.size()];
				if (resultLogsBeanValues.size() != 0) {
					for (int i = 0; i < resultLogsBeanValues.size(); i++) {
						ResultLogsBean resultLogsBean = resultLogsBeanValues.get(i);
						// Each entry reads "Test <id>: <breadcrumb>"; for example, id 7 with
						// breadcrumb "Maths" gives "Test 7: Maths". Row positions match
						// resultLogsBeanValues positions.
						myAccountList[i] = "Test " + resultLogsBean.getId() + ": "
								+ resultLogsBean.getBreadcrumb();
					}
				}
			} else if (receiver_msg_from_intent_filter.equalsIgnoreCase("Settings")) {
				licenseInfoButton.setVisibility(View.GONE);

				String temp = Constants.SKIN_NAME;
				// Takes the skin root up to the first slash; for example, "skins/skin_green/hdpi/"
				// gives "skins". A SKIN_NAME without a slash gives indexOf -1, and substring then
				// throws outside any catch.
				String temp1 = temp.substring(0, temp.indexOf("/"));

				image_Folders = new ArrayList<String>();

				try {
					File sdcardPath = new File(Constants.sdCard_Path + temp1);
					// Each subdirectory under the skin root counts as one skin. A missing
					// directory makes listFiles return null; the loop then throws, the catch
					// absorbs it, and the list stays empty.
					File[] list = sdcardPath.listFiles();

					for (int i = 0; i < list.length; i++) {
						if (list[i].isDirectory()) {
							Util.print("list[i].getName() : "+list[i].getName());
							image_Folders.add(list[i].getName());
							
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				
				String zooming="";
				if (myInfoPrefs.contains("if_disabled")) {
				 zooming = myInfoPrefs.getString("if_disabled", "no");
				}
				if (zooming.equals("yes")) {
					
				}
				// The Settings click handlers dispatch by position, so entry order here must match
				// the index cases in onlyForMultipeSkins. With more than one skin there are six
				// entries; with one skin the list has six entries when a school server address is
				// stored and five when it is not.
				if (image_Folders.size() > 1) {
						
					myAccountList = new String[6];
					myAccountList[0] = "About Tablet";
					myAccountList[1] = "Skin Selection";
					myAccountList[2] = " Renew ";
					myAccountList[3] = " Deactivation ";
					myAccountList[4] = " Sync to Server ";
					myAccountList[5] = " Update for Ebooks ";
				} else {
					
					String shharedPreferenceKey = "myPrefs";
					String schoolServerIP = "";
					SharedPreferences sharedPreference = getSharedPreferences(shharedPreferenceKey,
					Context.MODE_PRIVATE);
					// The school server address comes from the "myPrefs" preferences; null means
					// none has been stored, and the ebook update entry is then left out.
					schoolServerIP = sharedPreference.getString("schoolServerIP", null);
					
					if(schoolServerIP!=null){
						
						myAccountList = new String[6];
						myAccountList[0] = "Instruction";
						myAccountList[1] = "About Tablet";
						myAccountList[2] = " Renew ";
						myAccountList[3] = " Deactivation ";
						myAccountList[4] = " System Update ";
						myAccountList[5] = " Update for Ebooks ";
						 
					} else {
						
						myAccountList = new String[5];
						myAccountList[0] = "Instruction";
						myAccountList[1] = "About Tablet";
						myAccountList[2] = " Renew ";
						myAccountList[3] = " Deactivation ";
						myAccountList[4] = " System Update ";
						
					}
				}
			}

			listView = (ListView) findViewById(R.id.listView);

			try {
				// If the adapter cannot be built, the error is printed and the list shows nothing.
				customListAdaptor = new CustomListAdaptor(this,myAccountList);
				listView.setAdapter(customListAdaptor);	
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			listView.setCacheColorHint(Color.TRANSPARENT);

			listView.setScrollbarFadingEnabled(true);
			listView.setSmoothScrollbarEnabled(true);
			// A transparent cache hint avoids a colored background while scrolling, and a zero
			// divider height removes the separator lines.
			listView.setDividerHeight(0);

			// handles clicks on the list entries
			listView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					item = position;
					Util.print("Selected item... "+item);

						if (Constants.SKIN_NAME.startsWith("skins/skin_green")) {

						} else if (Constants.SKIN_NAME.startsWith("skins/skin_blue")) {

						}
						// The mode is read again from the bundle on each click, so the same
						// listener serves both screens.
						if (bundle.getString("screenName").equalsIgnoreCase("My Account")) {

							// The clicked position indexes the result list directly, because the
							// labels were built from it in the same order.
							ResultLogsBean resultLogsBean = resultLogsBeanValues.get(item);
							
							// Both fields must hold whole numbers; a non-numeric value throws
							// NumberFormatException out of the click handler.
							allotedTime = Integer.parseInt(resultLogsBean.getAllotedTime());
							minCountdownTime = Integer.parseInt(resultLogsBean.getMinCountdownTime());
							 // The header numbers rows from one by position, while the list label
							 // uses the stored id; for example, the third row is titled "Test 3"
							 // even if its id is 12.
							 str_header = "Test " + (item + 1) + ": "
									+ resultLogsBean.getBreadcrumb();
							progressbar = new ProgressDialog(MyAccountActivity.this);
							progressbar.setMessage(Constants.loading);
							progressbar.show();

							// A one-row HTML results table; the columns appear in the same order
							// as the header cells above.
							String str_result_data = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
									+ "http://www.w3.org/TR/html4/strict.dtd\">"
									+ "<html lang=\"en-us\">"
									+ "<head>"
									+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
									+ "<title>Learnix License Info</title>"
									+ "<script type=\"text/javascript\" src=\"/js/jquery-1.3.2.min.js\" charset=\"utf-8\"></script>"
									+ "<script src=\"js/jquery-1.5.1.min.js\" type=\"text/javascript\"></script>"
									+ "<script src=\"fancybox/jquery.fancybox-1.3.4.pack.js\" type=\"text/javascript\"></script>"
									+ "<script src=\"fancybox/jquery.easing-1.3.pack.js\" type=\"text/javascript\"></script>"
									+ Util.getMathMlData()
									+ "</head><body>" 
									+ "<table width=\"100%\" border=\"2\" style=\"font-size:12px\" bordercolor=\" #242c59\"> "
									+ "<strong><tr align=\"center\"> "
									+ "<td><div style=border:1px solid #000000;>S.No.</div></td> "
									+ "<td><div style=border:1px solid #000000;>Breadcrumb</div></td> "
									+ "<td><div style=border:1px solid #000000;>Total Questions</div></td> "
									+ "<td><div style=border:1px solid #000000;>Total Right Answers</div></td> "
									+ "<td><div style=border:1px solid #000000;>Total Wrong Answers</div></td> "
									+ "<td><div style=border:1px solid #000000;>Attempted Questions</div></td> "
									+ "<td><div style=border:1px solid #000000;>UnAttempted Questions</div></td> "
									+ "<td><div style=border:1px solid #000000;>No MasteryModel</div></td> "
									+ "<td><div style=border:1px solid #000000;>Percentage</div></td> "
									+ "<td><div style=border:1px solid #000000;>Date Time</div></td> </tr> "
									+ "<tr align=\"center\"> "
									+ "<td><div style=border:1px solid #000000;>" + resultLogsBean.getId() + "</td> "
									+ "<td><div style=border:1px solid #000000;>" + resultLogsBean.getBreadcrumb() + "</td> "
									+ "<td><div style=border:1px solid #000000;>"+ resultLogsBean.getTotal_question() + "</td> "
									+ "<td><div style=border:1px solid #000000;>" + resultLogsBean.getRight_question() + "</td> " 
									+ "<td><div style=border:1px solid #000000;>" + resultLogsBean.getWrong_question() + "</td> "
									+ "<td><div style=border:1px solid #000000;>" + resultLogsBean.getAttempted() + "</td> "
									+ "<td><div style=border:1px solid #000000;>" + resultLogsBean.getUn_attempted() + "</td> "
									+ "<td><div style=border:1px solid #000000;>" + resultLogsBean.getNo_response() + "</td> "
									+ "<td><div style=border:1px solid #000000;>" + resultLogsBean.getPercentage() + "</td> "
									+ "<td><div style=border:1px solid #000000;>" + resultLogsBean.getDate_time() + "</td> </tr> </strong></table></body></html>";

							testResultPercentageValues = new String[] {
									"" + resultLogsBean.getRight_question(),
									"" + resultLogsBean.getWrong_question(),
									"" + resultLogsBean.getUn_attempted(),
									"" + resultLogsBean.getNo_response() };
							testResultTextValues = new String[] {
									" " + resultLogsBean.getRight_question() + "( Correct ),",
									resultLogsBean.getWrong_question() + "( Wrong ),",
									resultLogsBean.getUn_attempted() + "( Skipped ),",
									" " + resultLogsBean.getNo_response() + "( UnAnswered )" };
							
							customDialog(str_result_data);
						} else if (bundle.getString("screenName").equalsIgnoreCase("Settings")) {
							// Settings lists built in this class have five or six entries, and
							// those are routed by position to onlyForMultipeSkins.
							if (myAccountList.length == 6||myAccountList.length==5 ) {
								onlyForMultipeSkins(item);
							}
							if (myAccountList.length == 3) {
								onlyForSingleSkins(item);
							}
						}	
				}
			});

		} else {
			// Storage root missing: nothing was set up, so the screen backs out.
			onBackPressed();
		}

	}

	/**
	 * Runs the Settings entry at the given position: 0 product video, 1 details screen, 2 renew, 3
	 * deactivate after confirmation, 4 app and database update check, 5 ebook update, and anything
	 * else opens the zoom settings dialog. Renew and deactivate first show pdialog, which
	 * CheckActivationMethod dismisses when it finishes, so pdialog must be set before that task
	 * runs.
	 */
	private void onlyForMultipeSkins(int item) {
		this.item = item;
		if (item == 0) {
			playVideo();
		} else if (item == 1) {
			startActivity(new Intent(MyAccountActivity.this, ShowDetails.class));
		} else if (item == 2) {
			pdialog = new ProgressDialog(MyAccountActivity.this);
			pdialog.setMessage(Constants.checking_internet_conn);
			pdialog.show();
			new CheckActivationMethod().execute("Renew");
		} else if (item == 3) {
			// The confirmation cannot be cancelled by back or by an outside touch, so only Yes or
			// No closes it. Yes runs the same connectivity check as renew, but with the
			// "Deactivate" action.
			final Dialog dialog = new Dialog(MyAccountActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alertboxdialognextac);
			dialog.setTitle("Decativation");
			TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
			txt_title.setText(" Do you want to " + "Deactivate Application ? ");
			Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
			Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

			btn_yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						dialog.dismiss();
						pdialog = new ProgressDialog(MyAccountActivity.this);
						pdialog.setMessage(Constants.checking_internet_conn);
						pdialog.show();
						new CheckActivationMethod().execute("Deactivate");

					} catch (Exception e) {
					}
				}
			});

			btn_no.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						dialog.dismiss();
					} catch (Exception e) {
					}
				}
			});
			dialog.setCancelable(false);
			dialog.show();
		} else if (item == 4) {
			
			JSONObject js = new JSONObject();
			// A screen code of 0 is the only value for which Checkforupdates does network work.
			new Checkforupdates(MyAccountActivity.this, 0).execute(js);
			
		} else if(item==5){

			try {
				// Starts the ebook timestamp query; on success it starts CheckforuSqlread itself.
				new CheckforuPdfpdates(MyAccountActivity.this, 0).execute();
			} catch (Exception e) {
			}
			
		}else {
			helpAlertBox();
		}

	}

	/**
	 * Shows a single-button message dialog: No is hidden, and Yes only closes the dialog.
	 */
	public void showDialogforcheckforupdate(String title, String message) {
		final Dialog dialogfor = new Dialog(this);
		dialogfor.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogfor.setContentView(R.layout.alertboxdialog);
		dialogfor.setTitle(title);
		
		TextView txt_title = (TextView) dialogfor
				.findViewById(R.id.txt_title);
		txt_title.setText(" " + message);
		Button btn_yes = (Button) dialogfor.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialogfor.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);

		btn_yes.setText(Constants.txt_yes);
		btn_no.setText(Constants.txt_no);

		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

		btn_yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					dialogfor.dismiss();
				} catch (Exception e) {
				}
			}
		});
		dialogfor.show();
		dialogfor.setCancelable(false);
	}
	
	/**
	 * Same position mapping as onlyForMultipeSkins for 0 to 3, but position 4 starts the server
	 * sync check, and any other position opens the zoom settings dialog.
	 */
	private void onlyForSingleSkins(int item) {
		this.item = item;
		if (item == 0) {
			playVideo();
		} else if (item == 1) {
			startActivity(new Intent(MyAccountActivity.this, ShowDetails.class));
			
		} else if (item == 2) {
			
			pdialog = new ProgressDialog(MyAccountActivity.this);
			pdialog.setMessage(Constants.checking_internet_conn);
			pdialog.show();
			new CheckActivationMethod().execute("Renew");
			
		} else if (item == 3) {
			
			final Dialog dialog = new Dialog(MyAccountActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alertboxdialognextac);
			dialog.setTitle("Decativation");
			TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
			txt_title.setText(" Do you want to " + "Deactivate Application ? ");
			Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
			Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

			btn_yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {

						dialog.dismiss();
						pdialog = new ProgressDialog(MyAccountActivity.this);
						pdialog.setMessage(Constants.checking_internet_conn);
						pdialog.show();
						new CheckActivationMethod().execute("Deactivate");

					} catch (Exception e) {
					}
				}
			});

			btn_no.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						dialog.dismiss();
					} catch (Exception e) {
					}
				}
			});
			dialog.setCancelable(false);
			dialog.show();
		} else if (item == 4) {
	
			new SyncDataToServerC().execute("");
			
		}
		else {
			helpAlertBox();
		}
	}

	/**
	 * First checks with the server that this license and tablet are registered, then asks the user
	 * before syncing. The result string is empty for no network or no response, which
	 * onPostExecute turns into a network toast.
	 */
	private class SyncDataToServerC extends AsyncTask<String, String, String> {
		/**
		 * This local dialog hides the activity's progressbar field, so hideprogressbar does not
		 * dismiss it; onPostExecute does.
		 */
		ProgressDialog progressbar = null;
		@Override
		protected void onPreExecute() {
			progressbar = new ProgressDialog(MyAccountActivity.this);
			progressbar.setMessage(Constants.check_user_registration);
			progressbar.setCancelable(false);
			progressbar.setCanceledOnTouchOutside(false);
			progressbar.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			
			if(Util.checkInternetConnection(MyAccountActivity.this)) {
				is_network_avaliable_or_not = true;
			} else {
				is_network_avaliable_or_not = false;
				return "";
			}
			// Query example: DATA_SYNC_REG_PATH followed by "license_id=L1&tablet_id=T1" for
			// license L1 on tablet T1.
			String str_user_final_url = Constants.DATA_SYNC_REG_PATH+"license_id="+Constants.licenseId+"&tablet_id="+Constants.tabletId;
			Log.i(TAG, "str_user_final_url :: "
					+ str_user_final_url);
			InputStream iStream = getInputStreamFromUrl(str_user_final_url);
			if (iStream == null) {
				is_network_avaliable_or_not = false;
				return "";
			}
			// The body is joined without newlines before being parsed as JSON in onPostExecute.
			return inputStreamToString(iStream).toString();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(progressbar!=null) {
				if (progressbar.isShowing()) {
					try {
						progressbar.dismiss();
					} catch (Exception e) {
					}
				}
				try {
					if (result.equals("")) {

						Toast.makeText(MyAccountActivity.this, ""+ Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
					} else {

						JSONObject jObj = new JSONObject(result);
						// get status from Json Object,check status is true or false;
						if ("true".equals(jObj.optString("status"))) {
							 syncDataToServer();
						} else {

							Toast.makeText(MyAccountActivity.this, ""+ jObj.optString("message"), Toast.LENGTH_SHORT).show();
						}
					}
				} catch (Exception e) {
					Toast.makeText(MyAccountActivity.this, ""+ Constants.test_comm_with_server, Toast.LENGTH_SHORT).show();
				}
			}

		}
	}
	

	/**
	 * Returns the response body stream, or null on any exception; the caller reads it and must
	 * close it, which inputStreamToString does.
	 */
	public InputStream getInputStreamFromUrl(String url) {

		InputStream content = null;
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = FirebasePerfHttpClient.execute(httpclient, new HttpGet(url));
			content = response.getEntity().getContent();
		} catch (Exception e) {
		}
		return content;
	}

	private void syncDataToServer() {
		
		// UserSyncData.issyncon marks a sync as running. While it is set, only an information
		// dialog appears, so a second sync cannot be started from here.
		if (!UserSyncData.issyncon) {
			
			final Dialog dialog = new Dialog(MyAccountActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alertboxdialognextac);
			dialog.setTitle("Sync Data");
			TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
			txt_title.setText(" Do you want to " + "Sync Data to Server ? ");
			Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
			Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

			btn_yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						dialog.dismiss();
						// The flag is set before the service starts, so a second tap during the
						// connectivity check already sees a sync in progress.
						UserSyncData.issyncon = true;
						Toast.makeText(MyAccountActivity.this, Constants.test_sync, Toast.LENGTH_LONG)
						.show();
						syncToServer();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			btn_no.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						dialog.dismiss();
					} catch (Exception e) {
					}
				}
			});
			dialog.setCancelable(false);
			dialog.show();
			
		} else {
			
			final Dialog dialog = new Dialog(MyAccountActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.alertboxdialognextac);
			dialog.setTitle("Sync Data");
			TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
			txt_title.setText(" Syncing in process... ");
			Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
			Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
			btn_no.setVisibility(View.GONE);

			btn_yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						dialog.dismiss();
					} catch (Exception e) {
					}
				}
			});
			dialog.setCancelable(false);
			dialog.show();
		}
		
	}
	
	/**
	 * Reports a connection if Wi-Fi, mobile data or the active network, checked in that order, is
	 * connected.
	 */
	public boolean hasConnection() {
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null && wifiNetwork.isConnected()) {
			return true;
		}

		NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null && mobileNetwork.isConnected()) {
			return true;
		}

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		}

		return false;
	}
	
	/**
	 * Opens the zoom settings dialog. The radio buttons start from the stored value: "yes" checks
	 * Enable, any other stored value checks Disable, and a missing key checks Enable. OK changes
	 * the setting only if the checked button's position differs from the one at opening.
	 */
	public void helpAlertBox() {
		dialog_zoom = new Dialog(MyAccountActivity.this);
		dialog_zoom.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_zoom.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog_zoom.setContentView(R.layout.custom_alert);
		dialog_zoom.setCancelable(false);
		dialog_zoom.setCanceledOnTouchOutside(false);
		TextView msg_txt = (TextView) dialog_zoom.findViewById(R.id.message_txt);

		SpannableString ss = new SpannableString("By Enable options the zoom in/ out controls   will showup on the screens");

		// the zoom icon is drawn into the blank gap of the message
		Drawable drawableLeft = getResources().getDrawable(
				R.drawable.zoom_img);
		// An ImageSpan draws its drawable within the drawable's bounds, so the bounds are set to
		// the icon's natural size first.
		drawableLeft.setBounds(0, 0,drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(drawableLeft, ImageSpan.ALIGN_BOTTOM);
		// In the message, "controls" ends at index 42 and indexes 43 to 45 are spaces; the span
		// covers 44 and 45 (the end is exclusive), leaving one space before the icon. Editing the
		// text means moving these offsets so they stay on the gap.
		ss.setSpan(span, 44, 46, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		msg_txt.setText(ss);

		Button oq_btn = (Button) dialog_zoom.findViewById(R.id.ok_section);
		dialog_zoom.show();

		radioButtonGroup = (RadioGroup) dialog_zoom.findViewById(R.id.radiogroup);

		if (myInfoPrefs.contains("if_disabled")) {

			 if (myInfoPrefs.getString("if_disabled", "no").equals("yes")) {

				 radioButtonGroup.check(R.id.radio_enable);

			} else {
				 radioButtonGroup.check(R.id.radio_disable);
			}

		} else {
			 radioButtonGroup.check(R.id.radio_enable);
			}

		int selectedId = radioButtonGroup.getCheckedRadioButtonId();
		View radioButton = radioButtonGroup.findViewById(selectedId);
		// Position of the initially checked button, captured once so the OK handler can tell
		// whether the user changed it.
		final int idx = radioButtonGroup.indexOfChild(radioButton);

		oq_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				int selectedId = radioButtonGroup.getCheckedRadioButtonId();
				View radioButton = radioButtonGroup.findViewById(selectedId);
				int idx1 = radioButtonGroup.indexOfChild(radioButton);

				// disandenabzoom flips the stored value rather than writing the chosen one, which
				// works because the group has two choices: a changed position always means the
				// other choice.
				if((idx != idx1)) {

					disandenabzoom();
				}
				
				if(dialog_zoom != null && dialog_zoom.isShowing()) {
					
					dialog_zoom.cancel();
				}
								
			}
			
		});
		
		final LinearLayout closebttn = (LinearLayout) dialog_zoom.findViewById(R.id.helpclose_btn);
		closebttn.setClickable(true);
		closebttn.setFocusableInTouchMode(true);
		closebttn.setFocusable(true);
		
		closebttn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
					if(dialog_zoom != null && dialog_zoom.isShowing()) {
				
					dialog_zoom.cancel();
				}
			
			}
		});

		ImageButton zoompopclosebttn = (ImageButton) dialog_zoom.findViewById(R.id.helpclose_btns);
		zoompopclosebttn
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The image button forwards to the layout's listener, so both close
						// controls share one handler.
						closebttn.performClick(); 
						
					}
					
				});
		
	}
	
	/**
	 * The connectivity check runs on a worker thread; the result is then handed to the UI thread,
	 * which starts the UserSyncData service with the license id and TAB_MAC_ID as the tablet id.
	 */
	private void syncToServer() {
		new Thread(new Runnable() {
			public void run() {
				
				is_network_avaliable_or_not = Util.checkInternetConnection(MyAccountActivity.this);

				runOnUiThread(new Runnable() {
					public void run() {

						if(is_network_avaliable_or_not) {
							
							Intent intent_user_sync_data = new Intent(MyAccountActivity.this, UserSyncData.class);
							intent_user_sync_data.putExtra("lic_id", Constants.licenseId);
							intent_user_sync_data.putExtra("tablet_id", Constants.TAB_MAC_ID);
							startService(intent_user_sync_data);
							
						} else {
							Toast.makeText(MyAccountActivity.this, Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
						}
						
					}
				});
			}
		}).start();
	}
	
	/**
	 * Flips the "if_disabled" preference: "yes" becomes "no", any other stored value becomes
	 * "yes", and a missing key is written as "no", which matches the Enable button checked when
	 * the key is missing. Only the preference changes here; is_zoom_enabled is recomputed from it
	 * in the next onCreate. The Settings list is then rebuilt with five entries and pushed into
	 * the adapter.
	 */
	private void disandenabzoom() {
		
		if (myInfoPrefs.contains("if_disabled")) {

			 if (myInfoPrefs.getString("if_disabled", "no").equals("yes")) {

				 infoPrefsEditor.putString("if_disabled", "no");

			} else {
				 infoPrefsEditor.putString("if_disabled", "yes");
			}

		} else {

			 infoPrefsEditor.putString("if_disabled", "no");
			}

		// commit writes synchronously, so the value read back below is already the new one.
		infoPrefsEditor.commit();
		
		String zooming="";
		if (myInfoPrefs.contains("if_disabled")) {
		 zooming = myInfoPrefs.getString("if_disabled", "no");
		}
		if (zooming.equals("yes")) {
			
		}

		// image_Folders is filled only in onCreate's Settings branch, which is where this dialog
		// is opened from.
		if (image_Folders.size() > 1) {
				
				myAccountList = new String[5];
				myAccountList[0] = "About Tablet";
				myAccountList[1] = "Skin Selection";
				myAccountList[2] = " Renew ";
				myAccountList[3] = " Deactivation ";
				myAccountList[4] = " Sync to Server ";
			}
		else {

			myAccountList = new String[5];
			myAccountList[0] = "Instruction";
			myAccountList[1] = "About Tablet";
			myAccountList[2] = " Renew ";
			myAccountList[3] = " Deactivation ";
			myAccountList[4] = " System Update ";
			}
		
		// The adapter takes the new array and is told to redraw the list.
		customListAdaptor.additems(myAccountList);
		customListAdaptor.notifyDataSetChanged();	
	}

	/**
	 * Shows a one-button message dialog that cannot be cancelled; only its button closes it.
	 */
	public void ShowAlert(String msg) {
		final Dialog dialog = new Dialog(MyAccountActivity.this);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.deafauldialog);
		dialog.setTitle("Message:");
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + msg);
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		btn_yes.setText(Constants.txt_yes);
		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

		btn_yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});

		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * Opens a full-screen dialog with a WebView for the results HTML. The base URL points relative
	 * script paths such as "js/" and "fancybox/" at a local server on port 8087. Zoom-out starts
	 * disabled because the page opens at scale 1.0.
	 */
	public void customDialog(String str_data) {
		final Dialog dialog = new Dialog(MyAccountActivity.this,
				android.R.style.Theme_Wallpaper);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.resultcustomdialogweb);

		webView1 = (WebView) dialog.findViewById(R.id.webview);
		// Once the page finishes loading, the shared progress dialog is dismissed.
		webView1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, final String url) {
				hideprogressbar();
			}
		});

		zoominout = (ZoomControls) dialog.findViewById(R.id.zoominout);

		webView1.loadDataWithBaseURL("http://localhost:8087", str_data,
				"text/html", "UTF-8", "about:blank");

		zoominout.setIsZoomOutEnabled(false);
		
		Button btn_ok = (Button) dialog.findViewById(R.id.dialogButtonOK);
		try{
	        LinearLayout mainLayout=(LinearLayout)dialog.findViewById(R.id.linear_mainlayout);
	        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
	        int deviceWidth=getDeviceWidth();
	        // Screens wider than 600 by getDeviceWidth, which is the display height, get a 15 px
	        // top margin.
	        if(deviceWidth>600){
		      	 lp.setMargins(0, 15, 0, 0);
		      }else{
		      	 lp.setMargins(0, 0, 0, 0);
				}
			             
	        mainLayout.setLayoutParams(lp);

			}catch(Exception ex){
				
			}
        
        // zoominout is assigned above, so setzoomenabled can show or hide it here.
        setzoomenabled(webView1);
		
		TextView textheader = (TextView) dialog.findViewById(com.mellaren.sun.mivinex.R.id.textheader);
	
		textheader.setText(str_header);

		Color.parseColor("#ffa42f");
		Color.parseColor("#f7cf4f");
		Color.parseColor("#4072ad");
		Color.parseColor("#7a3979");
		Color.parseColor("#ffffff");
		Color.parseColor("#8bb9db");
		
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
					dialog.dismiss();
					dialog.cancel();
				}catch(Exception e){
					
				}
			}
		});
        
        zoominout.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (webView1 != null) {
					// Zoom-in keeps going while the scale is below 1.56; after that the zoom-in
					// button turns off. Any zoom-in re-enables zoom-out.
					if (webView1.getScale() < 1.56) {
						webView1.zoomIn();
					} else {
						zoominout.setIsZoomInEnabled(false);
					}
				}
				zoominout.setIsZoomOutEnabled(true);
			}
		});
		zoominout.setOnZoomOutClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (webView1 != null) {
					// Zoom-out stops only at a scale of exactly 1.0, then turns its button off;
					// any zoom-out re-enables zoom-in.
					if (webView1.getScale() == 1.0) {
						zoominout.setIsZoomOutEnabled(false);
					} else {
						webView1.zoomOut();
					}
				}
				zoominout.setIsZoomInEnabled(true);
			}
		});

		try {
			// The progress dialog is also dismissed on open, about 300 ms later, in case the
			// page-finished callback does not arrive.
			hideprogressbar();
			dialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Runs the deactivation task and keeps it in objDeactivateLic; any exception while starting it
	 * is ignored.
	 */
	private void deactivate_lic(){
		try {
			
			objDeactivateLic = new DeactivateLic();
			objDeactivateLic.execute("");
		} catch (Exception e) {
			
		}
	}

	/**
	 * Asks the local service on port 8086 to deactivate. It returns "DEACTIVATED" only when the
	 * STATUS header is exactly "TRUE", and the default error text otherwise. If the request
	 * throws, response stays null, the header lookup throws, and the outer catch keeps the
	 * default.
	 */
	private String getdeactivate_lic() {
		String str_status = "Error in communcating with server";
		try {
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpGet httpget = new HttpGet("http://localhost:8086/HTTP_DEACTIVATE_LICENSE");
			Util.print("getDeactivateNow HttpGet... ");
			HttpResponse response = null;
			try {
				response = FirebasePerfHttpClient.execute(httpclient, httpget);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Util.print("getDeactivateNow Execute... ");
			String deactivateResponseStr = response.getHeaders("STATUS")[0].getValue();
			Util.print("HTTP_GET_DEACTIVATED _ResponseString... " + deactivateResponseStr);
			if (deactivateResponseStr.compareTo("TRUE") == 0) {
				str_status = "DEACTIVATED";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str_status;
	}

	/**
	 * Deactivates through LicenseActivationService on a worker thread. If the result contains
	 * "DEACTIVATED", the stored license record is deleted, the email is cleared and the activation
	 * screen restarts with CLEAR_TOP; any other result is shown in an alert.
	 */
	private class DeactivateLic extends AsyncTask<String, String, String>{
		 /**
		  * The service is created when the task object is built, which happens on the UI thread in
		  * deactivate_lic.
		  */
		 private LicenseActivationService las = new LicenseActivationService(MyAccountActivity.this);
	
		public DeactivateLic() {
			las.setServiceType("DeactivateLicense");
		}

		@Override
		protected void onPreExecute() {
			progress = new ProgressDialog(MyAccountActivity.this);
			progress.setMessage(Constants.deacivate_app);
			progress.setCancelable(false);
			progress.setCanceledOnTouchOutside(false);
			progress.show();
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			return las.deActivateLicense();
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			// The result is handled only while the progress dialog is still showing; if it was
			// already dismissed, nothing further happens.
			if(progress!=null) {
				if (progress.isShowing()) {
					progress.dismiss();
	              try{
	        		  // A null result throws here and is caught below, so neither the alert nor
	        		  // the restart happens.
	        		  if (!result.contains("DEACTIVATED")) {
	        			   ShowAlert("" + result);
	        		  }else{
	        			  try {
	        				  LicenseDbManager objLicenseDbManager = new LicenseDbManager(MyAccountActivity.this);
	        				  objLicenseDbManager.openDatabase(); 
	        				  objLicenseDbManager.deleteLicRecord();
						} catch (Exception e) {
							
						}
	        			  try {
	        				  Constants.email = "";				
	        				  Intent i= new Intent();
	        				  i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);      
	        				  
	        				  // A constant chooses which activation screen opens; both get the
	        				  // same extras marking the arrival from this screen in deactivated
	        				  // mode.
	        				  if(Constants.START_NEW_ACTIVATION_SCREEN){
	        				 	 i.setClass(MyAccountActivity.this, DemoPlayerActivity2.class);
	        				  }else{
	        				 	 i.setClass(MyAccountActivity.this, DemoPlayerActivity.class);
	        				  }
	        				  i.putExtra("from_screen", "from_myaccount");
	        				  i.putExtra("active_mode", "deactivste");
	      					  startActivity(i);
	      					  finish();
						} catch (Exception e) {
							e.printStackTrace();
						}
	        			  
	        		  }
	              }catch(Exception e){
	            	  e.printStackTrace();
	              }
				}
			}

		}
	}

	/**
	 * The skin preview dialog; changeCurrentThreme dismisses it before restarting.
	 */
	Dialog dialog;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back also finishes the activity held in globalMenu_context; returning true consumes the
		// key, so the default back handling does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				if (Constants.globalMenu_context != null) {
					Constants.globalMenu_context.finish();
				}
				finish(); 
			} catch (Exception e) {

			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * pdialog is shown by the Settings handlers and dismissed by CheckActivationMethod; progress
	 * belongs to DeactivateLic.
	 */
	ProgressDialog pdialog;
	ProgressDialog progress;

	private class CheckActivationMethod extends AsyncTask<String, String, Integer> {

		private String strActionType = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Integer doInBackground(String... url) {
			// doInBackground returns 0 when an internet connection exists and Util.checkNetwork
			// also passes, 3 when the connection exists but checkNetwork fails, and 1 with no
			// connection. The action name is kept for onPostExecute.
			strActionType = url[0];
			if (Util.checkInternetConnection(MyAccountActivity.this)) {
				if (Util.checkNetwork(MyAccountActivity.this)) {
					return 0;
				}
				return 3;
			} else {
				return 1;
			}
		}

		@Override
		protected void onPostExecute(Integer result) {

			try {
				// pdialog was shown by the caller before execute; dismissing it here ends the
				// "checking connection" message.
				pdialog.dismiss();
			} catch (Exception e) {
			}

			Log.e("EM","::::::onPostExecute:::::"+result+" Method:::"+strActionType);
			
			if (result == 0) {
				// On success the saved action decides the next step: "Deactivate" starts the
				// deactivation task, "Renew" opens the renewal screen as a new task, and any other
				// name shows a toast.
				if (strActionType.equals("Deactivate")) {
					deactivate_lic();
				} else if (strActionType.equals("Renew")) {

					Intent intent = new Intent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP); 
					intent.setClass(MyAccountActivity.this, RenewLicScreen.class);
					startActivity(intent);
				} else {
					Toast.makeText(MyAccountActivity.this,Constants.txt_rqstnotcomplete,	Toast.LENGTH_LONG).show();
				}
			} else if (result == 3) {
				Util.showDeafaulDialog(MyAccountActivity.this, "Learnix:",Constants.wifi_gprs);
			} else if (result == 2) {
				Util.showDeafaulDialog(MyAccountActivity.this, "Learnix:",Constants.wifi_status);
			} else {
				Util.showDeafaulDialog(MyAccountActivity.this, "Learnix:", Constants.wifi_gprs);
			}
			super.onPostExecute(result);
		}

	}

	@Override
	public void onLicenseActivated() {
	}

	ArrayList<RadioButton> arr_radiobtn;

	/**
	 * Dialog for skin selection
	 * @param image_Folders names of the available skin folders
	 */
	public void skinDialog(ArrayList<String> image_Folders) {
		// Builds one radio button per skin folder, each wrapped in a LinearLayout so its
		// background can switch between the normal and hover strip images. selected_skin starts
		// empty and is preset when a folder matches the current skin.
		selected_skin = "";
		final Dialog dialog_skinView = new Dialog(MyAccountActivity.this,
				android.R.style.Theme_Wallpaper);
		dialog_skinView.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_skinView.setContentView(R.layout.skin_selection);
		dialog_skinView.setTitle("Learnix");
		final RadioGroup radiogroup_For_skin = (RadioGroup) dialog_skinView
				.findViewById(R.id.skinGroup);
		String isd = Constants.SKIN_NAME;
		// Finds the current skin folder from SKIN_NAME; for example, "skins/skin_green/hdpi/"
		// becomes "skin_green/hdpi/" and then "skin_green".
		isd = isd.substring(isd.indexOf("/") + 1);
		String temp1 = isd.substring(0, isd.indexOf("/"));
		final Bitmap imageIcon_selected = Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
						+ "green_strip2_hover.png");
		final Bitmap imageIcon =  Util
				.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
						+ "green_strip2.png");
	

		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed },
				new BitmapDrawable(getResources(), imageIcon_selected));
		states.addState(new int[] { android.R.attr.state_focused },
				new BitmapDrawable(getResources(), imageIcon_selected));
		states.addState(new int[] {}, new BitmapDrawable(getResources(),
				imageIcon));

		arr_radiobtn = new ArrayList<RadioButton>();
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams1.leftMargin = (int) 25;
		layoutParams1.topMargin = (int) 15;
		for (int i = 0; i < image_Folders.size(); i++) {
			RadioButton mRadioButton = new RadioButton(this);
			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setLayoutParams(layoutParams);
			mRadioButton.setText("\t\t"
					+ image_Folders.get(i).toUpperCase());
			mRadioButton.setTextColor(Color.parseColor("#242c59"));

			mRadioButton.setTextSize(18);
			mRadioButton.setTypeface(null, Typeface.BOLD);

			mRadioButton.setLayoutParams(layoutParams1);

			final int[][] states1 = new int[][] {new int[] { android.R.attr.state_pressed},new int[] { android.R.attr.state_selected},new int[] {}};

			final int[] imageIcon_selected1 = new int[] {Color.WHITE, Color.parseColor("#242c59"),Color.parseColor("#242c59")};

			final ColorStateList list = new ColorStateList(states1, imageIcon_selected1);
			mRadioButton.setTextColor(list);
			// Ids start at 1025 and go up by one per folder, so a checked id can be matched back
			// to its button in arr_radiobtn.
			mRadioButton.setId(1025 + i);
			linearLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), imageIcon));
			mRadioButton.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// The wrapping layout was stored as the button's tag so the touch listener can
					// change its background.
					LinearLayout layout = (LinearLayout) v.getTag();
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						layout.setBackgroundDrawable(new BitmapDrawable(
								getResources(), imageIcon_selected));
						radiogroup_For_skin.check(v.getId());
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						layout.setBackgroundDrawable(new BitmapDrawable(
								getResources(), imageIcon));
					}
					// Returning false lets the normal click and check handling run after the
					// background change.
					return false;
				}
			});

			// The folder matching the current skin gets the selected radio image; the comparison
			// ignores case.
			if (image_Folders.get(i).toUpperCase().trim()
					.equalsIgnoreCase(temp1)) {
				selected_skin = temp1;
				mRadioButton.setButtonDrawable(R.drawable.radio1);
			} else {
				mRadioButton.setButtonDrawable(R.drawable.radio2);
			}
			mRadioButton.setTag(linearLayout);
			linearLayout.addView(mRadioButton);
			radiogroup_For_skin.addView(linearLayout);

			arr_radiobtn.add(mRadioButton);
		}

		radiogroup_For_skin
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						for (int i = 0; i < arr_radiobtn.size(); i++) {
							if (arr_radiobtn.get(i).getId() == checkedId) {

								// The button text has two leading tabs and an upper-case name; for
								// example, "\t\tSKIN_BLUE" is trimmed to "SKIN_BLUE" before use,
								// because trim also removes tabs.
								selected_skin = (String) arr_radiobtn.get(i)
										.getText();
								arr_radiobtn.get(i).setButtonDrawable(
										R.drawable.radio1);

							} else {
								arr_radiobtn.get(i).setButtonDrawable(
										R.drawable.radio2);
							}

						}
					}
				});
		Button apply = (Button) dialog_skinView.findViewById(R.id.apply);
		
		apply.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Apply with nothing chosen shows a prompt instead of a preview.
				if (selected_skin.trim().equalsIgnoreCase("")) {
					Util.showDeafaulDialog(MyAccountActivity.this, "Learnix",
							Constants.select_any_option);
				} else {
					previewDialog(selected_skin.trim());
				}
			}
		});

		Button backfromprev = (Button) dialog_skinView
				.findViewById(R.id.backfromprev);
		backfromprev.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (dialog_skinView != null && dialog_skinView.isShowing()) {
					dialog_skinView.dismiss();
				}
			}
		});
		dialog_skinView.show();

	}

	/**
	 * Waits 300 ms on a worker thread, then dismisses the shared progressbar on the UI thread. It
	 * is called twice per dialog, and the second call finds the dialog no longer showing.
	 */
	private void hideprogressbar() {
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(300);
					runOnUiThread(new Runnable() {
						public void run() {
							if(progressbar!=null) {
								if (progressbar.isShowing()) {
									progressbar.dismiss();
								}
							}
						}
					});
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	/**
	 * Show preview of selected skins
	 * @param selected_skin
	 *             String
	 */
	public void previewDialog(final String selected_skin) {
		dialog = new Dialog(MyAccountActivity.this,
				android.R.style.Theme_Wallpaper);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.preview);
		dialog.setTitle("Learnix");
		ImageView imageView_preview = (ImageView) dialog
				.findViewById(R.id.preview_image);
		// The preview path swaps the middle segment of SKIN_NAME; for example,
		// "skins/skin_green/hdpi/" with "SKIN_BLUE" selected gives
		// "skins/SKIN_BLUE/hdpi/preview.png". SKIN_NAME must have at least three segments.
		final String temp[] = Util.Split(Constants.SKIN_NAME, "/");
		String imagePath_for_preview = temp[0] + "/" + selected_skin + "/"
				+ temp[2] + "/";
		Bitmap jpgImage = Util
				.getBitmap_of_Image_from_SDcard(imagePath_for_preview
						+ "preview.png");
		// When there is no preview image, only a message appears and the preview dialog is never
		// shown.
		if (jpgImage == null) {
			Util.showDeafaulDialog(MyAccountActivity.this, "Learnix",
					Constants.no_preview_available);
		} else {
			imageView_preview.setImageBitmap(jpgImage);
			Button preview = (Button) dialog.findViewById(R.id.ok);
			
			preview.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Applying is skipped, with a toast, when the choice equals the current skin
					// segment, ignoring case; otherwise the skin root is passed on.
					if(!(selected_skin.trim().equalsIgnoreCase(temp[1].trim()))){
						changeCurrentThreme(temp[0]);
					}else{
						Toast.makeText(v.getContext(), Constants.test_already_selected, Toast.LENGTH_SHORT).show();
					}
					
				}

			});
			Button preview_back = (Button) dialog.findViewById(R.id.back);

			preview_back.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (dialog != null && dialog.isShowing()) {
						dialog.dismiss();
					}
					try {
						listView.getAdapter().getView(0, null, null).performClick();
					} catch (Exception e) {
					}
				}
			});
			dialog.show();
		}

	}

	/**
	 * Change skin while setting 
	 * @param str_temp 
	 *            String
	 */
	public void changeCurrentThreme(final String str_temp) {

		// On a worker thread, rewrites checklist.xml so it points at root/skin/ and re-reads it
		// through installationCheck. Failures there are ignored, and the restart below still runs.
		new Thread(new Runnable() {
			public void run() {
				try {

					Util.overrideChecklisXml(Constants.sdCard_Path+"xml/checklist.xml", str_temp + "/" + selected_skin + "/");
					installationCheck();					

				} catch (Exception e) {

				}
				runOnUiThread(new Runnable() {
					public void run() {
						// restart tells installationCheck to clear the shared checklist before
						// parsing again.
						Constants.restart = true;
						
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();

						}
						Intent in = getBaseContext().getPackageManager().getLaunchIntentForPackage(
										getBaseContext().getPackageName());
						in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

						in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Intent splash = new Intent(MyAccountActivity.this,
								Splash.class);
						splash.putExtra("from_myacc",
								"from_myacc_activity");
						startActivity(splash);
						finish();
						// The process is killed after the splash screen is launched, so static
						// state such as SKIN_NAME is rebuilt from the rewritten checklist on the
						// next start.
						System.exit(0);

					}
				});
			}
		}).start();

	}

	CheckRootBean checkRootBean;

	@Override
	protected void onStop() {

		super.onStop();
	}

	/**
	 * Parses checklist.xml into the CheckRootBean singleton, then checks the projectName and
	 * skinName entries. An entry whose flag is "true" but whose value is blank sets checkMessage
	 * and activityFlag and stops. A non-blank skinName resets SKIN_NAME; entries whose flag is not
	 * "true" are skipped. Any exception is swallowed.
	 */
	public void installationCheck() {
		InputStream checkXmlInStream = null;
		try {
			if (Constants.restart) {
				// The singleton keeps parsed entries between parses, so it is cleared before a
				// re-parse after a skin change; otherwise entries would pile up.
				CheckRootBean.getInstanceof().clearCheckListArrayList();
			}
			SAXParserFactory spf = SAXParserFactory.newInstance();
			XMLReader xr = spf.newSAXParser().getXMLReader();
			TemplateParser xmlHandaler = new TemplateParser();
			xr.setContentHandler(xmlHandaler);

			checkXmlInStream = new FileInputStream(Constants.sdCard_Path+"xml/checklist.xml");
			
			InputSource is = new InputSource(checkXmlInStream);
			try {
				xr.parse(is);
			} finally {
				// The file stream is closed even when parsing throws.
				checkXmlInStream.close();
			}
			checkRootBean = CheckRootBean.getInstanceof();
			ArrayList<CheckListBean> list = checkRootBean.getCheckListArrayList();

			for (int i = 0; i < list.size(); i++) {
				checkListBean = list.get(i);
				Util.print("checkListBean.getName()... "+checkListBean.getName());
				Util.print("checkListBean.getFlag()... "+checkListBean.getFlag());
				Util.print("checkListBean.getValues()... "+checkListBean.getValues());
				if (checkListBean.getName().equalsIgnoreCase("projectName")) {
					if (checkListBean.getFlag().equalsIgnoreCase("true")) {
						if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
							checkMessage = "Project name is not available!";
							activityFlag = true;
							return;
						}
					}
				} else if (checkListBean.getName().equalsIgnoreCase("skinName")) {
					if (checkListBean.getFlag().equalsIgnoreCase("true")) {
						if (checkListBean.getValues().trim().equalsIgnoreCase("")) {
							checkMessage = "Skins folder is not available!";
							activityFlag = true;
							return;
						}else

						{

							Constants.SKIN_NAME = "skins/KIN_GREEN/" + dpiPath;
						}
					}
				}
			}

		} catch (Exception e) {

		}

	}

	/**
	 * Finishes the last instance stored in activity; it does nothing if no instance was ever
	 * created.
	 */
	public static void close_Extranally() {
		if (activity != null) {
			activity.finish();
		}

	}

	public void playVideo() {
		// Looks for product_tour.mp4 in a fixed folder under the first storage directory reported
		// by Util; a missing file shows a toast instead.
		File fileVideo=new File(Util.getStorageDirectories()+ "/Mivinex" + "/Additional Files"+"/ProductTour/"+"product_tour.mp4");
		Log.e("Em","path of videofile "+fileVideo.length());
		if(fileVideo.exists()) {
			Log.e("EM","VIDEOFILE::::::::::::::"+fileVideo);
			Log.e("EM","VIDEOFILEPATH::::::::::::::"+fileVideo.getAbsolutePath());
			Intent intent=new Intent(this,VideoViewActivity.class);
			intent.putExtra("URI", fileVideo.getAbsolutePath());
			startActivity(intent);
			
		}else {
			
			Toast.makeText(this, Constants.txt_video_file, Toast.LENGTH_LONG).show();
		}
	}

	// returns the display height, used as the width of the landscape screen
	private int getDeviceWidth() {
		DisplayMetrics metrics5 = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics5);
		// In landscape this is the shorter side; on a 1280x800 screen it returns 800.
		return metrics5.heightPixels;
	}
	
	/**
	 * Works like customDialog but uses a different layout, takes its header text from the title
	 * parameter, and leaves the top margin unchanged.
	 */
	public void customDialog_new(String str_data, String title) {
		final Dialog dialog = new Dialog(MyAccountActivity.this,
				android.R.style.Theme_Wallpaper);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.acutninfocustomdialogweb);
			webView1 = (WebView) dialog.findViewById(R.id.webview);
			webView1.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, final String url) {
					hideprogressbar();
				}
			});
		zoominout = (ZoomControls) dialog.findViewById(R.id.zoominout);

		webView1.loadDataWithBaseURL("http://localhost:8087", str_data,
				"text/html", "UTF-8", "about:blank");

		zoominout.setIsZoomOutEnabled(false);
		Button btn_ok = (Button) dialog.findViewById(R.id.dialogButtonOK);
		setzoomenabled(webView1);
		
		TextView textheader = (TextView) dialog.findViewById(com.mellaren.sun.mivinex.R.id.textheader);
		textheader.setText(title);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try{
					dialog.dismiss();
					dialog.cancel();
				}catch(Exception e){
					
				}
			}
		});
		
		zoominout.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (webView1 != null) {
					if (webView1.getScale() < 1.56) {
						webView1.zoomIn();
					} else {
						zoominout.setIsZoomInEnabled(false);
					}
				}
				zoominout.setIsZoomOutEnabled(true);
			}
		});
		
		zoominout.setOnZoomOutClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (webView1 != null) {
					if (webView1.getScale() == 1.0) {
						zoominout.setIsZoomOutEnabled(false);
					} else {
						webView1.zoomOut();
					}
				}
				zoominout.setIsZoomInEnabled(true);
			}
		});

		try {
			hideprogressbar();
			dialog.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Reads SQL lines into a set, skipping blank lines and lines starting with "--". On the first
	 * run, when the stored set is empty, every line is executed. Later runs execute only lines
	 * missing from the stored set, then store the current set. For example, stored {A, B} and file
	 * {B, C} runs only C and stores {B, C}.
	 */
	public void compareFileData(final BufferedReader br) {
		try {
			String str_first = null;
			Set<String> setcontent = new HashSet<String>();
			Set<String> set;
			while ((str_first = br.readLine()) != null) {
				Log.e("Em", "----------------------------->sql file Value--------------------------------------" + str_first+ "\n");
				if (!str_first.isEmpty() && !str_first.trim().startsWith("--")) {
					// Collecting lines into a HashSet drops duplicates and loses file order, so
					// the statements run in no set order.
					setcontent.add(str_first);
				}
			}
			Log.e("Em", "-----------------------------Hash set Value--------------------------------------" + setcontent + "\n");
			SharedPreferences sh = getSharedPreferences("SqlshrPreferences",MODE_PRIVATE);
			set = sh.getStringSet("sqlfile", new HashSet<String>());
			Log.e("Em", "-----------------------------Sharedpref set Value--------------------------------------" + set + "\n");
			if (set.isEmpty()) {

				for (String insertval : setcontent) {
					// If a statement throws, the catch below is reached before the set is saved,
					// so already-executed lines run again next time.
					database.execSQL(insertval);
					Log.e("Em", "---------------Insert value if condition------------------------" + insertval + "\n");

				}
				SharedPreferences.Editor editor = getSharedPreferences(
						"SqlshrPreferences", MODE_PRIVATE).edit();
				editor.putStringSet("sqlfile", setcontent);
				editor.commit();
			} else {
				Set<String> tempSet = new HashSet<String>(setcontent);
				tempSet.removeAll(set);
				Set<String> tempSet1 = new HashSet<String>(setcontent);
				tempSet1.removeAll(new HashSet<String>(set));
				Log.e("Em", "-----------------------removed  value else--------------------------" + tempSet1 + "\n");
				for(String str_val:tempSet1){
					database.execSQL(str_val);
					Log.e("Em", "-----------------------Insert value Sorting value--------------------------" + str_val + "\n");
				}
				SharedPreferences.Editor editor = getSharedPreferences("SqlshrPreferences", MODE_PRIVATE).edit();
				editor.putStringSet("sqlfile", setcontent);
				editor.commit();
			}
		} catch (Exception e) {
		}
	}
	

	public void compareTxtFileData(final BufferedReader br) {
		try {
			String str_first = null;
			Set<String> setvalue = new HashSet<String>();
			String folderPath="";
			while ((str_first = br.readLine()) != null) {
				// Lines without a slash carry no folder and are skipped.
				if (str_first.indexOf("/") < 0) {
					continue;
				}
				// folderName runs from the first slash up to, but not including, the last one; for
				// example, "x/Class6/Maths/ch1.pdf" gives "/Class6/Maths".
				String folderName = str_first.substring(str_first.indexOf("/"),str_first.lastIndexOf("/"));
				// a folder listed twice has changed: clear its downloaded files
				if(!str_first.isEmpty() && !setvalue.add(folderName)){ 
					String[] stringval=str_first.split("/");
					int loopCount=0;
					folderPath="";
					for (String str_value : stringval) {
						// Segments 0 and 2 and any PDF name are skipped; for example,
						// "x/Class6/Maths/ch1.pdf" splits into x, Class6, Maths, ch1.pdf, and
						// folderPath becomes "/Class6".
						if(loopCount!=0 &&loopCount!=2&& !str_value.contains(".pdf")){
							if (!"".equals(folderPath)) {
								folderPath = folderPath + "/" + str_value;
							} else {
								folderPath = "/" + str_value;
							}
					
						}
						loopCount = loopCount + 1;
					}
					Log.e("Em","not added "+folderName+"\n");
				String sdcardpath = Environment.getExternalStorageDirectory().getAbsolutePath();
				File actual = new File(sdcardpath, "ncrtebook/"+Constants.projectName+"/"+folderPath);
				Log.e("Em","If Condition Value "+actual);
					try {
						// Deletes only the folder's direct children. File.delete fails on a
						// non-empty subfolder, which is logged, and a missing folder makes
						// listFiles return null, which the catch absorbs.
						for (File subdir : actual.listFiles()) {
	
						if (!subdir.delete()) {
							Log.e("Em", "Failed to delete " + subdir);
	
						}
	
					}
				} catch (Exception e) {
	
				}
				
				}
				
			}
		}catch(Exception e){

		}
	}
	
	/**
	 * Turns each line containing a slash into a download from the school server, using the address
	 * that CheckforuPdfpdates stored in school_server_ip_address. A file is fetched only when its
	 * local copy under the Others folder is missing, by starting DownloadPdfFilesOthers with a
	 * status receiver registered on the static activity.
	 */
	public void getTxtFileData(final BufferedReader br) {
		try {
			String str_first = null;
			String filepath="";
			while ((str_first = br.readLine()) != null) {
				if(!str_first.isEmpty() && str_first.contains("/")){
					String folderName = str_first.substring(str_first.indexOf("/"),str_first.lastIndexOf("/"));
					Log.e("Em","not added "+folderName+"\n");
					String sdcardpath = Environment.getExternalStorageDirectory().getAbsolutePath();
					downloadpdffile="http://"+school_server_ip_address+"/ncert_ebook/"+str_first;
					folderpath = sdcardpath;
					
					String[] stringval1=str_first.split("/");
					String fileName="";
					String folderPath="";
					int loopCount=0;
					for (String str_value : stringval1) {
						// Segments 0 to 2 are skipped; later segments form the folder, and a
						// segment containing ".pdf" becomes the file name. For example,
						// "a/b/c/Science/ch2.pdf" gives folder "/Science" and file "ch2.pdf", so
						// the local path is ".../Others/Science/ch2.pdf".
						if(loopCount!=0 &&loopCount!=1&& loopCount!=2){
							
							if (str_value.contains(".pdf")){
								fileName=str_value;
								
							}else
							if (!"".equals(folderPath)) {
								folderPath = folderPath + "/" + str_value;
							} else {
								folderPath = "/" + str_value;
							}
					
						}
						loopCount = loopCount + 1;
						
					}
					Log.e("Em","::::::file name:::::::::"+fileName);
					Log.e("Em","::::::folder name:::::::::"+folderPath);
					if("".equals(fileName)){
						// A line with no PDF segment gets "default.pdf" as its name, but the check
						// below then starts no download unless ".pdf" appears elsewhere in the
						// line.
						fileName="default.pdf";
					}
				filepath=Environment.getExternalStorageDirectory()+"/Others"+folderPath+"/"+fileName;
				if(!new File(filepath).exists()&&downloadpdffile.contains(".pdf")){
					
					Intent intent = new Intent(MyAccountActivity.activity, DownloadPdfFilesOthers.class);
					intent.putExtra("pdf_folder", folderPath);
					intent.putExtra("pdf_name", fileName);
					intent.putExtra("str_pdf_path_from_db",downloadpdffile);
					
					IntentFilter pdf_listener_filter_other = new IntentFilter(
							DownloadPdfFilesOthers.STR_PDF_DOWNLOAD_STATUS);
					
					// Each new download replaces the registered receiver, so with several missing
					// files only the receiver for the latest download stays registered.
					if (receiverpdflistener != null) {
						try {
							MyAccountActivity.activity.unregisterReceiver(receiverpdflistener);
						} catch (Exception e) {
						}
					}
					receiverpdflistener = new PdfDownloadStatusReceiver();
					
					MyAccountActivity.activity.registerReceiver(receiverpdflistener,
							pdf_listener_filter_other);

					MyAccountActivity.activity.startService(intent);
					
				}

				}
			
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Checks the school server for a newer app and database. Status 1 runs apkUpdate and dbUpdate,
	 * status 0 leaves recordNotUpdate true, and any other status marks "no updates on server". A
	 * null response or bad JSON sets NetworkAvail to false. doInBackground returns false in every
	 * path; onPostExecute decides from the fields.
	 */
	private class Checkforupdates extends AsyncTask<JSONObject, Void, Boolean> {
		private ProgressDialog dialog;
		CheckListBean checkListBean;
		private String update_response = "";
		private int fromScreen;
		private String appversion = "";
		private String dbpath = "";
		private String apkpath;
		private String apkversion = "";
		private String dbversion = "";
		private String embedded_db_version = "";
		private String project_name = "";
		private String school_server_ip = "";
		private boolean NetworkAvail = true;
		private int apksize;
		private int dbsize;
		private boolean UpdateAPK = false;
		private boolean UpdateDB = false;
		private boolean recordNotUpdate = true;

		private Context context;

		public Checkforupdates(Context context, int from) {
			this.context = context;
			this.fromScreen = from;
		}

		@Override
		public void onPreExecute() {

			dialog = new ProgressDialog(context);
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(JSONObject... jobSub) {
			
			if (fromScreen == 0) {
				WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
				String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
				Log.e("EM","IP::::::::::"+ip);
				ConnectivityManager conm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				if (conm != null && conm.getActiveNetworkInfo() != null) {
					"/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ip);
					NetworkAvail = true;
		
					// project name and school server address
					SharedPreferences sp = getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
					// The project name and server address come from "myPrefs"; a missing address
					// becomes the text "null" when concatenated, giving an unusable URL.
					project_name = sp.getString("projectName_fromxml",null);
			
					school_server_ip = sp.getString("schoolServerIP", null);
					school_server_ip = school_server_ip+ "/tablet_release/getupdate.php?project_name=";
				
					Log.e("EM","ProjectName::::"+project_name);
					Log.e("EM","Url Path::::"+school_server_ip);
					update_response = new HttpConnector("http://"+ school_server_ip + project_name).fetchData(context);
					Log.e("EM","Update Json::::"+ update_response);

					try {
						if (update_response == null) {
							NetworkAvail = false;
						} else {

							JSONObject task_list = new JSONObject(
									update_response);
							Log.e("EM","Json::::"+task_list);
							int status = task_list.getInt("status");
							Log.e("EM","Status::::"+status);
							if (status == 1) {
								recordNotUpdate = true;
							
								UpdateAPK = apkUpdate(update_response);
								UpdateDB = dbUpdate(update_response);

							} else if (status != 0) {
								recordNotUpdate = false;
							}
						}
					} catch (JSONException e) {
						NetworkAvail = false;
						e.printStackTrace();
					}
				} else {
					NetworkAvail = false;
					Log.e("EM","No Wifi:::::::::::::::::::::::::::::");
				}

			}
			return false;
		}

		/**
		 * Compares the stored DB_VERSION from the "tab" preferences with the server's version as
		 * strings. A stored "" sorts before any non-empty version, so the first check downloads;
		 * "9" against "10" compares greater, so no download. The download goes to a _new file that
		 * replaces the old one after the length check.
		 */
		private boolean dbUpdate(String update_jsonStr) {
			
			SharedPreferences sharedPreferences=getSharedPreferences("tab",Context.MODE_PRIVATE);
			embedded_db_version=sharedPreferences.getString("DB_VERSION", "");
			Log.e("EM","DBVERSION:::::::::"+embedded_db_version);
			Log.e("EM","InProcessUpdate::::");
			try {

				JSONObject task_list = new JSONObject(update_jsonStr);

				JSONArray task_jarry = task_list.getJSONArray("message");
				Log.e("EM","JSONArray::::"+task_jarry);
				// Only the last entry in the message array counts, because each pass overwrites
				// dbpath, dbversion and dbsize.
				for (int i = 0; i < task_jarry.length(); i++) {
					
					JSONObject jtask = (JSONObject) task_jarry.get(i);
					dbpath = jtask.getString("db_path");
					// A null db_version leaves dbversion as it was.
					if(!jtask.isNull("db_version"))
						dbversion = jtask.getString("db_version");
					
					dbsize = jtask.getInt("db_size");
					
					Log.e("EM","dbpath::::"+dbpath);
					Log.e("EM","dbversion::::"+dbversion);
					Log.e("EM","dbsize::::"+dbsize);
					
				}
				// Nothing is downloaded unless the path names a .db file.
				if(dbpath.contains(".db")){
					if (embedded_db_version.compareTo(dbversion) < 0) {
						Log.e("EM","DB path::::"+dbpath);
						 Log.e("EM","I'm Comparing for Download");
							URL url = new URL(dbpath);
							HttpURLConnection c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url
									.openConnection());
							c.setRequestMethod("GET");
							c.setDoOutput(true);
							
							c.connect();
							// getContentLength returns -1 when the server sends no length; the
							// size check below then fails, and the download stays under the _new
							// name.
							int LengthOfFile = c.getContentLength();
							Log.e("EM","LengthofdbFile::::::::::::::::"+LengthOfFile);
							String path = Util.getStorageDirectories()+"/Mivinex/DBScript/";
							File file = new File(path);
							file.mkdirs();
							File outputFile = new File(file, "tablet_emb_enc_db_new.db");
							if (outputFile.exists()) {
								outputFile.delete();
							}
							FileOutputStream fos = new FileOutputStream(outputFile);

							InputStream is = null;
							try {
								is = c.getInputStream();

								byte[] buffer = new byte[1024];
								int len1 = 0;
								while ((len1 = is.read(buffer)) != -1) {
									fos.write(buffer, 0, len1);
								}
							} finally {
								fos.close();
								if (is != null) {
									is.close();
								}
							}
							
							// replace the old database only after a complete download
							if (LengthOfFile == (long)outputFile.length()) {
								
								File file2 = new File(file, "tablet_emb_enc_db.db");
								if (file2.exists()) {
									file2.delete();
								}
								
								String path1 = Util.getStorageDirectories()+"/Mivinex/DBScript/";
								File file1 = new File(path1);
								File sourse = new File(file1, "tablet_emb_enc_db_new.db");
								File to = new File(file1, "tablet_emb_enc_db.db");
								sourse.renameTo(to);
							
							}
					} else if (embedded_db_version.compareTo(dbversion) == 0) {
						Log.e("EM","I'm Comparing for Equality");
						Log.e("EM","ElseIfApplicationPath::::"+dbpath);
					} 
					}
				
			} catch (JSONException e) {
				
				e.printStackTrace();
				return false;
			} catch (Exception e) {
				
				e.printStackTrace();
				return false;
			}
			
			// The server's version is saved whenever no exception occurred, even if nothing was
			// downloaded, and true is returned in that case too.
			SharedPreferences sharedPreferences1=getSharedPreferences("tab",Context.MODE_PRIVATE);
			SharedPreferences.Editor editor=sharedPreferences1.edit();
			editor.putString("DB_VERSION", dbversion);
			editor.apply();
			
			return true;
		}
		
		/**
		 * Reads the last apk_path, apk_version and apk_size from the message array, compares the
		 * installed versionName with the server version as strings, and downloads to
		 * MiviNex_new.apk when the installed one sorts lower. The new file must pass the signer
		 * check and the length check before it replaces MiviNex.apk. JSON, package-lookup and IO
		 * errors return false.
		 */
		private boolean apkUpdate(String update_jsonStr) {

			Log.e("EM","InProcessUpdate::::");
			try {

				JSONObject task_list = new JSONObject(update_jsonStr);

				JSONArray task_jarry = task_list.getJSONArray("message");
				Log.e("EM","JSONArray::::"+task_jarry);
				
				for (int i = 0; i < task_jarry.length(); i++) {
					JSONObject jtask = (JSONObject) task_jarry.get(i);
		
					apkpath = jtask.getString("apk_path");
					apkversion = jtask.getString("apk_version");
					apksize = jtask.getInt("apk_size");
					Log.e("EM","apkpath::::"+apkpath);
					Log.e("EM","apkversion::::"+apkversion);
					Log.e("EM","apksize::::"+apksize);
					
				}
					appversion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
					Log.e("EM","Current App Version::::"+appversion);
					// The comparison is lexicographic; for example, installed "2.0" against server
					// "2.1" downloads, while "2.9" against "2.10" does not.
					if (appversion.compareTo(apkversion) < 0) {
						Log.e("EM","App path::::"+apkpath);
						 Log.e("EM","I'm Comparing for Download");
							URL url = new URL(apkpath);
							HttpURLConnection c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url
									.openConnection());
							c.setRequestMethod("GET");
							c.setDoOutput(true);
							
							c.connect();
							int LengthOfFile = c.getContentLength();
							Log.e("EM","LengthofapkFile::::::::::::::::"+LengthOfFile);
							String path = Util.getStorageDirectories()+ "/Mivinex/";
							File file = new File(path);
							file.mkdirs();
							File outputFile = new File(file, "MiviNex_new.apk");
							if (outputFile.exists()) {
								outputFile.delete();
							}
							FileOutputStream fos = new FileOutputStream(outputFile);

							InputStream is = null;
							try {
								is = c.getInputStream();

								byte[] buffer = new byte[1024];
								int len1 = 0;
								while ((len1 = is.read(buffer)) != -1) {
									fos.write(buffer, 0, len1);
								}
							} finally {
								fos.close();
								if (is != null) {
									is.close();
								}
							}
							
							// A downloaded package whose signers do not match the installed app is
							// deleted, and the update fails.
							if (!hasSameSigner(outputFile)) {
								outputFile.delete();
								return false;
							}
							
							// replace the old package only after a complete download
							if (LengthOfFile == (long)outputFile.length()) {
								
								File file2 = new File(file, "MiviNex.apk");
								if (file2.exists()) {
									file2.delete();
								}
								
								String path1 = Util.getStorageDirectories()+ "/Mivinex/";
								File file1 = new File(path1);
								File sourse = new File(file1, "MiviNex_new.apk");
								File to = new File(file1, "MiviNex.apk");
								sourse.renameTo(to);
							
							}
							
					}else if (appversion.compareTo(apkversion) == 0) {
						Log.e("EM","I'm Comparing for Equality");
						Log.e("EM","ElseIfApplicationPath::::"+apkpath);
					} 
				
			} catch (JSONException e) {
				
				e.printStackTrace();
				return false;
			} catch (PackageManager.NameNotFoundException e) {
				
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				
				e.printStackTrace();
				return false;
			}
			
			return true;
		}

		/**
		 * Returns true only if the archive can be read, carries signatures, has this app's package
		 * name, and its set of signatures equals the installed app's non-empty set; set equality
		 * ignores order. Any exception gives false.
		 */
		private boolean hasSameSigner(File apkFile) {
			try {
				PackageManager pm = context.getPackageManager();
				PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
				if (archive == null || archive.signatures == null || archive.signatures.length == 0
						|| !context.getPackageName().equals(archive.packageName)) {
					return false;
				}
				PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
				Set<Signature> expected = new HashSet<Signature>();
				for (Signature s : installed.signatures) {
					expected.add(s);
				}
				Set<Signature> actual = new HashSet<Signature>();
				for (Signature s : archive.signatures) {
					actual.add(s);
				}
				return !expected.isEmpty() && expected.equals(actual);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}


		@Override
		protected void onPostExecute(Boolean result) {
			Log.e("EM","Result"+result);
			
			// The branch order matters. Network failure comes first; next, a non-0/1 status shows
			// "no updates". Then both-updated must come before apk-only, or the apk-only branch
			// would also catch the both case. For example, status 0 leaves both flags false and
			// reaches the connectivity dialog.
			if (NetworkAvail == false) {
				Toast.makeText(MyAccountActivity.this,Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
				
				showDialogforcheckforupdate(Constants.txt_network_error,Constants.txt_check_connectivity);
			} else if (fromScreen == 0) {
				if (!recordNotUpdate) {
					
					showDialogforcheckforupdate("Learnix",Constants.no_updation_on_server);		
				} else if(appversion.compareTo(apkversion) < 0 && embedded_db_version.compareTo(dbversion) < 0
						&& UpdateAPK && UpdateDB){
					Log.e("EM","I'm Comparing for Firing Intent");
		
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(new File(Util.getStorageDirectories()+ "/Mivinex/MiviNex.apk")),"application/vnd.android.package-archive");
					install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The signer is checked again on the renamed file before the installer is
					// launched.
					if (hasSameSigner(new File(Util.getStorageDirectories()+ "/Mivinex/MiviNex.apk"))) {
						context.startActivity(install);
					}
					
					showDialogforcheckforupdate("Learnix",Constants.app_db_update);
					
					Log.e("EM",":::::::::Both APK and DB::::::::::::::");
				}else if(appversion.compareTo(apkversion) < 0 && UpdateAPK){
					Log.e("EM","I'm Comparing for Firing Intent");
					
					Intent install = new Intent(Intent.ACTION_VIEW);
					install.setDataAndType(Uri.fromFile(new File(Util.getStorageDirectories()+ "/Mivinex/MiviNex.apk")),"application/vnd.android.package-archive");
					install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					if (hasSameSigner(new File(Util.getStorageDirectories()+ "/Mivinex/MiviNex.apk"))) {
						context.startActivity(install);
					}
					
					showDialogforcheckforupdate("Learnix",Constants.updation_success);
					
					Log.e("EM",":::::::::Only APK::::::::::::::");
				}else if(embedded_db_version.compareTo(dbversion) < 0 && UpdateDB){
					showDialogforcheckforupdate("Learnix",Constants.db_updated_success);
					Log.e("EM",":::::::::Only DB::::::::::::::");
				}else if(UpdateDB == false && UpdateAPK == false){
					showDialogforcheckforupdate(Constants.txt_network_error,Constants.txt_check_connectivity);
				}else{
					Log.e("EM","I'm Comparing for Showing Dialog");

					showDialogforcheckforupdate("Learnix",Constants.txt_no_update);

					Log.e("EM",":::::::::NO ONE::::::::::::::");
				}
			} 
			// The waiting dialog closes after any branch.
			dialog.dismiss();

			super.onPostExecute(result);
		}
	}
	
	/**
	 * Set by CheckforuPdfpdates and read by CheckforuSqlread; an empty string means skip that
	 * step. A path that was never assigned is null, which passes the empty check; opening it then
	 * throws, and the catch prints the error.
	 */
	public String otherFilePath;
	public String sqlPath;
	public String txtFilePath;
	public String school_server_ip_address;
	/**
	 * Locally stored timestamps of the last applied ebook update, with 0 when none is stored.
	 */
	int othertimestamp;
	int toctimestamp;
	/**
	 * Timestamps reported by the server; a part is fetched when its server timestamp is greater
	 * than the stored one.
	 */
	int servertoctimestamp;
	int serverothertimestamp;
	int totalsize;
	
	/**
	 * Asks the school server's ebook API for this board and class, then compares the server's toc
	 * and other timestamps with the stored ones. Newer parts set the SQL, toc and other file
	 * paths, and CheckforuSqlread runs if a toc or other file is listed. The server timestamps are
	 * saved right away, before that task finishes.
	 */
	private class CheckforuPdfpdates extends AsyncTask<JSONObject, Void, String> {
		private ProgressDialog dialog;
		CheckListBean checkListBean;
		private String update_response = "";
		private int fromScreen;
		private String appversion = "";
		private String dbpath = "";
		private String apkpath;
		private String apkversion = "";
		private String dbversion = "";
		private String embedded_db_version = "";
		private String project_name = "";
		private String school_server_ip = "";
		private boolean NetworkAvail = true;
		private int apksize;
		private int dbsize;
		private boolean UpdateAPK = false;
		private boolean UpdateDB = false;
		private boolean recordNotUpdate = true;

		private Context context;

		public CheckforuPdfpdates(Context context, int from) {
			this.context = context;
			this.fromScreen = from;
		}

		@Override
		public void onPreExecute() {

			dialog = new ProgressDialog(context);
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(JSONObject... jobSub) {
			
			if (fromScreen == 0) {
				WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
				String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
				Log.e("EM","IP::::::::::"+ip);
				ConnectivityManager conm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				if (conm != null && conm.getActiveNetworkInfo() != null) {
					"/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ip);
					NetworkAvail = true;
		
					// project name, school server address and last update timestamps
					SharedPreferences sp = getSharedPreferences("myPrefs",Context.MODE_PRIVATE);
					project_name = sp.getString("projectName_fromxml",null);
			
					school_server_ip_address = sp.getString("schoolServerIP", null);
					toctimestamp=sp.getInt("toctimestamp", 0);
					othertimestamp=sp.getInt("othertimestamp", 0);
					GlobalAppClass glb=GlobalAppClass.getInstance();
					arr_classes = glb.arrClassBean;
					int boardId=Constants.BOARD_ID;
					
					Log.e("Em","Board id"+boardId);
					Log.e("Em","Class Id"+Constants.CLASS_ID);
					school_server_ip =school_server_ip_address+ "/manage_ebooks/api/index.php?action=getEbookFile&board_id="+boardId+"&class_id="+Constants.CLASS_ID;
				
					Log.e("EM","ProjectName::::"+project_name);
					update_response = new HttpConnector("http://"+ school_server_ip ).fetchData(context);
					Log.e("EM","Update Json::::"+ update_response);
				} else {
					NetworkAvail = false;
					Log.e("EM","No Wifi:::::::::::::::::::::::::::::");
				}
			}
			return update_response;
		}

		@Override
		protected void onPostExecute(String result) {
			Log.e("EM","Result"+result);
			
			if (NetworkAvail == false) {
				Toast.makeText(MyAccountActivity.this,Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
				
				showDialogforcheckforupdate(Constants.txt_network_error,Constants.txt_check_connectivity);
			} else {
				try {
					// A null result, from a failed fetch, makes the JSONObject constructor throw;
					// the catch prints it and no message is shown.
					JSONObject task_list = new JSONObject(result);
					if ("true".equals(task_list.optString("success"))) {
					
						JSONObject jsonData=task_list.getJSONObject("data");
						
						servertoctimestamp=jsonData.getInt("toc_timestamp");
						serverothertimestamp=jsonData.getInt("other_timestamp");

						// For example, stored toc 100 and other 50 against server toc 120 and
						// other 50 updates only the toc part: sqlPath and txtFilePath are set and
						// otherFilePath is left alone.
						if(servertoctimestamp<=toctimestamp && serverothertimestamp<=othertimestamp){
							dialog.cancel();
							Toast.makeText(MyAccountActivity.this, Constants.txt_no_update, Toast.LENGTH_LONG).show();
						}else{
							boolean runSqlread = false;
							if(servertoctimestamp>toctimestamp){
								if(!"".equals(jsonData.getString("sql"))){
									// Escaped quotes in the paths are turned back into plain
									// quotes.
									sqlPath=jsonData.getString("sql").replace("\\\"", "\"");
								}else{
									sqlPath="";
								}
								if(!"".equals(jsonData.getString("toc_ebooks"))){
									txtFilePath=jsonData.getString("toc_ebooks").replace("\\\"", "\"");
									// A toc list, like an other-files list, starts the download
									// task; a SQL script alone does not.
									runSqlread = true;
								}else{
									txtFilePath="";	
								}
							}
							if(serverothertimestamp>othertimestamp){
								if(!"".equals(jsonData.getString("other"))){
									otherFilePath=jsonData.getString("other").replace("\\\"", "\"");
									runSqlread = true;
								}else{
									otherFilePath="";
								}
							}
							if (runSqlread) {
								CheckforuSqlread checkupdates = new CheckforuSqlread(MyAccountActivity.this, 0);
								checkupdates.execute();
							}
							SharedPreferences.Editor timestampEditor = getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
							timestampEditor.putInt("toctimestamp", servertoctimestamp);
							timestampEditor.putInt("othertimestamp", serverothertimestamp);
							timestampEditor.commit();
							
						}
						
					}else {
						Toast.makeText(MyAccountActivity.this, task_list.optString("message"), Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			dialog.dismiss();
		
		}
	}
	
	/**
	 * Does the ebook update in this order: download missing files from the other-files list, run
	 * the SQL script line by line on the shared database, then clear folders that are listed twice
	 * in the toc list. The single stream field is closed before each new connection and again at
	 * the end.
	 */
	private class CheckforuSqlread extends AsyncTask<JSONObject, Void, DataInputStream> {
		private ProgressDialog dialog;
		private int fromScreen;
		private Context context;
		private String update_response = "";
		private boolean NetworkAvail = true;
		DataInputStream dis;

		private void closeStream() {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
				}
			}
		}

		public CheckforuSqlread(Context context, int from) {
			this.context = context;
			this.fromScreen = from;
		}

		@Override
		public void onPreExecute() {

			dialog = new ProgressDialog(context);
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected DataInputStream doInBackground(JSONObject... jobSub) {
			
			if (fromScreen == 0) {
				WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
				String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
				Log.e("EM","IP::::::::::"+ip);
				ConnectivityManager conm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				if (conm != null && conm.getActiveNetworkInfo() != null) {
					"/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ip);
					NetworkAvail = true;
				
					try {
						if(!"".equals(otherFilePath)){
							Log.e("EM","OTHERFILEPATH::::::::::"+otherFilePath);
							URL url = new URL(otherFilePath);
							URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
							urlConnection.setDoInput(true);
							urlConnection.setUseCaches(false);
							// Lines from the other-files list are handed to getTxtFileData, which
							// runs here on the worker thread.
							dis = new DataInputStream(urlConnection.getInputStream());
							BufferedReader br = new BufferedReader(new InputStreamReader(dis));
							getTxtFileData(br);
							
						}	
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if(!"".equals(sqlPath)){
							Log.e("EM","SQLPATH::::::::::"+sqlPath);
							closeStream();
							URL url = new URL(sqlPath);
							URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
							urlConnection.setDoInput(true);
							urlConnection.setUseCaches(false);
							dis = new DataInputStream(urlConnection.getInputStream());
							
							String str_first=null;
							BufferedReader br = new BufferedReader(new InputStreamReader(dis));
							// Each non-empty line is passed to execSQL alone, so every line must
							// be one complete statement. The first failing line ends the script,
							// and the catch prints the error.
							while ((str_first = br.readLine()) != null) {
								if(!str_first.isEmpty()){
									database.execSQL(str_first);
								}
								Log.e("Em", "----------------------------->sql file Value--------------------------------------" + str_first+ "\n");
							}
							
						}	
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					try {
						if(!"".equals(txtFilePath)){
							Log.e("EM","FILEPATH::::::::::"+txtFilePath);
							closeStream();
							URL url = new URL(txtFilePath);
							URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
							urlConnection.setDoInput(true);
							urlConnection.setUseCaches(false);
							dis = new DataInputStream(urlConnection.getInputStream());
							BufferedReader br = new BufferedReader(new InputStreamReader(dis));
							// The toc list is passed to compareTxtFileData, which deletes the
							// downloaded files of folders listed more than once.
							compareTxtFileData(br);
							
						}	
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					NetworkAvail = false;
					Log.e("EM","No Wifi:::::::::::::::::::::::::::::");
				}
			}
			// The returned stream is already closed; onPostExecute only logs it.
			closeStream();
			return dis;
		}

		@Override
		protected void onPostExecute(DataInputStream result) {
			Log.e("EM","Result"+result);
			
			if (NetworkAvail == false) {
				Toast.makeText(MyAccountActivity.this,Constants.txt_netwrk_unavailable, Toast.LENGTH_SHORT).show();
				
				showDialogforcheckforupdate(Constants.txt_network_error,Constants.txt_check_connectivity);
			} else{
				// The success toast appears whenever a network was available, even if a step above
				// failed and was caught.
				Toast.makeText(MyAccountActivity.this, Constants.txt_ebook_updated, Toast.LENGTH_LONG).show();
				
			} 
			dialog.dismiss();
		
		}
		
	}
	/**
	 * Listens for the PDF download status broadcast and unregisters itself, through the static
	 * activity, once a broadcast carries a file_path.
	 */
	private class PdfDownloadStatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				Log.v("Em","PdfDownloadStatusReceiver ::"+intent.getStringExtra("file_path"));
				if (intent.getStringExtra("file_path") != null) {
					if (receiverpdflistener != null) {
						try {
							MyAccountActivity.activity.unregisterReceiver(receiverpdflistener);
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}
	
	DisplayMetrics metrics = null;
	/**
	 * Filled from the global class list by CheckforuPdfpdates before it builds the request.
	 */
	ArrayList<ClassModel> arr_classes;
	
}
