package com.Mivinex.Sysavan.McqModule;

import android.content.Context;

import com.Mivinex.indonesia.mcqtest.GenerateMCQIndoResult;

import java.util.HashMap;

/**
 * Submits a finished MCQ ("mcq") or adaptive test and refreshes the cached reports, as
 * GenerateMCQIndoResult does, for the screens that name no service: GetSyncStatus() stays ""
 * until the server has answered.
 */
public class GenrateMcq_Result extends GenerateMCQIndoResult {

    public void GenrateMcq_Result_value(Context context, String user_id, String title, String timeTaken, String timeDuration,
                                        HashMap<String, String> list_questionId, HashMap<String, String> list_questionAnswers,
                                        String boardID, String classID, String fromWhichScreen) {
        GenrateMcq_Result_value(context, user_id, title, timeTaken, timeDuration, list_questionId, list_questionAnswers,
                boardID, classID, "", fromWhichScreen);
    }
}
