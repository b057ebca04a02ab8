/*
 * Shows one answered multiple-choice question in a WebView. onCreate reads the question bean, the
 * "data_one" cell string and a status map from the intent's "bundle" extra, then starts
 * PrepareViewQuestionDetails. On a background thread, that task builds an HTML page with the
 * question, its lettered options, the selected and right answers and an optional explanation,
 * passing the parts through strHTMLTagFormatter, paperQuestionRow and viewAnswerTemplate.
 * onPostExecute loads the page, or shows an alert that finishes the activity. The progress dialog
 * opened first in onCreate closes 400 ms after the page finishes loading, or at once when the
 * bundle lacks the data or the result is null.
 */
package com.com.em.gsgservice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

@SuppressLint("NewApi")
public class GSGViewAnswer extends Activity{

	private QuestionTypeQuestionsDetailsBean objQuestionTypeQuestionsDetailsBean;
	/**
	 * Holds '#'-separated numbers: the first part is matched against option answer ids as the
	 * selected answer, and the last part is shown as the question number. For example, "12#3"
	 * selects the option with answer_id 12 and prints "Q. 3".
	 */
	private String strSelectedCellDetail = "";
	private static String STR_TAG = GSGResultScreen.class.getName();
	private WebView mWebView;
	private ProgressDialog pDialog;
	private Button dialogButtonOK;
	private HashMap<Integer, String> hashMapQuestStatus;
	/**
	 * Created in onCreate on the main thread, so runnables posted to it run there and may touch
	 * the progress dialog.
	 */
	private Handler mHandler;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Opened before the layout is set. Each branch below either starts the task, whose page
		// load later closes the dialog, or closes it directly.
		showProgressDialog();
		setContentView(R.layout.viewanswerquestion_layout);

		mWebView = (WebView) findViewById(R.id.answerwebview);

		dialogButtonOK = (Button)findViewById(R.id.dialogButtonOK);
		dialogButtonOK.setOnClickListener(onBackBtnClickListener);

		mHandler = new Handler();

		Intent int1 = getIntent();

		if( null != int1){
			Bundle bund=int1.getBundleExtra("bundle");

			if( null != bund){
				// Only the presence of "data_one" is checked. The bean and the map are read from
				// other keys of the same bundle and are not checked for null here.
				if ( bund.containsKey ("data_one"))
				{	
					objQuestionTypeQuestionsDetailsBean  = (QuestionTypeQuestionsDetailsBean)bund.getSerializable("selected_cell_details");
					strSelectedCellDetail = bund.getString("data_one");	
					hashMapQuestStatus  = (HashMap<Integer, String>) bund.getSerializable("hashMapQuestStatus");
					// The string argument is ignored; doInBackground reads only the values passed
					// to the constructor.
					new PrepareViewQuestionDetails (objQuestionTypeQuestionsDetailsBean, strSelectedCellDetail).execute("");
				}
				else
					dismissProgDialog();
			}
			else
				dismissProgDialog();
		}
		else
			dismissProgDialog();
	}

	/**
	 * Builds a one-button alert from the alertboxdialog layout and hides its "no" button. Tapping
	 * OK dismisses the alert and finishes this activity. Because setCancelable(false) is set, the
	 * back key does not close it. The window title is turned off, so the message appears only in
	 * txt_title, with a leading space.
	 */
	private void showDialog_File_Not_Found(final String title, final String strContent) {

		final Dialog alertDialog = new Dialog(this);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(title);

		TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);

		txt_title.setText(" "+strContent);

		Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
		btn_yes.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try
				{
					alertDialog.dismiss();
					GSGViewAnswer.this.finish();
				}
				catch ( Exception e){

				}
			}
		});

		alertDialog.show();
		alertDialog.setCancelable(false);
	}


	private void prepareWebView() {
		mWebView.setWebChromeClient(new WebChromeClient());
		mWebView.setWebViewClient(new WebViewClient() {

			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				mHandler.postDelayed(dismissPrgrunnable, 400);
			}
		});

		// A wide viewport combined with overview mode starts the page zoomed out to fit the screen
		// width.
		mWebView.getSettings().setUseWideViewPort(true);

		mWebView.getSettings().setLoadWithOverviewMode(true);

		mWebView.getSettings().setLayoutAlgorithm(
				LayoutAlgorithm.NARROW_COLUMNS);

		mWebView.getSettings().setAppCacheEnabled(false);
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setJavaScriptEnabled(true); 

		mWebView.requestFocus();

		// for supporting zoom feture
		mWebView.getSettings().setSupportZoom(true);
		// Pinch zoom stays available while the on-screen zoom buttons are hidden by the next call.
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setDisplayZoomControls(false);

		mWebView.setHorizontalScrollBarEnabled(false);
	}

	/**
	 * Normalises a fragment of stored HTML. In Java regex, \p{Print} covers only printable ASCII,
	 * so newlines, tabs and every non-ASCII character are deleted before any decoding.
	 */
	private String strHTMLTagFormatter(String htmlHolder) {

		htmlHolder = htmlHolder.replaceAll("[^\\p{Print}]", "");
		// Decoding runs first and the replaceEach runs after it, so doubly escaped text ends as
		// markup. For example, "&amp;lt;b&amp;gt;" becomes "&lt;b&gt;" and then "<b>".
		htmlHolder = StringEscapeUtils.unescapeHtml4(htmlHolder);
		htmlHolder = StringUtils.replaceEach(htmlHolder, new String[] { "&amp;",
				"&quot;", "&lt;", "&gt;", "\\\"" }, new String[] { "&", "\"", "<", ">",
		"\"" });
		// Removes the paragraph wrapper only where a span or strong sits directly inside it, so
		// "<p><span>x</span></p>" becomes "<span>x</span>".
		htmlHolder = htmlHolder.replace("<p><span", "<span");
		htmlHolder = htmlHolder.replace("</span></p>", "</span>");
		htmlHolder = htmlHolder.replace("<p><strong", "<strong");
		htmlHolder = htmlHolder.replace("</strong></p>", "</strong>");
		// Deletes every literal "/%22"; for example, "img/%22a.png" becomes "imga.png".
		htmlHolder = htmlHolder.replaceAll("/%22", "");
		// The first pair maps an apostrophe to itself. The second turns a backslash-apostrophe
		// pair into a plain apostrophe, because "\'" in Java source is just "'".
		return StringUtils.replaceEach(htmlHolder, new String[] { "'", "\\'" },
				new String[] { "'", "\'" });
	}

	/**
	 * Run on the whole page just before loading. The if/else chain lowercases only the first
	 * upper-case extension found, checking JPG, then GIF, then PNG, so a page containing both
	 * ".JPG" and ".PNG" keeps ".PNG".
	 */
	private String formatExtensionAndHtml(String str) {
		if (str.contains(".JPG")) {
			str = str.replaceAll(".JPG", ".jpg");
		} else if (str.contains(".GIF")) {
			str = str.replaceAll(".GIF", ".gif");
		} else if (str.contains(".PNG")) {
			str = str.replaceAll(".PNG", ".png");
		}
		// First collapses "/%22/" to a single slash, then drops any remaining "/%22". For example,
		// "a/%22/b" becomes "a/b" and "a/%22b" becomes "ab".
		return str.replaceAll("/%22/", "/").replaceAll("/%22", "");
	}

	/**
	 * Wraps the body fragment in a complete XHTML page. The head carries the shared question
	 * script, the styles, the prepareLinks script, the onViewAnswerClick script and the MathML
	 * data from Util, and the body calls prepareLinks on load.
	 */
	private StringBuilder viewAnswerTemplate(StringBuilder strStemp) {
		StringBuilder htmlString = new StringBuilder();

		String mStyleString="<style type=\"text/css\" media=\"screen\">#button{cursor:pointer;padding:0px;display:block;width:135px;height:43px;background: url(file://"+Constants.sdCard_Path+Constants.SKIN_NAME+"view_ans_btn_unpressed.png) no-repeat;font-family:Arial;font-weight:bold;color:#ffffff;border-radius:5px;}";

		mStyleString+="#button:active {background: url(file://"+Constants.sdCard_Path+Constants.SKIN_NAME+"view_ans_btn_pressed.png) no-repeat;cursor:pointer;padding:0px;display:block;width:135px;height:43px;}</style>";
		
		// onViewAnswerClick stores the clicked id in a question_id cookie, passes the whole cookie
		// string to the object named callViewAnswerMethod, and then expires the cookie.
		htmlString
		.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Extra Marks</title>")
		.append(Constants.htmlQuesScript)
		.append("<style>p{ clear:both;}</style><style>* {-webkit-user-select: none;}</style>")
		.append(mStyleString)
		.append(onImageClickRefresh())
		.append("<script type=\"text/javascript\" language=\"Javascript\">"
				+ "function onViewAnswerClick(clicked_id){"
				+ "console.log (\"onViewAnswerClick : \" +clicked_id);"
				+ "document.cookie=\"question_id\"+\"=\"+clicked_id;"
				+ "callViewAnswerMethod.onViewAnswerClick(document.cookie);"
				+ "document.cookie=\"question_id=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
				+ "}</script>")
				.append(Util.getMathMlData())
				.append("</head><body onload=\"prepareLinks();\">"

						+ "<div>"
						+ strStemp
						+ "</div>"
						+ "</body>" + "</html>");

		return htmlString;
	}

	/**
	 * Builds the prepareLinks script. For each img, it deletes "/%22" from the src and replaces
	 * every "__" with "_%5f", where %5f is a percent-encoded underscore. For example, "a__b.png"
	 * becomes "a_%5fb.png". Each click handler then reassigns the image's own src.
	 */
	private StringBuilder onImageClickRefresh() {

		StringBuilder strBuilderRefresh = new StringBuilder();

		strBuilderRefresh
		.append("<script type=\"text/javascript\" language=\"Javascript\">")
		.append("function prepareLinks() {")
		.append("var imgs = document.getElementsByTagName(\"img\");")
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
		.append("};").append("}").append("}").append("</script>");

		return strBuilderRefresh;
	}

	/**
	 * Lays out the question as a three-column table: "Q. n" at 8%, the question text at 72% and
	 * the marks at 20%. The answer HTML comes next, then an explanation table. The label is "Mark"
	 * when mQuesMark is 1 or less, so 0 reads "( 0 Mark )".
	 */
	private StringBuilder paperQuestionRow(String str_answer,
			String question_text, int mSelectedAnsId, int mQuesMark,
			String mQuestTED) {

		question_text=question_text.replace("<p><span", "<span");

		question_text = question_text.replace("</span></p>", "</span>");
		question_text = question_text.replace("<p><strong", "<span");
		question_text = question_text.replace("<p><strong", "<strong");
		question_text = question_text.replace("</strong></p>", "</strong>");
		question_text = question_text.replaceAll("/%22", "");
		// Only "/%22" is removed from the answer, and no paragraph unwrapping is applied to it.
		str_answer = str_answer.replaceAll("/%22", "");
		
		Log.i(STR_TAG, "str_answer :: "+str_answer);

		mQuestTED=mQuestTED.replace("<p><span", "<span");

		mQuestTED = mQuestTED.replace("</span></p>", "</span>");
		mQuestTED = mQuestTED.replace("<p><strong", "<span");
		mQuestTED = mQuestTED.replace("<p><strong", "<strong");
		mQuestTED = mQuestTED.replace("</strong></p>", "</strong>");
		mQuestTED = mQuestTED.replaceAll("/%22", "");
		
		StringBuilder htmlBuilder = new StringBuilder();

		htmlBuilder
		.append("<div>")
		.append("<table  width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">")
		.append("<tr>")
		.append("<td  width=\"8%\" align=\"left\" style=\"font-weight:bold;\" valign=\"top\">")
		.append("<span style=\"font-weight:bold;\">Q. " + mSelectedAnsId
				+ "</span></td>")
				.append("<td  width=\"72%\" align=\"left\" valign=\"top\">")
				.append(question_text)
				.append("</td>")
				.append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">")
				.append("<br>( "
						+ mQuesMark
						+ (mQuesMark <= 1 ? " Mark" : " Marks") + " )")
		.append("</td>").append("</tr>").append("</table>")
		.append(str_answer);

		// The explanation table is added only when the text is longer than four characters, so a
		// lone "<br>" (exactly four) adds nothing.
		if (!mQuestTED.equals("") && mQuestTED.length()>4) {

			htmlBuilder
			.append("<table  width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">")
			.append("<tr>")
			.append("<tr style=\"font-weight:bold;\">")
			.append("<td  width=\"8%\" align=\"left\" valign=\"top\">")
			.append("<span style=\"font-weight:bold;\">Explanation:</span></td>")
					.append("<td  width=\"72%\" align=\"left\" valign=\"top\">")
					.append(mQuestTED).append("</td>")
					.append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">")
					.append("</td>").append("</tr>").append("</table>");
		}

		return htmlBuilder;
	}

	/**
	 * Each call creates a new dialog and replaces pDialog. It cannot be dismissed by touch or the
	 * back key.
	 */
	private void showProgressDialog() {
		pDialog = new ProgressDialog(this);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();
	}

	/**
	 * The null and isShowing checks let the no-data branches, the null-result branch and the
	 * delayed runnable all call this without error.
	 */
	private void dismissProgDialog() {
		if (null != pDialog) {
			if (pDialog.isShowing())
				pDialog.dismiss();
		}
	}

	/**
	 * doInBackground builds the page string off the main thread and touches no views.
	 * onPostExecute runs on the main thread and loads the page or shows the alert.
	 */
	private class PrepareViewQuestionDetails extends AsyncTask<String, String, StringBuilder> {
		private QuestionTypeQuestionsDetailsBean weakObjQuestionTypeQuestionsDetailsBean;
		private String strSelectedCellDetail="";
		StringBuilder strBuilder;

		/**
		 * Option letters are assigned by position, so a seventh option would index past this array
		 * and throw.
		 */
		private String arrOptions[] = {"A","B","C","D","E","F"};

		public PrepareViewQuestionDetails(QuestionTypeQuestionsDetailsBean ObjQuestionTypeQuestionsDetailsBean, String strSelectedCellDetail){
			this.weakObjQuestionTypeQuestionsDetailsBean = ObjQuestionTypeQuestionsDetailsBean;
			this.strSelectedCellDetail = strSelectedCellDetail;
		}

		@Override
		protected StringBuilder doInBackground(String... params) {

			String str_answer ="", str_selected_answer="",question_text = "",mQuesExplanation="";
			String str_optionLetters = "";

			String strOptLetter = "",strOptAnswer="";
			String strSelOptLetter = ""   ,strSelOptAnswer="";

			//right ans id
			int intAnsId =  weakObjQuestionTypeQuestionsDetailsBean.getObjAnswerDetailsBean().getAnswer_id();

			// Integer.parseInt throws on a non-numeric part. A value without '#' uses its single
			// part both as the selected id and as the question number.
			String arrSelectedCell[ ]  = strSelectedCellDetail.split("#");

			str_selected_answer = strSelOptLetter + "" +strSelOptAnswer;

			question_text = weakObjQuestionTypeQuestionsDetailsBean.getQuestion_text();

			mQuesExplanation=weakObjQuestionTypeQuestionsDetailsBean.getObjAnswerDetailsBean().getStrquestion_teacher_desc();

			// Adds one lettered row per option and records the letter and text of the option whose
			// id matches the right answer and of the one matching the selected id. For example,
			// with ids [7, 8, 9], a right id of 8 and a selected id of 9, the right answer is
			// "(B): " and the selected answer is "(C): ". If nothing matches, both stay empty.
			for (int index = 0; index < weakObjQuestionTypeQuestionsDetailsBean.getArrQuestOptions().size(); index++) {
				Log.i(STR_TAG, "index index : "+weakObjQuestionTypeQuestionsDetailsBean.getArrQuestOptions().get(index).getAnswer_id());

				str_optionLetters += "<tr><td style='width:4%;white-space:pre' valign='top' >" +			
						"<b>" +arrOptions[index] + " :" +"</b>"+
						"</td><td style='white-space:pre'>"+
						weakObjQuestionTypeQuestionsDetailsBean.getArrQuestOptions().get(index).getAnswer()+
						"</td></tr>"; 

				if(weakObjQuestionTypeQuestionsDetailsBean.getArrQuestOptions().get(index).getAnswer_id() == intAnsId){
					strOptLetter = "(" +arrOptions[index] + "): ";
					strOptAnswer = weakObjQuestionTypeQuestionsDetailsBean.getArrQuestOptions().get(index).getAnswer();	
				}

				// This check is independent of the one above, so one option can fill both the
				// right-answer and the selected-answer pair.
				if(weakObjQuestionTypeQuestionsDetailsBean.getArrQuestOptions().get(index).getAnswer_id() == Integer.parseInt(arrSelectedCell[0])){
					strSelOptLetter = "(" +arrOptions[index] + "): ";
					strSelOptAnswer = weakObjQuestionTypeQuestionsDetailsBean.getArrQuestOptions().get(index).getAnswer();
				}
			}

			String str_optionsTable = " <table style=\"width:100%\">"
					+ str_optionLetters
					+ "</table>";

			// A two-row table labelled "Selected Answer:" and "Right Answer:". It becomes the
			// answer HTML passed to paperQuestionRow.
			String str_table = "<table style=\"width:100%\">";

			str_table += "<tr><td style='width:17%;font-weight:bold;' valign='top'>" +
					"<b>Selected Answer:<b></td>";

			str_table += "<td style='width:4%;font-weight:bold;' valign='top'>" +
			"<b>"+ strSelOptLetter + "</b></td>"+
			"<td style='white-space:pre'>"+
			str_selected_answer + strSelOptAnswer+
			"</td></tr>";	


			str_table += "<tr><td style='width:17%;font-weight:bold;' valign='top'>" +
					"<b>Right Answer:<b></td>";

			str_table += "<td style='width:4%;font-weight:bold;' valign='top'>" +
			"<b>"+ strOptLetter + "</b></td>"+
			"<td style='white-space:pre'>"+
			str_answer + strOptAnswer+
			"</td></tr></table>";

			str_answer = str_table;

			strBuilder = new StringBuilder();

			// Each part is formatted first, then assembled into the question row, then wrapped in
			// the page template. The options table follows the question text after a <br>.
			strBuilder.append(viewAnswerTemplate(paperQuestionRow(strHTMLTagFormatter(str_answer),
					strHTMLTagFormatter(question_text + "<br>" + str_optionsTable),
					Integer.parseInt(arrSelectedCell[arrSelectedCell.length-1]),
					weakObjQuestionTypeQuestionsDetailsBean.getQues_marks(),
					strHTMLTagFormatter(mQuesExplanation))));

			return strBuilder;

		}

		@Override
		protected void onPostExecute(StringBuilder result) {
			super.onPostExecute(result);
			if( null != result)
			{
				prepareWebView();
				mWebView.loadDataWithBaseURL("http://localhost:8087", formatExtensionAndHtml(result.toString()), "text/html", "UTF-8", "");
			}
			else
			{
				dismissProgDialog();
				// For a null result, the alert text depends on whether the Constants.sdCard_Path
				// directory exists. Either alert finishes the activity when OK is tapped.
				File sdCard = new File(Constants.sdCard_Path);
				if (!sdCard.exists()) {
					String strMessage = " SD Card not found ";
					showDialog_File_Not_Found( "Mivinex", strMessage );
				}
				else {
					showDialog_File_Not_Found( "Alert", "Answer not found for selected question!" );
				}
			}
			// After either branch, the task sets its bean and cell-string fields to null, so it
			// holds neither once it is done.
			WeakReference<QuestionTypeQuestionsDetailsBean> weakObjQuestionTypeQuestionsDetailsBean  = new WeakReference<QuestionTypeQuestionsDetailsBean>(this.weakObjQuestionTypeQuestionsDetailsBean);
			this.weakObjQuestionTypeQuestionsDetailsBean = null;
			weakObjQuestionTypeQuestionsDetailsBean.clear();

			WeakReference<String> weakStrSelectedCellDetail  = new WeakReference<String>(this.strSelectedCellDetail);
			this.strSelectedCellDetail = null;
			weakStrSelectedCellDetail.clear();

		}
	}

	private View.OnClickListener onBackBtnClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			GSGViewAnswer.this.finish();
		}
	};
	/**
	 * Posted by the WebView client's onPageFinished with a 400 ms delay.
	 */
	private Runnable dismissPrgrunnable = new Runnable() {

		public void run() {
			dismissProgDialog();
		}
	};
}
