package com.Mivinex.Sysavan.sma.adapters;

import android.content.Context;

import com.Mivinex.Sysavan.sma.models.FileDetailWorksheetAssigned;
import com.Mivinex.Sysavan.sma.models.FileDetailWorksheetEvaluated;

import java.util.ArrayList;
import java.util.List;

/**
 * The file grid of an evaluated worksheet: the same rows as an assigned worksheet's files.
 */
public class WorksheetdownloadAdapter extends AssignedworksheetAdapter {

    public WorksheetdownloadAdapter(Context context, List<FileDetailWorksheetEvaluated> fileDetails, String title) {
        super(context, new ArrayList<FileDetailWorksheetAssigned>(fileDetails), title);
    }
}
