/*
 * Shows the services of one product group as up to four horizontal rows, and turns a click on a
 * row item into the matching content screen, test, question set, formula list, e-book or player.
 * configureAllData sorts the services into rows by keywords in their names. Adapter callbacks
 * reach loadContentData, LoadServices and the start* helpers, which read repository and content
 * ids from the local database and pick an activity or a decryption task by service type.
 * Decryption results come back through the DataserviceListener methods. State is shared through
 * static fields of com.com.em.util.Constants and GlobalAppClass, and a click sets iMainclass and
 * startTime so that the next onResume writes one progress report row.
 */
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
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import com.android.em.process.EmPresentation;
import com.android.em.process.MainActivity;
import com.android.em.process.MainActivityIspringNor;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.EmPresentationNew;
import com.com.em.emannotate.MainActivityIspringNorNew;
import com.com.em.emannotate.MediaFileTypeDisplayHelper;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.util.PrefUtils;
import com.com.em.util.ServiceTypeEnum;
import com.com.em.util.SharedPreferenceKeys;
import com.em.extramarksplayer.VideoPlayerActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONObject;
import com.com.em.ContentPlayerMaster;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.dataservice.DecryptorTaskISpring;
import android.os.Handler;
import android.text.TextUtils;
import com.com.em.TestEng.IITJEEMokeTestTakeTestActivity;
import com.com.em.TestEng.IITJEETakeTestActivity;
import com.com.em.TestEng.MockTestInstructionActivity;
import com.com.em.TestEng.MultiChapterDetailsShow;
import com.com.em.adapativepractice.Adaptive_IIT_Dialog_Class;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.emannotate.AnimationServiceTypeListing;
import com.com.em.emannotate.DisplayCrsTitleTypeListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.DisplayLOTypeListing;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import com.com.em.dataservice.DecryptorTaskAllContent;
import com.com.em.dataservice.DecryptorTaskLCMSCRSEMRNew;
import com.com.em.emannotate.DisplayCrsTypeListing;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.com.em.emannotate.ChapterWiseFormulaActivity;
import com.com.em.emannotate.DisplayAllServiceTitleListing;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.PreviousYearQuestionActivity;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import java.net.URI;
import java.net.URISyntaxException;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import androidx.appcompat.app.AlertDialog;
import com.com.em.emannotate.DisplayPaperTypeListing;
import com.com.em.emannotate.DisplayQuestionTypeService;
import com.com.em.emannotate.TestChooseActivityNemr;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.os.AsyncTask;
import com.com.em.emannotate.DisplayLOTypeService;
import java.io.IOException;
import org.json.JSONArray;
import android.content.IntentFilter;
import android.text.Html;
import com.com.em.emannotate.DownloadPdfFiles;
import android.content.ContentValues;
import com.com.em.dataservice.DecryptorTask;
import com.Mivinex.Sysavan.Utility.WebUtils;

/*
 * Offline learning screen: sorts the services of the selected group into
 * concept, detailed, quick and other learning rows, and handles clicks on them.
 */
public class Offline_Fragment_Learn extends Fragment implements ServiceSelectionListener, DataserviceListener {

    /**
     * Preferences from SharedPrefrences.getPreferences, set in initialize. They supply the
     * fallback subject and chapter ids, and the board, class and user ids that
     * DownloadTask_Practice puts into its request and checksum.
     */
    SharedPreferences pref;

    private final static String TAG = "EM";
    RecyclerView recyclerView;
    LptServicesAdapterOffline adapter;
    CoordinatorLayout coordinate;
    /**
     * Both context fields hold the hosting activity captured while the view is created. _context
     * is the one isContainLms uses to start MainActivity.
     */
    public Context activity_context;
    Context _context;
    /**
     * Static, so every instance of this fragment shares them. The click handlers store the
     * selected group index and service position here, and startTestService forwards both to the
     * test screen as extras.
     */
    public static int clicked_grp_id = -1;
    public static int clicked_pos = -1;
    TextView service_name, service_name2, service_name3, service_desc, service_desc2, service_desc3;
    /**
     * Tablet rows that prevantDoubleClick parses from the stored JSON. The list is rebuilt on
     * every call, and the weak reference points at that same list.
     */
    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;
    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
    /**
     * Result of the last DownloadTask_Practice request. Each run replaces it rather than appending
     * to it.
     */
    public ArrayList<Model_Lpt_Updated> model_lpt_practice = new ArrayList<>();
    /**
     * loadContentData clears this flag when a service turns out to have no content it can open.
     */
    public boolean isserviceClickHandlerExecuting = false;

    View view;
    /**
     * Chapter and subject ids for the practice request. initialize fills them from the exam model
     * first, then from preferences, then from the search fallbacks in PPUConstants.
     */
    String getChapterId = "";
    String subjectId = "";
    /**
     * Static breadcrumb texts. NcrtBooks copies them when it is constructed and hands the copies
     * to EbookDownloadTask, so later changes do not reach a running download.
     */
    public static String classText = "";
    public static String chapterText = "";
    public static String subjectText = "";
    public static String sub_subjectText = "";
    /**
     * Index into productBean of the group this fragment shows. The four-argument constructor sets
     * it, and each click copies it to clicked_grp_id.
     */
    int selected_group_index = 0;
    /**
     * Color string that setAdapter passes to LptServicesAdapterOffline.
     */
    String selected_group_color = "#000000";
    int animation = -1;
    int lesson = -1;
    int mindmap = -1;

    /**
     * Description of the last single content id opened by LoadServices. GetFilePath_LoType puts it
     * in the bundle as "title" for the learning objective screen.
     */
    private String clickedTitle;

    private ArrayList<ProductServiceBeanForLearn> productServiceBeanForLearns;
    private ArrayList<ProductServiceBean> productServiceBeansTemp;
    /**
     * Read by prevantDoubleClick for its stored tablet JSON entry.
     */
    private SharedPreferences myInfoPrefs;
    /**
     * Service last picked through onSubserviceListItemSelectedWithContentIds.
     * startContentDisplayScreen reads its board service id, folder, name, type, template and
     * repository ids as fallbacks, so this field must be set before that method runs.
     */
    private ProductServiceBean objProductGroupServiceBean;
    // Pop-up dialog which will prompt while loading...
    private ProgressDialog pDialog;
    /**
     * A dialog separate from pDialog: dismissProgressDialog closes this one, while the show and
     * prepare helpers and dismissProgDialog work on pDialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Receiver that NcrtBooks.onPostExecute registers when it starts a PDF download.
     * PdfDownloadStatusReceiver unregisters it before opening the downloaded file.
     */
    private PdfDownloadStatusReceiver receiverpdflistener;
    private int screen_code;
    /**
     * Query builder enum, assigned in onCreateView. loadContentData, getAllQuestionsIds,
     * startContentDisplayScreen and GetSubServiceDetails build their SQL through it, so the view
     * must be created before any click arrives.
     */
    private SqlQueriesSingletonEnum sqlQueriesSingleton;
    /**
     * Set by checkPlayerJsStatus just before a page is opened or decrypted. The four-argument
     * onDecryptionCompletedFLASH2HTML later forwards it as the "isNewPlayerJs" extra for ISPRING
     * and Concept Adventure pages.
     */
    private boolean isNewPlayerJs;


    OfflineDetaildLearningAdapter in_learnFlowAdapter;
    OfflineQuickLearningAdapter learnFlowQuickLearningAdapter;

    OfflineOthersLearningAdapter offlineOthersLearningAdapter;
    /**
     * No-argument constructor, which the framework uses when it re-creates a fragment. productBean
     * then stays null and onCreateView builds no rows.
     */
    public Offline_Fragment_Learn() {
    }

    int icon_color;
    ArrayList<ProductGroupsBean> productBean;

    /**
     * Stores the groups and which group and subject to show. When GlobalAppClass.arrSubjectBean is
     * non-empty, the subject index must be a valid position in it, because onCreateView and
     * initialize index it without a bounds check.
     */
    public Offline_Fragment_Learn(int ic, ArrayList<ProductGroupsBean> ppb, int grp, int startSubjectPosition) {
        this.icon_color = ic;
        this.productBean = ppb;
        selected_group_index = grp;
        selectedSubjectIndex = startSubjectPosition;
    }


    /**
     * Concept row and detailed row lists. setId binds rv_concept2 to layout id rv_concept and
     * rv_concept to layout id rv_concept3, so each variable name differs from the id it holds.
     */
    RecyclerView rv_concept2, rv_concept;


    /**
     * Opens the downloaded pdf once a broadcast carries "file_path". An intent without "file_path"
     * is ignored.
     */
    // The receiver unregisters itself before opening the viewer, so a
    // later broadcast cannot open it again. If either step throws, the
    // error is swallowed and nothing opens.
    // receiver may already be unregistered or the fragment detached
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

        // The query enum is set before any click can reach code that builds SQL through it.
        this.sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;

        activity_context = getActivity();

        // setId must run before configureAllData, because the row cards and lists it binds are
        // shown, hidden and given adapters there.
        setId();
        initialize();

        // Rack id of the chosen subject, kept as a string. The subject index comes from the
        // constructor and must be inside the list.
        if (GlobalAppClass.arrSubjectBean != null && GlobalAppClass.arrSubjectBean.size() > 0) {
            selectedSubjectID = String.valueOf(GlobalAppClass.arrSubjectBean.get(selectedSubjectIndex).getmRack_id());
        }
        // Rows are built only for a non-empty group list, and the demo card is hidden before
        // sorting starts. Any exception while sorting or binding is dropped, leaving whatever rows
        // were set up before it.
        try {
            if (productBean != null && productBean.size() > 0) {
                LogEm.e(TAG, "::::::::::Total Size::::::" + productBean.size());
                demo_card.setVisibility(View.GONE);
                configureAllData();
            }

        } catch (Exception ignored) {

        }


        return view;
    }

    /**
     * Row containers. configureAllData shows each card only when its list has at least one entry.
     */
    private CardView detailedCard, conceptCard, quickCard, others;
    /**
     * Lists behind the four rows. configureAllData recreates them on every call, so a second run
     * does not append to the previous rows.
     */
    private ArrayList<ProductServiceBean> detailedLearningData, quickLearningData, conceptLearningData,othersLearningData;

    OfflineNewLearnFlowAdapter newLearnFlowAdapter;

    /**
     * Sorts the selected group's services into four rows by keywords in the lower-cased service
     * name. The branches are tested in order and the first match wins: "animation", "mini tales"
     * or "talk tales" go to concept; lesson-type names such as "lesson" or "slm" go to detailed;
     * "mind map", "essence" or "just a minute" go to quick; "work sheet" or "learning objective"
     * go to others whole; anything else is expanded into others. For example "Animation Lesson"
     * lands in concept because that branch is tested first.
     */
    public void configureAllData() {

        this.detailedLearningData = new ArrayList<>();
        this.quickLearningData = new ArrayList<>();
        this.conceptLearningData = new ArrayList<>();
        this.arrSubServicesForconceptLearning = new ArrayList<>();
        this.othersLearningData = new ArrayList<>();


        // Empty bean passed to the concept adapter as its main service.
        ProductServiceBean mainSrvcBean = new ProductServiceBean();
        productServiceBeansTemp = new ArrayList<>();
        // The fresh list is replaced at once by the group's own service list. selected_group_index
        // must be a valid index into productBean.
        productServiceBeansTemp = productBean.get(selected_group_index).getmProductGroupServiceBean();
        if (productServiceBeansTemp != null && productServiceBeansTemp.size() > 0) {
            for (int i = 0; i < productServiceBeansTemp.size(); i++) {


                // A service with a null name throws here. onCreateView catches the exception, and
                // the services after it are not sorted.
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
                    // getFinalData turns one service into one row item per sub-service, paper or
                    // content id, so a single service can add several items to a row.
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
                    // Work sheet and learning objective services are added whole, without
                    // getFinalData, so each becomes exactly one item.
                    othersLearningData.add(productServiceBeansTemp.get(i));
                }
                else{
                    // Names that match no keyword are still expanded and shown in the others row.
                    ArrayList<ProductServiceBean> _productServiceBeans = getFinalData(productServiceBeansTemp.get(i), productServiceBeansTemp.get(i).getmService_Name());

                    if (_productServiceBeans != null && _productServiceBeans.size() > 0) {
                        othersLearningData.addAll(_productServiceBeans);

                        LogEm.e(TAG, ":::::::::::Total Size Detailed Learning:::::" + _productServiceBeans.size());
                    }
                }

            }
        }

        // The concept row uses rv_concept2, which setId bound to layout id rv_concept.
        if (conceptLearningData != null && conceptLearningData.size() > 0) {

            conceptCard.setVisibility(View.VISIBLE);
            rv_concept2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept2.setItemAnimator(new DefaultItemAnimator());

            // The adapter receives this fragment as its listener, the expanded concept items, the
            // still-empty sub-service list and the empty main bean.
            newLearnFlowAdapter = new OfflineNewLearnFlowAdapter(this, getActivity(), conceptLearningData, arrSubServicesForconceptLearning, mainSrvcBean);

            rv_concept2.setAdapter(newLearnFlowAdapter);


        } else {
            conceptCard.setVisibility(View.GONE);
        }


        // The detailed row uses rv_concept, bound to layout id rv_concept3.
        if (detailedLearningData != null && detailedLearningData.size() > 0) {

            detailedCard.setVisibility(View.VISIBLE);
            rv_concept.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept.setItemAnimator(new DefaultItemAnimator());

            in_learnFlowAdapter = new OfflineDetaildLearningAdapter(this, getActivity(), detailedLearningData);

            rv_concept.setAdapter(in_learnFlowAdapter);

        } else {

            detailedCard.setVisibility(View.GONE);

        }

        // Quick learning row in rv_concept4; the card stays hidden when no quick service matched.
        if (quickLearningData != null && quickLearningData.size() > 0) {
            quickCard.setVisibility(View.VISIBLE);
            rv_concept4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept4.setItemAnimator(new DefaultItemAnimator());

            learnFlowQuickLearningAdapter = new OfflineQuickLearningAdapter(this, getActivity(), quickLearningData);

            rv_concept4.setAdapter(learnFlowQuickLearningAdapter);

        } else {
            quickCard.setVisibility(View.GONE);
        }

        // The others row collects both the whole work sheet and learning objective services and
        // the expanded leftovers.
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

    /**
     * Starts the practice content request. setUserVisibleHint starts the same task directly.
     */
    private void api_call() {
        DownloadTask_Practice download_task_practice = new DownloadTask_Practice();
        download_task_practice.execute();
    }

    /**
     * Fills the vertical list with the raw services of the selected group;
     * DownloadTask_Practice.onPostExecute calls this once the request ends. onServiceSelected
     * treats the id it receives as an index into this same list.
     */
    private void setAdapter() {
        if (productBean != null && productBean.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter gets this fragment as listener, the selected group's service list and
            // the group color.
            adapter = new LptServicesAdapterOffline(this, productBean.get(selected_group_index).getmProductGroupServiceBean(), getActivity(), selected_group_color);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Resolves subject and chapter ids in order of precedence: the global exam model when present,
     * else the stored user preferences, and finally the search ids in PPUConstants when the chosen
     * value is empty. For example, an empty stored chapter id with no exam model ends as
     * PPUConstants.serch_ChapterId.
     */
    private void initialize() {
        //initializing members
        _context = getActivity();

        // Preferences are fetched before the ids below are read from them.
        pref = SharedPrefrences.getPreferences(getActivity());

        if (Constants.eGlobalExamModelDetails != null) {
            subjectId = Constants.eGlobalExamModelDetails.getSubjectId();
            getChapterId = Constants.eGlobalExamModelDetails.getPackageUsageId();
        } else {
            subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
        }
        // Both ids must be non-null at this point; only empty strings trigger the fallback.
        if (subjectId.equalsIgnoreCase("")) {
            subjectId = PPUConstants.serch_subjectId;
        }
        if (getChapterId.equalsIgnoreCase("")) {
            getChapterId = PPUConstants.serch_ChapterId;
        }

        // Same subject lookup as onCreateView; the subject index must lie within arrSubjectBean.
        if (GlobalAppClass.arrSubjectBean != null && GlobalAppClass.arrSubjectBean.size() > 0) {
            selectedSubjectID = String.valueOf(GlobalAppClass.arrSubjectBean.get(selectedSubjectIndex).getmRack_id());
        }


    }

    TextView view_all, service_other;
    RecyclerView rv_other,rv_concept4;
    private CardView demo_card;

    /**
     * Binds views from the inflated layout, so view must already be set by onCreateView. The ids
     * cross over: rv_concept2 gets R.id.rv_concept and rv_concept gets R.id.rv_concept3.
     */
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


    /**
     * isFirstTime is cleared when the practice request finishes. _hasLoadedOnce keeps
     * setUserVisibleHint from starting that request more than once.
     */
    private boolean isFirstTime = true;
    private boolean _hasLoadedOnce = false;
    /**
     * Posted with a 200 ms delay after a service turns out unavailable and after an e-book task
     * ends. Its run body is empty.
     */
    private Runnable enableServicesRunnable = new Runnable() {
        public void run() {

        }
    };


    /**
     * Opens the service at index serviceId in the selected group, after checking that the content
     * root at Constants.sdCard_Path exists; when it is missing, an exit dialog is shown instead.
     * Setting iMainclass and startTime here makes the next onResume write a progress row. Any
     * exception, such as an index outside the list, is dropped silently, and the id is logged
     * either way.
     */
    @Override
    public void onServiceSelected(Integer serviceId) {
        try {
            if (!new File(com.com.em.util.Constants.sdCard_Path).exists())
                Util.showDialogExit(getActivity(), "Mivinex", com.com.em.util.Constants.str_sdcard_mesg_path);
            else {
                iMainclass = 1;
                startTime = System.currentTimeMillis();
                GlobalAppClass.getInstance().arrobjProductGroups = productBean;
                // Positions are stored before loading so that startTestService can pass them on.
                clicked_pos = serviceId;
                clicked_grp_id = selected_group_index;

                // Fetching the service they clicked
                loadContentData(productBean.get(clicked_grp_id).getmProductGroupServiceBean().get(serviceId));

            }
        } catch (Exception e) {

        }
        Log.e("EM", "Selected Service:::::::::" + serviceId);
    }

    /**
     * Same path as onServiceSelected for the others row, but without setting iMainclass and
     * startTime, so no progress row follows. The service opened is the one at position in the
     * selected group's list, looked up again from productBean.
     */
    @Override
    public void onOtherServiceClicked(ProductServiceBean objProductGroupServiceBean, Integer position) {
        try {
            if (!new File(com.com.em.util.Constants.sdCard_Path).exists()) {
                Util.showDialogExit(getActivity(), "Mivinex", com.com.em.util.Constants.str_sdcard_mesg_path);
            } else {
                GlobalAppClass.getInstance().arrobjProductGroups = productBean;
                clicked_pos = position;
                clicked_grp_id = selected_group_index;
                loadContentData(productBean.get(clicked_grp_id).getmProductGroupServiceBean().get(position));

            }
        } catch (Exception e) {
        }

    }

    /**
     * Publishes the paper's board service id for the progress report and video history, then
     * resolves the file in GetFilePath with DisplayCRSTitleTypeService as the screen for files
     * that no media branch handles.
     */
    @Override
    public void onAnimationTitleClicked(PaperMasterBean objPaperMasterBean) {
        GlobalAppClass.getInstance().arrobjProductGroups = productBean;
        iMainclass = 1;
        startTime = System.currentTimeMillis();

        try {
            // If the paper has no detail bean, the exception is printed and the previous service
            // id stays in place.
            com.com.em.util.Constants.mServiceIdFromConstant = objPaperMasterBean.getObjPaperServiceDetailBean().getmBoard_Service_Id();
        } catch (Exception e) {
            e.printStackTrace();
        }

        GetFilePath getFilePath = new GetFilePath(DisplayCRSTitleTypeService.class);
        getFilePath.execute(objPaperMasterBean);
    }

    /**
     * Publishes the service id, then lets GetSubServiceDetails read content ids off the main
     * thread and hand the filled bean to StartSelectedServiceHelper.
     */
    @Override
    public void onSubserviceListItemSelected(ProductServiceBean selectedProductServiceBean) {
        try {
            com.com.em.util.Constants.mServiceIdFromConstant = selectedProductServiceBean.getmBoard_Service_Id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            iMainclass = 1;
            startTime = System.currentTimeMillis();
            GetSubServiceDetails getSubServiceDetails = new GetSubServiceDetails();
            getSubServiceDetails.execute(selectedProductServiceBean);
        } catch (Exception e) {

        }
    }

    /**
     * Passed to the concept adapter; configureAllData creates it empty.
     */
    private ArrayList<PaperMasterBean> arrSubServicesForconceptLearning;

    /**
     * Subject rack id as text, taken from GlobalAppClass.arrSubjectBean at selectedSubjectIndex.
     */
    String selectedSubjectID = "";
    int selectedSubjectIndex = 0;
    /**
     * When true, loadContentData and GetSubServiceDetails take the container id list from
     * Constants.scheduleStringValue instead of the rack back stack.
     */
    private boolean isschedule = false;
    private String Search_breadcrumb = "";
    /**
     * Despite the name, holds the service type of the first sub-service, or of the service itself.
     * loadContentData compares it with "ebook", "formula" and "question" when no content ids are
     * found.
     */
    private String serviceNameForPdf = "";
    private int mboard_id = 0;
    /**
     * After the fallbacks, zero means nothing can be opened and loadContentData stops with an
     * alert; one lets formula and question services continue.
     */
    private int isAvaEbookSerInIntlDb = 0;
    /**
     * Set to 1 when a service is launched. onResume writes a report only while it is 1 and resets
     * it afterwards.
     */
    private int iMainclass = 0;

    /**
     * Launch time in milliseconds; getVistTimeDuration subtracts it from the current time on
     * resume.
     */
    private long startTime = 0;
    /**
     * Last script chosen by prevantDoubleClick.
     */
    private String str_doubleclick = "";

    // **************************************** SUBSERVICE IN LIST of
    // SUBSERVICE*************************************//
    @Override
    public void onSubserviceListItemSelectedWithContentIds(
            ProductServiceBean item, int service_type, int clickedpos) {

        // The new bean is replaced at once; the field keeps the clicked item for
        // startContentDisplayScreen.
        objProductGroupServiceBean = new ProductServiceBean();
        objProductGroupServiceBean = item;
        iMainclass = 1;
        startTime = System.currentTimeMillis();
        try {
            com.com.em.util.Constants.mServiceIdFromConstant = item.getmBoard_Service_Id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // service_type chooses the route: 1 builds a paper bean from the first sub-service or from
        // the item, 2 opens the first content id through MediaFileTypeDisplayHelper, 3 runs the
        // full loadContentData path. Any other value does nothing after publishing the service id.
        if (service_type == 1) {
            boolean objContentIdsFlag = false;
            PaperMasterBean objMasterBean = new PaperMasterBean();
            // With sub-services, the paper bean describes the first one. Its content id is set
            // only if that sub-service has content ids; otherwise the flag stays false and a toast
            // follows.
            if (item.getArrSubServicesList() != null
                    && item.getArrSubServicesList().size() > 0) {
                if (item.getArrSubServicesList().get(0).getObjContentIds() != null
                        && item.getArrSubServicesList().get(0).getObjContentIds().size() > 0) {
                    objContentIdsFlag = true;
                    objMasterBean.setContent_id(item.getArrSubServicesList()
                            .get(0).getObjContentIds().get(0).getmContentId());
                }
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(item
                        .getArrSubServicesList().get(0).getmBoard_Service_Id());
                objPaperServiceDetailBean.setmContent_Folder_Name(item
                        .getArrSubServicesList().get(0)
                        .getmContent_Folder_Name());
                objPaperServiceDetailBean.setmService_Name(item
                        .getArrSubServicesList().get(0).getmService_Name());
                objPaperServiceDetailBean.setmService_Type(item
                        .getArrSubServicesList().get(0).getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(item
                        .getArrSubServicesList().get(0).getmTemplate_Id());
                objPaperServiceDetailBean.setRepository_service_id(item
                        .getArrSubServicesList().get(0)
                        .getRepository_service_id());
                objMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
            }else{
                // Without sub-services the item itself must have at least one content id; an empty
                // list throws here, and nothing in this method catches it.
                objContentIdsFlag = true;
                objMasterBean.setContent_id(item.getObjContentIds().get(0).getmContentId());
                PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(item.getmBoard_Service_Id());
                objPaperServiceDetailBean.setmContent_Folder_Name(item.getmContent_Folder_Name());
                objPaperServiceDetailBean.setmService_Name(item.getmService_Name());
                objPaperServiceDetailBean.setmService_Type(item.getmService_Type());
                objPaperServiceDetailBean.setmTemplate_Id(item.getmTemplate_Id());
                objPaperServiceDetailBean.setRepository_service_id(item.getRepository_service_id());
                objMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
            }

            // Lesson services (name equal to "Lesson", any case) go straight to
            // startContentDisplayScreen with container index 0; other services resolve their file
            // through GetFilePathForContent.
            if (objContentIdsFlag == true) {
                if (item.getmService_Name().equalsIgnoreCase("Lesson")) {
                    if (item.getArrSubServicesList() != null
                            && item.getArrSubServicesList().size() > 0) {
                        startContentDisplayScreen(item
                                .getArrSubServicesList().get(0).getObjContentIds().get(0),
                                0);
                    } else {
                        startContentDisplayScreen(item.getObjContentIds().get(0), 0);
                    }
                } else {
                    new GetFilePathForContent().execute(objMasterBean);
                }
            } else {
                Toast.makeText(getActivity(), "Service not available!",
                        Toast.LENGTH_LONG).show();
            }
        } else if (service_type == 2) {

            // Type 2 takes the service type from the first content id rather than from the item,
            // so the helper picks the file or CRS lookup for that content.
            PaperMasterBean objMasterBean = new PaperMasterBean();
            objMasterBean.setContent_id(item.getObjContentIds().get(0)
                    .getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(item
                    .getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(item
                    .getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(item.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(item.getObjContentIds()
                    .get(0).getmServiceType());
            objPaperServiceDetailBean
                    .setmTemplate_Id(item.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(item.getRepository_service_id());
            objMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            // MediaFileTypeDisplayHelper receives pDialog and DisplayCRSTypeService as its target
            // screen.
            new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "",
                    DisplayCRSTypeService.class).startFileTypeScreen(objMasterBean);
        } else if (service_type == 3) {
            // Type 3 mirrors onServiceSelected, except that the clicked bean is loaded directly
            // instead of being looked up by position.
            try {
                if (!new File(com.com.em.util.Constants.sdCard_Path).exists()) {
                    Util.showDialogExit(getActivity(), "Learnly",
                            com.com.em.util.Constants.str_sdcard_mesg_path);
                } else {
                    GlobalAppClass.getInstance().arrobjProductGroups = productBean;
                    clicked_pos = clickedpos;
                    clicked_grp_id = selected_group_index;
                    loadContentData(item);
                 }
            } catch (Exception e) {

            }
            Log.e("EM", "Selected Service:::::::::" + clickedpos);

        }
    }

    // ****************************************END SUBSERVICE IN LIST of
    // SUBSERVICE*************************************//

    @Override
    public void onResume() {
        // Writes one progress report row after a launch. It runs only when iMainclass is 1 and
        // Constants.isReportGenerate is empty; when either test fails, the flag is cleared
        // instead, so a non-empty flag suppresses exactly one report. super.onResume runs last in
        // both cases.
        LogEm.e("Em", ":::::::dashboard fregment onBack 111111111111111::::::::::");

        if (iMainclass == 1 && com.com.em.util.Constants.isReportGenerate.equals("")){
            try {

                String hashmap_key = PrefUtils.getFromPrefs(getActivity(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), "");
                // Invalid stored JSON aborts the report
                JSONObject jsonobject_main = new JSONObject(hashmap_key);
                ArrayList<ProgressReportBean> list = new ArrayList<>();
                ProgressReportBean progressReportBean = new ProgressReportBean();
                String nThLevelID = "";
                ArrayList<Integer> arrListBSI = new ArrayList<>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());
                // The chapter level is the first back-stack rack whose type id is "5"; with none,
                // boardContainerID is stored empty.
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                    ResourceRackIdentifier resRackIden = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                    if ("5".equals(resRackIden.getRack_type_id())) {
                        nThLevelID = resRackIden.getRack_id();
                        LogEm.e("EM", "******************chapterId***************>" + nThLevelID);
                        break;
                    }
                }
                System.out.println("nThLevelID=====" + nThLevelID);
                // boardContainerID is the rack id found above, or an empty string.
                progressReportBean.boardContainerID = nThLevelID;
                // Subject_id is assigned twice; the value kept is Constants.selectedSubjectId, not
                // selectedSubjectID.
                progressReportBean.Subject_id = selectedSubjectID;
                progressReportBean.boardServiceId =  com.com.em.util.Constants.mServiceIdFromConstant+"";
                System.out.println("nThLevelID====="+nThLevelID+ " , " +progressReportBean.boardServiceId);
                progressReportBean.Subject_id = com.com.em.util.Constants.selectedSubjectId;
                progressReportBean.createdDate = getCurrentDate();
                // A new row starts with modifiedDate "0" and isRowSync "0", and createdDate in
                // getCurrentDate's format.
                progressReportBean.modifiedDate = "0";
                int totalSittings;
                // The sitting count is the stored value for this chapter and service plus one, so
                // a stored "3" gives "4". getTotalSittingFromDb returns "0" on failure, giving 1.
                // A non-numeric result makes parseInt throw and no row is written.
                totalSittings = Integer.parseInt(getTotalSittingFromDb(nThLevelID,com.com.em.util.Constants.mServiceIdFromConstant+""));
                totalSittings++;
                progressReportBean.totalSittings = totalSittings+"";
                // Elapsed time from startTime to now, capped below one hour by
                // getVistTimeDuration.
                progressReportBean.totalTime = getVistTimeDuration();
                progressReportBean.userId = APIConstant.userId;
                // Each row gets a fresh UUID from Utility.getUUID.
                progressReportBean.uuId = Utility.getUUID();
                progressReportBean.isRowSync = "0";
                list.add(progressReportBean);

                // Util.Osname() of 1 selects the LoliPop data source, which also takes the license
                // id; other values use CommentsDataSource.
                if (Util.Osname() == 1) {
                    new LoliPopCommentDataSource(getActivity()).syncProgressReportTable(list,false, com.com.em.util.Constants.licenseId);
                } else {
                    new CommentsDataSource(getActivity()).syncProgressReportTable(list,false);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
            // Reset after the try, so a failed report still consumes the launch and the next
            // resume does not retry it.
            iMainclass = 0;
        }else {
            com.com.em.util.Constants.isReportGenerate  = "";
        }
        super.onResume();
    }

    /**
     * Formats startTime-to-now as HH:mm:ss with DurationFormatUtils. Any duration of one hour or
     * more is reported as "00:59:58": 3,725,000 ms formats as "01:02:05", whose hour part 1
     * triggers the cap, while 125,000 ms returns "00:02:05". An exception yields an empty string.
     */
    private String getVistTimeDuration() {
        try {
            String totalvisittime = DurationFormatUtils.formatDuration(
                    (endTime()
                            - startTime), "HH:mm:ss");
            if (1 <= Integer.parseInt(totalvisittime.split(":")[0])) {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::00:59:00");
                return  "00:59:58";
            } else {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::"
                        + totalvisittime);
                return  totalvisittime;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    private long endTime() {
        return System.currentTimeMillis();
    }
    /**
     * Current local time formatted as yyyy-MM-dd HH:mm:ss in the default time zone; an empty
     * string on failure.
     */
    private String getCurrentDate() {
        try {
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = df.format(c.getTime());
            System.out.println("formated date====="+formattedDate);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * Builds a query for total_sittings of one chapter and board service, highest value first.
     * Both ids are quoted by DatabaseUtils.sqlEscapeString, so a quote inside them is escaped
     * rather than ending the literal. Which row is read from the result is decided by the data
     * source. Any exception returns "0".
     */
    private String getTotalSittingFromDb(String Nthlevelid,String bsi) {
        try {
            String query = "select  total_sittings from progress_report where board_container_id ="+DatabaseUtils.sqlEscapeString(String.valueOf(Nthlevelid))+" and board_service_id ="+DatabaseUtils.sqlEscapeString(String.valueOf(bsi))+ " ORDER BY total_sittings DESC";
            System.out.println("query===="+query);
            String totalSitting = "";
            // The same Osname test as onResume picks which data source runs the query.
            if (Util.Osname() == 1) {
                totalSitting = new LoliPopCommentDataSource(getActivity())
                        .getTotalSittingsReport(query);
            } else {
                totalSitting = new CommentsDataSource(getActivity())
                        .getTotalSittingsReport(query);
            }
            System.out.println("total siitings from db===="+totalSitting);
            return totalSitting;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "0";

    }

    // ****************************************START DATASERVICE LISTENER
    // METHOD********************************************//

    @Override
    public void onSubServiceTitleListSelected(ProductServiceBean objProductServiceBean) {
        // Launches through StartSelectedServiceHelper using DashboardActivity's static click
        // positions, not this fragment's clicked_pos and clicked_grp_id.
        iMainclass = 1;
        startTime = System.currentTimeMillis();
        StartSelectedServiceHelper objStartSelectedServiceHelper = new StartSelectedServiceHelper(
                getActivity(), "", pDialog, null, DashboardActivity.clicked_pos,
                DashboardActivity.clicked_grp_id);
        objStartSelectedServiceHelper.loadContentData(objProductServiceBean);
    }

    @Override
    public void onDecryptionCompletedLcms(String Path, String str_breadcrump, ServiceTypeEnum serviceTypeEnum) {
        LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::::4444444444::::::" + Path);
        // The player page is index.html under the content folder of the decrypted path: "/x/pkg"
        // becomes "/x/pkg/content/index.html".
        String path_Play = Path + "/content/index.html";
        LogEm.e("EM", ":::::::::::::Play Path:::::::::::::555555555555555555::" + path_Play);
        // Opens an unencrypted page in MainActivity with the content flag set and the native audio
        // player off (0).
        Intent objIntent = new Intent(getActivity(), MainActivity.class);
        objIntent.putExtra("HTML_PATH", path_Play);
        objIntent.putExtra("BREADCRUMB", "Learnly");
        objIntent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
        objIntent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
        objIntent.putExtra("IS_HTML_ENC", false);
        objIntent.putExtra("IS_CONTENT_ISPRING", true);
        objIntent.putExtra("ANDROID_AUDIO_PLAYER",0);
        startActivity(objIntent);
    }

    @Override
    public void onDecryptionCompletedAir(String Path, String str_breadcrump) {
        // Only logs the path; nothing is launched.
        Log.e("EM",
                "------------->CALLED AFTER DECRYPTION-AIR---------->" + Path);

    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String path,
                                                String str_BreadCrumb, int item_position) {
        Intent intent = new Intent();
        // Picks the player. On API 28 or later with one of the listed manufacturers, a "Concept
        // Adventure" breadcrumb gets EmPresentationNew with CLEAR_TOP and anything else
        // MainActivityIspringNorNew. Otherwise DirectData 1 selects EmPresentation and any other
        // value MainActivityIspringNor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                (Build.MANUFACTURER.toLowerCase().contains("samsung") ||
                        Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO") ||
                        Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER"))) {
            if(str_BreadCrumb.equalsIgnoreCase("Concept Adventure")) {
                intent.setClass(getActivity(), EmPresentationNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            else
                intent = new Intent(getActivity(),MainActivityIspringNorNew.class);
        } else {
            if (com.com.em.util.Constants.DirectData == 1) {
                intent.setClass(getActivity(), EmPresentation.class);
            } else {
                intent.setClass(getActivity(), MainActivityIspringNor.class);
            }
        }

        // Every target receives the same extras; this path marks the page as encrypted and as LMS
        // content.
        intent.putExtra("HTML_PATH", path);
        intent.putExtra("BREADCRUMB", str_BreadCrumb+"");
        intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
        intent.putExtra("PROJECT_PATH",com.com.em.util.Constants.projectName_fromxml);
        intent.putExtra("IS_HTML_ENC", true);
        intent.putExtra("IS_CONTENT_ISPRING",false);
        intent.putExtra("isNewPlayerJs", false);
        intent.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
        intent.putExtra("IS_LOCAL_PLAY_WEB_KIT_74", false);
        intent.putExtra("ISLMS", true);
        intent.putExtra("ANDROID_AUDIO_PLAYER",com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);
        intent.putExtra("isdebug", com.com.em.util.Constants.isEmbeddedDebug);
        startActivity(intent);
    }

    @Override
    public void onDecryptionComplete(String path) {
        LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::"+path);
        // Only ".mp4" and ".MP4" are recognised as video; a mixed-case extension falls through to
        // the html test and then to the not-found alert.
        if (path.contains(".mp4") || path.contains(".MP4")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::333333333333333333" + path);
            // The player reads a copy under external storage: "/a/b/clip.mp4" becomes
            // "<external>/tempfiles/clip.mp4", keeping only the last path segment.
            String videoName = path.substring(path
                    .lastIndexOf("/") + 1);
            String path_video = Environment
                    .getExternalStorageDirectory()
                    .toString()
                    + "/tempfiles/" + videoName;
            LogEm.e("Em", ":::::::::::::Play Path:::::::::::::77777777777777777::"
                    + path_video);

            // One device model on API 23 or later uses VideoPlayerActivity with a "URI" extra; all
            // others use VideoPlayerForOffline with the path as intent data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && Build.MODEL.equalsIgnoreCase("SM-T561")) {
                Intent intent = new Intent(getActivity(),
                        VideoPlayerActivity.class);
                intent.putExtra(
                        "URI",
                        path_video);
                getActivity().startActivity(intent);
            }
            else {
                // content_id is put twice; extras are keyed by name, so the later value 1233 is
                // the one delivered.
                Intent objIntentVideoPlayer = new Intent(getActivity(), VideoPlayerForOffline.class)
                        .setData(Uri.parse(path_video))
                        .putExtra("content_id",3)
                        .putExtra("content_id", 1233)
                        .putExtra("content_type", 3);
                getActivity().startActivity(objIntentVideoPlayer);
            }
            // The progress dialog is closed after a video starts.
            dismissProgDialog();
        } else if (path.contains(".html")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:2::::" + path);
            // HTML files are opened the same way, from tempfiles under external storage, in
            // MainActivity as unencrypted content.
            String htmlFileName = path.substring(path
                    .lastIndexOf("/") + 1);
            String html_path = Environment.getExternalStorageDirectory().toString()
                    + "/tempfiles/"
                    + htmlFileName;
            LogEm.e("Em",
                    ":::::::::::::Play Path:::::::::::::88888888888888888888888888::"
                            + html_path);

            Intent objIntent = new Intent(getActivity(), MainActivity.class);
            objIntent.putExtra("HTML_PATH", html_path);
            objIntent.putExtra("BREADCRUMB", "Learnly");
            objIntent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
            objIntent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
            objIntent.putExtra("IS_HTML_ENC", false);
            objIntent.putExtra("IS_CONTENT_ISPRING", true);
            objIntent.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);
            startActivity(objIntent);
        }
        else{
            // Neither video nor html: the dialog closes and the alert text depends on whether
            // Constants.content_path is set.
            dismissProgDialog();
            if (com.com.em.util.Constants.content_path != null) {
                showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.file_not_found);
            }else{
                showAlertMessage("Alert","Content path found found!");
            }
        }

    }

	/**
	 * Offline learn fragment: launches ISpring and HTML content after decryption
	 * and starts DownloadTask_Practice the first time it becomes visible.
	 */
	@Override
	public void onDecryptionCompletedFLASH2HTML(String path, String serviceName, int dataServiceOverAuthentication, ContentFileMediaBean fileData) 
	{
		// Chooses a player activity by serviceName; only "ISPRING", "Concept Adventure" and "Lend
		// Your Ear" launch anything, and any other name only logs. The page opened is path plus
		// "/content/index.html", and all three routes send it as unencrypted content with the
		// native audio player off.
		Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->"+path);
		LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::::::::212121::" + path);
		LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path Service name:::::::::::::::"+ serviceName);

		String Path = path + "/content/index.html";
		Intent intent = new Intent();

		// ISPRING pages: on API 28+ with the listed manufacturers, DirectData 1 gives
		// EmPresentationNew and other values MainActivityIspringNorNew. Elsewhere, DirectData 1
		// gives EmPresentationNew, except that one device model on API 23+ uses it only when
		// isVersionCode18OrLowerDualAudio is set and MainActivityIspringNorNew otherwise. Any
		// other DirectData value gives MainActivityIspringNor.
		if ("ISPRING".equalsIgnoreCase(serviceName)) {
			LogEm.e("EM", ":::::::::::::Play Path:::::::::::::666666666666666::" + Path);
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
					(Build.MANUFACTURER.toLowerCase().contains("samsung") ||
							Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")
							|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")))
			{
				if(serviceName.equalsIgnoreCase("Concept Adventure")){
					LogEm.e("EM", ":::::::::::::Play Path:::::::::::::EmPresentationNew::" + Path);
					intent.setClass(getActivity(), EmPresentationNew.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				}
				else if (com.com.em.util.Constants.DirectData == 1)
				{
					intent.setClass(getActivity(), EmPresentationNew.class);
				}
				else
				{
					intent = new Intent(getActivity(), MainActivityIspringNorNew.class);
				}
			}
			else if (com.com.em.util.Constants.DirectData ==1)
			{
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.MODEL.equalsIgnoreCase("SM-T561"))
				{
					if(com.com.em.util.Constants.isVersionCode18OrLowerDualAudio)
						intent.setClass(getActivity(), EmPresentationNew.class);
					else
						intent.setClass(getActivity(), MainActivityIspringNorNew.class);
				}
				else
				intent.setClass(getActivity(), EmPresentationNew.class);
			}
			else
			{
				intent.setClass(getActivity(), MainActivityIspringNor.class);
			}

			// isNewPlayerJs comes from the checkPlayerJsStatus call made before decryption
			// started.
			intent.putExtra("HTML_PATH", Path);
			intent.putExtra("BREADCRUMB", "LearnSuite");
			intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
			intent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
			intent.putExtra("IS_HTML_ENC", false);
			intent.putExtra("IS_CONTENT_ISPRING", true);
			intent.putExtra("ANDROID_AUDIO_PLAYER", 0);
			intent.putExtra("isNewPlayerJs", isNewPlayerJs);
			intent.putExtra("isdebug", com.com.em.util.Constants.isEmbeddedDebug);
			startActivity(intent);
		}
		else if (serviceName.equalsIgnoreCase("Concept Adventure")) 
		{

			// Concept Adventure: on API 28+ with the listed manufacturers, DirectData 1 selects
			// EmPresentationNew and other values MainActivityIspringNorNew; all other devices get
			// EmPresentation.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && 
					(Build.MANUFACTURER.toLowerCase().contains("samsung") ||
					Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")
					|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")))
			{
				if (com.com.em.util.Constants.DirectData== 1) {
					intent.setClass(getActivity(), EmPresentationNew.class);
				} else {
					intent = new Intent(getActivity(), MainActivityIspringNorNew.class);
				}
			}
			else
			{
				intent.setClass(getActivity(), EmPresentation.class);
			}

			intent.putExtra("HTML_PATH", Path);
			intent.putExtra("BREADCRUMB", "LearnSuite");
			intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
			intent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
			intent.putExtra("IS_HTML_ENC", false);
			intent.putExtra("IS_CONTENT_ISPRING", true);
			intent.putExtra("ANDROID_AUDIO_PLAYER", 0);
			intent.putExtra("isNewPlayerJs", isNewPlayerJs);
			intent.putExtra("isdebug", com.com.em.util.Constants.isEmbeddedDebug);
			startActivity(intent);
		} 
		else if ("Lend Your Ear".equalsIgnoreCase(serviceName)) 
		{

			// && binds tighter than ||, so the class test qualifies only the fourth manufacturer:
			// the first three match on API 28+ for any class, the fourth only for classes
			// isInClasskTo5 rejects. The fourth manufacturer gets EmPresentationNew by either
			// branch; for example on API 28+ with a class isInClasskTo5 accepts, this test fails
			// and the else-if below picks EmPresentationNew.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
					(Build.MANUFACTURER.toLowerCase().contains("samsung") ||
							Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")
							|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")
							|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("Wishtel") && !PPUConstants.isInClasskTo5(GlobalAppClass.studentSessionBean.getSelected_class_name())))
			{
				// Inside this branch, isLendYourEarDoubleAudio or the fourth manufacturer chooses
				// EmPresentationNew; anything else MainActivityIspringNorNew.
				if(com.com.em.util.Constants.isLendYourEarDoubleAudio || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("Wishtel"))
					intent = new Intent(getActivity(), EmPresentationNew.class);
				else
					intent = new Intent(getActivity(), MainActivityIspringNorNew.class);
			} else if (Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("Wishtel")){
				intent = new Intent(getActivity(), EmPresentationNew.class);
			}
			else
			{
				intent.setClass(getActivity(), MainActivityIspringNor.class);
			}

			intent.putExtra("HTML_PATH", Path);
			intent.putExtra("BREADCRUMB", "LearnSuite");
			intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
			intent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
			intent.putExtra("IS_HTML_ENC", false);
			intent.putExtra("IS_CONTENT_ISPRING", true);
			intent.putExtra("ANDROID_AUDIO_PLAYER", 0);

			// For classes that isInClasskTo5 accepts the flag is false; otherwise it is true when
			// the last measured data/player.js size in Constants.FILEJSSIZE is at most 1383000
			// bytes. A size of 1,200,000 gives true, so isNewPlayerJs is sent false along with the
			// flag; 1,500,000 gives false and isNewPlayerJs true.
			if (PPUConstants.isInClasskTo5(GlobalAppClass.studentSessionBean.getSelected_class_name()))
					com.com.em.util.Constants.isLendYourEarAudio = false;
			else
				com.com.em.util.Constants.isLendYourEarAudio = com.com.em.util.Constants.FILEJSSIZE <= 1383000;
			LogEm.e("EM", "::::::::::::isLendYourEarAudio::::::::::" +com.com.em.util.Constants.isLendYourEarAudio);

			if (com.com.em.util.Constants.isLendYourEarAudio) {
				intent.putExtra("isNewPlayerJs", false);
				intent.putExtra("isLendYourEarAudio", com.com.em.util.Constants.isLendYourEarAudio);
			} else {
				intent.putExtra("isNewPlayerJs", true);
			}
			intent.putExtra("isdebug", com.com.em.util.Constants.isEmbeddedDebug);
			intent.putExtra("serviceName", "Lend Your Ear");
			startActivity(intent);
		} 
		else 
		{
			Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->"+path);
		}
	}
	/**
	 * Opens a page whose relative path contains ".htm"; other paths do nothing. The path is
	 * resolved under the project content folder and, when missing there, under the external card
	 * folder. An existing file takes one of four routes in order: decryption on API 28+ with the
	 * listed manufacturers, ContentPlayerMaster in streaming mode, decryption when IspringFileMode
	 * is 1, else MainActivity directly. A missing file shows the not-found alert.
	 */
	private void isContainISpring(String contentPath, String serviceName) 
	{

		LogEm.e("EM", "::::DashboardActivity::::IsContentIspring::::");
		if (contentPath.contains(".htm")) 
		{
			String htmlCompletePath = getHtmlFilePath(contentPath);
			// Second variable, differing only in letter case from htmlCompletePath, that holds the
			// candidate external path.
			String htmlcompletePath ="";
			try
			{					
				File file = new File(htmlCompletePath);

				// Fall back to the content folder on the external card
				if(!file.exists())
				{
					htmlcompletePath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH
							+"/LearnSuite/"+com.com.em.util.Constants.projectName_fromxml+"/"
							+com.com.em.util.Constants.content_path+"/"+contentPath;
					file = new File(htmlcompletePath);
					if (file.exists())
					{
						// Lower-case c on the right: the external path replaces the primary one
						// only when that file exists.
						htmlCompletePath=htmlcompletePath;
					}
				}
			}catch (Exception e){}

			if (new File(htmlCompletePath).exists()) 
			{
				LogEm.e("Offline_Fragment_Learn", ":::::::::::PLAY ISPRING CONTENT:::::::::::");

				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (Build.MANUFACTURER.toLowerCase().contains("samsung")|| Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO") || Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER") ))
				{
					// Measures data/player.js before decryption so the later callback can forward
					// isNewPlayerJs and the stored size.
					isNewPlayerJs=checkPlayerJsStatus(htmlCompletePath);
					// The decryptor gets the containing folder with a trailing slash, so
					// "/sd/p/c/x/index.html" gives "/sd/p/c/x/"; this fragment is passed as its
					// listener.
					String path=htmlCompletePath.substring(0, htmlCompletePath.lastIndexOf("/"))+"/";
					new DecryptorTaskISpring(getActivity(), this, "mnt/extsd/",serviceName,ServiceTypeEnum.TWENTY,0,null).execute("",path);
				}
				else if(com.com.em.util.Constants.STREAMINGMODE)
				{
					// Streaming mode passes the resolved absolute path to ContentPlayerMaster
					// without decryption.
					Intent intent = new Intent(getActivity(), ContentPlayerMaster.class);
					intent.putExtra("path", htmlCompletePath);
					getActivity().startActivity(intent);

				}
				else if(com.com.em.util.Constants.IspringFileMode==1)
				{
					isNewPlayerJs=checkPlayerJsStatus(htmlCompletePath);
					String path=htmlCompletePath.substring(0, htmlCompletePath.lastIndexOf("/"))+"/";
					new DecryptorTaskISpring(getActivity(), this, "mnt/extsd/",serviceName,ServiceTypeEnum.TWENTY,0,null).execute("",path);

				}
				else 
				{
					LogEm.e("EM", ":::::::::::PLAY ISPRING CONTENT:::::FILE PATH::::::"+ htmlCompletePath);
					isNewPlayerJs=checkPlayerJsStatus(htmlCompletePath);
					LogEm.e("EM", "IsPlayerJsNew::::::::::"+isNewPlayerJs);
					Intent intent = new Intent(getActivity(), MainActivity.class);
					intent.putExtra("HTML_PATH", htmlCompletePath);
					intent.putExtra("BREADCRUMB", ""+serviceName);
					intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
					intent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
					// Direct route: the encryption flag comes from Constants.IS_HTML_CONTENT_ENC,
					// and the progress dialog is closed only on this branch.
					intent.putExtra("IS_HTML_ENC", com.com.em.util.Constants.IS_HTML_CONTENT_ENC);
					intent.putExtra("IS_CONTENT_ISPRING", true);
					intent.putExtra("isNewPlayerJs", isNewPlayerJs);
					intent.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
					intent.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);
					startActivity(intent);
					dismissProgDialog();
				}

			} 
			else 
			{
				showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
			}

		} 
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		// super receives true whatever isVisibleToUser is.
		super.setUserVisibleHint(true);

		// The practice request starts at most once, and only when the fragment is already visible
		// and is becoming visible to the user; _hasLoadedOnce is set after the task is started.
		if (this.isVisible())
		{
			// we check that the fragment is becoming visible
			if (isVisibleToUser && !_hasLoadedOnce)
			{
				new DownloadTask_Practice().execute();
				_hasLoadedOnce = true;
			}
		}
	}

    /**
     * Resolves the repository container and service ids for the chosen service, loads its
     * content ids and starts the matching test, formula, question or e-book flow.
     */
    private void loadContentData(ProductServiceBean objProductServiceBean) {
        // Containers, service ids and content ids are resolved in the order below; each later step
        // reads the ids that earlier steps stored on objProductServiceBean.
        String strContainerIds = "";
        String rack_name = "";
        String rack_id = "";
        int rank_id = 0;

        ArrayList alr_content_ids = new ArrayList<>();
        // The container list is the rack back stack joined by commas, with the first rack replaced
        // by "0": racks 12, 34, 56 give "0,34,56". The back stack must be non-empty, or the
        // trailing-comma trim below throws.
        if (isschedule) {
            strContainerIds = com.com.em.util.Constants.scheduleStringValue;
        } else {
            for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {

                ResourceRackIdentifier rackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);


                String id = rackIdentifier.getRack_id();

                // rank_id is the first class bean's rank container id, reread on every pass; it
                // later becomes the paper type for previous year papers.
                rank_id = GlobalAppClass.getInstance().arrClassBean.get(0).getmRank_container_id();
                try {
                    // The last back-stack rack of type "5" supplies rack_name and rack_id for the
                    // formula screen; exceptions here are logged and the scan continues.
                    if (rackIdentifier.getRack_type_id().equals("5")) {

                        rack_name = rackIdentifier.getRack_name();
                        rack_id = rackIdentifier.getRack_id();
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
                if (i == 0) {
                    id = "0";
                }
                strContainerIds = strContainerIds + (id) + ",";
                System.out.println(strContainerIds);

            }

            strContainerIds = strContainerIds.substring(0, strContainerIds.length() - 1);//remove last
        }
        // Maps the board container list to repository container ids through
        // repository_board_tagging and stores them on the bean for the screens launched later.
        String queryRepositoryContainerIds = sqlQueriesSingleton.getQueries().getRepositoryContainerId(strContainerIds);
        com.com.em.db.CommentsDataSource dataSource = new com.com.em.db.CommentsDataSource(getActivity(), queryRepositoryContainerIds, "repository_board_tagging");

        // Each data source is opened, read and closed in turn.
        dataSource.open();
        ArrayList<Integer> arrReposContainerId = dataSource.getRepositoryContainerId(0);
        dataSource.close();
        objProductServiceBean.setRepository_container_id(arrReposContainerId);

        // The board service id and type come from the first sub-service when there is one, else
        // from the service; getArrSubServicesList must not be null.
        int board_service_id;
        if (objProductServiceBean.getArrSubServicesList().size() > 0) {
            board_service_id = objProductServiceBean.getArrSubServicesList().get(0).getmBoard_Service_Id();
            serviceNameForPdf = objProductServiceBean.getArrSubServicesList().get(0).getmService_Type();
        } else {
            board_service_id = objProductServiceBean.getmBoard_Service_Id();
            serviceNameForPdf = objProductServiceBean.getmService_Type();
        }
        mboard_id = board_service_id;
        // Repository service ids for that board service, read from
        // repository_board_service_tagging.
        String queryRepositoryServiceId = sqlQueriesSingleton.getQueries().getRepositoryServiceId(board_service_id);
        com.com.em.db.CommentsDataSource dataSourceReposServiceid = new com.com.em.db.CommentsDataSource(getActivity(), queryRepositoryServiceId, "repository_board_service_tagging");

        dataSourceReposServiceid.open();
        ArrayList<Integer> arrReposServiceId = dataSourceReposServiceid.getRepositoryContainerId(1);
        dataSourceReposServiceid.close();
        objProductServiceBean.setRepository_service_id(arrReposServiceId);

        // The JEE and mock test branches keep the service id query and go on to load content with it.
        String query = queryRepositoryServiceId;
        // Set only for TWELVE services with more than one title; it changes both the id query
        // below and the final dispatch.
        boolean content_ids = false;

        // Chooses the content id query by service type: FOUR, SEVEN, SIX, TEN, NINE, THIRTEEN and
        // SIXTEEN use the question-and-answer query; TWELVE tries worksheet titles; EIGHT uses the
        // learning objective query; TWENTYONE, TWENTYTWO and TWENTYTFOURE start test screens;
        // TWENTYTHREE opens the adaptive dialog and returns; anything else uses getAllContentIds.
        if (objProductServiceBean.getmService_Type() != null) {

            if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
                    objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
                    objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString()) ||
                    objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString()) ||
                    objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString()) || objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                    || objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString())) {
                query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            } else if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {
                // Worksheet titles: keeps only containers holding at least one content id for
                // these services. For containers 101, 102, 103 with counts 2, 0, 5 the list
                // becomes 101, 103 and the container string "0,101,103", always led by "0".
                query = "";
                ArrayList<Integer> arrReposContainerId1 = new ArrayList<>();
                String containers = "0";
                for (int j = 0; j < arrReposContainerId.size(); j++) {
                    dataSource = new com.com.em.db.CommentsDataSource(getActivity(), query, "main_content");
                    dataSource.open();
                    // Counts content ids in one container for the joined repository service ids.
                    int contentIdCount = dataSource.getContentIdCountForTitles(TextUtils.join(",", arrReposServiceId), (arrReposContainerId.get(j)).toString());
                    if (contentIdCount > 0) {
                        arrReposContainerId1.add(arrReposContainerId.get(j));
                        containers = (containers + "," + (arrReposContainerId.get(j)).toString());
                    }
                }
                // The bean keeps its full container list when no container has content.
                if (arrReposContainerId1.size() > 0) {
                    objProductServiceBean.setRepository_container_id(arrReposContainerId1);
                }
                dataSource.close();
                query = sqlQueriesSingleton.getQueries().getAllContentIdsTitlesForWorkSheet(containers, TextUtils.join(",", arrReposServiceId));
                dataSource = new com.com.em.db.CommentsDataSource(getActivity(), query, "main_content");
                dataSource.open();
                alr_content_ids.clear();
                alr_content_ids = dataSource.getResourceRackIdsForTitle(objProductServiceBean);
                dataSource.close();
                // More than one title sets content_ids; one title or none falls back to the
                // question-and-answer query.
                if (alr_content_ids != null && alr_content_ids.size() > 1) {
                    content_ids = true;
                } else {
                    query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
                }
            } else if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
                query = sqlQueriesSingleton.getQueries().getAllContentIdsForLo(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
            } else {
                if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYONE.toString()) || objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::::::::::::");
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::Service Id::::::::::" + board_service_id);
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                    LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::str_board_container_id:::::::::::::" + strContainerIds);
                    String str_RepoContId;
                    try {
                        str_RepoContId = "";
                        str_RepoContId += arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
                    } catch (Exception ex) {
                        str_RepoContId = "";
                    }
                    // Test screens read these static Constants fields, so they are written before
                    // the activity starts.
                    com.com.em.util.Constants.board_service_Type = objProductServiceBean.getmService_Type();
                    com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
                    com.com.em.util.Constants.str_board_container_id = strContainerIds;
                    com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
                    com.com.em.util.Constants.board_service_id = String.valueOf(board_service_id);
                    // Classes named with "advanced" or "main" open the multi-chapter screen for
                    // TWENTYTWO; every other case goes to IITJEETakeTestActivity.
                    if ((GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced") || GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main"))
                            && objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {
                        startActivity(new Intent(getActivity(), MultiChapterDetailsShow.class));
                    } else {
                        Intent i = new Intent(getActivity(), IITJEETakeTestActivity.class);
                        getActivity().startActivity(i);
                    }
                } else if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTFOURE.toString())) {
                    LogEm.e("EM", "::::::::::::Moke Test:::::::::::::");
                    LogEm.e("EM", "::::::::::::Moke Test:::Service Id::::::::::" + board_service_id);
                    LogEm.e("EM", "::::::::::::Moke Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                    LogEm.e("EM", "::::::::::::Moke Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                    LogEm.e("EM", "::::::::::::Moke Test::::str_board_container_id:::::::::::::" + strContainerIds);
                    String str_RepoContId;
                    try {
                        str_RepoContId = "";
                        str_RepoContId += arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
                    } catch (Exception ex) {
                        str_RepoContId = "";
                    }
                    com.com.em.util.Constants.board_service_Type = objProductServiceBean.getmService_Type();
                    com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
                    com.com.em.util.Constants.str_board_container_id = strContainerIds;
                    com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
                    com.com.em.util.Constants.board_service_id = String.valueOf(board_service_id);
                    // Mock tests: "advanced" classes see the instruction screen first, other
                    // classes go straight to the test.
                    if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {
                        Intent i = new Intent(getActivity(), MockTestInstructionActivity.class);
                        getActivity().startActivity(i);
                    } else {
                        Intent i = new Intent(getActivity(), IITJEEMokeTestTakeTestActivity.class);
                        getActivity().startActivity(i);
                    }
                } else if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTHREE.toString())) {
                    dismissProgDialog();
                    com.com.em.util.Constants.board_service_Type = objProductServiceBean.getmService_Type();
                    com.com.em.util.Constants.arrReposServiceId = arrReposServiceId;
                    com.com.em.util.Constants.str_board_container_id = strContainerIds;
                    com.com.em.util.Constants.arrReposContainerId = arrReposContainerId;
                    com.com.em.util.Constants.board_service_id = String.valueOf(board_service_id);
                    // Adaptive practice needs only the static fields above; the method ends here
                    // without loading content ids.
                    Adaptive_IIT_Dialog_Class adaptive_iit_dialog_class = new Adaptive_IIT_Dialog_Class();
                    adaptive_iit_dialog_class.adaptive_iit_instructions_Dialog(getActivity());
                    return;
                } else {
                    query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
                }
            }

            // With worksheet titles the title query runs again; otherwise the chosen query is run
            // for plain content ids.
            if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && content_ids) {
                dataSource = new com.com.em.db.CommentsDataSource(getActivity(), query, "main_content");
                dataSource.open();
                alr_content_ids.clear();
                alr_content_ids = dataSource.getResourceRackIdsForTitle(objProductServiceBean);
                dataSource.close();
            } else {
                dataSource = new com.com.em.db.CommentsDataSource(getActivity(), query, "main_content");
                dataSource.open();
                alr_content_ids.clear();
                alr_content_ids = dataSource.getContentIds();
                if (objProductServiceBean.getObjContentIds() != null) {
                    // For these service names the bean's own content ids replace the query result.
                    // The first two tests ignore case; "SLM", "Lend Your Ear", "Moral Brief" and
                    // "ncert_ebook" must match case exactly, so "slm notes" does not qualify.
                    if (objProductServiceBean.getmService_Name().toLowerCase().contains("concept adventure") || objProductServiceBean.getmService_Name().toLowerCase().contains("vocabulary building") || objProductServiceBean.getmService_Name().contains("SLM") || objProductServiceBean.getmService_Name().contains("Lend Your Ear") || objProductServiceBean.getmService_Name().contains("Moral Brief") || objProductServiceBean.getmService_Name().contains("ncert_ebook")) {
                        alr_content_ids.clear();
                        alr_content_ids.addAll(objProductServiceBean.getObjContentIds());
                    }
                }
                dataSource.close();
            }
        } else {
            // A null service type always uses getAllContentIds, with the same name-based override.
            query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));

            dataSource = new com.com.em.db.CommentsDataSource(getActivity(), query, "main_content");
            dataSource.open();
            alr_content_ids.clear();
            alr_content_ids = dataSource.getContentIds();
            if (objProductServiceBean.getObjContentIds() != null) {
                if (objProductServiceBean.getmService_Name().toLowerCase().contains("concept adventure") || objProductServiceBean.getmService_Name().toLowerCase().contains("vocabulary building") || objProductServiceBean.getmService_Name().contains("SLM") || objProductServiceBean.getmService_Name().contains("Lend Your Ear") || objProductServiceBean.getmService_Name().contains("Moral Brief") || objProductServiceBean.getmService_Name().contains("ncert_ebook")) {
                    alr_content_ids.clear();
                    alr_content_ids.addAll(objProductServiceBean.getObjContentIds());
                }
            }
            dataSource.close();
        }
        // Found ids replace the bean's list. Without ids the fallback depends on
        // serviceNameForPdf: "ebook" wraps the id from the internal database in one
        // ContentIdsBean, "formula" opens the formula screen at once, "question" lets the method
        // continue, and anything else ends with the unavailable alert.
        if (alr_content_ids.size() > 0) {
            objProductServiceBean.setObjContentIds(alr_content_ids);
        } else {
            try {

                if (serviceNameForPdf.equalsIgnoreCase("ebook")) {

                    isAvaEbookSerInIntlDb = 0;
                    // The internal database is reached through SubjectSelectionView.mActivity, so
                    // that activity must exist.
                    LoliPopCommentsDataSource objLoliPopCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);

                    objLoliPopCommentsDataSource.open();

                    // The returned id is wrapped as the only content id, and the same value also
                    // decides below whether the method continues.
                    isAvaEbookSerInIntlDb = objLoliPopCommentsDataSource.getrackIdAvailableAndGet(String.valueOf(board_service_id), com.com.em.util.Constants.licenseId);
                    alr_content_ids = new ArrayList<>();
                    ContentIdsBean objContentIdsBean = new ContentIdsBean();
                    objContentIdsBean.setmContentId(isAvaEbookSerInIntlDb);
                    alr_content_ids.add(objContentIdsBean);
                    objProductServiceBean.setObjContentIds(alr_content_ids);
                } else if (serviceNameForPdf.equalsIgnoreCase("formula")) {
                    // The flag is set before the formula lookup, so if rack_id is empty and
                    // Integer.valueOf throws, the exception is dropped and the method still
                    // continues without content ids.
                    isAvaEbookSerInIntlDb = 1;
                    ArrayList<FormulaDetailBean> arrFormulaBean = new ArrayList<>();

                    arrFormulaBean = getFormulasForSelectedChapter(board_service_id, Integer.valueOf(rack_id));

                    dismissProgDialog();
                    startFormulaService(rack_name, board_service_id, rack_id, arrFormulaBean);

                } else if (serviceNameForPdf.equalsIgnoreCase("question")) {
                    isAvaEbookSerInIntlDb = 1;
                } else {
                    isAvaEbookSerInIntlDb = 0;
                }
            } catch (Exception ex) {

            }

            // With no usable fallback the dialog closes, the alert shows and the method ends
            // without launching anything.
            if (isAvaEbookSerInIntlDb == 0) {
                dismissProgDialog();
                new Handler().postDelayed(enableServicesRunnable, 200);
                showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service_unavailable);
                isserviceClickHandlerExecuting = false;
                return;
            }

        }


        // Final dispatch by service type: null goes to LoadServices, NINE to startGSGService,
        // SEVEN and SIXTEEN to the test screen, SIX to an alert, FOUR, THIRTEEN and TWELVE without
        // titles to questions, and everything else, including TWELVE with titles, to LoadServices.
        String srvcType = objProductServiceBean.getmService_Type();
        LogEm.e("EM", "XXXXXXXXXXXXXX DashboardActivity: loadContentData:::serviceType: " + srvcType);
        if (srvcType == null) {
            LoadServices(objProductServiceBean);
        } else if (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())) {
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.NINE.toString());
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            // GSG services build a single-level paper bean from the first content id.
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(objProductServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
            startGSGService(objPaperMasterBean);
        } else if (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) || objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString())) {

            // An "MCT" service whose status is false is refused with an alert before any test
            // screen opens.
            if (objProductServiceBean.getmService_Name().trim().equalsIgnoreCase("MCT")) {
                if (objProductServiceBean.getmServiceStatus() == false) {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.APPLICATION_DISPLAY_NAME, com.com.em.util.Constants.concept_mct);
                    return;
                }
            }
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SEVEN.toString());
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(objProductServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
            objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
            objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
            objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
            objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
            objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
            objPaperServiceDetailBean.setmLangType(objProductServiceBean.getmLangType());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
            // The test screen receives the paper bean together with the service's language.
            startTestService(objPaperMasterBean);
        } else if (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())) {
            // SIX services are refused with the generic service alert.
            dismissProgDialog();
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
            showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service);
        } else if (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) || srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString()) || (srvcType.trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && !content_ids)) {
            try {

                LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());

                LogEm.e("EM", "ServiceTypeEnum QUESTION::: " + objProductServiceBean.getmLangType());
                // Content ids are joined into one list, so 11 and 12 give "11,12", to fetch all
                // their questions at once.
                if (objProductServiceBean.getObjContentIds().size() >= 1) {
                    String contentIds = "";
                    ArrayList<Integer> alr = new ArrayList<>();
                    for (int i = 0; i < objProductServiceBean.getObjContentIds().size(); i++) {
                        alr.add(objProductServiceBean.getObjContentIds().get(i).getmContentId());
                    }
                    contentIds = TextUtils.join(",", alr);

                    ArrayList<ContentQuestionMediaBean> arrQuesMedia = getAllQuestionsIds(contentIds);
                    if (arrQuesMedia.size() > 0) {
                        PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                        objPaperServiceDetailBean.setmBoard_Service_Id(objProductServiceBean.getmBoard_Service_Id());
                        objPaperServiceDetailBean.setmContent_Folder_Name(objProductServiceBean.getmContent_Folder_Name());
                        objPaperServiceDetailBean.setmService_Name(objProductServiceBean.getmService_Name());
                        objPaperServiceDetailBean.setmService_Type(objProductServiceBean.getmService_Type());
                        objPaperServiceDetailBean.setmTemplate_Id(objProductServiceBean.getmTemplate_Id());
                        objPaperServiceDetailBean.setRepository_service_id(objProductServiceBean.getRepository_service_id());
                        // The language is filled from the first content id only when the service's
                        // own language is empty; otherwise no language is set on the detail bean.
                        if (objProductServiceBean.getmLangType().equals("")) {
                            objPaperServiceDetailBean.setmLangType(objProductServiceBean.getObjContentIds().get(0).getmLangType());
                        }
                        // Only the first question carries the service details the question screen
                        // needs.
                        arrQuesMedia.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                        startQuestionTypeService(arrQuesMedia);
                    } else {
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_ques_selected_service);
                    }

                } else {
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_level);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // A FOUR service named exactly "Previous Year Question" also starts
                // GetQuestionInfo after the question screen. Repository containers are joined, so
                // 5 and 9 give "5,9", and paper ids likewise; an empty paper list makes the trim
                // throw, which is caught.
                if (objProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) && objProductServiceBean.getmService_Name().equals("Previous Year Question")) {
                    ArrayList<Integer> arrayListContainerIds = new ArrayList<>();
                    ArrayList<PaperMasterBean_IITJEE> arrPaperBeanPYQ = new ArrayList<>();

                    String ContainerIds = "";
                    for (int i = 0; i < arrReposContainerId.size(); i++) {
                        ContainerIds += arrReposContainerId.get(i) + ",";
                    }
                    ContainerIds = ContainerIds.substring(0, ContainerIds.length() - 1);


                    // rank_id from the class bean is passed as the paper type.
                    arrPaperBeanPYQ = getPaperIDsForSelectedChapter(ContainerIds, rank_id);
                    String PaperIds = "";
                    for (int i = 0; i < arrPaperBeanPYQ.size(); i++) {
                        PaperIds = PaperIds + String.valueOf(arrPaperBeanPYQ.get(i).getPaperID()) + ",";
                    }
                    PaperIds = PaperIds.substring(0, PaperIds.length() - 1);
                    // GetQuestionInfo gets the paper id list and the board container list built at
                    // the start.
                    GetQuestionInfo objQuesInfo = new GetQuestionInfo(getActivity(), PaperIds, strContainerIds);
                    objQuesInfo.execute();


                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            LoadServices(objProductServiceBean);
        }
        // Closes progressDialog if it is showing; pDialog is handled by the branches above.
        dismissProgressDialog();
    }

    /**
     * Reads the question media rows for a comma-separated list of content ids from type_details.
     */
    private ArrayList<ContentQuestionMediaBean> getAllQuestionsIds(final String questionSub) {
        final String allQuestionsIdsForQuestionType = this.sqlQueriesSingleton.getQueries().getAllQuestionsIdsForQuestionType(questionSub);
        final com.com.em.db.CommentsDataSource source = new com.com.em.db.CommentsDataSource(this.getActivity(), allQuestionsIdsForQuestionType, "type_details");
        source.open();
        final ArrayList<ContentQuestionMediaBean> questionIds = source.getQuestionIds();
        source.close();
        return questionIds;
    }

    // Returns false only when data/player.js exists beside the page and is at most 1400000 bytes.
    private boolean checkPlayerJsStatus(String file_path) {
        // Starts true, so a missing player.js or any exception reports true.
        boolean b = true;
        try {
            final String folderPath = file_path.substring(0, file_path.lastIndexOf("/"));
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus:::::::::::" + file_path);
            Log.e("Em", "::::::::::::::::::checkPlayerJsStatus after reomove:::::::::::" + folderPath);
            final String localFolderPath = folderPath.replace("file:///", "/");
            Log.e("Em", ":::::::::::::::::checkPlayerJsStatus Path after reomove:::22222::::::::" + localFolderPath);
            final String playerJsPath = localFolderPath + "/data/player.js";
            final File file = new File(playerJsPath);
            Log.e("Em", "::::::::::::::::::Audio Path player path:::::::::::" + file.getAbsolutePath());
            if (file.exists()) {
                Log.e("Em", "::::::::::::::::::Audio Path player Js Exist:::::::::::" + file.getAbsolutePath());
                final long length = file.length();
                // Side effect: the size is stored in Constants.FILEJSSIZE, which the Lend Your Ear
                // branch of the four-argument callback compares with its own limit.
                com.com.em.util.Constants.FILEJSSIZE = length;
                Log.e("Em", "::::::::::::::::::Audio Path player size:::::::::::" + length);
                if (length <= 1400000L) {
                    b = false;
                }
                Log.e("Em", "::::::::::::::::::Audio Path player Status:::::::::::" + b);
            }
        } catch (Exception e) {
        }
        return b;
    }

    /**
     * GetQuestionInfo calls this with a comma list of paper ids as the first argument and the
     * board container list as the second, whatever the parameter names say.
     */
    public ArrayList<PaperDetailBean_IITJEE> getQuestionIDsForSelectedChapter(final String chapter_name, final String subTitle) {
        new ArrayList<>();
        final String previousYearPaperQuestionIds_IITJEE = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPreviousYearPaperQuestionIds_IITJEE(chapter_name, subTitle);
        final com.com.em.db.CommentsDataSource source = new com.com.em.db.CommentsDataSource(this.getActivity(), previousYearPaperQuestionIds_IITJEE, "");
        source.open();
        final ArrayList<PaperDetailBean_IITJEE> allPreviousYearPaperQuestionIDs = source.getAllPreviousYearPaperQuestionIDs();
        source.close();
        return allPreviousYearPaperQuestionIDs;
    }

    public ArrayList<PaperMasterBean_IITJEE> getPaperIDsForSelectedChapter(final String chapter_name, final int paper_type) {
        new ArrayList<>();
        // The query gets a fixed first argument 1238, the paper type, and the comma list of
        // repository containers passed in as chapter_name.
        final String previousYearPaperIds_IITJEE = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPreviousYearPaperIds_IITJEE(1238,paper_type,chapter_name);
        final com.com.em.db.CommentsDataSource source = new com.com.em.db.CommentsDataSource(this.getActivity(),previousYearPaperIds_IITJEE, "");
        source.open();
        final ArrayList<PaperMasterBean_IITJEE> allPreviousYearPaperIDs = source.getAllPreviousYearPaperIDs();
        source.close();
        return allPreviousYearPaperIDs;
    }

    /**
     * Formulas for one board service and chapter rack, read from content_formula_media.
     */
    public ArrayList<FormulaDetailBean> getFormulasForSelectedChapter(final int service_id, final int main_chapter_id) {
        new ArrayList<>();
        final String formulaForSelectedChapter = SqlQueriesSingletonEnum.INSTANCE.getQueries().getFormulaForSelectedChapter(service_id, main_chapter_id);
        final com.com.em.db.CommentsDataSource source = new com.com.em.db.CommentsDataSource(this.getActivity(), formulaForSelectedChapter, "content_formula_media");
        source.open();
        final ArrayList<FormulaDetailBean> allFormulaForSelectedChapter = source.getAllFormulaForSelectedChapter();
        source.close();
        return allFormulaForSelectedChapter;
    }

    /**
     * The list must be non-empty. A first service whose name contains both "animation" and "moral
     * stories" opens the animation listing; a multi-level service opens the title listing; a
     * single-level one resolves its file in GetFilePath.
     */
    private void startCrsTitleTypeService(ArrayList<PaperMasterBean> paperMasterBeans) {
        this.dismissProgDialog();
        final Bundle bundle = new Bundle();
        if (paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("animation") && paperMasterBeans.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("moral stories")) {
            final Intent intent = new Intent(this.getActivity(), AnimationServiceTypeListing.class);
            bundle.putSerializable("data", paperMasterBeans);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.dismissProgDialog();
            intent.putExtra("bundle", bundle);
            this.startActivity(intent);
            return;
        }
        if (!paperMasterBeans.get(0).isSingleLevelFound()) {
            final Intent intent = new Intent(this.getActivity(), DisplayCrsTitleTypeListing.class);
            bundle.putSerializable("data", paperMasterBeans);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("bundle", bundle);
            this.startActivity(intent);
            return;
        }
        new GetFilePath(DisplayCRSTitleTypeService.class).execute(new PaperMasterBean[]{paperMasterBeans.get(0)});
    }

    private void startLOTypeService(ArrayList<PaperMasterBean> paperMasterBeans) {
        // A multi-level learning objective opens the listing; a single level first reads its
        // titles in GetFilePath_LoType.
        if (!paperMasterBeans.get(0).isSingleLevelFound()) {
            final Bundle bundle = new Bundle();
            final Intent intent = new Intent(this.getActivity(), DisplayLOTypeListing.class);
            bundle.putSerializable("data", paperMasterBeans);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.dismissProgDialog();
            intent.putExtra("bundle", bundle);
            this.startActivity(intent);
            return;
        }
        new GetFilePath_LoType().execute(new PaperMasterBean[]{paperMasterBeans.get(0)});
    }

    /**
     * Animation services are routed by service type TWO or THREE using their paper beans; any
     * other type does nothing. Other services with exactly one content id become a single-level
     * paper bean dispatched by its resolved type; with several content ids the title list screen
     * opens.
     */
    private void LoadServices(ProductServiceBean objservice) {
        String mService_Name = objservice.getmService_Name();
        LogEm.e("EM", "DashboardAct ::: LoadServices");
        if (mService_Name.toLowerCase().contains("animation")) {
            mService_Name = objservice.getmService_Type();
            if (mService_Name.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                if (objservice.getObjContentIds().size() == 1) {
                    final ArrayList<PaperMasterBean> arrPaperMasterBeans = objservice.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans != null) {
                        this.startCrsTitleTypeService(arrPaperMasterBeans);
                    } else {
                        this.showAlertMessage("Alert", "No level found selected service!");
                    }
                } else {
                    final ArrayList<PaperMasterBean> arrPaperMasterBeans = objservice.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans.size() > 0) {
                        this.startCrsTitleTypeService(arrPaperMasterBeans);
                    } else {
                        this.showAlertMessage("Alert", "No level found selected service!");
                    }
                }
            } else if (mService_Name.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                LogEm.e("EM", "DashBoardActivity :::: ServiceTypeEnum:CRS:::: " + ServiceTypeEnum.THREE.toString());
                if (objservice.getObjContentIds().size() == 1) {
                    final ArrayList<PaperMasterBean> arrPaperMasterBeans = objservice.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans.size() > 0) {
                        this.startCrsTypeService(arrPaperMasterBeans);
                    } else {
                        this.dismissProgDialog();
                        this.showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_data_selected_service);
                    }
                } else if (objservice.getObjContentIds().size() > 1) {
                    final ArrayList<PaperMasterBean> arrPaperMasterBeans = objservice.getArrPaperMasterBeans();
                    if (arrPaperMasterBeans.size() > 0) {
                        this.startCrsTypeService(arrPaperMasterBeans);
                    } else {
                        this.dismissProgDialog();
                        this.showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_data_selected_service);
                    }
                } else {
                    this.dismissProgDialog();
                    this.showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.no_level);
                }
            }
        } else {
            LogEm.e("EM", "DashboardActivity LoadServices Else");
            if (objservice.getObjContentIds().size() == 1) {
                final ContentIdsBean objContentIdsBean = objservice.getObjContentIds().get(0);
                final PaperMasterBean objPaper = new PaperMasterBean();
                objPaper.setSingleLevelFound(true);
                objPaper.setContent_id(objContentIdsBean.getmContentId());
                final PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
                objPaperServiceDetailBean.setmBoard_Service_Id(objservice.getmBoard_Service_Id());
                // Each detail field prefers the content id's value and falls back to the service
                // when that value is empty, or -1 for the template id.
                if (objContentIdsBean.getmContentFolderName().equals("")) {
                    objPaperServiceDetailBean.setmContent_Folder_Name(objservice.getmContent_Folder_Name());
                } else {
                    objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
                }
                if (!objservice.getmService_Name().equals("")) {
                    objPaperServiceDetailBean.setmService_Name(objservice.getmService_Name());
                } else {
                    objPaperServiceDetailBean.setmService_Name(objservice.getObjContentIds().get(0).getmServiceName());
                }
                if (objContentIdsBean.getmServiceType().equals("")) {
                    objPaperServiceDetailBean.setmService_Type(objservice.getmService_Type());
                } else {
                    objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
                }
                if (objContentIdsBean.getmTemplateId() == -1) {
                    objPaperServiceDetailBean.setmTemplate_Id(objservice.getmTemplate_Id());
                } else {
                    objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
                }
                // Both branches set the service's template id, so the final template id is the
                // service's whatever the content id carries.
                if (objservice.getmTemplate_Id() != -1) {
                    objPaperServiceDetailBean.setmTemplate_Id(objservice.getmTemplate_Id());
                } else {
                    objPaperServiceDetailBean.setmTemplate_Id(objservice.getmTemplate_Id());
                }
                if (objContentIdsBean.getmLangType().equals("")) {
                    objPaperServiceDetailBean.setmLangType(objservice.getmLangType());
                } else {
                    objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());
                }
                objPaperServiceDetailBean.setRepository_service_id(objservice.getRepository_service_id());
                objPaper.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
                objPaper.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
                objPaper.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                // Remembered for GetFilePath_LoType, which shows it as the screen title.
                this.clickedTitle = objContentIdsBean.getType_details_desc();
                final ArrayList<PaperMasterBean> list = new ArrayList<>();
                list.add(objPaper);
                // The resolved type, not the service's own, selects the route below.
                mService_Name = objPaperServiceDetailBean.getmService_Type();
                LogEm.e("EM", "------------>-------Service Type-------->" + mService_Name.trim());
                if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                    this.startFileTypeScreen(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                    this.startCrsTitleTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                    this.startCrsTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
                    this.startPaperTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
                    this.startLOTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
                    try {
                        // E-books open only when no other e-book download is in progress and no
                        // local path is recorded for the content id; with a recorded path this
                        // branch starts nothing.
                        if (!EbookDownloadTask.isEBookDownloading) {
                            String string;
                            try {
                                final LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                                loliPopCommentsDataSource.open();
                                // A lookup failure counts as no local path.
                                string = loliPopCommentsDataSource.getPdflocalPath(String.valueOf(list.get(0).getContent_id()), com.com.em.util.Constants.licenseId);
                            } catch (Exception ex) {
                                string = "";
                            }
                            // Download the e-book only when no local copy is recorded yet
                            if (string == null || string.equalsIgnoreCase("")) {
                                // The busy flag is raised before the task starts; NcrtBooks lowers
                                // it on most of its exits.
                                EbookDownloadTask.isEBookDownloading = true;
                                new NcrtBooks(list).execute("");
                            }
                        } else {
                            LogEm.e("EM", "BOLOCKEDDDDDDD");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    // LMS services copy the HTML path of the first content id onto the detail bean
                    // before startLMSTypeScreen reads it.
                    if (list.get(0).isSingleLevelFound()) {
                        final ArrayList<ContentIdsBean> objContentIds = objservice.getObjContentIds();
                        if (objContentIds != null && objContentIds.size() > 0) {
                            final String htmlParhforLmsContent = objContentIds.get(0).getHtmlParhforLmsContent();
                            list.get(0).getObjPaperServiceDetailBean().setHtmlPathforLMS(htmlParhforLmsContent);
                        }
                    }
                    this.startLMSTypeScreen(list, objservice);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                    this.startCrsTitleTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                    this.startCrsTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
                    this.startPaperTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
                    this.startLOTypeService(list);
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
                    try {
                        new NcrtBooks(list).execute("");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (mService_Name.trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {
                    LogEm.e("EM", "ServiceTypeEnum serviceType:JSON_ACTIVITY :::" + mService_Name);
                    this.startFileTypeScreen(list);
                } else {
                    this.dismissProgDialog();
                    LogEm.e("EM", "ServiceTypeEnum serviceType: " + mService_Name);
                    this.showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service);
                }
            } else {
                LogEm.e("EM", "DashboardActivity:::Multiple Type services:::");
                // More than one content id: the whole service goes to the title list screen.
                this.startMultipleTypeServicesTitleListScreen(objservice);
            }
        }
    }

    /**
     * Opens a single-level LMS or file service from its HTML path. ELEVEN services live under
     * crsemr in the project folder, so "a/b.htm" gives relative "crsemr/a/b.htm" and absolute
     * sdCard_Path + project + "/crsemr/a/b.htm"; other types use the content folder. A missing
     * file falls back to the external card copy. Multi-level services open the file listing.
     */
    private void startLMSTypeScreen(final ArrayList<PaperMasterBean> list, final ProductServiceBean productServiceBean) {
        LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::" + list.get(0).getContent_id());
        if (list.get(0).isSingleLevelFound()) {
            final ContentFileMediaBean selectedFilePath = new Util().getSelectedFilePath(this.getActivity(), list.get(0).getContent_id(), list.get(0).getObjPaperServiceDetailBean().getmService_Type());
            com.com.em.util.Constants.content_path = list.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
            EmCryptoService.decryptString(selectedFilePath.getFile_path());
            // Characters outside printable ASCII are removed; \p{Print} in Java regex is
            // ASCII-only by default, so accented letters are dropped too.
            String filePath = list.get(0).getObjPaperServiceDetailBean().getHtmlPathforLMS().replaceAll("[^\\p{Print}]", "");
            LogEm.e("EM", "LMS FILE PATH:::::::::::::: :: " + filePath);
            String relativePath;
            String absolutePath;
            if (list.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                relativePath = "crsemr/" + filePath;
                absolutePath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + relativePath;
                filePath = relativePath;
            } else {
                absolutePath = this.getHtmlFilePath(filePath);
                relativePath = com.com.em.util.Constants.content_path + "/" + filePath;
            }
            // Fall back to the external SD card copy when the content is not on internal storage
            try {
                if (!new File(absolutePath).exists()) {
                    final String externalPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/Mivinex/" + com.com.em.util.Constants.projectName_fromxml + "/" + relativePath;
                    if (new File(externalPath).exists()) {
                        absolutePath = externalPath;
                    }
                }
            } catch (Exception ignored) {

            }
            final File file = new File(absolutePath);
            LogEm.e("EM", "file path 1 :: " + file.getAbsolutePath());
            LogEm.e("EM", "Constants.content_path 2 :: " + com.com.em.util.Constants.content_path);
            // A ".pdf" path passes this test even if the file is missing.
            if (!file.exists() && !absolutePath.contains(".pdf")) {
                this.dismissProgDialog();
                this.showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
            } else {
                final String parent = file.getAbsoluteFile().getParent();
                // A file named with "lms.js" in the same folder marks packaged content; that wins
                // over every other test below.
                final File[] listFiles = new File(parent).listFiles();
                // iSpring content ships an lms.js beside its page
                boolean isIspring = false;
                if (listFiles != null) {
                    for (int n = 0; n < listFiles.length; n++) {
                        if (listFiles[n].getName().toLowerCase().contains("lms.js")) {
                            isIspring = true;
                            break;
                        }
                    }
                }
                LogEm.e("EM", ":::IsContentIspring:::" + isIspring);
                if (isIspring) {
                    this.dismissProgDialog();
                    this.iMainclass = 1;
                    this.startTime = System.currentTimeMillis();
                    this.isContainISpring(filePath, list.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (filePath.contains("player.htm")) {
                    this.dismissProgDialog();
                    this.isContainISpring(filePath, list.get(0).getObjPaperServiceDetailBean().getmService_Name());
                } else if (filePath.contains(".htm") && list.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {
                    this.dismissProgDialog();
                    this.isContainLms(absolutePath, list.get(0).getObjPaperServiceDetailBean().getmService_Name(), list.get(0).getObjPaperServiceDetailBean());
                } else {
                    LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + absolutePath);
                    // API 17 and below, except the manufacturer named in the check, open the file
                    // service screen directly.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                        this.dismissProgDialog();
                        Intent intent = new Intent(this.getActivity(), DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(0));
                        intent.putExtra("bundle", bundle);
                        this.startActivity(intent);
                    } else if (filePath.toLowerCase().contains(".mp4")) {
                        try {
                            // Videos get a generated index.html on external storage that embeds a
                            // localhost URL; the one manufacturer matched by name then plays it in
                            // Mecerplayer, and Osname 1 shows the unsupported-type dialog.
                            File indexFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            indexFile.createNewFile();
                            FileOutputStream fos = new FileOutputStream(indexFile);
                            OutputStreamWriter osr = new OutputStreamWriter(fos);
                            osr.append(mp4Template(prepareServicePlayUrl(filePath, com.com.em.util.Constants.content_path)));
                            osr.close();
                            fos.close();
                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                Intent mecerintent = new Intent(this.getActivity(), Mecerplayer.class);
                                mecerintent.putExtra("urldata", prepareServicePlayUrl(filePath, com.com.em.util.Constants.content_path));
                                this.startActivity(mecerintent);
                            } else if (1 != Util.Osname()) {
                                LogEm.e("EM", "EM browser Commented");
                            } else {
                                this.dismissProgDialog();
                                this.showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);
                            }
                            this.dismissProgDialog();
                        } catch (Exception ex) {
                        }
                    } else {
                        // All other files open the file service screen with the paper bean.
                        this.dismissProgDialog();
                        Intent intent = new Intent(this.getActivity(), DisplayFileTypeService.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", list.get(0));
                        intent.putExtra("bundle", bundle);
                        this.startActivity(intent);
                    }
                }
            }
        } else {
            // Multi-level services open the file listing with the whole list; failures are
            // dropped.
            try {
                this.dismissProgDialog();
                final Intent intent = new Intent(this.getActivity(), DisplayFileTypeListing.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                final Bundle bundle = new Bundle();
                bundle.putSerializable("data", list);
                intent.putExtra("bundle", bundle);
                this.startActivity(intent);
            } catch (Exception ex) {
            }
        }
    }

	/**
	 * Opens an LMS type service, using the HTML path of the selected service.
	 */
	private void startLMSTypeScreen(ArrayList<PaperMasterBean> serviceDataArrayList, ProductServiceBean objProductServiceBean, int multiLongFlag) {
		// Same resolution as the two-argument version, with two differences: "Talk Tales" ELEVEN
		// pages open DisplayFileTypeService instead of isContainLms, and for videos Osname 1 shows
		// the unsupported dialog while other values only log.
		LogEm.e("EM","::::::::::::::DashBoardFragment:::::::111111111111:::startFileTypeScreen():::::::::"+serviceDataArrayList.get(0).getContent_id());
		
		if(serviceDataArrayList.get(0).isSingleLevelFound())
		{
			ContentFileMediaBean contentFileMediaBean = new Util().getSelectedFilePath(getActivity(),
					serviceDataArrayList.get(0).getContent_id(),serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type());
			// Unqualified Constants in this method is the imported
			// com.Mivinex.Sysavan.dataservice.Constants; getHtmlFilePath and the external fallback
			// path read com.com.em.util.Constants.
			Constants.content_path = serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
			
			EmCryptoService.decryptString(contentFileMediaBean.getFile_path());
			String fileName = serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getHtmlPathforLMS();

			fileName = fileName.replaceAll("[^\\p{Print}]", "");
			
			LogEm.e("EM", "LMS FILE PATH:::::::::::::: :: "+fileName);
			
			// CRSEMR content is resolved from the project folder
			String file_root_dir_path="";
			String relativePath;
			if(serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString()))
			{
				fileName="crsemr/"+fileName;
				relativePath=fileName;
				file_root_dir_path =Constants.sdCard_Path+Constants.projectName_fromxml+"/"+fileName;
			}
			else
			{
				file_root_dir_path = getHtmlFilePath(fileName);
				relativePath=Constants.content_path+"/"+fileName;
			}
			
			//For USB case
			try
			{
				File file12 = new File(file_root_dir_path);
				if(!file12.exists())
				{
					String usbPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH+"/Mivinex/"+Constants.projectName_fromxml+"/"+relativePath;
					if(new File(usbPath).exists())
					{
						file_root_dir_path = usbPath;
					}
				}
			}
			catch(Exception e)
			{
				
			}
			
			File file_root_dir_path1 = new File(file_root_dir_path);
			LogEm.e("EM", "file path 1 :: " + file_root_dir_path1.getAbsolutePath());
			LogEm.e("EM", "Constants.content_path 2 :: " + Constants.content_path);
			
			if (file_root_dir_path1.exists() || file_root_dir_path.contains(".pdf")) {
				
				File file = new File(file_root_dir_path);
				String fileParentPath = file.getAbsoluteFile().getParent();
				//get all the files from a directory
				File[] fList = new File(fileParentPath).listFiles();
				boolean IsContentIspring = false;
				if (fList != null) 
				{
					for (int i = 0; i < fList.length; i++) 
					{
						if (fList[i].getName().toLowerCase().contains("lms.js")) {
							IsContentIspring = true;
							break;
						}
					}
				}
				LogEm.e("EM", ":::IsContentIspring:::"+IsContentIspring);
				
				if (IsContentIspring)
				{
					dismissProgDialog();
					iMainclass = 1;
					startTime = System.currentTimeMillis();
					isContainISpring(fileName, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name());
				}
				else if(fileName.contains("player.htm"))
				{ 
					dismissProgDialog();
					isContainISpring(fileName, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name());
				}	
				else if(fileName.contains(".htm") && (serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())))
				{  
					
					dismissProgDialog();
					
					if("Talk Tales".equalsIgnoreCase(serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name()))
					{
						dismissProgDialog();
						Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", serviceDataArrayList.get(0));
						intent.putExtra("bundle", bundle);
						startActivity(intent);	
					}
					else
					{
						isContainLms(file_root_dir_path,serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name(),serviceDataArrayList.get(0).getObjPaperServiceDetailBean());	
					}
					
				}
				
				else
				{
					LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
					
					// As in the two-argument version, API 17 and below, except the named
					// manufacturer, open the file service directly.
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 && (!Build.MANUFACTURER.toLowerCase().contains("samsung"))) 
					{
						dismissProgDialog();
						Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", serviceDataArrayList.get(0));
						intent.putExtra("bundle", bundle);
						startActivity(intent);
					}
					else {
						if (fileName.toLowerCase().contains(".mp4")){

							try {

	                        	File videoPlayerPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/index.html");
	                        	videoPlayerPath.createNewFile();
	                        	FileOutputStream fOut = new FileOutputStream(videoPlayerPath); 
	                            OutputStreamWriter myOutWriter =  new OutputStreamWriter(fOut);                             
	                            myOutWriter.append(mp4Template(prepareServicePlayUrl(fileName, Constants.content_path)));
	                            myOutWriter.close();
	                            fOut.close();
	                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
	                            	Intent intent = new Intent(getActivity(), Mecerplayer.class);
		                        	intent.putExtra("urldata", prepareServicePlayUrl(fileName, Constants.content_path));
									startActivity(intent);
	                            } else {
									if (1 == com.com.em.util.Util.Osname()) {
										dismissProgDialog();
										showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);
									} else {
										LogEm.e("EM","EM browser Commented");
									}
	                            }
								dismissProgDialog();
							}
							catch(Exception e){

							} 
						}
						else
						{
							dismissProgDialog();
							Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data", serviceDataArrayList.get(0));
							intent.putExtra("bundle", bundle);
							startActivity(intent);		
						}
					}	
				}
			}
			else {
				dismissProgDialog();
				showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
			}
				
		}
		else
		{
			dismissProgDialog();
			Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", serviceDataArrayList);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}
	

	/**
	 * Show progress dialog to an user
	 */
	private void showProgressDialog()
	{
		// Creates a new non-cancelable pDialog and shows it; failures such as a detached fragment
		// are dropped.
		try 
		{
			pDialog = new ProgressDialog(getActivity());
			pDialog.setCancelable(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setMessage(com.com.em.util.Constants.loading);
			pDialog.show();
		} 
		catch (Exception e)
		{
			
		}
	}

	/**
	 * Dismiss Progress Dialog which prompted to an user
	 */
	private void dismissProgressDialog() 
	{
		if (progressDialog != null && progressDialog.isShowing()) 
		{
			progressDialog.dismiss();
		}
	}

	
	/**
	 * Same dialog as showProgressDialog, but failures propagate to the caller.
	 */
	private void prepareProgDialog() {
		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage(com.com.em.util.Constants.loading);
		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
	}

	/**
	 * Does nothing when pDialog is null or not showing, so every exit path can call it.
	 */
	private void dismissProgDialog() throws NullPointerException {
	
		if (pDialog != null && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	/**
	 * Replaces any existing dialog: the old one is dismissed, cancelled and dropped before a new
	 * one is prepared.
	 */
	private void showProgDialog() throws NullPointerException {
		try {
			if (pDialog == null)
				prepareProgDialog();
			else {
				if (pDialog != null && pDialog.isShowing()) {
					pDialog.dismiss();
				}
				try {
					pDialog.dismiss();
					pDialog.cancel();
					pDialog = null;
				} catch (Exception e) {

				}
	
				prepareProgDialog();
			}
		} catch (Exception e) {
	
		}
	}
	
	
	/**
	 * Opens a file type service, or its listing when the service has more than one level.
	 * 
	 * @param serviceDataArrayList
	 */
	// Navigate to the FileTypeSelection-Screen
	private void startFileTypeScreen(ArrayList<PaperMasterBean> serviceDataArrayList)
	{
		
		// Same resolution as startLMSTypeScreen, except that the file name comes from decrypting
		// the content's stored file path.
		LogEm.e("EM", "::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::");
		
		if(serviceDataArrayList.get(0).isSingleLevelFound()) {
			
			ContentFileMediaBean contentFileMediaBean = new Util().getSelectedFilePath(getActivity(),
					serviceDataArrayList.get(0).getContent_id(),serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type());
			com.com.em.util.Constants.content_path = serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
			
			// The decrypted name is the relative file path used by every test below.
			String fileName = EmCryptoService.decryptString(contentFileMediaBean.getFile_path());

			fileName = fileName.replaceAll("[^\\p{Print}]", "");
			
			LogEm.e("EM", "enc_file_name :: "+fileName);
			
			// CRSEMR content is resolved from the project folder
			String file_root_dir_path="";
			String relativePath;
			// ELEVEN services get "crsemr/" prepended to the file name itself, and that prefixed
			// name is what the later tests and isContainISpring see.
			if(serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString()))
			{
				fileName="crsemr/"+fileName;
				relativePath=fileName;
				file_root_dir_path =com.com.em.util.Constants.sdCard_Path+com.com.em.util.Constants.projectName_fromxml+"/"+fileName;
			}
			else
			{
				file_root_dir_path = getHtmlFilePath(fileName);
				relativePath=com.com.em.util.Constants.content_path+"/"+fileName;
			}
			
			//For USB case
			try
			{
				File file1 = new File(file_root_dir_path);
				if(!file1.exists())
				{
					String usbPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH+"/Mivinex/"+com.com.em.util.Constants.projectName_fromxml+"/"+relativePath;
					if(new File(usbPath).exists())
					{
						file_root_dir_path = usbPath;
					}
				}
			}
			catch(Exception e)
			{
				
			}
			
			File file_root_dir_path1 = new File(file_root_dir_path);
			LogEm.e("EM", "file path 1 :: " + file_root_dir_path1.getAbsolutePath());
			LogEm.e("EM", "Constants.content_path 2 :: " + com.com.em.util.Constants.content_path);
			
			// A path containing ".pdf" continues even when no file exists there.
			if (file_root_dir_path1.exists() || file_root_dir_path.contains(".pdf")) {
				
				File file = new File(file_root_dir_path);
				String fileParentPath = file.getAbsoluteFile().getParent();
				//get all the files from a directory
				File[] fList = new File(fileParentPath).listFiles();
				boolean IsContentIspring = false;
				if (fList != null) 
				{
					for (int i = 0; i < fList.length; i++) 
					{
						if (fList[i].getName().toLowerCase().contains("lms.js")) {
							IsContentIspring = true;
							break;
						}
					}
				}
				LogEm.e("EM", ":::IsContentIspring:::"+IsContentIspring);
				
				if (IsContentIspring)
				{
					dismissProgDialog();
					iMainclass = 1;
					startTime = System.currentTimeMillis();
					isContainISpring(fileName, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name());
				}
				else if(fileName.contains("player.htm"))
				{ 
					dismissProgDialog();
					isContainISpring(fileName, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name());
				}	
				else if(fileName.contains(".htm") && (serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())))
				{  
					dismissProgDialog();
					isContainLms(file_root_dir_path, serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name(),serviceDataArrayList.get(0).getObjPaperServiceDetailBean());	
				}
				
				
				else
				{
					LogEm.e("EM", "file_root_dir_path DDSSSSS:: " + file_root_dir_path);
					
					// This test uses API above 17: newer devices other than the named manufacturer
					// open the file service directly, and only API 17 and below or that
					// manufacturer reach the video page route.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && (!Build.MANUFACTURER.toLowerCase().contains("samsung"))) 
					{	
						
						dismissProgDialog();
						Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", serviceDataArrayList.get(0));
						intent.putExtra("bundle", bundle);
						startActivity(intent);
					}
					else {
						if (fileName.toLowerCase().contains(".mp4")){

							try {

	                        	File videoPlayerPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/index.html");
	                        	videoPlayerPath.createNewFile();
	                        	FileOutputStream fOut = new FileOutputStream(videoPlayerPath); 
	                            OutputStreamWriter myOutWriter =  new OutputStreamWriter(fOut);
	                          
	                            myOutWriter.append(mp4Template(prepareServicePlayUrl(fileName, com.com.em.util.Constants.content_path)));
	                            
	                            myOutWriter.close();
	                            fOut.close();

	                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
	                            	Intent intent = new Intent(getActivity(), Mecerplayer.class);
		                        	intent.putExtra("urldata", prepareServicePlayUrl(fileName, com.com.em.util.Constants.content_path));
									startActivity(intent);
	                            } else {
									if (1 == com.com.em.util.Util.Osname()) {
										dismissProgDialog();
										showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);
									} else {
										LogEm.e("EM","EM browser Commented");
									}
	                            }
								dismissProgDialog();
							}
							catch(Exception e){

							} 
						}
						else
						{
							dismissProgDialog();
							Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data", serviceDataArrayList.get(0));
							intent.putExtra("bundle", bundle);
							startActivity(intent);							
						}					
					}
				}
		}
		
		else {
			// Missing file: the dialog closes and the not-found alert shows.
			dismissProgDialog();
			showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
			}
		}
		else
		{
			dismissProgDialog();
			Intent intent = new Intent(getActivity(), DisplayFileTypeListing.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", serviceDataArrayList);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		}
	}
	

	/**
	 * This method will navigate to crsType activity
	 * 
	 * @param serviceDataArrayList
	 */
	private void startCrsTypeService(ArrayList<PaperMasterBean> serviceDataArrayList)
	{
		LogEm.e("EM", "DashboardActivity ::: startCrsTypeService : " + serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase());
		// Non-animation services open the listing when multi-level and resolve the file otherwise;
		// animation services always resolve the first paper's file, without closing the dialog
		// first.
		if(!serviceDataArrayList.get(0).getObjPaperServiceDetailBean().getmService_Name().toLowerCase().contains("animation"))
		{
			Bundle bundle = new Bundle();
			if (!serviceDataArrayList.get(0).isSingleLevelFound())
			{
				new Intent(getActivity(), DisplayCrsTypeListing.class);
				Intent intent = new Intent(getActivity(), DisplayCrsTypeListing.class);
					bundle.putSerializable("data", serviceDataArrayList);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				dismissProgDialog();
				intent.putExtra("bundle", bundle);
				startActivity(intent);
			}
			else
			{
		
				dismissProgDialog();
				new GetFilePath(DisplayCRSTypeService.class).execute(serviceDataArrayList.get(0));
				
			}
		}
		else
		{
			new GetFilePath(DisplayCRSTypeService.class).execute(serviceDataArrayList.get(0));
		}	
	}
	/**
	 * Opens an existing .htm LMS page; other paths do nothing and a missing file shows the
	 * not-found alert.
	 */
	private void isContainLms(String file_root_dir_path, String service_Name,PaperServiceDetailBean objServiceDetail) {


		if(file_root_dir_path.contains(".htm")){
			
			
			if (new File(file_root_dir_path).exists()) {
				
				try{
			        
					// When the template/emAssessment folder is missing on external storage,
					// DecryptorTaskAllContent is also started on the page.
					if (!(new File(Environment.getExternalStorageDirectory()+"/template/emAssessment").exists())) {

				        new DecryptorTaskAllContent(this.getActivity(), this, "mnt/extsd/").execute("", file_root_dir_path);
			        	
			        }
					
				}
				catch(Exception e){
					
				}
				
				try {

					// API 26 and later, or DirectData 1, decrypt with DecryptorTaskLCMSCRSEMRNew;
					// below API 26 with another DirectData value the page opens directly in
					// MainActivity, flagged as encrypted LMS content.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || com.com.em.util.Constants.DirectData == 1) {

						new DecryptorTaskLCMSCRSEMRNew(getActivity(),
								this,
								"mnt/extsd/",
								service_Name, ServiceTypeEnum.TWENTY, 0,null,null).execute(
								"", file_root_dir_path);
					} else {

						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
								(Build.MANUFACTURER.toLowerCase().contains("samsung") ||
										Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO") ||
										Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")))
						{
							new DecryptorTaskLCMSCRSEMRNew(getActivity(),
									this,
									"mnt/extsd/",
									service_Name, ServiceTypeEnum.TWENTY, 0,null,null).execute(
									"", file_root_dir_path);
						}
						else {

							Intent intent = new Intent(getActivity(), MainActivity.class);
							intent.putExtra("HTML_PATH", file_root_dir_path);
							intent.putExtra("BREADCRUMB", "" + service_Name);
							intent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
							intent.putExtra("PROJECT_PATH", com.com.em.util.Constants.projectName_fromxml);
							intent.putExtra("IS_HTML_ENC", true);
							intent.putExtra("IS_CONTENT_ISPRING", false);
							intent.putExtra("isNewPlayerJs", false);
							intent.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
							intent.putExtra("ISLMS", true);
							intent.putExtra("ANDROID_AUDIO_PLAYER", com.com.em.util.Constants.IsAndroidAudioPlayerEnabled);
							// Started through _context, the activity captured in initialize.
							_context.startActivity(intent);
						}
					}

					LogEm.e("EM", "--------*************> File Path:::::::>>>>>>" + file_root_dir_path);

				} catch (Exception e) {
					e.printStackTrace();

				}
			} else {
				showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
			}
		}
		
	}
	
	/**
	 * This method will show the alert messages pass as parameter.
	 * @param title
	 * @param body
	 */
	
	public void showDialog_File_Not_Found(String title, String body) {
		final Dialog dialog = new Dialog(this.getActivity());
		// The custom layout shows the body text; only the OK button is visible, and it closes the
		// dialog.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alertboxdialog);
		dialog.setTitle(title);
		TextView txtView = (TextView) dialog.findViewById(R.id.txt_title);
		txtView.setText(" " + body);
		final Button btn_ok = (Button) dialog.findViewById(R.id.btn_yes);
		final Button btn_cancel = (Button) dialog.findViewById(R.id.btn_no);
		btn_cancel.setVisibility(View.GONE);
		btn_ok.setBackgroundResource(R.drawable.oka_btn_selector);
		View.OnClickListener onclick_ok = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					dialog.dismiss();
				} catch (Exception ex) {
				}
			}
		};
		btn_ok.setOnClickListener(onclick_ok);
		dialog.show();
		// Set after show, so the back key cannot close the dialog.
		dialog.setCancelable(false);
	}

    private String prepareServicePlayUrl(String filepath){
        String path = "";
        String ip = com.com.em.util.Constants.content_path;
        try{
            URI uri = new URI("http", null,"localhost", 8087,"/"+ip+"/"+ filepath, null, null);
            path = uri.toASCIIString();
            path = path.trim();
            path=changeFileExtensionToLower(path);
        }catch(URISyntaxException e){
            e.printStackTrace();
        }
        return path;
    }
    private void startMultipleTypeServicesTitleListScreen(ProductServiceBean productServiceBean) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), DisplayAllServiceTitleListing.class);
        bundle.putSerializable("data", productServiceBean);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        dismissProgDialog();
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
    /**
     * Expands one service into row items. With sub-services, each sub-service holding more than
     * one content id yields one item per id copying that sub-service; any other sub-service yields
     * one item copying the parent with that sub-service attached. Otherwise one item per paper
     * bean, else one per content id. For example sub-services A with 3 ids and B with 1 give 4
     * items.
     */
    public ArrayList<ProductServiceBean> getFinalData(ProductServiceBean objParamProductGroupServiceBean,String serviceTitle){
        ArrayList<ProductServiceBean> finalServiceBeans = new ArrayList<ProductServiceBean>();
        ArrayList<ProductServiceBean> subServices=null;
        subServices = objParamProductGroupServiceBean.getArrSubServicesList();
        if(subServices != null &&objParamProductGroupServiceBean.getArrSubServicesList().size()>0){
            for(int i=0;i<objParamProductGroupServiceBean.getArrSubServicesList().size();i++){
                ProductServiceBean productGroupServiceBean = objParamProductGroupServiceBean.getArrSubServicesList().get(i);
                if((productGroupServiceBean.getObjContentIds() != null && productGroupServiceBean.getObjContentIds().size() > 1) ){
                    for(int j=0;j<productGroupServiceBean.getObjContentIds().size();j++){
                        ProductServiceBean objProductServiceBean =new ProductServiceBean();
                        objProductServiceBean.setContent_id(productGroupServiceBean.getContent_id());
                        objProductServiceBean.setmBoard_Service_Id(productGroupServiceBean.getmBoard_Service_Id());
                        objProductServiceBean.setmLangType(productGroupServiceBean.getmLangType());
                        objProductServiceBean.setmContent_Folder_Name(productGroupServiceBean.getmContent_Folder_Name());
                        objProductServiceBean.setmService_Name(productGroupServiceBean.getmService_Name());
                        objProductServiceBean.setmService_Type(productGroupServiceBean.getmService_Type());
                        objProductServiceBean.setmServiceStatus(productGroupServiceBean.getmServiceStatus());
                        objProductServiceBean.setmTemplate_Id(productGroupServiceBean.getmTemplate_Id());
                        objProductServiceBean.setPaper_name(productGroupServiceBean.getPaper_name());
                        // dataFrom records which expansion produced the item: 1 per content id of
                        // a sub-service, 2 per sub-service, 3 per paper, 4 per content id of the
                        // service.
                        objProductServiceBean.setDataFrom(1);
                        objProductServiceBean.setRepository_service_id(productGroupServiceBean.getRepository_service_id());
                        objProductServiceBean.setPaperServiceDetailBean(productGroupServiceBean.getPaperServiceDetailBean());
                        ArrayList<ContentIdsBean> objContentIdsBeans = new ArrayList<ContentIdsBean>();
                        objContentIdsBeans.add((ContentIdsBean) productGroupServiceBean.getObjContentIds().get(j));
                        objProductServiceBean.setObjContentIds(objContentIdsBeans);
                        finalServiceBeans.add(objProductServiceBean);
                    }
                }else{
                    ProductServiceBean objProductServiceBean =new  ProductServiceBean();
                    objProductServiceBean.setContent_id(objParamProductGroupServiceBean.getContent_id());
                    objProductServiceBean.setmBoard_Service_Id(objParamProductGroupServiceBean.getmBoard_Service_Id());
                    objProductServiceBean.setmLangType(objParamProductGroupServiceBean.getmLangType());
                    objProductServiceBean.setmContent_Folder_Name(objParamProductGroupServiceBean.getmContent_Folder_Name());
                    objProductServiceBean.setmService_Name(objParamProductGroupServiceBean.getmService_Name());
                    objProductServiceBean.setmService_Type(objParamProductGroupServiceBean.getmService_Type());
                    objProductServiceBean.setmServiceStatus(objParamProductGroupServiceBean.getmServiceStatus());
                    objProductServiceBean.setmTemplate_Id(objParamProductGroupServiceBean.getmTemplate_Id());
                    objProductServiceBean.setPaper_name(objParamProductGroupServiceBean.getPaper_name());
                    objProductServiceBean.setDataFrom(2);
                    objProductServiceBean.setRepository_service_id(objParamProductGroupServiceBean.getRepository_service_id());
                    objProductServiceBean.setPaperServiceDetailBean(objParamProductGroupServiceBean.getPaperServiceDetailBean());
                    ArrayList<ProductServiceBean> subServicesList = new ArrayList<ProductServiceBean>();
                    subServicesList.add(productGroupServiceBean);
                    objProductServiceBean.setArrSubServicesList(subServicesList);
                    finalServiceBeans.add(objProductServiceBean);
                }
            }
        }else if(objParamProductGroupServiceBean.getArrPaperMasterBeans() != null && objParamProductGroupServiceBean.getArrPaperMasterBeans().size() > 0 ){
            // One item per paper bean, each carrying only its own paper.
            for(int i=0;i<objParamProductGroupServiceBean.getArrPaperMasterBeans().size();i++){
                ProductServiceBean objProductServiceBean =new  ProductServiceBean();
                objProductServiceBean.setContent_id(objParamProductGroupServiceBean.getContent_id());
                objProductServiceBean.setmBoard_Service_Id(objParamProductGroupServiceBean.getmBoard_Service_Id());
                objProductServiceBean.setmLangType(objParamProductGroupServiceBean.getmLangType());
                objProductServiceBean.setmContent_Folder_Name(objParamProductGroupServiceBean.getmContent_Folder_Name());
                objProductServiceBean.setmService_Name(objParamProductGroupServiceBean.getmService_Name());
                objProductServiceBean.setmService_Type(objParamProductGroupServiceBean.getmService_Type());
                objProductServiceBean.setmServiceStatus(objParamProductGroupServiceBean.getmServiceStatus());
                objProductServiceBean.setmTemplate_Id(objParamProductGroupServiceBean.getmTemplate_Id());
                objProductServiceBean.setPaper_name(objParamProductGroupServiceBean.getPaper_name());
                objProductServiceBean.setDataFrom(3);
                objProductServiceBean.setRepository_service_id(objParamProductGroupServiceBean.getRepository_service_id());
                objProductServiceBean.setPaperServiceDetailBean(objParamProductGroupServiceBean.getPaperServiceDetailBean());
                ArrayList<PaperMasterBean> reArrPaperMasterBeanList = new ArrayList<PaperMasterBean>();
                reArrPaperMasterBeanList.add(objParamProductGroupServiceBean.getArrPaperMasterBeans().get(i));
                objProductServiceBean.setArrPaperMasterBeans(reArrPaperMasterBeanList);
                finalServiceBeans.add(objProductServiceBean);
            }
        }else if(objParamProductGroupServiceBean.getObjContentIds() != null && objParamProductGroupServiceBean.getObjContentIds().size() > 0 ){
            for(int i=0;i<objParamProductGroupServiceBean.getObjContentIds().size();i++){
                ContentIdsBean objContentIdsBean = (ContentIdsBean) objParamProductGroupServiceBean.getObjContentIds().get(i);
                // TalkTales entries with an empty HTML path are skipped
                if(objContentIdsBean.getmServiceName().equalsIgnoreCase("LMS-TalkTales")){
                    // An "LMS-TalkTales" id is skipped only when its HTML path is an empty string;
                    // a null path is kept.
                    if( objContentIdsBean.getHtmlParhforLmsContent() != null){
                        if(objContentIdsBean.getHtmlParhforLmsContent().length() == 0 ){
                            continue;
                        }
                        }
                }
                    // Each kept content id becomes an item carrying only that id.
                    ProductServiceBean objProductServiceBean =new  ProductServiceBean();
                    objProductServiceBean.setContent_id(objParamProductGroupServiceBean.getContent_id());
                    objProductServiceBean.setmBoard_Service_Id(objParamProductGroupServiceBean.getmBoard_Service_Id());
                    objProductServiceBean.setmLangType(objParamProductGroupServiceBean.getmLangType());
                    objProductServiceBean.setmContent_Folder_Name(objParamProductGroupServiceBean.getmContent_Folder_Name());
                    objProductServiceBean.setmService_Name(objParamProductGroupServiceBean.getmService_Name());
                    objProductServiceBean.setmService_Type(objParamProductGroupServiceBean.getmService_Type());
                    objProductServiceBean.setmServiceStatus(objParamProductGroupServiceBean.getmServiceStatus());
                    objProductServiceBean.setmTemplate_Id(objParamProductGroupServiceBean.getmTemplate_Id());
                    objProductServiceBean.setPaper_name(objParamProductGroupServiceBean.getPaper_name());
                    objProductServiceBean.setDataFrom(4);
                    objProductServiceBean.setRepository_service_id(objParamProductGroupServiceBean.getRepository_service_id());
                    objProductServiceBean.setPaperServiceDetailBean(objParamProductGroupServiceBean.getPaperServiceDetailBean());
                    ArrayList<ContentIdsBean> objContentIdsBeans = new ArrayList<ContentIdsBean>();
                    objContentIdsBeans.add((ContentIdsBean) objParamProductGroupServiceBean.getObjContentIds().get(i));
                    objProductServiceBean.setObjContentIds(objContentIdsBeans);
                    finalServiceBeans.add(objProductServiceBean);
            }
        }else{
            // With none of those lists the service is returned as is, except an animation service
            // with content id 0, which yields nothing; a null name throws and leaves the list
            // empty.
            try{
                if(objParamProductGroupServiceBean != null && objParamProductGroupServiceBean.getmService_Name().toLowerCase().contains("animation") ){
                    if(objParamProductGroupServiceBean.getContent_id() != 0){
                        finalServiceBeans.add(objParamProductGroupServiceBean);
                    }
                }else{
                    finalServiceBeans.add(objParamProductGroupServiceBean);
                }
            }catch(Exception e){

            }
        }
        return finalServiceBeans;
    }
    /**
     * Bundles the previous-year question list under "BEAN" inside the "BUNDLE" extra.
     */
    private void startPreviousPaperQuestionService(ArrayList<PaperDetailBean_IITJEE> arrPaperDetailBean) {
        Intent intent = new Intent(getActivity(), PreviousYearQuestionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", arrPaperDetailBean);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }
    /**
     * Argument order as passed by loadContentData: the chapter name arrives as id and becomes
     * CHAPTER_NAME, the board service id arrives as name and becomes BOARD_SERVICE_ID, and the
     * chapter rack id arrives as remed and becomes CHAPTER_ID.
     */
    private void startFormulaService(String id, int name, String remed, ArrayList<FormulaDetailBean> mFormulaArray ) {
        Intent intent = new Intent(getActivity(), ChapterWiseFormulaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BEAN", mFormulaArray);
        intent.putExtra("CHAPTER_NAME", id);
        intent.putExtra("BOARD_SERVICE_ID", name);
        intent.putExtra("CHAPTER_ID", remed);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
    }
    /**
     * Opens a downloaded file with UtilCommon; a null path does nothing.
     */
    private void startPdfViewerApp(String path,int type) {

        if(path!=null) {
            UtilCommon.openDownlodedFile(getActivity(), path);
        }
    }
    /**
     * Opens one content id of objProductGroupServiceBean, which must already be set; i indexes its
     * repository container list and content ids. Detail fields prefer the content id's values.
     * Dispatch by type: EIGHT does nothing, ONE, TWO and THREE go through
     * MediaFileTypeDisplayHelper with the matching screen, FIVE opens a paper screen, TWELVE loads
     * questions, ELEVEN opens an LMS page and FOURTEEN the file service.
     */
    private void startContentDisplayScreen(
            ContentIdsBean objContentIdsBean, int i) {
            Log.e("EM", ":::DsiplayAllServiceTitleListing:::"+"startContentDisplayScreen()");
            Log.i("EM", "getmLangType :: "+objContentIdsBean.getmLangType());
            Log.i("EM", "getmContentFolderName :: "+objContentIdsBean.getmContentFolderName());
            Log.i("EM", "getmTemplateId :: "+objContentIdsBean.getmTemplateId());
            Log.i("EM", "getmContentId :: "+objContentIdsBean.getmContentId());
            PaperMasterBean objPaperMasterBean = new PaperMasterBean();
            objPaperMasterBean.setSingleLevelFound(true);
            objPaperMasterBean.setContent_id(objContentIdsBean.getmContentId());
            PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
            objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());

            // Board service id, service name and repository ids come from the stored service.
            objPaperServiceDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
            if(objContentIdsBean.getmContentFolderName().equals(""))
            {

                objPaperServiceDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
            }
            else
            {
                objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
            }
            objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
            if(objContentIdsBean.getmServiceType().equals(""))
            {
                objPaperServiceDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
            }
            else
            {
                objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
            }
            // -1 marks a content id without its own template.
            if(objContentIdsBean.getmTemplateId() == -1){
                objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
            }else{
                objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
            }
            objPaperMasterBean.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
            objPaperMasterBean.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
            objPaperServiceDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
            objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);

            if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())){

            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())){
                MediaFileTypeDisplayHelper objMediaFileTypeDisplayHelper = new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "EM", DisplayFileTypeService.class);
                objMediaFileTypeDisplayHelper.startFileTypeScreen(objPaperMasterBean);
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString()))
            {
                MediaFileTypeDisplayHelper objMediaFileTypeDisplayHelper = new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "EM", DisplayCRSTitleTypeService.class);
                objMediaFileTypeDisplayHelper.startFileTypeScreen(objPaperMasterBean);
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString()))
            {
                MediaFileTypeDisplayHelper objMediaFileTypeDisplayHelper = new MediaFileTypeDisplayHelper(getActivity(), null, pDialog, "EM", DisplayCRSTypeService.class);
                objMediaFileTypeDisplayHelper.startFileTypeScreen(objPaperMasterBean);
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString()))
            {
                // JEE paper services use the dedicated paper activity; others use
                // DisplayPaperTypeService.
                Bundle bundle = new Bundle();
                Intent intent;
                if(objPaperServiceDetailBean.getmService_Name().contains("JEE Papers"))
                    intent = new Intent(getActivity(), DisplayPaperIITJEEActivityMain.class);
                else
                    intent = new Intent(getActivity(), DisplayPaperTypeService.class);
                bundle.putSerializable("data", objPaperMasterBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bundle", bundle);
                dismissProgDialog();
                startActivity(intent);
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()))
            {
                LogEm.e("EM", "ServiceTypeEnum: "+ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM", "ServiceTypeEnum QUESTION::222222: "+objPaperServiceDetailBean.getmLangType());
                ArrayList<String> arrRepoCont = new ArrayList<>();
                // Only the container at index i is queried; the Lesson path passes 0.
                arrRepoCont.add(String.valueOf(objProductGroupServiceBean.getRepository_container_id().get(i)));
                String contentIds = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrRepoCont),  TextUtils.join(",", objProductGroupServiceBean.getRepository_service_id()));
                com.com.em.db.CommentsDataSource commentsDataSource;
                commentsDataSource = new com.com.em.db.CommentsDataSource(getActivity(), contentIds, "main_content");
                commentsDataSource.open();

                ArrayList<ContentIdsBean> listContentIds=new ArrayList<>();
                listContentIds.clear();
                listContentIds=commentsDataSource.getContentIds();
                commentsDataSource.close();
                ArrayList arr = new ArrayList();
                // The first of the newly read content ids rebuilds the paper bean, with the same
                // fallback rules as LoadServices.
                if(listContentIds.size() > 0) {
                    objProductGroupServiceBean.setObjContentIds(listContentIds);
                    objContentIdsBean = (ContentIdsBean) objProductGroupServiceBean.getObjContentIds().get(0);

                    objPaperMasterBean = new PaperMasterBean();
                    objPaperMasterBean.setSingleLevelFound(true);
                    objPaperMasterBean.setContent_id(objContentIdsBean.getmContentId());
                    objPaperServiceDetailBean = new PaperServiceDetailBean();
                    objPaperServiceDetailBean.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
                    if(objContentIdsBean.getmContentFolderName().equals(""))
                        objPaperServiceDetailBean.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
                    else
                        objPaperServiceDetailBean.setmContent_Folder_Name(objContentIdsBean.getmContentFolderName());
                    if (!objProductGroupServiceBean.getmService_Name().equals(""))
                        objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getmService_Name());
                    else
                        objPaperServiceDetailBean.setmService_Name(objProductGroupServiceBean.getObjContentIds().get(0).getmServiceName());
                    if(objContentIdsBean.getmServiceType().equals(""))
                        objPaperServiceDetailBean.setmService_Type(objProductGroupServiceBean.getmService_Type());
                    else
                        objPaperServiceDetailBean.setmService_Type(objContentIdsBean.getmServiceType());
                    if(objContentIdsBean.getmTemplateId() == -1)
                        objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                    else
                        objPaperServiceDetailBean.setmTemplate_Id(objContentIdsBean.getmTemplateId());
                    // Both branches assign the service's template id, so it overrides the content
                    // id's.
                    if(objProductGroupServiceBean.getmTemplate_Id() != -1){
                        objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                    }else{
                        objPaperServiceDetailBean.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                    }
                    if(objContentIdsBean.getmLangType().equals(""))
                        objPaperServiceDetailBean.setmLangType(objProductGroupServiceBean.getmLangType());
                    else
                        objPaperServiceDetailBean.setmLangType(objContentIdsBean.getmLangType());
                    objPaperServiceDetailBean.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
                    objPaperMasterBean.setPaper_id(objContentIdsBean.getPaper_master_paper_id());
                    objPaperMasterBean.setPaper_name(objContentIdsBean.getPaper_master_paper_name());
                    objPaperMasterBean.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
                    arr.add(objPaperMasterBean);
                } else {
                    // No content ids for that container: the dialog closes and nothing opens,
                    // without an alert.
                    dismissProgDialog();
                    return;
                }
                objPaperServiceDetailBean.getmService_Type();

                if(objProductGroupServiceBean.getObjContentIds().size() >= 1){
                    ArrayList<String> ids=new ArrayList<String>();
                    for(int j=0;j<objProductGroupServiceBean.getObjContentIds().size();j++){
                        ids.add(objProductGroupServiceBean.getObjContentIds().get(j).getmContentId()+"");
                    }
                    // Questions for all content ids of the service, fetched as in loadContentData.
                    ArrayList<ContentQuestionMediaBean> arrQuestions = getAllQuestionsIds(TextUtils.join(",", ids));
                    if(arrQuestions.size() > 0){
                        PaperServiceDetailBean objPaperServiceDetailBeann = new PaperServiceDetailBean();
                        objPaperServiceDetailBeann.setmBoard_Service_Id(objProductGroupServiceBean.getmBoard_Service_Id());
                        objPaperServiceDetailBeann.setmContent_Folder_Name(objProductGroupServiceBean.getmContent_Folder_Name());
                        objPaperServiceDetailBeann.setmService_Name(objProductGroupServiceBean.getmService_Name());
                        objPaperServiceDetailBeann.setmService_Type(objProductGroupServiceBean.getmService_Type());
                        objPaperServiceDetailBeann.setmTemplate_Id(objProductGroupServiceBean.getmTemplate_Id());
                        objPaperServiceDetailBeann.setRepository_service_id(objProductGroupServiceBean.getRepository_service_id());
                        if( objProductGroupServiceBean.getmLangType().equals(""))
                            objPaperServiceDetailBeann.setmLangType(objProductGroupServiceBean.getObjContentIds().get(0).getmLangType());

                        arrQuestions.get(0).setObjPaperServiceDetailBean(objPaperServiceDetailBeann);
                        startQuestionTypeService(arrQuestions);
                    }else{
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.no_ques_selected_service);
                    }
                }else{
                    dismissProgDialog();
                    showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.no_level);
                }
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())){
                // This method marks the bean single-level earlier, so the LMS route is taken here.
                if(objPaperMasterBean.isSingleLevelFound()){
                    String htmlPathForLms = "";
                    ArrayList<ContentIdsBean> objContentIds = objProductGroupServiceBean.getObjContentIds();
                    if(objContentIds!=null && objContentIds.size()>0) {
                        // The HTML path comes from content id i; with no content ids it stays
                        // empty, the path becomes "crsemr/", and the not-found alert is shown.
                        htmlPathForLms = objContentIds.get(i).getHtmlParhforLmsContent();
                        objPaperMasterBean.getObjPaperServiceDetailBean().setHtmlPathforLMS(htmlPathForLms);
                    }

                    Util objUtil = new Util();
                    ContentFileMediaBean objSelectedFileMediaBean = objUtil.getSelectedFilePath(getActivity(), objPaperMasterBean.getContent_id(), objPaperMasterBean.getObjPaperServiceDetailBean().getmService_Type());

                    com.com.em.util.Constants.content_path = objPaperMasterBean.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                    String pathForHTML = EmCryptoService.decryptString(objSelectedFileMediaBean.getFile_path());
                    // The decrypted file path is replaced by the crsemr path built from the LMS
                    // HTML path.
                    pathForHTML = "crsemr/"+htmlPathForLms.replaceAll("[^\\p{Print}]","");
                    String htmlPath = "";
                    String projectName_fromxml;
                    projectName_fromxml = com.com.em.util.Constants.projectName_fromxml;

                    htmlPath = com.com.em.util.Constants.sdCard_Path+projectName_fromxml+"/"+pathForHTML;
                    String serviceName = objPaperMasterBean.getObjPaperServiceDetailBean().getmService_Name();
                    // The page opens only when the built path contains ".htm" and exists; both
                    // failures show the not-found alert.
                    if(htmlPath.contains(".htm")){
                        File file = new File(htmlPath);
                            if(file.exists()){
                            Intent objMainIntent = new Intent(getActivity(), MainActivity.class);
                            objMainIntent.putExtra("HTML_PATH", htmlPath);
                            objMainIntent.putExtra("BREADCRUMB", ""+serviceName);
                            objMainIntent.putExtra("SDCARD_PATH", com.com.em.util.Constants.sdCard_Path);
                            objMainIntent.putExtra("PROJECT_PATH",com.com.em.util.Constants.projectName_fromxml);
                            objMainIntent.putExtra("IS_HTML_ENC", true);
                            objMainIntent.putExtra("IS_CONTENT_ISPRING", false);
                            objMainIntent.putExtra("isNewPlayerJs",false);
                            objMainIntent.putExtra("IS_STREAMING", com.com.em.util.Constants.isVideoStreamingEnabled);
                            objMainIntent.putExtra("ISLMS",true);
                            startActivity(objMainIntent);
                            dismissProgDialog();
                        }else{
                            dismissProgDialog();
                            showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.file_not_found);
                        }

                    }else{
                        dismissProgDialog();
                        showAlertMessage(com.com.em.util.Constants.alert,com.com.em.util.Constants.file_not_found);
                    }
                }
            }else if(objPaperServiceDetailBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString()))
            {
                Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", objPaperMasterBean);
                intent.putExtra("bundle", bundle);
                dismissProgDialog();
                startActivity(intent);
                Log.e("EM", "FOURTEEN SERVICE");
                dismissProgDialog();
            }
    }

    /**
     * Only closes the dialog and logs.
     */
    private void startGSGService(PaperMasterBean objPaperMasterBean) {
        dismissProgDialog();
        LogEm.e("EM", "DashBoardFragment::::Start GSG");
    }

    /**
     * Opens the test selection screen.
     *
     * @param testpath : paper of the test
     */
    private void startTestService(PaperMasterBean testpath) {
        dismissProgDialog();
        Intent temp = new Intent(getActivity(),
                TestChooseActivityNemr.class);
        Bundle bndlnew = new Bundle();
        bndlnew.putSerializable("data", testpath);
        temp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        temp.putExtra("bundle", bndlnew);
        // Extras keep the key spellings "postion" and "clicked_group_id"; the values are the
        // static click fields.
        temp.putExtra("postion", clicked_pos);
        temp.putExtra("clicked_group_id", clicked_grp_id);
        startActivity(temp);
    }

    /**
     * Opens the paper listing or paper screen.
     *
     * @param paperpath : papers of the service
     */
    private void startPaperTypeService(ArrayList<PaperMasterBean> paperpath) {
        dismissProgDialog();
        Intent temp = null;
        Bundle bndlnew = new Bundle();
        // Multi-level papers open the listing with the whole list, single-level ones the paper
        // screen with the first bean; JEE paper names override both with
        // DisplayPaperIITJEEActivityMain and the first bean.
        if (!paperpath.get(0).isSingleLevelFound()) {
            temp = new Intent(getActivity(), DisplayPaperTypeListing.class);
            bndlnew.putSerializable("data", paperpath);
        } else {
            temp = new Intent(getActivity(), DisplayPaperTypeService.class);
            bndlnew.putSerializable("data", paperpath.get(0));
        }
        if (paperpath.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("Test Series_JEE") || paperpath.get(0).getObjPaperServiceDetailBean().getmService_Name().contains("JEE Papers")) {
            temp = new Intent(getActivity(), DisplayPaperIITJEEActivityMain.class);
            bndlnew.putSerializable("data", paperpath.get(0));
        }
        temp.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        temp.putExtra("bundle", bndlnew);

        startActivity(temp);
    }

    /**
     * Opens the question detail screen.
     *
     * @param contentpath : content question media list
     */
    private void startQuestionTypeService(ArrayList<ContentQuestionMediaBean> contentpath) {
        dismissProgDialog();
        // The weak reference is read while the caller still holds the list, so get() returns it
        // for the bundle; clearing afterwards does not remove it from the bundle.
        weakArrContentQuestionMediaBean = new WeakReference<>(contentpath);
        Intent quesDetails = new Intent(getActivity(), DisplayQuestionTypeService.class);
        Bundle bndlnew = new Bundle();
        quesDetails.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        bndlnew.putSerializable("data", weakArrContentQuestionMediaBean.get());
        quesDetails.putExtra("bundle", bndlnew);
        startActivity(quesDetails);

        weakArrContentQuestionMediaBean.clear();
    }

    /**
     * @param path : contents the video file path
     * @return url for playing the video
     */
    private String prepareServicePlayUrl(String path, String contentPath) {
        // Side effect: also stores contentPath in Constants.content_path.
        com.com.em.util.Constants.content_path = contentPath;
        URI temp = null;
        int httpServerPort = 8087;

        try {
            if (path.contains(".mp4") && path.contains("crsemr/public/resources/video")) {

                temp = new URI("http", null, "localhost", httpServerPort,
                        "/" + path, null, null);
            } else {

                temp = new URI("http", null, "localhost", httpServerPort,
                        "/" + contentPath + "/" + path, null, null);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        String videoPath = changeFileExtensionToLower(temp.toASCIIString().trim());
        return videoPath;
    }

    /**
     * display msg box
     *
     * @param title : not used, the title is fixed
     * @param msg   : msg of the dialog box
     */

    private void showAlertMessage(String title, String msg) {
        // Non-cancelable alert with one OK button. The positive button is fetched after show(),
        // once the dialog's buttons exist, to recolor its text.
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(getActivity());
        alert_dialog.setTitle("StudyApp");
        alert_dialog.setMessage(msg);
        alert_dialog.setPositiveButton(com.com.em.util.Constants.txt_msg_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        final AlertDialog alert = alert_dialog.create();
        alert.setCancelable(false);
        alert.show();

        Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setTextColor(getResources().getColor(R.color.sch_black_color));

    }

    /**
     * Wraps the URL in a page with an autoplaying video sized from the screen: two listed model
     * codes get 60% of width and height, a third 40% with 100 px less height, others 90%. A
     * 1280x800 screen on the default branch gives width "1152.0px" and height "720.0px", the
     * double printing its decimal.
     */
    private String mp4Template(String pathLink) {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double display_width = 0;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-T531".toLowerCase())) {
            display_width = displaymetrics.widthPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            display_width = displaymetrics.widthPixels * 0.4;
        } else {
            display_width = displaymetrics.widthPixels * 0.9;
        }
        double display_height = 0;
        String video_width = display_width + "px";
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-T531".toLowerCase())) {
            display_height = displaymetrics.heightPixels * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            display_height = (displaymetrics.heightPixels * 0.4) - 100;
        } else {
            display_height = displaymetrics.heightPixels * 0.9;
        }
        String video_height = display_height + "px";
        // preload is none while autoplay is on; the source type is fixed to video/mp4.
        String videoText = "<video id='myvideo' preload='none' width=\"" + video_width
                + "\" height=\"" + video_height
                + "\" controls=\"controls\" poster=\"transparent.png\" autoplay=\"autoplay\"  id=\"video\"><source type=\"video/mp4\" src=\""
                + pathLink + "\"></source> </video>";

        // The page head also includes Util.getMathMlData().
        String strBuffer = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>StudyApp Player Service</title>" + Util.getMathMlData() + "</head><body > <div align='center'>"
                + videoText
                + "</div></body></html>";
        return strBuffer;
    }

    /**
     * Creates a template HTML for the swf file whose size needs to change according to the device.
     *
     * @param inTemplateName the file name of the swf template
     * @param mFinalySwfPath path of swf file what we need to play
     */

    private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String mFinalySwfPath, String inTemplateName) {
        String myTemPale = inTemplateName;

        LogEm.e("EM", "1111111111111111111111111111");
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double display_width = 0;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-P601".toLowerCase())) {
            display_width = displaymetrics.widthPixels * 0.6;
        } else {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                display_width = displaymetrics.widthPixels * 0.75;
            } else {
                display_width = displaymetrics.widthPixels * 0.9;
            }
        }
        double display_height = 0;
        String swf_object_width = display_width + "px";
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-P601".toLowerCase())) {
            display_height = displaymetrics.heightPixels * 0.6;
        } else {
            if (!Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                display_height = displaymetrics.heightPixels * 0.9;
            } else {
                display_height = displaymetrics.heightPixels * 0.72;
            }
        }
        String swf_object_height = display_height + "px";


        try {
            // Everything after the first "8087/" is taken as the relative path, so the URL must
            // come from the localhost builders on that port.
            String getName = mFinalySwfPath.substring(mFinalySwfPath.indexOf("8087/") + 5);
            String getFullPath = mFinalySwfPath.substring(mFinalySwfPath.indexOf("8087/") + 5, mFinalySwfPath.lastIndexOf("/"));

            getFullPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + getFullPath;

            if (getFullPath.startsWith("/")) {
                getFullPath = "file://" + getFullPath;
            } else {
                getFullPath = "file:///" + getFullPath;
            }
            if (!getName.contains("main.swf")) {
                getFullPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + getName;
            } else {
                if (!getFullPath.endsWith("/")) {
                    getFullPath = getFullPath + "/";
                }
            }
            mFinalySwfPath = getFullPath;
            if (com.com.em.util.Constants.sdCard_Path.startsWith("/")) {
                myTemPale = "file://" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + "template/" + inTemplateName;
            } else {
                myTemPale = "file:///" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + "template/" + inTemplateName;
            }
        } catch (Exception e) {
        }
        // All four layer sizes come from Constants.STR_FULL_SCREEN_SIZE; the left margin is
        // display_width minus that size.
        int swf_z_index_height = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int swf_z_index_layer_width = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        int swf_z_index_margin_top = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        double swf_z_index_margin_left = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;
        // CSS for an element with id layer, using the sizes above.
        String swf_z_index_layer_css_1 = "<style type=\"text/css\">#layer" +
                "{z-index:1;" +
                "height:" + swf_z_index_height + "px;" +
                "width:" + swf_z_index_layer_width + "px;" +
                "position:relative;" +
                "bottom:0px;" +
                "margin-top:-" + swf_z_index_margin_top + "px;" +
                "margin-left:" + (display_width - swf_z_index_margin_left) + "px;" +
                "opacity:1;" +
                "}</style>";


        // The page embeds the template as the movie, passes the content path as its "path"
        // parameter, and adds the touch script from prevantDoubleClick.
        String swfContent = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>StudyApp Player Service</title>" + swf_z_index_layer_css_1 + "<script>" + GeckoViewJavaScript(display_width) + "</script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>" + prevantDoubleClick() + Util.getMathMlData() + "</head><body onload=\"javascript:setWidthHeight();\"><div align='center'>"
                + "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + swf_object_width
                + "\" height=\""
                + swf_object_height
                + "\"><param name=\"movie\" value=\""
                + myTemPale
                + "\"><param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='path="
                + mFinalySwfPath + "'>" + "<param name=\"wmode\" value=\"opaque\"><embed id=\"emj\" bgcolor='#284401' flashvars='path=" + mFinalySwfPath
                + "' src=\""
                + myTemPale
                + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""
                + swf_object_width + "\" height=\""
                + swf_object_height
                + "\" ></embed></object></div></body></html>";

        return new StringBuilder(swfContent);

    }

    private String changeFileExtensionToLower(String fileName) {
        int index = fileName.lastIndexOf('.');
        String extension = "";

        if ((index > 0) && (index < (fileName.length() - 1))) {
            extension = fileName.substring(index + 1);
        }
        fileName = fileName.replaceAll(Pattern.quote("." + extension), Matcher.quoteReplacement("." + extension.toLowerCase()));
        return fileName;
    }

    /**
     * Creates a template HTML for the swf file whose size needs to change according to the device.
     *
     * @param inTemplateName the file name of the swf template
     * @param mFinalySwfPath path of swf file what we need to play
     */

    private StringBuilder htmlForTempBasedContentWithSwfPath(String mFinalySwfPath, String inTemplateName) {

        String myTemPale = inTemplateName;
        LogEm.e("EM", "222222222222222222222222222");
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::" + mFinalySwfPath);
        LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::" + mFinalySwfPath);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        double display_width = 0;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-P601".toLowerCase())) {
            display_width = displaymetrics.widthPixels * 0.6;
        } else {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
            {
                display_width = displaymetrics.widthPixels * 0.75;
            } else {
                display_width = displaymetrics.widthPixels * 0.9;
            }
        }
        String swf_object_width = display_width + "px";

        double display_height = 0;
        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains(
                "SM-P601".toLowerCase())) {
            display_height = displaymetrics.heightPixels * 0.6;
        } else {
            if (Build.MANUFACTURER.equalsIgnoreCase("MECER"))
            {
                display_height = displaymetrics.heightPixels * 0.72;
            } else {
                display_height = displaymetrics.heightPixels * 0.9;
            }
        }
        String swf_object_height = display_height + "px";

        try {
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && !android.os
                    .Build.MANUFACTURER.toLowerCase().contains("samsung")) {
                mFinalySwfPath = mFinalySwfPath.substring(mFinalySwfPath.lastIndexOf("/") + 1);
                if (!mFinalySwfPath.endsWith("/")) {
                    mFinalySwfPath = mFinalySwfPath + "/";
                }
            } else {
                String getName = mFinalySwfPath.substring(mFinalySwfPath.indexOf("8087/") + 5);
                mFinalySwfPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + getName;

                // drop non-printable characters from the template name
                myTemPale = inTemplateName.replaceAll("[^\\p{Print}]", "");

                if (!mFinalySwfPath.endsWith("/")) {
                    mFinalySwfPath = "file://" + mFinalySwfPath + "/";
                }
            }
            if (com.com.em.util.Constants.sdCard_Path.startsWith("/")) {
                myTemPale = "file://" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + "template/" + myTemPale;
            } else {
                myTemPale = "file:///" + com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + "template/" + myTemPale;
            }
        } catch (Exception e) {
        }

        // Same page shape as the dependent-files variant, without the layer CSS and the centering
        // div.
        String strBuffer = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//ENhttp://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\"><title>StudyApp Player Service</title><script type=\"text/javascript\">" + GeckoViewJavaScript(display_width) + "</script><style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>" + prevantDoubleClick() + Util
                .getMathMlData() + "</head><body onload=\"javascript:setWidthHeight();\">"
                + "<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + swf_object_width
                + "\" height=\""
                + swf_object_height
                + "\"><param name=\"movie\" value=\""
                + myTemPale
                + "\"><param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='path="
                + mFinalySwfPath + "'>" + "<param name=\"wmode\" value=\"opaque\"><embed id=\"emj\" bgcolor='#284401' flashvars='path=" + mFinalySwfPath
                + "' src=\"" + myTemPale
                + "\" quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""
                + swf_object_width + "\" height=\""
                + swf_object_height
                + "\" ></embed></object></div></body></html>";


        return new StringBuilder(strBuffer);

    }

    /**
     * True when the SWF's folder, mapped from the part after "8087/" onto the project folder,
     * holds more than two plain files: three files give true, two give false. Any failure,
     * including a missing folder, gives false.
     */
    private boolean checkForDependentActivities(String mFinalySwfPath) {
        LogEm.e("EM", "Full Pth:::" + mFinalySwfPath);

        String strNewPath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName + "/" + mFinalySwfPath.substring(mFinalySwfPath.indexOf("8087/") + 5,

                mFinalySwfPath.lastIndexOf("/"));

        LogEm.e("EM", "After change:::" + strNewPath);
        boolean filesExist = false;
        int folderCount = 0;
        try {
            folderCount = getListFiles(new File(strNewPath));

            if (folderCount > 2) {
                filesExist = true;
            }
        } catch (Throwable t) {
        }


        return filesExist;
    }

    /**
     * Counts regular files, not folders, in one directory. listFiles returns null for a missing
     * folder, the loop then throws, and checkForDependentActivities catches it.
     */
    private int getListFiles(File parentDir) {
        ArrayList<File> csvFiles = new ArrayList<File>();
        int count = 0;
        File[] files = parentDir.listFiles();
        for (File file : files) {

            if (file.isDirectory()) {
            } else {
                count++;
                LogEm.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv")) {
                    csvFiles.add(file);
                }
            }
        }
        return count;
    }

    private String GeckoViewJavaScript(double display_width) {
        String js = "";
        // The script sizes the click layer from the embed: 4% of its width and 8% of its height,
        // raised by one pixel less than that height. An embed of 1000x500 gives a 40 px by 40 px
        // layer with top margin -39px. FullScreen toggles moz-prefixed full screen on the embed,
        // and both handlers set then expire the full_screen_swf cookie.
        double swf_z_index_layer_width = com.com.em.util.Constants.STR_FULL_SCREEN_SIZE;


        //******************************************<-------Function to set height and width of the document----------->**************************************
        js = "function setWidthHeight(){console.log(\"setWidthHeight\");var emj = document.getElementById(\"emj\");var layer = document.getElementById(\"layer\");l_width = (4*emj.width )/100;layer.style.width = l_width+'px';l_height = (8*emj.height)/100;layer.style.height = l_height+'px';layer.style.marginTop = '-'+(l_height-1)+'px';layer.style.marginLeft = ("+(display_width - swf_z_index_layer_width)+")+'px';"
                + "}";
        //******************************************<-------End----------->**************************************


        // ******************************************<-------Exit the full screen code  only for that document----------->**************************************
        js += "function do_exit(){" +
                "console.log(\"Exit full\");" +
                "document.cookie=\"full_screen_swf\"+" +
                "\"=\"+'false';" +
                "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";" +
                "document.mozCancelFullScreen();" +
                "}";
        //******************************************<-------Function called from Android when user clicks on the swf full screen.----------->**************************************
        js += "function FullScreen(){" +
                "console.log(\"Call from Android.\");" +
                "document.cookie=\"full_screen_swf\"+" +
                "\"=\"+'true';" +
                "document.cookie=\"full_screen_swf=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";" +
                "var emj = document.getElementById(\"emj\");" +
                "if((emj.mozFullScreenElement)) {" +
                "console.log(\"Full Screen\");" +
                "document.mozCancelFullScreen();" +
                "} else {" +
                "console.log(\"Exit Full Screen\");" +
                "emj.mozRequestFullScreen();" +
                "}" +
                "return false;" +
                "}";

        return js;
    }

    // Builds the HTML page that embeds a SWF player sized to the device screen
    private StringBuilder htmlGeckoViewNonSwf(String filePath) {

        // The layer div sits inside the embed and calls FullScreen on click; sizes follow the same
        // model rules as mp4Template, without the height offset.
        LogEm.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + filePath);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double swfWidth = 0.0;
        double swfHeight = 0.0;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {

            swfWidth = ((metrics.widthPixels) * 0.60);

            swfHeight = ((metrics.heightPixels) * 0.60);

        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            swfWidth = ((metrics.widthPixels) * 0.40);

            swfHeight = ((metrics.heightPixels) * 0.40);

        } else {
            swfWidth = ((metrics.widthPixels) * 0.90);
            swfHeight = ((metrics.heightPixels) * 0.90);
        }

        // The layer script is sized with the same swfWidth as the embed.
        String strLmsDataJS = "<script>" + GeckoViewJavaScript(swfWidth) + "</script>";

        StringBuilder sbHtmlTagPlayer = new StringBuilder();

        String swfWidthFinal = swfWidth + "px";
        String swfHeightFinal = swfHeight + "px";

        sbHtmlTagPlayer.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">"
                + "<html lang=\"en-us\">"
                + "<head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
                + "<title>Brightpath Player Service</title>"
                + "<style type=\"text/css\">"
                + "#layer{"
                + "z-index:" + "1" + ";"
                + "height:" + com.com.em.util.Constants.STR_FULL_SCREEN_SIZE + "px;"
                + "width:" + com.com.em.util.Constants.STR_FULL_SCREEN_SIZE + "px;"
                + "position:" + "relative;"
                + "bottom:" + "0px;"
                + "margin-top:" + "-" + com.com.em.util.Constants.STR_FULL_SCREEN_SIZE + "px;"
                + "margin-left:" + ((swfWidth - com.com.em.util.Constants.STR_FULL_SCREEN_SIZE) + "px;")
                + "opacity:" + "1;"
                + "}" + "</style>"
                + strLmsDataJS + Util.getMathMlData()
                + "</head>"
                + "<body onload=\"javascript:setWidthHeight();\"><div align='center'>"
                + "<object id=\"swf_object\" " + "classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" " + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" "
                + "width=" + "\"" + swfWidthFinal + "\"" + " " + "height=" + "\"" + swfHeightFinal + "\"" + ">"
                + "<param name=" + "\"" + "movie" + "\"" + " value=" + "\"" + filePath + "\"" + ">"
                + "<param name=" + "\"" + "quality" + "\"" + " value=" + "\"" + "high" + "\"" + ">"
                + "<param name=" + "\"" + "wmode" + "\"" + " value=" + "\"" + "transparent" + "\"" + ">"
                + "<param name=" + "\"" + "AllowScriptAccess" + "\"" + " value=" + "\"" + "always" + "\"" + ">"
                + "<embed " + "id=" + "\"" + "emj" + "\"" + " " + "src=" + "\"" + filePath + "\"" + " " + "quality=" + "\"" + "high" + "\"" + " " + "wmode=" + "\"" + "opaque" + "\"" + " " + "align=" + "\"" + "middle" + "\"" + " " + "allowFullScreen=" + "\"" + "false" + "\"" + " " + "type=" + "\"" + "application/x-shockwave-flash" + "\"" + " " + "width=" + "\"" + swfWidthFinal + "\"" + " " + "height=" + "\"" + swfHeightFinal + "\"" + " " + "allowscriptaccess=" + "\"" + "always" + "\"" + "><div id=\"layer\" onclick=\"javaScript:return FullScreen();\"></div></embed></object></div></body></html>"
        );

        return sbHtmlTagPlayer;

    }

    /**
     * Same URL form as the one-argument prepareServicePlayUrl, but returns an empty string when
     * the URI cannot be built.
     */
    private String preparePathForAndroidFolder(String pathFromXml) {

        LogEm.e("EM", "Path For Android Folder::::" + pathFromXml);
        String path;
        URI uri;
        String content_path = com.com.em.util.Constants.content_path;
        try {
            uri = new URI("http", null, "localhost", 8087, "/" + content_path + "/" + pathFromXml, null, null);
            path = uri.toASCIIString().trim();
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return "";
        }
        String changePath = changeFileExtensionToLower(path);
        return changePath;


    }

    /**
     * Returns a touchstart-blocking script unless the stored tablet JSON says otherwise for this
     * device. Every entry overwrites the choice: an entry whose MANUFACTURER does not contain this
     * device's manufacturer selects the script. A matching entry for the manufacturer named in the
     * check is judged by MODEL and its double-click value; any other matching entry with value
     * "false" selects no script and stops the loop.
     */
    private String prevantDoubleClick() {
        String tablets = "";

        // A missing entry reads as "non", which selects the script.
        tablets = myInfoPrefs.getString("doubleclickbugfix", "non");

        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String, String>>>(arr_tabletsdetails);

        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL.toLowerCase();

        if (!tablets.equals("non")) {
            try {
                JSONObject json = new JSONObject(tablets);
                JSONArray sidebars = json.getJSONArray("Tablets");
                for (int i = 0; i < sidebars.length(); i++) {
                    JSONObject menu_item = sidebars.getJSONObject(i);
                    HashMap<String, String> heroArray = new HashMap<String, String>();
                    heroArray.put("Name", menu_item.getString("Name"));
                    heroArray.put("size", menu_item.getString("size"));
                    heroArray.put("dpi", menu_item.getString("dpi"));
                    heroArray.put("method", menu_item.getString("method"));
                    heroArray.put("value", menu_item.getString("value"));
                    heroArray.put("MANUFACTURER", menu_item.getString("MANUFACTURER"));
                    heroArray.put("MODEL", menu_item.getString("MODEL"));
                    heroArray.put("doubleclickfix_value", menu_item.getString("doubleclickfix_value"));
                    arr_tabletsdetails.add(heroArray);
                }

                // Without a break, later entries can overwrite an earlier match; a matching
                // "false" entry for the named manufacturer followed by a non-matching entry ends
                // with the script.
                for (int i = 0; i < arr_tabletsdetails.size(); i++) {
                    if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains(manufacturer)) {
                        // For entries of the named manufacturer, a matching MODEL decides by the
                        // entry's double-click value; a different model selects the script.
                        if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (arr_tabletsdetails.get(i).get("MODEL").toLowerCase().contains(model)) {
                                if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                    str_doubleclick = "";
                                } else {
                                    str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                                }
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                            }
                        } else {
                            if (arr_tabletsdetails.get(i).get("doubleclickfix_value").toLowerCase().equals("false")) {
                                str_doubleclick = "";
                                // Other manufacturers stop at the first matching entry whose value
                                // is "false".
                                break;
                            } else {
                                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                            }
                        }
                    } else {
                        str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
                    }


                }

            } catch (Exception e) {
                e.printStackTrace();

                // Malformed JSON or a missing key selects the script.
                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
            }

        } else {
            str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
        }

        return str_doubleclick;

    }

    private String getTemplatePath(int content_id) {

        // content_id is an int concatenated into the SQL; the first element of the returned array
        // is used as the template path.
        String queryTemp = "select t.template_path,t.code_description from templates t join services s " +
                "on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id ="
                + content_id;

        com.com.em.db.CommentsDataSource temp = new com.com.em.db.CommentsDataSource(getActivity(), queryTemp, "templates");
        temp.open();
        String[] str = temp.getTemplatePath(queryTemp);
        temp.close();
        String path = str[0];

        return path;
    }

    /**
     * Path under the content root: sdCard_Path + projectName_fromxml + "/" + content_path + "/" +
     * name, as in ".../proj/c1/a/index.html".
     */
    private String getHtmlFilePath(String filenamed) {

        String filepath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + com.com.em.util.Constants.content_path
                + "/" + filenamed;
        return filepath;
    }

    /**
     * Same dialog as showDialog_File_Not_Found.
     */
    private void showDialog_File_Not_FoundTwo(String title, String message) {

        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(title);
        TextView txt_title = (TextView) alertDialog.findViewById(R.id.txt_title);
        txt_title.setText(" " + message);
        Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
        btn_no.setVisibility(View.GONE);
        btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);

        btn_yes.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {

                try {
                    alertDialog.dismiss();
                } catch (Exception e) {
                    // dialog may already be detached
                }
            }
        });
        alertDialog.show();
        alertDialog.setCancelable(false);

    }

    /**
     * The three-argument completion callback does nothing here.
     */
    @Override
    public void onDecryptionComplete(String inputPath, String outputPath,
                                     boolean isDecrypted) {
    }


    /**
     * Resolves a content id's file off the main thread and opens it on the main thread according
     * to what the file is.
     */
    private class GetFilePathForContent extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {
        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;
        @Override
        protected void onPreExecute() {
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ContentFileMediaBean doInBackground(PaperMasterBean... param) {
            objPaperMasterBeans = param[0];
            ContentFileMediaBean objContentFileMediaBean = null;
            final String sService_Type = objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type();
            final int iContent_Id = objPaperMasterBeans.getContent_id();
            // Only types ONE, TWO and THREE get a path; other types return null and the
            // unsupported-type dialog follows.
            if (sService_Type.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                objContentFileMediaBean = mUtil.getSelectedFilePath(getActivity(), iContent_Id, sService_Type);
            } else if (sService_Type.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(getActivity(), iContent_Id, sService_Type);
            } else if (sService_Type.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                objContentFileMediaBean = mUtil.getSelectedCrsPath(getActivity(), iContent_Id, sService_Type);
            }
            return objContentFileMediaBean;
        }

        @Override
        protected void onPostExecute(final ContentFileMediaBean result) {
            super.onPostExecute(result);
            if (result != null) {
                com.com.em.util.Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                final String strFilePath = EmCryptoService.decryptString(result.getFile_path());
                Log.e("EM", "::::::::DisplayFileTypeListing:::TempId:::::" + result.getTempId());
                // Non-printable characters are stripped before the path is built, as in the other
                // resolvers.
                String filenamed = strFilePath.replaceAll("[^\\p{Print}]", "");

                String path = getHtmlFilePath(filenamed);
                File file = new File(path);
                boolean exists = file.exists();

                if (exists) {

                    // An "lms.js" file beside the content sends it to isContainISpring; otherwise
                    // videos, PDFs and SWF files are routed by extension.
                    String absolutePath = file.getAbsoluteFile().getParent();
                    File dir = new File(absolutePath);
                    File files[] = dir.listFiles();
                    boolean containsISpring = false;
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().toLowerCase().contains("lms.js")) {
                            containsISpring = true;
                            break;
                        }
                    }

                    if (containsISpring) {
                        isContainISpring(filenamed, objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());

                    } else if (filenamed.toLowerCase().contains(".mp4")
                            && ((Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) || (Build.MANUFACTURER.toLowerCase().contains("samsung")))) {

                        // Videos on API above 17 or with the named manufacturer: index.html is
                        // written to external storage; Osname 1 then shows the unsupported dialog,
                        // other values only close the dialog.
                        try {
                            File sdCard = Environment.getExternalStorageDirectory();
                            File webFile = new File(sdCard.getAbsolutePath() + "/" + "index.html");
                            webFile.createNewFile();
                            FileOutputStream isr = new FileOutputStream(webFile);
                            OutputStreamWriter osw = new OutputStreamWriter(isr);
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(mp4Template(prepareServicePlayUrl(filenamed, com.com.em.util.Constants.content_path)));
                            osw.append(stringBuilder + "");
                            osw.close();
                            isr.close();

                            if (1 != Util.Osname()) {

                                LogEm.e("EM", "Geeko View Commented DisplayCrsTitleTypeService");

                                dismissProgDialog();
                            } else {

                                dismissProgDialog();
                                showDialog_File_Not_Found("Alert", "Selected file type not supported!");
                            }

                        } catch (IOException e) {
                            dismissProgDialog();
                        }

                    } else if (filenamed.toLowerCase().contains(".pdf")) {
                        // PDFs open in an external viewer with the resolved absolute path.
                        StartSelectedServiceHelper.startPdfViewerApp(getActivity(), path);
                        dismissProgDialog();


                    } else if (filenamed.toLowerCase().contains(".swf")) {
                        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) || (Build.MANUFACTURER.toLowerCase().contains("samsung"))) {
                            Log.e("EM", "--------FileName------:" + filenamed);
                            try {
                                Log.e("EM", "------ELSEIF------->DisplayFileTypeListing---->SWF ");
                                File sdCard = Environment.getExternalStorageDirectory();
                                File webFile = new File(sdCard.getAbsolutePath() + "/" + "index.html");
                                webFile.createNewFile();
                                FileOutputStream isr = new FileOutputStream(webFile);
                                OutputStreamWriter osw = new OutputStreamWriter(isr);
                                osw.append(htmlGeckoViewNonSwf(prepareServicePlayUrl(filenamed, com.com.em.util.Constants.content_path)).toString());
                                osw.close();
                                isr.close();
                                if (1 != Util.Osname()) {
                                    LogEm.e("EM", "Geeko View Commented DisplayCrsTitleTypeService");
                                    dismissProgDialog();
                                } else {
                                    dismissProgDialog();
                                    showDialog_File_Not_Found("Alert", "Selected file type not supported!");
                                }
                            } catch (IOException e) {
                                dismissProgDialog();
                            }
                        } else {
                            // Older devices other than the named manufacturer open SWF files in
                            // DisplayFileTypeService.
                            Log.e("EM", "------ELSE------->DisplayFileTypeListing---->SWF ");
                            Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", objPaperMasterBeans);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            dismissProgDialog();

                        }
                    } else {
                        // Files of any other kind open DisplayFileTypeService.
                        Log.e("EM", "------ELSE------->DisplayFileTypeListing---->SWF ");
                        Intent intent = new Intent(getActivity(), DisplayFileTypeService.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", objPaperMasterBeans);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        dismissProgDialog();
                    }

                } else {

                    // Missing file: the alert text depends on whether Constants.content_path is
                    // set.
                    dismissProgDialog();
                    if (com.com.em.util.Constants.content_path != null) {
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
                    } else {
                        showDialog_File_Not_FoundTwo("Alert", "Content path found found!");

                    }


                }

            } else {

                // A null lookup result, which includes unsupported types, shows the
                // unsupported-type dialog.
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {

                }

                showDialog_File_Not_Found("Alert", "Selected file type not supported!");

            }
        }
    }

    /**
     * Loads the titles of a learning objective content id and opens DisplayLOTypeService with the
     * first title's paper name and clickedTitle; with no titles the unsupported-type dialog is
     * shown.
     */
    private class GetFilePath_LoType extends AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {

        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;
        @Override
        protected void onPreExecute() {
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... param) {
            objPaperMasterBeans = param[0];
            ArrayList<PaperMasterBean> lstFileCrs = new ArrayList<>();
            int iContent_id = objPaperMasterBeans.getContent_id();
            com.com.em.db.CommentsDataSource objDetail = null;
            // LO titles come from type_details for this content id.
            String query_detail = SqlQueriesSingletonEnum.INSTANCE.getQueries().getDetailsForLOTitle(String.valueOf(iContent_id));
            objDetail = new com.com.em.db.CommentsDataSource(getActivity(), query_detail, "type_details");
            objDetail.open();
            lstFileCrs = objDetail.getTitlesForFileOrCrs();
            objDetail.close();

            return lstFileCrs;
        }

        @Override
        protected void onPostExecute(final ArrayList<PaperMasterBean> objPaperMaterBeans) {
            super.onPostExecute(objPaperMaterBeans);
            LogEm.e("Em", "Calling Service" + objPaperMaterBeans.toString());
            if (objPaperMaterBeans.size() > 0) {
                Intent intent = new Intent(getActivity(), DisplayLOTypeService.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", clickedTitle);
                objPaperMasterBeans.setPaper_name(objPaperMaterBeans.get(0).getPaper_name());
                bundle.putSerializable("data", objPaperMasterBeans);
                intent.putExtra("bundle", bundle);
                dismissProgDialog();

                startActivity(intent);

            } else {

                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {

                }
                showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);
            }
        }
    }


    /**
     * this asynctask class is responsible
     * to search pdf n upzip dir nodes to
     * find related pdf which we had required
     */
    private class NcrtBooks extends AsyncTask<String, String, String> {

        private Util mUtil;
        ArrayList<PaperMasterBean> arrPaperMasterBeans;
		String str_pdf_path_from_db = "";
		String str_pdf_path_from_internalDb = "";
		String str_pdf_path_from_dir = "";

        /**
         * Field initialisers copy the static breadcrumb texts when the task is constructed, so
         * later changes to them do not reach this download.
         */
        String str_temp_classText = classText, str_temp_subjectText = subjectText, str_temp_sub_subjectText = sub_subjectText, str_temp_chapterText = chapterText;


        NcrtBooks(ArrayList<PaperMasterBean> arrPaperMasterBeans) {
            this.arrPaperMasterBeans = arrPaperMasterBeans;
        }

        protected void onPreExecute() {
			LogEm.e("EM", "In Ncert Ebboks ONPREEXECUTE:::::");
            super.onPreExecute();
            mUtil = new Util();
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
				LogEm.e("EM", "In Ncert Ebboks DIB::::");
				// Looks for the PDF path in the internal database first; when none is recorded,
				// the content's file path is decrypted, unless its file type id is 1001, and HTML
				// entities are unescaped with Html.fromHtml.
				int ContentId = arrPaperMasterBeans.get(0).getContent_id();
                String pdfPathFromDir = "";
                String decryptedfilePath = "";
                String path, fileNameInServer;
                SharedPreferences pref;
                try {
					LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
					dataSource.open();
					str_pdf_path_from_internalDb = dataSource.getrackIdPdfPath(ContentId + "", com.com.em.util.Constants.licenseId);
                } catch (Exception ex) {

                }
				LogEm.e("Em", "::::::::::::::::Content Ids from internal sdcard:::::::::" + ContentId);
				if (str_pdf_path_from_internalDb == null || str_pdf_path_from_internalDb.equalsIgnoreCase("")) {
					// The content id is looked up with service type "file".
					ContentFileMediaBean mContentFileMediaBean = mUtil.getSelectedFilePath(getActivity(), arrPaperMasterBeans.get(0).getContent_id(), "file");
					fileNameInServer = mContentFileMediaBean.getFile_path();
					LogEm.e("EM", "File path en :::: " + fileNameInServer);
					try {
						if (1001 != mContentFileMediaBean.getFileTypeId()) {
							decryptedfilePath = EmCryptoService.decryptString(fileNameInServer);
							// a null result is passed on as the path as well
							if (decryptedfilePath == null || decryptedfilePath.length() > 0) {
								fileNameInServer = decryptedfilePath;
							}
						}
						try {
							LogEm.e("EM", "Decrypted File Path:XXX::" + fileNameInServer);
							decryptedfilePath = Html.fromHtml(fileNameInServer).toString();
						} catch (Exception ex) {
							decryptedfilePath = fileNameInServer;
							LogEm.e("EM", "lapa lop by ::::" + ex);
						}
					} catch (Exception ex) {
						LogEm.e("EM", "lapa lop by ::::" + ex);
					}
				} else {
					// A recorded path has its spaces turned into %20 before unescaping.
					decryptedfilePath = Html.fromHtml(str_pdf_path_from_internalDb.replaceAll(" ", "%20")).toString();
				}

				path = Environment.getExternalStorageDirectory().getAbsolutePath();
				// The project name can be refreshed from "myPrefs"; ncrtebook/<project> under
				// external storage is created when missing.
				pref = getActivity().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
				File dirEmApp = new File(path, "ncrtebook");
				if (!dirEmApp.exists()) dirEmApp.mkdir();
				if (pref.contains("projectName_fromxml")) {
					com.com.em.util.Constants.projectName_fromxml = pref.getString("projectName_fromxml", "NA");
				}
				File dirProject = new File(dirEmApp.getAbsolutePath(), com.com.em.util.Constants.projectName_fromxml);
				if (!dirProject.exists()) dirProject.mkdir();
				String breadcumStr = "";
                // Each back-stack rack name becomes a folder, with characters outside letters,
                // digits, dot and hyphen replaced by "_": "Class 5", "Maths", "Ch 1" give
                // "Class_5/Maths/Ch_1/".
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                    ResourceRackIdentifier rId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                    breadcumStr = breadcumStr + rId.getRack_name().replaceAll("[^a-zA-Z0-9.-]", "_") + "/";
					LogEm.e("EM", "--------------Total count breadcrumb--------------" + rId.getRack_name());
                }
				LogEm.e("EM", "-------------Path-------------" + breadcumStr);

                int totalCount = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size();
				LogEm.e("EM", "--------------Total count breadcrumb--------------" + totalCount);

                // With exactly four racks the second is dropped: "A/B/C/D/" becomes "A/C/D".
                if (totalCount == 4) {
					String[] str_splitted = breadcumStr.split("/");
                    breadcumStr = str_splitted[0] + "/" + str_splitted[2] + "/" + str_splitted[3];
                }

				// The search folder is ncrtebook/<project>/<breadcrumb> under external storage.
				String searchPdfPath = dirProject.getAbsolutePath() + "/" + breadcumStr;
				LogEm.e("EM", "" + searchPdfPath);
				File nodeDir = new File(searchPdfPath);

                File[] list = nodeDir.listFiles();
				// No such folder: the database path is kept and null returned, so onPostExecute
				// downloads the file.
				if (list == null) {
					str_pdf_path_from_db = decryptedfilePath;
					return null;
				}

				    /*
                     * Picks the book pdf from the breadcrumb directory
				     */
                if (list != null && list.length > 0)
                    for (int i = 0; i < list.length; i++) {
                        // Keeps the last .pdf in the folder that is not a "_note.pdf" file.
                        if (list[i].getAbsolutePath().contains(".pdf") && !(list[i].getAbsolutePath().startsWith(".")) && !(list[i].getAbsolutePath().endsWith("_note.pdf"))) {
                            pdfPathFromDir = list[i].getAbsolutePath();
                        }

                    }
				if (pdfPathFromDir == null) {
					str_pdf_path_from_db = decryptedfilePath;
					return null;
				}

				// pdfPathFromDir starts empty, so a folder without a matching PDF ends here and
				// leads to a download.
				if (pdfPathFromDir.trim().length() <= 2) {
					str_pdf_path_from_db = decryptedfilePath;
					return null;
				}

				str_pdf_path_from_db = decryptedfilePath;
                try {
                    String fileName = "";
                    // The local PDF is used only when its path contains the last segment of the
                    // database path: ".../book7.pdf" in both matches, while a different name
                    // returns null and the book is downloaded.
                    String[] strSplittedPath = decryptedfilePath.split("/");
                    fileName = strSplittedPath[strSplittedPath.length - 1];
                    if (pdfPathFromDir.contains(fileName)) {
                        return pdfPathFromDir;
                    } else {
                        return null;
                    }
                } catch (Exception ex) {
                    return null;
                }

            } catch (Exception ex) {
                // Any other failure lowers the busy flag and returns null; str_pdf_path_from_db
                // may still be empty, giving the unable-to-download toast.
                LogEm.e("Error aaya kya>>>>>>>>>", ex.getMessage());
				EbookDownloadTask.isEBookDownloading = false;
                return null;
            }

        }

        /**
         * Runs whatever doInBackground returned: closes the dialog, posts the empty runnable and
         * sets DashboardActivity.isserviceclickednew.
         */
        protected void onPostExecute(final String result) {
            super.onPostExecute(result);
            dismissProgDialog();
            Handler mHandler = new Handler();
            mHandler.postDelayed(enableServicesRunnable, 200);

            DashboardActivity.isserviceclickednew = true;

            // A path of two characters or fewer counts as no path. A local PDF opens directly;
            // otherwise a file name is derived and the download starts when the network is up.
            if (str_pdf_path_from_db != null) {
                if (str_pdf_path_from_db.length() <= 2) {
                    Toast.makeText(getActivity(), com.com.em.util.Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
					EbookDownloadTask.isEBookDownloading = false;
                } else {
					try {
						if (result != null) {
							startPdfViewerApp(result, 0);
							EbookDownloadTask.isEBookDownloading = false;
						} else {
							String fileName = "";
							// Ticket-style URLs build the name from query parameters:
							// "...?fileticket=AbC&tabid=7&mid=9" gives "AbC_7_9.pdf", with "%3d"
							// and "=" removed from the ticket. Other URLs use their last path
							// segment.
							if (str_pdf_path_from_db.contains("fileticket")) {
								Uri uri = Uri.parse(str_pdf_path_from_db);
								String fileticket = uri.getQueryParameter("fileticket");
								String mediaTypeId = uri.getQueryParameter("tabid");
								String mediaId = uri.getQueryParameter("mid");
								fileticket = fileticket.replace("%3d", "");
								fileticket = fileticket.replace("=", "");
								fileName = fileticket + "_" + mediaTypeId + "_" + mediaId + ".pdf";
							} else {
								String[] strSplittedPath = str_pdf_path_from_db.split("/");
								fileName = strSplittedPath[strSplittedPath.length - 1];
							}

							boolean isNetAvailable = Util.checkInternetConnection(getActivity());

							if (isNetAvailable) {
								// The file is saved as "pdf" + name; the receiver registered next
								// opens it when DownloadPdfFiles broadcasts a "file_path".
								new EbookDownloadTask(GlobalAppClass.HomeActRef, "pdf" + fileName, str_pdf_path_from_db, str_temp_classText, str_temp_subjectText, str_temp_sub_subjectText, str_temp_chapterText)
										.execute("pdf" + fileName, str_pdf_path_from_db);
								IntentFilter filter = new IntentFilter(
										DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
								receiverpdflistener = new PdfDownloadStatusReceiver();
								getActivity().registerReceiver(receiverpdflistener, filter);
							} else {
								// Offline: a dialog explains the missing connection and the flags
								// are reset.
								Util.showDeafaulDialog(getActivity(), "Learning App:", com.com.em.util.Constants.no_internet_connected);
								GlobalAppClass.islogobuttonclick = true;
								DashboardActivity.isserviceclickednew = true;
								EbookDownloadTask.isEBookDownloading = false;
							}

						}
						// Only the download branch leaves isEBookDownloading raised; every other
						// exit of this method lowers it.
						GlobalAppClass.islogobuttonclick = true;
						DashboardActivity.isserviceclickednew = true;
					} catch (Exception ex) {
						GlobalAppClass.islogobuttonclick = true;
						DashboardActivity.isserviceclickednew = true;
						ex.printStackTrace();
						EbookDownloadTask.isEBookDownloading = false;
					}
                }

            } else {
				EbookDownloadTask.isEBookDownloading = false;
                Toast.makeText(getActivity(), com.com.em.util.Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
            }

            GlobalAppClass.islogobuttonclick = true;
            DashboardActivity.isserviceclickednew = true;
        }
    }

    /**
     * Runs the previous-year question query in the background behind its own dialog, then opens
     * PreviousYearQuestionActivity.
     */
    public class GetQuestionInfo extends AsyncTask<Void, Void, Boolean> {
        String paper_id, str_board_container_id;
        boolean status;
        ArrayList<PaperDetailBean_IITJEE> paperdetail_list = new ArrayList<>();
        private ProgressDialog dialog;
        private Context context;

        /**
         * The paper id list and container list are kept for doInBackground.
         */
        public GetQuestionInfo(Context context, final String s, final String b_id) {
            this.context = context;
            paper_id = s;
            str_board_container_id = b_id;
        }

        @Override
        public void onPreExecute() {
            try {
                dialog = new ProgressDialog(context);
                dialog.setMessage("Loading...");
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final Void... unused) {

            try {
                // Errors are logged and leave the list empty, and the empty list is still passed
                // to the next screen.
                paperdetail_list = getQuestionIDsForSelectedChapter(paper_id, str_board_container_id);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return status;
        }

        @Override
        protected void onPostExecute(final Boolean result) {

            try {
                // The screen opens before the dialog closes; a failure in either step is only
                // logged.
                startPreviousPaperQuestionService(paperdetail_list);
                dialog.dismiss();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            super.onPostExecute(result);
        }
    }

    /**
     * Resolves and opens a paper's file; objNextActivity is the screen used for files that no
     * media branch handles.
     */
    private class GetFilePath extends AsyncTask<PaperMasterBean, String, ContentFileMediaBean> {

        PaperMasterBean objPaperMasterBeans;
        private Util mUtil;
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
        protected ContentFileMediaBean doInBackground(PaperMasterBean... objPaperMasterBean) {
            objPaperMasterBeans = objPaperMasterBean[0];
            // ONE uses the file path lookup, and TWO, THREE and TWENTYEIGHT the CRS path lookup;
            // other types give null and the unsupported-type dialog.
            String serviceType = objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Type();
            int contentId = objPaperMasterBeans.getContent_id();
            if (serviceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                ContentFileMediaBean path = mUtil.getSelectedFilePath(getActivity(), contentId, serviceType);
                return path;
            } else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                ContentFileMediaBean path = mUtil.getSelectedCrsPath(getActivity(), contentId, serviceType);
                return path;
            } else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                ContentFileMediaBean path = mUtil.getSelectedCrsPath(getActivity(), contentId, serviceType);
                return path;
            } else if (serviceType.equalsIgnoreCase(ServiceTypeEnum.TWENTYEIGHT.toString())) {
                ContentFileMediaBean path = mUtil.getSelectedCrsPath(getActivity(), contentId, serviceType);
                return path;
            }

            return null;
        }

        @Override
        protected void onPostExecute(ContentFileMediaBean result) {
            super.onPostExecute(result);
            String filePath = "";
            if (result != null) {
                com.com.em.util.Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean()
                        .getmContent_Folder_Name();
                // Stored file names are decrypted, then stripped of characters outside printable
                // ASCII.
                String fileName = EmCryptoService.decryptString(result.getFile_path());
                LogEm.e("EM","DashboardActivity:::FileName:::"+ fileName +"   fileType:::::"+objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
                fileName = fileName.replaceAll("[^\\p{Print}]", "");

                // && binds only to the ".MP4" test: any name with ".mp4" is prefixed with the
                // video folder, a ".MP4" name only when not already under it. For example "a.MP4"
                // becomes "crsemr/public/resources/video/a.MP4", and the path is sdCard_Path +
                // project + "/" + that.
                if (fileName.contains(".mp4") || (fileName.contains(".MP4") && !fileName.contains("crsemr/public/resources/video"))) {
                    fileName = "crsemr/public/resources/video/" + fileName;
                    filePath = com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + fileName;

                    try {
                        int crs_id = result.getCrs_id();
                        String chapterId = "";
                        String chapterName = "";
                        String subject_id = "";
                        String subject_name = "";

                        // Subject and chapter come from racks of type "4" and "5"; the scan stops
                        // at the first type "5".
                        for(int i =0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                            ResourceRackIdentifier mRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);
                            if ("4".equals(mRackIdentifier.getRack_type_id())) {
                                subject_id = mRackIdentifier.getRack_id();
                                subject_name = mRackIdentifier.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + subject_name);
                            }

                            if ("5".equals(mRackIdentifier.getRack_type_id())) {
                                chapterId = mRackIdentifier.getRack_id();
                                chapterName = mRackIdentifier.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + chapterId);
                                break;
                            }
                        }

                        LoliPopCommentsDataSource loliPopCommentsDataSource = new LoliPopCommentsDataSource(getActivity(), "", "");
                        loliPopCommentsDataSource.open();
                        int count = loliPopCommentsDataSource.getCountOfVideo(chapterId, crs_id);
                        loliPopCommentsDataSource.close();
                        // The first view of this video in the chapter inserts a history row with
                        // count 1; later views increment the stored count.
                        if (count == 0) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("board_container_id", chapterId);
                            contentValues.put("subject_id", subject_id);
                            contentValues.put("subject_name", subject_name);
                            contentValues.put("chapterortopic_id", chapterId);
                            contentValues.put("chapterortopic_name", chapterName);
                            // Boxes the service id that the click handler stored.
                            contentValues.put("board_service_id", Integer.valueOf(com.com.em.util.Constants.mServiceIdFromConstant));
                            contentValues.put("board_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                            contentValues.put("board_name", GlobalAppClass.studentSessionBean.getSelected_board_name());
                            contentValues.put("class_id", GlobalAppClass.studentSessionBean.getSelected_class_id());
                            contentValues.put("class_name", GlobalAppClass.studentSessionBean.getSelected_class_name());
                            contentValues.put("video_data_type", 1);
                            contentValues.put("video_path", fileName);
                            contentValues.put("video_count", 1);
                            contentValues.put("file_id", crs_id);
                            loliPopCommentsDataSource.open();
                            loliPopCommentsDataSource.insertRecentWathVideo(contentValues);
                            loliPopCommentsDataSource.close();
                        } else {
                            loliPopCommentsDataSource.open();
                            loliPopCommentsDataSource.upadateWatchVideoCount(chapterId, crs_id);
                            loliPopCommentsDataSource.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other files resolve under the content folder through getHtmlFilePath.
                    filePath = getHtmlFilePath(fileName);
                }

                // Falls back to the copy under the external card folder when the primary file is
                // missing.
                try {
                    File mFile = new File(filePath);
                    if (!mFile.exists()) {
                        String mNewPath = com.com.em.util.Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/" + "Mivinex/" +
                                com.com.em.util.Constants.projectName_fromxml + "/" + fileName;
                        mFile = new File(mNewPath);
                        if (mFile.exists()) {
                            filePath = mNewPath;
                        }
                    }
                } catch (Exception ex){}
                LogEm.e("EM", ":::Modified File Name:::" + filePath);
                // The media routes below run only when the resolved file exists.
                File xmlFile = new File(filePath);
                boolean isISpring = false;

                if (xmlFile.exists()) {
                    String parentFile = xmlFile.getAbsoluteFile().getParent();
                    File parentDirectory = new File(parentFile);

                    // An "lms.js" next to the content file marks an iSpring package
                    File[] children = parentDirectory.listFiles();
                    // A file containing "lms.js" in the same folder routes the content to
                    // isContainISpring.
                    if (children != null) {
                        for (File child : children) {
                            if (child.getName().toLowerCase().contains("lms.js")) {
                                isISpring = true;
                                break;
                            }
                        }
                    }

                    if (isISpring) {
                        isContainISpring(fileName, objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());
                    }

                    else {
                        // Videos on API above 21 or with the named manufacturer: the generated
                        // index.html is written first. The manufacturer matched by name, and
                        // Osname values other than 1, play the URL in Mecerplayer; Osname 1
                        // decrypts the file with DecryptorTask, passing this fragment as listener.
                        if (fileName.toLowerCase().contains(".mp4") && (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP

                                || (Build.MANUFACTURER.toLowerCase().contains("samsung")))) {

                            try {
                                String mp4FileContent = "";
                                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "index.html");
                                root.createNewFile();
                                FileOutputStream outputStream = new FileOutputStream(root);
                                OutputStreamWriter myOutWriter = new OutputStreamWriter(outputStream);
                                mp4FileContent = mp4Template(
                                        prepareServicePlayUrl(fileName,
                                                com.com.em.util.Constants.content_path));
                                myOutWriter.append(mp4FileContent);
                                myOutWriter.close();
                                outputStream.close();

                                if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                    LogEm.e("EM", "Playing the File:::::With MECCER");
                                    Intent playMp4File = new Intent(getActivity(), Mecerplayer.class);
                                    playMp4File.putExtra("urldata", prepareServicePlayUrl(fileName,
                                            com.com.em.util.Constants.content_path));
                                    startActivity(playMp4File);
                                } else {
                                    int operatingSys = Util.Osname();
                                    if (1 == operatingSys) {
                                        LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                        DecryptorTask decryptorTask = new DecryptorTask(getActivity(), Offline_Fragment_Learn.this, "mnt/extsd/");
                                        decryptorTask.execute(com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml
                                                + "/" + fileName);
                                        dismissProgDialog();
                                    } else {
                                        LogEm.e("EM", "Playing the File:::::ELSE 2504");

                                        Intent playMp4File = new Intent(getActivity(), Mecerplayer.class);
                                        playMp4File.putExtra("urldata", prepareServicePlayUrl(fileName, com.com.em.util.Constants.content_path));
                                        startActivity(playMp4File);
                                        dismissProgDialog();
                                    }
                                }
                            } catch (Exception ex) {
                                LogEm.e("EM", "Exception in playing the File:::::" + ex);
                            }

                        }
                        else if (fileName.toLowerCase().contains(".swf") && (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1
                                || (Build.MANUFACTURER.toLowerCase().contains("samsung")))) {
                            // SWF on API above 17 or with the named manufacturer: the SWF page is
                            // written; Osname 1 shows the unsupported dialog, other values only
                            // close the dialog.
                            try {
                                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "index.html");
                                root.createNewFile();
                                FileOutputStream outputStream = new FileOutputStream(root);
                                OutputStreamWriter myOutWriter = new OutputStreamWriter(
                                        outputStream);

                                String htmlToWrite = htmlGeckoViewNonSwf(prepareServicePlayUrl(fileName,
                                        com.com.em.util.Constants.content_path)).toString();
                                LogEm.e("EM", "Html To Write :2222::" + htmlToWrite);

                                myOutWriter.append(htmlToWrite);
                                myOutWriter.close();
                                outputStream.close();

                                int operatingSys = Util.Osname();
                                if (1 != operatingSys) {
                                    LogEm.e("EM", "Commented EMbrowser:" + htmlToWrite);
                                    dismissProgDialog();
                                } else {
                                    dismissProgDialog();
                                    showDialog_File_Not_Found("Alert", com.com.em.util.Constants.txt_filetypenotsupported);

                                }


                            } catch (IOException e) {
                            }
                        } else {
                            LogEm.e("EM", "::Dashboard:::L2816");
                            if (fileName.toLowerCase().contains(".swf")) {
                                Intent fsIntent = new Intent(getActivity(), DisplayFileTypeService.class);
                                Bundle argument = new Bundle();
                                argument.putSerializable("data", objPaperMasterBeans);
                                fsIntent.putExtra("bundle", argument);
                                startActivity(fsIntent);
                                dismissProgDialog();
                            } else {
                                // Remaining videos: streaming mode or three listed models play in
                                // VideoPlayerActivity with "&ACTION=PROCESS" appended to the path;
                                // all others are decrypted by DecryptorTask.
                                if (xmlFile.toString().contains(".mp4")) {
                                    if ((1 == com.com.em.util.Constants.isVideoStreamingEnabled) || (Build.MODEL.equalsIgnoreCase("SM-T231")) || (Build.MODEL.equalsIgnoreCase("SM-T561")) || (Build.MODEL.equalsIgnoreCase("SM-T116"))) {
                                        Intent intent1 = new Intent(getActivity(), VideoPlayerActivity.class);
                                        intent1.putExtra("URI", com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + fileName+"&ACTION"+"=PROCESS");
                                        startActivity(intent1);
                                    }
                                    else {
                                        LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                        DecryptorTask decryptorTask = new DecryptorTask(getActivity(), Offline_Fragment_Learn.this, "mnt/extsd/");
                                        decryptorTask.execute(com.com.em.util.Constants.sdCard_Path + com.com.em.util.Constants.projectName_fromxml + "/" + fileName);

                                    }
                                    dismissProgDialog();
                                } else {
                                    // Anything else opens the screen given to the constructor,
                                    // with the paper bean.
                                    Intent fsIntent = new Intent(getActivity(), objNextActivity);
                                    Bundle argument = new Bundle();
                                    argument.putSerializable("data", objPaperMasterBeans);
                                    fsIntent.putExtra("bundle", argument);
                                    dismissProgDialog();
                                    startActivity(fsIntent);
                                }


                            }

                        }
                    }
                }else {
                    // Missing file: the alert text depends on Constants.content_path.
                    dismissProgDialog();
                    if(com.com.em.util.Constants.content_path != null ) {
                        showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.file_not_found);
                    }else{
                        showAlertMessage("Alert", "Content path found found!");
                    }
                }

            } else {
                // No path from the lookup: the unsupported-type dialog.
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }
                showDialog_File_Not_Found(com.com.em.util.Constants.alert, com.com.em.util.Constants.txt_filetypenotsupported);
            }

        }

    }

    /**
     * Requests the practice file list for the current board, class, subject, chapter and user,
     * then shows the group services list.
     */
    private class DownloadTask_Practice extends AsyncTask<String, Void, String> {

        String media_type = "";
       String dup_media_type = "";

        @Override
        protected String doInBackground(String... sUrl) {
            try {

                // media_type is joined with "+" for the URL and dup_media_type with spaces for the
                // checksum.
                media_type = "video+html+pdf+webview";
                dup_media_type = "video html pdf webview";
                String checksum="";

                // The checksum is the MD5 of the request fields joined by colons in a fixed order:
                // board, class, subject, chapter, "0", an empty type, user, "0", "1", the media
                // types with spaces, the key and PPUConstants.SALT. The URL sends the media types
                // joined by "+", which form-encoded query strings commonly decode as spaces.
                checksum = pref.getString(PPUConstants.USER_BOARD_ID, "") + ":" + pref.getString(PPUConstants.USER_CLASS_ID, "") + ":" + subjectId + ":" + getChapterId + ":" +"0"+ ":" + "" + ":" + pref.getString(PPUConstants.USERID, "")+":"+"0"+":"+1+":"+dup_media_type+":YOUR_API_KEY:"+PPUConstants.SALT;
                checksum = WebUtils.getMD5EncryptedString(checksum);


                // Query parameters mirror the checksum fields; service_type is fixed to practice.
                String full_api_url = PPUConstants.Fetch_domainname(getActivity()) + "filecontentlist?board_id=" + pref.getString(PPUConstants.USER_BOARD_ID, "") +
                        "&class_id=" + pref.getString(PPUConstants.USER_CLASS_ID, "") +
                        "&subject_id=" + subjectId +
                        "&chapter_id=" + getChapterId +
                        "&cache_id=0" +
                        "&apikey=YOUR_API_KEY" +
                        "&media_type=" + media_type +
                        "&type=" +
                        "&user_id=" + pref.getString(PPUConstants.USERID, "") +
                        "&bookmarks_data=0" +
                        "&is_login=1" +
                        "&service_type=practice" +
                        "&checksum=" + checksum;

                Log.e("practice_url", "practice url:::::::::::" + full_api_url);

                // Any network or parsing failure is logged and leaves model_lpt_practice as it
                // was.
                model_lpt_practice = new Model_Lpt_Updated().fetchPLT_LIST(full_api_url, getActivity());
                Log.e("list_data", "practice response::::::" + model_lpt_practice);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs whether or not the request succeeded; setAdapter needs only productBean.
            isFirstTime = false;
            setAdapter();
        }
    }


    /** Looks up the content of the selected service, then starts it or reports that it is unavailable. */
    private class GetSubServiceDetails extends AsyncTask<ProductServiceBean, String,ProductServiceBean>
    {
        private ProductServiceBean objProductGroupServiceBean;
        protected void onPreExecute()
        {
            // Shows pDialog through showProgressDialog; StartSelectedServiceHelper receives that
            // dialog later.
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected ProductServiceBean doInBackground(ProductServiceBean... params)
        {
            Log.e("EM", ":::::GetSubServiceDetails::::::::");
            objProductGroupServiceBean = params[0];

            ArrayList<Integer> id_arr;

            // mboard_id takes the service id that the click handler stored before the task ran.
            mboard_id = com.com.em.util.Constants.mServiceIdFromConstant;

            // Repository service ids for the clicked board service.
            String strQuery = sqlQueriesSingleton.getQueries().getRepositoryServiceId(params[0].getmBoard_Service_Id());
            com.com.em.db.CommentsDataSource serviceSource = new com.com.em.db.CommentsDataSource(getActivity(), strQuery, "repository_board_service_tagging");
            serviceSource.open();
            id_arr = serviceSource.getRepositoryContainerId(1);
            serviceSource.close();
            objProductGroupServiceBean.setRepository_service_id(id_arr);

            String reqdIds = "";

            if (isschedule)
            {
                reqdIds = com.com.em.util.Constants.scheduleStringValue;
            }
            else
            {
                // Same container list as loadContentData: back-stack rack ids with the first
                // replaced by "0", such as "0,34,56"; an empty back stack throws on the trim.
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++)
                {
                    String contId = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_id();
                    if (i == 0) contId = "0";
                    reqdIds += contId + ",";
                    System.out.println(reqdIds);
                }

                reqdIds = reqdIds.substring(0, reqdIds.length() - 1);
            }

            com.com.em.util.LogEm.e("Em", ":::::::::::::::::::::::required id:::::::::::::::::" + reqdIds);
            // Board containers map to repository containers before content ids are read.
            String queryForContainerIds = sqlQueriesSingleton.getQueries().getRepositoryContainerId(reqdIds);
            com.com.em.db.CommentsDataSource containerSource = new com.com.em.db.CommentsDataSource(getActivity(), queryForContainerIds, "repository_board_tagging");
            containerSource.open();
            ArrayList<Integer> containerIds = containerSource.getRepositoryContainerId(0);
            containerSource.close();
            objProductGroupServiceBean.setRepository_container_id(containerIds);

            String queryForContentIds = "";

            // Board service id 10576 uses the query without CRS titles; all others use the general
            // content id query.
            if (objProductGroupServiceBean.getmBoard_Service_Id() == 10576)
            {
                queryForContentIds = sqlQueriesSingleton.getQueries().getAllContentIdsWithoutCRSTitles(TextUtils.join(",", containerIds), TextUtils.join(",", id_arr));
            }
            else
                queryForContentIds = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", containerIds), TextUtils.join(",", id_arr));

            com.com.em.db.CommentsDataSource contentSource = new com.com.em.db.CommentsDataSource(getActivity(), queryForContentIds, "main_content");
            contentSource.open();
            ArrayList<ContentIdsBean> obj_contentId = new ArrayList<>();
            obj_contentId.clear();
            obj_contentId = contentSource.getContentIds();
            contentSource.close();

            Log.i("datasource", "objProductGroupServiceBean.getmService_Type ::111111111 " + objProductGroupServiceBean.getmService_Type());
            // No content ids: null makes onPostExecute show the unavailable alert.
            if (obj_contentId.size() <= 0)
            {
                return null;
            }

            // The service type is taken from the first content id when it is null, empty or
            // "virtual-lab", or when the name is one of the listed game titles.
            if (objProductGroupServiceBean.getmService_Type() == null || objProductGroupServiceBean.getmService_Type().equals("") || objProductGroupServiceBean.getmService_Type().equals("virtual-lab") || "Bubbles".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                    "True False".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Missing Blocks".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name())
                    || "Memory Match".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Mind Game".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                    "Drag and Drop".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Draw the Line".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                    "Tick and Cross".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Click Click".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                    "Just A Minute".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()))
                objProductGroupServiceBean.setmService_Type(obj_contentId.get(0).getmServiceType());


            // Folder name and language always come from the first content id found.
            objProductGroupServiceBean.setmContent_Folder_Name(obj_contentId.get(0).getmContentFolderName());
            objProductGroupServiceBean.setmLangType(obj_contentId.get(0).getmLangType());

            // A service named "Animation" keeps its own content ids when it has any, otherwise
            // gets the first found id; other services keep their list unchanged.
            if (objProductGroupServiceBean.getmService_Name().equalsIgnoreCase("Animation"))
            {
                if (objProductGroupServiceBean.getObjContentIds() != null && objProductGroupServiceBean.getObjContentIds().size() > 0)
                {
                    ArrayList<ContentIdsBean> contentIds = objProductGroupServiceBean.getObjContentIds();
                    objProductGroupServiceBean.setObjContentIds(contentIds);
                }
                else
                {
                    ArrayList<ContentIdsBean> contentIds = new ArrayList<ContentIdsBean>();
                    contentIds.add(obj_contentId.get(0));
                    objProductGroupServiceBean.setObjContentIds(contentIds);
                }
            }
            else
            {
                objProductGroupServiceBean.setObjContentIds(objProductGroupServiceBean.getObjContentIds());
            }

            return objProductGroupServiceBean;
        }

        @Override
        protected void onPostExecute(ProductServiceBean result)
        {
            super.onPostExecute(result);
            if (result != null)
            {
                iMainclass = 1;
                startTime = System.currentTimeMillis();

                // A resolved service starts the progress timer and opens through
                // StartSelectedServiceHelper with DashboardActivity's click positions.
                new StartSelectedServiceHelper(getActivity(), "", pDialog, null, DashboardActivity.clicked_pos, DashboardActivity.clicked_grp_id).loadContentData(result);
            }
            else
            {
                // No content: the dialog closes and the unavailable alert shows.
                dismissProgDialog();
                showAlertMessage(com.com.em.util.Constants.alert, com.com.em.util.Constants.service_unavailable);
            }
        }
    }
}
