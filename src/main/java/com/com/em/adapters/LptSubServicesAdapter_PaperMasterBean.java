/*
 * Shows paper entries in a RecyclerView, one row per PaperMasterBean, each inflated from the
 * shared sub-services row layout. The layout manager calls onCreateViewHolder to inflate a row and
 * cache its views in ViewHolder. It then calls onBindViewHolder to fill in the cleaned paper name,
 * hide the divider under the final row and run a slide-in animation. lastPosition is shared across
 * all binds, so each position slides in only the first time it is reached in ascending order.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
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
import com.com.em.bean.PaperMasterBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class LptSubServicesAdapter_PaperMasterBean extends
        RecyclerView.Adapter<LptSubServicesAdapter_PaperMasterBean.ViewHolder> {

    private Context context;
    private String bgColor;
    private ArrayList<PaperMasterBean> arrSubServices_paper_master_bean;
    private GlobalAppClass appLevel;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;

    public LptSubServicesAdapter_PaperMasterBean(
            ArrayList<PaperMasterBean> arrSubServices_paper_master_bean,
            Context context, String bgColor) {

        this.context = context;
        this.bgColor = bgColor;
        this.arrSubServices_paper_master_bean = arrSubServices_paper_master_bean;
        appLevel = GlobalAppClass.getInstance();
        LogEm.e("EM", "IN CONST::LptServicesAdapter:");

    }

    // Create new views (invoked by the layout manager)
    @Override
    public LptSubServicesAdapter_PaperMasterBean.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lpt_sub_services_rowview, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final PaperMasterBean psb = arrSubServices_paper_master_bean.get(position);
        LogEm.e("EM", "INDEX  ServiceBean:::" + position + " : " + psb.getPaper_name());

        holder.txtHeader.setText(Util.replaceSpecialChar(psb.getPaper_name()));

        // Rows are recycled, so both branches must set the divider, or a row reused from the last
        // position would keep it hidden; with 5 papers only position 4 hides it.
        if (position == (arrSubServices_paper_master_bean.size() - 1))
            holder.separator.setVisibility(View.GONE);
        else
            holder.separator.setVisibility(View.VISIBLE);
        setAnimation(holder.rel_lpt_row_view, position);
    }

    @Override
    public int getItemCount() {
        // If the list is null, size() throws, the exception is caught, and the adapter reports
        // zero rows.
        try {
            LogEm.e("EM", "Size of arr_values:::"
                    + arrSubServices_paper_master_bean.size());
            return arrSubServices_paper_master_bean.size();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Animates only positions beyond every earlier one: binding 0, 1 and 2 animates all three, but
     * scrolling back and rebinding 1 does not.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtHeader;
        public RelativeLayout rel_lpt_row_view;
        public View separator;

        public ViewHolder(View v) {
            super(v);
            txtHeader = v.findViewById(R.id.sub_service_name);
            rel_lpt_row_view = v.findViewById(R.id.rel_lpt_row_view);
            separator = v.findViewById(R.id.sub_service_list_row_separator);

        }
    }

    /**
     * Resources.getIdentifier returns 0 when no resource matches; an exception is printed and
     * turned into -1.
     */
    public int getResourceId(String pVariableName, String pResourcename,
                             String pPackageName) {
        try {

            return context.getResources().getIdentifier(pVariableName,
                    pResourcename, pPackageName);

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The file name is Constants.SKIN_NAME plus the name with each character other than a letter,
     * digit, dot or hyphen replaced by an underscore, so "Maths & Sci" becomes "Maths___Sci.png";
     * the empty state set applies the bitmap in every state.
     */
    private StateListDrawable setDrawableService(int pos, String name) {

        Bitmap bmp_focused = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME
                + name.replaceAll("[^a-zA-Z0-9.-]", "_") + ".png");

        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{}, new BitmapDrawable(
                null, bmp_focused)); // states are documented in the Android SDK

        Log.e("LPT Png Image", String.valueOf(pos));
        Log.e("LPT Png Image Name", name.replaceAll("[^a-zA-Z0-9.-]", "_"));
        return sld;
    }

}
