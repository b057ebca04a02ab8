/*
 * Pairs a category label with its list of per-skill items. Both are plain fields with no
 * serialization annotations, and both are null until set.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

import java.util.List;

/**
 *  model for bloom analysis graph module
 */
public class BloomsAnalysisModel{


	private List<SkillDataItem> skillData;

	public void setSkillData(List<SkillDataItem> skillData){
		this.skillData = skillData;
	}

	public List<SkillDataItem> getSkillData(){
		return skillData;
	}

	private String category;

	public void setCategory(String category){
		this.category = category;
	}

	public String getCategory(){
		return category;
	}
}
