package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.com.em.OtherGraph.FitChart;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListener;
import com.com.em.api.listeners.GetSubjectChapterTopicSelectionTaskListenerUnitFlow;
import com.com.em.api.listeners.ServiceSelectionListenerUnitFlow;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.SubjectModel;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.CircularProgressBar;
import com.com.em.emannotate.HomeActivity;
import com.com.em.floatingbutton.FloatingActionButton;
import com.com.em.listeners.DataserviceListener;
import com.com.em.showcase.other.FancyShowCaseQueue;
import com.com.em.showcase.other.FancyShowCaseView;
import com.com.em.smooth.SmoothProgressBar;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen showing the units of a subject, with a receiver that opens a PDF once its download
 * has finished.
 */
public class SubjectUnitFragment extends Fragment implements View.OnClickListener,
        GetSubjectChapterTopicSelectionTaskListener,
        GetSubjectChapterTopicSelectionTaskListenerUnitFlow,
        ServiceSelectionListenerUnitFlow, DataserviceListener {

    //region ATTRIBUTES

    private static final String SHOWCASE_ID = "custom example";
    private static final String INTRO_SEQUENCE = "sequence_intro";
    private static final String INTRO_CARD = "fab_intro";
    private static final String INTRO_CHANGE_POSITION = "change_position_intro";
    private static final String INTRO_RESET = "reset_intro";
    private static final String INTRO_SWITCH = "switch_intro";
    private static final String INTRO_REPEAT = "repeat_intro";
    /**
     * These static fields are shared by every instance and outlive a single fragment; -1 stands
     * for no group or position chosen yet.
     */
    public static int selected_group_index = -1;
    public static int clicked_pos = -1;
    public static int clicked_grp_id = -1;
    public static String classText = "";
    public static String subjectText = "";
    public static String sub_subjectText = "";
    public static String chapterText = "";




    public FitChart fitChart;
    private CircularProgressBar progress;
    private TextView txtTest, txtPractice, txtLearn;
    private FancyShowCaseQueue fancyShowCaseQueue;
    private FancyShowCaseView mFancyShowCaseView;
    public static int mboard_id;

    int board_service_id = 0;
    int service_id = -1,total_service = -1;
    String service_group = "";
    String rack_id, rack_name;
    int rack_Id = 0;
    ArrayList<FormulaDetailBean> fdb_list = new ArrayList<FormulaDetailBean>();
    private ScrollView content_scrollview;
    private ImageView iconBack;
    private TextView txt_leaf_node;
    private RelativeLayout floatingLayout;
    FloatingActionButton mFab;
    private PaperServiceDetailBean paperServicebean;
    private TextView txtListof;
    private ProgressBar mProgressBar1;
    private Context context;
    private int selected_subject_id = 0;
    /**
     * Static, so the list outlives the fragment and is visible to every instance.
     */
    public static ArrayList<SubjectModel> al_chapterTopics;
    private int selectedSubjectIndex;

    private LinearLayout linearAllChapterUnit, subjectChart, llheader1, subjectLayout;
    private ProductServiceBean productServiceBean, objProductGroupServiceBean, childContentIdsBean;
    private LinearLayout linearSubService, linearPercentage, linearParent, linearChild, linearTranceparent, ll_Improve, ll_breadcrumb;
    private TextView txtSubSer;
    private TextView txtSubjectName, txtPrecentage, txtImprovementArea;
    private LinearLayout linearUnits;
    /**
     * Only weakly held, so the list may be collected and the reference may return null.
     */
    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
    private ProgressDialog pDialog;
    private RecyclerView rec_lpt_sub_service_titles, rec_lpt_sub_service_titles_other, rec_lpt_sub_services, rec_lpt_sub_servicesAnimation, rec_lpt_services, recycler_units, recycler_subjects, recycler_improvements, recycler_breadcrumb;
    private ProgressBar unitProgress;
    private SubjectUnitFragment chapterSelectionFrag;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    public static ArrayList<SubjectModel> al_unitDetails;
    private ArrayList<SubjectModel> arrList_subjecs;
    private RecyclerView.Adapter mAdapter;
    private int unitClickPostion = 0;
    private boolean isSubjectClick = false, isChapterClick = false;
    public boolean isserviceClickHandlerExecuting = false;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    private int subjectLevelColorCode = 0;
    private int subjectColorCode = 0;
    private SharedPreferences myInfoPrefs;
    private ImageView sub_icon;
    private View subjectAdapterLinearLayout, subject_selection_color_indicator_bottom;
    private SmoothProgressBar mGoogleNow = null, mPocketBar = null;
    private String rack_type_name;
    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private int isAvaEbookSerInIntlDb = 0;
    private String subjectName = "";
    private String subjectColorCodeString = "";
    private ArrayList<ProductServiceBean> childSubServices;
    ArrayList<ProductServiceBean> arrSubServices;
    ArrayList<ProductGroupsBean> productGroupBean, masterproductGroupBeanSubject, masterproductGroupBeanChapter,
            masterproductGroupBeanTopic, masterproductGroupBeanConcept, masterproductGroupBeanUnit;
    private boolean isschedule = false;
    private String Search_breadcrumb = "";

    private String serviceNameForPdf = "";

    private PdfDownloadStatusReceiver receiverpdflistener;
    private String TAG = "EM";
    private int iMainclass = 0;
    private long startTime = 0;
    private String str_doubleclick = "";
    private String nameForService = "";
    private boolean isBackPresed = false;
    private String selectedService = "";
    private String STR_TAG = "EM";
    private boolean isShowCase = true;

    // Hides the showcase step that is currently displayed
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.d("", "onClick: ");
            fancyShowCaseQueue.getCurrent().hide();
        }
    };
    private int subjectProgressCircle = 0;
    private int subjectProgressBar = 0;
    private int rackid = 0;
    private int rackTypeId = 0;
    private boolean isRevealEnabled = true;
    private int improvement_index = 0;
    private int improvement_from = 0;
    private String temp_improvementarea = "";
    private boolean isClick = true;
    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    private boolean isNewPlayerJs;
    private int selected_Subject_index;

    /**
     * One-shot listener for a finished PDF download; it reads the path from the "file_path" extra.
     */
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogEm.e("PdfDownloadStatusReceiver :: ", intent.getStringExtra("file_path"));
                // Only a broadcast that carries a file path, arriving while the receiver field is
                // still set, opens the viewer.
                if (intent.getStringExtra("file_path") != null && receiverpdflistener != null) {
                    try {
                        // The receiver unregisters itself before opening the viewer, so a second
                        // broadcast cannot open the same PDF twice. Any exception from either call
                        // is discarded, and then the viewer is not opened.
                        getActivity().unregisterReceiver(receiverpdflistener);
                        startPdfViewerApp(intent.getStringExtra("file_path"), 0);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
    //endregion

    //region METHODS

    public SubjectUnitFragment() {
    }

    /**
     * Android recreates fragments through the no-argument constructor, so after recreation
     * context, selectedSubjectIndex, sqlQueriesSingleton and improvement_index keep their defaults
     * (null or 0).
     */
    public SubjectUnitFragment(Context appContext, int selectedSubjectIndex, HomeActivity objHomeActivity) {
        context = appContext;
        // The screen code is set when the fragment is constructed, not when it is shown.
        Constants.SCREEN_CODE = 41;
        this.selectedSubjectIndex = selectedSubjectIndex;
        chapterSelectionFrag = this;
        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        // The improvement area index starts at the selected subject, e.g. subject index 2 gives
        // improvement_index 2.
        improvement_index = selectedSubjectIndex;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEm.e("RM", "--------------On Create Called of Frag------------");
        // Arguments must be attached before onCreate; getArguments() is dereferenced with no null
        // check.
        if (getArguments().containsKey("SUBSUBJECT_CHAPTERLIST")) {
            // Both static lists are filled from the same argument key. When the key is absent they
            // are left as they were, so an earlier instance's values remain.
            al_chapterTopics = (ArrayList<SubjectModel>) getArguments().get("SUBSUBJECT_CHAPTERLIST");
            al_unitDetails = (ArrayList<SubjectModel>) getArguments().get("SUBSUBJECT_CHAPTERLIST");
            Log.e("EM", "DATA RECEIVED:::::::" + al_chapterTopics.size());
            Log.e("EM", "Selected Index::::::" + selectedSubjectIndex);
        }
        // The report flag is cleared on every creation, before the superclass onCreate runs.
        Constants.isReportGenerate = "";
        super.onCreate(savedInstanceState);
    }
}
