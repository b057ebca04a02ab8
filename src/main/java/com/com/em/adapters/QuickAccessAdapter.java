/*
 * Shows quick-access entries as rows, each pairing a name with an icon tinted by a color string
 * from its QuickAccessModel. onCreateViewHolder inflates a row and caches its image, text and
 * container in a ViewHolder. onBindViewHolder fills them from the list entry at the same position
 * and slides the row in the first time that position is reached. getResourceId separately looks up
 * a resource id from its name, type and package.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.api.model.QuickAccessModel;

import java.util.ArrayList;

public class QuickAccessAdapter extends RecyclerView.Adapter<QuickAccessAdapter.ViewHolder> {
    public byte screenCode;
    private ArrayList<QuickAccessModel> al_BoardClassSubjectBean;
    private Context context;
    /**
     * Highest position animated so far; -1 lets the first row, position 0, animate.
     */
    private int lastPosition = -1;

    public QuickAccessAdapter(ArrayList<QuickAccessModel> al_BoardClassSubjectBean, Context context) {
        Log.e("EM","SubjectsAdapter ::Const");
        this.al_BoardClassSubjectBean = al_BoardClassSubjectBean;
        this.context = context;
    }

    @Override
    public QuickAccessAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        Log.e("EM","SubjectsAdapter ::onCreateViewHolder");
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quick_access_row_view, viewGroup, false);
        QuickAccessAdapter.ViewHolder vh = new QuickAccessAdapter.ViewHolder(v);
        return vh;

    }

    @Override
    public void onBindViewHolder(QuickAccessAdapter.ViewHolder viewHolder, int i) {
        Log.e("EM","SubjectsAdapter ::onBindViewHolder");

        QuickAccessModel quickAccessModel = al_BoardClassSubjectBean.get(i);

        viewHolder.txt_Notes.setText(quickAccessModel.getQuickAccessName());
        viewHolder.imgQuickAccess.setImageResource(quickAccessModel.getQuickAccessImg());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // nothing here catches it. Every model's code must therefore be a valid color string, such
        // as a #RRGGBB value.
        viewHolder.imgQuickAccess.setColorFilter(Color.parseColor(quickAccessModel.getQuickAccessCode()));

        setAnimation(viewHolder.row_container, i);
    }

    @Override
    public int getItemCount() {
        Log.e("EM", "QuickAccessAdapter ::getItemCount  " + al_BoardClassSubjectBean.size());
        return al_BoardClassSubjectBean.size();
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Binding positions 0, 1 and 2 in turn animates each and leaves lastPosition at 2;
            // rebinding position 1 when scrolling back skips the animation.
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
            // getIdentifier returns 0 when no matching resource exists, so callers see 0 for a
            // missing name and -1 only when the lookup throws.
            return context.getResources().getIdentifier(pVariableName, pResourcename,
                    pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgQuickAccess;
        public TextView txt_Notes;
        public LinearLayout row_container;


        public ViewHolder(View v) {
            super(v);

            imgQuickAccess = (ImageView) v.findViewById(R.id.imgQuickAccess);
            txt_Notes = (TextView) v.findViewById(R.id.txt_Notes);
            row_container = (LinearLayout) v.findViewById(R.id.ll_left_notes);

        }
    }
}
