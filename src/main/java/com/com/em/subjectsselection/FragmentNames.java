/*
 * Holds the tag strings used to name the app's fragments in one shared instance, created on the
 * first getInstance call. Callers read the names through getters. Only the topic-selection name
 * can be changed, and that change is seen by every caller because they all share the instance.
 */
package com.com.em.subjectsselection;

public class FragmentNames {
	
/**
 * Stays null until getInstance first runs, then holds the one instance returned from then on.
 */
private static FragmentNames objFragmentNames = null;
	
	/**
	 * The private constructor means the only way to get an instance is getInstance.
	 */
	private FragmentNames()
	{
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static FragmentNames getInstance() 
	{ 
		if (objFragmentNames != null) 
		{ 
			return objFragmentNames; 
		} 
		else
		{ 
			objFragmentNames=new FragmentNames();
		} 
		return objFragmentNames;
	} 
	private String str_SubjectSelectionFragment="SubjectSelectionFragment"; 
	private String str_ChapterSelectionFragment="ChapterSelectionFragment";  
	private String str_SubSubjectSelectionFragment="SubSubjectSelectionFragment"; 
	private String str_SubChapterSelectionFragment="SubChapterSelectionFragment";
	private String str_TopicSelectionFragment="TopicSelectionFragment";
	/**
	 * Each value equals its field name without the str_ prefix, except for the chapter-progress
	 * and test-performance names below.
	 */
	private String str_ClassSelectionFragment="ClassSelectionFragment";
	
	private String str_ScheduleFragment="ScheduleFragment";
	private String str_SchedulerFragment="SchedulerFragment";
	
	
	private String str_ProgressFragment="ProgressFragment";
	private String str_SubjectProgressFragment="SubjectProgressFragment";
	/**
	 * This value reads "ChapterwiseProgressFragment", not "ChapterProgressFragment", so any lookup
	 * must use the getter's value.
	 */
	private String str_ChapterProgressFragment="ChapterwiseProgressFragment";
	
	private String str_TestHistoryFragment="TestHistoryFragment";
	/**
	 * This value reads "TestResultPerformanceFragment", which differs from the field's name.
	 */
	private String str_TestPerformanceFragment="TestResultPerformanceFragment";
	private String str_TestResultTabularFragment="TestResultTabularFragment"; 

	
	
	
	
	
	
	
	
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
	 * This is the only setter here. A new value replaces the topic name for all code that calls
	 * getStr_TopicSelectionFragment afterward.
	 */
	public void setStr_TopicSelectionFragment(
			String str_TopicSelectionFragment) {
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
