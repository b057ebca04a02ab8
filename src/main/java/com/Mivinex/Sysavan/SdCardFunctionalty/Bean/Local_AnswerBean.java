/*
 * Holds one answered question as recorded locally: the question number, id and text, the selected
 * answer id and text, the difficulty, marks, a skipped question id, the allotted, taken and
 * remaining time, and the score. Every value except the int id is a string that defaults to empty.
 * Setters store values unchecked, so converting times, marks and score to numbers is the caller's
 * job.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class Local_AnswerBean {

	private int id;
	private String question_number;
	private String question_id;
	private String question_text;
	private String selected_answer_id;
	private String answer_text;
	private String difficulty_level; 
	private String marks;
	private String skipped_question_id;
	private String alloted_time;
	private String time_taken;
	/**
	 * left_time is stored independently of alloted_time and time_taken, and nothing here keeps
	 * them consistent. For example, with an allotted "60" and a taken "45", a caller must set
	 * left_time to "15" itself.
	 */
	private String left_time;
	private String score;

	public Local_AnswerBean() {
		id= 0; 
		question_number="";
		question_id="";
		question_text="";
		selected_answer_id="";
		answer_text="";
		difficulty_level=""; 
		marks="";
		skipped_question_id="";
		alloted_time="";
		time_taken="";
		left_time="";
		score="";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getQuestion_number() {
		return question_number;
	}

	public void setQuestion_number(String question_number) {
		this.question_number = question_number;
	}

	public String getQuestion_id() {
		return question_id;
	}

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public String getQuestion_text() {
		return question_text;
	}

	public void setQuestion_text(String question_text) {
		this.question_text = question_text;
	}

	public String getSelected_answer_id() {
		return selected_answer_id;
	}

	public void setSelected_answer_id(String selected_answer_id) {
		this.selected_answer_id = selected_answer_id;
	}

	public String getAnswer_text() {
		return answer_text;
	}

	public void setAnswer_text(String answer_text) {
		this.answer_text = answer_text;
	}

	public String getDifficulty_level() {
		return difficulty_level;
	}

	public void setDifficulty_level(String difficulty_level) {
		this.difficulty_level = difficulty_level;
	}

	public String getMarks() {
		return marks;
	}

	public void setMarks(String marks) {
		this.marks = marks;
	}

	public String getSkipped_question_id() {
		return skipped_question_id;
	}

	public void setSkipped_question_id(String skipped_question_id) {
		this.skipped_question_id = skipped_question_id;
	}

	public String getAlloted_time() {
		return alloted_time;
	}

	public void setAlloted_time(String alloted_time) {
		this.alloted_time = alloted_time;
	}

	public String getTime_taken() {
		return time_taken;
	}

	public void setTime_taken(String time_taken) {
		this.time_taken = time_taken;
	}

	public String getLeft_time() {
		return left_time;
	}

	public void setLeft_time(String left_time) {
		this.left_time = left_time;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

}
