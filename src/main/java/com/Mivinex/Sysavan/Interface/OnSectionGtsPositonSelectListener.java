/*
 * Callback for section selections, passing the position and a string id.
 */
package com.Mivinex.Sysavan.Interface;

public interface OnSectionGtsPositonSelectListener {

	void onSectionClickPosition(int pos,String id);
}
