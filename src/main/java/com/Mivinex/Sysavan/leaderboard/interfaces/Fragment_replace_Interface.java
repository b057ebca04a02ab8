/*
 * Declares the callbacks a leaderboard screen can call on its host: swap in a fragment for a given
 * type, possibly with a quiz summary or text views to fill, set rank and status text for mock
 * quizzes, or pass on a no-data message.
 */
package com.Mivinex.Sysavan.leaderboard.interfaces;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_leaderboard_Summary;

public interface Fragment_replace_Interface {
    public void fragment_replace_interface(Fragment oFragment, String strType, TextView mDateTxtView, TextView mSubjectNameTxtView, TextView mRankTxtView);
    public void quiz_fragment_replace_interface(Fragment oFragment, Model_Quiz_leaderboard_Summary oLeaderboardSummary, String strType);

    public void mock_fragment_replace_interface(Fragment oFragment, String type);

    public void change_mock_quiz_status(TextView txtRank,TextView txtStatus,String status);

    public void noDataAvailable(String msg);
}
