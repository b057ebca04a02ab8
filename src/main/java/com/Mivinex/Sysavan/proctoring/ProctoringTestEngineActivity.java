package com.Mivinex.Sysavan.proctoring;

import android.os.Bundle;
import android.os.Handler;

import com.Mivinex.Sysavan.proctoring.helpers.ProctoringTestDataPreferences;
import com.Mivinex.Sysavan.proctoring.model.ProctoringDataModelResponse;
import com.Mivinex.india_new_jan_2019.instant_test.InstantTestEngineActivity;
import com.Mivinex.india_new_jan_2019.instant_test.model.InstantTestDataPrefrence;
import com.torvirix.models.ModernDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A proctored (or plain) weekly test, started by ProctoringInstructionActivity with the same
 * extras the instant test engine reads (auto_assign_id_Key, student_*_key, engine_mode_key,
 * IS_SUBJECTIVE_TYPE_KEY, IS_CURRENT_TIME, IS_QUESTION_TIME_BOUND, TEACHER_ID, subjectId,
 * subjectName). It is that engine on the paper ProctoringTestDataPreferences holds; the questions
 * stay in dataModelReviewList for ProctoringReviewScreen.
 */
public class ProctoringTestEngineActivity extends InstantTestEngineActivity {

    public static List<ModernDataModel> dataModelReviewList = new ArrayList<>();

    /** Posts progress updates of the submit dialog to the main thread. */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ProctoringDataModelResponse response = ProctoringTestDataPreferences.getInstance().getProctoringDataModelResponse();
        if (response != null && response.getTestEngineModel() != null) {
            InstantTestDataPrefrence.getInstance().setTestEngineModel(response.getTestEngineModel());
            InstantTestDataPrefrence.getInstance().setProctoringDataModelResponse(response);
            dataModelReviewList = response.getTestEngineModel().getPaperJsonModel().getDataList();
        }
        super.onCreate(savedInstanceState);
    }
}
