package com.Mivinex.Sysavan.sma.task;

import android.content.Context;

import com.Mivinex.Sysavan.sma.activities.ShowAnswerSheetActivity;

/**
 * Downloads the answer sheet of a homework and shows it on the answer sheet screen, as
 * DownloadHomeworkTask does for a homework.
 */
public class DownloadAnswerSheetTask extends DownloadHomeworkTask {

    public DownloadAnswerSheetTask(Context context, ShowAnswerSheetActivity activity, GetDownloadedPath getDownloadedPath) {
        super(context, true, activity.iv_answer_homework, activity.tv_viewmore, getDownloadedPath);
    }
}
