/*
 * Shows a subject's service groups as up to three tabs, a breadcrumb row and a horizontal list of
 * the selected tab's services, then opens whichever service is tapped. A tap runs
 * onServiceSelected and loadContentData. These turn the breadcrumb's rack ids into repository
 * container, service and content ids through local database queries, then pick a launcher by
 * service type: a listing or player activity, a background path lookup, an ebook download or an
 * alert. The steps pass most state through static fields of Constants, GlobalAppClass and this
 * class, and through the shared loading dialog pDialog. onCreate must run before onCreateView, and
 * the group list must arrive in the arguments, because both are used there directly. onResume
 * writes one progress report row after a launch flagged through iMainclass, timed from startTime.
 */
package com.com.em.api.fragments;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.TestEng.SetDetailsBean;
import com.com.em.adapters.BreadCrumbAdapterLpt;
import com.com.em.adapters.LptServicesAdapter;
import com.com.em.api.listeners.ServiceSelectionListener;
import com.com.em.api.listeners.onTitleLogoClicked;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.emannotate.HomeActivity;
import com.com.em.listeners.DataserviceListener;
import com.com.em.listeners.onRecyclerItemClicked;
import com.com.em.util.Constants;
import com.com.em.util.Constants_Hindi;
import com.com.em.util.LogEm;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import android.app.Activity;
import android.util.Log;
import com.com.em.api.model.NavDrawerItem;
import com.com.em.bean.ProductServiceBean;
import com.com.em.emannotate.DashboardActivity;
import com.com.em.emannotate.StartSelectedServiceHelper;
import com.com.em.util.Util;
import java.io.File;
import java.util.List;
import android.os.Handler;
import android.text.TextUtils;
import com.com.em.TestEng.IITJEEMokeTestTakeTestActivity;
import com.com.em.TestEng.IITJEETakeTestActivity;
import com.com.em.TestEng.MockTestInstructionActivity;
import com.com.em.TestEng.MultiChapterDetailsShow;
import com.com.em.adapativepractice.Adaptive_IIT_Dialog_Class;
import com.com.em.bean.ContentIdsBean;
import com.com.em.bean.FormulaDetailBean;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperMasterBean_IITJEE;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.emannotate.SubjectSelectionView;
import com.com.em.util.ServiceTypeEnum;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import com.com.em.bean.ContentFileMediaBean;
import com.com.em.emannotate.DisplayAllServiceTitleListing;
import com.com.em.emannotate.DisplayFileTypeListing;
import com.com.em.emannotate.DisplayFileTypeService;
import com.com.em.emannotate.Mecerplayer;
import com.com.em.executors.EbookDownloadTask;
import com.com.em.licensingservice.EmCryptoService;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.android.em.process.MainActivity;
import com.com.em.ContentPlayerMaster;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.dataservice.DecryptorTaskISpring;
import com.com.em.emannotate.AnimationServiceTypeListing;
import com.com.em.emannotate.ChapterWiseFormulaActivity;
import com.com.em.emannotate.DisplayCRSTitleTypeService;
import com.com.em.emannotate.DisplayCRSTypeService;
import com.com.em.emannotate.DisplayCrsTitleTypeListing;
import com.com.em.emannotate.DisplayCrsTypeListing;
import com.com.em.emannotate.DisplayLOTypeListing;
import com.com.em.emannotate.DisplayPaperTypeListing;
import com.com.em.emannotate.DisplayPaperTypeService;
import com.com.em.emannotate.DisplayQuestionTypeService;
import com.com.em.emannotate.PreviousYearQuestionActivity;
import com.com.em.emannotate.TestChooseActivityNemr;
import com.com.em.papers.DisplayPaperIITJEEActivityMain;
import android.app.Dialog;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForOffline;
import java.net.URI;
import java.net.URISyntaxException;
import com.android.em.process.MainActivityIspringNor;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.ProgressReportBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.utility.Utility;
import com.com.em.emannotate.EmPresentationNew;
import com.com.em.emannotate.MainActivityIspringNorNew;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.apache.commons.lang3.time.DurationFormatUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import android.content.ContentValues;
import android.os.AsyncTask;
import com.com.em.dataservice.DecryptorTask;
import com.em.extramarksplayer.VideoPlayerActivity;
import java.io.IOException;
import android.content.IntentFilter;
import android.text.Html;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.com.em.emannotate.DisplayLOTypeService;
import com.com.em.emannotate.DownloadPdfFiles;

/*
 * Dashboard screen: sets up the service group tabs (learn / practice / test),
 * the breadcrumb row and the services list of the selected group.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener,ServiceSelectionListener,onTitleLogoClicked, DataserviceListener {

    private final static String TAG = "EM";
    /**
     * Horizontal list of the selected group's services. onCreateView gives it its first adapter
     * and onClick swaps in a new LptServicesAdapter each time a tab is chosen, so it always shows
     * al_pgb.get(selected_group_index).
     */
    private RecyclerView rec_lpt_services;
    /**
     * Service groups from the AL_PRODUCT_GROUP_BEAN argument, in tab order: position 0 fills the
     * first tab, 1 the second and 2 the third, whatever each group is called. onCreateView,
     * onClick and onServiceSelected index it directly, so the argument must be present and
     * non-null.
     */
    private ArrayList<ProductGroupsBean> al_pgb;
    ArrayList<SetDetailsBean> allsetsDetails;
    private RecyclerView.LayoutManager mLayoutManager;
    // group index (learn/practice/test) :: 0 to 2
    private RecyclerView.Adapter mAdapter;
    /**
     * Breadcrumb chips laid out horizontally. onCreateView fills it from the schedule string, the
     * search path or the session rack stack, in that order of precedence.
     */
    private RecyclerView recycler_breadcrumb;
    /**
     * Device rows parsed from the doubleclickbugfix preference. prevantDoubleClick recreates the
     * list on every call, so it only reflects the last page built.
     */
    ArrayList<HashMap<String, String>> arr_tabletsdetails;
    /**
     * Set only when NcrtBooks starts a PDF download. The receiver unregisters itself through this
     * field when the first broadcast with a file path arrives.
     */
    private PdfDownloadStatusReceiver receiverpdflistener;
    TextView txt_learn, txt_practice, txt_test;
    private ImageView img_learn, img_practice, img_test;
    private LinearLayout ll_learn, ll_practice, ll_test;

    /**
     * Highlight colours of the selected tab, one per group kind. When
     * Constants.selectedSubjectColor is set, onCreateView replaces all three with it and sets
     * color_group_off to white, so every kind then uses the same highlight.
     */
    private String color_learn_on = "#7F2FD9";
    private String color_practice_On = "#E14190";
    private String color_test_On = "#4EB212";
    private String color_group_off = "#3F4449";

    /**
     * Label colour for a tab whose group has no services.
     */
    private String color_disabled_text = "#8D9297";

    /**
     * Set together with the next field in onServiceSelected: the tapped position in the service
     * list and the group index selected at that moment. startTestService forwards both as extras.
     * Both are static, so the last tap stays readable by other code after this fragment is gone.
     */
    public static int clicked_pos = -1;
    // service position within the selected group
    public static int clicked_grp_id = -1;
    /**
     * These four texts are static. NcrtBooks copies them into its own fields when it is
     * constructed, so a download keeps the values current at that moment even if they change while
     * it runs.
     */
    public static String subjectText = "";
    public static String sub_subjectText = "";
    public static String chapterText = "";
    public static String classText = "";
    /**
     * Set in onCreate. It supplies every SQL string built here, so onCreate must run before any
     * content lookup.
     */
    private SqlQueriesSingletonEnum sqlQueriesSingleton;

    /**
     * Wraps the question list only while startQuestionTypeService builds its intent. The reference
     * is cleared right after the activity is started.
     */
    private WeakReference<ArrayList<ContentQuestionMediaBean>> weakArrContentQuestionMediaBean;
    private WeakReference<ArrayList<HashMap<String, String>>> weakarrTabletsDetails;

    /**
     * Host activity captured in onCreateView. startPdfViewerApp builds its intent from it, so the
     * download receiver can open the viewer through this stored context.
     */
    public Context activity_context;

    /**
     * Position in al_pgb of the highlighted tab. onCreateView sets it to the first group that has
     * services, or leaves it at 0 if none has. onClick and getSelectedIndexValue change it, and
     * onServiceSelected reads that group's service list.
     */
    private int selected_group_index;
    /**
     * Colour handed to LptServicesAdapter with the service list. It stays null when onCreateView
     * finds no group with services and no schedule index is applied.
     */
    private String selected_group_color;

    /**
     * Public busy flag. loadContentData clears it when it stops with the service unavailable
     * alert.
     */
    public boolean isserviceClickHandlerExecuting = false;
    /**
     * Set to 1 when a launch should count as a visit: lms.js content, or a successful
     * GetSubServiceDetails. onResume then writes one progress report row and sets it back to 0.
     */
    private int iMainclass = 0;
    /**
     * Time in milliseconds when the counted launch started. getVistTimeDuration subtracts it from
     * the time onResume runs.
     */
    private long startTime = 0;
    /**
     * Last script tag chosen by prevantDoubleClick, either empty or a touchstart handler. It is
     * kept as a field but recomputed on each call.
     */
    private String str_doubleclick = "";

    /**
     * Loading dialog shared by prepareProgDialog, showProgressDialog, the many dismissProgDialog
     * calls and StartSelectedServiceHelper, which receives it as an argument. Only one reference
     * is kept, so creating a new dialog makes the previous one unreachable from here.
     */
    private ProgressDialog pDialog;

    /**
     * From the isSchedule argument. When true, the breadcrumb comes from
     * Constants.scheduleStringBreadCrumbValue, the initial tab from Constants.scheduleServiceType
     * and the board container ids from Constants.scheduleStringValue, instead of from the session
     * rack stack.
     */
    private boolean isschedule = false;

    /**
     * From the subjectId argument. onResume stores it as Subject_id of the progress report row.
     */
    private String selectedSubjectID;
    /**
     * Listener cast from the constructor's context. The cast throws ClassCastException if that
     * context does not implement onRecyclerItemClicked. With the no-argument constructor it stays
     * null.
     */
    private onRecyclerItemClicked context;
    /**
     * From the SCREEN_CODE argument, and 0 when absent. Only the value 32 changes behaviour,
     * selecting the search breadcrumb.
     */
    private int screen_code;

    /**
     * Result of checkPlayerJsStatus for the last lms.js content. It is sent to the player as the
     * isNewPlayerJs extra, including later from onDecryptionCompletedFLASH2HTML.
     */
    private boolean isNewPlayerJs;
    private ProgressDialog progressDialog;
    /**
     * Used when a host creates the fragment directly and passes itself as the click listener.
     */
    public DashboardFragment(Context c) {
        context = (onRecyclerItemClicked) c;
    }

    /**
     * Board service id of the last service resolved, written by loadContentData and by
     * GetSubServiceDetails.
     */
    private int mboard_id = 0;
    /**
     * The licexpdate preferences opened in onCreate. prevantDoubleClick reads the
     * doubleclickbugfix entry from them, so it needs onCreate to have run.
     */
    private SharedPreferences myInfoPrefs;

    /**
     * Decides whether loadContentData may continue when the content id query returns nothing: 0
     * ends with the service unavailable alert, and any other value continues. For an ebook it also
     * holds the rack id found in the internal database, which becomes the only content id. Being a
     * field, it keeps its last value if the fallback throws before assigning it.
     */
    private int isAvaEbookSerInIntlDb = 0;
    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     * The listener field stays null in that case.
     */
    public DashboardFragment()
    {

    }
    /**
     * Slash separated path from the SEARCH_BREADCRUMB argument, read only when screen_code is 32.
     */
    private String Search_breadcrumb="";

    /**
     * Posted 200 ms after a service cannot start and after NcrtBooks finishes. Its run() body is
     * empty, so the post only schedules a call that changes nothing.
     */
    private Runnable enableServicesRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * The query singleton and the preferences are set before super.onCreate. getActivity() is used
     * here, so the fragment must already be attached. The closeapps value is read and discarded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        sqlQueriesSingleton = SqlQueriesSingletonEnum.INSTANCE;
        myInfoPrefs = getActivity().getApplicationContext().getSharedPreferences("licexpdate", 0);
        myInfoPrefs.getString("closeapps", "");
        super.onCreate(savedInstanceState);
    }
    public DashboardFragment dashboard_frag_ref;
    /**
     * Service type of the first sub-service, or of the service itself when it has none, set by
     * loadContentData. When no content ids are found it selects the ebook, formula or question
     * fallback.
     */
    private String serviceNameForPdf="";
    /**
     * Builds the screen in four steps: read the arguments, label and colour the three tabs, fill
     * the breadcrumb, then pick the selected group and attach the service list. The steps share
     * fields, so their order matters: the tab loop sets selected_group_index and
     * selected_group_color, and the adapter at the end uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every key is optional. A missing key leaves the field's default: isschedule false,
        // screen_code 0, empty search path. Without AL_PRODUCT_GROUP_BEAN, al_pgb stays null and
        // the later loops throw.
        Bundle b = getArguments();
        activity_context = getActivity();
        // Marks this screen in the global Constants.SCREEN_CODE, overwriting whatever screen set
        // it before.
        Constants.SCREEN_CODE=115;
        if (b != null) {
            if (b.containsKey("AL_PRODUCT_GROUP_BEAN")) {
                al_pgb = (ArrayList<ProductGroupsBean>) b.get("AL_PRODUCT_GROUP_BEAN");
            }
            if (b.containsKey("isSchedule")) {
                isschedule = b.getBoolean("isSchedule");

            }

            if(b.containsKey("subjectId"))
            {
                selectedSubjectID=b.getString("subjectId");
            }
            if(b.containsKey("SCREEN_CODE"))
            {
                screen_code=b.getInt("SCREEN_CODE");
            }
            if(b.containsKey("SEARCH_BREADCRUMB"))
            {
                Search_breadcrumb=b.getString("SEARCH_BREADCRUMB");
            }
        }
        View rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        txt_learn = (TextView) rootView.findViewById(R.id.txt_learn);
        txt_practice = (TextView) rootView.findViewById(R.id.txt_practice);
        txt_test = (TextView) rootView.findViewById(R.id.txt_test);

        img_learn = (ImageView) rootView.findViewById(R.id.img_learn);
        img_practice = (ImageView) rootView.findViewById(R.id.img_practice);
        img_test = (ImageView) rootView.findViewById(R.id.img_test);

        ll_learn = (LinearLayout) rootView.findViewById(R.id.ll_lpt_learn);
        ll_practice = (LinearLayout) rootView.findViewById(R.id.ll_lpt_practice);
        ll_test = (LinearLayout) rootView.findViewById(R.id.ll_lpt_test);

        LogEm.e(TAG,"::::::::::Color Code:::::::::::"+Constants.selectedSubjectColor);

        // A subject colour replaces the per-kind colours: the tabs start white and the tab icons
        // are tinted with it. Without one, the default colours and the layout's icon tints stay.
        if (Constants.selectedSubjectColor != null && Constants.selectedSubjectColor.length() > 0) {
            color_learn_on = Constants.selectedSubjectColor;
            color_practice_On = Constants.selectedSubjectColor;
            color_test_On = Constants.selectedSubjectColor;
            color_group_off = "#FFFFFF";

            ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
            ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
            ll_test.setBackgroundColor(Color.parseColor(color_group_off));

            img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
        }
        // Two groups fill the first two labels and grey out the third tab; any other size reads
        // three names. A list of one or no groups throws at get(1) or get(0). The catch then falls
        // back to the fixed labels Learn, Practice and Test, which also skips the icon loop below.
        try {
            if (al_pgb.size() == 2) {
                txt_learn.setText(al_pgb.get(0).getmGroupName());
                txt_practice.setText(al_pgb.get(1).getmGroupName());
                img_test.setImageResource(R.drawable.learn_icon_deactive);
                txt_test.setTextColor(Color.parseColor(color_disabled_text));
            } else {
                txt_learn.setText(al_pgb.get(0).getmGroupName());
                txt_practice.setText(al_pgb.get(1).getmGroupName());
                txt_test.setText(al_pgb.get(2).getmGroupName());
            }
            // Picks each slot's active icon from the name of the group at that position, not from
            // the slot. So a Practice group in position 0 shows the practice icon in the first
            // tab. Names are compared in English only here.
            for (int i = 0; i < al_pgb.size(); i++) {
                if (al_pgb.get(i).getmGroupName().equalsIgnoreCase("Learn")  ) {
                        if (i == 0) {
                                img_learn.setImageResource(R.drawable.learn_icon_active);

                        } else if (i == 1) {
                                img_practice.setImageResource(R.drawable.learn_icon_active);

                        } else if (i == 2) {
                                img_test.setImageResource(R.drawable.learn_icon_active);

                        }
                } else if (al_pgb.get(i).getmGroupName().equalsIgnoreCase("Practice") ) {
                    if (i == 0) {
                            img_learn.setImageResource(R.drawable.practice_icon_active);
                    } else if (i == 1) {
                            img_practice.setImageResource(R.drawable.practice_icon_active);
                    } else if (i == 2) {
                            img_test.setImageResource(R.drawable.practice_icon_active);
                    }
                }
                else if (al_pgb.get(i).getmGroupName().equalsIgnoreCase("Test") ) {
                    if (i == 0) {
                          img_learn.setImageResource(R.drawable.test_icon_active);
                  } else if (i == 1) {
                          img_practice.setImageResource(R.drawable.test_icon_active);
                  } else if (i == 2) {
                          img_test.setImageResource(R.drawable.test_icon_active);
                  }
                }
            }
        } catch (Exception e) {
            txt_learn.setText("Learn");
            txt_practice.setText("Practice");
            txt_test.setText("Test");
        }

        recycler_breadcrumb = (RecyclerView)rootView.findViewById(R.id.rec_breadcrumb_lpt);
        recycler_breadcrumb.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        recycler_breadcrumb.setLayoutManager(llm);
        // The schedule string is comma separated. Its first part becomes the action bar title, and
        // the chips are the class name, each part, then the select-service label; for example
        // 'Maths,Algebra' gives four chips. A host that is not HomeActivity throws at the cast,
        // and the catch only logs.
        if(isschedule)
        {
            try {
                LogEm.e(TAG, "******************Recieved Breadcrumb***************>" + Constants.scheduleStringBreadCrumbValue);
                String[] breadCrumbItem = Constants.scheduleStringBreadCrumbValue.split(",");
                ((HomeActivity) getActivity()).setActionBarTitle(breadCrumbItem[0]);
                ArrayList<ResourceRackIdentifier> al_breadcrumb = new ArrayList<>();
                al_breadcrumb.add(new ResourceRackIdentifier(Constants.classNameWhenAttemptSchedule, "000", "000", "000", "000"));
                for (int i = 0; i < breadCrumbItem.length; i++) {

                    al_breadcrumb.add(new ResourceRackIdentifier(breadCrumbItem[i], "000", "000", "000", "000"));
                }
                al_breadcrumb.add(new ResourceRackIdentifier(Constants.title_select_service, "000", "000", "000", "000"));
                BreadCrumbAdapterLpt mAdapter = new BreadCrumbAdapterLpt(al_breadcrumb, getActivity(), "",-1);
                recycler_breadcrumb.setAdapter(mAdapter);
            } catch (Exception e) {
                LogEm.e(TAG, "Breadcrumb Creation error:::" + e);
            }
        }
        else if(screen_code==32)
        {

            // The search path is split on '/'. Part 0 becomes the session board name, part 1 the
            // class and part 2 the action bar title; parts 2 onward become chips between the class
            // name and the select-service label. For example 'B/C/Science/Light' gives chips for
            // the class name, Science, Light and the label. A path with fewer than three parts
            // throws at index 2, and the catch titles the bar with the display name.
            try {
                String[] breadCrumbItem = Search_breadcrumb.split("/");
                ((HomeActivity) getActivity()).setActionBarTitle(breadCrumbItem[2]);
                ArrayList<ResourceRackIdentifier> al_breadcrumb = new ArrayList<>();
                al_breadcrumb.add(new ResourceRackIdentifier(Constants.classNameWhenAttemptSchedule, "000", "000", "000", "000"));
                GlobalAppClass.studentSessionBean.setSelected_board_name(breadCrumbItem[0]);
                GlobalAppClass.studentSessionBean.setSelected_class(breadCrumbItem[1]);
                for (int i = 2; i < breadCrumbItem.length; i++) {
                    al_breadcrumb.add(new ResourceRackIdentifier(breadCrumbItem[i], "000", "000", "000", "000"));
                }
                al_breadcrumb.add(new ResourceRackIdentifier(Constants.title_select_service, "000", "000", "000", "000"));
                BreadCrumbAdapterLpt mAdapter = new BreadCrumbAdapterLpt(al_breadcrumb, getActivity(), "",screen_code);
                recycler_breadcrumb.setAdapter(mAdapter);
            } catch (Exception e) {
                ((HomeActivity) getActivity()).setActionBarTitle(Constants.APPLICATION_DISPLAY_NAME);
                LogEm.e(TAG, "Breadcrumb Creation error:::" + e);
            }

        } else {
            // Uses the session's rack stack list itself, not a copy, so the select-service label
            // appended here stays in the session. The check on the last entry keeps a return to
            // this screen from adding a second label. An empty stack throws at get(-1) and is only
            // logged.
            try {

                ArrayList<ResourceRackIdentifier> al_returnedbreadcrumbarray = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator;
                if (!al_returnedbreadcrumbarray.get(al_returnedbreadcrumbarray.size() - 1).getRack_name().equalsIgnoreCase(Constants.title_select_service)) {
                    al_returnedbreadcrumbarray.add(new ResourceRackIdentifier(Constants.title_select_service, "000", "000", "000", "000"));
                }
                // The action bar takes the name of the second rack in the stack. A shorter stack
                // leaves the title unchanged.
                try {
                    ((HomeActivity) getActivity()).setActionBarTitle(GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(1).getRack_name());
                } catch (Exception e) {
                }
                BreadCrumbAdapterLpt mAdapter = new BreadCrumbAdapterLpt(al_returnedbreadcrumbarray, getActivity(), "",-1);
                recycler_breadcrumb.setAdapter(mAdapter);
            } catch (Exception e) {

                LogEm.e(TAG, "Breadcrumb Creation error:::" + e);
            }
        }

        // Greys out tabs whose groups have no services, using the inflated view directly. Any
        // failure is ignored, so the tabs keep their earlier state.
        try {
            updateServiceGroupState(rootView);
        }catch (Exception e)
        {

        }
        // Walks the groups in order; service_grp_index is the group's position and picks which
        // tab's views change. A group is recognised by its English constant, a fixed alternate
        // word or the Hindi constant. A group with services gets the click listener on its slot.
        // For example Learn with no services, Practice with three and Test with two: the first tab
        // is greyed, the other two are clickable and index 1 is selected.
        int service_grp_index=0;
        boolean isIndexFound=false;
        for (ProductGroupsBean pgbobj : al_pgb) {
            LogEm.e("EM","Service Name::::"+pgbobj.getmGroupName());
            if(Constants.txt_learn.trim().equalsIgnoreCase(pgbobj.getmGroupName().trim()) ||
                    "Belajar".equalsIgnoreCase(pgbobj.getmGroupName()) ||
                    Constants_Hindi.serviceLearn.equalsIgnoreCase(pgbobj.getmGroupName()))
            {
                // The tag is set on the view named after the group, not on the slot at its
                // position. onClick parses it as the index into al_pgb.
                ll_learn.setTag("0");
                if (pgbobj.getmProductGroupServiceBean() != null) {
                    // For this kind an empty list greys the slot. A null list leaves the slot
                    // untouched and without a listener.
                    if (pgbobj.getmProductGroupServiceBean().size() <= 0) {

                        if (service_grp_index == 0) {
                            img_learn.setImageResource(R.drawable.learn_icon_deactive);
                            txt_learn.setTextColor(Color.parseColor(color_disabled_text));
                        } else if (service_grp_index == 1) {
                            img_practice.setImageResource(R.drawable.learn_icon_deactive);
                            txt_practice.setTextColor(Color.parseColor(color_disabled_text));
                        } else if (service_grp_index == 2) {
                            img_test.setImageResource(R.drawable.learn_icon_deactive);
                            txt_test.setTextColor(Color.parseColor(color_disabled_text));
                        }
                    } else {

                        if (service_grp_index == 0) {
                            ll_learn.setOnClickListener(this);
                        } else if (service_grp_index == 1) {
                            ll_practice.setOnClickListener(this);
                        } else if (service_grp_index == 2) {
                            ll_test.setOnClickListener(this);
                        }
                        // Only the first group with services sets the selection. Later groups get
                        // listeners but keep the off background.
                        if(!isIndexFound) {
                            if (service_grp_index == 0) {
                                ll_learn.setBackgroundColor(Color.parseColor(color_learn_on));
                                selected_group_color = color_learn_on;
                            } else if (service_grp_index == 1) {
                                ll_practice.setBackgroundColor(Color.parseColor(color_learn_on));
                                selected_group_color = color_learn_on;
                            } else if (service_grp_index == 2) {
                                ll_test.setBackgroundColor(Color.parseColor(color_learn_on));
                                selected_group_color = color_learn_on;
                            }
                            selected_group_index = service_grp_index;
                            isIndexFound = true;
                        }
                    }
                }
            }
            else if(Constants.txt_practice.trim().equalsIgnoreCase(pgbobj.getmGroupName().trim()) ||
                    "Latihan".equalsIgnoreCase(pgbobj.getmGroupName()) ||
                    Constants_Hindi.servicePractice.equalsIgnoreCase(pgbobj.getmGroupName()) )
            {
                ll_practice.setTag("1");
                // For this kind only a null list greys the slot. An empty list leaves the slot
                // unstyled and without a listener.
                if (pgbobj.getmProductGroupServiceBean() == null) {

                    if (service_grp_index == 0) {
                        img_learn.setImageResource(R.drawable.practice_icon_deactive);
                        txt_learn.setTextColor(Color.parseColor(color_disabled_text));
                    } else if (service_grp_index == 1) {
                        img_practice.setImageResource(R.drawable.practice_icon_deactive);
                        txt_practice.setTextColor(Color.parseColor(color_disabled_text));
                    } else if (service_grp_index == 2) {
                        img_test.setImageResource(R.drawable.practice_icon_deactive);
                        txt_test.setTextColor(Color.parseColor(color_disabled_text));
                    }
                } else {
                    if (pgbobj.getmProductGroupServiceBean().size() > 0) {

                        if (service_grp_index == 0) {
                            ll_learn.setOnClickListener(this);
                        } else if (service_grp_index == 1) {
                            ll_practice.setOnClickListener(this);
                        } else if (service_grp_index == 2) {
                            ll_test.setOnClickListener(this);
                        }
                        if(!isIndexFound) {
                            if (service_grp_index == 0) {
                                ll_learn.setBackgroundColor(Color.parseColor(color_practice_On));
                                selected_group_color = color_practice_On;
                            } else if (service_grp_index == 1) {
                                ll_practice.setBackgroundColor(Color.parseColor(color_practice_On));
                                selected_group_color = color_practice_On;
                            } else if (service_grp_index == 2) {
                                ll_test.setBackgroundColor(Color.parseColor(color_practice_On));
                                selected_group_color = color_practice_On;
                            }
                            selected_group_index = service_grp_index;
                            isIndexFound = true;
                        }
                    }
                }
            }
            else if(Constants.txt_test.trim().equalsIgnoreCase(pgbobj.getmGroupName().trim()) ||
                    "Tes".equalsIgnoreCase(pgbobj.getmGroupName()) ||
                    Constants_Hindi.serviceTest.equalsIgnoreCase(pgbobj.getmGroupName()))
            {
                ll_test.setTag("2");

                // Same rule as the practice branch: a null list greys the slot, and an empty one
                // is left without a listener.
                if (pgbobj.getmProductGroupServiceBean() == null) {

                    if (service_grp_index == 0) {

                        img_learn.setImageResource(R.drawable.test_icon_deactive);
                        txt_learn.setTextColor(Color.parseColor(color_disabled_text));
                    } else if (service_grp_index == 1) {
                        img_practice.setImageResource(R.drawable.test_icon_deactive);
                        txt_practice.setTextColor(Color.parseColor(color_disabled_text));
                    } else if (service_grp_index == 2) {
                        img_test.setImageResource(R.drawable.test_icon_deactive);
                        txt_test.setTextColor(Color.parseColor(color_disabled_text));
                    }
                } else {
                    if (pgbobj.getmProductGroupServiceBean().size() > 0) {

                        if (service_grp_index == 0) {
                            ll_learn.setOnClickListener(this);
                        } else if (service_grp_index == 1) {
                            ll_practice.setOnClickListener(this);
                        } else if (service_grp_index == 2) {
                            ll_test.setOnClickListener(this);
                        }
                        if(!isIndexFound) {
                            if (service_grp_index == 0) {
                                ll_learn.setBackgroundColor(Color.parseColor(color_test_On));
                                selected_group_color = color_test_On;
                            } else if (service_grp_index == 1) {
                                ll_practice.setBackgroundColor(Color.parseColor(color_test_On));
                                selected_group_color = color_test_On;
                            } else if (service_grp_index == 2) {
                                ll_test.setBackgroundColor(Color.parseColor(color_test_On));
                                selected_group_color = color_test_On;
                            }
                            selected_group_index = service_grp_index;
                            isIndexFound = true;
                        }
                    }
                }

            }
            service_grp_index++;
        }

        LogEm.e(TAG,"::::::::::::::::Selected Index::::::"+selected_group_index);
        // Recolours for the selected slot: its icon and label turn white on the highlight, the
        // other icons are tinted with the subject colour and their labels turn grey.
        // Color.parseColor is called with selectedSubjectColor even when the earlier check skipped
        // it, so this step needs that value to be a valid colour string.
        if (selected_group_index == 0)
        {
            img_learn.setColorFilter(Color.parseColor("#FFFFFF"));
            img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));

            txt_learn.setTextColor(Color.parseColor("#FFFFFF"));
            txt_practice.setTextColor(Color.parseColor("#565656"));
            txt_test.setTextColor(Color.parseColor("#565656"));
        }
        else if(selected_group_index == 1)
        {
            img_practice.setColorFilter(Color.parseColor("#FFFFFF"));
            img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            txt_learn.setTextColor(Color.parseColor("#565656"));
            txt_practice.setTextColor(Color.parseColor("#FFFFFF"));
            txt_test.setTextColor(Color.parseColor("#565656"));
        }
        else if(selected_group_index == 2)
        {
            img_test.setColorFilter(Color.parseColor("#FFFFFF"));
            img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
            txt_learn.setTextColor(Color.parseColor("#565656"));
            txt_practice.setTextColor(Color.parseColor("#565656"));
            txt_test.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // A scheduled visit overrides the computed tab with the index in scheduleServiceType,
        // which must parse as an integer. 0, 1 and 2 move the highlight; any other number leaves
        // the selection as computed.
        if (isschedule)
        {
            getSelectedIndexValue(Integer.parseInt(Constants.scheduleServiceType));
        }

        rec_lpt_services = (RecyclerView) rootView.findViewById(R.id.rec_lpt_services);

        rec_lpt_services.setHasFixedSize(true);

        LinearLayoutManager llm1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rec_lpt_services.setLayoutManager(llm1);

        // The list shows the services of the selected group. When no group has services,
        // selected_group_index is still 0, so the first group's list is used.
        mAdapter = new LptServicesAdapter(this,al_pgb.get(selected_group_index).getmProductGroupServiceBean(), getActivity(),selected_group_color);
        rec_lpt_services.setAdapter(mAdapter);
        return rootView;
    }

    /**
     * Receives the status broadcast from the PDF download and opens the file once its path is
     * reported.
     */
    // Unregistering before opening the viewer lets one download open the
    // PDF at most once. Exceptions are swallowed, e.g. when the fragment
    // is no longer attached.
    private class PdfDownloadStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent!= null)
            {
                LogEm.e("PdfDownloadStatusReceiver :: " , intent.getStringExtra("file_path"));
                // Only a broadcast carrying file_path acts. Any other broadcast leaves the
                // receiver registered for the next one.
                if(intent.getStringExtra("file_path")!= null)
                {
                    if(receiverpdflistener!=null) {
                        try {
                            getActivity().unregisterReceiver(receiverpdflistener);
                            startPdfViewerApp(intent.getStringExtra("file_path"),0);
                        } catch (Exception e) {

                        }
                    }

                }

            }
        }
    }

	/**
	 * Greys the tab at position i for every group whose service list is null or empty, picking the
	 * icon and label by position. The group's name only decides whether any branch applies. Views
	 * are found through rootView, so this works before onCreateView returns the view.
	 */
	private void updateServiceGroupState(View rootView){
		String[] state_array = {"Learn","Practice","Test"};
		String[] state_array_hindi = {Constants_Hindi.serviceLearn ,Constants_Hindi.servicePractice ,Constants_Hindi.serviceTest};
		boolean enable_or_disabled ;
		// The Hindi name checked is the one for slot i in state_array_hindi, so a Hindi-named
		// group matches only in its expected position.
		for (int i = 0; i < al_pgb.size(); i++){
			enable_or_disabled = (al_pgb.get(i).getmProductGroupServiceBean() != null && al_pgb.get(i).getmProductGroupServiceBean().size() > 0 )? true : false;
			// groups without any services are shown as deactivated
			if(!enable_or_disabled){
				if(al_pgb.get(i).getmGroupName().equalsIgnoreCase(Constants.txt_learn)
						|| al_pgb.get(i).getmGroupName().equalsIgnoreCase("Belajar") || al_pgb.get(i).getmGroupName().equalsIgnoreCase(state_array_hindi[i])){
					if(i == 0){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_learn);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_learn);
						img_temp_deactive.setImageResource(R.drawable.learn_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Learn Deactivedte 1::::::::::::::::::");
					}else if (i == 1){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_practice);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_practice);
						img_temp_deactive.setImageResource(R.drawable.practice_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Practice Deactivedte 1::::::::::::::::::");

					}else if (i == 2){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_test);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_test);
						img_temp_deactive.setImageResource(R.drawable.test_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Test Deactivedte 1::::::::::::::::::");
					}
				}else if(al_pgb.get(i).getmGroupName().equalsIgnoreCase(Constants.txt_practice)
						|| al_pgb.get(i).getmGroupName().equalsIgnoreCase("Latihan") || al_pgb.get(i).getmGroupName().equalsIgnoreCase(state_array_hindi[i])){
					if(i == 0){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_learn);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_learn);
						img_temp_deactive.setImageResource(R.drawable.learn_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Learn Deactivedte 1::::::::::::::::::");

					}else if (i == 1){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_practice);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_practice);
						img_temp_deactive.setImageResource(R.drawable.practice_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Practice Deactivedte 1::::::::::::::::::");

					}else if (i == 2){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_test);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_test);
						img_temp_deactive.setImageResource(R.drawable.test_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Test Deactivedte 1::::::::::::::::::");
					}
				}else if(al_pgb.get(i).getmGroupName().equalsIgnoreCase(Constants.txt_practice)
						|| al_pgb.get(i).getmGroupName().equalsIgnoreCase("Tes") || al_pgb.get(i).getmGroupName().equalsIgnoreCase(state_array_hindi[i])){
					if(i == 0 ){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_learn);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_learn);
						img_temp_deactive.setImageResource(R.drawable.learn_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Learn Deactivedte 1::::::::::::::::::");

					}else if (i == 1){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_practice);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_practice);
						img_temp_deactive.setImageResource(R.drawable.practice_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Practice Deactivedte 1::::::::::::::::::");

					}else if (i == 2){
						ImageView img_temp_deactive = (ImageView)rootView.findViewById(R.id.img_test);
						TextView txt_temp_deactive = (TextView)rootView.findViewById(R.id.txt_test);
						img_temp_deactive.setImageResource(R.drawable.test_icon_deactive);
						txt_temp_deactive.setTextColor(Color.parseColor(color_disabled_text));
						LogEm.e("Em", "::::::::::::::::::::::Test Deactivedte 1::::::::::::::::::");
					}
				}
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	/**
	 * Calls Util.popTwoLevelFromBackStack before super.onDetach and ignores any exception it
	 * throws, so detaching always completes.
	 */
	@Override
	public void onDetach() {
		try {
			Util.popTwoLevelFromBackStack();
		} catch (Exception e) {
		}

		super.onDetach();
	}
	/**
	 * Builds a new list of five NavDrawerItem objects, each titled 'Hello', on every call.
	 */
	public static List<NavDrawerItem> getData() {
		List<NavDrawerItem> data = new ArrayList<>();
		for(int i = 0; i < 5; i++){
			NavDrawerItem navdrawerItem = new NavDrawerItem();
			navdrawerItem.setTitle("Hello");
			data.add(navdrawerItem);
		}
		return data;
	}

	/**
	 * Handles taps on the three tab layouts. The view's tag, set in onCreateView from the group's
	 * name, is the index into al_pgb. The group's English name chooses the colour, and the tag
	 * chooses which slot is highlighted. The other slots get the off background, subject-tinted
	 * icons and grey labels. A group named in another language matches no branch, so only the
	 * adapter refresh below runs, with the previous selection.
	 */
	@Override
	public void onClick(View v) {
		LogEm.e("EM", "-----ON CLICK-----ID----->" + v.getId());
		LogEm.e("EM", "-----ON CLICK-----TAF----->" + v.getTag());

		int selected_tag = Integer.parseInt(v.getTag().toString());
		if(al_pgb.get(selected_tag).getmGroupName().equalsIgnoreCase("Learn")){

			if(selected_tag == 0){
				ll_learn.setBackgroundColor(Color.parseColor(color_learn_on));
				img_learn.setColorFilter(Color.parseColor("#FFFFFF"));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#FFFFFF"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));


			}else if(selected_tag == 1){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_learn_on));
				img_practice.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#FFFFFF"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));

			}else if(selected_tag == 2){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_learn_on));
				img_test.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#FFFFFF"));

			}
			// The colour handed to the adapter matches the group kind. The kind also becomes the
			// global Constants.lptSelected marker.
			selected_group_color = color_learn_on;
			selected_group_index = selected_tag;
			Constants.lptSelected="Learn";
		} else if(al_pgb.get(selected_tag).getmGroupName().equalsIgnoreCase("Practice")){
			if(selected_tag == 0){
				ll_learn.setBackgroundColor(Color.parseColor(color_practice_On));
				img_learn.setColorFilter(Color.parseColor("#FFFFFF"));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#FFFFFF"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));
			}else if(selected_tag == 1){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_practice_On));
				img_practice.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#FFFFFF"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));

			}else if(selected_tag == 2){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_practice_On));
				img_test.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#FFFFFF"));

			}
			selected_group_color = color_practice_On;
			selected_group_index = selected_tag;
			Constants.lptSelected="Practice";
		} else if(al_pgb.get(selected_tag).getmGroupName().equalsIgnoreCase("Test")){
			if(selected_tag == 0){
				ll_learn.setBackgroundColor(Color.parseColor(color_test_On));
				img_learn.setColorFilter(Color.parseColor("#FFFFFF"));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#FFFFFF"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));
			}else if(selected_tag == 1){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_test_On));
				img_practice.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_test.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#FFFFFF"));
				txt_test.setTextColor(Color.parseColor("#565656"));
				ll_test.setBackgroundColor(Color.parseColor(color_group_off));

			}else if(selected_tag == 2){
				ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
				ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
				ll_test.setBackgroundColor(Color.parseColor(color_test_On));
				img_test.setColorFilter(Color.parseColor("#FFFFFF"));
				img_learn.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				img_practice.setColorFilter(Color.parseColor(Constants.selectedSubjectColor));
				txt_learn.setTextColor(Color.parseColor("#565656"));
				txt_practice.setTextColor(Color.parseColor("#565656"));
				txt_test.setTextColor(Color.parseColor("#FFFFFF"));

			}
			selected_group_color = color_test_On;
			selected_group_index = selected_tag;
			Constants.lptSelected="Test";		}
		// The old adapter is notified and then replaced outright by one built for the newly
		// selected group and colour.
		mAdapter.notifyDataSetChanged();
		mAdapter = new LptServicesAdapter(this,al_pgb.get(selected_group_index).getmProductGroupServiceBean(),getActivity(),selected_group_color);
		rec_lpt_services.setAdapter(mAdapter);
	}

	/**
	 * Queries the sub-service's content ids off the main thread in GetSubServiceDetails. A failure
	 * to start the task is ignored.
	 */
	@Override
	public void onSubserviceListItemSelected(ProductServiceBean pContent) {
		try {
			new GetSubServiceDetails().execute(pContent);
		} catch (Exception e) {
		}
	}

	/**
	 * Passes the click position and group stored on DashboardActivity to the helper, not the
	 * values recorded by this fragment, along with the shared pDialog.
	 */
	@Override
	public void onSubServiceTitleListSelected(ProductServiceBean pContent) {
		StartSelectedServiceHelper mStartSelectedServiceHelper = new StartSelectedServiceHelper(getActivity(), "", pDialog, null,DashboardActivity.clicked_pos, DashboardActivity.clicked_grp_id);
		mStartSelectedServiceHelper.loadContentData(pContent);
	}

	/**
	 * Entry point for a tap in the service list. If the content root at Constants.sdCard_Path is
	 * missing, only an exit dialog appears. Otherwise the groups are published to GlobalAppClass,
	 * the click position and group are recorded, and the service at mPos in the selected group is
	 * loaded. Any exception, including an out-of-range mPos, is swallowed and only the log line
	 * runs.
	 */
	@Override
	public void onServiceSelected(Integer mPos) {

		try {
			File f = new File(Constants.sdCard_Path);
			if (!f.exists()) {
				Util.showDialogExit(getActivity(), "Mivinex", Constants.str_sdcard_mesg_path);
			}else{
				GlobalAppClass.getInstance().arrobjProductGroups = al_pgb;
				clicked_pos = mPos;
				clicked_grp_id = selected_group_index;
				loadContentData(al_pgb.get(selected_group_index).getmProductGroupServiceBean().get(mPos));
			}
		} catch (Exception e) {
		}

		Log.e("EM", "Selected Service:::::::::" + mPos);
	}

    // Loads the content ids for the selected service and starts the matching service screen.
    private void loadContentData(final ProductServiceBean tempObjProductServiceBean) {
        // Steps: build the board container id list, turn it into repository container ids, resolve
        // repository service ids from the service id, choose a content id query by service type,
        // run it, then dispatch to a screen by type. Only TWENTYTHREE, the missing-content stop
        // and the MCT check return early. Other types that start a screen midway continue into the
        // later steps.
        String GET_UPC_ID = "";
        String str_board_container_id = "";
        String chapterName = "";
        int notebookRackId = 0;
        ArrayList<ContentIdsBean> arrContentIds = new ArrayList<>();

        // The container id list is either the schedule string or the breadcrumb's rack ids joined
        // with commas, with the first rack's id replaced by 0. For example racks with ids 7, 12
        // and 30 give '0,12,30'.
        if (isschedule) {

            str_board_container_id = Constants.scheduleStringValue;

        } else {

            for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {
                ResourceRackIdentifier rack = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);

                String rackId = rack.getRack_id();
                // Reads the same value on every pass: the rack container id of the first class
                // bean, later passed to the previous-year paper lookup.
                notebookRackId = GlobalAppClass.getInstance().arrClassBean.get(0).getmRank_container_id();

                // Get Rack id for the selected Chapter to find formula id in formula master table
                try {

                    // The loop does not stop at a chapter rack. With more than one rack of type 5,
                    // the last one supplies the chapter name and id.
                    if (rack.getRack_type_id().equals("5")) {
                        chapterName = rack.getRack_name();
                        GET_UPC_ID = rack.getRack_id();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (i == 0) {
                    rackId = "0";
                }
                str_board_container_id = str_board_container_id + rackId + ",";
                System.out.println(str_board_container_id);
            }

            // Removes the trailing comma. An empty rack stack leaves an empty string, and
            // substring(0, -1) then throws here outside any catch.
            str_board_container_id = str_board_container_id.substring(0, str_board_container_id.length() - 1);
        }

        // Two lookups in sequence: container ids through repository_board_tagging, then service
        // ids for serviceId through repository_board_service_tagging. Both lists are stored on the
        // bean before the content query uses them.
        String get_grid_containerId_Query = sqlQueriesSingleton.getQueries().getRepositoryContainerId(str_board_container_id);
        CommentsDataSource dataSource = new CommentsDataSource(getActivity(), get_grid_containerId_Query, "repository_board_tagging");
        dataSource.open();
        ArrayList<Integer> arrReposContainerId = dataSource.getRepositoryContainerId(0);
        dataSource.close();
        tempObjProductServiceBean.setRepository_container_id(arrReposContainerId);


        int serviceId = 0;
        // When there is a sub-service, the first one supplies the service id and the type kept in
        // serviceNameForPdf. Otherwise the service's own values are used.
        if (tempObjProductServiceBean.getArrSubServicesList().size() > 0) {
            serviceId = tempObjProductServiceBean.getArrSubServicesList().get(0).getmBoard_Service_Id();
            serviceNameForPdf = tempObjProductServiceBean.getArrSubServicesList().get(0)
                    .getmService_Type();
        } else {
            serviceId = tempObjProductServiceBean.getmBoard_Service_Id();
            serviceNameForPdf = tempObjProductServiceBean.getmService_Type();
        }

        mboard_id = serviceId;

        String get_grid_serviceId_Query = sqlQueriesSingleton.getQueries().getRepositoryServiceId(serviceId);
        dataSource = new CommentsDataSource(getActivity(), get_grid_serviceId_Query, "repository_board_service_tagging");
        dataSource.open();
        ArrayList<Integer> arrReposServiceId = dataSource.getRepositoryContainerId(1);
        dataSource.close();
        tempObjProductServiceBean.setRepository_service_id(arrReposServiceId);

        boolean isTitle = false;

        String get_allcontent_id_Query = "";

        // Query choice: a null type uses the plain content id query. FOUR, SIX, SEVEN, NINE, TEN,
        // THIRTEEN and SIXTEEN take the QnA query in the final else. Every other type is handled
        // below, some by starting a screen directly.
        if (tempObjProductServiceBean.getmService_Type() == null) {


            get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        } else if (!(tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim().
                        equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.SIX.toString()) ||

                tempObjProductServiceBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.TEN.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.NINE.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim()
                        .equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                || tempObjProductServiceBean.getmService_Type().trim()
                .equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString()))) {


            // For TWELVE, only containers that hold titles for the service ids are kept. Their ids
            // are appended to a leading '0'; for example containers 5, 8 and 9 with title counts
            // 2, 0 and 1 give '0,5,9'. The filtered list replaces the bean's containers only when
            // it is not empty.
            if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString())) {
                ArrayList<Integer> temp_arrReposContainerId = new ArrayList<>();
                String arrReposContainerIds = "0";
                for (int i = 0; i < arrReposContainerId.size(); i++) {

                    dataSource = new CommentsDataSource(getActivity(), "", "main_content");
                    dataSource.open();

                    if (dataSource.getContentIdCountForTitles(TextUtils.join(",", arrReposServiceId), arrReposContainerId.get(i).toString()) > 0) {

                        temp_arrReposContainerId.add(arrReposContainerId.get(i));
                        arrReposContainerIds = arrReposContainerIds + "," + arrReposContainerId.get(i).toString();

                    }
                }


                if (temp_arrReposContainerId.size() > 0) {
                    tempObjProductServiceBean.setRepository_container_id(temp_arrReposContainerId);
                }
                dataSource.close();
                get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIdsTitlesForWorkSheet(arrReposContainerIds, TextUtils.join(",", arrReposServiceId));

                dataSource = new CommentsDataSource(getActivity(), get_allcontent_id_Query, "main_content");
                dataSource.open();
                arrContentIds.clear();


                arrContentIds = dataSource.getResourceRackIdsForTitle(tempObjProductServiceBean);


                dataSource.close();

                // More than one title row makes this a title listing (isTitle). One row or none
                // switches to the QnA query, so the service opens as questions instead.
                if (arrContentIds != null && arrContentIds.size() > 1) {

                    isTitle = true;

                } else {
                    get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
                    isTitle = false;
                }

            } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {

                // EIGHT uses its own query for LO content.
                get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIdsForLo(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));

            } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYONE.toString()) || tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {


                LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::::::::::::");
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test:::Service Id::::::::::" + serviceId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::JEE Single Chapter Test ::::str_board_container_id:::::::::::::" + str_board_container_id);

                try {
                    String Cid1 = arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
                } catch (Exception e) {
                }
                // These types start a test screen right here, after publishing the type, ids and
                // container strings through Constants for that screen to read. A class name
                // containing 'advanced' or 'main' sends TWENTYTWO to the multi-chapter details
                // screen and TWENTYONE to the take-test screen. Any other class name gets the
                // take-test screen for both. No query is set in this branch.
                Constants.board_service_Type = tempObjProductServiceBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = str_board_container_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = serviceId + "";


                if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")
                        || GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("main")) {
                    if (tempObjProductServiceBean.getmService_Type().trim()
                            .equalsIgnoreCase(ServiceTypeEnum.TWENTYTWO.toString())) {

                        startActivity(new Intent(getActivity(), MultiChapterDetailsShow.class));
                    } else {

                        Intent in = new Intent(getActivity(), IITJEETakeTestActivity.class);
                        getActivity().startActivity(in);
                    }
                } else {

                    Intent in = new Intent(getActivity(), IITJEETakeTestActivity.class);
                    getActivity().startActivity(in);
                }

            } else if (tempObjProductServiceBean.getmService_Type().trim()
                    .equalsIgnoreCase(ServiceTypeEnum.TWENTYTFOURE.toString())) {
                /*::::::::::::::Moke Test::::::::::::*/
                LogEm.e("EM", "::::::::::::Moke Test:::::::::::::");
                LogEm.e("EM", "::::::::::::Moke Test:::Service Id::::::::::" + serviceId);
                LogEm.e("EM", "::::::::::::Moke Test::::arrReposServiceId:::::::::::::" + arrReposServiceId);
                LogEm.e("EM", "::::::::::::Moke Test::::arrReposContainerId:::::::::::::" + arrReposContainerId);
                LogEm.e("EM", "::::::::::::Moke Test::::str_board_container_id:::::::::::::" + str_board_container_id);

                try {
                    String Cid1 = arrReposContainerId.get(0) + "," + arrReposContainerId.get(1);
                } catch (Exception e) {
                }
                Constants.board_service_Type = tempObjProductServiceBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = str_board_container_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = serviceId + "";

                // Same publishing as the branch above. A class name containing 'advanced' opens
                // the instruction screen first; any other opens the mock take-test screen
                // directly.
                if (GlobalAppClass.studentSessionBean.getSelected_class_name().toLowerCase().contains("advanced")) {

                    Intent in = new Intent(getActivity(), MockTestInstructionActivity.class);
                    getActivity().startActivity(in);

                } else {
                    Intent in = new Intent(getActivity(), IITJEEMokeTestTakeTestActivity.class);
                    getActivity().startActivity(in);
                }

            } else if (tempObjProductServiceBean.getmService_Type().trim().
                    equalsIgnoreCase(ServiceTypeEnum.TWENTYTHREE.toString())) {

                // The only type that returns here: it closes the loading dialog, publishes the ids
                // and opens the adaptive instructions dialog, skipping the content id lookup.
                dismissProgDialog();
                Constants.board_service_Type = tempObjProductServiceBean.getmService_Type();
                Constants.arrReposServiceId = arrReposServiceId;
                Constants.str_board_container_id = str_board_container_id;
                Constants.arrReposContainerId = arrReposContainerId;
                Constants.board_service_id = serviceId + "";

                Adaptive_IIT_Dialog_Class adaptive_iit_dialog_class = new Adaptive_IIT_Dialog_Class();
                adaptive_iit_dialog_class.adaptive_iit_instructions_Dialog
                        (getActivity());

                return;

            } else {

                get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));


            }
        } else {

            get_allcontent_id_Query = sqlQueriesSingleton.getQueries().getAllContentIdsforQnA(TextUtils.join(",", arrReposContainerId), TextUtils.join(",", arrReposServiceId));
        }

        // A TWELVE service with titles reads rack ids per title with the worksheet query. Every
        // other path reads plain content ids with the query chosen above.
        if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && isTitle) {
            dataSource = new CommentsDataSource(getActivity(), get_allcontent_id_Query, "main_content");
            dataSource.open();
            arrContentIds.clear();
            arrContentIds = dataSource.getResourceRackIdsForTitle(tempObjProductServiceBean);
            dataSource.close();
        } else {

            dataSource = new CommentsDataSource(getActivity(), get_allcontent_id_Query, "main_content");
            dataSource.open();
            arrContentIds.clear();
            arrContentIds = dataSource.getContentIds();
            dataSource.close();
        }


        // When nothing was found, serviceNameForPdf picks a fallback. For an ebook, one content id
        // is taken from the rack id stored in the internal database for this service and licence.
        // For a formula, the chapter's formulas are loaded and the formula screen opens, and the
        // dispatch below still runs. A question service continues with no content ids. Anything
        // else stops with the unavailable alert.
        if (arrContentIds.size() > 0) {
            tempObjProductServiceBean.setObjContentIds(arrContentIds);
        } else {
            try {
                if (serviceNameForPdf.equalsIgnoreCase("ebook")) {
                    isAvaEbookSerInIntlDb = 0;
                    LoliPopCommentsDataSource commentsDataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
                    commentsDataSource.open();
                    isAvaEbookSerInIntlDb = commentsDataSource.getrackIdAvailableAndGet(String.valueOf(serviceId), Constants.licenseId);
                    ArrayList<ContentIdsBean> list = new ArrayList<ContentIdsBean>();
                    ContentIdsBean bean = new ContentIdsBean();
                    bean.setmContentId(isAvaEbookSerInIntlDb);
                    list.add(bean);
                    tempObjProductServiceBean.setObjContentIds(list);

                } else if (serviceNameForPdf.equalsIgnoreCase("formula")) {
                    // GET_UPC_ID is the chapter rack id found while walking the stack. With no
                    // chapter rack it is empty, Integer.valueOf throws, and the catch leaves the
                    // flag at 1.
                    isAvaEbookSerInIntlDb = 1;
                    ArrayList<FormulaDetailBean> arrFormulaList = new ArrayList<FormulaDetailBean>();
                    arrFormulaList = getFormulasForSelectedChapter(serviceId,
                            Integer.valueOf(GET_UPC_ID));
                    dismissProgDialog();
                    startFormulaService(chapterName, serviceId, GET_UPC_ID, arrFormulaList);
                } else if (serviceNameForPdf.equalsIgnoreCase("question")) {
                    isAvaEbookSerInIntlDb = 1;
                } else {
                    isAvaEbookSerInIntlDb = 0;
                }

            } catch (Exception e) {
            }

            // Stop path: close the dialog, schedule the runnable, show the unavailable alert and
            // clear the busy flag before returning.
            if (isAvaEbookSerInIntlDb == 0) {
                dismissProgDialog();

                Handler handler = new Handler();
                handler.postDelayed(enableServicesRunnable, 200);

                showAlertMessage(Constants.alert,
                        Constants.service_unavailable);

                isserviceClickHandlerExecuting = false;

                return;
            }
        }


        // Dispatch by service type. A null type and any type not listed go to LoadServices.
        String serviceType = tempObjProductServiceBean.getmService_Type();
        LogEm.e("EM", "XXXXXXXXXXXXXX DashboardActivity: loadContentData:::serviceType: " + serviceType);
        if (serviceType == null)
            LoadServices(tempObjProductServiceBean);

        else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.NINE.toString())) {
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.NINE.toString());
            // NINE wraps the first content id in a single-level PaperMasterBean. startGSGService
            // only closes the dialog and logs.
            PaperMasterBean paperMasterBean = new PaperMasterBean();
            paperMasterBean.setSingleLevelFound(true);
            paperMasterBean.setContent_id(tempObjProductServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
            paperServiceDetailBean.setmBoard_Service_Id(tempObjProductServiceBean.getmBoard_Service_Id());
            paperServiceDetailBean.setmContent_Folder_Name(tempObjProductServiceBean.getmContent_Folder_Name());
            paperServiceDetailBean.setmService_Name(tempObjProductServiceBean.getmService_Name());
            paperServiceDetailBean.setmService_Type(tempObjProductServiceBean.getmService_Type());
            paperServiceDetailBean.setmTemplate_Id(tempObjProductServiceBean.getmTemplate_Id());
            paperServiceDetailBean.setRepository_service_id(tempObjProductServiceBean.getRepository_service_id());
            paperMasterBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
            startGSGService(paperMasterBean);
        } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SEVEN.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIXTEEN.toString())) {
	            // A service named MCT whose status is false stops with the concept_mct alert.
	            // Otherwise SEVEN and SIXTEEN go to the test chooser, with the language type
	            // copied onto the detail bean.
	            if(tempObjProductServiceBean.getmService_Name().trim().equalsIgnoreCase("MCT")){
	                if(!tempObjProductServiceBean.getmServiceStatus()){
	                    dismissProgDialog();
	                    showAlertMessage(Constants.APPLICATION_DISPLAY_NAME,
								Constants.concept_mct);
	                    return;
	                }
	            }
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SEVEN.toString());
            PaperMasterBean paperMasterBean = new PaperMasterBean();
            paperMasterBean.setSingleLevelFound(true);
            paperMasterBean.setContent_id(tempObjProductServiceBean.getObjContentIds().get(0).getmContentId());
            PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
            paperServiceDetailBean.setmBoard_Service_Id(tempObjProductServiceBean.getmBoard_Service_Id());
            paperServiceDetailBean.setmContent_Folder_Name(tempObjProductServiceBean.getmContent_Folder_Name());
            paperServiceDetailBean.setmService_Name(tempObjProductServiceBean.getmService_Name());
            paperServiceDetailBean.setmService_Type(tempObjProductServiceBean.getmService_Type());
            paperServiceDetailBean.setmTemplate_Id(tempObjProductServiceBean.getmTemplate_Id());
            paperServiceDetailBean.setRepository_service_id(tempObjProductServiceBean.getRepository_service_id());
            paperServiceDetailBean.setmLangType(tempObjProductServiceBean.getmLangType());
            paperMasterBean.setObjPaperServiceDetailBean(paperServiceDetailBean);
            startTestService(paperMasterBean);

        } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.SIX.toString())) {
            // SIX only shows the generic service alert.
            dismissProgDialog();
            LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.SIX.toString());
            showAlertMessage(Constants.alert,
                    Constants.service);
        } else if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) ||
                tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.THIRTEEN.toString())
                || (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.TWELVE.toString()) && !isTitle)) {
            try {
                LogEm.e("EM", "ServiceTypeEnum: " + ServiceTypeEnum.FOUR.toString());
                LogEm.e("EM", "ServiceTypeEnum QUESTION::: " + tempObjProductServiceBean.getmLangType());
                ArrayList<ContentQuestionMediaBean> arrQues;
                // Question types: the content ids are joined, so 11, 12 and 15 give '11,12,15',
                // and the question rows for them are fetched. The first question carries the
                // service detail bean to the question screen. No rows ends with the no-questions
                // alert.
                if (tempObjProductServiceBean.getObjContentIds().size() < 1) {
                    dismissProgDialog();
                    showAlertMessage(Constants.alert, Constants.no_level);
                } else {
                    ArrayList<Integer> arrIntLeast = new ArrayList<Integer>();
                    for (int i = 0; i < tempObjProductServiceBean.getObjContentIds().size(); i++) {
                        arrIntLeast.add(tempObjProductServiceBean.getObjContentIds().get(i).getmContentId());
                    }
                    arrQues = getAllQuestionsIds(TextUtils.join(",", arrIntLeast));
                    if (arrQues.size() > 0) {
                        PaperServiceDetailBean paperServiceDetailBean = new PaperServiceDetailBean();
                        paperServiceDetailBean.setmBoard_Service_Id(tempObjProductServiceBean.getmBoard_Service_Id());
                        paperServiceDetailBean.setmContent_Folder_Name(tempObjProductServiceBean.getmContent_Folder_Name());
                        paperServiceDetailBean.setmService_Name(tempObjProductServiceBean.getmService_Name());
                        paperServiceDetailBean.setmService_Type(tempObjProductServiceBean.getmService_Type());
                        paperServiceDetailBean.setmTemplate_Id(tempObjProductServiceBean.getmTemplate_Id());
                        paperServiceDetailBean.setRepository_service_id(tempObjProductServiceBean.getRepository_service_id());
                        // The language type is copied from the first content id only when the
                        // service's own is empty. Otherwise the detail bean keeps its default.
                        if (tempObjProductServiceBean.getmLangType().equals("")) {
                            paperServiceDetailBean.setmLangType(tempObjProductServiceBean.getObjContentIds().get(0).getmLangType());
                        }
                        arrQues.get(0).setObjPaperServiceDetailBean(paperServiceDetailBean);
                        startQuestionTypeService(arrQues);
                    } else {
                        dismissProgDialog();
                        showAlertMessage(Constants.alert, Constants.no_ques_selected_service);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // For FOUR services named exactly 'Previous Year Question', the container ids are
                // joined and paper ids are read for them and the class rack id. GetQuestionInfo
                // then opens the previous-year screen. This runs after the question screen may
                // already have started. No papers makes the substring below throw, and the catch
                // only prints it.
                if (tempObjProductServiceBean.getmService_Type().trim().equalsIgnoreCase(ServiceTypeEnum.FOUR.toString()) &&
                        tempObjProductServiceBean.getmService_Name().equals("Previous Year Question")) {

                    ArrayList<PaperMasterBean_IITJEE> arrPaperMasterBean_IITJEE;
                    String subId = "";
                    for (int i = 0; i < arrReposContainerId.size(); i++) {
                        subId = subId + arrReposContainerId.get(i) + ",";
                    }
                    subId = subId.substring(0, subId.length() - 1);
                    arrPaperMasterBean_IITJEE = getPaperIDsForSelectedChapter(subId, notebookRackId);

                    String paperIds = "";
                    for (int i = 0; i < arrPaperMasterBean_IITJEE.size(); i++) {
                        PaperMasterBean_IITJEE dbean = arrPaperMasterBean_IITJEE.get(i);
                        paperIds = paperIds + String.valueOf(dbean.getPaperID()) + ",";
                    }
                    paperIds = paperIds.substring(0, paperIds.length() - 1);
                    new GetQuestionInfo(getActivity(), paperIds, str_board_container_id).execute();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            LoadServices(tempObjProductServiceBean);
        }

        // Closes progressDialog, a separate field from the pDialog used everywhere else in this
        // method.
        dismissProgressDialog();
    }

	// Builds the HTML page that embeds a template based Flash movie sized to the screen.
	private StringBuilder htmlForTempBasedContentWithSwfPath(String string_path,String folderName)
	{

		LogEm.e("EM", "222222222222222222222222222");
		LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:::FILE PATH::::::::::::" + string_path);
		LogEm.e("EM", "::::::::::::::::::::SWF WITH TEMPLATE:PATH::::::::::::::" + string_path);
		// Markup from Util.getMathMlData, appended into the page head below.
		String DetailedComment	=	"";
		DetailedComment=Util.getMathMlData();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The movie takes a share of the screen: 60% of width and height on two listed models, 75%
		// of width and 72% of height for one listed manufacturer, and 90% of both otherwise. For
		// example a 1280 by 800 screen on other devices gives 1152.0 by 720.0. The double keeps
		// its decimal, so the attribute reads '1152.0px'.
		double iVal;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
			iVal = (double)displayMetrics.widthPixels *0.60;

		else
		{
			if(Build.MANUFACTURER.equalsIgnoreCase("MECER"))
				iVal = (double)displayMetrics.widthPixels *0.75;

			else
				iVal = (double)displayMetrics.widthPixels *0.90;
		}

		String stringVal =iVal+"px";

		double iValHeight;
		if(Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase()) || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))
			iValHeight = (double)displayMetrics.heightPixels*0.60;

		else
		{
			if(Build.MANUFACTURER.equalsIgnoreCase("MECER"))
				iValHeight = (double)displayMetrics.heightPixels *0.72;

			else
				iValHeight = (double)displayMetrics.heightPixels *0.90;
		}

		String stringHeightVal = iValHeight+"px";
		String  movie_src ="";
		String movie_src1 =folderName;
		String flashvar_path =string_path;

		try{


			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung"))
			{
				flashvar_path	=	string_path.substring((string_path.lastIndexOf("/")+1));

				if (!flashvar_path.endsWith("/"))
				{
					flashvar_path=flashvar_path+"/";
				}

			}else{
				flashvar_path	=	string_path.substring(string_path.indexOf("8087/")+5);
				final String path_static = Constants.sdCard_Path+Constants.projectName+"/"+flashvar_path;
				flashvar_path = path_static;
				// \p{Print} covers printable ASCII only, so control characters and non-ASCII
				// letters are dropped from the template name.
				movie_src1	=	folderName.replaceAll("[^\\p{Print}]", "");

				if (!flashvar_path.endsWith("/"))
				{
					flashvar_path="file://"+path_static+"/";
				}

			}

			if (Constants.sdCard_Path.startsWith("/"))
			{
				 movie_src = "file://"+Constants.sdCard_Path+Constants.projectName+"/template/"+movie_src1;

			}else{
				movie_src =  "file:///"+Constants.sdCard_Path+Constants.projectName+"/template/"+movie_src1;

			    }

		}catch(Exception e){

			// If any step throws, the movie source falls back to movie_src1: the folder name,
			// cleaned if that step had already run.
			movie_src= movie_src1;
		}

		// Page layout: the head carries the size script, the touch script from prevantDoubleClick
		// and the MathML markup. The body calls setWidthHeight on load and holds an object with an
		// embed inside it, both given the same source, size and path variable.
		StringBuilder builder = new StringBuilder();
		builder.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN");
		builder.append("http://www.w3.org/TR/html4/strict.dtd\"><html lang=\"en-us\"><head>");
		builder.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">");
		builder.append("<title>LearnHub Player Service</title>");
		builder.append("<script type=\"text/javascript\">"+GeckoViewJavaScript(iVal)+"</script>");
		builder.append("<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>");
		builder.append(prevantDoubleClick());
		builder.append(DetailedComment);
		builder.append("</head><body onload=\"javascript:setWidthHeight();\">");

		builder.append("<object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" " +
				"codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" " +
				"width=\""+stringVal+"\" height=\""+stringHeightVal+"\"><param name=\"movie\" value=\""+movie_src+"\">");
		builder.append("<param name=\"quality\" value=\"high\">");
		builder.append("<param name='bgcolor' value='#ffffff'>");
		builder.append("<param name='FlashVars' value='path="+flashvar_path+"'>");
		builder.append("<param name=\"wmode\" value=\"opaque\">");
		builder.append("<embed id=\"emj\" bgcolor='#284401' flashvars='path="+flashvar_path+"' src=\""+movie_src+"\" quality=\"high\" " +
				"wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" pluginspage=\"http://www.adobe.com/shockwave" +
				"/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" type=\"application/x-shockwave-flash\" width=\""+stringVal+"\" height=\""+stringHeightVal+"\" ></embed></object>");
		builder.append("</div>");
		builder.append("</body></html>");
		return  builder;
	}

	/**
	 * Turns a service with content ids into a screen. Services whose name contains 'animation' are
	 * routed by type TWO or THREE using the bean's paper list. Other services with exactly one
	 * content id become a single-level PaperMasterBean dispatched by type. More than one content
	 * id opens the multi-service title list.
	 */
	private void LoadServices(final ProductServiceBean productServiceBean) {

		String mainServiceName = productServiceBean.getmService_Name();
		LogEm.e("EM", "DashboardAct ::: LoadServices");
		if (mainServiceName.toLowerCase().contains("animation")) {
			String strServiceType = productServiceBean.getmService_Type();
			if (strServiceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
				// For TWO, one content id checks the paper list for null and more than one checks
				// its size. The list is passed on whole in both cases. Animation services of other
				// types do nothing here.
				if (productServiceBean.getObjContentIds().size() == 1) {
					ArrayList<PaperMasterBean> paperMaster = productServiceBean.getArrPaperMasterBeans();
					if (paperMaster != null) {
						startCrsTitleTypeService(paperMaster);
					} else {
						showAlertMessage("Alert", "No level found selected service!");
					}
				} else {

					//Multiple levels found
					ArrayList<PaperMasterBean> paperMaster = productServiceBean.getArrPaperMasterBeans();
					if (paperMaster.size() > 0) {
						startCrsTitleTypeService(paperMaster);
					} else {
						showAlertMessage("Alert", "No level found selected service!");
					}

				}

			} else if (strServiceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {

				LogEm.e("EM", "DashBoardActivity :::: ServiceTypeEnum:" + "CRS" + ":::: " + ServiceTypeEnum.THREE.toString());
				// For THREE the content id count only decides which message to show: one or more
				// ids with an empty paper list gives 'no data', and zero ids gives 'no level'.
				if (productServiceBean.getObjContentIds().size() == 1) {

					ArrayList<PaperMasterBean> paperMaster = productServiceBean.getArrPaperMasterBeans();
					if (paperMaster.size() > 0) {
						startCrsTypeService(paperMaster);
					} else {
						dismissProgDialog();
						String strErrorMsg = Constants.no_data_selected_service;
						showAlertMessage(Constants.alert, strErrorMsg);
					}

				} else if (productServiceBean.getObjContentIds().size() > 1) {

					ArrayList<PaperMasterBean> paperMaster = productServiceBean.getArrPaperMasterBeans();
					if (paperMaster.size() > 0) {
						startCrsTypeService(paperMaster);
					} else {
						dismissProgDialog();
						String strErrorMsg = Constants.no_data_selected_service;
						showAlertMessage(Constants.alert, strErrorMsg);
					}

				} else {
					dismissProgDialog();
					String strErrorMsg = Constants.no_level;
					showAlertMessage(Constants.alert, strErrorMsg);
				}

			}
		} else {

			LogEm.e("EM", "DashboardActivity LoadServices Else");
			// Builds the one-level bean by merging content and service fields. Each content value
			// is used when set, with the service value as fallback; an empty string or -1 counts
			// as unset. The service name runs the other way: the service's name wins unless it is
			// empty.
			if (productServiceBean.getObjContentIds().size() == 1) {
				ContentIdsBean contentIdsBean = productServiceBean.getObjContentIds().get(0);
				PaperMasterBean paperMaster = new PaperMasterBean();
				paperMaster.setSingleLevelFound(true);
				paperMaster.setContent_id(contentIdsBean.getmContentId());
				PaperServiceDetailBean objPaperServiceDetailBean = new PaperServiceDetailBean();
				objPaperServiceDetailBean.setmBoard_Service_Id(productServiceBean.getmBoard_Service_Id());
				// Falls back to the service level folder name when the content has none.
				if (contentIdsBean.getmContentFolderName().equals(""))
					objPaperServiceDetailBean.setmContent_Folder_Name(productServiceBean.getmContent_Folder_Name());
				else
					objPaperServiceDetailBean.setmContent_Folder_Name(contentIdsBean.getmContentFolderName());

				if (!productServiceBean.getmService_Name().equals(""))
					objPaperServiceDetailBean.setmService_Name(productServiceBean.getmService_Name());
				else
					objPaperServiceDetailBean.setmService_Name(productServiceBean.getObjContentIds().get(0).getmServiceName());

				if (contentIdsBean.getmServiceType().equals(""))
					objPaperServiceDetailBean.setmService_Type(productServiceBean.getmService_Type());
				else
					objPaperServiceDetailBean.setmService_Type(contentIdsBean.getmServiceType());
				if (contentIdsBean.getmTemplateId() == -1)
					objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
				else
					objPaperServiceDetailBean.setmTemplate_Id(contentIdsBean.getmTemplateId());
				// After both checks the template id always ends up as the service's own, since
				// this second check sets that value in either branch.
				if (productServiceBean.getmTemplate_Id() != -1)
					objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());
				else
					objPaperServiceDetailBean.setmTemplate_Id(productServiceBean.getmTemplate_Id());

				if (contentIdsBean.getmLangType().equals(""))
					objPaperServiceDetailBean.setmLangType(productServiceBean.getmLangType());
				else
					objPaperServiceDetailBean.setmLangType(contentIdsBean.getmLangType());

				objPaperServiceDetailBean.setRepository_service_id(productServiceBean.getRepository_service_id());

				// Paper id and name come from the content row, so the next screen can title the
				// item.
				paperMaster.setPaper_id(contentIdsBean.getPaper_master_paper_id());
				paperMaster.setPaper_name(contentIdsBean.getPaper_master_paper_name());

				paperMaster.setObjPaperServiceDetailBean(objPaperServiceDetailBean);
				ArrayList<PaperMasterBean> arrPaperMaster = new ArrayList<PaperMasterBean>();
				arrPaperMaster.add(paperMaster);
				// The type is taken from the content row when it has one, so one service can open
				// differently per content.
				String strServiceType = objPaperServiceDetailBean.getmService_Type();
				LogEm.e("EM", "------------>-------Service Type-------->" + strServiceType.trim());
				if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {

					startFileTypeScreen(arrPaperMaster);

				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())){
					
					startCrsTitleTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {

					startCrsTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
					startLOTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {

					try {

						// Ebook: nothing starts while another ebook download is flagged. A locally
						// stored path also means nothing starts here. Otherwise the flag is raised
						// before NcrtBooks runs, and NcrtBooks lowers it again on its failure
						// paths and after opening a local copy.
						if (!EbookDownloadTask.isEBookDownloading) {
							String pdflocalPath = "";
							try{

								LoliPopCommentsDataSource dataSource = new LoliPopCommentsDataSource(SubjectSelectionView.mActivity);
								dataSource.open();
								pdflocalPath = dataSource.getPdflocalPath(String.valueOf(arrPaperMaster.get(0).getContent_id()), Constants.licenseId);
							}catch (Exception e){
								pdflocalPath = "";
							}
							// Only start a download when the book is not stored locally yet.
							if (pdflocalPath==null || pdflocalPath.equalsIgnoreCase("")) {
								EbookDownloadTask.isEBookDownloading = true;

								new NcrtBooks(arrPaperMaster).execute("");
							}
						} else {
							LogEm.e("EM", "BOLOCKEDDDDDDD");
						}
					}  catch (Exception e) {

						e.printStackTrace();
					}

				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {

					// For a single level, the LMS HTML path of the first content id is copied onto
					// the detail bean, where startLMSTypeScreen reads it.
					if (arrPaperMaster.get(0).isSingleLevelFound()) {
						ArrayList<ContentIdsBean> objContentBean = productServiceBean.getObjContentIds();
						if (objContentBean != null && objContentBean.size() > 0) {
							String strLmsContentPath = objContentBean.get(0).getHtmlParhforLmsContent();
							arrPaperMaster.get(0).getObjPaperServiceDetailBean().setHtmlPathforLMS(strLmsContentPath);
						}
					}

					startLMSTypeScreen(arrPaperMaster,productServiceBean);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
					startCrsTitleTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
					startCrsTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.FIVE.toString())) {
					startPaperTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.EIGHT.toString())) {
					startLOTypeService(arrPaperMaster);
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.TEN.toString())) {
					try {
						new NcrtBooks(arrPaperMaster).execute("");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (strServiceType.trim().equalsIgnoreCase(ServiceTypeEnum.FOURTEEN.toString())) {
					LogEm.e("EM", "ServiceTypeEnum serviceType:JSON_ACTIVITY :::" + strServiceType);
					startFileTypeScreen(arrPaperMaster);

				}else {
					dismissProgDialog();
					LogEm.e("EM", "ServiceTypeEnum serviceType: " + strServiceType);
					String err =Constants.service;
					showAlertMessage(Constants.alert,err);
				}
			} else {
				// More than one content id: the whole service bean goes to the title listing.
				LogEm.e("EM", "DashboardActivity:::Multiple Type services:::");
				startMultipleTypeServicesTitleListScreen(productServiceBean);
			}

		}
	}

	/**
	 * Opens an LMS type service. For a single level it takes the HTML path from the detail bean,
	 * finds the file under the project or the external folder, then chooses by content. A folder
	 * with lms.js, or a player.htm path, goes to isContainISpring; an .htm of type ELEVEN goes to
	 * isContainLms or the file screen. On newer devices an .mp4 becomes a generated index.html,
	 * and anything else opens DisplayFileTypeService. Several levels open DisplayFileTypeListing
	 * with the list.
	 */
	private void startLMSTypeScreen(ArrayList<PaperMasterBean> paperMaster, ProductServiceBean product) {
		LogEm.e("EM", "::::::::::::::" + "DashBoardFragment" + ":::::::222:::" + "startFileTypeScreen():::::::::" + paperMaster.get(0).getContent_id());
		String file_root_dir_path = "";

		String file_name = "";
		String htmlPath = "";
		if(paperMaster.get(0).isSingleLevelFound())
		{  // Single level found condition.

			// The path lookup runs before Constants.content_path is set here, and getHtmlFilePath
			// and the play URL builders read that value later.
			Util uti		=	new Util();
			ContentFileMediaBean contentFileBean = uti.getSelectedFilePath(this.getActivity(), paperMaster.get(0).getContent_id(), paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Type());
			Constants.content_path	=	paperMaster.get(0).getObjPaperServiceDetailBean().getmContent_Folder_Name();
			EmCryptoService.decryptString(contentFileBean.getFile_path());

			htmlPath = paperMaster.get(0).getObjPaperServiceDetailBean().getHtmlPathforLMS();  // If service is LMS type then HTML file Path will be in paperservicedetailbean
			// \p{Print} covers printable ASCII only, so control characters and non-ASCII letters
			// are removed from the path.
			htmlPath	=htmlPath.replaceAll("[^\\p{Print}]", "");

			LogEm.e("EM", "LMS FILE PATH:::::::::::::: :: " + htmlPath);

			// ELEVEN content sits under crsemr in the project folder, so 'a/index.htm' becomes
			// sdCard_Path + project + '/crsemr/a/index.htm'. Other types sit in the content
			// folder.
			if(paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString()))
			{

				htmlPath							= "crsemr/"+htmlPath;
				String projectName					= Constants.projectName_fromxml;
				file_name							=	htmlPath;
				file_root_dir_path=Constants.sdCard_Path+projectName+"/"+file_name;
			}

			else
			{
				file_root_dir_path					=	getHtmlFilePath(htmlPath);
				file_name							=	Constants.content_path+"/"+htmlPath;
			}

			try{

				File file22 = new File(file_root_dir_path);


				// Falls back to the external card folder when the file is missing.
				if (!file22.exists()) {

					String extPath = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/LearnHub/" + Constants.projectName_fromxml + "/" + file_name;

					if(new File(extPath).exists())
					{

						file_root_dir_path = extPath;
					}

				}

			}catch(Exception e){

			}
			File filename = new File(file_root_dir_path);
			LogEm.e("EM", "file path 1 :: " + filename.getAbsolutePath());
			LogEm.e("EM", "Constants.content_path 2 :: " + Constants.content_path);

			// A path containing '.pdf' passes even when the file is missing.
			if (filename.exists() || file_root_dir_path.contains(".pdf")) {

				String dir = filename.getAbsoluteFile().getParent();
				File file = new File(dir);
				File[] sublist = file.listFiles();

				// Scans the file's folder for a name containing lms.js. A missing folder gives a
				// null listing, and the flag stays false.
				boolean isContentIspring = false;

				if (sublist != null) {
					for (int i = 0; i < sublist.length; i++) {

						String mm = sublist[i].getName();
						if (mm.toLowerCase().contains("lms.js")) {
							isContentIspring = true;
							break;
						} else {
							isContentIspring = false;
						}
					}
				}
				LogEm.e("EM", ":::IsContentIspring:::" + isContentIspring);

				// lms.js content is timed: iMainclass and startTime let onResume record the visit.
				if (isContentIspring) {
					dismissProgDialog();
					iMainclass = 1;
					startTime = System.currentTimeMillis();
					isContainISpring(htmlPath, paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Name());


				}else if(htmlPath.contains("player.htm")){

					dismissProgDialog();

					isContainISpring(htmlPath, paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Name());


				} else {

					if(htmlPath.contains(".htm") && paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Type().equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString()))
					{
						dismissProgDialog();

						// A service with one fixed name opens the file screen. Other ELEVEN pages
						// go through isContainLms with the full path.
						if("Talk Tales".equalsIgnoreCase(paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Name())){

							dismissProgDialog();
							Intent intnt = new Intent(this.getActivity(), DisplayFileTypeService.class);
							intnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data", paperMaster.get(0));
							intnt.putExtra("bundle", bundle);
							startActivity(intnt);
						}
						else{

							isContainLms(file_root_dir_path, paperMaster.get(0).getObjPaperServiceDetailBean().getmService_Name());
						}
					}

					else{
						LogEm.e("EM", "file_root_dir_path DDSSSSS:: "  + file_root_dir_path);
						// On API 17 or lower, except for one listed manufacturer, everything opens
						// in the file screen.
						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1 && !Build.MANUFACTURER.toLowerCase().contains("samsung")) {

							dismissProgDialog();
							Intent intnt = new Intent(this.getActivity(), DisplayFileTypeService.class);
							intnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							Bundle bundle = new Bundle();
							bundle.putSerializable("data", paperMaster.get(0));
							intnt.putExtra("bundle", bundle);
							startActivity(intnt);

						}else{

							// An .mp4 is written into an HTML video page at index.html in the
							// external storage root, pointing at the localhost URL. One listed
							// manufacturer then gets Mecerplayer with that URL. Osname() equal to
							// 1 gets the not-supported dialog, and other values only log. File
							// errors are swallowed.
							if(htmlPath.toLowerCase().contains(".mp4"))
							{
								try {
									File indexFile = new File(Environment.getExternalStorageDirectory()
											.getAbsolutePath() + "/index.html");

									indexFile.createNewFile();
									FileOutputStream fOut = new FileOutputStream(indexFile);
									OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
									myOutWriter.append(mp4Template((prepareServicePlayUrl(htmlPath, Constants.content_path))));
									myOutWriter.close();
									fOut.close();



									if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

										Intent intent = new Intent(getActivity(),
												Mecerplayer.class);
										intent.putExtra(
												"urldata",
												prepareServicePlayUrl(htmlPath,
														Constants.content_path));
										startActivity(intent);
									} else {

										if(1 != Util.Osname()){
											 LogEm.e("EM","EM browser Commented");

										} else {
											dismissProgDialog();

											String strin =Constants.txt_filetypenotsupported;
											showDialog_File_Not_Found(Constants.alert,strin);

										}
									}
									dismissProgDialog();
								} catch (Exception e) {
								}

							}else{

								dismissProgDialog();
								Intent intnt = new Intent(this.getActivity(), DisplayFileTypeService.class);
								intnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data", paperMaster.get(0));
								intnt.putExtra("bundle", bundle);
								startActivity(intnt);

							}
						}
					}

				}
			} else {
				// The file is missing and the path has no '.pdf': file-not-found alert.
				dismissProgDialog();

				String strin =Constants.file_not_found;

				showAlertMessage(Constants.alert,strin);
			}


		}
		else
		{

			dismissProgDialog();

			// Several levels: the listing receives the whole list and lets the user pick one.
			Intent intnt = new Intent(this.getActivity(), DisplayFileTypeListing.class);
			intnt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", paperMaster);
			intnt.putExtra("bundle", bundle);
			startActivity(intnt);


		}

	}

	/**
	 * Passes the whole service bean, with all its content ids, to the title listing.
	 */
	private void startMultipleTypeServicesTitleListScreen(ProductServiceBean productServiceBean) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(this.getActivity(), DisplayAllServiceTitleListing.class);
		bundle.putSerializable("data", productServiceBean);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		dismissProgDialog();
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}


	/**
	 * Receives the paper bean but only closes the loading dialog and logs.
	 */
	private void startGSGService(PaperMasterBean paperMaster) {
		dismissProgDialog();
		LogEm.e("EM", "DashBoardFragment::::Start GSG");
	}


	/**
	 * Opens the test chooser with the paper bean plus the click position and group, under the
	 * extra keys 'postion' and 'clicked_group_id'.
	 */
	private void startTestService(final PaperMasterBean object) {

		dismissProgDialog();
		Intent mIntent = new Intent(getActivity(),
                TestChooseActivityNemr.class);
		Bundle dataObject = new Bundle();
		dataObject.putSerializable("data", object);

		mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.putExtra("bundle", dataObject);

		mIntent.putExtra("postion", clicked_pos);
		mIntent.putExtra("clicked_group_id", clicked_grp_id);
		startActivity(mIntent);
	}



	private void startPaperTypeService(final ArrayList<PaperMasterBean> lstResult) {

		dismissProgDialog();
		final Bundle dataObject = new Bundle();
		Intent mIntent;

		// Several levels open the listing with the whole list. A single level opens the paper
		// screen with only the first bean.
		if (!lstResult.get(0).isSingleLevelFound())

		{
			mIntent = new Intent(
					getActivity(),
					DisplayPaperTypeListing.class);
			dataObject.putSerializable("data", lstResult);
		} else {
			mIntent = new Intent(getActivity(),
					DisplayPaperTypeService.class);
			dataObject.putSerializable("data", lstResult.get(0));
		}

		//for jee paper
		if (lstResult.get(0).getObjPaperServiceDetailBean().getmService_Name()
				.contains("Test Series_JEE")
				|| lstResult
				.get(0)
				.getObjPaperServiceDetailBean()
				.getmService_Name()
				.contains(
						"JEE Papers")) {
			// Service names containing either fixed paper string override both choices with the
			// paper screen, always with the first bean.
			mIntent = new Intent(getActivity(),
                    DisplayPaperIITJEEActivityMain.class);
			dataObject.putSerializable("data", lstResult.get(0));
		}

		mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		mIntent.putExtra("bundle", dataObject);
		startActivity(mIntent);
	}

	private void startQuestionTypeService
			(final ArrayList<ContentQuestionMediaBean> lstResult) {

		dismissProgDialog();
		// The method's own parameter keeps the list reachable, so get() below returns it. The
		// reference is cleared once the activity has been started.
		weakArrContentQuestionMediaBean=new WeakReference<ArrayList<ContentQuestionMediaBean>>(lstResult);
		Intent mIntent = new Intent(getActivity(),
                DisplayQuestionTypeService.class);
		final Bundle dataObject = new Bundle();
		mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		dataObject.putSerializable("data", weakArrContentQuestionMediaBean.get());
		mIntent.putExtra("bundle", dataObject);
		startActivity(mIntent);
		weakArrContentQuestionMediaBean.clear();
	}

	private void startCrsTitleTypeService(final ArrayList<PaperMasterBean> data) {

		dismissProgDialog();
		final Bundle dataObject = new Bundle();

		// Names containing both 'animation' and 'moral stories' open the animation listing.
		// Otherwise several levels open the title listing, and one level resolves its file in
		// GetFilePath, with the title service screen as its last fallback.
		if (data.get(0)
				.getObjPaperServiceDetailBean()
				.getmService_Name()
				.toLowerCase()
				.contains(
						"animation")
				&& data.get(0)
						.getObjPaperServiceDetailBean()
						.getmService_Name()
						.toLowerCase()
						.contains("moral stories")) {

			Intent mIntent = new Intent(getActivity(),
                    AnimationServiceTypeListing.class);
			dataObject.putSerializable("data", data);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			mIntent.putExtra("bundle", dataObject);
			startActivity(mIntent);

		} else if (!data.get(0).isSingleLevelFound()) {
			Intent mIntent = new Intent(getActivity(),
					DisplayCrsTitleTypeListing.class);
			dataObject.putSerializable("data", data);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			mIntent.putExtra("bundle", dataObject);
			startActivity(mIntent);
		} else {
			new GetFilePath(
					DisplayCRSTitleTypeService.class).execute(data.get(0));
		}
	}

	private void startLOTypeService(final ArrayList<PaperMasterBean> lstResult) {


		if (!lstResult.get(0).isSingleLevelFound()) {

			Bundle dataObject = new Bundle();
			Intent mIntent = new Intent(getActivity(),
                    DisplayLOTypeListing.class);
			dataObject.putSerializable("data", lstResult);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			dismissProgDialog();
			mIntent.putExtra("bundle", dataObject);
			startActivity(mIntent);
		} else {
			// A single LO level looks up its titles in GetFilePath_LoType before opening the LO
			// screen. The dialog stays up until that task finishes.
			new GetFilePath_LoType()
					.execute(lstResult.get(0));
		}

	}

	private void startCrsTypeService(final ArrayList<PaperMasterBean> data) {

		LogEm.e("EM",
				"DashboardActivity ::: startCrsTypeService : "+data.get(0).getObjPaperServiceDetailBean()
						.getmService_Name()
						.toLowerCase());

		// Animation services always resolve the first level's file in GetFilePath, even with
		// several levels. Other services open the listing for several levels and GetFilePath for
		// one.
		if (data.get(0)
				.getObjPaperServiceDetailBean()
				.getmService_Name()
				.toLowerCase()
				.contains(
						"animation")) {
			new GetFilePath(DisplayCRSTypeService.class)
					.execute(data
							.get(0));

		} else {
			final Bundle dataObject = new Bundle();
			if (!data.get(0).isSingleLevelFound()) {
				new Intent(getActivity(),
						DisplayCrsTypeListing.class);
				Intent mIntent = new Intent(getActivity(),
                                DisplayCrsTypeListing.class);
				dataObject.putSerializable("data", data);
				mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				dismissProgDialog();
				mIntent.putExtra("bundle", dataObject);
				startActivity(mIntent);
			} else {

				dismissProgDialog();

				new GetFilePath(DisplayCRSTypeService.class).execute(data.get(0));
			}
		}
	}

	/**
	 * Opens the formula screen with the formula list in a bundle under BEAN, and the chapter name,
	 * board service id and chapter id as extras.
	 */
	private void startFormulaService(String subjectName, int boardId, String chapterID, ArrayList<FormulaDetailBean> dataObject) {
		Intent formulaIntent = new Intent(getActivity(), ChapterWiseFormulaActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("BEAN", dataObject);
		formulaIntent.putExtra("CHAPTER_NAME", subjectName);
		formulaIntent.putExtra("BOARD_SERVICE_ID", boardId);
		formulaIntent.putExtra("CHAPTER_ID", chapterID);
		formulaIntent.putExtra("BUNDLE", mBundle);
		startActivity(formulaIntent);
	}

	/**
	 * Opens the previous-year screen with the question list in a bundle under BEAN.
	 */
	private void startPreviousPaperQuestionService(ArrayList<PaperDetailBean_IITJEE> dataObject) {
		Intent previousPaperIntent = new Intent(getActivity(), PreviousYearQuestionActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("BEAN", dataObject);
		previousPaperIntent.putExtra("BUNDLE", mBundle);
		startActivity(previousPaperIntent);
	}

	/**
	 * Creates and shows a new dialog that neither back nor an outside tap can dismiss; only
	 * dismissProgDialog closes it.
	 */
	private void prepareProgDialog() {
		pDialog = new ProgressDialog(getActivity());
		pDialog.setMessage(Constants.loading);

		pDialog.setCancelable(false);
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
	}


	/**
	 * Does nothing when no dialog exists or it is already hidden.
	 */
	private void dismissProgDialog() throws NullPointerException {
		if (null != pDialog && pDialog.isShowing()) {
			pDialog.dismiss();
		}
	}

	/**
	 * Always ends with a freshly shown dialog: an existing one is dismissed, cancelled and dropped
	 * before a new one is made. All errors are swallowed.
	 */
	private void showProgDialog() throws NullPointerException {
		try {
			if (null == pDialog) {
				prepareProgDialog();
			} else {
				if (null != pDialog && pDialog.isShowing()) {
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
 * Shows a non-cancelable alert with a fixed title string and the given message. The title shown is
 * that fixed string whatever is passed first.
 */
private void showAlertMessage(String tile, String message) {
	AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
	dialog.setTitle("Mivinex");

	dialog.setMessage(message);
	dialog.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	});

	AlertDialog alert = dialog.create();
	alert.setCancelable(false);
	alert.show();
	// getButton returns the button only after show(), so the colour is set last.
	alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
}

	/**
	 * Opens a file type service. Several levels go to DisplayFileTypeListing. One level decrypts
	 * its file path, locates the file under the project or external folder, then chooses: a folder
	 * with lms.js or a player.htm path goes to isContainISpring, and an .htm of type ELEVEN to
	 * isContainLms. Newer devices open the file screen; older or listed-manufacturer devices get
	 * an .mp4 page or the file screen.
	 */
	private void startFileTypeScreen(ArrayList<PaperMasterBean> data) {

		LogEm.e("EM","::::::::::::::DashBoardFragment:::::::222:::startFileTypeScreen():::::::::");

		String enc_file_name;
		String file_root_dir_path;
		String start_path;
		if (!data.get(0).isSingleLevelFound()) {
			dismissProgDialog();
			Intent mIntent = new Intent(getActivity(),
                    DisplayFileTypeListing.class);
			mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			Bundle dataObject = new Bundle();
			dataObject.putSerializable("data", data);
			mIntent.putExtra("bundle", dataObject);
			startActivity(mIntent);
		} else {

				ContentFileMediaBean objContentFileMediaBean = new Util()
						.getSelectedFilePath(getActivity(),
                                data.get(0).getContent_id(),
								data.get(0).getObjPaperServiceDetailBean()
										.getmService_Type());
				boolean isIspring;
			Constants.content_path = data.get(0)
					.getObjPaperServiceDetailBean().getmContent_Folder_Name();
			// The decrypted path is cleaned to printable ASCII before it is used in file names and
			// URLs.
			enc_file_name = EmCryptoService
					.decryptString(objContentFileMediaBean
										   .getFile_path()).replaceAll("[^\\p{Print}]","");

			LogEm.e("EM","enc_file_name :: "+enc_file_name);

				// ELEVEN content lives under crsemr in the project folder, and its relative name
				// gains that prefix. Other types resolve inside the content folder.
				if (data.get(0).getObjPaperServiceDetailBean()
						.getmService_Type()
						.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())) {

					start_path = "crsemr" + "/"
							+ enc_file_name;
					file_root_dir_path = Constants.sdCard_Path
							+ Constants.projectName_fromxml + "/" + start_path;
					enc_file_name = start_path;
				} else {
					file_root_dir_path = getHtmlFilePath(enc_file_name);
					start_path = Constants.content_path + "/" + enc_file_name;

				}

			try {

				// If the file is missing locally, the same relative path is tried under the
				// external card's app folder and used only if it exists there.
				if (!new File(file_root_dir_path).exists()) {
					String validatePath = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH
									+ "/Mivinex/"
									+ Constants.projectName_fromxml + "/"
									+ start_path;
					if (new File(validatePath).exists())
						file_root_dir_path = validatePath;
				}
			} catch (Exception e) {
			}

				File file = new File(file_root_dir_path);

				LogEm.e("EM","file path 1 :: "+file.getAbsolutePath());

				LogEm.e("EM","Constants.content_path 2 :: "+Constants.content_path);

				// A path containing '.pdf' continues even without the file. Any other missing file
				// ends with the file-not-found alert.
				if (file.exists()
						|| file_root_dir_path.contains(".pdf")) {
					String path = file.getAbsoluteFile().getParent();
					File treedir = new File(path);
					File[] listfiles = treedir.listFiles();
					isIspring = false;

					if (null != listfiles) {
						for (int i = 0; i < listfiles.length; i++) {
							if (listfiles[i].getName().toLowerCase()
									.contains("lms.js")) {
								isIspring = true;
								break;
							}
						}

					}

					LogEm.e("EM",":::IsContentIspring:::"+isIspring);

					// lms.js content is timed so onResume can record the visit.
					if (isIspring)

					{
						dismissProgDialog();
						iMainclass = 1;
						startTime = System.currentTimeMillis();
						isContainISpring(enc_file_name, data.get(0)
								.getObjPaperServiceDetailBean()
								.getmService_Name());
					} else if (enc_file_name.contains("player.htm")) {
						dismissProgDialog();

						isContainISpring(enc_file_name, data.get(0)
								.getObjPaperServiceDetailBean()
								.getmService_Name());
					} else if (enc_file_name
									   .contains(".htm")
									   && data.get(0)
							.getObjPaperServiceDetailBean()
							.getmService_Type()
							.equalsIgnoreCase(ServiceTypeEnum.ELEVEN.toString())
							   ) {
						dismissProgDialog();
						isContainLms(file_root_dir_path, data.get(0)
								.getObjPaperServiceDetailBean()
								.getmService_Name());
					} else {

						LogEm.e("EM","file_root_dir_path DDSSSSS:: "+file_root_dir_path);

						// Above API 17, except for one listed manufacturer, the file screen takes
						// every remaining type. The branch below runs only on older or
						// listed-manufacturer devices.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1
								&& !Build.MANUFACTURER.toLowerCase().contains(
										"samsung")) {
							dismissProgDialog();
							Intent mIntent = new Intent(
									getActivity(),
									DisplayFileTypeService.class);
							mIntent
									.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							final Bundle dataObject = new Bundle();
							dataObject.putSerializable("data", data.get(0));
							mIntent.putExtra("bundle", dataObject);
							startActivity(mIntent);
						} else {
							// An .mp4 becomes an HTML video page at index.html in the external
							// storage root. One listed manufacturer plays the localhost URL in
							// Mecerplayer. Otherwise Osname() 1 gets the not-supported dialog and
							// other values only log.
							if (enc_file_name.toLowerCase().contains(".mp4")) {
								FileOutputStream out;
								try {
									String fn = Environment
											.getExternalStorageDirectory()
											.getAbsolutePath() + "/index.html";
									File file1 = new File(fn);
									file1.createNewFile();
									out = new FileOutputStream(file1);
									OutputStreamWriter outStreamWriter = new OutputStreamWriter(
											out);
									outStreamWriter
											.append(mp4Template(prepareServicePlayUrl(
													enc_file_name,
													Constants.content_path)));
									outStreamWriter.close();
									out.close();
									if (Build.MANUFACTURER
											.equalsIgnoreCase("MECER")) {
										Intent mIntent = new Intent(getActivity(),
                                                Mecerplayer.class);
										mIntent.putExtra("urldata", prepareServicePlayUrl(enc_file_name,
												Constants.content_path));
										startActivity(mIntent);
									} else {
										switch (Util.Osname()) {
											case 1:
												dismissProgDialog();
												showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);
												break;
											default:
												LogEm.e("EM","EM browser Commented");
												break;
										}
									}

									dismissProgDialog();
								} catch (Exception e1) {

								}
							} else {
								dismissProgDialog();
								Intent mIntent = new Intent(
										getActivity(),
										DisplayFileTypeService.class);
								mIntent
										.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
								final Bundle dataObject = new Bundle();
								dataObject
										.putSerializable("data", data.get(0));
								mIntent.putExtra("bundle", dataObject);
								startActivity(mIntent);
							}

						}
					}

				} else {
					dismissProgDialog();
					showAlertMessage(Constants.alert,
							Constants.file_not_found);

				}

		}
	}

	/**
	 * Opens lms.js content from a relative .htm path; other paths do nothing. The file is looked
	 * up in the content folder, then under the external card's app folder. Streaming mode hands
	 * the path to ContentPlayerMaster. File mode 1 decrypts the folder first through
	 * DecryptorTaskISpring. Otherwise MainActivity opens the file directly with the player flags.
	 */
	private void isContainISpring(String filePath, String service_name) {

		LogEm.e("EM","::::DashboardActivity::::IsContentIspring::::");

		String file_root_dir_path;
		if (filePath.contains(".htm")) {
			file_root_dir_path = getHtmlFilePath(filePath);

			try {

				if (!new File(file_root_dir_path).exists()) {
					String validatePath = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH
									+ "/Mivinex/"
									+ Constants.projectName_fromxml + "/"
									+ Constants.content_path + "/" + filePath;
					if (new File(validatePath).exists())
						file_root_dir_path = validatePath;
				}
			} catch (Exception e) {
			}

			if (new File(file_root_dir_path).exists()) {
				LogEm.e("EM",":::::::::::PLAY ISPRING CONTENT:::::::::::");
				if (Constants.STREAMINGMODE) {
                    Intent intent = new Intent(getActivity(), ContentPlayerMaster.class);
                    intent.putExtra("path", file_root_dir_path);
                    getActivity().startActivity(intent);
                } else {
					if (Constants.IspringFileMode == 1) {
						isNewPlayerJs = checkPlayerJsStatus(file_root_dir_path);

						// The page's folder with a trailing slash: '/sd/p/c/index.htm' gives
						// '/sd/p/c/'. The decryption task reports back through this fragment's
						// DataserviceListener callbacks.
						String flashPath = file_root_dir_path.substring(0,
								file_root_dir_path.lastIndexOf("/"))
								+ "/";
						DecryptorTaskISpring decorder = new DecryptorTaskISpring(
								getActivity(), DashboardFragment.this,
								"mnt/extsd/", "FLASH2HTML",
								ServiceTypeEnum.TWENTY, 0, null);
						decorder.execute("", flashPath);
					} else {

						LogEm.e("EM",":::::::::::PLAY ISPRING CONTENT:::::FILE PATH::::::"+file_root_dir_path);

						isNewPlayerJs = checkPlayerJsStatus(file_root_dir_path);
						LogEm.e("EM","IsPlayerJsNew::::::::::"+isNewPlayerJs);

						// The extras tell the player where the project lives and how to treat the
						// content: encrypted HTML per Constants.IS_HTML_CONTENT_ENC, lms.js
						// content, player.js version, streaming and audio player settings.
						Intent mIntent = new Intent(getActivity(),
								MainActivity.class);

						mIntent.putExtra("HTML_PATH", file_root_dir_path);
						mIntent.putExtra("BREADCRUMB", "" + service_name);
						mIntent.putExtra("SDCARD_PATH", Constants.sdCard_Path);
						mIntent.putExtra("PROJECT_PATH",
								Constants.projectName_fromxml);
						mIntent.putExtra("IS_HTML_ENC",
								Constants.IS_HTML_CONTENT_ENC);
						mIntent.putExtra("IS_CONTENT_ISPRING", true);
						mIntent.putExtra("isNewPlayerJs", isNewPlayerJs);
						mIntent.putExtra("IS_STREAMING",
								Constants.isVideoStreamingEnabled);
						mIntent.putExtra("ANDROID_AUDIO_PLAYER",
								Constants.IsAndroidAudioPlayerEnabled);

						startActivity(mIntent);
						dismissProgDialog();
					}
				}
			} else {
				// The file is missing in both places: file-not-found alert.
				showAlertMessage(Constants.alert,
						Constants.file_not_found);
			}

		}
	}

	private boolean checkPlayerJsStatus(String filePath) {

		// a player.js larger than 1400000 bytes marks the new player
		boolean isNewPlayerJs = true;
		String playerJsPath;
		long fileSize;
		try {

			playerJsPath = filePath.substring(0, filePath.lastIndexOf("/"));

			Log.e("Em", "::::::::::::::::::checkPlayerJsStatus:::::::::::"
					+ filePath);
			Log.e("Em",
					"::::::::::::::::::checkPlayerJsStatus after reomove:::::::::::"
							+ playerJsPath);
			playerJsPath = playerJsPath.replace("file:///", "/");
			Log.e("Em",
					":::::::::::::::::checkPlayerJsStatus Path after reomove:::22222::::::::"
							+ playerJsPath);
			playerJsPath = playerJsPath + "/data/player.js";
			File fileDetails = new File(playerJsPath);
			Log.e("Em", "::::::::::::::::::Audio Path player path:::::::::::"
					+ fileDetails.getAbsolutePath());

			if (fileDetails.exists()) {
				Log.e("Em",
						"::::::::::::::::::Audio Path player Js Exist:::::::::::"
								+ fileDetails.getAbsolutePath());
				fileSize = fileDetails.length();
				Log.e("Em", "::::::::::::::::::Audio Path player size:::::::::::"
						+ fileSize);

				if (fileSize <= 1400000) {
					isNewPlayerJs = false;
				}
			}

		} catch (Exception e) {
		}

		return isNewPlayerJs;
	}

	/**
	 * Builds the full path of a file in the current content folder. No separator is inserted after
	 * sdCard_Path, so it must end with '/'. For example '/sdcard/', 'Proj', 'Maths' and 'a/x.htm'
	 * give '/sdcard/Proj/Maths/a/x.htm'.
	 */
	private String getHtmlFilePath(String filePath) {

		return Constants.sdCard_Path + Constants.projectName_fromxml + "/"
				+ Constants.content_path + "/" + filePath;
	}

	/**
	 * Called with comma-joined content ids. Returns the question rows read from type_details for
	 * them.
	 */
	private ArrayList<ContentQuestionMediaBean> getAllQuestionsIds(
			String question_type) {
		String sqlQuery = sqlQueriesSingleton.getQueries()
				.getAllQuestionsIdsForQuestionType(question_type);
		CommentsDataSource datasource = new CommentsDataSource(getActivity(),
				sqlQuery, "type_details");
		datasource.open();
		final ArrayList<ContentQuestionMediaBean> content_list = datasource
				.getQuestionIds();
		datasource.close();
		return content_list;
	}

	/**
	 * Reads the formula rows for a board service and chapter from content_formula_media.
	 */
	public ArrayList<FormulaDetailBean> getFormulasForSelectedChapter(int boardId,int chapterId) {
		ArrayList<FormulaDetailBean> formulaIds=new ArrayList<>();
		String sqlQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
				.getFormulaForSelectedChapter(boardId,chapterId);

		CommentsDataSource datasource = new CommentsDataSource(getActivity(),
                sqlQuery, "content_formula_media");
		datasource.open();
		formulaIds = datasource.getAllFormulaForSelectedChapter();
		datasource.close();
		return formulaIds;
	}

	/**
	 * Called with comma-joined container ids as boardName and the class rack id as chapterId. The
	 * query also receives a fixed 1238 as its first argument.
	 */
	public ArrayList<PaperMasterBean_IITJEE> getPaperIDsForSelectedChapter(String boardName,int chapterId) {
		ArrayList<PaperMasterBean_IITJEE> allPaperIDs=new ArrayList<>();
		String sqlQuery = SqlQueriesSingletonEnum.INSTANCE.getQueries()
				.getPreviousYearPaperIds_IITJEE(1238,chapterId,boardName);

		CommentsDataSource datasource = new CommentsDataSource(getActivity(),
				sqlQuery, "");
		datasource.open();
		allPaperIDs = datasource.getAllPreviousYearPaperIDs();
		datasource.close();
		return allPaperIDs;
	}


    /**
     *Functionality used to fetch all the question ids for a selected subject
     * and chapter
     */
    /**
     * Fragment class contains all the needed functionalities to handle dashboard
     * related work.
     */
    public ArrayList<PaperDetailBean_IITJEE> getQuestionIDsForSelectedChapter(
            String subject_id, String chapter_id) {

        // GetQuestionInfo calls this in the background with the comma-joined paper ids as
        // subject_id and the board container id string as chapter_id.
        ArrayList<PaperDetailBean_IITJEE> selected_questions_id = new ArrayList<PaperDetailBean_IITJEE>();
        String que_for_qustion_id = SqlQueriesSingletonEnum.INSTANCE
                .getQueries().getPreviousYearPaperQuestionIds_IITJEE(
                        subject_id, chapter_id);
        CommentsDataSource datasource = new CommentsDataSource(getActivity(),
                que_for_qustion_id, "");
        datasource.open();
        selected_questions_id = datasource.getAllPreviousYearPaperQuestionIDs();
        datasource.close();
        return selected_questions_id;
    }

    /**
     * Function used to build the local service URL for the other content ie
     * audio, video, animation and so on.
     */
    private String prepareServicePlayUrl(String path, String project_path) {
        String playUrl = "";
        Constants.content_path = project_path;
        URI uri = null;
        try {


            if (path.contains(".mp4")
                    && path.contains("crsemr/public/resources/video"))

            {

                uri = new URI("http", null, "localhost", 8087, "/" + path,
                        null, null);

                playUrl = uri.toASCIIString().trim();
            } else

            {

                uri = new URI("http", null, "localhost", 8087, "/"
                        + project_path + "/" + path, null, null);

                playUrl = uri.toASCIIString().trim();
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return changeFileExtensionToLower(playUrl);

    }

    /**
     * overload method for the above method
     */
    private String prepareServicePlayUrl(String path) {
        String playUrl = "";
        // Same URL as the two-argument form's general case, but it reads the project path from
        // Constants.content_path instead of setting it.
        String project_path = Constants.content_path;
        URI uri = null;
        try {

            uri = new URI("http", null, "localhost", 8087, "/" + project_path
                    + "/" + path, null, null);
            playUrl = uri.toASCIIString().trim();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return changeFileExtensionToLower(playUrl);

    }

    /**
     * Function used to open the selected HTML content if its file exists
     */
    private void isContainLms(String urlPath, String bigBreadCrumb) {
        String path = "";
        // Opens an .htm file that exists at the given full path in MainActivity as encrypted LMS
        // HTML. Other extensions do nothing, and a missing file shows the file-not-found alert.
        if (urlPath.contains(".htm")) {

            path = urlPath;

            if (new File(path).exists()) {

                Intent html5_edu_manager = new Intent(getActivity(),
                        MainActivity.class);
                html5_edu_manager.putExtra("HTML_PATH", path);
                html5_edu_manager.putExtra("BREADCRUMB", "" + bigBreadCrumb);
                html5_edu_manager.putExtra("SDCARD_PATH",
                        Constants.sdCard_Path);
                html5_edu_manager.putExtra("PROJECT_PATH",
                        Constants.projectName_fromxml);
                html5_edu_manager.putExtra("IS_HTML_ENC", true);
                html5_edu_manager.putExtra("IS_CONTENT_ISPRING", false);
                html5_edu_manager.putExtra("isNewPlayerJs", false);
                html5_edu_manager.putExtra("IS_STREAMING",
                        Constants.isVideoStreamingEnabled);
                html5_edu_manager.putExtra("ISLMS", true);
                html5_edu_manager.putExtra("ANDROID_AUDIO_PLAYER",
                        Constants.IsAndroidAudioPlayerEnabled);
                startActivity(html5_edu_manager);
            } else {

                showAlertMessage(Constants.alert, Constants.file_not_found);
            }
        }
    }

    /**
     * Function is used to get the local service URL of the selected content
     * path
     */
    private String preparePathForAndroidFolder(String path) {

        LogEm.e("EM", "Path For Android Folder::::" + path);
        // Builds the same localhost URL as the one-argument prepareServicePlayUrl.
        String project_path = Constants.content_path;
        String playUrl = "";
        URI uri = null;
        try {

            uri = new URI("http", null, "localhost", 8087, "/"
                    + project_path + "/" + path, null, null);

            playUrl = uri.toASCIIString().trim();
        } catch (URISyntaxException e) {

            e.printStackTrace();
        }
        return changeFileExtensionToLower(playUrl);

    }

    /**
     * Function to build the HTML page for given path
     */
    private StringBuilder htmlForTempBasedContentWithSwfPathWithDependentFiles(String path, String templateName) {
        // Builds an HTML page for a template SWF that loads its data folder, with sizes following
        // the same rules as htmlForTempBasedContentWithSwfPath. With main.swf in the URL, the path
        // variable is the containing folder as a file URL with a trailing slash. Otherwise it is
        // the file itself under sdCard_Path plus projectName, with no file prefix. The template
        // movie is loaded from the template folder as a file URL.
        String tempStringPath = "";
        String swfPath = path;
        LogEm.e("EM", "1111111111111111111111111111");
        DisplayMetrics mertics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(mertics);
        double screenWidthProvided;
        double screenHeightProvided;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {


            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided * 0.6;
        } else if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.75;
        } else {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.9;
        }
        String swf_width = screenWidthProvided + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase()))

        {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided * 0.6;

        } else if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided
                    * 0.72;
        } else {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided
                    * 0.9;
        }

        String swf_height = screenHeightProvided + "px";
        try {

            String explodePathsstringAfterHost = path.substring(path
                    .indexOf("8087/") + 5);

            tempStringPath = path.substring(path.indexOf("8087/") + 5,
                    path.lastIndexOf("/"));
            swfPath = Constants.sdCard_Path + Constants.projectName + "/"
                    + tempStringPath;
            if (swfPath.startsWith("/")) {
                swfPath = "file://" + swfPath;

            } else {
                swfPath = "file:///" + swfPath;
            }

            if (!explodePathsstringAfterHost.contains("main.swf")) {

                swfPath = Constants.sdCard_Path + Constants.projectName
                        + "/" + explodePathsstringAfterHost;

            } else {

                if (!swfPath.endsWith("/"))
                    swfPath = swfPath + "/";

            }

            if (Constants.sdCard_Path.startsWith("/")) {

                templateName = "file://" + Constants.sdCard_Path
                        + Constants.projectName + "/" + "template" + "/"
                        + templateName;
            } else {
                templateName = "file:///" + Constants.sdCard_Path
                        + Constants.projectName + "/" + "template" + "/"
                        + templateName;
            }
        } catch (Exception e) {

        }

        String html = null;

        String loadingImage = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">"
                + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<title>" + "Examplesoft Player Service" + "</title>";
        // #layer is a square of STR_FULL_SCREEN_SIZE pixels, pulled up by its own height and
        // pushed left by the movie width minus that size. setWidthHeight resizes it after load.
        html = loadingImage
                + "<style type=\"text/css\">#layer"
                + "{"
                + "z-index:"
                + 1
                + ";"
                + "height:"
                + Constants.STR_FULL_SCREEN_SIZE
                + "px;"
                + "width:"
                + Constants.STR_FULL_SCREEN_SIZE
                + "px;"
                + "position:"
                + "relative;"
                + "bottom:"
                + "0px;"
                + "margin-top:"
                + "-"
                + Constants.STR_FULL_SCREEN_SIZE
                + "px;"
                + "margin-left:"
                + (screenWidthProvided - Constants.STR_FULL_SCREEN_SIZE)
                + "px;"
                + "opacity:"
                + "1;" + "}</style>";

        html = html + "<script>" + GeckoViewJavaScript(screenWidthProvided)
                + "</script>"


                + "<style type=\"text/css\"> * {-webkit-tap-highlight-color: rgba(0, 0, 0, 0);}</style>"

                + prevantDoubleClick()
                + Util.getMathMlData() + "</head>";
        html = html
                + "<body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
                + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + swf_width + "\" height=\"" + swf_height
                + "\"><param name=\"movie\" value=\"" + templateName
                + "\"><param name=\"quality\" value=\"high\">"
                + "<param name='bgcolor' value='#ffffff'>"
                + "<param name='FlashVars' value='" + "path=" + swfPath + "'>"
                + "<param name=\"wmode\" value=\"opaque\">"
                + "<embed id=\"emj\" bgcolor='#284401' " + "flashvars='path="
                + swfPath
                + "' src=\""
                + templateName
                + "\" "
                + "quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"true\" "
                + "pluginspage=\"http://www.adobe.com/shockwave/download/download.cgi?P1_Prod_Version=ShockwaveFlash\" "
                + "type=\"application/x-shockwave-flash\" width=\"" + swf_width
                + "\" height=\"" + swf_height + "\" >"
                + "</embed></object></div></body></html>";

        return new StringBuilder(html);

    }

    /**
     * Function to lowercase the file extension in the given URL
     */
    private String changeFileExtensionToLower(String playUrl) {
        String fileName = playUrl;
        String ext = "";
        int mid = fileName.lastIndexOf(".");
        if (mid > 0 && mid < fileName.length() - 1)
            ext = fileName.substring(mid + 1);

        fileName = playUrl;
        if (ext.length() > 0)
            fileName = fileName.substring(0, mid + 1) + ext.toLowerCase();
        return fileName;
    }

    /**
     * Returns true when the content's folder holds more than two files
     */
    private boolean checkForDependentActivities(String path) {
        // True when the SWF's folder on the card holds more than two plain files; subfolders do
        // not count. The folder is the URL part between '8087/' and the last '/'. Any error,
        // including a missing folder, gives false.
        LogEm.e("EM", "Full Pth:::" + path);
        int size = 0;
        boolean b = false;
        File dir = null;
        String file_path = Constants.sdCard_Path + Constants.projectName + "/"
                + path.substring(path.indexOf("8087/") + 5, path.lastIndexOf("/"));

        LogEm.e("EM", "After change:::" + file_path);
        dir = new File(file_path);

        try {

            size = getListFiles(dir);

            if (size > 2) {
                b = true;
            }

        } catch (Throwable throwable) {
        }

        return b;
    }

    /**
     * Counts the plain files directly in the folder. A missing folder gives a null listing and the
     * loop throws, which checkForDependentActivities catches.
     */
    private int getListFiles(File parentDir) {
        int i = 0;
        ArrayList<File> files = new ArrayList<File>();
        File fileArr[] = parentDir.listFiles();
        for (File file : fileArr) {
            if (!file.isDirectory()) {
                i++;
                LogEm.e("EM", "--------------->" + file.getName());
                if (file.getName().endsWith(".csv")) {
                    files.add(file);
                }
            }

        }
        return i;
    }

    /**
     * Looks up the template of the service that owns a content id by joining templates, services
     * and main_content, and returns the first column of the result, the template path. url_code is
     * an int, so only digits enter the SQL.
     */
    private String getTemplatePath(int url_code) {

        String que_for_url = "select t.template_path,t.code_description from templates t join"
                + " services s on s.template_id = t.template_id join main_content mc on mc.service_id = s.service_id where mc.content_id ="
                + url_code;

        CommentsDataSource datasource = new CommentsDataSource(getActivity(),
                que_for_url, "templates");
        datasource.open();
        String[] ProjectFolderName = datasource.getTemplatePath(que_for_url);
        datasource.close();
        return ProjectFolderName[0];

    }

    /**
     * Function to build the HTML page for a given path
     */
    private StringBuilder htmlGeckoViewNonSwf(String path) {
        // Builds a page for a standalone SWF given by URL. Width and height are 60% on two listed
        // models, 40% on a third and 90% otherwise. Unlike the template pages, it adds a fixed
        // viewport and a #layer div inside the embed whose click calls FullScreen().
        LogEm.e("EM", ">>>>>>HTML GEEKO VIEW:::::" + path);
        DisplayMetrics mertics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(mertics);
        double screenWidthProvided;
        double screenHeightProvided;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.4;
        } else {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.9;
        }
        String swf_width = screenWidthProvided + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))

        {
            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided * 0.6;

        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided
                    * 0.4;
        } else {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = 0.9 * screenHeightProvided;
        }
        String swf_height = screenHeightProvided + "px";

        String loadingImage = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">" + "<html lang=\"en-us\">"
                + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />"
                + "<title>" + "Examplesoft Player Service" + "</title>";
        String html = loadingImage + "<style type=\"text/css\">#layer" + "{"
                + "z-index:" + 1 + ";" + "height:"
                + Constants.STR_FULL_SCREEN_SIZE + "px;" + "width:"
                + Constants.STR_FULL_SCREEN_SIZE + "px;" + "position:"
                + "relative;" + "bottom:" + "0px;" + "margin-top:" + "-"
                + Constants.STR_FULL_SCREEN_SIZE + "px;" + "margin-left:"
                + (screenWidthProvided - Constants.STR_FULL_SCREEN_SIZE)
                + "px;" + "opacity:" + "1;" + "}</style>";

        html = html + "<script>" + GeckoViewJavaScript(screenWidthProvided)
                + "</script>"
                + Util.getMathMlData() + "</head>";
        html = html
                + "<body onload=\"javascript:setWidthHeight();\"><div align='center'><object id=\"swf_object\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" "
                + "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=9,0,28,0\" width=\""
                + swf_width + "\" height=\"" + swf_height
                + "\"><param name=\"movie\" value=\"" + path
                + "\"><param name=\"quality\" value=\"high\">"
                + "<param name=\"wmode\" value=\"transparent\">" + "<param name=\"AllowScriptAccess\" value=\"always\">"
                + "<embed id=\"emj\" src=\"" + path + "\" "
                + "quality=\"high\" wmode=\"opaque\" align=\"middle\" allowFullScreen=\"false\" "
                + "type=\"application/x-shockwave-flash\" width=\"" + swf_width
                + "\" height=\"" + swf_height + "\" "
                + "allowscriptaccess=\"always\"><div id=\"layer\" "
                + "onclick=\"javaScript:return FullScreen();\"></div></embed></object></div></body></html>";

        return new StringBuilder(html);

    }

    /**
     * Shows the alertboxdialog layout with only its yes button, which dismisses it. The window has
     * no title feature, so the message, prefixed with a space, is the visible text.
     * setCancelable(false) after show keeps back presses from closing it.
     */
    public void showDialog_File_Not_Found(String dialogTitle, String message) {

        final Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alertboxdialog);
        alertDialog.setTitle(dialogTitle);
        TextView text = (TextView) alertDialog.findViewById(R.id.txt_title);
        text.setText(" " + message);

        final Button btnOk = (Button) alertDialog.findViewById(R.id.btn_yes);
        Button btnNo = (Button) alertDialog.findViewById(R.id.btn_no);

        btnNo.setVisibility(View.GONE);
        btnOk.setBackgroundResource(R.drawable.oka_btn_selector);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {


                    alertDialog.dismiss();
                } catch (Exception e) {

                }

            }
        });
        alertDialog.show();

        alertDialog.setCancelable(false);

    }

    /**
     * Returns three page functions. setWidthHeight sizes #layer to 4% of the embed's width and 8%
     * of its height, and moves it up by that height less one pixel. do_exit and FullScreen set and
     * then expire the full_screen_swf cookie, and FullScreen toggles full screen on the embed with
     * the moz-prefixed calls. The left margin is fixed here as screenWidthProvided minus
     * STR_FULL_SCREEN_SIZE.
     */
    private String GeckoViewJavaScript(double screenWidthProvided) {
        String JSString = "";
        JSString = "function setWidthHeight(){console.log(\"setWidthHeight\");var emj = document.getElementById(\"emj\");var layer = document.getElementById(\"layer\");"
                + "l_width = (4*emj.width )/100;"
                + "layer.style.width = l_width+'px';"
                + "l_height = (8*emj.height)/100;"
                + "layer.style.height = l_height+'px';"
                + "layer.style.marginTop = '-'+(l_height-1)+'px';"
                + "layer.style.marginLeft = ("
                + (screenWidthProvided - Constants.STR_FULL_SCREEN_SIZE)
                + ")+'px';}";

        JSString = JSString
                + "function do_exit(){console.log(\"Exit full\");"
                + "document.cookie=\""
                + "full_screen_swf"
                + "\"+\"=\"+"
                + "'false'"
                + ";document.cookie=\""
                + "full_screen_swf"
                + "=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";document.mozCancelFullScreen();}";

        JSString = JSString
                + "function FullScreen(){console.log(\"Call from Android.\");"
                + "document.cookie=\""
                + "full_screen_swf"
                + "\"+\"=\"+"
                + "'true'"
                + ";document.cookie=\""
                + "full_screen_swf"
                + "=; expires=Thu, 01 Jan 1970 00:00:00 UTC\";var emj = document.getElementById(\"emj\");"
                + "if((emj.mozFullScreenElement)) {console.log(\"Full Screen\");document.mozCancelFullScreen();} else {console.log(\"Exit Full Screen\");emj.mozRequestFullScreen();}"
                + "return false;}";

        return JSString;

    }

    /**
     * Builds a minimal page with an autoplaying HTML5 video of the given URL and visible controls.
     * The size is 60% of the screen on two listed models and 90% elsewhere; on a third model it is
     * 40%, with 100 more pixels taken off the height.
     */
    private String mp4Template(String path) {
        DisplayMetrics mertics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(mertics);
        double screenWidthProvided;
        double screenHeightProvided;

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase())) {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided * 0.6;
        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.4;
        } else {

            screenWidthProvided = mertics.widthPixels;
            screenWidthProvided = screenWidthProvided
                    * 0.9;
        }
        String swf_width = screenWidthProvided + "px";

        if (Build.MODEL.toLowerCase().contains("SM-T231".toLowerCase())
                || Build.MODEL.toLowerCase().contains("SM-T531".toLowerCase()))

        {
            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided * 0.6;

        } else if (Build.MODEL.toLowerCase().contains("SM-P601".toLowerCase())) {
            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = screenHeightProvided
                    * 0.4
                    - 100.0;
        } else {

            screenHeightProvided = mertics.heightPixels;
            screenHeightProvided = 0.9 * screenHeightProvided;
        }
        String swf_height = screenHeightProvided + "px";

        String html = "<video id='myvideo' preload='none' width=\""
                + swf_width + "\" height=\"" + swf_height + "\""
                + " controls=\"controls\" poster=\"transparent.png\" "
                + "autoplay=\"autoplay\"  id=\"video\"><source "
                + "type=\"video/mp4\" src=\"" + path + "\"></source> </video>";

        String PlayerHTML = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN"
                + "http://www.w3.org/TR/html4/strict.dtd\">"
                + "<html lang=\"en-us\">"
                + "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=windows-1252\">"
                + "<title>" + "Examplesoft Player Service" + "</title>"

                + Util.getMathMlData()
                + "</head><body > "
                + "<div align='center'>" + html + "</div></body></html>";
        return PlayerHTML;
    }

    /**
     * Callback that receives the decrypted local path of the selected
     * content
     */

    @Override
    public void onDecryptionComplete(String filePath) {
        // Callback from DecryptorTask. The decrypted copy is expected in tempfiles in external
        // storage under the same file name, so '/x/y/clip.mp4' plays as
        // '<external>/tempfiles/clip.mp4'.
        LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:::::" + filePath);

        // An .mp4 or .MP4 opens the offline player, and an .html opens MainActivity as unencrypted
        // lms.js content. Anything else shows a file-not-found alert, or a fixed alert when no
        // content path is set.
        if (filePath.contains(".mp4") || filePath.contains(".MP4")) {

            LogEm.e("Em", "::::::::::::::::::Complete Video Path::::::::::::222222222222222222222222" + filePath);
            String tempName = filePath
                    .substring(filePath.lastIndexOf("/") + 1);

            String playPath = Environment.getExternalStorageDirectory() + "/"
                    + "tempfiles" + "/" + tempName;
            LogEm.e("Em", ":::::::::::::Play Path:::::::::::::11111111::" + playPath);
            Intent i = new Intent(getActivity(), VideoPlayerForOffline.class).setData(Uri.parse(playPath)).putExtra("content_id", 3).putExtra("content_id", 1233).putExtra("content_type", 3);
            getActivity().startActivity(i);
            dismissProgDialog();

        } else if (filePath.contains(".html")) {
            LogEm.e("Em", "::::::::::::::::::Complete Video Path:::::::OUTER:2::::" + filePath);
            String tempName = filePath
                    .substring(filePath.lastIndexOf("/") + 1);

            String playPath = Environment.getExternalStorageDirectory() + "/"
                    + "tempfiles" + "/" + tempName;
            LogEm.e("Em", ":::::::::::::Play Path::::::::::::22222222222222222:::" + playPath);
            Intent html5_edu_manager = new Intent(getActivity(),
                    MainActivity.class);
            html5_edu_manager.putExtra("HTML_PATH", playPath);
            html5_edu_manager.putExtra("BREADCRUMB", "Examplesoft");
            html5_edu_manager.putExtra("SDCARD_PATH",
                    Constants.sdCard_Path);
            html5_edu_manager.putExtra("PROJECT_PATH",
                    Constants.projectName_fromxml);
            html5_edu_manager.putExtra("IS_HTML_ENC", false);
            html5_edu_manager.putExtra("IS_CONTENT_ISPRING", true);
            html5_edu_manager.putExtra("ANDROID_AUDIO_PLAYER", Constants.IsAndroidAudioPlayerEnabled);
            startActivity(html5_edu_manager);

        } else {

            dismissProgDialog();
            if (Constants.content_path != null)
                showAlertMessage(Constants.alert, Constants.file_not_found);
            else
                showAlertMessage("Alert", "Content path found found!");

        }

    }
 

    /**
     * Opens the PDF annotation screen for the file with the bookmark, favourite and exit options
     * off. A null path is ignored.
     */
    private void startPdfViewerApp(String filePath, int pageNumber) {
        if (filePath == null) return;
        Intent resumeIntent = new Intent(activity_context, com.com.em.emannotate.PdfAnnotationFragActivity.class);

        resumeIntent.putExtra("file_path", filePath);
        resumeIntent.putExtra("is_last_open_pdf", false);
        resumeIntent.putExtra("isBookmark", false);
        resumeIntent.putExtra("isFavorite", false);
        resumeIntent.putExtra("isExitOption", false);
        getActivity().startActivity(resumeIntent);
    }

    /**
     * Chooses either a script that cancels the default action of touchstart, or nothing. Without
     * the doubleclickbugfix preference, or when its JSON cannot be read, the script is returned.
     */
    private String prevantDoubleClick() {
        String jsonString = myInfoPrefs.getString("doubleclickbugfix", "non");
        arr_tabletsdetails = new ArrayList<HashMap<String, String>>();
        weakarrTabletsDetails = new WeakReference<ArrayList<HashMap<String, String>>>(arr_tabletsdetails);
        String manucturer_name = android.os.Build.MANUFACTURER.toLowerCase();
        String model_name = android.os.Build.MODEL.toLowerCase();


        if (!(jsonString.equals("non"))) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                JSONArray jsonarray = jsonObject.getJSONArray("Tablets");
                for (int k = 0; k < jsonarray.length(); k++) {


                    JSONObject jsonobject_1 = jsonarray.getJSONObject(k);
                    HashMap<String, String> map = new HashMap<>();

                    map.put("Name", jsonobject_1.getString("Name"));
                    map.put("size", jsonobject_1.getString("size"));
                    map.put("dpi", jsonobject_1.getString("dpi"));
                    map.put("method", jsonobject_1.getString("method"));
                    map.put("value", jsonobject_1.getString("value"));
                    map.put("MANUFACTURER", jsonobject_1.getString("MANUFACTURER"));
                    map.put("MODEL", jsonobject_1.getString("MODEL"));
                    map.put("doubleclickfix_value", jsonobject_1.getString("doubleclickfix_value"));

                    arr_tabletsdetails.add(map);

                }
                // Rows are checked in order and each one overwrites the result, so normally the
                // last row decides. A row matches when its MANUFACTURER contains this device's
                // manufacturer. For one named manufacturer, the MODEL must also contain the device
                // model, and a value of 'false' then gives no script. For other manufacturers, a
                // matching row with 'false' gives no script and ends the loop. Every non-matching
                // row sets the script.
                for (int i = 0; i < arr_tabletsdetails.size(); i++) {
                    if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains(manucturer_name)) {

                        if (arr_tabletsdetails.get(i).get("MANUFACTURER").toLowerCase().contains("samsung")) {
                            if (arr_tabletsdetails.get(i).get("MODEL").toLowerCase().contains(model_name)) {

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
                str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
            }
        } else {
            str_doubleclick = "<script type=\"text/javascript\">document.addEventListener('touchstart', function(event) {event.preventDefault();}, false);</script>";
        }
        return str_doubleclick;

    }

    /**
     * Publishes the groups and resolves the title's file in GetFilePath, with the title service
     * screen as the final fallback.
     */
    @Override
    public void onAnimationTitleClicked(PaperMasterBean objectPaperMasterBean) {


        GlobalAppClass.getInstance().arrobjProductGroups = al_pgb;
        new GetFilePath(DisplayCRSTitleTypeService.class).execute(objectPaperMasterBean);

    }

    @Override
    public void onTitleLogoClicked() {
        LogEm.e("EM", "Title Logo Clicked::::::::::");
    }

    /**
     * Creates and shows a new dialog in pDialog without closing an earlier one. Errors, such as a
     * detached fragment, are ignored.
     */
    private void showProgressDialog() {
        try {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setMessage(Constants.loading);
            pDialog.show();
        } catch (Exception e) {
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }


    /**
     * Only the backgrounds and the selection change here; icons and labels keep the colours set
     * earlier. Any index other than 0, 1 or 2 changes nothing.
     */
    public void getSelectedIndexValue(int index) {
        // 0 = learn, 1 = practice, 2 = test
        switch (index) {
            case 0:
                LogEm.e("EM", "-----LEARN----------");
                ll_learn.setBackgroundColor(Color.parseColor(color_learn_on));
                ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
                ll_test.setBackgroundColor(Color.parseColor(color_group_off));
                selected_group_color = color_learn_on;
                selected_group_index = 0;
                break;

            case 1:
                LogEm.e("EM", "-----PRACTICE----------");
                ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
                ll_practice.setBackgroundColor(Color.parseColor(color_practice_On));
                ll_test.setBackgroundColor(Color.parseColor(color_group_off));
                selected_group_color = color_practice_On;
                selected_group_index = 1;
                break;

            case 2:
                ll_practice.setBackgroundColor(Color.parseColor(color_group_off));
                ll_learn.setBackgroundColor(Color.parseColor(color_group_off));
                ll_test.setBackgroundColor(Color.parseColor(color_test_On));
                selected_group_color = color_test_On;
                selected_group_index = 2;
                break;
        }
    }

    /**
     * After a counted launch (iMainclass 1), and while Constants.isReportGenerate is empty, writes
     * one progress report row for the chapter and service. Otherwise it clears isReportGenerate.
     * iMainclass is reset even when writing fails.
     */
    @Override
    public void onResume() {
        LogEm.e("Em", ":::::::dashboard fregment onBack 222222222222::::::::::");

        if (iMainclass == 1 && Constants.isReportGenerate.equals("")) {
            try {

                // An empty or non-JSON TYPE_LEVEL preference makes this parse throw, and the catch
                // skips the row.
                String itemsJsonStr = PrefUtils
                        .getFromPrefs(getActivity(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), "");
                JSONObject jsonObject = new JSONObject(itemsJsonStr);


                ArrayList<ProgressReportBean> arr_progressreport = new ArrayList<>();
                ProgressReportBean objectProgressReportBean = new ProgressReportBean();

                ArrayList<Integer> arrLevelID = new ArrayList<>(GlobalAppClass.getInstance().lhm_board_container_id.keySet());


                String nThLevelID = "";
                String chapterId = "";

                // The loop stops at the first chapter rack. Without one, the row is written with
                // an empty chapter id.
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {

                    // rack type "5" identifies the chapter
                    ResourceRackIdentifier resourceRackIdentifier = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i);

                    if ("5".equals(resourceRackIdentifier.getRack_type_id())) {
                        chapterId = resourceRackIdentifier.getRack_id();
                        LogEm.e("EM", "******************chapterId***************>" + chapterId);
                        break;

                    }

                }

                nThLevelID = chapterId;

                System.out.println("nThLevelID=====" + nThLevelID);


                objectProgressReportBean.boardContainerID = nThLevelID;
                objectProgressReportBean.Subject_id = selectedSubjectID;
                objectProgressReportBean.boardServiceId = Constants.mServiceIdFromConstant + "";

                System.out.println("nThLevelID=====" + nThLevelID + " , " + objectProgressReportBean.boardServiceId);

                objectProgressReportBean.createdDate = getCurrentDate();
                objectProgressReportBean.modifiedDate = "0";


                // Sittings count upward: the largest stored total for this chapter and service
                // plus one, so a stored 3 gives '4'. A non-numeric result throws and the row is
                // skipped.
                int sitting_number = Integer.parseInt(getTotalSittingFromDb(nThLevelID, Constants.mServiceIdFromConstant + ""));
                int nSittings = sitting_number + 1;

                objectProgressReportBean.totalSittings = nSittings + "";
                // Duration since startTime as HH:mm:ss, capped just under an hour by
                // getVistTimeDuration.
                objectProgressReportBean.totalTime = getVistTimeDuration();

                objectProgressReportBean.userId = APIConstant.userId;
                objectProgressReportBean.uuId = Utility.getUUID();
                objectProgressReportBean.isRowSync = "0";

                arr_progressreport.add(0, objectProgressReportBean);


                // Osname() equal to 1 writes through the LoliPop data source with the licence id;
                // other values write through CommentsDataSource. The row is marked unsynced with
                // '0'.
                if (1 == Util.Osname())
                    new com.mellaren.sun.mivinex.db.LoliPopCommentDataSource(getActivity()).syncProgressReportTable(arr_progressreport, false, Constants.licenseId);
                else
                    new com.mellaren.sun.mivinex.db.CommentsDataSource(getActivity()).syncProgressReportTable(arr_progressreport, false);


            } catch (Exception e) {
                e.printStackTrace();

            }
            iMainclass = 0;
        } else {
            Constants.isReportGenerate = "";

        }
        super.onResume();

    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm:ss in the device's default zone. Errors give an
     * empty string.
     */
    private String getCurrentDate() {
        try {
            String formated_date = "";
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formated_date = (df.format(c.getTime()));

            System.out.println("formated date=====" + formated_date);

            return formated_date;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats the time since startTime as HH:mm:ss, so 125000 ms gives '00:02:05'. Anything of an
     * hour or more is reported as '00:59:58'. Errors give an empty string.
     */
    private String getVistTimeDuration() {

        try {
            long endTime = endTime();

            long timeDifferenceMilliseconds = endTime - startTime;

            String time_second = DurationFormatUtils.formatDuration(timeDifferenceMilliseconds, "HH:mm:ss");
            String[] f_token_time = time_second.split(":");
            int base_hour = Integer.parseInt(f_token_time[0]);
            if (base_hour >= 1) {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::" + "00:59:00");
                return "00:59:58";
            } else {
                LogEm.e("Em", ":::::Tag 2:::::::Total time:::::" + time_second);
                return time_second;
            }
        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    private long endTime() {
        return System.currentTimeMillis();
    }

    /**
     * Returns the largest total_sittings for the chapter and service, since the rows are sorted
     * descending, or '0' on any error. Osname() picks the same data source as onResume.
     */
    private String getTotalSittingFromDb(String board_container_id, String service_module_id) {
        try {
            // single quotes are doubled so the values stay inside the SQL string literals
            String query = "select  total_sittings from progress_report where board_container_id ='" + String.valueOf(board_container_id).replace("'", "''") + "' and board_service_id ='" + String.valueOf(service_module_id).replace("'", "''") + "' ORDER BY total_sittings DESC";
            System.out.println("query====" + query);
            String total_sitting_report = "0";
            if (1 == Util.Osname())
                total_sitting_report = new com.mellaren.sun.mivinex.db.LoliPopCommentDataSource(getActivity()).getTotalSittingsReport(query);

            else
                total_sitting_report = new com.mellaren.sun.mivinex.db.CommentsDataSource(getActivity()).getTotalSittingsReport(query);


            System.out.println("total siitings from db====" + total_sitting_report);
            return total_sitting_report;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";

        }


    }

    @Override
    public void onDecryptionCompletedLcms(String playPath, String serviceCode, ServiceTypeEnum serviceType) {

        LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::55555555555::::::::" + playPath);

        // The decrypted folder's page is content/index.html. It opens in MainActivity as
        // unencrypted lms.js content.
        playPath = playPath + "/content/index.html";
        LogEm.e("EM", ":::::::::::::Play Path:::::::::::::33333333333333333333333333::" + playPath);
        Intent i = new Intent(getActivity(), MainActivity.class);

        i.putExtra("HTML_PATH", playPath);
        i.putExtra("BREADCRUMB", "Mivinex");
        i.putExtra("SDCARD_PATH", Constants.sdCard_Path);
        i.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
        i.putExtra("IS_HTML_ENC", false);

        i.putExtra("IS_CONTENT_ISPRING", true);
        i.putExtra("ANDROID_AUDIO_PLAYER", 0);
        startActivity(i);
    }

    @Override
    public void onDecryptionCompletedAir(String playPath, String serviceCode) {
        Log.e("EM", "------------->CALLED AFTER DECRYPTION-AIR---------->" + playPath);
    }

    /**
     * Opens decrypted lms.js content when serviceCode is ISPRING. Other codes only log.
     */
    @Override
    public void onDecryptionCompletedFLASH2HTML(String playPath, String serviceCode, int type, ContentFileMediaBean objContentFileMediaBean) {
        Intent i = null;
        if ("ISPRING".equalsIgnoreCase(serviceCode)) {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->" + playPath);

            LogEm.e("EM", ":::::::::::FINAL :HTML:Play Path:::::::66666666666666666::::::::" + playPath);

            playPath = playPath + "/content/index.html";

            LogEm.e("EM", ":::::::::::::Play Path:::::::::::::444444444444444444444::" + playPath);
            i = new Intent();
            // On API 28 and up for three listed manufacturers, Constants.DirectData 1 selects
            // EmPresentationNew and any other value MainActivityIspringNorNew. Other devices use
            // MainActivityIspringNor. All get the same extras, including isNewPlayerJs from the
            // last checkPlayerJsStatus.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (Build.MANUFACTURER.toLowerCase().contains("samsung") || (Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("LENOVO")) || (Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("ACER")))) {
                if (Constants.DirectData == 1)
                    i = new Intent(getActivity(), EmPresentationNew.class);
                else
                    i = new Intent(getActivity(), MainActivityIspringNorNew.class);


            } else {
                i = new Intent(getActivity(), MainActivityIspringNor.class);

            }

            i.putExtra("HTML_PATH", playPath);
            i.putExtra("BREADCRUMB", "Mivinex");
            i.putExtra("SDCARD_PATH", Constants.sdCard_Path);
            i.putExtra("PROJECT_PATH", Constants.projectName_fromxml);
            i.putExtra("IS_HTML_ENC", false);
            i.putExtra("IS_CONTENT_ISPRING", true);
            i.putExtra("ANDROID_AUDIO_PLAYER", 0);
            i.putExtra("isNewPlayerJs", isNewPlayerJs);
            i.putExtra("isdebug", Constants.isEmbeddedDebug);

            startActivity(i);


        } else {
            Log.e("EM", "------------->CALLED AFTER DECRYPTION----------->" + playPath);

        }


    }

    /**
     * This and the following listener callbacks are accepted but do nothing in this fragment.
     */
    @Override
    public void onDecryptionComplete(String playPath, String serviceCode, boolean isError) {

    }

    @Override
    public void onDecryptionCompletedFLASH2HTML(String playPath, String serviceCode, int type) {

    }


    @Override
    public void onSubserviceListItemSelectedWithContentIds(ProductServiceBean productServiceBean, int firstSubServiceId, int secondSubServiceId) {


    }

    @Override
    public void onOtherServiceClicked(ProductServiceBean productServiceBean, Integer subServiceID) {

    }

    /**
     * Resolves the media file of one paper bean off the main thread, then opens it. The target
     * class is the screen used when the file is neither lms.js content, a video nor an SWF.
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
        protected ContentFileMediaBean doInBackground(PaperMasterBean... params) {

            String szServiceType;
            ContentFileMediaBean mFileBean;
            objPaperMasterBeans = params[0];
            int iContentId = params[0].getContent_id();
            szServiceType = params[0].getObjPaperServiceDetailBean().getmService_Type();
            // Types ONE, TWO and THREE have a lookup. Any other type returns null, which ends in
            // the not-supported dialog.
            if (szServiceType.equalsIgnoreCase(ServiceTypeEnum.ONE.toString())) {
                mFileBean = mUtil.getSelectedFilePath(getActivity(), iContentId, szServiceType);
            } else if (szServiceType.equalsIgnoreCase(ServiceTypeEnum.TWO.toString())) {
                mFileBean = mUtil.getSelectedCrsPath(getActivity(), iContentId, szServiceType);

            } else if (szServiceType.equalsIgnoreCase(ServiceTypeEnum.THREE.toString())) {
                mFileBean = mUtil.getSelectedCrsPath(getActivity(), iContentId, szServiceType);
            } else {
                mFileBean = null;
            }
            return mFileBean;
        }

        @Override
        protected void onPostExecute(ContentFileMediaBean result) {

            super.onPostExecute(result);

            if (result != null) {
                // The bean's content folder becomes Constants.content_path before any path is
                // built, because getHtmlFilePath and the URL builders read it.
                Constants.content_path = objPaperMasterBeans.getObjPaperServiceDetailBean().getmContent_Folder_Name();
                String szFileName;
                String szFilePath;
                String szFileName1 = EmCryptoService.decryptString(result.getFile_path());
                LogEm.e("EM", "DashboardActivity:::FileName:::" + szFileName1 +  "   fileType:::::" + objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());

                // The decrypted name is cleaned to printable ASCII.
                szFileName = szFileName1.replaceAll("[^\\p{Print}]", "");

                // Names with a lowercase .mp4, and .MP4 names not already under
                // crsemr/public/resources/video, take the else branch. There they get that video
                // folder in front, are resolved in the project folder and are counted as watched.
                // Every other name resolves in the content folder.
                if (!(szFileName.contains(".mp4") || (szFileName.contains(".MP4")) && !((szFileName).contains("crsemr/public/resources/video")))) {
                    szFilePath = getHtmlFilePath(szFileName);
                } else {
                    String lmnsData= "crsemr/public/resources/video/";
                    szFileName = lmnsData + szFileName;
                    szFilePath = Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName;


                    try {
                        String szRackId = "";
                        String szRackName = "";
                        String szRackId_chapter = "";
                        String szRackName_chapter = "";


                        // Walks the stack for the subject (type 4) and the chapter (type 5). The
                        // loop stops at the first chapter, so a subject rack after it is not seen
                        // and its fields stay empty.
                        int file_id = result.getCrs_id();
                        for (int iCount = 0; iCount < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); iCount++) {
                            ResourceRackIdentifier data = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(iCount);
                            if ("4".equals(data.getRack_type_id())) {
                                // rack type 4 is the subject
                                szRackId = data.getRack_id();
                                szRackName = data.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + szRackName);

                            }
                            if ("5".equals(data.getRack_type_id())) {
                                // rack type 5 is the chapter
                                szRackId_chapter = data.getRack_id();
                                szRackName_chapter = data.getRack_name();
                                LogEm.e("EM", "******************chapterId***************>" + szRackId_chapter);
                                break;
                            }
                        }

                        try {
                            LoliPopCommentsDataSource lolipopdata = null;
                            ContentValues values;
                            lolipopdata = new LoliPopCommentsDataSource(getActivity(), "", "");

                            lolipopdata.open();
                            int ivideo_count = lolipopdata.getCountOfVideo(szRackId_chapter, file_id);
                            lolipopdata.close();

                            // The first view of this file in the chapter inserts a row with
                            // video_count 1 and the session's board and class. Later views
                            // increment the count.
                            if (ivideo_count == 0) {
                                values = new ContentValues();
                                values.put("board_container_id", szRackId_chapter);
                                values.put("subject_id", szRackId);
                                values.put("subject_name", szRackName);
                                values.put("chapterortopic_id", szRackId_chapter);
                                values.put("chapterortopic_name", szRackName_chapter);
                                values.put("board_service_id", Constants.mServiceIdFromConstant);
                                values.put("board_id", GlobalAppClass.studentSessionBean.getSelected_board_id());
                                values.put("board_name", GlobalAppClass.studentSessionBean.getSelected_board_name());
                                values.put("class_id", GlobalAppClass.studentSessionBean.getSelected_class_id());
                                values.put("class_name", GlobalAppClass.studentSessionBean.getSelected_class_name());
                                values.put("video_data_type", 1);
                                values.put("video_path", szFileName);
                                values.put("video_count", 1);
                                values.put("file_id", file_id);

                                lolipopdata.open();
                                lolipopdata.insertRecentWathVideo(values);
                                lolipopdata.close();

                            } else {


                                lolipopdata.open();
                                lolipopdata.upadateWatchVideoCount(szRackId_chapter, file_id);
                                lolipopdata.close();

                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Falls back to the same name under the external card's app folder when the local
                // file is missing.
                try {
                    File file = new File(szFilePath);
                    if (!file.exists()) {
                        String filePath = Constants.EXT_LSDCARD_ANDROID_FOLDER_PATH + "/StudyVault/" + Constants.projectName_fromxml + "/" + szFileName;
                        file = new File(filePath);
                        if (file.exists()) {
                            szFilePath = filePath;
                        }
                    }
                } catch (Exception ex) {}

                LogEm.e("EM", ":::Modified File Name:::" + szFilePath);
                File file = new File(szFilePath);
                if (file.exists()) {
                    // Scans the file's folder for lms.js. A null listing keeps the flag false.
                    String folderPath = file.getAbsoluteFile().getParent();
                    File folder = new File(folderPath);
                    File filesdf[] = folder.listFiles();
                    boolean isIspring = false;
                    if (filesdf != null) {
                        for (int i = 0; i < filesdf.length; i++) {
                            if ((filesdf[i].getName().toLowerCase()).contains("lms.js")) {
                                isIspring = true;
                                break;
                            }
                        }
                    }

                    if (isIspring) {
                        isContainISpring(szFileName, objPaperMasterBeans.getObjPaperServiceDetailBean().getmService_Name());

                    } else if ((szFileName.toLowerCase()).contains(".mp4") && (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP || (Build.MANUFACTURER.toLowerCase()).contains("samsung"))) {
                        // Above API 21, or for one listed manufacturer: write the HTML video page
                        // to index.html, then play. Another listed manufacturer uses Mecerplayer
                        // with the localhost URL. Osname() 1 uses VideoPlayerActivity when
                        // streaming is on or on three listed models; otherwise DecryptorTask
                        // decrypts the file and calls onDecryptionComplete. Other values use
                        // Mecerplayer.
                        try {

                            File myFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            myFile.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(myFile);
                            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

                            myOutWriter.append(mp4Template(prepareServicePlayUrl(szFileName, Constants.content_path)));
                            myOutWriter.close();
                            fOut.close();

                            Intent vlc = null;
                            if (Build.MANUFACTURER.equalsIgnoreCase("MECER")) {
                                LogEm.e("EM", "Playing the File:::::With MECCER");
                                vlc = new Intent(getActivity(),
                                        Mecerplayer.class);
                                vlc.putExtra("urldata", prepareServicePlayUrl(szFileName, Constants.content_path));
                                startActivity(vlc);
                            } else if (1 == Util.Osname()) {
                                // The URI extra is the file path with '&ACTION=PROCESS' appended.
                                if (Constants.isVideoStreamingEnabled == 1 || Build.MODEL.equalsIgnoreCase("SM-T231") || Build.MODEL.equalsIgnoreCase("SM-T561") || Build.MODEL.equalsIgnoreCase("SM-T116")) {
                                    vlc = new Intent(getActivity(), VideoPlayerActivity.class);
                                    vlc.putExtra("URI", Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName + "&ACTION=PROCESS");
                                    startActivity(vlc);
                                } else {
                                    LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                    DecryptorTask obj = new DecryptorTask(getActivity(), DashboardFragment.this, "mnt/extsd/");
                                    obj.execute(Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName);
                                }
                                dismissProgDialog();
                            } else {
                                LogEm.e("EM", "Playing the File:::::ELSE 2504");
                                vlc = new Intent(getActivity(),
                                        Mecerplayer.class);
                                vlc.putExtra("urldata", prepareServicePlayUrl(szFileName, Constants.content_path));
                                startActivity(vlc);
                                dismissProgDialog();
                            }
                        } catch (Exception e) {
                            LogEm.e("EM", "Exception in playing the File:::::" + e);
                        }
                    } else if ((szFileName.toLowerCase()).contains(".swf") && (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 || (Build.MANUFACTURER.toLowerCase()).contains("samsung"))) {
                        // An SWF above API 17, or on one listed manufacturer, becomes an
                        // index.html page from htmlGeckoViewNonSwf. Osname() 1 then shows the
                        // not-supported dialog; other values only close the dialog.
                        try {
                            File myFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/index.html");
                            myFile.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(myFile);
                            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

                            String str = htmlGeckoViewNonSwf(prepareServicePlayUrl(szFileName, Constants.content_path)).toString();

                            LogEm.e("EM", "Html To Write :2222::" + str);
                            myOutWriter.append(str);
                            myOutWriter.close();
                            fOut.close();

                            if (1 != Util.Osname()) {
                                LogEm.e("EM", "Commented EMbrowser:" + str);
                                dismissProgDialog();
                            } else {
                                dismissProgDialog();
                                showDialog_File_Not_Found("Alert", Constants.txt_filetypenotsupported);
                            }
                        } catch (IOException e) {
                        }

                    } else {
                        // Remaining cases: an SWF opens the file screen, an .mp4 path plays as
                        // above, and anything else opens the target screen given to the task.
                        LogEm.e("EM", "::Dashboard:::L2816");
                        if (szFileName.toLowerCase().contains(".swf")) {

                            Intent smIntent = new Intent(getActivity(), DisplayFileTypeService.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", objPaperMasterBeans);
                            smIntent.putExtra("bundle", bundle);
                            startActivity(smIntent);
                            dismissProgDialog();
                        } else if (file.toString().contains(".mp4")) {
                            Intent vlc = null;
                            if (Constants.isVideoStreamingEnabled == 1 || Build.MODEL.equalsIgnoreCase("SM-T231") || Build.MODEL.equalsIgnoreCase("SM-T561") || Build.MODEL.equalsIgnoreCase("SM-T116")) {
                                vlc = new Intent(getActivity(), VideoPlayerActivity.class);
                                vlc.putExtra("URI", Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName + "&ACTION=PROCESS");
                                startActivity(vlc);
                            } else {
                                LogEm.e("EM", "Playing the File:::::With  Util.Osname()");
                                DecryptorTask obj = new DecryptorTask(getActivity(), DashboardFragment.this, "mnt/extsd/");
                                obj.execute(Constants.sdCard_Path + Constants.projectName_fromxml + "/" + szFileName);
                            }
                            dismissProgDialog();
                        } else {
                            Intent intent = new Intent(getActivity(), objNextActivity);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", objPaperMasterBeans);
                            intent.putExtra("bundle", bundle);
                            dismissProgDialog();
                            startActivity(intent);
                        }
                    }
                } else {
                    dismissProgDialog();
                    if (Constants.content_path != null)
                        showAlertMessage(Constants.alert, Constants.file_not_found);
                    else
                        showAlertMessage("Alert", "Content path found found!");
                }
            } else {
                // No lookup for this type, or no file row: not-supported dialog.
                try {
                    dismissProgDialog();
                } catch (NullPointerException e) {
                }
                /*content file not found*/
                showDialog_File_Not_Found(Constants.alert, Constants.txt_filetypenotsupported);

            }
        }
    }

    /**
     * Resolves a sub-service's content ids off the main thread and hands the completed bean to
     * StartSelectedServiceHelper. A null result means no content ids were found.
     */
    private class GetSubServiceDetails extends AsyncTask<ProductServiceBean, String, ProductServiceBean> {

        private ProductServiceBean objProductGroupServiceBean;

        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @Override
        protected ProductServiceBean doInBackground(ProductServiceBean... params) {
            Log.e("EM",":::::GetSubServiceDetails::::::::");
            // The parameter bean is filled in place and returned, so the caller's object gains the
            // repository ids, type, folder and content ids.
            objProductGroupServiceBean = params[0];

            // Uses the service id published in Constants, not the one from the bean.
            mboard_id = Constants.mServiceIdFromConstant;

            // service ids tagged to the selected board service
            String szQueryForCat1Files = sqlQueriesSingleton.getQueries().getRepositoryServiceId(params[0].getmBoard_Service_Id());
            CommentsDataSource serviceTaggingSource = new CommentsDataSource(getActivity(), szQueryForCat1Files, "repository_board_service_tagging");
            serviceTaggingSource.open();

            ArrayList<Integer> mRepositoryService = serviceTaggingSource.getRepositoryContainerId(1);
            serviceTaggingSource.close();
            objProductGroupServiceBean.setRepository_service_id(mRepositoryService);

            // comma-separated rack ids of the current navigation, the first one replaced by 0
            String reuired_id = "";
            // Same container id list as in loadContentData: the schedule string, or the rack ids
            // joined with the first replaced by 0. An empty stack makes the substring throw.
            if (isschedule) {
                reuired_id = Constants.scheduleStringValue;
            } else {
                for (int i = 0; i < GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size(); i++) {

                    String rackiddata = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_id();
                    if (i == 0) {
                        rackiddata = "0";
                    }
                    reuired_id = reuired_id + rackiddata + ",";
                    System.out.println(reuired_id);

                }
                reuired_id = reuired_id.substring(0, reuired_id.length() - 1);
            }

            LogEm.e("Em", ":::::::::::::::::::::::required id:::::::::::::::::" + reuired_id);


            String szQueryForCat2Files = sqlQueriesSingleton.getQueries().getRepositoryContainerId(reuired_id);

            CommentsDataSource boardTaggingSource = new CommentsDataSource(getActivity(), szQueryForCat2Files, "repository_board_tagging");
            boardTaggingSource.open();

            ArrayList<Integer> mRepositoryContainerIds = boardTaggingSource.getRepositoryContainerId(0);
            boardTaggingSource.close();

            objProductGroupServiceBean.setRepository_container_id(mRepositoryContainerIds);

            // board service 10576 is fetched without CRS titles
            String szQueryForCat3Files;
            if (objProductGroupServiceBean.getmBoard_Service_Id() == 10576) {
                szQueryForCat3Files = sqlQueriesSingleton.getQueries().getAllContentIdsWithoutCRSTitles(TextUtils.join(",",mRepositoryContainerIds), TextUtils.join(",", mRepositoryService));
            } else {
                szQueryForCat3Files = sqlQueriesSingleton.getQueries().getAllContentIds(TextUtils.join(",", mRepositoryContainerIds), TextUtils.join(",", mRepositoryService));
            }
            CommentsDataSource contentSource = new CommentsDataSource(getActivity(), szQueryForCat3Files, "main_content");
            contentSource.open();

            ArrayList<ContentIdsBean> szobjIds = new ArrayList<ContentIdsBean>();

            szobjIds.clear();
            szobjIds = contentSource.getContentIds();
            contentSource.close();


            Log.i("datasource", "objProductGroupServiceBean.getmService_Type ::22222222222222222 " + objProductGroupServiceBean.getmService_Type());

            // The bean's type is taken from the first content row when it has none, is empty, is
            // 'virtual-lab', or the service has one of the listed game names. The folder, language
            // and content ids always come from the rows.
            if (szobjIds.size() > 0) {
                if (objProductGroupServiceBean.getmService_Type() == null || objProductGroupServiceBean.getmService_Type().equals("") || objProductGroupServiceBean.getmService_Type().equals("virtual-lab") || "Bubbles".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "True False".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Missing Blocks".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Memory Match".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Mind Game".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name())||
                        "Drag and Drop".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Draw the Line".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) || "Tick and Cross".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||
                        "Click Click".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()) ||  "Just A Minute".equalsIgnoreCase(objProductGroupServiceBean.getmService_Name()))
                    objProductGroupServiceBean.setmService_Type(szobjIds.get(0).getmServiceType());

                objProductGroupServiceBean.setmContent_Folder_Name(szobjIds.get(0).getmContentFolderName());
                objProductGroupServiceBean.setmLangType(szobjIds.get(0).getmLangType());
                objProductGroupServiceBean.setObjContentIds(szobjIds);
            }
            else {
                return null;
            }

            return objProductGroupServiceBean;


        }


        @Override
        protected void onPostExecute(ProductServiceBean result) {
            super.onPostExecute(result);
            if (result != null) {

                // Marks the launch as counted so onResume records it.
                iMainclass = 1;
                startTime = System.currentTimeMillis();

                StartSelectedServiceHelper objStartSelectedService = new StartSelectedServiceHelper(getActivity(), "", pDialog, null, DashboardActivity.clicked_pos, DashboardActivity.clicked_grp_id);
                objStartSelectedService.loadContentData(result);
            } else {
                // No content ids: unavailable alert.
                dismissProgDialog();
                showAlertMessage(Constants.alert, Constants.service_unavailable);
            }

        }
    }

    /**
     * Reads the titles of one LO content id off the main thread and opens the LO screen titled by
     * the first one.
     */
    private class GetFilePath_LoType extends AsyncTask<PaperMasterBean, String, ArrayList<PaperMasterBean>> {

        private Util mUtil;
        PaperMasterBean objPaperMasterBeans;

        @Override
        protected void onPreExecute() {
            mUtil = new Util();
            super.onPreExecute();
        }

        @Override
        protected ArrayList<PaperMasterBean> doInBackground(PaperMasterBean... objpaper) {

            objPaperMasterBeans = (PaperMasterBean) objpaper[0];
            ArrayList<PaperMasterBean> temp_PaperMasterBeans = new ArrayList<PaperMasterBean>();
            int content_id = objPaperMasterBeans.getContent_id();
            String strQuery = SqlQueriesSingletonEnum.INSTANCE
                    .getQueries().getDetailsForLOTitle(
                            String.valueOf(content_id));

            CommentsDataSource ds = new CommentsDataSource(getActivity(),
                    strQuery, "type_details");
            ds.open();
            temp_PaperMasterBeans = ds.getTitlesForFileOrCrs();

            ds.close();

            return temp_PaperMasterBeans;
        }

        @Override
        protected void onPostExecute(ArrayList<PaperMasterBean> result) {
            super.onPostExecute(result);

            LogEm.e("Em", "Calling Service"
                    + result.toString());
            if (result.size() > 0) {

                Intent intent_lo = new Intent(
                        getActivity(), DisplayLOTypeService.class);
                Bundle b = new Bundle();
                // Only the first title's name is used; the bean keeps its content id.
                objPaperMasterBeans.setPaper_name(result
                        .get(0).getPaper_name());

                b.putSerializable("data", objPaperMasterBeans);
                b.putString("title", objPaperMasterBeans.getPaper_name());
                intent_lo.putExtra("bundle", b);
                dismissProgDialog();
                startActivity(intent_lo);

            } else {
                // No titles: not-supported dialog.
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
     * Finds or fetches the PDF of an ebook. In the background it resolves the book's remote or
     * stored path into str_pdf_path_from_db and looks for a local copy under the ncrtebook folder,
     * returning its path or null. onPostExecute opens the local copy, or starts a download and
     * waits for the status broadcast.
     */
    private class NcrtBooks extends AsyncTask<String, String, String> {

        private Util mUtil;
        String str_pdf_path_from_db = "";
        String str_pdf_path_from_internalDb = "";
        String str_pdf_path_from_dir = "";

        ArrayList<PaperMasterBean> arrPaperMasterBeans;

        String str_temp_classText = classText;
        String str_temp_subjectText = subjectText;
        String str_temp_sub_subjectText = sub_subjectText;
        String str_temp_chapterText = chapterText;

        NcrtBooks(ArrayList<PaperMasterBean> value) {
            arrPaperMasterBeans = value;
        }

        @Override
        protected void onPreExecute() {
            LogEm.e("EM", "In Ncert Ebboks ONPREEXECUTE:::::");
            super.onPreExecute();

            mUtil = new Util();
        }

        @Override
        protected String doInBackground(String... params) {
            LogEm.e("EM", "In Ncert Ebboks DIB::::");
            try {
                // The internal database path is tried first. Only when it is empty is the media
                // table path decrypted. Errors from the internal database are ignored.
                int content_id = arrPaperMasterBeans.get(0).getContent_id();

                try {

                    LoliPopCommentsDataSource lolpop = new LoliPopCommentsDataSource(
                            SubjectSelectionView.mActivity);
                    lolpop.open();
                    str_pdf_path_from_internalDb = lolpop
                            .getrackIdPdfPath(String.valueOf(content_id), Constants.licenseId);

                } catch (Exception e) {

                }
                LogEm.e("Em", "::::::::::::::::Content Ids from internal sdcard:::::::::" + content_id);
                String resolved_pdf_path;
                // Spaces become %20 and HTML entities are decoded, so 'a b &amp; c.pdf' gives
                // 'a%20b%20&%20c.pdf'.
                if (str_pdf_path_from_internalDb != null && !str_pdf_path_from_internalDb.equalsIgnoreCase("")) {

                    resolved_pdf_path = Html.fromHtml(
                            str_pdf_path_from_internalDb
                                    .replaceAll(" ", "%20")).toString();
                } else {
                    ContentFileMediaBean getfilepath;

                    getfilepath = mUtil.getSelectedFilePath(getActivity(),
                            arrPaperMasterBeans.get(0).getContent_id(),
                            "file");

                    String pdf_path_media_tbl = getfilepath.getFile_path();
                    LogEm.e("EM", "File path en :::: " + pdf_path_media_tbl);
                    String fetch_pdf_path_from_db = "";
                    resolved_pdf_path = "";
                    try {
                        // paths of file type 1001 are used without decryption
                        if (getfilepath.getFileTypeId() != 1001) {
                            fetch_pdf_path_from_db = EmCryptoService.decryptString(getfilepath.getFile_path());
                            if (fetch_pdf_path_from_db == null || fetch_pdf_path_from_db.length() > 0) {
                                pdf_path_media_tbl = fetch_pdf_path_from_db;
                            }
                        }
                        try {
                            LogEm.e("EM", "Decrypted File Path:XXX::" + pdf_path_media_tbl);
                            resolved_pdf_path = Html.fromHtml(pdf_path_media_tbl).toString();

                        } catch (Exception e) {
                            resolved_pdf_path = pdf_path_media_tbl;
                            LogEm.e("EM", "lapa lop by ::::" + e);
                        }
                    } catch (Exception e) {
                        LogEm.e("EM", "lapa lop by ::::" + e);
                    }
                }

                String extStorageDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
                SharedPreferences sharedpreferences = getActivity().getSharedPreferences("myPrefs", getActivity().MODE_PRIVATE);
                // Local copies live in external storage under ncrtebook/<project>/ followed by the
                // breadcrumb names. Both folders are created when missing. The project name is
                // refreshed from the myPrefs preference when it is stored there.
                File folderNcrt = new File(extStorageDirectory, "ncrtebook");
                if (!folderNcrt.exists()) {
                    folderNcrt.mkdir();
                }
                if (sharedpreferences.contains("projectName_fromxml")) {
                    Constants.projectName_fromxml = sharedpreferences.getString("projectName_fromxml", "NA");
                }


                File folderNcrt_ProjectName = new File(folderNcrt.getAbsolutePath(), Constants.projectName_fromxml);
                if (!folderNcrt_ProjectName.exists()) {
                    folderNcrt_ProjectName.mkdir();
                }
                // In each rack name except the last, characters other than letters, digits, '.'
                // and '-' are replaced by '_'; 'Class 10 (A)' gives 'Class_10__A_'.
                String path = "";
                int i;
                // every breadcrumb level except the last one becomes a folder
                for (i = 0; i < ((GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size())) - 1; i++) {
                    String rackName = "";
                    rackName = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(i).getRack_name();
                    rackName = rackName.replaceAll("[^a-zA-Z0-9.-]", "_");
                    path += rackName + "/";
                }
                LogEm.e("EM", "-------------Path-------------" + path);
                LogEm.e("EM", "--------------Total count breadcrumb--------------" + i);
                // With exactly four names the second is dropped: 'A/B/C/D/' becomes 'A/C/D'.
                if (i == 4) {
                    String[] my_str = path.split("/");
                    path = "";
                    path = my_str[0] + "/" + my_str[2] + "/" + my_str[3];

                }
                String abs_path = folderNcrt_ProjectName.getAbsolutePath() + "/" + path;

                LogEm.e("EM", "" + abs_path);
                File fName = new File(abs_path);
                String str_pdf_path_from_dir = "";
                // The last PDF in the listing whose path does not end in _note.pdf is taken. A
                // missing folder, an empty one or no match returns null. In every case
                // str_pdf_path_from_db is set to the resolved path first.
                File[] files = fName.listFiles();

                if (files != null) {

                    if (files.length > 0) {
                        for (int j = 0; j < files.length; j++) {

                            if (files[j].getAbsolutePath().contains(".pdf") && !files[j].getAbsolutePath().startsWith(".") && !files[j].getAbsolutePath().endsWith("_note.pdf")) {
                                str_pdf_path_from_dir = files[j].getAbsolutePath();
                            }
                        }
                        if (str_pdf_path_from_dir != null) {

                            if (str_pdf_path_from_dir.trim().length() > 2) {

                                str_pdf_path_from_db = resolved_pdf_path;
                                return str_pdf_path_from_dir;
                            } else {

                                str_pdf_path_from_db = resolved_pdf_path;
                                return null;
                            }
                        } else {

                            str_pdf_path_from_db = resolved_pdf_path;
                            return null;
                        }
                    } else {

                        str_pdf_path_from_db = resolved_pdf_path;
                        return null;
                    }
                } else {

                    str_pdf_path_from_db = resolved_pdf_path;
                    return null;
                }

            } catch (Exception ex) {
                // Any error lowers the download flag and returns null.
                LogEm.e("Error aaya kya>>>>>>>>>", ex.getMessage());
                EbookDownloadTask.isEBookDownloading = false;
                return null;
            }
        }

        /**
         * Runs on the main thread: closes the dialog and marks the click as handled. The resolved
         * path must have three or more characters; otherwise an unable-to-download toast appears.
         */
        @Override
        protected void onPostExecute(String str_pdf_path) {
            super.onPostExecute(str_pdf_path);
            dismissProgDialog();
            Handler refresh = new Handler();
            refresh.postDelayed(enableServicesRunnable, 200);
            DashboardActivity.isserviceclickednew = true;
            if (str_pdf_path_from_db != null) {


                if (str_pdf_path_from_db.length() > 2) {

                    try {
                        if (str_pdf_path != null) {

                            startPdfViewerApp(str_pdf_path, 0);
                            EbookDownloadTask.isEBookDownloading = false;
                        } else {

                            String filename = "";
                            // Derives the download's file name. A URL with fileticket uses its
                            // query values: fileticket=abc%3d, tabid 5 and mid 9 give
                            // 'abc_5_9.pdf', because the decoded '=' is removed. Other URLs use
                            // their last segment, so '.../books/ch1.pdf' gives 'ch1.pdf'. The task
                            // saves it with a 'pdf' prefix.
                            if (str_pdf_path_from_db.contains("fileticket")) {

                                Uri uri = Uri.parse(str_pdf_path_from_db);

                                String out = uri.getQueryParameter("fileticket");
                                String tabid = uri.getQueryParameter("tabid");
                                String mid = uri.getQueryParameter("mid");
                                out = out.replace("%3d", "");
                                out = out.replace("=", "");
                                filename = out + "_" + tabid + "_" + mid + ".pdf";

                            } else {
                                String[] mbroughuri_temp = str_pdf_path_from_db.split("/");
                                filename = mbroughuri_temp[mbroughuri_temp.length - 1];
                            }

                            // Online: start the download and register the receiver for
                            // DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS as not exported, so only
                            // this app's broadcasts reach it. Offline: show a dialog and lower the
                            // download flag.
                            if (Util.checkInternetConnection(getActivity())) {
                                EbookDownloadTask downloadTask = new EbookDownloadTask(GlobalAppClass.HomeActRef, "pdf" + filename, str_pdf_path_from_db,
                                        str_temp_classText, str_temp_subjectText, str_temp_sub_subjectText, str_temp_chapterText);
                                downloadTask.execute("pdf" + filename, str_pdf_path_from_db);
                                IntentFilter intentFilter = new IntentFilter(DownloadPdfFiles.STR_PDF_DOWNLOAD_STATUS);
                                receiverpdflistener = new PdfDownloadStatusReceiver();
                                getActivity().registerReceiver(receiverpdflistener, intentFilter, Context.RECEIVER_NOT_EXPORTED);

                            } else {
                                Util.showDeafaulDialog(getActivity(), "Learnwise:", Constants.no_internet_connected);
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

                    Toast.makeText(getActivity(), Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
                    EbookDownloadTask.isEBookDownloading = false;
                }
            } else {

                EbookDownloadTask.isEBookDownloading = false;
                Toast.makeText(getActivity(), Constants.txt_unabletodownload, Toast.LENGTH_SHORT).show();
            }
            // These two flags are set on every exit path, whether the book opened, the download
            // started or it failed.
            GlobalAppClass.islogobuttonclick = true;

            DashboardActivity.isserviceclickednew = true;
        }

    }

    /**
     * Loads previous-year question ids off the main thread behind its own loading dialog, then
     * opens the previous-year screen.
     */
    public class GetQuestionInfo extends AsyncTask<Void, Void, Boolean> {

        boolean status;
        String paper_id;
        String str_board_container_id;
        ArrayList<PaperDetailBean_IITJEE> paperdetail_list = new ArrayList<PaperDetailBean_IITJEE>();
        private ProgressDialog dialog;

        public GetQuestionInfo(Context context, String paper_id, String str_board_container_id) {
            this.context = context;
            this.paper_id = paper_id;
            this.str_board_container_id = str_board_container_id;
        }

        private Context context;

        @Override
        public void onPreExecute() {
            try {
                dialog = new ProgressDialog(context);
                this.dialog.setMessage("Loading...");
                this.dialog.setCancelable(false);
                this.dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(final Void... args) {

            try {


                // An error leaves the list empty; the screen still opens with it.
                paperdetail_list = getQuestionIDsForSelectedChapter(paper_id, str_board_container_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return status;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // The screen starts before the dialog closes. Failures in either are only printed.
            try {

                startPreviousPaperQuestionService(paperdetail_list);
                this.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(success);

        }
    }
}
