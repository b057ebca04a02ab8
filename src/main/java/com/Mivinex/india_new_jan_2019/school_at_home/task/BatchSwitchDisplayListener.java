/*
 * A single callback that receives two nullable Boolean flags about a batch switch.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

public interface BatchSwitchDisplayListener {
    void batchswitchitem(Boolean isBatchSwitch,Boolean switchInProgress);
}
