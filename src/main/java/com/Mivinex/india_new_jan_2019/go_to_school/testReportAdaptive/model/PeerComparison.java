/*
 * Gson target for the peer-comparison section: suggestions from the "peer_suggestion" key and
 * per-topic ChapterWiseComparison entries from "topic_wise_comparision". The field names differ
 * from the keys, so only the annotation strings decide what is parsed. A missing key leaves its
 * list null.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PeerComparison {

	@SerializedName("peer_suggestion")
	private ArrayList<Suggestions> suggestionsList;

	@SerializedName("topic_wise_comparision")
	private ArrayList<ChapterWiseComparison> chapterWiseComparisonList;

	public ArrayList<ChapterWiseComparison> getChapterWiseComparisonList() {
		return chapterWiseComparisonList;
	}

	public void setChapterWiseComparisonList(ArrayList<ChapterWiseComparison> chapterWiseComparisonList) {
		this.chapterWiseComparisonList = chapterWiseComparisonList;
	}

	public ArrayList<Suggestions> getSuggestionsList() {
		return suggestionsList;
	}

	public void setSuggestionsList(ArrayList<Suggestions> suggestionsList) {
		this.suggestionsList = suggestionsList;
	}

}
