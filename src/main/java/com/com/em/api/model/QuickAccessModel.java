package com.com.em.api.model;

/**
 * A quick access tile of the subjects screen: its id (which screen it opens), its name, its icon
 * resource and the colour the icon is tinted with.
 */
public class QuickAccessModel {

	private int quickAccessId;
	private String quickAccessName;
	private int quickAccessImg;
	private String quickAccessCode;

	public int getQuickAccessId() {
		return quickAccessId;
	}

	public void setQuickAccessId(int quickAccessId) {
		this.quickAccessId = quickAccessId;
	}

	public String getQuickAccessName() {
		return quickAccessName;
	}

	public void setQuickAccessName(String quickAccessName) {
		this.quickAccessName = quickAccessName;
	}

	public int getQuickAccessImg() {
		return quickAccessImg;
	}

	public void setQuickAccessImg(int quickAccessImg) {
		this.quickAccessImg = quickAccessImg;
	}

	public String getQuickAccessCode() {
		return quickAccessCode;
	}

	public void setQuickAccessCode(String quickAccessCode) {
		this.quickAccessCode = quickAccessCode;
	}
}
