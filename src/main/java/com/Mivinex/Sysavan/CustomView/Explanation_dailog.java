/*
 * Shows a modal dialog that reviews one multiple-choice question: the question text, the answer
 * the user gave, the right answer and an explanation. A single call to ShowDailog, made by the
 * constructor, builds the dialog, fills the text views and loads two WebViews: one shows the
 * question as a full HTML page and the other shows a four-row table of the options A to D. The
 * mode string picks which rows are visible and whether the user's answer is coloured. Any
 * exception thrown while the dialog is being built is logged, and the dialog is then not shown.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * Each instance serves one dialog, and its fields hold the views of the dialog it built.
 */
public class Explanation_dailog {

    /**
     * Application preferences, read only to get the stored chapter name when the mode is not
     * "Review offline".
     */
    SharedPreferences pref;

    /**
     * webView renders the question page and webview1 renders the option table.
     */
    WebView webView, webview1;

    TextView txt_chapter_name, txt_your_ans, txt_right_ans, txt_ques_number, txt_explanation, btn_got_it;

    /**
     * Building an instance is all a caller needs to do, because the constructor passes every
     * argument unchanged to ShowDailog, which shows the dialog at once.
     */
    public Explanation_dailog(Context cn, String your_ans, String correctAns, String question, ArrayList<String> answers, String chapter_name, String explanation, String right_ans,String number,String mode)
    {
        ShowDailog(cn, your_ans, correctAns, question, answers, chapter_name, explanation, right_ans,number,mode);
    }

    /**
     * CSS placed in the question page's head before a second style block. Both blocks mark their
     * rules !important, so where a selector appears in both, the later block's values win under
     * normal CSS ordering.
     */
    public static String htmlQuesScripts =
            "<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, table, tr, td, body, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:8px !important;font-family:verdana !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#FFFFFF;.ques_css span{font-size:12px!important; color:red!important} } </style>";

    /**
     * The steps run in a fixed order: create the dialog, set up both WebViews, set the labels,
     * choose visibility by mode, format the user's answer, load the two HTML pages and then show
     * the dialog.
     */
    public void ShowDailog(final Context cn,  String your_ans, String correctAns, String question, ArrayList<String> answers, String chapter_name, String explanation, String right_ans,String number,String mode) {

        try {


            pref = SharedPrefrences.getPreferences(cn);

            final Dialog dialog = new Dialog(cn);
            // The title feature has to be requested before setContentView, or Android throws and
            // the catch at the end skips the dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                // A transparent window background lets the layout's own background form the
                // visible edge of the dialog.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.question_explanation);
            // Taps outside the dialog do not close it, so the Got it button is the on-screen way
            // out.
            dialog.setCanceledOnTouchOutside(false);

            webView = (WebView) dialog.findViewById(R.id.webview);

            webView.setWebChromeClient(new WebChromeClient());


            // JavaScript is needed because the question page runs prepareLinks on load and embeds
            // the script text from Util.getMathMlData().
            webView.getSettings().setJavaScriptEnabled(true);
            webView.requestFocus();


            webView.setClickable(true);
            webView.setFocusableInTouchMode(true);
            webView.setFocusable(true);

            webView.setScrollbarFadingEnabled(true);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);

            webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);



            // The option WebView gets the same settings as the question WebView.
            webview1 = (WebView) dialog.findViewById(R.id.webview1);

            webview1.setWebChromeClient(new WebChromeClient());


            webview1.getSettings().setJavaScriptEnabled(true);
            webview1.requestFocus();


            webview1.setClickable(true);
            webview1.setFocusableInTouchMode(true);
            webview1.setFocusable(true);

            webview1.setScrollbarFadingEnabled(true);
            webview1.setVerticalScrollBarEnabled(false);
            webview1.setHorizontalScrollBarEnabled(false);

            webview1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

            webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            txt_chapter_name = (TextView) dialog.findViewById(R.id.txt_chapter_name);
            txt_your_ans = (TextView) dialog.findViewById(R.id.txt_your_ans);
            txt_right_ans = (TextView) dialog.findViewById(R.id.txt_right_ans);
            txt_ques_number = (TextView) dialog.findViewById(R.id.txt_ques_number);
            txt_explanation = (TextView) dialog.findViewById(R.id.txt_explanation);
            btn_got_it = (TextView) dialog.findViewById(R.id.btn_got_it);
            btn_got_it.setText(Constants.gotIt);

            // This is the default chapter label, taken from the stored preference, with an empty
            // string when nothing is stored.
            txt_chapter_name.setText(Constants.chapter_name + " : " + pref.getString(PPUConstants.USER_CHAPTER_NAME, ""));
            // In "Review offline" mode the chapter name passed by the caller replaces the stored
            // one.
            if(mode.equalsIgnoreCase("Review offline"))
            {
                txt_chapter_name.setText(Constants.chapter_name + " : " + chapter_name);
            }
            // For example, number "3" gives the label "Q3 :".
            txt_ques_number.setText("Q"+number+" :");
            // The debug print removes tags with a non-greedy regex, so "<p>B</p>" prints as
            // "your_ansB".
            System.out.println("your_ans"+your_ans.replaceAll("\\<.*?\\>", ""));
            // Concatenating the Spanned result into a String keeps only its plain text. The checks
            // below may replace this value.
            txt_your_ans.setText(Constants.your_answer + " : " + android.text.Html.fromHtml(your_ans));
            // "Review" hides the right answer and the explanation but keeps their space
            // (INVISIBLE). "Review offline" removes them from the layout (GONE). Any other mode
            // shows both and fills in the right answer.
            if(mode.equalsIgnoreCase("Review"))
            {
                txt_right_ans.setVisibility(View.INVISIBLE);
                txt_explanation.setVisibility(View.INVISIBLE);
            }
            else if(mode.equalsIgnoreCase("Review offline")){
                txt_explanation.setVisibility(View.GONE);
                txt_right_ans.setVisibility(View.GONE);
            }
            else
            {
                txt_right_ans.setVisibility(View.VISIBLE);
                txt_explanation.setVisibility(View.VISIBLE);

                txt_right_ans.setText(Constants.right_answer + " : " + Html.fromHtml(right_ans));
            }
            // The explanation text is set in every mode, even when the view is hidden.
            txt_explanation.setText(Constants.explanation + " : " + Html.fromHtml(explanation));


            // The comparison uses the raw strings, markup included, and ignores case. "<p>B</p>"
            // matches "<p>b</p>", but the same letter wrapped in different tags does not.
            if (your_ans.equalsIgnoreCase(correctAns)) {
                // In "Review" mode a matching answer is shown as plain text, with no colour.
                if (mode.equalsIgnoreCase("Review")) {


                    txt_your_ans.setText(Constants.your_answer + " : " + android.text.Html.fromHtml(your_ans));

                } else {
                    // The inner fromHtml strips the answer's markup. The text is then wrapped in a
                    // font tag and parsed again, so the colour survives as a span in the TextView.
                    txt_your_ans.setText(Html.fromHtml(Constants.your_answer + " : " + "<font color='#39CA59'>" + Html.fromHtml(your_ans) + "</font>"));
                }
            } else {
                // "N/A" is checked before the mode, so it gets its grey-style colour even in
                // "Review" mode.
                if (your_ans.equalsIgnoreCase("N/A")) {
                    txt_your_ans.setText(Html.fromHtml(Constants.your_answer + " : " + "<font color='#ADBDCA'>" + Html.fromHtml("N/A") + "</font>"));
                } else {

                    // Answers made only of whitespace fall through to the empty-answer branch.
                    if (your_ans.trim().length() > 0) {
                        if (mode.equalsIgnoreCase("Review")) {


                            txt_your_ans.setText(Constants.your_answer + " : " + android.text.Html.fromHtml(your_ans));



                        } else {
                            // "skipped" (any case) gets the same colour as N/A, and every other
                            // wrong answer gets a third colour.
                            if(your_ans.equalsIgnoreCase("skipped"))
                            {
                                txt_your_ans.setText(Html.fromHtml(Constants.your_answer + " : " + "<font color='#ADBDCA'>" + Html.fromHtml(your_ans) + "</font>"));

                            }else {
                                txt_your_ans.setText(Html.fromHtml(Constants.your_answer + " : " + "<font color='#F3818E'>" + Html.fromHtml(your_ans) + "</font>"));
                            }
                        }
                    } else {
                        // An empty answer shows as empty in "Review" mode and as "N/A" in all
                        // other modes.
                        if (mode.equalsIgnoreCase("Review")) {


                            txt_your_ans.setText(Constants.your_answer + " : " + android.text.Html.fromHtml(your_ans));
                        } else {
                            txt_your_ans.setText(Html.fromHtml(Constants.your_answer + " : " + "<font color='#ADBDCA'>" + Html.fromHtml("N/A") + "</font>"));

                        }
                    }
                }

            }



            // The question page inserts the question text into a div as raw HTML. On body load,
            // prepareLinks removes every "/%22" sequence from each image src and sets the src
            // again. The click handler it attaches only logs the image source. The MathML script
            // text is placed inside the same script element.
            String pass = "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-" +
                    "transitional.dtd'>" +
                    "<html xmlns='http://www.w3.org/1999/xhtml'><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' />" +
                    "<title>Study Portal</title> " +
                    htmlQuesScripts +
                    "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, " +
                    "spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:15px !important;color:#000!important;font-weight:bold;" +
                    "font-family:Gotham, 'Helvetica Neue', Helvetica, Arial, sans-serif !important; verticalx-align:top !important; " +
                    "font-weight: formula_activity !important; margin:0;padding:0; }</style>" +

                    "<script type='text/javascript' language='Javascript'>function prepareLinks() {" +
                    "var imgs = document.getElementsByTagName('img');" +
                    "console.log('imgs.length :: '+imgs.length);" +
                    " for(var i = 0; i < imgs.length; i++) {" +
                    "var currentimg = imgs[i];" +
                    "var img_src = currentimg.src;" +
                    "img_src=img_src.replace(/\\/\\%22/g, '');" +
                    "currentimg.src=img_src;" +
                    "img_src = currentimg.src; " +
                    "currentimg.onclick = function(){var img_src = this.src;" +
                    "this.src=img_src; " +
                    "console.log('imgs. img_src :: '+img_src);};}}" +
                    Util.getMathMlData()+
                    "</script></head><body onload='prepareLinks();' text='white' style='background-color:#FFFFFF;'>" +
                    "<table text='white' width='100%' border='0' cellspacing='0' cellpadding='0'><tr><td width='70%'   align='left' valign='top'>" +
                    "<div style='color:#000000' class='ques_css'>"+question+"</div></td></tr></table></body></html>";



            // The content-domain base URL lets relative image and script paths in the question
            // resolve. The empty last argument is the history URL.
            webView.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(cn), pass, "text/html", "UTF-8", "");




            // The head of the option page holds the radio and label styles and a getVal function.
            // getVal reads the checked "radio-group" input and passes its value to an AndroidMsg
            // object.
            String option = "<!doctype html><html><head>" +

                    "<meta charset=utf-8><meta name=\"viewport\"" +
                    "content=\"width=device-width, initial-scale=1\">" +
                    "<title>Untitled Document</title>" +
                    "<script>function getVal() { " +
                    "  var radios = document.getElementsByName(\"radio-group\"); var found = 1; for (var i = 0; i < radios.length; i++) {" +
                    " if (radios[i].checked) {  AndroidMsg.getvalue(radios[i].value);   found = 0;  break; } } } " +
                    "</script>" +
                    "<style>" +
                    ".option-list {" +
                    "\tmargin: 0px;" +
                    "\tpadding: 0px;" +
                    "\tlist-style: none;" +
                    "}" +
                    ".option-list li {" +
                    "\tmargin-bottom: 10px;" +
                    "\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;" +
                    "\tfont-size: 10px;" +
                    "}" +
                    ".checkbox-custom, .radio-custom {" +
                    "\topacity: 0;" +
                    "\tposition: absolute;" +
                    "}" +
                    ".checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {" +
                    "\tdisplay: inline-block;" +
                    "\tvertical-align: middle;" +
                    "\tmargin: 5px;" +
                    "\tcursor: pointer;" +
                    "}" +
                    ".checkbox-custom-label, .radio-custom-label {" +
                    "\tposition: relative;" +
                    "}" +
                    ".checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {" +
                    "\tcontent: '';" +
                    "\tbackground: #fff;" +
                    "\tborder: 2px solid #0b70b4;" +
                    "\tdisplay: inline-block;" +
                    "\tvertical-align: middle;" +
                    "\twidth: 12px;" +
                    "\theight: 12px;" +
                    "\tpadding: 2px;" +
                    "\tmargin-right: 10px;" +
                    "\ttext-align: center;" +
                    "}" +
                    ".checkbox-custom:checked + .checkbox-custom-label:before {" +
                    "\tbackground: #0b70b4;" +
                    "\tbox-shadow: inset 0px 0px 0px 3px #fff;" +
                    "}" +
                    ".radio-custom + .radio-custom-label:before {" +
                    "\tborder-radius: 50%;" +
                    "}" +
                    ".radio-custom:checked + .radio-custom-label:before {" +
                    "\tbackground: #0b70b4;" +
                    "\tbox-shadow: inset 0px 0px 0px 3px #fff;" +
                    "}" +
                    ".radiosansserif{float: left; width:17%;font-size: 15px !important;}" +
                    ".serveranswer{float: left; width:80%;}" +
                    ".serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}" +
                    "@media(max-width:768px)" +
                    "{" +
                    ".radiosansserif{width:11%}" +
                    "}" +
                    ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                    ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                    "</style>"+Util.getMathMlData()+"</head><body>";

            // answers must hold at least four entries, and indices 0 to 3 fill rows A to D. With
            // fewer entries, get throws IndexOutOfBoundsException, the catch logs it and no dialog
            // appears. Entries after the fourth are ignored.
            option += "<table>" +
                    "  <tr> " +
                    "<td> " +
                    "<strong> A</strong> " +
                    "</td>" +
                    "<td>" +
                    "<label for=\"radio-1\" class=\"radio-custom-label\">" + answers.get(0) + "</td>" +
                    "</tr> " +
                    "<tr>" +
                    "<td>  " +
                    " <strong> B</strong>" +
                    "</td> " +
                    "<td> " +
                    "<label for=\"radio-2\" class=\"radio-custom-label\">" + answers.get(1) + "</td> " +
                    "</tr>" +
                    "<tr> " +
                    "<td>" +
                    "  <strong> C</strong>" +
                    "</td>" +
                    "<td>" +
                    "<label for=\"radio-3\" class=\"radio-custom-label\">" + answers.get(2) + " " +
                    "</td>" +
                    "</tr>" +
                    "<tr>" +
                    "<td> " +
                    "<strong> D</strong>" +
                    "</td>" +
                    "<td>" +
                    "<label for=\"radio-4\" class=\"radio-custom-label\">" + answers.get(3) + " " +
                    "</td>" +
                    "</tr>" +
                    "</table>";

            option += "</body></html>";

            // Prints the whole option page to standard output.
            System.out.println(option);

           webview1.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(cn),option, "text/html", "UTF-8", "");

            // The isShowing check makes a second tap harmless once the dialog is gone.
            btn_got_it.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });



            // The dialog is shown only after all content is set, so an earlier exception leaves
            // nothing on screen.
            dialog.show();
        }
        catch(Exception e)
        {
            // Failures are logged under the tag "EM" with only the exception message.
            LogEm.e("EM", e.getMessage());
        }
    }

}
