package com.com.em.api.fragments;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.OtherGraph.FitChart;
import com.com.em.adapters.BreadCrumbAdapterUnitFlow;
import com.com.em.adapters.ChapterAdapterTopNew;
import com.com.em.adapters.LptSubServicesAdapter_ObjContentIdsUnitFlow;
import com.com.em.adapters.LptSubServicesAdapter_ObjContentIdsUnitFlowOther;
import com.com.em.adapters.LptSubServicesAdapter_ProductServiceBeanUnitFlow;
import com.com.em.adapters.LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation;
import com.com.em.adapters.UnitsAdapters;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ProgressMapperBean;
import com.com.em.bean.SubjectModel;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.HomeActivity;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.executors.GetLPTServices_AsyncTaskUnitFlow;
import com.com.em.listeners.DataserviceListener;
import com.com.em.smooth.SmoothProgressBar;
import com.com.em.smooth.SmoothProgressBarUtils;
import com.com.em.smooth.SmoothProgressDrawable;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import java.util.ArrayList;

/**
 * Shows the subject list, the units of the chosen subject and its LPT services, and receives the
 * selection and data callbacks for them.
 */
public class SubjectUnitFragment extends Fragment implements View.OnClickListener, GetSubjectChapterTopicSelectionTaskListener, GetSubjectChapterTopicSelectionTaskListenerUnitFlow, ServiceSelectionListenerUnitFlow, DataserviceListener {
    private Context context;
    private ArrayList<SubjectModel> arrList_subjecs;
    /**
     * Static, so the value is shared by every instance and outlives any single view.
     */
    public static int selected_group_index = -1;
    public static int clicked_grp_id = -1;
    public static int clicked_pos = -1;
    private RecyclerView rec_lpt_services, rec_lpt_sub_services, rec_lpt_sub_servicesAnimation, recycler_improvements, recycler_units, rec_lpt_sub_service_titles, rec_lpt_sub_service_titles_other;
    public static ArrayList<SubjectModel> al_unitDetails;
    private ScrollView content_scrollview;
    private LinearLayout linearTranceparent, ll_breadcrumb, linearParent, linearChild, subjectLayout, ll_Improve;
    private View subject_selection_color_indicator_bottom;
    private int selected_Subject_index;
    private LinearLayout llheader1;
    private RecyclerView recycler_breadcrumb;
    private TextView txt_leaf_node, txtImprovementArea;
    private RecyclerView recycler_subjects;

    private ProgressDialog pDialog;
    private String rack_type_name;
    private ProductServiceBean childContentIdsBean;
    private ArrayList<ProductServiceBean> childSubServices;
    private PaperServiceDetailBean paperServicebean;

    int rack_Id = 0;
    private int selected_subject_id = 0;
    private TextView txtListof;
    private int unitClickPostion = 0;
    private boolean isSubjectClick = false;
    private RelativeLayout floatingLayout;
    private SmoothProgressBar mPocketBar;
    private int subjectLevelColorCode = 0;
    private int subjectColorCode = 0;
    private String subjectName = "";
    private String subjectColorCodeString = "";
    private LinearLayout linearPercentage;
    public FitChart fitChart;
    private TextView txtSubjectName;
    private TextView txtPrecentage;
    private ImageView sub_icon;
    private LinearLayout linearUnits;
    private ImageView iconBack;
    private ProgressBar unitProgress;
    private int iMainclass = 0;
    private long startTime = 0;
    private String nameForService = "";
    private boolean isBackPresed = false;
    private LinearLayout linearAllChapterUnit;
    private String selectedService = "";
    private LinearLayout linearSubService;
    private TextView txtSubSer;
    private int subjectProgressCircle = 0;
    private int subjectProgressBar = 0;
    private LinearLayout subjectChart;
    private int rackid = 0;
    private int rackTypeId = 0;
    private int improvement_from = 0;
    /**
     * Gate for subject-list taps; cleared whenever a load starts.
     */
    private boolean isClick = true;

    private SubjectUnitFragment chapterSelectionFrag;
    private int selectedSubjectIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reset on every view creation, so a recreated view starts with no improvement source.
        improvement_from = 0;

        Constants.SCREEN_CODE = 41;
        LogEm.e("RM", "--------------onCreateView------------");
        LogEm.e("EM", "<----------------------------ChapterTopicSelectionUnitFlowFragment---------------->" + selected_subject_id);
        LogEm.e("EM", "<----------------------------ChapterTopicSelectionUnitFlowFragment---------------->" + selected_Subject_index);
        // The log lines above print the values from before this copy, so selected_subject_id shows
        // its previous value there.
        selected_subject_id = selected_Subject_index;
        View view = inflater.inflate(R.layout.chapter_topic_selection_unit_flow_fragment_new, container, false);
        recycler_improvements = (RecyclerView) view.findViewById(R.id.recyclerViewImprovement);
        recycler_improvements.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler_improvements.setLayoutManager(layoutManager1);
        ll_Improve = (LinearLayout) view.findViewById(R.id.linearImprove);
        txtImprovementArea = (TextView) view.findViewById(R.id.txtImprovementArea);
        content_scrollview = (ScrollView) view.findViewById(R.id.content_scrollview);
        ll_breadcrumb = (LinearLayout) view.findViewById(R.id.ll_breadcrumb);
        subjectLayout = (LinearLayout) view.findViewById(R.id.subjectLayout);
        subjectChart = (LinearLayout) view.findViewById(R.id.subjectChart);
        floatingLayout = (RelativeLayout) view.findViewById(R.id.floatingLayout);

        mPocketBar = (SmoothProgressBar) view.findViewById(R.id.smoothProgress);
        // The bar's background is built from the pocket colour array at the same stroke width as
        // the indeterminate drawable. The cast requires that drawable to be a
        // SmoothProgressDrawable, or it throws.
        mPocketBar.setSmoothProgressDrawableBackgroundDrawable(SmoothProgressBarUtils.generateDrawableWithColors(getResources().getIntArray(R.array.pocket_background_colors), ((SmoothProgressDrawable) mPocketBar.getIndeterminateDrawable()).getStrokeWidth()));

        sub_icon = (ImageView) view.findViewById(R.id.sub_icon);
        subject_selection_color_indicator_bottom = view.findViewById(R.id.subject_selection_color_indicator_bottom);
        unitProgress = (ProgressBar) view.findViewById(R.id.unitProgress);

        iconBack = (ImageView) view.findViewById(R.id.iconBack);
        linearPercentage = (LinearLayout) view.findViewById(R.id.linearPercentage);
        linearTranceparent = (LinearLayout) view.findViewById(R.id.linearTranceparent);
        linearUnits = (LinearLayout) view.findViewById(R.id.linearUnits);

        fitChart = (FitChart) view.findViewById(R.id.fitChart);
        txtSubjectName = (TextView) view.findViewById(R.id.txtSubjectName);
        txtPrecentage = (TextView) view.findViewById(R.id.txtPrecentage);
        txtListof = (TextView) view.findViewById(R.id.txtListof);
        txtSubSer = (TextView) view.findViewById(R.id.txtSubSer);
        txtPractice = (TextView) view.findViewById(R.id.txtPractice);
        txtLearn = (TextView) view.findViewById(R.id.txtLearn);
        txtTest = (TextView) view.findViewById(R.id.txtTest);
        llheader1 = (LinearLayout) view.findViewById(R.id.llheader1);


        txtPractice.setOnClickListener(this);
        txtLearn.setOnClickListener(this);
        txtTest.setOnClickListener(this);
        iconBack.setOnClickListener(this);

        rec_lpt_sub_services = (RecyclerView) view.findViewById(R.id.rec_lpt_sub_services);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rec_lpt_sub_services.setLayoutManager(linearLayoutManager);

        rec_lpt_sub_servicesAnimation = (RecyclerView) view.findViewById(R.id.rec_lpt_sub_servicesAnimation);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rec_lpt_sub_servicesAnimation.setLayoutManager(linearLayoutManager2);


        rec_lpt_sub_service_titles = (RecyclerView) view.findViewById(R.id.rec_lpt_sub_service_titles);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rec_lpt_sub_service_titles.setLayoutManager(linearLayoutManager1);

        rec_lpt_sub_service_titles_other = (RecyclerView) view.findViewById(R.id.rec_lpt_sub_service_titles_other);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rec_lpt_sub_service_titles_other.setLayoutManager(linearLayoutManager3);


        linearSubService = (LinearLayout) view.findViewById(R.id.linearSubService);
        linearAllChapterUnit = (LinearLayout) view.findViewById(R.id.linearAllChapterUnit);

        linearParent = (LinearLayout) view.findViewById(R.id.linearParent);
        linearChild = (LinearLayout) view.findViewById(R.id.linearChild);
        txt_leaf_node = (TextView) view.findViewById(R.id.txt_leaf_node);
        recycler_breadcrumb = (RecyclerView) view.findViewById(R.id.rec_breadcrumb);

        recycler_breadcrumb.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_breadcrumb.setLayoutManager(layoutManager);
        BreadCrumbAdapterUnitFlow ca = new BreadCrumbAdapterUnitFlow(
                GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator, getActivity(), rack_type_name);
        recycler_breadcrumb.setAdapter(ca);
        recycler_subjects = (RecyclerView) view.findViewById(R.id.chapterselection_subjects);
        recycler_subjects.setHasFixedSize(true);

        // assign a layout manager to the recycler view
        LinearLayoutManager layoutManager_title = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_subjects.setLayoutManager(layoutManager_title);
        setVisibility(View.VISIBLE);
        // The progress report is refreshed for every subject before the adapter is built, so the
        // list shows current progress. A failure on one subject is printed and the loop moves on
        // to the next.
        if (GlobalAppClass.arrSubjectBean != null) {
            if (GlobalAppClass.arrSubjectBean.size() > 0) {
                for (int i = 0; i < GlobalAppClass.arrSubjectBean.size(); i++) {
                    try {
                        // rack_Id is overwritten on each pass and ends holding the last subject's
                        // rack id.
                        rack_Id = GlobalAppClass.arrSubjectBean.get(i).getmRack_id();
                        int rankTypeId = GlobalAppClass.arrSubjectBean.get(i).getmRank_type_id();
                        GlobalAppClass.arrSubjectBean.get(i).setProgressReport(Util.FetchLevelWiseProgressAlongWithSubject(getActivity(), rack_Id, rankTypeId, rack_Id, rankTypeId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // This is the same list object as GlobalAppClass.arrSubjectBean, not a copy. Changes
        // through either name are seen by both.
        arrList_subjecs = GlobalAppClass.arrSubjectBean;

        ChapterAdapterTopNew chapterAdapter = new ChapterAdapterTopNew(arrList_subjecs, getActivity(), SubjectUnitFragment.this);
        recycler_subjects.setAdapter(chapterAdapter);


        // Progress comes from the first ProgressMapperBean of the selected subject. If the list is
        // null or empty, the report is missing, or the index is out of range, the catch leaves
        // both values as they were (0 on a first run).
        try {
            subjectProgressCircle = ((ProgressMapperBean) arrList_subjecs.get(selectedSubjectIndex).getProgressReport().get(0)).getTestProgress();
            subjectProgressBar = ((ProgressMapperBean) arrList_subjecs.get(selectedSubjectIndex).getProgressReport().get(0)).getSyllabusProgress();

        } catch (Exception e) {

        }
        try {
            // Color.parseColor throws IllegalArgumentException for a malformed code. That skips
            // the rest of this block, so the name, leaf text and isSubjectClick then keep their
            // old values.
            subjectColorCode = Color.parseColor(arrList_subjecs.get(selectedSubjectIndex).getmCode());
            subjectColorCodeString = arrList_subjecs.get(selectedSubjectIndex).getmCode();

            subject_selection_color_indicator_bottom.setBackgroundColor(subjectColorCode);
            // Line breaks in the name are turned into spaces so the header shows it on one line.
            txtSubjectName.setText(arrList_subjecs.get(selectedSubjectIndex).getmName().replaceAll("\n", " "));
            // The chained assignment gives nameForService and subjectName the same raw name, with
            // line breaks kept. Only the on-screen text has them replaced.
            nameForService = subjectName = arrList_subjecs.get(selectedSubjectIndex).getmName();
            txt_leaf_node.setText(Constants.Select + " Untis ");
            isSubjectClick = true;

        } catch (Exception e) {
            e.printStackTrace();
        }


        recycler_subjects.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycler_subjects, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A subject tap only acts while isClick is true. It turns isClick false at once,
                // so a second tap during the same load is ignored until isClick is set true again.
                if (isClick) {
                    isClick = false;
                    mPocketBar.progressiveStart();
                    mPocketBar.setVisibility(View.VISIBLE);
                    linearTranceparent.setVisibility(View.VISIBLE);
                    linearPercentage.setVisibility(View.VISIBLE);
                    setVisibility(View.VISIBLE);
                    Log.e("EM", "Clicked position ::::" + position);
                    selected_Subject_index = position;
                    SubjectModel subjectModel = ((ChapterAdapterTopNew) recycler_subjects.getAdapter()).getItem(position);

                    subject_selection_color_indicator_bottom.setBackgroundColor(Color.parseColor(subjectModel.getmCode()));
                    subjectColorCode = Color.parseColor(subjectModel.getmCode());
                    subjectColorCodeString = subjectModel.getmCode();

                    txtSubjectName.setText(subjectModel.getmName().replaceAll("\n", " "));
                    subjectName = subjectModel.getmName();
                    setProgressImage(subjectName, sub_icon, 0);
                    subjectLevelColorCode = subjectColorCode;
                    Log.e("EM", ":::::::::Change Subject call::::::::::::666666:::::");
                    isSubjectClick = true;
                    isBackPresed = false;
                    changeSubject(position, subjectModel, "");
                    // The shared back stack is reset through Util.ResetBackStack_ExceptBoardClass,
                    // and then this subject is pushed as its newest entry.
                    Util.ResetBackStack_ExceptBoardClass();
                    Util.pushToBackStack(subjectModel);
                    ((HomeActivity) getActivity()).setActionBarTitle(subjectModel.getmName());
                    try {
                        // Here the progress is read at the tapped position, not at
                        // selectedSubjectIndex. A subject with no report keeps the previous
                        // subject's values.
                        subjectProgressCircle = ((ProgressMapperBean) arrList_subjecs.get(position).getProgressReport().get(0)).getTestProgress();
                        subjectProgressBar = ((ProgressMapperBean) arrList_subjecs.get(position).getProgressReport().get(0)).getSyllabusProgress();

                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("EM", "Long Pressed position ::::" + position);
            }
        }));
        recycler_units = (RecyclerView) view.findViewById(R.id.recyclerViewUnit);
        recycler_units.setHasFixedSize(true);

        // assign a layout manager to the recycler view
        LinearLayoutManager layoutManager_units = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recycler_units.setLayoutManager(layoutManager_units);
        // al_unitDetails is static and must be filled before the view is created. A null list
        // throws here and view creation fails.
        setTitleText("List of Unit", al_unitDetails.size());
        UnitsAdapters unitsAdapter = new UnitsAdapters(al_unitDetails, getActivity(), rack_type_name, unitClickPostion);
        recycler_units.setAdapter(unitsAdapter);

        recycler_units.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycler_units, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike subject taps, unit taps do not check isClick. They only clear it, which
                // blocks subject taps while this unit loads.
                isClick = false;
                mPocketBar.progressiveStart();
                mPocketBar.setVisibility(View.VISIBLE);
                linearTranceparent.setVisibility(View.VISIBLE);
                isBackPresed = false;
                setVisibility(View.VISIBLE);
                Log.e("EM", "Clicked position ::::" + position);
                SubjectModel unitModel = ((UnitsAdapters) recycler_units.getAdapter()).getItem(position);
                isSubjectClick = false;
                txtSubjectName.setText(unitModel.getmName().replaceAll("\n", " "));
                nameForService = unitModel.getmName();

                setProgressImage(unitModel.getmName(), sub_icon, unitModel.getmRank_type_id());
                // The rack-type map is keyed by the rank type id as a string and holds strings. A
                // missing key leaves selectedService null.
                selectedService = (String) GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(unitModel.getmRank_type_id()));
                // Rank type 39 takes the service-list path: it loads LPT services, hides the unit
                // row and rebuilds the breadcrumb. Every other type keeps the unit row visible and
                // re-lists through changeSubject. Both paths push the unit onto the shared back
                // stack.
                if (unitModel.getmRank_type_id() == 39) {
                    GetLPTServices_AsyncTaskUnitFlow asynTask = new GetLPTServices_AsyncTaskUnitFlow(getActivity(), chapterSelectionFrag, selectedSubjectIndex, null, 3);
                    asynTask.execute();
                    // The unit is pushed before the breadcrumb adapter is rebuilt, so the new
                    // breadcrumb already holds this unit as its last entry. Swapping these two
                    // steps would leave the unit out.
                    Util.pushToBackStack(unitModel);
                    linearUnits.setVisibility(View.GONE);
                    BreadCrumbAdapterUnitFlow ca = new BreadCrumbAdapterUnitFlow(
                            GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator, getActivity(), rack_type_name);
                    recycler_breadcrumb.setAdapter(ca);
                    recycler_breadcrumb.invalidate();
                } else {
                    linearUnits.setVisibility(View.VISIBLE);
                    changeSubject(position, unitModel, "");
                    Util.pushToBackStack(unitModel);
                }

                txtSubSer.setText(nameForService);
                try {
                    // These fields are written before the task starts. The task takes no
                    // arguments, so anything it needs about the tapped unit has to come from
                    // fields.
                    rackid = unitModel.getmRack_id();
                    rackTypeId = unitModel.getmRank_type_id();
                    GetProgressForUnitChapter iGetProgressForUnitChapter = new GetProgressForUnitChapter();
                    iGetProgressForUnitChapter.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                Log.e("EM", "Long Pressed position ::::" + position);
            }
        }));


        // The subject colour tints the icon and becomes the level colour. If parsing failed above,
        // both stay 0.
        sub_icon.setColorFilter(subjectColorCode);
        subjectLevelColorCode = subjectColorCode;
        // Default state is Practice selected: its background and white text, with Learn and Test
        // unselected and in black. selected_group_index is set to 1 alongside.
        txtPractice.setBackgroundDrawable(getResources().getDrawable(R.drawable.practice_background));
        txtLearn.setBackgroundDrawable(getResources().getDrawable(R.drawable.learn_background_unsected));
        txtTest.setBackgroundDrawable(getResources().getDrawable(R.drawable.test_background_unsected_unit));

        try {
            // Failures while setting the icon or LPT status are ignored, and view creation goes
            // on.
            setProgressImage(subjectName, sub_icon, 0);
            setLPTStatus();

        } catch (Exception e) {

        }
        rec_lpt_services = (RecyclerView) view.findViewById(R.id.rec_lpt_services);
        rec_lpt_services.setHasFixedSize(true);

        // assign a layout manager to the recycler view
        LinearLayoutManager layoutManager_LPTServiceTitle = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rec_lpt_services.setLayoutManager(layoutManager_LPTServiceTitle);
        txtPractice.setTextColor(Color.parseColor("#FFFFFF"));
        txtLearn.setTextColor(Color.parseColor("#000000"));
        txtTest.setTextColor(Color.parseColor("#000000"));
        selected_group_index = 1;


        // Starts the service load for selectedSubjectIndex every time the view is created, and
        // shows the progress bar and overlay for it.
        GetLPTServices_AsyncTaskUnitFlow asynTask = new GetLPTServices_AsyncTaskUnitFlow(getActivity(), chapterSelectionFrag, selectedSubjectIndex, null, 3);
        asynTask.execute();
        mPocketBar.setVisibility(View.VISIBLE);
        linearTranceparent.setVisibility(View.VISIBLE);
        mPocketBar.progressiveStart();
        // The initial service load has just started, so subject taps stay blocked until isClick is
        // set true again.
        isClick = false;
        rec_lpt_sub_services.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rec_lpt_sub_services, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Any failure in this handler, including a null or too-short childSubServices,
                // ends in the empty catch, and the tap does nothing further.
                try {
                    LogEm.e("EM", "Sub Service Item Clicked :LPTServiceAdapter:::" + position + "   NAME::" + childSubServices.get(position).getmService_Name());
                    if (childSubServices != null) {
                        if (childSubServices.size() > 0) {
                            setVisibility(1);
                            rec_lpt_sub_service_titles_other.setVisibility(View.GONE);
                            // The adapter is rebuilt with the tapped position so that row is drawn
                            // as selected, and then scrolled to so it stays in view.
                            rec_lpt_sub_services.setAdapter(new LptSubServicesAdapter_ProductServiceBeanUnitFlow(childSubServices, getActivity(), "#000000", position));
                            rec_lpt_sub_services.invalidate();
                            rec_lpt_sub_services.scrollToPosition(position);
                        }
                    }

                    // With more than one content id, the titles list is shown so one can be
                    // picked. With exactly one or none, the details are fetched straight away and
                    // the titles list is hidden.
                    if (childSubServices.get(position).getObjContentIds() != null && childSubServices.get(position).getObjContentIds().size() > 1) {
                        rec_lpt_sub_service_titles.setVisibility(View.VISIBLE);
                        // Kept in a field because the titles-list click handler builds its launch
                        // bean from it. A title tap before any sub-service tap fails inside that
                        // handler's catch and does nothing.
                        childContentIdsBean = childSubServices.get(position);
                        String service_type = childSubServices.get(position).getmService_Type().trim();
                        LptSubServicesAdapter_ObjContentIdsUnitFlow adapter = new LptSubServicesAdapter_ObjContentIdsUnitFlow(service_type, childSubServices.get(position).getObjContentIds(), context, "#000000");
                        rec_lpt_sub_service_titles.setAdapter(adapter);
                    } else {
                        rec_lpt_sub_service_titles.setVisibility(View.GONE);
                        GetSubServiceDetails getSubServiceDetails = new GetSubServiceDetails();
                        getSubServiceDetails.execute(childSubServices.get(position));
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                LogEm.e("EM", "Long Pressed position ::::" + position);
            }
        }));

        rec_lpt_sub_service_titles.addOnItemTouchListener(new RecyclerItemClickListener(context, rec_lpt_sub_service_titles, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                try {
                    // Builds a fresh bean that carries only the tapped content id and copies
                    // everything else from the parent. The parent's content id list is never
                    // changed here.
                    ContentIdsBean contentBean = childContentIdsBean.getObjContentIds().get(position);
                    ProductServiceBean productServiceBean = new ProductServiceBean();
                    productServiceBean.setArrPaperMasterBeans(childContentIdsBean.getArrPaperMasterBeans());
                    productServiceBean.setArrSubServicesList(childContentIdsBean.getArrSubServicesList());
                    productServiceBean.setContent_id(0);
                    productServiceBean.setmBoard_Service_Id(childContentIdsBean.getmBoard_Service_Id());

                    productServiceBean.setmContent_Folder_Name(childContentIdsBean.getmContent_Folder_Name());
                    productServiceBean.setmLangType(childContentIdsBean.getmLangType());
                    productServiceBean.setmService_Name(childContentIdsBean.getmService_Name());

                    // For these named activity types on API levels above 19, the service type is
                    // forced to "json_activity". On 19 and below the parent's own type is kept.
                    // Either way the folder name comes from the tapped content entry rather than
                    // from the parent.
                    if ("Bubbles".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Memory Match".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "True False".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Missing Blocks".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Memory Match".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Tick and Cross".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Mind Game".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Drag and Drop".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Draw the Line".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Tick and Cross".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Just A Minute:xml".equalsIgnoreCase(childContentIdsBean.getmService_Name())
                            || "Click Click".equalsIgnoreCase(childContentIdsBean.getmService_Name())

                            ) {
                        if (Build.VERSION.SDK_INT > 19)
                            productServiceBean.setmService_Type("json_activity");
                        else
                            productServiceBean.setmService_Type(childContentIdsBean.getmService_Type());
                        productServiceBean.setmContent_Folder_Name(contentBean.getmContentFolderName());
                    } else {
                        productServiceBean.setmService_Type(childContentIdsBean.getmService_Type());
                    }
                    productServiceBean.setmTemplate_Id(childContentIdsBean.getmTemplate_Id());
                    productServiceBean.setPaper_name(childContentIdsBean.getPaper_name());
                    productServiceBean.setPaperServiceDetailBean(childContentIdsBean.getPaperServiceDetailBean());
                    productServiceBean.setRepository_container_id(childContentIdsBean.getRepository_container_id());
                    productServiceBean.setRepository_service_id(childContentIdsBean.getRepository_service_id());
                    ArrayList<ContentIdsBean> arrContentBean = new ArrayList<>();
                    arrContentBean.add(contentBean);
                    productServiceBean.setObjContentIds(arrContentBean);
                    LogEm.e("EM", "---SELECTED--->" + contentBean.getType_details_desc());
                    // Set just before the content is launched, so startTime marks the moment this
                    // title was opened.
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();
                    // The click positions come from DashboardActivity's statics, not from this
                    // class's own static fields of the same name.
                    new StartSelectedServiceHelper(getActivity(), "", pDialog, null, DashboardActivity.clicked_pos,
                            DashboardActivity.clicked_grp_id).loadContentData(productServiceBean);


                } catch (Exception e) {
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));


        rec_lpt_sub_service_titles_other.addOnItemTouchListener(new RecyclerItemClickListener(context, rec_lpt_sub_service_titles_other, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                ContentIdsBean contentBean = ((LptSubServicesAdapter_ObjContentIdsUnitFlowOther) (rec_lpt_sub_service_titles_other.getAdapter())).getItem(position);
                startContentDisplayScreen(contentBean, position);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        rec_lpt_sub_servicesAnimation.addOnItemTouchListener(new RecyclerItemClickListener(context, rec_lpt_sub_servicesAnimation, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                PaperMasterBean service_Name = ((LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation) (rec_lpt_sub_servicesAnimation.getAdapter())).getItem(position);
                // The paperServicebean field is attached first. The screen only opens when that
                // field is non-null, so a tap before it is set does nothing.
                service_Name.setObjPaperServiceDetailBean(paperServicebean);
                if(service_Name !=null && service_Name.getObjPaperServiceDetailBean() !=null){
                    new GetFilePath(DisplayCRSTitleTypeService.class).execute(service_Name);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        try {
            recycler_subjects.getLayoutManager().findViewByPosition(0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    private TextView txtLearn;
    private TextView txtPractice;
    private TextView txtTest;
}
