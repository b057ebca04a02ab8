/*
 * Shows a breadcrumb trail of ResourceRackIdentifier items in the unit row layout. Each row has a
 * main label and arrow, plus a second label and arrow that only the first row uses, to show the
 * selected board name from the shared student session. The last crumb gets a blue colour and no
 * arrow, and earlier crumbs get a dark colour and a visible arrow.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ResourceRackIdentifier;

import java.util.ArrayList;

public class BreadCrumbAdapterUnitFlow extends RecyclerView.Adapter<BreadCrumbAdapterUnitFlow.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_rack_name;
        /**
         * The second label and arrow are shown only on row 0 and set to GONE on every other row.
         */
        public TextView txt_rack_name1;
        public ImageView arrow;
        public ImageView arrow1;

        public ViewHolder(View v) {
            super(v);

            txt_rack_name = v.findViewById(R.id.txt_rack_name);
            txt_rack_name1 = v.findViewById(R.id.txt_rack_name1);
            arrow = v.findViewById(R.id.arrow);
            arrow1 = v.findViewById(R.id.arrow1);
        }
    }

    private int lastPosition = -1;
    private ArrayList<ResourceRackIdentifier> al_subsubject_chapter_Topic;
    private Context context;
    public String rackTypeName;
    public int rackTypeId;
    public byte screenCode;

    public BreadCrumbAdapterUnitFlow(ArrayList<ResourceRackIdentifier> al_subsubject_chapter_Topic, final Context context, String rackTypeName) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.al_subsubject_chapter_Topic = al_subsubject_chapter_Topic;
        this.context = context;
        this.screenCode = screenCode;
        this.rackTypeName = rackTypeName;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BreadCrumbAdapterUnitFlow.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");

        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.breadcrumb_row_view_unit, parent, false);

        ViewHolder vh = new ViewHolder(itemView);
        return vh;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder");

        final ResourceRackIdentifier rack = al_subsubject_chapter_Topic.get(position);

        String str_subject_name = "";
        // On the first row the rack name is shown as stored, newlines included. Next to it, the
        // secondary label shows the board name read from the session.
        if (position == 0) {
            String selected_board_name = GlobalAppClass.studentSessionBean.getSelected_board_name();
            str_subject_name = rack.getRack_name();

                holder.arrow1.setVisibility(View.VISIBLE);
                holder.txt_rack_name1.setVisibility(View.VISIBLE);
                holder.txt_rack_name1.setText(selected_board_name);
        } else {
            // Both visibilities are reset on every other row, because a reused holder may have
            // shown the board name as row 0.
            holder.arrow1.setVisibility(View.GONE);
            holder.txt_rack_name1.setVisibility(View.GONE);

            // Newlines become spaces so a later crumb stays on one line. For example, "Unit
            // 1\nNumbers" becomes "Unit 1 Numbers".
            str_subject_name = rack.getRack_name().replaceAll("\n"," ");
        }
        holder.txt_rack_name.setText(str_subject_name);
        Log.e("EM", "SubjectsAdapter ::Name:::" + rack.getRack_name());
        // Worked example: with 3 crumbs, only position 2 takes the blue colour and loses its
        // arrow. Positions 0 and 1 stay dark with arrows.
        if(al_subsubject_chapter_Topic.size()-1==position){
            holder.txt_rack_name.setTextColor(Color.parseColor("#0174DF"));
            holder.arrow.setVisibility(View.GONE);
        }else {
            holder.txt_rack_name.setTextColor(Color.parseColor("#193244"));
            holder.arrow.setVisibility(View.VISIBLE);
        }
        // The arrow image is set on every bind, including on the last row where the arrow is
        // hidden.
        holder.arrow.setImageResource(R.drawable.icon_in);

    }

    @Override
    public int getItemCount() {

        Log.e("EM", "BreadCrumbAdapterUnitFlow ::getItemCount  " + al_subsubject_chapter_Topic.size());
        // The list is used without a null check, so a null list throws here.
        return al_subsubject_chapter_Topic.size();
    }

    /**
     * Starts the slide only for a position higher than any animated before, then records it.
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
     * Returns 0 when no resource has this name, and -1 when the lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {

            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

}
