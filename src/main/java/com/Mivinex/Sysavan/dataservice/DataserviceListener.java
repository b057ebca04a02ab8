package com.Mivinex.Sysavan.dataservice;

/* 
 * This interface is to used to define the callback methods.
 */

public interface DataserviceListener {
	void onDecryptionCompletedLcms(String path);
	
	void onDecryptionComplete(String message);
	
	void onDecryptionComplete(String fileName, String direPath, boolean isImage);
}
