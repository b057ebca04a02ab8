/*
 * Callback that receives the combined upcoming and previous paper list plus the server's
 * current-time string.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Tasks;

import com.Mivinex.india_new_jan_2019.go_to_school.Model.UpcomingPreviousPaperModel;

import java.util.ArrayList;

public interface WeeklyUpcommingPaperList {
    void getUpCommingPaperList(ArrayList<UpcomingPreviousPaperModel> upcomingPreviousPaperModelList, String currentTime);
}
