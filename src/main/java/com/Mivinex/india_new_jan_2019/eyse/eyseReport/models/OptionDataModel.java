/*
 * Holds, for one answered question, the option the user picked and the right option, plus free
 * text for the attempt and a teacher description. It is Serializable, and its two OptionModel
 * fields are Serializable too.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import java.io.Serializable;

public class OptionDataModel implements Serializable {

    /**
     * These two fields have package access rather than private, so classes in this package can
     * read and write them without the accessors.
     */
    OptionModel attempted_option;
    OptionModel right_option;
    private String attempted_text;
    private String teacher_desc_text;

    public String getAttempted_text() {
        return attempted_text;
    }

    public void setAttempted_text(String attempted_text) {
        this.attempted_text = attempted_text;
    }

    public String getTeacher_desc_text() {
        return teacher_desc_text;
    }

    public void setTeacher_desc_text(String teacher_desc_text) {
        this.teacher_desc_text = teacher_desc_text;
    }

    public OptionModel getRight_option() {
        return right_option;
    }

    public void setRight_option(OptionModel right_option) {
        this.right_option = right_option;
    }

    public OptionModel getAttempted_option() {
        return attempted_option;
    }

    public void setAttempted_option(OptionModel attempted_option) {
        this.attempted_option = attempted_option;
    }
}
