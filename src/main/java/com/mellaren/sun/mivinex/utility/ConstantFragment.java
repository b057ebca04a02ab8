/*
 * Holds a set of fixed screen-name strings behind one lazily created instance. Callers get the
 * instance from getInstance and then read each name through its getter. Every getter returns one
 * static string, so the values are the same whichever instance reads them. getConstantFragment
 * returns the stored instance without ever creating it.
 */
package com.mellaren.sun.mivinex.utility;

public class ConstantFragment {
	/**
	 * Stays null until the first getInstance call; from then on, getInstance and
	 * getConstantFragment both return this same object.
	 */
	private static ConstantFragment constantFragment = null;
	private static final String ProgressFragment = "ProgressFragment";
	/**
	 * Unlike most of the other names, this one and McqFragment are not declared final, though no
	 * code here writes to them.
	 */
	private static String TestHistoryFragment = "TestHistoryFragment";
	private static String McqFragment = "McqFragment";
	private static final String SchedularFragment = "SchedularFragment";
	private static final String ScheduleFragment = "ScheduleFragment";
	private static final String SubjectProgressFragment="SubjectProgressFragment";
	private static final String ChapterwiseProgressFragment="ChapterwiseProgressFragment";
	private static final String ChapterwiseDetailsProgressFragment="ChapterwiseDetailsProgressFragment";
	private static final String TestResultTabularFragment= "TestResultTabularFragment";
	private static final String TestResultPerformanceFragment= "TestResultPerformanceFragment";
	private static final String StudentSubjectProgressFragment = "StudentSubjectProgressFragment";
	private static final String splashFragment = "SplashFragment";
	
	private static final String McqTestResult= "McqTestResult";
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards; there is no
	 * locking around the null check.
	 */
	public static ConstantFragment getInstance() {
		if (constantFragment == null) {
			constantFragment = new ConstantFragment();
		}
		return constantFragment;
	}

	/**
	 * Private, so getInstance is the only way to obtain an object.
	 */
	private ConstantFragment() {
	}
	
	
	public String getTesthistoryfragment() {
		return TestHistoryFragment;
	}
	public String getMcqFragment() {
		return McqFragment;
	}
	public String getChapterwiseDetailsProgressFragment() {
		return ChapterwiseDetailsProgressFragment;
	}
	public String getChapterwiseProgressFragment() {
		return ChapterwiseProgressFragment;
	}
	public String getProgressFragment() {
		return ProgressFragment;
	}
	public String getSchedularFragment() {
		return SchedularFragment;
	}
	public String getScheduleFragment() {
		return ScheduleFragment;
	}
	public String getSplashFragment() {
		return splashFragment;
	}
	public String getStudentSubjectProgressFragment() {
		return StudentSubjectProgressFragment;
	}
	public String getSubjectProgressFragment() {
		return SubjectProgressFragment;
	}

	public String getTestResultPerformanceFragment() {
		return TestResultPerformanceFragment;
	}

	public String getTestResultTabularFragment() {
		return TestResultTabularFragment;
	}
	private static boolean isOnFragment;
	/**
	 * Returns the stored instance without creating it, so the result is null if getInstance has
	 * never run.
	 */
	public static ConstantFragment getConstantFragment(){
		return constantFragment;
	}

}
