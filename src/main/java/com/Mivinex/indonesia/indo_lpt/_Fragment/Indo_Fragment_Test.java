/*
 * Shows the list of test services for the chosen chapter in a RecyclerView, using a JSON copy
 * cached in a local license database when it is present and current, and a network request
 * otherwise. onCreateView inflates the layout, finds the list view, loads preferences and resolves
 * the ids, then calls checkOffline, which chooses between renderDashboardValue for the cache and
 * api_call for the network. On phones where PPUConstants.isTestNotAvailable is set, the rows come
 * instead from PPUConstants.modelServiceListList, skipping entries named MCT. DownloadTask_Test
 * fetches the list in the background, stores it back in the database with the current patch
 * version, and shows it in onPostExecute. The fields model_lpt_test, getChapterId, subjectId,
 * isAvaliable and pref are shared across these steps, so pref must be loaded and the ids resolved
 * before any lookup or request.
 */
package com.Mivinex.indonesia.indo_lpt._Fragment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Lpt_Updated;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Add_Crash_Report;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.Mivinex.indonesia.indo_lpt.adapter.Indo_Adapter_Services;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class Indo_Fragment_Test extends Fragment {

    private View view;
    /**
     * Backing list for the adapter. The cache parse, the download and the service-list build each
     * assign a new list instead of editing the old one, so setAdapter has to run again after each
     * one for the new rows to show.
     */
    public ArrayList<Model_Lpt_Updated> model_lpt_test;
    private RecyclerView recyclerView;
    /**
     * Chapter id that serves both as the offline-table key and as the request's chapter_id. It
     * stays empty until getIds or the download task resolves it.
     */
    private String getChapterId = "";
    private String subjectId = "";
    /**
     * True when the database already holds a cached row for getChapterId. checkOffline can also
     * force it on or off, and the download task reuses it to choose between updating and
     * inserting.
     */
    private boolean isAvaliable;
    private LicenseDbManager licenseDbManager;
    private boolean _hasLoadedOnce = false;
    private int icon_color;
    private SharedPreferences pref;
    private Context _context;
    private Dialog dialog;
    private PackageInfo pInfo;
    private String comingFrom;
    private Indo_Adapter_Services adapter;
    private Context context;

    /**
     * The colour is passed on to the adapter. The no-argument constructor leaves it at the int
     * default of 0.
     */
    public Indo_Fragment_Test(int icon_color) {
        this.icon_color = icon_color;
    }

    public Indo_Fragment_Test() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreate runs before onCreateView, so the list is never null when
        // the view logic first reads it.
        model_lpt_test = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated first, because setId looks up recycler_view inside this view and
        // setAdapter needs that view.
        view = inflater.inflate(R.layout.indo_lpt_topic, container, false);
        try {
            context = getActivity();
            setId();
            // initialize loads pref, which getIds and the download task read as a fallback source
            // for the ids.
            initialize();

            // Tablets always go through the cache check. Phones take that path only when the
            // test-not-available flag is off.
            if (Device_info.isTablet(getActivity())) {
                try {
                    getIds();
                    checkOffline();
                } catch (Exception e) {
                }
            } else {
                if (!PPUConstants.isTestNotAvailable) {
                    getIds();
                    checkOffline();
                } else {
                    // Builds rows directly from the global service list and drops any entry whose
                    // name equals MCT, ignoring case. For example, services A, mct and B give two
                    // rows, A and B.
                    if (PPUConstants.modelServiceListList != null && PPUConstants.modelServiceListList.size() > 0) {
                        model_lpt_test = new ArrayList<>();
                        for (int i1 = 0; i1 < PPUConstants.modelServiceListList.size(); i1++) {
                            if (!PPUConstants.modelServiceListList.get(i1).getService_name().equalsIgnoreCase("MCT")) {
                                Model_Lpt_Updated model = new Model_Lpt_Updated();
                                model.setServiceName(PPUConstants.modelServiceListList.get(i1).getService_name());
                                model.setServiceId(PPUConstants.modelServiceListList.get(i1).getService_id());
                                model_lpt_test.add(model);
                            }
                        }
                        if (model_lpt_test != null && model_lpt_test.size() > 0) {
                            try {
                                // Unless IS_LPT_OFFLINE equals "offline" in any case, the service
                                // rows are shown as available. Otherwise the cache check runs, and
                                // it may replace this list.
                                if (!(PPUConstants.IS_LPT_OFFLINE.equalsIgnoreCase("offline"))) {
                                    setAdapter(true);
                                } else {
                                    try {
                                        getIds();
                                        checkOffline();
                                    } catch (Exception e) {
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Fetches only when a network is reported. Tablets, and phones without the test-not-available
     * flag, start DownloadTask_Test on the thread-pool executor so it does not queue behind other
     * AsyncTasks on the serial default. Phones with the flag rebuild the service-list rows instead
     * of fetching.
     */
    private void api_call() {
        if (Check_Connection.isNetworkConnected(context)) {
            if (Device_info.isTablet(context)) {
                new DownloadTask_Test().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                if (PPUConstants.isTestNotAvailable) {
                    if (PPUConstants.modelServiceListList != null && PPUConstants.modelServiceListList.size() > 0) {
                        model_lpt_test = new ArrayList<>();
                        for (int i1 = 0; i1 < PPUConstants.modelServiceListList.size(); i1++) {
                            if (!PPUConstants.modelServiceListList.get(i1).getService_name().equalsIgnoreCase("MCT")) {
                                Model_Lpt_Updated model = new Model_Lpt_Updated();
                                model.setServiceName(PPUConstants.modelServiceListList.get(i1).getService_name());
                                model.setServiceId(PPUConstants.modelServiceListList.get(i1).getService_id());
                                model_lpt_test.add(model);
                            }
                        }
                        if (model_lpt_test != null && model_lpt_test.size() > 0) {
                            try {
                                setAdapter(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    new DownloadTask_Test().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } else {
            PPUConstants.noConnection(getActivity());
        }
    }

    /**
     * Each call builds a fresh layout manager and adapter around the current model_lpt_test. The
     * flag is true for cached or service-list rows and false for a freshly downloaded list.
     * Because it touches views, callers invoke it from onCreateView, a main-thread Runnable or
     * onPostExecute.
     */
    private void setAdapter(boolean isAvaliable) {
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new Indo_Adapter_Services(getActivity(), model_lpt_test, icon_color, isAvaliable, comingFrom);
        recyclerView.setAdapter(adapter);
    }

    private void initialize() {
        _context = getActivity();
        pref = SharedPrefrences.getPreferences(getActivity());
    }

    private void setId() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    /**
     * Decides whether the cache is usable. A failed database lookup leaves isAvaliable at its
     * previous value, and a missing preferences object makes the cache unusable.
     */
    private void checkOffline() {
        licenseDbManager = new LicenseDbManager(getActivity());
        try {
            licenseDbManager.openDatabase();
            isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);
        } catch (Exception e) {
            LogEm.e(ContentValues.TAG, e.getMessage());
        }

        // With no connectivity the cache path is forced, even if the lookup found no row.
        // renderDashboardValue then ends at the no-connection notice if nothing is stored.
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
                    // The cache counts as stale only when both stored versions are non-empty and
                    // the old one is lower. For example, old "1.2" and new "1.10" compare 2 with
                    // 10, giving -1, so the data is fetched again.
                    if (old_patch_version != null && old_patch_version.length() > 0 && new_patch_version != null && new_patch_version.length() > 0) {
                        if ((versionCompare(old_patch_version, new_patch_version)) < 0) {
                            isAvaliable = false;
                        }
                    }
                } else {
                    isAvaliable = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Tablets render at once. Phones render after a 500 ms delay on the main looper. Both
        // paths run on the UI thread because setAdapter changes views.
        if (isAvaliable) {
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
                if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                    api_call();
                } else {
                    PPUConstants.noConnection(getActivity());
                }
            } catch (Exception e) {
                LogEm.e(ContentValues.TAG, e.getMessage());
            }
        }
    }

    /**
     * Opens the database again, reads the stored JSON for the chapter and parses it with Gson into
     * the model list. Gson returns null for a null or empty string, so a missing row leads to the
     * network or no-connection branch instead of an empty list.
     */
    private void renderDashboardValue() {
        try {
            licenseDbManager = new LicenseDbManager(getActivity());
            licenseDbManager.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String jh = licenseDbManager.getLPTOfflineDataTest(getChapterId);
            model_lpt_test = new Gson().fromJson(jh, new TypeToken<ArrayList<Model_Lpt_Updated>>() {
            }.getType());

            if (model_lpt_test != null && model_lpt_test.size() > 0) {
                try {
                    // Cached rows are passed to the adapter as available.
                    setAdapter(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                    api_call();
                } else {
                    PPUConstants.noConnection(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares dot-separated numeric versions one segment at a time, building each segment's value
     * digit by digit. It returns 1 if str1 is higher, -1 if str2 is higher and 0 if they are
     * equal. For example, "1.10" against "1.9" matches on 1, then compares 10 with 9 and returns
     * 1.
     */
    private int versionCompare(String str1, String str2) {
        int vnum1 = 0, vnum2 = 0;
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

            // Resets the accumulators and steps past the dot. Once a string runs out, its index
            // stays beyond its length, so its remaining segments count as 0 and "1.2" equals
            // "1.2.0".
            vnum1 = vnum2 = 0;
            i++;
            j++;
        }
        return 0;
    }

    /**
     * onPreExecute shows a progress dialog on the main thread. doInBackground resolves the ids,
     * requests the list and caches it. onPostExecute hides the dialog and shows the result or a
     * fallback. The String result is always null and is not used.
     */
    private class DownloadTask_Test extends AsyncTask<String, Void, String> {

        String media_type = "", dup_media_type = "";
        String boardId = "", classId = "";

        @Override
        protected String doInBackground(final String... args) {
            try {
                // When the activity was opened with the isFromCalender extra, board and class come
                // from the calendar fields in PPUConstants instead of the saved user preferences.
                Bundle bundle = getActivity().getIntent().getExtras();
                if (bundle != null && bundle.containsKey("isFromCalender")) {
                    classId = PPUConstants.calenderClassId;
                    boardId = PPUConstants.calenderBoardId;
                } else {
                    boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                    classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
                }

                // Chapter id priority is the session's selected leaf node, then the exam model's
                // package usage id, then preferences, then serch_ChapterId when the result is
                // empty. The subject id below follows the same order using subject fields.
                if (GlobalAppClass.studentObjSessionBean != null && GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id() != null && GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id().length() > 0) {
                    getChapterId = GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id();
                } else {
                    if (Constants.eGlobalExamModelDetails != null) {
                        getChapterId = Constants.eGlobalExamModelDetails.getPackageUsageId();
                    } else {
                        getChapterId = pref.getString(PPUConstants.USER_CHAPTER_ID, "");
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
                }

                LogEm.e("EM", ":::::::::Chapter Id:::::333::" + getChapterId);

                try {
                    pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                media_type = "video+html+pdf+webview";
                dup_media_type = "video html pdf webview";
                // The checksum input joins the same values the URL sends, in a fixed order: board,
                // class, subject and chapter, cache id 0, an empty type, the user id, bookmarks 0
                // and login 1. The media types are space-separated here but plus-separated in the
                // URL, followed by the key and PPUConstants.SALT.
                String add_key = boardId + ":" + classId + ":" + subjectId + ":" + getChapterId + ":0::" + pref.getString(PPUConstants.USERID, "") + ":" + 0 + ":" + 1 + ":" + dup_media_type + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                String md5_key = WebUtils.getMD5EncryptedString(add_key);
                // The domain's /api/v1.0/ segment is swapped for /api/v1.1/, and the query asks
                // for the test service type with the checksum and the installed app version name.
                String getTestUrl = PPUConstants.Fetch_domainname(getActivity()).replace("/api/v1.0/", "/api/v1.1/") + "filecontentlist" + "?board_id=" + boardId + "&class_id=" + classId + "&subject_id=" + subjectId + "&chapter_id=" + getChapterId + "&cache_id=0&apikey=" + "YOUR_API_KEY" + "&media_type=" + media_type + "&type=&user_id=" + pref.getString(PPUConstants.USERID, "") + "&bookmarks_data=0&is_login=1&service_type=test&checksum=" + md5_key + "&app_version=" + pInfo.versionName;

                Log.e("test_url", "test url:::::::::::11111111111::::::::;" + getTestUrl);

                Log.d("httpdata", getTestUrl);

                model_lpt_test = new ArrayList<>();
                // The fetched list is also published through PPUConstants.modelTest so other code
                // can read the same result.
                model_lpt_test = new Model_Lpt_Updated().fetchPLT_LIST(getTestUrl, getActivity());

                PPUConstants.modelTest = new ArrayList<>();
                PPUConstants.modelTest = model_lpt_test;

                Log.e("list_data", "test_response:::::::" + model_lpt_test);

                // Only a non-empty response is cached. The row stores the ids, the list as JSON
                // and PPUConstants.PATCHVERSION, which checkOffline later compares against the
                // saved new patch version.
                if (model_lpt_test != null && model_lpt_test.size() > 0) {

                    String jsonString = new Gson().toJson(model_lpt_test);

                    ContentValues cv1 = new ContentValues();
                    cv1.put("board_id", boardId);
                    cv1.put("class_id", classId);
                    cv1.put("subject_id", subjectId);
                    cv1.put("chapter_id", getChapterId);
                    cv1.put("lpt_data_test", jsonString);
                    cv1.put("patch_version", PPUConstants.PATCHVERSION);

                    licenseDbManager = new LicenseDbManager(getActivity());
                    licenseDbManager.openDatabase();
                    isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);

                    // Updates the existing row for this chapter when the lookup finds one, and
                    // inserts a new row otherwise.
                    if (isAvaliable) {
                        licenseDbManager = new LicenseDbManager(getActivity());
                        licenseDbManager.openDatabase();
                        boolean sucess = licenseDbManager.updateDashLPTOfflineData(cv1, getChapterId);
                        LogEm.e("EM", ":::::::::::Update Dashboard Data status update:::::" + sucess);
                    } else {
                        licenseDbManager = new LicenseDbManager(getActivity());
                        licenseDbManager.openDatabase();
                        boolean sucess = licenseDbManager.insertLPTDataOffline(cv1);
                        LogEm.e("EM", ":::::::::::Update Dashboard Data status insert:::::" + sucess);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = Util.CustomIndoProgress(getActivity());
            } catch (Exception e) {
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                Util.hideProgressDialog(dialog);
            } catch (Exception e) {
            }

            // A downloaded list is shown with the availability flag false, unlike the cached and
            // service-list paths.
            if (model_lpt_test != null && model_lpt_test.size() > 0) {
                try {
                    setAdapter(false);
                } catch (Exception e) {
                }
            } else {
                // When nothing was downloaded, phones fall back to the service list, skipping MCT
                // as elsewhere, and show those rows as available. Tablets instead log the problem
                // and file a crash report containing the response list.
                if (!Device_info.isTablet(context)) {
                    if (PPUConstants.modelServiceListList != null && PPUConstants.modelServiceListList.size() > 0) {
                        for (int i1 = 0; i1 < PPUConstants.modelServiceListList.size(); i1++) {
                            if (!PPUConstants.modelServiceListList.get(i1).getService_name().equalsIgnoreCase("MCT")) {
                                Model_Lpt_Updated model = new Model_Lpt_Updated();
                                model.setServiceName(PPUConstants.modelServiceListList.get(i1).getService_name());
                                model.setServiceId(PPUConstants.modelServiceListList.get(i1).getService_id());
                                model_lpt_test.add(model);
                            }
                        }
                        if (model_lpt_test != null && model_lpt_test.size() > 0) {
                            try {
                                setAdapter(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    try {
                        LogEm.e("something_went_wrong_lpt", "test_list");
                        new Add_Crash_Report(getActivity(), pref.getString(PPUConstants.USERID, ""), "test_lpt_list", "test_response::::::", model_lpt_test.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Resolves the chapter and subject ids on the main thread using the same priority as the
     * download task, so checkOffline has a chapter key for its database lookup. The first block
     * may set subjectId in its fallback branches, and the second block then resolves the subject
     * again.
     */
    private void getIds() {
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

        // When the session has no subject, this block resolves subjectId only, so a chapter id
        // taken from the session bean above is kept.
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
            // Loads package info ahead of time, although the download task loads it again before
            // building the URL.
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
