package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.com.em.adapters.LptServicesAdapterOffline;
import com.com.em.adapters.OfflineDetaildLearningAdapter;
import com.com.em.adapters.OfflineNewLearnFlowAdapter;
import com.com.em.adapters.OfflineOthersLearningAdapter;
import com.com.em.adapters.OfflineQuickLearningAdapter;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ProductServiceBeanForLearn;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.listeners.DataserviceListener;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/*
 * Offline learning screen: sorts the services of the selected group into
 * concept, detailed, quick and other learning rows, and handles clicks on them.
 */
public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener {

    SharedPreferences pref;

    private final static String TAG = "EM";
    RecyclerView recyclerView;
    LptServicesAdapterOffline adapter;
    CoordinatorLayout coordinate;
    public Context activity_context;
    Context _context;
    /**
     * Static, so the value is shared by every instance of this fragment. It holds the group index
     * of the last clicked service and is set just before that service's content is loaded.
     */
    public static int clicked_grp_id = -1;
    /**
     * Static index of the last clicked service within its group's service list. It pairs with
     * clicked_grp_id.
     */
    public static int clicked_pos = -1;
    TextView service_name, service_name2, service_name3, service_desc, service_desc2, service_desc3;
    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
    public ArrayList<Model_Lpt_Updated> model_lpt_practice = new ArrayList<>();
    public boolean isserviceClickHandlerExecuting = false;

    View view;
    String getChapterId = "";
    String subjectId = "";
    public static String classText = "";
    public static String chapterText = "";
    public static String subjectText = "";
    public static String sub_subjectText = "";
    int selected_group_index = 0;
    String selected_group_color = "#000000";
    int animation = -1;
    int lesson = -1;
    int mindmap = -1;

    private String clickedTitle;

    private ArrayList<ProductServiceBeanForLearn> productServiceBeanForLearns;
    private ArrayList<ProductServiceBean> productServiceBeansTemp;
    private SharedPreferences myInfoPrefs;
    private ProductServiceBean objProductGroupServiceBean;
    private ProgressDialog pDialog;
    private ProgressDialog progressDialog;
    private PdfDownloadStatusReceiver receiverpdflistener;
    private int screen_code;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    private boolean isNewPlayerJs;


    OfflineDetaildLearningAdapter in_learnFlowAdapter;
    OfflineQuickLearningAdapter learnFlowQuickLearningAdapter;

    OfflineOthersLearningAdapter offlineOthersLearningAdapter;
    public Offline_Fragment_Learn() {
    }

    int icon_color;
    ArrayList<ProductGroupsBean> productBean;

    /**
     * grp picks the product group whose services are shown. startSubjectPosition indexes
     * GlobalAppClass.arrSubjectBean. The no-argument constructor leaves productBean null, so
     * onCreateView skips configureAllData and the demo card stays visible.
     */
    public Offline_Fragment_Learn(int ic, ArrayList<ProductGroupsBean> ppb, int grp, int startSubjectPosition) {
        this.icon_color = ic;
        this.productBean = ppb;
        selected_group_index = grp;
        selectedSubjectIndex = startSubjectPosition;
    }


    RecyclerView rv_concept2, rv_concept;


    /**
     * Reacts only to intents that carry a file_path extra. It unregisters itself before opening
     * the file, so a later broadcast cannot open it a second time. Any failure in either step is
     * ignored.
     */
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                LogEm.e("PdfDownloadStatusReceiver :: ", intent.getStringExtra("file_path"));
                if (intent.getStringExtra("file_path") != null) {
                    if (receiverpdflistener != null)
                        try {
                            getActivity().unregisterReceiver(receiverpdflistener);
                            startPdfViewerApp(intent.getStringExtra("file_path"), 0);


                        } catch (Exception e) {
                        }

                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attaching layout for this fragment
        view = inflater.inflate(R.layout.offline_lpt_learn, container, false);

        this.sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;

        activity_context = getActivity();

        // Views must be looked up from the inflated layout before configureAllData touches the
        // cards and RecyclerViews.
        setId();
        initialize();

        if (GlobalAppClass.arrSubjectBean != null && GlobalAppClass.arrSubjectBean.size() > 0) {
            // selectedSubjectIndex must lie within arrSubjectBean. This lookup sits outside the
            // try below, so an out-of-range index throws from onCreateView.
            selectedSubjectID = String.valueOf(GlobalAppClass.arrSubjectBean.get(selectedSubjectIndex).getmRack_id());
        }
        try {
            // Any exception while building the rows is swallowed here. The cards then keep
            // whatever visibility the layout gives them.
            if (productBean != null && productBean.size() > 0) {
                LogEm.e(TAG, "::::::::::Total Size::::::" + productBean.size());
                demo_card.setVisibility(View.GONE);
                configureAllData();
            }

        } catch (Exception ignored) {

        }


        return view;
    }

    private CardView detailedCard, conceptCard, quickCard, others;
    private ArrayList<ProductServiceBean> detailedLearningData, quickLearningData, conceptLearningData,othersLearningData;

    OfflineNewLearnFlowAdapter newLearnFlowAdapter;

    public void configureAllData() {

        // Every list is recreated on each call, so running this again rebuilds the rows instead of
        // appending duplicates.
        this.detailedLearningData = new ArrayList<>();
        this.quickLearningData = new ArrayList<>();
        this.conceptLearningData = new ArrayList<>();
        this.arrSubServicesForconceptLearning = new ArrayList<>();
        this.othersLearningData = new ArrayList<>();


        ProductServiceBean mainSrvcBean = new ProductServiceBean();
        productServiceBeansTemp = new ArrayList<>();
        productServiceBeansTemp = productBean.get(selected_group_index).getmProductGroupServiceBean();
        if (productServiceBeansTemp != null && productServiceBeansTemp.size() > 0) {
            for (int i = 0; i < productServiceBeansTemp.size(); i++) {


                // Branch order decides the row: a service goes to the first row whose keywords its
                // lowercased name contains. For example, "Animation Lesson" lands in concept
                // learning, not detailed learning. A null service name throws and ends the whole
                // pass.
                if (productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("animation") || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("mini tales") || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("talk tales")) {
                    ArrayList<ProductServiceBean> _productServiceBeans = getFinalData(productServiceBeansTemp.get(i), productServiceBeansTemp.get(i).getmService_Name());

                    if (_productServiceBeans != null && _productServiceBeans.size() > 0) {
                        conceptLearningData.addAll(_productServiceBeans);

                        LogEm.e(TAG, ":::::::::::Total Size Concept Learning:::::" + _productServiceBeans.size());
                    }


                } else if ((productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains(Constants_Hindi.slm)
                        || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("lesson")
                        || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("slm")
                        || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("fun with phonetics") || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("concept adventure") || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("fun with knowlly")
                        || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("lingo") || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("concept adventure"))) {
                    // getFinalData expands the service into the entries shown in the row. Null or
                    // empty results add nothing.
                    ArrayList<ProductServiceBean> _productServiceBeans = getFinalData(productServiceBeansTemp.get(i), productServiceBeansTemp.get(i).getmService_Name());
                    if (_productServiceBeans != null && _productServiceBeans.size() > 0) {
                        detailedLearningData.addAll(_productServiceBeans);
                        LogEm.e(TAG, ":::::::::::Total Size Detailed Learning:::::" + _productServiceBeans.size());
                    }


                } else if (productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("mind map") || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("essence") ||
                        productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("just a minute") || productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains(Constants_Hindi.mindMapHindi)) {
                    ArrayList<ProductServiceBean> _productServiceBeans = getFinalData(productServiceBeansTemp.get(i), productServiceBeansTemp.get(i).getmService_Name());
                    if (_productServiceBeans != null && _productServiceBeans.size() > 0) {
                        quickLearningData.addAll(_productServiceBeans);
                        LogEm.e(TAG, ":::::::::::Total Size Detailed Learning:::::" + _productServiceBeans.size());
                    }


                } else if(productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("work sheet")||productServiceBeansTemp.get(i).getmService_Name().toLowerCase().contains("learning objective")){
                    // Work sheet and learning objective services are added as they are, without
                    // the getFinalData expansion the other rows use.
                    othersLearningData.add(productServiceBeansTemp.get(i));
                }
                else{
                    // Any name matching no keyword falls through to the others row, after
                    // expansion.
                    ArrayList<ProductServiceBean> _productServiceBeans = getFinalData(productServiceBeansTemp.get(i), productServiceBeansTemp.get(i).getmService_Name());

                    if (_productServiceBeans != null && _productServiceBeans.size() > 0) {
                        othersLearningData.addAll(_productServiceBeans);

                        LogEm.e(TAG, ":::::::::::Total Size Detailed Learning:::::" + _productServiceBeans.size());
                    }
                }

            }
        }

        // Each row card is shown only when its list has entries. Otherwise it is hidden, so empty
        // categories take no space.
        if (conceptLearningData != null && conceptLearningData.size() > 0) {

            conceptCard.setVisibility(View.VISIBLE);
            // rv_concept2 is bound to R.id.rv_concept, while rv_concept uses R.id.rv_concept3 and
            // rv_concept4 uses R.id.rv_concept4. Concept, detailed and quick rows therefore map to
            // those three ids in that order.
            rv_concept2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept2.setItemAnimator(new DefaultItemAnimator());

            // arrSubServicesForconceptLearning was reset to an empty list at the start of this
            // method, and mainSrvcBean is a new bean with nothing set on it.
            newLearnFlowAdapter = new OfflineNewLearnFlowAdapter(this, getActivity(), conceptLearningData, arrSubServicesForconceptLearning, mainSrvcBean);

            rv_concept2.setAdapter(newLearnFlowAdapter);


        } else {
            conceptCard.setVisibility(View.GONE);
        }


        if (detailedLearningData != null && detailedLearningData.size() > 0) {

            detailedCard.setVisibility(View.VISIBLE);
            rv_concept.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept.setItemAnimator(new DefaultItemAnimator());

            in_learnFlowAdapter = new OfflineDetaildLearningAdapter(this, getActivity(), detailedLearningData);

            rv_concept.setAdapter(in_learnFlowAdapter);

        } else {

            detailedCard.setVisibility(View.GONE);

        }

        if (quickLearningData != null && quickLearningData.size() > 0) {
            quickCard.setVisibility(View.VISIBLE);
            rv_concept4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept4.setItemAnimator(new DefaultItemAnimator());

            learnFlowQuickLearningAdapter = new OfflineQuickLearningAdapter(this, getActivity(), quickLearningData);

            rv_concept4.setAdapter(learnFlowQuickLearningAdapter);

        } else {
            quickCard.setVisibility(View.GONE);
        }

        if (othersLearningData != null && othersLearningData.size() >0) {
            others.setVisibility(View.VISIBLE);
            rv_other.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_other.setItemAnimator(new DefaultItemAnimator());

            offlineOthersLearningAdapter = new OfflineOthersLearningAdapter(this, getActivity(), othersLearningData);
            rv_other.setAdapter(offlineOthersLearningAdapter);

        } else {
            others.setVisibility(View.GONE);
        }


    }

    private void api_call() {
        DownloadTask_Practice download_task_practice = new DownloadTask_Practice();
        download_task_practice.execute();
    }

    private void setAdapter() {
        if (productBean != null && productBean.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The selected group's whole service list goes into one vertical list, uncategorised.
            adapter = new LptServicesAdapterOffline(this, productBean.get(selected_group_index).getmProductGroupServiceBean(), getActivity(), selected_group_color);
            recyclerView.setAdapter(adapter);
        }
    }

    private void initialize() {
        //initializing members
        _context = getActivity();

        pref = SharedPrefrences.getPreferences(getActivity());

        // Exam model details take precedence over stored preferences. Either source may yield
        // empty strings, which the checks below replace with the search ids.
        if (Constants.eGlobalExamModelDetails != null) {
            subjectId = Constants.eGlobalExamModelDetails.getSubjectId();
            getChapterId = Constants.eGlobalExamModelDetails.getPackageUsageId();
        } else {
            subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
        }
        // Empty subject or chapter ids fall back to the ids saved from search.
        if (subjectId.equalsIgnoreCase("")) {
            subjectId = PPUConstants.serch_subjectId;
        }
        if (getChapterId.equalsIgnoreCase("")) {
            getChapterId = PPUConstants.serch_ChapterId;
        }

        if (GlobalAppClass.arrSubjectBean != null && GlobalAppClass.arrSubjectBean.size() > 0) {
            selectedSubjectID = String.valueOf(GlobalAppClass.arrSubjectBean.get(selectedSubjectIndex).getmRack_id());
        }


    }

    TextView view_all, service_other;
    RecyclerView rv_other,rv_concept4;
    private CardView demo_card;

    private void setId() {

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        rv_concept4 = (RecyclerView) view.findViewById(R.id.rv_concept4);
        rv_concept2 = (RecyclerView) view.findViewById(R.id.rv_concept);
        rv_concept = view.findViewById(R.id.rv_concept3);
        service_name = (TextView) view.findViewById(R.id.service_name);
        service_name2 = (TextView) view.findViewById(R.id.service_name2);
        service_name3 = (TextView) view.findViewById(R.id.service_name3);
        service_desc = (TextView) view.findViewById(R.id.service_desc);
        service_desc2 = (TextView) view.findViewById(R.id.service_desc2);
        service_desc3 = (TextView) view.findViewById(R.id.service_desc3);

        coordinate = (CoordinatorLayout) view.findViewById(R.id.coordinate);
        view_all = view.findViewById(R.id.view_all);
        service_other = view.findViewById(R.id.service_other);
        rv_other = view.findViewById(R.id.rv_other);

        quickCard = view.findViewById(R.id.quickCard);
        detailedCard = view.findViewById(R.id.detailedCard);
        conceptCard = view.findViewById(R.id.conceptCard);
        others = view.findViewById(R.id.others);


        demo_card = view.findViewById(R.id.demo_card);
    }


    private boolean isFirstTime = true;
    private boolean _hasLoadedOnce = false;
    private Runnable enableServicesRunnable = new Runnable() {
        public void run() {

        }
    };


    @Override
    public void onServiceSelected(Integer serviceId) {
        try {
            // Content is opened only when the storage path exists. Otherwise an exit dialog is
            // shown and nothing is loaded.
            if (!new File(com.com.em.util.Constants.sdCard_Path).exists())
                Util.showDialogExit(getActivity(), "Mivinex", com.com.em.util.Constants.str_sdcard_mesg_path);
            else {
                iMainclass = 1;
                startTime = System.currentTimeMillis();
                // The group list is published globally before loading, so code reached through
                // loadContentData can read it.
                GlobalAppClass.getInstance().arrobjProductGroups = productBean;
                // serviceId is used as a position in the group's service list, not matched against
                // a service id value.
                clicked_pos = serviceId;
                clicked_grp_id = selected_group_index;

                // Fetching the service they clicked
                loadContentData(productBean.get(clicked_grp_id).getmProductGroupServiceBean().get(serviceId));

            }
        } catch (Exception e) {

        }
        Log.e("EM", "Selected Service:::::::::" + serviceId);
    }

    @Override
    public void onOtherServiceClicked(ProductServiceBean objProductGroupServiceBean, Integer position) {
        try {
            if (!new File(com.com.em.util.Constants.sdCard_Path).exists()) {
                Util.showDialogExit(getActivity(), "Mivinex", com.com.em.util.Constants.str_sdcard_mesg_path);
            } else {
                GlobalAppClass.getInstance().arrobjProductGroups = productBean;
                clicked_pos = position;
                clicked_grp_id = selected_group_index;
                // Content is looked up by position in the current group's list.
                loadContentData(productBean.get(clicked_grp_id).getmProductGroupServiceBean().get(position));

            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onAnimationTitleClicked(PaperMasterBean objPaperMasterBean) {
        GlobalAppClass.getInstance().arrobjProductGroups = productBean;
        iMainclass = 1;
        startTime = System.currentTimeMillis();

        try {
            // The board service id is stored globally before the path task starts. If it cannot be
            // read, the task still runs.
            com.com.em.util.Constants.mServiceIdFromConstant = objPaperMasterBean.getObjPaperServiceDetailBean().getmBoard_Service_Id();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The task is given the class used to display the resolved file.
        GetFilePath getFilePath = new GetFilePath(DisplayCRSTitleTypeService.class);
        getFilePath.execute(objPaperMasterBean);
    }

    @Override
    public void onSubserviceListItemSelected(ProductServiceBean selectedProductServiceBean) {
        try {
            // The global service id is set before sub-service details are fetched. A failure here
            // is logged and the fetch still runs.
            com.com.em.util.Constants.mServiceIdFromConstant = selectedProductServiceBean.getmBoard_Service_Id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            iMainclass = 1;
            startTime = System.currentTimeMillis();
            GetSubServiceDetails getSubServiceDetails = new GetSubServiceDetails();
            // iMainclass and startTime are set just before the task starts, as in the other click
            // handlers.
            getSubServiceDetails.execute(selectedProductServiceBean);
        } catch (Exception e) {

        }
    }

    private ArrayList<PaperMasterBean> arrSubServicesForconceptLearning;

    String selectedSubjectID = "";
    int selectedSubjectIndex = 0;
    private boolean isschedule = false;
    private String Search_breadcrumb = "";
    private String serviceNameForPdf = "";
    private int mboard_id = 0;
    private int isAvaEbookSerInIntlDb = 0;
    private int iMainclass = 0;

    private long startTime = 0;
    private String str_doubleclick = "";
}
