/*
 * File types as extension strings returned by toString; only SEVEN keeps a leading dot, as .xml.
 */
package com.com.em.util;

public enum TempleteTypeEnum {
	
	ONE("swf"),
	TWO("htm"),
	THREE("mp4"),
	FOUR("flv"),
	FIVE("f4v"),
	SIX("pdf"),
	SEVEN(".xml"),
	EIGHT("air");	
	private final String file_type;
	private TempleteTypeEnum(String file_type) {
		this.file_type = file_type;
	}
	public String toString() {
		return this.file_type;
	}
}
