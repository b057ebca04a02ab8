package com.Mivinex.Sysavan.Utility;

import com.Mivinex.Sysavan.AdaptiveTestModule.Model_For_Adaptive_Question_Data;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The result of the MCT test just taken, kept for its report, review and answer-key screens:
 * the questions, the answer given to each (question number as text), the right and wrong ones,
 * the time per question and in all (seconds).
 */
public class MCT_Report_SingleTon {

    private static MCT_Report_SingleTon instance;

    public ArrayList<Model_For_Adaptive_Question_Data> questionsList = new ArrayList<>();
    /** Option chosen for each question position, -1 when skipped. */
    public HashMap<Integer, Integer> questionResponseMap = new HashMap<>();
    public HashMap<String, String> final_status = new HashMap<>();
    /** Text of the answer given to each question. */
    public HashMap<String, String> your_answer = new HashMap<>();
    public HashMap<String, String> hashFinalStatus = new HashMap<>();
    public HashMap<String, String> answer_status = new HashMap<>();
    public HashMap<String, String> correct_answer = new HashMap<>();
    public HashMap<String, String> wrong_answer = new HashMap<>();
    public HashMap<String, String> total_que_list = new HashMap<>();
    public HashMap<String, String> timer_taken_per_qstn = new HashMap<>();
    public int time_of_test;

    private MCT_Report_SingleTon() {
    }

    public static synchronized MCT_Report_SingleTon getInstance() {
        if (instance == null) {
            instance = new MCT_Report_SingleTon();
        }
        return instance;
    }
}
