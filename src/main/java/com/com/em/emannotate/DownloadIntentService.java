/*
 * Holds a fixed thread pool sized at twice the processor count. For each intent, it checks whether
 * the write-external-storage permission is granted, and if it is, it also checks the read
 * permission. Both checks run on the IntentService worker thread and report nothing back.
 */
package com.com.em.emannotate;

import android.Manifest;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadIntentService extends IntentService {


    /**
     * Computed once when the class loads; 4 processors give 8 threads.
     */
    private static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors() * 2;
    /**
     * Each service instance creates its own pool of that size.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(NUMBER_OF_CORES);


    public DownloadIntentService() {
        // Android creates services through a no-argument constructor, which here supplies a fixed
        // worker-thread name.
        this("DownloadIntentService");
    }

    public DownloadIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        // Storage permission checks; the read permission result is not used
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }
}
