/*
 * Keeps one NewDatabaseHelper shared by all callers, created lazily with double-checked locking.
 * Both getters return that same object and may rewrite its public str_db_path, so a change made
 * through one caller applies to every holder.
 */
package com.com.em.db;

import android.content.Context;
import android.util.Log;

import com.com.em.SDCardSyn.NewDatabaseHelperForLocal;
import com.com.em.emannotate.ExternalStorage;
import com.com.em.util.Constants;

public class NewDatabaseHelperSingletonEnum {
	private static volatile NewDatabaseHelper ndbHelper;
	private static volatile NewDatabaseHelperForLocal ndbHelper2;	

	private NewDatabaseHelperSingletonEnum() {		
	}

	public static NewDatabaseHelper getInstance(Context ctx) {
		try {
			if (ndbHelper == null) {
				synchronized (NewDatabaseHelperSingletonEnum.class) {
					if (ndbHelper == null) {
						ndbHelper = new NewDatabaseHelper(ctx);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the path contains "NA", it is rebuilt from the current Constants values.
		if (ndbHelper.str_db_path.indexOf("NA") != -1) {
			Log.e("EM", "+++++++++STRDBPATH is Null---BEFORE--->" + ndbHelper.str_db_path);
			ndbHelper.str_db_path = (Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/"+ Constants.DB_NAME);
			Log.e("EM", "+++++++++STRDBPATH is Null-----AFTER->" + ndbHelper.str_db_path);
		}
		return ndbHelper;
	}

	// DB HELPER FOR LOCAL STORAGE ACCESS
	public static NewDatabaseHelper getInstanceForLocal(Context ctx) {
		// Calling getInstance first creates the shared helper, so the null check below finds it
		// set and the same instance is returned, now pointing under
		// ExternalStorage.getSdCardPath().
		getInstance(ctx).str_db_path =(ExternalStorage.getSdCardPath() + "DBScript/" + Constants.DB_NAME);
		try {
			if (ndbHelper == null) {
				synchronized (NewDatabaseHelperSingletonEnum.class) {
					if (ndbHelper == null) {
						ndbHelper2 = new NewDatabaseHelperForLocal(ctx);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ndbHelper;
	}
}
