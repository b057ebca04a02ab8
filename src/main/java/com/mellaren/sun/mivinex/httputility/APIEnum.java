/*
 * Names three schedule-related API operations as enum constants that carry no data.
 */
package com.mellaren.sun.mivinex.httputility;

public enum APIEnum {
	SCHEDULE_API, ADD_SCHEDULE_API, UPDATE_SCHEDULE_API;
}
