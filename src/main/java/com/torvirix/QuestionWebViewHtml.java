/*
 * Builds complete HTML pages, as strings, for exam questions: an answering page with radio-button
 * options, and several review layouts that show each question's state and chosen answer. The
 * answering builders embed a script that reports the checked option's index to an object the page
 * exposes as AndroidMsg, so the Java side learns the selection through that bridge and not through
 * a return value. Review builders read question text, state, type and selected option from
 * ModernDataModel items. They turn the state into a coloured dot, either through per-state CSS
 * classes or through getRoundTickSpan. Every method is static and shares no state, and each call
 * concatenates the whole document from fixed style blocks, UtilsFunction's MathML block and the
 * caller's markup, which goes in unescaped.
 */
package com.torvirix;

import android.text.Html;
import android.util.Log;

import com.torvirix.interfaces.QuestionState;
import com.torvirix.models.ModernDataModel;
import com.torvirix.models.OptionsModel;
import com.torvirix.utils.UtilsFunction;

import java.util.List;

/**
 * Holds static helpers only; nothing is instantiated or cached, so each call rebuilds its page
 * from scratch.
 */
public class QuestionWebViewHtml {

    //Get Question Web View Data
    public static String getQuestionData(int currentQuestionPosition,final String questionData, List<OptionsModel> optionsList, int answerId,boolean isQuestionMarked, boolean isQuestionTimeUp) {
        // Builds the answering page for one question: the question markup comes first, then one
        // radio option per entry of optionsList, and answerId pre-checks the option whose list
        // index equals it. The logged flag is the one that decides below whether taps are blocked.
        Log.d("isQuestionTimeUp",""+isQuestionTimeUp);
        // The question markup is wrapped in its own html/body/div nest and then appended inside
        // the option list, so it renders above the options in the same list block.
        String question = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">  </div>  "
                + questionData + "</div></body></html>";
        // Default palette for an unmarked question: a light blue fill behind the checked option
        // and blue option letters.
        String markColor="#F2F7FF";
        String numberingColor="#1172e2";

        // A question marked for later swaps both colours to the warm pair, so the marked state
        // shows on the checked option's background and on every letter.
        if(isQuestionMarked){
            markColor="#FFFAEF";
            numberingColor="#F7974B";
        }
        // getVal scans the radio group and passes the first checked value, which is the option
        // index as text, to AndroidMsg.getValue; with nothing checked it calls nothing. The
        // pointernone rule is emitted only when time is up, and the list always carries that
        // class, so taps on options are blocked exactly then. Inputs are hidden with opacity 0;
        // the checkmark pseudo-element, layered under the z-index 2 option text, paints the
        // bordered box and the checked fill through the sibling selector.
        String html = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\""+
                "content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {      AndroidMsg.getValue(radios[i].value);   found = 0;  break; } } } " +
                "</script>" +
                "<style>"+
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+ ((isQuestionTimeUp)?".pointernone{pointer-events: none;}":"")+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 0px; position: relative;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;;-webkit-tap-highlight-color:  rgba(255, 255, 255, 0);}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}"+
                ".checkBox input:checked ~ .checkmark:before{background: "+markColor+";border-color: #acacac;}"+
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}"+
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; color: "+numberingColor+"; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n"+
                ".font14{font-size: 14px !important;}"+
                "</style>" +
                UtilsFunction.getMathMlData()+
                "</head><body>" +
                "<div class=\"optionGrup\"><ul class=\"option-list pointernone\" class=\"option-list\">" + question;

        // A null or empty list gives the question with no options, and the page still closes
        // normally.
        if (optionsList != null && optionsList.size() > 0) {

            String[] getOptionsarray;

            // Letters come from a fixed nine-entry table, so an option index of 9 or higher throws
            // ArrayIndexOutOfBoundsException; with four options the letters are A to D.
            for (int i = 0; i < optionsList.size(); i++)
            {
                // The array is reallocated on each pass and only slot i is filled before it is
                // read, so it holds just the current option's text.
                getOptionsarray = new String[optionsList.size()];
                getOptionsarray[i] = optionsList.get(i).getOptionText1();

                // Each input's value is its list index, which is what getVal reports back. For
                // example, answerId 2 adds checked='checked' to the third input (letter C), and
                // answerId -1 checks none. Paragraph tags, including ones with attributes, are
                // stripped from the option text so it sits inline beside its letter.
                html = html +
                        "<li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"radio\"" + ((answerId == i) ? "checked='checked'" : "") +
                        "  onclick=\"getVal()\"><div class=\"zIndex\"><div class=\"optionIndex\">"+
                        new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"}[i] + "</div>"+
                        getOptionsarray[i].replaceAll("<p>", "")
                                .replaceAll("</p>", "")
                                .replaceAll("<p[^>]*>","") +
                        "</div> <span class=\"checkmark\"></span></label>   </li>";
            }
        }

        // Closes the list and its wrapper; the question's own nested wrapper was already closed
        // inside the list.
        html = html + "</ul> </div> </table></body></html>";
        // Logs the wrapped question markup, tagged with the position followed by a literal 1;
        // position 3 gives a tag starting "Question31".
        Log.d("Debug_data", "Question" + currentQuestionPosition + "1" + question);

        return html;

    }

    /**
     * Builds the same page as getQuestionData, with the same parameters and bridge. Only the
     * option outline differs: it is drawn in #FFAE1F whether or not the option is checked, while
     * the checked fill still follows isQuestionMarked.
     */
    public static String getQuestionDataForChapterInstantTest(int currentQuestionPosition,final String questionData, List<OptionsModel> optionsList, int answerId,boolean isQuestionMarked, boolean isQuestionTimeUp) {
        Log.d("isQuestionTimeUp",""+isQuestionTimeUp);
        String question = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">  </div>  "
                + questionData + "</div></body></html>";
        String markColor="#F2F7FF";
        String numberingColor="#1172e2";

        if(isQuestionMarked)
        {
            markColor="#FFFAEF";
            numberingColor="#F7974B";
        }

        // Script and styles match getQuestionData except for the two checkmark rules that carry
        // the orange border, so any change to the shared parts has to be made in both builders.
        String html = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\""+
                "content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {      AndroidMsg.getValue(radios[i].value);   found = 0;  break; } } } " +
                "</script>" +
                "<style>"+
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+ ((isQuestionTimeUp)?".pointernone{pointer-events: none;}":"")+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 0px; position: relative;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;;-webkit-tap-highlight-color:  rgba(255, 255, 255, 0);}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;border-color: #FFAE1F;}"+
                ".checkBox input:checked ~ .checkmark:before{background: "+markColor+";border-color: #FFAE1F;}"+
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}"+
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; color: "+numberingColor+"; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n"+
                ".font14{font-size: 14px !important;}"+
                "</style>" +
                UtilsFunction.getMathMlData()+
                "</head><body>" +
                "<div class=\"optionGrup\"><ul class=\"option-list pointernone\" class=\"option-list\">" + question;

        if (optionsList != null && optionsList.size() > 0) {

            String[] getOptionsarray;

            for (int i = 0; i < optionsList.size(); i++)
            {
                getOptionsarray = new String[optionsList.size()];
                getOptionsarray[i] = optionsList.get(i).getOptionText1();

                // An answerId equal to i pre-checks this option, and stripping the paragraph tags
                // keeps the option text on its letter's line.
                html = html +
                        "<li><label class=\"checkBox\">" +
                        "<input id=\"radio-" + i + "1\"name=\"radio-group\"   value=\"" + i + "\" type=\"radio\"" + ((answerId == i) ? "checked='checked'" : "") +
                        "  onclick=\"getVal()\"><div class=\"zIndex\"><div class=\"optionIndex\">"+
                        new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"}[i] + "</div>"+
                        getOptionsarray[i].replaceAll("<p>", "")
                                .replaceAll("</p>", "")
                                .replaceAll("<p[^>]*>","") +
                        "</div> <span class=\"checkmark\"></span></label>   </li>";
            }
        }

        html = html + "</ul> </div> </table></body></html>";
        Log.d("Debug_data", "Question" + currentQuestionPosition + "1" + question);

        return html;

    }



    /**
     * Builds one stand-alone card page for a single reviewed question from already prepared
     * strings. questionState is shown verbatim as the status label and also picks the dot colour.
     */
    public static String getReviewQuestionHtml(final String   questionPosition, final String   questionState,
                                               final String   questionData, final String  answer,
                                               final boolean  isQuestionTimeUp){
        // Blue is the default, so any state other than Skipped or Active, compared ignoring case,
        // gets the Attempted colour; for example, "skipped" gives grey #979797. A null
        // questionState throws NullPointerException here.
        String cardColor="#5461f1";
        if(questionState.equalsIgnoreCase("Attempted")){
            cardColor="#5461f1";
        }else if(questionState.equalsIgnoreCase("Skipped")){
            cardColor="#979797";
        }else if(questionState.equalsIgnoreCase("Active")){
            cardColor="#F78137";
        }

        // Every plain <p> and </p> is removed so the answer renders inside the single paragraph
        // below. Opening tags that carry attributes stay in place, and a null answer throws here.
        String htmlAnswer=answer;
        if(htmlAnswer.contains("<p>")){
            htmlAnswer=htmlAnswer.replace("<p>","");
        }

        if(htmlAnswer.contains("</p>")){
            htmlAnswer=htmlAnswer.replace("</p>","");
        }


        String lastString="";
        // The page loads Roboto from Google Fonts and otherwise falls back to the generic
        // sans-serif. questionData goes in unescaped inside a paragraph, and the UtilsFunction
        // MathML block is appended after the card, before the body closes.
        String testone= "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Card Design</title>\n" +
                "<meta name=\"description\" content=\"Sample Academy\">\n" +
                "  <meta name=\"keywords\" content=\"HTML, CSS, JavaScript\">\n" +
                "  <meta name=\"author\" content=\"Sample Academy\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "  <link href=\"https://fonts.googleapis.com/css2?family=Roboto:ital,wght@0,300;0,500;0,700;1,400&display=swap\" rel=\"stylesheet\">\n" +
                "<style>\n" +
                "\tbody{font-family: 'Roboto', sans-serif;color:#333;}\n" +
                "\t.font12{font-size: 12px !important;}\n" +
                "\t.font14{font-size: 14px !important;}\n" +
                "\t.font15{font-size: 15px !important;}\n" +
                "\t.font-bold{font-weight: 600;}\n" +
                "\t.font-light{font-weight: 300;}\n" +
                "\t.mt15{margin-top: 15px;}\n" +
                "\t.mt18{margin-top: 18px;}\n" +
                "\t.mt10{margin-top: 10px;}\n" +
                "\t.mt5{margin-top: 5px;}\n" +
                "\t.mb15{margin-bottom: 15px;}\n" +
                "\t.mb10{margin-bottom: 10px;}\n" +
                "\t.mb5{margin-bottom: 5px;}\n" +
                "\t.mb0{margin-bottom: 0px;}\n" +
                "\t.ml3{margin-left: 3px !important;}\n" +
                "\t.card-ui{display: block;background: #FFF;border:1px solid #CCC;border-radius: 4px;padding: 15px 10px;margin-bottom: 15px;}\n" +
                "\t.question-header{display: block;font-weight: 600}\n" +
                "\t.card-marks{float:right;}\n" +
                "\t.card-marks span:nth-child(2){margin-left: 10px;}\n" +
                "\t.card-marks .round-ticker{display: inline-block;background: "+cardColor+";width:10px;height: 10px;border-radius: 15px;}\n" +
                "\tp{color:#666;}\n" +
                "\t.bluecolor{color:#5461f1;}\n" +
                "\t.bluecolor2{color:#366598;}\n" +
                "\t.blackcolor{color:#000;}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>\n" +
                  "\n" +
                "<div class=\"card-ui\">\n" +
                "\t<div class=\"question-header\">\n" +
                "\t\t<span class=\"font15\">Question " +questionPosition+ ":</span>\n" +
                "\t\t<div class=\"card-marks\">\n" +
                "\t\t\t<span class=\"round-ticker\"></span>\n" +
                "\t\t\t<span class=\"ml3 font14\">" +questionState+ "</span>\n" +
                "\t\t</div>\n" +
                "\t</div>\n" +
                "\t<p class=\"mt10 font14\">" +questionData+ "</p>\n" +
                "\t<div class=\"font15 font-bold mt18\">Your Answer:</div>\n" +
                "\t<p class=\"mt5 font14 bluecolor2 mb0\">" + ((htmlAnswer.contains("</p>"))?htmlAnswer.replace("</p>",""):htmlAnswer) + "</p>\n" +
                "\t\n" +
                "</div>\n" +
                "\n\n" + UtilsFunction.getMathMlData()+
                "</body>\n" +
                "</html>";


        lastString=testone;

        return lastString;
    }

    /**
     * Renders a whole list as one string, one card per question in list order. Only one closing
     * body/html pair is added, at the end, so an empty list returns just "</body></html>".
     */
    public static String getReviewQuestionHtml(final List<ModernDataModel> questionList, final boolean isQuestionTimeUp){
        String htmlContent="";
        for(int i=0;i<questionList.size();i++) {
            //Question Data
            String quest = questionList.get(i).getQuestion();

            //Question Status
            String questionStatus="";
            // The state picks one of three marker classes whose dot colours are fixed in the style
            // block below: card-marks is blue for attempted, card-marks1 grey for skipped and
            // card-marks2 orange for current. Any other state keeps card-marks with an empty
            // label.
            String cardColor="card-marks";
            if(questionList.get(i).getQuestionState()== QuestionState.QUESTION_ATTEMPTED){
                cardColor="card-marks";
                questionStatus="Attempted";
            }else if(questionList.get(i).getQuestionState()== QuestionState.QUESTION_SKIPPED){
                cardColor="card-marks1";
                questionStatus="Skipped";
            }else if(questionList.get(i).getQuestionState()== QuestionState.QUESTION_CURRENT){
                cardColor="card-marks2";
                questionStatus="Active";
            }

            //Answer Data
            String answer="";
            // A selected id of -1 means no option was chosen and shows NA. Any other id indexes
            // getOptions() directly, so it must lie within the option list; id 0 shows the first
            // option's text.
            if(questionList.get(i).getSetSelectAnswerId()==-1){
                answer="NA";
            }else{
                answer=questionList.get(i).getOptions().get(questionList.get(i).getSetSelectAnswerId()).getOptionText1();
            }

            // Paragraph tags are stripped so the answer text sits inline inside the answer block.
            if(answer.contains("<p>")){
                answer=answer.replace("<p>","");
            }

            if(answer.contains("</p>")){
                answer=answer.replace("</p>","");
            }

            // The class attribute is written without quotes, which HTML accepts because the class
            // names contain no spaces. The answer block comes from
            // UtilsFunction.checkAnswerAvalibility, and the MathML block is appended after each
            // card, so it repeats once per question.
            String temp="<div class=\"card-ui\">\n" +
                    "\t<div class=\"question-header\">\n" +
                    "\t\t<span class=\"font15\">Question " +questionList.get(i).getQuestionIndex()+ ":</span>\n" +
                    "\t\t<div class=" +cardColor+">\n" +
                    "\t\t\t<span class=\"round-ticker\"></span>\n" +
                    "\t\t\t<span class=\"ml3 font14\">" +questionStatus+ "</span>\n" +
                    "\t\t</div>\n" +
                    "\t</div>\n" +
                    "\t<p class=\"mt10 font14\">" +quest+ "</p>\n" +
                           UtilsFunction.checkAnswerAvalibility(answer)+
                    "</div>"+UtilsFunction.getMathMlData();

            // Each card is preceded by its own head and style block
            htmlContent=htmlContent+"<title>Card Design</title>\n" +
                    "<meta name=\"description\" content=\"Sample Academy\">\n" +
                    "  <meta name=\"keywords\" content=\"HTML, CSS, JavaScript\">\n" +
                    "  <meta name=\"author\" content=\"Sample Academy\">\n" +
                    "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "  <link href=\"https://fonts.googleapis.com/css2?family=Roboto:ital,wght@0,300;0,500;0,700;1,400&display=swap\" rel=\"stylesheet\">\n" +
                    "<style>\n" +
                    "\tbody{font-family: 'Roboto', sans-serif;color:#333;}\n" +
                    "\t.font12{font-size: 12px !important;}\n" +
                    "\t.font14{font-size: 14px !important;}\n" +
                    "\t.font15{font-size: 15px !important;}\n" +
                    "\t.font-bold{font-weight: 600;}\n" +
                    "\t.font-light{font-weight: 300;}\n" +
                    "\t.mt15{margin-top: 15px;}\n" +
                    "\t.mt18{margin-top: 18px;}\n" +
                    "\t.mt10{margin-top: 10px;}\n" +
                    "\t.mt5{margin-top: 5px;}\n" +
                    "\t.mb15{margin-bottom: 15px;}\n" +
                    "\t.mb10{margin-bottom: 10px;}\n" +
                    "\t.mb5{margin-bottom: 5px;}\n" +
                    "\t.mb0{margin-bottom: 0px;}\n" +
                    "\t.ml3{margin-left: 3px !important;}\n" +
                    "\t.card-ui{display: block;background: #FFF;border:1px solid #CCC;border-radius: 4px;padding: 15px 10px;margin-bottom: 15px;}\n" +
                    "\t.question-header{display: block;font-weight: 600}\n" +
                    "\t.card-marks{float:right;}\n" +
                    "\t.card-marks span:nth-child(2){margin-left: 10px;}\n" +
                    "\t.card-marks1{float:right;}\n" +
                    "\t.card-marks1 span:nth-child(2){margin-left: 10px;}\n" +
                    "\t.card-marks2{float:right;}\n" +
                    "\t.card-marks2 span:nth-child(2){margin-left: 10px;}\n" +
                    "\t.card-marks .round-ticker{display: inline-block;background:#5461f1;width:10px;height: 10px;border-radius: 15px;}\n" +
                    "\t.card-marks1 .round-ticker{display: inline-block;background:#979797;width:10px;height: 10px;border-radius: 15px;}\n" +
                    "\t.card-marks2 .round-ticker{display: inline-block;background:#F78137;width:10px;height: 10px;border-radius: 15px;}\n" +
                    "\tp{color:#666;}\n" +
                    "\t.bluecolor{color:#5461f1;}\n" +
                    "\t.bluecolor2{color:#366598;}\n" +
                    "\t.blackcolor{color:#000;}\n" +
                    "</style>\n" +
                    "</head>\n" +
                    "   <body>"+temp;
        }

        return htmlContent+"</body></html>";
    }


    /**
     * Builds the proctoring review of a list: all cards are built first, then a single head and
     * style block is placed in front of them, so the styles appear once however many questions
     * there are. Unlike the other list review, this one takes its status dots from
     * getRoundTickSpan classes and also shows subjective answers.
     */
    public static String getProctoringReviewQuestionHtml(final List<ModernDataModel> questionList){
        String htmlContent="";
        for(int i=0;i<questionList.size();i++) {

            //Question State
            String questionStatus="";
            // The state only sets the label text; getRoundTickSpan later turns that text back into
            // a dot class. An unmatched state leaves an empty label, which falls through to the
            // active style.
            if(questionList.get(i).getQuestionState()== QuestionState.QUESTION_ATTEMPTED){
                questionStatus="Attempted";
            }else if(questionList.get(i).getQuestionState()== QuestionState.QUESTION_SKIPPED){
                questionStatus="Skipped";
            }else if(questionList.get(i).getQuestionState()== QuestionState.QUESTION_CURRENT){
                questionStatus="Active";
            }

            //Question Index
            String questionIndex=questionList.get(i).getQuestionIndex();

            //Question Data
            String quest = questionList.get(i).getQuestion();

            //Answer Data
            String answer="";
            // Question type "1" is treated as subjective and shows the typed answer, or NA when it
            // is empty. Every other type is objective and resolves the selected option id, with -1
            // giving NA; id 1 shows the second option's text. A null type or a null subjective
            // answer throws here.
            if(questionList.get(i).getQuestionType().equals("1")){
                //Subjective
                if(questionList.get(i).getAnswer().isEmpty()){
                    answer="NA";
                }else{
                    answer=questionList.get(i).getAnswer();
                }
            }else{
                //Objective
                if(questionList.get(i).getSetSelectAnswerId()==-1){
                    answer="NA";
                }else{
                    answer=questionList.get(i).getOptions().get(questionList.get(i).getSetSelectAnswerId()).getOptionText1();
                }
            }



            // Paragraph tags are removed so the answer fits inside the single answer paragraph of
            // the card.
            if(answer.contains("<p>")){
                answer=answer.replace("<p>","");
            }

            if(answer.contains("</p>")){
                answer=answer.replace("</p>","");
            }


            // This card writes its answer paragraph itself instead of going through
            // checkAnswerAvalibility, so NA and answer text share the same styling.
            String temp="<div class=\"card-ui\">\n" +
                    "\t<div class=\"question-header\">\n" +
                    "\t\t<span class=\"font15\">Question " +questionIndex+ ":</span>\n" +
                    "\t\t<div class=\"card-marks\">\n" +
                    getRoundTickSpan(questionStatus) +
                    "\t\t</div>\n" +
                    "\t</div>\n" +
                    "\t<p class=\"mt10 font14\">" +quest+ "</p>\n" +
                    "\t<div class=\"font15 font-bold mt18\">Your Answer:</div>\n" +
                    "\t<p class=\"mt5 font14 bluecolor2 mb0\">" +answer+ "</p>\n" +
                    "\t\n" +
                    "</div>\n"+
                    "\n\n" + UtilsFunction.getMathMlData();

            htmlContent=htmlContent+temp;
        }

        String lastString="";
        // The three round-ticker classes here are the ones getRoundTickSpan emits, so renaming one
        // needs the same change there.
        String testone="<title>Card Design</title>\n" +
                "<meta name=\"description\" content=\"Sample Academy\">\n" +
                "  <meta name=\"keywords\" content=\"HTML, CSS, JavaScript\">\n" +
                "  <meta name=\"author\" content=\"Sample Academy\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "  <link href=\"https://fonts.googleapis.com/css2?family=Roboto:ital,wght@0,300;0,500;0,700;1,400&display=swap\" rel=\"stylesheet\">\n" +
                "<style>\n" +
                "\tbody{font-family: 'Roboto', sans-serif;color:#333;}\n" +
                "\t.font12{font-size: 12px !important;}\n" +
                "\t.font14{font-size: 14px !important;}\n" +
                "\t.font15{font-size: 15px !important;}\n" +
                "\t.font-bold{font-weight: 600;}\n" +
                "\t.font-light{font-weight: 300;}\n" +
                "\t.mt15{margin-top: 15px;}\n" +
                "\t.mt18{margin-top: 18px;}\n" +
                "\t.mt10{margin-top: 10px;}\n" +
                "\t.mt5{margin-top: 5px;}\n" +
                "\t.mb15{margin-bottom: 15px;}\n" +
                "\t.mb10{margin-bottom: 10px;}\n" +
                "\t.mb5{margin-bottom: 5px;}\n" +
                "\t.mb0{margin-bottom: 0px;}\n" +
                "\t.ml3{margin-left: 3px !important;}\n" +
                "\t.mr5{margin-right: 5px !important;}\n" +
                "\t.mr7{margin-right: 7px !important;}\n" +
                "\t.card-ui{display: block;background: #FFF;border:1px solid #CCC;border-radius: 4px;padding: 15px 10px;margin-bottom: 15px;}\n" +
                "\t.question-header{display: block;font-weight: 600}\n" +
                "\t.card-marks{float:right;}\n" +
                "\t.card-marks span:nth-child(2){margin-left: 10px;}\n" +
                "\t .round-ticker-attempted{display: inline-block;background: #5461f1;width:10px;height: 10px;border-radius: 15px;}\n" +
                "\t .round-ticker-skipped{display: inline-block;background:#979797;width:10px;height: 10px;border-radius: 15px;}\n" +
                "\t .round-ticker-active{display: inline-block;background:#F78137;width:10px;height: 10px;border-radius: 15px;}\n" +
                "\tp{color:#666;}\n" +
                "\t.bluecolor{color:#5461f1;}\n" +
                "\t.bluecolor2{color:#366598;}\n" +
                "\t.blackcolor{color:#000;}\n" +
                "</style>\n" +
                "</head>\n" +
                "   <body>"+htmlContent;


        lastString=testone;
        // Closing tags are added once, after all cards; an empty list gives the style header with
        // an empty body.
        return lastString+"</body></html>";
    }



    /**
     * Builds a full page for one question, using the same state, answer and card logic as the
     * proctoring list review; only the surrounding document and its styles differ.
     */
    public static String getSingleQuestionReviewHtml(final ModernDataModel modernDataModel){

        //Question State
        String questionStatus="";
        if(modernDataModel.getQuestionState()== QuestionState.QUESTION_ATTEMPTED){
            questionStatus="Attempted";
        }else if(modernDataModel.getQuestionState()== QuestionState.QUESTION_SKIPPED){
            questionStatus="Skipped";
        }else if(modernDataModel.getQuestionState()== QuestionState.QUESTION_CURRENT){
            questionStatus="Active";
        }

        //Question Index
        String questionIndex=modernDataModel.getQuestionIndex();

        //Question Data
        String quest = modernDataModel.getQuestion();

        //Answer Data
        String answer="";
        // Same rule as the list version: type "1" shows the typed answer or NA, and any other type
        // looks up the selected option by its id, with -1 meaning NA.
        if(modernDataModel.getQuestionType().equals("1")){
            //Subjective
            if(modernDataModel.getAnswer().isEmpty()){
                answer="NA";
            }else{
                answer=modernDataModel.getAnswer();
            }
        }else{
            //Objective
            if(modernDataModel.getSetSelectAnswerId()==-1){
                answer="NA";
            }else{
                answer=modernDataModel.getOptions().get(modernDataModel.getSetSelectAnswerId()).getOptionText1();
            }
        }

        // Stripping paragraph tags keeps the answer inside the card's single answer paragraph.
        if(answer.contains("<p>")){
            answer=answer.replace("<p>","");
        }

        if(answer.contains("</p>")){
            answer=answer.replace("</p>","");
        }

        
        // The dot and label come from getRoundTickSpan, whose mr15 and mr25 spacing classes are
        // declared in this page's style block.
        String temp="<div class=\"card-ui\">\n" +
                "\t<div class=\"question-header\">\n" +
                "\t\t<span class=\"font15\">Question " +questionIndex+ ":</span>\n" +
                "\t\t<div class=\"card-marks\">\n" +
                getRoundTickSpan(questionStatus) +
                "\t\t</div>\n" +
                "\t</div>\n" +
                "\t<p class=\"mt10 font14\">" +quest+ "</p>\n" +
                "\t<div class=\"font15 font-bold mt18\">Your Answer:</div>\n" +
                "\t<p class=\"mt5 font14 bluecolor2 mb0\">" +answer+ "</p>\n" +
                "\t\n" +
                "</div>\n"+
                "\n\n" + UtilsFunction.getMathMlData();

        String htmlContent=temp;





        // Placed at the top of the style block, this caps tables in the question or answer at the
        // page width, and its !important values override width and height set on the tables
        // themselves.
        String secondCss="table{max-width: 100%; width: inherit !important; height: inherit !important;}";
        // This page drops the card's border, radius, padding and bottom margin, tightens mt15 and
        // mt18 to 10px, narrows the gap between dot and label to 5px and uses a yellow #FEB43D dot
        // for the active state.
        String thirdCss="<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Card Design</title>\n" +
                "<meta name=\"description\" content=\"Sample Academy\">\n" +
                "  <meta name=\"keywords\" content=\"HTML, CSS, JavaScript\">\n" +
                "  <meta name=\"author\" content=\"Sample Academy\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "  <link href=\"https://fonts.googleapis.com/css2?family=Roboto:ital,wght@0,300;0,500;0,700;1,400&display=swap\" rel=\"stylesheet\">\n" +
                "<style>\n" +
                secondCss+
                "\tbody{font-family: 'Roboto', sans-serif;color:#333;}\n" +
                "\t.font12{font-size: 12px !important;}\n" +
                "\t.font14{font-size: 14px !important;}\n" +
                "\t.font15{font-size: 15px !important;}\n" +
                "\t.font-bold{font-weight: 600;}\n" +
                "\t.font-light{font-weight: 300;}\n" +
                "\t.mt15{margin-top: 10px;}\n" +
                "\t.mt18{margin-top: 10px;}\n" +
                "\t.mt10{margin-top: 10px;}\n" +
                "\t.mt5{margin-top: 5px;}\n" +
                "\t.mb15{margin-bottom: 15px;}\n" +
                "\t.mb10{margin-bottom: 10px;}\n" +
                "\t.mb5{margin-bottom: 5px;}\n" +
                "\t.mb0{margin-bottom: 0px;}\n" +
                "\t.ml3{margin-left: 3px !important;}\n" +
                "\t.mr15{margin-right: 15px !important;}\n" +
                "\t.mr25{margin-right: 25px !important;}\n" +
                "\t.card-ui{display: block;background: #FFF;border:0px solid #CCC;border-radius: 0px;padding: 0px 0px;}\n" +
                "\t.question-header{display: block;font-weight: 600}\n" +
                "\t.card-marks{float:right;}\n" +
                "\t.card-marks span:nth-child(2){margin-left: 5px;}\n" +
                "\t .round-ticker-attempted{display: inline-block;background: #5461f1;width:10px;height: 10px;border-radius: 10px;}\n" +
                "\t .round-ticker-skipped{display: inline-block;background:#979797;width:10px;height: 10px;border-radius: 10px;}\n" +
                "\t .round-ticker-active{display: inline-block;background:#FEB43D;width:10px;height: 10px;border-radius: 10px;}\n" +
                "\tp{color:#666;}\n" +
                "\t.bluecolor{color:#5461f1;}\n" +
                "\t.bluecolor2{color:#366598;}\n" +
                "\t.blackcolor{color:#000;}\n" +
                "</style>\n" +
                "</head>\n" +
                "   <body>"+htmlContent;

        String lastString             ="";

        lastString=thirdCss;
        return lastString+"</body></html>";
    }
    /**
     * Parses the markup with the platform HTML parser and keeps only the text, so tags are dropped
     * and entities decoded; "<b>A &amp; B</b>" gives "A & B".
     */
    public static String getString(String value){
        return Html.fromHtml(value).toString();
    }

    /**
     * Maps a status label, compared ignoring case, to a coloured dot span followed by the label
     * itself; Skipped adds the mr15 class and Active the mr25 class to the label. Any other text,
     * including an empty string, gets the active dot and spacing, and a null status throws
     * NullPointerException.
     */
    public static String getRoundTickSpan(String status){
        String stat="";

        if (status.equalsIgnoreCase("Attempted")) {
            stat="<span class=\"round-ticker-attempted\"> </span>\n" +
                    "<span class=\"ml3 font14\">" + status + "</span>\n";
        } else if (status.equalsIgnoreCase("Skipped")) {
            stat="<span class=\"round-ticker-skipped\"> </span>\n" +
                    "<span class=\"ml3 mr15 font14\">" + status + "</span>\n";
        } else if (status.equalsIgnoreCase("Active")) {
            stat="<span class=\"round-ticker-active\"> </span>\n" +
                    "<span class=\"ml3 mr25 font14\">" + status + "</span>\n";
        } else {
            stat="<span class=\"round-ticker-active\"> </span>\n" +
                    "<span class=\"ml3 mr25 font14\">" + status + "</span>\n";
        }

        return stat;
    }

    /**
     * Returns the click-handler attribute, which also closes an input tag, when enabled, or a
     * single space when not.
     */
    private static String setEnableDisable(boolean isEnable) {
        if (isEnable) {
            return " onclick=\"getVal()\">";
        } else {
            return " ";
        }
    }

}
