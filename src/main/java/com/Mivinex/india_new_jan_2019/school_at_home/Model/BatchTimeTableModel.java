/*
 * Groups one day's timetable details under a day index kept as a string. It implements
 * Serializable, which BatchModel needs in order to serialize its list of these.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class BatchTimeTableModel implements Serializable {
    private String day_index;

    /**
     * Null until set; the one-argument constructor sets only day_index.
     */
    private ArrayList<BatchTimeTableDetailModel> tableDetailModelArrayList;

    public BatchTimeTableModel()
    {

    }

    public BatchTimeTableModel(String day_index) {
        this.day_index = day_index;
    }

    public String getDay_index() {
        return day_index;
    }

    public void setDay_index(String day_index) {
        this.day_index = day_index;
    }

    public ArrayList<BatchTimeTableDetailModel> getTableDetailModelArrayList() {
        return tableDetailModelArrayList;
    }

    public void setTableDetailModelArrayList(ArrayList<BatchTimeTableDetailModel> tableDetailModelArrayList) {
        this.tableDetailModelArrayList = tableDetailModelArrayList;
    }
}
