/*
 * Stores and reads string values by key in one private SharedPreferences file named by SPF_NAME,
 * using the Context given at construction. Each call opens that file again, and failures are only
 * printed, never thrown.
 */
package com.mellaren.sun.mivinex.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtils
{
	private String SPF_NAME = "SPFP_MIVINEX";
	private Context context;
	
	public SharedPrefUtils(Context context)
	{
		this.context = context;
	}

	public void inserStringValueIntoSpf(String key, String value)
	{
		try
		{
			SharedPreferences sharedPreferences = context.getSharedPreferences(SPF_NAME, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(key, value);
			editor.commit();
		} catch (Exception ee)
		{
			ee.printStackTrace();
		}
	}

	public String fetchStringValueFromSPF(String key)
	{
		String value = null;
		try
		{
			SharedPreferences sharedPreferences = context.getSharedPreferences(SPF_NAME, android.content.Context.MODE_PRIVATE);
			// A key that was never written yields the empty string; null is returned only when the
			// read itself throws.
			value = sharedPreferences.getString(key, "");
		} catch (Exception ee)
		{
			ee.printStackTrace();
		}
		return value;
	}
}
