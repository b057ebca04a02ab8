/*
 * Holds one entry of a recently taken test list: its name, percentage and jee_details_id, each a
 * String defaulting to "". The percentage is text, so numeric use must parse it and cope with the
 * empty default.
 */
package com.Mivinex.Sysavan.Practice_Test.Models;

import java.io.Serializable;

public class Model_Recently_Taken_Test implements Serializable {

    String test_name = "", test_percentage = "", jee_details_id = "";

    public String getTest_name() {
        return test_name;
    }

    public void setTest_name(String test_name) {
        this.test_name = test_name;
    }

    public String getTest_percentage() {
        return test_percentage;
    }

    public void setTest_percentage(String test_percentage) {
        this.test_percentage = test_percentage;
    }

    public String getJee_details_id() {
        return jee_details_id;
    }

    public void setJee_details_id(String jee_details_id) {
        this.jee_details_id = jee_details_id;
    }
}
