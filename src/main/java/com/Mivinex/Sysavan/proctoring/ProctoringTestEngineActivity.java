package com.Mivinex.Sysavan.proctoring;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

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

    /** Counts the submit dialog's progress bar and label up from 1 to 100%. */
    class SubmitProgressCounter
    implements Runnable {
        final ProgressBar progressBar;
        final TextView progressText;

        SubmitProgressCounter(ProgressBar progressBar, TextView progressText) {
            this.progressBar = progressBar;
            this.progressText = progressText;
        }

        @Override
        public void run() {
            int progress = 0;
            // Posts values 1 through 100 in order, one per step. With 2 ms sleeps this takes at least
            // about 200 ms.
            while (progress < 100) {
                ++progress;
                // Widget updates go through handler, so they run on its thread rather than this one.
                handler.post(new SubmitProgressStep(this, progress));
                try {
                    Thread.sleep(2L);
                }
                catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }
            }
        }
    }

    /** Shows one value of the submit dialog's progress on its bar and label. */
    static class SubmitProgressStep
    implements Runnable {
        final SubmitProgressCounter progressTask;
        final int progress;

        SubmitProgressStep(SubmitProgressCounter progressTask, int progress) {
            this.progressTask = progressTask;
            this.progress = progress;
        }

        @Override
        public void run() {
            // Bar and label always show the same value, e.g. 42 gives "42%".
            this.progressTask.progressBar.setProgress(this.progress);
            this.progressTask.progressText.setText(this.progress + "%");
        }
    }
}
