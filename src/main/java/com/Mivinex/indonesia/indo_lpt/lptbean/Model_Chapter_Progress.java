/*
 * Holds a chapter progress value as text; it starts as an empty string, not null.
 */
package com.Mivinex.indonesia.indo_lpt.lptbean;

public class Model_Chapter_Progress {
	
	String chapter_progress = "";

	public String getChapter_progress() {
		return chapter_progress;
	}

	public void setChapter_progress(String chapter_progress) {
		this.chapter_progress = chapter_progress;
	}

}
