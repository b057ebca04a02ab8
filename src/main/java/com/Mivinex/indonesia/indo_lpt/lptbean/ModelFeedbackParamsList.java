package com.Mivinex.indonesia.indo_lpt.lptbean;

import java.io.Serializable;

/**
 * A question of the dashboard feedback and the score the user gave it; the feedback screen reads the fields directly.
 */
public class ModelFeedbackParamsList implements Serializable {

    public String feedback_title;
    public String score;

    public String getFeedback_title() {
        return feedback_title;
    }

    public void setFeedback_title(String feedback_title) {
        this.feedback_title = feedback_title;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
