package com.Mivinex.Sysavan.proctoring;

import android.widget.ProgressBar;
import android.widget.TextView;

class ProctoringTestEngineActivity$19
implements Runnable {
    final ProctoringTestEngineActivity activity;
    final ProgressBar progressBar;
    final TextView progressText;

    ProctoringTestEngineActivity$19(ProctoringTestEngineActivity proctoringTestEngineActivity, ProgressBar progressBar, TextView progressText) {
        this.activity = proctoringTestEngineActivity;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public void run() {
        int progress = 0;
        // Posts values 1 through 100 in order, one per step. With 2 ms sleeps this takes at least
        // about 200 ms.
        while (progress < 100) {
            ++progress;
            // Widget updates go through handler, so they run on its thread rather than this one.
            this.activity.handler.post(new ProctoringTestEngineActivity$19$1(this, progress));
            try {
                Thread.sleep(2L);
            }
            catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
    }
}
