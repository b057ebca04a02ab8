/*
 * Turns an adaptive test payload into one object per question. Each object carries the question's
 * text, marks and difficulty, the first correct answer, its own option list, and the test-level
 * title, type, duration and set id copied from the response root. Apart from plain accessors, the
 * class has getAdaptiveTestData, which does the fetch and parse and reads nothing from the
 * instance it is called on. On any exception the method prints it and returns the questions built
 * so far.
 */
package com.com.adaptivepractice;

import android.content.Context;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Model_For_Adaptive_Question_Data {
    /**
     * Package-private string fields, all starting empty. answerid, answer and order hold only the
     * first right answer of a question.
     */
    String questionid = "", questionmarks = "", explanatation = "", service_name = "", question = "",
            difficulty_category = "", answerType = "",answerid="", answer = "", order = "",title = "",testType = "",
            timeDuration = "",setID = "";

    ArrayList<ModelMcqOptionData> list_option_data = new ArrayList<>();

    public String getQuestionid()
    {
        return questionid;
    }

    public void setQuestionid(String questionid)
    {
        this.questionid = questionid;
    }

    public String getQuestionmarks()
    {
        return questionmarks;
    }

    public void setQuestionmarks(String questionmarks)
    {
        this.questionmarks = questionmarks;
    }

    public String getExplanatation()
    {
        return explanatation;
    }

    public void setExplanatation(String explanatation)
    {
        this.explanatation = explanatation;
    }

    public String getService_name()
    {
        return service_name;
    }

    public void setService_name(String service_name)
    {
        this.service_name = service_name;
    }

    public String getQuestion()
    {
        return question;
    }

    public void setQuestion(String question)
    {
        this.question = question;
    }

    public String getDifficulty_category()
    {
        return difficulty_category;
    }

    public void setDifficulty_category(String difficulty_category)
    {
        this.difficulty_category = difficulty_category;
    }

    public String getAnswerType()
    {
        return answerType;
    }

    public void setAnswerType(String answerType)
    {
        this.answerType = answerType;
    }

    public String getAnswerid()
    {
        return answerid;
    }

    public void setAnswerid(String answerid)
    {
        this.answerid = answerid;
    }

    public String getAnswer()
    {
        return answer;
    }

    public void setAnswer(String answer)
    {
        this.answer = answer;
    }

    public String getOrder()
    {
        return order;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }


    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTestType()
    {
        return testType;
    }

    public void setTestType(String testType)
    {
        this.testType = testType;
    }

    public String getTimeDuration()
    {
        return timeDuration;
    }

    public void setTimeDuration(String timeDuration)
    {
        this.timeDuration = timeDuration;
    }

    public String getSetID()
    {
        return setID;
    }

    public void setSetID(String setID)
    {
        this.setID = setID;
    }

    public ArrayList<ModelMcqOptionData> getList_option_data()
    {
        return list_option_data;
    }

    public void setList_option_data(ArrayList<ModelMcqOptionData> list_option_data)
    {
        this.list_option_data = list_option_data;
    }

    /**
     * Returns one object per element of content.data, in array order. The list is empty when
     * content or data is missing or empty, or when parsing fails before the first question is
     * added.
     */
    public ArrayList<Model_For_Adaptive_Question_Data> getAdaptiveTestData(String jsonUrl, Context mContext) {

        ArrayList<Model_For_Adaptive_Question_Data> list_data = new ArrayList<>();
        ArrayList<ModelMcqOptionData> list_option = new ArrayList<>();

        try {
            // The URL is trimmed before use, so leading or trailing whitespace is not passed on to
            // the connector.
            HttpConnector httpConnector = new HttpConnector(jsonUrl.trim());
            String response = httpConnector.fetchData(mContext, "Adaptive test module", "Adaptive test page");
            // A response that is not a JSON object makes this constructor throw, and the catch
            // returns the empty list.
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            // These root-level values are copied onto every question built below. For example, a
            // response with 10 questions gives 10 objects that share the same title, testType,
            // timeDuration and setID.
            String title = jsonObject.optString("title");
            String type = jsonObject.optString("testType");
            String timeDuration = jsonObject.optString("timeDuration");
            String setID = jsonObject.optString("setID");
            JSONObject object = jsonObject.optJSONObject("content");
            if (object != null) {
                JSONArray jsonArray = object.optJSONArray("data");
                if ((jsonArray != null) && (jsonArray.length() > 0)) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Model_For_Adaptive_Question_Data modelQuestionData = new Model_For_Adaptive_Question_Data();
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        // optJSONObject returns null when questiondata is missing, and the next
                        // line then throws. Parsing stops there with the questions already added.
                        JSONObject questionDataObject = jsonObject1.optJSONObject("questiondata");

                        modelQuestionData.setQuestionid(questionDataObject.optString("questionid"));
                        modelQuestionData.setQuestionmarks(questionDataObject.optString("questionmarks"));
                        modelQuestionData.setExplanatation(questionDataObject.optString("explanatation"));
                        modelQuestionData.setService_name(questionDataObject.optString("service_name"));
                        modelQuestionData.setQuestion(questionDataObject.optString("question"));
                        modelQuestionData.setDifficulty_category(questionDataObject.optString("difficulty_category"));
                        modelQuestionData.setAnswerType(questionDataObject.optString("answerType"));
                        modelQuestionData.setTitle(title);
                        modelQuestionData.setTestType(type);
                        modelQuestionData.setTimeDuration(timeDuration);
                        modelQuestionData.setSetID(setID);

                        // rightanswerdata and its rightanswer array are needed as well. If either
                        // is missing, a later call on the null value throws and ends parsing the
                        // same way.
                        JSONObject rightanswerdataObject = jsonObject1.optJSONObject("rightanswerdata");
                        JSONArray rightanswerArray = rightanswerdataObject.optJSONArray("rightanswer");
                        // Only the first entry of rightanswer is read. An empty array gives null
                        // here and the following line throws.
                        JSONObject rightanswerObject = rightanswerArray.optJSONObject(0);
                        modelQuestionData.setAnswerid(rightanswerObject.optString("answerid"));
                        modelQuestionData.setAnswer(rightanswerObject.optString("answer"));
                        modelQuestionData.setOrder(rightanswerObject.optString("order"));


                        JSONObject optiondataObject = jsonObject1.optJSONObject("optiondata");
                        JSONArray optionArray = optiondataObject.optJSONArray("options");
                        // A new list for each question, so each object owns its options.
                        list_option = new ArrayList<>();
                        if ((optionArray != null) && (optionArray.length() > 0)) {
                            for (int k = 0; k < optionArray.length(); k++) {
                                ModelMcqOptionData modelMcqOptionData = new ModelMcqOptionData();
                                JSONObject jsonObject2 = optionArray.optJSONObject(k);

                                // This fills anstype from the anstype key, whereas
                                // Model_Adaptive_Final fills the same field from answer_order.
                                modelMcqOptionData.setAnstype(jsonObject2.optString("anstype"));
                                modelMcqOptionData.setOptionid(jsonObject2.optString("optionid"));
                                modelMcqOptionData.setOptiontext(jsonObject2.optString("optiontext"));

                                list_option.add(modelMcqOptionData);
                            }
                        }
                        // An empty or missing options array still gives the question an empty,
                        // non-null option list.
                        modelQuestionData.setList_option_data(list_option);
                        list_data.add(modelQuestionData);
                    }
                }
            }


        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so the caller always gets a non-null list.
            e.printStackTrace();
        }
        return list_data;
    }
}
