/*
 * Holds one static SMS listener that is shared by the whole process; onReceive takes no action on
 * the broadcast.
 */
package com.Mivinex.Sysavan.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.Mivinex.Sysavan.Interface.SmsListener;

public class SmsReceiver extends BroadcastReceiver
{

	private static SmsListener mListener;

	@Override
	public void onReceive(Context context, Intent intent)
	{
	}

	/**
	 * Rejects a null listener with IllegalArgumentException; binding a new listener replaces the
	 * previous one.
	 */
	public static void bindListner(SmsListener listener) {
		if (listener == null)
			throw new IllegalArgumentException("messageReceiver");
		mListener = listener;
	}
}
