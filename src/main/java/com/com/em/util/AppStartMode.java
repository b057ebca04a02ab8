/*
 * Four start modes; ordinals run from NORMAL at 0 to FROMOTHER at 3.
 */
package com.com.em.util;

public enum AppStartMode {
	NORMAL,
	FROMLOCALNOTIFICATION,
	FROMGCM,
	FROMOTHER;
}
