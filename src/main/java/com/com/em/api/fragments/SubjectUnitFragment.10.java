package com.com.em.api.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ProgressMapperBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DisplayLOTypeService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.showcase.MaterialShowcaseSequence;
import com.com.em.showcase.MaterialShowcaseView;
import com.com.em.showcase.ShowcaseConfig;
import com.com.em.showcase.other.FancyShowCaseQueue;
import com.com.em.showcase.other.FancyShowCaseView;
import com.com.em.showcase.other.FocusShape;
import com.com.em.showcase.other.OnViewInflateListener;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import com.com.em.util.Util;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONObject;

public class SubjectUnitFragment extends Fragment implements View.OnClickListener, GetSubjectChapterTopicSelectionTaskListener,
        GetSubjectChapterTopicSelectionTaskListenerUnitFlow, ServiceSelectionListenerUnitFlow, DataserviceListener {
	
	private LinearLayout ll_breadcrumb;
	private LinearLayout subjectChart;
	private LinearLayout linearPercentage;
	private RelativeLayout floatingLayout;

    private FancyShowCaseQueue fancyShowCaseQueue;
    private FancyShowCaseView mFancyShowCaseView;
    int		service_id	 				= -1;
    int		total_service 				= -1;
    String	service_group				= "";
    private int	subjectColorCode				= 0;
    private int	iMainclass					= 0;
    private long startTime					= 0;
    
    /**
     * Hides whatever item fancyShowCaseQueue is showing now. The queue must already be built
     * before any item's button is pressed.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Log.d("", "onClick: ");
            fancyShowCaseQueue.getCurrent().hide();
        }
    };
    
    /**
     * The decryption callbacks are left empty in this fragment.
     */
    @Override
	public void onDecryptionComplete(String srcPath, String destPath, boolean success) {
	}
	
	@Override
	public void onDecryptionCompletedAir(String srcPath, String destPath) {
		
	}

	@Override
	public void onDecryptionCompletedFLASH2HTML(String srcPath, String destPath, int isComplete) {
		
	}

	/**
	 * Sub-service selection is ignored here.
	 */
	@Override
	public void onSubServiceTitleListSelected(ProductServiceBean bean) {
	}
	
	private int	subjectProgressCircle		= 0;
	private int	subjectProgressBar			= 0;
	private int	rackid						= 0;
	private int rackTypeId					= 0;

	@Override
    public void onResume() {
    	LogEm.e("Em", ":::::::dashboard fregment onBack 333333333333::::::::::");
    	// A report is written only when iMainclass is 1 and Constants.isReportGenerate is empty.
    	// Any other resume just clears the flag, so the next qualifying resume can report again.
    	if (iMainclass == 1  && Constants.isReportGenerate.equals("")) {
    		try {
    			String vistTimeDuration = getVistTimeDuration();
    			LogEm.e("EM", ":::::::::::::::Total Time for Report::::::::::::::"+vistTimeDuration);
    			LogEm.e("EM", ":::::::::::::::service id::::"+service_id+":::::::Service Group:::::::"+service_group+":::::::::Total Service:::::::"+total_service);
    			LogEm.e("EM", ":::::::::::::::PROGRESS DB INSERT STATUS::::::::::::::"+Util.InsertLPTProgressDetails(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator, service_id, service_group, vistTimeDuration, total_service, 1,getActivity()));
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		
    		try {
				
				// The rack ids come from the last entry of the back-stack navigator. An empty
				// stack or a non-numeric id throws here, and the progress task is then not
				// started.
				rackid 		= Integer.parseInt(	GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() -1).getRack_id());
				rackTypeId 	= Integer.parseInt(	GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() -1).getRack_type_id());
				LogEm.e("EM", "::::::::::::Insert Value 1111111111::::::RackId:::::"+rackid+"::::::::::rack_type_id:::::::::"+rackTypeId);
				new GetProgressForUnitChapter().execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    		try {
        		String json = PrefUtils.getFromPrefs(getActivity(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), "");
    			JSONObject object = new JSONObject(json);
    			
    			ArrayList<ProgressReportBean> arrayList = new ArrayList<>();
    			ProgressReportBean bean = new ProgressReportBean();
				new ArrayList<>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
    			String nThLevelID = "";
    			for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
    				ResourceRackIdentifier resourceIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
    				// The first rack of type "5" in the navigator wins. If there is none,
    				// nThLevelID stays "" and the row is stored with an empty container id.
    				if ("5".equals(resourceIdentifier.getRack_type_id())) {
    					nThLevelID = resourceIdentifier.getRack_id();
    					LogEm.e("EM","******************chapterId***************>"+nThLevelID);
    					break;
    				}
    				
				}
    			
    			System.out.println("nThLevelID====="+nThLevelID);
    			bean.boardContainerID	= nThLevelID; 
    			bean.boardServiceId 	= ""+Constants.mServiceIdFromConstant;
    			bean.createdDate 		= getCurrentDate();
    			bean.modifiedDate		= "0";
    			// The stored sitting count plus one. If the lookup fails, "0" comes back and this
    			// gives 1. A lookup that returns "" makes parseInt throw, which skips the whole
    			// progress-report row.
    			bean.totalSittings		= ""+(Integer.parseInt(getTotalSittingFromDb(nThLevelID, ""+Constants.mServiceIdFromConstant))+1);
    			// This calls the duration again instead of reusing vistTimeDuration, so the time
    			// can differ slightly from the value inserted above.
    			bean.totalTime			= getVistTimeDuration();
    			bean.userId				= APIConstant.userId;
    			bean.uuId				= Utility.getUUID();
    			bean.isRowSync			= "0";
    			arrayList.add(bean);
    			// Osname() == 1 selects the LoliPop data source, which also needs the license id.
    			// Every other value uses the cls CommentsDataSource.
    			if (1 == Util.Osname()) {
    				LoliPopCommentDataSource commentsData = new LoliPopCommentDataSource(getActivity());
    				commentsData.syncProgressReportTable(arrayList, false, Constants.licenseId);
				} else {
					com.mellaren.sun.mivinex.db.CommentsDataSource commentsData = new com.mellaren.sun.mivinex.db.CommentsDataSource(getActivity());
					commentsData.syncProgressReportTable(arrayList, false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
    		// Reset so that later resumes, such as returning from a child screen, do not insert
    		// another visit and progress row.
    		iMainclass = 0;//Stopping generating report on every onResume 
    		
    	} else {
    		// Clears the flag so that a later resume with iMainclass == 1 can generate a report.
    		Constants.isReportGenerate = "";
		}
    		// super.onResume runs only after the report work is done.
    		super.onResume();
    }
    
	private String getCurrentDate() {
		try {
			Calendar c = Calendar.getInstance();
			System.out.println("Current time => "+c.getTime());
			// Uses the device's default time zone and a 24-hour clock.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			System.out.println("formated date====="+formattedDate);
			return formattedDate;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// "" when formatting fails, so createdDate is stored empty.
		return "";
	}
	
	private String getTotalSittingFromDb(String board_container_id, String board_service_id ) {
		try {
			// Sorted descending so the first row returned holds the highest sitting count for this
			// container and service.
			String query = "select  total_sittings from progress_report where board_container_id ='"+board_container_id+"' and board_service_id ='"+board_service_id+"' ORDER BY total_sittings DESC";
			System.out.println("query===="+query);
			String totalSittingsReport = "";
			if (1 == Util.Osname()) {
				LoliPopCommentDataSource commentsData = new LoliPopCommentDataSource(getActivity());
				totalSittingsReport =  commentsData.getTotalSittingsReport(query);
			} else {
				com.mellaren.sun.mivinex.db.CommentsDataSource commentsData = new com.mellaren.sun.mivinex.db.CommentsDataSource(getActivity());
				totalSittingsReport = commentsData.getTotalSittingsReport(query);
			}
			System.out.println("total siitings from db===="+totalSittingsReport);
			return totalSittingsReport;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Falls back to "0" so the caller's +1 still gives a first sitting.
		return "0";
	}
	
	private long endTime() {
		return System.currentTimeMillis();
	}
	
	private String getVistTimeDuration() {
		try {
			// Elapsed time since startTime, e.g. 125000 ms gives "00:02:05". While startTime is
			// still 0 the difference is the full epoch time, so the one-hour cap below always
			// applies.
			String formatDuration =  DurationFormatUtils.formatDuration((endTime()-startTime), "HH:mm:ss");
			int defDiff = 1;
			int hours = Integer.parseInt(formatDuration.split(":")[0]);
			// visits of an hour or more are capped just below one hour
			if (defDiff <= hours) {
				LogEm.e("Em", ":::::Tag 2:::::::Total time:::::00:59:00");
				return "00:"+59+":58";
			}
			LogEm.e("Em", ":::::Tag 2:::::::Total time:::::"+formatDuration);
			return formatDuration;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// "" on failure. The row still gets written, but with an empty total time.
		return "";
	}
          
	/**
	 * Loads test and syllabus progress for the current rack off the UI thread, then redraws the
	 * progress widgets. It uses the rackid and rackTypeId set in onResume just before execute().
	 */
	class GetProgressForUnitChapter extends AsyncTask<String, String, String>{
		
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
        	try {
        		// The same rack id and type are passed for both level pairs.
        		ArrayList<ProgressMapperBean> mProgressMapperBeansForUnit = Util.FetchLevelWiseProgressAlongWithSubject(getActivity(), rackid, rackTypeId, rackid, rackTypeId );
    			// Only the first bean is read. A null or empty result leaves the previous circle
    			// and bar values in place.
    			if(mProgressMapperBeansForUnit != null && mProgressMapperBeansForUnit.size() > 0)
    			{
    				subjectProgressCircle =  mProgressMapperBeansForUnit.get(0).getTestProgress();
    				subjectProgressBar =  mProgressMapperBeansForUnit.get(0).getSyllabusProgress();
    			}
    			
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
            return null;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            try {

            	// Runs on the UI thread after doInBackground, so the progress fields written there
            	// are visible here.
            	setProgressBar(subjectColorCode);
            	setSubjectLevelProgress();
            	LogEm.e("EM", ":::::::::::::::subjectProgressCircle::::::::::"+subjectProgressCircle);
            	LogEm.e("EM", ":::::::::::::::subjectProgressBar::::::::::"+subjectProgressBar);
        	
			} catch (Exception e) {
				e.printStackTrace();
			}
        }

    }
    
	private void presentShowcaseSequence() {
		ShowcaseConfig config = new ShowcaseConfig();
		config.setDelay(500); // half second between each showcase view
		MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "custom example");
		sequence.setOnItemShownListener(
				new MaterialShowcaseSequence.OnSequenceItemShownListener() {
					@Override
					public void onShow(MaterialShowcaseView itemView, int position) {
						// A toast with the item's position shows each time a sequence item is
						// displayed.
						Toast.makeText(itemView.getContext(), "Item #" + position, Toast.LENGTH_SHORT)
						.show();
					}
				});
		sequence.setConfig(config);
        
		// Items are shown in the order they are added, each after the configured delay.
		sequence.addSequenceItem(
				new MaterialShowcaseView.Builder(getActivity())
				.setTarget(ll_breadcrumb)
				.setDismissText("GOT IT")
				.setContentText("This is breacrumb layout")
				.withRectangleShape(true)
				.build()
				);
		
		sequence.addSequenceItem(
				new MaterialShowcaseView.Builder(getActivity())
				.setTarget(subjectChart)
				.setDismissText("GOT IT")
				.setContentText("This is Progress Circle layout")
				.withCircleShape()
				.build()
				);
		
        sequence.addSequenceItem(
				new MaterialShowcaseView.Builder(getActivity())
				.setTarget(linearPercentage)
				.setDismissText("GOT IT")
				.setContentText("This is Progress Bar layout")
				.withRectangleShape(true)
				.build()
                );
        
        sequence.addSequenceItem(
				new MaterialShowcaseView.Builder(getActivity())
				.setTarget(floatingLayout)
				.setDismissText("GOT IT")
				.setContentText("This is Subject Label Progress")
				.withCircleShape()
				.build()
				);
        sequence.start();
	}

    /**
     * Four items are queued in add order: breadcrumb, chart, percentage bar and floating layout.
     * closeOnTouch(false) means only the custom view's button, through mClickListener, moves past
     * an item.
     */
    public void focusRoundedRectDismissOnFocusArea(String title) {
        FancyShowCaseView myQueueItem1 = new FancyShowCaseView.Builder(getActivity())
                .title("First Queue Item")
                .focusOn(ll_breadcrumb)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(90)
                .customView(R.layout.layout_my_custom_view, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        view.findViewById(R.id.btn_action_1).setOnClickListener(mClickListener);
                        TextView txtData = (TextView) view.findViewById(R.id.txtData);
                        txtData.setText("First Data");
                    }
                })
                .closeOnTouch(false)
                .build();

        FancyShowCaseView myQueueItem2 = new FancyShowCaseView.Builder(getActivity())
                .title("First Queue Item")
                .focusOn(subjectChart)
                .focusShape(FocusShape.CIRCLE)
                .roundRectRadius(90)
                .customView(R.layout.layout_my_custom_view, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        view.findViewById(R.id.btn_action_1).setOnClickListener(mClickListener);
                        TextView txtData = (TextView) view.findViewById(R.id.txtData);
                        txtData.setText("Second Data");
                    }
                })
                .closeOnTouch(false)
                .build();
        
        FancyShowCaseView myQueueItem3 = new FancyShowCaseView.Builder(getActivity())
        .title("First Queue Item")
        .focusOn(linearPercentage)
        .focusShape(FocusShape.ROUNDED_RECTANGLE)
        .roundRectRadius(90)
        .customView(R.layout.layout_my_custom_view, new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                view.findViewById(R.id.btn_action_1).setOnClickListener(mClickListener);
                TextView txtData = (TextView) view.findViewById(R.id.txtData);
                txtData.setText("Second Data");
            }
        })
        .closeOnTouch(false)
        .build();
        
        FancyShowCaseView myQueueItem4 = new FancyShowCaseView.Builder(getActivity())
        .title("First Queue Item")
        .focusOn(floatingLayout)
        .focusShape(FocusShape.CIRCLE)
        .roundRectRadius(90)
        .customView(R.layout.layout_my_custom_view, new OnViewInflateListener() {
            @Override
            public void onViewInflated(View view) {
                view.findViewById(R.id.btn_action_1).setOnClickListener(mClickListener);
                TextView txtData = (TextView) view.findViewById(R.id.txtData);
                txtData.setText("Second Data");
            }
        })
        .closeOnTouch(false)
        .build();

        fancyShowCaseQueue = new FancyShowCaseQueue()
                .add(myQueueItem1)
                .add(myQueueItem2)
                .add(myQueueItem3)
                .add(myQueueItem4);
        fancyShowCaseQueue.show();
    }
   
    /**
     * type 1 gives a rounded rectangle and type 2 a circle. Any other value uses a circle plus a
     * fixed focus rectangle. The built view is returned unshown and also overwrites
     * mFancyShowCaseView.
     */
    public FancyShowCaseView createShowCase(View focusOn, String dataTag, final String caption, String title, int type) {
        if(type == 1){   // for Rounded Rectangle shape    	
         mFancyShowCaseView = new FancyShowCaseView.Builder(getActivity()).focusOn(focusOn)
                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                .roundRectRadius(90)
                .customView(R.layout.layout_my_custom_view, new OnViewInflateListener() {
                    @Override
                    public void onViewInflated(View view) {
                        view.findViewById(R.id.btn_action_1).setOnClickListener(mClickListener);
                        TextView txtData = (TextView) view.findViewById(R.id.txtData);
                        txtData.setText(caption);
                    }
                }).closeOnTouch(false).build();
        }else if (type == 2){   // for circle shape  	
            mFancyShowCaseView = new FancyShowCaseView.Builder(getActivity()).focusOn(focusOn)
                    .focusShape(FocusShape.CIRCLE)
                    .roundRectRadius(90)
                    .customView(R.layout.layout_my_custom_view, new OnViewInflateListener() {
                        @Override
                        public void onViewInflated(View view) {
                            view.findViewById(R.id.btn_action_1).setOnClickListener(mClickListener);
                            TextView txtData = (TextView) view.findViewById(R.id.txtData);
                            txtData.setText(caption);                    	
                        	}                    
                    }).closeOnTouch(false).build();
            }else {
        	 mFancyShowCaseView = new FancyShowCaseView.Builder(getActivity()).focusOn(focusOn)
                     .focusRectAtPosition(260, 85, 480, 80)
                     .roundRectRadius(60)
                     .focusShape(FocusShape.CIRCLE)
                     .roundRectRadius(90)
                     .customView(R.layout.layout_my_custom_view, new OnViewInflateListener() {
                         @Override
                         public void onViewInflated(View view) {
                             view.findViewById(R.id.btn_action_1).setOnClickListener(mClickListener);
                             TextView txtData = (TextView) view.findViewById(R.id.txtData);
                             txtData.setText(caption);                       	
                         }
                     }).closeOnTouch(false).build(); }   
		
		return mFancyShowCaseView;
    }
        
	/**
	 * Looks up the title rows for the paper's content id and opens DisplayLOTypeService with the
	 * paper. When there are no rows, it shows the unsupported-file dialog instead.
	 */
	private class GetFilePath1 extends AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {
		private Util mUtil;
		PaperMasterBean objPaperMasterBeans;

		@Override
		protected void onPreExecute() {
			mUtil = new Util();
			super.onPreExecute();
		}

		@Override
		protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... params) {
			objPaperMasterBeans = params[0];
			ArrayList<PaperMasterBean> objPaperBeanArrayList = new ArrayList<>();
			// The content id is used as the LO id for the title query.
			int loId = objPaperMasterBeans.getContent_id();
    		// STEP 1 get query from queries manager
			String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getDetailsForLOTitle(String.valueOf(loId));
			// STEP 2 open database
    		CommentsDataSource db = new CommentsDataSource(getActivity(), query, "type_details");
    		// The database stays open only around this one read.
    		db.open();
    		objPaperBeanArrayList = db.getTitlesForFileOrCrs();
    		db.close();
    				
			return objPaperBeanArrayList;
		}
		
		@Override
		protected void onPostExecute(ArrayList<PaperMasterBean> objPaperBeanArrayList) {
			super.onPostExecute(objPaperBeanArrayList);
			if (objPaperBeanArrayList.size() > 0) {
				Intent objIntent = new Intent(getActivity(),
						DisplayLOTypeService.class);
				Bundle bundle = new Bundle();
				// The first row's paper name is copied onto the bean before it is serialized, so
				// both "data" and "title" carry that name.
				objPaperMasterBeans.setPaper_name(objPaperBeanArrayList.get(0).getPaper_name());
				bundle.putSerializable("data", objPaperMasterBeans);
				bundle.putString("title", objPaperMasterBeans.getPaper_name());

				objIntent.putExtra("bundle", bundle);
				dismissProgDialog();
				startActivity(objIntent);
			} else {
				// A NullPointerException from dismissing the dialog is swallowed so the not-found
				// dialog is still shown.
				try {
					dismissProgDialog();
				} catch (NullPointerException e) {
				}
				showDialog_File_Not_Found(Constants.alert,
						Constants.txt_filetypenotsupported);
			}
		
		}

	}
}
