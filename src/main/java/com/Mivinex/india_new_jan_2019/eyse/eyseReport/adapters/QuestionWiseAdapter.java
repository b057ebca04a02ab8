/*
 * Shows each answered question as a row with its marks, number and a WebView holding the question,
 * the attempted option, the right option, the explanation and the time taken. onBindViewHolder
 * turns the option orders into letters through getOption, writes "NA" where an option is missing,
 * and hands all the pieces to ConvertHtml.setEyseQuestionAnalysis. The HTML it returns is loaded
 * with the domain from PPUConstants as base URL. Each view holder sets up its WebView once, so
 * binding only has to load new content.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.adapters;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseDetailModel;
import com.com.em.util.Constants;

import java.util.List;

public class QuestionWiseAdapter extends RecyclerView.Adapter<QuestionWiseAdapter.MyViewHolder> {

    /**
     * Held as given by the caller, not copied; getItemCount reads it directly.
     */
    private List<QuestionWiseDetailModel> QuestionListData;
    private Context context;

    public QuestionWiseAdapter(Context context, List<QuestionWiseDetailModel> cartist) {
        QuestionListData = cartist;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.questionwise_recyclerview_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Maps orders "1" to "4" onto "A " to "D " with a trailing space before the bracketed text;
     * any other order, such as "5" or "0", falls back to "A" with no space.
     */
    private String getOption(String option) {
        if (option.equalsIgnoreCase("1")) {
            return "A ";
        } else if (option.equalsIgnoreCase("2")) {
            return "B ";

        } else if (option.equalsIgnoreCase("3")) {
            return "C ";

        } else if (option.equalsIgnoreCase("4")) {
            return "D ";

        }
        return "A";
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final QuestionWiseDetailModel cartColaColorItem = QuestionListData.get(position);
        holder.question_marks.setText(cartColaColorItem.getQuestion_marks() + " " + Constants.marks);
        holder.question_no_txt.setText(cartColaColorItem.getQuestion_number());
        holder.question_text.setText(Constants.question_);
        // The report-issue view is hidden on every bind, so a recycled row never shows it.
        holder.reportissue.setVisibility(View.GONE);
        String taken_time = QuestionListData.get(position).getTaken_time();

        // "NA" stays when the option object is null, e.g. a skipped question has no attempted
        // option and shows "NA" as its answer.
        String attmpt_string = "NA";
        String rightOptionString = "NA";
        if (QuestionListData.get(position).getOptiondataObject().getAttempted_option() != null) {
            // Builds e.g. "B (Paris)" from order "2" and option text "Paris".
            attmpt_string = getOption(QuestionListData.get(position).getOptiondataObject().getAttempted_option().getOrder()) + "(" + QuestionListData.get(position).getOptiondataObject().getAttempted_option().getOptiontext() + ")";
        }
        if (QuestionListData.get(position).getOptiondataObject().getRight_option() != null) {
            rightOptionString = getOption(QuestionListData.get(position).getOptiondataObject().getRight_option().getOrder()) + "(" + QuestionListData.get(position).getOptiondataObject().getRight_option().getOptiontext() + ")";
        }

        // The time taken is sent as e.g. "42 sec"; a null taken_time becomes "null sec" through
        // string concatenation.
        String htmlString = ConvertHtml.setEyseQuestionAnalysis(QuestionListData.get(position).getQuestion(), attmpt_string, rightOptionString, QuestionListData.get(position).getExplanatation(), taken_time + " sec");

        // A base URL lets relative links and images in the question HTML resolve against the app's
        // domain; the content is always treated as UTF-8 HTML.
        holder.webview_ques.loadDataWithBaseURL(PPUConstants.Fetch_domain_WithoutVersion(context), htmlString, "text/html", "UTF-8", "");
    }

    @Override
    public int getItemCount() {
        return QuestionListData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView question_text;
        public TextView question_marks;
        public TextView question_no_txt;
        public TextView reportissue;
        public LinearLayout lay_row;
        public WebView webview_ques;


        public MyViewHolder(View view) {
            super(view);
            lay_row = (LinearLayout) view.findViewById(R.id.lay_row);
            question_marks = (TextView) view.findViewById(R.id.question_marks);
            question_no_txt = (TextView) view.findViewById(R.id.question_no_txt);
            webview_ques = (WebView) view.findViewById(R.id.webview_ques);
            question_text = (TextView) view.findViewById(com.torvirix.R.id.question_text);
            reportissue = (TextView) view.findViewById(R.id.reportissue);

            // JavaScript is enabled and the cache skipped, so every bind loads the HTML afresh
            // instead of serving a stale page.
            WebSettings webSettings = webview_ques.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Hardware layers are used from KitKat up and software layers on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webview_ques.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webview_ques.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }


            webview_ques.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The row gets a minimum height of 50 pixels once the page has loaded.
                    lay_row.setMinimumHeight(50);
                }


            });
            webview_ques.requestFocus();
            webview_ques.setClickable(true);
            webview_ques.setFocusableInTouchMode(true);
            webview_ques.setFocusable(true);

            webview_ques.setScrollbarFadingEnabled(true);
            webview_ques.setVerticalScrollBarEnabled(false);
            webview_ques.setHorizontalScrollBarEnabled(false);
            webview_ques.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview_ques.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        }
    }
}
