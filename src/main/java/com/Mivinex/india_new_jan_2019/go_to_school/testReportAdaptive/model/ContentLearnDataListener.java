/*
 * A callback that passes the implementer a whole list of ContentData items in one call.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model;

import java.util.ArrayList;

public interface ContentLearnDataListener {
    void itemlistener(ArrayList<ContentData> contentDataList);
}
