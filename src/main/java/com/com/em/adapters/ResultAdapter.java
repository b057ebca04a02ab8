/*
 * Renders a per-question result table from ResultTabulerBean entries. Each row shows the question
 * number, the given response, a status, one or zero marks and the current option. Rows alternate
 * two background colors by position parity and slide in the first time their position is bound.
 * onBindViewHolder does all of its formatting inside one try block, so any exception while binding
 * is printed and the row keeps whatever it showed before that step.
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

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.ResultTabulerBean;

import java.util.ArrayList;

import org.apache.commons.lang3.text.WordUtils;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {
    public byte screenCode;
    private ArrayList<ResultTabulerBean> al_BoardClassSubjectBean;
    private Context context;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private int lastPosition = -1;

    public ResultAdapter(ArrayList<ResultTabulerBean> al_BoardClassSubjectBean, Context context) {
        Log.e("EM","SubjectsAdapter ::Const");
        this.al_BoardClassSubjectBean = al_BoardClassSubjectBean;
        this.context = context;
    }

    @Override
    public ResultAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        Log.e("EM","SubjectsAdapter ::onCreateViewHolder");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.result_row, viewGroup, false);
        ResultAdapter.ViewHolder vh = new ResultAdapter.ViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(ResultAdapter.ViewHolder viewHolder, int i) {
        Log.e("EM","SubjectsAdapter ::onBindViewHolder");

        ResultTabulerBean quickAccessModel = al_BoardClassSubjectBean.get(i);

        try {
            // Even positions get one shade and odd positions the other, on both the outer
            // container and the inner row, so positions 0 and 2 match while 1 differs.
            if (i % 2 == 0) {
                viewHolder.row_container.setBackgroundColor(Color.parseColor("#F9F9F9"));
                viewHolder.rel_class_row.setBackgroundColor(Color.parseColor("#F9F9F9"));
            } else {
                viewHolder.row_container.setBackgroundColor(Color.parseColor("#E9EBEE"));
                viewHolder.rel_class_row.setBackgroundColor(Color.parseColor("#E9EBEE"));
            }


            // Questions are numbered from 1, so position 0 shows "1".
            viewHolder.question.setText(String.valueOf(i + 1));

            // A response of "NA" or "s", in any case, is shown as "N/A"; any other response is
            // shown in lower case, e.g. "B" as "b". A null response throws here, and the catch
            // below leaves the row partly filled.
            if (quickAccessModel.getresponseOption().equalsIgnoreCase("NA") || quickAccessModel.getresponseOption().equalsIgnoreCase("s")) {
                viewHolder.response.setText("N/A");
            } else {
                viewHolder.response.setText(quickAccessModel.getresponseOption().toLowerCase());
            }


            if (quickAccessModel.getresultStatus() != null) {
                // Any non-null status is first shown capitalized, e.g. "wrong" as "Wrong". "Right"
                // in any case then overwrites this with "Correct", the pass color and 1 mark.
                // Every other status keeps its capitalized text with the fail color and 0 marks.
                viewHolder.result.setText(WordUtils.capitalize(quickAccessModel.getresultStatus()));
                if (quickAccessModel.getresultStatus().equalsIgnoreCase("Right")) {
                    viewHolder.result.setText("Correct");
                    viewHolder.result.setTextColor(Color.parseColor("#66C466"));
                    viewHolder.marks.setText("1");
                } else {
                    viewHolder.result.setTextColor(Color.parseColor("#F36060"));
                    viewHolder.marks.setText("0");
                }

            } else {
                // A null status is shown as "Skipped" with the fail color and 0 marks.
                viewHolder.result.setText("Skipped");
                viewHolder.result.setTextColor(Color.parseColor("#F36060"));
                viewHolder.marks.setText("0");

            }


            viewHolder.currentans.setText(quickAccessModel.getcurrentOption());

            setAnimation(viewHolder.row_container, i);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        Log.e("EM", "ResultAdapter ::getItemCount  " + al_BoardClassSubjectBean.size());
        return al_BoardClassSubjectBean.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Only positions beyond lastPosition animate; rebinding an earlier row while scrolling
            // back leaves it still.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Method to get the resource id by String
     */

    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            // getIdentifier returns 0 for a name that does not exist; -1 is returned only if the
            // lookup throws.
            return context.getResources().getIdentifier(pVariableName, pResourcename,
                    pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView subject_icon;
        public TextView question;
        public TextView response;
        public TextView result;
        public TextView currentans;
        public TextView marks;
        public LinearLayout row_container;
        public RelativeLayout rel_class_row;


        public ViewHolder(View v) {
            super(v);

            question = (TextView) v.findViewById(R.id.question);
            response = (TextView) v.findViewById(R.id.response);
            result = (TextView) v.findViewById(R.id.result);
            currentans = (TextView) v.findViewById(R.id.currentans);
            marks = (TextView) v.findViewById(R.id.marks);
            row_container = (LinearLayout) v.findViewById(R.id.rel_subject_background);
            rel_class_row = (RelativeLayout) v.findViewById(com.android.em.process.R.id.rel_class_row);


        }
    }
}
