/*
 * Carries the outer record for one paper: a status, assign and paper identifiers, a time string, a
 * nullable Boolean flag and the PaperJsonForCreateTest that holds the paper body, plus a map for
 * extra named values. Every field is plain state with no checks, so each setter stores exactly
 * what it is given, null included.
 */
package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IItJeeAdvanceModel implements Serializable {
    private String status;

    private String assignAutoId;
    private String paperId;
    private String currentTime;
    /**
     * Boxed Boolean, so getBankPoEngine returns null when unset, and unboxing that null to boolean
     * throws NullPointerException.
     */
    private Boolean bankPoEngine;
    private PaperJsonForCreateTest paperJson;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAssignAutoId() {
        return assignAutoId;
    }

    public void setAssignAutoId(String assignAutoId) {
        this.assignAutoId = assignAutoId;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public Boolean getBankPoEngine() {
        return bankPoEngine;
    }

    public void setBankPoEngine(Boolean bankPoEngine) {
        this.bankPoEngine = bankPoEngine;
    }

    public PaperJsonForCreateTest getPaperJson() {
        return paperJson;
    }

    public void setPaperJson(PaperJsonForCreateTest paperJson) {
        this.paperJson = paperJson;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Writes into the same map the getter returns, so entries are visible through both.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
