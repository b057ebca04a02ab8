/*
 * Holds one test question and the learner's response to it as a serializable bean, so a whole list
 * of these can be put into a Bundle and rebuilt on the report screen. Most state is plain strings
 * defaulting to "" and set through setters with no checks. answerStatus, questionmarks and
 * negMarks feed the scoring done by ReportCommonTestViewActivity. The three list fields are handed
 * out and replaced by reference, so callers share them with this object. allQuestionWithType lets
 * one instance carry further Question_Details instances.
 */
package com.com.em.TestEng;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes every field reachable from an instance, including the elements of the
 * three ArrayList fields. ModelMcqOptionData and Model_RightAnswerData objects placed in them must
 * therefore be serializable, or passing a list of questions through Bundle.putSerializable fails
 * at runtime.
 */
public class Question_Details implements Serializable {

    /**
     * Read and written through getSeekBarValue and setSeekBarValue, whose names differ from this
     * field's spelling; it starts at 22 until a setter call replaces it.
     */
    private int seckbarValue = 22;

    /**
     * Reached only through getChapterCount and setChapterCount, not through accessors named after
     * the field.
     */
    private int numberOfChapterCount = 0;
    /**
     * The totals are plain stored numbers; nothing in this class updates them from answerStatus,
     * and the report screen computes its own counts by walking a question list instead of reading
     * these.
     */
    private int totalRight = 0;
    private int totalWrong = 0;
    private int totalSkip = 0;
    private int totalMarks = 0;
    /**
     * Kept as an int, while questionmarks is a String. The report subtracts this value once for
     * each question whose status is "W"; with negMarks 1 and questionmarks "4", one right and one
     * wrong answer score 4 - 1 = 3.
     */
    private int negMarks = 0;

    private String questionNumber = "";

    private String questionid = "";
    private String questiontype = "";
    /**
     * Must hold a base-10 integer string such as "4" before the report screen runs, because it is
     * passed straight to Integer.parseInt. The default "" cannot be parsed and would throw
     * NumberFormatException there.
     */
    private String questionmarks = "";
    private String questionallowtime = "";

    /**
     * Starts as "00:00" rather than "", so a question with no recorded time still holds a readable
     * zero value.
     */
    private String questionTimeTaken = "00:00";
    private String knowledgeAndUnderstanding = "";
    private String skillAndApplication = "";
    private String explanatation = "";
    private String repo_service_id = "";
    private String service_name = "";
    private String serviceId = "";
    private String containerId = "";
    private String question = "";
    private String questionParent = "";
    private String ques_difficulty = "";
    private String difficulty_category = "";

    private String answerType = "";

    private String answerid = "";

    private String answer = "";

    /**
     * Answer status
     * <ul>
     * <li>R for right answer</li>
     * <li>W for wrong answer</li>
     * </ul>
     */
    private String answerStatus = "N";

    private String order = "";
    private String jee_id = "";
    private String jee_key = "";
    private String subject_name = "";
    private String chapter_name = "";

    private String parent_question_id = "";
    private String Que_container_id = "";

    /**
     * All three lists start empty rather than null, so a fresh instance can be iterated without a
     * null check. Their setters may still replace them with null.
     */
    private ArrayList<ModelMcqOptionData> list_option_data = new ArrayList<ModelMcqOptionData>();
    private ArrayList<Model_RightAnswerData> list_right_answer_data = new ArrayList<Model_RightAnswerData>();
    /**
     * Holds instances of this same class, so one object can group child questions. Serializing the
     * parent also writes every nested child.
     */
    private ArrayList<Question_Details> allQuestionWithType = new ArrayList<Question_Details>();

    private String selectAns = "";
    private String correctAns = "";


    public String getSelectAns() {
        return selectAns;
    }

    public void setSelectAns(String selectAns) {
        this.selectAns = selectAns;
    }

    public String getCorrectAns() {
        return correctAns;
    }

    public void setCorrectAns(String correctAns) {
        this.correctAns = correctAns;
    }

    public int getNegMarks() {
        return negMarks;
    }

    public void setNegMarks(int negMarks) {
        this.negMarks = negMarks;
    }

    public int getChapterCount() {
        return numberOfChapterCount;
    }

    public void setChapterCount(int numberOfChapterCount) {
        this.numberOfChapterCount = numberOfChapterCount;
    }

    public int getTotalRight() {
        return totalRight;
    }

    public void setTotalRight(int totalRight) {
        this.totalRight = totalRight;
    }

    public int getTotalWrong() {
        return totalWrong;
    }

    public void setTotalWrong(int totalWrong) {
        this.totalWrong = totalWrong;
    }

    public int getTotalSkip() {
        return totalSkip;
    }

    public void setTotalSkip(int totalSkip) {
        this.totalSkip = totalSkip;
    }

    public int getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(int totalMarks) {
        this.totalMarks = totalMarks;
    }

    public String getQuestionParent() {
        return questionParent;
    }

    public void setQuestionParent(String questionParent) {
        this.questionParent = questionParent;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through the result changes
     * this object.
     */
    public ArrayList<Question_Details> getAllQuestionWithQuestionType() {
        return allQuestionWithType;
    }

    /**
     * Stores the caller's list reference as is. Later changes the caller makes to that list appear
     * here, and the reverse also holds.
     */
    public void setAllQuestionWithQuestionType(ArrayList<Question_Details> allQuestionWithType) {
        this.allQuestionWithType = allQuestionWithType;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestionTimeTaken() {
        return questionTimeTaken;
    }

    public void setQuestionTimeTaken(String questionTimeTaken) {
        this.questionTimeTaken = questionTimeTaken;
    }

    public String getAnswerStatus() {
        return answerStatus;
    }

    /**
     * The value stored here decides how the report classifies the question: "R" is right, "W" is
     * wrong, anything else is skipped.
     */
    public void setAnswerStatus(String answerStatus) {
        this.answerStatus = answerStatus;
    }

    public int getSeekBarValue() {
        return seckbarValue;
    }

    public void setSeekBarValue(int seckbarValue) {
        this.seckbarValue = seckbarValue;
    }

    public ArrayList<Model_RightAnswerData> getList_right_answer_data() {
        return list_right_answer_data;
    }

    /**
     * Replaces the reference without copying, so the list stays shared with whoever passed it in.
     */
    public void setList_right_answer_data(ArrayList<Model_RightAnswerData> list_right_answer_data) {
        this.list_right_answer_data = list_right_answer_data;
    }

    /**
     * @return the parent_question_id
     */
    public String getParent_question_id() {
        return parent_question_id;
    }

    /**
     * @param parent_question_id the parent_question_id to set
     */
    public void setParent_question_id(String parent_question_id) {
        this.parent_question_id = parent_question_id;
    }

    /**
     * @return the que_container_id
     */
    public String getQue_container_id() {
        return Que_container_id;
    }

    /**
     * @param que_container_id the que_container_id to set
     */
    public void setQue_container_id(String que_container_id) {
        // Unlike the other setters this assigns without "this.", which still works because the
        // field name starts with a capital Q and so differs from the parameter.
        Que_container_id = que_container_id;
    }

    /**
     * @return the chapter_name
     */
    public String getChapter_name() {
        return chapter_name;
    }

    /**
     * @param chapter_name the chapter_name to set
     */
    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    /**
     * @return the subject_name
     */
    public String getSubject_name() {
        return subject_name;
    }

    /**
     * @param subject_name the subject_name to set
     */
    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * @return the questionid
     */
    public String getQuestionid() {
        return questionid;
    }

    /**
     * @param questionid the questionid to set
     */
    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    /**
     * @return the questiontype
     */
    public String getQuestiontype() {
        return questiontype;
    }

    /**
     * @param questiontype the questiontype to set
     */
    public void setQuestiontype(String questiontype) {
        this.questiontype = questiontype;
    }

    /**
     * @return the questionmarks
     */
    public String getQuestionmarks() {
        return questionmarks;
    }

    /**
     * @param questionmarks the questionmarks to set
     */
    public void setQuestionmarks(String questionmarks) {
        // The string stored here is parsed as an integer by the report screen, so it must be
        // digits with an optional sign.
        this.questionmarks = questionmarks;
    }

    /**
     * @return the questionallowtime
     */
    public String getQuestionallowtime() {
        return questionallowtime;
    }

    /**
     * @param questionallowtime the questionallowtime to set
     */
    public void setQuestionallowtime(String questionallowtime) {
        this.questionallowtime = questionallowtime;
    }

    /**
     * @return the repo_service_id
     */
    public String getRepo_service_id() {
        return repo_service_id;
    }

    /**
     * @param repo_service_id the repo_service_id to set
     */
    public void setRepo_service_id(String repo_service_id) {
        this.repo_service_id = repo_service_id;
    }

    /**
     * @return the knowledgeandunderstanding
     */
    public String getKnowledgeAndUnderstanding() {
        return knowledgeAndUnderstanding;
    }

    /**
     * @param knowledgeandunderstanding the knowledgeandunderstanding to set
     */
    public void setKnowledgeAndUnderstanding(String knowledgeandunderstanding) {
        this.knowledgeAndUnderstanding = knowledgeandunderstanding;
    }

    /**
     * @return the skillandapplication
     */
    public String getSkillAndApplication() {
        return skillAndApplication;
    }

    /**
     * @param skillandapplication the skillandapplication to set
     */
    public void setSkillAndApplication(String skillandapplication) {
        this.skillAndApplication = skillandapplication;
    }

    /**
     * @return the explanatation
     */
    public String getExplanatation() {
        return explanatation;
    }

    /**
     * @param explanatation the explanatation to set
     */
    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    /**
     * @return the service_name
     */
    public String getService_name() {
        return service_name;
    }

    /**
     * @param service_name the service_name to set
     */
    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    /**
     * @return the question
     */
    public String getQuestion() {
        return question;
    }

    /**
     * @param question the question to set
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * @return the ques_difficulty
     */
    public String getQues_difficulty() {
        return ques_difficulty;
    }

    /**
     * @param ques_difficulty the ques_difficulty to set
     */
    public void setQues_difficulty(String ques_difficulty) {
        this.ques_difficulty = ques_difficulty;
    }

    /**
     * @return the difficulty_category
     */
    public String getDifficulty_category() {
        return difficulty_category;
    }

    /**
     * @param difficulty_category the difficulty_category to set
     */
    public void setDifficulty_category(String difficulty_category) {
        this.difficulty_category = difficulty_category;
    }

    /**
     * @return the answerType
     */
    public String getAnswerType() {
        return answerType;
    }

    /**
     * @param answerType the answerType to set
     */
    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    /**
     * @return the answerid
     */
    public String getAnswerid() {
        return answerid;
    }

    /**
     * @param answerid the answerid to set
     */
    public void setAnswerid(String answerid) {
        this.answerid = answerid;
    }

    /**
     * @return the answer
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * @param answer the answer to set
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * @return the order
     */
    public String getOrder() {
        return order;
    }

    /**
     * @param order the order to set
     */
    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * @return the list_option_data
     */
    public ArrayList<ModelMcqOptionData> getList_option_data() {
        return list_option_data;
    }

    /**
     * @param list_option_data the list_option_data to set
     */
    public void setList_option_data(ArrayList<ModelMcqOptionData> list_option_data) {
        // Stores the given reference; a null here makes getList_option_data return null instead of
        // an empty list.
        this.list_option_data = list_option_data;
    }

    public String getJee_id() {
        return jee_id;
    }

    public void setJee_id(String jee_id) {
        this.jee_id = jee_id;
    }

    public String getJee_key() {
        return jee_key;
    }

    public void setJee_key(String jee_key) {
        this.jee_key = jee_key;
    }
}
