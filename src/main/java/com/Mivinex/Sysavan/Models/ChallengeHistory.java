/*
 * Keeps won and lost counts, both starting at 0, plus a list of detail strings that stays null
 * until setDetails is called.
 */
package com.Mivinex.Sysavan.Models;

import java.util.ArrayList;

public class ChallengeHistory {
	private int wonChallengesCount;
	private int lostChallengesCount;
	public int getWonChallengesCount() {
		return wonChallengesCount;
	}
	public void setWonChallengesCount(int wonChallengesCount) {
		this.wonChallengesCount = wonChallengesCount;
	}
	public int getLostChallengesCount() {
		return lostChallengesCount;
	}
	public void setLostChallengesCount(int lostChallengesCount) {
		this.lostChallengesCount = lostChallengesCount;
	}
	private ArrayList<String> details;
	/**
	 * Hands back the stored list itself, not a copy.
	 */
	public ArrayList<String> getDetails() {
		return details;
	}
	public void setDetails(ArrayList<String> details) {
		this.details = details;
	}
	
}
