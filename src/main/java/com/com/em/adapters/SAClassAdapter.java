/*
 * Lists ClassModel entries as colored rows showing a board name over a class name. Row colors come
 * from al_ClassColors on the shared GlobalAppClass instance, looked up by the same position as the
 * class list, so the two must stay aligned. onCreateViewHolder inflates a row and caches its
 * views. onBindViewHolder fills the text, paints the background and slides the row in the first
 * time its position is reached.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ClassModel;
import com.com.em.util.Constants;

import java.util.ArrayList;

/**
 * Class Adapter.
 */
public class SAClassAdapter extends RecyclerView.Adapter<SAClassAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        public TextView txtFooter;
        public RelativeLayout row_container;

        public ViewHolder(View v) {
            super(v);

            txtHeader = (TextView) v.findViewById(com.android.em.process.R.id.firstLine);
            txtFooter = (TextView) v.findViewById(com.android.em.process.R.id.secondLine);
            row_container = (RelativeLayout) itemView.findViewById(com.android.em.process.R.id.rel_class_row);

        }
    }

    private ArrayList<ClassModel> al_BoardClassBean;
    private Context context;
    private int lastPosition = -1;
    private GlobalAppClass appLevel;

    public SAClassAdapter(ArrayList<ClassModel> al_BoardClassBean, Context context) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        appLevel = GlobalAppClass.getInstance();

    }

    @Override
    public SAClassAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sa_class_row_view, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ClassModel item = al_BoardClassBean.get(i);

        // Two leading spaces pad the board name inside the header text.
        viewHolder.txtHeader.setText("  " + item.getmBoard_Name());

        // When Constants.isCAPS is set, the footer is the bare class name. Otherwise
        // Constants.title_class and a space are prefixed, e.g. a title of "Class" and a name of
        // "5" give "Class 5".
        if (Constants.isCAPS) {
            viewHolder.txtFooter.setText(item.getmName());
        } else {
            viewHolder.txtFooter.setText(Constants.title_class + " " + item.getmName());
        }

        try {
            // A null color entry leaves the background as it was. An exception from the lookup, or
            // from parsing an invalid color string, falls back to a fixed default color.
            if (appLevel.al_ClassColors.get(i) != null) {
                viewHolder.row_container.setBackgroundColor(Color.parseColor(appLevel.al_ClassColors.get(i)));
            }
        } catch (Exception e) {
            viewHolder.row_container.setBackgroundColor(Color.parseColor("#000000"));
        }
        setAnimation(viewHolder.row_container, i);
    }

    @Override
    public int getItemCount() {

        try {
            return al_BoardClassBean.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Add animation to views.
     *
     * @param viewToAnimate view with animation
     * @param position      position
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Animates only positions past lastPosition, which starts at -1, so rows 0, 1 and 2
            // slide in once each and scrolling back to them does not replay it.
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
