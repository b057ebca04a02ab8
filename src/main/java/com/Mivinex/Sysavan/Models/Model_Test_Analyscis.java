/*
 * Turns an already fetched JSON report of a test attempt into one Model_Test_Analyscis per
 * question. Each holds the chapter, question, chosen and correct answers, time taken and
 * explanation. The answer options are flattened into one '#'-terminated string, and the positions
 * of the chosen and correct answers among them become letters. As with the other models here, an
 * instance acts as the parser and produces new instances.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Model_Test_Analyscis {

    MyDataBaseManager_PPU dbhlpr;
    String chapter_name = "";
    String question = "";
    String user_answer = "";
    String right_answer = "";
    String time_taken = "";
    String explanation = "";
    String question_option = "";
    String your_answer_char = "";
    String right_answer_char = "";
    /**
     * Letters are indexed by each option's position in question_option, so the first option is A
     * and the fourth is D.
     */
    String[] aplh = {"A", "B", "C", "D"};


    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public void setRight_answer(String right_answer) {
        this.right_answer = right_answer;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(String time_taken) {
        this.time_taken = time_taken;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getQuestion_option() {
        return question_option;
    }

    public void setQuestion_option(String question_option) {
        this.question_option = question_option;
    }

    public String getYour_answer_char() {
        return your_answer_char;
    }

    public void setYour_answer_char(String your_answer_char) {
        this.your_answer_char = your_answer_char;
    }

    public String getRight_answer_char() {
        return right_answer_char;
    }

    public void setRight_answer_char(String right_answer_char) {
        this.right_answer_char = right_answer_char;
    }

    /**
     * Returns null when status is not "1", when content is absent or empty, or when the JSON fails
     * to parse. Otherwise it holds one entry per content item, in server order.
     */
    public ArrayList<Model_Test_Analyscis> getTestReport(String jsonSource, Context context) {
        ArrayList<Model_Test_Analyscis> model_test_analyscis = null;

        try {
            JSONObject mainObj = new JSONObject(jsonSource);
            if (mainObj.optString("status").equalsIgnoreCase("1")) {
                JSONArray content = mainObj.optJSONArray("content");
                if (content != null && content.length() > 0) {

                    model_test_analyscis = new ArrayList<>();
                    for (int i = 0; i < content.length(); i++) {
                        // Reset for each question so that options from one entry never carry into
                        // the next.
                        String question_option = "";
                        JSONObject obj = content.optJSONObject(i);
                        Model_Test_Analyscis mb = new Model_Test_Analyscis();
                        mb.setChapter_name(obj.optString("chapter_name"));
                        mb.setQuestion(obj.optString("question"));
                        mb.setUser_answer(obj.optString("user_answer"));
                        mb.setRight_answer(obj.optString("right_answer"));
                        mb.setTime_taken(obj.optString("time_taken"));
                        mb.setExplanation(obj.optString("explanation"));
                        JSONArray ques_array = obj.optJSONArray("question_option");
                        if (ques_array != null && ques_array.length() > 0) {

                            for (int j = 0; j < ques_array.length(); j++) {
                                JSONObject quest_obj = ques_array.optJSONObject(j);
                                // Options "4", "5" and "6" build the string "4#5#6#", which always
                                // ends with '#'. An entry with no options keeps the empty string.
                                question_option = question_option + quest_obj.optString("answer") + "#";
                                // Matching compares option text while ignoring case. If the user's
                                // answer equals the second option, its letter is B; if no option
                                // matches, the letter stays empty. When two options have the same
                                // text, the later one wins.
                                if (quest_obj.optString("answer").equalsIgnoreCase(obj.optString("user_answer"))) {
                                    mb.setYour_answer_char(aplh[j]);
                                }
                                if (quest_obj.optString("answer").equalsIgnoreCase(obj.optString("right_answer"))) {
                                    mb.setRight_answer_char(aplh[j]);
                                }
                            }
                        }
                        mb.setQuestion_option(question_option);

                        model_test_analyscis.add(mb);
                    }
                }


            }

        } catch (JSONException e) {
            System.out.println(e.getMessage());
            model_test_analyscis = null;
        }
        return model_test_analyscis;
    }

}
