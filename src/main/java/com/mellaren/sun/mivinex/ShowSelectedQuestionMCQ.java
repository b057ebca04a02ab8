/*
 * Displays a review of one answered multiple-choice question. onCreate reads the question id, the
 * chosen answer id, the question label and the chapter name from the launching intent, decides
 * whether zoom is on, and then calls showAlertQuestion. That method runs three local database
 * reads (question text, correct answer, active options), decrypts and cleans the stored HTML,
 * builds the page with webTemplate_ViewAnswer and loads it into the WebView. The loading dialog
 * opened in onCreate stays up until MyWebViewClient sees the page finish. The zoom buttons share
 * step counters held as statics on GlobalAppClass.
 */
package com.mellaren.sun.mivinex;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.com.em.bean.AnswerListBean;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.SelectedQuestionBeans;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class ShowSelectedQuestionMCQ extends Activity {
	WebView webView1;
	/**
	 * val1 and val2 hold the question id and the user's answer id parsed from the intent; a val2
	 * of "0" marks a skipped question.
	 */
	private String val2,val1,chname="";
	private CommentsDataSource dbAdapter;
	public static SQLiteDatabase database;
	/**
	 * options collects the lettered option HTML in showAlertQuestion and is read by
	 * webTemplate_ViewAnswer, so it must be filled before the template is built.
	 */
	private String options, chapterName;
	private Button btn_zoomin, btn_zoomout, btn_refresh;
	/**
	 * Static, so the value decided in the latest onCreate is seen by every instance;
	 * setzoomenabled reads it to configure the WebView.
	 */
	public static boolean is_zoom_enabled = true;
	SharedPreferences myInfoPrefs;
	LinearLayout zoominout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mcqcustomdialoganswers);
		// The dialog is dismissed either when the page finishes loading or when reading the intent
		// fails below.
		progressbar = new ProgressDialog(this);
		progressbar.setMessage(Constants_Hindi.loading);
		progressbar.show();
		
		dbAdapter = new CommentsDataSource(this);
		
		zoominout = (LinearLayout) findViewById(R.id.zoominoutcontrols);
		btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
		btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
		btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);
		LinearLayout relMyMainScreenLay = (LinearLayout) findViewById(R.id.myrelative);

		relMyMainScreenLay.setBackgroundColor(Color
				.parseColor("#ffffff"));

		myInfoPrefs = getApplicationContext().getSharedPreferences(
				"for_zoomsettings", Context.MODE_PRIVATE);

		// A stored value containing "yes", or the "non" default, enables zoom; any other stored
		// value disables it; a missing key also enables it.
		if (myInfoPrefs.contains("if_disabled")) {
			String is_enabled = myInfoPrefs.getString("if_disabled", "non");
			if (is_enabled.contains("yes")) {
				is_zoom_enabled = true;
			} else if (is_enabled.equals("non")) {
				is_zoom_enabled = true;
			} else {
				is_zoom_enabled = false;
			}
		} else {
			is_zoom_enabled = true;
		}
		// the global zoom status overrides the stored preference
		try {
			if (GlobalAppClass.getInstance().getZoomStatus()) {
				is_zoom_enabled = true;
			} else {
				is_zoom_enabled = false;
			}
		} catch (Exception e) {
			// If the global status cannot be read, zoom is turned off.
			is_zoom_enabled = false;
		}
		try {
			if (GlobalAppClass.getInstance().getZoomStatus()) {
				is_zoom_enabled = true;
			} else {
				is_zoom_enabled = false;
			}
		} catch (Exception e) {
			is_zoom_enabled = false;
		}
		try {
			Intent mintent = getIntent();
			String temp = mintent.getStringExtra("temparr_0");
			String temp2 = mintent.getStringExtra("temparr_1");
			
			// temparr_0 is expected as "questionId,answerId", so "512,2041" gives val1 "512" and
			// val2 "2041". A missing extra, a value without a comma or a non-numeric id throws and
			// is caught below.
			String[] tempArr1 = temp.split(",");
			val1 = tempArr1[0];
			val2 = tempArr1[1];
			Log.e("user answer", val2);
			chapterName = mintent.getStringExtra("Chapname");
			showAlertQuestion(Integer.parseInt(val1), temp2);
			
		} catch (Exception e) {
			// On any failure no page is loaded, so the progress dialog is the only thing cleaned
			// up and the screen stays empty.
			progressbar.dismiss();
		}
	}

	@SuppressWarnings("resource")
	private void showAlertQuestion(int qid_test_analytics, String q_num) {
		Log.e("EM","In Show Alert");
		// The id is an int, concatenated into the SQL. Each read below uses its own
		// CommentsDataSource, opened for that one read and closed straight after.
		String select_query = "SELECT  question_id, question,question_teacher_desc FROM questions WHERE question_id="
				+ qid_test_analytics + ";";
		CommentsDataSource csd = new CommentsDataSource(this, select_query,
				"questions");
		csd.open();
		ArrayList<SelectedQuestionBeans> selectedQuestionMcq = csd.getSelectedQuestionMcq();
		csd.close();

		// The first joined row is taken as the correct answer; if there is no row, get(0) throws.
		String select_query_answer_id = "select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id"+"\twhere qa.question_id = " + qid_test_analytics;
		CommentsDataSource csdanswerid = new CommentsDataSource(this,select_query_answer_id, "questions");
		csdanswerid.open();
		ArrayList<QuestionTableBean> ques_answer_id_arr = csdanswerid.getAllQuestionTableData();
		csdanswerid.close();
		QuestionTableBean bean = ques_answer_id_arr.get(0);
		bean.getAnswer_id();

		// Only active options (status 1) are listed, and answer_order fixes the letter each one
		// gets.
		String select_query_Answers = "select * from answers where question_id = "+qid_test_analytics+" and status = 1 order by answer_order";
		CommentsDataSource csdanswers = new CommentsDataSource(this,
				select_query_Answers, "answers");
		csdanswers.open();
		ArrayList<AnswerListBean> answer_arr = csdanswers.getAllAnswerListData();
		csdanswers.close();

		// Letter labels by position; with eight labels, the query must return at most eight
		// options.
		String dumy[] = new String[] {"a.    ","b.    ","c.    ","d.    ","e.    ","f.    ","g.    ","h.    "};
		String str_answer = "", str_answer_opt = "";
		options = new String();
		options = str_answer_opt;
		// Each option becomes a div with a 12px left margin holding its letter and its decrypted,
		// unescaped text; the second option, for example, starts with "b." and four spaces.
		for (int i = 0; i < answer_arr.size(); i++) {

			options = options + "<div style=\"margin-left:12px;\">";
			String str_answeration_temp = answer_arr.get(i).getAnswer();
			str_answer = Utility.decryptString(str_answeration_temp);
			Log.d("EM","ShowSelectedQuestionMCQ:::str_answer::::"+str_answer);
			// \p{Print} is the ASCII printable class here, so control characters and any non-ASCII
			// characters are both removed.
			str_answer=str_answer.replaceAll("[^\\p{Print}]","");

			str_answer= StringEscapeUtils.unescapeHtml4(str_answer);
			// This runs after unescapeHtml4 so that doubly encoded text resolves fully:
			// "&amp;lt;b&amp;gt;" becomes "&lt;b&gt;" and then "<b>". A backslash-escaped quote
			// becomes a plain quote.
			str_answer= StringUtils.replaceEach(str_answer, new String[]{"&amp;", "&quot;", "&lt;", "&gt;","\\\""}, new String[]{"&", "\"", "<", ">","\""});
			// keep the spacing before blanks ("_") in fill-in options
			str_answer=str_answer.replaceAll("    _", "%20%20%20%20_");
			// The patterns run longest first. If the two-space rule ran first, a four-space run
			// before "_" would have only its last two spaces converted, and the first two would
			// stay as spaces.
			str_answer=str_answer.replaceAll("   _", "%20%20%20_");
			str_answer=str_answer.replaceAll("  _", "%20%20_");

			options = options + dumy[i];
			options = options + str_answer;
			options = options + "</div>";
		}
		
		String str_answeration_temp = "";
		// content is stored encrypted unless the language is Hindi
		if (!"gb".toLowerCase().contains("hindi")) {
			// The correct answer gets the same decrypt and printable-character filtering as each
			// option.
			str_answeration_temp = bean.getAnswer();
			str_answer = Utility.decryptString(str_answeration_temp);
			Log.d("EM","ShowSelectedQuestionMCQ:::str_answer::::"+str_answer);
			str_answer=str_answer.replaceAll("[^\\p{Print}]","");
		} else {
			str_answeration_temp = bean.getAnswer();
			str_answer = str_answeration_temp;
		}
	
		str_answer= StringEscapeUtils.unescapeHtml4(str_answer);
		// After entity decoding, this strips a fixed space-padded sequence and any Unicode
		// replacement characters. The replace calls below then unwrap span and strong elements
		// from their enclosing paragraph tags so they render inline, and drop every "/%22".
		str_answer= StringUtils.replaceEach(str_answer, new String[]{"&amp;", "&quot;", "&lt;", "&gt;","\\\"", " \u00a7\u00d9 ", "\ufffd"}, new String[]{"&", "\"", "<", ">","\"", "", ""});
		 str_answer=str_answer.replace("<p><span", "<span");
		 str_answer=str_answer.replace("</span></p>", "</span>");
		 str_answer=str_answer.replace("<p><strong", "<strong");
		 str_answer=str_answer.replace("</strong></p>", "</strong>");
		 str_answer=str_answer.replaceAll("/%22","");
		 // The first pair maps an apostrophe to itself; the second turns a backslash-escaped
		 // apostrophe into a plain one.
		 str_answer= StringUtils.replaceEach(str_answer, new String[]{"'", "\\'"}, new String[]{"'", "'"});
		String str_your_answer = "";
		// An answer id of "0" means the question was skipped, so red markup is shown instead of a
		// database lookup.
		if (val2.equals("0")) {
			str_your_answer = "<font color='red'>Skipped</font>";
		} else {
			// The user's choice is fetched by answer id and decrypted, but it skips the
			// printable-character filtering and entity clean-up that the correct answer gets.
			String sql = "select   answer  from answers  where  answer_id =" + 	Integer.parseInt(val2);
			try {

				// Failures to open or close are printed and otherwise ignored.
				dbAdapter.open();
			} catch (Exception e12) {

				e12.printStackTrace();
			}
			String str_user_answer = dbAdapter.getAllLocalAnswerData1(sql);
			str_user_answer=Utility.decryptString(str_user_answer);
			str_your_answer = str_user_answer;
			try {
				dbAdapter.close();
			} catch (Exception e12) {
				e12.printStackTrace();
			}
		}
		zoominout = (LinearLayout) findViewById(R.id.zoominoutcontrols);
		btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
		btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
		btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);
		LinearLayout relMyMainScreenLay = (LinearLayout) findViewById(R.id.myrelative);

		relMyMainScreenLay.setBackgroundColor(Color
				.parseColor("#ffffff"));
		
		String str_questin_temp = "";
		String str_question = "";
		if (!"gb".toLowerCase().contains("hindi")) {
			 // The question text goes through the same decrypt, filter and clean-up steps as the
			 // correct answer.
			 str_questin_temp = selectedQuestionMcq.get(0).getStr_question();
			str_question = Utility.decryptString(str_questin_temp);
			Log.d("EM","ShowSelectedQuestionMCQ:::str_questin_temp::::"+str_question);
			str_question=str_question.replaceAll("[^\\p{Print}]","");
		} else {
			str_questin_temp = selectedQuestionMcq.get(0).getStr_question();
			str_question = str_questin_temp;
		}
		
		str_question=StringEscapeUtils.unescapeHtml4(str_question);
		str_question= StringUtils.replaceEach(str_question, new String[]{"&amp;", "&quot;", "&lt;", "&gt;","\\\"", " \u00a7\u00d9 ", "\ufffd"}, new String[]{"&", "\"", "<", ">","\"", "", ""});
		 str_question=str_question.replace("<p><span", "<span");
		 str_question=str_question.replace("</span></p>", "</span>");
		 str_question=str_question.replace("<p><strong", "<strong");
		 str_question=str_question.replace("</strong></p>", "</strong>");
		 str_question=str_question.replaceAll("/%22","");
		 str_question= StringUtils.replaceEach(str_question, new String[]{"'", "\\'"}, new String[]{"'", "'"});
				
		// The explanation is used as stored, with no decryption, and then goes through the same
		// entity and tag clean-up.
		String str_answer_exp = selectedQuestionMcq.get(0).getStr_ques_exp();
		
		str_answer_exp=StringEscapeUtils.unescapeHtml4(str_answer_exp);
		str_answer_exp= StringUtils.replaceEach(str_answer_exp, new String[]{"&amp;", "&quot;", "&lt;", "&gt;","\\\"", " \u00a7\u00d9 ", "\ufffd"}, new String[]{"&", "\"", "<", ">","\"", "", ""});
		str_answer_exp=str_answer_exp.replace("<p><span", "<span");
		 str_answer_exp=str_answer_exp.replace("</span></p>", "</span>");
		 str_answer_exp=str_answer_exp.replace("<p><strong", "<strong");
		 str_answer_exp=str_answer_exp.replace("</strong></p>", "</strong>");
		 str_answer_exp=str_answer_exp.replaceAll("/%22","");
		 str_answer_exp= StringUtils.replaceEach(str_answer_exp, new String[]{"'", "\\'"}, new String[]{"'", "'"});
		
		String str_question_temp = "" + str_question;
		String str_chosen_option_temp = "" + str_your_answer;
		String str_correct_option_temp = "" + str_answer;
		String str_hint_temp = "" + str_answer_exp;

		// An empty string is passed for the points; options and chapterName are read from fields
		// inside the template builder.
		template = webTemplate_ViewAnswer(q_num, str_question_temp, "",	str_chosen_option_temp, str_correct_option_temp, str_hint_temp);

		webView1 = (WebView) this.findViewById(R.id.webview);
		webView1.setWebChromeClient(new WebChromeClient());
		webView1.getSettings().setJavaScriptEnabled(true);// JavaScript.
		webView1.setWebViewClient(new MyWebViewClient());
		WebSettings settings = webView1.getSettings();
		webView1.requestFocus();
		// Relative paths in the HTML, such as image sources, resolve against this base URL; the
		// empty last argument is the history URL.
		webView1.loadDataWithBaseURL("http://localhost:8087", template,"text/html", "UTF-8", "");

		Button dialogButtonOK = (Button) findViewById(R.id.dialogButtonOK);

		// Sets zoom support on the WebView and shows or hides the zoom control bar according to
		// is_zoom_enabled.
		setzoomenabled(webView1);
		
		dialogButtonOK.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		btn_zoomin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Allows at most three zoom-in steps above the reset point. Both counters move
				// together, so two zoom-ins leave both at 2.
				if (GlobalAppClass.zoomin_count < 3) {
					webView1.zoomIn();
					GlobalAppClass.zoomin_count++;
					GlobalAppClass.zoomout_count++;
				}
			}
		});
		btn_zoomout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The counters never go below zero. From 1, a zoom-out brings both to 0. At 0, the
				// view still zooms out and both stay at 0, so zoom-outs are not limited.
				if (GlobalAppClass.zoomout_count >=0) {
					webView1.zoomOut();
					if(GlobalAppClass.zoomout_count==0){
						GlobalAppClass.zoomin_count = 0;
						GlobalAppClass.zoomout_count = 0;	
					}else
					{
						GlobalAppClass.zoomin_count--;
						GlobalAppClass.zoomout_count--;
					}
				}
			}
		});
		btn_refresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reloading the saved HTML returns the page to its initial scale, so both counters
				// restart at zero.
				webView1.loadDataWithBaseURL("http://localhost:8087",template, "text/html", "UTF-8", "");
				GlobalAppClass.zoomin_count = 0;
				GlobalAppClass.zoomout_count = 0;
			}
		});
		Button OKButton = (Button) findViewById(R.id.dialogButtonOK);
		OKButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v) {
            	ShowSelectedQuestionMCQ.this.finish();
            }
        });
	}
	/**
	 * Hooks only page completion, to take down the loading dialog.
	 */
	public class MyWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
				hideprogressbar();
			super.onPageFinished(view, url);
		}

	}
	ProgressDialog progressbar;
	private void hideprogressbar() {
		// Waits 300 ms on a background thread, then dismisses on the UI thread, where dialogs must
		// be handled. The isShowing check skips a dialog that is already closed.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(300);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (progressbar != null && progressbar.isShowing()) {
								progressbar.dismiss();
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
	 * Built once in showAlertQuestion and kept so the refresh button can reload the same page.
	 */
	String template = "";
	/**
	 * Placed in the page head before the 14pt rules. Those rules repeat several of the same
	 * selectors with !important and come later, so their font size wins where the selectors
	 * overlap.
	 */
	public static String htmlQuesScript = "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:18px !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:5px; color:#000000; } </style>";

	public String webTemplate_ViewAnswer(String q_num, String str_question,	String str_question_pts, String chosen_option, String correct_option,String str_hint) {

		// Uppercase image extensions are lowercased, but the if-else chain handles only the first
		// one found in each string. Text containing both .JPG and .PNG gets only the .JPG changed.
		if (str_question.contains(".JPG")) {
			str_question = str_question.replaceAll(".JPG", ".jpg");
		} else if (str_question.contains(".GIF")) {
			str_question = str_question.replaceAll(".GIF", ".gif");
		} else if (str_question.contains(".PNG")) {
			str_question = str_question.replaceAll(".PNG", ".png");
		}
		if (correct_option.contains(".JPG")) {
			correct_option = correct_option.replaceAll(".JPG", ".jpg");
		} else if (correct_option.contains(".GIF")) {
			correct_option = correct_option.replaceAll(".GIF", ".gif");
		} else if (correct_option.contains(".PNG")) {
			correct_option = correct_option.replaceAll(".PNG", ".png");
		}
		if (str_hint.contains(".JPG")) {
			str_hint = str_hint.replaceAll(".JPG", ".jpg");
		} else if (str_hint.contains(".GIF")) {
			str_hint = str_hint.replaceAll(".GIF", ".gif");
		} else if (str_hint.contains(".PNG")) {
			str_hint = str_hint.replaceAll(".PNG", ".png");
		}

		if (!str_hint.trim().equalsIgnoreCase("")) {
			str_hint.trim().length();
		}
		String chosen_option_temp = "";
		// Only a chosen option whose text is exactly Skipped becomes an unstyled tag. The red
		// Skipped markup built in showAlertQuestion does not match, so it passes through
		// unchanged.
		if (chosen_option.trim().equalsIgnoreCase("Skipped")) {
			chosen_option_temp = "<font>Skipped</font> ";
		} else {
			chosen_option_temp = chosen_option;
		}
		// The question label and chapter name are escaped because they are plain text; the
		// question, options, answers and explanation are inserted as raw HTML.
		String myEnabledMathtemplate = " <div id='data' style=\"border-width: 3px; border-style: solid; border-color: #FFFFFF;\"><table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"><tr style=\"font-weight:bold;\"><td width=\"9%\" align=\"center\" valign=\"top\" style = \"background-color:#d1d1d1\">"
				+ "<b>Q. " +StringEscapeUtils.escapeHtml4(q_num)
				+ "</td>"
				+ "<td  class = \"ques_css\"  style = \"border: 1px solid #d1d1d1\" >"
				+ str_question
				+ "</b>"
				+ "</td></tr></table>"
				+ "<div class = \"ques_option_css\" style=\"margin-top:8px;\">"
				+ options
				+ "</div>"
				+ "<p>"
				+ "<b>"
				+ "&nbsp; "
				+ "Chapter Name: "
				+ "</b>"
				+ StringEscapeUtils.escapeHtml4(chapterName)
				+ "</p>"
				+ "<p>"
				+ "<b>"
				+ "&nbsp; "
				+ "Your Ans: "
				+ "</b>"
				+ chosen_option_temp
				+ "</p>"
				+ "<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">"
				+ "<tr><td align=\"left\" valign=\"top\" width = \"10%\"><b>"
				+ "Right Ans: " + "</b>"
				+ "</td><td class = \"ques_css\">"
				+ correct_option
				+ "</td></tr><tr><td align=\"left\" valign=\"top\">"
				+ "<b>"
				+ "Explanation: "
				+ "</b>"
				+ "</td>"
				+ "<td class = \"ques_css\" align=\"left\" valign=\"top\">"
				+ str_hint
				+ "</td></tr></table>" + "</div>";

		// The body's onload runs prepareLinks, defined by the script from onImageClickRefresh,
		// once the page has loaded.
		String str_html = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
				+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">"
				+ "<head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
				+ "<title>StudyApp</title>"
				+ htmlQuesScript
				+ "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:14pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style><style type=\"text/css\"> .ques_option_css, .ques_option_css *, .ques_option_css strong *, .ques_option_css font *, .ques_option_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_option_css spanxx.GramE { font-size:14pt !important;font-family:verdana !important; verticalx-align:middle !important; font-weight: normal !important; margin:0;padding:0; }</style><style>p{ clear:both;}</style><style>* {-webkit-user-select: none;}</style>"
				+ onImageClickRefresh()
				+ "</head>"
				+ "<body onload=\"prepareLinks();\">" + myEnabledMathtemplate
				+ "</body></html>";

		return str_html;
	}

	private StringBuilder onImageClickRefresh() {
		// prepareLinks removes every "/%22" from each image source, like the text clean-up in
		// showAlertQuestion. It also gives each image a click handler that sets the image's source
		// to itself and logs it.
		StringBuilder strOnImageClickScript = new StringBuilder();
		strOnImageClickScript.append("<script type=\"text/javascript\" language=\"Javascript\">");
		strOnImageClickScript.append("function prepareLinks() {");
		strOnImageClickScript.append("var imgs = document.getElementsByTagName(\"img\");");
		strOnImageClickScript.append("for(var i = 0; i < imgs.length; i++) {");
		strOnImageClickScript.append("var currentimg = imgs[i];");
		strOnImageClickScript.append("var img_src = currentimg.src;img_src=img_src.replace(/\\/\\%22/g, '');currentimg.src=img_src;img_src = currentimg.src;");
		strOnImageClickScript.append("currentimg.onclick = function(){var img_src = this.src;");
		strOnImageClickScript.append("this.src=img_src;");
		strOnImageClickScript.append(" console.log(\"imgs. img_src :: \"+img_src);");
		strOnImageClickScript.append("};");
		strOnImageClickScript.append("}");
		strOnImageClickScript.append("}");
		strOnImageClickScript.append("</script>");
		return strOnImageClickScript;
	}

	private void setzoomenabled(WebView webView12) {
		// When zoom is enabled, built-in zoom allows pinch zooming while the hidden display
		// controls leave the layout's own buttons as the visible controls. When disabled, both
		// zoom support and the control bar are turned off.
		if (!is_zoom_enabled) {
			if (zoominout != null) {
				zoominout.setVisibility(View.INVISIBLE);
			}
			webView12.getSettings().setJavaScriptEnabled(true);
			webView12.getSettings().setJavaScriptEnabled(true);
			webView12.requestFocus();
			webView12.getSettings().setSupportZoom(false);
			webView12.getSettings().setBuiltInZoomControls(false);
			webView12.getSettings().setDisplayZoomControls(false);
			webView12.getSettings().setSupportZoom(false);
			webView1.getSettings().setRenderPriority(RenderPriority.HIGH);
			webView1.setFocusable(false);
			webView1.setFocusableInTouchMode(false);
		} else {
			if (zoominout != null) {
				zoominout.setVisibility(View.VISIBLE);
			}
			webView12.getSettings().setJavaScriptEnabled(true);
			webView12.getSettings().setJavaScriptEnabled(true);
			webView12.requestFocus();
			webView12.getSettings().setSupportZoom(true);
			webView12.getSettings().setBuiltInZoomControls(true);
			webView12.getSettings().setDisplayZoomControls(false);
			webView12.getSettings().setSupportZoom(true);
			webView1.getSettings().setRenderPriority(RenderPriority.HIGH);
			webView1.setFocusable(false);
			webView1.setFocusableInTouchMode(false);
		}
	}

}
