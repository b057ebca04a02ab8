/*
 * Binds content-id beans to the same row layout used for sub-services and shows one text label per
 * bean. Each row's imgData background is tinted with the subject color from PPUConstants. The
 * label field depends on the bean's own service type: type FIVE shows the paper name, and every
 * other type shows the type-details description, both passed through Util.replaceSpecialChar.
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

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ContentIdsBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.util.ArrayList;

public class LptSubServicesAdapter_ObjContentIds extends RecyclerView.Adapter<LptSubServicesAdapter_ObjContentIds.ViewHolder> {
    private Context context;
    private GlobalAppClass appLevel;
    private String bgColor;
    private int lastPosition = -1;
    /**
     * Stored once per adapter, but each row's label is chosen from the bean's own service type.
     */
    private String service_type;
    private ArrayList<ContentIdsBean> arrSubServices;

    public LptSubServicesAdapter_ObjContentIds(String service_type, ArrayList<ContentIdsBean> arrServ,
                                               Context context, String strBgColor) {
        this.context = context;
        bgColor = strBgColor;
        this.service_type=service_type;
        arrSubServices = arrServ;
        appLevel = GlobalAppClass.getInstance();
        LogEm.e("EM","IN CONST::LptServicesAdapter:");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lpt_sub_services_rowview, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ContentIdsBean objContentIdsBean = arrSubServices.get(position);

        LogEm.e("EM","INDEX  ServiceBean:::"+position);

        try{
            // The cast requires imgData's background to be a GradientDrawable; a failed cast or an
            // unparsable subject color is swallowed and the layout's own drawable stays.
            GradientDrawable imagegradientDrawable = (GradientDrawable) holder.imgData.getBackground();
            // Stroke and fill use the same color, so the shape shows as one solid tint with a 2 px
            // border.
            imagegradientDrawable.setStroke(2,Color.parseColor(PPUConstants.subjectColor));
            imagegradientDrawable.setColor(Color.parseColor(PPUConstants.subjectColor));
        }catch (Exception e){
        }

        // The enum constant is the receiver, so a null service type does not throw and falls to
        // the description branch; case is ignored.
        if (ServiceTypeEnum.FIVE.toString().equalsIgnoreCase(objContentIdsBean.getmServiceType())) {
            holder.txtHeader.setText(Util.replaceSpecialChar(objContentIdsBean.getPaper_master_paper_name()));
        } else if (ServiceTypeEnum.TWELVE.toString().equalsIgnoreCase(objContentIdsBean.getmServiceType())) {
            holder.txtHeader.setText(Util.replaceSpecialChar(objContentIdsBean.getType_details_desc()));
        } else {
            holder.txtHeader.setText(Util.replaceSpecialChar(objContentIdsBean.getType_details_desc()));
        }
    }

    @Override
    public int getItemCount() {
        LogEm.e("EM","Size of arr_values:::" + arrSubServices.size());
        return arrSubServices.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHeader;
        public RelativeLayout rel_lpt_row_view;
        public View separator;
        public TextView imgData;

        public ViewHolder(View v) {
            super(v);
            txtHeader = v.findViewById(R.id.sub_service_name);
            rel_lpt_row_view = v.findViewById(R.id.rel_lpt_row_view);
            separator = v.findViewById(R.id.sub_service_list_row_separator);
            imgData =  v.findViewById(R.id.imgData);
        }
    }

    /**
     * lastPosition only grows, so a position animates just the first time it is reached.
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
     * Resources.getIdentifier returns 0 when nothing matches; -1 is returned only when the lookup
     * throws.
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
        // Characters other than letters, digits, dots and hyphens become underscores before the
        // skin path is built, e.g. "A/B" loads "A_B.png".
        Bitmap mBitmap = Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME + name.replaceAll("[^a-zA-Z0-9.-]", "_") + ".png");
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{}, new BitmapDrawable(null, mBitmap));
        Log.e("LPT Png Image", String.valueOf(position));
        Log.e("LPT Png Image Name", name.replaceAll("[^a-zA-Z0-9.-]", "_"));
        return stateListDrawable;
    }
}
