package com.Mivinex.india_new_jan_2019.AssesmentTest;

import android.os.Bundle;
import android.os.Handler;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.india_new_jan_2019.instant_test.InstantTestEngineActivity;
import com.Mivinex.india_new_jan_2019.instant_test.model.InstantTestDataPrefrence;
import com.google.gson.Gson;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.TestEngineModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A school test with objective and subjective questions, started by TakeTestAsynTask with the
 * extras the instant test engine reads. It is that engine on the paper TakeTestAsynTask stored
 * under "TestEngineModel"; the questions stay in dataModelReviewList for QuestionReviewActivity.
 */
public class QuestionSubjectiveObjectiveActivity extends InstantTestEngineActivity {

    public static List<ModernDataModel> dataModelReviewList = new ArrayList<>();

    /** Posts the steps of ProgressUpdater to the main thread. */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String paper = SharedPrefrences.getPreferences(this).getString("TestEngineModel", "");
        TestEngineModel testEngineModel = paper.isEmpty() ? null : new Gson().fromJson(paper, TestEngineModel.class);
        if (testEngineModel != null) {
            InstantTestDataPrefrence.getInstance().setTestEngineModel(testEngineModel);
            if (testEngineModel.getPaperJsonModel() != null)
                dataModelReviewList = testEngineModel.getPaperJsonModel().getDataList();
        }
        super.onCreate(savedInstanceState);
    }
}
