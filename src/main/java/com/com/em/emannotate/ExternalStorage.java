package com.com.em.emannotate;

import android.os.Environment;

/**
 * Where the tablet engine keeps its own copies on the device's storage (DBScript/, DB2/ ...).
 */
public class ExternalStorage {

	/**
	 * The external storage directory, ending with "/" so that callers append relative paths.
	 */
	public static String getSdCardPath() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}
}
