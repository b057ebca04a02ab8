/*
 * Gson target for one answer option: its id, its text, its label, the share of peers who chose it,
 * and an efficiency category id.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import com.google.gson.annotations.SerializedName;

public class Options{

	@SerializedName("option_id")
	private String optionId;

	@SerializedName("option_text")
	private String option_text;

	@SerializedName("option")
	private String option;

	/**
	 * This is a boxed Double, so it is null when the key is missing. Unboxing that null to a
	 * primitive would throw NullPointerException.
	 */
	@SerializedName("peer_percentage")
	private Double peerPercentage;

	/**
	 * This is a primitive int, so a missing key leaves 0 rather than null. Callers cannot tell an
	 * absent value from a real 0.
	 */
	@SerializedName("efficiency_category_id")
	private int efficiencyCategoryId;

	public String getOptionId() {
		return optionId;
	}

	public void setOptionId(String optionId) {
		this.optionId = optionId;
	}

	public String getOption_text() {
		return option_text;
	}

	public void setOption_text(String option_text) {
		this.option_text = option_text;
	}

	public String getOption ()
	{
		return option;
	}

	public void setOption (String option)
	{
		this.option = option;
	}

	public Double getPeerPercentage ()
	{
		return peerPercentage;
	}

	public void setPeerPercentage (Double peerPercentage)
	{
		this.peerPercentage = peerPercentage;
	}

	public int getEfficiencyCategoryId() {
		return efficiencyCategoryId;
	}

	public void setEfficiencyCategoryId(int efficiencyCategoryId) {
		this.efficiencyCategoryId = efficiencyCategoryId;
	}
}
