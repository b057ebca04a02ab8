/*
 * Serializable holder for the result of a submitted quiz: status, message, points gained, the
 * user's score, friends' right and wrong answer counts and challenge status, plus fields named for
 * the original response and the session. Every value is a String left null until set, so scores
 * and counts must be parsed by the caller.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class QuizResultResponse implements Serializable {
	private String status;
	private String message;
	private String point_gained;
	private String user_score;
	/**
	 * Counts are kept as text, so "3" and "03" compare as different values unless they are parsed
	 * first.
	 */
	private String friends_right_answers;
	private String friends_wrong_answers;
	private String challenge_status;
	private String original_rsponse;
	private String session;
	public String getSession() {
		return session;
	}
	public void setSession(String session) {
		this.session = session;
	}
	public String getOriginal_rsponse() {
		return original_rsponse;
	}
	public void setOriginal_rsponse(String original_rsponse) {
		this.original_rsponse = original_rsponse;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getPoint_gained() {
		return point_gained;
	}
	public void setPoint_gained(String point_gained) {
		this.point_gained = point_gained;
	}
	public String getUser_score() {
		return user_score;
	}
	public void setUser_score(String user_score) {
		this.user_score = user_score;
	}
	public String getFriends_right_answers() {
		return friends_right_answers;
	}
	public void setFriends_right_answers(String friends_right_answers) {
		this.friends_right_answers = friends_right_answers;
	}
	public String getFriends_wrong_answers() {
		return friends_wrong_answers;
	}
	public void setFriends_wrong_answers(String friends_wrong_answers) {
		this.friends_wrong_answers = friends_wrong_answers;
	}
	public String getChallenge_status() {
		return challenge_status;
	}
	public void setChallenge_status(String challenge_status) {
		this.challenge_status = challenge_status;
	}
}
