/*
 * Lists PaperMasterBean entries by paper name in a RecyclerView using the unit-flow parent row
 * layout, with clickPos marking a selected index given to the constructor. onBindViewHolder sets
 * the name and gives every row except the one at clickPos the default background, separator and
 * text colors. It slides rows in only when clickPos is -1. getItem lets callers read the bean
 * behind a position.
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
import com.com.em.bean.PaperMasterBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation extends
        RecyclerView.Adapter<LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation.ViewHolder> {

    private Context context;
    private String bgColor;
    private ArrayList<PaperMasterBean> arrSubServices_paper_master_bean;
    private GlobalAppClass appLevel;
    private int lastPosition = -1;
    /**
     * Index of the selected row, or -1 for none; only the constructor sets it.
     */
    private int clickPos = -1;

    public LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation(
            ArrayList<PaperMasterBean> arrSubServices_paper_master_bean,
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
    public LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lpt_sub_services_rowview_parent_unit_flow, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final PaperMasterBean psb = arrSubServices_paper_master_bean.get(position);
        LogEm.e("EM", "INDEX  ServiceBean:::" + position);

        // Unlike the first paper adapter, the name is shown as stored, without
        // Util.replaceSpecialChar.
        holder.txtHeader.setText(psb.getPaper_name());


        // Only unselected rows are restyled; the row at clickPos keeps whatever colors and
        // separator visibility its views already carry.
        if (position != clickPos) {
            holder.linearTxtId.setBackgroundColor(Color.parseColor("#EEEEEE"));
            holder.separator.setVisibility(View.GONE);
            holder.txtHeader.setTextColor(Color.parseColor("#000000"));
        }

        // With clickPos at -1 rows slide in on first display; any other value shows them without
        // animation.
        if (clickPos == -1)
            setAnimation(holder.rel_lpt_row_view, position);
    }

    /**
     * Reads the bean straight from the list; ArrayList throws IndexOutOfBoundsException outside
     * 0..size-1.
     */
    public PaperMasterBean getItem(int position) {
        return arrSubServices_paper_master_bean.get(position);
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must be non-null.
        LogEm.e("EM", "Size of arr_values:::"
                + arrSubServices_paper_master_bean.size());
        return arrSubServices_paper_master_bean.size();
    }

    /**
     * Starts the slide-in only for a position past lastPosition, then raises lastPosition to it,
     * so each index animates at most once per adapter.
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
        public LinearLayout rel_lpt_row_view,linearTxtId;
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
     * Looks up a resource id by name, type and package; getIdentifier gives 0 for no match, and an
     * exception is printed and becomes -1.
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
     * Builds a one-state drawable from Constants.SKIN_NAME plus the name with characters other
     * than letters, digits, dots and hyphens replaced by underscores, plus ".png".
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
