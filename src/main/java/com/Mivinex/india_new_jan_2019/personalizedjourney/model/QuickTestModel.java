package com.Mivinex.india_new_jan_2019.personalizedjourney.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the quick test report: status "1" on success, the student's journey and the suggested contents. Serializable: the list travels to the report in an Intent.
 */
public class QuickTestModel implements Serializable {

    private String status;
    private String message;
    private UserPersonalizedJourney userJourney;
    private ArrayList<SuggestionModel> arr_suggestion;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserPersonalizedJourney getUserJourney() {
        return userJourney;
    }

    public void setUserJourney(UserPersonalizedJourney userJourney) {
        this.userJourney = userJourney;
    }

    public ArrayList<SuggestionModel> getArr_suggestion() {
        return arr_suggestion;
    }

    public void setArr_suggestion(ArrayList<SuggestionModel> arr_suggestion) {
        this.arr_suggestion = arr_suggestion;
    }

}
