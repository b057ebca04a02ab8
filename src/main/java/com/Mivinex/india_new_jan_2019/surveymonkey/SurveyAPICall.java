package com.Mivinex.india_new_jan_2019.surveymonkey;

import android.content.Context;
import android.content.SharedPreferences;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.api.ApiClientOverallReport;
import com.com.em.util.LogEm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the server that the user finished (surveyStatus 1) or declined (0) a survey. The request
 * is sent as soon as the object is made; the answer is only logged.
 */
public class SurveyAPICall {

    private static final String API_KEY = "YOUR_API_KEY";

    public SurveyAPICall(Context context, String surveyId, String userId, int surveyStatus, String surveyAction) {
        SharedPreferences pref = SharedPrefrences.getPreferences(context);
        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        String checksum = WebUtils.getMD5EncryptedString("submit_user_survey" + ":" + surveyId + ":" + boardId + ":" + classId + ":"
                + userId + ":" + surveyStatus + ":" + API_KEY + ":" + PPUConstants.SALT);
        SurveyRequest request = new SurveyRequest("submit_user_survey", surveyId, userId, boardId, classId,
                String.valueOf(surveyStatus), surveyAction, API_KEY, checksum);
        ApiClientOverallReport.getInstance(context).surveySubmitted(request, new Callback<SurveyResponse>() {
            @Override
            public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response) {
                LogEm.e("survey", "submitted: " + (response.body() != null ? response.body().getStatus() : response.code()));
            }

            @Override
            public void onFailure(Call<SurveyResponse> call, Throwable t) {
                LogEm.e("survey", "submission failed: " + t.getMessage());
            }
        });
    }
}
