/*
 * Shows content items as RecyclerView rows whose title is picked from several optional fields and
 * cleaned for display, with a slide-in animation on first appearance. Binding tries the course
 * title, type description and paper name in an order set by the service type, takes the first that
 * is neither null nor empty, and falls back to the service name. The chosen text then goes through
 * Html.fromHtml, a trim and replaceSpecialChars before it is shown. getItem lets callers read the
 * bean at a position, since the adapter handles no taps itself.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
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
import com.com.em.util.Util;

import java.util.ArrayList;

public class LptSubServicesAdapter_ObjContentIdsUnitFlowOther extends RecyclerView.Adapter<LptSubServicesAdapter_ObjContentIdsUnitFlowOther.ViewHolder> {

	private ArrayList<ContentIdsBean> arrSubServices;
	private Context context;
	private String bgColor;
	private String service_type;
	private GlobalAppClass appLevel;
	/**
	 * Highest position animated so far; -1 lets position 0 animate on its first bind.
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
	 * The list is stored by reference, so getItem and binding read the caller's current contents.
	 */
	public LptSubServicesAdapter_ObjContentIdsUnitFlowOther(String service_type, ArrayList<ContentIdsBean> arrSubServices, Context c, String bgColor) {
		this.context = c;
		this.bgColor = bgColor;
		this.service_type = service_type;
		this.arrSubServices = arrSubServices;
		appLevel = GlobalAppClass.getInstance();
		LogEm.e("EM", "IN CONST::LptServicesAdapter:");
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lpt_sub_services_rowview_child_unit_flow_other, parent, false);
		final ViewHolder viewHolder = new ViewHolder(v);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		LogEm.e("EM", "INDEX  ServiceBean:::"+position );
		// The service type read below must not be null, since equalsIgnoreCase is called on it.
		String crs_title = "";


		// "crs" items prefer the course title, others the type description
		if(arrSubServices.get(position).getmServiceType().equalsIgnoreCase("crs")){
			// Example for a "crs" item with an empty course title, a null type description and
			// paper name "Algebra": the first two checks leave crs_title empty and the paper-name
			// check sets it to "Algebra".
			if(arrSubServices.get(position).getCrs_master_crs_title() == null || arrSubServices.get(position).getCrs_master_crs_title().equals(""))
			{
				crs_title = "";
			}
			else
			{
				crs_title=arrSubServices.get(position).getCrs_master_crs_title();
			}
			if(crs_title.equals("") && (arrSubServices.get(position).getType_details_desc() != null && !arrSubServices.get(position).getType_details_desc().equals("")))
			{
				crs_title = arrSubServices.get(position).getType_details_desc();

			}
			if(crs_title.equals("") && (arrSubServices.get(position).getPaper_master_paper_name() != null && !arrSubServices.get(position).getPaper_master_paper_name().equals("")))
			{
				crs_title = arrSubServices.get(position).getPaper_master_paper_name();
			}
		}
		else{
			// Non-"crs" items try the same three fields, with the type description first and the
			// course title second.
			if(arrSubServices.get(position).getType_details_desc() != null && !arrSubServices.get(position).getType_details_desc().equals(""))
			{
				crs_title = arrSubServices.get(position).getType_details_desc();
			}
			else
			{
				crs_title="";
			}
			if(crs_title.equals("")&&(arrSubServices.get(position).getCrs_master_crs_title() != null&&!arrSubServices.get(position).getCrs_master_crs_title().equals("")))
			{
				crs_title=arrSubServices.get(position).getCrs_master_crs_title();
			}
			if(crs_title.equals("") && (arrSubServices.get(position).getPaper_master_paper_name() != null && !arrSubServices.get(position).getPaper_master_paper_name().equals("")))
			{
				crs_title = arrSubServices.get(position).getPaper_master_paper_name();

			}
		}
		// String.valueOf turns a null service name into the text "null" rather than failing.
		if(crs_title.equals("")){
			crs_title=String.valueOf(arrSubServices.get(position).getmServiceName());
		}
		// Html.fromHtml parses the text as HTML and toString keeps only its characters, so tags
		// are gone before replaceSpecialChars runs.
		crs_title	=Html.fromHtml(crs_title).toString().trim();
		crs_title	=replaceSpecialChars(crs_title);
		holder.txtHeader.setText(crs_title);

		setAnimation(holder.rel_lpt_row_view,position);
	}

	/**
	 * Only the first matching branch of the chain runs; "&amp;" is then always turned into "&" and
	 * the result is trimmed.
	 */
	private String replaceSpecialChars(String text)
	{
		if(text != null){
			// contains tests literal text while replaceAll treats its first argument as a regex;
			// these patterns hold no regex metacharacters, so both match the same text. Example: a
			// title holding both "&deg;" and a backslash takes only the "&deg" branch, so its
			// backslash stays.
			if(text.contains("&#226;\u20ac\u201c")){
				text = text.replaceAll("&#226;\u20ac\u201c", "-");
			}else if(text.contains("\u00e2\u20ac\u201c")){
				text = text.replaceAll("\u00e2\u20ac\u201c", "-");
			}else if(text.contains("&#226;\u20ac\u02dc")){
				// The second replacement here is applied only when the first pattern was present
				// in the text.
				text = text.replaceAll("&#226;\u20ac\u02dc", "\u2018").replaceAll("&#226;\u20ac\u2122", "\u2019");
			}else if(text.contains("\u00e2\u20ac\u02dc")){
				text = text.replaceAll("\u00e2\u20ac\u02dc", "\u2018").replaceAll("\u00e2\u20ac\u2122", "\u2019");
			}else if(text.contains("&hellip")){
				text = text.replaceAll("&hellip;", "...");
			}else if(text.contains("&deg")){
				text = text.replaceAll("&deg;", "\u00b0");
			}else if(text.contains("\\")){
				// The regex "\\\\" matches a single backslash, so every backslash is removed;
				// "&#039;" becomes an apostrophe only in this branch.
				text = text.replaceAll("\\\\", "");
				text =text.replaceAll("&#039;", "'");
			}
			text = text.replaceAll("&amp;", "&");
		}
		return text.trim();
	}

	@Override
	public int getItemCount() {
		LogEm.e("EM", "Size of arr_values:::"+arrSubServices.size());
		return arrSubServices.size();
	}

	/**
	 * Example: binds of 0, 1, 2 animate and leave lastPosition at 2; rebinding 1 after scrolling
	 * back skips the animation, as the value is never lowered.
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
	 * getIdentifier yields 0 for an unknown name; -1 is returned only if the call throws.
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
	 * Characters other than letters, digits, dot and hyphen become underscores, so "Unit 1" loads
	 * Constants.SKIN_NAME + "Unit_1.png"; the bitmap sits under the empty state set, which matches
	 * every state.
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

	/**
	 * Reads straight from the backing list, so an index outside 0 to size-1 throws
	 * IndexOutOfBoundsException.
	 */
	public ContentIdsBean getItem(int index){
		return arrSubServices.get(index);
	}
}
