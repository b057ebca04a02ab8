package com.Mivinex.india_new_jan_2019.eyse.eyseReport.listeners;

import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseAnalysisModel;

/**
 * The report screen's fragments ask their host to open the next level of the report through it.
 */
public interface EyseReportsListener {

    void showDetailedSubjectAnalysis(String assign_auto_id, String from_screen_key);

    void showQuestionWiseAnalysis(QuestionWiseAnalysisModel questionWiseAnalysisModel);
}
