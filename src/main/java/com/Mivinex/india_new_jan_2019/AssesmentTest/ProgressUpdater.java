/*
 * Counts from 1 to 100, posting a ProgressUpdateStep for each value to the activity's handler and
 * sleeping 2 ms between posts, so the handler's thread applies the values in order.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest;

import android.widget.ProgressBar;
import android.widget.TextView;

class ProgressUpdater implements Runnable
{
    final QuestionSubjectiveObjectiveActivity activity;
    final TextView progressText;
    final ProgressBar progressBar;

    ProgressUpdater(QuestionSubjectiveObjectiveActivity activity, ProgressBar progressBar, TextView progressText)
    {
        this.activity = activity;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    public void run()
    {
        int progress = 0;
        // posts 1..100 to the UI thread, pausing briefly between steps
        while (progress < 100)
        {
            progress++;
            activity.handler.post(new ProgressUpdateStep(this, progress));
            try
            {
                Thread.sleep(2L);
            }
            catch (InterruptedException e)
            {
                // An interrupt is only logged; the loop keeps going until 100 has been posted.
                e.printStackTrace();
            }
        }
    }
}
