/*
 * Holds a paper assigned by a mentor: its ids, marks, score, mentor and subject details, board and
 * class, status texts and question list, as plain fields. Accessor names do not always follow
 * field names: getPaperId reads paper_id, getMentorMail reads mentor_email, getSubjectAllIds reads
 * subjectIds, and getPaperQuestions reads allQuestions, so trace a field by its accessors. The
 * bean computes nothing; for example, paperEvaluatedScore is not derived from the questions.
 */
package com.com.em.bean;

import java.util.ArrayList;

/**
 * Class/Interface Name : MentorPaperDetailsBean.java
 * Description : Pojo class for mentor paper details
 */

public class MentorPaperDetailsBean {
	private int id;
	private int paper_id;
	private int student_id;
	private int mentor_id;
	/**
	 * Marks and score are floats, so fractional values such as 2.5 out of 10 are kept; both start
	 * at 0.0f.
	 */
	private float paperMarks;
	private float paperEvaluatedScore;
	private String mentor_name;
	private String mentor_email;
	/**
	 * Subject ids and subject names are each a single String; the bean does not split them or
	 * check that they correspond.
	 */
	private String subjectIds;
	private String subjectNames;
	private int status;
	private String paperName;
	private int boardId;
	private String boardName;
	private int classId;
	private String className;
	/**
	 * Attempt and evaluation states are text that starts as "No"; code testing them compares
	 * Strings, so case and spelling must match exactly what the setters stored.
	 */
	private String paperAttemptStatus;
	private String paperEvaluateStatus;
	private String paperTimeDuration;
	private String paperInstructions;
	private String paperSource;
	/**
	 * The constructor leaves this null, so getPaperQuestions returns null until setPaperQuestions
	 * runs, and callers iterating it must check for null first.
	 */
	private ArrayList<MentorQuestionBean> allQuestions;

	/**
	 * Unlike the other ids, boardId and classId start at -1, so a check for an unset board or
	 * class must compare with -1, not 0.
	 */
	public MentorPaperDetailsBean() {
		this.id = 0;
		this.paper_id = 0;
		this.student_id = 0;
		this.mentor_id = 0;
		this.paperMarks = 0.0f;
		this.paperEvaluatedScore = 0.0f;
		this.mentor_name = "";
		this.mentor_email = "";
		this.subjectIds = "";
		this.subjectNames = "";
		this.boardId = -1;
		this.boardName = "";
		this.classId = -1;
		this.className = "";
		this.status = 0;
		this.paperName = "";
		this.paperAttemptStatus = "No";
		this.paperEvaluateStatus = "No";
		this.paperTimeDuration = "";
		this.paperInstructions = "";
		this.paperSource = "";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPaperId() {
		return paper_id;
	}

	public void setPaperId(int paper_id) {
		this.paper_id = paper_id;
	}

	public int getStudentId() {
		return student_id;
	}

	public void setStudent_id(int student_id) {
		this.student_id = student_id;
	}

	public int getMentorId() {
		return mentor_id;
	}

	public void setMentorId(int mentor_id) {
		this.mentor_id = mentor_id;
	}

	public float getPaperMarks() {
		return paperMarks;
	}

	public void setPaperMarks(float paperMarks) {
		this.paperMarks = paperMarks;
	}

	public String getMentorName() {
		return mentor_name;
	}

	public void setPaperEvaluatedScore(float paperEvaluatedScore) {
		this.paperEvaluatedScore = paperEvaluatedScore;
	}

	public float getPaperEvaluatedScore() {
		return paperEvaluatedScore;
	}

	public void setMentorName(String mentor_name) {
		this.mentor_name = mentor_name;
	}

	public String getMentorMail() {
		return mentor_email;
	}

	public void setMentorMail(String mentor_email) {
		this.mentor_email = mentor_email;
	}

	public String getSubjectAllIds() {
		return subjectIds;
	}

	public void setSubjectAllIds(String subjectIds) {
		this.subjectIds = subjectIds;
	}

	public String getSubjectAllNames() {
		return subjectNames;
	}

	public void setSubjectAllNames(String subjectNames) {
		this.subjectNames = subjectNames;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getPaperName() {
		return paperName;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public int getBoardId() {
		return boardId;
	}

	public void setBoardId(int boardId) {
		this.boardId = boardId;
	}

	public String getBoardName() {
		return boardName;
	}

	public void setBoardName(String boardName) {
		this.boardName = boardName;
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getPaperAttemptStatus() {
		return paperAttemptStatus;
	}

	public void setPaperAttemptStatus(String paperAttemptStatus) {
		this.paperAttemptStatus = paperAttemptStatus;
	}

	public String getPaperEvaluateStatus() {
		return paperEvaluateStatus;
	}

	public void setPaperEvaluateStatus(String paperEvaluateStatus) {
		this.paperEvaluateStatus = paperEvaluateStatus;
	}

	public String getPaperTimeDuration() {
		return paperTimeDuration;
	}

	public void setPaperTimeDuration(String paperTimeDuration) {
		this.paperTimeDuration = paperTimeDuration;
	}

	public String getPaperInstructions() {
		return paperInstructions;
	}

	public void setPaperInstructions(String paperInstructions) {
		this.paperInstructions = paperInstructions;
	}

	public String getPaperSource() {
		return paperSource;
	}

	public void setPaperSource(String paperSource) {
		this.paperSource = paperSource;
	}

	public ArrayList<MentorQuestionBean> getPaperQuestions() {
		return allQuestions;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getPaperQuestions.
	 */
	public void setPaperQuestions(ArrayList<MentorQuestionBean> allQuestions) {
		this.allQuestions = allQuestions;
	}

}
