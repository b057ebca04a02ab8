/*
 * Lists board and class pairs as coloured rows. Each row shows the board name as a header, and a
 * class line either alone or after a class title. Row colours come by position from a colour list
 * in the global app object. Rows slide in from the left the first time their position is bound.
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

public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        public TextView txtFooter;

        public RelativeLayout row_container;

        public ViewHolder(View v) {
            super(v);
            // These ids come from a different R class than the one used to inflate the layout, so
            // the layout must contain views with these ids.
            txtHeader = v.findViewById(com.android.em.process.R.id.firstLine);
            txtFooter = v.findViewById(com.android.em.process.R.id.secondLine);

            row_container = itemView.findViewById(com.android.em.process.R.id.rel_class_row);

        }
    }
    /**
     * Highest position already animated. Starting at -1 lets row 0 animate on its first bind.
     */
    private int lastPosition = -1;
    private ArrayList<ClassModel> al_BoardClassBean;
    private Context context;
    private GlobalAppClass appLevel;

    public BoardAdapter(ArrayList<ClassModel> al_BoardClassBean, final Context context) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;

        appLevel = GlobalAppClass.getInstance();
    }

    // Create new views (invoked by the layout manager)
    @Override
    public BoardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.class_row_view, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(BoardAdapter.ViewHolder holder, int position) {
        final ClassModel db_model = al_BoardClassBean.get(position);

        holder.txtHeader.setText("  " + db_model.getmBoard_Name());
        // When Constants.isCAPS is set the class name is shown alone. Otherwise it is prefixed by
        // Constants.title_class and a space.
        if (Constants.isCAPS)
            holder.txtFooter.setText(db_model.getmName());
        else
            holder.txtFooter.setText(Constants.title_class + " " + db_model.getmName());

        try {
            // Colours are matched to rows by position. A position past the end of the colour list,
            // or a string that parseColor cannot read, throws into the catch, which paints the row
            // black.
            if (appLevel.al_ClassColors.get(position) != null) {
                holder.row_container.setBackgroundColor(Color.parseColor(appLevel.al_ClassColors.get(position)));
            }

        } catch (Exception exp) {
            holder.row_container.setBackgroundColor(Color.parseColor("#000000"));
        }

        setAnimation(holder.row_container, position);

    }

    @Override
    public int getItemCount() {
        // A null list throws when size() is called, and the catch reports zero rows instead.
        try {
            return al_BoardClassBean.size();
        } catch (Exception exp) {
            return 0;
        }
    }

    /**
     * Only positions greater than any earlier one start the slide, so scrolling back up does not
     * replay it.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
