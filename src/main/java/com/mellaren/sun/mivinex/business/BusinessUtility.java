/*
 * Computes a learner's progress percentages from the time spent on learn and practice services and
 * from stored test results, and reports them through OnBusinessResultListener. getSubjectProgress
 * walks a subject's chapters and calls getChapterLevelProgressCalculation for each one. It then
 * averages the chapter scores. The chapter methods parse HH:MM:SS totals into minutes and scale
 * them by whether ProgressFragment.className is at most five. The double fields act as running
 * totals shared by these methods, so a result depends on which methods ran before on the same
 * instance. Test scores and quiz sets come from LoliPopCommentDataSource or CommentsDataSource,
 * chosen by Utility.Osname().
 */
package com.mellaren.sun.mivinex.business;

import android.content.Context;
import android.util.Log;

import com.mellaren.sun.mivinex.ProgressFragment;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.metadata.TestHistoryMetadata;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class BusinessUtility {

    /**
     * In getSubjectProgress the fourth argument receives the subject's average score from the data
     * source, and testValue receives the raw sum of chapter scores. The chapter-level methods pass
     * 0 as testValue.
     */
    public interface OnBusinessResultListener {
        /**
         * Progress is counted from 0 to 100
         *
         * @param learnProgressPracticeTest
         * @param learnProgress
         * @param practiceProgress
         * @param testProgress
         * @param requestCode
         */
        void onBusinessResult(double learnProgressPracticeTest, double learnProgress, double practiceProgress, double testProgress, int requestCode, double testValue);


        /**
         * getTotalTestData calls this with the mean accuracy formatted to two decimals and the
         * integer mean of per-quiz score ratios. Each value is "0" when there are no quiz sets.
         */
        void onBussinessAccuracyResult(String Accuracy,String timeTaken);

    }

    private Context context;
    /**
     * When true, the chapter-level methods skip their own listener call, so a run through
     * getSubjectProgress reports once instead of once per chapter.
     */
    private boolean isCallbackForSubject;

    /**
     * Progress is reset at the start of getSubjectProgress, and the time totals below at the start
     * of each getChapterLevelProgressCalculation. Otherwise these fields and the time totals keep
     * growing over every call on the same instance.
     */
    private double progress = 0;
    /**
     * Running sum of learn contributions; getSubjectProgress divides it by the chapter count to
     * get a per-chapter mean.
     */
    private double learnProgress = 0;
    private double practiceProgress = 0;
    /**
     * Grows by the test score each time getChapterLevelProgress runs; getSubjectProgress passes
     * its own average score instead.
     */
    private double testProgress = 0;

    /**
     * Minute and second totals parsed from the services' times. Each chapter method folds the
     * seconds into the minute total after its loop by dividing by 60.
     */
    private double learntotalMinTime = 0;
    private double learntotalSecTime = 0;

    private double practicetotalMinTime = 0;
    private double practicetotalSecTime = 0;

    private OnBusinessResultListener listener;
    /**
     * Caps used when ProgressFragment.className is 5 or lower. calculatedTestContibution returns
     * the test value of 50 on a pass.
     */
    private static final int LEARN_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE = 50;
    private static final int PRACTICE_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE = 50;
    private static final int TEST_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE = 50;

    /**
     * Caps used above class five, passed as maxcontribution to calculatedContibution for learn and
     * practice.
     */
    private static final int LEARN_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE = 25;
    private static final int PRACTICE_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE = 25;
    private static final int TEST_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE = 50;

    private static final int TEST_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE_LEVEL_1 = 15;
    private static final int TEST_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE_LEVEL_2 = 15;
    private static final int TEST_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE_LEVEL_3 = 20;

    /**
     * Lower bound, in minutes, that calculatedContibution and calculatedTestContibution apply to
     * their threshold; callers passing 10 are raised to 60.
     */
    private static final int thresload = 60;

    /**
     * Leaves listener null and isCallbackForSubject false. It suits methods that don't report
     * through the listener, such as the test and quiz-set queries.
     */
    public BusinessUtility(Context context) {
        this.context = context;
    }

    /**
     * Needed by any method that calls the listener: getSubjectProgress, getTotalTestData, and the
     * chapter methods when isCallbackForSubject is false.
     */
    public BusinessUtility(OnBusinessResultListener listener, boolean isCallbackForSubject, Context context) {
        this.listener = listener;
        this.isCallbackForSubject = isCallbackForSubject;
        this.context = context;
    }

    public void getSubjectProgress(SubjectInfo subject, int requestCode, String userId) {
        if (null == subject) {
            return;
        }
        // With no chapters, the double divisions below are by zero and give NaN or infinity
        // instead of throwing.
        double totalChapters = subject.getChapters().size();
        progress = 0; // reset progress value.
        LoliPopCommentDataSource loliPopCommentDataSource = new LoliPopCommentDataSource(context);
        // Looked up by the subject's rack id and forwarded unchanged as the fourth listener
        // argument.
        Double averageScore = loliPopCommentDataSource.getUserAverageScoreBySubject(userId,subject.getRackId());
        for (int i = 0; i < subject.getChapters().size(); i++) {
            // A chapter that throws adds nothing to progress, but it still counts in
            // totalChapters.
            try {
                ChapterInfo chapter = subject.getChapters().get(i);
                if (null != chapter) {
                    // Each call also adds that chapter's share to learnProgress and
                    // practiceProgress, which are averaged below.
                    progress = progress + getChapterLevelProgressCalculation(chapter.getServices(), requestCode, chapter.getRack_id(), userId);
                    Log.e("Em", ":::::::::Progress Report Chapter Wise::::::::::::::" + progress);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        System.out.println("before learn progress::--" + learnProgress + "----practice progress::---" + practiceProgress + "---- test progress:::--" + testProgress);

        // Example: two chapters adding 25 and 12.5 to learnProgress give (25 + 12.5) / 2 = 18.75.
        learnProgress = learnProgress / totalChapters;
        practiceProgress = practiceProgress / totalChapters;
        Log.e("Em", "::::::::Before Calculation Progress Value::::::::" + progress);
        System.out.println("final value::::::::::::::" + progress / totalChapters);

        System.out.println("learn progress::--" + learnProgress + "----practice progress::---" + practiceProgress + "---- test progress:::--" + testProgress);
        // Example: chapters scoring 75 and 25 send 100 / 2 = 50 as the first argument and 100 as
        // testValue.
        listener.onBusinessResult(progress / totalChapters, learnProgress, practiceProgress, averageScore, requestCode, progress);
    }

    /**
     * Method Summary- Progress = test score + contribution of every service in the chapter
     *
     * @param serviceListInChapter
     * @param requestCode
     * @param userId
     * @return The overall progress for the chapter, capped at 100
     */
    public double getChapterLevelProgress(ArrayList<ServiceInfo> serviceListInChapter, int requestCode, String userId) {
        // APIConstant.licenceid is passed as the rackId argument of calculateTestScore.
        double testScore = calculateTestScore(userId, APIConstant.licenceid);
        testProgress = (testProgress + testScore);
        Log.e("Test Value", String.valueOf(testScore));
        // The chapter starts from the test score, and each service's contribution is added to it.
        double chapterProgress = testScore + 0;

        if (null != serviceListInChapter) {
            for (ServiceInfo service : serviceListInChapter) {
                try {
                    // Only the minute and second parts are summed here. The minute totals don't
                    // feed chapterProgress, which takes its learn and practice values from
                    // getServiceLevelProgress.
                    if (service.getGroupName() != null && service.getGroupName().equalsIgnoreCase("LEARN")) {
                        String totalTime = service.getTotalTime();
                        String[] learnSplit = totalTime.split(":");

                        learntotalMinTime = learntotalMinTime + Double.parseDouble(learnSplit[1]);
                        learntotalSecTime = learntotalSecTime + Double.parseDouble(learnSplit[2]);
                    } else if (service.getGroupName() != null && service.getGroupName().equalsIgnoreCase("PRACTICE")) {
                        String totalTime = service.getTotalTime();
                        String[] practiceSplit = totalTime.split(":");

                        practicetotalMinTime = practicetotalMinTime + Double.parseDouble(practiceSplit[1]);
                        practicetotalSecTime = practicetotalSecTime + Double.parseDouble(practiceSplit[2]);
                    }
                    // Inside the same try as the parsing, so a service whose time can't be split
                    // or parsed adds no contribution.
                    chapterProgress = (chapterProgress + getServiceLevelProgress(service));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
            // Example: 90 accumulated seconds add 1.5 minutes.
            learntotalMinTime = learntotalMinTime + (learntotalSecTime / 60);
            practicetotalMinTime = practicetotalMinTime + (practicetotalSecTime / 60);
            Log.e("Em", ":::::Total Learn Minut::::::::::" + learntotalMinTime);
            Log.e("Em", ":::::Total Practice Minut::::::::::" + practicetotalMinTime);
            Log.e("Em", "chapterProgress--" + chapterProgress);


        }

        // Caps the combined test score and service contributions at 100.
        if (chapterProgress >= 100.0D) {
            chapterProgress = 100;
        }

        // Reports each chapter directly unless the instance was built for subject-wide reporting.
        if (!isCallbackForSubject) {
            listener.onBusinessResult(chapterProgress, learnProgress, practiceProgress, testProgress, requestCode, 0);
        }
        return chapterProgress;


    }

    /**
     * @param service
     * @return
     */
    public double getServiceLevelProgress(ServiceInfo service) {
        // A null service, or a group other than LEARN or PRACTICE, adds 0 and leaves the running
        // totals unchanged.
        if (null == service) {
            return 0;
        }
        if ((null != service.getGroupName() && service.getGroupName().length() >= 1)) {
            if (service.getGroupName() != null && service.getGroupName().equalsIgnoreCase("LEARN")) {
                // The threshold of 10 is raised to 60 minutes. Example: "00:30:00" is 1800 of 3600
                // seconds, 50%, so it contributes 25 here or 12.5 above class five.
                if (ProgressFragment.className <= 5) {
                    double learnContribution = calculatedContibution(service.getTotalTime(), 10, LEARN_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE);
                    learnProgress = learnProgress + learnContribution;


                    return learnContribution;
                } else {
                    double learnContribution = calculatedContibution(service.getTotalTime(), 10, LEARN_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE);
                    learnProgress = learnProgress + learnContribution;

                    return learnContribution;
                }

            } else if (service.getGroupName() != null && service.getGroupName().equalsIgnoreCase("PRACTICE")) {
                // Same scaling as learn, with the practice caps; the result also accumulates into
                // practiceProgress.
                if (ProgressFragment.className <= 5) {
                    double practiceContribution = calculatedContibution(service.getTotalTime(), 10, PRACTICE_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE);
                    practiceProgress = practiceProgress + practiceContribution;

                    return practiceContribution;
                } else {
                    double practiceContribution = calculatedContibution(service.getTotalTime(), 10, PRACTICE_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE);
                    practiceProgress = practiceProgress + practiceContribution;
                    return practiceContribution;
                }


            }
        }

        return 0;
    }

    /**
     * Method to get highest score test
     *
     * @param userId
     * @param rackId
     */
    public QuizSetBean getHighestScoreTest(String userId, String rackId) {
        // Opens a new data source for each call and returns whatever it finds for this user and
        // rack.
        LoliPopCommentDataSource loliPopCommentDataSource =
                new LoliPopCommentDataSource(context);

        QuizSetBean setBean = loliPopCommentDataSource.getHighestScoreSet(userId, rackId);
        return setBean;
    }

    /**
     * Method Summary- To get Lowest score test
     *
     * @param userId
     * @param rackId
     * @return QuizSetBean
     */
    public QuizSetBean getLowScoreTest(String userId, String rackId) {
        // Opens a new data source for each call and returns the data source's lowest-score set as
        // is.
        LoliPopCommentDataSource loliPopCommentDataSource =
                new LoliPopCommentDataSource(context);

        QuizSetBean setBean = loliPopCommentDataSource.getLowScoreSet(userId, rackId);
        return setBean;

    }




    /**
     * Method Summary- Contribution = (seconds spent / threshold in seconds * 100) * (maxcontribution / 100),
     * where the threshold is at least 60 minutes
     *
     * @param totaltime - Format HH:MM:SS
     * @param error_threshold - threshold in minutes
     * @param maxcontribution
     * @return
     */
    private double calculatedContibution(String totaltime, double error_threshold, double maxcontribution) {
        Log.d("calculatedContibution", "total time--" + totaltime);
        // Stays 0 for a null time or a NumberFormatException.
        double progress_service = 0;
        if (totaltime != null && totaltime.length() >= 0) {
            try {
                // Any threshold of 60 minutes or less becomes 60, so callers passing 10 all get a
                // one-hour scale.
                if (error_threshold <= thresload) {
                    error_threshold = thresload;
                }
                // A time with fewer than three colon-separated parts throws
                // ArrayIndexOutOfBoundsException, which is not caught here.
                double totalseconds = getDuration(totaltime);
                double threshSeconds = getThresholdInSeconds(error_threshold);

                // The result is not capped. Example: "02:00:00" is 200% of an hour, and with a max
                // contribution of 50 it yields 100.
                double progress_percentage = (((totalseconds) / (threshSeconds) * 100));
                progress_service = progress_percentage * (maxcontribution / 100);
                Log.d("calculatedContibution", "progressl service--" + progress_service);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return progress_service;
    }

    /**
     * Method Summary- Test  Contibution
     *
     * @param testscore
     * @param error_threshold
     * @param maxcontribution
     * @return
     */
    private double calculatedTestContibution(String testscore, double error_threshold, double maxcontribution) {

        if (testscore != null && testscore.length() >= 0) {

            // Raises thresholds below 60 to 60. Example: a score of "75" against 40 meets 60 and
            // returns 50, while "55" returns 0.
            if (error_threshold < thresload) {
                error_threshold = thresload;
            }

            // A non-numeric score throws NumberFormatException out of this method.
            if (Double.parseDouble(testscore) >= error_threshold) {
                return TEST_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Get duration in seconds
     *
     * @param duration - Format HH:MM:SS
     * @return
     */
    private int getDuration(String duration) {
        String[] split = duration.split(":");
        // Example: "01:02:03" gives 3600 + 120 + 3 = 3723 seconds.
        int total_seconds = (Integer.parseInt(split[0]) * 3600) + (Integer.parseInt(split[1]) * 60) + (Integer.parseInt(split[2]));

        return total_seconds;
    }

    /**
     * Method Summary: Returns the set status of the last test result
     *
     * @param userId
     * @param rackId
     * @return
     */
    public double calculateTestScoreChapterWise(String userId, String rackId) {
        // Stays 0.0 when the history is null, the list is empty or parsing fails, because every
        // exception is caught below.
        double setStatusInPerc = 0.0;

        try {
            TestHistoryMetadata testHistoryMetaData = null;
            // When Utility.Osname() is 1, results are read by user and rack; otherwise they are
            // read by user alone.
            if (1 == Utility.Osname()) {
                LoliPopCommentDataSource loliPopCommentDataSource = new LoliPopCommentDataSource(context);
                testHistoryMetaData = loliPopCommentDataSource.getTestResult(userId, rackId);
                Log.e("Em", " testHistoryMetaData " + testHistoryMetaData);

            } else {
                CommentsDataSource commentsDataSource = new CommentsDataSource(context);
                testHistoryMetaData = commentsDataSource.getTestResult(userId);
            }
            ArrayList<TestResultMetadata> testResultMetadataArrayList = testHistoryMetaData.getTestResultMetadataArrayList();

            // Each pass overwrites the value, so the last entry in the list decides the result.
            for (int i = 0; i < testResultMetadataArrayList.size(); i++) {

                TestResultMetadata testResultMetadata = testResultMetadataArrayList.get(i);
                setStatusInPerc = Float.parseFloat(testResultMetadata.getSetStatus());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return setStatusInPerc;
    }

    /**
     * Method Summary: Returns the set status of the last test result
     *
     * @param rackId
     * @param userId
     * @return
     */
    public double calculateTestScore(String userId, String rackId) {
        double setStatusInPerc = 0;

        try {
            TestHistoryMetadata testHistoryMetaData;
            // Same choice of data source as calculateTestScoreChapterWise; rackId is ignored on
            // the second path.
            if (1 == Utility.Osname()) {
                LoliPopCommentDataSource loliPopCommentDataSource = new LoliPopCommentDataSource(context);
                testHistoryMetaData = loliPopCommentDataSource.getTestResult(userId, rackId);
                Log.e("Em", " testHistoryMetaData " + testHistoryMetaData);

            } else {
                CommentsDataSource commentsDataSource = new CommentsDataSource(context);
                testHistoryMetaData = commentsDataSource.getTestResult(userId);
            }
            ArrayList<TestResultMetadata> testResultMetadataArrayList = testHistoryMetaData.getTestResultMetadataArrayList();

            // The last entry's set status wins; the parsed float is widened to double.
            for (int i = 0; i < testResultMetadataArrayList.size(); i++) {

                TestResultMetadata testResultMetadata = testResultMetadataArrayList.get(i);
                setStatusInPerc = Float.parseFloat(testResultMetadata.getSetStatus());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return setStatusInPerc;
    }


    /**
     * Method Summary:  User defined method for getting levels
     */
    public ArrayList<ArrayList<TestResultMetadata>> makeTestResultAccordingToLevelId(TestHistoryMetadata testHistoryMetaData) {
        // Groups results by level id 1, 2 or 3 and keeps their list order. Entries with any other
        // level id are dropped.
        ArrayList<ArrayList<TestResultMetadata>> testListArray = new ArrayList();

        ArrayList<TestResultMetadata> testListLevel1 = new ArrayList();
        ArrayList<TestResultMetadata> testListLevel2 = new ArrayList();
        ArrayList<TestResultMetadata> testListLevel3 = new ArrayList();

        for (int i = 0; i < testHistoryMetaData.getTestResultMetadataArrayList().size(); i++) {
            int levelId = testHistoryMetaData.getTestResultMetadataArrayList().get(i).getLevelId();
            if (levelId == 1) {
                testListLevel1.add(testHistoryMetaData.getTestResultMetadataArrayList().get(i));
            } else if (levelId == 2) {
                testListLevel2.add(testHistoryMetaData.getTestResultMetadataArrayList().get(i));
            } else if (levelId == 3) {
                testListLevel3.add(testHistoryMetaData.getTestResultMetadataArrayList().get(i));
            }
        }

        // Empty groups are left out, so an index in the outer list doesn't match the level.
        // Example: with only levels 1 and 3, index 1 holds level 3.
        if (testListLevel1.size() > 0) {
            testListArray.add(testListLevel1);
        }
        if (testListLevel2.size() > 0) {
            testListArray.add(testListLevel2);
        }
        if (testListLevel3.size() > 0) {
            testListArray.add(testListLevel3);
        }

        return testListArray;
    }

    /**
     * @param userId
     * @param rackId
     * @param limit
     */
    public ArrayList<QuizSetBean> getRecentlyTakenTest(String userId, String rackId, String limit) {
        ArrayList<QuizSetBean> setBeanArrayList;
        LoliPopCommentDataSource loliPopCommentDataSource =
                new LoliPopCommentDataSource(context);

        // The limit string is passed through to the data source unchanged.
        setBeanArrayList = loliPopCommentDataSource.getQuizSetRecentTaken(userId, rackId, limit);

        return setBeanArrayList;

    }

    /**
     * @param userId
     * @param rackId
     */
    public ArrayList<QuizSetBean> getRecentlyTakenTestAll(String userId, String rackId) {
        ArrayList<QuizSetBean> setBeanArrayList;
        LoliPopCommentDataSource loliPopCommentDataSource =
                new LoliPopCommentDataSource(context);

        // Same as getRecentlyTakenTest but without a limit.
        setBeanArrayList = loliPopCommentDataSource.getQuizSetRecentTakenAll(userId, rackId);

        return setBeanArrayList;

    }


    /**
     * Method Summary- Progress from the total learn and practice time, plus the test score above class five
     *
     * @param serviceListInChapter-
     * @param requestCode-
     * @param userId-
     * @return The overall progress for the chapter
     */
    public double getChapterLevelProgressFromChapterProgressFragment(ArrayList<ServiceInfo> serviceListInChapter, int requestCode, String userId) {
        double testScore;
        // At class five or below the test score is not read and counts 0.
        if (ProgressFragment.className <= 5) {
            testScore = 0;
        } else {
            testScore = calculateTestScore(userId, APIConstant.licenceid);
        }
        Log.e("Test Value", String.valueOf(testScore));
        if (null != serviceListInChapter) {
            for (ServiceInfo service : serviceListInChapter) {
                try {
                    if (service.getGroupName() != null && service.getGroupName().equalsIgnoreCase("LEARN")) {
                        String totalTime = service.getTotalTime();
                        String[] learnSplit = totalTime.split(":");
                        // Hours are folded in as 60 minutes each. These totals are not reset in
                        // this method, so they keep growing over repeated calls.
                        learntotalMinTime = learntotalMinTime + Double.parseDouble(learnSplit[0]) * 60 + Double.parseDouble(learnSplit[1]);
                        learntotalSecTime = learntotalSecTime + Double.parseDouble(learnSplit[2]);
                    } else if (service.getGroupName() != null && service.getGroupName().equalsIgnoreCase("PRACTICE")) {
                        String totalTime = service.getTotalTime();
                        String[] practiceSplit = totalTime.split(":");
                        practicetotalMinTime = practicetotalMinTime + Double.parseDouble(practiceSplit[0]) * 60 + Double.parseDouble(practiceSplit[1]);
                        practicetotalSecTime = practicetotalSecTime + Double.parseDouble(practiceSplit[2]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Converts the seconds to minutes; example: 30 seconds add 0.5.
            learntotalMinTime = learntotalMinTime + (learntotalSecTime / 60);
            practicetotalMinTime = practicetotalMinTime + (practicetotalSecTime / 60);
            Log.e("Em", ":::::Total Learn Minut::::::::::" + learntotalMinTime);
            Log.e("Em", ":::::Total Practice Minut::::::::::" + practicetotalMinTime);
            Log.e("Em", "chapterProgress--" + 0.0);

            if (ProgressFragment.className <= 5) {
                // Each group's full contribution (0 to 100) is added to the running field, and the
                // result below is read from that field.
                double learnContribution = calculatedContibutionNew(learntotalMinTime, 10, LEARN_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE);
                learnProgress = learnProgress + learnContribution;
            } else {
                double learnContribution = calculatedContibutionNew(learntotalMinTime, 10, LEARN_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE);
                learnProgress = learnProgress + learnContribution;
            }

            if (ProgressFragment.className <= 5) {
                double practiceContribution = calculatedContibutionNew(practicetotalMinTime, 10, PRACTICE_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE);
                practiceProgress = practiceProgress + practiceContribution;
            } else {
                double practiceContribution = calculatedContibutionNew(practicetotalMinTime, 10, PRACTICE_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE);
                practiceProgress = practiceProgress + practiceContribution;
            }
        }

        double progressChapterFromChapterProgressFragment;
        if (ProgressFragment.className <= 5) {
            // Example above class five: learn 50, practice 100 and test 40 give 12.5 + 25 + 40 =
            // 77.5. At five or below, learn 50 and practice 100 give 75.
            progressChapterFromChapterProgressFragment = (learnProgress / 2) + (practiceProgress / 2);
        } else {
            progressChapterFromChapterProgressFragment = (learnProgress / 4) + (practiceProgress / 4) + testScore;
        }
        if (!isCallbackForSubject) {
            // The listener receives twice the test score as its fourth argument.
            listener.onBusinessResult(progressChapterFromChapterProgressFragment, learnProgress, practiceProgress, (2 * testScore), requestCode, 0);
        }
        return progressChapterFromChapterProgressFragment;


    }

    public double getAllChapterLevelPrasentage(String rackId) {
        double totalPrasentage = 0.0;
        new SimpleDateFormat("hh:mm:ss");
        return totalPrasentage;
    }

    /**
     * Method Summary:   To get average and accuracy of total test data
     *
     * @param userId-
     * @param rackId-
     */
    public void getTotalTestData(String userId, String rackId) {
        int iteamcount = 0;
        double totalaccuracy = 0;
        LoliPopCommentDataSource loliPopCommentDataSource =
                new LoliPopCommentDataSource(context);

        ArrayList<QuizSetBean> quizSet = loliPopCommentDataSource.getQuizSetSyncData(userId, rackId);


        for (QuizSetBean quizSetBean : quizSet) {
            // Quiz sets without a time taken add nothing, but they still count in the averages'
            // divisor.
            if (null != quizSetBean.userTimetaken) {
                String timeTaken = quizSetBean.userTimetaken;
                String[] timeSplit = timeTaken.split(":");
                // Example: setStatus 8 of totalQues 10 with time "02:30" adds 0.8 / 2.5 = 0.32.
                totalaccuracy = totalaccuracy + ((Double.parseDouble(quizSetBean.setStatus) / Integer.parseInt(quizSetBean.totalQues)) / (Double.parseDouble(timeSplit[0]) + Double.parseDouble((timeSplit[1])) / 60));
                // Integer division: 8 of 10 adds 0 and 10 of 10 adds 1. A totalQues of "0" throws
                // ArithmeticException here.
                iteamcount = iteamcount + (((int) Double.parseDouble(quizSetBean.setStatus)) / Integer.parseInt(quizSetBean.totalQues));

            }
        }
        // The count average is also integer division. Example: 3 over 4 sets gives "0".
        listener.onBussinessAccuracyResult(quizSet.size() != 0 ? (String.format("%.2f", (totalaccuracy / quizSet.size()))) : "0",
                quizSet.size() != 0 ? String.valueOf((iteamcount / quizSet.size())):"0");
    }


    /**
     * Computes one chapter from its learn and practice minutes only, with no test part. It adds
     * each share to learnProgress and practiceProgress for getSubjectProgress to average.
     */
    public double getChapterLevelProgressCalculation(ArrayList<ServiceInfo> serviceListInChapter, int requestCode, String rackId, String userId) {
        Log.e("Test Value", String.valueOf(0.0));

        double learnChapterProgress = 0;
        double practiceChapterProgress = 0;
        if (null != serviceListInChapter) {
            // Resets the time totals before each chapter so that one chapter's minutes don't leak
            // into the next.
            learntotalMinTime = 0;
            learntotalSecTime = 0;
            practicetotalMinTime = 0;
            practicetotalSecTime = 0;
            for (ServiceInfo service : serviceListInChapter) {
                try {
                    if (service.getGroupName() != null && service.getGroupName().equalsIgnoreCase("LEARN")) {
                        String totalTime = service.getTotalTime();
                        String[] learnSplit = totalTime.split(":");
                        // Example: "01:20:30" adds 80 minutes and 30 seconds, which become 80.5
                        // minutes after folding and give 100 from calculatedContibutionNew.
                        learntotalMinTime = learntotalMinTime + Double.parseDouble(learnSplit[0]) * 60 + Double.parseDouble(learnSplit[1]);
                        learntotalSecTime = learntotalSecTime + Double.parseDouble(learnSplit[2]);
                    } else if (service.getGroupName() != null && service.getGroupName().equalsIgnoreCase("PRACTICE")) {
                        String totalTime = service.getTotalTime();
                        String[] practiceSplit = totalTime.split(":");

                        practicetotalMinTime = practicetotalMinTime + Double.parseDouble(practiceSplit[0]) * 60 + Double.parseDouble(practiceSplit[1]);
                        practicetotalSecTime = practicetotalSecTime + Double.parseDouble(practiceSplit[2]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // These minute totals cover only this chapter's services.
            learntotalMinTime = learntotalMinTime + (learntotalSecTime / 60);
            practicetotalMinTime = practicetotalMinTime + (practicetotalSecTime / 60);
            Log.e("Em", ":::::Total Learn Minut::::::::::" + learntotalMinTime);
            Log.e("Em", ":::::Total Practice Minut::::::::::" + practicetotalMinTime);
            Log.e("Em", "chapterProgress--" + 0.0);

            if (ProgressFragment.className <= 5) {
                double learnContribution = calculatedContibutionNew(learntotalMinTime, 10, LEARN_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE);
                // Halved at class five or below, so each group gives at most 50. Example: 30
                // minutes gives 50, then 25.
                learnChapterProgress = learnContribution / 2;
                learnProgress = learnProgress + learnChapterProgress;
            } else {
                double learnContribution = calculatedContibutionNew(learntotalMinTime, 10, LEARN_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE);
                // Quartered above class five, so each group gives at most 25 and the chapter at
                // most 50.
                learnChapterProgress = learnContribution / 4;
                learnProgress = learnProgress + learnChapterProgress;
            }
            if (ProgressFragment.className <= 5) {
                double practiceContribution = calculatedContibutionNew(practicetotalMinTime, 10, PRACTICE_CONTRIBUTION_FOR_BELOW_OR_CLASS_FIVE);
                practiceChapterProgress = practiceContribution / 2;
                practiceProgress = practiceProgress + practiceChapterProgress;
            } else {
                double practiceContribution = calculatedContibutionNew(practicetotalMinTime, 10, PRACTICE_CONTRIBUTION_FOR_ABOVE_CLASS_FIVE);
                practiceChapterProgress = practiceContribution / 4;
                practiceProgress = practiceProgress + practiceChapterProgress;
            }
        }


        // Ranges from 0 to 100 at class five or below and from 0 to 50 above it.
        double progressChapterCalculation = learnChapterProgress + practiceChapterProgress + 0.0;
        Log.e("Em", ":::::::::::Learn Report Chapter Value::::::::::::" + learnChapterProgress);
        Log.e("Em", ":::::::::::Practice Report Chapter Value::::::::::::" + practiceChapterProgress);
        Log.e("Em", ":::::::::::Test Report Chapter Value::::::::::::" + 0.0);


        Log.e("Em", ":::::::::::Progress Report Chapter Value::::::::::::" + progressChapterCalculation);

        if (!isCallbackForSubject) {
            listener.onBusinessResult(progressChapterCalculation, learnProgress, practiceProgress, testProgress, requestCode, 0);
        }
        return progressChapterCalculation;


    }


    /**
     * Converts the minutes spent into a percentage of one hour, capped at 100.
     *
     * @param time
     * @param error_threshold
     * @param maxcontribution
     * @return
     */

    private double calculatedContibutionNew(double time, double error_threshold, double maxcontribution){

        // Example: 30 minutes gives 3000 / 60 = 50, and anything over 60 minutes returns 100.
        if(time>=0 && time<=60)
        {    double progress_question =time*100;
            double progress_percentage =  progress_question/60;
            return progress_percentage;
        }else{
            return 100;
        }
    }




    public double getThresholdInSeconds(double thresholdMinute) {
        // Example: 60 minutes gives 3600 seconds.
        double thresholdInSeconds = thresholdMinute * 60;
        return thresholdInSeconds;
    }

}
