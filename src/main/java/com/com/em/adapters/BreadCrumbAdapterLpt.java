/*
 * Shows a breadcrumb trail of ResourceRackIdentifier items in the lpt row layout. The first crumb
 * starts with the selected board name from the shared student session, followed by "Class" and a
 * class name. That class name comes from the session when screen_code is 32 and from the crumb's
 * own rack name otherwise. The last crumb is drawn bold in a highlight colour with its arrow
 * hidden, while every earlier crumb gets back the layout's own styling.
 */
package com.com.em.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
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

public class BreadCrumbAdapterLpt extends RecyclerView.Adapter<BreadCrumbAdapterLpt.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_rack_name;
        public ImageView arrow;
        /**
         * The colour and typeface are captured when the holder is built. A holder that last showed
         * the final crumb can then be restored when it is reused for another position.
         */
        private final ColorStateList defaultTextColors;
        private final Typeface defaultTypeface;

        public ViewHolder(View v) {
            super(v);

            txt_rack_name = v.findViewById(R.id.txt_rack_name);
            arrow = v.findViewById(R.id.arrow);
            defaultTextColors = txt_rack_name.getTextColors();
            defaultTypeface = txt_rack_name.getTypeface();
        }
    }

    private int lastPosition = -1;
    private ArrayList<ResourceRackIdentifier> al_subsubject_chapter_Topic;
    private Context context;
    private String rackTypeName;
    private int rackTypeId;
    private int screen_code;
    private byte screenCode;

    /**
     * screen_code sets how the first crumb's class part is filled, and it stays fixed for the
     * adapter's lifetime.
     */
    public BreadCrumbAdapterLpt(ArrayList<ResourceRackIdentifier> al_subsubject_chapter_Topic, final Context context, String rackTypeName,int screen_code) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.al_subsubject_chapter_Topic = al_subsubject_chapter_Topic;
        this.context = context;
        this.screenCode = screenCode;
        this.rackTypeName = rackTypeName;
        this.screen_code = screen_code;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BreadCrumbAdapterLpt.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");

        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.breadcrumb_row_view_lpt, parent, false);

        ViewHolder vh = new ViewHolder(itemView);
        return vh;

    }

    @Override
    public void onBindViewHolder(BreadCrumbAdapterLpt.ViewHolder holder, int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder");

        final ResourceRackIdentifier rack = al_subsubject_chapter_Topic.get(position);

        String str_subject_name = "";
        if (position == 0) {
            // The board name is read from the static session bean, which must be set before the
            // first row binds.
            str_subject_name = GlobalAppClass.studentSessionBean.getSelected_board_name();
            // Worked example: with board "B", session class "10" and rack name "Unit", screen_code
            // 32 gives "B Class 10" and any other value gives "B Class Unit".
            if(screen_code ==32){
                str_subject_name = str_subject_name+ " Class " + GlobalAppClass.studentSessionBean.getSelected_class_name();
            }else {
                str_subject_name = str_subject_name+ " Class " + rack.getRack_name();
            }

        } else {
            str_subject_name = rack.getRack_name();
        }

        holder.txt_rack_name.setText(str_subject_name);
        // Only the last position changes colour, typeface and arrow. Other positions get back
        // the layout's colour, typeface and a visible arrow.
        if(position== al_subsubject_chapter_Topic.size()-1){
            // Resources.getColor with a single argument reads the colour without a theme.
            holder.txt_rack_name.setTextColor(context.getResources().getColor(com.android.em.process.R.color.dashborad_select_service));
            // A null family with BOLD keeps the default font family and only makes the text bold.
            holder.txt_rack_name.setTypeface(null, Typeface.BOLD);
        } else {
            holder.txt_rack_name.setTextColor(holder.defaultTextColors);
            holder.txt_rack_name.setTypeface(holder.defaultTypeface);
        }
        Log.e("EM", "SubjectsAdapter ::Name:::" + rack.getRack_name());

        // The last crumb has nothing after it, so its arrow is removed from layout with GONE
        // rather than hidden with INVISIBLE.
        if(position== al_subsubject_chapter_Topic.size()-1){
            holder.arrow.setVisibility(View.GONE);
        } else {
            // Set explicitly because a reused holder may have had its arrow hidden as the last
            // crumb.
            holder.arrow.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {

        Log.e("EM", "BreadCrumnAdapter ::getItemCount  " + al_subsubject_chapter_Topic.size());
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
