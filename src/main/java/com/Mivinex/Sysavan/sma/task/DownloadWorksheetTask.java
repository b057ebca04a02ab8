package com.Mivinex.Sysavan.sma.task;

import android.content.Context;

import com.Mivinex.Sysavan.sma.activities.WorksheetDownloadActivity;

/**
 * Downloads one worksheet file and shows it on the worksheet screen, as DownloadHomeworkTask does
 * for a homework.
 */
public class DownloadWorksheetTask extends DownloadHomeworkTask {

    public DownloadWorksheetTask(Context context, boolean showProgress, WorksheetDownloadActivity activity, GetDownloadedPath getDownloadedPath) {
        super(context, showProgress, activity.iv_homework, activity.tv_viewmore, getDownloadedPath);
    }
}
