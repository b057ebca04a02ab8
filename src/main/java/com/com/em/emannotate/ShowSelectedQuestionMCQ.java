/*
 * Shows the review of one answered multiple-choice question in a WebView. onCreate reads the
 * question id, its display number and the correct and chosen option letters from the launching
 * Intent. showAlertQuestion then loads the question, options, correct answer and explanation from
 * the question tables and the stored response from the local answer table, cleans their HTML, and
 * webTemplate_ViewAnswer wraps everything in one page. The page is loaded against a local base
 * URL, and the WebViewClient set in prepareWebViewSetting serves the files it requests from app
 * storage, decrypting them as they are read. The zoom buttons track their steps in counters shared
 * on GlobalAppClass.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.AnswerListBean;
import com.com.em.bean.Local_AnswerBean;
import com.com.em.bean.QuestionTableBean;
import com.com.em.bean.SelectedQuestionBeans;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.UserLogsDatabase;
import com.com.em.licensingservice.EmCryptoService;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class ShowSelectedQuestionMCQ extends Activity 
{
	private UserLogsDatabase dbAdapter;
	private String options;
	private String chapterName;
	/**
	 * Static, so the value worked out in onCreate outlives this instance; setzoomenabled reads it
	 * to choose between the zoom and no-zoom setups.
	 */
	public static boolean is_zoom_enabled = true;
	/**
	 * Both hold an option letter with a ".)" suffix. onCreate sets them before calling
	 * showAlertQuestion because the page template reads them, so that order must be kept.
	 */
	private String correctOption = "";
	private String responseOption = "";

	WebView webView1;

	ProgressDialog progressbar;
	/**
	 * The finished page HTML, kept so the refresh button can reload it without querying the
	 * databases again.
	 */
	String template = "";
	private Button btn_zoomin;
	private Button btn_zoomout;
	private Button btn_refresh;

	LinearLayout zoominout;	
	private TextView screenname;
	private Button dialogButtonOK;

	public static SQLiteDatabase database;

	SharedPreferences myInfoPrefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.mcqcustomdialoganswers);

		GlobalAppClass.setzoomenabled = false;

		// The dialog stays open until onPageFinished in prepareWebViewSetting's client dismisses
		// it, or until the catch at the end of onCreate does so when setup throws.
		progressbar = new ProgressDialog(this);
		progressbar.setMessage(Constants.loading);
		progressbar.show();

		dbAdapter = new UserLogsDatabase();
		
		zoominout = (LinearLayout)findViewById(R.id.zoominoutcontrols);
		
		btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
		btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
		btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);
		(findViewById(R.id.myrelative)).setBackgroundColor(Color.parseColor("#ffffff"));


		screenname = (TextView) findViewById(com.mellaren.sun.mivinex.R.id.screenname);
		dialogButtonOK = (Button) findViewById(R.id.dialogButtonOK);

		screenname.setText(Constants.mcq_answers);
		dialogButtonOK.setText(Constants.back);
		
		

		GlobalAppClass.setzoomenabled = false;
		// The zoom counters are static on GlobalAppClass, so they are reset for each new screen;
		// the zoom button handlers expect both counters to start at zero.
		GlobalAppClass.zoomin_count = 0;
		GlobalAppClass.zoomout_count = 0;

		myInfoPrefs = this.getApplicationContext().getSharedPreferences("for_zoomsettings", Context.MODE_PRIVATE);


		chapterName =  TestChooseActivityNemr.str_selected_chapter_name;

		// Keeps only the text before ">" and drops the character just before it. For example,
		// "Physics > Motion" has ">" at index 8, and substring(0, 7) gives "Physics". If ">" is
		// the first character, the end index is -1, the substring throws, and the full name is
		// kept.
		if(TestChooseActivityNemr.str_selected_chapter_name.indexOf(">") != -1)
		{
			try 
			{
				chapterName =  chapterName.substring(0, chapterName.indexOf(">") -1);	
			} 
			catch (Exception e) 
			{

			}

		}

		// A stored "if_disabled" value containing "yes", or equal to "non", gives true, and any
		// other stored value gives false; with no stored value the result is true.
		if(myInfoPrefs.contains("if_disabled"))
		{
			String if_zoom_disabled = myInfoPrefs.getString("if_disabled", "non");

			if(if_zoom_disabled.contains("yes"))
			{
				is_zoom_enabled = true;
			}
			else
			{
				is_zoom_enabled =  (if_zoom_disabled.equals("non"))? true:false;
			}
		}
		else
		{
			is_zoom_enabled = true;
		}

		try 
		{
			// Whatever the preference gave, the status from GlobalAppClass overwrites it, and a
			// failure of that call sets zoom to disabled.
			is_zoom_enabled = GlobalAppClass.getInstance().getZoomStatus();
		} 
		catch (Exception e) 
		{
			is_zoom_enabled = false;
		}

		try 
		{
			is_zoom_enabled = GlobalAppClass.getInstance().getZoomStatus();
		} 
		catch (Exception e) 
		{
			is_zoom_enabled = false;
		}

		try
		{	  		
			final Intent myIntent = getIntent(); 

			int temparrzero = myIntent.getIntExtra("temparr_0", 0);
			int temparrone  = myIntent.getIntExtra("temparr_1", 0);
			// The letter is not lower-cased, so "B" becomes "B.)". If the extra is missing, string
			// concatenation gives "null.)".
			correctOption = myIntent.getStringExtra("correctAns")+".)";
			
			// getStringExtra returns null when the extra is absent. toLowerCase then throws, and
			// the catch below only closes the dialog, so no page is shown.
			responseOption = myIntent.getStringExtra("responseAns").toLowerCase();
			
			// A missing response is sent as "N/A", "NA" or "s" and shows as no letter. Any other
			// value gets the suffix, for example "C" becomes "c.)".
			if("N/A".equalsIgnoreCase(responseOption) || 
					"NA".equalsIgnoreCase(responseOption) || 
					"s".equalsIgnoreCase(responseOption))
			{
				responseOption = "";
			}
			else
			{
				responseOption = responseOption+".)";
			}



			// temparr_0 is the question id used in every query; temparr_1 is only the number
			// printed as "Question n:".
			showAlertQuestion(temparrzero, String.valueOf(temparrone));
		}
		catch(Exception e)
		{
			// Any failure while reading the extras or building the page ends here: the dialog is
			// closed and the WebView stays empty.
			progressbar.dismiss();		
		}


	}

	/**
	 * Runs three queries on the question database and one on the local answer log, then builds the
	 * page and wires the buttons. Each query's data source is opened and closed around a single
	 * fetch.
	 */
	private void showAlertQuestion(int qID, String quesno) 
	{
		Log.e("EM", "In Show Alert");	

		// The integer id is concatenated straight into the SQL, so the query matches exactly one
		// numeric question_id.
		String selectQuestion_ID = "SELECT  question_id, question,question_teacher_desc FROM questions WHERE question_id="+qID+";";
		CommentsDataSource  commentsQuestion = new CommentsDataSource(ShowSelectedQuestionMCQ.this,selectQuestion_ID,"questions");		
		commentsQuestion.open();
		ArrayList<SelectedQuestionBeans> questionID = commentsQuestion.getSelectedQuestionMcq();
		commentsQuestion.close();


		String selectQuery="select * from question_answer qa join answers ans on ans.answer_id = qa.answer_id\twhere qa.question_id = "+qID; 				
		CommentsDataSource commentsQuestionTable = new CommentsDataSource(ShowSelectedQuestionMCQ.this,selectQuery,"questions");
		commentsQuestionTable.open();
		ArrayList<QuestionTableBean> answer_id_and_text = commentsQuestionTable.getAllQuestionTableData();
		commentsQuestionTable.close();	

		// get(0) throws when the join returns no row. The exception goes up to onCreate's catch,
		// so the page is not built.
		QuestionTableBean questionTableBean = answer_id_and_text.get(0);

		answer_id_and_text.get(0).getAnswer_id();


		// Only answers with status 1 are listed, in answer_order, so the letter labels a, b, c and
		// so on follow that stored order.
		String selectAnswerQuery="select * from answers where question_id = "+qID+" and status = 1"+" order by answer_order"; 	
		CommentsDataSource selectAnswersFromChapter = new CommentsDataSource(ShowSelectedQuestionMCQ.this,selectAnswerQuery,"answers");
		selectAnswersFromChapter.open();
		ArrayList<AnswerListBean> answersList = selectAnswersFromChapter.getAllAnswerListData();
		selectAnswersFromChapter.close();


		String str_answer= "";

		// There are only eight labels. A ninth active answer would index past the array and throw,
		// which ends page building through onCreate's catch.
		String optionNumbering[] = {"a.    ", "b.    ", "c.    ", "d.    ", "e.    ",
				"f.    ", "g.    ", "h.    "};

		options = "";
		options += "";

		// Each answer becomes its own indented div, for example `<div style="margin-left:12px;">a.
		// Paris</div>`, and all of them are appended to the options field that the template reads.
		for(int index = 0; index < answersList.size(); index++)
		{
			options += "<div style=\"margin-left:12px;\">";

			if(!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi") )
			{
				str_answer = answersList.get(index).getAnswer();
				Log.d("EM", "ShowSelectedQuestionMCQ:::str_answer::::"+str_answer);
			}
			else
			{
				str_answer = answersList.get(index).getAnswer(); 
			}

			options = options + optionNumbering[index];
			options += str_answer;
			options += "</div>";
		}		

		Log.d("EM", "Answer :::str_answer::::"+questionTableBean.getAnswer());

		String correct_answer;

		// Non-Hindi answers are stored encrypted and are decrypted first. \p{Print} in Java regex
		// covers only printable ASCII, so "Café\n" becomes "Caf". Hindi text is stored plain and
		// skips this strip, which would otherwise delete its Devanagari letters.
		if(!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi"))
		{
			String answer_temp = EmCryptoService.decryptString(questionTableBean.getAnswer());
			Log.d("EM", "ShowSelectedQuestionMCQ:::str_answer::::"+answer_temp);

			correct_answer = answer_temp.replaceAll("[^\\p{Print}]", "");
		}
		else
		{
			correct_answer = questionTableBean.getAnswer();
		}

		// Unescaping runs first, and replaceEach then resolves entities that were escaped twice.
		// For example, "&amp;lt;" becomes "&lt;" and then "<".
		correct_answer=StringEscapeUtils.unescapeHtml4(correct_answer);
		correct_answer=StringUtils.replaceEach(correct_answer,new String[]{"&amp;", "&quot;","&lt;","&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD" },
				new String[]{"&", "\"", "<", ">", "\"", "", ""});

		// Unwraps a paragraph that holds only a span or strong, so "<p><span>x</span></p>" becomes
		// "<span>x</span>" and the answer stays on the same line as its label.
		correct_answer = correct_answer.replace("<p><span", "<span").replace("</span></p>", "</span>");
		correct_answer = correct_answer.replace("<p><strong", "<strong").replace("</strong></p>", "</strong>");

		correct_answer = correct_answer.replaceAll("/%22", "");
		// Turns a backslash-escaped quote \' into a plain apostrophe; the first pair maps "'" to
		// itself.
		correct_answer = StringUtils.replaceEach(correct_answer,new String[]{"'", "\\'"},new String[]{"'","'"});

		String historyquery =  "select * from local_answer_table where question_id ="+qID;

		try 
		{
			// A failed open is only logged, and the query below still runs on the adapter.
			dbAdapter.open();
		} 
		catch (Exception e1) 
		{			
			e1.printStackTrace();
		}

		ArrayList<Local_AnswerBean> local_data =  dbAdapter.getAllLocalAnswerData(historyquery);

		try 
		{
			dbAdapter.close();
		} 
		catch (Exception e1) 
		{			
			e1.printStackTrace();
		}

		new Local_AnswerBean();   	
		// Uses the answer_text of the first logged row for this question, or "Skipped" when there
		// is none. A null answer_text becomes the text "null" through the + "" concatenation.
		String Local_Data = local_data.size()>0?local_data.get(0).getAnswer_text()+"":"Skipped";

		zoominout = (LinearLayout)findViewById(R.id.zoominoutcontrols);
		btn_zoomin = (Button) findViewById(R.id.btn_zoomin);
		btn_zoomout = (Button) findViewById(R.id.btn_zoomout);
		btn_refresh = (Button) findViewById(R.id.btn_zoomrefesh);
		(findViewById(R.id.myrelative)).setBackgroundColor(Color.parseColor("#ffffff"));

		String str_questin_temp;

		if(!TestChooseActivityNemr.strLang.toLowerCase().contains("hindi"))
		{	
			// Question text goes through the same decrypt, ASCII strip and HTML cleanup as the
			// correct answer.
			String question_temp = EmCryptoService.decryptString(questionID.get(0).getStr_question());
			Log.d("EM", "ShowSelectedQuestionMCQ:::str_questin_temp::::"+question_temp);

			str_questin_temp = question_temp.replaceAll("[^\\p{Print}]", "");            		
		}
		else
		{
			str_questin_temp = questionID.get(0).getStr_question();
		}

		str_questin_temp=StringEscapeUtils.unescapeHtml4(str_questin_temp);
		str_questin_temp=StringUtils.replaceEach(str_questin_temp,new String[]{"&amp;", "&quot;","&lt;","&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD" },
				new String[]{"&", "\"", "<", ">", "\"", "", ""});

		str_questin_temp = str_questin_temp.replace("<p><span", "<span").replace("</span></p>", "</span>");
		str_questin_temp = str_questin_temp.replace("<p><strong", "<strong").replace("</strong></p>", "</strong>");

		str_questin_temp = str_questin_temp.replaceAll("/%22", "");
		str_questin_temp = StringUtils.replaceEach(str_questin_temp,new String[]{"'", "\\'"},new String[]{"'","'"});

		// The explanation is not decrypted in either language branch; it gets only the HTML
		// cleanup.
		String explanation_text = questionID.get(0).getStr_ques_exp();


		explanation_text=StringEscapeUtils.unescapeHtml4(explanation_text);			
		explanation_text=StringUtils.replaceEach(explanation_text,new String[]{"&amp;", "&quot;","&lt;","&gt;", "\\\"", " \u00a7\u00d9 ", "\uFFFD" },
				new String[]{"&", "\"", "<", ">", "\"", "", ""});

		explanation_text = explanation_text.replace("<p><span", "<span").replace("</span></p>", "</span>");
		explanation_text = explanation_text.replace("<p><strong", "<strong").replace("</strong></p>", "</strong>");

		explanation_text = explanation_text.replaceAll("/%22", "");
		explanation_text = StringUtils.replaceEach(explanation_text,new String[]{"'", "\\'"},new String[]{"'","'"});


		// The options argument is passed empty; the template takes the option list from the
		// options field instead.
		template = webTemplate_ViewAnswer(""+quesno,str_questin_temp,"",""+Local_Data,""+correct_answer,""+explanation_text);
        
		webView1 =  (WebView)findViewById(R.id.webview);
		
		
		dialogButtonOK.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				finish();				
			}
		});	
		
		// At most three zoom-in steps. Both counters go up together, so after two taps they read 2
		// and 2.
		btn_zoomin.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				if(GlobalAppClass.zoomin_count < 3)
				{
					webView1.zoomIn();
					GlobalAppClass.zoomin_count++;
					GlobalAppClass.zoomout_count++;
				}
			}
		});

		// zoomOut is called on every tap because the counters never drop below zero. From 2 and 2
		// a tap gives 1 and 1. At 0 the WebView still zooms out, but the counters stay at 0, so
		// the next zoom-in is still allowed.
		btn_zoomout.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				if(GlobalAppClass.zoomout_count >=0)
				{
					webView1.zoomOut();

					if(GlobalAppClass.zoomout_count == 0)
					{
						GlobalAppClass.zoomin_count = 0;
						GlobalAppClass.zoomout_count = 0;
					}
					else
					{
						GlobalAppClass.zoomin_count--;
						GlobalAppClass.zoomout_count--;
					}
				}

			}
		});

		// Re-applies the settings and the intercepting client, reloads the stored template, and
		// clears the step counters to match the reset scale.
		btn_refresh.setOnClickListener(new View.OnClickListener() 
		{

			@Override
			public void onClick(View v) 
			{
				prepareWebViewSetting(webView1);
				webView1.loadDataWithBaseURL("http://localhost:8087", template, "text/html",  "UTF-8", "");		
				GlobalAppClass.zoomin_count = 0;
				GlobalAppClass.zoomout_count = 0;
			}
		});	
		
		
		// Settings must come before the load, so the intercepting client is in place when the page
		// requests its images.
		prepareWebViewSetting(webView1);
		webView1.loadDataWithBaseURL("http://localhost:8087", template, "text/html",  "UTF-8", "");		
		

		final Button dialogButtonOK = (Button) findViewById(R.id.dialogButtonOK);
		dialogButtonOK.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View v) 
			{
				finish();				
			}
		});	

	}


	/**
	 * Waits 300 ms on a background thread, then dismisses the dialog on the UI thread, only if it
	 * is still showing.
	 */
	private void hideprogressbar()
	{
		Thread thread = new Thread(new Runnable(){
			public void run() {
				try {
					Thread.sleep(300);

					runOnUiThread(new Runnable() {                  
						public void run() {
							if( progressbar!=null && progressbar.isShowing()){
								progressbar.dismiss();
							}
						}  
					});           
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		thread.start(); 		
	}

	/**
	 * A client that closes the progress dialog through hideprogressbar's delayed dismissal once a
	 * page finishes.
	 */
	public class MyWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			hideprogressbar();
			super.onPageFinished(view, url);


		}
	}



	/**
	 * Builds the full page HTML from the cleaned question, response, answer and explanation,
	 * together with the chapterName, responseOption, correctOption and options fields set earlier.
	 */
	public String webTemplate_ViewAnswer(String qno,String ques, String options, String abcd, String ans, String exp)
	{
		String htmlTag = "";

		// replaceAll takes a regex, so the dot matches any character, for example "pic/A.JPG"
		// becomes "pic/A.jpg". Only the first matching extension in the order JPG, GIF, PNG is
		// lower-cased in each field. Lower-case names then match the "jpg" and "png" checks in
		// shouldInterceptRequest.
		if(ques.contains(".JPG"))
		{
			ques = ques.replaceAll(".JPG",".jpg");
			Util.print("again test 953question... "+ques);
		}
		else
		{
			if(ques.contains(".GIF"))
			{
				ques = ques.replaceAll(".GIF",".gif");
				Util.print("again test 953question... "+ques);
			}
			else
			{
				if(ques.contains(".PNG"))
				{
					ques = ques.replaceAll(".PNG",".png");
					Util.print("again test 953question... "+ques);
				}
			}
		}



		if(ans.contains(".JPG"))
		{
			ans = ans.replaceAll(".JPG",".jpg");
			Util.print("again test 953ans... "+ans);
		}
		else
		{
			if(ans.contains(".GIF"))
			{
				ans = ans.replaceAll(".GIF",".gif");
				Util.print("again test 953ans... "+ans);
			}
			else
			{
				if(ans.contains(".PNG"))
				{
					ans = ans.replaceAll(".PNG",".png");
					Util.print("again test 953ans... "+ans);
				}
			}
		}



		if(exp.contains(".JPG"))
		{
			exp = exp.replaceAll(".JPG",".jpg");
			Util.print("again test 953explanation... "+exp);
		}
		else
		{
			if(exp.contains(".GIF"))
			{
				exp = exp.replaceAll(".GIF",".gif");
				Util.print("again test 953explanation... "+exp);
			}
			else
			{
				if(exp.contains(".PNG"))
				{
					exp = exp.replaceAll(".PNG",".png");
					Util.print("again test 953explanation... "+exp);
				}
			}
		}


		// Normalizes the stored marker, so " skipped " is shown as "Skipped".
		if(abcd.trim().equalsIgnoreCase("Skipped"))
		{
			abcd = "Skipped";
		}

		// The option list is taken from the field built in showAlertQuestion
		htmlTag = " <div id='data' style=\"border-width: 3px; border-style: solid; border-color: #FFFFFF;\">" +
				"<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" +
				"<tr style=\"font-weight:bold;\">" +
				"<td width=\"15%\" align=\"left\" valign=\"top\" style = \"background-color:#FFFFFF\"><b>" +							
				"Question " +qno+ ":"+"</b></td>" +
				"<td  "
				+ "class = \"ques_css\" "+"  >"+ ques + "</td>" +			
				"</tr></table>"+
				"<div class = \"ques_option_css\" style=\"margin-top:8px;margin-left:130px;\">"+this.options+"</div>"+
				"<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">" +
				"<tr><td align=\"left\" valign=\"top\" width = \"15%\"><b>Chapter: </b></td><td> " + chapterName + "</td></tr>" +
				"<tr><td align=\"left\" valign=\"top\" width = \"15%\"><b>Your Answer: </b></td><td class = \"quesYourAnscolor\"> " 
				+ responseOption + "  " +abcd+ "</td></tr>" +
				"<tr><td align=\"left\" valign=\"top\" width = \"15%\"><b>Correct Answer: </b></td><td class = \"quescurrentcolor\"> " 
				+ correctOption +"  "+ans + "</td></tr>" +
				"<tr><td align=\"left\" valign=\"top\" width = \"15%\" ><b>Explanation: </b></td>"+
				"<td class = \"ques_css\" align=\"left\" valign=\"top\">"+exp+"</td></tr>"+
				"</table></div>";

		LogEm.e("Em",":::::::::Option HTML Tag `::::::::::"+htmlTag);

		// Wraps the body in a full XHTML document. The chosen answer is styled red through
		// quesYourAnscolor and the correct one green through quescurrentcolor, text selection is
		// turned off, and body onload calls prepareLinks from onImageClickRefresh.
		htmlTag = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"+
				"<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />" +
				"<title>Learnora</title>"+Constants.htmlQuesScript+
				"<style type=\"text/css\">"+	
				".quescurrentcolor,.quesRedcolor span{color:#5CC15C !important}" +
				"</style>" +
				"<style type=\"text/css\">" +
				".quesYourAnscolor,.quesRedcolor span{color:red !important}" +
				"</style>"+
				"<style>p{ clear:both;}"+
				".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE "+
				"{ font-size:14pt !important;"+
				"font-family:verdana !important; "+
				"verticalx-align:middle !important; "+
				"font-weight: normal !important; "+
				"margin:0;"+
				"padding:0; }"+
				"</style><style type=\"text/css\">"+
				" .ques_option_css, .ques_option_css *, .ques_option_css strong *, .ques_option_css font *, .ques_option_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_option_css spanxx.GramE "+
				"{ font-size:14pt !important;"+
				"font-family:verdana !important; "+
				"verticalx-align:middle !important; "+
				"font-weight: normal !important; "+
				"margin:0;"+
				"padding:0; }"+
				"</style>"+
				"<style>p{ clear:both;}"+
				"</style>"+
				"<style>* {-webkit-user-select: none;}"+
				"</style>"+
				onImageClickRefresh()+
				Util.getMathMlData()+
				"</head><body onload=\"prepareLinks();\">" +	htmlTag+ "</body></html>";

		LogEm.e("Em",":::::::::Option HTML Tag 2::::::::::"+htmlTag);

		return htmlTag;
	}

	/**
	 * Returns the prepareLinks script. For each img it removes "/%22" from the src, the same text
	 * the Java side strips from the HTML, and it attaches a click handler that sets the src again
	 * and logs it.
	 */
	private StringBuilder onImageClickRefresh() {


		StringBuilder sb = new StringBuilder();
		sb.append("<script type=\"text/javascript\" language=\"Javascript\">")
		.append("function prepareLinks() {")
		.append("var imgs = document.getElementsByTagName(\"img\");")
		.append("for(var i = 0; i < imgs.length; i++) {")
		.append("var currentimg = imgs[i];")
		.append("var img_src = currentimg.src;")
		.append("img_src=img_src.replace(/\\/\\%22/g, '');")
		.append("currentimg.src=img_src;")
		.append("img_src = currentimg.src;")
		.append("currentimg.onclick = function(){var img_src = this.src;")
		.append("this.src=img_src;")
		.append(" console.log(\"imgs. img_src :: \"+img_src);")
		.append("};")
		.append("}")
		.append("}")
		.append("</script>");

		return sb;
	}



	/**
	 * Shows or hides the zoom button strip according to is_zoom_enabled and sets the matching
	 * WebView zoom support. Both branches keep JavaScript on and the WebView unfocusable.
	 */
	private void setzoomenabled(WebView webView)
	{
		if(!is_zoom_enabled)
		{
			if(zoominout != null)
				zoominout.setVisibility(View.INVISIBLE);

			webView.getSettings().setJavaScriptEnabled(true); 
			webView.getSettings().setJavaScriptEnabled(true);
			webView.requestFocus();

			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setBuiltInZoomControls(false);
			webView.getSettings().setDisplayZoomControls(false);

			webView.getSettings().setSupportZoom(false);
			webView1.getSettings().setRenderPriority( WebSettings.RenderPriority.HIGH );

			webView1.setFocusable(false);
			webView1.setFocusableInTouchMode(false);
		}
		else
		{
			if(zoominout != null)
				zoominout.setVisibility(View.VISIBLE);



			webView.getSettings().setJavaScriptEnabled(true); 
			webView.getSettings().setJavaScriptEnabled(true);
			webView.requestFocus();

			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setDisplayZoomControls(false);

			webView.getSettings().setSupportZoom(true);
			webView1.getSettings().setRenderPriority( WebSettings.RenderPriority.HIGH );

			webView1.setFocusable(false);
			webView1.setFocusableInTouchMode(false);

			
		}
	}
	
	/**
	 * Canonical paths resolve ".." and symbolic links before the prefix test. The separator is
	 * added so that "/base2/x" is not taken as inside "/base", while "/base/x" is.
	 */
	private static boolean isInsideFolder(File base, File file) throws IOException
	{
		String basePath = base.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return filePath.startsWith(prefix);
	}

	/**
	 * Sets up layout, file access and JavaScript, then installs a client that routes every
	 * resource request through shouldInterceptRequest and closes the progress dialog when loading
	 * ends.
	 */
	private void prepareWebViewSetting(WebView webView)
	{
		webView.setHorizontalScrollBarEnabled(false);
		webView.setWebChromeClient(new WebChromeClient());

		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);

		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setRenderPriority( WebSettings.RenderPriority.HIGH );

		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

		webView.getSettings().setAppCacheEnabled(false);
		webView.getSettings().setAllowFileAccess(true);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();


		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDisplayZoomControls(false);


		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView view, String url) 
			{
				// Each load starts at the top. The null-pointer catch covers a progress dialog
				// that was never created.
				view.scrollTo(0, 0);
				try{
					super.onPageFinished(view, url);
					progressbar.dismiss();
				}catch(NullPointerException npe)
				{

				}
			}

			@Override
			public void onScaleChanged(WebView view, float oldScale, float newScale) 
			{
				// Forces a redraw after a scale change, so content is repainted at the new zoom.
				if(view!=null)
					view.invalidate();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) 
			{
				super.onPageStarted(view, url, favicon);
			}

			// Serves the requested resource from local storage, decrypted on the fly
			@Override
			public WebResourceResponse shouldInterceptRequest(
					WebView view, String url) 
				{
					// Takes everything after the port segment as the relative file path, for
					// example a request ending in "8087/img/a.jpg" gives "img/a.jpg". If that
					// segment is absent, indexOf returns -1 and the substring starts at index 4.
					String imgExt = url.substring(url.indexOf("8087/")+5);
					imgExt = imgExt.trim();

					String contentType = "";
					String encodingType  = "";

					// The type is chosen by the first substring that matches, in this order,
					// anywhere in the path. Any path without these markers is served as UTF8
					// JavaScript.
					if(imgExt.contains("jpg"))
					{
						contentType = "image/jpg";
					}
					else if(imgExt.contains("png"))
					{
						contentType = "image/png";
					}
					else if(imgExt.contains("swf"))
					{
						contentType = "application/x-shockwave-flash";
					}
					else if(imgExt.contains("mp4"))
					{
						contentType = "video/mp4";
					}
					else
					{
						contentType = "application/javascript";
						encodingType = "UTF8";
					}

					try
					{
						String basepath = Util.getStorageDirectories()+"/Learnora/"+Constants.projectName+"/";
						String extrapath = basepath+imgExt;
						Log.e("EM", "DisplayQuestionTypeservice path:::::"+extrapath);
						// URL-encoded spaces are turned back into real spaces, in the file path
						// and in the base for the check below, so both are compared in the same
						// form.
						extrapath= extrapath.replaceAll("%20", " ");

						File filed = new File(extrapath);

						// Returning null lets the WebView handle the request itself instead of
						// serving a local file.
						if(!isInsideFolder(new File(basepath.replaceAll("%20", " ")), filed))
						{
							return null;
						}

						FileInputStream is = new FileInputStream(filed);

						Log.e("EM", "File ji:::"+ filed.getAbsolutePath());

						SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
						IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);

						Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
						cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);				

						// Decryption happens lazily as the WebView reads the stream, using AES in
						// CBC mode with PKCS7 padding; the stream is handed to the WebView inside
						// the response.
						CipherInputStream cis = new CipherInputStream(is, cipher);

						WebResourceResponse w = new WebResourceResponse(contentType, encodingType, cis);

						return w;
					}
					catch(Exception exe)
					{
						// A missing file or a cipher setup failure also returns null, so the
						// resource just fails to load.
						Log.e("EM", "Exception aa gaya hai ji:::"+exe);
						return null;
					}
				}
		});
	
		
	}
}
