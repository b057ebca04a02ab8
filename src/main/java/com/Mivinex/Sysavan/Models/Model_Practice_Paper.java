/*
 * Downloads one practice paper from a URL and turns its JSON into a Model_Practice_Paper holding
 * the paper's details and a flat list of question objects. getPracticeInfo fetches the response
 * through HttpConnector and may raise a one-time session dialog. On a "success" message it reads
 * data.paperinfo and walks each section, each question group in that section, and each question in
 * the group. The filled paper is returned inside a one-element list, and its getters and setters
 * carry the fields to callers.
 */
package com.Mivinex.Sysavan.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_Practice_Paper {

    /**
     * Package-private, unlike the other fields, so classes in this package can reach the question
     * list directly.
     */
    ArrayList<Model_Practice_Paper_Question> list_question;
    private String download_pdf_url;
    private String id;
    private String title;
    private String max_marks;
    private String max_time;
    private String instruction;
    private String section_data_id;

    /**
     * Every field starts as an empty string or an empty list, so the getters return null only
     * after a setter has stored null.
     */
    public Model_Practice_Paper() {
        list_question = new ArrayList<>();
        download_pdf_url = "";
        id = "";
        title = "";
        max_marks = "";
        max_time = "";
        instruction = "";
        section_data_id = "";
    }

    public ArrayList<Model_Practice_Paper_Question> getList_question() {
        return list_question;
    }

    public void setList_question(ArrayList<Model_Practice_Paper_Question> list_question) {
        this.list_question = list_question;
    }

    public String getDownload_pdf_url() {
        return download_pdf_url;
    }

    public void setDownload_pdf_url(String download_pdf_url) {
        this.download_pdf_url = download_pdf_url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMax_marks() {
        return max_marks;
    }

    public void setMax_marks(String max_marks) {
        this.max_marks = max_marks;
    }

    public String getMax_time() {
        return max_time;
    }

    public void setMax_time(String max_time) {
        this.max_time = max_time;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getSection_data_id() {
        return section_data_id;
    }

    public void setSection_data_id(String section_data_id) {
        this.section_data_id = section_data_id;
    }

    /**
     * Returns a list with exactly one paper when the message field is "success", and null
     * otherwise. Any exception is printed and swallowed, such as a missing data or paperinfo
     * object or a failed cast of cn. If the exception comes before the result list is made, the
     * method returns null. If it comes after, the method returns an empty list, because the paper
     * is added only as the last step.
     */
    public ArrayList<Model_Practice_Paper> getPracticeInfo(String url, Context cn) {
        ArrayList<Model_Practice_Paper_Question> ListForPractice = new ArrayList<>();
        ArrayList<Model_Practice_Paper> list_data_forPractice = null;
        try {
            String response = new HttpConnector(url.trim()).fetchData(cn, "Practice paper Module", "Practice paper");
            System.out.println(response);
            JSONObject jobj = new JSONObject(response);
            // A status of "0" with session_out "0" only shows the session dialog. The message
            // check below still runs, so such a response gives null unless its message is also
            // "success".
            if (jobj.optString("status") != null && jobj.optString("status").equals("0") && jobj.has("session_out") && jobj.optString("session_out").equals("0")) {
                if (PPUConstants.SESSION_ENABLED) {
                    // The shared flag is set before the dialog is shown, so later calls add no
                    // more dialogs while it stays true. cn must be an AppCompatActivity, or the
                    // cast throws into the catch below.
                    if (!PPUConstants.SESSION_POP_UP_SHOWN) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment sessionFragment = new SessionFragment();
                        sessionFragment.setCancelable(false);
                        sessionFragment.show(((AppCompatActivity) cn).getSupportFragmentManager(), sessionFragment.getTag());
                    }
                }
            }
            if (jobj.optString("message").equalsIgnoreCase("success")) {
                JSONObject data = jobj.optJSONObject("data");

                Model_Practice_Paper Object = new Model_Practice_Paper() ;
                // download_pdf_url is read from data itself, while the other paper fields come
                // from data.paperinfo.
                Object.setDownload_pdf_url(data.optString("download_pdf_url"));
                JSONObject paperinfo = data.optJSONObject("paperinfo");
                Object.setId(paperinfo.optString("id"));
                Object.setTitle(paperinfo.optString("title"));
                Object.setMax_marks(paperinfo.optString("max_marks"));
                Object.setMax_time(paperinfo.optString("max_time"));
                Object.setInstruction(paperinfo.optString("instruction"));


                // The result list exists from here, once the message is "success".
                list_data_forPractice = new ArrayList<>();
                ListForPractice = new ArrayList<>();
                // Questions from all sections are flattened into one list in response order, and
                // section boundaries are not kept. A missing or empty sectiondata array leaves the
                // list empty.
                JSONArray sectiondata = paperinfo.optJSONArray("sectiondata");
                if(sectiondata != null && sectiondata.length()>0){
                    for (int i = 0; i < sectiondata.length(); i++) {
                        JSONArray sectionquestion = sectiondata.getJSONObject(i).optJSONArray("sectionquestion");
                        if(sectionquestion != null && sectionquestion.length()>0){
                            for (int j = 0; j < sectionquestion.length(); j++) {
                                JSONObject questionSection_obj = sectionquestion.getJSONObject(j);
                                // One question object is created for each question group before
                                // that group's questions are read.
                                Model_Practice_Paper_Question Ques_object = new Model_Practice_Paper_Question();
                                JSONArray questions = questionSection_obj.optJSONArray("questions");
                                if(questions != null && questions.length() > 0){
                                    // Each question after the first pushes the previous object
                                    // into the list and starts a new one, and the add after the
                                    // loop stores the last. Example: with three questions, the
                                    // code fills A, then adds A and fills B, then adds B and fills
                                    // C, and the final add stores C, giving three entries. A group
                                    // with no questions still adds one blank object.
                                    for (int k = 0; k < questions.length(); k++) {
                                        if (k > 0) {
                                            ListForPractice.add(Ques_object);
                                            Ques_object = new Model_Practice_Paper_Question();
                                        }
                                        JSONObject ques_obj = questions.getJSONObject(k);
                                        // A question without questiondata or rightanswerdata
                                        // throws a NullPointerException, which ends the whole
                                        // parse in the catch.
                                        JSONObject questiondata = ques_obj.optJSONObject("questiondata");
                                        Ques_object.setQuestion_id(questiondata.optString("questionid"));
                                        Ques_object.setQuestionmarks(questiondata.optString("questionmarks"));
                                        Ques_object.setQuestion(questiondata.optString("question"));
                                        JSONArray rightanswer = ques_obj.optJSONObject("rightanswerdata").optJSONArray("rightanswer");
                                        if(rightanswer != null && rightanswer.length()>0){
                                            // Only the first entry of rightanswer is kept. When
                                            // there is none, answerid and answer are never set on
                                            // this question.
                                            Ques_object.setAnswerid(rightanswer.getJSONObject(0).optString("answerid"));
                                            Ques_object.setAnswer(rightanswer.getJSONObject(0).optString("answer"));
                                        }
                                    }
                                }
                                ListForPractice.add(Ques_object);
                            }
                        }
                    }
                }
                // The paper is appended only after every section parses, so a failure part-way
                // leaves the returned list empty.
                Object.setList_question(ListForPractice);
                list_data_forPractice.add(Object); 
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return list_data_forPractice;

    }

}
