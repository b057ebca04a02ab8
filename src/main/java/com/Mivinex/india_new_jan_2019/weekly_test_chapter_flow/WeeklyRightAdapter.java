/*
 * Fills RecyclerView rows with answered test questions rendered as HTML in WebViews, showing the
 * attempted option text and the time taken. The holder's constructor sets up a question WebView
 * and a passage WebView once per inflated row. onBindViewHolder resets the row's collapsible
 * passage panel, and loads a passage only for pattern "4" items that have parent text. It then
 * builds the question HTML with one of four ConvertHtml builders, chosen by
 * PPUConstants.isGoToSchoolMode and by whether Device_info says the device is a tablet.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import android.content.Context;
import android.graphics.Color;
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

public class WeeklyRightAdapter extends RecyclerView.Adapter<WeeklyRightAdapter.MyViewHolder> {
    /**
     * The caller's list itself, not a copy; RecyclerView sees changes only after a notify call.
     */
    private List<All> albumList;
    private Context mContext;

    /**
     * Keeps only the context and the item list from its arguments.
     */
    public WeeklyRightAdapter(Context mContext, List<All> albumList, ArrayList<String> position_list) {
        this.mContext = mContext;
        this.albumList = albumList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row. attachToRoot is false because RecyclerView attaches the
        // inflated view itself.
        View itemView = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.jawabdan_list_row, parent, false);

        return new MyViewHolder(itemView);
}
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each bind first collapses the passage and resets its label, because a recycled holder
        // still has the last item's visibility and text.
        All gameplayall = albumList.get(position);
        holder.web_paragraph.setVisibility(View.GONE);
        holder.tv_paragraph_case.setText("View Paragraph");
        holder.view_para.setVisibility(View.GONE);
        // Shows the panel only for a non-empty parent pattern equal to "4" (case-insensitive) with
        // non-empty parent text. Pattern "4" with null text, or pattern "3", hides it.
        if (gameplayall.getParent_pattern_name() != null && !gameplayall.getParent_pattern_name().isEmpty()) {
            if (gameplayall.getParent_pattern_name().equalsIgnoreCase("4")) {
                if (gameplayall.getParent_question() != null && !gameplayall.getParent_question().isEmpty()) {
                    holder.rel_paragraph.setVisibility(View.VISIBLE);
                    String str_question = ConvertHtml.getParagraphQuestion(gameplayall.getParent_question());
                    // The passage loads here but stays GONE until tapped. Relative links in it
                    // resolve against the prefix from setContentDomainPrefix.
                    holder.web_paragraph.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), str_question, "text/html", "UTF-8", "");
                } else {
                    holder.rel_paragraph.setVisibility(View.GONE);
                }
            } else {
                holder.rel_paragraph.setVisibility(View.GONE);
            }
        } else {
            holder.rel_paragraph.setVisibility(View.GONE);
        }
        // Both listeners are set again on every bind and flip visibility based on the current
        // state, so they never go out of step with what the row shows.
        holder.iv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.web_paragraph.getVisibility() == View.GONE) {
                    holder.web_paragraph.setVisibility(View.VISIBLE);
                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);
                } else {
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                }
            }
        });
        // A tap on the label has the same effect as a tap on the icon.
        holder.tv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.web_paragraph.getVisibility() == View.GONE) {
                    holder.web_paragraph.setVisibility(View.VISIBLE);

                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);
                } else {
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                }
            }
        });
        // This mode uses the eleven-value builders, which add the student's answer, the right
        // answer key and the teacher description. The other mode uses eight values.
        if (PPUConstants.isGoToSchoolMode) {
            if (Device_info.isTablet(mContext)) {
                String data = ConvertHtml.getHtmlScriptDataProtoringTablet(gameplayall.getQuestion_number(),
                        gameplayall.getQuestion(),
                        gameplayall.getYourAnswer(),
                        gameplayall.getAttemptOptionText(),
                        gameplayall.getRightAnswer(),
                        gameplayall.getRightOtpionText(),
                        gameplayall.getContainer_name(),
                        gameplayall.getTimeTaken() + " sec",
                        gameplayall.getMark_obtain(),
                        gameplayall.getQuestion_marks(),
                        gameplayall.getTeacherDescription());
                // PPUConstants.ServerUrl is the base for any relative resource paths inside the
                // generated question HTML.
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html", "UTF-8", "");
            } else {
                String data = ConvertHtml.getHtmlScriptDataProtoringWithoutborder(gameplayall.getQuestion_number(),
                        gameplayall.getQuestion(),
                        gameplayall.getYourAnswer(),
                        gameplayall.getAttemptOptionText(),
                        gameplayall.getRightAnswer(),
                        gameplayall.getRightOtpionText(),
                        gameplayall.getContainer_name(),
                        gameplayall.getTimeTaken() + " sec",
                        gameplayall.getMark_obtain(),
                        gameplayall.getQuestion_marks(),
                        gameplayall.getTeacherDescription());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html", "UTF-8", "");
            }
        } else {
            // Outside that mode only the attempted and right option texts are shown, with no
            // answer keys and no teacher description.
            if (Device_info.isTablet(mContext)) {
                String data = ConvertHtml.getHtmlScriptDataTablet(gameplayall.getQuestion_number(),
                        gameplayall.getQuestion(),
                        gameplayall.getAttemptOptionText(),
                        gameplayall.getRightOtpionText(),
                        gameplayall.getContainer_name(),
                        gameplayall.getTimeTaken() + " sec",
                        gameplayall.getMark_obtain(),
                        gameplayall.getQuestion_marks());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html", "UTF-8", "");
            } else {
                String data = ConvertHtml.getHtmlScriptDataWithoutBorder(gameplayall.getQuestion_number(),
                        gameplayall.getQuestion(),
                        gameplayall.getAttemptOptionText(),
                        gameplayall.getRightOtpionText(),
                        gameplayall.getContainer_name(),
                        gameplayall.getTimeTaken() + " sec",
                        gameplayall.getMark_obtain(),
                        gameplayall.getQuestion_marks());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html", "UTF-8", "");
            }
        }
        }
    @Override
    public int getItemCount() {
        // Gives 0 for a null list or an empty one, so an adapter built with no data shows nothing
        // and does not fail.
        if (albumList == null || albumList.size() <= 0) {
            return 0;
        }
        return albumList.size();
    }
    /**
     * Looks up and configures the row's views once when the holder is made, so binds only load
     * content.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private WebView txt__expl_val, web_paragraph;
        private RelativeLayout rel_paragraph;
        private TextView tv_paragraph_case;
        private ImageView iv_paragraph_case;
        private View view_para;

        public MyViewHolder(View view) {
            super(view);
            txt__expl_val = view.findViewById(R.id.txt__expl_val);
            web_paragraph = view.findViewById(R.id.web_paragraph);
            rel_paragraph = view.findViewById(R.id.rel_paragraph);
            tv_paragraph_case = view.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case = view.findViewById(R.id.iv_paragraph_case);
            view_para = view.findViewById(R.id.view_para);
            // Setting a WebChromeClient lets JavaScript dialogs and progress updates in the loaded
            // pages be handled rather than ignored.
            txt__expl_val.setWebChromeClient(new WebChromeClient());
            web_paragraph.setWebChromeClient(new WebChromeClient());
            WebSettings newwebSettings = txt__expl_val.getSettings();
            WebSettings newwebSettings_para = web_paragraph.getSettings();
            // Scripts in the question and passage HTML only run because JavaScript is enabled on
            // both views.
            newwebSettings.setJavaScriptEnabled(true);
            newwebSettings_para.setJavaScriptEnabled(true);
            txt__expl_val.requestFocus();
            txt__expl_val.setClickable(true);
            txt__expl_val.setFocusableInTouchMode(true);
            txt__expl_val.setFocusable(true);
            // Scale 1 with overview mode and a wide viewport starts the page zoomed out to the
            // view's width.
            txt__expl_val.setInitialScale(1);
            txt__expl_val.setScrollbarFadingEnabled(true);
            // These scrollbar settings are reversed by the calls further down, which leave both
            // scrollbars on.
            txt__expl_val.setVerticalScrollBarEnabled(false);
            txt__expl_val.setHorizontalScrollBarEnabled(false);
            txt__expl_val.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            txt__expl_val.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            txt__expl_val.setBackgroundColor(Color.WHITE);
            txt__expl_val.getSettings().setLoadWithOverviewMode(true);
            txt__expl_val.getSettings().setUseWideViewPort(true);
            // The question view allows pinch zoom with its buttons hidden. The passage view does
            // not zoom at all.
            txt__expl_val.getSettings().setBuiltInZoomControls(true);
            web_paragraph.getSettings().setBuiltInZoomControls(false);
            txt__expl_val.getSettings().setDisplayZoomControls(false);
            web_paragraph.getSettings().setDisplayZoomControls(false);
            txt__expl_val.setVerticalScrollBarEnabled(true);
            txt__expl_val.setHorizontalScrollBarEnabled(true);
            txt__expl_val.getSettings().setSupportZoom(true);
            txt__expl_val.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        }
    }
}
