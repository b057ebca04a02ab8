/*
 * Shows content items as RecyclerView rows with only a title and a slide-in animation; it handles
 * no taps itself. The title is the paper name for items whose service type matches
 * ServiceTypeEnum.FIVE and the type description otherwise, set as-is without character cleanup.
 * lastPosition, shared across binds, makes each row animate only the first time a position beyond
 * every earlier one is bound.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ContentIdsBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.util.ArrayList;

public class LptSubServicesAdapter_ObjContentIdsUnitFlow extends RecyclerView.Adapter<LptSubServicesAdapter_ObjContentIdsUnitFlow.ViewHolder> {

	private ArrayList<ContentIdsBean> arrSubServices;
	private Context context;
	private String bgColor;
	private String service_type;
	private GlobalAppClass		appLevel;
	/**
	 * Starts at -1 so the first bind of position 0 animates.
	 */
	private int lastPosition = -1;

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView 		txtHeader;
		public LinearLayout 	rel_lpt_row_view;

		public ViewHolder(View v) {
			super(v);
			txtHeader = (TextView) v.findViewById(R.id.sub_service_name);
			rel_lpt_row_view =  (LinearLayout)v.findViewById(R.id.rel_lpt_row_view);
		}
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so the item count and titles follow it.
	 */
	public LptSubServicesAdapter_ObjContentIdsUnitFlow(String service_type, ArrayList<ContentIdsBean> arrSubServices, Context c, String bgColor) {
		this.context = c;
		this.bgColor = bgColor;
		this.service_type = service_type;
		this.arrSubServices = arrSubServices;
		appLevel = GlobalAppClass.getInstance();
		LogEm.e("EM", "IN CONST::LptServicesAdapter:");
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lpt_sub_services_rowview_child_unit_flow, parent, false);
		final ViewHolder viewHolder = new ViewHolder(v);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		final ContentIdsBean subservice = arrSubServices.get(position);
		LogEm.e("EM", "INDEX  ServiceBean:::"+position );
		// The comparison ignores case, and a null service type falls to the else branch because
		// equalsIgnoreCase returns false for null.
		if(ServiceTypeEnum.FIVE.toString().equalsIgnoreCase(subservice.getmServiceType()))
			holder.txtHeader.setText(subservice.getPaper_master_paper_name());
		else
			holder.txtHeader.setText(subservice.getType_details_desc());

		setAnimation(holder.rel_lpt_row_view,position);
	}

	@Override
	public int getItemCount() {
		LogEm.e("EM", "Size of arr_values:::"+arrSubServices.size());
		return arrSubServices.size();
	}

	/**
	 * Example: binding 0, 1, 2 animates each and leaves lastPosition at 2; rebinding 1 after
	 * scrolling back does not animate.
	 */
	private void setAnimation(View viewToAnimate, int position)
	{
		// If the bound view wasn't previously displayed on screen, it's animated
		if (position > lastPosition)
		{
			Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}

	/**
	 * Returns getIdentifier's result, which is 0 when the name is not found, or -1 if the lookup
	 * throws.
	 */
	public int getResourceId(String pVariableName, String pResourcename, String pPackageName)
	{
		try {
			return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Every character other than letters, digits, dot and hyphen becomes an underscore before the
	 * name is framed by Constants.SKIN_NAME and ".png"; the one bitmap is registered for the empty
	 * state set, so it shows in every state.
	 */
	private StateListDrawable setDrawableService(int position, String nScreenToOpen) 
	{
		Bitmap bitmapInfo= Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME+nScreenToOpen.replaceAll("[^a-zA-Z0-9.-]","_")+".png");
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[]{}, new BitmapDrawable(null, bitmapInfo));
		Log.e("LPT Png Image", String.valueOf(position));
		Log.e("LPT Png Image Name", nScreenToOpen.replaceAll("[^a-zA-Z0-9.-]","_"));
		return states;
	}
}
