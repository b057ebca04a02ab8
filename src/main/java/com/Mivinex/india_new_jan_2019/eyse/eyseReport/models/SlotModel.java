package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import java.io.Serializable;

/**
 * One exam slot of a date. Serializable because the slot list travels in an Intent.
 */
public class SlotModel implements Serializable {

    private String slot;

    public String getSlot() {
        return slot;
    }

}
