/*
 * Renders each answered question from a list of All beans as HTML in a WebView row, with an
 * optional collapsible paragraph for passage-based questions. onBindViewHolder picks one of four
 * ConvertHtml builders by two switches. The first is PPUConstants.isGoToSchoolMode, whose builders
 * also receive the student's answer, the right answer and the teacher's description. The second is
 * whether the device is a tablet. Rows whose parent pattern is "4" and that carry a parent
 * question get a paragraph WebView, which stays hidden until the user taps its label or icon.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.indonesia.report.bean.All;

import java.util.ArrayList;
import java.util.List;

public class WeeklyWrongAdapter extends RecyclerView.Adapter<WeeklyWrongAdapter.MyViewHolder> {
    private Context mContext;
    private List<All> albumList;
    private ArrayList<String> position_list;

    /**
     * Both WebViews are configured once per holder, so these settings carry over to every question
     * later bound into it; JavaScript is enabled on both.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private WebView txt__expl_val, web_paragraph;
        private RelativeLayout rel_paragraph;
        private TextView tv_paragraph_case;
        private ImageView iv_paragraph_case;
        private View view_para;

        public MyViewHolder(View view) {
            super(view);
            txt__expl_val = (WebView) view.findViewById(R.id.txt__expl_val);
            web_paragraph = (WebView) view.findViewById(R.id.web_paragraph);
            rel_paragraph = (RelativeLayout) view.findViewById(R.id.rel_paragraph);
            tv_paragraph_case = (TextView) view.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case = (ImageView) view.findViewById(R.id.iv_paragraph_case);
            view_para= view.findViewById(R.id.view_para);

            txt__expl_val.setWebChromeClient(new WebChromeClient());
            web_paragraph.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = txt__expl_val.getSettings();
            WebSettings webSettings2 = web_paragraph.getSettings();
            webSettings2.setJavaScriptEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            txt__expl_val.requestFocus();
            txt__expl_val.setClickable(true);
            txt__expl_val.setFocusableInTouchMode(true);
            txt__expl_val.setFocusable(true);
            // A 1 percent initial scale asks for the smallest zoom. Together with overview mode
            // and the wide viewport set below, the page starts zoomed out to fit its width.
            txt__expl_val.setInitialScale(1);

            txt__expl_val.setScrollbarFadingEnabled(true);
            txt__expl_val.setVerticalScrollBarEnabled(false);
            txt__expl_val.setHorizontalScrollBarEnabled(false);
            txt__expl_val.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

            txt__expl_val.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            txt__expl_val.setBackgroundColor(0xffffffff);

            txt__expl_val.getSettings().setLoadWithOverviewMode(true);
            txt__expl_val.getSettings().setUseWideViewPort(true);
            txt__expl_val.getSettings().setBuiltInZoomControls(true);
            // The explanation view keeps pinch zoom while its on-screen buttons are hidden below;
            // the paragraph view gets no zoom at all.
            web_paragraph.getSettings().setBuiltInZoomControls(false);

            txt__expl_val.getSettings().setDisplayZoomControls(false);
            web_paragraph.getSettings().setDisplayZoomControls(false);

            // These calls come after the ones above that turn the scroll bars off, so both scroll
            // bars end up enabled.
            txt__expl_val.setVerticalScrollBarEnabled(true);
            txt__expl_val.setHorizontalScrollBarEnabled(true);

            txt__expl_val.getSettings().setSupportZoom(true);
            txt__expl_val.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

    public WeeklyWrongAdapter(Context mContext, List<All> albumList, ArrayList<String> al_option_indext_only_value) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.position_list = al_option_indext_only_value;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jawabdan_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        final All question = albumList.get(position);
        // The paragraph row is shown only when the pattern name equals "4" (ignoring case) and the
        // parent question is non-empty. Every other branch hides it, which also clears a paragraph
        // left over from a recycled row.
        if (question.getParent_pattern_name() != null && !question.getParent_pattern_name().isEmpty()) {
            if (question.getParent_pattern_name().equalsIgnoreCase("4")) {
                if (question.getParent_question() != null && !question.getParent_question().isEmpty()) {
                    holder.rel_paragraph.setVisibility(View.VISIBLE);
                    // Each bind starts the paragraph collapsed with the "View Paragraph" label,
                    // even if the recycled holder had it open.
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                    String paraData = ConvertHtml.getParagraphQuestion(question.getParent_question());
                    // The paragraph is loaded while still hidden, so expanding it later needs no
                    // further load; it uses the content-domain prefix as its base URL rather than
                    // ServerUrl.
                    holder.web_paragraph.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), paraData, "text/html",
                            "UTF-8", "");
                } else {
                    holder.rel_paragraph.setVisibility(View.GONE);
                }
            } else {
                holder.rel_paragraph.setVisibility(View.GONE);
            }
        } else {
            holder.rel_paragraph.setVisibility(View.GONE);
        }

        // The icon and the label toggle the paragraph in the same way, keyed on web_paragraph's
        // current visibility. Both listeners are set again on each bind so that they act on this
        // holder.
        holder.iv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.web_paragraph.getVisibility() == View.GONE){
                    holder.web_paragraph.setVisibility(View.VISIBLE);
                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);
                }else{
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                }
            }
        });
        holder.tv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.web_paragraph.getVisibility() == View.GONE){
                    holder.web_paragraph.setVisibility(View.VISIBLE);
                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);
                }else{
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                }
            }
        });

        // The go-to-school builders take three more values than the others (your answer, right
        // answer and teacher description); within each mode the tablet and phone builders take the
        // same arguments.
        if (PPUConstants.isGoToSchoolMode) {
            if (Device_info.isTablet(mContext)) {
                String htmlstring = ConvertHtml.getHtmlScriptDataProtoringTablet(question.getQuestion_number(),
                        question.getQuestion(), question.getYourAnswer(), question.getAttemptOptionText(),
                        question.getRightAnswer(), question.getRightOtpionText(), question.getContainer_name(),
                        question.getTimeTaken() + " sec", question.getMark_obtain(), question.getQuestion_marks(), question.getTeacherDescription());
                // ServerUrl is the base for resolving relative links in the generated HTML. The
                // time taken gets " sec" appended, so 12 is shown as "12 sec".
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, htmlstring, "text/html", "UTF-8", "");
            } else {
                String htmlstring = ConvertHtml.getHtmlScriptDataProtoringWithoutborder(question.getQuestion_number(),
                        question.getQuestion(), question.getYourAnswer(), question.getAttemptOptionText(),
                        question.getRightAnswer(), question.getRightOtpionText(), question.getContainer_name(),
                        question.getTimeTaken() + " sec", question.getMark_obtain(), question.getQuestion_marks(), question.getTeacherDescription());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, htmlstring, "text/html", "UTF-8", "");
            }
        }
        else{
            if (Device_info.isTablet(mContext)) {
                String htmlstring = ConvertHtml.getHtmlScriptDataTablet(question.getQuestion_number(),
                        question.getQuestion(), question.getAttemptOptionText(), question.getRightOtpionText(), question.getContainer_name(),
                        question.getTimeTaken() + " sec", question.getMark_obtain(), question.getQuestion_marks());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, htmlstring, "text/html", "UTF-8", "");
            } else {
                String htmlstring = ConvertHtml.getHtmlScriptDataWithoutBorder(question.getQuestion_number(),
                        question.getQuestion(), question.getAttemptOptionText(), question.getRightOtpionText(), question.getContainer_name(),
                        question.getTimeTaken() + " sec", question.getMark_obtain(), question.getQuestion_marks());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, htmlstring, "text/html", "UTF-8", "");
            }
     }


    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows, so onBindViewHolder is never called on it.
        if (albumList != null && albumList.size() > 0) {
            return albumList.size();
        }
        return 0;
    }
}
