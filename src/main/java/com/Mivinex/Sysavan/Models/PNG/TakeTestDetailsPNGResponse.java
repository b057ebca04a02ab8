/*
 * Pairs a PaperJson payload with a title, an instruction text, the current time and a
 * question-time-bound flag, all stored and returned unchanged.
 */
package com.Mivinex.Sysavan.Models.PNG;

public class TakeTestDetailsPNGResponse {

	private PaperJson paperJson;

	/**
	 * A string flag, not a boolean; Boolean.parseBoolean reads anything other than "true"
	 * (case-insensitive), including null, as false.
	 */
	private String isQuesTimeBound;

	private String currentTime;

	private String instruction;

	private String title;

	public void setPaperJson(PaperJson paperJson) {
		this.paperJson = paperJson;
	}

	public PaperJson getPaperJson() {
		return paperJson;
	}

	public void setIsQuesTimeBound(String isQuesTimeBound) {
		this.isQuesTimeBound = isQuesTimeBound;
	}

	public String getIsQuesTimeBound() {
		return isQuesTimeBound;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	public String getInstruction() {
		return instruction;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
