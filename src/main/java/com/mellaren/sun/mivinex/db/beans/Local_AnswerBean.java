package com.mellaren.sun.mivinex.db.beans;

/**
 *
 * Bean Class of Local Answer  Table .
 */
public class Local_AnswerBean {

    /**
     * id is the only int here; every other column, including marks, score and the times, is held
     * as a string.
     */
    private int id = 0;
    private String question_number = "";
    private String question_id = "";
    private String question_text = "";
    /**
     * The selected answer id is a string, while QuestionTableBean keeps answer_id as an int, so
     * comparing the two needs a conversion.
     */
    private String selected_answer_id = "";
    private String answer_text = "";
    private String difficulty_level = "";
    /**
     * Marks and score are strings, so arithmetic needs parsing first; the empty default makes
     * Integer.parseInt throw NumberFormatException.
     */
    private String marks = "";
    /**
     * Kept apart from question_id; this class does not tie the two together or check that they
     * match.
     */
    private String skipped_question_id = "";
    /**
     * The allotted, taken and left times are separate strings with no unit fixed here, and nothing
     * keeps them consistent with each other.
     */
    private String alloted_time = "";
    private String time_taken = "";
    private String left_time = "";
    private String score = "";

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the question_number
     */
    public String getQuestion_number() {
        return question_number;
    }

    /**
     * @param question_number the question_number to set
     */
    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    /**
     * @return the question_id
     */
    public String getQuestion_id() {
        return question_id;
    }

    /**
     * @param question_id the question_id to set
     */
    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    /**
     * @return the question_text
     */
    public String getQuestion_text() {
        return question_text;
    }

    /**
     * @param question_text the question_text to set
     */
    public void setQuestion_text(String question_text) {
        this.question_text = question_text;
    }

    /**
     * @return the selected_answer_id
     */
    public String getSelected_answer_id() {
        return selected_answer_id;
    }

    /**
     * @param selected_answer_id the selected_answer_id to set
     */
    public void setSelected_answer_id(String selected_answer_id) {
        this.selected_answer_id = selected_answer_id;
    }

    /**
     * @return the answer_text
     */
    public String getAnswer_text() {
        return answer_text;
    }

    /**
     * @param answer_text the answer_text to set
     */
    public void setAnswer_text(String answer_text) {
        this.answer_text = answer_text;
    }

    /**
     * @return the difficulty_level
     */
    public String getDifficulty_level() {
        return difficulty_level;
    }

    /**
     * @param difficulty_level the difficulty_level to set
     */
    public void setDifficulty_level(String difficulty_level) {
        this.difficulty_level = difficulty_level;
    }

    /**
     * @return the marks
     */
    public String getMarks() {
        return marks;
    }

    /**
     * @param marks the marks to set
     */
    public void setMarks(String marks) {
        this.marks = marks;
    }

    /**
     * @return the skipped_question_id
     */
    public String getSkipped_question_id() {
        return skipped_question_id;
    }

    /**
     * @param skipped_question_id the skipped_question_id to set
     */
    public void setSkipped_question_id(String skipped_question_id) {
        this.skipped_question_id = skipped_question_id;
    }

    /**
     * @return the alloted_time
     */
    public String getAlloted_time() {
        return alloted_time;
    }

    /**
     * @param alloted_time the alloted_time to set
     */
    public void setAlloted_time(String alloted_time) {
        this.alloted_time = alloted_time;
    }

    /**
     * @return the time_taken
     */
    public String getTime_taken() {
        return time_taken;
    }

    /**
     * @param time_taken the time_taken to set
     */
    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    /**
     * @return the left_time
     */
    public String getLeft_time() {
        return left_time;
    }

    /**
     * @param left_time the left_time to set
     */
    public void setLeft_time(String left_time) {
        this.left_time = left_time;
    }

    /**
     * @return the score
     */
    public String getScore() {
        return score;
    }

    /**
     * @param score the score to set
     */
    public void setScore(String score) {
        this.score = score;
    }
}
