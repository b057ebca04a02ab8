/*
 * Keys for shared preferences; getPrefKey gives each constant's stored string, here
 * rack_type_pref.
 */
package com.com.em.util;

public enum SharedPreferenceKeys {
	/**type of rack and level*/
	TYPE_LEVEL("rack_type_pref");
	
	
	private String prefKey;
	private SharedPreferenceKeys(String prefKey) {
		this.prefKey = prefKey;
	}
	public String getPrefKey() {
		return prefKey;
	}	
}
