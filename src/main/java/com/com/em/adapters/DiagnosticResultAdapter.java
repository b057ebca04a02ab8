/*
 * Fills a table of diagnostic test results in a RecyclerView, with one row per question showing
 * its number, the response given, the result, the marks and the current answer. The constructor
 * takes the result beans, the question-detail beans and a flag, and getItemCount uses that flag to
 * decide which list sets the row count. onBindViewHolder reads the bean at the row's position when
 * one exists and otherwise fills the row with N/A. Rows alternate between two background colours,
 * and setAnimation slides in each row the first time its position is reached.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.bean.ResultTabulerBean;
import com.com.em.util.LogEm;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Row count and content come from two lists, chosen by mcqdemoflag, so the question-detail list
 * can give more rows than there are result beans.
 */
public class DiagnosticResultAdapter extends RecyclerView.Adapter<DiagnosticResultAdapter.ViewHolder> {


    private ArrayList<ResultTabulerBean> al_BoardClassSubjectBean;
    private Context context;
    /**
     * Highest position animated so far; it only grows, so rows rebound after scrolling back are
     * not animated again.
     */
    private int lastPosition = -1;
    /**
     * 0 makes the result list the row count; any other value uses the question-detail list.
     */
    private int mcqdemoflag=0;
    private ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetailBeanforpaper;
    public byte screenCode;

    public DiagnosticResultAdapter(ArrayList<ResultTabulerBean> al_BoardClassSubjectBean, Context con, ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetailBean,
                                    int mcqdemoflag) {
        Log.e("DiagnosticResult", "SubjectsAdapter ::Const");
        this.al_BoardClassSubjectBean = al_BoardClassSubjectBean;
        this.context = con;
        this.arrQuesDetailBeanforpaper = arrQuesDetailBean;
        this.mcqdemoflag = mcqdemoflag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("DiagnosticResult", "SubjectsAdapter ::onCreateViewHolder");
        View v = LayoutInflater.from(parent.getContext())
                .inflate(com.Mivinex.Sysavan.R.layout.result_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Log.e("DiagnosticResult", "SubjectsAdapter ::onBindViewHolder");

        try {
            // The question number shown is one-based, so position 0 shows "1".
            holder.question.setText(String.valueOf(position+1));

            // When the count comes from the question-detail list and that list is longer, there is
            // no result bean for this row, and it is filled with N/A.
            final ResultTabulerBean ref_boardClass = al_BoardClassSubjectBean.size()>position ? this.al_BoardClassSubjectBean.get(position) : null;
            if(al_BoardClassSubjectBean.size()>position) {
                // Even positions get the lighter colour and odd positions the darker one, on both
                // the outer container and the inner row.
                if (position % 2 == 0) {
                    holder.row_container.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    holder.rel_class_row.setBackgroundColor(Color.parseColor("#F9F9F9"));

                } else {
                    holder.row_container.setBackgroundColor(Color.parseColor("#E9EBEE"));
                    holder.rel_class_row.setBackgroundColor(Color.parseColor("#E9EBEE"));

                }


                // A null response and a single space both show "skipped", "NA" or "s" in any case
                // shows "N/A", and anything else is shown in lower case, so "B" becomes "b".
                if (ref_boardClass.getresponseOption() == null || (!ref_boardClass.getresponseOption().equalsIgnoreCase("NA") && !ref_boardClass.getresponseOption().equalsIgnoreCase("s"))) {
                    if(ref_boardClass.getresponseOption() == null||ref_boardClass.getresponseOption().equalsIgnoreCase(" ")) {
                        holder.response.setText("skipped");
                    }else {
                        holder.response.setText(ref_boardClass.getresponseOption().toLowerCase());
                    }
                } else {
                    holder.response.setText("N/A");
                }
                    // A null status counts as skipped with 0 marks; "Right" in any case becomes
                    // green "Correct" with 1 mark; any other status is shown capitalised in red
                    // with 0 marks, so "wrong" shows as "Wrong".
                    if (ref_boardClass.getresultStatus() !=null) {
                        holder.result.setText(WordUtils.capitalize(ref_boardClass.getresultStatus()));
                        if(ref_boardClass.getresultStatus().equalsIgnoreCase("Right")) {
                            holder.result.setText("Correct");
                            holder.result.setTextColor(Color.parseColor("#66C466"));

                            holder.marks.setText("1");
                        }else{
                            holder.result.setTextColor(Color.parseColor("#F36060"));

                            holder.marks.setText("0");
                        }
                    } else {
                        holder.result.setText("Skipped");
                        holder.result.setTextColor(Color.parseColor("#F36060"));

                        holder.marks.setText("0");
                    }

                    holder.currentans.setText(ref_boardClass.getcurrentOption());

            }else{
                // Row has no result bean (position is at or past the result list size), so every
                // cell gets a placeholder and 0 marks.
                LogEm.e("Em","nulllllllllllllllllllllllll");
                if (position % 2 == 0) {
                    holder.row_container.setBackgroundColor(Color.parseColor("#F9F9F9"));
                    holder.rel_class_row.setBackgroundColor(Color.parseColor("#F9F9F9"));
                } else {
                    holder.row_container.setBackgroundColor(Color.parseColor("#E9EBEE"));
                    holder.rel_class_row.setBackgroundColor(Color.parseColor("#E9EBEE"));

                }
                holder.currentans.setText("N/A");

                holder.result.setText("N/A");
                    holder.result.setTextColor(Color.parseColor("#F36060"));
                    holder.marks.setText("0");
                    holder.response.setText("N/A");

            }

                // Runs for both filled and placeholder rows; any exception thrown earlier in
                // binding skips it and is only printed.
                setAnimation(holder.row_container, position);
            }catch(Exception e){
                e.printStackTrace();
            }

    }

    @Override
    public int getItemCount() {
        Log.e("DiagnosticResultAdapter", "SubjectsAdapter ::getItemCount  "+al_BoardClassSubjectBean.size());
        // The log line above always reports the result list size, even when the count comes from
        // the question-detail list.
        if(mcqdemoflag==0){
            return al_BoardClassSubjectBean.size();
        }else{
            return arrQuesDetailBeanforpaper.size();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView  question;
        public TextView response, result, marks,currentans;
        public LinearLayout row_container;
        public RelativeLayout rel_class_row;
        public ImageView subject_icon;

        public ViewHolder(View v) {
            super(v);

            question = (TextView) v.findViewById(R.id.question);
            response = (TextView) v.findViewById(R.id.response);
            result = (TextView) v.findViewById(R.id.result);
            currentans = (TextView) v.findViewById(R.id.currentans);
            marks = (TextView) v.findViewById(R.id.marks);
            row_container = (LinearLayout) v.findViewById(R.id.rel_subject_background);
            // This id is taken from a different R class than the other views in this holder.
            rel_class_row = (RelativeLayout) v.findViewById(com.android.em.process.R.id.rel_class_row);

        }
    }

    /**
     * Example: after positions 0 to 5 are bound, lastPosition is 5, so rebinding position 3 starts
     * no animation while position 6 does.
     */
    private void setAnimation(View viewToAnimate, int position) {

        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Returns -1 only when the lookup throws; a name that is simply not found gives the platform's
     * 0.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    } //looks up a resource id by name, type and package

}
