/*
 * Lists product sub-services in a RecyclerView, each row showing a service name with a zero-padded
 * count of its content ids and holding a nested RecyclerView for those ids. onBindViewHolder tints
 * the row badge with PPUConstants.subjectColor and builds the header. For a row with more than one
 * content id, it attaches a new LptSubServicesAdapter_ObjContentIdsNew, built from the selected
 * parent service's type and the shared ServiceSelectionListener. Tapping that row toggles its
 * nested list; tapping a row with at most one id reports it to the listener. The public psb field
 * is overwritten on every bind, so it holds whichever row was bound last.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ProductServiceBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class LptSubServicesAdapter_ProductServiceBean extends
        RecyclerView.Adapter<LptSubServicesAdapter_ProductServiceBean.ViewHolder> {

    private Context context;
    private String bgColor;
    private ArrayList<ProductServiceBean> arrSubServices_paper_master_bean;
    private GlobalAppClass appLevel;
    private int lastPosition = -1;
    /**
     * Parent service given to the constructor; its trimmed service type goes to every nested
     * adapter, so it must be non-null whenever a row has more than one content id.
     */
    ProductServiceBean lpt_service;
    public ProductServiceBean psb;

    /**
     * Receives direct row selections here and is also handed to each nested adapter.
     */
    ServiceSelectionListener ssl;

    public LptSubServicesAdapter_ProductServiceBean(
            ArrayList<ProductServiceBean> arrSubServices_paper_master_bean,
            Context context, String bgColor, ProductServiceBean msb_select, ServiceSelectionListener ssl) {

        this.context = context;
        this.bgColor = bgColor;
        this.arrSubServices_paper_master_bean = arrSubServices_paper_master_bean;
        appLevel = GlobalAppClass.getInstance();
        this.lpt_service = msb_select;
        this.ssl = ssl;
        LogEm.e("EM", "IN CONST::LptServicesAdapter:");

    }

    // Create new views (invoked by the layout manager)
    @Override
    public LptSubServicesAdapter_ProductServiceBean.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lpt_sub_services_rowview, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ProductServiceBean psb_subservice = arrSubServices_paper_master_bean.get(position);
        psb = psb_subservice;
        try {
            // Setting COlOR
            GradientDrawable bgShape = (GradientDrawable) holder.imgData.getBackground();
            bgShape.setStroke(2, Color.parseColor(PPUConstants.subjectColor));
            bgShape.setColor(Color.parseColor(PPUConstants.subjectColor));
        } catch (Exception e1) {
        }
        LogEm.e("EM", "INDEX  ServiceBean:::" + position);

        try {
            // Counts below 10 get a leading zero, so 3 ids show "Name (03)" and 12 show "Name
            // (12)"; a null or empty list, or any exception, shows only the name.
            if (psb_subservice.getObjContentIds() != null && psb_subservice.getObjContentIds().size() > 0) {
                if (psb_subservice.getObjContentIds().size() < 10) {
                    holder.txtHeader.setText(psb_subservice.getmService_Name() + " (" + "0" + (psb_subservice.getObjContentIds().size()) + ")");
                } else {
                    holder.txtHeader.setText(psb_subservice.getmService_Name() + " (" + (psb_subservice.getObjContentIds().size()) + ")");
                }
            } else {
                holder.txtHeader.setText(psb_subservice.getmService_Name());
            }
        } catch (Exception e) {
            holder.txtHeader.setText(psb_subservice.getmService_Name());
        }

        // A fresh vertical layout manager is set on each bind, and the nested list starts hidden
        // so a recycled row never shows an expanded list left over from its previous item.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.rec_lpt_sub_service_titles.setLayoutManager(linearLayoutManager);
        holder.subservice_titiles_listing.setVisibility(View.GONE);

        if (psb_subservice.getObjContentIds() != null && psb_subservice.getObjContentIds().size() > 1) {
            // psb equals psb_subservice here because it was assigned at the top of this bind.
            LptSubServicesAdapter_ObjContentIdsNew theAdapter = new LptSubServicesAdapter_ObjContentIdsNew(lpt_service.getmService_Type().trim(), psb_subservice.getObjContentIds(), context, bgColor, ssl, psb);
            holder.rec_lpt_sub_service_titles.setAdapter(theAdapter);
        } else {
            holder.subservice_titiles_listing.setVisibility(View.GONE);
        }

        holder.rel_lpt_row_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats the condition that attached the nested adapter, so only rows that
                // have one toggle it. Other rows pass their own captured bean to the listener, not
                // the shared psb field.
                if (psb_subservice.getObjContentIds() != null && psb_subservice.getObjContentIds().size() > 1) {
                    if (holder.subservice_titiles_listing.getVisibility() == View.VISIBLE) {
                        holder.subservice_titiles_listing.setVisibility(View.GONE);
                    } else {
                        holder.subservice_titiles_listing.setVisibility(View.VISIBLE);
                    }
                } else {
                    ssl.onSubserviceListItemSelected(psb_subservice);
                    holder.subservice_titiles_listing.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must be non-null.
        LogEm.e("EM", "Size of arr_values:::"
                + arrSubServices_paper_master_bean.size());
        return arrSubServices_paper_master_bean.size();
    }

    /**
     * Slides a view in from the left only for a position beyond every one animated before, then
     * records that position.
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

        public TextView txtHeader, imgData;
        public RelativeLayout rel_lpt_row_view;
        public RelativeLayout subservice_titiles_listing;
        public RecyclerView rec_lpt_sub_service_titles;

        public ViewHolder(View v) {
            super(v);
            txtHeader = v.findViewById(R.id.sub_service_name);
            rel_lpt_row_view = v.findViewById(R.id.rel_lpt_row_view);
            subservice_titiles_listing = v.findViewById(R.id.subservice_titles_listing);
            rec_lpt_sub_service_titles = v.findViewById(R.id.rec_lpt_sub_service_titles);
            imgData = v.findViewById(R.id.imgData);

        }
    }


    /**
     * Returns 0 from getIdentifier when nothing matches, and -1 after printing any exception.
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
     * Loads Constants.SKIN_NAME plus the name with every character outside letters, digits, dots
     * and hyphens turned into an underscore, plus ".png", and uses it for all states.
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
