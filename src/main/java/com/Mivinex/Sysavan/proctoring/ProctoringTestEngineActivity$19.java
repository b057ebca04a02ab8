package com.Mivinex.Sysavan.proctoring;

import android.widget.ProgressBar;
import android.widget.TextView;

class ProctoringTestEngineActivity$19
implements Runnable {
    final ProctoringTestEngineActivity this$0;
    final ProgressBar val$progressBar;
    final TextView val$progressText;

    ProctoringTestEngineActivity$19(ProctoringTestEngineActivity proctoringTestEngineActivity, ProgressBar progressBar, TextView textView) {
        this.this$0 = proctoringTestEngineActivity;
        this.val$progressBar = progressBar;
        this.val$progressText = textView;
    }

    @Override
    public void run() {
        int n = 0;
        // Posts values 1 through 100 in order, one per step. With 2 ms sleeps this takes at least
        // about 200 ms.
        while (n < 100) {
            ++n;
            // Widget updates go through handler, so they run on its thread rather than this one.
            this.this$0.handler.post(new ProctoringTestEngineActivity$19$1(this, n));
            try {
                Thread.sleep(2L);
            }
            catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
    }
}
