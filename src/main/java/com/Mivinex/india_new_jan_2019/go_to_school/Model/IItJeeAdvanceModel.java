/*
 * Holds one paper assignment's status, ids, currentTime, a bankPoEngine flag and its PaperJson,
 * plus a map of extra named values, all behind plain getters and setters.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Java serialization succeeds only if paperJson and every value in additionalProperties are
 * serializable at runtime; with no serialVersionUID declared, Java derives one from the class
 * shape, so changing members stops older serialized forms from reading back.
 */
public class IItJeeAdvanceModel implements Serializable {
    private String status;
    private String assignAutoId;
    private String paperId;
    private String currentTime;
    /**
     * Boxed Boolean, so it can be null: unboxing getBankPoEngine() into a boolean while unset
     * throws NullPointerException.
     */
    private Boolean bankPoEngine;
    private PaperJson paperJson;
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

    public PaperJson getPaperJson() {
        return paperJson;
    }

    public void setPaperJson(PaperJson paperJson) {
        this.paperJson = paperJson;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
