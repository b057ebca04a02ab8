/*
 * Binds per-chapter mastery results to RecyclerView rows: chapter name, obtained marks, total
 * marks, a rounded "score/total" label and a progress bar tinted with the row's colour.
 * onBindViewHolder takes the marks from score_obtained, or from get_score when that is null, empty
 * or "null". It clamps them at zero and passes them with the total to GetPercentage for the bar.
 * The header layout with the "Marks" caption appears only above the first row, and not at all when
 * PPUConstants.APPLICATION_CODE is 3. setData swaps the list reference without notifying the
 * RecyclerView itself.
 */
package com.Mivinex.Sysavan.TakeTest.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Practice_Test.GetPercentage;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.TestReports.models.ModelMasteryForCreateTest;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class MasterySubjectAdapterForCreateTest extends RecyclerView.Adapter<MasterySubjectAdapterForCreateTest.MyViewHolder> {
    private ArrayList<ModelMasteryForCreateTest> masteryList;
    private Activity activity;
    /**
     * Used by MyViewHolder for fonts. As an inner class it reads this field, which the constructor
     * sets before any holder can be created.
     */
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView subject_name_txt;
        TextView subject_percent_txt;
        TextView question_no_txt;
        ProgressBar progressBar;
        RelativeLayout responses_layout;
        TextView response_txt;
        RelativeLayout main_layout;
        TextView tvMarks,tvTotalMarks,subjectTotalQetions;


        public MyViewHolder(View view) {

            super(view);

            subject_name_txt = view.findViewById(R.id.subject_name_txt);
            subject_percent_txt = view.findViewById(R.id.subject_percent_txt);
            question_no_txt = view.findViewById(R.id.question_no_txt);
            progressBar = view.findViewById(R.id.progressBar);
            responses_layout = view.findViewById(R.id.responses_layout);
            response_txt = view.findViewById(R.id.response_txt);
            // The question count label is always hidden, though onBindViewHolder still fills in
            // its text.
            question_no_txt.setVisibility(View.GONE);
            main_layout = view.findViewById(R.id.main_layout);
            tvMarks = view.findViewById(R.id.tvMarks);
            tvTotalMarks = view.findViewById(R.id.tvTotalMarks);
            subjectTotalQetions = view.findViewById(R.id.subjectTotalQetions);

            main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());
                }
            });

            GenericFontManager.setFontFamily(context, question_no_txt, 1);
            GenericFontManager.setFontFamily(context, subject_percent_txt, 1);
            GenericFontManager.setFontFamily(context, subject_name_txt, 3);
            GenericFontManager.setFontFamily(context, response_txt, 3);
            GenericFontManager.setFontFamily(context, tvMarks, 3);
            GenericFontManager.setFontFamily(context, tvTotalMarks, 3);
            GenericFontManager.setFontFamily(context, subjectTotalQetions, 3);
        }
    }

    public MasterySubjectAdapterForCreateTest(Context context, ArrayList<ModelMasteryForCreateTest> reportList, Activity activity) {
        this.context = context;
        this.masteryList = reportList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mastery_subjectwise_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    public void setData(ArrayList<ModelMasteryForCreateTest> reportList) {
        this.masteryList = reportList;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.response_txt.setText("Marks");

        // Because views are recycled, both branches set visibility explicitly so that a reused
        // first-row view does not keep its header.
        if (PPUConstants.APPLICATION_CODE != 3) {
            if (position == 0) {
                holder.responses_layout.setVisibility(View.VISIBLE);
            } else {
                holder.responses_layout.setVisibility(View.GONE);
            }
        } else {
            holder.responses_layout.setVisibility(View.GONE);
        }

        String subjectName = "<font color='#434343'> " + masteryList.get(position).getChapter_name() + "</font>";
        // Html.fromHtml turns the font tag into a grey colour span around the chapter name.
        holder.subject_name_txt.setText(Html.fromHtml(subjectName));

        double marks = 0;
        // Without braces, the first else belongs to the contains("-") test and the second to this
        // null, empty or "null" test. So "12.5" gives 12.5, while any value containing "-", such
        // as "-4", shows 0.0 and leaves marks at 0. A missing value falls back to get_score, where
        // "7" gives 7.0 and an unparsable one shows 0.0. A present score_obtained is parsed
        // outside any try, so it must be a valid number.
        if(masteryList.get(position).getScore_obtained()!=null
                && masteryList.get(position).getScore_obtained().length()>0
                && !masteryList.get(position).getScore_obtained().equalsIgnoreCase("null") )
        if (!masteryList.get(position).getScore_obtained().contains("-")) {
            marks = Double.parseDouble(masteryList.get(position).getScore_obtained());
            holder.tvMarks.setText(""+marks);
        }else {
            holder.tvMarks.setText(""+0.0);
        }else{
            try {
                marks = Double.parseDouble(masteryList.get(position).getGet_score());
                holder.tvMarks.setText(""+marks);
            } catch (Exception e) {
                holder.tvMarks.setText(""+marks);
            }
        }
        int subject_marks = 0;

        if(masteryList.get(position).getTotal_score()!=null &&
                masteryList.get(position).getTotal_score().length()>0
                && !masteryList.get(position).getTotal_score().equalsIgnoreCase("null")) {
            // The total score must be an integer string such as "40". A decimal like "40.0" is not
            // caught here. When the total is absent, subject_marks stays 0 and tvTotalMarks shows
            // 0.
            subject_marks = Integer.parseInt(masteryList.get(position).getTotal_score());
            holder.tvTotalMarks.setText(""+(subject_marks));
        } else {
            holder.tvTotalMarks.setText(""+(subject_marks));
        }

        // Only get_score can bring a negative value here, because score_obtained strings with "-"
        // were already filtered out; for example, get_score "-3" becomes 0.
        if(marks<=0){
            marks = 0;
        }

        // Math.round rounds halves up, so marks of 12.5 with a total of 40 show "13/40".
        String strScore = Math.round(marks) + "/" + subject_marks;
        holder.subject_percent_txt.setText(UtilCommon.setTwoStringsWithDiffFonts(R.color.Orange,activity,strScore,false,""));

        // The cast truncates, so 12.5 is passed as 12 even though the label shows 13. The returned
        // percentage is truncated again for the progress bar.
        double percentage = new GetPercentage().getPercentage((int) marks, subject_marks);
        System.out.println("Percentage " + percentage);
        holder.progressBar.setProgress((int) percentage);
        holder.question_no_txt.setText("(" + masteryList.get(position).getTotal_question());

        // The colour string must be one that Color.parseColor accepts, such as "#RRGGBB", since an
        // invalid one throws and nothing here catches it.
        if (masteryList.get(position).getSubject_color() != null && !TextUtils.isEmpty(masteryList.get(position).getSubject_color())) {
            // From Lollipop on, the progress tint is set directly. Older versions apply a colour
            // filter to a mutated drawable so that bars sharing the same drawable state are not
            // recoloured together.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //lets use progress tint
                holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(masteryList.get(position).getSubject_color())));
            } else {
                Drawable progressDrawable = holder.progressBar.getProgressDrawable().mutate();
                progressDrawable.setColorFilter(Color.parseColor(masteryList.get(position).getSubject_color()), PorterDuff.Mode.SRC_IN);
                holder.progressBar.setProgressDrawable(progressDrawable);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //lets use progress tint
                holder.progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#3C6ECD")));
            } else {
                Drawable progressDrawable = holder.progressBar.getProgressDrawable().mutate();
                progressDrawable.setColorFilter(Color.parseColor("#3C6ECD"), PorterDuff.Mode.SRC_IN);
                holder.progressBar.setProgressDrawable(progressDrawable);
            }
        }


        // The position is stored so the main_layout click listener can read it back from the view
        // tag.
        holder.main_layout.setTag(position);
    }


    @Override
    public int getItemCount() {
        // Equals masteryList.size(), since a size is never negative; the list must be non-null.
        return masteryList.size() > 0 ? masteryList.size() : 0;
    }

}
