/*
 * RecyclerView adapter that lists per-subject scores for a created test, one row per model in the
 * list handed to the constructor. Each bind loads the subject image through Picasso, shows the
 * score split into an obtained part and a '/total' part, and fills a progress bar tinted with the
 * subject's colour code. The list is read directly on every bind and count, so changes to it need
 * a matching notify call before they appear.
 */
package com.Mivinex.Sysavan.CreateTestReport.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Practice_Test.GetPercentage;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReports.models.ModelSubjectWiseScoreForCreateTest;
import com.com.em.managers.GenericFontManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SubjectWiseAdapterForCreateTest extends RecyclerView.Adapter<SubjectWiseAdapterForCreateTest.MyViewHolder> {
    private ArrayList<ModelSubjectWiseScoreForCreateTest> subjectWiseScores_list;
    private Activity context;

    /**
     * Inner rather than static, so the font setup can reach the adapter's context.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView subject_name_txt, subject_percent_txt, total_marks_percent_txt;
        private ImageView user_pic_editor;
        private ProgressBar progressBar;

        public MyViewHolder(View view) {
            super(view);
            user_pic_editor = (ImageView) view.findViewById(R.id.user_pic_editor);
            subject_name_txt = (TextView) view.findViewById(R.id.subject_name_txt);
            subject_percent_txt = (TextView) view.findViewById(R.id.subject_percent_txt);
            total_marks_percent_txt = (TextView) view.findViewById(R.id.total_marks_percent_txt);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            setCustomFont();
        }

        private void setCustomFont() {
            GenericFontManager.setFontFamily(context, subject_name_txt, 1);
            GenericFontManager.setFontFamily(context, subject_percent_txt, 1);
            GenericFontManager.setFontFamily(context, total_marks_percent_txt, 1);

        }
    }


    public SubjectWiseAdapterForCreateTest(Activity context, ArrayList<ModelSubjectWiseScoreForCreateTest> subjectWiseScores_list) {
        this.context = context;
        this.subjectWiseScores_list = subjectWiseScores_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nd_test_sub_wise_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        initLayout(holder, position);

    }

    @Override
    public int getItemCount() {
        return subjectWiseScores_list.size();
    }

    private void initLayout(MyViewHolder holder, int position) {
        // Every row field is rewritten on each bind, because holders are recycled and would
        // otherwise keep the previous row's text, image or progress.
        ModelSubjectWiseScoreForCreateTest subjectWiseObj = subjectWiseScores_list.get(position);
        holder.subject_name_txt.setText(subjectWiseObj.getSubject_name());
        String profile_pic_url = subjectWiseObj.getImageUrl();
        // The image is only loaded for a non-empty URL; otherwise the ImageView shows the background.
        if (profile_pic_url != null && !TextUtils.isEmpty(profile_pic_url)) {
            Picasso
                    .with(context)
                    .load(profile_pic_url).placeholder(R.drawable.background).error(R.drawable.background)
                    .into(holder.user_pic_editor);
        } else {
            // Cancelling any pending load matters on a recycled holder: a request started for an
            // earlier row could otherwise finish later and replace the background image.
            Picasso.with(context).cancelRequest(holder.user_pic_editor);
            holder.user_pic_editor.setImageResource(R.drawable.background);
        }
        // Stays 0 for a blank score, so the bar then shows no progress.
        float percentage = 0;
        // getGet_score must not be null; a score that is empty or only spaces clears both texts.
        // Otherwise both score and total must parse as integers, or Integer.parseInt throws
        // NumberFormatException.
        if (!subjectWiseObj.getGet_score().trim().isEmpty()) {
            String txtValue = subjectWiseObj.getGet_score() + "/" + subjectWiseObj.getTotal_score();
            SpannableString ssb = new SpannableString(txtValue);
            ForegroundColorSpan black = new ForegroundColorSpan(Color.BLACK);
            ssb.setSpan(black, 0, subjectWiseObj.getGet_score().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: score "18" and total "25" show "18" in one view and "/25" in the other.
            holder.total_marks_percent_txt.setText("/" + subjectWiseObj.getTotal_score());
            holder.subject_percent_txt.setText(subjectWiseObj.getGet_score());
            percentage = new GetPercentage().getPercentage(Integer.parseInt(subjectWiseObj.getGet_score()), Integer.parseInt(subjectWiseObj.getTotal_score()));
        } else {
            holder.total_marks_percent_txt.setText("");
            holder.subject_percent_txt.setText("");
        }


        // mutate() gives this bar its own drawable state, so the colour filter does not tint other
        // bars that share the same drawable.
        Drawable draw = holder.progressBar.getProgressDrawable().mutate();
        // getColor_code must be a colour string that Color.parseColor accepts, such as "#RRGGBB",
        // or it throws IllegalArgumentException.
        draw.setColorFilter(Color.parseColor(subjectWiseObj.getColor_code()), PorterDuff.Mode.SRC_IN);
        holder.progressBar.setProgressDrawable(draw);
        holder.progressBar.setScaleY(1f);
        // The cast drops the fraction, so for example 72.9 becomes progress 72.
        holder.progressBar.setProgress((int) percentage);
    }
}
