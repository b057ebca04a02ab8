/*
 * Callback that receives study hours in one call, as a map from String keys to Double values.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import java.util.HashMap;

public interface SubjectWiseStudeHourListener {
    public void itemListener(HashMap<String , Double> subHours);
}
