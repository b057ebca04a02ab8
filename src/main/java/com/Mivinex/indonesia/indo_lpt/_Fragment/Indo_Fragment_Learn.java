/*
 * Builds a chapter's learn screen as a set of cards, each holding a horizontal list of learn
 * services. onCreateView binds the views and preferences, resolves the board, class, subject and
 * chapter ids, and calls checkOffline. checkOffline chooses between the copy cached in the license
 * database (renderDashboardValue) and a network fetch (DownloadTask_Learn), which stores a
 * non-empty result back in that database. Both paths fill model_lpt_learn and end in
 * In_setAdapter_api. That method sorts the services into card slots by name or id and attaches an
 * adapter to each card it shows. Views, _context and pref must be set before any of these steps
 * run, because every later step reads them.
 */
package com.Mivinex.indonesia.indo_lpt._Fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Learn_Detail;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.Models.Model_Content_data;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Add_Crash_Report;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.Mivinex.india_new_jan_2019.In_LearnFlowAdapter;
import com.Mivinex.india_new_jan_2019.NewLearnFlowAdapter;
import com.Mivinex.india_new_jan_2019.lpt_services.ConceptualFlowAdapter;
import com.Mivinex.india_new_jan_2019.lpt_services.LearnFlowQuickLearningAdapter;
import com.Mivinex.indonesia.adapter.OthersServiceAdapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.indonesia.indo_lpt.adapter.Indo_Adapter_Services;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class Indo_Fragment_Learn extends Fragment {

    public static int checkResume;
    Context _context;
    View view;
    Indo_Adapter_Services adapter;
    RecyclerView recyclerView;
    NewLearnFlowAdapter newLearnFlowAdapter;
    In_LearnFlowAdapter in_learnFlowAdapter;
    LearnFlowQuickLearningAdapter learnFlowQuickLearningAdapter;
    /**
     * Package info of the running app. Its versionName is sent as app_version in the download URL,
     * so it must be loaded before the URL is built; getIds and the download task both load it.
     */
    private PackageInfo pInfo;
    /**
     * Colour passed to every adapter this fragment creates. It stays 0 when the fragment is built
     * through the no-argument constructor.
     */
    int icon_color;
    /**
     * Set by the three-argument constructor, but onCreateView recomputes it from whether the host
     * activity's static list is empty. On tablets it can only be switched to true there, never
     * back to false.
     */
    boolean load_learn = false;
    RecyclerView rv_concept;
    RecyclerView rv_concept2;
    private LinearLayout media_container_mindmap;
    RecyclerView rv_concept3;
    RecyclerView rv_concept4;
    RecyclerView rv_concept5;
    RecyclerView rv_concept6;
    RecyclerView rv_concept7;
    RecyclerView rv_concept_mindmap;
    private CardView lesson_card;
    private CardView mindmap_card;
    private CardView lend_your_ears_card;
    /**
     * Whether the chapter's learn data should come from the local database. checkOffline sets it
     * from the database, the connection state and the patch versions, and the download task
     * overwrites it when deciding between update and insert.
     */
    private boolean isAvaliable;
    /**
     * Read only by MyCounter.onFinish, which cancels it when it is set.
     */
    private MyCounter timer;
    /**
     * Starts true and is set false in onPostExecute. Once cleared, the load_learn branch of
     * onCreateView skips loading for this instance.
     */
    boolean isloadComplete = true;
    private LicenseDbManager licenseDbManager;
    private TextView service_name;
    private TextView service_name2;
    private TextView service_name3;
    private TextView service_name4;
    private TextView service_name7;
    private TextView service_desc;
    private TextView service_desc2;
    private TextView service_desc3;
    private TextView service_desc4;
    private TextView service_desc7;
    private CardView animation_card;
    private CardView conceptual_card;
    private CoordinatorLayout coordinate;
    private TextView view_all;
    private TextView view_all_conceptual;
    /**
     * Chapter (leaf node) id. It is the key for the cached row in the license database and the
     * chapter_id parameter of the request. It stays empty until getIds or the download task
     * resolves it.
     */
    String getChapterId = "";
    /**
     * Subject id sent in the request and stored with the cached row. Resolved by getIds and again
     * by the download task.
     */
    String subjectId = "";
    SharedPreferences prefrences;
    /**
     * Item lists for the card being built. In_setAdapter_api reassigns each one from the matching
     * service in model_lpt_learn before handing it to an adapter.
     */
    private ArrayList<Model_Content_data> getList_contentAnim = new ArrayList<>();
    private ArrayList<ModelChieldSubData> getList_contentlesson = new ArrayList<>();
    private ArrayList<Model_Content_data> getList_contentMindmap = new ArrayList<>();
    private ArrayList<Model_Content_data> getList_contentConceptual = new ArrayList<>();
    /**
     * Services grouped into the miscellaneous card. In_setAdapter_api clears it at the start of
     * each run, so rendering twice does not list a service twice.
     */
    private ArrayList<Model_Lpt_Updated> othersServiceList = new ArrayList<>();
    private static ArrayList<Model_Content_data> mediaContentDataQuickLearning;
    private ArrayList<Model_Lpt_Updated> modelLptQuickLearning;
    /**
     * URL of the last download request. It is kept so the crash report in In_setAdapter_api can
     * include it when the response list is empty.
     */
    String learn_url = "";
    /**
     * The chapter's services, either parsed from the cached JSON or returned by the download.
     * In_setAdapter_api and the view_all listener from in_load_setId read this list.
     */
    public ArrayList<Model_Lpt_Updated> model_lpt_learn = new ArrayList<>();
    public ArrayList<Model_Lpt_Updated> model_lpt_updateds = new ArrayList<>();
    /**
     * Preferences holding the user, board, class, subject and chapter ids. initialize sets it; the
     * fallbacks in getIds, onCreateView, checkOffline and the download task read it.
     */
    SharedPreferences pref;
    /**
     * Set in onCreateView, either from the calendar values in PPUConstants or from preferences.
     * Both values go into the request URL, its checksum and the cached row.
     */
    String boardId = "", classId = "";
    /**
     * Indexes into model_lpt_learn of the service chosen for each card, or -1 when nothing
     * matched. When several services match the same card, the loop keeps overwriting the index, so
     * the last match wins.
     */
    int animation = -1;
    int lesson = -1;
    int mindmap = -1;
    int conceptual = -1;
    int lendYourEars = -1;
    /**
     * Services matched as mind map types. When PPUConstants.quickLearning is on, they are shown
     * together through OthersServiceAdapter.
     */
    private ArrayList<Model_Lpt_Updated> model_lpt_updatedsTemp;
    /**
     * Services passed to In_LearnFlowAdapter. One service can appear several times, because the
     * loop adds it once per child or content item.
     */
    private ArrayList<Model_Lpt_Updated> model_lpt_LessonTemp;
    /**
     * Remaining whole seconds, written by MyCounter.onTick.
     */
    private long seconds = 0;
    private String comingFrom;

    /**
     * Used when the system recreates the fragment. It leaves icon_color at 0, load_learn false and
     * comingFrom null.
     */
    public Indo_Fragment_Learn() {

    }

    /**
     * Values set here are lost if the system recreates the fragment, because recreation goes
     * through the no-argument constructor.
     */
    public Indo_Fragment_Learn(int icon_color, boolean load_learn, String comingFrom) {
        this.comingFrom = comingFrom;
        this.icon_color = icon_color;
        this.load_learn = load_learn;
    }

    /**
     * Inflates in_lpt_topic, binds views and preferences, resolves ids and starts loading. Any
     * exception is only printed, and the inflated view is still returned, so the screen shows
     * whatever was bound before the failure.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.in_lpt_topic, container, false);
        try {
            // The list in question lives on Indo_Activity_Chapter_tab on tablets and on
            // Indo_Activity_LPT on phones. load_learn becomes true when that list is null or
            // empty.
            if (Device_info.isTablet(getActivity())) {
                if (Indo_Activity_Chapter_tab.model_lpt_updateds == null || Indo_Activity_Chapter_tab.model_lpt_updateds.size() <= 0) {
                    load_learn = true;
                }
            } else {
                load_learn = Indo_Activity_LPT.model_lpt_updateds == null || Indo_Activity_LPT.model_lpt_updateds.size() <= 0;
            }
            // The views and pref must be ready before the preference reads below; initialize is
            // what sets pref.
            this.in_load_setId();
            initialize();

            // A launch carrying isFromCalender takes board and class from the calendar values in
            // PPUConstants instead of the user's stored ones.
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null && bundle.containsKey("isFromCalender")) {
                classId = PPUConstants.calenderClassId;
                boardId = PPUConstants.calenderBoardId;
            } else {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }

            // Both branches end in getIds and checkOffline; the else branch binds views and
            // preferences a second time first. When load_learn is true but an earlier download has
            // already cleared isloadComplete, nothing is loaded.
            if (load_learn) {
                if (isloadComplete) {
                    getIds();
                    checkOffline();
                }
            } else {
                in_load_setId();
                initialize();
                getIds();
                checkOffline();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Chooses the data source. The cache is used when the database reports the chapter as stored,
     * or whenever there is no connection. A stored copy is dropped when the saved patch_version is
     * older than new_patch_version. Example: 1.2 against 1.10 compares as -1, so isAvaliable
     * becomes false and a download starts.
     */
    private void checkOffline() {
        // A database failure is only logged and leaves isAvaliable unchanged, which is false on a
        // first call.
        licenseDbManager = new LicenseDbManager(getActivity());
        try {
            licenseDbManager.openDatabase();
            isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);
        } catch (Exception e) {
            LogEm.e("ContentValues", e.getMessage());
        }
        // Being offline forces the cached path. renderDashboardValue then shows the no-connection
        // message if nothing usable is stored.
        if (!InternetConnectionReceiver.isConnected()) {
            isAvaliable = true;
        }
        if (isAvaliable) {
            try {
                if (pref != null) {
                    String old_patch_version = pref.getString("patch_version", "");
                    String new_patch_version = pref.getString("new_patch_version", "");
                    LogEm.e("latest patch_version", new_patch_version);
                    LogEm.e("old patch_version", old_patch_version);
                    // The version check runs only when both values are present, so a missing or
                    // empty version keeps the cached copy.
                    if (old_patch_version != null && old_patch_version.length() > 0 && new_patch_version != null && new_patch_version.length() > 0) {
                        int value1 = versionCompare(old_patch_version, new_patch_version);
                        if (value1 < 0) {
                            isAvaliable = false;
                        }
                    }
                } else {
                    // Without preferences the versions cannot be compared, so a download is
                    // forced.
                    isAvaliable = false;
                }
            } catch (Exception c) {
                c.printStackTrace();
            }
        }

        if (isAvaliable) {
            // Rendering touches views, so it is posted to the UI thread. On phones it is further
            // delayed by 500 ms on the main looper.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (Device_info.isTablet(getActivity())) {
                        renderDashboardValue();
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                renderDashboardValue();
                            }
                        }, 500);
                    }
                }
            });

        } else {
            try {
                // The download runs on the thread pool executor. With no network,
                // PPUConstants.noConnection is called instead.
                if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                    DownloadTask_Learn downloadData = new DownloadTask_Learn();
                    downloadData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    PPUConstants.noConnection(getActivity());
                }
            } catch (Exception e) {
                LogEm.e("ContentValues", e.getMessage());
            }
        }
    }

    /**
     * Reads the cached JSON for getChapterId, parses it into model_lpt_learn and renders it. When
     * parsing yields null or an empty list, it downloads instead if the network is up, and
     * otherwise reports no connection.
     */
    private void renderDashboardValue() {
        try {
            licenseDbManager = new LicenseDbManager(getActivity());
            licenseDbManager.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String lptOfflineData = licenseDbManager.getLPTOfflineDataLearn(getChapterId);

            // The TypeToken carries the generic element type, so Gson builds Model_Lpt_Updated
            // objects rather than plain maps.
            model_lpt_learn = new Gson().fromJson(lptOfflineData, new TypeToken<ArrayList<Model_Lpt_Updated>>() {
            }.getType());

            if (model_lpt_learn != null && model_lpt_learn.size() > 0) {
                try {
                    In_setAdapter_api();
                } catch (Exception c) {
                    c.printStackTrace();
                }
            } else {

                if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                    DownloadTask_Learn downloadData = new DownloadTask_Learn();
                    // Unlike checkOffline, this starts the task on AsyncTask's default serial
                    // executor.
                    downloadData.execute();
                } else {
                    PPUConstants.noConnection(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Compares dotted version strings part by part; negative when str1 is older than str2.
    private int versionCompare(String str1, String str2) {
        int vnum1 = 0, vnum2 = 0;

        // Each pass reads one dot-separated part of each string as a decimal number; a string that
        // has run out contributes 0, so 1.2 and 1.2.0 are equal. Example: 1.9 against 1.10 reads 1
        // and 1, then 9 and 10, and returns -1.
        for (int i = 0, j = 0; (i < str1.length() || j < str2.length()); ) {
            while (i < str1.length() && str1.charAt(i) != '.') {
                vnum1 = vnum1 * 10 + (str1.charAt(i) - '0');
                i++;
            }

            while (j < str2.length() && str2.charAt(j) != '.') {
                vnum2 = vnum2 * 10 + (str2.charAt(j) - '0');
                j++;
            }

            if (vnum1 > vnum2)
                return 1;
            if (vnum2 > vnum1)
                return -1;

            // Both part values are reset and both positions step past the dot. Stepping past the
            // end is harmless, because the loop condition checks both lengths again.
            vnum1 = vnum2 = 0;
            i++;
            j++;
        }
        return 0;
    }

    /**
     * Resolves getChapterId in priority order: the session's selected leaf node, then the global
     * exam model's package usage id, then preferences, then PPUConstants.serch_ChapterId.
     * subjectId is resolved the same way in the second block. The method also loads pInfo. pref
     * must be set before the preference fallbacks are reached.
     */
    private void getIds() {
        // When the session supplies a chapter, subjectId is not touched here; the next block fills
        // it.
        if (GlobalAppClass.studentObjSessionBean != null && GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id() != null && GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id().length() > 0) {
            this.getChapterId = GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id();
        } else {
            if (Constants.eGlobalExamModelDetails != null) {
                this.subjectId = Constants.eGlobalExamModelDetails.getSubjectId();
                this.getChapterId = Constants.eGlobalExamModelDetails.getPackageUsageId();

            } else {
                this.subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
                this.getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
            }
            // Empty preference values fall back to PPUConstants.serch_subjectId and
            // serch_ChapterId.
            if (subjectId.equalsIgnoreCase("")) {
                subjectId = PPUConstants.serch_subjectId;
            }
            if (getChapterId.equalsIgnoreCase("")) {
                getChapterId = PPUConstants.serch_ChapterId;
            }
        }

        // Resolves subjectId: the session's subject, else the same fallbacks. The chapter chosen
        // above is kept.
        if (GlobalAppClass.studentObjSessionBean != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details() != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id() != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id().length() > 0) {
            this.subjectId = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id();
        } else {
            if (Constants.eGlobalExamModelDetails != null) {
                this.subjectId = Constants.eGlobalExamModelDetails.getSubjectId();

            } else {
                this.subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
            }
            if (subjectId.equalsIgnoreCase("")) {
                subjectId = PPUConstants.serch_subjectId;
            }
            if (getChapterId.equalsIgnoreCase("")) {
                getChapterId = PPUConstants.serch_ChapterId;
            }
        }
        try {
            // Package info is read for the app version sent with the request. A missing package
            // only prints the stack trace and leaves pInfo as it was.
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the card views of in_lpt_topic and wires view_all to open Learn_Detail for the
     * animation service in model_lpt_learn. The content list and service id go into the Singleton
     * before the activity starts, and the service id is also sent as the service_id extra.
     */
    private void in_load_setId() {
        rv_concept = (RecyclerView) view.findViewById(R.id.rv_concept);
        rv_concept2 = (RecyclerView) view.findViewById(R.id.rv_concept2);
        rv_concept3 = (RecyclerView) view.findViewById(R.id.rv_concept3);

        media_container_mindmap = (LinearLayout) view.findViewById(R.id.media_container_mindmap);
        rv_concept_mindmap = (RecyclerView) view.findViewById(R.id.rv_concept_mindmap);
        rv_concept4 = (RecyclerView) view.findViewById(R.id.rv_concept4);
        rv_concept7 = (RecyclerView) view.findViewById(R.id.rv_concept7);
        lesson_card = (CardView) view.findViewById(R.id.lesson_card);
        animation_card = (CardView) view.findViewById(R.id.animation_card);
        mindmap_card = (CardView) view.findViewById(R.id.mindmap_card);
        conceptual_card = (CardView) view.findViewById(R.id.conceptual_card);
        lend_your_ears_card = (CardView) view.findViewById(R.id.lend_your_ears_card);
        service_name = (TextView) view.findViewById(R.id.service_name);
        service_name2 = (TextView) view.findViewById(R.id.service_name2);
        service_name3 = (TextView) view.findViewById(R.id.service_name3);
        service_name4 = (TextView) view.findViewById(R.id.service_name4);
        service_name7 = (TextView) view.findViewById(R.id.service_name7);
        service_desc = (TextView) view.findViewById(R.id.service_desc);
        service_desc2 = (TextView) view.findViewById(R.id.service_desc2);
        service_desc3 = (TextView) view.findViewById(R.id.service_desc3);
        service_desc4 = (TextView) view.findViewById(R.id.service_desc4);
        service_desc7 = (TextView) view.findViewById(R.id.service_desc7);


        coordinate = (CoordinatorLayout) view.findViewById(R.id.coordinate);
        view_all = (TextView) view.findViewById(R.id.view_all);
        view_all_conceptual = (TextView) view.findViewById(R.id.view_all_conceptual);

        view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does nothing until In_setAdapter_api has chosen an animation index
                // whose content list has items. It also does nothing when a conceptual service
                // reset that index to -1.
                if (animation != -1 && model_lpt_learn.get(animation).getList_contentdata() != null && model_lpt_learn.get(animation).getList_contentdata().size() > 0) {
                    UtilCommon.logFireBaseEvents(getActivity(), "tap_learn_video", "", "", "");
                    Singleton.getInstance().content_data = model_lpt_learn.get(animation).getList_contentdata();
                    Singleton.getInstance().service_id = model_lpt_learn.get(animation).getServiceId();
                    Intent in = new Intent(getActivity(), Learn_Detail.class);
                    in.putExtra("service_id", model_lpt_learn.get(animation).getServiceId());
                    getActivity().startActivity(in);
                }
            }
        });
        // The conceptual card's caption comes from a shared constant, not from the service data.
        view_all_conceptual.setText(com.com.em.util.Constants.view_all);
        // prefrences is obtained the same way as pref. It supplies the user id for the crash
        // report.
        prefrences = SharedPrefrences.getPreferences(getActivity());
    }

    /**
     * Applies style 1 to titles and the view_all captions and style 2 to most descriptions. It
     * reads _context, so initialize or in_setId must run first.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(_context, service_name4, 1);
        GenericFontManager.setFontFamily(_context, service_desc4, 2);
        GenericFontManager.setFontFamily(_context, view_all_conceptual, 1);
        GenericFontManager.setFontFamily(_context, service_name2, 1);
        GenericFontManager.setFontFamily(_context, service_name3, 1);
        GenericFontManager.setFontFamily(_context, service_desc2, 2);
        GenericFontManager.setFontFamily(_context, service_desc3, 2);
        GenericFontManager.setFontFamily(_context, view_all, 1);
        GenericFontManager.setFontFamily(_context, service_name, 1);
        GenericFontManager.setFontFamily(_context, service_desc, 1);
    }

    /**
     * Binds the same views as in_load_setId and also sets _context. Its view_all listener reads
     * the host activity's static list (Indo_Activity_Chapter_tab on tablets, Indo_Activity_LPT on
     * phones) instead of model_lpt_learn, and it looks up coordinate again on each click.
     */
    private void in_setId() {
        _context = getActivity();
        rv_concept = (RecyclerView) view.findViewById(R.id.rv_concept);
        rv_concept2 = (RecyclerView) view.findViewById(R.id.rv_concept2);
        rv_concept3 = (RecyclerView) view.findViewById(R.id.rv_concept3);

        media_container_mindmap = (LinearLayout) view.findViewById(R.id.media_container_mindmap);
        rv_concept_mindmap = (RecyclerView) view.findViewById(R.id.rv_concept_mindmap);
        rv_concept4 = (RecyclerView) view.findViewById(R.id.rv_concept4);
        rv_concept7 = (RecyclerView) view.findViewById(R.id.rv_concept7);
        lesson_card = (CardView) view.findViewById(R.id.lesson_card);
        animation_card = (CardView) view.findViewById(R.id.animation_card);
        mindmap_card = (CardView) view.findViewById(R.id.mindmap_card);
        conceptual_card = (CardView) view.findViewById(R.id.conceptual_card);
        lend_your_ears_card = (CardView) view.findViewById(R.id.lend_your_ears_card);
        service_name = (TextView) view.findViewById(R.id.service_name);
        service_name2 = (TextView) view.findViewById(R.id.service_name2);
        service_name3 = (TextView) view.findViewById(R.id.service_name3);
        service_name4 = (TextView) view.findViewById(R.id.service_name4);
        service_name7 = (TextView) view.findViewById(R.id.service_name7);
        service_desc = (TextView) view.findViewById(R.id.service_desc);
        service_desc2 = (TextView) view.findViewById(R.id.service_desc2);
        service_desc3 = (TextView) view.findViewById(R.id.service_desc3);
        service_desc4 = (TextView) view.findViewById(R.id.service_desc4);
        service_desc7 = (TextView) view.findViewById(R.id.service_desc7);


        coordinate = (CoordinatorLayout) view.findViewById(R.id.coordinate);
        view_all = (TextView) view.findViewById(R.id.view_all);
        view_all_conceptual = (TextView) view.findViewById(R.id.view_all_conceptual);

        view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coordinate = (CoordinatorLayout) Indo_Fragment_Learn.this.view.findViewById(R.id.coordinate);
                if (Device_info.isTablet(getContext())) {
                    if (animation != -1 && Indo_Activity_Chapter_tab.model_lpt_updateds.get(animation).getList_contentdata() != null && Indo_Activity_Chapter_tab.model_lpt_updateds.get(animation).getList_contentdata().size() > 0) {
                        Singleton.getInstance().content_data = Indo_Activity_Chapter_tab.model_lpt_updateds.get(animation).getList_contentdata();
                        Singleton.getInstance().service_id = Indo_Activity_Chapter_tab.model_lpt_updateds.get(animation).getServiceId();
                        Intent in = new Intent(getActivity(), Learn_Detail.class);
                        in.putExtra("service_id", Indo_Activity_Chapter_tab.model_lpt_updateds.get(animation).getServiceId());
                        getActivity().startActivity(in);
                    }
                } else {
                    if (animation != -1 && Indo_Activity_LPT.model_lpt_updateds.get(animation).getList_contentdata() != null && Indo_Activity_LPT.model_lpt_updateds.get(animation).getList_contentdata().size() > 0) {
                        Singleton.getInstance().content_data = Indo_Activity_LPT.model_lpt_updateds.get(animation).getList_contentdata();
                        Singleton.getInstance().service_id = Indo_Activity_LPT.model_lpt_updateds.get(animation).getServiceId();
                        Intent in = new Intent(getActivity(), Learn_Detail.class);
                        in.putExtra("service_id", Indo_Activity_LPT.model_lpt_updateds.get(animation).getServiceId());
                        getActivity().startActivity(in);
                    }
                }
            }
        });
        prefrences = SharedPrefrences.getPreferences(getActivity());
    }

    /**
     * Sets the context and preferences that getIds, checkOffline and the download task read, so it
     * must run before them.
     */
    private void initialize() {
        _context = getActivity();
        pref = SharedPrefrences.getPreferences(getActivity());
    }

    /**
     * Makes two passes over model_lpt_learn. The first maps services to card indexes and fills the
     * lesson, mind map and miscellaneous lists. The second configures each card and hides it when
     * no service matched or the service has no items. Both callers run it on the UI thread:
     * onPostExecute, and renderDashboardValue through runOnUiThread.
     */
    private void In_setAdapter_api() {
        if (model_lpt_learn != null && model_lpt_learn.size() > 0) {
            model_lpt_updatedsTemp = new ArrayList<>();
            model_lpt_LessonTemp = new ArrayList<>();
            // Lists and indexes are reset so a new list is rendered without keeping earlier
            // matches.
            othersServiceList.clear();
            animation = -1;
            lesson = -1;
            mindmap = -1;
            conceptual = -1;
            lendYourEars = -1;
            for (int i = 0; i < model_lpt_learn.size(); i++) {
                // The conceptual test sits outside the else-if chain below. It records the index
                // on its own, and the chain's last explicit branch keeps such services away from
                // the catch-all else.
                if (model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Conceptual Learning") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Concept Learning")) {
                    conceptual = i;
                }
                // Any of these names or ids, compared as strings without regard to case, selects
                // the animation card.
                if (model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Animation") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("25308") ||
                        model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("45841") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("সজীবতা") ||
                        model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Moral Stories") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("2304")) {

                    animation = i;

                } else if (model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Lesson") ||
                        model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("45445") ||
                        model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("46892")||
                        model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("24482")||
                        model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Fun with knowlly")||
                        model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("2281")||
                        model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Talk Tales") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("1411")||
                        model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Mini Tales") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("2299") ||
                        model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Concept Adventure")) {
                    // With isServiceGroupImprove set, Concept Adventure and service 2281 are not
                    // added once here; instead they are added once per content item below.
                    if (PPUConstants.isServiceGroupImprove) {
                        if (!model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Concept Adventure") && !model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("2281")) {
                            model_lpt_LessonTemp.add(model_lpt_learn.get(i));
                        }
                    } else {
                        model_lpt_LessonTemp.add(model_lpt_learn.get(i));
                    }

                    // A Lesson service with n child items (n at least 1) is added n times in
                    // total: once above and n-1 times here. Example: three child items give three
                    // entries in model_lpt_LessonTemp.
                    if (model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Lesson")) {
                        for (int l = 1; l < model_lpt_learn.get(i).getList_chield_sub_data().size(); l++) {
                            model_lpt_LessonTemp.add(model_lpt_learn.get(i));
                        }
                    }
                    if (PPUConstants.isServiceGroupImprove) {
                        if (model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Concept Adventure")) {
                            // Example: a Concept Adventure service with four content items
                            // contributes four entries.
                            for (int l = 0; l < model_lpt_learn.get(i).getList_contentdata().size(); l++) {
                                model_lpt_LessonTemp.add(model_lpt_learn.get(i));
                            }
                        }
                        if (model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("2281")) {
                            for (int l = 0; l < model_lpt_learn.get(i).getList_contentdata().size(); l++) {
                                model_lpt_LessonTemp.add(model_lpt_learn.get(i));
                            }
                        }
                    }
                    lesson = i;

                } else if (model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Lend Your Ear") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("लेंड योर इयर") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("1415") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Moral Brief") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("1417") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Learning objective") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("2291") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Learning Indicators") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("25324")) {
                    // Every matching service goes into othersServiceList. lendYourEars keeps only
                    // the last index, which is used for the card's title.
                    othersServiceList.add(model_lpt_learn.get(i));
                    lendYourEars = i;
                } else if (model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Mind Map") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("24923") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("45808") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Essence") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("एस्सेंस") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("45835") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("1413") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("mindmap") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("2288") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("কনসেপ্ট অ্যাডভেঞ্চার") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("2282") ||model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Knowlly's Lingo") || model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("2289")|| model_lpt_learn.get(i).getServiceId().equalsIgnoreCase("47260") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Fun with phonetics")) {
                    // Matched mind map services are gathered for the grouped OthersServiceAdapter
                    // view, and mindmap keeps the last index.
                    model_lpt_updatedsTemp.add(model_lpt_learn.get(i));
                    mindmap = i;
                } else if (model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Conceptual Learning") || model_lpt_learn.get(i).getServiceName().equalsIgnoreCase("Concept Learning")) {
                    // conceptual services are already tracked above
                } else {
                    // A service that matches none of the names or ids takes the mind map slot
                    // without joining model_lpt_updatedsTemp. With quickLearning on, the card
                    // still uses OthersServiceAdapter if an earlier service filled that list;
                    // otherwise it lists this service's own items.
                    mindmap = i;
                }


            }
            // A conceptual service replaces the animation card. Dropping the index hides that card
            // and disables view_all.
            if (conceptual != -1) {
                animation = -1;
            }
        }

        if (model_lpt_learn != null && model_lpt_learn.size() > 0) {
            // Second pass: each card's list gets a horizontal layout manager before any adapter is
            // attached.
            rv_concept2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept2.setItemAnimator(new DefaultItemAnimator());
            rv_concept2.setVisibility(View.VISIBLE);
            if (animation != -1) {
                view_all.setVisibility(View.VISIBLE);

                // An empty card title keeps the existing text, except for board 590, which gets a
                // fixed title.
                if (model_lpt_learn.get(animation).getCard_title().equalsIgnoreCase("")) {
                    if (boardId.equalsIgnoreCase("590")) {
                        service_name2.setText("সজীবতা");
                    }
                } else {
                    service_name2.setText("" + model_lpt_learn.get(animation).getCard_title());
                }

                service_desc2.setText("" + model_lpt_learn.get(animation).getCard_subtitle());

                getList_contentAnim = model_lpt_learn.get(animation).getList_contentdata();
                // The adapter receives both the content list and the child list either way. The
                // card shows when either one has items.
                if (getList_contentAnim != null && getList_contentAnim.size() > 0) {
                    newLearnFlowAdapter = new NewLearnFlowAdapter(getActivity(), getList_contentAnim, model_lpt_learn.get(animation).getList_chield_sub_data(), model_lpt_learn.get(animation).getServiceId(), icon_color, model_lpt_learn.get(animation).getServiceIcon());
                    rv_concept2.setAdapter(newLearnFlowAdapter);
                    animation_card.setVisibility(View.VISIBLE);
                } else if (model_lpt_learn.get(animation).getList_chield_sub_data() != null && model_lpt_learn.get(animation).getList_chield_sub_data().size() > 0) {
                    newLearnFlowAdapter = new NewLearnFlowAdapter(getActivity(), getList_contentAnim, model_lpt_learn.get(animation).getList_chield_sub_data(), model_lpt_learn.get(animation).getServiceId(), icon_color, model_lpt_learn.get(animation).getServiceIcon());
                    rv_concept2.setAdapter(newLearnFlowAdapter);
                    animation_card.setVisibility(View.VISIBLE);
                } else {
                    animation_card.setVisibility(View.GONE);
                }

            } else {
                animation_card.setVisibility(View.GONE);
            }
            rv_concept.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept.setItemAnimator(new DefaultItemAnimator());
            rv_concept.setVisibility(View.VISIBLE);
            if (lesson != -1) {

                // Missing or empty title and subtitle fall back to built-in English text.
                if (model_lpt_learn.get(lesson).getCard_title() != null && model_lpt_learn.get(lesson).getCard_title() != "" && !model_lpt_learn.get(lesson).getCard_title().equalsIgnoreCase("")) {
                    service_name.setText("" + model_lpt_learn.get(lesson).getCard_title());
                } else {
                    service_name.setText("Detailed Learning");
                }
                if (model_lpt_learn.get(lesson).getCard_subtitle() != null && model_lpt_learn.get(lesson).getCard_subtitle() != "" && !model_lpt_learn.get(lesson).getCard_subtitle().equalsIgnoreCase("")) {
                    service_desc.setText("" + model_lpt_learn.get(lesson).getCard_subtitle());
                } else {
                    service_desc.setText("Visually impactful, Smart Learning Modules simplify concepts through high grade multimedia and mellifluous voice overs.");
                }
                getList_contentlesson = model_lpt_learn.get(lesson).getList_chield_sub_data();
                // The adapter gets the child items, the repeated entries of model_lpt_LessonTemp
                // and the content list. The card shows when the child list or the content list has
                // items.
                if (getList_contentlesson != null && getList_contentlesson.size() > 0) {
                    lesson_card.setVisibility(View.VISIBLE);
                    in_learnFlowAdapter = new In_LearnFlowAdapter(getActivity(), getList_contentlesson, model_lpt_LessonTemp, model_lpt_learn.get(lesson).getServiceId(), coordinate, icon_color, model_lpt_learn.get(lesson).getServiceIcon(), model_lpt_learn.get(lesson).getList_contentdata());
                    rv_concept.setAdapter(in_learnFlowAdapter);
                } else if (model_lpt_learn.get(lesson).getList_contentdata() != null && model_lpt_learn.get(lesson).getList_contentdata().size() > 0) {
                    lesson_card.setVisibility(View.VISIBLE);
                    in_learnFlowAdapter = new In_LearnFlowAdapter(getActivity(), getList_contentlesson, model_lpt_LessonTemp, model_lpt_learn.get(lesson).getServiceId(), coordinate, icon_color, model_lpt_learn.get(lesson).getServiceIcon(), model_lpt_learn.get(lesson).getList_contentdata());
                    rv_concept.setAdapter(in_learnFlowAdapter);
                } else {
                    lesson_card.setVisibility(View.GONE);
                }
            } else {
                lesson_card.setVisibility(View.GONE);
            }

            rv_concept3.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept3.setItemAnimator(new DefaultItemAnimator());
            rv_concept3.setVisibility(View.VISIBLE);

            if (mindmap != -1) {
                service_name3.setVisibility(View.VISIBLE);
                service_desc3.setVisibility(View.VISIBLE);
                // The subtitle is used only when a title is present. Otherwise both fall back to
                // the quick learning caption and a fixed description.
                if (model_lpt_learn.get(mindmap).getCard_title() != null && model_lpt_learn.get(mindmap).getCard_title().length() > 0) {
                    service_name3.setText("" + model_lpt_learn.get(mindmap).getCard_title());
                    service_desc3.setText("" + model_lpt_learn.get(mindmap).getCard_subtitle());
                } else {
                    service_name3.setText(com.com.em.util.Constants.quick_learning);
                    service_desc3.setText("A scientific introductory and revision tool, it gives a snapshot of the chapter highlighting the important concepts.");
                }
                // With PPUConstants.quickLearning on and the chosen service not 2289 or 2288, a
                // non-empty model_lpt_updatedsTemp is shown through OthersServiceAdapter. In every
                // other case the card lists the chosen service's own content or child items, as in
                // the branch below.
                if (PPUConstants.quickLearning) {


                    if (!model_lpt_learn.get(mindmap).getServiceId().equalsIgnoreCase("2289") && !model_lpt_learn.get(mindmap).getServiceId().equalsIgnoreCase("2288") && model_lpt_updatedsTemp != null && model_lpt_updatedsTemp.size() > 0) {
                        mindmap_card.setVisibility(View.VISIBLE);
                        rv_concept3.setHasFixedSize(true);
                        OthersServiceAdapter mindMapAdapter = new OthersServiceAdapter(getActivity(), model_lpt_updatedsTemp, coordinate, icon_color, media_container_mindmap, rv_concept_mindmap);
                        rv_concept3.setAdapter(mindMapAdapter);
                    } else {
                        getList_contentMindmap = model_lpt_learn.get(mindmap).getList_contentdata();
                        if (getList_contentMindmap != null && getList_contentMindmap.size() > 0) {
                            mindmap_card.setVisibility(View.VISIBLE);
                            learnFlowQuickLearningAdapter = new LearnFlowQuickLearningAdapter(getActivity(), getList_contentMindmap, coordinate, model_lpt_learn.get(mindmap).getServiceId(), model_lpt_learn.get(mindmap).getServiceName(), icon_color, model_lpt_learn.get(mindmap).getServiceIcon(), model_lpt_learn.get(mindmap).getList_chield_sub_data());
                            rv_concept3.setAdapter(learnFlowQuickLearningAdapter);
                        } else if (model_lpt_learn.get(mindmap).getList_chield_sub_data() != null && model_lpt_learn.get(mindmap).getList_chield_sub_data().size() > 0) {
                            mindmap_card.setVisibility(View.VISIBLE);
                            learnFlowQuickLearningAdapter = new LearnFlowQuickLearningAdapter(getActivity(), getList_contentMindmap, coordinate, model_lpt_learn.get(mindmap).getServiceId(), model_lpt_learn.get(mindmap).getServiceName(), icon_color, model_lpt_learn.get(mindmap).getServiceIcon(), model_lpt_learn.get(mindmap).getList_chield_sub_data());
                            rv_concept3.setAdapter(learnFlowQuickLearningAdapter);
                        } else {
                            mindmap_card.setVisibility(View.GONE);
                        }


                    }
                } else {
                    getList_contentMindmap = model_lpt_learn.get(mindmap).getList_contentdata();
                    if (getList_contentMindmap != null && getList_contentMindmap.size() > 0) {
                        mindmap_card.setVisibility(View.VISIBLE);
                        learnFlowQuickLearningAdapter = new LearnFlowQuickLearningAdapter(getActivity(), getList_contentMindmap, coordinate, model_lpt_learn.get(mindmap).getServiceId(), model_lpt_learn.get(mindmap).getServiceName(), icon_color, model_lpt_learn.get(mindmap).getServiceIcon(), model_lpt_learn.get(mindmap).getList_chield_sub_data());
                        rv_concept3.setAdapter(learnFlowQuickLearningAdapter);
                    } else if (model_lpt_learn.get(mindmap).getList_chield_sub_data() != null && model_lpt_learn.get(mindmap).getList_chield_sub_data().size() > 0) {
                        mindmap_card.setVisibility(View.VISIBLE);
                        learnFlowQuickLearningAdapter = new LearnFlowQuickLearningAdapter(getActivity(), getList_contentMindmap, coordinate, model_lpt_learn.get(mindmap).getServiceId(), model_lpt_learn.get(mindmap).getServiceName(), icon_color, model_lpt_learn.get(mindmap).getServiceIcon(), model_lpt_learn.get(mindmap).getList_chield_sub_data());
                        rv_concept3.setAdapter(learnFlowQuickLearningAdapter);
                    } else {
                        mindmap_card.setVisibility(View.GONE);
                    }

                }
            } else {
                service_name3.setVisibility(View.GONE);
                service_desc3.setVisibility(View.GONE);
                mindmap_card.setVisibility(View.GONE);
            }
            rv_concept7.setHasFixedSize(true);
            rv_concept7.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rv_concept7.setItemAnimator(new DefaultItemAnimator());
            rv_concept7.setVisibility(View.VISIBLE);
            if (lendYourEars != -1) {
                service_name7.setVisibility(View.VISIBLE);
                service_desc7.setVisibility(View.VISIBLE);
                if (model_lpt_learn.get(lendYourEars).getCard_title() != null && model_lpt_learn.get(lendYourEars).getCard_title().length() > 0) {
                    service_name7.setText("" + model_lpt_learn.get(lendYourEars).getCard_title());
                    service_desc7.setText("" + model_lpt_learn.get(lendYourEars).getCard_subtitle());
                } else {
                    // Untitled cards read Miscellaneous when the service matches one of these
                    // names or ids; otherwise they show the service's own name.
                    if (model_lpt_learn.get(lendYourEars).getServiceName().equalsIgnoreCase("Lend Your Ear") || model_lpt_learn.get(lendYourEars).getServiceId().equalsIgnoreCase("1415") || model_lpt_learn.get(lendYourEars).getServiceName().equalsIgnoreCase("Moral Brief") || model_lpt_learn.get(lendYourEars).getServiceId().equalsIgnoreCase("1417") || model_lpt_learn.get(lendYourEars).getServiceName().equalsIgnoreCase("Learning objective") || model_lpt_learn.get(lendYourEars).getServiceId().equalsIgnoreCase("2291") || model_lpt_learn.get(lendYourEars).getServiceName().equalsIgnoreCase("Learning Indicators") || model_lpt_learn.get(lendYourEars).getServiceId().equalsIgnoreCase("25324")) {
                        service_name7.setText("Miscellaneous");
                    } else {
                        service_name7.setText(model_lpt_learn.get(lendYourEars).getServiceName());
                    }
                }
                // othersServiceList holds every matched service, so the card lists all of them,
                // not only the one at lendYourEars.
                if (othersServiceList != null && othersServiceList.size() > 0) {
                    lend_your_ears_card.setVisibility(View.VISIBLE);
                    OthersServiceAdapter lendEarsAdapter = new OthersServiceAdapter(getActivity(), othersServiceList, coordinate, icon_color, media_container_mindmap, rv_concept_mindmap);
                    rv_concept7.setAdapter(lendEarsAdapter);
                }
            } else {
                service_name7.setVisibility(View.GONE);
                service_desc7.setVisibility(View.GONE);
                lend_your_ears_card.setVisibility(View.GONE);
            }
            // The conceptual card's captions come from shared constants. Singleton.service_id is
            // overwritten with the conceptual service's id before its adapter is built.
            if (conceptual != -1) {
                view.findViewById(R.id.conceptual_card).setVisibility(View.VISIBLE);
                service_name4.setVisibility(View.VISIBLE);
                service_desc4.setVisibility(View.VISIBLE);
                service_name4.setText(com.com.em.util.Constants.conceptLearning);
                service_desc4.setText(com.com.em.util.Constants.learnVisually);
                getList_contentConceptual = model_lpt_learn.get(conceptual).getList_contentdata();
                if (getList_contentConceptual != null && getList_contentConceptual.size() > 0) {

                    conceptual_card.setVisibility(View.VISIBLE);
                    Singleton.getInstance().service_id = model_lpt_learn.get(conceptual).getServiceId();
                    ConceptualFlowAdapter adapter = new ConceptualFlowAdapter(getActivity(), getList_contentConceptual, model_lpt_learn.get(conceptual).getServiceId(), icon_color, (LinearLayout) view.findViewById(R.id.media_container), model_lpt_learn.get(conceptual).getServiceType());
                    rv_concept4.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    rv_concept4.setItemAnimator(new DefaultItemAnimator());
                    rv_concept4.setAdapter(adapter);
                } else {
                    conceptual_card.setVisibility(View.GONE);
                }
            } else {
                conceptual_card.setVisibility(View.GONE);
            }
        } else {
            // Reached from onPostExecute when the download produced nothing. The report carries
            // the request URL and the list's string form.
            try {
                new Add_Crash_Report(getActivity(), prefrences.getString(PPUConstants.USERID, ""), "learn_lpt_list::" +
                        "learn_url:::" + learn_url, "learn_response::::::", String.valueOf(model_lpt_learn));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void setId() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    // Fetches the learn LPT list from the server and caches it for offline use
    private class DownloadTask_Learn extends AsyncTask<String, Void, String> {
        /**
         * media_type is the plus-joined form sent in the URL; dup_media_type is the space-joined
         * form used in the checksum.
         */
        String media_type = "";
        String dup_media_type = "";
        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a progress dialog for the length of the download; onPostExecute hides it.
            dialog = Util.CustomIndoProgress(getContext());

        }

        @Override
        protected String doInBackground(String... urls) {
            // Separator between query parameters.
            String keyword = "&";
            try {
                // Repeats getIds' resolution on the worker thread, so ids that changed since
                // onCreateView are used for the request.
                if (GlobalAppClass.studentObjSessionBean != null && GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id() != null && GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id().length() > 0) {
                    getChapterId = GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id();
                } else {
                    if (Constants.eGlobalExamModelDetails != null) {
                        subjectId = Constants.eGlobalExamModelDetails.getSubjectId();
                        getChapterId = Constants.eGlobalExamModelDetails.getPackageUsageId();

                    } else {
                        subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
                        getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
                    }
                    if (subjectId.equalsIgnoreCase("")) {
                        subjectId = PPUConstants.serch_subjectId;
                    }
                    if (getChapterId.equalsIgnoreCase("")) {
                        getChapterId = PPUConstants.serch_ChapterId;
                    }
                }

                if (GlobalAppClass.studentObjSessionBean != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details() != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id() != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id().length() > 0) {
                    subjectId = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id();
                } else {
                    if (Constants.eGlobalExamModelDetails != null) {
                        subjectId = Constants.eGlobalExamModelDetails.getSubjectId();

                    } else {
                        subjectId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
                    }
                    if (subjectId.equalsIgnoreCase("")) {
                        subjectId = PPUConstants.serch_subjectId;
                    }
                    if (getChapterId.equalsIgnoreCase("")) {
                        getChapterId = PPUConstants.serch_ChapterId;
                    }
                }

                try {
                    pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                media_type = "video+html+pdf+webview";
                dup_media_type = "video html pdf webview";

                // Checksum input: board, class, subject and chapter, fixed flags, the user id, the
                // space-joined media types, the api key and PPUConstants.SALT, joined by colons
                // and MD5-hashed by WebUtils. The same values also appear as URL parameters below,
                // so changing one side means changing the other.
                String key = boardId + ":" + classId + ":" + subjectId + ":" + getChapterId + ":0::"
                        + "" + pref.getString(PPUConstants.USERID, "") + ":0:1:" + dup_media_type + ":API_KEY_PLACEHOLDER:" + PPUConstants.SALT;
                key = WebUtils.getMD5EncryptedString(key);

                System.out.println("versionnnn======>" + pInfo.versionName);

                // The domain's v1.0 API path is switched to v1.1 before the query is appended;
                // pInfo.versionName is sent as app_version.
                String learn_url_email_app = PPUConstants
                        .Fetch_domainname(getActivity()).
                                replace("/api/v1.0/",
                                        "/api/v1.1/")
                        + "filecontentlist?board_id=" + boardId
                        + keyword + "class_id="
                        + classId + keyword + "subject_id=" + subjectId + keyword
                        + "chapter_id="
                        + getChapterId + keyword + "cache_id="
                        + "0" + keyword
                        + "apikey="
                        + "API_KEY_PLACEHOLDER" + keyword
                        + "media_type="
                        + media_type
                        + keyword + "type=" + "" + keyword + "user_id="
                        + pref.getString(PPUConstants.USERID, "")
                        + keyword + "bookmarks_data=" + "0"
                        + keyword + "is_login=" + "1"
                        + keyword
                        + "service_type="
                        + "learn"
                        + keyword + "checksum="
                        + key + keyword + "app_version="
                        + pInfo.versionName;

                Log.e("learn_url", "learn_ url:::::::::::Indo_Frag_Learn" + learn_url_email_app);

                // Kept for the crash report in In_setAdapter_api.
                Indo_Fragment_Learn.this.learn_url = learn_url_email_app;

                // fetchPLT_LIST runs the request on this worker thread. Its result replaces
                // model_lpt_learn, which onPostExecute then renders.
                model_lpt_learn = new Model_Lpt_Updated().fetchPLT_LIST(learn_url_email_app, getActivity());

                // Only a non-empty result is cached, stamped with PPUConstants.PATCHVERSION. An
                // existing row for the chapter is updated; otherwise a new row is inserted.
                if (model_lpt_learn != null && model_lpt_learn.size() > 0) {
                    String value = new Gson().toJson(model_lpt_learn);
                    ContentValues cv = new ContentValues();
                    cv.put("board_id", boardId);
                    cv.put("class_id", classId);
                    cv.put("subject_id", subjectId);
                    cv.put("chapter_id", getChapterId);
                    cv.put("lpt_data_learn", value);
                    cv.put("patch_version", PPUConstants.PATCHVERSION);

                    licenseDbManager = new LicenseDbManager(getActivity());
                    licenseDbManager.openDatabase();
                    isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);
                    if (isAvaliable) {
                        licenseDbManager = new LicenseDbManager(getActivity());
                        licenseDbManager.openDatabase();
                        LogEm.e("EM", ":::::::::::Update Dashboard Data status update:::::" + licenseDbManager.updateDashLPTOfflineData(cv, getChapterId));
                    } else {
                        licenseDbManager = new LicenseDbManager(getActivity());
                        licenseDbManager.openDatabase();
                        LogEm.e("EM", ":::::::::::Update Dashboard Data status insert:::::" + licenseDbManager.insertLPTDataOffline(cv));
                    }
                }
                Log.e("list_data", "learn response::::::" + model_lpt_learn);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // onPostExecute works from model_lpt_learn, not from this return value.
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            // Cleared even when the download failed, so a later onCreateView on the load_learn
            // branch does not start another load.
            isloadComplete = false;
            try {
                if (dialog != null)
                    Util.hideProgressDialog(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Rendering here keeps the view work on the UI thread.
                In_setAdapter_api();
            } catch (Exception c) {
                c.printStackTrace();
            }

        }
    }

    /**
     * CountDownTimer that writes the remaining whole seconds into seconds on each tick and cancels
     * timer when it finishes. Example: 7500 ms left gives seconds = 7, because the division
     * truncates.
     */
    public class MyCounter extends CountDownTimer {

        public MyCounter(long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            seconds = millisUntilFinished / 1000;
        }


    }
}
