/*
 * Callback for schedule events, seven methods in all. Six pass an id, a name and a boolean.
 * onScheduleCreated passes a subject id and a topic count instead, and onDoItNow also passes
 * ScheduleMetadata.
 */
package com.mellaren.sun.mivinex.utility;

import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;

public interface OnScheduleListener {

	public void onScheduleCreated(int subjectID,int totTopic);

	public void onScheduleCompleted(int schId, String name, boolean value);

	public void onDeleted(int schId, String name, boolean value);

	public void onAccept(int scheduleId, String name, boolean value);

	public void onDecline(int scheduleId, String name, boolean value);

	public void onScheduleSifted(int schId, String name, boolean value);

	public void onDoItNow(int scheduleId, String name, boolean value,
			ScheduleMetadata mData);

}
