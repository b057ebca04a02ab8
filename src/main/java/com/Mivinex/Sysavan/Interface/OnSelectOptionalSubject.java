/*
 * Callback with no arguments, fired to signal that a subject was selected.
 */
package com.Mivinex.Sysavan.Interface;

public interface OnSelectOptionalSubject {
	void onSelectSubject();
}
