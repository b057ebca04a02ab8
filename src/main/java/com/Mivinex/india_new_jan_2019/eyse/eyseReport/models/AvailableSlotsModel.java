/*
 * Groups the slots offered for one exam date. Being Serializable, an instance passes through Java
 * serialization only if the list and each SlotModel in it can too.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import java.io.Serializable;
import java.util.ArrayList;

public class AvailableSlotsModel implements Serializable {
    private String exam_date;
    private ArrayList<SlotModel> slotModels;

    public String getExam_date() {
        return exam_date;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public ArrayList<SlotModel> getSlotModels() {
        return slotModels;
    }

    public void setSlotModels(ArrayList<SlotModel> slotModels) {
        this.slotModels = slotModels;
    }
}
