/*
 * Callbacks a host implements so the screens of a stepwise flow can ask it to switch screens, pass
 * each step's choice forward, flag back navigation on the first two steps and toggle an overlay.
 */
package com.Mivinex.Sysavan.CustomTest.Interface;

import com.Mivinex.Sysavan.CustomTest.model.DifficultyLevelModel;
import com.Mivinex.Sysavan.CustomTest.model.SubjectListModelForCreateTest;

public interface FragmentChangeListener {
    void fragmentChangeCreateNewTest();

    void fragmentChangeStepOne(SubjectListModelForCreateTest subjectList,boolean isBackActionTriggerd);
    void fragmentChangeStepTwo(String topic_ids,boolean isBackActionTriggerd);
    void fragmentChangeStepThree( DifficultyLevelModel difficultyLevelModel);
    void fragmentChangeStepFour( String duration);

    void isOverlayVisible(boolean isShow);

    void fragmentChangeDifficultyLevel();
}
