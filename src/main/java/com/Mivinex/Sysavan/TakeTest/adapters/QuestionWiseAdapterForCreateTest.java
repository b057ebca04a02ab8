/*
 * Shows each question of a test report in a scrolling list, one row per
 * ModelQuestionForCreateTest, with its marks and number in text views and the rest rendered as
 * HTML in a WebView. onCreateViewHolder inflates a row, and MyViewHolder sets up its WebView once.
 * onBindViewHolder then turns the question's attempted and right options into lettered,
 * tag-stripped lines and maps the question service id to a label. It asks WebViewHtmlForCreateTest
 * for the page HTML and loads it. The list given to the constructor is held by reference and read
 * on every bind and count, so changes to it must be reported to the adapter.
 */
package com.Mivinex.Sysavan.TakeTest.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TakeTest.WebViewHtmlForCreateTest;
import com.Mivinex.Sysavan.TestReports.models.ModelQuestionForCreateTest;

import java.util.ArrayList;

public class QuestionWiseAdapterForCreateTest extends RecyclerView.Adapter<QuestionWiseAdapterForCreateTest.MyViewHolder> {
    /**
     * Held by reference, not copied; positions from RecyclerView index straight into it.
     */
    private ArrayList<ModelQuestionForCreateTest> QuestionListData;

    private int courseTypeId;

    /**
     * Finds the row's views and sets up the WebView once per holder, so rebinding a recycled row
     * only reloads its content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView question_marks, question_no_txt;
        public WebView webview_ques;
        public LinearLayout lay_row;

        public MyViewHolder(View view) {
            super(view);
            lay_row = (LinearLayout) view.findViewById(R.id.lay_row);
            question_marks = (TextView) view.findViewById(R.id.question_marks);
            question_no_txt = (TextView) view.findViewById(R.id.question_no_txt);
            webview_ques = (WebView) view.findViewById(R.id.webview_ques);

            // JavaScript is on for the generated page, and the cache is bypassed so each load does
            // not reuse a stored copy.
            WebSettings settings = webview_ques.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // From KitKat on the WebView draws on a hardware layer; older versions fall back to a
            // software layer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                webview_ques.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webview_ques.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            webview_ques.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Once a page finishes loading, the row gets a minimum height of 50 pixels, so
                    // it keeps some height even when the content is short.
                    lay_row.setMinimumHeight(50);
                }
            });

            // Makes the WebView focusable and clickable in touch mode and hides both scrollbars;
            // the overlay style keeps any scrollbar from taking layout space.
            webview_ques.requestFocus();
            webview_ques.setClickable(true);
            webview_ques.setFocusableInTouchMode(true);
            webview_ques.setFocusable(true);
            webview_ques.setScrollbarFadingEnabled(true);
            webview_ques.setVerticalScrollBarEnabled(false);
            webview_ques.setHorizontalScrollBarEnabled(false);
            webview_ques.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview_ques.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        }
    }

    public QuestionWiseAdapterForCreateTest(Context context, ArrayList<ModelQuestionForCreateTest> QuestionListData) {
        this.QuestionListData = QuestionListData;
        SharedPrefrences.getPreferences(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params from the row XML apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.questionwise_recyclerview_item, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Maps an option's order string to its letter, ignoring case: "1" gives "A" through "4" gives
     * "D". Any other value, such as "5" or "", also yields "A" because that is the starting value.
     * A null order throws NullPointerException.
     */
    private String getOption(String order) {
        String optionStr = "A";
        if (order.equalsIgnoreCase("1")) {
            optionStr = "A";
        } else if (order.equalsIgnoreCase("2")) {
            optionStr = "B";
        } else if (order.equalsIgnoreCase("3")) {
            optionStr = "C";
        } else if (order.equalsIgnoreCase("4")) {
            optionStr = "D";
        }
        return optionStr;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ModelQuestionForCreateTest data = QuestionListData.get(position);

        holder.question_marks.setText(String.format("%s Mark", data.getQuestion_marks()));
        holder.question_no_txt.setText(data.getQuestion_number());

        // These are the values shown when a list is empty: "NA" for the attempted answer and an
        // empty string for the correct one.
        String selectedOption = "NA";
        String correctOption = "";
        int attemptedOptionsSize = QuestionListData.get(position).getOptiondataAdvance().getAttempted_option().size();
        if (attemptedOptionsSize > 0) {
            StringBuilder optionsBuilder = new StringBuilder();
            // Each attempted option becomes its letter plus its text in parentheses, with lines
            // joined by <br /> and none after the last. For orders "2" and "4" with texts
            // "<p>5</p>" and "7", this gives "B (5)<br />D (7)".
            for (int i = 0; i < QuestionListData.get(position).getOptiondataAdvance().getAttempted_option().size(); i++) {
                // The text loses <p>, </p>, <span> and </span> tags, and a <p
                // class=\"MsoNoSpacing\"> tag written with backslash-escaped quotes; any other
                // markup stays and is rendered by the WebView.
                optionsBuilder.append(getOption(QuestionListData.get(position).getOptiondataAdvance().getAttempted_option().get(i).getOrder()))
                        .append(" (")
                        .append(QuestionListData.get(position).getOptiondataAdvance().getAttempted_option().get(i).getOptiontext().replace("<p>", "").replace("</p>", "").replace("<p class=\\\"MsoNoSpacing\\\">", "").replace("<span>", "").replace("</span>", ""))
                        .append(i == QuestionListData.get(position).getOptiondataAdvance().getAttempted_option().size() - 1 ? ")" : ")<br />");
            }
            selectedOption = optionsBuilder.toString();
        }

        int rightOptionsSize = QuestionListData.get(position).getOptiondataAdvance().getRight_option().size();
        if (rightOptionsSize > 0) {
            StringBuilder optionsBuilder = new StringBuilder();
            // Builds the correct-answer text the same way, from the right options.
            for (int i = 0; i < QuestionListData.get(position).getOptiondataAdvance().getRight_option().size(); i++) {
                optionsBuilder.append(getOption(QuestionListData.get(position).getOptiondataAdvance().getRight_option().get(i).getOrder()))
                        .append(" (")
                        .append(QuestionListData.get(position).getOptiondataAdvance().getRight_option().get(i).getOptiontext().replace("<p>", "").replace("</p>", "").replace("<p class=\\\"MsoNoSpacing\\\">", "").replace("<span>", "").replace("</span>", ""))
                        .append(i == QuestionListData.get(position).getOptiondataAdvance().getRight_option().size() - 1 ? ")" : ")<br />");
            }
            correctOption = optionsBuilder.toString();
        }

        // The taken time is used as returned and gets " sec" appended when passed on, so "45"
        // becomes "45 sec".
        String value = QuestionListData.get(position).getTaken_time();

        // Map the question service id to its display name
        String questionType = "NA";
        int questionTypeId = QuestionListData.get(position).getQuestionServiceId();
        // An id not listed below leaves the label as "NA"; 34019 and 44303 both map to Single
        // Choice.
        switch (questionTypeId) {
            case 34017:
                questionType = "Multiple Choice";
                break;

            case 34019:
            case 44303:
                questionType = "Single Choice";
                break;

            case 34021:
                questionType = "Integer Type";
                break;

            case 34020:
                questionType = "Comprehension Type";
                break;

            case 34018:
                questionType = "Paragraph Type";
                break;

            case 44319:
                questionType = "Match the column type";
                break;
        }

        String question = QuestionListData.get(position).getQuestion();
        String explanation = QuestionListData.get(position).getExplanatation();

        // All the pieces go to WebViewHtmlForCreateTest, which builds the full page HTML for this
        // row.
        String html = WebViewHtmlForCreateTest.setQuestionWiseReportItem(courseTypeId, question, selectedOption, correctOption, explanation, questionType, (value + " sec"));

        // Loading with the server name as base URL lets relative links and images in the HTML
        // resolve against that server; the last argument is the history URL.
        holder.webview_ques.loadDataWithBaseURL(PPUConstants.SERVER_NAME, html, "text/html", "UTF-8", "");
    }

    @Override
    public int getItemCount() {
        // The row count follows the live list size.
        return QuestionListData.size();
    }
}
