/*
 * Runs a ten-question multiple-choice round inside a WebView. onCreate takes the question list
 * passed in the launching intent, keeps a random subset and starts LoadQuestion. For the question
 * at currentquestion, LoadQuestion reads the options and the right answer from the local database
 * off the main thread, and strPrepareData turns them into an HTML page whose inline script tags
 * each click and calls the "Android" bridge object. The activity is handed to that bridge as a
 * listener, and its selectionStatus and onQuestionChange methods update the shared counters, the
 * attempt flag and the per-question history. After the last question, onQuestionChange packs the
 * history, counts and timestamps into a bundle and opens GSGResultScreen.
 */
package com.com.em.gsgservice;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.AnswerDetailsBean;
import com.com.em.bean.GSGResultTitleBean;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.util.Constants;

import java.lang.ref.WeakReference;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSGPlayScreen extends Activity implements GSGQuestionChangeListener,GSGSelectionStatusListener{

	/**
	 * Log tag, the fully qualified class name.
	 */
	private static String STR_TAG = GSGPlayScreen.class.getName();
	
	/*Current question No*/
	private int currentquestion=0;
	
	/*Question No to show as No. of questions a chapter wise*/
	private int numOfQuestionInGSG=10;
	
	/*Array list for questions*/
	private ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean;
	
	/*Weak references of the arrays*/
	private WeakReference<ArrayList<QuestionTypeQuestionsDetailsBean>> weakArrQuestionTypeQuestionsDetailsBean=null;
	
	/*WebView to prepare play screen*/
	private WebView gsgWebView;
	
	/*Dialog for loading*/
	private ProgressDialog pDialog;
	
	/*Button for help*/
	private Button btnHelp;

	/*HashMap for question status*/
	private HashMap<Integer, String> hashMapQuestStatus;
	
	/*Weak reference of the parts of the last selection status*/
	private WeakReference<String[]> weakArrQuestionDetails;
	
	private Handler mHandler;

	/**
	 * Running tallies updated by selectionStatus. A right answer adds one to the total and one to
	 * either the first-attempt or the second-attempt tally, chosen by isSecondAttempt at that
	 * moment.
	 */
	private int totalRightAnswerCount=0;
	private int totalWrongAnswerCount=0;
	private int totalRightAnswerFirstAttamptCount=0;
	private int totalRightAnswerSecondAttamptCount=0;
	/**
	 * Set by a first wrong pick (FO tag) and reset in onQuestionChange, so a right pick that
	 * follows one wrong pick on the same question counts as a second-attempt answer.
	 */
	private boolean isSecondAttempt=false;
	/**
	 * Filled with Timestamp.toString text in onCreate and onQuestionChange, then passed to the
	 * result screen.
	 */
	private String strTestStartTime="";
	private String strTestEndTime="";

	/*Pick a random subset of the questions*/
	private ArrayList<QuestionTypeQuestionsDetailsBean> getRandomSubList(ArrayList<QuestionTypeQuestionsDetailsBean> input,
            int subsetSize)
    {
        // Partial Fisher–Yates shuffle. Each position i swaps with a random position in [i,
        // inputSize), so after subsetSize steps the first subsetSize slots hold a uniform random
        // pick. Example with 25 questions and a subset of 10: step 0 draws from 0..24, step 9
        // draws from 9..24, and slots 0..9 are returned. The input list is reordered in place.
        Random r = new Random();
        int inputSize = input.size();
        
        Log.e(STR_TAG,"QuestionTypeQuestionsDetailsBean inputSize::  " + input.size());


        // Needs inputSize >= subsetSize. With 5 questions and a subset of 10, step i=5 calls
        // nextInt(0), which throws IllegalArgumentException.
        for (int i = 0; i < subsetSize; i++)
        {
            int indexToSwap = r.nextInt(inputSize - i) + i;
            QuestionTypeQuestionsDetailsBean temp = input.get(i);
            input.set(i, input.get(indexToSwap));
            input.set(indexToSwap, temp);
        }
        // The subList view is copied into a new ArrayList, so later changes to the input list do
        // not reach the returned questions.
        return new ArrayList<QuestionTypeQuestionsDetailsBean>(input.subList(0, subsetSize));
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// This loading dialog stays up until onPageFinished for the first question page calls
		// dismissProgDialog.
		showProgressDialog();
		setContentView(R.layout.gsg_play_screen);

		// Created here, before any page exists, so the map is ready when selectionStatus first
		// runs.
		hashMapQuestStatus=new HashMap<Integer, String>();
		
	    /*Get data from calling activity*/
	    Intent curIntent = getIntent();        
		if(curIntent!=null){
			Bundle bundle=null;
			bundle = curIntent.getBundleExtra("bundle");
			
			if(bundle!=null){
				if(bundle.containsKey("data")){
					// Unchecked cast: the "data" entry must be an ArrayList of question beans.
					weakArrQuestionTypeQuestionsDetailsBean=new WeakReference<ArrayList<QuestionTypeQuestionsDetailsBean>>((ArrayList<QuestionTypeQuestionsDetailsBean>) bundle.getSerializable("data"));
					// This is the only place the question list is assigned; without a "data" entry
					// in the bundle it stays null.
					arrQuestionTypeQuestionsDetailsBean=getRandomSubList(weakArrQuestionTypeQuestionsDetailsBean.get(), numOfQuestionInGSG);
				
					TextView txtHeaderText = (TextView) findViewById(R.id.headerText);
					btnHelp = (Button) findViewById(R.id.helpbtnn);
					btnHelp.setOnClickListener(allBtnClickListener);
					
					txtHeaderText.setText(""+bundle.getString("service_name"));
					long seed = System.nanoTime();
					// Reshuffles the order of the chosen questions using a nanoTime seed.
					Collections.shuffle(arrQuestionTypeQuestionsDetailsBean, new Random(seed));
					
					// getRandomSubList copied the chosen questions, so emptying the source list
					// and dropping the weak reference leaves arrQuestionTypeQuestionsDetailsBean
					// intact.
					weakArrQuestionTypeQuestionsDetailsBean.get().clear();
					weakArrQuestionTypeQuestionsDetailsBean.clear();
					 
					Log.e(STR_TAG,"arrQuestionTypeQuestionsDetailsBean ::  " + arrQuestionTypeQuestionsDetailsBean.size());
				}
			}
		}
		
		
		gsgWebView=(WebView) findViewById(R.id.webview_gsg_play);

		// Runs before the first load, so the page script can find the "Android" object and the
		// page-finished hook can close the loading dialog.
		prepareWebView();
		
		Log.i(STR_TAG,"LoadQuestion().execute( :: "+currentquestion);
		// currentquestion is 0 here, so this loads the first question.
		new LoadQuestion().execute("");
		
		Calendar c = Calendar.getInstance(); 
		Timestamp ts = new Timestamp(c.getTime().getTime());
		
		// The start time is taken after the first load is started, not when the page appears.
		strTestStartTime=ts.toString();

	}
	
	/**
	 * Show how to play alert
	 */
	private void howToPlayAlert(){
		
		String htmlData;
		// Shared page header: XHTML doctype, UTF-8 meta tag, Constants.htmlQuesScript, and CSS
		// that turns off text selection. The body content and closing tags are appended in the
		// loadDataWithBaseURL call below.
		htmlData = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"
				+ "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />"
				+ "<title>Extra Marks</title>"+Constants.htmlQuesScript+"<style>p{ clear:both;}</style><style>* {-webkit-user-select: none;}</style>"
				+ "</head><body><div>";
		
		final Dialog dialog = new Dialog(GSGPlayScreen.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Transparent window background, so only the layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = dialog.getWindow();
		// Copies the current window attributes, so setting them back changes only the width and
		// height.
		lp.copyFrom(window.getAttributes());
		//This makes the dialog take up the full width
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		
		dialog.setContentView(R.layout.how_to_play_gsg);
		dialog.setTitle("GSG:How to Play");
		
		
		WebView gsgView=(WebView) dialog.findViewById(R.id.gsgHelpView);
		// The help text describes a 10-point and 5-point scheme. The counters in this class count
		// answers and compute no points.
		gsgView.loadDataWithBaseURL("",htmlData+"<div style=\"padding-left:10px; padding-top:0px; color:#000000;font-size:22px;\"><ul><li>Please select the class and subject.</li><li>Then select the chapter you wish to revise.</li>" +
				"<li>Once it has been selected, \u2018click\u2019 on the \u2018Get Set Go\u2019 icon.</li><li>Every correct answer in first attempt, gets 10 points</li><li>Every correct answer in the second attempt, gets 5 points.</li></ul></div></div></body></html>", "text/html",
				"UTF-8", "");

		
		// Alert view contents...
		dialog.show();
		// Back key and outside taps cannot close the help dialog; only the close button dismisses
		// it.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		
		final Button dialogButton = (Button) dialog.findViewById(R.id.gsg_help_close_btn);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}
		});
	}

	/**
	 * Buttons View Listener
	 */
	private View.OnClickListener allBtnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Perform action on click
			switch (v.getId()) {

			// The help button is the only id this listener handles; clicks from any other view do
			// nothing.
			case R.id.helpbtnn:
				howToPlayAlert();
				break;
			}

		}
	};
	
	/**
	 * Method is called on Hardware key down. && Used for Back key
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed (returns true) and replaced by a confirm dialog. Other keys get
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// custom dialog
			showAlertBack(GSGPlayScreen.this, "Mivinex", Constants.close_test);
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	/*back alert*/
	private void showAlertBack(final Activity activity, String title,
			String message) {

		// custom dialog
		final Dialog dialog = new Dialog(activity);
		
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialognextac);
		dialog.setTitle(title);

		// Alert view contents...
		final TextView txt_title = (TextView) dialog
				.findViewById(R.id.txt_title);
		txt_title.setText(" " + message);

		// set the custom dialog components - button
		final Button yes_button = (Button) dialog.findViewById(R.id.btn_yes);

		// set the custom dialog components - button
		final Button no_button = (Button) dialog.findViewById(R.id.btn_no);

		yes_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
					// Confirming closes the dialog and finishes the activity, so the round ends
					// without opening the result screen.
					finish();
				} catch (Exception e) {
				}
			}
		});

		no_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		});

		// Not cancelable, so the user must choose one of the two buttons.
		dialog.setCancelable(false);

		dialog.show();

	}
	
	/*Prepare chapter wise question set html in WebView*/
	private void preparePlayScreen(StringBuilder stringBuilder) {
		
		StringBuilder webPage = stringBuilder;

		Log.e("EM", "WEBPAGE ::::::" + webPage.toString());
		
		gsgWebView.loadDataWithBaseURL("http://localhost:8087",
				webPage.toString(), "text/html", "UTF-8", "");
	}

	/*Get question options from database*/
	private ArrayList<AnswerDetailsBean> getQuestionOptions(int question_id) {

		// The SQL text for this question id is built by the shared query singleton.
		String queryString = SqlQueriesSingletonEnum.INSTANCE.getQueries()
				.getQuestionOptions(question_id);

		CommentsDataSource questionOptionDetailsDSrc = new CommentsDataSource(
				GSGPlayScreen.this, queryString,"answers");

		// Each lookup opens its own data source and closes it before returning. LoadQuestion calls
		// this on its background thread.
		questionOptionDetailsDSrc.open();

		ArrayList<AnswerDetailsBean> arrQuestionOptionDetailsBeans = null;

		// LoadQuestion shuffles this list and strPrepareData iterates it, so both need a non-null
		// result.
		arrQuestionOptionDetailsBeans = questionOptionDetailsDSrc
				.getQuestionOptionDetailsBeans("");

		questionOptionDetailsDSrc.close();

		return arrQuestionOptionDetailsBeans;
	}

	/*Get question Answer from database*/
	private AnswerDetailsBean getRightOptions(int question_id) {
		String queryString = SqlQueriesSingletonEnum.INSTANCE.getQueries()
				.getQuesRightAnswer(question_id);

		CommentsDataSource questionOptionDetailsDSrc = new CommentsDataSource(
				GSGPlayScreen.this, queryString,"question_answer");

		questionOptionDetailsDSrc.open();

		AnswerDetailsBean answerDetailsBean = null;
		
		answerDetailsBean = questionOptionDetailsDSrc
				.getRightOptionDetailsBeans("");

		questionOptionDetailsDSrc.close();
		
		return answerDetailsBean;
	}

	/*prepare webview, add java script interface to communicate with the app*/
	private void prepareWebView() {

		gsgWebView.setHorizontalScrollBarEnabled(false);
		
		gsgWebView.setWebChromeClient(new WebChromeClient());
		
		// Each finished page load dismisses the loading dialog shown by onCreate or
		// onQuestionChange.
		gsgWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.i(STR_TAG, "PageFinished :: " + currentquestion);
				dismissProgDialog();
			}
		});

		gsgWebView.getSettings().setUseWideViewPort(true);
		gsgWebView.getSettings().setLoadWithOverviewMode(true);
		gsgWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		gsgWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		gsgWebView.getSettings().setAppCacheEnabled(false);
		gsgWebView.getSettings().setAllowFileAccess(true);
		
		gsgWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		gsgWebView.getSettings().setAppCacheEnabled(false);
		gsgWebView.getSettings().setAllowFileAccess(true);
		
		// Required by the page: each option click runs onOptionCheck, and the body's onload runs
		// resetAll.
		gsgWebView.getSettings().setJavaScriptEnabled(true);
		gsgWebView.requestFocus();
		
		gsgWebView.getSettings().setSupportZoom(true);
		gsgWebView.getSettings().setBuiltInZoomControls(true);
		gsgWebView.getSettings().setDisplayZoomControls(false);

		// Exposes the bridge under the name "Android", which the page script calls as
		// Android.onOptionChecked(). The activity is passed in as both the context and the
		// listener.
		gsgWebView.addJavascriptInterface(new GSGWebViewJavaScriptInterface(
				GSGPlayScreen.this, this), "Android");
	}

	/*Java script written in html*/
	private String javaScriptForPage() {
		
		StringBuilder stringBuilder = new StringBuilder();
		
		stringBuilder.append("<script type=\"text/javascript\">");

			// The clicked radio's value has the form "optionId#rightOptionId#questionId#position".
			// Its first part is compared with the hidden prevSelected paragraph, which starts at
			// -2, so the first click on a page always counts as a new choice.
			stringBuilder.append("function onOptionCheck(option_id) { console.log ('clicked:'+option_id);");
				
				stringBuilder.append("var optionValue = document.getElementById(option_id).value;");
				stringBuilder.append("var obj_selected = document.getElementById('prevSelected').innerHTML;");
				stringBuilder.append("var obj_attampted = document.getElementById('optionAttampted').innerHTML;");
				
				stringBuilder.append("var arrOption = optionValue.split('#');console.log ('arrOption 0:'+arrOption[0]);console.log ('obj_selected :'+obj_selected);");
				
				stringBuilder.append("var selectedOpt=parseInt(arrOption[0]);");
				
				stringBuilder.append("var rightOpt=parseInt(arrOption[1]);");
				stringBuilder.append("var prevSelectedOpt=parseInt(obj_selected);");
				
				stringBuilder.append("if(selectedOpt != prevSelectedOpt){");
				
					// Remembers the click as the new previous selection and writes the value into
					// the cookie question_option.
					stringBuilder.append("document.getElementById('prevSelected').innerHTML = option_id;document.cookie=\"question_option\"+\"=\"+optionValue;");
					
					// Right option: "#RO" is appended, the cookie is updated, the bridge is
					// called, and the cookie is then expired by setting a past date.
					stringBuilder.append("if(rightOpt==selectedOpt){var tempOptionValue=optionValue+\"#RO\";document.cookie=\"question_option\"+\"=\"+tempOptionValue;Android.onOptionChecked();document.cookie=\"question_option=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";");
					stringBuilder.append("}else{");
					
					// Wrong option: optionAttampted counts earlier wrong picks on this page. If
					// there was one, this pick is tagged LA and its cross image is shown.
					stringBuilder.append("obj_attampted=parseInt(obj_attampted);if(obj_attampted>0){");
					stringBuilder.append("console.log ('last attampted');");
					stringBuilder.append("var img = document.getElementById(option_id+\"_img\");");
					stringBuilder.append("img.style.visibility='visible';");
					stringBuilder.append("var tempOptionValue=optionValue+\"#LA\";document.cookie=\"question_option\"+\"=\"+tempOptionValue;Android.onOptionChecked();document.cookie=\"question_option=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";");
					stringBuilder.append("}else{");
					// First wrong pick: the counter goes from 0 to 1, the pick is tagged FO and
					// its cross is shown. Example: B wrong gives FO, C wrong gives LA, and a later
					// right pick D gives RO.
					stringBuilder.append("console.log ('first attampted');");
					stringBuilder.append("obj_attampted=obj_attampted+1;");
					stringBuilder.append("document.getElementById('optionAttampted').innerHTML = obj_attampted;");
					stringBuilder.append("var tempOptionValue=optionValue+\"#FO\";document.cookie=\"question_option\"+\"=\"+tempOptionValue;Android.onOptionChecked();document.cookie=\"question_option=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";");
					
					stringBuilder.append("console.log ('wrong option  selected');");
						
					stringBuilder.append("var img = document.getElementById(option_id+\"_img\");");
					stringBuilder.append("img.style.visibility='visible';");
					stringBuilder.append("}");
					stringBuilder.append("}");
				
				stringBuilder.append("}else{");
					// Clicking the already selected option sends the AS tag. selectionStatus adds
					// nothing to any counter for AS but still records it in the history.
					stringBuilder.append("var tempOptionValue=optionValue+\"#AS\";document.cookie=\"question_option\"+\"=\"+tempOptionValue;Android.onOptionChecked();document.cookie=\"question_option=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";");
					
					stringBuilder.append("console.log ('option already selected');");
				stringBuilder.append("}");
				
			stringBuilder.append("}");
			
			/*Reset function*/
			
			stringBuilder.append("function resetAll() { var radios = document.getElementsByTagName('input'); for (i = 0; i < radios.length; i++) {        if (radios[i].type == 'radio') {\t\t\tradios[i].checked=false;}}}");
			
		stringBuilder.append("</script>");
		
		return stringBuilder.toString();
	}
	
	/*prepare questions, options for webview html*/
	private StringBuilder strPrepareData(QuestionTypeQuestionsDetailsBean questionTypeQuest){
		
		String strRow = "";

		// Writes the shared static Constants.projectName each time a page is built.
		Constants.projectName = Constants.projectName_fromxml;
		
		// Letter labels for up to six options. A seventh option makes alpha_option[i] throw
		// ArrayIndexOutOfBoundsException.
		String alpha_option[] = { "A", "B", "C", "D", "E", "F" };

		StringBuilder builder = new StringBuilder();
		
		String strAnswerText="";
		String strOptionIds="";
		String strOptionId="";
		String  strCorrectOptionId="";
		// Options arrive in the order LoadQuestion shuffled them, so "A" goes to whichever option
		// landed first.
		for (int i = 0; i < questionTypeQuest.getArrQuestOptions().size(); i++) {
			
			// Same cleanup chain as formatQuestion, applied to each option's text.
			strAnswerText=StringEscapeUtils.unescapeHtml4(questionTypeQuest
					.getArrQuestOptions().get(i).getAnswer().replaceAll("[^\\p{Print}]", ""));
			
			strAnswerText=StringUtils.replaceEach(strAnswerText, 
					new String[] { "&amp;", "&quot;", "&lt;", "&gt;", "\\\"" }, 
					new String[] { "&", "\"", "<", ">","\"" });
			
			strAnswerText=strAnswerText.replace("<p><span", "<span");
			strAnswerText=strAnswerText.replace("</span></p>", "</span>");
			
			strAnswerText=strAnswerText.replace("<p><strong", "<strong");
			strAnswerText=strAnswerText.replace("</strong></p>", "</strong>");
			
			strAnswerText=strAnswerText.replaceAll("/%22", "");
			
			
			strAnswerText=StringUtils.replaceEach(strAnswerText, 
					new String[] { "'", "\\'"}, 
					new String[] { "'", "'"});
			

			// strCorrectOptionId holds this row's own option id, not the right answer's. It
			// becomes the radio id, the label target and the prefix of the cross image id
			// "<id>_img".
			strCorrectOptionId=""+questionTypeQuest.getArrQuestOptions().get(i).getAnswer_id();
			
			strOptionIds=""+strCorrectOptionId;
			
			// The right answer's id, which is the same for every row of the question.
			strOptionId=""+questionTypeQuest.getObjAnswerDetailsBean().getAnswer_id();
			
			strOptionIds=strOptionIds+"#"+strOptionId;
			
			// Builds the value "optionId#rightId#questionId#i", for example "412#415#97#2" for the
			// third row. The page script compares parts 0 and 1, and selectionStatus reads part 2
			// after the tag is appended.
			strOptionIds=strOptionIds+"#"+questionTypeQuest.getQuestion_id()+"#"+i;
			
			Log.e(STR_TAG, "strOptionIds :: "+strOptionIds);
			
			// One table row: letter badge, radio button that calls onOptionCheck with the option
			// id, answer text, and the hidden cross image revealed on a wrong pick.
			strRow = "<tr> <!-- HERE IS MY CHANGE --><td style=\"border-bottom:1pt solid #C1C1C1;border-top:1pt solid white;width:70px;vertical-align:middle;\" "
					+ "align=\"left\">"
					+ "<label for=\""
					+ strCorrectOptionId
					+ "\"  >"
					+ "<div style=\"background-color:#2C6085;width:50px;height:40px; display:table-cell;vertical-align:middle;\">"
					+ "<p style=\"color:#FFFFFF;font-size:25px;margin:0px 0px 0px 0px;\" align=\"center\">"
					+ alpha_option[i]
					+ ".</p>"
					+ "</div>"
					+ "</label>"
					+ "</td>"
					+ "<td style=\"width:30px;vertical-align:center;border-bottom:1pt solid #C1C1C1;margin-top:3px;margin-bottom:3px;\">"
					+ "<input type=\"radio\" "
					+ "onclick=\"onOptionCheck("+strCorrectOptionId+");\" "
					+ "style=\"height:200%;\" "
					+ "name=\"gsg\" "
					+ "id=\""+strCorrectOptionId+"\" "
					+ "value=\""+strOptionIds+"\" "
					+ "/>"
					+ "</td>"
					
					+ "<td style=\"border-bottom:1pt solid #C1C1C1;\">"
					+ "<label for=\""+strCorrectOptionId+"\">"
					+ "<div> "
					+ strAnswerText
					+ "</div>"
					+ "</label>"
					+ "</td> "
					
					+ "<td style=\"border-bottom:1pt solid #C1C1C1;width:40px;\">"
					+ "<label for=\""+strCorrectOptionId+"\">"
					+ "<img id=\""+strCorrectOptionId+"_img\" style='visibility:hidden;'  src='file:///android_asset/wrong_icon.png'/>"
					+ "</label>"
					+ "</td>"
					+ "</tr>";

			builder.append(strRow);
		}

		StringBuilder htmlBuilder = new StringBuilder();
		int ques_marks=questionTypeQuest.getQues_marks();

		// The head holds both script blocks. The shown number is currentquestion + 1, and the
		// marks label is singular for ques_marks up to 1, for example "(1 Mark)" and "(3 Marks)".
		// The two hidden paragraphs at the end hold the script's state, starting at -2 and 0, so
		// each new question page starts fresh.
		htmlBuilder
				.append("<html>")
				.append("<head>")
				.append(onImageClickRefresh())
				.append(javaScriptForPage())
				.append("</head>")
				.append("<body style='margin:0;padding:0;' onload=\"resetAll();\">")
				.append("<div style=\"background-color:#2C6085;\"><table width='100%'><tr><td width='6%'  align=\"right\"><font size='4' color='#FFFFFF'><b>Q.")
				.append(currentquestion + 1+": </b>")
				.append("&nbsp;</font></td><td width='83%' align=\"left\"><p style=\"color:#FFFFFF;font-size:22px;margin:0px 0px 0px 0px;\">"
						+ formatQuestion(questionTypeQuest.getQuestion_text()) + "</p></td>")
				.append("<td width='10%' align=\"left\" ><font size='4' color='#FFFFFF'><b>(")
				.append((ques_marks<=1)?ques_marks+ " Mark":ques_marks+" Marks")
				.append(")</b></font></td><td width='1%' align=\"left\" ><p style=\"color:#FFFFFF;font-size:22px;margin:0px 0px 0px 0px;min-height: 80px;\"><br></p></td></tr></table>")
				.append(" </div>")
				.append("<table cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" style=\"border: 1px;margin:0px 0px 0px 0px;\" rules=\"none\">")
				.append(builder.toString())
				.append("</table>")
				.append("<p id=\"prevSelected\" hidden>-2</p>")
				.append("<p id=\"optionAttampted\" hidden>0</p>")
				.append("</body></html>");

		// Returns a new builder holding a copy of the page text.
		return new StringBuilder().append(htmlBuilder);
	}

	/**
	 * Defines a page function, prepareLinks, that strips "/%22" from each image source, turns "__"
	 * into "_%5f", and sets a click handler that reassigns the image's own source.
	 */
	private StringBuilder onImageClickRefresh() {

		StringBuilder stringBuilder = new StringBuilder();

		stringBuilder.append(
				"<script type=\"text/javascript\" language=\"Javascript\">")
				.append("function prepareLinks() {")
				.append("var imgs = document.getElementsByTagName(\"img\");")
				.append("for(var i = 0; i < imgs.length; i++) {")
				.append("var currentimg = imgs[i];")
				.append("var img_src = currentimg.src;console.log(\"imgs. img_src :: \"+img_src);img_src=img_src.replace(/\\/\\%22/g, '');img_src=img_src.replace(/__/g, \'_%5f\');console.log(\"imgs. img_src underscore :: \"+img_src);")
				.append("currentimg.src=img_src;")
				.append("img_src = currentimg.src;")
				.append("currentimg.onclick = function(){var img_src = this.src;")
				.append("this.src=img_src;")
				.append(" console.log(\"imgs. img_src :: \"+img_src);")
				.append("};").append("}").append("}")
				.append("</script>");
		

		return stringBuilder.append("");
	}

	/**
	 * Format string to handle the html characters
	 */
	private String formatQuestion(String strValue) {

		// Without a Unicode flag, \p{Print} matches printable ASCII only, so this drops line
		// breaks, tabs and every non-ASCII character. It runs before unescaping, so entities such
		// as &eacute; still become their character.
		String value = StringEscapeUtils.unescapeHtml4(strValue.replaceAll(
				"[^\\p{Print}]", ""));

		// This handles double-escaped text: "&amp;lt;" unescapes to "&lt;", and this step turns it
		// into "<". It also turns backslash-quote into a plain quote.
		value = StringUtils.replaceEach(value, new String[] { "&amp;","&quot;", "&lt;", "&gt;", "\\\"" }, new String[] { "&",
				"\"", "<", ">", "\"" });
		
		// Removes the p wrapper around a leading span or strong. strPrepareData places the result
		// inside a p element.
		value=value.replace("<p><span", "<span");
		value=value.replace("</span></p>", "</span>");
		
		value=value.replace("<p><strong", "<strong");
		
		value=value.replace("</strong></p>", "</strong>");
		// Drops "/%22" sequences, the same text the image script strips from image sources.
		value=value.replaceAll("/%22", "");
		
		
		// Only the second pair changes the text: backslash-apostrophe becomes a plain apostrophe.
		value = StringUtils.replaceEach(value, new String[] { "'", "\\'" },
				new String[] { "'", "'" });
		
		return value;
	}

	/**
	 * Loads the current question's options from the database and prepares the play screen
	 */
	private class LoadQuestion extends AsyncTask<String, String, StringBuilder> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected StringBuilder doInBackground(final String... args) {

			// Reads currentquestion when the task runs. onQuestionChange increments it before
			// starting a new task, so each task loads the question it was started for.
			QuestionTypeQuestionsDetailsBean questionTypeQuest = arrQuestionTypeQuestionsDetailsBean.get(currentquestion);
			
			String strQuestTxt=questionTypeQuest.getQuestion_text();
			questionTypeQuest.setQuestion_text(strQuestTxt);
			
			ArrayList<AnswerDetailsBean> arrQuestOptions=getQuestionOptions(questionTypeQuest.getQuestion_id());
			
			long seed = System.nanoTime();
			// Options are reshuffled with a nanoTime seed on every load, so their order differs
			// each time a question is shown.
			Collections.shuffle(arrQuestOptions, new Random(seed));
			
			questionTypeQuest.setArrQuestOptions(arrQuestOptions);
			// A second query fetches the right answer, whose id strPrepareData writes into every
			// option's value.
			questionTypeQuest.setObjAnswerDetailsBean(getRightOptions(questionTypeQuest.getQuestion_id()));
			
			// Stores the enriched bean back, so the list sent to the result screen holds the
			// options and right answer of each loaded question.
			arrQuestionTypeQuestionsDetailsBean.set(currentquestion, questionTypeQuest);

			return new StringBuilder().append(strPrepareData(questionTypeQuest).toString());
		}

		@Override
		protected void onPostExecute(StringBuilder strHtmlData) {
			super.onPostExecute(strHtmlData);
			
			
			// onPostExecute runs on the main thread, where the WebView has to be used.
			preparePlayScreen(strHtmlData);
			
		}
	}

	
	/**
	 * Each call creates a new dialog and replaces the pDialog reference.
	 */
	private void showProgressDialog() {

		pDialog = new ProgressDialog(GSGPlayScreen.this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}
	
	private void dismissProgDialog() {

		// The guard means a later onPageFinished for the same page does nothing.
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		try{
			// A NullPointerException from dispose is caught and ignored, so teardown continues.
			dispose();
		}catch(NullPointerException nPe){
			
		}
		
	}

	/*Clear the stack*/
	private void dispose(){
		
		// Empties and drops the question list.
		if(arrQuestionTypeQuestionsDetailsBean!=null)
			arrQuestionTypeQuestionsDetailsBean.clear();
		
		arrQuestionTypeQuestionsDetailsBean=null;
		
	}

	/**
	 * Loads the next question, or opens the result screen after the last one
	 */
	@Override
	public void onQuestionChange() {
		Log.i(STR_TAG, "Change Question :" + arrQuestionTypeQuestionsDetailsBean.size());
		
		// Moves on while a next question exists. With 10 questions, indexes 0..8 advance and index
		// 9 ends the round.
		if(currentquestion<(arrQuestionTypeQuestionsDetailsBean.size()-1)){

			// The new dialog is dismissed by onPageFinished of the next page.
			showProgressDialog();
			
			// Cleared so the first pick on the next question counts as a first attempt.
			isSecondAttempt=false;
			currentquestion++;
			new LoadQuestion().execute("");
			
		}else{

			Log.i(STR_TAG, "test done test done hashMapQuestStatus.size :: "+hashMapQuestStatus.size());
			
			isSecondAttempt=false;
			Log.i(STR_TAG, "totalRightAnswerCount :: "+totalRightAnswerCount);
			Log.i(STR_TAG, "totalWrongAnswerCount :: "+totalWrongAnswerCount);
			Log.i(STR_TAG, "totalRightAnswerFirstAttamptCount :: "+totalRightAnswerFirstAttamptCount);
			Log.i(STR_TAG, "totalRightAnswerSecondAttamptCount :: "+totalRightAnswerSecondAttamptCount);
			
			Intent resultIntent = new Intent(GSGPlayScreen.this,GSGResultScreen.class);
			
			Bundle readDetailActivityBundle = new Bundle();
			// The result bundle carries the history map (question id to a JSON array of picks),
			// the question beans with their options, the performance rows, the totals as strings
			// and both timestamps.
			readDetailActivityBundle.putSerializable("data", hashMapQuestStatus);
			readDetailActivityBundle.putSerializable("gsg_questions_details", arrQuestionTypeQuestionsDetailsBean);
			readDetailActivityBundle.putParcelableArrayList("performace_data", getPerformanceList());
			
			// The total reported is the fixed numOfQuestionInGSG, not the list's size.
			readDetailActivityBundle.putString("total_question", String.valueOf(numOfQuestionInGSG));
			readDetailActivityBundle.putString("total_right_question", String.valueOf(totalRightAnswerCount));
			readDetailActivityBundle.putString("total_wrong_question", String.valueOf(totalWrongAnswerCount));
			
			Calendar c = Calendar.getInstance(); 
			Timestamp ts = new Timestamp(c.getTime().getTime());
			
			strTestEndTime=ts.toString();
			
			readDetailActivityBundle.putString("test_start_time", strTestStartTime);
			readDetailActivityBundle.putString("test_end_time", strTestEndTime);
			
			resultIntent.putExtra("bundle", readDetailActivityBundle);
			startActivity(resultIntent);
			// Finishing after starting the result screen removes this round from the back stack.
			finish();
			hashMapQuestStatus.clear();
		}
		
	}

	private ArrayList<GSGResultTitleBean>getPerformanceList(){
		
		ArrayList<GSGResultTitleBean>performance_data = new ArrayList<GSGResultTitleBean>();
		// Each row holds a label, a flag ("0" for the first five rows, "1" for the three
		// wrong-answer rows) and a value string.
		performance_data.add(new GSGResultTitleBean("Total Number of Questions ", "0", String.valueOf(numOfQuestionInGSG)));
		performance_data.add(new GSGResultTitleBean("Total No. of Right Answers ", "0", String.valueOf(totalRightAnswerCount)));
		// Integer division: 8 right out of 10 gives 8*100/10 = 80, shown as "80%".
		performance_data.add(new GSGResultTitleBean("Total Percentage ", "0", String.valueOf((totalRightAnswerCount*100/numOfQuestionInGSG))+"%"));
		performance_data.add(new GSGResultTitleBean("No. of Right Answers in First Attempt ", "0", String.valueOf(totalRightAnswerFirstAttamptCount)));
		performance_data.add(new GSGResultTitleBean("No. of Right Answers in Second Attempt ", "0", String.valueOf(totalRightAnswerSecondAttamptCount)));
		performance_data.add(new GSGResultTitleBean("Total No. of Wrong Answers ", "1", String.valueOf(totalWrongAnswerCount)));
		// Computed as totalWrongAnswerCount + totalRightAnswerSecondAttamptCount. Example: 6 right
		// first, 2 right second and 2 wrong gives 4 here and 2 in the next row.
		performance_data.add(new GSGResultTitleBean("No. of Wrong Answers in First Attempt ", "1", String.valueOf(totalWrongAnswerCount+totalRightAnswerSecondAttamptCount)));
		// Equal to totalWrongAnswerCount, which only LA tags increase.
		performance_data.add(new GSGResultTitleBean("No. of Wrong Answers in Second Attempt ", "1", String.valueOf(totalWrongAnswerCount)));
		
		return performance_data;
	}
	
	@Override
	public void selectionStatus(String status) {
		
		Log.i(STR_TAG, "selectionStatus :: "+currentquestion+"----status---- :"+status);
		
		// Parts as the page builds them: [0] clicked option id, [1] right option id, [2] question
		// id, [3] row position, [4] tag (RO, FO, LA or AS). A status with fewer than five parts
		// throws ArrayIndexOutOfBoundsException below.
		weakArrQuestionDetails=new WeakReference<String[]>(status.split("#"));
			
		if(status.contains("RO")){
			// isSecondAttempt is true only if an FO pick came earlier on this question; it picks
			// which attempt tally gets the right answer.
			totalRightAnswerCount=totalRightAnswerCount+1;
			if(isSecondAttempt)
				totalRightAnswerSecondAttamptCount=totalRightAnswerSecondAttamptCount+1;
			else
				totalRightAnswerFirstAttamptCount=totalRightAnswerFirstAttamptCount+1;
		}
		
		if(status.contains("LA")){
			totalWrongAnswerCount=totalWrongAnswerCount+1;
		}
		// The flag is set after the right-answer check above, so the FO pick itself is never
		// counted as right.
		if(status.contains("FO"))
			isSecondAttempt=true;
		
		// The key named index is the question id (part 2), not the row position, so all clicks on
		// one question share one entry.
		int index=Integer.parseInt(weakArrQuestionDetails.get()[2]);
		
		// An existing entry is parsed, gets {"status": tag, "data": full status} appended, and is
		// stored back as a string. Example after FO then RO:
		// [{"status":"FO","data":"412#415#97#2#FO"},{"status":"RO","data":"415#415#97#0#RO"}].
		if (hashMapQuestStatus.containsKey(index)) {
			try {
				JSONArray jsonArr=new JSONArray(hashMapQuestStatus.get(index));
				Log.i(STR_TAG, "jsonArr :: "+index+"DATA:"+jsonArr);
				
				JSONObject jsonObj=new JSONObject();
				jsonObj.put("status", weakArrQuestionDetails.get()[4]);
				jsonObj.put("data", status);
				jsonArr.put(jsonObj);
				hashMapQuestStatus.put(index, jsonArr.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else {

			try {
				JSONArray jsonArr=new JSONArray();
				JSONObject jsonObj=new JSONObject();
				jsonObj.put("status", weakArrQuestionDetails.get()[4]);
				jsonObj.put("data", status);
				jsonArr.put(jsonObj);

				hashMapQuestStatus.put(index,jsonArr.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		
		
		// Drops the split parts once this status has been recorded.
		weakArrQuestionDetails.clear();
		
	}
}
