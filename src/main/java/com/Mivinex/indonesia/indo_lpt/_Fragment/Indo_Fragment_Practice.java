/*
 * Shows a chapter's practice items in a RecyclerView, taking them from the offline license
 * database when a current cached copy exists and downloading them otherwise. onCreateView binds
 * the list and preferences, then resolves chapter and subject ids from the session, the exam model
 * or preferences, and checkOffline chooses between the cache and the network. Cached JSON is
 * parsed by renderDashboardValue. Downloads run in DownloadTask_Practice, which builds a
 * checksummed request, writes the result back to the database and fills the list from
 * onPostExecute. The ids, the item list, the availability flag and the progress dialog are
 * fragment fields shared across these steps, so getIds must run before either path.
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

public class Indo_Fragment_Practice extends Fragment {
    View view;
    RecyclerView recyclerView;
    /**
     * Items handed to the adapter; the cache parse or the download replaces the whole list rather
     * than adding to it.
     */
    public ArrayList<Model_Lpt_Updated> model_lpt_practice = new ArrayList<>();
    SharedPreferences pref;
    Indo_Adapter_Services adapter;
    /**
     * Chapter id that keys the cached practice row in the license database and is sent as
     * chapter_id; getIds and the download task both resolve it.
     */
    String getChapterId = "";
    String subjectId = "";
    private boolean _hasLoadedOnce = false;
    String practice_url = "";
    private PackageInfo pInfo;
    private LicenseDbManager licenseDbManager;
    private Dialog dialog;
    /**
     * Set by checkOffline to mean the cache may be used, and reused by the download task to choose
     * between updating and inserting the cached row.
     */
    private boolean isAvaliable;
    Context _context;
    private boolean isVisibleToUser = false;
    private boolean isExecutedOnce = false;
    /**
     * icon_color and comingFrom are passed unchanged to Indo_Adapter_Services.
     */
    int icon_color;

    private String comingFrom;

    public Indo_Fragment_Practice(int color, String from) {
        icon_color = color;
        comingFrom = from;
    }

    /**
     * Android uses the public no-arg constructor when it recreates a fragment, and in that case
     * icon_color is 0 and comingFrom is null.
     */
    public Indo_Fragment_Practice() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each creation starts with an empty list, so setAdapter sees nothing until a load
        // finishes.
        model_lpt_practice = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.indo_lpt_topic, container, false);

        // setId must run first so recyclerView exists, and initialize must come before getIds
        // because the id fallbacks read pref.
        try {
            /////////////////////****** Binding View Controll
            setId();

            /////////////////////****** Initializing Values of Views
            initialize();

            // Tablet and phone take the same steps here; the device type only changes the render
            // delay inside checkOffline.
            if (Device_info.isTablet(getActivity())) {
                try {
                    getIds();
                    checkOffline();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else {
                try {
                    getIds();
                    checkOffline();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }


    /**
     * Chapter id order: the session's selected leaf node id if non-empty, else the exam model's
     * package usage id, else the saved USER_CHAPTER_ID. If the result is still empty,
     * serch_ChapterId is used. For example, with no session, no exam model and an empty
     * preference, the id becomes serch_ChapterId.
     */
    private void getIds() {
        if (GlobalAppClass.studentObjSessionBean != null &&
                GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id() != null &&
                GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id().length() > 0) {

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

        // This else branch resolves subjectId only, so a leaf-node chapter picked above is kept
        // when the session has no subject.
        if (GlobalAppClass.studentObjSessionBean != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details() != null &&
                GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id() != null &&
                GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id().length() > 0) {


            // A non-empty session subject id takes priority over every other source.
            subjectId = GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id();

        } else {

            // Without one, the exam model's subject id is used, else the saved USER_SUBJECT_ID,
            // and serch_subjectId covers an empty result.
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
            // pInfo is needed only for its versionName, which the download sends as app_version; a
            // failed lookup leaves it unset.
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    /**
     * Decides between cache and network. The cache is used when a row exists for the chapter or
     * the device is offline, unless the saved patch version is older than the latest one.
     * Otherwise it downloads if a connection is present.
     */
    private void checkOffline() {
        licenseDbManager = new LicenseDbManager(getActivity());
        try {
            licenseDbManager.openDatabase();
            // True when practice data for this chapter is already stored; a database error leaves
            // the field at its previous value, which is false on first use.
            isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);
        } catch (Exception e1) {

            LogEm.e("ContentValues", e1.getMessage());
        }

        // When offline, the cache is tried anyway; renderDashboardValue shows the no-connection
        // notice if the cache turns out to be empty.
        if (!InternetConnectionReceiver.isConnected()) {
            isAvaliable = true;
        }

        // check if the saved patch version is older than the latest one
        if (isAvaliable) {
            try {
                // Without preferences the patch version can't be checked, so the server is used
                // instead.
                if (pref != null) {
                    String oldPatchVersion = pref.getString("patch_version", "");
                    String newPatchVersion = pref.getString("new_patch_version", "");
                    LogEm.e("latest patch_version", newPatchVersion);
                    LogEm.e("old patch_version", oldPatchVersion);
                    // Both versions must be non-empty to compare; if either is missing, the cache
                    // is kept.
                    if (oldPatchVersion != null && oldPatchVersion.length() > 0 && newPatchVersion != null && newPatchVersion.length() > 0) {
                        // Example: saved 1.2.9 against latest 1.2.10 gives -1 at the third part,
                        // so the cached data is fetched again.
                        if (versionCompare(oldPatchVersion, newPatchVersion) < 0) {
                            //If Old Patch Version is less than New Patch Version Hit Server
                            isAvaliable = false;
                        }
                    }
                } else isAvaliable = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isAvaliable) {
            // Rendering is posted to the UI thread because setAdapter touches views; phones also
            // wait 500 ms on the main looper first.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (Device_info.isTablet(getActivity())) {
                        renderDashboardValue();
                    } else {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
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
                // If the cache is stale or missing and there is a connection, the list is
                // downloaded; with no connection only the notice appears and the list stays empty.
                if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                    api_call();

                } else {
                    PPUConstants.noConnection(getActivity());
                }
            } catch (Exception e) {
                LogEm.e("ContentValues", e.getMessage());
            }
        }
    }


    /**
     * Reads the chapter's cached practice JSON with a fresh database manager, parses it into the
     * item list and shows it. It falls back to a download, or to the no-connection notice, when
     * nothing usable is stored.
     */
    private void renderDashboardValue() {
        try {
            licenseDbManager = new LicenseDbManager(getActivity());
            licenseDbManager.openDatabase();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String lpt_data = licenseDbManager.getLPTOfflineDataPractice(getChapterId);
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<ArrayList<Model_Lpt_Updated>>() {
            }.getType();
            // Gson returns null for a null string, so a chapter with no stored row takes the same
            // fallback as an empty list.
            model_lpt_practice = gson.fromJson(lpt_data, type);
            if (model_lpt_practice != null && model_lpt_practice.size() > 0) {
                try {
                    setAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                api_call();

            } else {
                PPUConstants.noConnection(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void api_call() {
        try {
            // Runs on AsyncTask's shared thread pool instead of the default serial executor.
            new DownloadTask_Practice().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    private void initialize() {

        _context = getActivity();

        pref = SharedPrefrences.getPreferences(getActivity());


    }

    /**
     * Shows the current list in a vertical LinearLayoutManager when it has items. An empty list is
     * reported instead, and the RecyclerView is left as it was.
     */
    private void setAdapter() {
        if (model_lpt_practice != null && model_lpt_practice.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // The adapter receives the list itself, plus icon_color and comingFrom from the
            // constructor and a constant false argument.
            adapter = new Indo_Adapter_Services(getActivity(), model_lpt_practice, icon_color, false, comingFrom);
            recyclerView.setAdapter(adapter);
        } else {
            // After a download, this branch is reached when the request produced no items; the
            // report carries the user id and the list's text.
            try {
                // Report the empty practice list
                new Add_Crash_Report(getActivity(), pref.getString(PPUConstants.USERID, ""), "pracitce_lpt_list", "practice_response:::::", model_lpt_practice.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setId() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    /**
     * Shows a progress dialog, fetches the practice list on a background thread, caches a
     * non-empty result, then hides the dialog and binds the list on the UI thread.
     */
    private class DownloadTask_Practice extends AsyncTask<String, Void, String> {
        /**
         * media_type goes into the URL with plus separators; dup_media_type is the same list
         * joined with spaces and feeds the checksum.
         */
        String media_type = "";
        String dup_media_type = "";
        String boardId = "";
        String classId = "";


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // The dialog is stored in the fragment field so onPostExecute can hide it.
                dialog = Util.CustomIndoProgress(getActivity());
            } catch (Exception e) {
                LogEm.e("EM", e.getMessage());
            }
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {

                // Board and class come from the calendar constants when the launching intent has
                // an isFromCalender extra, and from preferences otherwise; with no intent, both
                // stay empty.
                if (getActivity().getIntent() != null) {
                    Bundle bundle = getActivity().getIntent().getExtras();
                    if (bundle != null && bundle.containsKey("isFromCalender")) {
                        classId = PPUConstants.calenderClassId;
                        boardId = PPUConstants.calenderBoardId;

                    } else {
                        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
                        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");

                    }

                }
                // Chapter id is resolved again here in the same order as getIds.
                if (GlobalAppClass.studentObjSessionBean != null &&
                        GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id() != null &&
                        GlobalAppClass.studentObjSessionBean.getSelected_leaf_node_id().length() > 0) {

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

                // Unlike getIds, this accepts a non-null but empty session subject id, with no
                // serch_subjectId fallback.
                if (GlobalAppClass.studentObjSessionBean != null && GlobalAppClass.studentObjSessionBean.getSelected_subject_details() != null &&
                        GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id() != null) {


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

                try {
                    pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                LogEm.e("EM", ":::::::::Chapter Id:::::222::" + getChapterId);
                media_type = "video" + "+" + "html" + "+" + "pdf" + "+" + "webview";
                dup_media_type = "video" + " " + "html" + " " + "pdf" + " " + "webview";
                // Fields are joined by colons in the same order as the query: board, class,
                // subject, chapter, cache_id 0, an empty type, user id, bookmarks 0, is_login 1,
                // space-joined media types, the api key and PPUConstants.SALT. For board 3, class
                // 7, subject 12, chapter 45 and user 9, it starts 3:7:12:45:0::9:0:1:video html
                // pdf webview:.
                String Checksum_String = boardId + ":" + classId + ":" + subjectId + ":" + getChapterId
                        + ":" + "0" + ":" + ":" + pref
                        .getString(PPUConstants.USERID, "") + ":" + "0" + ":" + "1" + ":" + dup_media_type + ":"
                        + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                // The hash of that string is sent as the checksum parameter.
                String checksum = WebUtils.getMD5EncryptedString(Checksum_String);
                // The domain's /api/v1.0/ segment is swapped for /api/v1.1/. In a query string the
                // plus-joined media types decode to spaces, which matches the text inside the
                // checksum.
                String httpdata = PPUConstants.Fetch_domainname(getActivity()).replace("/api/v1.0/", "/api/v1.1/")
                        + "filecontentlist?board_id=" + boardId + "&class_id=" + classId + "&subject_id=" + subjectId
                        + "&chapter_id=" + getChapterId + "&cache_id=" + "0"
                        + "&apikey=" + "YOUR_API_KEY" + "&media_type=" + media_type + "&type=&user_id=" + pref.getString(PPUConstants.USERID, "")
                        + "&bookmarks_data=" + "0"
                        + "&is_login=" + "1" + "&service_type=" + "practice" + "&checksum=" + checksum
                        + "&app_version=" + (pInfo.versionName);
                Log.e("practice_url", "practice url:::::::::::" + httpdata);
                Log.d("httpdata", httpdata);
                // The last request URL is kept on the fragment in practice_url.
                practice_url = httpdata;

                // The fetched list replaces the fragment's list from this background thread and is
                // also shared through the static PPUConstants.modelPractice.
                model_lpt_practice = new Model_Lpt_Updated().fetchPLT_LIST(httpdata, getActivity());
                PPUConstants.modelPractice = new ArrayList<>();
                PPUConstants.modelPractice = model_lpt_practice;

                try {
                    // Only a non-empty result is written, so an empty or failed fetch leaves any
                    // stored copy as it was.
                    if (model_lpt_practice != null && model_lpt_practice.size() > 0) {
                        Gson gson = new Gson();
                        String model_data = gson.toJson(model_lpt_practice);
                        ContentValues values = new ContentValues();
                        values.put("board_id", boardId);
                        values.put("class_id", classId);
                        values.put("subject_id", subjectId);
                        values.put("chapter_id", getChapterId);
                        values.put("lpt_data_practice", model_data);
                        // The row stores PPUConstants.PATCHVERSION alongside the serialized list.
                        values.put("patch_version", PPUConstants.PATCHVERSION);
                        licenseDbManager = new LicenseDbManager(getActivity());
                        licenseDbManager.openDatabase();
                        // If a row already exists for the chapter it is updated; otherwise a new
                        // one is inserted.
                        isAvaliable = licenseDbManager.isAvailableLPTOFFline(getChapterId);
                        if (isAvaliable) {
                            licenseDbManager = new LicenseDbManager(getActivity());
                            licenseDbManager.openDatabase();

                            LogEm.e("EM", ":::::::::::Update Dashboard Data status update:::::" + licenseDbManager.updateDashLPTOfflineData(values, getChapterId));
                        } else {
                            licenseDbManager = new LicenseDbManager(getActivity());
                            licenseDbManager.openDatabase();
                            LogEm.e("EM", ":::::::::::Update Dashboard Data status insert:::::" + licenseDbManager.insertLPTDataOffline(values));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.e("list_data", "practice response::::::" + model_lpt_practice);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The result string is not used; onPostExecute reads the list from the field instead.
            return null;
        }


        @Override
        protected void onPostExecute(String resultString) {

            try {
                Util.hideProgressDialog(dialog);
                // This also runs when the download produced nothing, and then setAdapter takes its
                // empty-list reporting branch.
                setAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Returns 1, -1 or 0 by comparing dot-separated numeric parts from left to right, building
     * each part digit by digit and treating a missing part as 0. For example, 1.2 against 1.2.0
     * gives 0, and 2.0 against 1.9.9 gives 1 at the first part.
     */
    private int versionCompare(String str1, String str2) {
        int i1 = 0, i2 = 0;
        try {
            // compare the dot-separated numeric parts one by one
            for (; i1 < str1.length() || i2 < str2.length(); i1++, i2++) {
                int num1 = 0;
                for (; i1 < str1.length() && str1.charAt(i1) != '.'; i1++) {
                    // Non-digit characters are not rejected; each adds its offset from '0' to the
                    // part being built.
                    num1 = (10 * num1) + (str1.charAt(i1) - '0');
                }
                int num2 = 0;
                for (; i2 < str2.length() && str2.charAt(i2) != '.'; i2++) {
                    num2 = (10 * num2) + (str2.charAt(i2) - '0');
                }
                if (num1 > num2) {
                    return 1;
                }
                if (num2 > num1) {
                    return -1;
                }
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


}
