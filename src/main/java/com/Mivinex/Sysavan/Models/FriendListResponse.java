package com.Mivinex.Sysavan.Models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * All fields start null, including friendList. user_total_points is a String and must be parsed
 * before arithmetic.
 */
public class FriendListResponse implements Serializable {

	private String user_city;
	private String user_total_points;
	private ArrayList<FriendModel> friendList;

	public String getUser_city() {
		return user_city;
	}

	public void setUser_city(String user_city) {
		this.user_city = user_city;
	}

	public String getUser_total_points() {
		return user_total_points;
	}

	public void setUser_total_points(String user_total_points) {
		this.user_total_points = user_total_points;
	}

	public ArrayList<FriendModel> getFriendList() {
		return friendList;
	}

	public void setFriendList(ArrayList<FriendModel> friendList) {
		this.friendList = friendList;
	}
}
