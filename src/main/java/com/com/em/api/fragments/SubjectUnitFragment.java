/*
 * Drives a subject browsing screen: lists of subjects, child levels and improvement areas, a
 * breadcrumb built from GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator, and
 * Practice, Test and Learn tabs of services. Tapping a subject or unit starts
 * GetSubSubjectChapterTopicListUnitFlow. Its callback, onSubSubjectSelectionFinished, refreshes
 * the child list and starts GetLPTServices_AsyncTaskUnitFlow. That task's callback, onLPTResult,
 * caches the service groups per level and picks a tab. Choosing a service runs loadContentData or
 * GetSubServiceDetails, which query the content database and open the activity that matches the
 * service type. After content has been opened, onResume records the visit time and the sitting
 * count as progress.
 */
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
import com.github.clans.fab.FloatingActionButton;
import com.com.em.listeners.DataserviceListener;
import com.com.em.showcase.other.FancyShowCaseQueue;
import com.com.em.showcase.other.FancyShowCaseView;
import com.com.em.smooth.SmoothProgressBar;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.adapters.BreadCrumbAdapterUnitFlow;
import com.com.em.adapters.ChapterAdapterTopNew;
import com.com.em.adapters.LptSubServicesAdapter_ObjContentIdsUnitFlow;
import com.com.em.adapters.LptSubServicesAdapter_ObjContentIdsUnitFlowOther;
import com.com.em.adapters.LptSubServicesAdapter_ProductServiceBeanUnitFlow;
import com.com.em.adapters.LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation;
import com.com.em.adapters.UnitsAdapters;
import com.com.em.api.listeners.RecyclerItemClickListener;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProgressMapperBean;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.executors.GetLPTServices_AsyncTaskUnitFlow;
import com.com.em.smooth.SmoothProgressBarUtils;
import com.com.em.smooth.SmoothProgressDrawable;
import com.com.em.util.Util;
import com.com.em.adapters.ImprovementAreaAdapter;
import com.com.em.db.CommentsDataSource;
import com.com.em.executors.GetSubSubjectChapterTopicListUnitFlow;
import org.apache.commons.lang3.text.WordUtils;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import com.com.em.OtherGraph.FitChartValue;
import com.com.em.OtherGraph.ProgressBarAnimation;
import com.com.em.adapters.LptServicesAdapterUnitFlow;
import com.com.em.bean.ResourceRackIdentifier;
import java.io.File;
import java.util.Collection;
import android.os.Handler;
import android.text.TextUtils;
import com.com.em.TestEng.IITJEECommonTestActivity;
import com.com.em.TestEng.IITJEEMokeTestTakeTestActivity;
import com.com.em.TestEng.IITJEETakeTestActivity;
import com.com.em.TestEng.MockTestInstructionActivity;
import com.com.em.TestEng.MultiChapterDetailsShow;
import com.com.em.adapativepractice.Adaptive_IIT_Dialog_Class;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.util.ServiceTypeEnum;
import android.content.DialogInterface;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.emannotate.AnimationServiceTypeListing;
import com.com.em.emannotate.ChapterWiseFormulaActivity;
import com.com.em.emannotate.DisplayCrsTitleTypeListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayQuestionTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import android.app.Dialog;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.android.em.process.MainActivity;
import com.android.em.process.MainActivityIspringNor;
import com.com.em.ContentPlayerMaster;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayCrsTypeListing;
import com.com.em.emannotate.MainActivityIspringNorNew;
import com.com.em.emannotate.PreviousYearQuestionActivity;
import java.net.URI;
import java.net.URISyntaxException;
import com.com.em.dataservice.DecryptorTask;
import org.json.JSONArray;
import org.json.JSONObject;
import com.com.em.emannotate.DisplayLOTypeListing;
import com.com.em.emannotate.DisplayPaperTypeListing;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.MediaFileTypeDisplayHelper;
import com.com.em.emannotate.PdfAnnotationFragActivity;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import android.os.AsyncTask;
import android.widget.Toast;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.emannotate.DisplayLOTypeService;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseSequence;
import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;
import com.Mivinex.Sysavan.materialshowcaseview.ShowcaseConfig;
import com.com.em.showcase.other.FocusShape;
import com.com.em.showcase.other.OnViewInflateListener;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.apache.commons.lang3.time.DurationFormatUtils;
import android.content.IntentFilter;
import android.text.Html;
import androidx.core.content.ContextCompat;
import com.com.em.emannotate.DownloadPdfFiles;
import com.com.em.dataservice.DecryptorTaskUnitFlow;
import com.em.extramarksplayer.VideoPlayerActivity;
import java.io.IOException;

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
     * Index into productGroupBean of the group whose services rec_lpt_services shows.
     * getSelectedLPT changes it only when that group holds services. onServiceSelected and
     * onSubserviceListItemSelected read it to find the tapped service. Because it is static, every
     * instance of this fragment shares it, and it outlives any single instance.
     */
    public static int selected_group_index = -1;
    /**
     * Position of the last service chosen in onServiceSelected. startTestService forwards it to
     * the test screen under the extra named "postion".
     */
    public static int clicked_pos = -1;
    /**
     * Group index that was active when onServiceSelected ran. startTestService forwards it under
     * the extra "clicked_group_id".
     */
    public static int clicked_grp_id = -1;
    /**
     * Static labels that NcrtBooks copies into its own fields when it is constructed and then
     * hands to EbookDownloadTask. A change made after construction does not reach a task that
     * already exists.
     */
    public static String classText = "";
    public static String subjectText = "";
    public static String sub_subjectText = "";
    public static String chapterText = "";




    /**
     * Circular chart that setSubjectLevelProgress feeds with a single value,
     * subjectProgressCircle, on a 0 to 100 scale.
     */
    public FitChart fitChart;
    private CircularProgressBar progress;
    private TextView txtTest, txtPractice, txtLearn;
    /**
     * Queue built by focusRoundedRectDismissOnFocusArea. mClickListener hides its current step, so
     * the queue must exist before any step's button is tapped.
     */
    private FancyShowCaseQueue fancyShowCaseQueue;
    private FancyShowCaseView mFancyShowCaseView;
    /**
     * Static board service id of the last service routed here. loadContentData stores the id it
     * resolved, and GetSubServiceDetails stores Constants.mServiceIdFromConstant.
     */
    public static int mboard_id;

    /**
     * Read by LoadServices when it opens formulas. loadContentData works with a local variable of
     * the same name, so the id it resolves is kept there and in mboard_id, not in this field.
     */
    int board_service_id = 0;
    /**
     * Both are -1 until a service is chosen. onServiceSelected and onSubserviceListItemSelected
     * set service_id to the chosen service's board service id and total_service to the size of its
     * group. onResume passes both to Util.InsertLPTProgressDetails.
     */
    int service_id = -1,total_service = -1;
    String service_group = "";
    /**
     * LoadServices passes these to startFormulaService as the chapter name and chapter id.
     * loadContentData declares its own local rack_id and does not write this field.
     */
    String rack_id, rack_name;
    /**
     * Scratch value used while onCreateView walks GlobalAppClass.arrSubjectBean. After the loop it
     * holds the last subject's rack id.
     */
    int rack_Id = 0;
    ArrayList<FormulaDetailBean> fdb_list = new ArrayList<FormulaDetailBean>();
    private ScrollView content_scrollview;
    private ImageView iconBack;
    private TextView txt_leaf_node;
    private RelativeLayout floatingLayout;
    FloatingActionButton mFab;
    /**
     * Service details delivered by onAnimationSubTitleListSelected. Each PaperMasterBean tapped in
     * rec_lpt_sub_servicesAnimation gets this object attached before its file path is resolved.
     */
    private PaperServiceDetailBean paperServicebean;
    private TextView txtListof;
    private ProgressBar mProgressBar1;
    /**
     * Assigned only by the three-argument constructor. onCreateView uses it for layout managers,
     * adapters and resources, so the fragment must be created through that constructor.
     */
    private Context context;
    private int selected_subject_id = 0;
    /**
     * Static list of the current level's children. onCreate sets it from the
     * "SUBSUBJECT_CHAPTERLIST" argument, and onSubSubjectSelectionFinished replaces it.
     */
    public static ArrayList<SubjectModel> al_chapterTopics;
    /**
     * Index into arrList_subjecs of the subject the screen opens on. It is also passed to every
     * GetLPTServices_AsyncTaskUnitFlow run.
     */
    private int selectedSubjectIndex;

    private LinearLayout linearAllChapterUnit, subjectChart, llheader1, subjectLayout;
    /**
     * startMultipleTypeServicesTitleListScreen sets objProductGroupServiceBean, and
     * startContentDisplayScreen reads it for every title tapped afterwards. childContentIdsBean is
     * the sub-service whose several content ids fill rec_lpt_sub_service_titles.
     */
    private ProductServiceBean productServiceBean, objProductGroupServiceBean, childContentIdsBean;
    /*===============All Variable Declarations========================*/
    private LinearLayout linearSubService, linearPercentage, linearParent, linearChild, linearTranceparent, ll_Improve, ll_breadcrumb;
    private TextView txtSubSer;
    private TextView txtSubjectName, txtPrecentage, txtImprovementArea;
    private LinearLayout linearUnits;
    /**
     * Wraps the question list only while startQuestionTypeService builds its intent. It is cleared
     * right after the activity starts.
     */
    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
    private ProgressDialog pDialog;
    private RecyclerView rec_lpt_sub_service_titles, rec_lpt_sub_service_titles_other, rec_lpt_sub_services, rec_lpt_sub_servicesAnimation, rec_lpt_services, recycler_units, recycler_subjects, recycler_improvements, recycler_breadcrumb;
    private ProgressBar unitProgress;
    /**
     * Always this fragment. It is passed as the listener to the background tasks so that their
     * callbacks land here.
     */
    private SubjectUnitFragment chapterSelectionFrag;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    /**
     * Static list shown by recycler_units. onCreate points it at the same list object as
     * al_chapterTopics. fetchingAllImprovementUnits matches improvement rack ids against it.
     */
    public static ArrayList<SubjectModel> al_unitDetails;
    private ArrayList<SubjectModel> arrList_subjecs;
    private RecyclerView.Adapter mAdapter;
    /**
     * Highlight position handed to UnitsAdapters. It is reset to 0 whenever a new child list
     * arrives.
     */
    private int unitClickPostion = 0;
    /**
     * isSubjectClick is true after a subject tap and during the first load. The next onLPTResult
     * redraws the progress bar and chart once, then clears it.
     */
    private boolean isSubjectClick = false, isChapterClick = false;
    /**
     * Public flag. loadContentData clears it when it stops on a service that has no content.
     */
    public boolean isserviceClickHandlerExecuting = false;
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    /**
     * subjectLevelColorCode colours the Practice, Test and Learn tabs. subjectColorCode tints the
     * subject icon, the indicator strip and the progress fill. Both are ARGB ints returned by
     * Color.parseColor.
     */
    private int subjectLevelColorCode = 0;
    private int subjectColorCode = 0;
    /**
     * Read only by prevantDoubleClick, which takes a JSON device list from it.
     */
    private SharedPreferences myInfoPrefs;
    private ImageView sub_icon;
    private View subjectAdapterLinearLayout, subject_selection_color_indicator_bottom;
    /**
     * mPocketBar is the indeterminate bar shown together with linearTranceparent while a load
     * runs. onLPTResult stops it and hides both again.
     */
    private SmoothProgressBar mGoogleNow = null, mPocketBar = null;
    private String rack_type_name;
    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    /**
     * When loadContentData finds no content ids, this value decides whether it may continue. 0
     * shows the unavailable alert and returns; any other value lets dispatch go on. It is a field,
     * so if the lookup throws before assigning it, the value left by an earlier call stays.
     */
    private int isAvaEbookSerInIntlDb = 0;
    private String subjectName = "";
    /**
     * Hex colour string of the current subject, passed to LptServicesAdapterUnitFlow.
     */
    private String subjectColorCodeString = "";
    /**
     * Sub-services of the last service chosen through onSubserviceListItemSelected. The
     * sub-service list's click handler indexes into it by position.
     */
    private ArrayList<ProductServiceBean> childSubServices;
    ArrayList<ProductServiceBean> arrSubServices;
    /**
     * productGroupBean is the group list on screen. Indexes 0, 1 and 2 are Practice, Test and
     * Learn, as onClick maps them. Each master list caches the last result for one level, so back
     * navigation can restore the tabs without a new query.
     */
    ArrayList<ProductGroupsBean> productGroupBean, masterproductGroupBeanSubject, masterproductGroupBeanChapter,
            masterproductGroupBeanTopic, masterproductGroupBeanConcept, masterproductGroupBeanUnit;
    /**
     * When true, loadContentData and GetSubServiceDetails take the container id from
     * Constants.scheduleStringValue instead of the back stack.
     */
    private boolean isschedule = false;
    private String Search_breadcrumb = "";

    /**
     * Service type of the first sub-service, or of the service itself when it has none. When no
     * content ids are found, loadContentData compares it with "ebook", "formula" and "question".
     */
    private String serviceNameForPdf = "";

    /**
     * Receiver for the PDF download status broadcast
     *
     */
    private PdfDownloadStatusReceiver receiverpdflistener;
    private String TAG = "EM";
    /**
     * Set to 1 whenever content is opened. onResume then records a visit and resets it to 0.
     */
    private int iMainclass = 0;
    /**
     * Timestamp that getVistTimeDuration measures the visit from. It is set together with
     * iMainclass each time content is opened.
     */
    private long startTime = 0;
    private String str_doubleclick = "";
    /**
     * Name shown in txtSubSer for the level or service chosen last.
     */
    private String nameForService = "";
    /**
     * Set by onBackPressed. While it is true, onSubSubjectSelectionFinished restores the cached
     * groups for the level instead of fetching services again. Every forward tap resets it.
     */
    private boolean isBackPresed = false;
    /**
     * Rack type name of the level being loaded, looked up in getRack_type_hs(). onLPTResult picks
     * the master cache by finding "unit", "chapter", "topic" or "concept" in it. An empty value,
     * as on the first load, falls to the subject cache.
     */
    private String selectedService = "";
    private String STR_TAG = "EM";
    private boolean isShowCase = true;

    // Hides the showcase step that is currently displayed
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Log.d("", "onClick: ");
            // getCurrent() is the step the queue shows now. The queue is created in
            // focusRoundedRectDismissOnFocusArea, so that method must have run before this
            // listener fires.
            fancyShowCaseQueue.getCurrent().hide();
        }
    };
    /**
     * Test progress and syllabus progress of the current level, drawn by setSubjectLevelProgress
     * and setProgressBar. GetProgressForUnitChapter writes them on its worker thread and draws
     * them in onPostExecute.
     */
    private int subjectProgressCircle = 0;
    private int subjectProgressBar = 0;
    /**
     * Rack id and rack type id that GetProgressForUnitChapter reads when its background work
     * starts. Callers set both just before executing it.
     */
    private int rackid = 0;
    private int rackTypeId = 0;
    private boolean isRevealEnabled = true;
    /**
     * When improvement_from is 0, improvement_index points into GlobalAppClass.arrSubjectBean;
     * when it is 1, it points into the back stack. onLPTResult uses the pair to choose whose
     * improvement areas to fetch.
     */
    private int improvement_index = 0;
    private int improvement_from = 0;
    /**
     * Name of the improvement item opened last. Tapping the same name again does nothing until
     * onBackPressed clears it.
     */
    private String temp_improvementarea = "";
    /**
     * Guards the subject list: a tap is taken only while this is true. It is set false when a load
     * starts and true again at the end of onLPTResult. The unit list sets it false without
     * checking it.
     */
    private boolean isClick = true;
    /**
     * Posted with a 200 ms delay by loadContentData and by NcrtBooks.onPostExecute. Its body is
     * empty.
     */
    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    /**
     * Result of checkPlayerJsStatus for the last player path. It is forwarded as the
     * "isNewPlayerJs" extra, including by onDecryptionCompletedFLASH2HTML after decryption.
     */
    private boolean isNewPlayerJs;
    /**
     * Position of the last subject tapped. onCreateView copies it into selected_subject_id, so it
     * is 0 on a first creation.
     */
    private int selected_Subject_index;

    /**
     * One-shot listener for a finished PDF download; it reads the path from the "file_path" extra.
     */
    // The receiver unregisters itself only once a broadcast carries a file path;
    // broadcasts without one leave it registered.
    // Failures while unregistering or opening the viewer are ignored.
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogEm.e("PdfDownloadStatusReceiver :: ", intent.getStringExtra("file_path"));
                // receiverpdflistener is assigned in NcrtBooks.onPostExecute just before the
                // receiver is registered, so it is set whenever a broadcast can arrive here.
                if (intent.getStringExtra("file_path") != null && receiverpdflistener != null) {
                    try {
                        // Unregistering before the viewer opens means a second status broadcast
                        // cannot open another viewer. getActivity() returns null once the fragment
                        // is detached; the resulting exception lands in the empty catch and no
                        // viewer opens.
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
     * Only this constructor sets context, sqlQueriesSingleton and chapterSelectionFrag, and
     * onCreateView needs all three. The no-argument constructor, which the framework uses when it
     * recreates a fragment, leaves them unset.
     */
    public SubjectUnitFragment(Context appContext, int selectedSubjectIndex, HomeActivity objHomeActivity) {
        context = appContext;
        // Writes 41 to the shared Constants.SCREEN_CODE; onCreateView writes the same value again.
        Constants.SCREEN_CODE = 41;
        this.selectedSubjectIndex = selectedSubjectIndex;
        chapterSelectionFrag = this;
        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        // The improvement-area lookup of the first load starts at the same subject the screen
        // opens on.
        improvement_index = selectedSubjectIndex;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogEm.e("RM", "--------------On Create Called of Frag------------");
        // getArguments() must not be null here. Both static lists are pointed at the same list
        // object taken from the arguments, so clearing one clears the other.
        if (getArguments().containsKey("SUBSUBJECT_CHAPTERLIST")) {
            al_chapterTopics = (ArrayList<SubjectModel>) getArguments().get("SUBSUBJECT_CHAPTERLIST");
            al_unitDetails = (ArrayList<SubjectModel>) getArguments().get("SUBSUBJECT_CHAPTERLIST");
            Log.e("EM", "DATA RECEIVED:::::::" + al_chapterTopics.size());
            Log.e("EM", "Selected Index::::::" + selectedSubjectIndex);
        }
        // An empty Constants.isReportGenerate lets the next onResume write a progress report,
        // provided content was opened.
        Constants.isReportGenerate = "";
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 0 makes the first onLPTResult take the improvement rack from
        // GlobalAppClass.arrSubjectBean at improvement_index.
        improvement_from = 0;

        Constants.SCREEN_CODE = 41;
        LogEm.e("RM", "--------------onCreateView------------");
        LogEm.e("EM", "<----------------------------ChapterTopicSelectionUnitFlowFragment---------------->" + selected_subject_id);
        LogEm.e("EM", "<----------------------------ChapterTopicSelectionUnitFlowFragment---------------->" + selected_Subject_index);
        // selected_Subject_index is still 0 on a first creation, so selected_subject_id starts at
        // 0.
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
        // The bar's background is generated from the pocket_background_colors array, using the
        // stroke width of the bar's own indeterminate drawable. The bar must therefore already
        // hold a SmoothProgressDrawable.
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


        // The three tabs and the back icon route to onClick below.
        txtPractice.setOnClickListener(this);
        txtLearn.setOnClickListener(this);
        txtTest.setOnClickListener(this);
        iconBack.setOnClickListener(this);

        // Four stacked vertical lists share the sub-service area: sub-services, animation titles,
        // content titles of one sub-service, and titles of a multi-content service. The handlers
        // below make one of them visible at a time.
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
        // The breadcrumb is rebuilt from resource_rack_back_stack_navigator here and after each
        // level change. The adapter reads that global list.
        BreadCrumbAdapterUnitFlow ca = new BreadCrumbAdapterUnitFlow(
                GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator, getActivity(), rack_type_name);
        recycler_breadcrumb.setAdapter(ca);
        recycler_subjects = (RecyclerView) view.findViewById(R.id.chapterselection_subjects);
        recycler_subjects.setHasFixedSize(true);

        // assign a layout manager to the recycler view
        LinearLayoutManager layoutManager_title = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycler_subjects.setLayoutManager(layoutManager_title);
        // View.VISIBLE equals 0, so this takes the val == 0 branch of setVisibility and shows the
        // parent lists.
        setVisibility(View.VISIBLE);
        if (GlobalAppClass.arrSubjectBean != null) {
            if (GlobalAppClass.arrSubjectBean.size() > 0) {
                // Attaches a progress report to every subject before the adapter is built. The
                // rack id and rank type id are each passed twice, once for the level and once for
                // the subject. A failure for one subject is printed and the loop moves on.
                for (int i = 0; i < GlobalAppClass.arrSubjectBean.size(); i++) {
                    try {
                        rack_Id = GlobalAppClass.arrSubjectBean.get(i).getmRack_id();
                        int rankTypeId = GlobalAppClass.arrSubjectBean.get(i).getmRank_type_id();
                        GlobalAppClass.arrSubjectBean.get(i).setProgressReport(Util.FetchLevelWiseProgressAlongWithSubject(getActivity(), rack_Id, rankTypeId, rack_Id, rankTypeId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // This is the same list object as GlobalAppClass.arrSubjectBean, not a copy, so the
        // reports attached above are visible through it.
        arrList_subjecs = GlobalAppClass.arrSubjectBean;

        ChapterAdapterTopNew chapterAdapter = new ChapterAdapterTopNew(arrList_subjecs, getActivity(), SubjectUnitFragment.this);
        recycler_subjects.setAdapter(chapterAdapter);


        // Takes the first ProgressMapperBean of the opening subject. A missing report, an empty
        // list or a bad index is swallowed, and the previous values stay (0 on a first creation).
        try {
            subjectProgressCircle = ((ProgressMapperBean) arrList_subjecs.get(selectedSubjectIndex).getProgressReport().get(0)).getTestProgress();
            subjectProgressBar = ((ProgressMapperBean) arrList_subjecs.get(selectedSubjectIndex).getProgressReport().get(0)).getSyllabusProgress();

        } catch (Exception e) {

        }
        try {
            // Color.parseColor throws on a code it cannot parse, such as an empty string. The
            // catch then also skips the subject name, nameForService and isSubjectClick below. A
            // code like "#2196F3" gives the int 0xFF2196F3.
            subjectColorCode = Color.parseColor(arrList_subjecs.get(selectedSubjectIndex).getmCode());
            subjectColorCodeString = arrList_subjecs.get(selectedSubjectIndex).getmCode();

            subject_selection_color_indicator_bottom.setBackgroundColor(subjectColorCode);
            txtSubjectName.setText(arrList_subjecs.get(selectedSubjectIndex).getmName().replaceAll("\n", " "));
            nameForService = subjectName = arrList_subjecs.get(selectedSubjectIndex).getmName();
            txt_leaf_node.setText(Constants.Select + " Untis ");
            isSubjectClick = true;

        } catch (Exception e) {
            e.printStackTrace();
        }


        recycler_subjects.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycler_subjects, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while isClick is false, that is, from the start of a load until
                // onLPTResult. The tap itself sets it false.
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

                    // The tapped subject's colour code is reused for the indicator, the icon tint
                    // inside setProgressImage, the tab colour through subjectLevelColorCode, and
                    // the progress fill.
                    subject_selection_color_indicator_bottom.setBackgroundColor(Color.parseColor(subjectModel.getmCode()));
                    subjectColorCode = Color.parseColor(subjectModel.getmCode());
                    subjectColorCodeString = subjectModel.getmCode();

                    txtSubjectName.setText(subjectModel.getmName().replaceAll("\n", " "));
                    subjectName = subjectModel.getmName();
                    setProgressImage(subjectName, sub_icon, 0);
                    subjectLevelColorCode = subjectColorCode;
                    Log.e("EM", ":::::::::Change Subject call::::::::::::666666:::::");
                    // isSubjectClick makes the next onLPTResult redraw progress. isBackPresed
                    // false makes onSubSubjectSelectionFinished fetch services instead of
                    // restoring cached ones.
                    isSubjectClick = true;
                    isBackPresed = false;
                    // Starts the child-level load. It then calls
                    // Util.ResetBackStack_ExceptBoardClass and pushes the tapped subject.
                    // onSubSubjectSelectionFinished reads the back stack to rebuild the
                    // breadcrumb.
                    changeSubject(position, subjectModel, "");
                    Util.ResetBackStack_ExceptBoardClass();
                    Util.pushToBackStack(subjectModel);
                    ((HomeActivity) getActivity()).setActionBarTitle(subjectModel.getmName());
                    try {
                        // Progress comes from the report attached in onCreateView; a failure
                        // leaves the previous values.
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
        // onCreate must have set al_unitDetails before this point. With 2 or more entries the
        // label becomes "List of Units"; otherwise it is "List of Unit".
        setTitleText("List of Unit", al_unitDetails.size());
        UnitsAdapters unitsAdapter = new UnitsAdapters(al_unitDetails, getActivity(), rack_type_name, unitClickPostion);
        recycler_units.setAdapter(unitsAdapter);

        recycler_units.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recycler_units, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Unlike the subject list, this handler does not check isClick, so a unit tap is
                // accepted even while a load runs.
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
                // selectedService becomes the rack type name for the unit's rank type id, looked
                // up with the id as a string key. onLPTResult uses it to choose the cache.
                selectedService = GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(unitModel.getmRank_type_id()));
                // Rank type id 39 skips the child lookup: services are loaded straight away, the
                // unit is pushed, the units row is hidden and the breadcrumb is rebuilt from the
                // updated back stack. Any other id loads the unit's children first through
                // changeSubject.
                if (unitModel.getmRank_type_id() == 39) {
                    GetLPTServices_AsyncTaskUnitFlow asynTask = new GetLPTServices_AsyncTaskUnitFlow(getActivity(), chapterSelectionFrag, selectedSubjectIndex, null, 3);
                    asynTask.execute();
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
                    // Progress for the tapped unit is fetched in the background. rackid and
                    // rackTypeId must be set before execute, because the task reads them from
                    // these fields.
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


        // Initial state: the icon tint and the tab colour both use the opening subject's colour,
        // and Practice is drawn as the selected tab.
        sub_icon.setColorFilter(subjectColorCode);
        subjectLevelColorCode = subjectColorCode;
        txtPractice.setBackgroundDrawable(getResources().getDrawable(R.drawable.practice_background));
        txtLearn.setBackgroundDrawable(getResources().getDrawable(R.drawable.learn_background_unsected));
        txtTest.setBackgroundDrawable(getResources().getDrawable(R.drawable.test_background_unsected_unit));

        try {
            // setLPTStatus casts the tab backgrounds to GradientDrawable, which relies on the
            // drawables set just above. Any failure is swallowed.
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
        // Stays 1 until onLPTResult calls getSelectedLPT, which sets the index of the first group
        // that has services.
        selected_group_index = 1;


        // First service load for the opening subject. isClick stays false, blocking subject taps,
        // until onLPTResult runs.
        GetLPTServices_AsyncTaskUnitFlow asynTask = new GetLPTServices_AsyncTaskUnitFlow(getActivity(), chapterSelectionFrag, selectedSubjectIndex, null, 3);
        asynTask.execute();
        mPocketBar.setVisibility(View.VISIBLE);
        linearTranceparent.setVisibility(View.VISIBLE);
        mPocketBar.progressiveStart();
        isClick = false;
        rec_lpt_sub_services.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), rec_lpt_sub_services, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Everything runs inside a try with an empty catch, so any failure leaves the
                // screen unchanged.
                try {
                    LogEm.e("EM", "Sub Service Item Clicked :LPTServiceAdapter:::" + position + "   NAME::" + childSubServices.get(position).getmService_Name());
                    if (childSubServices != null) {
                        if (childSubServices.size() > 0) {
                            // setVisibility(1) switches to the sub-service area. The list is
                            // rebuilt with the tapped position passed to the adapter and scrolled
                            // to that position.
                            setVisibility(1);
                            rec_lpt_sub_service_titles_other.setVisibility(View.GONE);
                            rec_lpt_sub_services.setAdapter(new LptSubServicesAdapter_ProductServiceBeanUnitFlow(childSubServices, getActivity(), "#000000", position));
                            rec_lpt_sub_services.invalidate();
                            rec_lpt_sub_services.scrollToPosition(position);
                        }
                    }

                    // More than one content id shows those titles for the user to pick from. One
                    // or none runs GetSubServiceDetails, which queries the content and starts the
                    // service itself.
                    if (childSubServices.get(position).getObjContentIds() != null && childSubServices.get(position).getObjContentIds().size() > 1) {
                        rec_lpt_sub_service_titles.setVisibility(View.VISIBLE);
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
                    // A new ProductServiceBean copies the sub-service's fields but carries only
                    // the tapped title's content id, so the helper opens exactly that title. Its
                    // own content_id is set to 0.
                    ContentIdsBean contentBean = childContentIdsBean.getObjContentIds().get(position);
                    ProductServiceBean productServiceBean = new ProductServiceBean();
                    productServiceBean.setArrPaperMasterBeans(childContentIdsBean.getArrPaperMasterBeans());
                    productServiceBean.setArrSubServicesList(childContentIdsBean.getArrSubServicesList());
                    productServiceBean.setContent_id(0);
                    productServiceBean.setmBoard_Service_Id(childContentIdsBean.getmBoard_Service_Id());

                    productServiceBean.setmContent_Folder_Name(childContentIdsBean.getmContent_Folder_Name());
                    productServiceBean.setmLangType(childContentIdsBean.getmLangType());
                    productServiceBean.setmService_Name(childContentIdsBean.getmService_Name());

                    // For these service names, devices above API 19 (KITKAT) get the service type
                    // "json_activity"; older devices keep the sub-service's type. Either way the
                    // folder comes from the tapped title. Matching ignores case but needs the
                    // whole name, so "Bubbles Game" would not match.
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
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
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
                    // iMainclass and startTime mark a visit, so onResume records its duration when
                    // the user returns.
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();
                    // The positions come from DashboardActivity's static fields, not from this
                    // fragment's clicked_pos and clicked_grp_id.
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
                // The adapter must be the LptSubServicesAdapter_ObjContentIdsUnitFlowOther set by
                // startMultipleTypeServicesTitleListScreen. startContentDisplayScreen also uses
                // the position to index the service's container ids and content ids.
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
                // Each tapped animation title gets the details saved by
                // onAnimationSubTitleListSelected. GetFilePath then resolves it and opens
                // DisplayCRSTitleTypeService when the file is found.
                PaperMasterBean service_Name = ((LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation) (rec_lpt_sub_servicesAnimation.getAdapter())).getItem(position);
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


/*===========================================================================*/

    void fetchingAllImprovementUnits(int rackid,int rackTypeId){
        // Shows the children of the given rack that need improvement. The progress table name of
        // the rack type sets the wording, tested in this order: "subject" gives "units", "unit"
        // gives "chapters", "chapter" gives "topics", "topic" gives "concepts". A name containing
        // none of them leaves the word empty.
        String temp_current_level="";
        // The data source is opened only for the table-name lookup and is closed before any UI
        // work.
        CommentsDataSource commentsDataSource = new CommentsDataSource(context, "", "");
        commentsDataSource.open();
        String typeName = commentsDataSource.getProgressTableName(SqlQueriesSingletonEnum.INSTANCE.getQueries().getRackName(rackTypeId)).toLowerCase();
        commentsDataSource.close();
        if (typeName.contains("subject")) {
            temp_current_level = "units";
        } else if (typeName.contains("unit")) {
            temp_current_level = "chapters";
        } else if (typeName.contains("chapter")) {
            temp_current_level = "topics";
        } else if (typeName.contains("topic")) {
            temp_current_level = "concepts";
        }
        ArrayList<SubjectModel> selectedUnits = new ArrayList<>();
        // Util.FetchImprovementAreas returns rack ids. Each id is matched against al_unitDetails;
        // the first match is kept and ids with no match are dropped, so the result follows the
        // order of the returned ids. For ids [7, 3] and units with rack ids [3, 5, 7] the list is
        // [unit 7, unit 3].
        ArrayList<Integer> selectedRackIdArr=Util.FetchImprovementAreas(this.getActivity(),rackid,rackTypeId,typeName);
        for(int i=0;i<selectedRackIdArr.size();i++) {
            int rack_id=selectedRackIdArr.get(i);
            for (int j = 0; j < al_unitDetails.size(); j++) {
                if (rack_id == al_unitDetails.get(j).getmRack_id()) {
                    // The new SubjectModel is replaced at once, so selectedUnits holds the same
                    // objects as al_unitDetails.
                    SubjectModel model = new SubjectModel();
                    model = al_unitDetails.get(j);
                    selectedUnits.add(model);
                    break;
                }
            }
        }
        Log.e("EM","No. Of Units Needs Improvement"+selectedUnits.size());
        // An empty result hides the whole improvement row.
        if(selectedUnits.size()>0) {
            ll_Improve.setVisibility(View.VISIBLE);
            txtImprovementArea.setText("(You need to focus on the following "+temp_current_level+")");
            updateImprovementAreaUI(selectedUnits);
        }
        else ll_Improve.setVisibility(View.GONE);
    }
    /**
     * Puts the selected units in recycler_improvements and attaches a tap handler. A tapped unit
     * opens the same way as in the unit list: rank type id 39 loads services directly, and any
     * other id loads its children.
     */
    void updateImprovementAreaUI(ArrayList<SubjectModel> selectedUnits){
        ImprovementAreaAdapter improvementAreaAdapter=new ImprovementAreaAdapter(selectedUnits, getActivity(), 0);
        recycler_improvements.setAdapter(improvementAreaAdapter);
        recycler_improvements.invalidate();

        recycler_improvements.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recycler_improvements, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override public void onItemClick(View view, int position) {
                        String serviceName="";
                        selected_Subject_index=selected_Subject_index;
                        SubjectModel subd = ((ImprovementAreaAdapter) recycler_improvements.getAdapter()).getItem(position);
                        isSubjectClick = false;
                        txtSubjectName.setText(subd.getmName().replaceAll("\n", " "));
                        nameForService = subd.getmName();
                        // Tapping the item already opened does nothing. A new name replaces
                        // temp_improvementarea and starts the load.
                        if(!temp_improvementarea.equals(nameForService)){
                            temp_improvementarea=nameForService;
                            mPocketBar.progressiveStart();
                            mPocketBar.setVisibility(View.VISIBLE);
                            linearTranceparent.setVisibility(View.VISIBLE);
                            isBackPresed=false;
                            // Returns to the parent lists before loading.
                            setVisibility(0);
                            Log.e("EM","Clicked position ::::"+position);
                            selected_Subject_index=selected_Subject_index;
                            setProgressImage(subd.getmName(), sub_icon, subd.getmRank_type_id());
                            if (subd.getmRank_type_id() == 39) {
                                new GetLPTServices_AsyncTaskUnitFlow(
                                        SubjectUnitFragment.this.getActivity(), chapterSelectionFrag,
                                        selectedSubjectIndex, null, 3).execute();

                                Util.pushToBackStack(subd);
                                linearUnits.setVisibility(View.GONE);
                                recycler_breadcrumb.setAdapter(new BreadCrumbAdapterUnitFlow(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator,getActivity(),rack_type_name));
                                recycler_breadcrumb.invalidate();
                            }
                            else {
                                linearUnits.setVisibility(View.VISIBLE);
                                // serviceName is always the empty string here.
                                changeSubject(position, subd, serviceName);
                                Util.pushToBackStack(subd);
                            }
                            txtSubSer.setText(nameForService);
                            try {
                                rackid = subd.getmRack_id();
                                rackTypeId = subd.getmRank_type_id();
                                new GetProgressForUnitChapter().execute();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override public void onItemLongClick(View view, int position) {
                        Log.e("EM","Long Pressed position ::::"+position);
                    }
                })
        );
    }



    /**
     * Lets an adapter hand over its row view; this method only stores it in
     * subjectAdapterLinearLayout.
     */
    public void getParentView(View view) {
        this.subjectAdapterLinearLayout = view;
    }

    @Override
    public void onClick(View view) {
        // The tabs map to group indexes: Practice 0, Test 1, Learn 2, the same order in which
        // onLPTResult tests productGroupBean. The back icon only returns from the sub-service area
        // to the parent lists.
        switch (view.getId()) {
            case R.id.iconBack:    // On Click Back Button
                setVisibility(0);

                break;

            case R.id.txtPractice://on Click P
                getSelectedLPT(0);
                break;

            case R.id.txtTest: //on Click T
                getSelectedLPT(1);
                break;

            case R.id.txtLearn://on Click L
                getSelectedLPT(2);
                break;

            default:
                break;
        }
    }
    /**
     * Adds an "s" once size reaches 2. ("List of Unit", 1) shows "List of Unit" and ("List of
     * Unit", 3) shows "List of Units"; a size of 0 stays singular.
     */
    public void setTitleText(String name,int size){
        if (size>=2){
            txtListof.setText(name+"s");
        }else{
            txtListof.setText(name);
        }
    }

    /**
     * 0 shows the parent lists and hides the sub-service area; any other value does the opposite.
     * Constants.isSubServiceSelected records the choice as 0 or 1 for code elsewhere to read.
     */
    public void setVisibility(int val) {
        if (val == 0) {
            linearParent.setVisibility(View.VISIBLE);
            linearAllChapterUnit.setVisibility(View.VISIBLE);
            linearSubService.setVisibility(View.GONE);
            linearChild.setVisibility(View.GONE);
            Constants.isSubServiceSelected = 0;
        } else {
            Constants.isSubServiceSelected = 1;
            linearParent.setVisibility(View.GONE);
            linearAllChapterUnit.setVisibility(View.GONE);
            linearSubService.setVisibility(View.VISIBLE);
            linearChild.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads the children of model in the background. The result comes back to
     * onSubSubjectSelectionFinished because this fragment is passed as the listener. The position
     * is sent both as a constructor argument and as the single string parameter.
     */
    protected void changeSubject(int position, SubjectModel model, String serviceName) {
        Log.e("EM", ":::::::::Call GetSubSubjectChapterTopicList::::::::::::1111111:::::");
        new GetSubSubjectChapterTopicListUnitFlow(context,
                chapterSelectionFrag, position, model, serviceName, "").execute(new String[]{String.valueOf(position)});

    }


/*======================================== UI Update Section of Units/Chapters/Topics  ===========================================


    UI Update section of Unit/Chapters/Topic when App is in Unit Flow
*/

    @Override
    public void onSubSubjectSelectionFinished(int selectedSubjectIndex, ArrayList<SubjectModel> al_chapterTopic) {
        // Scrolls to the top before the lists change.
        content_scrollview.fullScroll(ScrollView.FOCUS_UP);
        // A non-empty list means the level has children. An empty one is handled by the last
        // branch, which loads services directly.
        if (al_chapterTopic.size() > 0) {
            LogEm.e("EM","OnonSubSubjectSelectionFinished ChapterTpoic Frag::::"+selectedSubjectIndex);
            SubjectUnitFragment.al_chapterTopics = al_chapterTopic;
            GlobalAppClass.arrChapterTopicBean = al_chapterTopic;
            // clear() empties the old list before the new one is assigned. The incoming list must
            // therefore not be the same object as al_unitDetails, or it would be emptied.
            al_unitDetails.clear();
            al_unitDetails=al_chapterTopic;
            unitClickPostion=0;
            linearUnits.setVisibility(View.VISIBLE);
            recycler_units.setAdapter(new UnitsAdapters(al_unitDetails, getActivity(), rack_type_name, unitClickPostion));
            recycler_units.invalidate();
            try {
                // The label uses the rack type name of the first child. If that name is "chapter",
                // the leaf text becomes the Constants.Select text followed by "Chapter", and with
                // five children the title reads "List of Chapters". A missing name leaves both
                // texts unchanged.
                if (al_chapterTopic.size() > 0 && GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopic.get(0).getmRank_type_id())) != null) {
                    txt_leaf_node.setText(Constants.Select + " " + WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopic.get(0).getmRank_type_id()))));
                    setTitleText("List of "+WordUtils.capitalize(GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(al_chapterTopic.get(0).getmRank_type_id()))),al_unitDetails.size());
                }
            } catch (Exception e) {
            }
            recycler_breadcrumb.setAdapter(new BreadCrumbAdapterUnitFlow(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator,getActivity(),rack_type_name));
            recycler_breadcrumb.invalidate();
            // improvement_index now points at the last back-stack entry, the level just opened.
            improvement_index=GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()-1;

            if (isBackPresed) {
                // On back navigation, the cached groups for the level are restored instead of
                // queried. The cache is chosen by the same words onLPTResult uses, and the unit
                // case also shows the percentage row.
                selectedService = GlobalAppClass.studentSessionBean.getRack_type_hs().get(String.valueOf(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() -1).getRack_type_id()));
                LogEm.e("EM",":::::::::OnBack Selected Service Name::::::::::"+selectedService);
                if (selectedService.toLowerCase().contains("unit")) {
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanUnit;
                    linearPercentage.setVisibility(View.VISIBLE);
                }else if (selectedService.toLowerCase().contains("chapter")) {
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanChapter;
                }else if (selectedService.toLowerCase().contains("topic")) {
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanTopic;
                }else if (selectedService.toLowerCase().contains("concept")) {
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanConcept;
                }else{
                    productGroupBean =new ArrayList<>( );
                    productGroupBean=masterproductGroupBeanSubject;
                }
                // Selects the first of groups 0, 1 and 2 that has services and shows the other
                // tabs only when their groups have services. When none has services, the service
                // list and header are hidden. The checks read indexes 1 and 2, so the list must
                // hold at least three groups.
                if (productGroupBean!=null && productGroupBean.size()>0) {
                    if (productGroupBean.get(0).getmProductGroupServiceBean() != null
                            && productGroupBean.get(0).getmProductGroupServiceBean().size() > 0) {
                        getSelectedLPT(0);
                        if (productGroupBean.get(1).getmProductGroupServiceBean() != null
                                && productGroupBean.get(1).getmProductGroupServiceBean().size() != 0) {
                            txtTest.setVisibility(View.VISIBLE);
                        }  else
                            txtTest.setVisibility(View.GONE);
                        if (productGroupBean.get(2).getmProductGroupServiceBean() != null
                                && productGroupBean.get(2).getmProductGroupServiceBean().size() != 0) {
                            txtLearn.setVisibility(View.VISIBLE);
                        }  else
                            txtLearn.setVisibility(View.GONE);
                        txtPractice.setVisibility(View.VISIBLE);
                    }
                    else if(productGroupBean.get(1).getmProductGroupServiceBean() != null
                            && productGroupBean.get(1).getmProductGroupServiceBean().size()>0){
                        getSelectedLPT(1);
                        if (productGroupBean.get(0).getmProductGroupServiceBean() != null
                                && productGroupBean.get(0).getmProductGroupServiceBean().size() != 0) {
                            txtPractice.setVisibility(View.VISIBLE);
                        }  else
                            txtPractice.setVisibility(View.GONE);
                        if (productGroupBean.get(2).getmProductGroupServiceBean() != null
                                && productGroupBean.get(2).getmProductGroupServiceBean().size() != 0) {
                            txtLearn.setVisibility(View.VISIBLE);
                        }  else
                            txtLearn.setVisibility(View.GONE);
                        txtTest.setVisibility(View.VISIBLE);
                    }else if(productGroupBean.get(2).getmProductGroupServiceBean() != null
                            && productGroupBean.get(2).getmProductGroupServiceBean().size()>0){
                        getSelectedLPT(2);
                        if (productGroupBean.get(0).getmProductGroupServiceBean() != null
                                && productGroupBean.get(0).getmProductGroupServiceBean().size() != 0) {
                            txtPractice.setVisibility(View.VISIBLE);
                        }  else
                            txtPractice.setVisibility(View.GONE);
                        if (productGroupBean.get(1).getmProductGroupServiceBean() != null
                                && productGroupBean.get(1).getmProductGroupServiceBean().size() != 0) {
                            txtTest.setVisibility(View.VISIBLE);
                        }  else
                            txtTest.setVisibility(View.GONE);
                        txtLearn.setVisibility(View.VISIBLE);
                    }else{
                        rec_lpt_services.setVisibility(View.GONE);
                        llheader1.setVisibility(View.GONE);
                    }

                }
                // The title and the improvement rack both come from the last back-stack entry. Its
                // ids are strings, parsed with Integer.parseInt.
                txtSubjectName.setText(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get
                        (GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() - 1).getRack_name().replaceAll("\n", " "));
                int selectedRack = Integer.parseInt(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(improvement_index).getRack_id());
                int  selectedRankTypeId = Integer.parseInt(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(improvement_index).getRack_type_id());

                Log.e("EM","SELECTED-RACK-ID:::::::::::::::::"+selectedRack);
                Log.e("EM","SELECTED-RACK-TYPE-ID::::::::::::"+selectedRankTypeId);
                fetchingAllImprovementUnits(selectedRack,selectedRankTypeId);
            }
            else
            {
                // Forward navigation: improvement_from 1 makes onLPTResult read the improvement
                // rack from the back stack at improvement_index.
                improvement_from=1;
                new GetLPTServices_AsyncTaskUnitFlow(this.getActivity(), this.chapterSelectionFrag, selectedSubjectIndex, null, 3).execute();
            }
        } else{
            // No children: this is a leaf node, load its services directly
            new GetLPTServices_AsyncTaskUnitFlow(this.getActivity(), this.chapterSelectionFrag, selectedSubjectIndex, null, 3).execute();
            Log.e("EM","--------->You Selected Leaf Node<-----------------");
            // isChapterClick is cleared when the level has no children.
            this.isChapterClick = false;
        }
    }

	@Override
	public void onLPTResult(ArrayList<ProductGroupsBean> productGroup) {
		// productGroupBean becomes the caller's list itself. The cache chosen below receives a
		// shallow copy made with addAll.
		productGroupBean = new ArrayList<ProductGroupsBean>();

		productGroupBean = productGroup;

		LogEm.e("EM", ":::::::::::::::Selected Services:::::::::"
				+ selectedService);
		// The cache is chosen by the first word found in selectedService, tested in this order. A
		// value containing both "unit" and "chapter" goes to the unit cache. A value with none of
		// the words, such as the empty string on the first load, goes to the subject cache.
		if (selectedService.toLowerCase().contains("unit")) {
			masterproductGroupBeanUnit = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanUnit.addAll(productGroup);
		} else if (selectedService.toLowerCase().contains("chapter")) {
			masterproductGroupBeanChapter = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanChapter.addAll(productGroup);
		} else if (selectedService.toLowerCase().contains("topic")) {
			masterproductGroupBeanTopic = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanTopic.addAll(productGroup);
		}else if (selectedService.toLowerCase().contains("concept")) {
			masterproductGroupBeanConcept = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanConcept.addAll(productGroup);
		}
		else {
			masterproductGroupBeanSubject = new ArrayList<ProductGroupsBean>();
			masterproductGroupBeanSubject.addAll(productGroup);
		}

		// Tab rule: the first non-empty group is opened through getSelectedLPT, and the other tabs
		// appear only if their groups are non-empty. For groups with 0, 3 and 2 services, Test
		// opens, Practice is hidden and Learn stays visible. Indexes 1 and 2 are read, so the
		// result must hold three groups.
		if (productGroupBean != null && productGroupBean.size() > 0) {
			if (productGroupBean.get(0)
					.getmProductGroupServiceBean() != null
					&& (productGroupBean.get(0).getmProductGroupServiceBean()
					.size() > 0)) {

				getSelectedLPT(0);

				if (productGroupBean.get(1)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(1)
						.getmProductGroupServiceBean().size() != 0)) {
					txtTest.setVisibility(View.VISIBLE);
				} else {
					txtTest.setVisibility(View.GONE);
				}
				if (productGroupBean.get(2)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(2)
						.getmProductGroupServiceBean().size() != 0)) {
					txtLearn.setVisibility(View.VISIBLE);
				} else {
					txtLearn.setVisibility(View.GONE);
				}
				txtPractice.setVisibility(View.VISIBLE);
			} else if (productGroupBean.get(1)
					.getmProductGroupServiceBean() != null
					&& (productGroupBean.get(1).getmProductGroupServiceBean()
					.size() > 0)) {

				getSelectedLPT(1);

				if (productGroupBean.get(0)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(0)
						.getmProductGroupServiceBean().size() != 0)) {
					txtPractice.setVisibility(View.VISIBLE);
				} else {
					txtPractice.setVisibility(View.GONE);
				}

				if (productGroupBean.get(2)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(2)
						.getmProductGroupServiceBean().size() != 0)) {
					txtLearn.setVisibility(View.VISIBLE);
				} else {
					txtLearn.setVisibility(View.GONE);
				}
				txtTest.setVisibility(View.VISIBLE);

			} else if (productGroupBean.get(2)
					.getmProductGroupServiceBean() != null
					&& (productGroupBean.get(2).getmProductGroupServiceBean()
					.size() > 0)) {

				getSelectedLPT(2);

				if (productGroupBean.get(0)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(0)
						.getmProductGroupServiceBean().size() != 0)) {
					txtPractice.setVisibility(View.VISIBLE);
				} else {
					txtPractice.setVisibility(View.GONE);
				}

				if (productGroupBean.get(1)
						.getmProductGroupServiceBean() != null
						&& (productGroupBean.get(1)
						.getmProductGroupServiceBean().size() != 0)) {
					txtTest.setVisibility(View.VISIBLE);
				} else {
					txtTest.setVisibility(View.GONE);
				}

				txtLearn.setVisibility(View.VISIBLE);

			} else {
				rec_lpt_services.setVisibility(View.GONE);
				llheader1.setVisibility(View.GONE);
			}
		}

		// The load has finished: subject taps are accepted again and the loading overlay goes
		// away.
		isClick = true;

		mPocketBar.progressiveStop();
		mPocketBar.setVisibility(View.GONE);
		linearTranceparent.setVisibility(View.GONE);

		// Redraws progress once after a subject tap or the first load, using the values set before
		// the load.
		if (isSubjectClick) {
			setProgressBar(subjectColorCode);
			setSubjectLevelProgress();
			isSubjectClick = false;
		}
		// Fetch the improvement areas of the current rack
		try{

			// The improvement rack comes from the subject list or from the back stack, as
			// improvement_from says. Any failure, such as a bad index or a non-numeric id, is
			// printed and the improvement row keeps its previous state.
			int mRank_id = 0, mRank_type_id = 0;

			if(improvement_from == 0){
				mRank_id=GlobalAppClass.arrSubjectBean.get(improvement_index).getmRack_id();
				mRank_type_id=GlobalAppClass.arrSubjectBean.get(improvement_index).getmRank_type_id();
			}else if(improvement_from == 1){
				mRank_id=Integer.parseInt(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(improvement_index).getRack_id());
				mRank_type_id=Integer.parseInt(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(improvement_index).getRack_type_id());
			}

			fetchingAllImprovementUnits(mRank_id,mRank_type_id);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Steps one level up by reloading the second-to-last back-stack entry. With entries [board,
	 * class, subject, unit], size 4 gives index 2, the subject. With fewer than two entries the
	 * index is negative, get() throws, and the empty catch makes the call do nothing.
	 */
	public void onBackPressed() {
		try {
			LogEm.e("EM", "Onbackpressed Chapter");
			// Cleared so that the same improvement item can be opened again after going back.
			temp_improvementarea = "";
			isBackPresed = true;

			content_scrollview.fullScroll(ScrollView.FOCUS_UP);

			int indexPosition = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.size() - 2;
			ResourceRackIdentifier resourceItem = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
					.get(indexPosition);
			Log.e("EM", "Selected NAme:" + resourceItem.getRack_name());
			Log.e("EM", "Selected Type:" + resourceItem.getRack_type_name());
			// Only the rack id and the container id of the target level are copied into the model
			// passed to changeSubject.
			SubjectModel mSubjectModel = new SubjectModel();
			mSubjectModel.setmRank_id(Integer.valueOf(resourceItem.getRack_id()));
			mSubjectModel.setmRank_container_id(Integer.valueOf(resourceItem
					.getRack_container_id()));
			// Util.popLevelsFromBackStack runs before the reload starts, so the callback reads the
			// back stack as that call leaves it.
			Util.popLevelsFromBackStack(indexPosition);

			Log.e("EM", ":::::::::Change Subject call::::::::::::33333333:::::");
			changeSubject(indexPosition, mSubjectModel, "");

			Log.e("EM", "BreadCrumb Clicked position :111:::" + indexPosition+"Size RRII:::"+GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size());
			// The action-bar title is read from the back-stack entry at index 1. A failure there
			// is swallowed by the catch below.
			if(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size()>=1) {
				((HomeActivity) getActivity()).setActionBarTitle(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(1).rack_name);
			}


		} catch (Exception e) {

		}

	}

	/**
	 * Colours the horizontal bar and animates it from 0 to subjectProgressBar over 1000 ms, while
	 * the text counts up over 1500 ms. Layer 0 of the LayerDrawable is the track, tinted grey
	 * #AAAAAA; layer 1 is the fill in the given colour. SRC_IN keeps each layer's shape and
	 * replaces its colour. For 42 the bar fills to 42 and the text ends at "42%".
	 */
	public void setProgressBar(int subjectInt){

		LayerDrawable pgrsBarLD = (LayerDrawable) unitProgress.getProgressDrawable();
		Drawable background = pgrsBarLD.getDrawable(0);
		Drawable progress = pgrsBarLD.getDrawable(1);
		background.setColorFilter(Color.parseColor("#AAAAAA"),android.graphics.PorterDuff.Mode.SRC_IN);
		progress.setColorFilter(subjectInt,android.graphics.PorterDuff.Mode.SRC_IN);

		ProgressBarAnimation anim = new ProgressBarAnimation(unitProgress, 0, subjectProgressBar);
		anim.setDuration(1000);
		unitProgress.startAnimation(anim);
		animateTextView(0, subjectProgressBar, txtPrecentage);

	}


	/**
	 * Feeds the chart one value, subjectProgressCircle, on a 0 to 100 scale in the chart_value_4
	 * colour; 75 is three quarters of the maximum. It needs the context set by the constructor.
	 */
	public void setSubjectLevelProgress() {
		float progress = subjectProgressCircle;
		fitChart.setMinValue(0f);
		fitChart.setMaxValue(100f);

		Resources resources = this.context.getResources();
		Collection<FitChartValue> collection = new ArrayList<>();

		collection.add(new FitChartValue(progress, resources
				.getColor(R.color.chart_value_4)));

		fitChart.setValues(collection);
	}



	/**
	 * Draws the default tab state: Practice is filled with the level colour, while Learn and Test
	 * are white with a 1 px outline in that colour. The backgrounds must be GradientDrawable, or
	 * the casts throw.
	 */
	public void setLPTStatus() {
		((GradientDrawable) txtPractice.getBackground())
				.setColor(subjectLevelColorCode);

		((GradientDrawable) txtLearn.getBackground()).setStroke(1,
				subjectLevelColorCode);
		((GradientDrawable) txtLearn.getBackground()).setColor(Color.WHITE);
		((GradientDrawable) txtTest.getBackground()).setStroke(1,
				subjectLevelColorCode);

		((GradientDrawable) txtTest.getBackground()).setColor(Color.WHITE);

	}

	/**
	 * Counts the text from initialValue to finalValue over 1500 ms, appending "%" to each integer
	 * step, so (0, 42) shows 0% up to 42%.
	 */
	public void animateTextView(int initialValue, int finalValue,
	                             final TextView textview) {

		ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue,
				finalValue);
		valueAnimator.setDuration(1500);
		valueAnimator
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						textview.setText(animation.getAnimatedValue().toString()
								+ "%");
					}
				});
		valueAnimator.start();
	}



	/**
	 * Picks the icon for a subject or level name. The tint is kept only for names containing
	 * mathematic, physics or chemistry and is cleared otherwise. A drawable with the derived name
	 * is then looked up, with the app logo as fallback. Both callers pass the field sub_icon, so
	 * this.sub_icon and the parameter are the same view.
	 */
	public void setProgressImage(String subName, ImageView sub_icon, int subject_id) {
		if (subName.toLowerCase().contains("mathematic")
				|| subName.toLowerCase().contains("physics")
				|| subName.toLowerCase().contains("chemistry")) {
			this.sub_icon.setColorFilter(subjectColorCode);
		} else {
			sub_icon.clearColorFilter();
		}

		subName = subName.toLowerCase();

		// Rank type 6 always shows the drawable named "topic" and 39 shows "concept_icon",
		// whatever the name. Other ids keep the lower-cased name.
		if(subject_id == 6){
			subName = "topic";
		}else if(subject_id == 39){
			subName = "concept_icon";
		}

		// Drawable names cannot hold digits in these positions, so spell them out
		if (subName.contains("2")) {
			// Because of the else-if, only "2" is spelled out when a name holds both digits:
			// "class 2 and 3" becomes "class two and 3".
			subName = subName.replace("2", "two");
		} else if (subName.contains("3")) {
			subName = subName.replace("3", "three");
		}

		String tempSubName = "";
		try {
			// Every character other than letters, digits, dot and hyphen becomes "_", and then
			// hyphens do too. "social science" gives "social_science" and "maths-ii" gives
			// "maths_ii".
			tempSubName = subName.replaceAll("[^a-zA-Z0-9.-]", "_").replaceAll("-", "_");
			Log.e("EM", "Sub NameX After 888: "+tempSubName+"\n");
			int resid = getResourceId(
					tempSubName, "drawable", context.getPackageName());
			// getIdentifier returns 0 for a name with no drawable, and getResourceId returns -1 if
			// the lookup throws. Both cases show R.drawable.logo.
			if (resid != -1 && resid != 0) {
				sub_icon.setImageResource(resid);
			} else {
				sub_icon.setImageResource(R.drawable.logo);
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Returns the resource id for the given name, type and package. The result is 0 when no such
	 * resource exists and -1 if the lookup throws.
	 */
	public int getResourceId(String pVariableName, String pResourcename,
	                         String pPackageName) {

		try {
			return context.getResources().getIdentifier(pVariableName,
					pResourcename, pPackageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Shows the services of group position and restyles the three tabs so that this tab looks
	 * selected. position must be below the list size, otherwise get() throws. An empty or missing
	 * group, or no groups at all, gives the adapter a null list and hides the service row.
	 */
	public void getSelectedLPT(int position) {

		LogEm.e("EM", ":::::::::::::::Click Position::::::::" + position);

		if(productGroupBean != null && productGroupBean.size()>0) {
			if (productGroupBean
					.get(position).getmProductGroupServiceBean() != null
					&& (productGroupBean.get(position)
					.getmProductGroupServiceBean().size() > 0)) {

				llheader1.setVisibility(View.VISIBLE);
				rec_lpt_services.setVisibility(View.VISIBLE);
				// The shared index changes only for a group with services, so a later service tap
				// reads the group on screen.
				selected_group_index = position;

				mAdapter = new LptServicesAdapterUnitFlow(
						SubjectUnitFragment.this, productGroupBean
						.get(position).getmProductGroupServiceBean(),
						getActivity(), subjectColorCodeString);

				rec_lpt_services.setAdapter(mAdapter);

				LogEm.e("EM", ":::::::::::::::Total SIZE::::::::"
						+ productGroupBean.size());
			} else {
				rec_lpt_services.setVisibility(View.GONE);
				mAdapter = new LptServicesAdapterUnitFlow(
						SubjectUnitFragment.this, null, getActivity(), subjectColorCodeString);
				rec_lpt_services.setAdapter(mAdapter);
			}
		}else{
			mAdapter = new LptServicesAdapterUnitFlow(
					SubjectUnitFragment.this, null, getActivity(), subjectColorCodeString);
			rec_lpt_services.setAdapter(mAdapter);
			rec_lpt_services.setVisibility(View.GONE);
		}

		// Each tab's background is reloaded from resources before it is coloured. The selected tab
		// is filled with subjectLevelColorCode and has white text; the others get a 2 px outline
		// and black text.
		if (position == 0) {
			txtPractice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.practice_background));
			txtLearn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.learn_background_unsected));
			txtTest.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.test_background_unsected_unit));

			((GradientDrawable) txtPractice.getBackground())
					.setColor(subjectLevelColorCode);

			((GradientDrawable) txtLearn.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtLearn.getBackground())
					.setColor(Color.WHITE);

			((GradientDrawable) txtTest.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtTest.getBackground()).setColor(Color.WHITE);

			txtPractice.setTextColor(Color.parseColor("#FFFFFF"));
			txtLearn.setTextColor(Color.parseColor("#000000"));
			txtTest.setTextColor(Color.parseColor("#000000"));
		} else if (position == 1) {
			txtPractice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.practice_background_unselected));
			txtLearn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.learn_background_unsected));
			txtTest.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.test_background_unit));
			((GradientDrawable) txtPractice.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtPractice.getBackground())
					.setColor(Color.WHITE);

			((GradientDrawable) txtLearn.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtLearn.getBackground())
					.setColor(Color.WHITE);

			((GradientDrawable) txtTest.getBackground()).setColor(subjectLevelColorCode);

			txtPractice.setTextColor(Color.parseColor("#000000"));
			txtLearn.setTextColor(Color.parseColor("#000000"));
			txtTest.setTextColor(Color.parseColor("#FFFFFF"));
		} else if (position == 2) {
			txtPractice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.practice_background_unselected));
			txtLearn.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.learn_background));
			txtTest.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.test_background_unsected_unit));
			((GradientDrawable) txtPractice.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtPractice.getBackground())
					.setColor(Color.WHITE);

			((GradientDrawable) txtLearn.getBackground())
					.setColor(subjectLevelColorCode);
			((GradientDrawable) txtTest.getBackground()).setStroke(2,
					subjectLevelColorCode);
			((GradientDrawable) txtPractice.getBackground())
					.setColor(Color.WHITE);

			txtPractice.setTextColor(Color.parseColor("#000000"));
			txtLearn.setTextColor(Color.parseColor("#FFFFFF"));
			txtTest.setTextColor(Color.parseColor("#000000"));
		}
	}

	@Override
	public void onAnimationTitleClicked(PaperMasterBean titleService) {
		// A tapped animation title is resolved by GetFilePath, which opens
		// DisplayCRSTitleTypeService once the file exists.
		new GetFilePath(DisplayCRSTitleTypeService.class).execute(titleService);
	}

	@Override
	public void onAnimationSubTitleListSelected(
			ArrayList<PaperMasterBean> subTitleList,
			PaperServiceDetailBean paperServicebean) {

		// Keeps the service details for the animation list's tap handler and switches to the
		// sub-service area. Only the animation list is shown, with no item highlighted (position
		// -1).
		this.paperServicebean = paperServicebean;
		rec_lpt_sub_service_titles.setVisibility(View.GONE);
		Constants.isSubServiceSelected = 1;
		setVisibility(1);
		rec_lpt_sub_service_titles_other.setVisibility(View.GONE);
		rec_lpt_sub_services.setVisibility(View.GONE);

		rec_lpt_sub_servicesAnimation.setVisibility(View.VISIBLE);

		LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation subserviceAdapter = new LptSubServicesAdapter_ProductServiceBeanUnitFlowForAnimation(
				subTitleList, this.context, "#000000", -1);
		rec_lpt_sub_servicesAnimation.setAdapter(subserviceAdapter);
		txtSubSer.setText(nameForService);

	}

	@Override
	public void onServiceSelected(Integer position) {

		// The reporting fields are read from the active group. A bad index is swallowed and the
		// previous values stay; onResume then reports those.
		try {
			service_group = productGroupBean.get(selected_group_index)
					.getmGroupName();
			service_id = productGroupBean.get(selected_group_index)
					.getmProductGroupServiceBean().get(position)
					.getmBoard_Service_Id();
			total_service = productGroupBean.get(selected_group_index)
					.getmProductGroupServiceBean().size();
		} catch (Exception e) {

		}

		try {
			// Nothing opens unless Constants.sdCard_Path exists on disk. Otherwise
			// Util.showDialogExit is called with the storage message.
			File dbFile = new File(Constants.sdCard_Path);
			if (!dbFile.exists()) {
				Util.showDialogExit(getActivity(), "Learning Hub",
						Constants.str_sdcard_mesg_path);
			} else {
				// Publishes the groups on GlobalAppClass and records which service and group were
				// tapped, before the content is resolved.
				GlobalAppClass.getInstance().arrobjProductGroups = productGroupBean;
				clicked_pos = position;
				clicked_grp_id = selected_group_index;
				try {
					nameForService = productGroupBean
							.get(clicked_grp_id).getmProductGroupServiceBean()
							.get(position).getmService_Name();
					txtSubSer.setText(nameForService);
				} catch (Exception e) {

				}

				// loadContentData resolves the service synchronously; a failure there is swallowed
				// by the outer catch.
				loadContentData(productGroupBean.get(selected_group_index)
						.getmProductGroupServiceBean().get(position));
			}
		} catch (Exception e) {
		}
		Log.e("EM", "Selected Service:::::::::" + position);
	}

	@Override
	public void onSubserviceListItemSelected(
			ProductServiceBean productServiceBean, Integer position) {
		// Shows the chosen service's own sub-service list. When there are none, this callback only
		// updates the reporting fields.
		this.productServiceBean = productServiceBean;
		childSubServices = new ArrayList<ProductServiceBean>();
		childSubServices = this.productServiceBean.getArrSubServicesList();

		try {
			service_group = productGroupBean.get(selected_group_index)
					.getmGroupName();
			service_id = productGroupBean.get(selected_group_index)
					.getmProductGroupServiceBean().get(position)
					.getmBoard_Service_Id();
			total_service = productGroupBean.get(selected_group_index)
					.getmProductGroupServiceBean().size();
		} catch (Exception e) {

		}

		if (childSubServices != null && childSubServices.size() > 0) {
			try {
				nameForService = productGroupBean
						.get(selected_group_index).getmProductGroupServiceBean()
						.get(position).getmService_Name();
				txtSubSer.setText(nameForService);
			} catch (Exception e) {

			}

			rec_lpt_sub_service_titles.setVisibility(View.GONE);
			Constants.isSubServiceSelected = 1;
			setVisibility(1);
			rec_lpt_sub_service_titles_other.setVisibility(View.GONE);
			rec_lpt_sub_services.setVisibility(View.VISIBLE);

			rec_lpt_sub_servicesAnimation.setVisibility(View.GONE);

			// -1 means no sub-service starts highlighted. The list's click handler later rebuilds
			// the adapter with the tapped position.
			LptSubServicesAdapter_ProductServiceBeanUnitFlow subserviceAdapter = new LptSubServicesAdapter_ProductServiceBeanUnitFlow(
					childSubServices, this.context, "#000000", -1);
			rec_lpt_sub_services.setAdapter(subserviceAdapter);
			txtSubSer.setText(nameForService);

		}
	}

    /*
     * Fragment that loads content for a selected subject unit and routes the user to the
     * matching service, test, formula or question flow.
     */
    private void loadContentData(ProductServiceBean objBean)
    {
        // Resolves a service's content and opens it, step by step. It takes the current level's
        // container id, looks up repository container ids, and takes the board service id from the
        // first sub-service or from the service. It then looks up repository service ids, builds a
        // query from the service type, loads content ids, handles an empty result and dispatches
        // on the type. It runs on the UI thread and can start an activity partway through.
        String rack_id;
        ArrayList<Integer> arrReposContainerId;
        ArrayList<Integer> arrReposServiceId;
        int board_service_id;
        String strRepostrory_id;
        // set when a worksheet (TWELVE) service has more than one title
        boolean isTitleList = false;
        ArrayList<ContentIdsBean> contentIds = new ArrayList<>();

        // The container id is the last back-stack entry's rack id, unless isschedule supplies one.
        // It is also published in Constants.str_board_container_id for the screens started below.
        if (isschedule)
        {
            rack_id =  Constants.scheduleStringValue;
        }
        else
        {
            rack_id = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size() - 1).getRack_id();
        }
        Constants.str_board_container_id = rack_id;
        String query = sqlQueriesSingleton.getQueries().getRepositoryContainerId(rack_id);
        CommentsDataSource datasource = new CommentsDataSource(getActivity(), query, "repository_board_tagging");
        datasource.open();

        // Called with 0 here and with 1 for the service-id query below.
        arrReposContainerId = datasource.getRepositoryContainerId(0);

        datasource.close();

        objBean.setRepository_container_id(arrReposContainerId);

        // When sub-services exist, the first one supplies the board service id and
        // serviceNameForPdf; otherwise the service itself does. getArrSubServicesList() must not
        // be null.
        if (objBean.getArrSubServicesList().size() > 0)
        {
            board_service_id = objBean.getArrSubServicesList().get(0).getmBoard_Service_Id();
            serviceNameForPdf = objBean.getArrSubServicesList().get(0).getmService_Type();
        } else
        {
            board_service_id = objBean.getmBoard_Service_Id();
            serviceNameForPdf = objBean.getmService_Type();
        }
        // Also kept in the static mboard_id for other code to read.
        mboard_id = board_service_id;

        strRepostrory_id = sqlQueriesSingleton.getQueries().getRepositoryServiceId(board_service_id);
        datasource = new CommentsDataSource(getActivity(), strRepostrory_id, "repository_board_service_tagging");
        datasource.open();

        arrReposServiceId = datasource.getRepositoryContainerId(1);
        datasource.close();

        objBean.setRepository_service_id(arrReposServiceId);

        if (objBean.getmService_Type() != null)
        {
            // Types FOUR, SEVEN, SIX, TEN, NINE, THIRTEEN and SIXTEEN use the QnA content query
            // with the joined id lists. For example, containers [11, 12] and services [5] become
            // "11,12" and "5".
            if (objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                    || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString()))
            {
                strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            } else if (objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()))
            {
                // Worksheets (TWELVE) first fetch title ids. More than one sets isTitleList, and
                // the titles query is kept for the second fetch below; one or none falls back to
                // the QnA query.
                strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIdsTitlesForWorkSheet(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));

                datasource = new CommentsDataSource(getActivity(), strRepostrory_id, "main_content");
                datasource.open();
                contentIds.clear();
                contentIds = datasource.getResourceRackIdsForTitle(objBean);
                datasource.close();
                if (contentIds != null && contentIds.size() > 1)
                {
                    isTitleList = true;
                } else
                {
                    strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
                }
            } else if (objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString()))
            {
                // EIGHT uses the query from getAllContentIdsForLo.
                strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIdsForLo(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            } else if (objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYONE.toString())
                    || objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString()))
            {

                // TWENTYONE and TWENTYTWO publish the service and container ids on Constants for
                // the test screens, then start one of them. The method does not return after
                // starting it, so the content lookup below still runs.
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::::::::::::");
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::Service Id::::::::::" + board_service_id);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::str_board_container_id:::::::::::::" + rack_id);

                try
                {
                    String mSubtopiccontainerId = arrReposContainerId.get(0)
                            + "," + arrReposContainerId.get(1);
                } catch (Exception e)
                {
                }
                Constants.board_service_Type = objBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = rack_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = String.valueOf(board_service_id);


                // TWENTYTWO, for a class name containing "advanced" or "main", opens
                // MultiChapterDetailsShow. Every other case here opens IITJEETakeTestActivity.
                if ((GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced") || GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main"))
                        && objBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString()))
                    startActivity(new Intent(getActivity(), MultiChapterDetailsShow.class));
                else
                {
                    Intent ob = new Intent(getActivity(),
                            IITJEETakeTestActivity.class);
                    getActivity().startActivity(ob);
                }

            } else if (objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTFOURE.toString()))
            {

                LogEm.e("EM", "::::::::::::Moke Test:::::::::::::");
                LogEm.e("EM", "::::::::::::Moke Test:::Service Id::::::::::" + board_service_id);
                LogEm.e("EM", "::::::::::::Moke Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::Moke Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::Moke Test::::str_board_container_id:::::::::::::" + rack_id);

                try
                {
                    String mSubtopiccontainerId = arrReposContainerId.get(0)
                            + "," + arrReposContainerId.get(1);
                } catch (Exception e)
                {
                }
                Constants.board_service_Type = objBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = rack_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = String.valueOf(board_service_id);


                // TWENTYTFOURE opens MockTestInstructionActivity for a class name containing
                // "advanced" and IITJEEMokeTestTakeTestActivity otherwise. The ids are published
                // on Constants as above.
                if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced"))
                {
                    Intent ob1 = new Intent(getActivity(),
                            MockTestInstructionActivity.class);
                    getActivity().startActivity(ob1);
                } else
                {
                    Intent ob2 = new Intent(getActivity(),
                            IITJEEMokeTestTakeTestActivity.class);
                    getActivity().startActivity(ob2);
                }

            } else if (objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTFIVE.toString()))
            {
                LogEm.e("EM", "::::::::::::Common Test:::::::::::::");
                LogEm.e("EM", "::::::::::::Common Test:::Service Id::::::::::" + board_service_id);
                LogEm.e("EM", "::::::::::::Common Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::Common Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::Common Test::::str_board_container_id:::::::::::::" + rack_id);

                try
                {
                    String mSubtopiccontainerId = arrReposContainerId.get(0)
                            + "," + arrReposContainerId.get(1);
                } catch (Exception e)
                {

                }

                // TWENTYTFIVE opens IITJEECommonTestActivity with the same Constants handoff.
                Constants.board_service_Type = objBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = rack_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = String.valueOf(board_service_id);

                Intent obCommonChapterSelection = new Intent(getActivity(),
                        IITJEECommonTestActivity.class);
                getActivity().startActivity(obCommonChapterSelection);
            } else if (objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTHREE.toString()))
            {
                // TWENTYTHREE is the only type that returns at this point, after publishing the
                // ids and opening the adaptive instructions dialog.
                Constants.board_service_Type = objBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = rack_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = String.valueOf(board_service_id);

                Adaptive_IIT_Dialog_Class objAdaptive_IIT_Dialog_Class = new Adaptive_IIT_Dialog_Class();
                objAdaptive_IIT_Dialog_Class.adaptive_iit_instructions_Dialog(getActivity());
                return;
            } else if (objBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTSIX.toString()))
            {
                try
                {
                    // TWENTYTSIX loads previous-year questions in GetQuestionInfo, passing the
                    // current rack id.
                    GetQuestionInfo Task = new GetQuestionInfo(getActivity(), "", rack_id);
                    Task.execute();

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            } else
                strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        } else
        {
            // A null service type uses the generic content query.
            strRepostrory_id = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        }

        // Worksheets with a title list re-run the titles query. Every other case loads plain
        // content ids with the query chosen above.
        if (objBean.getmService_Type() != null
                && objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())
                && isTitleList)
        {
            datasource = new CommentsDataSource(getActivity(), strRepostrory_id, "main_content");

            datasource.open();
            contentIds.clear();
            contentIds = datasource.getResourceRackIdsForTitle(objBean);
            datasource.close();
        } else
        {
            datasource = new CommentsDataSource(getActivity(), strRepostrory_id, "main_content");

            datasource.open();
            contentIds.clear();
            contentIds = datasource.getContentIds();
            datasource.close();

        }

        if (contentIds.size() > 0)
        {
            // Content ids that were found are attached to the bean, and dispatch continues below.
            objBean.setObjContentIds(contentIds);

        } else
        {
            try
            {
                // An ebook with no content ids asks the internal database, by board service id and
                // license id, for an integer. That integer becomes the single content id, and 0
                // stops the method below.
                if (serviceNameForPdf.equalsIgnoreCase("ebook"))
                {
                    isAvaEbookSerInIntlDb = 0;
                    LoliPopCommentsDataSource loliPop_CommentsDataSource = new LoliPopCommentsDataSource(
                            SubjectSelectionView.mActivity);
                    loliPop_CommentsDataSource.open();
                    isAvaEbookSerInIntlDb = loliPop_CommentsDataSource
                            .getrackIdAvailableAndGet(
                                    String.valueOf(board_service_id),
                                    Constants.licenseId);
                    ArrayList<ContentIdsBean> arrOri_content_can_be_imgs = new ArrayList<ContentIdsBean>();
                    ContentIdsBean objContentIdsBean = new ContentIdsBean();
                    objContentIdsBean
                            .setmContentId(isAvaEbookSerInIntlDb);
                    arrOri_content_can_be_imgs.add(objContentIdsBean);
                    objBean.setObjContentIds(arrOri_content_can_be_imgs);

                } else if (serviceNameForPdf.equalsIgnoreCase("formula"))
                {
                    // Formulas open the formula screen right away, using the container id parsed
                    // from Constants.str_board_container_id. Dispatch then continues because the
                    // flag is 1.
                    isAvaEbookSerInIntlDb = 1;
                    ArrayList<FormulaDetailBean> formulaDetailBeans = new ArrayList<FormulaDetailBean>();
                    Log.e("rack_container_id", "::::::::Rack_id_formula:::::::" + Constants.str_board_container_id);
                    formulaDetailBeans = getFormulasForSelectedChapter(board_service_id,
                            Integer.parseInt(Constants.str_board_container_id));
                    startFormulaService("", board_service_id, "", formulaDetailBeans);

                } else if (serviceNameForPdf.equalsIgnoreCase("question"))
                {
                    isAvaEbookSerInIntlDb = 1;
                } else
                {
                    isAvaEbookSerInIntlDb = 0;
                }
            } catch (Exception e)
            {

            }
            // A value of 0 stops here: the service-unavailable alert is shown and
            // isserviceClickHandlerExecuting is cleared.
            if (isAvaEbookSerInIntlDb == 0)
            {
                new Handler().postDelayed(enableServicesRunnable, 200);
                showAlertMessage(Constants.alert, Constants.service_unavailable);
                isserviceClickHandlerExecuting = false;
                return;
            }
        }
        String ServiceType = objBean.getmService_Type();
        LogEm.e("EM",
                "XXXXXXXXXXXXXX DashboardActivity: loadContentData:::serviceType: "
                        + ServiceType);
        // Dispatch: a null type goes to LoadServices. NINE, SEVEN or SIXTEEN, SIX and the question
        // types are handled here, and every other type also goes to LoadServices.
        if (ServiceType == null)
        {
            LoadServices(objBean);
        } else if (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString()))
        {
            LogEm.e("EM",
                    "ServiceTypeEnum: " + ServiceTypeEnum.NINE.toString());
            // NINE builds a single-level paper bean from the first content id and the service's
            // details. startGSGService only dismisses the dialog and logs.
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(objBean.getObjContentIds()
                    .get(0).getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean
                    .setmBoard_Service_Id(objBean
                            .getmBoard_Service_Id());
            objPaperServiceDetailBean
                    .setmContent_Folder_Name(objBean
                            .getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(objBean
                    .getmService_Name());
            objPaperServiceDetailBean.setmService_Type(objBean
                    .getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(objBean
                    .getmTemplate_Id());
            objPaperServiceDetailBean
                    .setRepository_service_id(objBean
                            .getRepository_service_id());
            objPaperMasterBean
                    .setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            startGSGService(objPaperMasterBean);
        } else if (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString())
                || objBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString()))
        {
            // An "MCT" service whose status is false shows the concept alert instead of starting.
            // Otherwise a single-level test bean with the first content id opens
            // TestChooseActivityNemr.
            if (objBean.getmService_Name().trim().equalsIgnoreCase("MCT") && !objBean.getmServiceStatus())
            {
                dismissProgDialog();
                showAlertMessage(Constants.APPLICATION_DISPLAY_NAME, Constants.concept_mct);
            } else
            {

                LogEm.e("EM",
                        "ServiceTypeEnum: " + ServiceTypeEnum.SEVEN.toString());
                PaperMasterBean objPaperMasterBean = new PaperMasterBean();
                objPaperMasterBean.setSingleLevelFound(true);
                objPaperMasterBean.setContent_id(objBean.getObjContentIds()
                        .get(0).getmContentId());
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean
                        .setmBoard_Service_Id(objBean
                                .getmBoard_Service_Id());
                objPaperServiceDetailBean
                        .setmContent_Folder_Name(objBean
                                .getmContent_Folder_Name());
                objPaperServiceDetailBean.setmService_Name(objBean
                        .getmService_Name());
                objPaperServiceDetailBean.setmService_Type(objBean
                        .getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(objBean
                        .getmTemplate_Id());
                objPaperServiceDetailBean
                        .setRepository_service_id(objBean
                                .getRepository_service_id());
                objPaperServiceDetailBean.setmLangType(objBean
                        .getmLangType());
                objPaperMasterBean
                        .setObjPaperServiceDetailBean(objPaperServiceDetailBean);

                startTestService(objPaperMasterBean);
            }

        } else if (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString()))
        {
            // SIX always ends in the service alert.
            dismissProgDialog();
            LogEm.e("EM",
                    "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
            showAlertMessage(Constants.alert, Constants.service);
        } else if (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString())
                || ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                || (ServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && !isTitleList))
        {
            try
            {
                LogEm.e("EM",
                        "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM",
                        "ServiceTypeEnum QUESTION::: "
                                + objBean.getmLangType());
                // Question types collect every content id, so [101, 102] becomes "101,102", and
                // load their questions. An empty result, or no content ids at all, shows an alert.
                if (objBean.getObjContentIds() != null
                        && objBean.getObjContentIds().size() >= 1)
                {
                    ArrayList<Integer> mContentIDs = new ArrayList<Integer>();
                    for (int i = 0; i < objBean.getObjContentIds().size(); i++)
                    {
                        mContentIDs.add(objBean.getObjContentIds().get(i)
                                .getmContentId());
                    }

                    ArrayList<ContentQuestionMediaBean> arrQuesMediaBean = getAllQuestionsIds(TextUtils
                            .join(",", mContentIDs));
                    if (arrQuesMediaBean.size() > 0)
                    {
                        PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                        objPaperServiceDetailBean
                                .setmBoard_Service_Id(objBean
                                        .getmBoard_Service_Id());
                        objPaperServiceDetailBean
                                .setmContent_Folder_Name(objBean
                                        .getmContent_Folder_Name());
                        objPaperServiceDetailBean.setmService_Name(objBean
                                .getmService_Name());
                        objPaperServiceDetailBean.setmService_Type(objBean
                                .getmService_Type());
                        objPaperServiceDetailBean.setmTemplate_Id(objBean
                                .getmTemplate_Id());
                        objPaperServiceDetailBean
                                .setRepository_service_id(objBean
                                        .getRepository_service_id());
                        // The language falls back to the first content id's language only when the
                        // service has none. Otherwise the detail bean keeps its default language.
                        if (objBean.getmLangType().equals(""))
                        {
                            objPaperServiceDetailBean
                                    .setmLangType(objBean.getObjContentIds().get(0).getmLangType());// set from ContentIds
                        }
                        // The service details travel on the first question bean only.
                        arrQuesMediaBean.get(0).setObjPaperServiceDetailBean(
                                objPaperServiceDetailBean);

                        startQuestionTypeService(arrQuesMediaBean);
                    } else
                    {
                        dismissProgDialog();
                        showAlertMessage(Constants.alert,
                                Constants.no_ques_selected_service);
                    }
                } else
                {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_level);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        } else
        {
            LoadServices(objBean);
        }
    }

    public ArrayList<FormulaDetailBean> getFormulasForSelectedChapter(int mBoardServiceId, int mContainerId)
    {
        // Loads the formulas of one chapter for a board service from content_formula_media.
        ArrayList<FormulaDetailBean> arrformulaDetailBeans = new ArrayList<FormulaDetailBean>();
        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getFormulaForSelectedChapter(mBoardServiceId, mContainerId);
        CommentsDataSource datasource = new CommentsDataSource(getActivity(), query, "content_formula_media");
        datasource.open();
        arrformulaDetailBeans = datasource.getAllFormulaForSelectedChapter();
        datasource.close();
        return arrformulaDetailBeans;
    }

    private ArrayList<ContentQuestionMediaBean> getAllQuestionsIds(String strQuestionIds)
    {
        // Returns the question ids for a comma-separated list of content ids, such as "101,102".
        ArrayList<ContentQuestionMediaBean> arrQuesMediaBean = new ArrayList<ContentQuestionMediaBean>();
        String strQuestionTypeQuery = sqlQueriesSingleton.getQueries()
                .getAllQuestionsIdsForQuestionType(strQuestionIds);
        CommentsDataSource datasource = new CommentsDataSource(getActivity(), strQuestionTypeQuery, "type_details");
        datasource.open();
        arrQuesMediaBean = datasource.getQuestionIds();
        datasource.close();
        return arrQuesMediaBean;
    }

    private void startFormulaService(String rack_name,
                                     int board_service_id, String chapterId, ArrayList<FormulaDetailBean> formula_detail_bean) {
        // The formula list travels as "BEAN" inside a nested Bundle stored under "BUNDLE"; the
        // other values are plain extras.
        Intent i = new Intent(getActivity(), ChapterWiseFormulaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", formula_detail_bean);
        i.putExtra("CHAPTER_NAME", rack_name);
        i.putExtra("BOARD_SERVICE_ID", board_service_id);
        i.putExtra("CHAPTER_ID", chapterId);
        i.putExtra("BUNDLE", bundle);
        startActivity(i);
    }

    /**
     * Shows msg2 in a dialog with a fixed title. The dialog cannot be cancelled, so only the OK
     * button closes it.
     */
    private void showAlertMessage(String msg1, String msg2) {
        AlertDialog.Builder alb = new AlertDialog.Builder(getActivity());
        alb.setTitle("Learning App");
        alb.setMessage(msg2);
        alb.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alb.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Opens a service that loadContentData did not handle itself, choosing first by service name
     * and then by type. Names containing "animation" are routed by type TWO or THREE, and names
     * containing "formula" open formulas. Everything else is dispatched on the content's service
     * type, or shown as a title list when there are several content ids.
     */
    private void LoadServices(ProductServiceBean objProductGroupServiceBean) {
        String service_name = objProductGroupServiceBean.getmService_Name();
        LogEm.e("EM", "DashboardAct ::: LoadServices");
        if (service_name.toLowerCase().contains("animation")) {
            String serviceType = objProductGroupServiceBean.getmService_Type();
            if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                // For TWO, exactly one content id requires a non-null paper list, and any other
                // count requires a non-empty one. Both paths open the CRS title flow.
                if (objProductGroupServiceBean.getObjContentIds().size() == 1) {
                    ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductGroupServiceBean.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans != null) {
                        startCrsTitleTypeService(arrPaperMasterBeans);
                    } else
                        showAlertMessage("Alert", "No level found selected service!");

                } else {
                    ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductGroupServiceBean.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans.size() > 0) {
                        startCrsTitleTypeService(arrPaperMasterBeans);
                    } else {
                        showAlertMessage("Alert", "No level found selected service!");
                    }
                }
            } else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                LogEm.e(TAG, "DashBoardActivity :::: ServiceTypeEnum:CRS:::: " + ServiceTypeEnum.THREE.toString());
                // For THREE, one or several content ids open the CRS flow when papers exist. Zero
                // content ids shows the no-level alert.
                if (objProductGroupServiceBean.getObjContentIds().size() == 1) {
                    ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductGroupServiceBean.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans.size() > 0) {
                        startCrsTypeService(arrPaperMasterBeans);
                    } else {
                        dismissProgDialog();
                        showAlertMessage(Constants.alert, Constants.no_data_selected_service);
                    }
                } else if (objProductGroupServiceBean.getObjContentIds().size() > 1) {
                    ArrayList<PaperMasterBean> arrPaperMasterBeans = objProductGroupServiceBean.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans.size() > 0) {
                        startCrsTypeService(arrPaperMasterBeans);
                    } else {
                        dismissProgDialog();
                        showAlertMessage(Constants.alert, Constants.no_data_selected_service);
                    }
                } else {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_level);
                }
            }
        } else if (service_name.toLowerCase().contains("formula")) {
            isAvaEbookSerInIntlDb = 1;
            Log.e("board_service_id", "board_service_id" + board_service_id);
            Log.e("rack_container_id", "::::::::Rack_id_formula:::::::" + Constants.str_board_container_id);

            // Constants.str_board_container_id holds the rack id set by loadContentData and must
            // be numeric; parseInt throws otherwise.
            int rack_container_id = Integer.parseInt(Constants.str_board_container_id);
            fdb_list = getFormulasForSelectedChapter(
                    board_service_id, rack_container_id);

            startFormulaService(rack_name,
                    board_service_id, rack_id, fdb_list);
        } else {
            LogEm.e("EM", "DashboardActivity LoadServices Else");

            // A single content id builds one paper bean. Each content-level value wins unless it
            // is empty (or -1 for the template id), in which case the service-level value is used.
            if (objProductGroupServiceBean.getObjContentIds().size() == 1) {
                ContentIdsBean objContentIdsBean = objProductGroupServiceBean.getObjContentIds().get(0);
                PaperMasterBean objPaper = new PaperMasterBean();
                objPaper.setSingleLevelFound(true);
                objPaper.setContent_id(objContentIdsBean.getmContentId());
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());

                // FOR PRODUCT SERVICE BEAN VARIABLES
                if (objContentIdsBean.getmContentFolderName().equals("")) {
                    objPaperServiceDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
                } else objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());

                if (!objProductGroupServiceBean.getmService_Name().equals("")) {
                    objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
                } else
                    objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getObjContentIds().get(0).getmServiceName());

                if (objContentIdsBean.getmServiceType().equals(""))
                    objPaperServiceDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
                else
                    objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());


                if (objContentIdsBean.getmTemplateId() == -1) {
                    objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                } else
                    objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());

                if (objContentIdsBean.getmLangType().equals(""))
                    objPaperServiceDetailBean.setmLangType(objProductGroupServiceBean.getmLangType());
                else
                    objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());

                objPaperServiceDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
                objPaper.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
                objPaper.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
                objPaper.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                ArrayList<PaperMasterBean> arrPaperdata = new ArrayList<PaperMasterBean>();
                arrPaperdata.add(objPaper);
                String serviceType = objPaperServiceDetailBean.getmService_Type();
                LogEm.e("EM", "------------>-------Service Type-------->" + serviceType.trim());
                // Dispatch on the resolved type: ONE opens a file, TWO a CRS title, THREE CRS,
                // FIVE a paper, EIGHT a learning object, TEN an ebook check, ELEVEN LMS and
                // FOURTEEN the file screen. Any other type shows the service alert.
                if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString()))
                    startFileTypeScreen(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString()))
                    startCrsTitleTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString()))
                    startCrsTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString()))
                    startPaperTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString()))
                    startLOTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
                    try {
                        // The ebook is checked only when no download is running. A missing local
                        // PDF path sets EbookDownloadTask.isEBookDownloading; a path that is found
                        // is only logged.
                        if (!EbookDownloadTask.isEBookDownloading) {
                            String pdflocalpath = "";
                            try {
                                LoliPopCommentsDataSource pdfsource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                                pdfsource.open();
                                pdflocalpath = pdfsource.getPdflocalPath(String.valueOf(arrPaperdata.get(0).getContent_id()), Constants.licenseId);
                            } catch (Exception e) {
                                pdflocalpath = "";

                            }

                            if (pdflocalpath == null || pdflocalpath.equalsIgnoreCase("")) {
                                EbookDownloadTask.isEBookDownloading = true;
                            } else {
                                LogEm.e("EM", ":::::::::::::Pdf Viwer Start::::::::::::::::::");
                            }
                        } else {
                            LogEm.e("EM", "BOLOCKEDDDDDDD");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    // For ELEVEN, the HTML path of the first content id is copied onto the detail
                    // bean before startLMSTypeScreen reads it.
                    if (arrPaperdata.get(0).isSingleLevelFound()) {
                        ArrayList<ContentIdsBean> arrContentBean = objProductGroupServiceBean.getObjContentIds();

                        if (arrContentBean != null && arrContentBean.size() > 0) {
                            String path = arrContentBean.get(0).getHtmlParhforLmsContent();
                            arrPaperdata.get(0).getObjPaperServiceDetailBean().setHtmlPathforLMS(path);
                        }
                    }
                    startLMSTypeScreen(arrPaperdata, objProductGroupServiceBean);

                } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString()))
                    startCrsTitleTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString()))
                    startCrsTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString()))
                    startPaperTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString()))
                    startLOTypeService(arrPaperdata);
                else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
                    try {
                        NcrtBooks ncrtBooks=new NcrtBooks(arrPaperdata);
                        ncrtBooks.execute("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (serviceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {

                    LogEm.e(TAG, "ServiceTypeEnum serviceType:JSON_ACTIVITY :::" + serviceType);
                    startFileTypeScreen(arrPaperdata);
                } else {
                    dismissProgDialog();
                    LogEm.e(TAG, "ServiceTypeEnum serviceType: " + serviceType);
                    showAlertMessage(Constants.alert, Constants.service);
                }

            } else {
                LogEm.e("EM", "DashboardActivity:::Multiple Type services:::");
                // Several content ids: the titles are listed for the user to pick from.
                startMultipleTypeServicesTitleListScreen(objProductGroupServiceBean);
            }
        }
    }

    /**
     * Opens CRS title content. A service name containing both "animation" and "moral stories" goes
     * to AnimationServiceTypeListing with the whole list. A multi-level bean goes to
     * DisplayCrsTitleTypeListing. A single-level bean is resolved by GetFilePath and opened in
     * DisplayCRSTitleTypeService.
     */
    private void startCrsTitleTypeService(ArrayList<PaperMasterBean> arrPaperdata) {

        dismissProgDialog();
        Bundle bundle = new Bundle();
        if (arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("animation") && arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("moral stories")) {
            Intent intent = new Intent(getActivity(), AnimationServiceTypeListing.class);
            bundle.putSerializable("data", arrPaperdata);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            dismissProgDialog();
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else if (!arrPaperdata.get(0).isSingleLevelFound()) {
            Intent intent = new Intent(getActivity(), DisplayCrsTitleTypeListing.class);
            bundle.putSerializable("data", arrPaperdata);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        } else {
            new GetFilePath(DisplayCRSTitleTypeService.class).execute(arrPaperdata.get(0));
        }

    }

    /**
     * Function to dismiss progress dialog.
     *
     * @throws NullPointerException
     */
    private void dismissProgDialog() throws NullPointerException {
        // Does nothing when no dialog exists or it is already hidden.
        if (null != pDialog && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Function to prepare progress dialog.
     */
    private void prepareProgDialog() {
        // Replaces pDialog with a new loading dialog that cannot be cancelled.
        // GetSubServiceDetails shows it before its background work, and the routing methods
        // dismiss it.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage(Constants.loading);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
    }

    private void startGSGService(PaperMasterBean objPaperMasterBean) {
        dismissProgDialog();
        LogEm.e("EM", "DashBoardFragment::::Start GSG");
    }

    /**
     * Opens single-level LMS-type content from the path stored on the detail bean; multi-level
     * beans go to DisplayFileTypeListing. The file's folder decides the player. lms.js in the
     * folder or a "player.htm" name goes to isContainISpring, ELEVEN HTML goes to isContainLms,
     * and anything else goes to the file screen or to a generated video page.
     */
    private void startLMSTypeScreen(final ArrayList<PaperMasterBean> arrPaperdata, ProductServiceBean objProductGroupServiceBean) {
        Bundle bundle;
        LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::" + arrPaperdata.get(0).getContent_id());

        if (arrPaperdata.get(0).isSingleLevelFound()) {
            ContentFileMediaBean objFilePath = new Util().getSelectedFilePath(getActivity(),
                    arrPaperdata.get(0).getContent_id(), arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Type());
            Constants.content_path = arrPaperdata.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
            EmCryptoService.decryptString(objFilePath.getFile_path());
            // Non-printable characters are stripped from the stored path before it is used.
            String file_name = arrPaperdata.get(0).getObjPaperServiceDetailBean().getHtmlPathforLMS().replaceAll("[^\\p{Print}]", "");
            LogEm.e(TAG, "LMS FILE PATH:::::::::::::: :: " + file_name);
            String file_root_dir_path = "";

            // ELEVEN content lives under "crsemr/" inside the project folder; other types are
            // resolved through getHtmlFilePath.
            if (arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                file_name = "crsemr/" + file_name;
                file_root_dir_path = Constants.sdCard_Path + Constants.projectName_fromxml + "/" + file_name;
            } else {
                file_root_dir_path = getHtmlFilePath(file_name);
            }

            File file = new File(file_root_dir_path);
            LogEm.e(TAG, "file path 1 :: " + file.getAbsolutePath());
            LogEm.e(TAG, "Constants.content_path 2 :: " + Constants.content_path);
            // A path containing ".pdf" passes even when the file does not exist.
            if (file.exists() || (file_root_dir_path.contains(".pdf"))) {
                boolean isISpringContent = false;
                File fileP = file.getAbsoluteFile();

                File folder = new File(fileP.getParent());
                File[] listOfFiles = folder.listFiles();
                // listFiles() returns null for an unreadable folder, which counts as no lms.js.
                if (listOfFiles != null) {
                    for (int i = 0; i < listOfFiles.length; i++) {
                        if (listOfFiles[i].getName().toLowerCase().contains("lms.js")) {
                            isISpringContent = true;
                            break;
                        }
                    }
                }

                LogEm.e("EM", ":::IsContentIspring:::" + isISpringContent);
                if (isISpringContent) {
                    dismissProgDialog();
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();
                    isContainISpring(file_name,
                            arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (file_name.contains("player.htm")) {
                    dismissProgDialog();
                    isContainISpring(file_name,
                            arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (file_name.contains(".htm") && arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    dismissProgDialog();
                    this.isContainLms(file_root_dir_path, arrPaperdata.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else {
                    LogEm.e(TAG, "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
                    // Devices at or below API 17 (JELLY_BEAN_MR1), except those of one
                    // manufacturer, open DisplayFileTypeService directly. Other devices check for
                    // MP4 first.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                        dismissProgDialog();
                        iMainclass = 1;
                        startTime = System.currentTimeMillis();
                        Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        bundle = new Bundle();
                        bundle.putSerializable("data", arrPaperdata.get(0));
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else if (file_name.toLowerCase().contains(".mp4")) {
                        // For MP4, an index.html holding a video page is written to the external
                        // storage root. One manufacturer then plays the URL in Mecerplayer;
                        // elsewhere, when Util.Osname() is 1, a not-supported dialog is shown.
                        try {
                            File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            file1.createNewFile();
                            FileOutputStream fos = new FileOutputStream(file1);
                            OutputStreamWriter osw = new OutputStreamWriter(fos);
                            osw.append(mp4Template(prepareServicePlayUrl(file_name, Constants.content_path)));
                            osw.close();
                            fos.close();
                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                Intent intent = new Intent(getActivity(), Mecerplayer.class);
                                intent.putExtra("urldata", prepareServicePlayUrl(file_name, Constants.content_path));
                                startActivity(intent);
                            } else {
                                if (Util.Osname() == 1) {
                                    dismissProgDialog();
                                    showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
                                } else {
                                    LogEm.e("EM", "EM browser Commented");
                                }
                            }
                            dismissProgDialog();
                        } catch (Exception e) {
                        }
                    }
                    // These are the conditions for other html contents
                    else {
                        iMainclass = 1;
                        startTime = System.currentTimeMillis();
                        dismissProgDialog();
                        Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        bundle = new Bundle();
                        bundle.putSerializable("data", arrPaperdata.get(0));
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }
                }
            } else {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        } else {
            dismissProgDialog();
            Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            bundle = new Bundle();
            bundle.putSerializable("data", arrPaperdata);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    /**
     * Dismisses the loading dialog and opens TestChooseActivityNemr. The paper bean goes under
     * "data" in a nested bundle, together with the tapped position and group.
     */
    private void startTestService(PaperMasterBean objPaperMasterBean) {
        dismissProgDialog();
        Intent intent = new Intent(getActivity(), TestChooseActivityNemr.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", objPaperMasterBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("bundle", bundle);
        intent.putExtra("postion", clicked_pos);
        intent.putExtra("clicked_group_id", clicked_grp_id);
        startActivity(intent);
    }

    private void startQuestionTypeService(
            ArrayList<ContentQuestionMediaBean> arrContentQuestionMediaBean) {
        dismissProgDialog();
        // The parameter still holds the list strongly while the intent is built, so get() cannot
        // return null here. The reference is cleared right after the activity starts.
        weakArrContentQuestionMediaBean = new WeakReference<ArrayList<ContentQuestionMediaBean>>(arrContentQuestionMediaBean);
        Intent intent = new Intent(getActivity(), DisplayQuestionTypeService.class);
        Bundle bundle = new Bundle();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        bundle.putSerializable("data", weakArrContentQuestionMediaBean.get());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        weakArrContentQuestionMediaBean.clear();
    }

    /**
     * Function to get previous Paper ID's for a chapter.
     *
     * @return Arraylist of paperIds.
     */
    public ArrayList<PaperMasterBean_IITJEE> getPaperIDsForSelectedChapter(String boardClassId, int rackId, int chapterId) {
        ArrayList<PaperMasterBean_IITJEE> previousYearPaperIds;
        // Previous-year paper ids for a chapter, rack and class id, read from the content
        // database.
        previousYearPaperIds = new ArrayList<PaperMasterBean_IITJEE>();
        CommentsDataSource ds;
        String strQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPreviousYearPaperIds_IITJEE(chapterId, rackId, boardClassId);
        ds = new CommentsDataSource(getActivity(), strQuery, "");
        ds.open();
        previousYearPaperIds = ds.getAllPreviousYearPaperIDs();
        ds.close();
        return previousYearPaperIds;
    }

    /**
     * Function to get previous Question ID's for a chapter.
     *
     * @return Arraylist of question details.
     */
    public ArrayList<PaperDetailBean_IITJEE> getQuestionIDsForSelectedChapter(String iPaperMasterId, String paperId) {
        ArrayList<PaperDetailBean_IITJEE> previousYearQuestionIds;
        previousYearQuestionIds = new ArrayList<PaperDetailBean_IITJEE>();
        CommentsDataSource ds;
        // The query comes from getPYQ(), which takes no arguments.
        String strQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPYQ();
        ds = new CommentsDataSource(getActivity(), strQuery, "");
        ds.open();
        previousYearQuestionIds = ds.getAllPreviousYearPaperQuestion2();
        ds.close();
        return previousYearQuestionIds;
    }

    /**
     * Fragment for subject unit content: launches previous-year and CRS views,
     * builds player HTML and handles decrypted content paths.
     */
    private void startPreviousPaperQuestionService(final ArrayList<PaperDetailBean_IITJEE> data) {
        final Intent intent = new Intent(getActivity(),
                PreviousYearQuestionActivity.class);
        Bundle mBundle = new Bundle();
        // The question list travels as "BEAN" inside a bundle stored under "BUNDLE".
        mBundle.putSerializable("BEAN", data);
        intent.putExtra("BUNDLE", mBundle);
        startActivity(intent);

    }

    private void startCrsTypeService(final ArrayList<PaperMasterBean> data) {
        // Animation services and single-level beans are resolved by GetFilePath for
        // DisplayCRSTypeService. Multi-level beans open DisplayCrsTypeListing with the whole list.
        LogEm.e("EM", "DashboardActivity ::: startCrsTypeService : "+data.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase());
        if(data.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("animation")){
            new GetFilePath(DisplayCRSTypeService.class).execute(data.get(0));
        }
        else{
            final Bundle mBundle = new Bundle();
            if(!data.get(0).isSingleLevelFound()){
                final Intent mIntent = new Intent(getActivity(), DisplayCrsTypeListing.class);
                final Intent servicesListIntent = new Intent(getActivity(), DisplayCrsTypeListing.class);
                mBundle.putSerializable("data", data);
                servicesListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                dismissProgDialog();
                servicesListIntent.putExtra("bundle", mBundle);
                startActivity(servicesListIntent);
            }
            else{
                dismissProgDialog();
                new GetFilePath(DisplayCRSTypeService.class).execute(data.get(0));
            }

        }
    }

    private String prepareServicePlayUrl(String serviceID,
                                         String content_path) {

        Constants.content_path = content_path;

        URI htmlPlayUri = null;
        try {
            if (serviceID.contains(".mp4")
                    && serviceID.contains("crsemr/public/resources/video")) {
                htmlPlayUri = new URI("http", null,
                        "localhost",
                        8087, "/" + serviceID,
                        null, null);
            } else {
                htmlPlayUri = new URI("http", null,
                        "localhost",
                        8087, "/"
                        + content_path + "/" + serviceID, null, null);
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }

        String filePath = changeFileExtensionToLower(htmlPlayUri.toASCIIString().trim());

        return filePath;
    }

    public void showDialog_File_Not_Found(String header, String message) {
        // Shows the message in the alertboxdialog layout with only the yes button, which dismisses
        // the dialog. setCancelable(false) is applied after show().
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alertboxdialog);
        dialog.setTitle(header);

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + message);

        Button button = (Button) dialog.findViewById(R.id.btn_yes);
        Button button2 = (Button) dialog.findViewById(R.id.btn_no);
        button2.setVisibility(View.GONE);
        button.setBackgroundResource(R.drawable.oka_btn_selector);

        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception ex) {

                }
            }
        });
        dialog.show();
        dialog.setCancelable(false);
    }

    /**
     * Lower-cases whatever follows the last dot, so "Clip.MP4" becomes "Clip.mp4". A dot at index
     * 0 or at the very end leaves the text unchanged. If the only dot is in a folder name, as in
     * "v1.2/File", the part "2/File" is lowered to "2/file".
     */
    private String changeFileExtensionToLower(String filePath) {
        String videoExtension = "";
        int index = filePath.lastIndexOf('.');
        if (index > 0 && index < filePath.length() - 1) {
            videoExtension = filePath.substring(index + 1);
        }
        if (videoExtension.length() > 0) {
            filePath = filePath.substring(0, index + 1) + videoExtension.toLowerCase();
        }
        return filePath;
    }

    @Override
    public void onDecryptionComplete(String mediaPath) {
        // Receives a decrypted media path and opens it from the tempfiles folder on external
        // storage, using only the file name after the last "/". A PDF is only logged, and MP4
        // opens VideoPlayerForOffline. A path that is not HTML shows a not-found alert, and HTML
        // opens MainActivity with IS_HTML_ENC false.
        LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::" + mediaPath);
        if (mediaPath.contains(".pdf") || mediaPath.contains(".PDF")) {
            String filePath = mediaPath.substring(mediaPath.lastIndexOf("/") + 1);
            String body = Environment.getExternalStorageDirectory()
                    + "/tempfiles/" + filePath;
            Log.e("Em", ":::::::::::::Play Path:::::::::::::999999999999999999999::" + body);
        } else {
            if (mediaPath.contains(".mp4") || mediaPath.contains(".MP4")) {
                LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::44444444444444444444444" + mediaPath);
                String filePath = mediaPath.substring(mediaPath.lastIndexOf("/") + 1);
                String body = Environment.getExternalStorageDirectory()
                        + "/tempfiles/" + filePath;
                LogEm.e("Em", ":::::::::::::Play Path:::::::::::::1010::" + body);
                // putExtra with the same key replaces the earlier value, so "content_id" arrives
                // as 1233.
                Intent intent = new Intent(getActivity(), VideoPlayerForOffline.class).setData(
                        Uri.parse(body)).putExtra("content_id", 3)
                        .putExtra("content_id", 1233).putExtra("content_type", 3);
                getActivity().startActivity(intent);
                dismissProgDialog();

            } else if (!mediaPath.contains(".html")) {

                dismissProgDialog();

            if(Constants.content_path != null) {
                showAlertMessage(Constants.alert, Constants.file_not_found);
            } else {
                showAlertMessage("Alert", "Content path found found!");
            }
            } else {
                LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:2::::" + mediaPath);
                iMainclass = 1;
                startTime = System.currentTimeMillis();
                String filePath = mediaPath.substring(
                        mediaPath.lastIndexOf("/") + 1, mediaPath.length());
                // For example, "/x/y/index.html" is opened as <external
                // storage>/tempfiles/index.html.
                String body = Environment.getExternalStorageDirectory()
                        + "/tempfiles/" + filePath;
                LogEm.e("Em", ":::::::::::::Play Path:::::::::::::1212::" + body);
                Intent intent = new Intent(getActivity(),
                        MainActivity.class);
                intent.putExtra("HTML_PATH", body);
                intent.putExtra("BREADCRUMB", "Studyhall");
                intent.putExtra("SDCARD_PATH",
                        Constants.sdCard_Path);
                intent.putExtra("PROJECT_PATH",
                        Constants.projectName_fromxml);
                intent.putExtra("IS_HTML_ENC", false);
                intent.putExtra("IS_CONTENT_ISPRING", true);
                intent.putExtra("IS_STREAMING",
                        Constants.isVideoStreamingEnabled);

                intent.putExtra("ANDROID_AUDIO_PLAYER",
                        Constants.IsAndroidAudioPlayerEnabled);

                startActivity(intent);
            }
        }
    }


    /**
     * Builds an HTML page that embeds an SWF at path, sized from the display: 60% for two listed
     * models, 40% for one more, 90% otherwise. The size is a double, so a 1280 px width at 90% is
     * written as "1152.0px".
     */
    private StringBuilder htmlGeckoViewNonSwf(String path) {
        LogEm.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + path);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double w=0;
        if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||
                Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            w = displayMetrics.widthPixels * 0.60;
        else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
            w = displayMetrics.widthPixels * 0.40;
        }else
            w = displayMetrics.widthPixels * 0.90;

        String width = w + "px";
        double h=0;
        if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||
                Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            h = displayMetrics.heightPixels * 0.60;
        else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())){
            h = (displayMetrics.heightPixels * 0.40);
        }else
            h = displayMetrics.heightPixels * 0.90;
        String
                height = h + "px";
        // The overlay div is STR_FULL_SCREEN_SIZE pixels square and sits at the right edge. Its
        // margin-left is w minus that size: with w 1152.0 and a size of 50 it is 1102.0px. Tapping
        // it calls FullScreen.
        String cssScript = "<style type=\"text/css\">#layer{z-index:1;height:" + Constants.STR_FULL_SCREEN_SIZE + "px;width:" + Constants.STR_FULL_SCREEN_SIZE + "px;position:relative;bottom:0px;margin-top:-" + Constants.STR_FULL_SCREEN_SIZE + "px;margin-left:" + (w -Constants.STR_FULL_SCREEN_SIZE )+ "px;opacity:1;}</style>";


        StringBuilder htmlStringData = new StringBuilder();
        htmlStringData.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN")
                .append("http://www.w3.org/TR/html4/strict.dtd\">")
                .append("<html lang=\"en-us\">")
                .append("<head>")
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />")
                .append("<title>Studyhall Player Service</title>")
                .append(cssScript)
                .append("<script>")
                .append(GeckoViewJavaScript(w))
                .append("</script>")
                .append(Util.getMathMlData())
                .append("</head>")
                .append("<body onload=\"javascript:setWidthHeight();\">")
                .append("<div align='center'>")
                .append("<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\"" + width + "\" height=\"" + height + "\">")
                .append("<param name=\"movie\" value=\"" + path + "\">")
                .append("<param name=\"quality\" value=\"high\">")
                .append("<param name=\"wmode\" value=\"transparent\">")
                .append("<param name=\"AllowScriptAccess\" value=\"always\">")
                .append("<embed id=\"emj\" src=\"" + path + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" type=\"application/x-shockwave-flash\" width=\"" + width + "\" height=\"" + height + "\" allowscriptaccess=\"always\">")
                .append("<div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div>")
                .append("</embed>")
                .append("</object>")
                .append("</div>")
                .append("</body>")
                .append("</html>");
        return htmlStringData;
    }
    /**
     * Generates the page script. setWidthHeight sizes the overlay to 4% of the embed's width and
     * 8% of its height: for 1000 by 600 that is 40 px by 48 px, with margin-top -47px and
     * margin-left app_Width minus STR_FULL_SCREEN_SIZE. FullScreen and do_exit each set a cookie
     * and then expire it before toggling full screen.
     */
    private String GeckoViewJavaScript(double app_Width) {
        String js = "function setWidthHeight(){"
                +"console.log(\"setWidthHeight\");"
                +"var emj = document.getElementById(\"emj\");"
                +"var layer = document.getElementById(\"layer\");"
                +"l_width = (4*emj.width )/100;"
                +"layer.style.width = l_width+'px';"
                +"l_height = (8*emj.height)/100;"
                +"layer.style.height = l_height+'px';"
                +"layer.style.marginTop = '-'+(l_height-1)+'px';"
                +"layer.style.marginLeft = (" + (app_Width-Constants.STR_FULL_SCREEN_SIZE) + ")+'px';"
                +"}";


        js += "function do_exit(){"
                + "console.log(\"Exit full\");"
                + "document.cookie=\"full_screen_swf\"+\"=\"+'false';"
                + "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                + "document.mozCancelFullScreen();"
                + "}";

        js+="function FullScreen(){"
                +"console.log(\"Call from Android.\");"
                +"document.cookie=\"full_screen_swf\"+\"=\"+'true';"
                +"document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";"
                +"var emj = document.getElementById(\"emj\");"
                +"if((emj.mozFullScreenElement)) {"
                +"console.log(\"Full Screen\");"
                +"document.mozCancelFullScreen();"
                +"} else {"
                + "console.log(\"Exit Full Screen\");"
                + "emj.mozRequestFullScreen();"
                +"}"
                +"return false;"
                +"}";
        return js;
    }
    /**
     * Plays player-based HTML. Only paths containing ".htm" are handled, turned into full paths
     * with getHtmlFilePath. Streaming mode opens ContentPlayerMaster, IspringFileMode 1 first
     * decrypts the folder with DecryptorTaskISpring, and otherwise MainActivity opens the file
     * directly. A missing file shows the not-found alert; other paths do nothing.
     */
    private void isContainISpring(String path, String breadcrumb) {
        LogEm.e("EM", "::::DashboardActivity::::IsContentIspring::::");

        if (path.contains(".htm")) {
            path = getHtmlFilePath(path);
            File htmlFile = new File(path);

            if (htmlFile.exists()) {
                LogEm.e("EM", ":::::::::::PLAY ISPRING CONTENT:::::::::::");
                LogEm.e("EM", ":::::::::::PLAY ISPRING CONTENT:::::FILE PATH::::::"
                        + path);

                if (Constants.STREAMINGMODE) {

                    Intent intent = new Intent(getActivity(),
                            ContentPlayerMaster.class);
                    intent.putExtra("path", path);
                    getActivity().startActivity(intent);

                } else if (Constants.IspringFileMode == 1) {
                    isNewPlayerJs = checkPlayerJsStatus(path);
                    // The decryptor gets the folder with a trailing slash: "/sd/p/c/index.htm"
                    // gives "/sd/p/c/".
                    String tempPath = path.substring(0,
                            path.lastIndexOf("/"));

                    String temp = tempPath + "/";
                    new DecryptorTaskISpring(getActivity(),
                            this,
                            "mnt/extsd/",
                            "FLASH2HTML", ServiceTypeEnum.TWENTY, 0, null).execute("", temp);
                } else {
                    isNewPlayerJs = checkPlayerJsStatus(path);
                    LogEm.e("EM", "IsPlayerJsNew::::::::::"+isNewPlayerJs);
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("HTML_PATH", path);
                    intent.putExtra("BREADCRUMB", "" + breadcrumb);
                    intent.putExtra("SDCARD_PATH",
                            Constants.sdCard_Path);
                    intent.putExtra("PROJECT_PATH",
                            Constants.projectName_fromxml);
                    intent.putExtra("IS_HTML_ENC",
                            Constants.IS_HTML_CONTENT_ENC);
                    intent.putExtra("IS_CONTENT_ISPRING", true);
                    intent.putExtra("isNewPlayerJs", isNewPlayerJs);
                    intent.putExtra("IS_STREAMING",
                            Constants.isVideoStreamingEnabled);

                    intent.putExtra("ANDROID_AUDIO_PLAYER",
                            Constants.IsAndroidAudioPlayerEnabled);
                    startActivity(intent);
                    dismissProgDialog();
                }
            } else {
                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        }
    }

    @Override
    public void onDecryptionCompletedLcms(String htmlPath, String msg,
                                          ServiceTypeEnum type) {
        LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::::22222222::::::" + htmlPath);
        // Plays content/index.html inside the decrypted output folder in MainActivity, with
        // IS_HTML_ENC false.
        htmlPath = htmlPath + "/content/index.html";
        iMainclass = 1;
        startTime = System.currentTimeMillis();
        LogEm.e("EM", ":::::::::::::Play Path:::::::::::::1313::" + htmlPath);
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("HTML_PATH", htmlPath);
        intent.putExtra("BREADCRUMB", "Studyhall");
        intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
        intent.putExtra("PROJECT_PATH",
                Constants.projectName_fromxml);
        intent.putExtra("IS_HTML_ENC", false);
        intent.putExtra("IS_CONTENT_ISPRING", true);

        intent.putExtra("ANDROID_AUDIO_PLAYER",
                Constants.IsAndroidAudioPlayerEnabled);

        startActivity(intent);
    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String htmlPath, String msg,
                                                int isIspringDelete, ContentFileMediaBean iSpringDataBase) {
        // Only the message "ISPRING" opens a player. Devices on API 28 (P) or newer from one of
        // three listed manufacturers use MainActivityIspringNorNew; all others use
        // MainActivityIspringNor. Either way the player gets content/index.html under the
        // decrypted path. Other messages are only logged.
        if ("ISPRING".equalsIgnoreCase(msg)) {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->"
                    + htmlPath);
            LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path::::::::333333:::::::"
                    + htmlPath);

            String body = htmlPath + "/content/index.html";

            LogEm.e("EM", ":::::::::::::Play Path:::::::::::::1414::" + body);

            Intent mainScreen = new Intent();

            if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && (Build.MANUFACTURER.toLowerCase().contains("samsung")||
                    Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")||
                    Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))  ){
                mainScreen = new Intent(getActivity(), MainActivityIspringNorNew.class);
            }
            else{
                mainScreen.setClass(getActivity(), MainActivityIspringNor.class);
            }

            mainScreen.putExtra("HTML_PATH", body);
            mainScreen.putExtra("BREADCRUMB", "Studyhall");
            mainScreen.putExtra("SDCARD_PATH",
                    Constants.sdCard_Path);
            mainScreen.putExtra("PROJECT_PATH",
                    Constants.projectName_fromxml);
            mainScreen.putExtra("IS_HTML_ENC", false);
            mainScreen.putExtra("IS_CONTENT_ISPRING", true);
            mainScreen.putExtra("ANDROID_AUDIO_PLAYER", 0);
            mainScreen.putExtra("isNewPlayerJs", isNewPlayerJs);
            mainScreen.putExtra("isdebug", Constants.isEmbeddedDebug);

            startActivity(mainScreen);

        } else {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->"
                    + htmlPath);
        }
    }


    private String getHtmlFilePath(String htmlPath) {

        // Joins storage root, project name, content folder and file. There is no separator after
        // sdCard_Path, so it must end in "/": "/mnt/sd/", "proj", "maths" and "a.htm" give
        // "/mnt/sd/proj/maths/a.htm".
        return Constants.sdCard_Path + Constants.projectName_fromxml + "/" + Constants.content_path + "/" + htmlPath;
    }

    /**
     * Builds an autoplaying HTML5 video page for the URL action_key. It is sized like
     * htmlGeckoViewNonSwf, except that the 40% model also subtracts 100 px from the height.
     */
    private String mp4Template(String action_key) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double w = 0;
        if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||
                Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            w = displayMetrics.widthPixels * 0.60;
        else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            w = displayMetrics.widthPixels * 0.40;
        else
            w = displayMetrics.widthPixels * 0.90;

        String width = w + "px";
        double h = 0;
        if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())||
                Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))
            h = displayMetrics.heightPixels * 0.60;
        else if(Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
            h = (displayMetrics.heightPixels * 0.40) - 100.0;
        else
            h = displayMetrics.heightPixels * 0.90;

        String height = h + "px";
        String video ;
        video = "<video id='myvideo' preload='none' width=\"" + width + "\" height=\""
                + height
                + "\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\" "
                + " id=\"video\">" + "<source type=\"video/mp4\" src=\""
                + action_key + "\"></source> </video>";

        StringBuilder htmlStringData = new StringBuilder();
        htmlStringData.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN")
                .append("http://www.w3.org/TR/html4/strict.dtd\">")
                .append("<html lang=\"en-us\">")
                .append("<head>")
                .append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">")
                .append("<title>Studyhall Player Service</title>")
                .append(Util.getMathMlData())
                .append("</head>")
                .append("<body >")
                .append(" <div align='center'>")
                .append(video)
                .append("</div>")
                .append("</body>")
                .append("</html>");
        return htmlStringData.toString();
    }
    private boolean checkPlayerJsStatus(String path) {
        boolean isdataContent = true;
        try {
            String tempPath = path.substring(0, path.lastIndexOf("/"));
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus:::::::::::"+path);
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus after reomove:::::::::::"+tempPath);
            tempPath = tempPath.replace("file:///","/");
            Log.e("Em", ":::::::::::::::::checkPlayerJsStatus Path after reomove:::22222::::::::"+tempPath);
            String fullpath = tempPath + "/" + "data/player.js";
            File newJsFile = new File(fullpath);
            Log.e("Em", "::::::::::::::::::Audio Path player path:::::::::::" + newJsFile.getAbsolutePath());

            if (newJsFile.exists()) {
                Log.e("Em", "::::::::::::::::::Audio Path player Js Exist:::::::::::" + newJsFile.getAbsolutePath());
                long fileLength = newJsFile.length();
                Log.e("Em", "::::::::::::::::::Audio Path player size:::::::::::" + fileLength);
                // player.js up to this size is the old player
                if(fileLength <= 1400000L) {
                    // For example, a 1,200,000-byte player.js gives false and a 2,000,000-byte one
                    // gives true.
                    isdataContent = false;
                }
            }
        }catch (Exception ex){

        }
        return isdataContent;
    }
    // Builds the HTML player pages, prepares file paths and routes content to the right viewer.
    private StringBuilder htmlForTempBasedContentWithSwfPath(String filePath,String templateFile) {

        // Builds an SWF template page that passes the content folder to the template through the
        // FlashVars "path". Sizes are 60% for two listed models, 75% width and 72% height for one
        // manufacturer, and 90% otherwise. The template always comes from
        // <sdCard_Path><projectName>/template/.
        String path = filePath;

        LogEm.e("EM", "222222222222222222222222222");

        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::"
                + filePath);
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::"
                + filePath);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double d = 0;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            d = displaymetrics.widthPixels * 0.60;
        } else {

            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

                d = displaymetrics.widthPixels * 0.75;
            } else {
                d = displaymetrics.widthPixels * 0.90;
            }
        }

        String str_width = d + "px";

        double d1 = 0;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            d1 = displaymetrics.heightPixels * 0.60;
        } else {

            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

                d1 = displaymetrics.heightPixels * 0.72;
            } else {
                d1 = displaymetrics.heightPixels * 0.90;
            }
        }

        String str_height = d1 + "px";
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {

                path = filePath.substring(filePath.lastIndexOf("/") + 1);
                if (!path.endsWith("/")) {

                    path = path + "/";
                }
            } else {
                path = filePath.substring(filePath.indexOf("8087/") + 5);
                path = Constants.sdCard_Path + Constants.projectName + "/" + path;
                templateFile = templateFile.replaceAll("[^\\p{Print}]", "");
                if (!path.endsWith("/")) {

                    path = "file://" + path + "/";
                }
            }

            // The template is always loaded from the local template folder.
            if (Constants.sdCard_Path.startsWith("/")) {

                templateFile = "file://" + Constants.sdCard_Path + Constants.projectName + "/template/" + templateFile;
            } else {
                templateFile = "file:///" + Constants.sdCard_Path + Constants.projectName + "/template/" + templateFile;
            }
        } catch (Exception e) {
            // Keep the paths built so far.
        }

        return new StringBuilder("<!DOCTYPE html PUBLIC" + " \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">"
                + "<html lang=\"en-us\"><head>"
                + "<meta http-equiv=\"Content-Type\" "
                + "content=\"text/html; "
                + "charset=windows-1252\">"
                + "<title>Acmelearn Player Service</title>"
                + "<script type=\"text/javascript\">"
                + GeckoViewJavaScript(d) + "</script>"
                + "<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
                + prevantDoubleClick()
                + Util.getMathMlData() + "</head>"
                + "<body onload=\"javascript:setWidthHeight();\">"
                + "<object id=\"swf_object\" "
                + "classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
                + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + str_width + "\" "
                + "height=" + "\"" + str_height + "\">"
                + "<param name=\"movie\" value=\"" + templateFile
                + "\">"
                + "<param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='path="
                + path
                + "'>"
                + "<param name=\"wmode\" value=\"opaque\">"
                + "<embed id=\"emj\" bgcolor='#284401' flashvars='path="
                + path
                + "' "
                + "src=" + "\"" + templateFile
                + "\" "
                + "quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" "
                + "pluginspage=\"http://www.adobe.com/shockwave/"
                + "download/download.cgi?"
                + "P1_Prod_Version=ShockwaveFlash\" "
                + "type=\"application/x-shockwave-flash\" "
                + "width=\"" + str_width + "\" "
                + "height=\"" + str_height + "\" ></embed>"
                + "</object></div></body></html>");
    }

    private String getTemplatePath(int content_id) {
        // Returns the template path of the template used by the content's service. The content id
        // is joined into the SQL text, and element 0 of the result is the first selected column.
        String str_query = "select t.template_path,t.code_description from templates t join services s on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id =" + content_id;
        CommentsDataSource objdatasource = new CommentsDataSource(getActivity(), str_query, "templates");
        objdatasource.open();
        String[] str_arr = objdatasource.getTemplatePath(str_query);
        objdatasource.close();
        return str_arr[0];
    }

    /**
     * Method to check if any dependent activities are found.
     *
     * @param relativepath path of the file to be launched
     * @return true if the file's folder holds more than two files else false
     */
    private boolean checkForDependentActivities(String relativepath) {
        LogEm.e("EM", "Full Pth:::" + relativepath);
        relativepath = relativepath.substring(relativepath.indexOf("8087/") + 5, relativepath.lastIndexOf("/"));
        relativepath = Constants.sdCard_Path + Constants.projectName + "/" + relativepath;
        LogEm.e("EM", "After change:::" + relativepath);
        boolean isIspring = false;
        File files = new File(relativepath);

        try {
            int file_count = 0;
            file_count = getListFiles(files);
            if (file_count > 2) {
                isIspring = true;
            } else {
                isIspring = false;
            }
        } catch (Throwable throwable) {
        }

        return isIspring;
    }

    /**
     * Counts the regular files in parentDir, ignoring folders. listFiles() returns null for a
     * missing folder; the resulting exception reaches the catch in checkForDependentActivities.
     */
    private int getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        int it = 0;
        for (File file : files) {
            if (!file.isDirectory()) {
                it = it + 1;
                LogEm.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv") == true) {
                    inFiles.add(file);
                }
            }
        }
        return it;
    }

    //region Main Flow.
    private void startFileTypeScreen(ArrayList<PaperMasterBean> paperMasterBeans) {
        LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::");
        if (paperMasterBeans.get(0).isSingleLevelFound() == true) {
            Util objUtil = new Util();
            ContentFileMediaBean contentFileMediaBean = null;
            contentFileMediaBean = objUtil.getSelectedFilePath(getActivity(), paperMasterBeans.get(0).getContent_id(), paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Type());
            Constants.content_path = paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
            String enc_file_name = EmCryptoService.decryptString(contentFileMediaBean.getFile_path());
            enc_file_name = enc_file_name.replaceAll("[^\\p{Print}]", "");
            LogEm.e(TAG, "enc_file_name :: " + enc_file_name);
            String file_root_dir_path;
            if (paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                enc_file_name = "crsemr/" + enc_file_name;
                file_root_dir_path = Constants.sdCard_Path + Constants.projectName_fromxml + "/" + enc_file_name;
            } else {
                file_root_dir_path = getHtmlFilePath(enc_file_name);
            }
            File tempfile = new File(file_root_dir_path);
            LogEm.e(TAG, "file path 1 :: " + tempfile.getAbsolutePath());
            LogEm.e(TAG, "Constants.content_path 2 :: " + Constants.content_path);
            // A name containing ".pdf" goes on even if the file is absent; any other missing file
            // shows the not-found alert.
            if (!tempfile.exists() && !file_root_dir_path.contains(".pdf")) {
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.file_not_found);
            } else {
                boolean isIspring = false;
                File file_root = tempfile.getAbsoluteFile();
                String file_root_dir = file_root.getParent();
                File file = new File(file_root_dir);
                File[] fileNames = file.listFiles();
                if (fileNames != null) {

                    for (int i = 0; i < fileNames.length; i++) {

                        if (fileNames[i].getName().toLowerCase().contains("lms.js")) {
                            isIspring = true;
                            break;
                        }
                    }
                }
                LogEm.e("EM", ":::IsContentIspring:::" + isIspring);
                if (isIspring) {
                    dismissProgDialog();
                    iMainclass = 1;
                    startTime = System.currentTimeMillis();
                    isContainISpring(enc_file_name, paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name());

                } else if (enc_file_name.contains("player.htm")) {
                    dismissProgDialog();
                    isContainISpring(enc_file_name, paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name());

                } else if (enc_file_name.contains(".htm") && paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    dismissProgDialog();
                    isContainLms(file_root_dir_path, paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (enc_file_name.contains(".pdf") || enc_file_name.contains(".PDF")) {
                    dismissProgDialog();
                    LogEm.e("EM", "---------------->School Extra Edge<-------------");
                    DecryptorTask task = new DecryptorTask(context, this, "mnt/extsd/");
                    task.execute(file_root_dir_path);
                } else {
                    LogEm.e(TAG, "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
                    // This is the reverse of startLMSTypeScreen. Here devices above API 17
                    // (JELLY_BEAN_MR1), except one manufacturer, open DisplayFileTypeService
                    // directly, while older devices and that manufacturer check for MP4 first.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {

                        iMainclass = 1;
                        startTime = System.currentTimeMillis();
                        dismissProgDialog();
                        Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", paperMasterBeans.get(0));
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    } else {
                        // MP4 main flow reached.
                        if (enc_file_name.toLowerCase().contains(".mp4")) {
                            // MP4 writes index.html with the video page to the external storage
                            // root, and the player is chosen as in startLMSTypeScreen. Write
                            // errors are swallowed.
                            try {
                                File file_dump = new File(Environment
                                        .getExternalStorageDirectory()
                                        .getAbsolutePath() + "/index.html");

                                file_dump.createNewFile();

                                FileOutputStream fOut = new FileOutputStream(
                                        file_dump);
                                OutputStreamWriter myOutWriter = new OutputStreamWriter(
                                        fOut);
                                myOutWriter
                                        .append(mp4Template(prepareServicePlayUrl(enc_file_name, Constants.content_path)));
                                myOutWriter.close();
                                fOut.close();

                                if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                    Intent i = new Intent(getActivity(), Mecerplayer.class);
                                    i.putExtra("urldata", prepareServicePlayUrl(enc_file_name, Constants.content_path));
                                    startActivity(i);
                                } else {
                                    if (1 != Util.Osname()) {
                                        LogEm.e("EM", "EM browser Commented");
                                    } else {
                                        dismissProgDialog();
                                        showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
                                    }
                                }
                                dismissProgDialog();
                            } catch (Exception e) {
                            }
                        } else {

                            iMainclass = 1;
                            startTime = System.currentTimeMillis();
                            dismissProgDialog();
                            Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", paperMasterBeans.get(0));
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                        }
                    }
                }
            }
        } else {
            dismissProgDialog();
            Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", paperMasterBeans);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }
    //endregion

    private String prevantDoubleClick() {
        // Returns a script that cancels the default touchstart handling, or "" when the device
        // list allows that. The list is JSON read from myInfoPrefs; a missing list or unparsable
        // JSON always gives the script.
        String MANUFACTURER = android.os.Build.MANUFACTURER.toLowerCase();
        String MODEL = android.os.Build.MODEL.toLowerCase();
        String Js_TabletData = myInfoPrefs.getString("doubleclickbugfix", "non");
        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<>(arr_tabletsdetails);
        if (!Js_TabletData.equals("non")) {
            try {
                JSONObject obj_json = new JSONObject(Js_TabletData);
                JSONArray arr_json = obj_json.getJSONArray("Tablets");
                for (int i = 0; i < arr_json.length(); i++) {
                    obj_json = arr_json.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("Name", obj_json.getString("Name"));
                    map.put("size", obj_json.getString("size"));
                    map.put("dpi", obj_json.getString("dpi"));
                    map.put("method", obj_json.getString("method"));
                    map.put("value", obj_json.getString("value"));
                    map.put("MANUFACTURER", obj_json.getString("MANUFACTURER"));

                    map.put("MODEL", obj_json.getString("MODEL"));
                    map.put("doubleclickfix_value", obj_json.getString("doubleclickfix_value"));
                    arr_tabletsdetails.add(map);

                }
                // Entries are checked in order, and each one can overwrite str_doubleclick. A
                // manufacturer match (the entry's text contains the device's) whose flag value is
                // "false" gives "" and, except for one manufacturer, stops the loop. For that
                // manufacturer the model must also match, and the loop goes on. A later
                // non-matching entry sets the script again, so for [that manufacturer's match with
                // "false", an unmatched entry] the result is the script.
                for (int i = 0; i < arr_tabletsdetails.size(); i++) {
                    if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains(MANUFACTURER)) {
                        if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (arr_tabletsdetails.get(i).get("MODEL").toLowerCase().contains(MODEL)) {
                                if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {

                                    str_doubleclick = "";

                                } else {
                                    str_doubleclick = "<script type=\"text/javascript\">" +
                                            "document.addEventListener('touchstart', function(event) {" +
                                            "event.preventDefault();" +
                                            "}, false);" +
                                            "</script>";
                                }
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">" +
                                        "document.addEventListener('touchstart', function(event) {" +
                                        "event.preventDefault();" +
                                        "}, false);" +
                                        "</script>";
                            }
                        } else {
                            if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {

                                str_doubleclick = "";
                                break;
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">" +
                                        "document.addEventListener('touchstart', function(event) {" +
                                        "event.preventDefault();" +
                                        "}, false);" +
                                        "</script>";
                            }
                        }
                    } else {
                        str_doubleclick = "<script type=\"text/javascript\">" +
                                "document.addEventListener('touchstart', function(event) {" +
                                "event.preventDefault();" +
                                "}, false);" +
                                "</script>";
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                str_doubleclick = "<script type=\"text/javascript\">" +
                        "document.addEventListener('touchstart', function(event) {" +
                        "event.preventDefault();" +
                        "}, false);" +
                        "</script>";
            }

        } else {
            str_doubleclick = "<script type=\"text/javascript\">" +
                    "document.addEventListener('touchstart', function(event) {" +
                    "event.preventDefault();" +
                    "}, false);" +
                    "</script>";
        }
        return str_doubleclick;
    }

    private String preparePathForAndroidFolder(String file_path) {
        LogEm.e("EM", "Path For Android Folder::::" + file_path);
        String file_name = Constants.content_path;
        URI uri = null;
        try {
            uri = new URI("http", null, "localhost", 8087, "/" + file_name + "/" + file_path, null, null);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        return changeFileExtensionToLower(uri.toASCIIString().trim());
    }

    private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String filePath, String templateFile) {

        String path = filePath, file_name = null;

        LogEm.e("EM", "1111111111111111111111111111");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displaymetrics);
        double d = 0;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            d = displaymetrics.widthPixels * 0.60;
        } else {

            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

                d = displaymetrics.widthPixels * 0.75;
            } else {
                d = displaymetrics.widthPixels * 0.90;
            }
        }

        String str_width = d + "px";

        double d1 = 0;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            d1 = displaymetrics.heightPixels * 0.60;
        } else {

            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

                d1 = displaymetrics.heightPixels * 0.72;
            } else {
                d1 = displaymetrics.heightPixels * 0.90;
            }
        }

        String str_height = d1 + "px";

        try {
            String newpath = filePath;
            file_name = filePath.substring(filePath.indexOf("8087/") + 5);
            newpath = filePath.substring(filePath.indexOf("8087/") + 5, filePath.lastIndexOf("/"));
            newpath = Constants.sdCard_Path + Constants.projectName + "/" + newpath;
            if (newpath.startsWith("/")) {

                newpath = "file://" + newpath;
            } else {
                newpath = "file:///" + newpath;
            }
            if (file_name.contains("main.swf") == false) {

                newpath = Constants.sdCard_Path + Constants.projectName + "/" + file_name;

            } else {

                if (!newpath.endsWith("/")) {

                    newpath = newpath + "/";
                }
            }
            path = newpath;

            if (Constants.sdCard_Path.startsWith("/")) {

                templateFile = "file://" + Constants.sdCard_Path + Constants.projectName + "/template/" + templateFile;
            } else {
                templateFile = "file:///" + Constants.sdCard_Path + Constants.projectName + "/template/" + templateFile;
            }
        } catch (Exception e) {
            // Keep the paths built so far.
        }

        int STR_FULL_SCREEN_SIZE = Constants.STR_FULL_SCREEN_SIZE;
        // Same overlay style as in htmlGeckoViewNonSwf, positioned from the page width d.
        String str_layer_alignMent = "<style type=\"text/css\">#layer{z-index:1;" + "height:" + STR_FULL_SCREEN_SIZE + "px;" + "width:" + STR_FULL_SCREEN_SIZE + "px" + ";" + "position:relative;bottom:" + 0 + "px;margin-top:-" + STR_FULL_SCREEN_SIZE + "px" + ";" + "margin-left:" + (d - Constants.STR_FULL_SCREEN_SIZE) + "px" + ";" + "opacity:" + 1 + ";" + "}</style>";
        return new StringBuilder("<!DOCTYPE html PUBLIC" + " \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">"
                + "<html lang=\"en-us\"><head>"
                + "<meta http-equiv=\"Content-Type\" "
                + "content=\"text/html; "
                + "charset=windows-1252\">"
                + "<title>Acmelearn Player Service</title>"
                + str_layer_alignMent
                + "<script>"
                + GeckoViewJavaScript(d) + "</script>"
                + "<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"
                + prevantDoubleClick()
                + Util.getMathMlData() + "</head>"
                + "<body onload=\"javascript:setWidthHeight();\">"
                + "<div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + str_width + "\" "
                + "height=" + "\"" + str_height + "\">"
                + "<param name=\"movie\" value=\"" + templateFile
                + "\">"
                + "<param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='path="
                + path
                + "'>"
                + "<param name=\"wmode\" value=\"opaque\">"
                + "<embed id=\"emj\" bgcolor='#284401' flashvars='path="
                + path + "' "
                + "src=" + "\"" + templateFile
                + "\" "
                + "quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" "
                + "pluginspage=\"http://www.adobe.com/shockwave/"
                + "download/download.cgi?"
                + "P1_Prod_Version=ShockwaveFlash\" "
                + "type=\"application/x-shockwave-flash\" "
                + "width=\"" + str_width + "\" "
                + "height=\"" + str_height + "\" ></embed>"
                + "</object></div></body></html>");
    }

	/**
	 * Opens one title picked from the multi-content list. It needs the objProductGroupServiceBean
	 * stored by startMultipleTypeServicesTitleListScreen. i is the tapped position; it indexes
	 * that bean's container ids for TWELVE and its content ids for ELEVEN. The detail bean takes
	 * each content-level value unless it is empty (or -1 for the template), then falls back to the
	 * service's value.
	 */
	private void startContentDisplayScreen(ContentIdsBean objContentBean, int i) {

		Log.e("EM",":::DsiplayAllServiceTitleListing:::startContentDisplayScreen()");
		Log.i(STR_TAG, "getmLangType :: "+objContentBean.getmLangType());
		Log.i(STR_TAG, "getmContentFolderName :: "+objContentBean.getmContentFolderName());
		Log.i(STR_TAG, "getmTemplateId :: "+objContentBean.getmTemplateId());
		Log.i(STR_TAG, "getmContentId :: "+objContentBean.getmContentId());

		PaperMasterBean paperInfo = new PaperMasterBean();
		paperInfo.setSingleLevelFound(true);
		paperInfo.setContent_id(objContentBean.getmContentId());

		/**	set paper service details to all content under this service*/
		PaperServiceDetailBean objDetailBean = new PaperServiceDetailBean();
		objDetailBean.setmLangType(objContentBean.getmLangType());
		objDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
		if(objContentBean.getmContentFolderName().equals("")){
			objDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
		}else{
			objDetailBean.setmContent_Folder_Name(objContentBean.getmContentFolderName());
		}
		objDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
		if(objContentBean.getmServiceType().equals("")){
			objDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
		}else{
			objDetailBean.setmService_Type(objContentBean.getmServiceType());
		}
		if(objContentBean.getmTemplateId() == -1){
			objDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
		}else{
			objDetailBean.setmTemplate_Id(objContentBean.getmTemplateId());
		}
		paperInfo.setPaper_id(objContentBean.getPaper_master_paper_id());
		paperInfo.setPaper_name(objContentBean.getPaper_master_paper_name());
		objDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
		paperInfo.setObjPaperServiceDetailBean(objDetailBean);

		// EIGHT resolves titles in GetFilePath1. ONE, TWO and THREE use MediaFileTypeDisplayHelper
		// with the matching screen class. FIVE opens a paper screen.
		if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())){
			startLOTypeService(paperInfo);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())){
			iMainclass=1;
			startTime = System.currentTimeMillis();
			new MediaFileTypeDisplayHelper(getActivity(),null,pDialog,STR_TAG,DisplayFileTypeService.class).startFileTypeScreen(paperInfo);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())){
			iMainclass=1;
			startTime = System.currentTimeMillis();
			new MediaFileTypeDisplayHelper(getActivity(),null,pDialog,STR_TAG,DisplayCRSTitleTypeService.class).startFileTypeScreen(paperInfo);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())){
			iMainclass=1;
			startTime = System.currentTimeMillis();
			new MediaFileTypeDisplayHelper(getActivity(),null,pDialog,STR_TAG,DisplayCRSTypeService.class).startFileTypeScreen(paperInfo);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())){
			Bundle bundle = new Bundle();
			Intent intent;
			String servName = objDetailBean.getmService_Name();
			// A service name containing "JEE Papers" opens DisplayPaperIITJEEActivityMain; other
			// names open DisplayPaperTypeService.
			if(servName.contains("JEE Papers")){
				intent = new Intent(getActivity(),DisplayPaperIITJEEActivityMain.class);
			}else{
				intent = new Intent(getActivity(),DisplayPaperTypeService.class);
			}
			bundle.putSerializable("data",paperInfo);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("bundle", bundle);
			dismissProgDialog();
			startActivity(intent);
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())){
			LogEm.e("EM", "ServiceTypeEnum: "+ServiceTypeEnum.FOUR.toString());
			LogEm.e("EM", "ServiceTypeEnum QUESTION::222222: "+objDetailBean.getmLangType());
			ArrayList<String> ids = new ArrayList<String>();

			// Only the container id at the tapped position is queried, together with all
			// repository service ids of the service.
			ids.add(objProductGroupServiceBean.getRepository_container_id().get(i)+"");

			String sql = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(android.text.TextUtils.join(",", ids),android.text.TextUtils.join(",", objProductGroupServiceBean.getRepository_service_id()));
			CommentsDataSource commentsDataSource = new CommentsDataSource(getActivity(), sql, "main_content");
			commentsDataSource.open();
			ArrayList<ContentIdsBean> levelObjectTitleList = new ArrayList<ContentIdsBean>();
			levelObjectTitleList.clear();
			levelObjectTitleList = commentsDataSource.getContentIds();
			commentsDataSource.close();

			if (levelObjectTitleList.size()>0) {
				// The bean's content ids are replaced by the query result, and the first of them
				// builds the paper bean.
				objProductGroupServiceBean.setObjContentIds(levelObjectTitleList);
				ContentIdsBean objContentBeans = objProductGroupServiceBean.getObjContentIds().get(0);
				PaperMasterBean paperInfo1 = new PaperMasterBean();
				paperInfo1.setSingleLevelFound(true);
				paperInfo1.setContent_id(objContentBeans.getmContentId());
				/**	set paper service details to all content under this service*/
				PaperServiceDetailBean objDetailBean1 = new PaperServiceDetailBean();
				objDetailBean1.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
				if(objContentBeans.getmContentFolderName().equals("")){
					objDetailBean1.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
				}else{
					objDetailBean1.setmContent_Folder_Name(objContentBeans.getmContentFolderName());
				}
				if(!objProductGroupServiceBean.getmService_Name().equals("")){
					objDetailBean1.setmService_Name(objProductGroupServiceBean.getmService_Name());
				}else{
					objDetailBean1.setmService_Name(objProductGroupServiceBean.getObjContentIds().get(0).getmServiceName());
				}
				if(objContentBeans.getmServiceType().equals("")){
					objDetailBean1.setmService_Type(objProductGroupServiceBean.getmService_Type());
				}else{
					objDetailBean1.setmService_Type(objContentBeans.getmServiceType());
				}
				if(objContentBeans.getmTemplateId() == -1){
					objDetailBean1.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
				}else{
					objDetailBean1.setmTemplate_Id(objContentBeans.getmTemplateId());
				}
				if(objContentBeans.getmLangType().equals("")){
					objDetailBean1.setmLangType(objProductGroupServiceBean.getmLangType());
				}else{
					objDetailBean1.setmLangType(objContentBeans.getmLangType());
				}
				objDetailBean1.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
				paperInfo1.setPaper_id(objContentBeans.getPaper_master_paper_id());
				paperInfo1.setPaper_name(objContentBeans.getPaper_master_paper_name());
				paperInfo1.setObjPaperServiceDetailBean(objDetailBean1);

				ArrayList<PaperMasterBean> dataListPaper = new ArrayList<PaperMasterBean>();

				dataListPaper.add(paperInfo1);
				String mService_Type = objDetailBean1.getmService_Type();
				if(objProductGroupServiceBean.getObjContentIds().size()>=1){
					ArrayList<Integer> idsQQ = new ArrayList<Integer>();

					for(int k=0;k<(objProductGroupServiceBean.getObjContentIds().size());k++){
						idsQQ.add(objProductGroupServiceBean.getObjContentIds().get(k).getmContentId());
					}
					// Every content id is joined for the question lookup, so [101, 102] gives
					// "101,102".
					ArrayList<ContentQuestionMediaBean> mcqsDatas = getAllQuestionsIds(android.text.TextUtils.join(",", idsQQ));

					if(mcqsDatas.size()>0){
						PaperServiceDetailBean objDetailBean2 = new PaperServiceDetailBean();
						objDetailBean2.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
						objDetailBean2.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
						objDetailBean2.setmService_Name(objProductGroupServiceBean.getmService_Name());
						objDetailBean2.setmService_Type(objProductGroupServiceBean.getmService_Type());
						objDetailBean2.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
						objDetailBean2.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());

						// The language is set only when the service has none, and then from the
						// first content id.
						if(objProductGroupServiceBean.getmLangType().equals("")){
							objDetailBean2.setmLangType(objProductGroupServiceBean.getObjContentIds().get(0).getmLangType());
						}

						mcqsDatas.get(0).setObjPaperServiceDetailBean(objDetailBean2);
						startQuestionTypeService(mcqsDatas);
					}else{
						dismissProgDialog();
						showAlertMessage(Constants.alert, Constants.no_ques_selected_service);
					}
				}else{
					dismissProgDialog();
					showAlertMessage(Constants.alert, Constants.no_level);
				}
			}else{
				dismissProgDialog();
				// No content ids: the dialog is dismissed and no alert is shown.
				return;
			}
		}else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())){
			// ELEVEN reads the LMS HTML path of the content id at the tapped position and looks
			// for it under crsemr/ in the project folder. Only an existing .htm file opens.
			if(paperInfo.isSingleLevelFound()){
				String htmlpathforws="";
				ArrayList<ContentIdsBean> contentIdsBeans0 = objProductGroupServiceBean.getObjContentIds();
				if(contentIdsBeans0!= null && contentIdsBeans0.size() > 0){
					htmlpathforws = contentIdsBeans0.get(i).getHtmlParhforLmsContent();
					paperInfo.getObjPaperServiceDetailBean().setHtmlPathforLMS(htmlpathforws);
				}
				ContentFileMediaBean objContentFileMediaBean = new Util().getSelectedFilePath(getActivity(),paperInfo.getContent_id(), paperInfo.getObjPaperServiceDetailBean().getmService_Type());
				Constants.content_path = paperInfo.getObjPaperServiceDetailBean().getmContent_Folder_Name();
				EmCryptoService.decryptString(objContentFileMediaBean.getFile_path());
				String filePath =  "crsemr/" +htmlpathforws.replaceAll("[^\\p{Print}]", "");
				String filenames = Constants.sdCard_Path + Constants.projectName_fromxml+"/"+filePath;
				String breadcrumb = paperInfo.getObjPaperServiceDetailBean().getmService_Name();
				if(filenames.contains(".htm")) {
					File checkState = new File(filenames);
					if(checkState.exists()){
						if(Constants.STREAMINGMODE){
							Intent in1 = new Intent(getActivity(),ContentPlayerMaster.class);
							in1.putExtra("path", filenames);
							getActivity().startActivity(in1);
						}else{
							if (Constants.IspringFileMode == 1) {
								isNewPlayerJs = checkPlayerJsStatus(filenames);
								// The folder is passed to DecryptorTaskISpring with a trailing
								// slash.
								new DecryptorTaskISpring(getActivity(), this, "mnt/extsd/", "FLASH2HTML", ServiceTypeEnum.TWENTY,
										0, null).execute("", filenames.substring(0, filenames.lastIndexOf("/")) + "/");
							}else{
								iMainclass=1;
								startTime = System.currentTimeMillis();
								Intent intent = new Intent(getActivity(), MainActivity.class);
								intent.putExtra("HTML_PATH", filenames);
								intent.putExtra("BREADCRUMB", ""+breadcrumb);
								intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
								intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
								// Unlike isContainISpring, MainActivity gets IS_HTML_ENC true and
								// ISLMS true here.
								intent.putExtra("IS_HTML_ENC",true);
								intent.putExtra("IS_CONTENT_ISPRING", false);
								intent.putExtra("isNewPlayerJs", false);
								intent.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
								intent.putExtra("ISLMS", true);
								startActivity(intent);
								dismissProgDialog();
							}
						}
					}else{
						dismissProgDialog();
						showAlertMessage(Constants.alert, Constants.file_not_found);
					}
				}else{
					dismissProgDialog();
					showAlertMessage(Constants.alert, Constants.file_not_found);
				}
			}
		}
		else if(objDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())){
			// FOURTEEN opens DisplayFileTypeService with the single-level paper bean.
			iMainclass=1;
			startTime = System.currentTimeMillis();
			Intent intent = new Intent(getActivity(),DisplayFileTypeService.class);
			Bundle bundle = new Bundle();

			bundle.putSerializable("data",paperInfo);
			intent.putExtra("bundle", bundle);
			dismissProgDialog();
			startActivity(intent);
			Log.e("EM", "FOURTEEN SERVICE");
			dismissProgDialog();
		}
	}

	private void isContainLms(String el11Path, String service_name) {
		// Opens an existing .htm file in MainActivity with IS_HTML_ENC and ISLMS true. A missing
		// file shows the not-found alert, and paths without ".htm" do nothing.
		File checkIndex = new File(el11Path);

		if(el11Path.contains(".htm")){
			if(checkIndex.exists()){
				iMainclass = 1;
				startTime = System.currentTimeMillis();
				Intent intent = new Intent(getActivity(), MainActivity.class);	//to encrypted html
				intent.putExtra("HTML_PATH", el11Path);
				intent.putExtra("BREADCRUMB", ""+service_name);
				intent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
				intent.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
				intent.putExtra("IS_HTML_ENC", true);
				intent.putExtra("IS_CONTENT_ISPRING", false);
				intent.putExtra("isNewPlayerJs", false);
				intent.putExtra("IS_STREAMING", Constants.isVideoStreamingEnabled);
				intent.putExtra("ISLMS", true);
				intent.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
				startActivity(intent);
			}else{
				showAlertMessage(Constants.alert, Constants.file_not_found);
			}
		}
	}

	/**
	 * Opens paper content: multi-level beans are listed in DisplayPaperTypeListing, and single
	 * ones open DisplayPaperTypeService. A service name containing "Test Series_JEE" or "JEE
	 * Papers" overrides both with DisplayPaperIITJEEActivityMain and passes only the first bean.
	 */
	private void startPaperTypeService(final ArrayList<PaperMasterBean> objPaperBean) {

		dismissProgDialog();
		Bundle bundle = new Bundle();
		Intent intent;
		if(!objPaperBean.get(0).isSingleLevelFound()){
			intent = new Intent(getActivity(),DisplayPaperTypeListing.class);
			bundle.putSerializable("data",objPaperBean);
		}else{
			intent = new Intent(getActivity(),DisplayPaperTypeService.class);
			bundle.putSerializable("data",objPaperBean.get(0));
		}

		if(objPaperBean.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("Test Series_JEE") || objPaperBean.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("JEE Papers")){
			intent = new Intent(getActivity(),DisplayPaperIITJEEActivityMain.class);
			bundle.putSerializable("data",objPaperBean.get(0));
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}

	private void startLOTypeService(ArrayList<PaperMasterBean> objPaperBean) {
		// Multi-level learning objects are listed in DisplayLOTypeListing; a single one is
		// resolved by GetFilePath_LoType.
		if(!objPaperBean.get(0).isSingleLevelFound()){
			Bundle bundle1 = new Bundle();
			Intent intent1 = new Intent(getActivity(),DisplayLOTypeListing.class);
			bundle1.putSerializable("data",objPaperBean);
			intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			intent1.putExtra("bundle", bundle1);
			startActivity(intent1);
		}else{
			new GetFilePath_LoType().execute(objPaperBean.get(0));
		}
	}	
	
	private void startMultipleTypeServicesTitleListScreen(ProductServiceBean objProductGroupServiceBean) {

		// Stores the service for startContentDisplayScreen, shows only the multi-content title
		// list and switches to the sub-service area.
		this.objProductGroupServiceBean = objProductGroupServiceBean;

		rec_lpt_sub_service_titles_other.setVisibility(RecyclerView.VISIBLE);
		rec_lpt_sub_services.setVisibility(RecyclerView.GONE);
		rec_lpt_sub_servicesAnimation.setVisibility(RecyclerView.GONE);

		this.setVisibility(1);
		Constants.isSubServiceSelected = 1;

		LptSubServicesAdapter_ObjContentIdsUnitFlowOther adapter = new LptSubServicesAdapter_ObjContentIdsUnitFlowOther(objProductGroupServiceBean.getmService_Type().trim(), objProductGroupServiceBean.getObjContentIds(), context,"#000000");
		rec_lpt_sub_service_titles_other.setAdapter(adapter);
	}

	private String prepareServicePlayUrl(String source){
		String playUrl = "";
		URI url = null;
		try {
			url = new URI("http", null, "localhost", 8087 , "/"+Constants.content_path+"/"+source, null, null);
			playUrl = url.toASCIIString().trim();
		} catch (URISyntaxException e) {
			e.printStackTrace();
			return "";
		}
		playUrl = changeFileExtensionToLower(playUrl);
		return playUrl;
	}

	private void startPdfViewerApp(String path,int i) {
		// Opens PdfAnnotationFragActivity for the path with every option flag false. A null path
		// does nothing.
		if(path != null){
			Intent intent = new Intent(getActivity(),PdfAnnotationFragActivity.class);
			intent.putExtra("file_path", path);
			intent.putExtra("is_last_open_pdf", false);
			intent.putExtra("isBookmark", false);
			intent.putExtra("isFavorite", false);
			intent.putExtra("isExitOption", false);
			getActivity().startActivity(intent);
		}
	}

	private void startLOTypeService(PaperMasterBean objPaperBean) {
		// Single-bean overload: GetFilePath1 looks up the title and opens DisplayLOTypeService.
		new GetFilePath1().execute(objPaperBean);
	}
    
    @Override
	public void onDecryptionComplete(String srcPath, String destPath, boolean success) {
	}
	
	@Override
	public void onDecryptionCompletedAir(String srcPath, String destPath) {
		
	}

	@Override
	public void onDecryptionCompletedFLASH2HTML(String srcPath, String destPath, int isComplete) {
		
	}

	@Override
	public void onSubServiceTitleListSelected(ProductServiceBean bean) {
	}

	@Override
    public void onResume() {
    	LogEm.e("Em", ":::::::dashboard fregment onBack 333333333333::::::::::");
    	// A visit is recorded only when content was opened (iMainclass 1) and isReportGenerate is
    	// empty. If iMainclass is 1 but the flag is set, the else branch clears the flag and keeps
    	// iMainclass, so the next resume records the visit.
    	if (iMainclass == 1  && Constants.isReportGenerate.equals("")) {
    		try {
    			// Elapsed time since startTime, capped by getVistTimeDuration.
    			// Util.InsertLPTProgressDetails stores it with the service values set by
    			// onServiceSelected.
    			String vistTimeDuration = getVistTimeDuration();
    			LogEm.e("EM", ":::::::::::::::Total Time for Report::::::::::::::"+vistTimeDuration);
    			LogEm.e("EM", ":::::::::::::::service id::::"+service_id+":::::::Service Group:::::::"+service_group+":::::::::Total Service:::::::"+total_service);
    			LogEm.e("EM", ":::::::::::::::PROGRESS DB INSERT STATUS::::::::::::::"+Util.InsertLPTProgressDetails(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator, service_id, service_group, vistTimeDuration, total_service, 1,getActivity()));
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		
    		try {
				
				// Progress is refreshed for the last back-stack entry.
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
    			// The report's container id is the rack id of the first back-stack entry whose
    			// rack type id is "5". If there is no such entry it stays "".
    			for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
    				ResourceRackIdentifier resourceIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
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
    			// Sittings are one more than the stored count: a stored "3" gives "4", and the "0"
    			// returned after a query failure gives "1".
    			bean.totalSittings		= ""+(Integer.parseInt(getTotalSittingFromDb(nThLevelID, ""+Constants.mServiceIdFromConstant))+1);
    			bean.totalTime			= getVistTimeDuration();
    			bean.userId				= APIConstant.userId;
    			bean.uuId				= Utility.getUUID();
    			bean.isRowSync			= "0";
    			arrayList.add(bean);
    			// When Util.Osname() is 1, the report is synced through LoliPopCommentDataSource
    			// with the license id; any other value uses the other data source.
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
    		iMainclass = 0;//Stopping generating report on every onResume 
    		
    	} else {
    		Constants.isReportGenerate = "";
		}
    		super.onResume();
    }
    
	private String getCurrentDate() {
		try {
			// Formats the current time as "yyyy-MM-dd HH:mm:ss" in the default locale and time
			// zone, or returns "" on failure.
			Calendar c = Calendar.getInstance();
			System.out.println("Current time => "+c.getTime());
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formattedDate = df.format(c.getTime());
			System.out.println("formated date====="+formattedDate);
			return formattedDate;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	private String getTotalSittingFromDb(String board_container_id, String board_service_id ) {
		try {
			// Reads the stored sitting count for a container and a service. The values are joined
			// into the SQL text and the rows are sorted largest first. Returns "0" if the query
			// throws.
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
		return "0";
	}
	
	private long endTime() {
		return System.currentTimeMillis();
	}
	
	private String getVistTimeDuration() {
		try {
			// Formats the elapsed milliseconds as HH:mm:ss, so 125000 ms gives "00:02:05". At one
			// hour or more, for example 3700000 ms ("01:01:40"), the fixed "00:59:58" is returned.
			// A startTime that was never set is 0, which makes the elapsed time huge, so the same
			// cap applies.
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
		return "";
	}
          
	/**
	 * Fetches the current level's progress in the background and draws it. rackid and rackTypeId
	 * are read when doInBackground runs, so callers set them first. An empty or failed result
	 * keeps the previous values.
	 */
	class GetProgressForUnitChapter extends AsyncTask<String, String, String>{
		
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
        	try {
        		ArrayList<ProgressMapperBean> mProgressMapperBeansForUnit = Util.FetchLevelWiseProgressAlongWithSubject(getActivity(), rackid, rackTypeId, rackid, rackTypeId );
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

            	setProgressBar(subjectColorCode);
            	setSubjectLevelProgress();
            	LogEm.e("EM", ":::::::::::::::subjectProgressCircle::::::::::"+subjectProgressCircle);
            	LogEm.e("EM", ":::::::::::::::subjectProgressBar::::::::::"+subjectProgressBar);
        	
			} catch (Exception e) {
				e.printStackTrace();
			}
        }

    }
    
	/**
	 * Shows four MaterialShowcaseView steps, 500 ms apart, under the sequence id "custom example":
	 * breadcrumb, chart, percentage row, floating layout. Each step that is shown raises a toast
	 * with its position.
	 */
	private void presentShowcaseSequence() {
		ShowcaseConfig config = new ShowcaseConfig();
		config.setDelay(500); // half second between each showcase view
		MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), "custom example");
		sequence.setOnItemShownListener(
				new MaterialShowcaseSequence.OnSequenceItemShownListener() {
					@Override
					public void onShow(MaterialShowcaseView itemView, int position) {
						Toast.makeText(itemView.getContext(), "Item #" + position, Toast.LENGTH_SHORT)
						.show();
					}
				});
		sequence.setConfig(config);
        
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

    public void focusRoundedRectDismissOnFocusArea(String title) {
        // Queues four FancyShowCaseView steps on the breadcrumb, chart, percentage row and
        // floating layout. closeOnTouch(false) means only the custom view's btn_action_1, wired to
        // mClickListener, advances the queue by hiding the current step.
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
   
    public FancyShowCaseView createShowCase(View focusOn, String dataTag, final String caption, String title, int type) {
        // Builds one showcase step on focusOn with caption as its text. Type 1 gives a rounded
        // rectangle, type 2 a circle, and any other value a circle at a fixed rectangle position.
        // The step is stored in mFancyShowCaseView and returned without being shown.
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
	 * Looks up a learning object's title by content id in the background. It then opens
	 * DisplayLOTypeService with the bean under "data" and the title under "title". No titles shows
	 * the not-supported dialog.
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
			int loId = objPaperMasterBeans.getContent_id();
    		// STEP 1 get query from queries manager
			String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getDetailsForLOTitle(String.valueOf(loId));
			// STEP 2 open database
    		CommentsDataSource db = new CommentsDataSource(getActivity(), query, "type_details");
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
				// Only the first title's name is used.
				objPaperMasterBeans.setPaper_name(objPaperBeanArrayList.get(0).getPaper_name());
				bundle.putSerializable("data", objPaperMasterBeans);
				bundle.putString("title", objPaperMasterBeans.getPaper_name());

				objIntent.putExtra("bundle", bundle);
				dismissProgDialog();
				startActivity(objIntent);
			} else {
				try {
					dismissProgDialog();
				} catch (NullPointerException e) {
				}
				showDialog_File_Not_Found(Constants.alert,
						Constants.txt_filetypenotsupported);
			}
		
		}

	}

	/**
	 * AsyncTask for starting particular service
	 * 
	 */
	/*
	 * Fragment for a selected subject unit. Holds the background tasks that
	 * locate, prepare and open PDF content and start services, and a broadcast
	 * receiver that reports PDF download completion.
	 */
	private class GetSubServiceDetails extends
			AsyncTask<ProductServiceBean, String, ProductServiceBean> {

		/**
		 * The sub-service being resolved. doInBackground fills it and returns it, or returns null
		 * when no content exists.
		 */
		private ProductServiceBean objProductGroupServiceBean;

		@Override
		protected void onPreExecute() {
			// The loading dialog is shown before the background work starts and is later handed to
			// StartSelectedServiceHelper.
			prepareProgDialog();
			super.onPreExecute();
		}

		@Override
		protected ProductServiceBean doInBackground(
				ProductServiceBean... mServiceInfoBean) {
			Log.e("EM", ":::::GetSubServiceDetails::::::::");
			objProductGroupServiceBean = mServiceInfoBean[0];
			mboard_id = Constants.mServiceIdFromConstant;
			// Looks up the repository service ids for the sub-service's board service id.
			String Board_Service_id_list = sqlQueriesSingleton
					.getQueries().getRepositoryServiceId(
							mServiceInfoBean[0].getmBoard_Service_Id());
			CommentsDataSource datsource = new CommentsDataSource(getActivity(),
					Board_Service_id_list, "repository_board_service_tagging");
			datsource.open();
			ArrayList<Integer> Service_Id = datsource
					.getRepositoryContainerId(1);
			datsource.close();

			objProductGroupServiceBean.setRepository_service_id(Service_Id);

			String mode_repository_id;
			if (isschedule) {
				mode_repository_id = Constants.scheduleStringValue;
			} else {
				// Container ids are looked up for every back-stack level, with the first one
				// replaced by "0": rack ids [12, 34, 56] give "0,34,56". An empty back stack makes
				// substring throw.
				String mBoardIdList = "";
				for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
						.size(); i++) {
					String rack_id = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(i).getRack_id();
					if (i == 0)
						rack_id = "0"; // always rack_id should be top most
										// parent
					mBoardIdList += rack_id + ",";
					System.out.println(mBoardIdList);
				}
				mBoardIdList = mBoardIdList.substring(0,
						mBoardIdList.length() - 1);
				mode_repository_id = mBoardIdList;
			}
			LogEm.e("Em", ":::::::::::::::::::::::required id:::::::::::::::::"+mode_repository_id);

			String Container_id_list = sqlQueriesSingleton
					.getQueries()
					.getRepositoryContainerId(mode_repository_id);
			datsource = new CommentsDataSource(getActivity(),
					Container_id_list, "repository_board_tagging");
			datsource.open();
			ArrayList<Integer> Container_id = datsource
					.getRepositoryContainerId(0);
			datsource.close();

			objProductGroupServiceBean.setRepository_container_id(Container_id);

			String content_id_list = null;
			// Board service id 10576 uses the content query without CRS titles; all others use the
			// generic one.
			if (objProductGroupServiceBean.getmBoard_Service_Id() == 10576) {
				content_id_list = sqlQueriesSingleton
						.getQueries()
						.getAllContentIdsWithoutCRSTitles(
								TextUtils.join(",", Container_id),
								TextUtils.join(",", Service_Id));
			} else {
				content_id_list = sqlQueriesSingleton
						.getQueries()
						.getAllContentIds(TextUtils.join(",", Container_id),
								TextUtils.join(",", Service_Id));
			}

			datsource = new CommentsDataSource(getActivity(),
					content_id_list, "main_content");
			datsource.open();
			ArrayList<ContentIdsBean> contentIds = new ArrayList<ContentIdsBean>();
			contentIds.clear();
			contentIds = datsource.getContentIds();
			datsource.close();

			Log.i("datasource",
					"objProductGroupServiceBean.getmService_Type :: 555555555555555555555"
							+ objProductGroupServiceBean.getmService_Type());

			// When content exists, a missing, empty or "virtual-lab" type, or one of the listed
			// service names, takes its type from the first content id. Folder, language and the
			// full id list always come from the content. No content returns null, which leads to
			// the unavailable alert.
			if (contentIds.size() > 0) {
				if ((objProductGroupServiceBean.getmService_Type() == null
						|| objProductGroupServiceBean.getmService_Type()
								.equals(""))
						|| (objProductGroupServiceBean.getmService_Type()
								.equals("virtual-lab"))
						|| ((objProductGroupServiceBean
								.getmService_Name()!=null
								&&objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Bubbles"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Memory Match"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("True False"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Missing Blocks"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Memory Match"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Tick and Cross"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Mind Game"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Drag and Drop"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null &&
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Draw the Line"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null && 
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Tick and Cross"))
								|| (objProductGroupServiceBean
										.getmService_Name()!=null && 
										objProductGroupServiceBean
										.getmService_Name()
										.equalsIgnoreCase("Click Click"))
								|| (objProductGroupServiceBean
								.getmService_Name()!=null && 
								objProductGroupServiceBean
								.getmService_Name()
								.equalsIgnoreCase("Just A Minute"))
								))
								{
					objProductGroupServiceBean.setmService_Type(contentIds
							.get(0).getmServiceType());
				}

				objProductGroupServiceBean.setmContent_Folder_Name(contentIds
						.get(0).getmContentFolderName());
				objProductGroupServiceBean.setmLangType(contentIds.get(0)
						.getmLangType());
				objProductGroupServiceBean.setObjContentIds(contentIds);
				return objProductGroupServiceBean;
			} else {
				return null;
			}
		}

		@Override
		protected void onPostExecute(ProductServiceBean result) {
			super.onPostExecute(result);
			// A resolved service marks a visit for onResume and is opened by
			// StartSelectedServiceHelper with DashboardActivity's static positions.
			if (result != null) {
				iMainclass = 1;
				startTime = System.currentTimeMillis();
				new StartSelectedServiceHelper(getActivity(), "", pDialog,
						null, DashboardActivity.clicked_pos,DashboardActivity.clicked_grp_id)
								.loadContentData(result);
			} else {
				dismissProgDialog();
				showAlertMessage(Constants.alert,
						Constants.service_unavailable);
			}
		}
	}
	/**
	 * AsyncTask for getting E-Book get Path
	 */

	private class NcrtBooks extends AsyncTask<String, String, String> {
		/**
		 * doInBackground returns a local copy's path when one exists, and always leaves the stored
		 * path in str_pdf_path_from_db. onPostExecute either opens the local copy or starts a
		 * download and waits for its broadcast.
		 */
		private Util mUtil;
		String str_pdf_path_from_db = "";
		String str_pdf_path_from_internalDb = "";
		String str_pdf_path_from_dir = "";
		/**
		 * The static labels are copied when the task is created, so the download gets the values
		 * current at that moment.
		 */
		String str_temp_classText = classText,
				str_temp_subjectText = subjectText,
				str_temp_sub_subjectText = sub_subjectText,
				str_temp_chapterText = chapterText;
		ArrayList<PaperMasterBean> arrPaperMasterBeans;

		NcrtBooks(ArrayList<PaperMasterBean> arrPaperMasterBeans) {
			this.arrPaperMasterBeans = arrPaperMasterBeans;
		}

		@Override
		protected void onPreExecute() {
			LogEm.e("EM", "In Ncert Ebboks ONPREEXECUTE:::::");
			super.onPreExecute();
			mUtil = new Util();

		}

		@Override
		protected String doInBackground(String... params) {
			try {
				LogEm.e("EM", "In Ncert Ebboks DIB::::");
				String file_path = "";
				int content_id = 0;
				content_id = arrPaperMasterBeans.get(0).getContent_id();
				try {
					LoliPopCommentsDataSource datasource = new LoliPopCommentsDataSource(
							SubjectSelectionView.mActivity);
					datasource.open();
					// A path stored in the internal database takes priority. If the lookup fails
					// the field stays "" and the media lookup is used.
					str_pdf_path_from_internalDb = datasource.getrackIdPdfPath(
							String.valueOf(content_id), Constants.licenseId);

				} catch (Exception e) {
				}

				LogEm.e("Em",
						"::::::::::::::::Content Ids from internal sdcard:::::::::"
								+ content_id);
				if (str_pdf_path_from_internalDb == null
						|| str_pdf_path_from_internalDb.equalsIgnoreCase("")) {

					ContentFileMediaBean mContentFileMedia = mUtil
							.getSelectedFilePath(getActivity(),
									arrPaperMasterBeans.get(0).getContent_id(),
									"file");
					String encryptedPath = "";
					boolean decryptFailed = false;
					file_path = mContentFileMedia.getFile_path();
					LogEm.e("EM", "File path en :::: " + file_path);
					// File type 1001 keeps the stored path as it is; other types are decrypted
					// first. A decryption exception leaves an empty path and skips the HTML
					// unescaping.
					if (1001 != mContentFileMedia.getFileTypeId()) {
						try {
							encryptedPath = EmCryptoService
									.decryptString(file_path);
							// a null result clears the path, an empty one keeps it
							if (encryptedPath == null
									|| encryptedPath.length() > 0) {
								file_path = encryptedPath;
							}
						} catch (Exception e) {
							LogEm.e("EM", "lapa lop by ::::" + e);
							file_path = "";
							decryptFailed = true;
						}
					}

					if (!decryptFailed) {
						try {
							LogEm.e("EM", "Decrypted File Path:XXX::" + file_path);
							// Html.fromHtml turns entities such as "&amp;" back into characters.
							file_path = Html.fromHtml(file_path).toString();
						} catch (Exception e) {
							LogEm.e("EM", "lapa lop by ::::" + e);

						}
					}

				} else {
					// Spaces become %20 before unescaping, so "my book.pdf" gives "my%20book.pdf".
					file_path = Html.fromHtml(
							str_pdf_path_from_internalDb.replaceAll(" ",
									"%20")).toString();
				}
				
				File mediapath = Environment.getExternalStorageDirectory();

				String sd_mediapath = mediapath.getAbsolutePath();

				SharedPreferences sharedPreferences = getActivity()
						.getSharedPreferences("myPrefs",
								Context.MODE_PRIVATE);
				// <external storage>/ncrtebook/<projectName_fromxml> is created if missing. The
				// project name is refreshed from the "myPrefs" preferences first.
				File maindirectory = new File(sd_mediapath, "ncrtebook");
				if (!maindirectory.exists()) {
					maindirectory.mkdir();
				}
				if (sharedPreferences.contains("projectName_fromxml")) {
					Constants.projectName_fromxml = sharedPreferences
							.getString("projectName_fromxml", "NA");
				}
				File projectDir = new File(maindirectory.getAbsolutePath(),
						Constants.projectName_fromxml);
				if (!projectDir.exists()) {
					projectDir.mkdir();
				}
				int mtotalcount = 0;
				String path = "";
				// Every back-stack name except the last is sanitised and joined with "/". With
				// exactly four levels, the second is dropped: [Board, Class 10, Maths, Algebra, Ch
				// 1] gives "Board/Class_10/Maths/Algebra/", a count of 4, and then
				// "Board/Maths/Algebra".
				for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
						.size() - 1; i++) {

					path += GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator
							.get(i).getRack_name().replaceAll("[^a-zA-Z0-9.-]", "_")
							+ "/";

					// number of breadcrumb levels added to the path
					mtotalcount = i + 1;
				}
				LogEm.e("EM", "-------------Path-------------" + path);
				LogEm.e("EM", "--------------Total count breadcrumb--------------"
						+ mtotalcount);
				if (mtotalcount == 4) {
					String temp[] = path.split("/");
					path = temp[0] + "/" + temp[2] + "/" + temp[3];

				}

				String search_path = projectDir.getAbsolutePath() + "/" + path;
				LogEm.e("EM", "" + search_path);
				File file = new File(search_path);
				File[] files = file.listFiles();
				if (files != null) {
					if (files.length > 0) {

						// The last PDF found whose name does not end in "_note.pdf" wins.
						for (int i = 0; i < files.length; i++) {
							if (files[i].getAbsolutePath().contains(".pdf")) {
								if (!files[i].getAbsolutePath().startsWith(".")) {
									if (!files[i].getAbsolutePath().endsWith(
											"_note.pdf")) {
										str_pdf_path_from_dir = files[i]
												.getAbsolutePath();
									}
								}

							}
						}

						// A local path longer than two characters is returned for direct opening.
						// Otherwise null is returned, which leads to a download.
						if (str_pdf_path_from_dir != null) {
							if (str_pdf_path_from_dir.trim().length() > 2) {
								str_pdf_path_from_db = file_path;
								return str_pdf_path_from_dir;
							} else {
								str_pdf_path_from_db = file_path;
								return null;
							}
						}

						else {
							str_pdf_path_from_db = file_path;
							return null;
						}

					}

					else {
						str_pdf_path_from_db = file_path;
						return null;
					}

				}

				else {
					str_pdf_path_from_db = file_path;
					return null;
				}

			} catch (Exception e) {
				// Any failure resets the download flag and returns null; str_pdf_path_from_db may
				// then still be "".
				LogEm.e("Error aaya kya>>>>>>>>>", e.getMessage());
				EbookDownloadTask.isEBookDownloading = false;
				return null;
			}

		}

		@Override
		protected void onPostExecute(String str_future_download_flag_id) {
			super.onPostExecute(str_future_download_flag_id);
			
			dismissProgDialog();
			new Handler().postDelayed(enableServicesRunnable, 200);
			DashboardActivity.isserviceclickednew = true;
			// The stored path must be longer than two characters; otherwise a toast says the
			// download is not possible.
			if (str_pdf_path_from_db != null) {
				if (str_pdf_path_from_db.length() > 2) {
					String file_name = "";
					try {
						if (str_future_download_flag_id != null) {
							startPdfViewerApp(str_future_download_flag_id, 0);
							EbookDownloadTask.isEBookDownloading = false;
						} else {
							// A "fileticket" URL names the file after its query values.
							// "...?fileticket=ab%3d&tabid=5&mid=7" decodes to "ab=", loses the "="
							// and gives "ab_5_7.pdf". Any other URL uses its last path segment.
							if (str_pdf_path_from_db
									.contains("fileticket")) {
								Uri uri = Uri.parse(str_pdf_path_from_db);
								String fileticket = uri
										.getQueryParameter("fileticket");
								String tabid = uri
										.getQueryParameter("tabid");
								String mid = uri.getQueryParameter("mid");
								file_name = fileticket
										.replace("%3d", "")
										.replace("=", "")
										+ "_"
										+ tabid
										+ "_" + mid + ".pdf";
							} else {
								String temp[] = str_pdf_path_from_db
										.split("/");
								file_name = temp[temp.length - 1];
							}
							boolean isdataconnected =
									Util.checkInternetConnection(getActivity());

							// When online, the download starts with the file name prefixed by
							// "pdf", and a non-exported receiver waits for
							// DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS to open the file. When
							// offline, a dialog is shown and the download flag is reset.
							if (isdataconnected) {
								EbookDownloadTask obj_ebook_download = new EbookDownloadTask(
										GlobalAppClass.HomeActRef,
										"pdf" + file_name, str_pdf_path_from_db, str_temp_classText,
										 str_temp_subjectText, str_temp_sub_subjectText,
										 str_temp_chapterText);
								obj_ebook_download.execute("pdf" + file_name,
										str_pdf_path_from_db);
								IntentFilter intentFilter = new IntentFilter(
										DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
								receiverpdflistener = new PdfDownloadStatusReceiver();
								getActivity().registerReceiver(
										receiverpdflistener,
										intentFilter,
										Context.RECEIVER_NOT_EXPORTED);

							} else {
								Util.showDeafaulDialog(getActivity(),
										"Mivinex:",
										Constants.no_internet_connected);
								GlobalAppClass.islogobuttonclick = true;
								DashboardActivity.isserviceclickednew = true;
								EbookDownloadTask.isEBookDownloading = false;

							}
						}
						GlobalAppClass.islogobuttonclick = true;
						DashboardActivity.isserviceclickednew = true;
					} catch (Exception e) {
						GlobalAppClass.islogobuttonclick = true;
						DashboardActivity.isserviceclickednew = true;
						e.printStackTrace();
						EbookDownloadTask.isEBookDownloading = false;
					}
				} else {
					Toast.makeText(getActivity(),
							Constants.txt_unabletodownload,
							Toast.LENGTH_SHORT).show();
					EbookDownloadTask.isEBookDownloading = false;

				}
			} else {
				EbookDownloadTask.isEBookDownloading = false;
				Toast.makeText(getActivity(),
						Constants.txt_unabletodownload,
						Toast.LENGTH_SHORT).show();
			}
			GlobalAppClass.islogobuttonclick = true;
			DashboardActivity.isserviceclickednew = true;

		}

	}

	/**
	 * Resolves one paper bean's file in the background. It then opens the file in the player that
	 * the file name and the device call for, or in objNextActivity.
	 */
	private class GetFilePath extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {
		private Util mUtil;
		PaperMasterBean objPaperMasterBeans;
		private Class objNextActivity;

		public GetFilePath(Class objNextActivity) {
			this.objNextActivity = objNextActivity;
		}

		@Override
		protected void onPreExecute() {
			mUtil = new Util();
			super.onPreExecute();
		}

		@Override
		protected ContentFileMediaBean doInBackground(
				PaperMasterBean... contentModelBeans) {
			PaperMasterBean paperMasterBean = contentModelBeans[0];
			objPaperMasterBeans = paperMasterBean;
			String serviceType = paperMasterBean
					.getObjPaperServiceDetailBean().getmService_Type();
			int content_id = paperMasterBean.getContent_id();
			// ONE uses the file-path lookup, and TWO and THREE use the CRS lookup. Other types
			// return null, which leads to the not-supported dialog.
			if (serviceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
				return mUtil.getSelectedFilePath(getActivity(), content_id, serviceType);
				
			
			} else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO
					.toString())) {
				return mUtil.getSelectedCrsPath(getActivity(), content_id,
						serviceType);
			} else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.THREE
					.toString())) {
				return mUtil.getSelectedCrsPath(getActivity(), content_id,
						serviceType);
			} else {
				return null;
			}

		};

		@Override
		protected void onPostExecute(ContentFileMediaBean result) {
			super.onPostExecute(result);
			
			if (result != null) {							
				Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
				String decryptedFileName =EmCryptoService.decryptString(result.getFile_path());
								
				LogEm.e("EM", "DashboardActivity:::FileName:::" + decryptedFileName+"   fileType:::::"+objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
				decryptedFileName = decryptedFileName.replaceAll("[^\\p{Print}]",
						"");
				String modifiedFileName;
				// MP4 names without the video folder get the prefix crsemr/public/resources/video/
				// and are looked up under the project folder. Only a name with an upper-case
				// ".MP4" that already contains that folder goes through getHtmlFilePath instead.
				if (decryptedFileName.contains(".mp4") || decryptedFileName.contains(".MP4")) {
					if (!decryptedFileName.contains(".mp4") && decryptedFileName.contains("crsemr/public/resources/video")) {
						modifiedFileName = getHtmlFilePath(decryptedFileName);
						
						
					}else {
						// video files are kept under the resources video folder
						decryptedFileName = "crsemr/public/resources/video/"+decryptedFileName;
						modifiedFileName = Constants.sdCard_Path+Constants.projectName_fromxml+"/"+ decryptedFileName;
					}
				} else {

					modifiedFileName = getHtmlFilePath(decryptedFileName);
				}
				LogEm.e("EM", ":::Modified File Name:::" + modifiedFileName);
				final File fileLocation = new File(modifiedFileName);
				if (fileLocation.exists()) {
					boolean ispresent = false;
					String filePath = fileLocation.getAbsoluteFile()
							.getParent();
					File dir = new File(filePath);
					File[] files = dir.listFiles();
					// searching for lms.js
					if (files != null) {
						for (int i = 0; i < files.length; i++) {
							if (files[i].getName().toLowerCase().contains("lms.js")) {
								ispresent = true;
								break;
							}
						}
					}

					// lms.js beside the file hands it to isContainISpring.
					if (ispresent) {
						isContainISpring(decryptedFileName,
								objPaperMasterBeans
										.getObjPaperServiceDetailBean()
										.getmService_Name());

					} else if (decryptedFileName.toLowerCase().contains(".mp4")
							&& (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP
									|| android.os.Build.MANUFACTURER
											.toLowerCase().contains("samsung"))) {
								// MP4 on API above 21 (LOLLIPOP), or on one manufacturer, first
								// writes the video page to index.html. One manufacturer then uses
								// Mecerplayer. When Util.Osname() is 1, VideoPlayerActivity is
								// used if streaming is on or the model is listed, and otherwise
								// the file goes to DecryptorTaskUnitFlow. Any other system uses
								// Mecerplayer.
								try {

									String filename = Environment
											.getExternalStorageDirectory()
											.getAbsolutePath() + "/index.html";
									File file = new File(filename);
									file.createNewFile();
									FileOutputStream fOut = new FileOutputStream(
											file);
									OutputStreamWriter myOutWriter = new OutputStreamWriter(
											fOut);

									myOutWriter
											.append(mp4Template(prepareServicePlayUrl(
													decryptedFileName,
													Constants.content_path)));
									myOutWriter.close();

									fOut.close();
									if (android.os.Build.MANUFACTURER
											.equalsIgnoreCase("MECER")) {
										LogEm.e("EM",
												"Playing the File:::::With MECCER");
										Intent intent = new Intent(
												getActivity(),
												Mecerplayer.class);
										intent.putExtra(
												"urldata",
												prepareServicePlayUrl(
														decryptedFileName,
														Constants.content_path));
										startActivity(intent);
									} else if (1 == Util.Osname()) {
										 if (Constants.isVideoStreamingEnabled == 1 || android.os.Build.MODEL.equalsIgnoreCase("SM-T231") || android.os.Build.MODEL.equalsIgnoreCase("SM-T561") || android.os.Build.MODEL.equalsIgnoreCase("SM-T116")) {
											Intent mIntent = new Intent(
													getActivity(),
													VideoPlayerActivity.class);
											mIntent.putExtra(
													"URI",
													Constants.sdCard_Path
															+ Constants.projectName_fromxml
															+ "/"
															+ decryptedFileName
															+ "&ACTION=PROCESS");
											startActivity(mIntent);
										} else {
											LogEm.e("EM",
													"Playing the File:::::With  Util.Osname()");
											new DecryptorTaskUnitFlow(
													getActivity(),
													SubjectUnitFragment.this,
													"mnt/extsd/")
													.execute(Constants.sdCard_Path
															+ Constants.projectName_fromxml
															+ "/"
															+ decryptedFileName);
										} 
										 
										dismissProgDialog();
									} else {
										LogEm.e("EM",
												"Playing the File:::::ELSE 2504");
										Intent intent = new Intent(
												getActivity(),
												Mecerplayer.class);
										intent.putExtra(
												"urldata",
												prepareServicePlayUrl(
														decryptedFileName,
														Constants.content_path));
										startActivity(intent);
										dismissProgDialog();
									}

								} catch (Exception e) {
									LogEm.e("EM",
											"Exception in playing the File:::::"
													+ e);
								}

					} else if (decryptedFileName.toLowerCase().contains(".swf")
							&& (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR1
									|| android.os.Build.MANUFACTURER
											.toLowerCase().contains("samsung"))) {
								// SWF on API above 17, or on one manufacturer, writes a page built
								// by htmlGeckoViewNonSwf. When Util.Osname() is 1, the
								// not-supported dialog follows.
								try {
									String filename = Environment
											.getExternalStorageDirectory()
											.getAbsolutePath() + "/index.html";
									File file = new File(filename);
									file.createNewFile();
									FileOutputStream fOut = new FileOutputStream(
											file);
									OutputStreamWriter myOutWriter = new OutputStreamWriter(
											fOut);

									String strTowrite = htmlGeckoViewNonSwf(
											prepareServicePlayUrl(
													decryptedFileName,
													Constants.content_path))
											.toString();
									LogEm.e("EM", "Html To Write :2222::"
											+ strTowrite);
									myOutWriter.append(strTowrite);
									myOutWriter.close();
									fOut.close();
									if (1 == Util.Osname()) {
										dismissProgDialog();
										 showDialog_File_Not_Found("Alert",
											 Constants.txt_filetypenotsupported);
										} else {
										LogEm.e("EM",
												"Commented EMbrowser:"
														+ strTowrite);
										dismissProgDialog();
									}
								} catch (IOException e) {
								}
					} else {
							// Remaining cases: an SWF opens DisplayFileTypeService, and anything
							// else opens the activity given to the constructor. Both receive the
							// bean under "data".
							LogEm.e("EM", "::Dashboard:::L2816");
							if(decryptedFileName.toLowerCase().contains(".swf")){
								Intent mIntent = new Intent(
										getActivity(), DisplayFileTypeService.class);
								Bundle bundleObj = new Bundle();
								bundleObj.putSerializable(
										"data",
										objPaperMasterBeans);
								mIntent.putExtra("bundle", bundleObj);
								startActivity(mIntent);
								dismissProgDialog();
							}else{							
							Intent intent = new Intent(getActivity(),
									objNextActivity);
							Bundle bundleObj = new Bundle();

							bundleObj.putSerializable(
									"data",
									objPaperMasterBeans);
							intent.putExtra("bundle", bundleObj);
							dismissProgDialog();

							startActivity(intent);
							}
					}
				} else {
					// A missing file shows the not-found alert.
					dismissProgDialog();
					if (Constants.content_path != null) {
						showAlertMessage(Constants.alert,
								Constants.file_not_found);
					} else {
						showAlertMessage("Alert",
								"Content path found found!");
					}
				}
			} else {
				try {
					dismissProgDialog();
				} catch (NullPointerException e) {

				}
				showDialog_File_Not_Found(Constants.alert,
						Constants.txt_filetypenotsupported);
			}
		}

	}

	/**
	 * Same lookup as GetFilePath1, used by startLOTypeService(list) for single-level learning
	 * objects.
	 */
	private class GetFilePath_LoType extends
			AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {
		private Util mUtil;
		PaperMasterBean objPaperMasterBeans;

		@Override
		protected void onPreExecute() {
			mUtil = new Util();
			super.onPreExecute();
		}

		@Override
		protected ArrayList<PaperMasterBean> doInBackground(
				PaperMasterBean... contentModelBeans) {
			PaperMasterBean paperMasterBean = contentModelBeans[0];

			objPaperMasterBeans = paperMasterBean;

			ArrayList<PaperMasterBean> arrPaperMasterBeans = new ArrayList<PaperMasterBean>();
			int loAttachmentId = paperMasterBean.getContent_id();
			String loQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
					.getDetailsForLOTitle(String.valueOf(loAttachmentId));
			CommentsDataSource datasource = new CommentsDataSource(
					getActivity(), loQuery, "type_details");
			datasource.open();
			arrPaperMasterBeans = datasource.getTitlesForFileOrCrs();
			datasource.close();
			return arrPaperMasterBeans;

		};

		@Override
		protected void onPostExecute(ArrayList<PaperMasterBean> result) {
			super.onPostExecute(result);
			// result must not be null, because toString() is called before the size check.
			LogEm.e("Em", "Calling Service" + result.toString());
			if (result.size() > 0) {

				Intent mIntent = new Intent(getActivity(),
						DisplayLOTypeService.class);
				Bundle bundleObj = new Bundle();

				objPaperMasterBeans.setPaper_name(result.get(0).getPaper_name());
				bundleObj.putSerializable("data", objPaperMasterBeans);

				bundleObj.putString("title", objPaperMasterBeans.getPaper_name());

				mIntent.putExtra("bundle", bundleObj);
				dismissProgDialog();

				startActivity(mIntent);

			} else {
				try {
					dismissProgDialog();
				} catch (NullPointerException e) {

				}
				showDialog_File_Not_Found(Constants.alert,
						Constants.txt_filetypenotsupported);
			}

		}

	}



	/**
	 * Loads previous-year questions behind its own loading dialog and opens
	 * PreviousYearQuestionActivity, or shows a toast when none are found. The constructor's values
	 * are passed on to getQuestionIDsForSelectedChapter.
	 */
	public class GetQuestionInfo extends AsyncTask<Void, Void, Boolean>
	{
		boolean status;
		ArrayList<PaperDetailBean_IITJEE> paperdetail_list = new ArrayList<PaperDetailBean_IITJEE>();
		private ProgressDialog dialog;
		private Context context;
		String paper_id,str_board_container_id;


		public GetQuestionInfo(Context context, String paper_id, String str_board_container_id) {
			this.context = context;
			this.paper_id = paper_id;
			this. str_board_container_id=str_board_container_id;
		}

		@Override
		public void onPreExecute() {
			try {
				dialog = new ProgressDialog(context);
				dialog.setMessage("Loading...");
				dialog.setCancelable(false);
				dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... arg0)
		{
			try {
				paperdetail_list = getQuestionIDsForSelectedChapter(paper_id,str_board_container_id);
			}catch (Exception e){
				e.printStackTrace();
			}
			return status;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			try {
				if (paperdetail_list != null && paperdetail_list.size() > 0) {
					startPreviousPaperQuestionService(paperdetail_list);
				} else {
					Toast.makeText(getActivity(),Constants.no_ques_selected_service,
							Toast.LENGTH_LONG).show();
				}
				// The dialog is dismissed after the screen starts or the toast shows; a failure is
				// printed.
				dialog.dismiss();
				super.onPostExecute(result);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
}
