/*
 * Callback for a tap on a question number and for updating data given a question number and
 * current position.
 */
package com.Mivinex.Sysavan.Assesment;

public interface Current_Question_Click {
    void current_ques_click(int queNo);
    void updatePreviousData(int queNo,int currentpos);
}
