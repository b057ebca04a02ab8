/*
 * Declares host callbacks for opening a global quiz summary by type and question number, going
 * back with a type and date, and ending a timed-out session.
 */
package com.Mivinex.Sysavan.leaderboard.interfaces;

import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Global_Summary;

public interface Replace_global_fragment_Interface {

        public void replace_global_fragment(Model_Quiz_Global_Summary oGlobalSummary, String strType, String quesNo);

        public void global_fragment_backpressed( String strType,String date);

    void session_out_fragment();
}
