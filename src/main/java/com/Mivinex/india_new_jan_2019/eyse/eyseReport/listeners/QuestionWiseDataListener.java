package com.Mivinex.india_new_jan_2019.eyse.eyseReport.listeners;

import com.Mivinex.india_new_jan_2019.eyse.eyseReport.models.QuestionWiseAnalysisModel;

/**
 * Told the question-wise analysis once it has been fetched, or null when it could not be read.
 */
public interface QuestionWiseDataListener {

    void returnModel(QuestionWiseAnalysisModel model);
}
