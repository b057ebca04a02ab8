/*
 * Callback receiving a selected position paired with its string id.
 */
package com.Mivinex.Sysavan.Interface;

public interface OnPositonSelectListener {

	void onClickPosition(int pos,String id);
}
