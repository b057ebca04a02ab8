package com.com.em.bean;

/**
 * A question added to a test with its board, class, subject, chapter, answer and marks.
 */
public class AddQuesBean {

	private int question_id;
	private String question;
	private int answer_id;
	private int content_id;
	private int board_id;
	private int board_class_id;
	private int bcs_id;
	private int bcsc_id;
	private String subjectName;
	private String chapterName;
	private String difficultyLevel;
	private int marks;
	private String test_stu;

	public void setQuestion_id(int question_id) {
		this.question_id = question_id;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setAnswer_id(int answer_id) {
		this.answer_id = answer_id;
	}

	public void setContent_id(int content_id) {
		this.content_id = content_id;
	}

	public void setBoard_id(int board_id) {
		this.board_id = board_id;
	}

	public void setBoard_class_id(int board_class_id) {
		this.board_class_id = board_class_id;
	}

	public void setBcs_id(int bcs_id) {
		this.bcs_id = bcs_id;
	}

	public void setBcsc_id(int bcsc_id) {
		this.bcsc_id = bcsc_id;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public void setChapterName(String chapterName) {
		this.chapterName = chapterName;
	}

	public void setDifficultyLevel(String difficultyLevel) {
		this.difficultyLevel = difficultyLevel;
	}

	public void setMarks(int marks) {
		this.marks = marks;
	}

	public void setTest_stu(String test_stu) {
		this.test_stu = test_stu;
	}
}
