package com.android.em.process.dataservice;

import android.content.Context;

import com.com.em.bean.ContentFileMediaBean;
import com.com.em.util.ServiceTypeEnum;
import com.android.em.process.listeners.DataserviceListener;

/*
 * Class Name   : DecryptorTask
 * Description  : The content players' decryptor: the tablet engine's DecryptorTask (decrypts the
 *                files of a content folder into the temporary folder on external storage), telling
 *                a player's listener with the path of the file it was given when it is done.
 */
public class DecryptorTask extends com.com.em.dataservice.DecryptorTask {

	public DecryptorTask(Context con, final DataserviceListener listener, String sdcardPath) {
		super(con, new com.com.em.listeners.DataserviceListener() {
			@Override
			public void onDecryptionComplete(String data) {
				listener.onDecryptionComplete(data);
			}

			@Override
			public void onDecryptionComplete(String data, String contentId, boolean showLodaer) {
				listener.onDecryptionComplete(data, contentId, showLodaer);
			}

			@Override
			public void onDecryptionCompletedFLASH2HTML(String data, String contentId, int showLoader) {
			}

			@Override
			public void onDecryptionCompletedFLASH2HTML(String data, String contentId, int showLoader, ContentFileMediaBean contentFileMedia) {
			}

			@Override
			public void onDecryptionCompletedAir(String data, String contentId) {
				listener.onDecryptionCompletedAir(data, contentId);
			}

			@Override
			public void onDecryptionCompletedLcms(String data, String contentId, ServiceTypeEnum serviceType) {
			}
		}, sdcardPath);
	}
}
