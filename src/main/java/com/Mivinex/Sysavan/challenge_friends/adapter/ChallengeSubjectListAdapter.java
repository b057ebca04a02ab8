package com.Mivinex.Sysavan.challenge_friends.adapter;

/**
 * The subject choice of a friend challenge. The subjects are listed by the dashboard's subject
 * adapter (Indo_Adapter_DashboardSubjects in its challenge mode), which reports the chosen one
 * through this listener.
 */
public class ChallengeSubjectListAdapter {

    public interface SelectSubjectListener {
        void onSelectingSubject(String subjectId, String subjectName);
    }
}
