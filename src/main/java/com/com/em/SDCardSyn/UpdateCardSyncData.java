package com.com.em.SDCardSyn;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.Mivinex.Sysavan.R;
import com.com.em.util.Constants;

/**
 * Sync correction of the SD card, opened from CardSync. UpdateSyncDataIntentService fetches the
 * list of corrected files from the card sync server into Constants.serverurl_sync_data (broadcasts
 * "key"); the files are then written into the card's document tree picked in CardSync ("myPrefs"
 * cardSyncUri) by UpdateDownloadFromUrlIntentService (broadcasts "download_key").
 */
public class UpdateCardSyncData extends AppCompatActivity {

    public static final String FILTER_ACTION_KEY = "key";
    public static final String DOWNLOAD_FILTER_ACTION_KEY = "download_key";

    private String cardSyncUri = "";
    private ProgressDialog progressDialog;
    private final BroadcastReceiver scanReceiver = new ScanReceiver();
    private final BroadcastReceiver downloadReceiver = new DownloadReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_layout);
        cardSyncUri = getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("cardSyncUri", "");
        LocalBroadcastManager.getInstance(this).registerReceiver(scanReceiver, new IntentFilter(FILTER_ACTION_KEY));
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter(DOWNLOAD_FILTER_ACTION_KEY));
        showProgress("Please wait! Checking the card for content corrections...");
        Intent intent = new Intent(this, UpdateSyncDataIntentService.class);
        intent.putExtra("cardSyncUri", cardSyncUri);
        startService(intent);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(scanReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    private void showProgress(String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Scan done: download the corrected files, or close when there are none. */
    private void onScanned() {
        if (Constants.serverurl_sync_data != null && Constants.serverurl_sync_data.size() > 0) {
            showProgress("Downloading corrected files...");
            Intent intent = new Intent(this, UpdateDownloadFromUrlIntentService.class);
            intent.putExtra("cardSyncUri", cardSyncUri);
            startService(intent);
        } else {
            Toast.makeText(this, "Your card is uptodate!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /** Download done: success when every file was written, otherwise the count that failed. */
    private void onDownloaded(int totalUpdatedFiles) {
        int failed = 0;
        if (Constants.serverurl_sync_data != null) {
            for (int i = 0; i < Constants.serverurl_sync_data.size(); i++) {
                if (Constants.serverurl_sync_data.get(i).getSyncStatus() == 0) {
                    failed++;
                }
            }
        }
        String message;
        if (failed == 0 && totalUpdatedFiles != 0) {
            message = "Your card is updated successfully.";
        } else {
            message = "Sync correction failed for " + failed + " file(s). Please try again.";
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    private class ScanReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getIntExtra("progress", 0);
            if (progressDialog != null) {
                progressDialog.setProgress(progress);
            }
            if (progress == 100) {
                dismissProgress();
                onScanned();
            }
        }
    }

    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getIntExtra("progress", 0);
            if (intent.getIntExtra("freespace", 0) != 0) {
                dismissProgress();
                Toast.makeText(UpdateCardSyncData.this, " There is no space in your sd card .Please connect to Acme.", Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            if (progressDialog != null) {
                progressDialog.setProgress(progress);
            }
            if (progress == 100) {
                dismissProgress();
                onDownloaded(intent.getIntExtra("totalUpdatedFiles", 0));
            }
        }
    }
}
