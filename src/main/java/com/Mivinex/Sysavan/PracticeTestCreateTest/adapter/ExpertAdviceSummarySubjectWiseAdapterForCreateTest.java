/*
 * Shows one row per topic of a chapter. Each row's title is the topic name in bold, slightly
 * enlarged text, with the chapter name taken from the same index of a parallel list on the line
 * below. It shows score and target as percentage text, and a progress bar filled from both values
 * through GetPercentage. Fonts are set once when a holder is created, while visibility, text and
 * progress are reset on every bind because holders are recycled.
 */
package com.Mivinex.Sysavan.PracticeTestCreateTest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.PracticeTest.ModelIITJEEAdvance.subjectWise.TopicDetailsModelForCreateTest;
import com.Mivinex.Sysavan.Practice_Test.GetPercentage;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;
import java.util.List;

public class ExpertAdviceSummarySubjectWiseAdapterForCreateTest
        extends RecyclerView.Adapter<ExpertAdviceSummarySubjectWiseAdapterForCreateTest.ViewHolder> {


    /**
     * Drives the item count; chapterNameList is read with the same position, so it must be at
     * least as long or get() throws IndexOutOfBoundsException.
     */
    private ArrayList<TopicDetailsModelForCreateTest> list;
    private List<String> chapterNameList;
    /**
     * Read by the inner ViewHolder when it applies fonts, which is why ViewHolder is a non-static
     * inner class.
     */
    private Context context;

    public ExpertAdviceSummarySubjectWiseAdapterForCreateTest(ArrayList<TopicDetailsModelForCreateTest> list, List<String> chapterNameList, Context context) {
        this.list = list;
        this.chapterNameList = chapterNameList;
        this.context = context;
    }

    @NonNull
    @Override
    public ExpertAdviceSummarySubjectWiseAdapterForCreateTest.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_summary_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpertAdviceSummarySubjectWiseAdapterForCreateTest.ViewHolder holder, int position) {

        TopicDetailsModelForCreateTest topicDetailsModel = list.get(position);
        String chapterName = chapterNameList.get(position);

        // Hides the divider under the last row only; the else branch must make it visible again,
        // since a recycled holder may have been hidden earlier.
        if (position == list.size() - 1) {
            holder.view1.setVisibility(View.GONE);
        } else {
            holder.view1.setVisibility(View.VISIBLE);
        }


        // For topic "Kinematics" and chapter "Motion", the text is "Kinematics\nMotion", and the
        // spans below cover indexes 0 to 10, so only the first line is bold and enlarged.
        String topicName = topicDetailsModel.getTopicName() + "\n" + chapterName;

        SpannableString spannableString = new SpannableString(topicName);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan resize = new RelativeSizeSpan(1.1f);

        spannableString.setSpan(boldSpan, 0, topicDetailsModel.getTopicName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(resize, 0, topicDetailsModel.getTopicName().length(), 0);


        holder.tv_title.setText(spannableString);
        // Score and target are shown as their raw strings with "%" appended, so "85.5" displays as
        // "85.5%" without parsing.
        holder.tv_score_value.setText(topicDetailsModel.getYourScore() + "%");
        holder.tv_target_value.setText(topicDetailsModel.getTarget() + "%");


        GetPercentage percentage = new GetPercentage();

        // Stays 0 when either string is null or not a number, because the parse exception is
        // swallowed and the bar then shows empty.
        float progressPercent = 0;
        try {
            progressPercent = percentage.getPercentage(Double.parseDouble(topicDetailsModel.getYourScore()), Double.parseDouble(topicDetailsModel.getTarget()));
        } catch (Exception ignored) {
        }
        holder.progressBar.setScaleY(1f);
        // The cast truncates, so 72.9 becomes progress 72.
        holder.progressBar.setProgress((int) progressPercent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title, tv_score_value, tv_score, tv_target_value, tv_target;
        private ProgressBar progressBar;
        private ImageButton videoPlayButton;
        private RecyclerView topicVideoRecyclerview;

        private View view1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_score_value = itemView.findViewById(R.id.tv_score_value);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_target_value = itemView.findViewById(R.id.tv_target_value);
            tv_target = itemView.findViewById(R.id.tv_target);
            progressBar = itemView.findViewById(R.id.progressBar);
            videoPlayButton = itemView.findViewById(R.id.btn_title);
            topicVideoRecyclerview = itemView.findViewById(R.id.topic_video_recyclerview);
            view1 = itemView.findViewById(R.id.view1);

            setCustomFont();
        }

        /**
         * Runs once per created holder, so the fonts survive rebinding; the title, the two values
         * and the two labels each get the style index passed here to GenericFontManager.
         */
        private void setCustomFont() {
            GenericFontManager.setFontFamily(context, tv_title, 1);
            GenericFontManager.setFontFamily(context, tv_score_value, 2);
            GenericFontManager.setFontFamily(context, tv_target_value, 2);
            GenericFontManager.setFontFamily(context, tv_score, 3);
            GenericFontManager.setFontFamily(context, tv_target, 3);
        }
    }
}
