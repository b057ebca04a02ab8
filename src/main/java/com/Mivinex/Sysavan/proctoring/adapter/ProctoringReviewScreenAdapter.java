/*
 * Lists the questions in a proctoring review screen, one row each. Every row loads the question's
 * review HTML into a WebView and shows the attached images in a nested list served by
 * ProctoringReviewImageAdapter, passing the row position as that adapter's index. Questions with
 * pattern "4" and paragraph text also get a collapsible paragraph WebView. getItemViewType returns
 * the position, so holders are never shared between positions.
 */
package com.Mivinex.Sysavan.proctoring.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.torvirix.QuestionWebViewHtml;
import com.torvirix.models.ModernDataModel;

import java.util.ArrayList;
import java.util.List;

public class ProctoringReviewScreenAdapter extends RecyclerView.Adapter<ProctoringReviewScreenAdapter.CustomViewHolder> {

    List<ModernDataModel> dataModelList;
    Context mContext;
    public ProctoringReviewScreenAdapter(Context context, List<ModernDataModel> list) {
        mContext = context;
        dataModelList = list;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.proctoring_review_item_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomViewHolder holder, int position) {

        // The paragraph block appears only when the pattern name equals "4" and the paragraph text
        // is non-empty; each of the three else branches hides it, so a recycled row never keeps a
        // stale paragraph.
        if(dataModelList.get(position).getPatternName()!=null && !dataModelList.get(position).getPatternName().isEmpty()){
            if(dataModelList.get(position).getPatternName().equalsIgnoreCase("4")){
                if (dataModelList.get(position).getParagraphText()!=null && !dataModelList.get(position).getParagraphText().isEmpty()) {
                    holder.rel_paragraph.setVisibility(View.VISIBLE);
                    String data = ConvertHtml.getParagraphQuestion(dataModelList.get(position).getParagraphText());
                    // Using PPUConstants.ServerUrl as the base URL makes relative links in the
                    // HTML resolve against that server.
                    holder.web_paragraph.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html",
                            "UTF-8", "");
                }else {
                    holder.rel_paragraph.setVisibility(View.GONE);
                }
            }else {
                holder.rel_paragraph.setVisibility(View.GONE);
            }
        }else {
            holder.rel_paragraph.setVisibility(View.GONE);
        }


        // The question HTML is loaded for every row, whatever the pattern.
        String data = QuestionWebViewHtml.getSingleQuestionReviewHtml(dataModelList.get(position));
        holder.question_web_view.loadDataWithBaseURL(PPUConstants.ServerUrl, data, "text/html",
                "UTF-8", "");

        // The attachment list must be non-null, since size() is called on it directly. Each bind
        // creates a fresh image adapter bound to this row's position.
        if(dataModelList.get(position).getmSubjectiveSingleQuestionDataModelArrayList().size()>0){
            holder.image_recyclerview.setVisibility(View.VISIBLE);
            ProctoringReviewImageAdapter imageadapter = new ProctoringReviewImageAdapter(mContext, dataModelList.get(position).getmSubjectiveSingleQuestionDataModelArrayList(),position);
            holder.image_recyclerview.setAdapter(imageadapter);
        }else {
            // An empty attachment list hides the nested list but leaves its previous adapter
            // attached.
            holder.image_recyclerview.setVisibility(View.GONE);
        }

        // The icon and the label toggle the same state, which is read from web_paragraph's
        // visibility: GONE becomes visible with "Close Paragraph", and anything else collapses
        // back to "View Paragraph".
        holder.iv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.web_paragraph.getVisibility()==View.GONE) {
                    holder.web_paragraph.setVisibility(View.VISIBLE);
                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);
                }
                else {
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                }
            }
        });

        holder.tv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.web_paragraph.getVisibility()==View.GONE) {
                    holder.web_paragraph.setVisibility(View.VISIBLE);
                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);
                }
                else {
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModelList!=null && dataModelList.size()>0?dataModelList.size():0;
    }

    /**
     * Stores the given list reference and rebinds all rows.
     */
    public void updateList(ArrayList<ModernDataModel> mTestDataModelArrayList) {
        dataModelList = mTestDataModelArrayList;
        notifyDataSetChanged();
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only for the same
     * position, and its WebViews keep the content loaded for that question.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private WebView question_web_view;
        private RecyclerView image_recyclerview;
        private WebView web_paragraph;
        private RelativeLayout rel_paragraph;
        private TextView tv_paragraph_case;
        private ImageView iv_paragraph_case;
        private View view_para;

        public CustomViewHolder(View view) {
            super(view);
            question_web_view =  view.findViewById(R.id.question_web_view);
            image_recyclerview =  view.findViewById(R.id.image_recyclerview);
            web_paragraph =  view.findViewById(R.id.web_paragraph);
            rel_paragraph =  view.findViewById(R.id.rel_paragraph);
            tv_paragraph_case =  view.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case =  view.findViewById(R.id.iv_paragraph_case);
            view_para =  view.findViewById(R.id.view_para);

            // JavaScript and a WebChromeClient are set up once per holder, so onBindViewHolder
            // only has to load content.
            WebSettings webSettings = question_web_view.getSettings();
            WebSettings webSettings_paragraph = web_paragraph.getSettings();

            question_web_view.setWebChromeClient(new WebChromeClient());
            web_paragraph.setWebChromeClient(new WebChromeClient());

            webSettings.setJavaScriptEnabled(true);
            webSettings_paragraph.setJavaScriptEnabled(true);
        }
    }

}
