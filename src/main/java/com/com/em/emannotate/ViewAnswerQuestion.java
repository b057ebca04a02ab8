/*
 * Shows the stored answer for one question in a WebView. onCreate reads the question's details
 * from an intent JSON string into fields, then starts a background task. The task loads the answer
 * from the local database, cleans the answer, question and explanation text, and wraps them in one
 * HTML page. The page loads with a localhost base URL, so the WebView asks the activity for every
 * image or script it references, and the activity serves it decrypted from files on storage. A
 * progress dialog opened in onCreate stays up until the page finishes, or until a failed load
 * replaces it with an alert that ends the activity; the zoom buttons share their step counts
 * through GlobalAppClass.
 */
package com.com.em.emannotate;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.AnswerDetailsBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.util.Constants;
import com.com.em.util.Logger;
import com.com.em.util.QuestionTypeMasterEnum;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the question fields parsed in onCreate, which the background task and the page builder
 * read later, so parsing must finish before the task starts.
 */
@SuppressLint ({ "NewApi", "ShowToast" })
public class ViewAnswerQuestion extends Activity
{
	// Log tag for this screen, also assigned to Logger.TAG in the type-two path.
	private static String STR_TAG = DisplayPaperTypeService.class.getName();
	
	// The running query task, reached through a weak reference; dispose cancels and clears it.
	private WeakReference<SqlQueryExecuter> weakobjSqlQueryExecuter;
	
	private MediaPlayer mp;

	private ProgressDialog pDialog;

	// A value of -1 means the intent gave no value: marks of -1 gives no marks label. A
	// type_master_id of 1 means the answer option array is never read.
	private int selected_question_id = -1,marks=-1,question_num=-1,type_master_id = 1;

	private String strQuestionTeacherDesc = "";

	private String questionlang = "";
	
	private WebView mWebView;

	private Handler mHandler;

	private Button dialogButtonOK;
	
	Animation lefttocenter,righttocenter,centertoleft,centertoright;
	ImageView zoomControl;
	private Button btn_zoomin,btn_zoomout,btn_refresh;

	// Stays empty unless the question type is not 1, so the option-matching loop in the task then
	// does nothing.
	JSONArray jsonArrAnswerOptions = new JSONArray();
	LinearLayout  google_toolbar,g_toolbar;
	ImageView btn_open,btn_toolbar;
		
	@Override
	protected void onResume()
	{
		// Clears this static flag every time the screen comes to the front.
		DisplayQuestionTypeService.isViewAnswerClicked = false;	
		super.onResume();
	}

	// Shared by all three zoom buttons and dispatches on the clicked view's id; the two
	// GlobalAppClass counters record how many steps the page is zoomed in from its base.
	private View.OnClickListener customZoomBtnsClickListener = new View.OnClickListener() 
	{
			public void onClick(View v) 
			{
				btn_zoomin = (Button)findViewById(R.id.btn_zoomin);
				btn_zoomout = (Button)findViewById(R.id.btn_zoomout);
				btn_refresh = (Button)findViewById(R.id.btn_zoomrefesh);
				switch (v.getId()) {
				case R.id.btn_zoomin:
					// Allows at most three zoom-in steps from the base: from counts 0,0 three
					// clicks give 3,3, and a fourth click does nothing.
					if(GlobalAppClass.zoomin_count < 3)
					{
						if(mWebView!=null)
						{
						mWebView.zoomIn();
						GlobalAppClass.zoomin_count++;
						GlobalAppClass.zoomout_count++;
						}
					}
					break;

				case R.id.btn_zoomout:
					// Counts never go below zero, so the zoom-out always runs. From 2,2 two clicks
					// give 1,1 and then 0,0; a further click still zooms out but leaves both
					// counts at 0.
					if(GlobalAppClass.zoomout_count >= 0){
						if(mWebView!=null)
						{
							mWebView.zoomOut();
							if(GlobalAppClass.zoomout_count == 0){
								GlobalAppClass.zoomin_count = 0;
								GlobalAppClass.zoomout_count = 0;
							}
							else{
								GlobalAppClass.zoomin_count--;
								GlobalAppClass.zoomout_count--;
							}
						}
					}
					break;

				case R.id.btn_zoomrefesh:
					if(mWebView!=null)
					{
						mWebView.refreshDrawableState();
						
						// Eight zoom-out steps bring the page back toward the fitted overview
						// before the counters are reset.
						for (int i = 0; i < 8; i++) {
							mWebView.zoomOut();
						}
						
						GlobalAppClass.zoomin_count = 0;
						GlobalAppClass.zoomout_count = 0;

						
						mWebView.getSettings().setUseWideViewPort(true);
					    mWebView.getSettings().setLoadWithOverviewMode(true);
						mWebView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
						
						// Posted to the view's queue so twelve more zoom-out steps run after the
						// layout settings set just above have been handled.
						mWebView.post(new Runnable() {
							
							@Override
							public void run() {
								
								for (int i = 0; i < 12; i++) {
									mWebView.zoomOut();
								}
							}
						});
						
						// Pages whose URL contains mind_map are reloaded as well; every page is
						// then scrolled to the top.
						if(mWebView.getUrl().contains("mind_map")){
							mWebView.reload();
							mWebView.pageUp(true);
						}
						mWebView.pageUp(true);
					}
					break;

				default:
					break;
				}
			}
	};

	private View.OnClickListener onBackBtnClickListener = new View.OnClickListener() 
	{
		public void onClick(View v) 
		{
			finish();
		}
	};

	// Enables the root view's drawing cache only for the capture and turns it off again once the
	// bitmap is made.
	private Bitmap getScreenShot(View view)
	{
		View screenView = view.getRootView();
		screenView.setDrawingCacheEnabled(true);
		Bitmap bitmap = Bitmap.createBitmap(screenView.getDrawingCache());
		Log.e("Em", "screenshot 515 " + bitmap);
		screenView.setDrawingCacheEnabled(false);
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
        // Registers the activity in the app-wide stack before the framework's onCreate runs.
        GlobalAppClass.getInstance().addActivityToStack(this);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// set the zoom count.
		GlobalAppClass.zoomin_count = 0;
		GlobalAppClass.zoomout_count = 0;
		// The dialog opens before the layout is set and stays up until onPageFinished or a failed
		// load dismisses it.
		showProgressDialog();
		setContentView(R.layout.viewanswerquestion_layout);
		mp = MediaPlayer.create(ViewAnswerQuestion.this, R.raw.shuttersound);
		mWebView = (WebView)findViewById(R.id.answerwebview);
		
		dialogButtonOK = (Button) findViewById(R.id.dialogButtonOK);

		dialogButtonOK.setOnClickListener(onBackBtnClickListener);
		mHandler = new Handler();
		Intent intent = getIntent();
		strQuestionTeacherDesc = "";
		if(intent!=null)
		{
			// This extra is a first value only; the question_id read from the JSON below replaces
			// it.
			selected_question_id = intent.getIntExtra("question_id",-1);
			String strQuestionDetails = intent.getStringExtra("questionDetails");
			try {
			
				// A JSONException stops parsing at the first missing key. Fields read before it
				// keep their parsed values, and the rest keep their defaults.
				JSONObject questionDetailJSONObj =  new JSONObject(strQuestionDetails);
				selected_question_id = Integer.parseInt(questionDetailJSONObj.getString("question_id"));
				marks = Integer.parseInt(questionDetailJSONObj.getString("marks")); 
				type_master_id = Integer.parseInt(questionDetailJSONObj.getString("question_teacher_type_master_id"));
				// Only questions whose type is not 1 carry an answer option array.
				if(type_master_id!=1)
				{
					jsonArrAnswerOptions = questionDetailJSONObj.getJSONArray("jsonArrAnswer");
				}
				questionlang = questionDetailJSONObj.getString("questionlang");
				question_num = Integer.parseInt(questionDetailJSONObj.getString("questionnum"));
				strQuestionTeacherDesc = questionDetailJSONObj.getString("question_teacher_desc");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// A new task is created and handed the question id; if a task is already running, it
			// is cancelled and the runnable starts a new one 100 ms later.
			if(weakobjSqlQueryExecuter==null)
			{
				weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(new SqlQueryExecuter());
				weakobjSqlQueryExecuter.get().execute(selected_question_id);
			}
			else
			{
				if(weakobjSqlQueryExecuter.get().getStatus() == Status.RUNNING)
				{
					weakobjSqlQueryExecuter.get().cancel(true);
					mHandler.postDelayed(runnable, 100);
				}
			}
		}
		else
		{
			// With no intent there is nothing to load, so the alert is shown and closing it
			// finishes the activity.
			dismissProgDialog();
			showDialog_File_Not_Found("Alert", "Answer not found for selected question!");
		}
		righttocenter = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.right_to_center);
		centertoleft = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.center_to_left);
		lefttocenter = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.left_to_center);
		centertoright = AnimationUtils
				.loadAnimation(getApplicationContext(), R.anim.center_to_right);
		
		customZoomControlsSettings();
	}

		// Binds all three zoom buttons to the one shared click listener.
		private void customZoomControlsSettings() 
		{
			btn_zoomin = (Button)findViewById(R.id.btn_zoomin);
			btn_zoomout = (Button)findViewById(R.id.btn_zoomout);
			btn_refresh = (Button)findViewById(R.id.btn_zoomrefesh);

			btn_zoomin.setOnClickListener(customZoomBtnsClickListener);
			btn_zoomout.setOnClickListener(customZoomBtnsClickListener);
			btn_refresh.setOnClickListener(customZoomBtnsClickListener);

		}
	
	// Non-cancelable, so neither back nor an outside touch can remove it while the page loads.
	private void showProgressDialog()
	{
		pDialog = new ProgressDialog(this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	private void dismissProgDialog() 
	{
		if(pDialog!=null)
		{
			if(pDialog.isShowing())
			{
				pDialog.dismiss();
			}	
		}
	}

	// Opens a data source for the option query, reads the option beans in the current question
	// language, and closes it again.
	private ArrayList<AnswerDetailsBean> getQuestionOptions(int question_id)
	{
		ArrayList<AnswerDetailsBean> optionList =null;
		String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getQuestionOptions(question_id);
		CommentsDataSource ds = new CommentsDataSource(this, query,"answers");
		ds.open();
		optionList = ds.getQuestionOptionDetailsBeans(questionlang);
		ds.close();
		return optionList;
	}
	
	// Only the first upper-case image extension found is lowered, because the branches are
	// exclusive.
	private String formatExtensionAndHtml(String contextText)
	{
		if(contextText.contains(".JPG"))
		{
		contextText = contextText.replaceAll(".JPG", ".jpg");
		}
		else if(contextText.contains(".GIF"))
		{
			contextText = contextText.replaceAll(".GIF", ".gif");
		}
		else if(contextText.contains(".PNG"))
		{
			contextText = contextText.replaceAll(".PNG", ".png");
		}
		// Quote markers in paths are removed: "img/%22/a.jpg" becomes "img/a.jpg", and any "/%22"
		// left after that is dropped.
		contextText = contextText.replaceAll("/%22/", "/");
		contextText = 	contextText.replaceAll("/%22", "");
		return contextText;
	}
	
	// Shows a one-button alert. OK dismisses it and finishes the activity, and it cannot be
	// cancelled, so OK is the only way out.
	private void showDialog_File_Not_Found(String title,String message)
	{
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(title);
		TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
		txt_title.setText(" " + message);
		Button yesBuButton = (Button) dialog.findViewById(R.id.btn_yes);
		Button noBuButton = (Button) dialog.findViewById(R.id.btn_no);
		noBuButton.setVisibility(View.GONE);
		yesBuButton.setBackgroundResource(R.drawable.oka_btn_selector);
		yesBuButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				try
				{
					dialog.dismiss();
					finish();
				}
				catch(Exception ex)
				{
				}
			}
		});
		dialog.show();	
		dialog.setCancelable(false);
	}


	// Sets up the WebView just before the answer page is loaded into it. JavaScript and file
	// access are on, and the client below serves local resources and closes the progress dialog.
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void prepareWebView() {

		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setWebChromeClient(new WebChromeClient());

		mWebView.getSettings().setUseWideViewPort(true);
	    mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		mWebView.getSettings().setRenderPriority(RenderPriority.HIGH);
		mWebView.getSettings().setAppCacheEnabled(false);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		
		mWebView.getSettings().setAppCacheEnabled(false);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.requestFocus();

		// Pinch zoom is off and the built-in controls are hidden; the custom buttons change zoom
		// through zoomIn and zoomOut.
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setDisplayZoomControls(false);

		mWebView.setWebViewClient(new WebViewClient()
		{

			// Scrolls to the top and closes the loading dialog once the page has finished.
			public void onPageFinished(WebView view, String url)
			{
				view.scrollTo(0, 0);
				try {
					super.onPageFinished(view, url);
					dismissProgDialog();
				} catch (NullPointerException e) {
				}
			}

			// Redraws the view so content is painted at the new scale.
			@Override
			public void onScaleChanged(WebView view, float oldScale, float newScale) {
				if (view != null)
				{
					view.invalidate();
				}
			}

			// Serves requests to the local base URL from encrypted files on storage, decrypted on the fly.
			@SuppressLint("NewApi")
			@Override
			public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
				String mimeType = null;
				String encoding = "";

				String question = url.substring(url.indexOf("8087/") + 5);
				question = question.trim();

				// The type is chosen by substring, in this order; any name that contains none of
				// these is served as UTF8 JavaScript.
				if (question.contains("jpg")) 
				{
					mimeType = "image/jpg";						
				}
				else if(question.contains("png")) 
				{
					mimeType = "image/png";
				}
				else if(question.contains("swf")) {
					mimeType = "application/x-shockwave-flash";
				}else if(question.contains("mp4")) {
					mimeType = "video/mp4";
				}else {
					mimeType = "application/javascript";
					encoding = "UTF8";
				}
				
				try {
					// Resolves the request under the project folder on storage, turning %20 back
					// into spaces so the file name matches.
					String baseDir = Util.getStorageDirectories() + "/" + "Brightpath" + "/" + Constants.projectName;
					String path = baseDir + "/" + question;
					Log.e("EM", "DisplayQuestionTypeservice path:::::" + path);
					String realpath = path.replaceAll("%20", " ");
					File fs = new File(realpath);
					// Requests whose canonical path falls outside the project folder, for example
					// through ".." parts, are not served from here.
					if (!isInsideFolder(fs, new File(baseDir.replaceAll("%20", " "))))
					{
						return null;
					}
					FileInputStream is;

					is = new FileInputStream(fs);
					
					Log.e("EM", "File ji:::" + fs.getAbsolutePath());
					// The file is decrypted with AES in CBC mode using the key and IV from
					// Constants. The CipherInputStream decrypts as the WebView reads, so the plain
					// file is never written out.
					SecretKeySpec abd = new SecretKeySpec(Constants.key, "AES");
					IvParameterSpec iv1 = new IvParameterSpec(Constants.iv);
					final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
					cipher.init(Cipher.DECRYPT_MODE, abd, iv1);
					InputStream in = new CipherInputStream(is, cipher);
					WebResourceResponse reply=new WebResourceResponse(mimeType,encoding,in);

					return reply;
				}
				 catch (Exception e) 
				{
					Log.e("EM", "Exception aa gaya hai ji:::" + e);
				}
				// Returning null leaves the request to the WebView's normal loading, which also
				// happens when the file is missing or decryption setup fails.
				return null;
			}
				
		});
	}

	// Compares canonical paths, which resolve ".." and links. The added separator stops a sibling
	// such as "/data/base2/x" from matching the base "/data/base".
	private boolean isInsideFolder(File file, File folder) throws IOException
	{
		String base = folder.getCanonicalPath();
		String target = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.startsWith(prefix);
	}

	// True when one of the "--" separated parts of the option equals the answer id.
	private boolean hasAnswerId(String option, String answerId)
	{
		// Parts must match exactly: "12--Paris" has the id 12, but "112--Rome" does not have id
		// 12.
		for (String part : option.split("--"))
		{
			if (part.equals(answerId))
			{
				return true;
			}
		}
		return false;
	}

	// Reads the answer bean for one question in the current language. The task calls it, so
	// questionlang must already be set by onCreate.
	private AnswerDetailsBean getSelectedQuesAnswer(int selecetd_ques_id) 
	{
		
		AnswerDetailsBean answersDetailsObj = null;
		String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getSeletedQuesAnswer(selecetd_ques_id);
		CommentsDataSource ds = new CommentsDataSource(this, query,"answers");
		ds.open();
		answersDetailsObj = ds.getAnsDetailsBeans(questionlang);
		ds.close();
		return answersDetailsObj;
	}

	private StringBuilder viewAnswerTemplate(StringBuilder viewAnsRowDataBuilder)
	{
		StringBuilder htmlTemplateSB = new StringBuilder();
		// Wraps the question row in a full HTML page with the shared question script and MathML
		// data. Its click helper passes the clicked id to a callViewAnswerMethod object through a
		// cookie and then expires the cookie.
		htmlTemplateSB.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">")
		.append("<html xmlns=\"http://www.w3.org/1999/xhtml\">").append("<head>")
		.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />")
		.append("<title>Brightpath</title>")
		.append(Constants.htmlQuesScript)
		.append("<style>p{ clear:both;}</style>")
		.append("<style>* {-webkit-user-select: none;}</style>")
		.append("<script type=\"text/javascript\" language=\"Javascript\">")
		.append("function onViewAnswerClick(clicked_id){")
		.append("console.log (\"onViewAnswerClick : \" +clicked_id);")
		.append("document.cookie=\"question_id\"+\"=\"+clicked_id;")
		.append("callViewAnswerMethod.onViewAnswerClick(document.cookie);")
		.append("document.cookie=\"question_id=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";")
		.append("}")
		.append("</script>")
		.append(Util.getMathMlData())
		.append("</head>").append(Util.getMathMlData())
		.append("<body onload=\"prepareLinks();\">")
		.append("<div>")
		.append(viewAnsRowDataBuilder)
		.append("</div>")
		.append("</body>")
		.append("</html>");
		return htmlTemplateSB;
	}
	
	// Builds a script that rewrites every image source: "/%22" parts are removed and "__" becomes
	// "_%5f". For example, "a__b.jpg" turns into "a_%5fb.jpg", which keeps the second underscore
	// percent-encoded.
	private StringBuilder onImageClickRefresh()
	{
		StringBuilder htmlSB = new StringBuilder();
		htmlSB.append("<script type=\"text/javascript\" language=\"Javascript\">")
		.append("function prepareLinks() {").append("var imgs = document.getElementsByTagName(\"img\");")
		.append("for(var i = 0; i < imgs.length; i++) {")
		.append("var currentimg = imgs[i];")
		.append("var img_src = currentimg.src;")
		.append("console.log(\"imgs. img_src :: \"+img_src);")
		.append("img_src=img_src.replace(/\\/\\%22/g, '');")
		.append("img_src=img_src.replace(/__/g, '_%5f');")
		.append("console.log(\"imgs. img_src underscore :: \"+img_src);")
		.append("currentimg.src=img_src;")
		.append("img_src = currentimg.src;")
		.append("currentimg.onclick = function(){var img_src = this.src;")
		.append("this.src=img_src;")
		.append(" console.log(\"imgs. img_src :: \"+img_src);")
		.append("};")
		.append("}")
		.append("}")
		.append("</script>");
		
		return htmlSB;
		}
	
	// Lays out one answer as a three-column table (8%, 72%, 20%): a question row with the marks
	// label, an answer row, and an explanation row when there is one.
	private StringBuilder paperQuestionRow(String ans, String question, int questionNum, int marks,String strQuestionTeacherDesc)
	{
		// Paragraphs wrapped around span or strong are unwrapped so the text sits inline in its
		// table cell.
		question = question.replace("<p><span", "<span");
		question = question.replace("</span></p>", "</span>");
		question = question.replace("<p><strong", "<strong");
		question = question.replace("</strong></p>", "</strong>");
		question = question.replaceAll("/%22", "");
		question = question.replaceAll("line-height: 115%", "");
		
		// Line breaks, tabs and quote markers are removed so the answer renders as one inline
		// block.
		ans = ans.replaceAll("/%22", "");
		ans = ans.replaceAll("\n", "");
		ans = ans.replaceAll("\t", "");
		ans = ans.replaceAll("\\n", "");
		ans = ans.replaceAll("\\t", "");
		ans = ans.replaceAll("\r", "");
		ans = ans.replaceAll("\\r", "");
		ans = ans.replaceAll("\r\n", "");
		ans = ans.replaceAll("\\r\\n", "");
		ans = ans.replace('\r', ' ');
		
		Log.i(STR_TAG, "str_answer :: "+ans);
		Log.i(STR_TAG, "str_question :: "+question);
		
		strQuestionTeacherDesc = strQuestionTeacherDesc.replace("<p><span", "<span");
		strQuestionTeacherDesc = strQuestionTeacherDesc.replace("</span></p>", "</span>");
		strQuestionTeacherDesc = strQuestionTeacherDesc.replace("<p><strong", "<strong");
		strQuestionTeacherDesc = strQuestionTeacherDesc.replace("</strong></p>", "</strong>");
		strQuestionTeacherDesc = strQuestionTeacherDesc.replaceAll("/%22", "");
		// The label depends on marks: 0 or less gives no label, 1 gives "( 1 Mark )" and 5 gives
		// "( 5 Marks )".
		String strMarks = "";
		if(marks <= 0) {
			strMarks = "";
		} else if(marks == 1) {
			strMarks = "( "+marks+" Mark )";
		} else {
			strMarks = "( "+marks+" Marks )";
		}
		
		StringBuilder common = new StringBuilder();
		common.append("<div>");
		common.append("<table  width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
		common.append("<tr>")
		.append("<td  width=\"8%\" align=\"left\" style=\"font-weight:bold;\" valign=\"top\">")
		.append("<span style=\"font-weight:bold;\">Q. "+questionNum+"</span></td>")
		.append("<td  width=\"72%\" align=\"left\" valign=\"top\"><div style=\"overflow:scroll; width:98%\">")
		.append(question)
		.append("</div></td>")
		.append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">")
		.append("<br>"+strMarks+"</td>")
		.append("</tr>");
		common.append("<tr style=\"font-weight:bold;\">")
		.append("<td  width=\"8%\" align=\"left\" valign=\"top\">")
		.append("<span style=\"font-weight:bold;\">Answer:</span></td>")
		.append("<td  width=\"72%\" align=\"left\" valign=\"top\">")
		.append(ans)
		.append("</td>")
		.append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">")
		.append("</td>")
		.append("</tr>")
		;
		
		// The explanation row is added only when the text is longer than four characters, so an
		// empty or tiny text such as "<p>" adds nothing.
		if(!strQuestionTeacherDesc.equals("") && strQuestionTeacherDesc.length() >4 ) 
		{
			common.append("<tr style=\"font-weight:bold;\">")
			.append("<td  width=\"8%\" align=\"left\" valign=\"top\">")
			.append("<span style=\"font-weight:bold;\">Explanation:</span></td>")
			.append("<td  width=\"72%\" align=\"left\" valign=\"top\">")
			.append(strQuestionTeacherDesc)
			.append("</td>")
			.append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">")
			.append("</td>")
			.append("</tr>");
		}
		
		common.append("</table>");
		return common;
	}

	@Override
	protected void onDestroy()
	{	
		// Finishes and then releases the fields, so the task, the player and the view are no
		// longer held by this activity.
		super.onDestroy();
		finish();
		dispose();
	}

	private void dispose()
	{
		mHandler = null;
		if(weakobjSqlQueryExecuter!=null)
		{
			SqlQueryExecuter task = weakobjSqlQueryExecuter.get();
			if(task!=null)
			{
				// Cancelling with false lets doInBackground run to its end. AsyncTask then skips
				// onPostExecute, which would otherwise use the WebView that is cleared below.
				task.cancel(false);
			}
			weakobjSqlQueryExecuter.clear();
		}
		weakobjSqlQueryExecuter = null;
		mWebView = null;
		if(mp!=null)
		{
			mp.release();
			mp = null;
		}
		dialogButtonOK = null;
		DisplayPaperTypeService.isViewAnswerClicked = false;
	}

	// Loads and formats the answer on a worker thread and returns the complete HTML page, or null
	// when no answer could be built. onPostExecute then loads the page or shows an alert.
	private class SqlQueryExecuter extends AsyncTask<Integer, Void, StringBuilder>
	{
		StringBuilder strBuilder;

		String str_answer = "";

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		
		@Override
		protected StringBuilder doInBackground(Integer... params)
		{
			try
			{
				// If no bean comes back, the NullPointerException that follows is a
				// RuntimeException, so the catch below turns it into a null result.
				AnswerDetailsBean answersDetailsObj = getSelectedQuesAnswer(params[0]);

				// For type two, the first option with a "--" separated part equal to the answer
				// id is used. Its "--id" or "id--" marker is removed, so "12--Paris" with id 12
				// gives "Paris".
				if(type_master_id == QuestionTypeMasterEnum.QUESTION_TYPE_TWO.toInt())
				{
					Logger.TAG = STR_TAG;

					String str_node = "";
					// Takes the first option whose "--" parts include the answer id; a failure on
					// one entry clears the match and the loop goes on.
					for(int i=0;i<jsonArrAnswerOptions.length();i++)
					{
						try
						{
							String str = jsonArrAnswerOptions.optString(i);
							if (hasAnswerId(str, ""+answersDetailsObj.getAnswer_id())) {
								str_node = str;
								break;
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
							str_node = "";
						}
					}

					// Removes either marker form, so with id 12 both "12--Paris" and "Paris--12"
					// give "Paris".
					str_node = str_node.replace("--"+answersDetailsObj.getAnswer_id(),"");
					str_answer = str_node.replace(answersDetailsObj.getAnswer_id()+"--","");

				}

				// A bean without answer text ends with a null result and the not-found alert.
				if(answersDetailsObj.getAnswer()!=null)
				{
				strBuilder = new StringBuilder();
				String str = answersDetailsObj.getAnswer();
                // \p{Print} covers only printable ASCII, so line breaks, tabs and non-ASCII
                // characters are dropped before unescaping.
                str = str.replaceAll("[^\\p{Print}]" ,"");
                str = str.replaceAll("[^\\p{Print}]" ,"");
                try {
                    str = StringEscapeUtils.unescapeHtml4(str);
                }catch(Exception ignored){}
                // This runs after unescapeHtml4, so double-escaped text is fully decoded. For
                // example, "&amp;lt;" becomes "&lt;" and then "<".
                str = StringUtils.replaceEach(str,
                        new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd"},
                        new String[]{"&", "\"", "<", ">", "\"", "", " " });
                str = str.replace("<p><span", "<span");
				str = str.replace("</span></p>", "</span>");
				str = str.replace("<p><strong", "<strong");
				str = str.replace("</strong></p>", "</strong>");
				str = str.replaceAll("/%22", "");
                // The backslash-escaped quote is turned into a plain apostrophe.
                str = StringUtils.replaceEach(str, new String[]{"'", "\\'"}, new String[]{"'", "'"});
                
				// The question gets the same cleaning as the answer, except that the replacement
				// character is removed, not turned into a space.
				String  str_question = answersDetailsObj.getQuestion();
				str_question = str_question.replaceAll("[^\\p{Print}]" ,"");
				str_question = StringEscapeUtils.unescapeHtml4(str_question);
				str_question = StringUtils.replaceEach(str_question,
						new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd"},
						new String[]{"&", "\"", "<", ">", "\"", "", ""});
                // This rewrites the field, so the explanation passed to paperQuestionRow is
                // already unescaped.
                strQuestionTeacherDesc = StringEscapeUtils.unescapeHtml4(strQuestionTeacherDesc);
                strQuestionTeacherDesc = StringUtils.replaceEach(strQuestionTeacherDesc,
                        new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " \u00a7\u00d9 ", "\ufffd"},
                        new String[]{"&", "\"", "<", ">", "\"", "", ""});
                // For type-two questions the matched option text comes first, then a space, then
                // the answer text.
                str_answer = str_answer+" "+str;
				strBuilder.append(viewAnswerTemplate(paperQuestionRow(str_answer, str_question, question_num, marks,strQuestionTeacherDesc)));
				// Cleared so a later run of this task does not carry the old option text forward.
				str_answer = "";
				return strBuilder;
			}
		}
		catch(RuntimeException ex)
		{
		}
			return null;
		}
		
		@Override
		protected void onPostExecute(StringBuilder contentData)
		{
			super.onPostExecute(contentData);
			// A page goes into the WebView only after prepareWebView has installed the client that
			// serves and decrypts resources.
			if (contentData != null)
			{	
				String finalContent = contentData.toString();
				finalContent = Util.replaceSpecialCharacter(finalContent);
				prepareWebView();
				// The localhost base URL makes every relative resource URL start with "8087/",
				// which shouldInterceptRequest cuts off.
				mWebView.loadDataWithBaseURL("http://localhost:8087", finalContent,
						"text/html", "UTF-8", "");
			}
			else
			{
				dismissProgDialog();
				// The message depends on whether the storage folder from Constants exists at all.
				File checkFlder = new File(Constants.sdCard_Path);
				if(!checkFlder.exists())
				{
					showDialog_File_Not_Found("Brightpath", " SD Card not found ");
				}
				else{
					showDialog_File_Not_Found("Alert", "Answer not found for selected question!");
				}
				
			}
	    }
	}

		// Sends the dismiss-alert action through the app-local broadcast manager, so only
		// receivers in this process get it.
		private void sendBroadcast() {
			Intent localIntent = new Intent(DisplayPaperTypeService.ACTION_DISSMISS_ALERT);
			LocalBroadcastManager.getInstance(ViewAnswerQuestion.this).sendBroadcast(localIntent);
			
		}
		
		// Starts a new query task, but only when a question id is known.
		private Runnable runnable = new Runnable() 
		{
			public void run() 
			{
				if(selected_question_id!=-1)
				{
					weakobjSqlQueryExecuter = new WeakReference<SqlQueryExecuter>(new SqlQueryExecuter());
					weakobjSqlQueryExecuter.get().execute();
				}
			}
		};

		// Sends the dismiss broadcast and then closes the progress dialog.
		private Runnable dismissPrgrunnable = new Runnable() 
		{
			public void run() 
			{
				sendBroadcast();
				dismissProgDialog();
			}
		};
}
