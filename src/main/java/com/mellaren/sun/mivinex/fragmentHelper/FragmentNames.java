/*
 * Supplies fixed tag strings, one per screen name, through a lazily created single instance.
 * getInstance builds the instance on its first call and returns that same object on later calls.
 * Every tag has only a getter except the topic-selection tag, whose setter changes the value that
 * all later callers of its getter see.
 */
package com.mellaren.sun.mivinex.fragmentHelper;

public class FragmentNames {

    private String str_SubjectSelectionFragment = "SubjectSelectionFragment";
    private String str_ChapterSelectionFragment = "ChapterSelectionFragment";
    private String str_SubSubjectSelectionFragment = "SubSubjectSelectionFragment";
    private String str_SubChapterSelectionFragment = "SubChapterSelectionFragment";
    private String str_TopicSelectionFragment = "TopicSelectionFragment";
    private String str_ClassSelectionFragment = "ClassSelectionFragment";
    private String str_ScheduleFragment = "ScheduleFragment";
    private String str_SchedulerFragment = "SchedulerFragment";
    private String str_ProgressFragment = "ProgressFragment";
    private String str_SubjectProgressFragment = "SubjectProgressFragment";
    /**
     * This tag and the test-performance tag below hold values that differ from their field names
     * ("ChapterwiseProgressFragment", "TestResultPerformanceFragment"), so compare against the
     * returned value, not the field name.
     */
    private String str_ChapterProgressFragment = "ChapterwiseProgressFragment";
    private String str_TestHistoryFragment = "TestHistoryFragment";
    private String str_TestPerformanceFragment = "TestResultPerformanceFragment";
    private String str_TestResultTabularFragment = "TestResultTabularFragment";

    /**
     * The private constructor leaves getInstance as the only way to obtain an object.
     */
    private FragmentNames() {
    }

    /**
     * Holds the single shared instance, which stays null until getInstance first runs.
     */
    private static FragmentNames objFragmentNames;

    public static FragmentNames getInstance() {
        if (objFragmentNames != null)
            return objFragmentNames;
        return objFragmentNames = new FragmentNames();
    }

    public String getStr_SubjectSelectionFragment() {
        return str_SubjectSelectionFragment;
    }

    public String getStr_ChapterSelectionFragment() {
        return str_ChapterSelectionFragment;
    }

    public String getStr_SubSubjectSelectionFragment() {
        return str_SubSubjectSelectionFragment;
    }

    public String getStr_SubChapterSelectionFragment() {
        return str_SubChapterSelectionFragment;
    }

    public String getStr_TopicSelectionFragment() {
        return str_TopicSelectionFragment;
    }

    /**
     * Because all callers share one instance, a value set here is what every later
     * getStr_TopicSelectionFragment call returns, until it is set again.
     */
    public void setStr_TopicSelectionFragment(String str_TopicSelectionFragment) {
        this.str_TopicSelectionFragment = str_TopicSelectionFragment;
    }

    public String getStr_ClassSelectionFragment() {
        return str_ClassSelectionFragment;
    }

    public String getStr_ScheduleFragment() {
        return str_ScheduleFragment;
    }

    public String getStr_SchedulerFragment() {
        return str_SchedulerFragment;
    }

    public String getStr_ProgressFragment() {
        return str_ProgressFragment;
    }

    public String getStr_SubjectProgressFragment() {
        return str_SubjectProgressFragment;
    }

    public String getStr_ChapterProgressFragment() {
        return str_ChapterProgressFragment;
    }

    public String getStr_TestHistoryFragment() {
        return str_TestHistoryFragment;
    }

    public String getStr_TestPerformanceFragment() {
        return str_TestPerformanceFragment;
    }

    public String getStr_TestResultTabularFragment() {
        return str_TestResultTabularFragment;
    }


}
