package com.Mivinex.Sysavan.proctoring;

class ProctoringTestEngineActivity$19$1
implements Runnable {
    final ProctoringTestEngineActivity$19 progressTask;
    final int progress;

    ProctoringTestEngineActivity$19$1(ProctoringTestEngineActivity$19 progressTask, int progress) {
        this.progressTask = progressTask;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Bar and label always show the same value, e.g. 42 gives "42%".
        this.progressTask.progressBar.setProgress(this.progress);
        this.progressTask.progressText.setText(this.progress + "%");
    }
}
