/*
 * Serializable value object for one challenge round's scores and answer state, for a user against
 * a friend, with no logic beyond getters and setters. Most values are kept as strings, so callers
 * must parse them before doing arithmetic.
 */
package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole Score go through Java serialization; every field is a
 * String or an int, and both serialize as they are.
 */
public class Score implements Serializable {
	private String response;
	private String UserScore;
	private String FriendScore;
	private String rightCount;
	private String wrongCount;

	private String friendId;

	private String abortStatus;

	private String userAnswerStatus;
	/**
	 * The only numeric field. It has no access modifier, so classes in this package can read it
	 * directly, and it stays 0 until set.
	 */
	int friendAnswerStatus;

	private String friendsQuestionNumber;

	private String setId;

	private String challengeId;

	public String getAbortStatus() {
		return abortStatus;
	}

	public void setAbortStatus(String abortStatus) {
		this.abortStatus = abortStatus;
	}


	public String getFriendId() {
		return friendId;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}

	public String getRightCount() {
		return rightCount;
	}

	public void setRightCount(String rightCount) {
		this.rightCount = rightCount;
	}

	public String getWrongCount() {
		return wrongCount;
	}

	public void setWrongCount(String wrongCount) {
		this.wrongCount = wrongCount;
	}


	public String getUserScore() {
		return UserScore;
	}

	/**
	 * The capitalised field differs from the parameter name, so the assignment needs no this
	 * prefix.
	 */
	public void setUserScore(String userScore) {
		UserScore = userScore;
	}

	public String getFriendScore() {
		return FriendScore;
	}

	public void setFriendScore(String friendScore) {
		FriendScore = friendScore;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}



	public int getFriendAnswerStatus() {
		return friendAnswerStatus;
	}

	public void setFriendAnswerStatus(int friendAnswerStatus) {
		this.friendAnswerStatus = friendAnswerStatus;
	}


	public String getUserAnswerStatus() {
		return userAnswerStatus;
	}

	public void setUserAnswerStatus(String userAnswerStatus) {
		this.userAnswerStatus = userAnswerStatus;
	}


	public String getFriendsQuestionNumber() {
		return friendsQuestionNumber;
	}

	public void setFriendsQuestionNumber(String friendsQuestionNumber) {
		this.friendsQuestionNumber = friendsQuestionNumber;
	}

	public String getSetId() {
		return setId;
	}

	public void setSetId(String setId) {
		this.setId = setId;
	}

	public String getChallengeId() {
		return challengeId;
	}

	public void setChallengeId(String challengeId) {
		this.challengeId = challengeId;
	}
}
