/*
 * Lists product service beans in a RecyclerView, one row per bean, showing the service name. When
 * the bean has content ids, their count is appended in brackets, padded to two digits. Rows slide
 * in from the left the first time a position beyond any earlier one is bound, tracked by the
 * shared lastPosition field.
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
import com.com.em.bean.ProductServiceBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

public class LptSubServicesAdapter_Contents extends RecyclerView.Adapter<LptSubServicesAdapter_Contents.ViewHolder> {
    private Context context;
    private GlobalAppClass appLevel;
    private String bgColor;
    /**
     * Starts at -1 so that position 0 is animated on its first bind.
     */
    private int lastPosition = -1;
    private ArrayList<ProductServiceBean> arrSubServices_paper_master_bean;

    public LptSubServicesAdapter_Contents(ArrayList<ProductServiceBean> arrServ,
                                          Context context, String strBgColor) {
        this.context = context;
        bgColor = strBgColor;
        arrSubServices_paper_master_bean = arrServ;
        appLevel = GlobalAppClass.getInstance();
        LogEm.e("EM","IN CONST::LptServicesAdapter:");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params without attaching;
        // RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lpt_sub_services_rowview, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ProductServiceBean objServiceBeans_paper_master_bean = arrSubServices_paper_master_bean.get(position);

        LogEm.e("EM","INDEX  ServiceBean:::"+position);

        try{
            if(objServiceBeans_paper_master_bean.getObjContentIds()!=null && objServiceBeans_paper_master_bean.getObjContentIds().size()>0){
                // Examples: 7 content ids give "Name (07)" and 12 give "Name (12)".
                if(objServiceBeans_paper_master_bean.getObjContentIds().size()<10){
                    holder.txtHeader.setText(objServiceBeans_paper_master_bean.getmService_Name()+" (0"+objServiceBeans_paper_master_bean.getObjContentIds().size()+")");
                }else{
                    holder.txtHeader.setText(objServiceBeans_paper_master_bean.getmService_Name()+" ("+objServiceBeans_paper_master_bean.getObjContentIds().size()+")");
                }
            }else{
                holder.txtHeader.setText(objServiceBeans_paper_master_bean.getmService_Name());
            }
        }catch (Exception e){
            holder.txtHeader.setText(objServiceBeans_paper_master_bean.getmService_Name());
        }

        setAnimation(holder.rel_lpt_row_view, position);
    }

    @Override
    public int getItemCount() {
        LogEm.e("EM","Size of arr_values:::" + arrSubServices_paper_master_bean.size());
        return arrSubServices_paper_master_bean.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        public RelativeLayout rel_lpt_row_view;

        public ViewHolder(View v) {
            super(v);
            txtHeader = v.findViewById(R.id.sub_service_name);
            rel_lpt_row_view = v.findViewById(R.id.rel_lpt_row_view);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Resources.getIdentifier returns 0 when no resource matches; -1 comes back only when the
     * lookup throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private StateListDrawable setDrawableService(int position, String name) {
        // Every character other than a letter, digit, dot or hyphen becomes an underscore, so
        // "Maths & Sci" loads "Maths___Sci.png" under the skin path.
        Bitmap mBitmap = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + name.replaceAll("[^a-zA-Z0-9.-]", "_") + ".png");
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{}, new BitmapDrawable(null, mBitmap));
        Log.e("LPT Png Image", String.valueOf(position));
        Log.e("LPT Png Image Name", name.replaceAll("[^a-zA-Z0-9.-]", "_"));
        return stateListDrawable;
    }
}
