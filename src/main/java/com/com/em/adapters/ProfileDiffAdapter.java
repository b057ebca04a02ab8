/*
 * Binds ProfileDiffData items to rows that show a title line and a second line. The constructor's
 * clientorServer flag picks which of the item's two descriptions goes on that second line.
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its views in a ViewHolder. It
 * then calls onBindViewHolder to fill the row and slide it in the first time its position is
 * reached.
 */
package com.com.em.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ProfileDiffData;

import java.util.ArrayList;

/**
 * Profile Adapter.
 */
public class ProfileDiffAdapter extends RecyclerView.Adapter<ProfileDiffAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        public TextView txtFooter;
        public LinearLayout row_container;

        public ViewHolder(View v) {
            super(v);

            txtHeader = (TextView) v.findViewById(com.android.em.process.R.id.firstLine);
            txtFooter = (TextView) v.findViewById(com.android.em.process.R.id.secondLine);
            row_container = (LinearLayout) itemView.findViewById(com.android.em.process.R.id.rel_class_row);

        }
    }

    private ArrayList<ProfileDiffData> al_BoardClassBean;
    private Context context;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    private GlobalAppClass appLevel;
    /**
     * Only the value 1 selects getDescTwo for the second line; 0 and every other value select
     * getDescOne.
     */
    private int clientorServer = 0;

    public ProfileDiffAdapter(ArrayList<ProfileDiffData> al_BoardClassBean, Context context, int clientorServer) {
        this.al_BoardClassBean = al_BoardClassBean;
        this.context = context;
        this.clientorServer = clientorServer;
        appLevel = GlobalAppClass.getInstance();

    }

    @Override
    public com.com.em.adapters.ProfileDiffAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profilediffactivity_row, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ProfileDiffData item = al_BoardClassBean.get(i);

        viewHolder.txtHeader.setText(item.getTitalData());

        if(clientorServer==1){
            viewHolder.txtFooter.setText(item.getDescTwo());
        }else {
            viewHolder.txtFooter.setText(item.getDescOne());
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
     * Method to set animation
     *
     * @param viewToAnimate animation view
     * @param position      layout position
     */
    private void setAnimation(View viewToAnimate, int position) {
        // Only positions beyond lastPosition slide in, so scrolling down animates new rows but
        // rebinding an earlier row does not. For example, after positions 0, 1 and 2 are shown,
        // scrolling back to 1 leaves it still.
        if (position > lastPosition) {
            final Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
