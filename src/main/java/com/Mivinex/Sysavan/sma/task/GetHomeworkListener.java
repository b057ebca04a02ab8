/*
 * Callback for GetHomeworkForSubjectTask's result: a success flag and the homework list.
 */
package com.Mivinex.Sysavan.sma.task;

import com.Mivinex.Sysavan.sma.models.HomeworkModel;

import java.util.ArrayList;

public interface GetHomeworkListener {
    void homeworkItemListener(boolean msz, ArrayList<HomeworkModel> homeworkModels);
}
