package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;

/**
 * The options of a test question.
 */
public class OptionData {

    private ArrayList<Option> options;

    public ArrayList<Option> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<Option> options) {
        this.options = options;
    }
}
