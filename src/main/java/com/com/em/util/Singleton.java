package com.com.em.util;

import android.content.Context;

import com.torvirix.tasks.TestEngineListener;

import java.util.ArrayList;

public class Singleton {
	
	/**
	 * Created when the class loads, so getInstance returns non-null unless setInstance(null) was
	 * called.
	 */
	private static Singleton instance = new Singleton();
	public Context context;
	    
	public int chart_index;
	
	/**
	 * Static fields are shared process-wide and are not reset when setInstance swaps the instance.
	 */
	public static int isEasyQuesCount=0;
	public static int isModerateQuesCount=0;
	public static int isDifficultQuesCount=0;
	
	public static boolean is_from_call =false;
	public static boolean isFrom_getMoreQuestion =false;
	
	//continue test
	public static boolean isfromAdaptiveContinue =false;
	public static boolean already_one_time_pause =false; //handles a second press of the pause button
	
	public static boolean is_from_next_level =false; //true when quiz player returns the level status(yes/no)
	public static  String lpt_Status_Order="";	
	
	
	//"Custom-Adaptive Practice"
	 public static boolean isfromAdaptivePractice=false;
	 public static String isAdaptive_container_id="",isAdaptive_service_id="";
	 
	
	public TestEngineListener testEngineListener;
	
	public ArrayList< String> arr_lpt_frgmnt,arr_lpt_nav;
	/**
	 * Singleton Constructor
	 */
	
	Singleton()
	{
		// Both lists start empty and non-null.
		arr_lpt_frgmnt =new ArrayList<String>();
		arr_lpt_nav =new ArrayList<String>();
	}
	
	/**
	 *  Returns Singleton instance
	 */
	
	public static Singleton getInstance()
	{
		return instance;
	}
	
	/**
	 * Set instance of the Singleton object
	 * @param aInstance
	 */
	public static void setInstance(Singleton aInstance)
	{
		// Later getInstance calls see the new object; references already taken keep the old one.
		instance = aInstance;
	}
	
	
	
	//consolidated report
	public int total_correct_que=0,total_wrong_que=0,total_skipped_que=0;
	
	//Adaptive-IIT-JEE
	public String test_Service_Id="",iit_service_id="",set_id="",iit_containerId="",iit_paperId="",iit_testType="";
	public String iit_jee_multiple_chapter_id="";
	public boolean isAdaptive_taken_isZero =false;
	
}
