/*
 * Receives incoming SMS broadcasts and rebuilds each message from the raw PDUs in the intent
 * extras. It reads the sender and body of each message, and splits a body that contains "OTP" into
 * space-separated words.
 */
package com.Mivinex.Sysavan.BroadCastReciever_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.gsm.SmsMessage;

public class IncomingSms extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        // Get the SMS message passed in
        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs = null;
        if (bundle != null) {
            // Retrieve the SMS message received
            try {
                // The "pdus" extra holds one byte array per PDU; if it is missing, pdus.length
                // throws and the outer catch ends processing.
                Object[] pdus = (Object[]) bundle.get("pdus");
                msgs = new SmsMessage[pdus.length];
                for (int i = 0; i < msgs.length; i++) {

                    msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    String senderNum = msgs[i].getDisplayOriginatingAddress();
                    String message = msgs[i].getDisplayMessageBody();
                    // The inner catch keeps one bad message from stopping the loop over the
                    // remaining PDUs.
                    try {
                        if (message.contains("OTP")) {

                            String[] sender = message.split(" ");
                        }
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception e) {
            }
        }

    }

}
