package com.Mivinex.Sysavan.proctoring;

import com.Mivinex.indonesia.report.activity.AnswerKeyIndoActivity;

/**
 * The answer key of a proctored weekly test: the weekly answer key screen (right, wrong and
 * skipped questions of "weekly_test_id", with "which_module" and "weekly_from").
 */
public class ProtoringAnswerKeyActivity extends AnswerKeyIndoActivity {
}
