/*
 * Holds one essay test's settings and its question list, and builds that object from a server
 * reply. getEssayData fetches the reply text for a URL and parses it as a JSON object. It may
 * raise a one-time session pop-up, then copies each top-level key into a fresh ModelEssay through
 * its setters and turns each element of the data array into a ModelEssayQuestions. The result
 * comes back wrapped in a list. The getters and setters only store and return fields, so a bean
 * built by hand keeps Java defaults until set.
 */
package com.Mivinex.indonesia.essay.beans;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Utility.SessionFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelEssay {
    private String user;
    private String Services;
    /**
     * Backs getServices and setServices, filled from the lowercase services key of the reply.
     */
    private String services;
    private String testType;
    /**
     * Kept as the raw text of the totalques key and not parsed to a number here, so a missing key
     * yields an empty string rather than 0.
     */
    private String totalques;
    private String serviceType;
    /**
     * Read with optInt, so a missing or non-numeric key gives 0, while a numeric string such as
     * "30" becomes 30.
     */
    private int timeDuration;
    private String title;
    private String instruction;
    private boolean showInstructions;
    private boolean customCss;
    private boolean showPreviewReport;
    private boolean questionHeaderFlag;
    private String chapters;
    private String jeePaperId;
    private boolean endtest;
    /**
     * This and the other flags are read with optBoolean, so each is false when its key is absent,
     * and the reply must send true for one to be on.
     */
    private boolean reset;
    private boolean review;
    private boolean timeout;
    private boolean rightAnswer;
    private boolean timeTaken;
    private boolean timeRemaining;
    private boolean showReport;
    /**
     * Filled like timeDuration, so an absent maxMarks key reads as 0, not as an unknown value.
     */
    private int maxMarks;
    private String jeeDetailId;
    private String serviceId;
    private String containerId;
    private String usersession;
    /**
     * getEssayData sets this to one entry per element of the data array, and to an empty list when
     * that array is missing or empty; on a bean built by hand it stays null until set.
     */
    private List<ModelEssayQuestions> modelEssayQuestions;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getTotalques() {
        return totalques;
    }

    public void setTotalques(String totalques) {
        this.totalques = totalques;
    }

    public List<ModelEssayQuestions> getModelEssayQuestions() {
        return modelEssayQuestions;
    }

    public void setModelEssayQuestions(List<ModelEssayQuestions> modelEssayQuestions) {
        this.modelEssayQuestions = modelEssayQuestions;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(int timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public boolean isShowInstructions() {
        return showInstructions;
    }

    public void setShowInstructions(boolean showInstructions) {
        this.showInstructions = showInstructions;
    }

    public boolean isCustomCss() {
        return customCss;
    }

    public void setCustomCss(boolean customCss) {
        this.customCss = customCss;
    }

    public boolean isShowPreviewReport() {
        return showPreviewReport;
    }

    public void setShowPreviewReport(boolean showPreviewReport) {
        this.showPreviewReport = showPreviewReport;
    }

    public boolean isQuestionHeaderFlag() {
        return questionHeaderFlag;
    }

    public void setQuestionHeaderFlag(boolean questionHeaderFlag) {
        this.questionHeaderFlag = questionHeaderFlag;
    }

    public String getChapters() {
        return chapters;
    }

    public void setChapters(String chapters) {
        this.chapters = chapters;
    }

    public String getJeePaperId() {
        return jeePaperId;
    }

    public void setJeePaperId(String jeePaperId) {
        this.jeePaperId = jeePaperId;
    }

    public boolean isEndtest() {
        return endtest;
    }

    public void setEndtest(boolean endtest) {
        this.endtest = endtest;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public boolean isReview() {
        return review;
    }

    public void setReview(boolean review) {
        this.review = review;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public boolean isRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(boolean rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public boolean isTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(boolean timeTaken) {
        this.timeTaken = timeTaken;
    }

    public boolean isTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(boolean timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public boolean isShowReport() {
        return showReport;
    }

    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
    }

    public int getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(int maxMarks) {
        this.maxMarks = maxMarks;
    }

    public String getJeeDetailId() {
        return jeeDetailId;
    }

    public void setJeeDetailId(String jeeDetailId) {
        this.jeeDetailId = jeeDetailId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getUsersession() {
        return usersession;
    }

    public void setUsersession(String usersession) {
        this.usersession = usersession;
    }

    /**
     * Returns a new list instead of filling this instance, so the receiver's own fields are never
     * changed. The list holds one bean when the reply parses and is empty when a JSONException is
     * thrown at any step, including a reply that is not a JSON object. Other exceptions, such as a
     * ClassCastException from the pop-up step, are not caught and reach the caller.
     */
    public List<ModelEssay> getEssayData(String url, Context context) {
        // Prints the URL as passed, before trimming, to standard output.
        System.out.println(url);
        List<ModelEssay> modelEssays = new ArrayList<>();
        try {
            // Leading and trailing spaces are removed before the request, and fetchData is given
            // fixed module and page strings along with the context.
            HttpConnector httpConnector = new HttpConnector(url.trim());
            String response = httpConnector.fetchData(context,"Assessment module","Assessment page");
            Custom_Toast.PrintlnLog("response" + response, context);
            JSONObject jsonObject = new JSONObject(response);

            // optString yields an empty string for a missing status, which never equals "0", so
            // only an explicit "0" leads on to the session check.
            String status = jsonObject.optString("status");
            if (status != null && jsonObject.optString("status").equals("0")) {

                // Both keys must hold "0": a status of "0" alone, without session_out "0", shows
                // nothing.
                if (jsonObject.has("session_out") && jsonObject.optString("session_out").equals("0")) {

                    // The static SESSION_POP_UP_SHOWN flag is set before the dialog is shown, so
                    // later calls in the same process skip it while the flag stays true.
                    // SESSION_ENABLED turns the whole step off. The cast requires context to be an
                    // AppCompatActivity on this path, and setCancelable(false) stops the dialog
                    // being dismissed by back or an outside touch.
                    if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                        SessionFragment sessionFragment = new SessionFragment();
                        sessionFragment.setCancelable(false);
                        sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                    }

                }
            }
            // Parsing goes on after the pop-up, so even a session-out reply produces a bean. Keys
            // missing from the reply become empty strings, 0 or false.
            ModelEssay modelEssay = new ModelEssay();
            modelEssay.setUser(jsonObject.optString("user"));
            modelEssay.setServices(jsonObject.optString("services"));
            modelEssay.setServiceType(jsonObject.optString("serviceType"));
            modelEssay.setTimeDuration(jsonObject.optInt("timeDuration"));
            modelEssay.setTitle(jsonObject.optString("title"));
            modelEssay.setInstruction(jsonObject.optString("instruction"));
            modelEssay.setShowInstructions(jsonObject.optBoolean("showInstructions"));
            modelEssay.setCustomCss(jsonObject.optBoolean("customCss"));
            modelEssay.setShowPreviewReport(jsonObject.optBoolean("showPreviewReport"));
            modelEssay.setQuestionHeaderFlag(jsonObject.optBoolean("questionHeaderFlag"));
            modelEssay.setChapters(jsonObject.optString("chapters"));
            modelEssay.setEndtest(jsonObject.optBoolean("endtest"));
            modelEssay.setReset(jsonObject.optBoolean("reset"));
            modelEssay.setReview(jsonObject.optBoolean("review"));
            modelEssay.setTimeout(jsonObject.optBoolean("timeout"));
            modelEssay.setRightAnswer(jsonObject.optBoolean("rightAnswer"));
            modelEssay.setTimeTaken(jsonObject.optBoolean("timeTaken"));
            modelEssay.setTimeRemaining(jsonObject.optBoolean("timeRemaining"));
            modelEssay.setShowReport(jsonObject.optBoolean("showReport"));
            modelEssay.setJeePaperId(jsonObject.optString("jeePaperId"));
            modelEssay.setMaxMarks(jsonObject.optInt("maxMarks"));
            modelEssay.setJeeDetailId(jsonObject.optString("jeeDetailId"));
            modelEssay.setServiceId(jsonObject.optString("serviceId"));
            modelEssay.setContainerId(jsonObject.optString("containerId"));
            modelEssay.setUsersession(jsonObject.optString("usersession"));
            modelEssay.setTestType(jsonObject.optString("testType"));
            modelEssay.setTotalques(jsonObject.optString("totalques"));

            // optJSONArray gives null for a missing or non-array data key, and both null and an
            // empty array leave the question list empty.
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            List<ModelEssayQuestions> essayQuestionsList = new ArrayList<>();
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element is expected to be an object holding a questionData object, and
                    // every question field is read from that inner object, not from the element
                    // itself.
                    JSONObject jsonQuestions = jsonArray.optJSONObject(i);
                    JSONObject jsonObjectWithQData = jsonQuestions.optJSONObject("questionData");
                    ModelEssayQuestions modelEssayQuestions = new ModelEssayQuestions();
                    modelEssayQuestions.setParentQuestionId(jsonObjectWithQData.optString("parentQuestionId"));
                    modelEssayQuestions.setParentQuestion(jsonObjectWithQData.optString("parentQuestion"));
                    modelEssayQuestions.setQuestionId(jsonObjectWithQData.optString("questionId"));
                    modelEssayQuestions.setQuestion(jsonObjectWithQData.optString("question"));
                    modelEssayQuestions.setQuestionType(jsonObjectWithQData.optString("questionType"));
                    // Marks stay as text per question, unlike maxMarks on the parent, which is
                    // stored as an int.
                    modelEssayQuestions.setQuestionMarks(jsonObjectWithQData.optString("questionMarks"));
                    modelEssayQuestions.setContainerId(jsonObjectWithQData.optString("containerId"));
                    modelEssayQuestions.setChapterName(jsonObjectWithQData.optString("chapterName"));
                    modelEssayQuestions.setSectionName(jsonObjectWithQData.optString("sectionName"));
                    // Keys are read exactly as spelled here, so the reply must use qStatus,
                    // explanatation and question_average_time for these fields to be filled.
                    modelEssayQuestions.setqStatus(jsonObjectWithQData.optString("qStatus"));
                    modelEssayQuestions.setExplanatation(jsonObjectWithQData.optString("explanatation"));
                    modelEssayQuestions.setQuestion_average_time(jsonObjectWithQData.optString("question_average_time"));

                    essayQuestionsList.add(modelEssayQuestions);
                }
            }
            // The list is set even when empty, so a parsed bean's getModelEssayQuestions returns a
            // list, not null.
            modelEssay.setModelEssayQuestions(essayQuestionsList);
            modelEssays.add(modelEssay);
        } catch (JSONException e) {
            // After the stack trace is printed, control falls through to the return, so a JSON
            // failure surfaces to the caller only as an empty list.
            e.printStackTrace();
        }

        return modelEssays;
    }
}
