package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.text.TextUtils;

import com.Mivinex.Sysavan.Assesment.OptionData;
import com.Mivinex.indonesia.report.bean.AttemptedImage;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The HTML pages the test, review and answer-key screens show in their WebViews: a question with
 * its options, the options a student can pick, and the answer details after a test. Formulas are
 * typeset by MathJax (Util.getMathMlData). A tap on an option calls the screen's JavaScript
 * interface "AndroidMsg".getvalue with the option's index, or with its id where the screen checks
 * answers by id (setQuestion, setChallengeQuestion, Indo_setQuestion). The option pages of the
 * offline tests (getQuestonOption1 ... getQuestonOptionDefault_ony_three, getQuestion) come from
 * the test engine's version of this class.
 */
public class ConvertHtml extends com.com.em.TestEng.ConvertHtml {

    /** Font size of the question text and of the options, set for the device before a page is built. */
    public static String size = "15px";
    public static String radio_text_size = "10pt";

    private static final String[] LETTERS = {"A", "B", "C", "D"};
    private static final String RIGHT = "#2E7D32";
    private static final String WRONG = "#C62828";

    private ConvertHtml() {
    }

    private static void sizeFor(Context context) {
        if (context != null && Device_info.isTablet(context)) {
            size = "18px";
            radio_text_size = "16pt";
        } else {
            size = "15px";
            radio_text_size = "10pt";
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /** A whole page: the given body with the shared styles, MathJax and the option script. */
    private static String page(String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'/>"
                + "<meta name='viewport' content='width=device-width, initial-scale=1'/>"
                + "<style>body{margin:0;padding:6px;background:#fff;color:#000;font-family:Gotham,'Helvetica Neue',Helvetica,Arial,sans-serif;font-size:" + size + ";}"
                + "img{max-width:100%;height:auto;}p{margin:0;}"
                + ".question{font-weight:bold;margin-bottom:10px;}"
                + ".option{display:table;width:100%;margin:6px 0;padding:6px;border:1px solid #ddd;border-radius:6px;box-sizing:border-box;}"
                + ".option .letter{display:table-cell;width:28px;font-weight:bold;vertical-align:top;}"
                + ".option .body{display:table-cell;vertical-align:top;}"
                + ".option.checked{border-color:#0b70b4;background:#e3f2fd;}"
                + ".option.right{border-color:" + RIGHT + ";background:#e8f5e9;}"
                + ".option.wrong{border-color:" + WRONG + ";background:#ffebee;}"
                + ".label{font-weight:bold;margin-top:8px;}.meta{color:#555;margin-top:6px;}"
                + ".box{border:1px solid #ddd;border-radius:6px;padding:8px;margin:6px 0;}"
                + "</style>"
                + "<script>function pick(el,value){var o=document.getElementsByClassName('option');"
                + "for(var i=0;i<o.length;i++){o[i].className=o[i].className.replace(' checked','');}"
                + "el.className+=' checked';if(window.AndroidMsg){AndroidMsg.getvalue(String(value));}}</script>"
                + Util.getMathMlData()
                + "</head><body>" + body + "</body></html>";
    }

    private static String questionBlock(String prefix, String question) {
        return "<div class='question'>" + text(prefix) + text(question) + "</div>";
    }

    /** One option; a value given makes it a choice the student can tap. */
    private static String option(int index, String optionText, String state, String value) {
        String click = value == null ? "" : " onclick=\"pick(this,'" + value + "')\"";
        return "<div class='option" + (state.isEmpty() ? "" : " " + state) + "'" + click + ">"
                + "<span class='letter'>" + LETTERS[index] + "</span><span class='body'>" + text(optionText) + "</span></div>";
    }

    private static String[] options(String a, String b, String c, String d) {
        return new String[]{a, b, c, d};
    }

    // ----------------------------------------------------------------------------- questions

    /** A comprehension passage shown above its questions. */
    public static String getParagraphQuestion(String paragraph) {
        return page("<div class='box'>" + text(paragraph) + "</div>");
    }

    /** The question alone, as the review screens show it. */
    public static String getReviewQuestion(String question, Context context) {
        sizeFor(context);
        return page(questionBlock("", question));
    }

    /**
     * A question with the options the student picks from: the option at checked (-1: none) is
     * marked; a tap sends the option's index. Without options (a subjective question) only the
     * question is shown; disabled options (time is up) cannot be tapped.
     */
    public static String getQuestonOptionIndo(String a, String b, String c, String d, Context context, String question,
                                              int checked, boolean withOptions, boolean disabled) {
        sizeFor(context);
        StringBuilder body = new StringBuilder(questionBlock("", question));
        if (withOptions) {
            String[] texts = options(a, b, c, d);
            for (int i = 0; i < texts.length; i++) {
                body.append(option(i, texts[i], i == checked ? "checked" : "", disabled ? null : String.valueOf(i)));
            }
        }
        return page(body.toString());
    }

    /**
     * The answer of one question after a test: the right option in green, the student's option
     * in red when it is wrong, the option picked on this screen (selected, -1 none) marked, and the
     * explanation.
     */
    public static String getQuestonDetailOptionIndo(String a, String b, String c, String d, Context context, String question,
                                                    int selected, int right, int given, String explanation) {
        sizeFor(context);
        StringBuilder body = new StringBuilder(questionBlock("", question));
        String[] texts = options(a, b, c, d);
        for (int i = 0; i < texts.length; i++) {
            String state = i == right ? "right" : i == given ? "wrong" : i == selected ? "checked" : "";
            body.append(option(i, texts[i], state, null));
        }
        if (!TextUtils.isEmpty(explanation)) {
            body.append("<div class='label'>Explanation</div><div class='box'>").append(explanation).append("</div>");
        }
        return page(body.toString());
    }

    /** A quiz question whose options send their ids; the answer id is checked by the screen. */
    public static String setQuestion(int position, String question, String prefix, int id1, int id2, int id3, int id4,
                                     int answerId, String a, String b, String c, String d) {
        return idOptions(position + 1, question, prefix, new int[]{id1, id2, id3, id4}, options(a, b, c, d), "");
    }

    /** The same page for a friend challenge. */
    public static String setChallengeQuestion(int position, String question, String prefix, int id1, int id2, int id3, int id4,
                                              int answerId, String a, String b, String c, String d) {
        return idOptions(position + 1, question, prefix, new int[]{id1, id2, id3, id4}, options(a, b, c, d), "");
    }

    /** An adaptive test question (numbered from 1) with its marks; options send their ids. */
    public static String Indo_setQuestion(int questionNo, String question, String prefix, int id1, int id2, int id3, int id4,
                                          int answerId, String a, String b, String c, String d, String marks) {
        String marksLine = TextUtils.isEmpty(marks) ? "" : "<div class='meta'>Marks: " + marks + "</div>";
        return idOptions(questionNo, question, prefix, new int[]{id1, id2, id3, id4}, options(a, b, c, d), marksLine);
    }

    private static String idOptions(int number, String question, String prefix, int[] ids, String[] texts, String extra) {
        StringBuilder body = new StringBuilder(questionBlock("Q" + number + ". " + text(prefix), question)).append(extra);
        for (int i = 0; i < texts.length; i++) {
            body.append(option(i, texts[i], "", String.valueOf(ids[i])));
        }
        return page(body.toString());
    }

    /** The options of an offline question with none picked; a tap sends the index. */
    public static String getQuestonOptionUncheck(String a, String b, String c, String d, Context context) {
        sizeFor(context);
        StringBuilder body = new StringBuilder();
        String[] texts = options(a, b, c, d);
        for (int i = 0; i < texts.length; i++) {
            body.append(option(i, texts[i], "", String.valueOf(i)));
        }
        return page(body.toString());
    }

    /** A worksheet question with its options, the one at checked marked; a tap sends the index. */
    public static String getQuestonOptionMCQ(String a, String b, String c, String d, Context context, String question, int checked) {
        return getQuestonOptionIndo(a, b, c, d, context, question, checked, true, false);
    }

    /**
     * A weekly test question with its options, the one at index selected (-1 none) checked. A tap
     * on an option calls AndroidMsg.getValue with its index when valueType is "Integer", else with
     * the option's id.
     */
    public static String questionData(int selected, String question, ArrayList<OptionData> options, String valueType) {
        StringBuilder body = new StringBuilder(questionBlock("", question));
        body.append("<script>function choose(el,value){var o=document.getElementsByClassName('option');")
                .append("for(var i=0;i<o.length;i++){o[i].className=o[i].className.replace(' checked','');}")
                .append("el.className+=' checked';if(window.AndroidMsg){AndroidMsg.getValue(String(value));}}</script>");
        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                OptionData option = options.get(i);
                String value = "Integer".equals(valueType) ? String.valueOf(i) : text(option.getOptionId());
                body.append("<div class='option").append(i == selected ? " checked" : "").append("' onclick=\"choose(this,'")
                        .append(value).append("')\"><span class='letter'>").append((char) ('A' + i))
                        .append("</span><span class='body'>").append(text(option.getOptionText())).append("</span></div>");
            }
        }
        return page(body.toString());
    }

    /**
     * A question of the question-and-answer service. Type 1 is objective: the options are shown
     * and the one whose id is the answer id is marked right; type 0 shows the model answer.
     */
    public static String qandaHtmlData(int questionType, int questionNo, int marks, String question,
                                       String a, String b, String c, String d, String id1, String id2, String id3, String id4,
                                       String answerId, String answer) {
        StringBuilder body = new StringBuilder(questionBlock("Q" + questionNo + ". ", question));
        body.append("<div class='meta'>Marks: ").append(marks).append("</div>");
        if (questionType == 1) {
            String[] texts = options(a, b, c, d);
            String[] ids = {id1, id2, id3, id4};
            for (int i = 0; i < texts.length; i++) {
                if (!TextUtils.isEmpty(texts[i])) {
                    body.append(option(i, texts[i], text(ids[i]).equals(text(answerId)) ? "right" : "", String.valueOf(i)));
                }
            }
        }
        if (!TextUtils.isEmpty(answer)) {
            body.append("<div class='label'>Answer</div><div class='box' onclick=\"if(window.AndroidMsg){AndroidMsg.getvalue('answer');}\">")
                    .append(answer).append("</div>");
        }
        return page(body.toString());
    }

    // ----------------------------------------------------------------------------- answer keys

    private static String answerPage(String number, String question, String[][] rows) {
        StringBuilder body = new StringBuilder(questionBlock(number.isEmpty() ? "" : "Q" + number + ". ", question));
        for (String[] row : rows) {
            if (row[1] != null && !row[1].isEmpty()) {
                String colour = row.length > 2 ? " style='color:" + row[2] + "'" : "";
                body.append("<div class='label'").append(colour).append(">").append(row[0]).append("</div><div class='box'>")
                        .append(row[1]).append("</div>");
            }
        }
        return page(body.toString());
    }

    /** A school adaptive test answer: the student's and the right option, the category and the time. */
    public static String getHtmlAdaptiveAnswerNew(String number, String question, String attemptedAnswer, String attemptedOption,
                                                  String correctAnswer, String correctOption, String category, String timeTaken,
                                                  String explanation) {
        boolean right = text(attemptedOption).equals(text(correctOption));
        return answerPage(number, question, new String[][]{
                {"Your answer " + text(attemptedOption), attemptedAnswer, right ? RIGHT : WRONG},
                {"Right answer " + text(correctOption), correctAnswer, RIGHT},
                {"Category", category},
                {"Time taken", timeTaken},
                {"Explanation", explanation}});
    }

    /** A question of the eyse analysis: the student's and the right answer, the explanation and the time. */
    public static String setEyseQuestionAnalysis(String question, String attempted, String right, String explanation, String timeTaken) {
        return answerPage("", question, new String[][]{
                {"Your answer", attempted, text(attempted).equals(text(right)) ? RIGHT : WRONG},
                {"Right answer", right, RIGHT},
                {"Explanation", explanation},
                {"Time taken", timeTaken}});
    }

    /** An objective answer of a weekly test report. */
    public static String getWeeklyResultData(int number, String question, String yourAnswer, String rightAnswer, String status,
                                             String teacherDescription, String timeTaken) {
        return answerPage(String.valueOf(number), question, new String[][]{
                {"Your answer", yourAnswer, text(yourAnswer).equals(text(rightAnswer)) ? RIGHT : WRONG},
                {"Right answer", rightAnswer, RIGHT},
                {"Status", status},
                {"Explanation", teacherDescription},
                {"Time taken", timeTaken}});
    }

    /**
     * A subjective question and the student's written answer with the photos of the answer sheet.
     * Before the teacher has marked it (beforeEvaluation) only the answer shows; after, the status
     * and the teacher's remarks with their photos follow. At most three photos show in a row, the
     * last with the count of the others; a tap on them calls AndroidMsg.getImageUrl(isTeacher,
     * position) so that the screen opens them all.
     */
    public static String getHandleSubjectiveWithoutborder(int number, String question, String status, String teacherDescription,
                                                          String yourAnswer, String marks, List<AttemptedImage> answerImages,
                                                          List<AttemptedImage> teacherImages, int position, boolean beforeEvaluation) {
        return subjectiveAnswer(number, question, status, teacherDescription, yourAnswer, marks, answerImages, teacherImages,
                position, beforeEvaluation, "");
    }

    /** The same page in the subjective test report, with the time taken on the question. */
    public static String getHandleSubjectiveWithoutBorderReport(int number, String question, String status, String teacherDescription,
                                                                String yourAnswer, String marks, List<AttemptedImage> answerImages,
                                                                List<AttemptedImage> teacherImages, int position, boolean beforeEvaluation,
                                                                String timeTaken) {
        return subjectiveAnswer(number, question, status, teacherDescription, yourAnswer, marks, answerImages, teacherImages,
                position, beforeEvaluation, timeTaken);
    }

    private static String subjectiveAnswer(int number, String question, String status, String teacherDescription,
                                           String yourAnswer, String marks, List<AttemptedImage> answerImages,
                                           List<AttemptedImage> teacherImages, int position, boolean beforeEvaluation,
                                           String timeTaken) {
        StringBuilder body = new StringBuilder(questionBlock("Q" + number + ". ", question));
        if (!TextUtils.isEmpty(marks)) {
            body.append("<div class='meta'>Marks: ").append(marks).append("</div>");
        }
        body.append("<div class='label'>Your answer</div><div class='box'>").append(text(yourAnswer)).append("</div>");
        body.append(photos(answerImages, false, position));
        if (!beforeEvaluation) {
            if (!TextUtils.isEmpty(status)) {
                String colour = "right".equalsIgnoreCase(status) ? RIGHT : "wrong".equalsIgnoreCase(status) ? WRONG : "#555";
                body.append("<div class='label' style='color:").append(colour).append("'>").append(status).append("</div>");
            }
            if (!TextUtils.isEmpty(teacherDescription) || (teacherImages != null && !teacherImages.isEmpty())) {
                body.append("<div class='label'>Teacher's remarks</div><div class='box'>").append(text(teacherDescription)).append("</div>");
                body.append(photos(teacherImages, true, position));
            }
        }
        if (!TextUtils.isEmpty(timeTaken)) {
            body.append("<div class='meta'>Time taken: ").append(timeTaken).append("</div>");
        }
        return page(body.toString());
    }

    /** Up to three photos in a row, the third with "+n" over it when there are more; a tap opens them all. */
    private static String photos(List<AttemptedImage> images, boolean teacher, int position) {
        if (images == null || images.isEmpty()) {
            return "";
        }
        StringBuilder row = new StringBuilder("<div style='overflow:hidden;margin:6px 0' onclick=\"if(window.AndroidMsg){AndroidMsg.getImageUrl('")
                .append(teacher).append("','").append(position).append("');}\">");
        int shown = Math.min(3, images.size());
        for (int i = 0; i < shown; i++) {
            row.append("<div style='position:relative;float:left;width:31%;height:90px;margin:1%;border:1px solid #ddd;border-radius:4px;overflow:hidden'>")
                    .append("<img style='width:100%;height:100%;object-fit:cover' src='").append(imageSource(images.get(i).getImg_path())).append("'/>");
            if (i == shown - 1 && images.size() > shown) {
                row.append("<div style='position:absolute;top:0;left:0;right:0;bottom:0;background:rgba(51,51,51,0.8);color:#fff;")
                        .append("font-size:18px;display:flex;align-items:center;justify-content:center'>+").append(images.size() - shown).append("</div>");
            }
            row.append("</div>");
        }
        return row.append("</div>").toString();
    }

    /** A photo's address, or its Base64 data (an answer not uploaded yet) as a data URI. */
    private static String imageSource(String path) {
        String value = text(path).trim();
        if (value.isEmpty() || value.contains("://") || value.startsWith("data:") || value.startsWith("/")) {
            return value;
        }
        return "data:image/jpeg;base64," + value;
    }

    /** The answer key of a weekly test question. */
    public static String getWeeklyAnserKeyHTML(int number, String question, String attempted, String right, String explanation,
                                               String subjectName, String chapter, String timeTaken, String markObtained,
                                               String questionMarks) {
        return answerPage(String.valueOf(number), question, new String[][]{
                {"Your answer", attempted, text(attempted).equals(text(right)) ? RIGHT : WRONG},
                {"Right answer", right, RIGHT},
                {"Explanation", explanation},
                {"Subject", subjectName},
                {"Chapter", chapter},
                {"Time taken", timeTaken},
                {"Marks", text(markObtained) + (TextUtils.isEmpty(questionMarks) ? "" : " / " + questionMarks)}});
    }

    /** An answer of the Indonesian report (phone layout). */
    public static String getAnswerHtmlData(Context context, int number, String question, String yourAnswer, String rightAnswer,
                                           String status, String teacherDescription) {
        sizeFor(context);
        return getAnswerHtmlDataTab(number, question, yourAnswer, rightAnswer, status, teacherDescription, "");
    }

    /** The same answer for a tablet. */
    public static String getAnswerHtmlDataTab(int number, String question, String yourAnswer, String rightAnswer, String status,
                                              String teacherDescription, String timeTaken) {
        return answerPage(String.valueOf(number), question, new String[][]{
                {"Your answer", yourAnswer, text(yourAnswer).equals(text(rightAnswer)) ? RIGHT : WRONG},
                {"Right answer", rightAnswer, RIGHT},
                {"Status", status},
                {"Explanation", teacherDescription},
                {"Time taken", timeTaken}});
    }

    /** A proctored weekly test answer (tablet): the student's and the right option, chapter, time and marks. */
    public static String getHtmlScriptDataProtoringTablet(String number, String question, String yourAnswer, String attemptedOption,
                                                          String rightAnswer, String rightOption, String chapter, String timeTaken,
                                                          String markObtained, String questionMarks, String teacherDescription) {
        return proctoredAnswer(number, question, yourAnswer, attemptedOption, rightAnswer, rightOption, chapter, timeTaken,
                markObtained, questionMarks, teacherDescription);
    }

    /** The same answer for a phone. */
    public static String getHtmlScriptDataProtoringWithoutborder(String number, String question, String yourAnswer, String attemptedOption,
                                                                 String rightAnswer, String rightOption, String chapter, String timeTaken,
                                                                 String markObtained, String questionMarks, String teacherDescription) {
        return proctoredAnswer(number, question, yourAnswer, attemptedOption, rightAnswer, rightOption, chapter, timeTaken,
                markObtained, questionMarks, teacherDescription);
    }

    /** A skipped question of a proctored test (tablet). */
    public static String getHtmlScriptDataskippedProctoringTablet(String number, String question, String yourAnswer, String attemptedOption,
                                                                  String rightAnswer, String rightOption, String chapter, String timeTaken,
                                                                  String markObtained, String questionMarks, String teacherDescription) {
        return proctoredAnswer(number, question, yourAnswer, attemptedOption, rightAnswer, rightOption, chapter, timeTaken,
                markObtained, questionMarks, teacherDescription);
    }

    /** A skipped question of a proctored test (phone). */
    public static String getHtmlScriptDataskippedProctoringWithoutborder(String number, String question, String yourAnswer, String attemptedOption,
                                                                         String rightAnswer, String rightOption, String chapter, String timeTaken,
                                                                         String markObtained, String questionMarks, String teacherDescription) {
        return proctoredAnswer(number, question, yourAnswer, attemptedOption, rightAnswer, rightOption, chapter, timeTaken,
                markObtained, questionMarks, teacherDescription);
    }

    private static String proctoredAnswer(String number, String question, String yourAnswer, String attemptedOption,
                                          String rightAnswer, String rightOption, String chapter, String timeTaken,
                                          String markObtained, String questionMarks, String teacherDescription) {
        boolean right = text(attemptedOption).equals(text(rightOption));
        return answerPage(number, question, new String[][]{
                {"Your answer " + text(yourAnswer), attemptedOption, right ? RIGHT : WRONG},
                {"Right answer " + text(rightAnswer), rightOption, RIGHT},
                {"Chapter", chapter},
                {"Time taken", timeTaken},
                {"Marks", text(markObtained) + (TextUtils.isEmpty(questionMarks) ? "" : " / " + questionMarks)},
                {"Explanation", teacherDescription}});
    }

    /** A weekly test answer (tablet): the student's and the right option, chapter, time and marks. */
    public static String getHtmlScriptDataTablet(String number, String question, String attemptedOption, String rightOption,
                                                 String chapter, String timeTaken, String markObtained, String questionMarks) {
        return weeklyAnswer(number, question, attemptedOption, rightOption, chapter, timeTaken, markObtained, questionMarks);
    }

    /** The same answer for a phone. */
    public static String getHtmlScriptDataWithoutBorder(String number, String question, String attemptedOption, String rightOption,
                                                        String chapter, String timeTaken, String markObtained, String questionMarks) {
        return weeklyAnswer(number, question, attemptedOption, rightOption, chapter, timeTaken, markObtained, questionMarks);
    }

    /** A skipped weekly test question (tablet). */
    public static String getHtmlScriptDataTabletskipped(String number, String question, String attemptedOption, String rightOption,
                                                        String chapter, String timeTaken, String markObtained, String questionMarks) {
        return weeklyAnswer(number, question, attemptedOption, rightOption, chapter, timeTaken, markObtained, questionMarks);
    }

    /** A skipped weekly test question (phone). */
    public static String getHtmlScriptDataskippedWithoutborder(String number, String question, String attemptedOption, String rightOption,
                                                               String chapter, String timeTaken, String markObtained, String questionMarks) {
        return weeklyAnswer(number, question, attemptedOption, rightOption, chapter, timeTaken, markObtained, questionMarks);
    }

    private static String weeklyAnswer(String number, String question, String attemptedOption, String rightOption,
                                       String chapter, String timeTaken, String markObtained, String questionMarks) {
        return answerPage(number, question, new String[][]{
                {"Your answer", attemptedOption, text(attemptedOption).equals(text(rightOption)) ? RIGHT : WRONG},
                {"Right answer", rightOption, RIGHT},
                {"Chapter", chapter},
                {"Time taken", timeTaken},
                {"Marks", text(markObtained) + (TextUtils.isEmpty(questionMarks) ? "" : " / " + questionMarks)}});
    }
}
