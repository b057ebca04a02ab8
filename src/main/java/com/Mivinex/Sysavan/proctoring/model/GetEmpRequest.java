package com.Mivinex.Sysavan.proctoring.model;

/**
 * Plain holder for the five values of an employee request: action, school_id, emp_code, apikey and
 * checksum. The field names are snake_case and match the keys GetEmpData writes when it builds its
 * JSON by hand. Every field is a String.
 */
public class GetEmpRequest {

    String action;
    String school_id;
    String emp_code;
    String apikey;
    String checksum;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getEmp_code() {
        return emp_code;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
