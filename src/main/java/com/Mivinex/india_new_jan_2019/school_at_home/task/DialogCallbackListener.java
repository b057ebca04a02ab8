/*
 * A single callback that passes a nullable Boolean status to the implementer.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.task;

public interface DialogCallbackListener {
    void proceedtobuy(Boolean status);
}
