/*
 * Callback with no arguments, notifying the implementer of a back press.
 */
package com.Mivinex.Sysavan.Interface;

public interface SurveyMonkeyListener {
	public void backPressSurveyMonkeyListener();
}
