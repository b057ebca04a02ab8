package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentData;

import java.util.ArrayList;

/**
 * The revision content of one rack (chapter part) of a schedule item: the rack's name and its
 * contents.
 */
public class RackWiseContentModel {

    private final String rackName;
    private final ArrayList<ContentData> contentDataList;

    public RackWiseContentModel(String rackName, ArrayList<ContentData> contentDataList) {
        this.rackName = rackName;
        this.contentDataList = contentDataList;
    }

    public String getRackName() {
        return rackName;
    }

    public ArrayList<ContentData> getContentDataList() {
        return contentDataList;
    }
}
