/*
 * Creates one shared DataBaseHelperLoliPop on the first call, using double-checked locking on a
 * volatile field and the application context.
 */
package com.com.em.db;

import android.content.Context;

public class LoliPopNewDatabaseHelperSingletonEnum {
	private static volatile DataBaseHelperLoliPop ndbHelper;

	private LoliPopNewDatabaseHelperSingletonEnum() {
	}

	public static DataBaseHelperLoliPop getInstance(Context ctx) {
		if (ndbHelper == null) {
			synchronized (LoliPopNewDatabaseHelperSingletonEnum.class) {
				if (ndbHelper == null) {
					ndbHelper = new DataBaseHelperLoliPop(ctx.getApplicationContext());
				}
			}
		}
		return ndbHelper;
	}
}
