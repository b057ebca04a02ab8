/*
 * Downloads the current user's mentors, their classes and subjects, and their assessment papers
 * and questions, and saves them in the local database through LoliPopCommentDataSource; it then
 * hands an ADD_SCHEDULE_API request to GetServerData. onHandleIntent runs only that last step,
 * sync_data with a required value of 1. The two AsyncTask classes form a chain: GetMentorDetails
 * stores mentor rows and subjects, then starts GetMentorPaperDetails, which stores papers and
 * questions and then calls sync_data(1). Each task signs its request with an MD5 checksum over the
 * API key, user id, request type and salt joined by colons. Subject data passes from the parsing
 * loop to addAllSubject through the shared searchDataBean field, which is rebuilt for each class
 * before use.
 */
package com.com.em.gsgservice;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.mellaren.sun.mivinex.backgroundtask.GetServerData;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.com.em.bean.ClassWiseSubjectBean;
import com.com.em.bean.SeachDataBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncStatusCheckingServices extends IntentService {

    private CommentsDataSource cDataSource = null;
    private String[] allSubject = null;
    private ArrayList<ClassWiseSubjectBean> classWiseSubject;
    private String[] allClass = null;
    /**
     * Subjects of the class being processed, written by GetMentorDetails.onPostExecute and read by
     * addAllSubject. Within this class it is replaced by a new list for each class entry before
     * addAllSubject is called, so addAllSubject sees only the current mentor and class; while the
     * field is null or empty, addAllSubject stores nothing.
     */
    private ArrayList<SeachDataBean> searchDataBean;

    public SyncStatusCheckingServices() {
        super("SyncStatusCheckingServices");
    }

    /**
     * Runs on the IntentService worker thread; the intent's contents are not read, so every start
     * performs the same sync with required set to 1.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
        sync_data(1);
    }

    /**
     * Passes the user id, board id and name, license id, sync flag and the required value to a
     * GetServerData request for ADD_SCHEDULE_API, then starts it with JSON Accept and Content-Type
     * headers. No result is inspected here. The static Constants are read at call time, so
     * whatever values they hold at that moment are what gets sent.
     */
    public void sync_data(int required) {
        Log.e("Em", "Board name for report syn" + Constants.BOARD_NAME);
        GetServerData adddrivedata = new GetServerData(getApplicationContext(),
                null, APIEnum.ADD_SCHEDULE_API, APIConstant.ADD_SCHEDULE_URL, "",
                String.valueOf(Constants.userid),
                String.valueOf(Constants.BOARD_ID), Constants.BOARD_NAME,
                Constants.licenseId, required, Constants.isSyncUrl);

        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        adddrivedata.fetchData(headers, null);


    }

    /**
     * Saves every subject in searchDataBean that is not yet stored for the given mentor and class.
     */
    public void addAllSubject(int mentorId, String mentorTableId, String classId, String className) {

        if (searchDataBean != null && searchDataBean.size() > 0) {
            for (int i = 0; i <= (searchDataBean.size() - 1); i++) {
                // A return of exactly 1 is treated as the subject already being stored for this
                // mentor, class and license, and the subject is skipped; any other value leads to
                // an insert. Example: with three beans where only the second check returns 1, the
                // first and third are inserted. A new LoliPopCommentDataSource is built from
                // GlobalAppClass.HomeActRef for every check and every insert.
                if (new LoliPopCommentDataSource(GlobalAppClass.HomeActRef).getMentorSubjectAvailable(mentorId, searchDataBean.get(i).getSearchSubjectId(), String.valueOf(classId), Constants.licenseId) == 1) {
                    // DO nothing
                } else {
                    ContentValues contentSubjectValues = new ContentValues();
                    // mentorTableId comes from the caller's getMaxMentorIdAfterInsert lookup for
                    // this mentor and class, while mentor_id holds the user_id parsed from the
                    // server response.
                    contentSubjectValues.put("mentor_table_id", mentorTableId);
                    contentSubjectValues.put("license_id", Constants.licenseId);
                    contentSubjectValues.put("mentor_id", mentorId);
                    contentSubjectValues.put("class_id", String.valueOf(classId));
                    contentSubjectValues.put("class_Name", className);
                    contentSubjectValues.put("subject_id", searchDataBean.get(i).getSearchSubjectId());
                    contentSubjectValues.put("subject_name", searchDataBean.get(i).getSearchKey());
                    contentSubjectValues.put("status", searchDataBean.get(i).getstatus());
                    contentSubjectValues.put("request_initiator", searchDataBean.get(i).getSubjectInitiator());
                    // The insert result is only logged. A failed subject insert does not stop
                    // the remaining subjects.
                    boolean status_for_all_subject = new LoliPopCommentDataSource(GlobalAppClass.HomeActRef).addNewMentorSubjectData(contentSubjectValues, false, Constants.licenseId);
                    LogEm.e("Em", ":::::::Insert Subject Status:::::::" + status_for_all_subject);


                }
            }

        }
    }

    // This class for get all mentor details
    class GetMentorDetails extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Stays empty when building the url or fetching throws; onPostExecute then skips
            // parsing but still starts the next task.
            String responseStr = "";
            try {
                //  keyordere = tabletregistrationkey:user_id:request_type:saltkey
                String keyordere = Constants.TABLET_REG_NEW_API + ":"
                        + Constants.userid + ":" + "parent_mentor" + ":"
                        + Constants.SALTKEY;
                String ecryptstring = Util.md5(keyordere);

                Log.e("Em", " User id   " + Constants.userid);

                String url = Constants.BASE_URL_FOR_PROFILE
                        + Constants.MENTOR_PAPER + "apikey="
                        + Constants.TABLET_REG_NEW_API + "&checksum="
                        + ecryptstring + "&user_id=" + Constants.userid
                        + "&request_type=parent_mentor";
                // The new instance is not kept, and the static fetchData below receives only the
                // context, so within this method this constructor is the only place the url is
                // handed over, and it has to run before fetchData.
                new HttpConnectorSendJsonDataLatest(url);
                responseStr = HttpConnectorSendJsonDataLatest
                        .fetchData(GlobalAppClass.HomeActRef);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseStr;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            LogEm.e("Em", ":::::::Get Mentor All details::::" + result);
            if (result != null && result.length() > 0) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    int status = resultObj.getInt("status");
                    // Any status other than 1 stores nothing. A missing key or malformed value
                    // outside the inner try throws JSONException, caught at the end, which
                    // abandons every remaining mentor.
                    if (status == 1) {
                        // getString also returns the text of a nested object, so this re-parse
                        // accepts data sent either as a JSON object or as a string holding JSON;
                        // the same pattern is used for mentor_details and for the arrays below.
                        String dataStr = resultObj.getString("data");
                        JSONObject dataObj = new JSONObject(dataStr);
                        String mentorStr = dataObj.getString("mentor_details");
                        JSONArray mentorArray = new JSONArray(mentorStr);
                        for (int ment = 0; ment < mentorArray.length(); ment++) {
                            JSONObject mentorObject = mentorArray.getJSONObject(ment);
                            String mentorId = mentorObject.getString("user_id");
                            String mentorName = mentorObject.getString("display_name");
                            String email_id = mentorObject.getString("email");
                            String userSubjects = mentorObject.getString("user_subjects");
                            JSONArray userSubjectsArray = new JSONArray(userSubjects);
                            for (int sub = 0; sub < userSubjectsArray.length(); sub++) {
                                JSONObject subjectObject = userSubjectsArray.getJSONObject(sub);
                                String boardId = subjectObject.getString("boardId");
                                String boardName = subjectObject.getString("boardName");
                                String classId = subjectObject.getString("classId");
                                String className = subjectObject.getString("className");

                                // A failure here skips only this class of the mentor
                                try {
                                    ContentValues contentResult = new ContentValues();
                                    contentResult.put("license_id", Constants.licenseId);
                                    contentResult.put("student_id", Constants.userid);
                                    contentResult.put("mentor_id", mentorId);
                                    contentResult.put("mentor_name", mentorName);
                                    contentResult.put("mentor_email", email_id);
                                    contentResult.put("custom_board_rack_id", boardId);
                                    contentResult.put("board_name", boardName);
                                    contentResult.put("class_id", classId);
                                    contentResult.put("class_name", className);

                                    String userSubjectDetails = subjectObject.getString("subjects");
                                    JSONArray userSubjectsDetailsArray = new JSONArray(userSubjectDetails);

                                    // Has to be assigned before addAllSubject runs below, because
                                    // that method reads this field; a fresh list per class keeps
                                    // subjects of an earlier class from being saved again under
                                    // this one.
                                    searchDataBean = new ArrayList<SeachDataBean>();

                                    for (int userSubject = 0; userSubject < userSubjectsDetailsArray.length(); userSubject++) {
                                        SeachDataBean mSeachDataBean = new SeachDataBean();
                                        JSONObject subjectDetailsObject = userSubjectsDetailsArray.getJSONObject(userSubject);
                                        int subjectId = subjectDetailsObject.getInt("subject_id");
                                        String subjectName = subjectDetailsObject.getString("subjectName");
                                        int subjectStatus = subjectDetailsObject.getInt("status");
                                        int requestInitiator = subjectDetailsObject.getInt("request_initiator");
                                        mSeachDataBean.setSearchKey(subjectName);
                                        mSeachDataBean.setSearchSubjectId(subjectId);
                                        mSeachDataBean.setstatus(subjectStatus);
                                        mSeachDataBean.setSubjectInitiator(requestInitiator);
                                        searchDataBean.add(mSeachDataBean);
                                    }

                                    boolean mentorAdded;
                                    // When the mentor and class already exist (getMentorAvailable
                                    // returns 1), the existing mentor row is looked up, only
                                    // missing subjects are added, and mentorAdded stays false so
                                    // the block below does not add them a second time. Otherwise a
                                    // new mentor row is inserted, and the subjects follow only if
                                    // that insert returns true. Integer.parseInt throws on a
                                    // non-numeric user_id, which the empty catch turns into
                                    // skipping this class.
                                    if (new LoliPopCommentDataSource(GlobalAppClass.HomeActRef).getMentorAvailable(Integer.parseInt(mentorId), classId) == 1) {
                                        String mentor_table_id = new LoliPopCommentDataSource(GlobalAppClass.HomeActRef).getMaxMentorIdAfterInsert(Integer.parseInt(mentorId), classId);
                                        addAllSubject(Integer.parseInt(mentorId), mentor_table_id, classId, className);
                                        mentorAdded = false;
                                    } else {
                                        mentorAdded = new LoliPopCommentDataSource(
                                                GlobalAppClass.HomeActRef)
                                                .addNewMentorData(
                                                        contentResult,
                                                        false, Constants.licenseId);
                                    }

                                    // A false insert result leaves this class's subjects unsaved;
                                    // nothing here retries it.
                                    if (mentorAdded) {
                                        String mentor_table_id = new LoliPopCommentDataSource(GlobalAppClass.HomeActRef).getMaxMentorIdAfterInsert(Integer.parseInt(mentorId), classId);
                                        addAllSubject(Integer.parseInt(mentorId), mentor_table_id, classId, className);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Sits outside the parsing try, so it runs after success, a non-1 status, an empty
            // response or a caught JSONException alike.
            new GetMentorPaperDetails().execute();
        }
    }


    // This class for get all mentor paper details

    class GetMentorPaperDetails extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // As in GetMentorDetails, an exception leaves this empty, and onPostExecute then only
            // runs the sync step.
            String responseStr = "";
            try {
                //  keyordere = tabletregistrationkey:user_id:request_type:saltkey
                String keyordere = Constants.TABLET_REG_NEW_API + ":"
                        + Constants.userid + ":" + "paper" + ":"
                        + Constants.SALTKEY;
                String ecryptstring = Util.md5(keyordere);

                Log.e("Em", " User id   " + Constants.userid);

                String url = Constants.BASE_URL_FOR_PROFILE
                        + Constants.MENTOR_PAPER + "apikey="
                        + Constants.TABLET_REG_NEW_API + "&checksum="
                        + ecryptstring + "&user_id=" + Constants.userid
                        + "&request_type=paper";
                new HttpConnectorSendJsonDataLatest(url);
                responseStr = HttpConnectorSendJsonDataLatest
                        .fetchData(GlobalAppClass.HomeActRef);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return responseStr;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            LogEm.e("Em", ":::::::Get Mentor Paper  details::::" + result);
            if (result != null && result.length() > 0) {
                try {
                    JSONObject resultObj = new JSONObject(result);
                    int status = resultObj.getInt("status");
                    if (status == 1) {
                        String dataStr = resultObj.getString("assessment_data");
                        JSONObject dataObj = new JSONObject(dataStr);
                        String mentorStr = dataObj.getString("mentor_data");
                        JSONArray mentorArray = new JSONArray(mentorStr);
                        for (int ment = 0; ment < mentorArray.length(); ment++) {
                            JSONObject mentorObject = mentorArray.getJSONObject(ment);
                            String mentorId = mentorObject.getString("mentorId");
                            String mentorName = mentorObject.getString("mentorName");
                            String boardId = mentorObject.getString("board_id");
                            String customboardId = mentorObject.getString("customboard_id");
                            String subjectData = mentorObject.getString("subject_data");
                            JSONArray subjectDataArray = new JSONArray(subjectData);
                            for (int sub = 0; sub < subjectDataArray.length(); sub++) {
                                JSONObject subjectObject = subjectDataArray.getJSONObject(sub);
                                String subjectId = subjectObject.getString("subjectId");
                                String subjectName = subjectObject.getString("subjectName");
                                String classId = subjectObject.getString("class_id");
                                String className = subjectObject.getString("className");
                                String paperData = subjectObject.getString("paper_data");

                                // A failure stops the remaining papers of this subject
                                try {
                                    JSONArray paperArray = new JSONArray(paperData);
                                    for (int p = 0; p < paperArray.length(); p++) {
                                        JSONObject paperObject = paperArray.getJSONObject(p);
                                        int paperId = paperObject.getInt("paperId");
                                        String paperName = paperObject.getString("paperName");
                                        String paperEvaluatedScore = paperObject.getString("paperEvaluatedScore");
                                        String paperAttemptStatus = paperObject.getString("paperAttemptStatus");
                                        String paperEvaluateStatus = paperObject.getString("paperEvaluateStatus");
                                        String paperTimeDuration = paperObject.getString("paperTimeDuration");
                                        String paperInstructions = paperObject.getString("paperInstructions");
                                        String paperMarks = paperObject.getString("paperMarks");
                                        String paperSource = paperObject.getString("paperSource");

                                        // Each paper row copies the mentor, board, subject and
                                        // class values read above alongside the paper's own
                                        // fields; paper_id holds the server's paperId.
                                        ContentValues contentResult = new ContentValues();
                                        contentResult.put("license_id", Constants.licenseId);
                                        contentResult.put("mentorId", mentorId);
                                        contentResult.put("mentorName", mentorName);
                                        contentResult.put("board_id", boardId);
                                        contentResult.put("customboard_id", customboardId);
                                        contentResult.put("subjectId", subjectId);
                                        contentResult.put("subjectName", subjectName);
                                        contentResult.put("class_id", classId);
                                        contentResult.put("className", className);
                                        contentResult.put("paper_id", paperId);
                                        contentResult.put("paperName", paperName);
                                        contentResult.put("paperMarks", paperMarks);
                                        contentResult.put("paperEvaluatedScore", paperEvaluatedScore);
                                        contentResult.put("paperAttemptStatus", paperAttemptStatus);
                                        contentResult.put("paperEvaluateStatus", paperEvaluateStatus);
                                        contentResult.put("paperTimeDuration", paperTimeDuration);
                                        contentResult.put("paperInstructions", paperInstructions);
                                        contentResult.put("paperSource", paperSource);

                                        // Insert errors are swallowed, so this paper's questions
                                        // are still parsed and stored even when the paper row was
                                        // not.
                                        try {
                                            new LoliPopCommentDataSource(
                                                    GlobalAppClass.HomeActRef)
                                                    .addNewMentorPaperData(
                                                            contentResult,
                                                            false, Constants.licenseId);

                                        } catch (Exception e) {
                                        }

                                        // A missing or malformed question_data throws inside the
                                        // paper try and stops this and the remaining papers of the
                                        // subject, after this paper's insert has already been
                                        // attempted.
                                        String question_data = paperObject.getString("question_data");
                                        JSONArray questionArray = new JSONArray(question_data);

                                        for (int i = 0; i < questionArray.length(); i++) {
                                            JSONObject questionObject = questionArray.getJSONObject(i);
                                            String question = questionObject.getString("question");
                                            String questionmark = questionObject.getString("questionMarks");
                                            String explanatation_type = questionObject.getString("explanatation_type");


                                            ContentValues contentResult1 = new ContentValues();
                                            // replaceEach does a single pass. "&amp;" is decoded
                                            // to "&" and the other entities are removed. Example:
                                            // "&lt;p&gt;Hi&lt;/p&gt;" becomes "Hi". At the "/" the
                                            // match "/p&gt;" starts earliest, so the whole closing
                                            // tag is removed.
                                            question = StringUtils.replaceEach(question,
                                                    new String[]{"&amp;", "p&gt;", "&lt;", "&gt;", "/p&gt;"},
                                                    new String[]{"&", "", "", "", ""});


                                            // A question row is tied to its paper only through
                                            // paper_id; no mentor, subject or class column is
                                            // written on it.
                                            contentResult1.put("paper_id", paperId);
                                            contentResult1.put("question", question);
                                            contentResult1.put("questionmark", questionmark);
                                            contentResult1.put("explanatation_type", explanatation_type);

                                            // Each question insert fails on its own: an error
                                            // skips just that question and the loop moves on to
                                            // the next one.
                                            try {
                                                new LoliPopCommentDataSource(
                                                        GlobalAppClass.HomeActRef)
                                                        .addNewMentorQuestionPaperData(
                                                                contentResult1,
                                                                false, Constants.licenseId);
                                            } catch (Exception e) {
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Sits outside the parsing try, so the schedule sync runs after success, a non-1
            // status, an empty response or a caught JSONException alike.
            sync_data(1);


        }
    }

}
