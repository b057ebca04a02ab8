/*
 * Shows a breadcrumb trail of ResourceRackIdentifier items. Each crumb has its rack name, an arrow
 * and a "select" label naming the chosen service. The first crumb is prefixed with the selected
 * board name from the shared student session on GlobalAppClass, followed by "Class". The list,
 * rack type name and service text are all fixed in the constructor.
 */
package com.com.em.adapters;

import android.content.Context;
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
import com.com.em.util.Constants;

import java.util.ArrayList;

public class BreadCrumbAdapter extends RecyclerView.Adapter<BreadCrumbAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_rack_name;
        public ImageView arrow;
        public TextView select;

        public ViewHolder(View v) {
            super(v);

            txt_rack_name = v.findViewById(R.id.txt_rack_name);
            arrow = v.findViewById(R.id.arrow);

            select = v.findViewById(R.id.select);

        }
    }

    private int lastPosition = -1;
    private ArrayList<ResourceRackIdentifier> al_subsubject_chapter_Topic;
    private Context context;
    /**
     * These public fields can be read or set from outside the adapter. Only rackTypeName is filled
     * in by the constructor.
     */
    public String rackTypeName;
    public int rackTypeId;
    /**
     * This text is appended after Constants.Select on every crumb's select label.
     */
    private String selectedService = "";
    public byte screenCode;

    public BreadCrumbAdapter(ArrayList<ResourceRackIdentifier> al_subsubject_chapter_Topic, final Context context, String rackTypeName, String selectedService) {
        Log.e("EM", "SubjectsAdapter ::Const");
        this.al_subsubject_chapter_Topic = al_subsubject_chapter_Topic;
        this.context = context;
        this.screenCode = screenCode;
        this.rackTypeName = rackTypeName;
        this.selectedService = selectedService;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BreadCrumbAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        Log.e("EM", "SubjectsAdapter ::onCreateViewHolder");

        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.breadcrumb_row_view, parent, false);

        ViewHolder vh = new ViewHolder(itemView);
        return vh;

    }

    @Override
    public void onBindViewHolder(BreadCrumbAdapter.ViewHolder holder, int position) {
        Log.e("EM", "SubjectsAdapter ::onBindViewHolder");

        final ResourceRackIdentifier rack = al_subsubject_chapter_Topic.get(position);

        // Only row 0 reads the session, so studentSessionBean must be set before the list is
        // bound. For example, board name "B" with rack name "9" gives "B Class 9".
        String str_subject_name = "";
        if (position == 0) {
            str_subject_name = GlobalAppClass.studentSessionBean.getSelected_board_name() + " Class " + rack.getRack_name();
        } else {
            str_subject_name = rack.getRack_name();
        }
        holder.txt_rack_name.setText(str_subject_name);

        Log.e("EM", "SubjectsAdapter ::Name:::" + rack.getRack_name());

        // The arrow drawable comes from another R class, and the same image is set on every row.
        holder.arrow.setImageResource(com.mellaren.sun.mivinex.R.drawable.arrowright_active);
        holder.select.setText(Constants.Select + " " + selectedService);
        // Every crumb shows the same select text, so changing selectedService needs a new adapter.
        holder.select.setVisibility(View.VISIBLE);


    }

    @Override
    public int getItemCount() {

        Log.e("EM", "BreadCrumbAdapter ::getItemCount  " + al_subsubject_chapter_Topic.size());
        // The list is used without a null check, so a null list throws here.
        return al_subsubject_chapter_Topic.size();
    }

    /**
     * Slides the view in from the left only when its position is higher than any animated so far,
     * then records that position.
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
