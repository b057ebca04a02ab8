/*
 * Shows one of two screens inside a tab of its parent MyAccountDetails, chosen by the current tab
 * tag: license details, or a history of recorded MCQ test results. For the license tab, an
 * AsyncTask fetches renewal records through LicenseActivationService off the UI thread.
 * getLicDetailsInfo then builds an HTML table from Constants values and the last renewal record
 * and loads it into a WebView. For the results tab, rows are read from a SQLite file under
 * Constants.sdCard_Path, reversed, and copied into the parallel arrays myAccountList and
 * myTestDateTime that feed MCQTestCustomListAdaptor. A single result can be rendered as HTML in a
 * full-screen dialog whose zoom buttons share step counters kept in GlobalAppClass, and whose zoom
 * support follows the static is_zoom_enabled flag set in onCreate.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.CustomListAdaptor;
import com.com.em.adapters.MCQTestCustomListAdaptor;
import com.com.em.bean.CheckListBean;
import com.com.em.bean.CheckRootBean;
import com.com.em.bean.GetRenewDetails;
import com.com.em.bean.GroupQuizLogsBean;
import com.com.em.bean.ResultLogsBean;
import com.com.em.db.UserLogsDatabase;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.util.Constants;
import com.com.em.util.EventListDetailHandaler;
import com.com.em.util.Util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Must run as a child of a tab host activity, because onCreate reads the tab tag from its parent
 * and picks the layout from it.
 */
public class CurrentTabActivity extends Activity implements
		LicenseActivationListener {  
	Bundle bundle = null;

	String title = "";
	/**
	 * Loading dialog of the license tab; the result dialog uses progressbar instead, so the two
	 * are shown and dismissed independently.
	 */
	private ProgressDialog pDialog;
	Button licenseInfoButton = null;
	int item = -1;
	boolean activityFlag = false;
	Button btn_zoominout;
	private static TreeMap<Integer, Integer> hold_user_option;
	private static TreeMap<Integer, Integer> hold_correct_option;
	private static TreeMap<Integer, String> userselectedanswers;
	/**
	 * Holds the breadcrumb of the last row tapped in the group quiz list; being static, the value
	 * outlives this activity instance.
	 */
	private static String str_currenttitle = "Quiz Test Results";
	CheckRootBean checkRootBean;
	ArrayList<GroupQuizLogsBean> groupResultLogsBeanValues;
	CustomListAdaptor customListAdaptor;
	MCQTestCustomListAdaptor customListAdaptor_mcq;
	UserLogsDatabase dbAdapter;
	CheckListBean checkListBean;
	AlertDialog alertDialog;
	Dialog dialog;
	View viewtemp;
	LinearLayout zoominout;
	ProgressDialog progressbar;
	public static SharedPreferences.Editor infoPrefsEditor;

	/**
	 * Set to the whole reversed result list when any row of the MCQ list is tapped; being static,
	 * it stays readable after this activity is gone. The tapped position is not stored with it.
	 */
	public static ArrayList<ResultLogsBean> result_logsselected;
	ArrayList<ResultLogsBean> resultLogsBeanValues;
	Handler handler;

	String checkMessage = "";
	public boolean is_network_avaliable_or_not = false;

	private ArrayList<String> arr_j_classes = new ArrayList<String>();

	ArrayList<Integer> arr_keys = new ArrayList<Integer>();
	ArrayList<String> arr_values = new ArrayList<String>();
	ArrayList<Integer> arr_values_ids;
	public static String dpiPath = "";
	WebView webView1;

	/**
	 * Static, so the value last decided in onCreate is shared by every instance; setzoomenabled
	 * reads it to switch WebView zoom and the custom zoom buttons.
	 */
	public static boolean is_zoom_enabled = true;
	/**
	 * Renewal records written by the background task and by parseXmlForRenew, and read by
	 * getLicDetailsInfo when it builds the renewal table.
	 */
	ArrayList<GetRenewDetails> getAllRenewDetails;
	private Button btn_zoomin, btn_zoomout, btn_refresh;

	String str_questionsids = "";
	int[] finalQuestionsId;

	SharedPreferences myInfoPrefs;

	/**
	 * Parallel arrays: index i of both describes the same log row, in the reversed order shown in
	 * the list. They must be allocated with the list size before mcqTestResults or
	 * GroupQuizTestResults fills them by index.
	 */
	String[] myAccountList = null;
	String[] myTestDateTime = null;

	/**
	 * Filled by onUserTestSelection with four entries in a fixed order: right, wrong, un-attempted
	 * and no-response counts; the text variant appends a label to each count.
	 */
	String[] testResultPercentageValues;
	String[] testResultTextValues;

	/**
	 * Parsed from the selected record with Integer.parseInt, so a non-numeric stored value throws
	 * NumberFormatException before the dialog opens.
	 */
	int allotedTime = 0;
	int minCountdownTime = 0;
	/**
	 * Header text for the result dialog; onUserTestSelection sets it before calling customDialog,
	 * which copies it into the dialog header.
	 */
	String str_header = "";
	DisplayMetrics metrics = null;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Registers this instance on the app-wide activity stack kept by GlobalAppClass.
		GlobalAppClass.getInstance().addActivityToStack(this);

		// Must come before setContentView, which setCurrentLayout calls below; the framework
		// rejects window features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		dbAdapter = new UserLogsDatabase();

		// Resets the zoom step counters shared through GlobalAppClass, so the zoom buttons in
		// customDialog start counting from zero for this screen.
		GlobalAppClass.setzoomenabled = false;
		GlobalAppClass.zoomin_count = 0;
		GlobalAppClass.zoomout_count = 0;

		// Assumes the parent is MyAccountDetails; any other parent fails the cast with
		// ClassCastException, and having no parent gives NullPointerException.
		String currentTabTag = ((MyAccountDetails) getParent()).getTabHost()
				.getCurrentTabTag();
		setCurrentLayout(currentTabTag);

		myInfoPrefs = getApplicationContext().getSharedPreferences(
				"for_zoomsettings", Context.MODE_PRIVATE);

		// A stored value containing "yes", or equal to "non", enables zoom, while anything else,
		// such as "no", disables it; a missing key also enables it.
		if (myInfoPrefs.contains("if_disabled")) {
			String if_disabled = myInfoPrefs.getString(
					"if_disabled", "non");

			if (if_disabled.contains("yes")) {
				is_zoom_enabled = true;
			} else if (if_disabled.equals("non")) {
				is_zoom_enabled = true;
			} else
				is_zoom_enabled = false;

		} else
			is_zoom_enabled = true;
		// The global zoom status replaces whatever the preference check above decided; if reading
		// it throws, zoom ends up disabled.
		try {
			is_zoom_enabled = GlobalAppClass.getInstance().getZoomStatus();
		} catch (Exception e) {
			is_zoom_enabled = false;
		}

	}

	/**
	 * Tag "tab1" shows license details, loaded asynchronously; "tab2" shows MCQ results read
	 * synchronously on the UI thread. Any other tag sets no layout at all.
	 */
	private void setCurrentLayout(String currentTabID) {
		if (currentTabID.equals("tab1")) {
			setContentView(R.layout.showlicdeatils);

			// The argument is ignored by doInBackground; the results come back through the
			// getAllRenewDetails field.
			new GetLicActivationAndRewDetails().execute("");
		} else if (currentTabID.equals("tab2")) {
			setContentView(R.layout.mcqresults);
			setupMcqresultsUI();
		}

	}

	// Progress Dailog
	private void showProgressDialog() {
		// Not cancelable by the back key or an outside touch, so it stays up until onPostExecute
		// calls dismissProgDialog.
		pDialog = new ProgressDialog(this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	// dismiss Progress Dialog
	private void dismissProgDialog() {
		// Guarded so that a call with no dialog created, or with one already dismissed, does
		// nothing.
		if (pDialog != null && pDialog.isShowing())
			pDialog.dismiss();
	}

	/**
	 * Builds the group quiz history list from the quiz_result_logs table, following the same steps
	 * as setupMcqresultsUI but using the dbAdapter field and GroupQuizLogsBean rows. Nothing
	 * happens when the database file is missing.
	 */
	private void getGroupQuizResults() {
		if (new File(Constants.sdCard_Path + "DBScript/user_logs.sqlite")
				.exists()) {
			try {
				// A failure to open is only logged; the query below still runs against the
				// adapter.
				dbAdapter.open();
			} catch (Exception e) {

				e.printStackTrace();
			}
			// Reads every row of quiz_result_logs into beans, one per recorded test.
			groupResultLogsBeanValues = dbAdapter
					.getAllGroupResultLogsBeansData("select * from quiz_result_logs;");

			TextView status_message = (TextView) findViewById(R.id.status_msg);
			TextView total_test = (TextView) findViewById(R.id.total_test);

			ListView listview = (ListView) findViewById(R.id.listView);

			if (groupResultLogsBeanValues.size() > 0) {
				status_message.setVisibility(View.GONE);
				total_test.setVisibility(View.VISIBLE);
				total_test.setText("Total Attempted Test: "
						+ groupResultLogsBeanValues.size());

				// Reverses the rows as the query returned them, so the last one comes first. The
				// arrays and the click handler both use this reversed order, so a list position
				// maps straight to a list index.
				Collections.reverse(groupResultLogsBeanValues);

				ArrayList<String[]> myAllQuizTestOutList = new ArrayList<String[]>();

				// GroupQuizTestResults writes into these fields by index and does not allocate
				// them, so they must be sized here first.
				myAccountList = new String[groupResultLogsBeanValues.size()];

				myTestDateTime = new String[groupResultLogsBeanValues.size()];

				listview.setVisibility(View.VISIBLE);

				myAllQuizTestOutList = GroupQuizTestResults(groupResultLogsBeanValues);

				// The returned list holds the same two arrays, at positions 0 and 1.
				myAccountList = myAllQuizTestOutList.get(0);

				myTestDateTime = myAllQuizTestOutList.get(1);

				try {

					customListAdaptor_mcq = new MCQTestCustomListAdaptor(this,
							myAccountList, myTestDateTime);
					listview.setAdapter(customListAdaptor_mcq);

					listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {

							try {
								Button btn_imgIcon = (Button) view
										.findViewById(com.ebs.android.sdk.R.id.imgIcon);

								// Only the breadcrumb of the tapped row is kept, taken from the
								// reversed list in the adapter's order; any exception while
								// reading it is swallowed.
								str_currenttitle = groupResultLogsBeanValues
										.get(position).getBreadcrumb();

							} catch (Exception e) {
							}

						}
					});

				} catch (Exception e1) {
					e1.printStackTrace();
				}

				// A transparent cache colour hint avoids the default solid background drawn while
				// scrolling, and a zero divider height removes the separator lines between rows.
				listview.setCacheColorHint(0x00000000);
				listview.setScrollbarFadingEnabled(true);
				listview.setSmoothScrollbarEnabled(true);
				listview.setDividerHeight(0);

			} else {
				// Empty table: hides the count and the list and shows the status text instead.
				total_test.setVisibility(View.GONE);
				listview.setVisibility(View.GONE);
				status_message.setVisibility(View.VISIBLE);
				status_message.setText("No Quiz test record found!");
			}

			try {
				// Closed only after all reads from the adapter in this method are done.
				dbAdapter.close();
			} catch (Exception e) {

				e.printStackTrace();
			}

		}

	}

	/**
	 * Builds a standalone HTML page for one answered question: question text and marks in a header
	 * row, then the user's answer, the right answer and an optional explanation. A null question,
	 * right_answer, explanation or user_answer throws NullPointerException at its first contains
	 * or trim call.
	 */
	public String webTemplate_ViewAnswer(String question_no_, String question,
			String mark_, String user_answer, String right_answer,
			String explanation) {
		String htmlTemplate = "";

		// Lowers an upper-case image extension so that file references match lower-case names.
		// Only the first matching branch of the else-if chain runs for each string, so text
		// holding both .JPG and .PNG keeps .PNG. replaceAll takes a regular expression, in which
		// the dot matches any single character.
		if (question.contains(".JPG")) {
			question = question.replaceAll(".JPG", ".jpg");
			Util.print("again test 953" + "question... " + question);

		} else if (question.contains(".GIF")) {
			question = question.replaceAll(".GIF", ".gif");
			Util.print("again test 953" + "question... " + question);

		} else if (question.contains(".PNG")) {
			question = question.replaceAll(".PNG", ".png");
			Util.print("again test 953" + "question... " + question);

		}
		if (right_answer.contains(".JPG")) {
			right_answer = right_answer.replaceAll(".JPG", ".jpg");
			Util.print("again test 953" + "ans... " + right_answer);
		} else if (right_answer.contains(".GIF")) {
			right_answer = right_answer.replaceAll(".GIF", ".gif");
			Util.print("again test 953" + "ans... " + right_answer);
		} else if (right_answer.contains(".PNG")) {
			right_answer = right_answer.replaceAll(".PNG", ".png");
			Util.print("again test 953" + "ans... " + right_answer);
		}
		if (explanation.contains(".JPG")) {
			explanation = explanation.replaceAll(".JPG", ".jpg");
			Util.print("again test 953" + "explanation... " + explanation);
		} else if (explanation.contains(".GIF")) {
			explanation = explanation.replaceAll(".GIF", ".gif");
			Util.print("again test 953" + "explanation... " + explanation);
		} else if (explanation.contains(".PNG")) {
			explanation = explanation.replaceAll(".PNG", ".png");
			Util.print("again test 953" + "explanation... " + explanation);
		}
		String explanationtrim = explanation.trim();
		String myCorrectOptionTitle = "";
		// Both checks test the trimmed explanation; e.g. "   " trims to "" and leaves the title
		// empty, so the explanation row shows no label.
		if (!explanationtrim.equalsIgnoreCase("")
				&& explanation.trim().length() > 0)
			myCorrectOptionTitle = "Explanation: ";

		// Matched after trimming and ignoring case, so " skipped " is also replaced by the fixed
		// Skipped markup.
		if (user_answer.trim().equalsIgnoreCase("Skipped")) {
			user_answer = "<font>Skipped</font> ";
		}
		// The question goes through Html.fromHtml and is then concatenated, which uses only the
		// plain text of the resulting Spanned, so its tags are dropped; right_answer and
		// explanation go into the page as raw markup.
		try {
			htmlTemplate = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
					+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">"
					+ "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Brightlearn</title>"
					+ Constants.htmlQuesScript
					+ "<script type=\"text/javascript\" language=\"Javascript\">"
					+ "function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");"
					+ "console.log(\"imgs.length :: \"+imgs.length); "
					+ "for(var i = 0; i < imgs.length; i++) {"
					+ "var currentimg = imgs[i];"
					+ "var img_src = currentimg.src; "
					+ "currentimg.onclick = function(){var img_src = this.src;"
					+ "this.src=img_src; "
					+ "console.log(\"imgs. img_src :: \"+img_src);"
					+ "};}}"
					+ "</script>" + Util.getMathMlData()
					+ "</head onload=\"prepareLinks();\">"
					+ "<body>"
					+ "<div style=\"border-width: 3px; border-style: solid; border-color: #FFFFFF;\">"
					+ "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
					+ "<tr style=\"font-weight:bold;\">" + ""

					// question
					+ "<td width=\"80%\" align=\"left\" valign=\"top\">"
					+ "<b>Q. " + question_no_ + ":&nbsp;&nbsp; "
					+ Html.fromHtml(question) + "</b></td>"

					// marks
					+ "<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">"
					+ mark_ + " </td>" + "</tr>"

					// your answer
					+ "</table>" + "<p>" + "<b>&nbsp;&nbsp; "
					+ "Your Ans: </b>" + user_answer
					+ "</p><table width=\"100%\" border=\"0\" "
					+ "cellspacing=\"0\" cellpadding=\"0\">"

					+ "<td colspan=\"3\" align=\"left\" valign=\"top\">"

					// right answer
					+ "<b>Right Ans: </b> "
					+ right_answer
					+ "</td>"
					+ "</tr>"

					+ "<tr>" + "<td align=\"left\" valign=\"top\">" + "<br>"
					+ "</td>" + "</tr>"

					// explanation
					+ "<tr>"

					+ "<td colspan=\"3\" align=\"left\" valign=\"top\">"
					+ "<b>" + myCorrectOptionTitle + "</b>" + "</td>"
					+ "</tr>" + "<tr>"

					+ "<td colspan=\"3\" align=\"left\" valign=\"top\">"
					+ explanation + "</td>" + "</tr>" + "</table>" + "</div>"
					+ "</body>"
					+ "</html>";
		} catch (Exception e) {
			// On failure the method returns the empty string it started with.
			e.printStackTrace();
		}
		Util.print(" htmlTemplate ==========:" + htmlTemplate);
		return htmlTemplate;
	}

	/**
	 * Copies the breadcrumb, prefixed with one space, and the date-time of each bean into
	 * myAccountList and myTestDateTime at the same index; e.g. three beans fill indexes 0 to 2.
	 * Both fields must already be allocated with at least the list size, or this throws. An empty
	 * list returns the arrays unchanged.
	 */
	private ArrayList<String[]> GroupQuizTestResults(
			ArrayList<GroupQuizLogsBean> groupResultLogsBeanValues) {
		ArrayList<String[]> myList = new ArrayList<String[]>();

		if (groupResultLogsBeanValues.size() != 0) {

			for (int i = 0; i < groupResultLogsBeanValues.size(); i++) {
				GroupQuizLogsBean temp_result_logsout = groupResultLogsBeanValues
						.get(i);

				myAccountList[i] = " " + temp_result_logsout.getBreadcrumb();

				myTestDateTime[i] = temp_result_logsout.getDate_time();

			}
		}
		myList.add(myAccountList);
		myList.add(myTestDateTime);

		return myList;
	}

	/**
	 * Loads every row of result_logs and shows one list entry per recorded test with its
	 * breadcrumb and date-time, or a status message when there are none. Nothing on screen changes
	 * when the database file is missing.
	 */
	private void setupMcqresultsUI() {
		if (new File(Constants.sdCard_Path + "DBScript/user_logs.sqlite")
				.exists()) {

			// A local adapter that shadows the dbAdapter field; the finally block below closes it
			// whether or not the query succeeds.
			UserLogsDatabase dbAdapter = new UserLogsDatabase();
			try {
				dbAdapter.open();
			} catch (Exception e) {

				try {
					e.printStackTrace();
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
			// If the query throws, resultLogsBeanValues keeps its earlier value, which is null on
			// first use; the null check below then shows the empty message.
			try {
				resultLogsBeanValues = dbAdapter
						.getAllResultLogsBeansData("select * from result_logs;");
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					dbAdapter.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			TextView status_message = (TextView) findViewById(R.id.status_msg);
			TextView total_test = (TextView) findViewById(R.id.total_test);

			ListView listview = (ListView) findViewById(R.id.listView);

			if (resultLogsBeanValues != null && resultLogsBeanValues.size() > 0) {
				status_message.setVisibility(View.GONE);
				total_test.setVisibility(View.VISIBLE);

				total_test.setText("Total Attempted Test: "
						+ resultLogsBeanValues.size());
				// Allocated here because mcqTestResults fills them by index without creating them.
				myAccountList = new String[resultLogsBeanValues.size()];
				myTestDateTime = new String[resultLogsBeanValues.size()];

				listview.setVisibility(View.VISIBLE);

				// Reversed before mcqTestResults, so array index i and list index i refer to the
				// same record, with the last row returned by the query at the top.
				Collections.reverse(resultLogsBeanValues);

				ArrayList<String[]> myAllTestOutList = new ArrayList<String[]>();

				myAllTestOutList = mcqTestResults(resultLogsBeanValues);

				myAccountList = myAllTestOutList.get(0);

				myTestDateTime = myAllTestOutList.get(1);

				try {

					customListAdaptor_mcq = new MCQTestCustomListAdaptor(this,
							myAccountList, myTestDateTime);
					listview.setAdapter(customListAdaptor_mcq);

					listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {

							result_logsselected = resultLogsBeanValues;

						}
					});

				} catch (Exception e1) {
					e1.printStackTrace();
				}

				listview.setCacheColorHint(0x00000000);
				listview.setScrollbarFadingEnabled(true);
				listview.setSmoothScrollbarEnabled(true);
				listview.setDividerHeight(0);

			} else {
				total_test.setVisibility(View.GONE);
				listview.setVisibility(View.GONE);
				status_message.setVisibility(View.VISIBLE);
				// Also shown when the query failed and left the list null.
				status_message.setText("No MCQ record found!");
			}
		}

	}

	// Custom Dialog for viewing a test result
	public void customDialog(String html) {

		// Opens a full-screen dialog that renders the given HTML in a WebView, with OK and zoom
		// controls. The zoom button fields and webView1 are replaced on each call, so the click
		// handlers act on the WebView of the most recently opened dialog.
		Dialog d = new Dialog(this, android.R.style.Theme_Wallpaper);

		d.requestWindowFeature(Window.FEATURE_NO_TITLE);

		d.setContentView(R.layout.resultcustomdialogweb);

		zoominout = (LinearLayout) d.findViewById(R.id.zoominoutcontrols);
		btn_zoomin = (Button) d.findViewById(R.id.btn_zoomin);
		btn_zoomout = (Button) d.findViewById(R.id.btn_zoomout);
		btn_refresh = (Button) d.findViewById(R.id.btn_zoomrefesh);

		webView1 = (WebView) d.findViewById(R.id.webview);

		// Hides the loading dialog created by onUserTestSelection once the page has finished
		// loading.
		webView1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				hideprogressbar();
			}
		});
		webView1.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

		Button ok = (Button) d.findViewById(R.id.dialogButtonOK);

		// If the view is missing or its layout params are not LinearLayout.LayoutParams, the
		// exception is swallowed and the layout keeps its XML margins.
		try {

			LinearLayout linear_mainlayout = (LinearLayout) d
					.findViewById(R.id.linear_mainlayout);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linear_mainlayout
					.getLayoutParams();

			int adjust_height = 0;

			// When the value from getDeviceHeight exceeds 600 pixels, the main layout is pushed
			// down by 15. Otherwise it has no top margin.
			if (getDeviceHeight() > 600) {
				adjust_height = 15;

				params.setMargins(0, adjust_height, 0, 0);
			} else {
				params.setMargins(0, 0, 0, 0);
			}

			linear_mainlayout.setLayoutParams(params);

		} catch (Exception e) {

		}

		// Applies the zoom policy from is_zoom_enabled to the new WebView and shows or hides the
		// row of zoom buttons.
		setzoomenabled(webView1);

		TextView textheader = (TextView) d.findViewById(com.mellaren.sun.mivinex.R.id.textheader);
		textheader.setText(str_header);

		int DialogBackColor = Color.parseColor("#ffa42f");
		int DialogGradientColor = Color.parseColor("#f7cf4f");

		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Any exception while closing the dialog is swallowed.
					d.dismiss();
					d.cancel();

				} catch (Exception e) {

				}

			}

		});

		btn_zoomin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Zoom in is capped at three steps above the starting scale. Both counters move
				// together and stay equal: three presses leave both at 3, and a fourth press is
				// ignored.
				if (GlobalAppClass.zoomin_count < 3) {
					webView1.zoomIn();
					GlobalAppClass.zoomin_count++;
					GlobalAppClass.zoomout_count++;

				}
			}

		});

		btn_zoomout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// zoomOut is called even when the counter is zero; e.g. with both counters at 2,
				// one press leaves them at 1, and a press at 0 zooms out but keeps them at 0.
				if (GlobalAppClass.zoomout_count >= 0) {
					webView1.zoomOut();

					if (GlobalAppClass.zoomout_count == 0) {
						GlobalAppClass.zoomout_count = 0;
						GlobalAppClass.zoomin_count = 0;

					} else {
						GlobalAppClass.zoomin_count--;
						GlobalAppClass.zoomout_count--;
					}

				}

			}

		});

		btn_refresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Eight zoom-out steps, more than the three zoom-in steps allowed, bring the view
				// toward its smallest scale from any position, because WebView.zoomOut does
				// nothing once the minimum is reached. The counters are then reset to match.
				for (int j = 0; j < 8; j++) {
					webView1.zoomOut();
				}

				GlobalAppClass.zoomin_count = 0;
				GlobalAppClass.zoomout_count = 0;

			}

		});

		try {
			// hideprogressbar dismisses only after a 300 ms delay, so this dialog first appears
			// while the loading dialog is still up.
			hideprogressbar();
			d.show();
		} catch (Exception e) {

		}
	}

	/**
	 * Prepares and shows the detail dialog for one test. It reads the record at selectedTestIndex,
	 * stores its times and counts in fields, shows a loading dialog and builds a one-row HTML
	 * table. The index must be valid for the list.
	 */
	private void onUserTestSelection(int selectedTestIndex,
			ArrayList<ResultLogsBean> resultLogsBeanValues) {
		ResultLogsBean temp_result_logsout = resultLogsBeanValues
				.get(selectedTestIndex);
		allotedTime = Integer.parseInt(temp_result_logsout.getAllotedTime());
		minCountdownTime = Integer.parseInt(temp_result_logsout
				.getMinCountdownTime());

		// Numbering is one-based on the reversed list; e.g. index 0 gives "Test 1: " followed by
		// the breadcrumb.
		String str_testnumber = "Test " + (selectedTestIndex + 1) + ": "
				+ temp_result_logsout.getBreadcrumb();

		str_header = str_testnumber;

		// Kept in a field because hideprogressbar, run when the page finishes, dismisses it from
		// there.
		progressbar = new ProgressDialog(this);
		progressbar.setMessage(Constants.loading);

		progressbar.show();

		// Bean values are concatenated without HTML escaping, so any markup inside them is
		// rendered.
		String html = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
				+ "http://www.w3.org/TR/html4/strict.dtd\">"
				+ "<html lang=\"en-us\">"
				+ "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+ "<title>Brightlearn License Info</title>"
				+ "<script type=\"text/javascript\" src=\"/js/jquery-1.3.2.min.js\" charset=\"utf-8\"></script>"
				+ "<script src=\"js/jquery-1.5.1.min.js\" type=\"text/javascript\"></script>"
				+ "<script src=\"fancybox/jquery.fancybox-1.3.4.pack.js\" type=\"text/javascript\"></script>"
				+ "<script src=\"fancybox/jquery.easing-1.3.pack.js\" type=\"text/javascript\"></script>"
				+ "<script type=\"text/javascript\" language=\"Javascript\">"
				+ "function prepareLinks() {var imgs = document.getElementsByTagName(\"img\");"
				+ "console.log(\"imgs.length :: \"+imgs.length); "
				+ "for(var i = 0; i < imgs.length; i++) {"
				+ "var currentimg = imgs[i];"
				+ "var img_src = currentimg.src; "
				+ "currentimg.onclick = function(){var img_src = this.src;"
				+ "this.src=img_src; "
				+ "console.log(\"imgs. img_src :: \"+img_src);"
				+ "};}}"
				+ "</script>" + Util.getMathMlData() + "</head>"
				+ "<body onload=\"prepareLinks();\">"

				+ "<table width=\"100%\" border=\"2\" "
				+ "style=\"font-size:12px\" bordercolor=\" #242c59\">"

				+ " <strong><tr align=\"center\"> " + "<td>"
				+ "<div style=border:1px solid #000000;>S.No.</div></td>"
				+ " <td><div style=border:1px solid #000000;>Breadcrumb</div></td>"
				+ " <td><div style=border:1px solid #000000;>Total Questions</div></td>"
				+ " <td><div style=border:1px solid #000000;>Total Right Answers</div></td>"
				+ " <td><div style=border:1px solid #000000;>"
				+ "Total Wrong Answers</div></td>"
				+ " <td><div style=border:1px solid #000000;>"
				+ "Attempted Questions</div></td>"
				+ " <td><div style=border:1px solid #000000;>"
				+ "UnAttempted Questions</div></td>"
				+ " <td><div style=border:1px solid #000000;>"
				+ "No MasteryModel</div></td>"
				+ " <td><div style=border:1px solid #000000;>Percentage</div></td>"
				+ " <td><div style=border:1px solid #000000;>Date Time</div></td>"
				+ " </tr>"

				+ " <tr align=\"center\">" + " <td>"

				+ "<div style=border:1px solid #000000;>"
				+ (selectedTestIndex + 1) + "</td>"

				+ " <td><div style=border:1px solid #000000;>"
				+ temp_result_logsout.getBreadcrumb() + "</td>"

				+ " <td><div style=border:1px solid #000000;>"
				+ temp_result_logsout.getTotal_question() + "</td>"

				+ " <td><div style=border:1px solid #000000;>"
				+ temp_result_logsout.getRight_question() + "</td>"

				+ " <td><div style=border:1px solid #000000;>"
				+ temp_result_logsout.getWrong_question() + "</td>"

				+ " <td><div style=border:1px solid #000000;>"
				+ temp_result_logsout.getAttempted() + "</td>"

				+ " <td><div style=border:1px solid #000000;>"
				+ temp_result_logsout.getUn_attempted() + "</td>"

				+ " <td><div style=border:1px solid #000000;>"
				+ temp_result_logsout.getNo_response() + "</td>"

				+ " <td><div style=border:1px solid #000000;>"
				+ temp_result_logsout.getPercentage() + "</td>"

				+ " <td><div style=border:1px solid #000000;>"
				+ temp_result_logsout.getDate_time() + "</td>"

				+ " </tr>" + " </strong></table>" + "</body></html>";

		// The same four counts in the same order as the text labels below: right, wrong,
		// un-attempted and no response.
		testResultPercentageValues = new String[] {
				"" + temp_result_logsout.getRight_question(),
				"" + temp_result_logsout.getWrong_question(),
				"" + temp_result_logsout.getUn_attempted(),
				"" + temp_result_logsout.getNo_response() };

		testResultTextValues = new String[] {
				" " + temp_result_logsout.getRight_question() + "( Correct ),",
				temp_result_logsout.getWrong_question() + "( Wrong ),",
				temp_result_logsout.getUn_attempted() + "( Skipped ),",
				" " + temp_result_logsout.getNo_response() + "( UnAnswered )" };

		// Called last, after str_header and the progress dialog are in place, since customDialog
		// reads the header.
		customDialog(html);
	}

	/**
	 * Dismisses the loading dialog 300 ms later on the UI thread, using a new background thread on
	 * each call. It is called both from onPageFinished and just before the dialog is shown, so the
	 * isShowing check makes the second dismissal do nothing.
	 */
	private void hideprogressbar() {

		Thread time = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(300); // Let's wait for some time
					runOnUiThread(new Runnable() {
						public void run() {

							if (progressbar != null && progressbar.isShowing())
								progressbar.dismiss();

						}
					});
				} catch (InterruptedException ex) {

					ex.printStackTrace();
				}
			}
		});

		time.start();
	}

	/**
	 * Height of the default display in pixels for the current orientation, so the 600 threshold in
	 * customDialog is in pixels and can differ between portrait and landscape.
	 */
	private int getDeviceHeight() {

		DisplayMetrics displaymetrics = new DisplayMetrics();

		CurrentTabActivity.this.getWindowManager()
				.getDefaultDisplay().getMetrics(displaymetrics);

		int h = displaymetrics.heightPixels;

		return h;
	}

	/**
	 * Both branches enable JavaScript, request focus, raise render priority and make the WebView
	 * unfocusable; they differ only in zoom support and in showing the custom zoom buttons. With
	 * zoom on, built-in pinch zoom works while the on-screen zoom widgets stay hidden.
	 */
	private void setzoomenabled(WebView mWebView1) {

		if (!is_zoom_enabled) {
			if (zoominout != null) {
				zoominout.setVisibility(View.INVISIBLE);

			}

			mWebView1.getSettings().setJavaScriptEnabled(true);
			mWebView1.getSettings().setJavaScriptEnabled(true);
			mWebView1.requestFocus();
			mWebView1.getSettings().setSupportZoom(false);
			mWebView1.getSettings().setBuiltInZoomControls(false);
			mWebView1.getSettings().setDisplayZoomControls(false);
			mWebView1.getSettings().setSupportZoom(false);
			// These lines act on the webView1 field rather than the parameter, so they reach the
			// argument only when it is that field, as it is in customDialog.
			webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			webView1.setFocusable(false);
			webView1.setFocusableInTouchMode(false);

		} else {
			if (zoominout != null) {
				zoominout.setVisibility(View.VISIBLE);

			}

			mWebView1.getSettings().setJavaScriptEnabled(true);
			mWebView1.getSettings().setJavaScriptEnabled(true);
			mWebView1.requestFocus();
			mWebView1.getSettings().setSupportZoom(true);
			mWebView1.getSettings().setBuiltInZoomControls(true);
			mWebView1.getSettings().setDisplayZoomControls(false);
			mWebView1.getSettings().setSupportZoom(true);
			webView1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
			webView1.setFocusable(false);
			webView1.setFocusableInTouchMode(false);

		}
	}

	/**
	 * Rewrites the renewal XML text and, unless it contains NOT_APPLICABLE, parses it with
	 * EventListDetailHandaler and stores the handler's list in getAllRenewDetails. When parsing is
	 * skipped, the field's earlier value is returned unchanged.
	 */
	private ArrayList<GetRenewDetails> parseXmlForRenew(String str_xml) {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		String normalised_str_xml = "";

		try {
			db = dbf.newDocumentBuilder();
			String rep = str_xml;

			// Every character matched by the bracket class is turned into '>'; the rewrites after
			// it reshape runs of brackets and put back the "<?xml" start and the "?>" after the
			// UTF-8 encoding value.
			Pattern pattern = Pattern.compile("[>??]");
			Matcher matcher = pattern.matcher(rep);
			String replaceAll = matcher.replaceAll(">");
			String replace = replaceAll.replaceAll("<>", "<");
			String replace2 = replace.replaceAll(">>><", "><");
			String replace3 = replace2.replaceAll(">>", "");
			String replace4 = replace3.replaceAll("\"UTF-8\"", "\"UTF-8\"?>");
			String finalstring = replace4.replaceAll("<xml", "<?xml");

			normalised_str_xml = finalstring;
			if (!normalised_str_xml.contains("NOT_APPLICABLE")) {
				EventListDetailHandaler eventDetailHandler = new EventListDetailHandaler();
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = null;

				try {
					sp = spf.newSAXParser();

					XMLReader xr;
					try {
						xr = sp.getXMLReader();
						// do not resolve external entities
						try {
							// A reader that does not support a feature throws SAXException, which
							// is only logged, and parsing continues.
							xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
							xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
						} catch (SAXException e) {
							e.printStackTrace();
						}
						xr.setContentHandler(eventDetailHandler);
						xr.parse(new InputSource(
								new ByteArrayInputStream(finalstring
										.getBytes(StandardCharsets.UTF_8))));

					} catch (SAXException e) {
						e.printStackTrace();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				}
				// Taken even when parsing threw partway, so the list holds whatever the handler
				// collected before the error.
				getAllRenewDetails = eventDetailHandler.getList();
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return getAllRenewDetails;

	}

	/**
	 * Same copy as GroupQuizTestResults, but for ResultLogsBean rows; the caller must size
	 * myAccountList and myTestDateTime to the list first.
	 */
	private ArrayList<String[]> mcqTestResults(
			ArrayList<ResultLogsBean> groupResultLogsBeanValues) {
		ArrayList<String[]> myList = new ArrayList<String[]>();

		if (groupResultLogsBeanValues.size() != 0) {

			for (int i = 0; i < groupResultLogsBeanValues.size(); i++) {
				ResultLogsBean temp_result_logsout = groupResultLogsBeanValues
						.get(i);

				myAccountList[i] = " " + temp_result_logsout.getBreadcrumb();

				myTestDateTime[i] = temp_result_logsout.getDate_time();

			}
		}
		myList.add(myAccountList);
		myList.add(myTestDateTime);

		return myList;
	}

	/**
	 * Fetches renewal details off the UI thread, then builds and shows the license HTML on it. The
	 * progress dialog opened in onPreExecute is closed in onPostExecute, and these two run before
	 * and after the background call.
	 */
	private class GetLicActivationAndRewDetails extends
			AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			// isLicenseRenew also assigns the field itself; the value returned here is the same
			// list.
			getAllRenewDetails = isLicenseRenew();

			return null;
		}

		@Override
		protected void onPostExecute(String renew) {

			super.onPostExecute(renew);
			// Built on the UI thread after the background fetch has finished, so it uses the
			// renewal list that doInBackground stored.
			String htmlData = getLicDetailsInfo();

			WebView v = (WebView) findViewById(R.id.webview);
			v.loadDataWithBaseURL(
					"http://localhost:8087", htmlData,
					"text/html", "UTF-8", "about:blank");
			// Dismissed once loading has started, not when the page finishes rendering.
			dismissProgDialog();
		}

	}

	/**
	 * Assembles the license page: a table of project name, license id, a fixed Active status,
	 * start and expiry dates and the user's email, plus a renewal table from the last entry of
	 * getAllRenewDetails when that list is non-empty. Text fields are HTML-escaped with
	 * TextUtils.htmlEncode.
	 */
	private String getLicDetailsInfo() {

		String table = "";
		String detail = "";
		String detailsContent = "";
		String email = "";
		String tableStyle = "border:1px solid #e93e3e;";

		if (Constants.SKIN_NAME.startsWith("skins/skin_green")) {
		} else if (Constants.SKIN_NAME.startsWith("skins/skin_blue")) {
		}

		Log.e("EM", "Email::::" + Constants.email);
		email = Constants.email.trim();
		// A blank email after trimming shows NA instead; the non-blank branch encodes the
		// untrimmed value.
		if (!email.equalsIgnoreCase("")) {
			email = "<tr><td><div style=" + tableStyle + ">"
					+ "User's Email Id: " + "</div></td>" + "<td><div style="
					+ tableStyle + ">" + TextUtils.htmlEncode(Constants.email) + "</div>"
					+ "</td>" + "</tr>";
		} else {
			email = "<tr><td><div style=" + tableStyle + ">"
					+ "User's Email Id: " + "</div></td>" + "<td><div style="
					+ tableStyle + ">NA" + "</div>" + "</td>" + "</tr>";
		}
		detailsContent += email;

		table = "<table width=\"100%\" height=\"25%\" border=\"2\" "
				+ "cellpadding=\"10\" bordercolor=\" #242c59\">"
				+ " <strong>"
				+ "<tr>"
				+

				"<td width='60%'  ><div style=" + tableStyle + ">"
				+ "Project Name: " + "</div></td>" + "<td >" + "<div style="
				+ tableStyle + ">" + TextUtils.htmlEncode(Constants.projectName) + "</div></td>"

				+ "</tr>"

				+ "<tr>" + "<td  width='60%'><div style=" + tableStyle
				+ ">" + "License Id: " + "</div></td>" + "<td >" + "<div style="
				+ tableStyle + ">" + TextUtils.htmlEncode(Constants.licenseId) + "</div></td>"
				+

				"</tr>"
				+

				"<tr>" + "<td width='60%'>" + "<div style=" + tableStyle
				+ ">" + "License Status: " + "</div>" + "</td>" + "<td>"
				+ "<div style=" + tableStyle + ">" + "Active" + "</div>"
				+ "</td>" + "</tr>" + "<tr>" + "<td width='60%'>"

				+ "<div style=" + tableStyle + ">"
				+ "License Start Date: " + "</div>" + "</td>" + "<td>"
				+ "<div style=" + tableStyle
				+ ">"
				+ Epoch2DateString(Long.valueOf(Constants.startDate))
				+ "</div>" + "</td>" + "</tr>" + "<tr>" + "<td width='60%'>"

				+ "<div style=" + tableStyle + ">"
				+ "License Expiry Date: " + "</div>" + "</td>" + "<td>"
				+ "<div style=" + tableStyle
				+ ">"
				+ Epoch2DateString(Long.valueOf(Constants.expiryDate))
				+ "</div>" + "</td>" + "</tr>"

				+ detailsContent + "</strong>" + "</table>";

		detail += table;

		// Only the last record is shown; e.g. with three renewals, index 2 supplies the id, key,
		// date and validity.
		if (null != getAllRenewDetails && getAllRenewDetails.size() > 0) {
			String Renewalid = getAllRenewDetails.get(
					getAllRenewDetails.size() - 1).getStr_RenewalId();
			String RenewalKey = getAllRenewDetails.get(
					getAllRenewDetails.size() - 1).getStr_RenewalKey();
			String renewalDateT = getAllRenewDetails.get(
					getAllRenewDetails.size() - 1).getStr_RenewalDate();
			// Renewal date and validity must be numeric epoch milliseconds; otherwise Long.valueOf
			// throws NumberFormatException, which is caught neither here nor in onPostExecute.
			long renewalDateL = Long.valueOf(renewalDateT);
			String renewalDate = Epoch2DateString(renewalDateL);
			String renewValidity = Epoch2DateString(Long
					.valueOf(getAllRenewDetails.get(
							getAllRenewDetails.size() - 1)
							.getStr_RenewalValidity()));

			table = "<p><b>License Renewal Details:</b></p>"
					+ "<table width=\"100%\" height=\"25%\" border=\"2\" "
					+ "cellpadding=\"10\" bordercolor=\" #242c59\">"
					+ " <strong>"
					+ "<tr>"
					+ "<td width='60%' ><div style="
					+ tableStyle
					+ ">"
					+ "Renewal Id: "
					+ "</div></td>"
					+ "<td ><div style="
					+ tableStyle
					+ ">"
					+ TextUtils.htmlEncode(Renewalid)
					+ "</div></td>"
					+ "</tr>"
					+ "<tr>"
					+ "<td width='60%' >"
					+ "<div style="
					+ tableStyle
					+ ">"
					+ "Renewal Key: "
					+ "</div>"
					+ "</td>"
					+ "<td >"
					+ "<div style="
					+ tableStyle
					+ ">"
					+ TextUtils.htmlEncode(RenewalKey)
					+ "</div>"
					+ "</td>"
					+ "</tr>"
					+ "<tr><td width='60%'>"
					+

					"<div style="
					+ tableStyle
					+ ">"
					+ "Renewal Date: "
					+ "</div></td>"
					+ "<td>"
					+ "<div style="
					+ tableStyle
					+ ">" + renewalDate + "</div>" + "</td>" + "</tr>" + "<tr>"
					+

					"<tr>" + "<td width='60%'>" + "<div style="
					+ tableStyle + ">" + "Renewal Validity: " + "</div>"
					+ "</td>" + "<td>" + "<div style=" + tableStyle + ">"
					+ renewValidity + "</div>" + "</td>" + "</tr>"

					+

					"</strong>" + "</table>";

			detail += table;
		}

		// Wraps the tables in a page whose head includes Util.getMathMlData, as the other pages
		// built in this class do.
		String finalhtml = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
				+ "http://www.w3.org/TR/html4/strict.dtd\">"
				+ "<html lang=\"en-us\">"
				+ "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
				+ "<title>Brightlearn License Info</title>"
				+ Util.getMathMlData()
				+ "</head>"
				+ "<body onload=\"prepareLinks();\">"
				+ detail
				+ "" + "</body></html>";

		return finalhtml;
	}

	/**
	 * Formats milliseconds since the epoch as day/month/year in the default time zone; e.g. 0
	 * gives 01/01/1970 when that zone is UTC. Given the import, the Date created is java.sql.Date.
	 */
	public static String Epoch2DateString(long epoch) {
		java.util.Date d = new Date(epoch);
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String formattedDate = sdf.format(d);
		return formattedDate;
	}

	/**
	 * Called from doInBackground, so it runs off the UI thread. Any exception from the service is
	 * logged, and the field's previous value is returned, which is null before the first success.
	 */
	public ArrayList<GetRenewDetails> isLicenseRenew() {

		try {
			LicenseActivationService activationService = new LicenseActivationService(
					this);

			getAllRenewDetails = activationService.getRenewalDetails();
		} catch (Exception e) {

			e.printStackTrace();
		}

		return getAllRenewDetails;

	}

	/**
	 * Reads the stream line by line with the default charset and joins the lines with no
	 * separator, so "a\nb" becomes "ab". On an IOException the text read so far is returned.
	 */
	private StringBuffer inputStreamToString(InputStream is) {
		String line = "";
		StringBuffer total = new StringBuffer();

		// Wrap a BufferedReader around the InputStream
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));

		// Read response until the end
		try {
			while ((line = rd.readLine()) != null) {
				total.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return total;
	}

	/**
	 * Maps an option index to its letter: -1 gives S, 0 to 3 give A to D, and any other value
	 * gives NA; e.g. 2 returns C and 7 returns NA.
	 */
	public String getIndexOfAnswer(int userSelected) {
		String userAnswer = "";

		switch (userSelected) {
		case -1:
			userAnswer = "S";
			break;
		case 0:
			userAnswer = "A";
			break;
		case 1:
			userAnswer = "B";
			break;
		case 2:
			userAnswer = "C";
			break;
		case 3:
			userAnswer = "D";
			break;

		default:
			userAnswer = "NA";
			break;
		}

		return userAnswer;
	}

	@Override
	public void onLicenseActivated() {

	}

	/**
	 * Same behaviour as the anonymous client in customDialog: hides the loading dialog once a page
	 * finishes, then defers to the default handling.
	 */
	public class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			hideprogressbar();
			super.onPageFinished(view, url);
		}
	}

}
