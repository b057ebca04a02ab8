/*
 * Callback passing the list position of a clicked video entry.
 */
package com.Mivinex.Sysavan.Interface;

public interface OnVideoClickCallBack {
	void onClickVideo(int position);
}
