/*
 * Bundles one challenge entry with a friend: the friend's id, name, city, points and profile
 * picture, the subject and chapter, a date, a status, a challenge id and a type. Every value is a
 * string and passes straight through its accessor with no parsing or checks, so formats such as
 * the date or the points are whatever the caller stores.
 */
package com.Mivinex.Sysavan.Models;

public class Challenge {
	private String friend_id;
	private String chapter_id;
	private String friend_name;
	private String  chapter_name;
	private String date;
	private String profile_pic;
	private String status;
	private String challenge_id;
	private String challengeType;
	private String friend_city;
	/**
	 * Points are kept as text, so arithmetic or ordering needs a conversion first; a plain string
	 * sort puts "9" after "10".
	 */
	private String friend_points;
	private String subject_id;
	public String getFriend_id() {
		return friend_id;
	}
	public void setFriend_id(String friend_id) {
		this.friend_id = friend_id;
	}
	public String getSubject_id() {
		return subject_id;
	}
	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}
	
	public String getFriend_name() {
		return friend_name;
	}
	public void setFriend_name(String friend_name) {
		this.friend_name = friend_name;
	}
	/**
	 * Declared between methods rather than with the other fields, but behaves the same; like every
	 * field here it starts as null.
	 */
	private String subject_name;
	
	public String getSubject_name() {
		return subject_name;
	}
	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}
	
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	public String getChallengeType() {
		return challengeType;
	}
	public void setChallengeType(String challengeType) {
		this.challengeType = challengeType;
	}
	
	public String getProfile_pic() {
		return profile_pic;
	}
	public void setProfile_pic(String profile_pic) {
		this.profile_pic = profile_pic;
	}
	public String getChallenge_id() {
		return challenge_id;
	}
	public void setChallenge_id(String challenge_id) {
		this.challenge_id = challenge_id;
	}
	public String getChapter_id() {
		return chapter_id;
	}
	public void setChapter_id(String chapter_id) {
		this.chapter_id = chapter_id;
	}
	public String getChapter_name() {
		return chapter_name;
	}
	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}
	public String getFriend_city() {
		return friend_city;
	}
	public void setFriend_city(String friend_city) {
		this.friend_city = friend_city;
	}
	public String getFriend_points() {
		return friend_points;
	}
	public void setFriend_points(String friend_points) {
		this.friend_points = friend_points;
	}
	
}
