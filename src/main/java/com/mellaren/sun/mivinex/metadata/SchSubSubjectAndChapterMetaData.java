/*
 * Serializable holder for one user's rack record: an int user id plus four rack strings (id, name
 * id, name, type id). Every value is stored and returned as given, with no checks or conversion.
 */
package com.mellaren.sun.mivinex.metadata;

import java.io.Serializable;

public class SchSubSubjectAndChapterMetaData implements Serializable
{


	/**
	 * Starts at 0, while the four rack strings have no initializer and so start null; an unset
	 * object reads as user 0 with null rack values.
	 */
	int user_id=0;

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	String rackId;
	String rackNameId;
	String rackName;
	String rackTypeId;

	public String getRackId() {
		return rackId;
	}
	public void setRackId(String rackId) {
		this.rackId = rackId;
	}
	public String getRackNameId() {
		return rackNameId;
	}
	public void setRackNameId(String rackNameId) {
		this.rackNameId = rackNameId;
	}
	public String getRackName() {
		return rackName;
	}
	public void setRackName(String rackName) {
		this.rackName = rackName;
	}
	public String getRackTypeId() {
		return rackTypeId;
	}
	public void setRackTypeId(String rackTypeId) {
		this.rackTypeId = rackTypeId;
	}
}
