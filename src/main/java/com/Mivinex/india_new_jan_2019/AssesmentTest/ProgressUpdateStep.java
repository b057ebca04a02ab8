/*
 * Sets one progress value on the owner's bar and percentage label, so each posted instance carries
 * its own fixed value.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest;

class ProgressUpdateStep implements Runnable
{
    final int progress;
    final ProgressUpdater owner;

    ProgressUpdateStep(ProgressUpdater owner, int progress)
    {
        this.owner = owner;
        this.progress = progress;
    }

    public void run()
    {
        owner.progressBar.setProgress(progress);
        owner.progressText.setText(progress + "%");
    }
}
