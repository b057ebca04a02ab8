/*
 * Application subclass whose startup does nothing beyond the platform's default.
 */
package com.mellaren.sun.mivinex;

import android.app.Application;

public class MyApplication extends Application
{

	@Override
	public void onCreate()
	{
		super.onCreate();
	}

}
