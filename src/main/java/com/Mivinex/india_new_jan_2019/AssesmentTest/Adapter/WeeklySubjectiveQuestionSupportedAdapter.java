/*
 * Binds a list of weekly answer-key entries into RecyclerView rows. Each row shows one HTML block
 * built by ConvertHtml in a WebView, plus a collapsible passage in a second WebView for entries
 * whose parent pattern name is "4" and that carry a parent question. onBindViewHolder configures
 * both WebViews through prepareWebView before loading content, which exposes a
 * WebAppCalenderInterface to page script under the name "AndroidMsg". When script calls
 * getImageUrl, the call is posted to the hosting activity's UI thread, and fullQuestionViewDialog
 * opens a bottom sheet listing either the teacher's images or the attempted images of the chosen
 * entry. Both the bind path and the dialog path index the same list by position.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest.Adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.india_new_jan_2019.AssesmentTest.Model.WeeklyNewAnswerKeyModel;
import com.Mivinex.india_new_jan_2019.AssesmentTest.WeeklyNewAnswerKeyActivity;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.AdapterFullView;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type.SubjectiveQuestionReportActivity;
import com.Mivinex.indonesia.report.bean.AttemptedImage;
import com.com.em.util.LogEm;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class WeeklySubjectiveQuestionSupportedAdapter extends RecyclerView.Adapter<WeeklySubjectiveQuestionSupportedAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Reference to the caller's list, not a copy; binding and the image dialog both look entries
     * up by position in it.
     */
    private List<WeeklyNewAnswerKeyModel> albumList;


    /**
     * Caches the views of row_weekly_ques_new_paragraph_support so each bind skips findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        WebView txt__expl_val;
        RelativeLayout rel_paragraph;

        private TextView tv_paragraph_case;
        private ImageView iv_paragraph_case;
        private WebView web_paragraph;
        private View view_para;

        public MyViewHolder(View view) {
            super(view);
            txt__expl_val = view.findViewById(R.id.txt__expl_val);
            rel_paragraph = view.findViewById(R.id.rel_paragraph);

            tv_paragraph_case = view.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case = view.findViewById(R.id.iv_paragraph_case);
            web_paragraph = view.findViewById(R.id.web_paragraph);
            view_para = view.findViewById(R.id.view_para);

        }
    }


    /**
     * The context is used for toasts, the bottom sheet and the script bridge; image taps open a
     * dialog only when it is a WeeklyNewAnswerKeyActivity or a SubjectiveQuestionReportActivity.
     */
    public WeeklySubjectiveQuestionSupportedAdapter(Context mContext, List<WeeklyNewAnswerKeyModel> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_weekly_ques_new_paragraph_support, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            // A position past the end of the list, or a null list, leaves the row untouched
            // instead of throwing.
            if (albumList != null && albumList.size() > position) {
                final WeeklyNewAnswerKeyModel weeklyAnswerKeyModel = albumList.get(position);

                // Configuration runs before loadDataWithBaseURL because an added JavaScript
                // interface only becomes visible to script on the next page load.
                prepareWebView(mContext,holder.web_paragraph);
                prepareWebView(mContext,holder.txt__expl_val);

                // Integer.parseInt throws on a null or non-numeric question number; the catch
                // below then skips the rest of this row's setup. The text fields go through
                // returnValidString, so null or empty values appear as "NA", while question, time
                // taken and marks are passed through unchanged.
                String str = ConvertHtml.getWeeklyAnserKeyHTML(Integer.parseInt(weeklyAnswerKeyModel.getQuestion_number()),
                        weeklyAnswerKeyModel.getQuestion(),
                        returnValidString(weeklyAnswerKeyModel.getAttemptedoptiontext()),
                        returnValidString(weeklyAnswerKeyModel.getRightoptiontext()),
                        returnValidString(weeklyAnswerKeyModel.getTeacher_explanatation()),
                        returnValidString(weeklyAnswerKeyModel.getSubject_name()),
                        returnValidString(weeklyAnswerKeyModel.getContainer_name()),
                        weeklyAnswerKeyModel.getTimeTaken(), weeklyAnswerKeyModel.getMark_obtain(), weeklyAnswerKeyModel.getQuestion_marks());
                // The server URL is the base, so relative image or script paths inside the
                // generated HTML resolve against it.
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, str, "text/html", "UTF-8", "");

                // Every bind resets the passage to its collapsed state, because holders are
                // recycled and may still carry the expanded state of an earlier row.
                holder.web_paragraph.setVisibility(View.GONE);
                holder.tv_paragraph_case.setText("View Paragraph");
                holder.view_para.setVisibility(View.GONE);

                // The passage block is shown only when the pattern name equals "4", ignoring case,
                // and the parent question is non-empty. For example, "4" with an empty parent
                // question hides it, and so does "3" with any text.
                if (weeklyAnswerKeyModel.getParent_pattern_name() != null && !weeklyAnswerKeyModel.getParent_pattern_name().isEmpty()) {
                    if (weeklyAnswerKeyModel.getParent_pattern_name().equalsIgnoreCase("4")) {
                        if (weeklyAnswerKeyModel.getParent_question() != null && !weeklyAnswerKeyModel.getParent_question().isEmpty()) {
                            holder.rel_paragraph.setVisibility(View.VISIBLE);
                            String passage = ConvertHtml.getParagraphQuestion(weeklyAnswerKeyModel.getParent_question());
                            holder.web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, passage, "text/html", "UTF-8", "");
                        } else {
                            holder.rel_paragraph.setVisibility(View.GONE);
                        }
                    }else{
                        holder.rel_paragraph.setVisibility(View.GONE);
                    }
                }else{
                    holder.rel_paragraph.setVisibility(View.GONE);
                }


                // Tapping the icon and tapping the label (below) run the same toggle: GONE becomes
                // VISIBLE with "Close Paragraph", otherwise the passage collapses back to "View
                // Paragraph".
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



                // Returning true consumes the long press, so the WebView's default selection
                // handling does not start; only the toast appears.
                holder. web_paragraph.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Toast.makeText(mContext, "Copy paste is not allowed during the test", Toast.LENGTH_SHORT).show();

                        return true;
                    }
                });



                holder.txt__expl_val.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Toast.makeText(mContext, "Copy paste is not allowed during the test", Toast.LENGTH_SHORT).show();

                        return true;
                    }
                });
            }
        } catch (Exception e) {
            // Any failure during binding is printed and swallowed, so one bad entry does not stop
            // the list from rendering.
            e.printStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        // A null or empty list both report zero rows.
        if (albumList != null && albumList.size() > 0) {

            return albumList.size();
        } else {
            return 0;
        }
    }



    /**
     * A case-insensitive "true" for isTeacher selects the teacher image list, and any other value
     * selects the attempted images. pos is parsed as a list index, so "2" opens the third entry's
     * images; a non-numeric pos throws NumberFormatException.
     */
    private void fullQuestionViewDialog(String isTeacher, String pos) {
        ArrayList<AttemptedImage> QImagelist = new ArrayList<>();
        if (isTeacher.equalsIgnoreCase("true")) {
            QImagelist = albumList.get(Integer.parseInt(pos)).getTeacher_desc_imageArraylist();

        } else {
            QImagelist = albumList.get(Integer.parseInt(pos)).getAttemptedImageArrayList();

        }
        View viewDialogQuestion = LayoutInflater.from(mContext).inflate(R.layout.open_question_full_dialog, null);
        ImageView imgfilter = viewDialogQuestion.findViewById(R.id.img_cross_filter);
        RecyclerView recylerlastseen = viewDialogQuestion.findViewById(R.id.recycler_last_seen);
        AdapterFullView adapterlastseen = new AdapterFullView(mContext, QImagelist);
        // Images are stacked vertically by AdapterFullView inside the sheet's own RecyclerView.
        recylerlastseen.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recylerlastseen.setItemAnimator(new DefaultItemAnimator());
        recylerlastseen.setHasFixedSize(true);
        recylerlastseen.setAdapter(adapterlastseen);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(viewDialogQuestion);
        bottomSheetDialog.show();
        // The sheet can be dismissed with back or an outside tap, as well as through the cross
        // icon.
        bottomSheetDialog.setCancelable(true);
        imgfilter.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }

    /**
     * Applied to both row WebViews on every bind. It enables JavaScript and the "AndroidMsg"
     * bridge, turns off zoom and horizontal scrollbars, and keeps the view from taking focus.
     */
    private void prepareWebView(Context cRef, WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppCalenderInterface(cRef), "AndroidMsg");
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        webView.setScrollbarFadingEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setPadding(0, 0, 0, 0);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setUseWideViewPort(false);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.requestFocus();
        // Uses hardware layer rendering on KitKat and later, and software rendering below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


    }

    public class WebAppCalenderInterface {
        Context mContext;

        WebAppCalenderInterface(Context context) {
            mContext = context;
        }

        /**
         * Script calls arrive on a WebView background thread rather than the UI thread, so dialog
         * work is posted through runOnUiThread. A context that is neither of the two activities
         * makes the call do nothing.
         */
        @JavascriptInterface
        public void getImageUrl(final String isTeacher, final String pos) {
            try {
                if (mContext instanceof WeeklyNewAnswerKeyActivity) {
                    ((WeeklyNewAnswerKeyActivity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fullQuestionViewDialog(isTeacher, pos);
                        }
                    });
                } else if (mContext instanceof SubjectiveQuestionReportActivity) {
                    ((SubjectiveQuestionReportActivity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fullQuestionViewDialog(isTeacher, pos);
                        }
                    });
                }
            } catch (Exception e) {
                // Logs only exceptions raised while posting; anything thrown later inside the
                // posted Runnable runs on the UI thread, outside this try.
                LogEm.e("EM", e.getMessage());
            }
        }
    }
    /**
     * Replaces null or empty text with "NA" for display: null becomes "NA", "" becomes "NA", and
     * "B" stays "B".
     */
    private String returnValidString(String s){
        if(null != s && !s.isEmpty()){
            return s;
        }else{
            return "NA";
        }
    }
}
