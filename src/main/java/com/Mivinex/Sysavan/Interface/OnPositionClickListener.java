/*
 * Callback contract for clicks in several lists; implementers receive list indices, and for exam
 * details also the model with parent and child indices.
 */
package com.Mivinex.Sysavan.Interface;

import com.Mivinex.Sysavan.Models.EMTestPrepExamModel;

public interface OnPositionClickListener {
    void onEmBoosterPostionClick(int position);
    void onApplicationPostionClick(int position);
    void onExamDetails(EMTestPrepExamModel model,int postion,int childPosition);
    void onInterestedPos(int position,int parentPosition,int childPosition);
    void onExamPostionClick(int position);
    void onPlannerDateClick(int postion,int dateIndex);

}
