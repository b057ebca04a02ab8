/*
 * Shows a list of reviewed questions. Each item renders the question as HTML in one WebView and
 * can show a reading paragraph in a second, collapsible WebView. When the question has attached
 * images, the item also shows a nested list driven by QuestionReviewImageAdapter. CustomViewHolder
 * sets up both WebViews once, when the holder is created. onBindViewHolder then loads each
 * position's content, using the content-domain prefix from PPUConstants as the base URL so that
 * relative resources in the HTML resolve against it.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest.Adapter;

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
import com.torvirix.QuestionWebViewHtml;
import com.torvirix.models.ModernDataModel;

import java.util.List;

public class QuestionReviewAdapter extends RecyclerView.Adapter<QuestionReviewAdapter.CustomViewHolder> {
    /**
     * Read on every bind and by getItemCount. A null list gives a count of 0, so onBindViewHolder
     * is never called with it.
     */
    List<ModernDataModel> dataModelList;
    Context mContext;

    public QuestionReviewAdapter(Context mContext, List<ModernDataModel> dataModelList) {
        this.mContext = mContext;
        this.dataModelList = dataModelList;
    }

    /**
     * Each position gets its own view type, and RecyclerView only reuses a holder for an item of
     * the same type. A holder built for position 3 is therefore only ever bound to position 3,
     * never to position 5, so its WebViews are not reloaded with another question's content.
     */
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.question_review_item_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // The paragraph block is visible only when the pattern name is non-null, non-empty and
        // equal to "4" (ignoring case), and the paragraph text is also non-empty. Every other path
        // sets rel_paragraph to GONE. For example, pattern "4" with an empty paragraph text falls
        // into the inner else and hides the block.
        if (dataModelList.get(position).getPatternName() != null && !dataModelList.get(position).getPatternName().isEmpty()) {
            if (dataModelList.get(position).getPatternName().equalsIgnoreCase("4")) {
                if (dataModelList.get(position).getParagraphText() != null && !dataModelList.get(position).getParagraphText().isEmpty()) {
                    holder.rel_paragraph.setVisibility(View.VISIBLE);
                    // The raw paragraph text is wrapped into an HTML page by ConvertHtml before
                    // loading. The empty last argument is the history URL.
                    String mString = ConvertHtml.getParagraphQuestion(dataModelList.get(position).getParagraphText());
                    holder.web_paragraph.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), mString, "text/html", "UTF-8", "");
                } else {
                    holder.rel_paragraph.setVisibility(View.GONE);
                }

            } else {
                holder.rel_paragraph.setVisibility(View.GONE);
            }
        } else {
            holder.rel_paragraph.setVisibility(View.GONE);
        }

        // The full question HTML is built from the whole model, not just its text fields.
        String html = QuestionWebViewHtml.getSingleQuestionReviewHtml(dataModelList.get(position));


        holder.question_web_view.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), html, "text/html", "UTF-8", "");

        // The image list must be non-null here, because size() is called on it directly. The
        // question's position is passed to the image adapter, which forwards it when an image is
        // opened full screen.
        if (dataModelList.get(position).getmSubjectiveSingleQuestionDataModelArrayList().size() > 0) {
            holder.image_recyclerview.setVisibility(View.VISIBLE);
            QuestionReviewImageAdapter mQuestionReviewImageAdapter = new QuestionReviewImageAdapter(mContext, dataModelList.get(position).getmSubjectiveSingleQuestionDataModelArrayList(), position);
            holder.image_recyclerview.setAdapter(mQuestionReviewImageAdapter);

        } else {
            holder.image_recyclerview.setVisibility(View.GONE);
        }

        // The paragraph's open or closed state is not stored anywhere; it is read back from
        // web_paragraph's visibility, so its starting state comes from the layout. Opening shows
        // web_paragraph and view_para and sets the label to "Close Paragraph"; closing reverses
        // all three.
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

        // The label repeats the icon's toggle exactly, so both listeners must be changed together
        // to keep the icon and the text in step.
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


    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        return dataModelList != null && dataModelList.size() > 0 ? dataModelList.size() : 0;
    }

    /**
     * Holds the item's views and applies all WebView settings once per holder, so binding only has
     * to load content.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView image_recyclerview;
        private final WebView question_web_view;
        private final WebView web_paragraph;
        private final RelativeLayout rel_paragraph;
        private final ImageView iv_paragraph_case;
        private final TextView tv_paragraph_case;
        private final View view_para;

        public CustomViewHolder(View itemView) {
            super(itemView);
            question_web_view = itemView.findViewById(R.id.question_web_view);
            image_recyclerview = itemView.findViewById(R.id.image_recyclerview);
            // Only the question WebView gets a WebChromeClient; the paragraph WebView keeps the
            // default.
            question_web_view.setWebChromeClient(new WebChromeClient());
            web_paragraph = itemView.findViewById(R.id.web_paragraph);
            rel_paragraph = itemView.findViewById(R.id.rel_paragraph);
            tv_paragraph_case = itemView.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case = itemView.findViewById(R.id.iv_paragraph_case);
            view_para = itemView.findViewById(R.id.view_para);

            // Cache and history are cleared when a new holder is created, not on each bind.
            question_web_view.clearCache(true);
            question_web_view.clearHistory();

            web_paragraph.clearCache(true);
            web_paragraph.clearHistory();

            WebSettings mQQuestionWebViewSetting = question_web_view.getSettings();
            WebSettings mQQuestionWebViewSetting2 = web_paragraph.getSettings();

            // JavaScript is enabled in both WebViews so that scripts inside the loaded question
            // and paragraph HTML can run.
            mQQuestionWebViewSetting.setJavaScriptEnabled(true);
            mQQuestionWebViewSetting2.setJavaScriptEnabled(true);

            question_web_view.requestFocus();
            question_web_view.setClickable(true);
            question_web_view.setFocusableInTouchMode(true);
            question_web_view.setFocusable(true);
            // An initial scale of 1, together with the overview-mode and wide-viewport settings
            // further down, makes the question view start zoomed out to the page width. The
            // paragraph view gets none of these settings.
            question_web_view.setInitialScale(1);
            question_web_view.setScrollbarFadingEnabled(false);
            question_web_view.setVerticalScrollBarEnabled(false);
            web_paragraph.setVerticalScrollBarEnabled(false);
            question_web_view.setHorizontalScrollBarEnabled(false);
            web_paragraph.setHorizontalScrollBarEnabled(false);

            question_web_view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            web_paragraph.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

            question_web_view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            web_paragraph.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            question_web_view.setBackgroundColor(Color.WHITE);
            web_paragraph.setBackgroundColor(Color.WHITE);

            question_web_view.getSettings().setLoadWithOverviewMode(true);
            question_web_view.getSettings().setUseWideViewPort(true);

            // On-screen zoom controls are off in both views, while the question view still
            // declares zoom support further down.
            question_web_view.getSettings().setBuiltInZoomControls(false);
            web_paragraph.getSettings().setBuiltInZoomControls(false);

            question_web_view.getSettings().setDisplayZoomControls(false);
            web_paragraph.getSettings().setDisplayZoomControls(false);

            question_web_view.setVerticalScrollBarEnabled(false);
            question_web_view.setHorizontalScrollBarEnabled(false);


            web_paragraph.setHorizontalScrollBarEnabled(false);
            // The zoom support and the MEDIUM default zoom apply only to the question WebView.
            question_web_view.getSettings().setSupportZoom(true);
            question_web_view.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);


        }
    }
}
