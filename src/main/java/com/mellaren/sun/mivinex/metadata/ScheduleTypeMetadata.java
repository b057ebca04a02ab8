/*
 * Groups schedule entries under one schedule type label, pairing a String with a list of
 * ScheduleMetadata.
 */
package com.mellaren.sun.mivinex.metadata;

import java.util.ArrayList;

public class ScheduleTypeMetadata {

	private String scheduleType = "";

	public String getScheduleType() {
		return scheduleType;
	}

	public void setScheduleType(String scheduleType) {
		this.scheduleType = scheduleType;
	}

	public ArrayList<ScheduleMetadata> getArrayListScheduleMetada() {
		return arrayListScheduleMetada;
	}

	public void setArrayListScheduleMetada(
			ArrayList<ScheduleMetadata> arrayListScheduleMetada) {
		this.arrayListScheduleMetada = arrayListScheduleMetada;
	}

	/**
	 * Has no initializer, so the getter returns null until the setter runs. The setter keeps the
	 * caller's list reference, so later changes to that list show up here.
	 */
	private ArrayList<ScheduleMetadata> arrayListScheduleMetada;
}
