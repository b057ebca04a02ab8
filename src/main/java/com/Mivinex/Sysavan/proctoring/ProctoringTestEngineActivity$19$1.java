package com.Mivinex.Sysavan.proctoring;

class ProctoringTestEngineActivity$19$1
implements Runnable {
    final ProctoringTestEngineActivity$19 this$1;
    final int val$progress;

    ProctoringTestEngineActivity$19$1(ProctoringTestEngineActivity$19 progressTask, int n) {
        this.this$1 = progressTask;
        this.val$progress = n;
    }

    @Override
    public void run() {
        // Bar and label always show the same value, e.g. 42 gives "42%".
        this.this$1.val$progressBar.setProgress(this.val$progress);
        this.this$1.val$progressText.setText(this.val$progress + "%");
    }
}
