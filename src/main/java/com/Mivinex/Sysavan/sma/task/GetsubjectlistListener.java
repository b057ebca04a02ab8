/*
 * Callback that receives GetSubject's parsed subject list.
 */
package com.Mivinex.Sysavan.sma.task;

import com.Mivinex.Sysavan.sma.models.SmaSubject;

import java.util.ArrayList;

public interface GetsubjectlistListener {
    void subjectItemListener(ArrayList<SmaSubject> smaSubjects);
}
