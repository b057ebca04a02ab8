/*
 * Single-method callback that passes a status string to the implementer.
 */
package com.mellaren.sun.mivinex.utility;

public interface OnDBResponseListener {
	public void onResponse(String status);

}
