/*
 * Pairs a rack id with a rack name as a serializable value with a fixed serialVersionUID. A new
 * instance reads -1 and the empty string until the setters run.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;

public class GSGChapterTitlesBean implements Serializable {

	private static final long serialVersionUID = -4317896908087394263L;
	
	private int rackId;
	private String strRackName;
	
	public GSGChapterTitlesBean() {
		super();
		rackId = -1;
		strRackName = "";
	}

	public int getRackId() {
		return rackId;
	}
	public void setRackId(int rackId) {
		this.rackId = rackId;
	}
	public String getStrRackName() {
		return strRackName;
	}
	public void setStrRackName(String strRackName) {
		this.strRackName = strRackName;
	}
	

	
}
