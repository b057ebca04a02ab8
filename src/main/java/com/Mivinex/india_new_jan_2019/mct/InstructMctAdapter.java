/*
 * Shows a list of instruction strings, one per row, in an HtmlTextView. Before display, each
 * string has its "<br/>" and "<br />" tags removed. Binding errors are caught and logged so one
 * bad string does not stop the list.
 */
package com.Mivinex.india_new_jan_2019.mct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class InstructMctAdapter extends RecyclerView.Adapter<InstructMctAdapter.MyViewHolder> {

    ArrayList<String> getDifficultyWiseAnalysis;
    String from_;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public HtmlTextView txt_description2;

        public MyViewHolder(View view) {
            super(view);
            txt_description2 = (HtmlTextView) view.findViewById(R.id.tvInstructions);

        }
    }

    public InstructMctAdapter(Context mContext, ArrayList<String> getDifficultyWiseAnalysis) {
        this.mContext = mContext;
        this.getDifficultyWiseAnalysis = getDifficultyWiseAnalysis;
        this.from_ = from_;

    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_instruction_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {

            // When a string holds both forms, "<br/>" and "<br />" are both removed.
            if (getDifficultyWiseAnalysis.get(position).contains("<br />") || getDifficultyWiseAnalysis.get(position).contains("<br/>")) {
                // If "<br/>" is present, both forms are removed. Otherwise only "<br />" can be
                // present, so the else branch removes just that form. replaceAll takes a regex,
                // but these tags contain no special characters, so they are matched literally.
                if (getDifficultyWiseAnalysis.get(position).contains("<br/>")) {
                    String newStr=getDifficultyWiseAnalysis.get(position).replaceAll("<br/>","").replaceAll("<br />","");
                    holder.txt_description2.setText(newStr);
                }else{
                    String newStr=getDifficultyWiseAnalysis.get(position).replaceAll("<br />","");
                    holder.txt_description2.setText(newStr);

               }
            }
          else {
                // Strings without either tag are shown unchanged.
                holder.txt_description2.setText(getDifficultyWiseAnalysis.get(position));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Returns the list size. There is no null check here, so the list must be supplied.
        return getDifficultyWiseAnalysis.size() > 0 ? getDifficultyWiseAnalysis.size() : 0;
    }


}
