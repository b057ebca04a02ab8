/*
 * Callback that reports the user's chosen time option as a string.
 */
package com.com.em.gsgservice;

public interface GSGSelectionStatusListener {
	
	void selectionStatus(String strSelectedTimeOption);

}
