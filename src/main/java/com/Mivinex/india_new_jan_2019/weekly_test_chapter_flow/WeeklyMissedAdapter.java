/*
 * Fills RecyclerView rows with test questions rendered as HTML in WebViews, showing the literal
 * "NA" where an attempted answer and time taken would go. onCreateViewHolder inflates the row, and
 * the holder's constructor sets up both WebViews once. onBindViewHolder then loads content for
 * each position. For each row it first decides whether to show a collapsible passage panel. It
 * then builds the question HTML with one of four ConvertHtml builders, chosen by
 * PPUConstants.isGoToSchoolMode and by whether Device_info reports a tablet.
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

public class WeeklyMissedAdapter extends RecyclerView.Adapter<WeeklyMissedAdapter.MyViewHolder> {
    /**
     * Holds the caller's list reference, not a copy, so the caller must notify the adapter after
     * changing it.
     */
    private List<All> albumList;
    private ArrayList < String > position_list;
    private Context mContext;
    public WeeklyMissedAdapter(Context mContext, List<All> albumList, ArrayList < String > position_list) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.position_list = position_list;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jawabdan_list_row, parent, false);

        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Holders are recycled, so the panel is collapsed and its label reset first; otherwise a
        // reused row would keep the previous item's expanded state.
        All gameplayall = albumList.get(position);
        holder.web_paragraph.setVisibility(View.GONE);
        holder.tv_paragraph_case.setText("View Paragraph");
        holder.view_para.setVisibility(View.GONE);

        // The panel appears only for parent pattern "4" (case-insensitive) with a non-empty parent
        // question. For example, pattern "4" with an empty question hides the panel, and so does
        // pattern "2" with any text.
        if (gameplayall.getParent_pattern_name() != null && !gameplayall.getParent_pattern_name().isEmpty()) {
            if (gameplayall.getParent_pattern_name().equalsIgnoreCase("4")) {
                if (gameplayall.getParent_question() != null && !gameplayall.getParent_question().isEmpty()) {
                    holder.rel_paragraph.setVisibility(View.VISIBLE);
                    String str_question = ConvertHtml.getParagraphQuestion(gameplayall.getParent_question());
                    // The passage loads now but stays hidden until it is toggled. Its base URL
                    // comes from setContentDomainPrefix, so relative image or script paths in the
                    // HTML resolve against that prefix.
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
        // The listener is replaced on every bind and captures this holder, so a click flips only
        // the row it belongs to. The icon and label listeners do the same thing.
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
        // The label is also tappable, and it toggles the same three views in the same order as the
        // icon listener.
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
        // In this mode the builders take eleven values, including the student's answer, the right
        // answer and the teacher description. The other mode passes eight.
        if (PPUConstants.isGoToSchoolMode) {

            if (Device_info.isTablet(mContext)) {
                // "NA" fills the fourth and eighth slots, where the answered-question rows pass
                // the attempted option text and the time taken.
                String data = ConvertHtml.getHtmlScriptDataskippedProctoringTablet(gameplayall.getQuestion_number(),
                        gameplayall.getQuestion(),
                        gameplayall.getYourAnswer(),
                        "NA",
                        gameplayall.getRightAnswer(),
                        gameplayall.getRightOtpionText(),
                        gameplayall.getContainer_name(),
                        "NA",
                        gameplayall.getMark_obtain(),
                        gameplayall.getQuestion_marks(),
                        gameplayall.getTeacherDescription());
                // Loads with PPUConstants.ServerUrl as the base URL, so relative paths in the
                // question HTML resolve against the server.
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html", "UTF-8", "");
            } else {
                String data = ConvertHtml.getHtmlScriptDataskippedProctoringWithoutborder(gameplayall.getQuestion_number(),
                        gameplayall.getQuestion(),
                        gameplayall.getYourAnswer(),
                        "NA",
                        gameplayall.getRightAnswer(),
                        gameplayall.getRightOtpionText(),
                        gameplayall.getContainer_name(),
                        "NA",
                        gameplayall.getMark_obtain(),
                        gameplayall.getQuestion_marks(),
                        gameplayall.getTeacherDescription());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html", "UTF-8", "");
            }


        } else {

            // Outside that mode the student's answer, the right answer key and the teacher
            // description are left out, and only the right option text is shown.
            if (Device_info.isTablet(mContext)) {
                String data = ConvertHtml.getHtmlScriptDataTabletskipped(gameplayall.getQuestion_number(),
                        gameplayall.getQuestion(),
                        "NA",
                        gameplayall.getRightOtpionText(),
                        gameplayall.getContainer_name(),
                        "NA",
                        gameplayall.getMark_obtain(),
                        gameplayall.getQuestion_marks());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html", "UTF-8", "");
            } else {
                String data = ConvertHtml.getHtmlScriptDataskippedWithoutborder(gameplayall.getQuestion_number(),
                        gameplayall.getQuestion(),
                        "NA",
                        gameplayall.getRightOtpionText(),
                        gameplayall.getContainer_name(),
                        "NA",
                        gameplayall.getMark_obtain(),
                        gameplayall.getQuestion_marks());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html", "UTF-8", "");
            }
        }
    }
    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list, so a null list never throws here.
        if (albumList != null && albumList.size() > 0) {
            return albumList.size();
        }
        return 0;
    }
    /**
     * Caches the row's views once per holder, and sets up both WebViews at creation so each bind
     * only loads content.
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
            // Without a WebChromeClient, a WebView does not act on JavaScript alerts or progress
            // updates; setting one lets the page's scripts get those.
            txt__expl_val.setWebChromeClient(new WebChromeClient());
            web_paragraph.setWebChromeClient(new WebChromeClient());
            WebSettings newwebSettings = txt__expl_val.getSettings();
            WebSettings newwebSettings_para = web_paragraph.getSettings();
            // The generated HTML may run scripts, so JavaScript is turned on for both the question
            // view and the passage view.
            newwebSettings.setJavaScriptEnabled(true);
            newwebSettings_para.setJavaScriptEnabled(true);

            txt__expl_val.requestFocus();
            txt__expl_val.setClickable(true);
            txt__expl_val.setFocusableInTouchMode(true);
            txt__expl_val.setFocusable(true);
            // Initial scale 1 together with overview mode and a wide viewport makes the page load
            // zoomed out to fit the view's width.
            txt__expl_val.setInitialScale(1);
            txt__expl_val.setScrollbarFadingEnabled(true);
            // Scrollbars are turned off here and turned back on further down. The later calls are
            // the ones that hold.
            txt__expl_val.setVerticalScrollBarEnabled(false);
            txt__expl_val.setHorizontalScrollBarEnabled(false);
            txt__expl_val.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            txt__expl_val.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            txt__expl_val.setBackgroundColor(Color.WHITE);
            txt__expl_val.getSettings().setLoadWithOverviewMode(true);
            txt__expl_val.getSettings().setUseWideViewPort(true);
            // Pinch zoom works on the question view but its on-screen zoom buttons are hidden. The
            // passage view has zoom off.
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
