/*
 * A RecyclerView adapter that shows one row per ProductServiceBean for offline content. Each row
 * gets a header, a count label that is filled in and then hidden, an icon looked up from the
 * service name, and a nested RecyclerView. The nested list's adapter depends on which child data
 * the bean carries: sub-services, content ids or paper beans. onBindViewHolder stores the adapter
 * position as a tag on the row views, and onClick reads it back to either toggle the sub-service
 * tray or call ServiceSelectionListener.onServiceSelected. Taps on nested items are forwarded to
 * the same listener. Each holder remembers its nested touch listener so that a rebind can remove
 * the old one before adding a new one.
 */
package com.com.em.adapters;

import android.app.ProgressDialog;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * Row adapter that also acts as the click listener for every row container and sub-service area it
 * binds, so all row taps are routed through onClick.
 */
public class LptServicesAdapterOffline  extends RecyclerView.Adapter<LptServicesAdapterOffline.ViewHolder> implements
		View.OnClickListener{
	public ProductServiceBean psb ;
	private ArrayList<ProductServiceBean> serviceBean;
	private Context context;
	/**
	 * Highest position that setAnimation has animated so far; -1 means no row has been animated
	 * yet.
	 */
	private int lastPosition =-1;
	/**
	 * Passed unchanged to every nested sub-service adapter created during binding.
	 */
	private String bgColor;
	private ProgressDialog pDialog;
	private LptSubServicesAdapter_PaperMasterBean mAdapter;
	/**
	 * Receives row selections from onClick and item selections from the nested list touch
	 * listeners.
	 */
	private ServiceSelectionListener  ssl;
	private GlobalAppClass appLevel;
	/**
	 * Keeps the list by reference, so later changes to it show up after the adapter is notified;
	 * getItemCount copes with a null list.
	 */
	public  LptServicesAdapterOffline(ServiceSelectionListener  ssl, ArrayList< ProductServiceBean> serviceBean, Context context, String bgColor){
		this.serviceBean = serviceBean;
		this.context     = context;
		this.bgColor = bgColor;
		this.ssl  = ssl;
		appLevel = GlobalAppClass.getInstance();
		LogEm.e("EM","IN CONST::LptServicesAdapter:Offline");
	}

	/* Inflating layout for class items*/
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {	
		// attachToRoot is false because RecyclerView attaches the row view itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lpt_services_offline_rowview, parent, false);
		ViewHolder viewHolder = new ViewHolder(view);

		return viewHolder;
	}
	/** Attaching values to its Views.*/    				
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// Any exception is logged and ends binding early, leaving the rest of the holder as it was
		// last bound.
		try {

			final ProductServiceBean lpt_service  = serviceBean.get(position);
			final ArrayList<?> arrSubServicesList= lpt_service.getArrSubServicesList();
			final ArrayList<PaperMasterBean> arrPaperBean= lpt_service.getArrPaperMasterBeans();
            final ArrayList<ContentIdsBean> objContentIds = lpt_service.getObjContentIds();
			// These two board service ids always show the fixed header "Lesson" instead of the
			// service name.
			if(1311 != lpt_service.getmBoard_Service_Id() && 1310 != lpt_service.getmBoard_Service_Id()){
				holder.txtHeader.setText(Util.replaceSpecialChar(lpt_service.getmService_Name()));
			}else{
				holder.txtHeader.setText("Lesson");
			}
			LogEm.e("EM"," ServiceName::::11111111"+(lpt_service.getmService_Name())+"   Service Type::"+lpt_service.getmService_Type()+" ID::"+lpt_service.getmBoard_Service_Id());



			// Count label is zero-padded to two digits, e.g. "(05)"
			int subservice_count=0 ;
			// Precedence for the count is paper beans first, then sub-services, then content ids;
			// for example 3 paper beans give "(03)" and 12 give "(12)".
			try {
				if(lpt_service.getObjContentIds()!= null)
					 subservice_count = lpt_service.getObjContentIds().size();
				if(arrPaperBean!= null && arrPaperBean.size()>0){
					if (arrPaperBean.size()<=9){
						holder.subService_count.setText("(0"+arrPaperBean.size()+")");
					}else
						holder.subService_count.setText("("+arrPaperBean.size()+")");
				}else if(arrSubServicesList!= null && arrSubServicesList.size()>0){
					if (arrSubServicesList.size()<=9){
						holder.subService_count.setText("(0"+arrSubServicesList.size()+")");
					}else
						holder.subService_count.setText("("+arrSubServicesList.size()+")");
				}else{
                 // Content ids are counted only when no paper beans or sub-services exist and the
                 // service type matches ServiceTypeEnum.FIVE.
                 if(subservice_count > 0 && lpt_service.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())){
                     if (subservice_count<=9){
                         holder.subService_count.setText("(0"+subservice_count+")");
                     }else
                         holder.subService_count.setText("("+subservice_count+")");
                 }else  if(subservice_count <= 1 || (arrSubServicesList !=null && arrSubServicesList.size()<= 1) ){
                    if(objContentIds !=null && objContentIds.size()>0){
                        // These three board service ids always show "(01)", whatever the number of
                        // content ids.
                        if(lpt_service.getmBoard_Service_Id()== 2296 || lpt_service.getmBoard_Service_Id() == 2309 || lpt_service.getmBoard_Service_Id() == 3099){
                            holder.subService_count.setText("(01)");
                        }else {
                            LogEm.e("EM", "----XX--------->Service Name--------------->" + lpt_service.getmService_Name() + "    "+ lpt_service.getmBoard_Service_Id() );
                            if (objContentIds.size() <= 9) {
                                holder.subService_count.setText("(0" + objContentIds.size() + ")");
                            } else
                                holder.subService_count.setText("(" + objContentIds.size() + ")");
                        }
                    }else{
                        holder.subService_count.setText("(01)");
                    }

				}else{
				     holder.subService_count.setText("(01)");
                }
			}
			}catch (Exception e) {
				// A failure anywhere in the count logic, such as a null service type, falls back
				// to "(01)".
				holder.subService_count.setText("(01)");
			}
			// Hidden whichever branch set the text, so the count text stays on the view without
			// being displayed.
			holder.subService_count.setVisibility(View.GONE);


			// Map the service name to the name of its drawable icon
			String iconName = lpt_service.getmService_Name();
System.out.println("LptServicesAdapterOffline.onBindViewHolder icoName "+iconName);

				// Maps localized service names from Constants_Hindi to drawable base names; the
				// first match wins, and several names share one drawable.
				if (Constants_Hindi.slm.equalsIgnoreCase(iconName)) {
					iconName = "slm";
				} else if (Constants_Hindi.animation.equalsIgnoreCase(iconName)) {
					iconName = "animation";
				} else if (Constants_Hindi.cce_assignment.equalsIgnoreCase(iconName)) {
					iconName = "cce_assignment";
				}else if (Constants_Hindi.qanda.equalsIgnoreCase(iconName)) {
					iconName = "q_a";
				} else if (Constants_Hindi.mcq.equalsIgnoreCase(iconName)) {
					iconName = "mcq";
				} else if (Constants_Hindi.model_test_papers.equalsIgnoreCase(iconName)) {
					iconName = "model_test_papers";
				}else if (Constants_Hindi.summative_paper.equalsIgnoreCase(iconName)) {
					iconName = "summative_paper";

				} else if (Constants_Hindi.multiplechoice.equalsIgnoreCase(iconName)) {
					iconName = "multiplechoice";
				} else if (Constants_Hindi.board_papers.equalsIgnoreCase(iconName.trim())) {
					iconName = "board_papers";
				} else if (Constants_Hindi.group_quiz.equalsIgnoreCase(iconName)) {
					iconName = "group_quiz";
				}else if (Constants_Hindi.school_hot.equalsIgnoreCase(iconName)) {
					iconName = "school_hot";
				} else if (Constants_Hindi.adaptive_tezt.equalsIgnoreCase(iconName)) {
					iconName = "mcq";
				} else if (Constants_Hindi.mind_map.equalsIgnoreCase(iconName)) {
					iconName = "mind_map";
				} else if (Constants_Hindi.think_share2.equalsIgnoreCase(iconName)) {
					iconName = "think_share2";
				} else if (Constants_Hindi.ncert_solutions.equalsIgnoreCase(iconName)) {
					iconName = "ncert_solutions";
				} else if (Constants_Hindi.cce_short_long_answer_tests.equalsIgnoreCase(iconName)|| Constants_Hindi.assignment.equalsIgnoreCase(iconName)) {
					iconName = "assignment";
				}else if (Constants_Hindi.school_virtual_lab.equalsIgnoreCase(iconName)) {
					iconName = "school_virtual_lab";
			}else if (Constants_Hindi.vbq.equalsIgnoreCase(iconName)) {
					iconName = "vbq";
				}else if (Constants_Hindi.enviromental_science.equalsIgnoreCase(iconName)) {
					iconName = "environmental_science";
				} else if ("quiz".equalsIgnoreCase(iconName)) {
					iconName = "quiz_ser";
				} else if (Constants_Hindi.cc_short_long.equalsIgnoreCase(iconName)) {
					iconName = "environmental_science";
				} else if (Constants_Hindi.cs_practicle.equalsIgnoreCase(iconName)) {
					iconName = "assignment";
				}else if (iconName.contains("Paper")) {
					iconName = "model_papers";
				}else if ("Thinking Skills".contains(iconName)) {
					iconName = "hots";
				}else if ("Coursework".contains(iconName)) {
					iconName = "ncert_solutions";
				}else if ("Thinking Skills".contains(iconName)) {
					iconName = "topicwise_qa";
				}else if (Constants_Hindi.topic_wise_qa.equalsIgnoreCase(iconName)) {
					iconName = "assignment";
				}else if (Constants_Hindi.test_series_k.equalsIgnoreCase(iconName)) {
					iconName = "model_test_papers";
				}else if ("Case Study".contains(iconName)) {
					iconName = "hots";
				}else if ("Listening Exercise".contains(iconName)) {
					iconName = "assignment";
				}else if ("CS Praticals".contains(iconName)) {
					iconName = "hots";
				}

			LogEm.e("EM","Icon Name Actual::::2222222222222:::;"+lpt_service.getmService_Name());

			// Normalizes to a resource-safe name: trim, lowercase, then every character outside
			// letters, digits, '.' and '-' becomes '_'; for example "Video Notes" becomes
			// "video_notes".
			String finalIconName = iconName.trim().toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_");
			// Falls back to the "appicon" drawable name when normalization leaves an empty string.
			if(finalIconName == null || finalIconName.isEmpty()){
				finalIconName = "appicon";
			}
			System.out.println("LptServicesAdapterOffline.onBindViewHolder final icoName "+finalIconName);
			// Resources.getIdentifier returns 0 when no drawable has this name, and getResourceId
			// returns -1 on an exception; the > 0 check below sends both cases to a placeholder.
			int resourceId1 = getResourceId(finalIconName, "drawable", context.getPackageName());
				LogEm.e("EM","Icon Name::::2222222222222:::;"+lpt_service.getmService_Name().toLowerCase().replaceAll("[^a-zA-Z0-9.-]", "_")+"  :::"+resourceId1);
				// Alpha is reset on every bind because holders are recycled, and a row dimmed
				// earlier would otherwise stay faded.
				holder.serviceIcon.setAlpha(255);
				if (resourceId1 > 0) {
					// An inactive service with this board id is drawn at alpha 128, about half
					// opacity.
					if(!lpt_service.getmServiceStatus() && lpt_service.getmBoard_Service_Id() == 786786)
					{
						holder.serviceIcon.setImageResource(resourceId1);
						holder.serviceIcon.setAlpha(128);
					}
					else
						holder.serviceIcon.setImageResource(resourceId1);
				}
				else
				{
					// The result of Util.checkWebGatePermission(549, "") picks which of the two
					// placeholder drawables is used.
					if(Util.checkWebGatePermission(549, "")) {
						holder.serviceIcon.setImageResource(R.drawable.img_placeholder_new);
					}else {
						holder.serviceIcon.setImageResource(R.drawable.img_placeholder_alonegirl);
					}
				}

			// Each bind gives both nested lists a new vertical LinearLayoutManager, replacing the
			// one set by the previous bind of this holder.
			final LinearLayoutManager layoutManagerSubServices = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
			holder.rec_lpt_sub_services.setLayoutManager(layoutManagerSubServices);

			final LinearLayoutManager layoutManagerSubServices_Titles= new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
			holder.rec_lpt_sub_service_titles.setLayoutManager(layoutManagerSubServices_Titles);


			// Removing the previous listener first keeps recycled holders from piling up
			// listeners, which would make one tap fire several callbacks for old rows.
			if(holder.subServicesTouchListener != null){
				holder.rec_lpt_sub_services.removeOnItemTouchListener(holder.subServicesTouchListener);
				holder.subServicesTouchListener = null;
			}
			// When sub-services exist, their adapter receives the parent bean and the listener
			// directly, so no touch listener is added here.
			if(lpt_service.getArrSubServicesList()!= null && lpt_service.getArrSubServicesList().size()>0){
				LogEm.e("EM","DrawProductServiceBean::::::SubServiceList");
				final LptSubServicesAdapter_ProductServiceBean  mAdapter = new LptSubServicesAdapter_ProductServiceBean(lpt_service.getArrSubServicesList(), context,bgColor,lpt_service,ssl);
				holder.rec_lpt_sub_services.setAdapter(mAdapter);
			}
			else{

                // For type FIVE with content ids, the same adapter instance is set on both the
                // titles list and the sub-services list.
                if(subservice_count > 0 && lpt_service.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())){
                    final LptSubServicesAdapter_ObjContentIds  mAdapter = new LptSubServicesAdapter_ObjContentIds(lpt_service.getmService_Type().trim(),lpt_service.getObjContentIds(), context,bgColor);
                    holder.rec_lpt_sub_service_titles.setAdapter(mAdapter);
                    holder.rec_lpt_sub_services.setAdapter(mAdapter);

					holder.rec_lpt_sub_services.addOnItemTouchListener(holder.subServicesTouchListener = new RecyclerItemClickListener(context, holder.rec_lpt_sub_services, new RecyclerItemClickListener.OnItemClickListener() {
						@Override
						public void onItemClick(final View view,final int position) {
							LogEm.e("EM","------------------>On Item Clicked-------------->");
							// The tapped position indexes the parent's content ids; the forwarded
							// bean copies the parent's fields, sets content_id to 0 and carries
							// only the tapped ContentIdsBean.
							final ContentIdsBean contentBean = lpt_service.getObjContentIds().get(position);
							final ProductServiceBean psb = new ProductServiceBean();
							psb.setArrPaperMasterBeans(lpt_service.getArrPaperMasterBeans());
							psb.setArrSubServicesList(lpt_service.getArrSubServicesList());
							psb.setContent_id(0);
							psb.setmBoard_Service_Id(lpt_service.getmBoard_Service_Id());
							psb.setmContent_Folder_Name(lpt_service.getmContent_Folder_Name());
							psb.setmLangType(lpt_service.getmLangType());
							psb.setmService_Name(lpt_service.getmService_Name());
							psb.setmService_Type(lpt_service.getmService_Type());
							psb.setmTemplate_Id(lpt_service.getmTemplate_Id());
							psb.setPaper_name(lpt_service.getPaper_name());
							psb.setPaperServiceDetailBean(lpt_service.getPaperServiceDetailBean());
							psb.setRepository_container_id(lpt_service.getRepository_container_id());
							psb.setRepository_service_id(lpt_service.getRepository_service_id());
							final ArrayList<ContentIdsBean> subData = new ArrayList<>();
							subData.add(contentBean);
							psb.setObjContentIds(subData);
							LogEm.e("EM","---SELECTED--->"+contentBean.getType_details_desc());

							ssl.onSubServiceTitleListSelected(psb);
                        }

						@Override
						public void onItemLongClick(View view, int position) {

						}
					}));
                }else{
                    LogEm.e("EM","Draw PaperMasterBean::::::SubServiceList");
                    // Fallback when there are no sub-services and the row is not a type FIVE
                    // service with content ids: the nested list shows the parent's paper beans.
                    final LptSubServicesAdapter_PaperMasterBean mAdapter = new LptSubServicesAdapter_PaperMasterBean(lpt_service.getArrPaperMasterBeans(), context,bgColor);
                    holder.rec_lpt_sub_services.setAdapter(mAdapter);

                    holder.rec_lpt_sub_services.addOnItemTouchListener(holder.subServicesTouchListener = new RecyclerItemClickListener(context, holder.rec_lpt_sub_services, new RecyclerItemClickListener.OnItemClickListener() {
                        @Override
                        public void onItemClick(final View view,final int position) {
                            LogEm.e("EM","Sub Service Animation Clicked::::"+position+"   NAME::"+arrPaperBean.get(position).getPaper_name());
                            // Attaches the parent's paper service detail bean to the tapped paper
                            // before handing it to the listener.
                            arrPaperBean.get(position).setObjPaperServiceDetailBean(lpt_service.getPaperServiceDetailBean());
                            ssl.onAnimationTitleClicked(arrPaperBean.get(position));
                        }

                        @Override
                        public void onItemLongClick(View view, int position) {
                            LogEm.e("EM","Long Pressed position ::::"+position);
                        }
                    }));
                }

			}

			// The tags hold the adapter position that onClick parses back to index serviceBean.
			holder.row_container.setOnClickListener(this);
            holder.row_container.setTag(position);

			holder.subservicelisting.setOnClickListener(this);
			holder.subservicelisting.setTag(position);

		}catch (Exception e) {
			LogEm.e("EM","---------------->Exception ------>"+e);
		}

	}
	@Override
	public int getItemCount() {
		// A null or empty list both give 0 rows.
		if(serviceBean != null && serviceBean.size()>0){
			return serviceBean.size();
		}else{
			return 0;

		}
	}

	/**
	 * Slides a row in from the left only when its position is beyond the furthest already
	 * animated, so scrolling back up does not replay the animation.
	 */
	private void setAnimation(final View viewToAnimate, final int position)
	{
		if (position > lastPosition)
		{
			final Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
			viewToAnimate.startAnimation(animation);
			lastPosition = position;
		}
	}
	/**
	 * Looks up a resource id by name and type in the given package; returns 0 when none exists and
	 * -1 if the lookup throws.
	 */
	public  int getResourceId(final String pVariableName, final String pResname, final String pPackageName){
		try {
			return context.getResources().getIdentifier(pVariableName, pResname, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Builds a StateListDrawable whose only state set is empty, which matches every state, from a
	 * bitmap at Constants.SKIN_NAME plus the sanitized name plus ".png". Unlike binding, this does
	 * not lowercase the name, so "Mind Map" becomes "Mind_Map.png".
	 */
	private StateListDrawable setDrawableService(final int service_id, final String iconname) {
        final String mPngFileName = Constants.SKIN_NAME +iconname.replaceAll("[^a-zA-Z0-9.-]", "_")+".png";
		final Bitmap bitmap_of_Image_from_SDcard = Util.getBitmap_of_Image_from_SDcard(mPngFileName);
		final StateListDrawable mDrawable=new StateListDrawable();
		mDrawable.addState(new int[] {}, new BitmapDrawable(null, bitmap_of_Image_from_SDcard));
        Log.e("LPT Png Image", String.valueOf(service_id));
        Log.e("LPT Png Image Name",iconname.replaceAll("[^a-zA-Z0-9.-]", "_"));
		return mDrawable;

	}

	/**
	 * Creates a non-cancellable dialog each time it is called and overwrites pDialog, so
	 * dismissProgDialog can only close the most recently shown one.
	 */
	private void showProgressDialog(){

		pDialog = new ProgressDialog(context);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.setMessage(Constants.loading);
		pDialog.show();


	}
	private void dismissProgDialog(){
		// Guards against being called before any dialog was shown or after it was already closed.
		if(pDialog != null && pDialog.isShowing()){
			pDialog.dismiss();
		}
	}
	/**View Holder for XML to Java code associations*/
	public  static  class ViewHolder extends RecyclerView.ViewHolder{
		public RelativeLayout subservicelisting;
		public ImageView serviceIcon;
		public RelativeLayout subservice_titiles_listing;
		public TextView txtHeader,subService_count;
		public RelativeLayout row_container;
		public RecyclerView rec_lpt_sub_services;
		public RecyclerView rec_lpt_sub_service_titles;
		public ProgressBar progress;
		/**
		 * The touch listener currently attached to rec_lpt_sub_services, kept so the next bind can
		 * detach it.
		 */
		public RecyclerView.OnItemTouchListener subServicesTouchListener;


		public ViewHolder(View itemView) {
			super(itemView);
			serviceIcon= (ImageView)itemView.findViewById(R.id.service_icon);
			txtHeader  = (TextView)itemView.findViewById(R.id.service_name);
			subService_count  = (TextView)itemView.findViewById(R.id.count);
			row_container = (RelativeLayout)itemView.findViewById(com.android.em.process.R.id.rel_class_row);
			rec_lpt_sub_services = (RecyclerView)itemView.findViewById(R.id.rec_lpt_sub_services);
			subservicelisting = (RelativeLayout)itemView.findViewById(R.id.subservicelisting);
			progress = (ProgressBar)itemView.findViewById(R.id.progress_ebook_status);
			subservice_titiles_listing= (RelativeLayout)itemView.findViewById(R.id.subservice_titles_listing);
			rec_lpt_sub_service_titles = (RecyclerView)itemView.findViewById(R.id.rec_lpt_sub_service_titles);


		}
	}
	public void toggleView()
	{
	}

	@Override
	public void onClick(final View clickedView) {
		// Dispatches on view id: a row container tap decides between toggling a tray and selecting
		// the service, while a sub-service area tap is only logged.
		final int clickedId = clickedView.getId();
		if (clickedId == com.android.em.process.R.id.rel_class_row) {
			// The tag is the Integer position set in onBindViewHolder and is parsed back through
			// its string form.
			final Integer pos = Integer.valueOf(clickedView.getTag().toString());
			Log.e("EM","SERVICE CLICKED::::::::::::::"+pos);

			// Searched inside the clicked row, so only that row's tray is toggled in the
			// non-animation branches.
			final RelativeLayout rel_subservice_view = (RelativeLayout)clickedView.findViewById(R.id.subservicelisting);
			final ProductServiceBean productserviceb = serviceBean.get(pos);
			Log.e("EM","SERVICE NAME:::::::::::::::::"+productserviceb.getmService_Name());
			Log.e("EM","SERVICE TYPE:::::::::::::::::"+productserviceb.getmService_Type());
			// Records the tapped service id in the static Constants field before any branch runs.
			Constants.mServiceIdFromConstant =productserviceb.getmBoard_Service_Id();
			final RelativeLayout parent_rel = (RelativeLayout)clickedView.getParent();
			// Animation services: more than one paper bean toggles the tray, exactly one is played
			// directly through onServiceSelected, and none shows a toast.
			if(productserviceb.getmService_Name().equalsIgnoreCase("animation")){

				final ArrayList<PaperMasterBean> paperBean = (ArrayList<PaperMasterBean>)productserviceb.getArrPaperMasterBeans();
				if(paperBean != null && paperBean.size() > 0){

					if(productserviceb.getArrPaperMasterBeans().size() > 1){
						Log.e("EM",":::::::Open SubService Tray::::::::::::");

						// Walks the siblings under the row's parent, toggling the sub-service
						// listing and always hiding the titles listing.
						for(int i=0;i<parent_rel.getChildCount();i++){
							final View view = parent_rel.getChildAt(i);
							if(view.getId()== R.id.subservicelisting){
								if(view.getVisibility()==View.VISIBLE){
									view.setVisibility(View.GONE);
								}else{
									view.setVisibility(View.VISIBLE);
								}
							}
							if(view.getId() == R.id.subservice_titles_listing){
								view.setVisibility(View.GONE);
							}


						}
					}else{
						Log.e("EM","::::::::::::::No SubService Play File Directly:::::::::::::"+pos);
						ssl.onServiceSelected(pos);
					}

				}else{
					Toast.makeText(context, "Content ids not available..", Toast.LENGTH_LONG).show();
				}

			}else{

				// Type FIVE opens the tray for any sub-services, or for more than one content id
				// unless the name is "Uniform SA"; otherwise the service is selected, for example
				// a single content id plays directly.
				if(productserviceb.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())){
					if(productserviceb.getArrSubServicesList()!= null && productserviceb.getArrSubServicesList().size() > 0){
						Log.e("EM",":::::::Open SubService Tray::::::::::::");

						if(rel_subservice_view.getVisibility()==View.VISIBLE){
							rel_subservice_view.setVisibility(View.GONE);
						}else{
							rel_subservice_view.setVisibility(View.VISIBLE);
						}

					}else if(productserviceb.getObjContentIds()!= null && productserviceb.getObjContentIds().size()>1 &&(!productserviceb.getmService_Name().equalsIgnoreCase("Uniform SA"))){
						Log.e("EM",":::::::Open SubService Tray::::::::::::");
						if(rel_subservice_view.getVisibility()==View.VISIBLE){
							rel_subservice_view.setVisibility(View.GONE);
						}else{
							rel_subservice_view.setVisibility(View.VISIBLE);
						}
					}  else{
						Log.e("EM","::::::::::::::Play File::::::::Type 1::::"+pos);
						ssl.onServiceSelected(pos);
					}
				}else{
					// Other types need more than one sub-service to open the tray; a single
					// sub-service, or none, goes straight to onServiceSelected.
					if(productserviceb.getArrSubServicesList() != null && productserviceb.getArrSubServicesList().size() > 1){
						Log.e("EM",":::::::Open SubService Tray::::::::::::");
						if(rel_subservice_view.getVisibility()==View.VISIBLE){
							rel_subservice_view.setVisibility(View.GONE);
						}else{
							rel_subservice_view.setVisibility(View.VISIBLE);
						}
					}else{
						Log.e("EM","::::::::::::::Play File::::::::Type2::::"+pos);
						ssl.onServiceSelected(pos);
					}

				}
			}

		} else if (clickedId == R.id.subservicelisting) {
			// A tap on the sub-service area only logs the view id and its position tag.
			Log.e("EM","SUB SERVICE CLICKED"+clickedView.getId());

			Log.e("EM","Service List Item Index::::::::::::::"+clickedView.getTag());
		}

	}

}
