/*
 * Plain mutable holder for one entry of a personalised content list. It carries title, image,
 * service, content, video, container, subject, chapter and topic identifiers, journey counters,
 * access flags and an optional MsdSchedule. It does no parsing or parcelling: callers fill it
 * through the setters and read it through the getters. Most String fields start as "", so their
 * getters return empty text until set. service_icon, color, topic_name, is_content_vfx, topic_id
 * and content_feedback_status start as null. Every int field starts at 0.
 */
package com.Mivinex.indonesia.indo_lpt.lptbean;

import com.Mivinex.india_new_jan_2019.personalizedjourney.model.MsdSchedule;

/**
 * This class have all variables for Personalized Model.
 */
public class PersonalizedModel {
    private String title = "";

    private String imgage = "";

    private String service_icon;

    private String service_id = "";

    private String content_id = "";

    private String video_url = "";

    private String subject_name = "";

    private String serViceName = "";

    private String container_id = "";

    /**
     * Package-private rather than private, so other classes in this package can read or assign it
     * without the accessors. It defaults to 0.
     */
    int learning_mode;
    private String color;

    private int seek_time = 0;
    /**
     * Stays null until setMsdSchedule is called, so callers of getMsdSchedule have to handle null.
     */
    private MsdSchedule msdSchedule;
    /**
     * Kept as an int rather than a boolean. The setter stores any value unchecked, and the default
     * is 0.
     */
    private int isHeading = 0;

    /**
     * subject_id and chapter_id are ints, while content_id, service_id, container_id and topic_id
     * are Strings. Callers that compare or copy identifiers between these fields must convert
     * types.
     */
    private int subject_id;

    private int access_status = 0;

    /**
     * The three journey counters start at 0. Their setters accept any int, including negative
     * values, with no range check.
     */
    private int journeyPoor = 0;

    private int journeyAverage = 0;

    private int journeyExcellent = 0;
    private String topic_name;

    private String is_content_vfx;

    private int chapter_id;

    private String topic_id;

    /**
     * Several fields, this one included, are declared below the accessors that use them. Java
     * allows this because instance field order does not matter to method bodies.
     */
    public String getContent_feedback_status() {
        return content_feedback_status;
    }

    public void setContent_feedback_status(String content_feedback_status) {
        this.content_feedback_status = content_feedback_status;
    }

    private String content_feedback_status;

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    private String chapterName = "";

    public String getIsSuggestion() {
        return isSuggestion;
    }

    public void setIsSuggestion(String isSuggestion) {
        this.isSuggestion = isSuggestion;
    }

    private String isSuggestion = "";

    public String getIs_content_vfx() {
        return is_content_vfx;
    }

    public void setIs_content_vfx(String is_content_vfx) {
        this.is_content_vfx = is_content_vfx;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    /**
     * Starts at 0 and changes only through setIsNextAccess.
     */
    private int isNextAccess = 0;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getService_icon() {
        return service_icon;
    }

    public void setService_icon(String service_icon) {
        this.service_icon = service_icon;
    }

    public int getLearning_mode() {
        return learning_mode;
    }

    public void setLearning_mode(int learning_mode) {
        this.learning_mode = learning_mode;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getAccess_status() {
        return access_status;
    }

    public void setAccess_status(int access_status) {
        this.access_status = access_status;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getIsNextAccess() {
        return isNextAccess;
    }

    public void setIsNextAccess(int isNextAccess) {
        this.isNextAccess = isNextAccess;
    }

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getIsHeading() {
        return isHeading;
    }

    public void setIsHeading(int isHeading) {
        this.isHeading = isHeading;
    }

    public String getSerViceName() {
        return serViceName;
    }

    public void setSerViceName(String serViceName) {
        this.serViceName = serViceName;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getSeek_time() {
        return seek_time;
    }

    public MsdSchedule getMsdSchedule() {
        return msdSchedule;
    }

    public void setMsdSchedule(MsdSchedule msdSchedule) {
        this.msdSchedule = msdSchedule;
    }

    public void setSeek_time(int seek_time) {
        this.seek_time = seek_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getJourneyPoor() {
        return journeyPoor;
    }

    public void setJourneyPoor(int journeyPoor) {
        this.journeyPoor = journeyPoor;
    }

    public int getJourneyAverage() {
        return journeyAverage;
    }

    public void setJourneyAverage(int journeyAverage) {
        this.journeyAverage = journeyAverage;
    }

    public int getJourneyExcellent() {
        return journeyExcellent;
    }

    public void setJourneyExcellent(int journeyExcellent) {
        this.journeyExcellent = journeyExcellent;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getImgage() {
        return imgage;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setImgage(String imgage) {
        this.imgage = imgage;
    }


}
