/*
 * Lists the chapters of one subject so the user can pick one for a friend challenge. onCreate
 * takes the hosting activity as its SelectChapterFragmentListener. onCreateView binds the views
 * and runs initView, which reads ids from preferences, the subject from the arguments, and the
 * friend and points from the activity's intent, then starts DownloadTask. The task requests the
 * chapter list and parses it into Chapter objects in the shared list_data field. onPostExecute
 * then either builds the adapter through showChapterList or shows the no-data text, and a
 * session_out "0" reply also posts the session pop-up.
 */
package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Chapter;
import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.challenge_friends.adapter.ChallengeChapterListAdapter;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Challenge_SelectChapterFragment extends Fragment {
    private String subjectId = "";
    private String subjectName = "";
    private Unbinder unbinder;
    /**
     * Stays null when the intent carries no friend extra, and is passed to the adapter unchanged.
     */
    private FriendModel friend = null;

    @BindView(R.id.chapter_list_view)
    RecyclerView mChapterListView;
    @BindView(R.id.no_data_found_txt)
    TextView mNoDataTxt;

    /**
     * Assigned by a cast in onCreate, so the hosting activity must implement the interface or a
     * ClassCastException is thrown.
     */
    private SelectChapterFragmentListener mListener;
    /**
     * Refilled by the background task on each download and returned from it.
     */
    private ArrayList<Chapter> list_data;

    private String boardId = "";
    private String classId = "";
    private String uId = "";
    private Dialog dialog;
    /**
     * Points text taken from the intent; it stays "" when the extra is absent.
     */
    private String user_points = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast happens in onCreate, before onCreateView, so the listener is ready when
        // initView calls onInitView.
        mListener = (SelectChapterFragmentListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        mNoDataTxt.setText(Constants.no_data_found);
        // Tablets get a two-column grid; phones get a single vertical list.
        if (Device_info.isTablet(requireActivity())) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            mChapterListView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mChapterListView.setLayoutManager(layoutManager);
        }
        SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");

        String title;
        Bundle bundle = getArguments();
        // Without arguments, subjectId and subjectName stay "" and onInitView is never called, so
        // the host's title is not set.
        if (bundle != null) {
            bundle = getArguments();
            subjectId = bundle.getString(PPUConstants.USER_SUBJECT_ID);
            title = bundle.getString(PPUConstants.USER_SUBJECT_NAME);
            subjectName = title;
            // Only the title falls back to "Quiz"; subjectName keeps the null and passes it on to
            // the adapter.
            if (title == null) {
                title = "Quiz";
            }
            mListener.onInitView(title);

        }
        // Each extra is read only when present, so the defaults (null friend, "" points) otherwise
        // remain.
        if (requireActivity().getIntent() != null) {
            if (requireActivity().getIntent().getParcelableExtra(PPUConstants.FRIEND) != null) {
                friend = requireActivity().getIntent().getParcelableExtra(PPUConstants.FRIEND);
            }
            if (requireActivity().getIntent().getStringExtra(PPUConstants.USER_TOTAL_POINTS) != null) {
                user_points = requireActivity().getIntent().getStringExtra(PPUConstants.USER_TOTAL_POINTS);
            }
        }
        try {
            // The catch covers only exceptions thrown while starting the task; errors inside the
            // task are handled there.
            new DownloadTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Besides the chapters, the adapter receives the subject name, friend, points and subject id,
     * so each row carries what a challenge needs.
     */
    private void showChapterList(ArrayList<Chapter> list_data) {
        ChallengeChapterListAdapter chapterListAdapter = new ChallengeChapterListAdapter(list_data, getActivity(), subjectName, friend, user_points,subjectId);
        mChapterListView.setAdapter(chapterListAdapter);
        mNoDataTxt.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds when the view is destroyed, clearing both view fields; a second unbind throws.
        unbinder.unbind();
    }

    /**
     * Callback through which the host receives the screen title; initView calls it once, and only
     * when arguments exist.
     */
    public interface SelectChapterFragmentListener {
        void onInitView(String title);
    }

    private class DownloadTask extends AsyncTask<String,Void,ArrayList<Chapter>>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected ArrayList<Chapter> doInBackground(String... params) {
            try{
                String apikey= "YOUR_API_KEY";

                // Action, user, board, class, subject, quiz service id, API key and salt are
                // joined with colons and MD5-hashed; the subject id is sent as container_id in the
                // URL.
                String toEncripted = "get_chapter:" + uId + ":"
                        + boardId + ":" +classId + ":"
                        + subjectId +":"+ PPUConstants.quiz_service_id +":"+ apikey + ":" + PPUConstants.SALT ;


                String auth = WebUtils.getMD5EncryptedString(toEncripted);

                String url = PPUConstants.Fetch_Prefixdomainname(getActivity()) +
                        "api/v1.1/quizquestionlist?action=get_chapter&user_id=" + uId
                        + "&board_id=" + boardId
                        + "&class_id=" + classId
                        +"&container_id="+subjectId
                        +"&service_id="+PPUConstants.quiz_service_id
                        + "&apikey=" + apikey
                        + "&checksum=" + auth;

                // Only the part before '?' is logged, keeping the ids, key and checksum out of the
                // log.
                Log.e("EM", "Challenge_SelectChapterFragment challenge Subject  " + url.substring(0, url.indexOf('?')));
                // The instance is created only for its constructor; the static fetchData below
                // receives just the activity.
                new HttpConnector(url);

                // Because the list is assigned before the request, a failure after this point
                // returns the chapters parsed so far. A failure earlier returns the field's
                // previous value (null on the first run), which onPostExecute treats as no data.
                list_data = new ArrayList<Chapter>();
                String result = HttpConnector.fetchData(getActivity());
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    // The session check runs whatever the status is, and parsing continues
                    // afterward, so chapters in the same reply are still listed.
                    if(jsonObject.has("session_out")) {
                        final String session = jsonObject.optString("session_out");
                        if (session.equals("0")) {
                            // The pop-up is posted to the main thread, and the static flag is set
                            // before showing it, which limits it to one pop-up while the flag
                            // stays true.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                                        SessionFragment yourFragment = new SessionFragment();
                                        yourFragment.setCancelable(false);
                                        yourFragment.show(((AppCompatActivity) requireContext()).getSupportFragmentManager(), yourFragment.getTag());
                                    }
                                }
                            });
                        }
                    }
                    // A reply without data or chapterlist leaves the list empty, and onPostExecute
                    // then shows the no-data text.
                    JSONObject objData = jsonObject.optJSONObject("data");
                    if (objData != null) {
                        JSONArray jsonArray = objData.optJSONArray("chapterlist");
                        if (jsonArray != null) {
                            for (int k = 0; k < jsonArray.length(); k++) {
                                // Each element becomes a Chapter whose id comes from rackId; the
                                // locking and time values are kept as raw strings, with "" for any
                                // missing key.
                                JSONObject jsonObj = jsonArray.optJSONObject(k);
                                String chapter_id = jsonObj.optString("rackId");
                                String chapter_name = jsonObj.optString("chapter_name");
                                String single_locking = jsonObj.optString("singleLocking");
                                String practice_locking = jsonObj.optString("practicelocking");
                                String multiple_locking = jsonObj.optString("multipleLocking");
                                String single_Chapter_time = jsonObj.optString("singleChapterTime");
                                String practice_Paper_time = jsonObj.optString("practicePaperTime");

                                Chapter chapter = new Chapter();
                                chapter.setChapter_name(chapter_name);
                                chapter.setRackId(chapter_id);
                                chapter.setMultipleLocking(multiple_locking);
                                chapter.setPracticelocking(practice_locking);
                                chapter.setSingleChapterTime(single_Chapter_time);
                                chapter.setPracticePaperTime(practice_Paper_time);
                                chapter.setSingleLocking(single_locking);
                                list_data.add(chapter);

                            }
                        }
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return list_data;
        }

        @Override
        protected void onPostExecute(ArrayList<Chapter> list_data) {
            super.onPostExecute(list_data);
            // The dialog is hidden before the result is checked, so it closes on every outcome.
            Util.hideProgressDialog(dialog);
            try{
                if(list_data != null){
                    // A null or empty list shows the no-data text; for example, a reply without
                    // "data" yields size 0 and takes the else branch.
                    if (list_data.size() > 0) {
                        showChapterList(list_data);
                    }else{ mNoDataTxt.setVisibility(View.VISIBLE); }

                }else{ mNoDataTxt.setVisibility(View.VISIBLE); }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
