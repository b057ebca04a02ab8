/*
 * Binds one subject's sample papers to RecyclerView rows, each showing a title, a year and two
 * buttons. At bind time the adapter reads a per-paper flag from shared preferences by paper id. It
 * restyles the view paper button for papers already opened and restores the button's inflated look
 * for the rest. Clicking view paper stores the flag, opens SamplePaperActivityDetail with the
 * paper, the subject and a "Paper" marker, and a second later rebinds that row so the new style
 * shows. The answer key button opens the same screen with an "Answer key" marker and stores
 * nothing.
 */
package com.Mivinex.india_new_jan_2019.sample_paper.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SampleAvailableSubject;
import com.Mivinex.india_new_jan_2019.sample_paper.Model.SampleSubjectData;
import com.Mivinex.india_new_jan_2019.sample_paper.SamplePaperActivityDetail;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogDisplayListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * Adapter class which will used as RecyclerView adapter
 */

public class SamplePaperSubjectListDataAdpater extends RecyclerView.Adapter<SamplePaperSubjectListDataAdpater.SessionViewHolder> {

    /**
     * Used for preference access, starting activities and fonts; rows are inflated with the
     * parent's context instead.
     */
    private Context context;
    /**
     * Stored by reference, not copied, so the rows reflect whatever the caller's list holds.
     */
    private ArrayList<SampleSubjectData> sampleSubjectDataList;
    /**
     * Passed unchanged into every detail intent, so each row opens with the same subject.
     */
    private SampleAvailableSubject samplePaperSubjects;
    private Dialog dialog;
    private DialogDisplayListener dialogInterface;
    /**
     * Reassigned on every lookup in isSamplePaperViewed.
     */
    private SharedPreferences prefSamplePaper ;
    /**
     * Holds only the result of the most recent bind.
     */
    private boolean isViewed =false;
    /**
     * Creates the adapter for the sample papers of a subject
     *
     * @param context
     * @param list
     * @param samplePaperSubjects
     */
    public SamplePaperSubjectListDataAdpater(Context context, ArrayList<SampleSubjectData> list, SampleAvailableSubject samplePaperSubjects) {
        this.context = context;
        this.sampleSubjectDataList = list;
        this.samplePaperSubjects = samplePaperSubjects;
    }

    /**
     * used for to create the view holder for the layout
     *
     * @param parent
     * @param viewType
     */
    @Override
    public SessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_sample_paper_list, parent, false);
        return new SessionViewHolder(itemView);
    }

    /**
     * In this method we bind data to our view holder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final SessionViewHolder holder, final int position) {
        try {
            // A null entry skips all binding, so a recycled row keeps its earlier text and
            // listeners.
            final SampleSubjectData sampleSubjectData = sampleSubjectDataList.get(position);
            if (sampleSubjectData != null) {
                holder.tv_sample_paper.setText(sampleSubjectData.getSample_paper_title());
                // The label is Constants.txt_year, a space, then the year string from the model.
                holder.tv_year.setText(Constants.txt_year+" "+sampleSubjectData.getYear());
                isViewed =isSamplePaperViewed(sampleSubjectData.getPaper_id());
                // The viewed case restyles the button. Otherwise the row gets back the text and
                // look set when its holder was created.
                if (isViewed) {
                    holder.tv_view_paper.setBackgroundResource(R.drawable.orange_round_corner_gradient_sample);
                    holder.tv_view_paper.setText("View Paper");
                    holder.tv_view_paper.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    // Holders are recycled, so a row that last showed a viewed paper must get the
                    // saved drawable and colors back.
                    holder.tv_view_paper.setBackground(holder.viewPaperBackground);
                    holder.tv_view_paper.setText(Constants.txt_view_paper);
                    holder.tv_view_paper.setTextColor(holder.viewPaperTextColors);
                }
                holder.tv_view_paper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // commit writes synchronously, so the flag is stored before the
                            // delayed rebind below reads it.
                            SharedPreferences.Editor edit = SharedPrefrences.setSamplePaperPreferences(context);
                            edit.putInt(sampleSubjectData.getPaper_id(), 1);
                            edit.commit();
                            Intent intent = new Intent(context, SamplePaperActivityDetail.class);
                            // putExtra needs these models to be Parcelable or Serializable to
                            // travel in the intent.
                            intent.putExtra("samplePaperDetailData", sampleSubjectData);
                            intent.putExtra("samplePaperSubjectData",samplePaperSubjects);
                            intent.putExtra("WhichClick","Paper");
                            context.startActivity(intent);
                            // The Handler uses the looper of the thread that binds, which is the
                            // main thread. After 1000 ms, notifyItemChanged rebinds the position
                            // captured at bind time, and isSamplePaperViewed then finds 1.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    notifyItemChanged(position);
                                }
                            }, 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // No flag is written here, so opening only the answer key leaves the button's
                // style unchanged.
                holder.tv_answer_key.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SamplePaperActivityDetail.class);
                        intent.putExtra("samplePaperDetailData", sampleSubjectData);
                        intent.putExtra("samplePaperSubjectData",samplePaperSubjects);
                        intent.putExtra("WhichClick","Answer key");
                        context.startActivity(intent);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing key reads as 0, so a paper counts as viewed only when exactly 1 is stored. For
     * example, 0 or 2 both return false.
     */
    private boolean isSamplePaperViewed(String paper_id) {
        int viewCount=0;
        prefSamplePaper = SharedPrefrences.getSamplePaperPreferences(context);
        viewCount = prefSamplePaper.getInt(paper_id,0);
        if (viewCount==1){
            return true;
        }else{
            return false;
        }
    }


    /**
     * Get the total number of records
     */
    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if (sampleSubjectDataList != null && sampleSubjectDataList.size() > 0) {
            return sampleSubjectDataList.size();
        } else {
            return 0;
        }
    }


    /**
     * Looks up the views of a row by their ids
     */
    class SessionViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_sample_paper,tv_year,tv_view_paper,tv_answer_key;
        /**
         * Captured from the freshly inflated layout before any bind changes it.
         */
        private Drawable viewPaperBackground;
        private ColorStateList viewPaperTextColors;


        /**
         * Button labels and fonts are set once per inflated row; the view paper button's
         * initial look is kept so a bind can restore it.
         */
        private SessionViewHolder(View itemView) {
            super(itemView);
            tv_sample_paper = itemView.findViewById(R.id.tv_sample_paper);
            tv_year = itemView.findViewById(R.id.tv_year);
            tv_view_paper = itemView.findViewById(R.id.tv_view_paper);
            tv_answer_key = itemView.findViewById(R.id.tv_answer_key);
            tv_view_paper.setText(Constants.txt_view_paper);
            tv_answer_key.setText(Constants.txt_answer_key);
            viewPaperBackground = tv_view_paper.getBackground();
            viewPaperTextColors = tv_view_paper.getTextColors();
            GenericFontManager.setFontFamily(context,tv_sample_paper,2);
            GenericFontManager.setFontFamily(context,tv_year,3);
            GenericFontManager.setFontFamily(context,tv_view_paper,3);
            GenericFontManager.setFontFamily(context,tv_answer_key,3);

        }
    }
}
