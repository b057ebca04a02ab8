/*
 * Declares a single callback, milestoneMove, receiving an int position.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

public interface MilestoneComplete {

    void milestoneMove(int pos);
}
