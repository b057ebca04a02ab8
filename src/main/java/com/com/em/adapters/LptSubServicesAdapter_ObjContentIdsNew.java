/*
 * Shows a list of content items as RecyclerView rows and turns a tap on a row into a service
 * selection. Each bound row gets a title chosen by the item's service type, a separator that is
 * hidden only on the last row, and a slide-in animation the first time its position goes beyond
 * every position animated before, tracked in lastPosition. A tap builds a fresh ProductServiceBean
 * from the parent service psb plus the tapped item and passes it to the ServiceSelectionListener,
 * so psb and ssl must be set before any row is clicked.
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
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.util.ArrayList;

public class LptSubServicesAdapter_ObjContentIdsNew extends RecyclerView.Adapter<LptSubServicesAdapter_ObjContentIdsNew.ViewHolder> {

	private ArrayList<ContentIdsBean> arrSubServices;
	private Context context;
	private String bgColor;
	private String service_type;
	private GlobalAppClass		appLevel;
	ServiceSelectionListener ssl;
	/**
	 * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
	 */
	private int lastPosition = -1;
	public ProductServiceBean psb;

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView txtHeader;
		public RelativeLayout rel_lpt_row_view;
		public View separator;


		public ViewHolder(View v) {
			super(v);
			txtHeader = (TextView) v.findViewById(R.id.sub_service_name);
			rel_lpt_row_view =  (RelativeLayout)v.findViewById(R.id.rel_lpt_row_view);
			separator = v.findViewById(R.id.sub_service_list_row_separator) ;
		}
	}

	/**
	 * The list is kept by reference, not copied, so the caller's later changes show up once the
	 * adapter is notified.
	 */
	public LptSubServicesAdapter_ObjContentIdsNew(String service_type,ArrayList<ContentIdsBean> arrSubServices, Context c, String bgColor, ServiceSelectionListener ssl, ProductServiceBean psb) {
		this.context = c;
		this.bgColor = bgColor;
		this.service_type = service_type;
		this.arrSubServices = arrSubServices;
		appLevel = GlobalAppClass.getInstance();
		this.ssl=ssl;
		this.psb = psb;		
		LogEm.e("EM", "IN CONST::LptServicesAdapter:");
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {		
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lpt_sub_services_rowview_for_content, parent, false);
		final ViewHolder viewHolder = new ViewHolder(v);      
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final ContentIdsBean subservice = arrSubServices.get(position);
		LogEm.e("EM", "INDEX  ServiceBean:::"+position );
		// Items whose service type matches FIVE's string form, ignoring case, are titled by paper
		// name; all others, including a null type, use the type description.
		if(ServiceTypeEnum.FIVE.toString().equalsIgnoreCase(subservice.getmServiceType()))
			holder.txtHeader.setText(Util.replaceSpecialChar(subservice.getPaper_master_paper_name()));
		else
			holder.txtHeader.setText(Util.replaceSpecialChar(subservice.getType_details_desc()));

		holder.rel_lpt_row_view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// subservice is captured at bind time, so each listener sends the item bound with
				// it; a recycled holder gets a new listener on its next bind.
				ContentIdsBean bean = subservice;
				// A new bean is built on each tap, so psb's fields are only read here, never set;
				// the content id is forced to 0 and the tapped item travels only in objContentIds
				// as a one-element list.
				ProductServiceBean selectedSubservice = new ProductServiceBean();
				selectedSubservice.setArrPaperMasterBeans(psb.getArrPaperMasterBeans());
				selectedSubservice.setArrSubServicesList(psb.getArrSubServicesList());
				selectedSubservice.setContent_id(0);
				selectedSubservice.setmBoard_Service_Id(psb.getmBoard_Service_Id());
				selectedSubservice.setmContent_Folder_Name(psb.getmContent_Folder_Name());
				selectedSubservice.setmLangType(psb.getmLangType());
				selectedSubservice.setmService_Name(psb.getmService_Name());

				// Only these exact service names, ignoring case, take this branch; for them the
				// folder name copied from psb above is replaced by the tapped item's own folder
				// name.
				if(  "Bubbles".equalsIgnoreCase(psb.getmService_Name())
						||"Memory Match".equalsIgnoreCase(psb.getmService_Name())
						||"True False".equalsIgnoreCase(psb.getmService_Name())
						||"Missing Blocks".equalsIgnoreCase(psb.getmService_Name())
						||"Mind Game".equalsIgnoreCase(psb.getmService_Name())
						||"Drag and Drop".equalsIgnoreCase(psb.getmService_Name())
						||"Draw the Line".equalsIgnoreCase(psb.getmService_Name())
						||"Tick and Cross".equalsIgnoreCase(psb.getmService_Name())
						||"Just A Minute:xml".equalsIgnoreCase(psb.getmService_Name())
						||"Click Click".equalsIgnoreCase(psb.getmService_Name())){

					// SDK_INT above KITKAT means API level 20 or later, where the type becomes
					// "json_activity"; older devices keep psb's type.
					if(android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT)
						selectedSubservice.setmService_Type("json_activity");
					else
						selectedSubservice.setmService_Type(psb.getmService_Type());
					selectedSubservice.setmContent_Folder_Name(bean.getmContentFolderName());
				}else{
					selectedSubservice.setmService_Type(psb.getmService_Type());
				}

				selectedSubservice.setmTemplate_Id(psb.getmTemplate_Id());
				selectedSubservice.setPaper_name(psb.getPaper_name());
				selectedSubservice.setPaperServiceDetailBean(psb.getPaperServiceDetailBean());
				selectedSubservice.setRepository_container_id(psb.getRepository_container_id());
				selectedSubservice.setRepository_service_id(psb.getRepository_service_id());
				ArrayList<ContentIdsBean> obj_content_ids = new ArrayList<ContentIdsBean>();
				obj_content_ids.add(bean);
				selectedSubservice.setObjContentIds(obj_content_ids);

				LogEm.e("EM", "---SELECTED--->"+bean.getType_details_desc());
				ssl.onSubServiceTitleListSelected(selectedSubservice);
			}
		});
		// Both branches are needed because holders are recycled: a holder that last showed the
		// final row would otherwise keep its separator hidden at another position.
		if(position==arrSubServices.size()-1)
		{
			holder.separator.setVisibility(View.GONE);
		}
		else
		{
			holder.separator.setVisibility(View.VISIBLE);
		}
		setAnimation(holder.rel_lpt_row_view,position);
	}

	@Override
	public int getItemCount() {
		LogEm.e("EM", "Size of arr_values:::"+arrSubServices.size());
		return arrSubServices.size();
	}

	/**
	 * Example: binding 0, 1, 2 animates each and leaves lastPosition at 2; scrolling back and
	 * rebinding 1 does nothing. The value is never lowered, so after a list change positions up to
	 * the old maximum stay unanimated.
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
	 * Resources.getIdentifier returns 0 when no matching resource exists; -1 comes back only if
	 * the lookup throws.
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
	 * Every character other than letters, digits, dot and hyphen becomes an underscore, so "Mind
	 * Game" loads Constants.SKIN_NAME + "Mind_Game.png". The empty state set makes the one bitmap
	 * apply in every state; position is only logged.
	 */
	private StateListDrawable setDrawableService(int position, String nScreenToOpen) 
	{
		Bitmap bitmapInfo=Util.getBitmap_of_Image_from_SDcard(Constants.SKIN_NAME+nScreenToOpen.replaceAll("[^a-zA-Z0-9.-]","_")+".png");
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[]{}, new BitmapDrawable(null, bitmapInfo));
		Log.e("LPT Png Image", String.valueOf(position));
		Log.e("LPT Png Image Name", nScreenToOpen.replaceAll("[^a-zA-Z0-9.-]","_"));
		return states;
	}
}
