/*
 * Holds one level's id, message, status and performance percentage as plain strings, read and
 * written through getters and setters.
 */
package com.Mivinex.new_india.mcq_module.beans;

public class MCQLevelBean {

    // Fields Of This Bean
    private String levelId;
    private String levelMessage;
    private String levelStatus;
    /**
     * Status and percentage are left null by the constructor until their setters are called; the
     * percentage is kept as text, so no numeric check or range is applied here.
     */
    private String levelPerformancePercentage;

    // Constructer to initialize the bean
    public MCQLevelBean(final String levelId, final String levelMessage) {
        // Both values are stored exactly as given, including null.
        this.levelId = levelId;
        this.levelMessage = levelMessage;
    }

    // Getters and Setters of the bean
    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelMessage() {
        return levelMessage;
    }

    public void setLevelMessage(String levelMessage) {
        this.levelMessage = levelMessage;
    }

    public String getLevelStatus() {
        return levelStatus;
    }

    public void setLevelStatus(String levelStatus) {
        this.levelStatus = levelStatus;
    }

    public String getLevelPerformancePercentage() {
        return levelPerformancePercentage;
    }

    public void setLevelPerformancePercentage(String levelPerformancePercentage) {
        this.levelPerformancePercentage = levelPerformancePercentage;
    }
}
