/*
 * Callback interface through which a caller receives a Dialog to display.
 */
package com.Mivinex.india_new_jan_2019.sample_paper.Task;

import android.app.Dialog;

public interface DialogDisplayListenerSamplePaper {
    void display_dialog_sample_paper(Dialog paper);
}
