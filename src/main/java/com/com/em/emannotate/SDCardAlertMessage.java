package com.com.em.emannotate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.com.em.util.Constants;

/**
 * Shown when the SD card was removed while the app ran (the app has ended itself): tells the
 * user the card is missing; OK closes it.
 */
public class SDCardAlertMessage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle(Constants.alert)
                .setMessage(Constants.str_sdcard_mesg)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
