/*
 * Shows one question together with its correct answer and explanation as an HTML page in a
 * WebView. onCreate reads a serialized QuestionDetailsModel and a question number from the intent,
 * finds the option whose id matches a right-answer id and turns its index into a letter. It then
 * decodes entities in the answer, question and explanation text. paperQuestionRow builds the table
 * body, viewAnswerTemplate wraps it in a full page, and the result goes into the WebView. The OK
 * button only closes the activity.
 */
package com.com.em.papers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class ViewAnswerQuestionIITJEE extends Activity {
    /**
     * Set once in onCreate from the "alldeatils" extra and read only there.
     */
    private QuestionDetailsModel allQuestionDetails;
    /**
     * Index of the matched option, or -1 when no option id matches a right answer, in which case
     * no letter is shown.
     */
    private int questionPos = -1;
    private int qNumber = 0;
    /**
     * Stays empty unless the matched index is 0 to 3 and option 1 has a real id.
     */
    private String ansOption = "";
    private WebView mWebView;
    private StringBuilder strBuilder;

    private Button dialogButtonOK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_question_desc);

        mWebView = (WebView) this.findViewById(R.id.answerwebview);
        dialogButtonOK = (Button) findViewById(R.id.dialogButtonOK);
        // Wide viewport together with overview mode makes the page open zoomed out to fit the
        // screen width; zoom stays possible through pinch, with the on-screen controls hidden.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        // Scripts are needed because the page template carries script blocks and a body onload
        // call.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocus();
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setHorizontalScrollBarEnabled(false);

        strBuilder = new StringBuilder();
        Intent myIntent = getIntent();
        Bundle myBundle = myIntent.getExtras();
        // The extra was put in as a Serializable, so it comes back as a deserialized copy; if the
        // extras Bundle is absent, getExtras returns null and this line throws.
        allQuestionDetails = (QuestionDetailsModel) myBundle.get("alldeatils");
        // Defaults to 0, so a caller that omits the extra shows "Q. 0".
        qNumber = myBundle.getInt("qNumber", 0);
        String finalquesDesc = "";
        // Find the option that matches a right answer; the last match wins
        for (int index = 0; index < allQuestionDetails.getList_option_data()
                .size(); index++) {

            // The break below leaves only this inner loop, so the outer loop keeps going and a
            // later match replaces an earlier one; with options A, B, C where A and C match,
            // questionPos ends as 2.
            for (int index1 = 0; index1 < allQuestionDetails
                    .getList_right_answer_data().size(); index1++) {
                // Any exception for one option and answer pair, for example a null option id, is
                // dropped and matching continues with the next pair.
                try {
                    if (allQuestionDetails.getList_right_answer_data() != null
                            && allQuestionDetails.getList_option_data().get(
                                    index) != null) {
                        if (allQuestionDetails.getList_option_data().get(index)
                                .getOptionid()
                                .equalsIgnoreCase(
                                        allQuestionDetails
                                                .getList_right_answer_data()
                                                .get(index1).getAnswer_optionid())) {
                            questionPos = index;

                            finalquesDesc = allQuestionDetails
                                    .getList_option_data().get(index)
                                    .getOptiontext();
                            break;
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        // Reads index 1 directly, so the option list must hold at least two entries or get throws;
        // an id stored as the literal text "null" counts as missing, and then no letter is added.
        if (allQuestionDetails.getList_option_data().get(1) != null
                && allQuestionDetails.getList_option_data().get(1).getOptionid() != null
                && !allQuestionDetails.getList_option_data().get(1).getOptionid().equalsIgnoreCase("null")) {
            // Only the first four positions get a letter; a match at index 4 or later leaves
            // ansOption empty, so the answer cell shows just the option text.
            if (questionPos == 0)
                ansOption = "(A)";
            else if (questionPos == 1)
                ansOption = "(B)";
            else if (questionPos == 2)
                ansOption = "(C)";
            else if (questionPos == 3)
                ansOption = "(D)";
        }

        // unescapeHtml4 decodes one level of entities, and replaceEach then decodes one more in a
        // single non-repeating pass. For example, "&amp;lt;b&amp;gt;" becomes "&lt;b&gt;" and then
        // "<b>". The pass also turns backslash-quote into a plain quote and drops U+FFFD and the
        // listed marker sequence.
        finalquesDesc = StringUtils.replaceEach(
                StringEscapeUtils.unescapeHtml4(finalquesDesc), new String[]{
                        "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ",
                        "\uFFFD"}, new String[]{"&", "\"", "<", ">", "\"", "",
                        ""});

        // Non-printable characters are stripped before entity decoding. \p{Print} covers only
        // printable ASCII, so raw accented letters, tabs and newlines are dropped, while
        // "&eacute;" survives and then decodes to "é".
        String finalquestion = StringUtils
                .replaceEach(StringEscapeUtils.unescapeHtml4(
                                allQuestionDetails
                                        .getQuestion()
                                        .replaceAll(
                                                "[^\\p{Print}]",
                                                "")), new String[]{"&amp;",
                                "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD"},
                        new String[]{"&", "\"", "<", ">", "\"", "", ""});

        // The explanation gets the same two-step entity decoding as the answer text but keeps its
        // non-printable characters.
        String explanation = allQuestionDetails.getExplanatation();
        explanation = StringUtils.replaceEach(
                StringEscapeUtils.unescapeHtml4(explanation), new String[]{
                        "&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ",
                        "\uFFFD"}, new String[]{"&", "\"", "<", ">", "\"", "",
                        ""});
        // The answer text is the letter, a space and the option text, for example "(B) 42"; with
        // no match it is a single space.
        strBuilder.append(viewAnswerTemplate(paperQuestionRow(ansOption + " "
                        + finalquesDesc, finalquestion, qNumber,
                allQuestionDetails.getQuestionmarks(), explanation)));
        // The page is handed over as a string with UTF-8 encoding, and the base URL becomes the
        // origin the page's scripts and relative links run under.
        mWebView.loadDataWithBaseURL("http://localhost:8087",
                strBuilder.toString(), "text/html", "UTF-8", "");

        // Closing the activity is all the button does; nothing is returned to the caller.
        dialogButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds the table body: a question row with number, text and marks, an answer row, and an
     * explanation row only when there is enough explanation text.
     */
    private StringBuilder paperQuestionRow(String finalquesDesc,
                                           String finalquestion, int qNumber, String questionmarks,
                                           String explanation) {

        // Removes paragraph wrappers around span and strong runs in the question, so a "<p><span>"
        // opening becomes "<span>" and its "</span></p>" closing becomes "</span>", which keeps a
        // paragraph break out of the table cell.
        finalquestion = finalquestion.replace("<p><span", "<span")
                .replace("</span></p>", "</span>")
                .replace("<p><strong", "<strong")
                .replace("</strong></p>", "</strong>");
        // replaceAll takes a regular expression, but "/%22" contains no special characters, so
        // each literal occurrence is removed.
        finalquestion = finalquestion.replaceAll("/%22", "");
        // Only this exact spelling with one space and 115 is removed; other line-height values
        // stay.
        finalquestion = finalquestion.replaceAll("line-height: 115%", "");

        explanation = explanation.replace("<p><span", "<span")
                .replace("</span></p>", "</span>")
                .replace("<p><strong", "<strong")
                .replace("</strong></p>", "</strong>");

        explanation = explanation.replaceAll("/%22", "");
        finalquesDesc = finalquesDesc.replaceAll("/%22", "");
        // Drops newline, tab and carriage return characters from the answer text so it stays on
        // one line inside its cell.
        finalquesDesc = finalquesDesc.replaceAll("\n", "");
        finalquesDesc = finalquesDesc.replaceAll("\t", "");
        finalquesDesc = finalquesDesc.replaceAll("\\n", "");
        finalquesDesc = finalquesDesc.replaceAll("\\t", "");
        finalquesDesc = finalquesDesc.replaceAll("\r", "");
        finalquesDesc = finalquesDesc.replaceAll("\\r", "");
        finalquesDesc = finalquesDesc.replaceAll("\r\n", "");
        finalquesDesc = finalquesDesc.replaceAll("\\r\\n", "");
        finalquesDesc = finalquesDesc.replace('\r', ' ');
        // For questionmarks "4" the label reads "( 4 Mark )"; the word stays singular whatever the
        // number is.
        String dsecMarks = "( " + questionmarks + " Mark )";
        StringBuilder questtemplate = new StringBuilder();
        questtemplate.append("<div>");
        questtemplate
                .append("<table  width=\"100%\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
        questtemplate.append("<tr>");
        questtemplate
                .append("<td  width=\"8%\" align=\"left\" style=\"font-weight:bold;\" valign=\"top\">");
        questtemplate.append("<span style=\"font-weight:bold;\">" + "Q. "
                + qNumber + "</span></td>");

        questtemplate
                .append("<td  width=\"72%\" align=\"left\" valign=\"top\">");
        questtemplate
                .append("<div style=\"overflow:scroll; width:98%\">");
        questtemplate.append(finalquestion.toString());
        questtemplate.append("</div></td>");

        questtemplate
                .append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">");
        questtemplate.append("<br>" + dsecMarks + "</td></tr>");

        questtemplate.append("<tr style=\"font-weight:bold;\">");
        questtemplate
                .append("<td  width=\"8%\" align=\"left\" valign=\"top\">");
        questtemplate
                .append("<span style=\"font-weight:bold;\">Answer:</span></td>");
        questtemplate.append("<td  width=\"72%\" align=\"left\" valign=\"top\">");
        questtemplate.append(finalquesDesc);
        questtemplate.append("</td>");

        questtemplate
                .append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">");
        questtemplate.append("</td>");
        questtemplate.append("</tr>");
        // Length above 4 already rules out the empty string; an explanation of "<br>", exactly
        // four characters, gets no row, while "<b>x</b>" does.
        if (!explanation.equals("")
                && explanation.length() > 4) {
            questtemplate.append("<tr style=\"font-weight:bold;\">");

            questtemplate
                    .append("<td  width=\"8%\" align=\"left\" valign=\"top\">");
            questtemplate
                    .append("<span style=\"font-weight:bold;\">Explanation:</span></td>");
            questtemplate
                    .append("<td  width=\"72%\" align=\"left\" valign=\"top\">");
            questtemplate.append(explanation);
            questtemplate.append("</td>");

            questtemplate
                    .append("<td width=\"20%\" font-weight:normal; align=\"right\" valign=\"top\">");
            questtemplate.append("</td>");
            questtemplate.append("</tr>");

        }
        questtemplate.append("</table>");

        return questtemplate;
    }

    /**
     * Wraps the table markup in a complete XHTML page: head with shared script, styles, button
     * CSS, a click handler and the data from Util.getMathMlData, then a body whose onload calls
     * prepareLinks.
     */
    private StringBuilder viewAnswerTemplate(StringBuilder questionXmlData) {
        StringBuilder htmltemplate = new StringBuilder();
        String css_file_path = "";
        css_file_path = "file:///android_asset/view_ans_btn_unpressed.png";

        // css_release opens a "#button:active {" block that the string from css_next closes. For
        // that reason css is overwritten with css_next and "</style>" before it is appended, and
        // the first "<style>" tag survives only inside css_release. Reordering these steps leaves
        // the style block unbalanced.
        String css = "<style type=\"text/css\" media=\"screen\">";
        String css_release = css
                + "#button{cursor:pointer;padding:0px;display:block;width:135px;height:43px;background: url("
                + css_file_path
                + ") no-repeat;font-family:Arial;font-weight:bold;color:#ffffff;border-radius:5px;}";
        css_release += "#button:active {";
        String css_next = "";
        css_file_path = "file:///android_asset/view_ans_btn_pressed.png";
        css_next += "background: url(" + css_file_path + ") no-repeat;";
        css_next += "cursor:pointer;padding:0px;display:block;width:135px;height:43px;}";
        css = css_next;

        css += "</style>";
        css_release += css;

        htmltemplate
                .append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Extra Marks</title>");
        // Constants.htmlQuesScript is added to the head ahead of the page styles and the click
        // handler.
        htmltemplate.append(Constants.htmlQuesScript);
        htmltemplate.append("<style>p{ clear:both;}</style>");

        // Turns off text selection on every element of the page.
        htmltemplate
                .append("<style>* {-webkit-user-select: none;}</style>");

        htmltemplate.append(css_release);
        // onViewAnswerClick writes the clicked id into a question_id cookie and passes
        // document.cookie to the object named callViewAnswerMethod. It then expires that cookie by
        // giving it a past date, so the next click starts without it.
        htmltemplate
                .append("<script type=\"text/javascript\" language=\"Javascript\">function onViewAnswerClick(clicked_id){console.log (\"onViewAnswerClick : \" +clicked_id);document.cookie="
                        + "\"question_id\"+\"=\"+clicked_id;callViewAnswerMethod.onViewAnswerClick(document.cookie);document.cookie=\"question_id=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                        + "}"
                        + "</script>");

        htmltemplate.append(Util.getMathMlData());
        // prepareLinks runs once the body has loaded; it is called from here.
        htmltemplate
                .append("</head><body onload=\"prepareLinks();\">");

        htmltemplate.append("<div>");
        htmltemplate.append(questionXmlData);
        htmltemplate.append("</div></body></html>");
        return htmltemplate;
    }
}
