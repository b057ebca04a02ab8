/*
 * Loads and lists a student's evaluated worksheet results for one subject, and opens a download
 * screen for a chosen result. The subject, custom-rack flag and worksheet service id come from the
 * fragment arguments in onCreateView, and initView reads the user, board and class ids. Those
 * fields feed DownloadTask, which builds a hashed checksum and request body, posts it, and parses
 * the reply with getAssignedWorksheetList. onPostExecute then either binds the list through
 * showChapterList or shows the empty-state layout. Reloads also start on a regained connection and
 * in onResume when PPUConstants.IsFromHomeWork is set.
 */
package com.Mivinex.Sysavan.sma.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.activities.WorksheetDownloadActivity;
import com.Mivinex.Sysavan.sma.adapters.WorksheetResultListAdapter;
import com.Mivinex.Sysavan.sma.models.FileDetailWorksheetEvaluated;
import com.Mivinex.Sysavan.sma.models.PaperAnswer;
import com.Mivinex.Sysavan.sma.models.ResultWorksheetModel;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the adapter's click listener for result rows and as the connection listener that
 * restarts the download when connectivity returns.
 */
public class WorksheetResultFragment extends Fragment implements InternetConnectionReceiver.ConnectionReceiverListener, WorksheetResultListAdapter.ViewResultClickListener {

    RecyclerView mChapterListView;
    TextView mNoDataTxt;
    /**
     * Set in initView and read by both the checksum and the request body, so initView must run
     * before any DownloadTask.
     */
    private String boardId = "", classId = "", uId = "";
    private String is_custom_subject;
    /**
     * Holds the progress dialog of the most recently started DownloadTask; each task also keeps
     * its own reference to hide.
     */
    private Dialog customDialog;
    TextView tv_work_sheet, tv_whoops;
    RelativeLayout rl_oops;

    /**
     * Scratch list used while parsing one result item; it is reset to null per item and handed to
     * that item's model.
     */
    private ArrayList<FileDetailWorksheetEvaluated> fileDetails = null;
    private String worksheetServiceId;
    private String subjectId;
    /**
     * Last non-empty parsed list. Adapter positions passed to onViewResultClick index into it.
     */
    private ArrayList<ResultWorksheetModel> resultWorksheetList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(requireActivity());
        // Each argument is read only if its key is present, so missing keys leave the field null,
        // which then reaches the checksum string as "null".
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("subjectId"))
                subjectId = bundle.getString("subjectId");
            if (bundle.containsKey("is_custom_rack"))
                is_custom_subject = bundle.getString("is_custom_rack");
            if (bundle.containsKey("worksheetServiceId"))
                worksheetServiceId = bundle.getString("worksheetServiceId");
        }

        if (rootView != null) {
            tv_work_sheet = rootView.findViewById(R.id.tv_work_sheet);
            tv_whoops = rootView.findViewById(R.id.tv_whoops);
            rl_oops = rootView.findViewById(R.id.rl_oops);
            mNoDataTxt = rootView.findViewById(R.id.no_data_found_txt);
            mChapterListView = rootView.findViewById(R.id.chapter_list_view);
            // The empty-state text differs only for bridge-course mode; the whoops text is the
            // same in every mode.
            if (PPUConstants.isBridgeCourseMode) {
                tv_work_sheet.setText(Constants.no_mock_assigned_txt);
            } else {
                tv_work_sheet.setText(Constants.no_work_sheet_assigned_txt);
            }
            tv_whoops.setText(Constants.whoops);
            initView();
        }
        return rootView;
    }

    /**
     * Sets up the list layout, resolves user, board and class ids, then starts the download only
     * when a connection is reported, otherwise showing the no-connection message.
     */
    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        mChapterListView.setLayoutManager(layoutManager);

        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(requireActivity());
        LogEm.e("EM", "ApplicationMode........" + Constants.ApplicationMode);
        uId = sharedPreferences.getString(PPUConstants.USERID, "");
        boardId = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        // Stored board and class ids are used unless the app runs in mode 2 or the stored board id
        // is "-NA-" (any case), in which case the selected ids from the global student session are
        // used instead.
        if ((Constants.ApplicationMode != 2 && !boardId.equalsIgnoreCase("-NA-"))) {

            boardId = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
            classId = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
        } else {
            boardId = GlobalAppClass.studentSessionBean.getSelected_custom_board_id();
            classId = GlobalAppClass.studentSessionBean.getSelected_class_id();
        }

        try {
            if (!InternetConnectionReceiver.isConnected()) {
                PPUConstants.noConnection(getActivity());
            } else {
                new DownloadTask().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (!isConnected) {
                PPUConstants.noConnection(getActivity());
            } else {
                new DownloadTask().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewResultClick(String urlToDownload, int position) {
        // The urlToDownload argument is not used; the row's whole file detail list is serialized
        // to JSON with Gson and passed under the "download_url" extra instead.
        String url = new Gson().toJson(resultWorksheetList.get(position).getFileDetail());

        Intent intent = new Intent(getActivity(), WorksheetDownloadActivity.class);
        intent.putExtra("id", resultWorksheetList.get(position).getAssignAutoId());
        intent.putExtra("title", resultWorksheetList.get(position).getTitle());
        intent.putExtra("download_url", url);
        // The "from_result" extra marks the launch as coming from the results list rather than
        // from an assignment list.
        intent.putExtra("from_result", "from_result");
        requireActivity().startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }

    /**
     * Databind data to chapter list view
     */
    private void showChapterList(ArrayList<ResultWorksheetModel> resultWorksheetList) {
        try {
            WorksheetResultListAdapter mAdapter = new WorksheetResultListAdapter(getActivity(), resultWorksheetList, this);
            mChapterListView.setAdapter(mAdapter);

            // Both the plain no-data text and the oops layout are hidden once an adapter is bound.
            mNoDataTxt.setVisibility(View.GONE);
            rl_oops.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the request body for the worksheet_homework_details_v2 action; the values here must
     * match the ones joined into the checksum in doInBackground.
     */
    public JSONObject smaAssignedWorksheetPostData(String checksum) {
        JSONObject jsonRootObject = new JSONObject();
        try {
            jsonRootObject.put("student_id", uId);
            jsonRootObject.put("student_type", "2");
            jsonRootObject.put("board_id", boardId);
            jsonRootObject.put("class_id", classId);
            // Only the first matching mode adds school fields: go-to-school when a section name is
            // set, then school-at-home, foundation, and bridge course. If none matches, no school,
            // section or video_category keys are sent.
            if (PPUConstants.isGoToSchoolMode && PPUConstants.Student_section != null && !PPUConstants.Student_section.isEmpty()) {
                jsonRootObject.put("school_id", PPUConstants.School_id);
                jsonRootObject.put("section_id", PPUConstants.Section_id);
                jsonRootObject.put("section_name", PPUConstants.Student_section);
                jsonRootObject.put("video_category", "1");
            } else if (PPUConstants.isSchoolAtHomeMode) {
                jsonRootObject.put("school_id", PPUConstants.school_at_home_school_id);
                jsonRootObject.put("section_id", PPUConstants.school_at_home_section_id);
                jsonRootObject.put("section_name", PPUConstants.school_at_home_section_name);
                jsonRootObject.put("video_category", "1");
            } else if (PPUConstants.isFoundationMode) {
                jsonRootObject.put("school_id", PPUConstants.foundation_school_id);
                jsonRootObject.put("section_id", PPUConstants.foundation_section_id);
                jsonRootObject.put("section_name", PPUConstants.foundation_section_name);
                jsonRootObject.put("video_category", "1");
            } else if (PPUConstants.isBridgeCourseMode) {
                jsonRootObject.put("school_id", PPUConstants.bridge_school_id);
                jsonRootObject.put("section_id", PPUConstants.bridge_section_id);
                jsonRootObject.put("section_name", PPUConstants.bridge_section_name);
                jsonRootObject.put("video_category", "1");
            }
            // With org.json a null value removes the key, so a missing is_custom_rack argument
            // leaves this key out of the body.
            jsonRootObject.put("is_custom_rack", is_custom_subject);

            jsonRootObject.put("action", "worksheet_homework_details_v2");
            jsonRootObject.put("service_id", worksheetServiceId);
            jsonRootObject.put("rack_id", subjectId);
            jsonRootObject.put("checksum", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("Worksheet JSONObject : " + jsonRootObject);
        return jsonRootObject;
    }

    /**
     * Parses the server reply into result models; a null response or a failure status yields an
     * empty list.
     */
    public ArrayList<ResultWorksheetModel> getAssignedWorksheetList(String response) {
        ArrayList<ResultWorksheetModel> subjectsList = new ArrayList<>();

        if (response != null) {
            try {
                JSONObject jsonRootObject = new JSONObject(response);
                // Only status "0" counts as failure; a missing status key, or any other value such
                // as "1", goes to the result-parsing branch.
                if (jsonRootObject.has("status") && jsonRootObject.optString("status").equals("0")) {
                    // On a session_out of "0", the non-cancelable session dialog is shown at most
                    // once, because SESSION_POP_UP_SHOWN is set before it is shown.
                    if (jsonRootObject.has("session_out") && jsonRootObject.optString("session_out").equalsIgnoreCase("0")) {
                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                            SessionFragment sessionDialog = new SessionFragment();
                            sessionDialog.setCancelable(false);
                            sessionDialog.show(requireActivity().getSupportFragmentManager(), sessionDialog.getTag());
                        }
                    }
                } else {
                    // An absent or empty "result" array returns an empty list, which onPostExecute
                    // treats as "no data".
                    JSONArray jsonArrayResult = jsonRootObject.optJSONArray("result");
                    if (jsonArrayResult != null && jsonArrayResult.length() > 0) {
                        for (int i = 0; i < jsonArrayResult.length(); i++) {
                            ResultWorksheetModel resultWorksheetModel = new ResultWorksheetModel();

                            JSONObject jsonObject = jsonArrayResult.optJSONObject(i);

                            // Null array entries are skipped. optString gives "" for any missing
                            // text field, so models hold empty strings rather than nulls for
                            // these.
                            if (jsonObject != null) {
                                String assignAutoId, title, assignDate, startDate, endDate, downloadUrl, mediaType, attempted_state, attemtped_date, checked_date, total_marks, obtain_marks, feedback;

                                assignAutoId = jsonObject.optString("assign_auto_id");
                                title = jsonObject.optString("title");
                                assignDate = jsonObject.optString("assign_date");
                                startDate = jsonObject.optString("start_date");
                                endDate = jsonObject.optString("end_date");
                                downloadUrl = jsonObject.optString("download_url");
                                mediaType = jsonObject.optString("media_type");
                                attempted_state = jsonObject.optString("attempted_state");
                                attemtped_date = jsonObject.optString("attempted_date");
                                checked_date = jsonObject.optString("checked_date");
                                total_marks = jsonObject.optString("total_marks");
                                obtain_marks = jsonObject.optString("obtain_marks");
                                feedback = jsonObject.optString("feedback");

                                // A missing answer_push defaults to "0"; paper_homework_mode and
                                // is_subjective_type, in contrast, are set only when present.
                                if (jsonObject.has("answer_push")) {
                                    resultWorksheetModel.setAnswer_push(jsonObject.optString("answer_push"));
                                } else {
                                    resultWorksheetModel.setAnswer_push("0");
                                }

                                if (jsonObject.has("paper_answer")) {
                                    // getJSONArray throws if paper_answer is not an array; the
                                    // outer catch then stops parsing, and the list returns only
                                    // the items already added.
                                    JSONArray jsonArray = jsonObject.getJSONArray("paper_answer");
                                    ArrayList<PaperAnswer> arrayList = new ArrayList<>();
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject paperAnswerSchema = jsonArray.getJSONObject(j);
                                            PaperAnswer paperAnswer = new PaperAnswer();
                                            if (paperAnswerSchema != null) {
                                                paperAnswer.setFile_path(paperAnswerSchema.optString("file_path"));
                                                paperAnswer.setMediaType(paperAnswerSchema.optString("media_type"));
                                                arrayList.add(paperAnswer);
                                            }
                                        }
                                    }
                                    resultWorksheetModel.setPaperAnswer(arrayList);
                                }
                                // Resetting here keeps one item's file list from carrying over to
                                // the next item that has no file_detail key; such items get a null
                                // file detail.
                                fileDetails = null;
                                if (jsonObject.has("file_detail")) {

                                    JSONArray jsonArray = jsonObject.getJSONArray("file_detail");
                                    fileDetails = new ArrayList<>();

                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject fileDetailSchema = jsonArray.getJSONObject(j);
                                            FileDetailWorksheetEvaluated fileDetail = new FileDetailWorksheetEvaluated();
                                            if (fileDetailSchema != null) {
                                                fileDetail.setDownloadUrl(fileDetailSchema.optString("download_url"));
                                                fileDetail.setMediaType(fileDetailSchema.optString("media_type"));
                                                fileDetails.add(fileDetail);
                                            }
                                        }
                                    }

                                }
                                resultWorksheetModel.setAssignAutoId(assignAutoId);
                                resultWorksheetModel.setTitle(title);
                                if (jsonObject.has("paper_homework_mode")) {
                                    resultWorksheetModel.setPaper_homework_mode(jsonObject.optString("paper_homework_mode"));
                                }
                                if (jsonObject.has("is_subjective_type")) {
                                    resultWorksheetModel.setIs_subjective_type(jsonObject.optString("is_subjective_type"));
                                }
                                resultWorksheetModel.setAssignDate(assignDate);
                                resultWorksheetModel.setStartDate(startDate);
                                resultWorksheetModel.setEndDate(endDate);
                                resultWorksheetModel.setAttemptedState(attempted_state);
                                resultWorksheetModel.setAttemptedDate(attemtped_date);
                                resultWorksheetModel.setCheckedDate(checked_date);
                                resultWorksheetModel.setTotal_marks(total_marks);
                                resultWorksheetModel.setObtain_marks(obtain_marks);
                                resultWorksheetModel.setFeedback(feedback);
                                // Each item receives the list built for it in this pass, since
                                // fileDetails is replaced with a new list whenever file_detail
                                // exists.
                                resultWorksheetModel.setFileDetail(fileDetails);
                                subjectsList.add(resultWorksheetModel);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return subjectsList;
    }


    // Below code is to hit the assigned work sheet api
    private class DownloadTask extends AsyncTask<String, Void, ArrayList<ResultWorksheetModel>> {

        /**
         * Kept per task so each task hides the dialog it opened, even if a later task has replaced
         * customDialog.
         */
        private Dialog taskDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customDialog = Util.CustomIndoProgress(getActivity());
            taskDialog = customDialog;

        }

        @Override
        protected ArrayList<ResultWorksheetModel> doInBackground(String... params) {
            ArrayList<ResultWorksheetModel> loadedList = null;
            try {
                // Joins the same values sent in the body (user id, student type 2, board, class,
                // action, service id, rack id) plus two salt values with colons, then uppercases
                // the result before hashing it.
                String checksum = (uId + ":2:" + boardId + ":" + classId + ":worksheet_homework_details_v2:" + worksheetServiceId + ":" + subjectId + ":" + PPUConstants.SALT_EMSCC_DASHBOARD + ":YOUR_CHECKSUM_SALT").toUpperCase();

                // This hash is what smaAssignedWorksheetPostData sends as the "checksum" field.
                String hashedPassword = WebUtils.getMD5EncryptedString(checksum);
                Log.e("checksum", hashedPassword);

                String dmasServerUrl = PPUConstants.WEEKLY_TEST_URL_V2;
                Log.e("weekly url ", dmasServerUrl);

                JSONObject smaAssignedWorksheetPostData = smaAssignedWorksheetPostData(hashedPassword);
                Log.e("assigned_worksheet", "Assigned Worksheet Subject Post Request" + smaAssignedWorksheetPostData);

                // Performs the blocking POST on the task's background thread; the parsed list, or
                // null after an exception, goes to onPostExecute.
                String serverResponse = WebUtils.getPostResponce_dup(getActivity(), smaAssignedWorksheetPostData, dmasServerUrl);
                // On an exception this returns null. onPostExecute treats null the same as an
                // empty list.
                loadedList = getAssignedWorksheetList(serverResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return loadedList;
        }

        @Override
        protected void onPostExecute(ArrayList<ResultWorksheetModel> assignedList) {
            super.onPostExecute(assignedList);
            // The progress dialog is hidden before any view update, so it closes whether or not
            // data arrived.
            Util.hideProgressDialog(taskDialog);
            try {
                // A null or empty list shows the oops layout and leaves resultWorksheetList and
                // the current adapter unchanged.
                if (assignedList != null && assignedList.size() > 0) {
                    rl_oops.setVisibility(View.GONE);
                    // Stored before binding so that row clicks resolve positions against the list
                    // the adapter shows.
                    resultWorksheetList = assignedList;
                    showChapterList(assignedList);
                } else {

                    rl_oops.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PPUConstants.IsFromHomeWork) {
            // The flag is cleared before reloading, so a reload happens only once each time
            // another screen sets it.
            PPUConstants.IsFromHomeWork = false;
            new DownloadTask().execute();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
