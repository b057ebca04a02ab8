/*
 * Holds one shared, mutable store of state for a test: the question list, the test time and
 * several string maps of answer, status and per-question timing data, reached from anywhere
 * through getInstance. The instance is created lazily with double-checked locking on the class,
 * and the volatile field makes the finished object visible to other threads. All data sits in
 * public fields that callers read and write directly; nothing here clears them, so values persist
 * for the life of the process unless a caller resets them.
 */
package com.Mivinex.india_new_jan_2019.GetSetGo;

import com.Mivinex.india_new_jan_2019.GetSetGo.Model.GetSetGoDataModel;

import java.util.ArrayList;
import java.util.HashMap;

public class GetSetGoTest_SingleTon {


    public int time_of_test;
    private static volatile GetSetGoTest_SingleTon sSoleInstance;
    public ArrayList<GetSetGoDataModel> questionsList;

    public HashMap<String, String> answer_status = new HashMap<String, String>();
    public HashMap<String, String> final_status = new HashMap<String, String>();
    public HashMap<String, String> correct_answer = new HashMap<String, String>();
    public HashMap<String, String> wrong_answer = new HashMap<String, String>();
    public HashMap<String, String> your_answer = new HashMap<String, String>();
    public HashMap<String, String> timer_taken_per_qstn = new HashMap<String, String>();
    public HashMap<String, String> total_que_list = new HashMap<String, String>();
    public HashMap<Integer, String> hashFinalStatus = new HashMap<Integer, String>();
    public HashMap<Integer, Integer> questionResponseMap = new HashMap<Integer, Integer>();

    //Private class constructor of singleton class..
    private GetSetGoTest_SingleTon() {
        //Prevent java reflection Api
        if (sSoleInstance != null) {
            // Once the instance exists, a second construction, such as one through reflection,
            // fails here.
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    //Singleton implementation for getting instance of class
    public static GetSetGoTest_SingleTon getInstance() {
        // The outer check skips locking on every call after creation; the inner one stops two
        // threads that both saw null from each building an instance.
        if (sSoleInstance == null) { //if there is no instance available then create new one
            synchronized (GetSetGoTest_SingleTon.class) {
                if (sSoleInstance == null) {
                    sSoleInstance = new GetSetGoTest_SingleTon();
                }
            }
        }
        return sSoleInstance;
    }

    //Make singleton from serialize and deserialize operation.
    protected GetSetGoTest_SingleTon readResolve() {
        return getInstance();
    }

}
