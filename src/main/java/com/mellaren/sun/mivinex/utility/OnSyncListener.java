/*
 * Single-method callback that passes a subject id to the implementer.
 */
package com.mellaren.sun.mivinex.utility;

public interface OnSyncListener {
	public void onSyncPress(int subjectId);

}
