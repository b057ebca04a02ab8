package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The paper of a test as the server sends it under "paperJson": settings, languages, question categories and questions.
 */
public class PaperJson {

    private String boardCourse;
    private HashMap<String, Integer> categoryStartPositions;
    private List<Data> data;
    private String endtest;
    private String instruction1;
    private String isAdaptiveTest;
    private String isSubSection;
    private String jeePaperId;
    private String maxMarks;
    private JSONObject multilingualTitle;
    private String negativeMarking;
    private ArrayList<PaperLanguage> paperLanguage;
    private String paperService;
    private String paperSet;
    private String paperYear;
    private HashMap<String, String> questionCategoryList;
    private ArrayList<Questioncategory> questioncategories;
    private String reset;
    private String review;
    private String rightAnswer;
    private JSONObject right_answer_object;
    private String services;
    private String showReport;
    private String timeDuration;
    private String timeRemaining;
    private String timeTaken;
    private String timeout;
    private String title;
    private int total_question;
    private String user;

    public void setBoardCourse(String boardCourse) {
        this.boardCourse = boardCourse;
    }

    public HashMap<String, Integer> getCategoryStartPositions() {
        return categoryStartPositions;
    }

    public void setCategoryStartPositions(HashMap<String, Integer> categoryStartPositions) {
        this.categoryStartPositions = categoryStartPositions;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setEndtest(String endtest) {
        this.endtest = endtest;
    }

    public String getInstruction1() {
        return instruction1;
    }

    public void setInstruction1(String instruction1) {
        this.instruction1 = instruction1;
    }

    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    public void setIsSubSection(String isSubSection) {
        this.isSubSection = isSubSection;
    }

    public String getJeePaperId() {
        return jeePaperId;
    }

    public void setJeePaperId(String jeePaperId) {
        this.jeePaperId = jeePaperId;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public void setMultilingualTitle(JSONObject multilingualTitle) {
        this.multilingualTitle = multilingualTitle;
    }

    public void setNegativeMarking(String negativeMarking) {
        this.negativeMarking = negativeMarking;
    }

    public void setPaperLanguage(ArrayList<PaperLanguage> paperLanguage) {
        this.paperLanguage = paperLanguage;
    }

    public void setPaperService(String paperService) {
        this.paperService = paperService;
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

    public HashMap<String, String> getQuestionCategoryList() {
        return questionCategoryList;
    }

    public void setQuestionCategoryList(HashMap<String, String> questionCategoryList) {
        this.questionCategoryList = questionCategoryList;
    }

    public ArrayList<Questioncategory> getQuestioncategories() {
        return questioncategories;
    }

    public void setQuestioncategories(ArrayList<Questioncategory> questioncategories) {
        this.questioncategories = questioncategories;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public JSONObject getRight_answer_object() {
        return right_answer_object;
    }

    public void setRight_answer_object(JSONObject right_answer_object) {
        this.right_answer_object = right_answer_object;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public void setShowReport(String showReport) {
        this.showReport = showReport;
    }

    public String getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal_question() {
        return total_question;
    }

    public void setTotal_question(int total_question) {
        this.total_question = total_question;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
