/*
 * Holds a chapter's id and name together with its subject and topic ids and names, plus the list
 * of ContentDataModel items under that chapter. Every accessor stores or returns its value
 * unchanged, and every field is null until it is set. The fields use snake_case names and have no
 * serialization annotations, unlike the annotated models in this package.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import java.util.List;

public class ChapterwiseDatum {

    private String chapter_id;
    private String chapter_name;
    private String subject_name;
    private String subject_id;
    private String topic_name;
    private String topic_id;


    public List<ContentDataModel> getContent_data() {
        return content_data;
    }

    public void setContent_data(List<ContentDataModel> content_data) {
        this.content_data = content_data;
    }

    /**
     * content_data is null until setContent_data is called. The getter returns the stored list
     * itself, so a change made through it also changes this object.
     */
    private List<ContentDataModel> content_data;

    public void setChapter_name(String chapter_name){
        this.chapter_name = chapter_name;
    }
    public String getChapter_name(){
        return chapter_name;
    }

    public void setChapter_id(String chapter_id){
        this.chapter_id = chapter_id;
    }
    public String getChapter_id(){
        return chapter_id;
    }

    public void setSubject_name(String subject_name){
        this.subject_name = subject_name;
    }
    public String getSubject_name(){
        return subject_name;
    }

    public void setSubject_id(String subject_id){
        this.subject_id = subject_id;
    }
    public String getSubject_id(){
        return subject_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
