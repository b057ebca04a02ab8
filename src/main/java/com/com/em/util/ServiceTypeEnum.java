/*
 * Service types, each mapped to the string that toString returns in place of the constant name;
 * for example, NINE prints as gsg.
 */
package com.com.em.util;

public enum ServiceTypeEnum {
	ONE("file"),
	TWO("crs-title"),
	THREE("crs"),
	FOUR("question"),
	FIVE("paper"),
	SIX("test-multi"),
	SEVEN("test"),
	EIGHT("lo"),
	NINE("gsg"),
	TEN("ebook"),
	ELEVEN("LMS"),
	TWELVE("work sheet"),
	THIRTEEN("question_answer"),
	FOURTEEN("json_activity"),
	/**
	 * Shares the string test with SEVEN, so toString alone cannot tell these two apart.
	 */
	SIXTEEN("test"),
	SEVENTEEN("playhub"),
	EIGHTEEN("jam"),
	NINETEEN("iv"),
	TWENTY("FLASH2HTML"),
	TWENTYONE("JEE_SCT"),
	TWENTYTWO("JEE_MCT"),
	TWENTYTHREE("JEE_QAP"),
	TWENTYTFOURE("JEE_MMT"),
	TWENTYTFIVE("COMMON_TEST"),
	TWENTYTSIX("JEE_PYQ"),
	TWENTYTSEVEN("SLM - EMR"),
	TWENTYEIGHT("topical"),
	TWENTYNINE("virtual-lab");
	private final String service_type;
	private ServiceTypeEnum(String service_type) {
		this.service_type = service_type;
	}
	public String toString() {
		return this.service_type;
	}
}
