/*
 * Holds the body of one paper: settings kept as strings, the data list of question and option
 * entries, the category list with its start positions, right answer details, and two org.json
 * objects. Each getter returns the stored reference and each setter keeps the one it is given, so
 * lists, maps and JSON objects are shared with the caller rather than copied. Nothing is checked
 * or derived here, so a count such as total_question is whatever a caller set and is not tied to
 * the size of data.
 */
package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

import com.Mivinex.india_new_jan_2019.go_to_school.Model.PaperLanguage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PaperJsonForCreateTest {

    private List<PaperLanguage> paperLanguage = null;
    private String containerId;
    private String user;
    private String services;
    /**
     * Durations and times are plain strings with no format checked, so any code that compares or
     * adds them must parse them first.
     */
    private String timeDuration;
    private String title;
    private String endtest;
    private String reset;
    private String review;
    private String timeout;
    private String rightAnswer;
    private String timeTaken;
    private String timeRemaining;
    /**
     * Marks and the negative marking setting are strings too; for example maxMarks "60" must be
     * parsed to 60 before any sum or comparison.
     */
    private String maxMarks;
    private String showReport;
    private String jeePaperId;
    private String negativeMarking;
    private String boardCourse;
    private String isSubSection;
    private String paperService;
    private String paperSet;
    private String paperYear;
    private String instruction1;
    /**
     * Maps a String key to an Integer and is null until set; once set, the getter returns the same
     * HashMap, so edits through it change this object.
     */
    private HashMap<String, Integer> categoryStartPositions;
    /**
     * Another String keyed map held by reference; a HashMap allows a null key, and putting an
     * existing key replaces its value.
     */
    private HashMap<String, String> questionCategoryList;
    /**
     * Null until setData runs; each element pairs one question with its options, and callers must
     * check for null before iterating.
     */
    private List<DataForCreateTest> data = null;
    private RightAnsDetailsForCreateTest rightAnsDetails;
    /**
     * Starts as an empty HashMap, but setAdditionalProperties can swap in a different map at any
     * time.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    /**
     * Typed as ArrayList rather than List, so the setter accepts only ArrayList instances; null
     * until set.
     */
    private ArrayList<QuestioncategoryForCreateTest> questioncategories;
    /**
     * A string, not a Boolean, so reading it as a flag needs a text comparison.
     */
    private String isAdaptiveTest;
    /**
     * Primitive int, so it reads 0 when never set, never null.
     */
    private int total_question;
    /**
     * Stored by reference; changes made through the returned object show in this instance too.
     */
    private JSONObject right_answer_object;
    /**
     * Same storage as right_answer_object: the getter returns the very object the setter received.
     */
    private JSONObject multilingual_title;

    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    public int getTotal_question() {
        return total_question;
    }

    public void setTotal_question(int total_question) {
        this.total_question = total_question;
    }

    public JSONObject getRight_answer_object() {
        return right_answer_object;
    }

    public void setRight_answer_object(JSONObject right_answer_object) {
        this.right_answer_object = right_answer_object;
    }

    public JSONObject getMultilingual_title() {
        return multilingual_title;
    }

    public void setMultilingual_title(JSONObject multilingual_title) {
        this.multilingual_title = multilingual_title;
    }

    /**
     * Replaces the whole map with the one given, so later setAdditionalProperty calls write into
     * the caller's map; passing null makes those calls throw NullPointerException.
     */
    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    public ArrayList<QuestioncategoryForCreateTest> getQuestioncategories() {
        return questioncategories;
    }

    public void setQuestioncategories(ArrayList<QuestioncategoryForCreateTest> questioncategories) {
        this.questioncategories = questioncategories;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndtest() {
        return endtest;
    }

    public void setEndtest(String endtest) {
        this.endtest = endtest;
    }

    public String getReset() {
        return reset;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public String getShowReport() {
        return showReport;
    }

    public void setShowReport(String showReport) {
        this.showReport = showReport;
    }

    public String getJeePaperId() {
        return jeePaperId;
    }

    public void setJeePaperId(String jeePaperId) {
        this.jeePaperId = jeePaperId;
    }

    public String getNegativeMarking() {
        return negativeMarking;
    }

    public void setNegativeMarking(String negativeMarking) {
        this.negativeMarking = negativeMarking;
    }

    public String getBoardCourse() {
        return boardCourse;
    }

    public void setBoardCourse(String boardCourse) {
        this.boardCourse = boardCourse;
    }

    public String getIsSubSection() {
        return isSubSection;
    }

    public void setIsSubSection(String isSubSection) {
        this.isSubSection = isSubSection;
    }

    public String getPaperService() {
        return paperService;
    }

    public void setPaperService(String paperService) {
        this.paperService = paperService;
    }

    public String getPaperSet() {
        return paperSet;
    }

    public void setPaperSet(String paperSet) {
        this.paperSet = paperSet;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getInstruction1() {
        return instruction1;
    }

    public void setInstruction1(String instruction1) {
        this.instruction1 = instruction1;
    }

    public HashMap<String, Integer> getCategoryStartPositions() {
        return categoryStartPositions;
    }

    public void setCategoryStartPositions(HashMap<String, Integer> categoryStartPositions) {
        this.categoryStartPositions = categoryStartPositions;
    }

    public HashMap<String, String> getQuestionCategoryList() {
        return questionCategoryList;
    }

    public void setQuestionCategoryList(HashMap<String, String> questionCategoryList) {
        this.questionCategoryList = questionCategoryList;
    }

    public List<DataForCreateTest> getData() {
        return data;
    }

    public void setData(List<DataForCreateTest> data) {
        this.data = data;
    }

    public RightAnsDetailsForCreateTest getRightAnsDetails() {
        return rightAnsDetails;
    }

    public void setRightAnsDetails(RightAnsDetailsForCreateTest rightAnsDetails) {
        this.rightAnsDetails = rightAnsDetails;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds to whichever map is current, the initial one or one passed to setAdditionalProperties;
     * a repeated name replaces the old value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
