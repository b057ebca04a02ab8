/*
 * Shows a list of instruction strings as bulleted rows, with the row layout, bullet icon,
 * connector line and bullet size chosen by the "from" string. onCreateViewHolder picks the newer
 * layout for "weekly" and "slc_adaptive". onBindViewHolder removes HTML line-break tags from each
 * string, then styles the row by the from value. from must be non-null, since onCreateViewHolder
 * calls equalsIgnoreCase on it outside any try.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class InstructAdapterWeekly extends RecyclerView.Adapter<InstructAdapterWeekly.MyViewHolder> {
    private Context mContext;
    /**
     * The instruction strings, one per row, kept by reference.
     */
    private ArrayList<String> getDifficultyWiseAnalysis;
    private String from;

    public InstructAdapterWeekly(Context mContext, ArrayList<String> getDifficultyWiseAnalysis, String from) {
        this.mContext = mContext;
        this.getDifficultyWiseAnalysis = getDifficultyWiseAnalysis;
        this.from = from;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The match ignores case. Any other from value, including unknown ones, gets the older
        // layout.
        if (from.equalsIgnoreCase("weekly") || from.equalsIgnoreCase("slc_adaptive")) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.in_adapter_weekly_instruct_new, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.in_adapter_weekly_instruct, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // Strip line-break tags from the instruction text
            if (getDifficultyWiseAnalysis.get(position) != null && (getDifficultyWiseAnalysis.get(position).contains("<br />") || getDifficultyWiseAnalysis.get(position).contains("<br/>"))) {
                // Only one tag form is removed per string. When "<br/>" is present, "<br />"
                // stays, so "a<br/>b<br />c" shows as "ab<br />c".
                if (getDifficultyWiseAnalysis.get(position).contains("<br/>"))
                    holder.txt_description2.setText(getDifficultyWiseAnalysis.get(position).replaceAll("<br/>", ""));
                else
                    holder.txt_description2.setText(getDifficultyWiseAnalysis.get(position).replaceAll("<br />", ""));
            } else {
                // "<br>" is removed only when neither earlier form appears; for example,
                // "x<br>y<br/>z" shows as "x<br>yz". A null entry sets empty text.
                if (getDifficultyWiseAnalysis.get(position) != null && getDifficultyWiseAnalysis.get(position).contains("<br>"))
                    holder.txt_description2.setText(getDifficultyWiseAnalysis.get(position).replaceAll("<br>", ""));
                else
                    holder.txt_description2.setText(getDifficultyWiseAnalysis.get(position));
            }


            // In this mode the first row hides the connector line and every later row shows it,
            // which joins the bullets visually.
            if (from.equalsIgnoreCase("questionaire")) {
                if (position == 0) {
                    holder.view_line.setVisibility(View.GONE);
                    holder.dot.setImageResource(R.mipmap.dot);
                } else {
                    holder.view_line.setVisibility(View.VISIBLE);
                    holder.dot.setImageResource(R.mipmap.dot);
                }


            } else if (from.equalsIgnoreCase("procter_gamble")) {
                holder.view_line.setVisibility(View.GONE);
                holder.dot.setImageResource(R.drawable.green_tick);
                // Wrap-content sizes let the tick image take its own size instead of the layout's
                // fixed bullet size.
                holder.dot.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.dot.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.txt_description2.setTextColor(Color.parseColor("#333333"));
            } else if (from.equalsIgnoreCase("about_program")) {
                holder.view_line.setVisibility(View.GONE);
                holder.dot.setImageResource(R.drawable.circle_recommended);
                // Converts 4 dp to pixels using the screen density. For example, density 2.0 gives
                // 8 px, and 1.5 gives 6 px, with the int cast dropping any fraction.
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
                holder.dot.getLayoutParams().height = height;
                holder.dot.getLayoutParams().width = width;


            } else if (from.equalsIgnoreCase("lets_Go")) {
                holder.view_line.setVisibility(View.GONE);
                holder.dot.setImageResource(R.drawable.circle_recommended);
                // Same 4 dp bullet as the previous branch.
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
                holder.dot.getLayoutParams().height = height;
                holder.dot.getLayoutParams().width = width;

            } else if (from.equalsIgnoreCase("weekly")) {
                // "weekly" and "slc_adaptive" differ only in the check icon and both hide the
                // line. Unmatched from values keep the layout's default bullet and line.
                holder.dot.setImageResource(R.drawable.ic_check_icon);
                holder.view_line.setVisibility(View.GONE);
            } else if (from.equalsIgnoreCase("slc_adaptive")) {
                holder.dot.setImageResource(R.drawable.ic_check_adaptive);
                holder.view_line.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows, otherwise one row per string.
        return (getDifficultyWiseAnalysis != null && getDifficultyWiseAnalysis.size() > 0) ? getDifficultyWiseAnalysis.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_description2;
        View view_line;
        RelativeLayout rel;
        ImageView dot;

        public MyViewHolder(View view) {
            super(view);
            txt_description2 = (TextView) view.findViewById(R.id.txt_description2);
            rel = (RelativeLayout) view.findViewById(R.id.rel);
            view_line = view.findViewById(R.id.view_line);
            dot = (ImageView) view.findViewById(R.id.dot);
            // The font is applied once per holder creation. The text color is changed only in one
            // bind branch and never reset, so a reused holder keeps whatever color it last had.
            GenericFontManager.setFontFamily(mContext, txt_description2, 2);

        }
    }
}
