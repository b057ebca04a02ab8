/*
 * Asks the server for a student's saved progress on a test and then opens the question screen to
 * resume it. The work starts inside the constructor, which stores its arguments and calls
 * resumeRequest. If the device is online, ServerConnector posts the JSON built by
 * createJsonToPost, including an MD5 checksum, to the base URL. The onPostExecute callback parses
 * the reply into a ResumeDataModel and launches WeeklyObjectvieQuestion with it and the timing
 * values as extras. When offline only a toast appears and no screen opens.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.Mivinex.Sysavan.Assesment.Final_Question;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.subject_wise.WeeklyObjectvieQuestion;
import com.torvirix.utils.ApiInteractorListener;
import com.torvirix.utils.ServerConnector;
import com.torvirix.utils.TestEngineConstants;
import com.torvirix.utils.UtilsFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeTestData {
    /**
     * These values are not sent to the server except action, user_id and assign_auto_id; the rest
     * are only forwarded as Intent extras.
     */
    private String action, user_id, assign_auto_id, paper_id, student_start_test_time,
            time_remaining, paper_type_id, paper_start_time, paper_stop_time, time;
    private Context context;
    private List< Final_Question > attemtedList;
    /**
     * Sent as PAPER_LEFT_TIME as a long, and only when the current assessment mode is not
     * practice.
     */
    private long remaing_time;

    /**
     * Creating an instance immediately starts the network request, so callers need no further call
     * and must pass every value up front.
     */
    public ResumeTestData ( Context context, String action, String assign_auto_id, String user_id,
                            String student_start_test_time, String time, String time_remaining,
                            String paper_id, String paper_start_time, String paper_stop_time, long remaing_time,
                            String paper_type_id ) {
        this.context = context;
        this.action = action;
        this.assign_auto_id = assign_auto_id;
        this.user_id = user_id;
        this.student_start_test_time = student_start_test_time;
        this.time = time;
        this.time_remaining = time_remaining;
        this.paper_id = paper_id;
        this.paper_start_time = paper_start_time;
        this.paper_stop_time = paper_stop_time;
        this.remaing_time = remaing_time;
        this.paper_type_id = paper_type_id;
        attemtedList = new ArrayList<> ();
        // Called last, after all fields are assigned, because the request body and the response
        // callback both read them.
        resumeRequest ();
    }


    private void resumeRequest () {

        // Without a connection no request is made and the question screen is never opened; the
        // user only sees a toast.
        if ( UtilsFunction.checkInternetConnection ( context ) ) {
            new ServerConnector ( context,
                    TestEngineConstants.MONGO_BASE_URL, new ApiInteractorListener () {
                @Override
                public String returnJSONStringToPost () {
                    // The body is built when ServerConnector asks for it, from the fields stored
                    // by the constructor.
                    JSONObject parameters = createJsonToPost ();
                    return parameters.toString ();
                }

                @Override
                public void onPostExecute ( String result ) {
                    Log.e ( "Response", result + "" );

                    // Created before parsing so a model, possibly empty, is always available for
                    // the Intent even if the reply is not valid JSON.
                    ResumeDataModel dataModel = new ResumeDataModel ();
                    try {
                        JSONObject jsonObject = new JSONObject ( result );
                        // Only a status of "1" fills the model; for any other status, or a
                        // JSONException, every field stays null, including the attempted list.
                        if ( jsonObject.optString ( "status" ).equals ( "1" ) ) {
                            dataModel.setStatus ( jsonObject.optString ( "status" ) );
                            dataModel.setUserId ( jsonObject.optString ( "user_id" ) );
                            dataModel.setAssignAutoId ( jsonObject.optString ( "assign_auto_id" ) );
                            dataModel.setLastAttemptedQuestion ( jsonObject.optString ( "last_attempted_question" ) );
                            dataModel.setLastAttemptedQuestionId ( jsonObject.optString ( "last_attempted_question_id" ) );
                            dataModel.setCreated_on ( jsonObject.optString ( "created_on" ) );

                            List< ResumeAttemptedQuestionDataModel > dataModels = new ArrayList<> ();
                            JSONArray jsonElements1 = jsonObject.optJSONArray ( "attempted_question_data" );
                            // A missing or empty array leaves dataModels as an empty list, so a
                            // successful reply never sets a null list.
                            if ( jsonElements1!=null && jsonElements1.length () > 0 ) {
                                for ( int i = 0; i < jsonElements1.length (); i++ ) {
                                    JSONObject jsonObject1 = jsonElements1.optJSONObject ( i );
                                    ResumeAttemptedQuestionDataModel resumeAttemptedQuestionDataModel
                                            = new ResumeAttemptedQuestionDataModel ();
                                    resumeAttemptedQuestionDataModel.set_id ( jsonObject1.optString ( "_id" ) );
                                    resumeAttemptedQuestionDataModel.setQuestionId ( jsonObject1.optString ( "question_id" ) );
                                    resumeAttemptedQuestionDataModel.setQuestionIndex ( jsonObject1.optString ( "question_index" ) );
                                    resumeAttemptedQuestionDataModel.setOptionId ( jsonObject1.optString ( "option_id" ) );
                                    resumeAttemptedQuestionDataModel.setCreated_on ( jsonObject1.optString ( "created_on" ) );
                                    resumeAttemptedQuestionDataModel.setAttemptTimeSec ( jsonObject1.optString ( "attempt_time_sec" ) );
                                    dataModels.add ( resumeAttemptedQuestionDataModel );
                                }
                            }
                            dataModel.setAttemptedQuestionData ( dataModels );

                        }


                    } catch ( JSONException e ) {
                        e.printStackTrace ();
                    }
                    // The screen opens whatever the reply held, so WeeklyObjectvieQuestion must
                    // handle a model whose status is null.
                    Intent intent = new Intent ( context, WeeklyObjectvieQuestion.class );
                    // Passed as a Parcelable, so the receiver gets a copy rebuilt through
                    // ResumeDataModel's CREATOR.
                    intent.putExtra ( "resume_data", dataModel );
                    intent.putExtra ( "assign_auto_id", assign_auto_id );
                    intent.putExtra ( "from", "" );
                    intent.putExtra ( "student_start_test_time", student_start_test_time );
                    intent.putExtra ( "allowed_time", time );
                    intent.putExtra ( "time_remaining", time_remaining );
                    intent.putExtra ( "PaperTypeID", paper_type_id );
                    // Reads a static string elsewhere in the app; when it equals "practice" in any
                    // letter case the extra is left out and the receiver sees its own default.
                    if ( !PPUConstants.fromAssessment.equalsIgnoreCase ( "practice" ) ) {
                        intent.putExtra ( "PAPER_LEFT_TIME", remaing_time );
                    }
                    intent.putExtra ( "paper_id", paper_id );
                    intent.putExtra ( "paper_start_time", paper_start_time );
                    intent.putExtra ( "paper_stop_time", paper_stop_time );
                    context.startActivity ( intent );
                }
            }, true );


        } else
            Toast.makeText ( context, TestEngineConstants.internetNotAvailable, Toast.LENGTH_LONG ).show ();
    }

    /**
     * JSON keys come from string resources, so renaming a key means editing the resource; a
     * JSONException is printed and a partly filled object is still returned.
     */
    private JSONObject createJsonToPost () {
        JSONObject jsonObject = new JSONObject ();
        try {
            jsonObject.put ( context.getString ( R.string.action ), action );
            jsonObject.put ( context.getString ( R.string.user_id ), user_id );
            jsonObject.put ( context.getString ( R.string.assign_auto_id ), assign_auto_id );
            jsonObject.put ( context.getString ( R.string.checksum ), createChecksum () );
        } catch ( JSONException e ) {
            e.printStackTrace ();
        }
        return jsonObject;
    }

    /**
     * The checksum is the MD5 of the three request values joined by colons, in the same order the
     * server must use to check it.
     */
    private String createChecksum () {
        String checksum = "";
        // For action "a", user "u" and assignment "x" the hashed text is "a:u:x"; a null value is
        // joined as the text "null".
        String tempValue = action + ":" + user_id + ":" + assign_auto_id;
        checksum = WebUtils.getMD5EncryptedString ( tempValue );
        return checksum;
    }
}
