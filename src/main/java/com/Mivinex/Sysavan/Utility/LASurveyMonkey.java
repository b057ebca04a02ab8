/*
 * Decides whether to show a survey for a given action and, if so, asks the server before opening
 * the survey dialog. takeSurvey reads user and subscription data from shared preferences and looks
 * the action up in PPUConstants.surveyListHashMap. It then either calls
 * checkDisplayStatusOfSurveyFromServer or, when surveys are off or the action is unknown, falls
 * back to a local rating screen. The server check signs its request with an MD5 hash of the same
 * fields it sends, and its callback shows the dialog only when the response reports display status
 * 1. On the paths here where no survey is shown for the freemium action, a caller implementing
 * SurveyMonkeyListener gets backPressSurveyMonkeyListener after
 * IsSurveyMonkeyDisplayStatusZeroOrOne is cleared.
 */
package com.Mivinex.Sysavan.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.Mivinex.Sysavan.Activity_.SubmitPlaystore_Rating_content;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.SurveyMonkeyListener;
import com.Mivinex.Sysavan.Models.ServeyModel;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.GlobalDialog;
import com.com.em.util.LogEm;
import com.Mivinex.Sysavan.Utility.WebUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class is use for Survey Monkey for Freemium and local dialog
 **/
public class LASurveyMonkey {
    /**
     * Sent as a request field and also placed in the hash input just before the salt.
     */
    private static final String API_KEY = "YOUR_API_KEY";
    /**
     * Created on the first getSurveyMonkeyInstance call and reused afterwards, so the listener and
     * context fields carry over between calls.
     */
    private static LASurveyMonkey laSurveyMonkey;
    private boolean isSurveyMonkeyDialogShowOrNot;

    public static LASurveyMonkey getSurveyMonkeyInstance() {
        if (laSurveyMonkey == null) {
            laSurveyMonkey = new LASurveyMonkey();
        }
        return laSurveyMonkey;
    }

    // Survey Monkey Listener
    private SurveyMonkeyListener surveyMonkeyListener = null;
    /**
     * Set to the activity of the most recent takeSurvey call and used for the listener check and
     * the screen-name check below.
     */
    Context context;

    /*
     * Method to take user survey.
     */
    public void takeSurvey(Activity activity, String... surveyAction) {
        this.context = activity;
        // Cleared first so a listener from an earlier activity is never called for this one; it is
        // set again only if this activity implements SurveyMonkeyListener.
        surveyMonkeyListener = null;
        String local_surveyAction = null;
        try {
            SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(activity);
            SharedPreferences subscriptionSharedPrefrences = SharedPrefrences.getPreferences_SubscritionInfo(activity);

            if (context instanceof SurveyMonkeyListener)
                surveyMonkeyListener = ((SurveyMonkeyListener) context);

            // The last given action is the one used
            if (surveyAction != null) {
                // For example takeSurvey(a, "x", "y") uses "y"; with no actions the array is
                // empty, the action stays null and the local rating branch is taken.
                for (String s : surveyAction) {
                    local_surveyAction = s;
                }
            }

            // Missing preferences read as "", which fails the non-empty checks below and sends the
            // call to the local branch.
            String userId = sharedPreferences.getString(PPUConstants.USERID, "");
            String cpm_type = subscriptionSharedPrefrences.getString(PPUConstants.SUBSCRIPTION_STATUS, "");
            String prospect_id = sharedPreferences.getString(PPUConstants.LEAD_ID, "");
            String RegisteredDate = sharedPreferences.getString(PPUConstants.REGISTERED_DATE, "");
            String bordid = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
            String classid = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");
            // Keeps the part before the first space, so "A B" gives "A"; an empty stored date
            // splits to a single "" element, so index 0 exists and registerDate ends up empty.
            String[] rgdAry = RegisteredDate.split(" ");
            String registerDate = rgdAry[0];

            // The server survey path needs surveys enabled, a non-null action that is a key in the
            // map, a stored user id and a registration date.
            if (PPUConstants.IS_SURVEY_MONKEY_ENABLE_OR_NOT && local_surveyAction != null && PPUConstants.surveyListHashMap != null && PPUConstants.surveyListHashMap.containsKey(local_surveyAction)
                    && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(registerDate)) {
                // For the live session and anytime-anywhere actions, category 0 and category 1
                // both go to the server, with no check of IsSurveyDoneForApplicationLifeCycle.
                if ((PPUConstants.LIVE_SESSION_CONSTANT.equalsIgnoreCase(local_surveyAction)) || (PPUConstants.anytime_anywhere_sah.equalsIgnoreCase(local_surveyAction))) {
                    if (PPUConstants.surveyListHashMap.get(local_surveyAction).getSurveyCategory() == 0) {
                        checkDisplayStatusOfSurveyFromServer(userId, bordid, classid, PPUConstants.surveyListHashMap.get(local_surveyAction).getSurveyId(), local_surveyAction, activity, prospect_id, registerDate, local_surveyAction, cpm_type, "");
                    } else if (PPUConstants.surveyListHashMap.get(local_surveyAction).getSurveyCategory() == 1) {
                        checkDisplayStatusOfSurveyFromServer(userId, bordid, classid, PPUConstants.surveyListHashMap.get(local_surveyAction).getSurveyId(), local_surveyAction, activity, prospect_id, registerDate, local_surveyAction, cpm_type, "");
                   } else {
                        // Any other category means no survey; only the freemium action with a
                        // listener gets the callback.
                        if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                            PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                            surveyMonkeyListener.backPressSurveyMonkeyListener();
                        }
                    }
                } else {
                    // For all other actions category 0 is queried only while
                    // IsSurveyDoneForApplicationLifeCycle is false, whereas category 1 is queried
                    // every time.
                    if (PPUConstants.surveyListHashMap.get(local_surveyAction).getSurveyCategory() == 0 && !PPUConstants.IsSurveyDoneForApplicationLifeCycle) {
                        checkDisplayStatusOfSurveyFromServer(userId, bordid, classid, PPUConstants.surveyListHashMap.get(local_surveyAction).getSurveyId(), local_surveyAction, activity, prospect_id, registerDate, local_surveyAction, cpm_type, "");
                    } else if (PPUConstants.surveyListHashMap.get(local_surveyAction).getSurveyCategory() == 1) {
                        checkDisplayStatusOfSurveyFromServer(userId, bordid, classid, PPUConstants.surveyListHashMap.get(local_surveyAction).getSurveyId(), local_surveyAction, activity, prospect_id, registerDate, local_surveyAction, cpm_type, "");
                    } else {
                        if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                            PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                            surveyMonkeyListener.backPressSurveyMonkeyListener();
                        }
                    }
                }
            } else {
                // Reached when surveys are off, the action is null or not in the map, or the user
                // id or registration date is missing.
                if (!PPUConstants.showDialogOnce) {
                    // These actions, and a missing or empty one, get no dialog; equals("") is only
                    // reached after the null check, so a null action does not throw here.
                    if ((local_surveyAction == null) || (local_surveyAction.equals("")) || (local_surveyAction.equals("accessed_content")) || (local_surveyAction.equals("ncert_solution_pdf"))) {
                        PPUConstants.showDialogOnce = false;
                        if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                            PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                            surveyMonkeyListener.backPressSurveyMonkeyListener();
                        }
                    } else {
                        // The rating content is skipped on six screens matched by the activity's
                        // simple class name, so renaming any of those classes changes which
                        // screens show it.
                        if (!context.getClass().getSimpleName().equals("BaseActivity_Dashboard") && !context.getClass().getSimpleName().equals("ReferFriend_New") && !context.getClass().getSimpleName().equals("LeaderboardActivity") && !context.getClass().getSimpleName().equals("SchoolAtHomeDashboardActivity") && !context.getClass().getSimpleName().equals("Indo_Activity_Chapter") && !context.getClass().getSimpleName().equals("Indo_Activity_Chapter_tab")) {
                            // For any other screen a SubmitPlaystore_Rating_content is built from
                            // the activity, the stored user id, an empty string and the current
                            // service id.
                            new SubmitPlaystore_Rating_content(activity, sharedPreferences.getString(PPUConstants.USERID, ""), "", Singleton.getInstance().service_id);
                        } else {
                            System.out.println("Not an right activity");
                            if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                                PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                                surveyMonkeyListener.backPressSurveyMonkeyListener();
                            }
                        }
                    }
                } else {
                    // When the flag is already set, this call shows nothing and clears it, so the
                    // next call can take the rating path again.
                    PPUConstants.showDialogOnce = false;
                    if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                        PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                        surveyMonkeyListener.backPressSurveyMonkeyListener();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a missing map entry, still gives the freemium caller its
            // callback.
            e.printStackTrace();

            if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                surveyMonkeyListener.backPressSurveyMonkeyListener();
            }
        }
    }

    /*
     * Method to check user survey display status from server.
     */
    private void checkDisplayStatusOfSurveyFromServer(String userid, String board_id, String class_id, int survey_id, String surveyAction, Activity activity, String prospect_id, String
            registerDate, String local_surveyAction, String cpm_type, String local_package_status_for_survey_monkey) {
        isSurveyMonkeyDialogShowOrNot = false;
        String md5 = null;
        // Only the live session action with a master id, and the anytime-anywhere action with both
        // batch id and package status, fill their extra fields. For example survey 7, board b,
        // class c, user u with no extras hashes "get_user_survey:7:b:c:u::::" then the key, a
        // colon and the salt; a live session puts the master id after the seventh colon, and
        // anytime-anywhere puts batch id and status after the fifth and sixth.
        if ((local_surveyAction.equalsIgnoreCase(PPUConstants.LIVE_SESSION_CONSTANT)) && (PPUConstants.live_masterId != null) && (PPUConstants.live_masterId != "")) {
            md5 = WebUtils.getMD5EncryptedString("get_user_survey" + ":" + survey_id + ":" + board_id + ":" + class_id + ":" + userid + ":" + ":" + ":" + PPUConstants.live_masterId + ":" + API_KEY + ":" + PPUConstants.SALT);

        } else if ((local_surveyAction.equalsIgnoreCase(PPUConstants.anytime_anywhere_sah)) && (PPUConstants.school_at_home_batchID != null) && (PPUConstants.school_at_home_batchID != "") && (PPUConstants.school_at_home_package_status != null) && (PPUConstants.school_at_home_package_status != "")) {
            md5 = WebUtils.getMD5EncryptedString("get_user_survey" + ":" + survey_id + ":" + board_id + ":" + class_id + ":" + userid + ":" + PPUConstants.school_at_home_batchID + ":" + PPUConstants.school_at_home_package_status + ":" + ":" + API_KEY + ":" + PPUConstants.SALT);
        } else {
            md5 = WebUtils.getMD5EncryptedString("get_user_survey" + ":" + survey_id + ":" + board_id + ":" + class_id + ":" + userid + ":" + ":" + ":" + ":" + API_KEY + ":" + PPUConstants.SALT);
        }
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ServeyModel> call_survey;
        // These conditions mirror the hash chain above, so the hashed values and the request
        // values line up position for position (batch id, package status, master id); changing one
        // chain means changing the other.
        if ((local_surveyAction.equalsIgnoreCase(PPUConstants.LIVE_SESSION_CONSTANT)) && (PPUConstants.live_masterId != null) && (PPUConstants.live_masterId != "")) {
            call_survey = apiInterface.getSurveyListFromServer("get_user_survey", String.valueOf(survey_id), board_id, class_id, userid, "", "", PPUConstants.live_masterId, API_KEY, md5);
        } else if ((local_surveyAction.equalsIgnoreCase(PPUConstants.anytime_anywhere_sah)) && (PPUConstants.school_at_home_batchID != null) && (PPUConstants.school_at_home_batchID != "") && (PPUConstants.school_at_home_package_status != null) && (PPUConstants.school_at_home_package_status != "")) {
            call_survey = apiInterface.getSurveyListFromServer("get_user_survey", String.valueOf(survey_id), board_id, class_id, userid, PPUConstants.school_at_home_batchID, PPUConstants.school_at_home_package_status, "", API_KEY, md5);
        } else {
            call_survey = apiInterface.getSurveyListFromServer("get_user_survey", String.valueOf(survey_id), board_id, class_id, userid, "", "", "", API_KEY, md5);
        }
        /**
         * Enque method for calling the webservice asynchronously and getting the response
         * */
        call_survey.enqueue(new Callback<ServeyModel>() {
            @Override
            public void onResponse(Call<ServeyModel> call, Response<ServeyModel> response) {
                try {
                    // Only a successful response with a body whose display status is 1 can lead to
                    // a dialog; any other status, an error code or an empty body goes to the
                    // callback branch.
                    if (response != null && response.isSuccessful() && response.body() != null && response.body().getSurveyDisplayStatus() == 1) {
                        // Cleared whenever a survey is due so an id from an earlier response does
                        // not carry over; only the paid package expiry action copies a non-empty
                        // id from the response.
                        PPUConstants.user_package_id = "";
                        if (local_surveyAction.equalsIgnoreCase(PPUConstants.PAID_PACKAGE_EXPIRY_CONSTANT)) {
                            if ((response.body().getUser_package_id() != null) && (!response.body().getUser_package_id().equalsIgnoreCase(""))) {
                                PPUConstants.user_package_id = response.body().getUser_package_id();
                            }
                        }
                        // The action returned by the server must be a key in the map; the returned
                        // survey URL is then stored on the entry for the action that was
                        // requested.
                        if (PPUConstants.surveyListHashMap != null && PPUConstants.surveyListHashMap.containsKey(response.body().getSurveyAction())) {
                            PPUConstants.surveyListHashMap.get(surveyAction).setSurveyUrl(response.body().getSurveyUrl());

                            // The response arrives asynchronously, so the dialog is opened only if
                            // the activity is present and not finishing.
                            if (activity != null && !activity.isFinishing()) {
                                // The survey id is passed as text, or "" if the requested action
                                // has no entry, while the survey name comes from the entry for the
                                // action the server returned.
                                new GlobalDialog().survey_feedback(activity, String.valueOf(PPUConstants.surveyListHashMap.get(local_surveyAction) != null ? PPUConstants.surveyListHashMap.get(local_surveyAction).getSurveyId() : ""), "", userid, prospect_id, registerDate, local_surveyAction, cpm_type, PPUConstants.surveyListHashMap.get(response.body().getSurveyAction()).getSurveyName());
                            } else if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                                PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                                surveyMonkeyListener.backPressSurveyMonkeyListener();
                            }
                        } else if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                            PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                            surveyMonkeyListener.backPressSurveyMonkeyListener();
                        }
                    } else {
                        if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                            PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                            surveyMonkeyListener.backPressSurveyMonkeyListener();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                        PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                        surveyMonkeyListener.backPressSurveyMonkeyListener();
                    }
                }
            }

            @Override
            public void onFailure(Call<ServeyModel> call, Throwable t) {
                try {
                    // Logs the request URL before giving the freemium caller its callback.
                    LogEm.e("surveymonkeyfailure ", "url::::::::" + call.request().url());
                    t.printStackTrace();
                    if ((surveyMonkeyListener != null) && !TextUtils.isEmpty(local_surveyAction) && (local_surveyAction.equals(PPUConstants.FREEMIUM_SURVEY_CONSTANT))) {
                        PPUConstants.IsSurveyMonkeyDisplayStatusZeroOrOne = false;
                        surveyMonkeyListener.backPressSurveyMonkeyListener();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
