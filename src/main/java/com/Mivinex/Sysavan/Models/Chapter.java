/*
 * Describes one chapter record: a rack id, a name, three locking values, two time values, a rack
 * type id and name, and an isMcqAvailable value, all kept as strings. Nothing converts or
 * validates them, and every field starts as null, so a caller comparing a locking value or parsing
 * a time must handle null.
 */
package com.Mivinex.Sysavan.Models;

public class Chapter {
	private String rackId;

	private String chapter_name;
	/**
	 * The three locking values are independent fields; setting one leaves the other two unchanged.
	 */
	private String singleLocking;
	private String practicelocking;
	private String multipleLocking;

	private String singleChapterTime;
	private String practicePaperTime;

	private String rackTypeId;
	private String rackTypeName;

	private String isMcqAvailable;

	public String getRackId() {
		return rackId;
	}
	public void setRackId(String rackId) {
		this.rackId = rackId;
	}
	public String getChapter_name() {
		return chapter_name;
	}
	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}


	public String getSingleLocking() {
		return singleLocking;
	}

	public void setSingleLocking(String singleLocking) {
		this.singleLocking = singleLocking;
	}

	/**
	 * Spelled with a lowercase l, unlike the other two locking accessors, so callers must use this
	 * exact name.
	 */
	public String getPracticelocking() {
		return practicelocking;
	}

	public void setPracticelocking(String practicelocking) {
		this.practicelocking = practicelocking;
	}

	public String getMultipleLocking() {
		return multipleLocking;
	}

	public void setMultipleLocking(String multipleLocking) {
		this.multipleLocking = multipleLocking;
	}

	public String getSingleChapterTime() {
		return singleChapterTime;
	}

	public void setSingleChapterTime(String singleChapterTime) {
		this.singleChapterTime = singleChapterTime;
	}

	public String getPracticePaperTime() {
		return practicePaperTime;
	}

	public void setPracticePaperTime(String practicePaperTime) {
		this.practicePaperTime = practicePaperTime;
	}

	public String getRackTypeId() {
		return rackTypeId;
	}

	public void setRackTypeId(String rackTypeId) {
		this.rackTypeId = rackTypeId;
	}

	public String getRackTypeName() {
		return rackTypeName;
	}

	public void setRackTypeName(String rackTypeName) {
		this.rackTypeName = rackTypeName;
	}

	public String getIsMcqAvailable() {
		return isMcqAvailable;
	}

	public void setIsMcqAvailable(String isMcqAvailable) {
		this.isMcqAvailable = isMcqAvailable;
	}
}
