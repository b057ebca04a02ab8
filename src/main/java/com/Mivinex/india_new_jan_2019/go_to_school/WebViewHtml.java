/*
 * Builds complete HTML documents, as Java strings, for display in an Android WebView. Eight
 * question builders render a numbered question followed by lettered options, and three review
 * builders render one answered question as a label/value table with an explanation. Each question
 * builder takes the question markup and a list of Option objects, picks one text per option,
 * strips paragraph tags from it, and wraps it in a hidden radio or checkbox input inside a styled
 * label. An embedded getVal script runs on each option click and sends the chosen option index or
 * indexes to the app through a JavaScript object named AndroidMsg, so the hosting WebView must
 * expose that object and have JavaScript enabled. All methods are static and the class holds no
 * state, so each call returns a fresh document and no call order is required.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.content.Context;

import com.Mivinex.india_new_jan_2019.go_to_school.Model.Option;
import com.com.em.util.Constants;

import java.util.List;

/**
 * Go to school web view data
 */
public class WebViewHtml {

    /**
     * Renders a single-choice question at phone width: the question header, then one radio input
     * per option. All inputs share the name radio-group, so the browser keeps at most one checked.
     * k is the zero-based question position and is shown as k+1, so k = 0 prints Q.1. qustion and
     * the option texts are inserted as HTML without escaping, so they may carry markup such as
     * images, which the .quesInput img rule scales down to the page width. list must not be null,
     * and selected is dereferenced once per option, so it must not be null when the list has
     * entries.
     */
    public static String getQuestionData(int k, String qustion, Context mcontext, List<Option> list, String selected) {

        // Builds the question header. The qIndex div is absolutely positioned at the top-left of
        // the relatively positioned quesInput div, inside its 50px left padding, so the Q. number
        // sits beside the question text on every wrapped line rather than above it. This fragment
        // is appended to the page body right after the optionGrup div opens.
        String str = "<html><body>"+"<div class=\"quesInput\"><div class=\"qIndex\">Q."+(k+1) +"  </div>  "+qustion+"</div>";
        str = str + "</body></html>";
        // The head carries the selection script and all styling. getVal walks every input named
        // radio-group in document order and, at the first checked one, passes that input's value
        // (the option's zero-based index as text) to AndroidMsg.getvalue and stops. A radio's
        // checked state is already updated when its click handler runs, so tapping option C sends
        // "2". If no input is checked, nothing is sent. If the page cannot reach an AndroidMsg
        // object, the call fails inside the page and the app receives no answer.
        String htmlData = "<!doctype html><html>" +
                "<head><meta charset=utf-8>" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">" +
                "<title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";"+
                "for (var i = 0; i < radios.length; i++) { " +
                "if (radios[i].checked) {    " +
                "  AndroidMsg.getvalue(radios[i].value);"+
                "   found = 0;  break; } } } " +
                "</script>" +
                "<style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}"+
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}"+
                ".quesInput img{max-width: 100%;}"+
                ".checkBox" +"{" +
                "position: relative;" +
                "cursor: pointer; " +
                "-webkit-user-select: none; " +
                "-moz-user-select: none; " +
                "-ms-user-select: none; " +
                "user-select: none;font-size:16px;" +
                "display:block;" +
                "padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important;"+
                "}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;" +
                "content: '';" +
                "top: 0px;left: 0;" +
                "height: 100%;width: 100%;" +
                "display:block;" +
                "border:1px solid #ddd; " +
                "z-index:1;" +
                "border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before" +
                "{" +
                "background: #b0dfff;" +
                "border-color: #acacac;" +
                "}" +".option-list {" +
                "list-style-type: none; padding:0; margin:0;" +
                "color: #444444;" +
                "font-size: 16px;" +
                "}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}"+
                ".option-list li {margin-bottom: 15px;" +
                "font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;" +
                "font-size: \" + size + \";" +
                "}\n"+
                "                 </style>" +
                "</head><body>" +
                "<div class=\"optionGrup\">" +str;
       // With an empty list no option markup is emitted and the page shows only the question. Both
       // arrays below are sized from the list, so their length always equals the option count.
       if (list.size() > 0) {
            // selectedVal holds the display text for each option in list order. The option at list
            // position i becomes input value i and takes letter queID[i].
            String[] selectedVal = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // "02" prefers the second option text, falling back to the first
                if (selected.equalsIgnoreCase("02")) {
                    selectedVal[i] = list.get(i).getOptionText2();
                    // Null and the empty string both count as missing. The test compares against
                    // "" exactly, so a second text made of a single space counts as present and
                    // shows as a blank option. Worked example: with selected "02", an option whose
                    // second text is "Paris" shows Paris, and one whose second text is null shows
                    // its first text.
                    if (selectedVal[i] == null || selectedVal[i].equalsIgnoreCase("")) {
                        selectedVal[i] = list.get(i).getOptionText1();
                    }
                } else {
                    // Any selected value other than "02" takes this branch, including "2" or "01",
                    // so the second text is never shown. A null first text is kept as is and
                    // reaches the tag-stripping replaceAll below, where it throws a
                    // NullPointerException.
                    selectedVal[i] =  list.get(i).getOptionText1();
                }
            }
            // Letters label options by position, so option 0 is A and option 8 is I. These nine
            // entries cap the list: a tenth option makes queID[9] throw
            // ArrayIndexOutOfBoundsException partway through building the page, and no page is
            // returned.
            String[] queID = {"A","B","C","D","E","F","G","H","I"};
            // For position i the input gets id "radio-" + i + "1" and value i; for example, the
            // second option gets radio-11 and "1". Before an option text goes into its label, the
            // first two replaceAll calls drop bare <p> and </p>, and the regex <p[^>]*> drops
            // opening p tags with attributes, turning <p class="x">4 km</p> into 4 km. That regex
            // matches any tag whose name starts with p, so opening tags such as <pre> are removed
            // as well.
            for (int i = 0; i < selectedVal.length; i++) {

                // Each option becomes a label that wraps three siblings in fixed order: the input,
                // the text block and the checkmark span. The CSS hides the input with opacity 0
                // and draws the tile as the span's :before box, which covers the whole label at
                // z-index 1 under the z-index 2 text. The rule input:checked ~ .checkmark:before
                // shades that box blue, and it only matches because the span comes after the input
                // in the same label, so reordering them loses the highlight. Tapping anywhere on
                // the label activates the hidden input and fires getVal.
                htmlData =htmlData+ "<ul class=\"option-list\"><li>"+
                        "<label class=\"checkBox\">" +
                        "<input id=\"radio-"+i+"1\"name=\"radio-group\"   value=\""+i+"\" type=\"radio\"  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">"+queID[i]+"</div>"+selectedVal[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") +"</div> " +
                        "<span class=\"checkmark\"></span>" +
                        "</label>  " +
                        " </li>" ;
            }
        }


        // Closes the optionGrup div that wraps the header and the options, then ends the document.
        htmlData = htmlData + "</div>" +
                "</table>" +
                "</body>" +
                "</html>";

        // The string starts with a doctype, so it is a whole page for the WebView to load, not a
        // fragment to splice into another page.
        return htmlData;
    }

    /**
     * Renders a multiple-choice question at phone width. The page matches the String-selected
     * getQuestionData except that each option is a checkbox, so any number can be checked, and
     * letters are lowercase with a trailing dot (a., b.). The question header has 40px of left
     * padding instead of 50px, the tiles have square corners, and the letter colour is #282828.
     * selected chooses option texts in the same way and must not be null when the list has
     * entries.
     */
    public static String getQuestionWithMultipleOptionSelection(int k, String qustion, Context mcontext, List<Option> list, String selected) {

        // Here queID holds the question header markup, not the letters; the letters are in queID2
        // below. k = 2 shows Q.3.
        String queID = "<html><body>"+"<div class=\"quesInput\"><div class=\"qIndex\">Q."+(k+1) +"  </div>  "+qustion+"</div>";
        queID = queID + "</body></html>";
        // This getVal scans every input named radio-group without stopping, appends each checked
        // value followed by a comma, then calls AndroidMsg.getvalue once with the whole string.
        // With a, c and d checked it sends "0,2,3,", trailing comma included. Clearing the last
        // checked box sends an empty string, so the app is told of every change, including a
        // cleared answer. Indexes arrive in page order, not in the order the boxes were ticked.
        String htmlData = "<!doctype html><html>" +
                "<head><meta charset=utf-8>" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">" +
                "<title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";"+
                "for (var i = 0; i < radios.length; i++) { " +
                "if (radios[i].checked) {    " +
                " found = 0;allVal +=radios[i].value+\",\"; } }" +
                "AndroidMsg.getvalue(allVal) } " +
                "</script>" +
                "<style>" +".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}"+
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}"+
                ".quesInput img{max-width: 100%;}"+
                ".checkBox" +"{" +
                "position: relative;" +
                "cursor: pointer; " +
                "-webkit-user-select: none; " +
                "-moz-user-select: none; " +
                "-ms-user-select: none; " +
                "user-select: none;font-size:16px;" +
                "display:block;" +
                "padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important; "+
                "}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;" +
                "content: '';" +
                "top: 0px;left: 0;" +
                "height: 100%;width: 100%;" +
                "display:block;" +
                "border:1px solid #ddd; " +
                "z-index:1" +
                "}" +
                ".checkBox input:checked ~ .checkmark:before" +
                "{" +
                "background: #b0dfff;" +
                "border-color: #acacac;" +
                "}" +".option-list {" +
                "list-style-type: none; padding:0; margin:0;" +
                "color: #444444;" +
                "font-size: 16px;" +
                "}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}"+
                ".option-list li {margin-bottom: 15px;" +
                "font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;" +
                "font-size: \" + size + \";" +
                "}\n"+
                "                 </style>" +
                "</head><body>" +
                "<div class=\"optionGrup\">" +
                queID;
        // An empty list emits no options. The header still renders, and getVal is never called
        // because there is nothing to click.
        if (list.size() > 0) {
            // One display text per option, indexed like the list, so the value sent for a box
            // equals its list position.
            String[] selectedVal = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // "02" prefers the second option text, falling back to the first
                if (selected.equalsIgnoreCase("02")) {
                    selectedVal[i] =  list.get(i).getOptionText2();
                    // Example: with selected "02" and an option whose second text is empty, the
                    // first text is shown. A second text that is present is shown even if the
                    // first is null.
                    if (selectedVal[i] == null || selectedVal[i].equalsIgnoreCase("")) {
                        selectedVal[i] =  list.get(i).getOptionText1();
                    }
                } else {
                    // Every selected value other than "02" shows the first text only.
                    selectedVal[i] = list.get(i).getOptionText1();
                }
            }
            // Lowercase letters are shown as "a." to "i." As in the single-choice builders, more
            // than nine options index past this array and throw ArrayIndexOutOfBoundsException.
            String[] queID2 = {"a","b","c","d","e","f","g","h","i"};


            for (int i = 0; i < selectedVal.length; i++) {

                // Same tile markup as the radio version, but type is checkbox. The input keeps the
                // name radio-group because the script looks inputs up by that name; renaming it
                // here and not in getVal would make every click send an empty string.
                htmlData =htmlData+ "<ul class=\"option-list\"><li>"+
                        "<label class=\"checkBox\">" +
                        "<input id=\"radio-"+i+"1\"name=\"radio-group\"   value=\""+i+"\" type=\"checkbox\"  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">"+queID2[i]+".</div>"+selectedVal[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") +"</div> " +
                        "<span class=\"checkmark\"></span>" +
                        "</label>  " +
                        " </li>" ;
            }
        }


        // Closes optionGrup after the last option and ends the document.
        htmlData = htmlData + "</div>" +
                "</table>" +
                "</body>" +
                "</html>";
        // Writes the question number and header to standard output, which Android routes to
        // logcat. The number printed is k followed by a literal 1, so k = 4 prints no-41, not the
        // displayed Q.5.
        System.out.println("Question htm with qustion no-" + k + "1" + queID);
        return htmlData;
    }

    /**
     * Tablet form of the String-selected getQuestionData. Markup, script and option-text choice
     * are the same, except that the option list item rule adds width 40%, float left and a 5%
     * right margin, where the phone form leaves items at their default width. k, qustion, list and
     * selected follow the same rules as in the phone form, including the nine-option limit.
     */
    public static String getQuestionDataForTablet(int k, String qustion, Context mcontext, List<Option> list, String selected) {

        // Header fragment identical to the phone form, including the 50px padding that holds the
        // Q. number.
        String str = "<html><body>"+"<div class=\"quesInput\"><div class=\"qIndex\">Q."+(k+1) +"  </div>  "+qustion+"</div>";
        str = str + "</body></html>";
        // Single-choice script, as in the phone form: only the first checked radio's index is
        // sent, so tapping A sends "0". The only styling difference from the phone page is the
        // floated 40% width on .option-list li near the end of this string.
        String htmlData = "<!doctype html><html>" +
                "<head><meta charset=utf-8>" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">" +
                "<title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";"+
                "for (var i = 0; i < radios.length; i++) { " +
                "if (radios[i].checked) {    " +
                "  AndroidMsg.getvalue(radios[i].value);"+
                "   found = 0;  break; } } } " +
                "</script>" +
                "<style>" +".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}"+
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}"+
                ".quesInput img{max-width: 100%;}"+
                ".checkBox" +"{" +
                "position: relative;" +
                "cursor: pointer; " +
                "-webkit-user-select: none; " +
                "-moz-user-select: none; " +
                "-ms-user-select: none; " +
                "user-select: none;font-size:16px;" +
                "display:block;" +
                "padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important;"+
                "}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;" +
                "content: '';" +
                "top: 0px;left: 0;" +
                "height: 100%;width: 100%;" +
                "display:block;" +
                "border:1px solid #ddd; " +
                "z-index:1;" +
                "border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before" +
                "{" +
                "background: #b0dfff;" +
                "border-color: #acacac;" +
                "}" +".option-list {" +
                "list-style-type: none; padding:0; margin:0;" +
                "color: #444444;" +
                "font-size: 16px;" +
                "}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}"+
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;" +
                "font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;" +
                "font-size: \" + size + \";" +
                "}\n"+
                "                 </style>" +
                "</head><body>" +
                "<div class=\"optionGrup\">" +str;
        // An empty list leaves the page with the header alone.
        if (list.size() > 0) {
            String[] selectedVal = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // "02" prefers the second option text, falling back to the first
                if (selected.equalsIgnoreCase("02")) {
                    // The second option text is preferred only when selected is "02"; null or ""
                    // falls back to the first text on the next lines.
                    selectedVal[i] = list.get(i).getOptionText2();
                    if (selectedVal[i] == null || selectedVal[i].equalsIgnoreCase("")) {
                        selectedVal[i] = list.get(i).getOptionText1();
                    }
                } else {
                    // Any other selected value uses the first text. A null here reaches replaceAll
                    // and throws a NullPointerException.
                    selectedVal[i] =  list.get(i).getOptionText1();
                }
            }
            // Uppercase letters A to I, so the option count must stay at nine or fewer.
            String[] queID = {"A","B","C","D","E","F","G","H","I"};
            // Every input starts unchecked, so loading this page again shows no earlier choice.
            // The overload that takes an int checkedIndex renders one option already checked.
            for (int i = 0; i < selectedVal.length; i++) {

                htmlData =htmlData+ "<ul class=\"option-list\"><li>"+
                        "<label class=\"checkBox\">" +
                        "<input id=\"radio-"+i+"1\"name=\"radio-group\"   value=\""+i+"\" type=\"radio\"  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">"+queID[i]+"</div>"+selectedVal[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") +"</div> " +
                        "<span class=\"checkmark\"></span>" +
                        "</label>  " +
                        " </li>" ;
            }
        }


        // Closes the option group and the document.
        htmlData = htmlData + "</div>" +
                "</table>" +
                "</body>" +
                "</html>";
        // Logs k with a literal 1 appended, then the header; for example, k = 0 prints no-01.
        System.out.println("Question htm with qustion no-" + k + "1" + str);
        return htmlData;
    }

    /**
     * Tablet form of the String-selected checkbox builder. Option items are floated left at 40%
     * width with a 5% right margin. Script, lowercase dotted letters, square tiles, 40px header
     * padding and option-text choice match getQuestionWithMultipleOptionSelection.
     */
    public static String getQuestionWithMultipleOptionSelectionForTablet(int k, String qustion, Context mcontext, List<Option> list, String selected) {

        // queID holds the header here; k = 9 shows Q.10.
        String queID = "<html><body>"+"<div class=\"quesInput\"><div class=\"qIndex\">Q."+(k+1) +"  </div>  "+qustion+"</div>";
        queID = queID + "</body></html>";
        // Sends all checked indexes as one comma-terminated string. With only b checked the app
        // receives "1,", and with none checked it receives "".
        String htmlData = "<!doctype html><html>" +
                "<head><meta charset=utf-8>" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">" +
                "<title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";"+
                "for (var i = 0; i < radios.length; i++) { " +
                "if (radios[i].checked) {    " +
                " found = 0;allVal +=radios[i].value+\",\"; } }" +
                "AndroidMsg.getvalue(allVal) } " +
                "</script>" +
                "<style>" +".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}"+
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}"+
                ".quesInput img{max-width: 100%;}"+
                ".checkBox" +"{" +
                "position: relative;" +
                "cursor: pointer; " +
                "-webkit-user-select: none; " +
                "-moz-user-select: none; " +
                "-ms-user-select: none; " +
                "user-select: none;font-size:16px;" +
                "display:block;" +
                "padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important; "+
                "}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;" +
                "content: '';" +
                "top: 0px;left: 0;" +
                "height: 100%;width: 100%;" +
                "display:block;" +
                "border:1px solid #ddd; " +
                "z-index:1" +
                "}" +
                ".checkBox input:checked ~ .checkmark:before" +
                "{" +
                "background: #b0dfff;" +
                "border-color: #acacac;" +
                "}" +".option-list {" +
                "list-style-type: none; padding:0; margin:0;" +
                "color: #444444;" +
                "font-size: 16px;" +
                "}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}"+
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;" +
                "font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;" +
                "font-size: \" + size + \";" +
                "}\n"+
                "                 </style>" +
                "</head><body>" +
                "<div class=\"optionGrup\">" +
                queID;
        // With no options only the question renders.
        if (list.size() > 0) {
            String[] selectedVal = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // "02" prefers the second option text, falling back to the first
                if (selected.equalsIgnoreCase("02")) {
                    // Example: with selected "02", an option whose second text is "x²" shows x²,
                    // and one with an empty second text shows its first text.
                    selectedVal[i] =  list.get(i).getOptionText2();
                    if (selectedVal[i] == null || selectedVal[i].equalsIgnoreCase("")) {
                        selectedVal[i] =  list.get(i).getOptionText1();
                    }
                } else {
                    selectedVal[i] = list.get(i).getOptionText1();
                }
            }
            // Nine lowercase letters, so a tenth option throws ArrayIndexOutOfBoundsException.
            String[] queID2 = {"a","b","c","d","e","f","g","h","i"};


            for (int i = 0; i < selectedVal.length; i++) {

                // Checkbox tile with the shared name radio-group; value i is what getVal collects
                // into the comma list.
                htmlData =htmlData+ "<ul class=\"option-list\"><li>"+
                        "<label class=\"checkBox\">" +
                        "<input id=\"radio-"+i+"1\"name=\"radio-group\"   value=\""+i+"\" type=\"checkbox\"  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">"+queID2[i]+".</div>"+selectedVal[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") +"</div> " +
                        "<span class=\"checkmark\"></span>" +
                        "</label>  " +
                        " </li>" ;
            }
        }


        // Ends optionGrup and the document.
        htmlData = htmlData + "</div>" +
                "</table>" +
                "</body>" +
                "</html>";
        // Same log line as the phone form: k, a literal 1, then the header.
        System.out.println("Question htm with qustion no-" + k + "1" + queID);
        return htmlData;
    }

    /**
     * Overload of getQuestionData that restores a saved single answer. Every option shows
     * getOptionText1, and the radio whose zero-based position equals checkedIndex is written with
     * checked='checked'. checkedIndex 2 pre-selects C. A negative value, or one at or past the
     * list size, matches no position and leaves every option unchecked.
     */
    public static String getQuestionData(int k, String qustion, Context mcontext, List<Option> list, int checkedIndex) {

        // Header fragment: Q. followed by k+1 beside the question markup.
        String str = "<html><body>"+"<div class=\"quesInput\"><div class=\"qIndex\">Q."+(k+1) +"  </div>  "+qustion+"</div>";
        str = str + "</body></html>";
        // Same single-choice script as the String overload. A checked attribute set in markup does
        // not fire onclick, so on load the page does not report the restored answer to the app;
        // AndroidMsg.getvalue is only called after a tap. Tapping the already-checked option still
        // fires click and sends its index again.
        String htmlData = "<!doctype html><html>" +
                "<head><meta charset=utf-8>" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">" +
                "<title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";"+
                "for (var i = 0; i < radios.length; i++) { " +
                "if (radios[i].checked) {    " +
                "  AndroidMsg.getvalue(radios[i].value);"+
                "   found = 0;  break; } } } " +
                "</script>" +
                "<style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}"+
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}"+
                ".quesInput img{max-width: 100%;}"+
                ".checkBox" +"{" +
                "position: relative;" +
                "cursor: pointer; " +
                "-webkit-user-select: none; " +
                "-moz-user-select: none; " +
                "-ms-user-select: none; " +
                "user-select: none;font-size:16px;" +
                "display:block;" +
                "padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important;"+
                "}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;" +
                "content: '';" +
                "top: 0px;left: 0;" +
                "height: 100%;width: 100%;" +
                "display:block;" +
                "border:1px solid #ddd; " +
                "z-index:1;" +
                "border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before" +
                "{" +
                "background: #b0dfff;" +
                "border-color: #acacac;" +
                "}" +".option-list {" +
                "list-style-type: none; padding:0; margin:0;" +
                "color: #444444;" +
                "font-size: 16px;" +
                "}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}"+
                ".option-list li {margin-bottom: 15px;" +
                "font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;" +
                "font-size: \" + size + \";" +
                "}\n"+
                "                 </style>" +
                "</head><body>" +
                "<div class=\"optionGrup\">" +str;
        // An empty list emits no options, and checkedIndex then has no effect.
        if (list.size() > 0) {
            String[] selectedVal = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // There is no selected argument here, so the second option text is never
                // consulted. A null first text throws a NullPointerException at the replaceAll
                // below.
                selectedVal[i] = list.get(i).getOptionText1();
            }
            String[] queID = {"A","B","C","D","E","F","G","H","I"};
            // Position i gets value i (C gets "2"), the same scale getVal reports, so an index the
            // app stored from getvalue can be passed back as checkedIndex to show the same option
            // checked.
            for (int i = 0; i < selectedVal.length; i++) {

                // the option at checkedIndex is rendered pre-selected
                htmlData =htmlData+ "<ul class=\"option-list\"><li>"+
                        "<label class=\"checkBox\">" +
                        "<input id=\"radio-"+i+"1\"name=\"radio-group\"   value=\""+i+"\" type=\"radio\"" +
                        (checkedIndex == i ? "checked='checked'" : "") +
                        "  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">"+queID[i]+"</div>"+selectedVal[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") +"</div> " +
                        "<span class=\"checkmark\"></span>" +
                        "</label>  " +
                        " </li>" ;
            }
        }


        // Closes optionGrup and ends the document.
        htmlData = htmlData + "</div>" +
                "</table>" +
                "</body>" +
                "</html>";
        // Logs k followed by a literal 1 and the header.
        System.out.println("Question htm with qustion no-" + k + "1" + str);
        return htmlData;
    }

    /**
     * Checkbox builder that always shows getOptionText1 and starts with every box unchecked.
     * Otherwise it is the same page as the String-selected getQuestionWithMultipleOptionSelection,
     * reporting comma-terminated index lists such as "0,1,". It takes no argument for restoring
     * earlier ticks, so a reloaded page shows none.
     */
    public static String getQuestionWithMultipleOptionSelection(int k, String qustion, Context mcontext, List<Option> list) {

        // queID is the header markup; the option letters live in queID2.
        String queID = "<html><body>"+"<div class=\"quesInput\"><div class=\"qIndex\">Q."+(k+1) +"  </div>  "+qustion+"</div>";
        queID = queID + "</body></html>";
        // Multi-select script: every click sends the full current set of checked indexes, so the
        // app can replace its stored answer each time instead of tracking individual toggles.
        String htmlData = "<!doctype html><html>" +
                "<head><meta charset=utf-8>" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">" +
                "<title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";"+
                "for (var i = 0; i < radios.length; i++) { " +
                "if (radios[i].checked) {    " +
                " found = 0;allVal +=radios[i].value+\",\"; } }" +
                "AndroidMsg.getvalue(allVal) } " +
                "</script>" +
                "<style>" +".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}"+
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}"+
                ".quesInput img{max-width: 100%;}"+
                ".checkBox" +"{" +
                "position: relative;" +
                "cursor: pointer; " +
                "-webkit-user-select: none; " +
                "-moz-user-select: none; " +
                "-ms-user-select: none; " +
                "user-select: none;font-size:16px;" +
                "display:block;" +
                "padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important; "+
                "}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;" +
                "content: '';" +
                "top: 0px;left: 0;" +
                "height: 100%;width: 100%;" +
                "display:block;" +
                "border:1px solid #ddd; " +
                "z-index:1" +
                "}" +
                ".checkBox input:checked ~ .checkmark:before" +
                "{" +
                "background: #b0dfff;" +
                "border-color: #acacac;" +
                "}" +".option-list {" +
                "list-style-type: none; padding:0; margin:0;" +
                "color: #444444;" +
                "font-size: 16px;" +
                "}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}"+
                ".option-list li {margin-bottom: 15px;" +
                "font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;" +
                "font-size: \" + size + \";" +
                "}\n"+
                "                 </style>" +
                "</head><body>" +
                "<div class=\"optionGrup\">" +
                queID;
        // No options means no inputs and no calls to AndroidMsg.
        if (list.size() > 0) {
            String[] selectedVal = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // The first option text only; a null text throws a NullPointerException at
                // replaceAll.
                selectedVal[i] = list.get(i).getOptionText1();
            }
            // Lowercase letters a to i, each shown with a trailing dot in the markup below.
            String[] queID2 = {"a","b","c","d","e","f","g","h","i"};


            // Each pass emits one checkbox tile whose value is its list position.
            for (int i = 0; i < selectedVal.length; i++) {

                htmlData =htmlData+ "<ul class=\"option-list\"><li>"+
                        "<label class=\"checkBox\">" +
                        "<input id=\"radio-"+i+"1\"name=\"radio-group\"   value=\""+i+"\" type=\"checkbox\"  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">"+queID2[i]+".</div>"+selectedVal[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") +"</div> " +
                        "<span class=\"checkmark\"></span>" +
                        "</label>  " +
                        " </li>" ;
            }
        }


        // Closes optionGrup and the document.
        htmlData = htmlData + "</div>" +
                "</table>" +
                "</body>" +
                "</html>";
        // Logs k, a literal 1 and the header, so k = 12 prints no-121.
        System.out.println("Question htm with qustion no-" + k + "1" + queID);
        return htmlData;
    }

    /**
     * Tablet form of the checkedIndex overload of getQuestionData. Option items are floated left
     * at 40% width with a 5% right margin. Every option shows getOptionText1, and the radio at
     * position checkedIndex starts checked; out-of-range values check none.
     */
    public static String getQuestionDataForTablet(int k, String qustion, Context mcontext, List<Option> list, int checkedIndex) {

        // Header with Q.(k+1), positioned in the 50px left padding.
        String str = "<html><body>"+"<div class=\"quesInput\"><div class=\"qIndex\">Q."+(k+1) +"  </div>  "+qustion+"</div>";
        str = str + "</body></html>";
        // Single-choice script: sends the first checked index, and runs only on a tap, never on
        // load.
        String htmlData = "<!doctype html><html>" +
                "<head><meta charset=utf-8>" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">" +
                "<title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";"+
                "for (var i = 0; i < radios.length; i++) { " +
                "if (radios[i].checked) {    " +
                "  AndroidMsg.getvalue(radios[i].value);"+
                "   found = 0;  break; } } } " +
                "</script>" +
                "<style>" +".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}"+
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}"+
                ".quesInput img{max-width: 100%;}"+
                ".checkBox" +"{" +
                "position: relative;" +
                "cursor: pointer; " +
                "-webkit-user-select: none; " +
                "-moz-user-select: none; " +
                "-ms-user-select: none; " +
                "user-select: none;font-size:16px;" +
                "display:block;" +
                "padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important;"+
                "}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;" +
                "content: '';" +
                "top: 0px;left: 0;" +
                "height: 100%;width: 100%;" +
                "display:block;" +
                "border:1px solid #ddd; " +
                "z-index:1;" +
                "border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before" +
                "{" +
                "background: #b0dfff;" +
                "border-color: #acacac;" +
                "}" +".option-list {" +
                "list-style-type: none; padding:0; margin:0;" +
                "color: #444444;" +
                "font-size: 16px;" +
                "}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}"+
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;" +
                "font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;" +
                "font-size: \" + size + \";" +
                "}\n"+
                "                 </style>" +
                "</head><body>" +
                "<div class=\"optionGrup\">" +str;
        // An empty list ignores checkedIndex and shows only the header.
        if (list.size() > 0) {
            String[] selectedVal = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // First option text only, with no fallback.
                selectedVal[i] = list.get(i).getOptionText1();
            }
            // Letters A to I; a tenth option would need queID[9] and throws
            // ArrayIndexOutOfBoundsException.
            String[] queID = {"A","B","C","D","E","F","G","H","I"};
            // Example with checkedIndex 1 and three options: B is written checked and starts
            // shaded blue by the input:checked rule, while A and C start plain.
            for (int i = 0; i < selectedVal.length; i++) {

                // the option at checkedIndex is rendered pre-selected
                htmlData =htmlData+ "<ul class=\"option-list\"><li>"+
                        "<label class=\"checkBox\">" +
                        "<input id=\"radio-"+i+"1\"name=\"radio-group\"   value=\""+i+"\" type=\"radio\"" +
                        (checkedIndex == i ? "checked='checked'" : "") +
                        "  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">"+queID[i]+"</div>"+selectedVal[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") +"</div> " +
                        "<span class=\"checkmark\"></span>" +
                        "</label>  " +
                        " </li>" ;
            }
        }


        // Closes the option group and the document.
        htmlData = htmlData + "</div>" +
                "</table>" +
                "</body>" +
                "</html>";
        // Logs the question number with a literal 1 appended, then the header.
        System.out.println("Question htm with qustion no-" + k + "1" + str);
        return htmlData;
    }

    /**
     * Tablet form of the checkbox builder without selection arguments. Every option shows
     * getOptionText1, all boxes start unchecked, and items are floated left at 40% width with a 5%
     * right margin. The script sends comma-terminated index lists.
     */
    public static String getQuestionWithMultipleOptionSelectionForTablet(int k, String qustion, Context mcontext, List<Option> list) {

        // Header markup, held in queID; k = 0 shows Q.1.
        String queID = "<html><body>"+"<div class=\"quesInput\"><div class=\"qIndex\">Q."+(k+1) +"  </div>  "+qustion+"</div>";
        queID = queID + "</body></html>";
        // Collects every checked value into one string ending in a comma, for example "0,2,", and
        // sends it on each click, including an empty string once all boxes are cleared.
        String htmlData = "<!doctype html><html>" +
                "<head><meta charset=utf-8>" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">" +
                "<title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";"+
                "for (var i = 0; i < radios.length; i++) { " +
                "if (radios[i].checked) {    " +
                " found = 0;allVal +=radios[i].value+\",\"; } }" +
                "AndroidMsg.getvalue(allVal) } " +
                "</script>" +
                "<style>" +".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}"+
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} "+
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}"+
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}"+
                ".quesInput img{max-width: 100%;}"+
                ".checkBox" +"{" +
                "position: relative;" +
                "cursor: pointer; " +
                "-webkit-user-select: none; " +
                "-moz-user-select: none; " +
                "-ms-user-select: none; " +
                "user-select: none;font-size:16px;" +
                "display:block;" +
                "padding:15px 15px 15px 0px; " +
                "position: relative;background: #fff; " +
                "font-size:15px;font-family:Arial, Helvetica, sans-serif !important; "+
                "}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {" +
                "position: absolute;" +
                "content: '';" +
                "top: 0px;left: 0;" +
                "height: 100%;width: 100%;" +
                "display:block;" +
                "border:1px solid #ddd; " +
                "z-index:1" +
                "}" +
                ".checkBox input:checked ~ .checkmark:before" +
                "{" +
                "background: #b0dfff;" +
                "border-color: #acacac;" +
                "}" +".option-list {" +
                "list-style-type: none; padding:0; margin:0;" +
                "color: #444444;" +
                "font-size: 16px;" +
                "}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}"+
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}"+
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;" +
                "font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;" +
                "font-size: \" + size + \";" +
                "}\n"+
                "                 </style>" +
                "</head><body>" +
                "<div class=\"optionGrup\">" +
                queID;
        // With no options, only the question renders.
        if (list.size() > 0) {
            String[] selectedVal = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // First option text only; a null text fails at replaceAll.
                selectedVal[i] = list.get(i).getOptionText1();
            }
            // Nine lowercase labels, shown as a. to i.
            String[] queID2 = {"a","b","c","d","e","f","g","h","i"};


            // One checkbox tile per option, with value i equal to its list position.
            for (int i = 0; i < selectedVal.length; i++) {

                htmlData =htmlData+ "<ul class=\"option-list\"><li>"+
                        "<label class=\"checkBox\">" +
                        "<input id=\"radio-"+i+"1\"name=\"radio-group\"   value=\""+i+"\" type=\"checkbox\"  onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">"+queID2[i]+".</div>"+selectedVal[i].replaceAll("<p>", "").replaceAll("</p>", "").replaceAll("<p[^>]*>", "") +"</div> " +
                        "<span class=\"checkmark\"></span>" +
                        "</label>  " +
                        " </li>" ;
            }
        }


        // Closes optionGrup and the document.
        htmlData = htmlData + "</div>" +
                "</table>" +
                "</body>" +
                "</html>";
        // Logs k with a literal 1 appended, then the header.
        System.out.println("Question htm with qustion no-" + k + "1" + queID);
        return htmlData;
    }

    /**
     * Builds a review page for one answered question: the question in a paragraph, a bordered
     * table of attempted answer, correct answer and time taken, then the explanation under its own
     * heading. Row labels come from Constants and are wrapped in <b> as well as set to weight 600.
     * Every argument is inserted verbatim with no escaping, so callers pass HTML, and plain text
     * containing < or & is read as markup. Nulls are not rejected; Java string concatenation
     * writes them as the text null.
     */
    public static String setEyseQuestionAnalysis(String queation, String attemptedAnswer, String correctAnswer, String explanation, String timeTaken
    ) {

        // The margin0 rule removes paragraph margins inside the correct-answer and explanation
        // cells, and paragraph-obsolete makes paragraphs in the bordered block inline-block with
        // no margin. An answer wrapped in <p> therefore adds no top margin and lines up with its
        // label, since all cells are top-aligned. Columns take 40%, 5% and 55% of the table width,
        // the middle one holding only a colon.
        String value = "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                "<title>Mobile View Content</title>\n" +
                "</head>\n" +
                "    <style>\n" +
                "    .margin0 p{margin:0 !important;}\n" +
                "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                "    </style>\n" +
                "<body>\n" +
                "\t<p>" + queation + "</p>\n" +
                "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> <b>" + Constants.attempted_answer + "</b></td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemptedAnswer + "</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> <b>" + Constants.correct_answer + "</b></td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correctAnswer + "</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"><b>" + Constants.time_Taken + "</b></td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + timeTaken + "</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "\t</div>\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"><b>" + Constants.explanation + "</b></td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + explanation + "</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";

        // The page has no script, so it only displays data and makes no AndroidMsg calls.
        return value;
    }

    /**
     * Builds the same kind of review page as setEyseQuestionAnalysis, but the label text is set to
     * weight 600 without <b> tags, and a question-type row is optional. Only isSub == 2 adds that
     * row; any other value, such as 0, 1 or 3, gives attempted answer, correct answer and time
     * taken only, and questionType is then not shown. Arguments are inserted verbatim, and a null
     * prints as null.
     */
    public static String setQuestionWiseReportItem(int isSub, String queation, String attemptedAnswer, String correctAnswer, String explanation, String questionType, String timeTaken
    ) {

        // Starts empty, but both branches assign a full document, so the method never returns an
        // empty string.
        String value = "";
        // Example: isSub = 2 gives four rows, labelled by Constants.attempted_answer,
        // correct_answer, question_type and time_Taken in that order; isSub = 0 gives three rows
        // without question_type.
        if (isSub == 2) {
            // The question-type row sits between the correct answer and the time taken, using the
            // same 40/5/55 column split and top alignment.
            value = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + queation + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> " + Constants.attempted_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemptedAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.correct_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correctAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.question_type + " </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + questionType + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+Constants.time_Taken+"</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + timeTaken + "</td>\n" +
                    "    </tr>\n"  +
                            "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.explanation + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + explanation + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        } else {
            // Without the question-type row, the table matches setEyseQuestionAnalysis apart from
            // the missing bold tags around labels.
            value = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + queation + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> " + Constants.attempted_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemptedAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.correct_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correctAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\">" + Constants.time_Taken + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + timeTaken + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.explanation + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + explanation + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        }

        // Both branches share the styles and the explanation table; only the rows of the bordered
        // table differ.
        return value;
    }

    /**
     * Review page with a difficulty-level row in both branches. isSub == 2 additionally appends a
     * question-type row after the time taken, and any other isSub leaves questionType out of the
     * page. Label text for each row comes from Constants. Arguments are inserted verbatim with no
     * escaping, and a null argument prints as the text null.
     */
    public static String setPypTopicQuestionWiseReportItem(int isSub, String queation, String attemptedAnswer, String correctAnswer, String explanation, String difficultyLevel, String timeTaken,
                                                           String questionType
    ) {

        // Both branches below assign a complete document, so the empty start value is never
        // returned.
        String value = "";
        // Example: isSub = 2 yields five rows, in order attempted answer, correct answer,
        // difficulty level, time taken and question type; isSub = 1 yields the first four.
        if (isSub == 2) {
            // Same styles, bordered block and explanation table as the other review builders, with
            // difficulty level inserted after the correct answer and question type placed last.
            value = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + queation + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> " + Constants.attempted_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemptedAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.correct_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correctAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.diffculty_level + " </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + difficultyLevel + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> "+Constants.time_Taken+"</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + timeTaken + "</td>\n" +
                    "    </tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.question_type + " </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + questionType + "</td>\n" +
                    "    </tr>\n"  +
                            "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.explanation + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + explanation + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        } else {
            // Four-row form: attempted answer, correct answer, difficulty level and time taken,
            // followed by the explanation table.
            value = "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + queation + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> " + Constants.attempted_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemptedAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.correct_answer + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correctAnswer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.diffculty_level + " </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + difficultyLevel + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.time_Taken + "</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + timeTaken + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> " + Constants.explanation + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + explanation + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        }

        // Returns whichever full page the isSub branch built, ready to load into a WebView.
        return value;
    }
}
