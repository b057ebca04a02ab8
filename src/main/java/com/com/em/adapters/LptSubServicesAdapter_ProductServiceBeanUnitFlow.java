/*
 * Lists product sub-services in a RecyclerView with one row highlighted, using the unit-flow
 * parent row layout. The constructor takes clickPos, the index of the selected row, or -1 for
 * none. onBindViewHolder builds each header with a zero-padded content-id count. It paints the row
 * at clickPos in highlight colors and every other row in default colors. The slide-in animation
 * runs only when no row is selected. clickPos is set only in the constructor, so a different
 * highlight needs a new adapter instance.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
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
import com.com.em.bean.ProductServiceBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class LptSubServicesAdapter_ProductServiceBeanUnitFlow extends
        RecyclerView.Adapter<LptSubServicesAdapter_ProductServiceBeanUnitFlow.ViewHolder> {

    private Context context;
    private String bgColor;
    private ArrayList<ProductServiceBean> arrSubServices_paper_master_bean;
    private GlobalAppClass appLevel;
    private int lastPosition = -1;
    /**
     * -1 matches no row, so nothing is highlighted and rows animate; a value outside 0..size-1
     * also highlights nothing but still turns animation off.
     */
    private int clickPos = -1;

    public LptSubServicesAdapter_ProductServiceBeanUnitFlow(
            ArrayList<ProductServiceBean> arrSubServices_paper_master_bean,
            Context context, String bgColor, int clickPos) {

        this.context = context;
        this.bgColor = bgColor;
        this.arrSubServices_paper_master_bean = arrSubServices_paper_master_bean;
        appLevel = GlobalAppClass.getInstance();
        LogEm.e("EM", "IN CONST::LptServicesAdapter:");
        this.clickPos = clickPos;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public LptSubServicesAdapter_ProductServiceBeanUnitFlow.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lpt_sub_services_rowview_parent_unit_flow, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ProductServiceBean psb = arrSubServices_paper_master_bean.get(position);
        LogEm.e("EM", "INDEX  ServiceBean:::" + position);

        try {
            // Counts under 10 are padded, so 7 ids read "Name (07)"; a null or empty list, or any
            // exception, leaves only the name.
            if (psb.getObjContentIds() != null && psb.getObjContentIds().size() > 0) {
                if (psb.getObjContentIds().size() < 10) {
                    holder.txtHeader.setText(psb.getmService_Name() + " (" + "0" + (psb.getObjContentIds().size()) + ")");
                } else {
                    holder.txtHeader.setText(psb.getmService_Name() + " (" + (psb.getObjContentIds().size()) + ")");
                }
            } else {
                holder.txtHeader.setText(psb.getmService_Name());
            }
        } catch (Exception e) {
            holder.txtHeader.setText(psb.getmService_Name());
        }

        // The selected row gets the same background and text colors either way; its separator
        // shows only when it has more than one content id.
        if (position == clickPos) {
            if (psb.getObjContentIds() != null && psb.getObjContentIds().size() > 1) {
                holder.linearTxtId.setBackgroundColor(Color.parseColor("#F7D358"));
                holder.separator.setVisibility(View.VISIBLE);
                holder.txtHeader.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.linearTxtId.setBackgroundColor(Color.parseColor("#F7D358"));
                holder.separator.setVisibility(View.GONE);
                holder.txtHeader.setTextColor(Color.parseColor("#FFFFFF"));
            }


        } else {
            // Every unselected row resets all three properties because views are recycled, so a
            // row reused from the selected position does not keep the highlight.
            holder.linearTxtId.setBackgroundColor(Color.parseColor("#EEEEEE"));
            holder.separator.setVisibility(View.GONE);
            holder.txtHeader.setTextColor(Color.parseColor("#000000"));
        }

        // Rows slide in only when no selection was given; with a selection they appear without
        // animation.
        if(clickPos==-1)
        setAnimation(holder.rel_lpt_row_view, position);
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must be non-null.
        LogEm.e("EM", "Size of arr_values:::"
                + arrSubServices_paper_master_bean.size());
        return arrSubServices_paper_master_bean.size();
    }

    /**
     * Animates a row only if its position is past the highest animated so far, so with no
     * selection binding 0, 1 and 2 animates each once.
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
        public LinearLayout rel_lpt_row_view, linearTxtId;
        public View separator;

        public ViewHolder(View v) {
            super(v);
            txtHeader = v.findViewById(R.id.sub_service_name);
            rel_lpt_row_view = v.findViewById(R.id.rel_lpt_row_view);
            linearTxtId = v.findViewById(R.id.linearTxtId);
            separator = v.findViewById(R.id.sub_service_list_row_separator);

        }
    }

    /**
     * Gives getIdentifier's result, 0 for no match, or -1 after printing an exception.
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
     * The name becomes part of a file path with disallowed characters replaced by underscores, and
     * the bitmap is used for every state.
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
