/*
 * Builds the chapter list screen, loading chapters first from the local license database and then
 * from the server if that gives nothing. A background thread reads the chapter JSON for the
 * session's board, class and subject and parses it into ModelChapterList rows with nested
 * Model_Topic lists. It then posts getChaptersList to the UI thread. getChaptersList renders a
 * non-empty list, or else starts DownloadTask, which calls fetchdataformServer off the UI thread
 * and renders the result afterwards. A server timeout calls onConnectionTimeout, which shows a
 * try-again view; onTryAgainClicked then downloads again, or reads chapters from the local
 * database when offline. list_data is the state shared by all of these paths, and PostOnUi renders
 * whatever it holds.
 */
package com.Mivinex.Sysavan.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_SelectChapterNew;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Interface.Interface_FullChapterPrice;
import com.Mivinex.Sysavan.Models.ModelChapterList;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.ConnectivityIndicatorView;
import com.Mivinex.Sysavan.dataservice.Constants;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.india_new_jan_2019.personalizedjourney.Modechange;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt.lptbean.ModelFeedbackParamsList;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragmnet_Chapter extends Fragment implements ConnectionTimeOutListener, ConnectivityIndicatorView.TryAgainListener, View.OnClickListener, Modechange {

    private RecyclerView mRecyclerView;
    private ConnectivityIndicatorView connectivityView;
    private SharedPreferences pref;
    private String subj_name = "";
    /**
     * Replaced by the local parse, by a non-empty server response or by the offline fallback; it
     * is read on the UI thread in PostOnUi.
     */
    private ArrayList<ModelChapterList> list_data;
    private ModelMainContent list_data_main;
    private LicenseDbManager licenseDbManager;
    /**
     * Static, so it is shared by every instance; it is set only from a server response that has
     * content.
     */
    public static ArrayList<ModelFeedbackParamsList> list_data_feedback;
    private Context _context;
    private int icon_color;
    private String parentId = "";
    private CoordinatorLayout coordinatorLayout;
    private Dialog dialog;
    private AppBarLayout appbar;
    public static ArrayList<Model_Topic> getVfxContent = new ArrayList<>();
    /**
     * Set by getPreviousLearned; true when some chapter is flagged as last learned.
     */
    private boolean last_learned = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here and read again in IntView from the activity context.
        pref = SharedPrefrences.getPreferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chapter, container,
                false);

        try {
            appbar = Singleton.getInstance().appbar;
            icon_color = Singleton.getInstance().icon_color;

            // IntView must run before the loader thread starts, because the thread reads parentId
            // and mRecyclerView.
            IntView(view);
            Constants.eGlobalExamModelDetails = null;
            if(Indo_Activity_Chapter.txtMsg != null){
                Indo_Activity_Chapter.txtMsg.setText(""+ com.com.em.util.Constants.select_chapter);
            }
        } catch (Exception e) {
            LogEm.e("EM",e.getMessage());
        }
        try{
            // Load the chapter list from the local license database
            new Thread(() -> {
                String result = "";
                try {
                    try {
                        // If the fragment has already detached, getActivity() returns null and the
                        // exception is caught. result then stays empty, so the server path runs.
                        licenseDbManager = new LicenseDbManager(getActivity().getApplicationContext());
                        if (licenseDbManager != null) {
                            licenseDbManager.openDatabase();
                            try {
                                // Any missing part of the session bean throws here, which also
                                // leaves result empty.
                                result = licenseDbManager.getSubjectChaptersData(GlobalAppClass.studentObjSessionBean.getSelected_board_id(),
                                        GlobalAppClass.studentObjSessionBean.getSelected_class_id(),
                                        GlobalAppClass.studentObjSessionBean.getSelected_subject_details().getSubject_id());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A fresh empty list is assigned before parsing, so getChaptersList never sees
                    // null from this path.
                    list_data = new ArrayList<>();
                    if (result != null && result.length() > 0) {
                        ArrayList<ModelChapterList> list_chapter = new ArrayList<>();
                        try {
                            // Each chapter is added at the end of its own loop pass. A parse error
                            // part way through keeps the chapters parsed so far.
                            JSONArray array_content = new JSONArray(result);

                            if (array_content.length() > 0) {
                                for (int i = 0; i < array_content.length(); i++) {
                                    ModelChapterList list_chapter_data = new ModelChapterList();
                                    // parentId is the subject id read from preferences in IntView,
                                    // or empty if none is stored.
                                    list_chapter_data.setSubjectId(parentId);
                                    JSONObject json_content = array_content.optJSONObject(i);

                                    list_chapter_data.setChapterId(json_content.optString("id"));
                                    list_chapter_data.setChapterTitle(json_content.optString("title"));
                                    list_chapter_data.setSelection(false);
                                    list_chapter_data.setEnable(json_content.optString("enable"));
                                    list_chapter_data.setLpt_status(json_content.optString("lpt_status"));
                                    list_chapter_data.setIs_purchase(json_content.optString("is_purchase"));
                                    list_chapter_data.setIs_topic_exist(json_content.optString("is_topic_exist"));
                                    list_chapter_data.setIs_topic_exist(json_content.optString("vfx_enable_state"));
                                    list_chapter_data.setLast_learned(json_content.optString("last_learned"));

                                    // The progress value is set only when the key exists, so the
                                    // model's default stays otherwise.
                                    if(json_content.has("is_progress"))
                                        list_chapter_data.setPj_chapter_progress(json_content.optString("is_progress"));

                                    JSONArray array_topic = json_content.optJSONArray("topic");
                                    ArrayList<Model_Topic> toipc_list = new ArrayList<>();
                                    if (array_topic != null && array_topic.length() > 0) {
                                        for (int j = 0; j < array_topic.length(); j++) {
                                            JSONObject json_topic_Content = array_topic.optJSONObject(j);
                                            Model_Topic list_topic_data = new Model_Topic();
                                            list_topic_data.setTopic_id(json_topic_Content.optString("id"));
                                            list_topic_data.setTopic_name(json_topic_Content.optString("topic_name"));
                                            list_topic_data.setTopic_thumb_path(json_topic_Content.optString("topic_thumb_path"));
                                            list_topic_data.setTopic_compltion_state(json_topic_Content.optString("topic_compltion_state"));
                                            // Each topic records the id of the chapter it belongs
                                            // to.
                                            list_topic_data.setTopic_chapter_id(json_content.optString("id"));

                                            // optString returns an empty string for a missing key,
                                            // so a topic without lpt_status gets "1,1,1".
                                            if ((json_topic_Content.optString("lpt_status") != null) && (json_topic_Content.optString("lpt_status").length() > 0)) {
                                                list_topic_data.setLpt_status(json_topic_Content.optString("lpt_status"));
                                            } else {
                                                list_topic_data.setLpt_status("1,1,1");
                                            }

                                            // A topic takes its chapter's enable flag, or "1" when
                                            // the chapter has none.
                                            if ((json_content.optString("enable") != null) && (json_content.optString("enable").length() > 0)) {
                                                list_topic_data.setEnable(json_content.optString("enable"));
                                            } else {
                                                list_topic_data.setEnable("1");
                                            }

                                            list_topic_data.setIs_purchase(json_topic_Content.optString("is_purchase"));
                                            toipc_list.add(list_topic_data);
                                        }
                                    } else {
                                        // A chapter without topics gets an empty list, not null.
                                        toipc_list = new ArrayList<>();
                                    }
                                    list_chapter_data.setParent_id(parentId);
                                    list_chapter_data.setList_topic(toipc_list);

                                    list_data.add(list_chapter_data);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The list is shown, or its server task started, on the UI thread.
                    mRecyclerView.post(this::getChaptersList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();



            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Net vertical scroll since the listener was attached; zero means the list is back
                // at its top, and only then is the app bar expanded once scrolling stops.
                int scrollDy = 0;
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scrollDy = scrollDy + dy;
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if(scrollDy==0&&newState== RecyclerView.SCROLL_STATE_IDLE){
                        try {
                            appbar.setExpanded(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Interface_FullChapterPrice activity = (Interface_FullChapterPrice) context;
        }
    }

    public void fetchdataformServer() {


        try {
            // The checksum string is built from the same values the URL sends (parent id, user id,
            // start 0, offset 50, type mcq, status 1), joined with colons in a fixed order and
            // ending with PPUConstants.SALT. Any change to the query must be made to this string
            // as well.
            String checksum = WebUtils.getMD5EncryptedString("0:" + parentId + ":" + pref.getString(PPUConstants.USERID, "") + ":subject:" +
                    "0:50:mcq:YOUR_API_KEY:1:" + PPUConstants.SALT);
            Log.e("checksum", checksum);
            // The request asks for the first 50 entries under this subject (start=0, offset=50).
            String url = PPUConstants.Fetch_domainname_forBoardClass_list(_context) + "boardclasslists?all_board_id=" + PPUConstants.SINGLE_PARENT_ID + "&parent_id=" + parentId + "&user_id=" + pref.getString(PPUConstants.USERID, "")
                    + "&parent=subject&start=0&offset=50&type=mcq&apikey=YOUR_API_KEY&personalized_topic_status=1&checksum=" + checksum;
            Log.d("chapter_url",url);
            ModelChapterList ch_l = new ModelChapterList();
            // Runs inside DownloadTask's background step. This fragment is passed as the
            // ConnectionTimeOutListener, so a timeout can reach onConnectionTimeout.
            list_data_main = ch_l.getAllChapterData(url, _context, parentId, false, Fragmnet_Chapter.this);
            /*getting feedback parameters list.*/
            if (list_data_main != null && list_data_main.getContent() != null) {

                // list_data is replaced only when the server returns content. Otherwise the empty
                // list from the local parse stays, and PostOnUi shows a message instead.
                if (list_data_main.getContent().size() > 0) {
                    list_data = (ArrayList<ModelChapterList>) list_data_main.getContent();
                    list_data_feedback = list_data_main.getFeedbackParameter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called on the UI thread after the local load. An empty list from the database triggers a
     * server download.
     */
    public void getChaptersList() {
        if (list_data != null && list_data.size() > 0) {
            PostOnUi();
        } else {
            new DownloadTask().execute();
        }
    }

    private void IntView(View v) {
        _context = getActivity();
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        connectivityView = (ConnectivityIndicatorView) v.findViewById(R.id.connectivity_view);

        pref = SharedPrefrences.getPreferences(_context);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list does not take part in nested scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        new MyDataBaseManager_PPU(_context);
        // Subject id and name default to empty strings when they have not been stored.
        parentId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
        subj_name = pref.getString(PPUConstants.USER_SUBJECT_NAME, "");

    }

    @Override
    public void onResume() {
        super.onResume();
        requireActivity().setTitle("Choose Your Chapter");
    }

    @Override
    public void onConnectionTimeout() {
        // The list is hidden so that only the server-not-responding view shows.
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (connectivityView != null) {
            // Registers this fragment as the view's try-again listener before showing it.
            connectivityView.setServerNotRespondingView(this);
            Animation slideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in);
            // The slide-in animation runs only when the view was hidden, so repeated timeouts do
            // not restart it.
            if (connectivityView.getVisibility() == View.GONE) {
                connectivityView.setVisibility(View.VISIBLE);
                connectivityView.startAnimation(slideAnim);
            }
        }
    }

    @Override
    public void onTryAgainClicked() {
        // Online, the server request is retried. Offline, chapters come from the local database
        // and are rendered directly, with PostOnUi moving the work onto the UI thread.
        if (Check_Connection.checkingMyNetworkConncetion(_context)) {
            new DownloadTask().execute();
        } else {
            list_data = FetachDataByDataBase.getChapterData(_context, parentId, false);
            PostOnUi();
        }
    }

    /**
     * Runs the server fetch off the UI thread and shows a progress dialog while it runs.
     * doInBackground always returns null; its result is unused and the new data is read from
     * list_data.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // Exceptions are swallowed here, so onPostExecute still runs and hides the dialog.
                fetchdataformServer();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            try {
                // Stored in the dialog field so that onPostExecute can hide it; if the fragment is
                // detached, the exception is caught and no dialog is shown.
                dialog = Util.CustomIndoProgress(getActivity());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                Util.hideProgressDialog(dialog);
                // Renders whatever fetchdataformServer left in list_data, including an empty list,
                // which shows a message.
                PostOnUi();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    private void PostOnUi() {
        try {
            // Does nothing once the fragment is detached. The work is posted to the UI thread, so
            // callers from any thread may use it.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (((list_data != null) && (list_data.size() > 0))) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mRecyclerView.setHasFixedSize(true);
                                // A new layout manager and adapter are created on each call, so
                                // every refresh rebuilds the whole list.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                Adapter_SelectChapterNew adept = new Adapter_SelectChapterNew(_context, list_data, subj_name, parentId, icon_color, appbar);
                                mRecyclerView.setAdapter(adept);

                                if (connectivityView != null) {
                                    connectivityView.setVisibility(View.GONE);
                                }

                                // The first chapter is saved as the current chapter, together with
                                // the subject name, the Singleton LPT fragment array as Gson JSON,
                                // and the icon colour. commit writes synchronously on the UI
                                // thread.
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getActivity());
                                editor.putString(PPUConstants.USER_CHAPTER_ID, list_data.get(0).getChapterId());
                                editor.putString(PPUConstants.USER_CHAPTER_NAME, list_data.get(0).getChapterTitle());
                                editor.putString(PPUConstants.USER_SUBJECT_NAME, subj_name);
                                Gson gson = new Gson();
                                String json = gson.toJson(Singleton.getInstance().arr_lpt_frgmnt);
                                editor.putString(PPUConstants.ARRAY_LPT_FRAG, json);
                                editor.putInt(PPUConstants.ICON_COLOR, Singleton.getInstance().icon_color);
                                editor.commit();


                                // On tablets the first chapter also becomes the selected leaf
                                // node, and its content is requested only while this fragment is
                                // visible. On phones the chapter screen shows the last-learned
                                // row; ChapterFragmentActivity, which hosts this list too, has none.
                                if(Device_info.isTablet(getActivity())){
                                    try {
                                        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(list_data.get(0).getChapterId());
                                        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(list_data.get(0).getChapterTitle());
                                        GlobalAppClass.studentObjSessionBean.setSelected_chapter_id(list_data.get(0).getChapterId());
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    // Content for the first chapter is requested only while this
                                    // fragment is visible, so a hidden tablet fragment makes no
                                    // call.
                                    if(isVisible()){
                                        ((Indo_Activity_Chapter_tab)getActivity()).api_call(list_data.get(0).getChapterTitle(),icon_color,0,list_data.get(0).getLpt_status());
                                    }
                                }else if (getActivity() instanceof Indo_Activity_Chapter) {
                                    ((Indo_Activity_Chapter)getActivity()).show();
                                    // Called only here, after the non-empty check, so list_data
                                    // holds at least one chapter.
                                    getPreviousLearned();
                                }
                            } else {
                                if (Check_Connection.checkingMyNetworkConncetion(_context)) {
                                    Custom_Toast.showCustomAlert(PPUConstants.no_result_fount, _context, coordinatorLayout);
                                } else {
                                    Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, _context, coordinatorLayout);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Shows or hides the last-learned chapter shortcut
    private void getPreviousLearned() {
        // Scans for the first chapter whose last_learned is "1", ignoring case. For example, flags
        // "0", "1", "1" give position 1 and show the shortcut; all "0" hide it.
        int position = 0;
        for (int i = 0; i < list_data.size(); i++) {
            if (list_data.get(i).getLast_learned().equalsIgnoreCase("1")) {
                last_learned = true;
                position = i;
                break;
            } else {
                last_learned = false;
            }
        }
        // The cast relies on the caller having checked that the host is an Indo_Activity_Chapter.
        if (last_learned) {
            ((Indo_Activity_Chapter) getActivity()).ShowLastLearn("show", list_data.get(position).getChapterId(), list_data.get(position).getChapterTitle());

        } else {
            ((Indo_Activity_Chapter) getActivity()).ShowLastLearn("hide", "", "");
        }
    }


    @Override
    public void onClick(View view) {
        // Only the last-visit row is handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.li_last_visit:
                // The milestone flag is cleared before opening the personalized canvas screen.
                PPUConstants.isFromMilestone = false;
                Intent intent = new Intent(getActivity(), PersonalizeActivityCanvas.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void personalizedLibraryMode(String path) {

    }
}
