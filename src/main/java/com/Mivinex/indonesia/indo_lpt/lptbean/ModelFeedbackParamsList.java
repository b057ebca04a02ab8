package com.Mivinex.indonesia.indo_lpt.lptbean;

/**
 * One feedback parameter of a content (its title from "feedback_params") and the learner's score on
 * it ("1" ticked, "0" not), as sent back with the rating.
 */
public class ModelFeedbackParamsList {

    public String feedback_title;
    public String score;

    public String getFeedback_title() {
        return feedback_title;
    }

    public void setFeedback_title(String feedback_title) {
        this.feedback_title = feedback_title;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
