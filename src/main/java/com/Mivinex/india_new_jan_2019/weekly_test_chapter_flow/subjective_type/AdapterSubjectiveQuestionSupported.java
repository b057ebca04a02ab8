/*
 * Binds each result item into a row with a main WebView, a status icon and an optional collapsible
 * paragraph. Items whose type id is "2" get a result page plus a right, wrong or missed icon; all
 * others get a subjective answer page and no icon. The paragraph block appears only when the
 * parent pattern name is "4" and a parent question exists, and it is toggled from either its icon
 * or its label. Both WebViews have JavaScript enabled and an AndroidMsg bridge; a page call to
 * getImageUrl switches to the UI thread and opens a bottom sheet that lists the teacher's or the
 * attempted images through AdapterFullView. Long presses on either WebView are consumed with a
 * toast.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subjective_type;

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
import com.Mivinex.Sysavan.proctoring.ProtoringAnswerKeyActivity;
import com.Mivinex.indonesia.report.bean.All;
import com.Mivinex.indonesia.report.bean.AttemptedImage;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class AdapterSubjectiveQuestionSupported extends RecyclerView.Adapter<AdapterSubjectiveQuestionSupported.MyViewHolder> {

    /**
     * Kept by reference as passed in; null is allowed and shows no rows.
     */
    private List<All> albumList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {

/**
 * Main WebView of the row, holding whichever HTML page the item type selects.
 */
WebView txt__expl_val;
        ImageView im_answer_status;
       private ImageView iv_paragraph_case;
        private TextView tv_paragraph_case;
       /**
        * Holds the parent question HTML; it starts collapsed on every bind and is shown or hidden
        * together with view_para.
        */
       private  WebView web_paragraph;
       private View view_para;
       RelativeLayout rel_paragraph;

        public MyViewHolder(View view) {
            super(view);

            txt__expl_val = view.findViewById(R.id.txt__expl_val);

            im_answer_status = view.findViewById(R.id.im_answer_status);
            rel_paragraph = view.findViewById(R.id.rel_paragraph);
            tv_paragraph_case = view.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case = view.findViewById(R.id.iv_paragraph_case);
            web_paragraph = view.findViewById(R.id.web_paragraph);
            view_para = view.findViewById(R.id.view_para);
        }
    }


    public AdapterSubjectiveQuestionSupported(Context mContext, List<All> albumList) {
        this.mContext = mContext;
        this.albumList = albumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.weekly_list_row_paragraph_support, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {

            // Guards against a null list or a stale position so get cannot throw.
            if(albumList==null || albumList.size() <= position){
                return;
            }

            final All currentChapterAllBean = albumList.get(position);

            // Runs on every bind, including for recycled holders, so both WebViews are configured
            // before any content is loaded.
            prepareWebView(mContext, holder. web_paragraph);
            prepareWebView(mContext, holder.txt__expl_val);



            if(currentChapterAllBean.getQuestion_type_master_id()!=null&&currentChapterAllBean.getQuestion_type_master_id().equalsIgnoreCase("2")) {
                // Integer.parseInt throws NumberFormatException for a non-numeric question number;
                // the outer catch then stops binding and leaves the row partly set.
                String myHtml = ConvertHtml.getWeeklyResultData(Integer.parseInt(currentChapterAllBean.getQuestion_number()), currentChapterAllBean.getQuestion(), currentChapterAllBean.getYourAnswer(), currentChapterAllBean.getRightAnswer(), currentChapterAllBean.getStatus(), currentChapterAllBean.getTeacherDescription(), currentChapterAllBean.getTimeTaken());
                holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, myHtml, "text/html", "UTF-8", "");
                holder.im_answer_status.setVisibility(View.VISIBLE);

                // Status is compared ignoring case: "right" shows the green check, "wrong" the
                // wrong icon, and any other value the missed icon.
                if (currentChapterAllBean.getStatus().equalsIgnoreCase("right")) {
                    holder.im_answer_status.setImageResource(R.drawable.ic_check_circle_green_500_36dp);
                } else if (currentChapterAllBean.getStatus().equalsIgnoreCase("wrong")) {
                    holder.im_answer_status.setImageResource(R.drawable.wrong_new_weekly);
                } else {
                    holder.im_answer_status.setImageResource(R.drawable.missed_indo_ans);
                }

            }
            else{
                // Non-"2" items hide the icon, so a recycled row never keeps the icon of an
                // earlier item.
                holder.im_answer_status.setVisibility(View.GONE);

                // Also passes the adapter position and the image lists, along with false for the
                // flag argument.
                String myData = ConvertHtml.getHandleSubjectiveWithoutBorderReport(Integer.parseInt(currentChapterAllBean.getQuestion_number()), currentChapterAllBean.getQuestion(),currentChapterAllBean.getStatus(), currentChapterAllBean.getTeacherDescription(),currentChapterAllBean.getAttempted_text(),currentChapterAllBean.getQuestion_marks(),currentChapterAllBean.getAttemptedImageArrayList(),currentChapterAllBean.getTeacher_desc_imageArraylist() ,position,false, currentChapterAllBean.getTimeTaken());
                holder. txt__expl_val.loadDataWithBaseURL(PPUConstants.ServerUrl, myData, "text/html", "UTF-8", "");

            }


            // Resets the paragraph to collapsed with the "View Paragraph" label, because a
            // recycled holder may still be expanded from an earlier item.
            holder.web_paragraph.setVisibility(View.GONE);
            holder.tv_paragraph_case.setText("View Paragraph");
            holder.view_para.setVisibility(View.GONE);

            // rel_paragraph becomes visible only for pattern "4" (ignoring case) with a non-empty
            // parent question; every other branch hides it.
            if(currentChapterAllBean.getParent_pattern_name()!=null &&!currentChapterAllBean.getParent_pattern_name().isEmpty()){
                if(currentChapterAllBean.getParent_pattern_name().equalsIgnoreCase("4")){
                    if(currentChapterAllBean.getParent_question()!=null &&!currentChapterAllBean.getParent_question().isEmpty()) {
                        holder.rel_paragraph.setVisibility(View.VISIBLE);

                        String myData = ConvertHtml.getParagraphQuestion(currentChapterAllBean.getParent_question());
                        holder.web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, myData, "text/html", "UTF-8", "");
                    }
                    else{
                        holder.rel_paragraph.setVisibility(View.GONE);
                    }
                }
                else{
                    holder.rel_paragraph.setVisibility(View.GONE);
                }
            }
            else{
                holder.rel_paragraph.setVisibility(View.GONE);
            }

            // The icon and the label share one toggle whose state is the visibility of
            // web_paragraph: GONE expands and sets "Close Paragraph", anything else collapses and
            // sets "View Paragraph".
            holder.iv_paragraph_case.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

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
                public void onClick(View view) {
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

            // Returning true consumes the long press, so the WebView does not go on to its default
            // long-press handling, such as text selection.
            holder.web_paragraph.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View arg0)
                {
                    Toast.makeText(mContext, "Copy paste is not allowed during the test",Toast.LENGTH_SHORT).show();

                    return true;
                }
            });


            holder.txt__expl_val.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View arg0)
                {
                    Toast.makeText(mContext, "Copy paste is not allowed during the test",Toast.LENGTH_SHORT).show();

                    return true;
                }
            });


        } catch (Exception e) {
            // Exceptions are printed and swallowed; the listeners set later in this method are
            // then skipped for the row.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (albumList != null && albumList.size() > 0) {
            return albumList.size();
        } else {
            return 0;
        }
    }


    /**
     * isTeacher equal to "true" in any case picks the teacher description images, and any other
     * value picks the attempted images; position must be a numeric string that is a valid index
     * into albumList.
     */
    private void fullQuestionViewDialog(String isTeacher, String position) {
        List<AttemptedImage> list = new ArrayList<>();
        if(isTeacher.equalsIgnoreCase("true")){
            list =albumList.get(Integer.parseInt(position)).getTeacher_desc_imageArraylist();

        }
        else{
            list =albumList.get(Integer.parseInt(position)).getAttemptedImageArrayList();
        }
        // Inflated without a parent because the bottom sheet supplies the container once
        // setContentView is called.
        final View dialogView = LayoutInflater.from(mContext).inflate(R.layout.open_question_full_dialog, null);

        ImageView close;
        RecyclerView rvCoupon;
        close = (ImageView) dialogView.findViewById(R.id.img_cross_filter);

        rvCoupon = (RecyclerView) dialogView.findViewById(R.id.recycler_last_seen);

        // The image list is handed to AdapterFullView by reference, and that adapter handles
        // loading and full-screen zoom for each image.
        AdapterFullView mAdapter = new AdapterFullView(mContext, list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvCoupon.setLayoutManager(mLayoutManager);
        rvCoupon.setItemAnimator(new DefaultItemAnimator());
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setAdapter(mAdapter);

        // The close icon dismisses this same dialog instance, which the lambda captures.
        final BottomSheetDialog dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        dialog.setContentView(dialogView);
        dialog.show();
        dialog.setCancelable(true);


        close.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    /**
     * Bridge object exposed to page JavaScript under the name AndroidMsg; as an inner class it can
     * reach fullQuestionViewDialog and albumList.
     */
    public class WebAppCalenderInterface {

        Context mContext;
        WebAppCalenderInterface(Context c) {
            mContext = c;
        }

        /**
         * JavascriptInterface methods run on a WebView background thread, so the dialog is posted
         * to the UI thread; the context must be a SubjectiveQuestionReportActivity or
         * ProtoringAnswerKeyActivity, or the cast throws ClassCastException.
         */
        @JavascriptInterface
        public void getImageUrl(final String isTeacher, final String pos) {
            if(mContext instanceof SubjectiveQuestionReportActivity) {

                ((SubjectiveQuestionReportActivity) mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        fullQuestionViewDialog(isTeacher, pos);
                    }
                });
            }
            else {
                ((ProtoringAnswerKeyActivity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        fullQuestionViewDialog(isTeacher,pos);
                    }
                });
            }
        }
    }


    /**
     * Enables JavaScript and registers the bridge, turns off zoom, focus and the horizontal
     * scrollbar, removes padding and fits content with overview mode.
     */
    private void prepareWebView(final Context context, final WebView pWebView) {
        pWebView.getSettings().setJavaScriptEnabled(true);
        pWebView.addJavascriptInterface(new WebAppCalenderInterface(context), "AndroidMsg");
        pWebView.getSettings().setSupportZoom(false);
        pWebView.getSettings().setBuiltInZoomControls(false);
        pWebView.setHorizontalScrollBarEnabled(false);
        pWebView.setFocusable(false);
        pWebView.setFocusableInTouchMode(false);
        pWebView.setScrollbarFadingEnabled(false);
        pWebView.setHorizontalScrollBarEnabled(false);
        pWebView.setPadding(0, 0, 0, 0);
        pWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        pWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        pWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        pWebView.getSettings().setUseWideViewPort(false);
        pWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        pWebView.getSettings().setLoadWithOverviewMode(true);
        pWebView.requestFocus();
        // Uses a hardware layer from API 19 (KITKAT) onward and a software layer on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            pWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }



}
