/*
 * Callbacks reporting a selection change, one for a BatchModel with an integer type and one for a
 * reason identified by its id.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

import com.Mivinex.india_new_jan_2019.school_at_home.Model.BatchModel;

public interface BatchSelectedListener {
    void batchitemListener(boolean selected, BatchModel bm,int type);
    void batchReasonitemListener(boolean selected,String reason_id);
}
