/*
 * Builds complete HTML pages, as strings, for a WebView. Four builders render one test question
 * with lettered options, either as radio buttons (one answer) or checkboxes (several answers), in
 * a phone layout or a two-column tablet layout; two more render a per-question result report. Each
 * question page carries a getVal script that runs on every option click and passes the zero-based
 * indexes of the checked inputs, as a string, to AndroidMsg.getvalue, so the host WebView must
 * expose a JavaScript object by that name. The id argument picks which input starts out checked.
 * Every page inserts the string from Util.getMathMlData() into its head, and all caller text is
 * concatenated in unescaped, so it renders as HTML markup.
 */
package com.Mivinex.Sysavan.TakeTest;

import android.content.Context;

import com.Mivinex.Sysavan.mocktestpaperiitadvance.model.OptionForCreateTest;
import com.com.em.util.Util;

import java.util.List;

/**
 * Has no fields and only static methods, so each call builds and returns a new string and calls do
 * not depend on one another.
 */
public class WebViewHtmlForCreateTest
{


  //get questin data separately(for create test)

    public static String getQuestionData(int index, String question, Context context, List<OptionForCreateTest> options, int id)
    {
        // The question is wrapped in its own html/body tags inside a quesInput block, and that
        // whole fragment is later concatenated into the outer page's body. The qIndex box is left
        // blank here, so the phone page shows no question number, unlike the tablet builders.
        String qHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">  </div>  " + question + "</div></body></html>";
        // getVal walks every input named radio-group and, at the first checked one, sends its
        // value to AndroidMsg.getvalue and stops; the value is the option index, so the third
        // option sends "2". All radios share that name, so at most one is checked, and if none is,
        // nothing is sent. The styles hide the real input (opacity 0) and draw the visible box
        // with the checkmark span's :before. Its colours switch through the input:checked ~
        // sibling selector, so the span must stay a later sibling of the input inside the same
        // label.
        String options_html = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"" +
                "content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {      AndroidMsg.getvalue(radios[i].value);" +
                "   found = 0;  break; } } } </script>  <style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 10px; position: relative;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;-webkit-tap-highlight-color:  rgba(255, 255, 255, 0); }" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #91AAFF; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #DDE9FD;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n      </style>"
                +Util.getMathMlData()+

                "</head><body><div class=\"optionGrup\">" +
                "" + qHtml + "";
        // An empty option list skips the loop and leaves a page with the question only; with no
        // inputs, getVal can never fire.
        if (options.size() > 0)
        {
            // Holds each option's raw text by position; each entry is written and read within the
            // same loop pass.
            String[] optionTypeTest = new String[options.size()];
            // Letters are assigned by position: option 0 is A and option 8 is I. There are only
            // nine letters, so a list of ten or more options throws ArrayIndexOutOfBoundsException
            // when optionsa[9] is read.
            String[] optionsa = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
            // Options are rendered in list order. The loop index i serves as both the input's
            // value and its letter, so the number getVal reports is the option's position in this
            // list.
            for (int i = 0; i < options.size(); i++)
            {


                // getOptionText1 supplies the option's HTML body; if it returns null, the
                // replaceAll chain below throws NullPointerException.
                optionTypeTest[i] = options.get(i).getOptionText1();


                // Each option becomes its own ul/li holding a label around the hidden radio, the
                // letter, the text and the checkmark span, so a tap anywhere on the label selects
                // the radio and fires getVal. The input id is "radio-" + i + "1", so i = 3 gives
                // "radio-31". The input is pre-checked when id equals i: id 1 marks option B, and
                // an id outside 0..size-1, such as -1, leaves every option unchecked. The
                // replaceAll chain removes <p> and </p>, then any <p ...> opening tag with
                // attributes, so the text sits inline beside the letter.
                String htmlNew = "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + i + "1\"" +
                        "name=\"radio-group\"" +

                        "   value=\"" + i + "\" type=\"radio\" " + (id == i ? "checked='checked'" : "") + " " +
                        "onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">" + optionsa[i] + "</div>" +
                        optionTypeTest[i].replaceAll("<p>", "")
                        .replaceAll("</p>", "")
                        .replaceAll("<p[^>]*>", "") +

                        "</div>" +
                        " <span class=\"checkmark\"></span>" +
                        "</label>" +
                        "   </li>";

                // Markup is appended in loop order, which keeps each letter and value next to the
                // text of the same list position.
                options_html = options_html + htmlNew;


            }
        }


        // Closes the optionGrup div opened at the end of the head string and ends the document.
        options_html = options_html + "</div></table></body></html>";
        // Logs the index followed directly by a literal "1" (index 4 prints "no-41"), then the
        // question fragment; the returned page does not depend on it.
        System.out.println("Question htm with qustion no-"+ index + "1" +qHtml);
        return options_html;
    }

    //for multiple answer

    public static String getQuestionWithMultipleOptionSelection(int index, String question, Context context, List<OptionForCreateTest> options, int id)
    {
        // Same unnumbered question fragment as the single-answer phone page; only the input type,
        // the script and some colours differ.
        String qHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">  </div>  " + question + "</div></body></html>";
        // This getVal collects every checked box instead of stopping at the first. It appends each
        // value plus a comma, so boxes 0 and 2 send "0,2," and unchecking every box sends an empty
        // string. The AndroidMsg.getvalue call comes after the loop, so each click reports the
        // whole current selection rather than the single change. Splitting the string on commas
        // leaves a trailing empty piece. The checkmark box here has square corners and a lighter
        // blue checked fill than the radio page.
        String options_html = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"" +
                "content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 4px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; -webkit-tap-highlight-color:  rgba(255, 255, 255, 0); }" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style>" +
            Util.getMathMlData()+
                "</head><body><div class=\"optionGrup\">" +
                "" + qHtml + "";

        // With no options nothing is appended and getVal has nothing to click, so the host never
        // receives a value for this question.
        if (options.size() > 0)
        {


            // Per-position copy of the option text, used the same way as in getQuestionData.
            String[] optionTypeTest = new String[options.size()];
            // Lower-case letters a to i label the multiple-answer options; this again caps the
            // list at nine entries before optionsa[i] throws.
            String[] optionsa = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"};
            // i becomes each checkbox's value, so the numbers in the comma list match positions in
            // options.
            for (int i = 0; i < options.size(); i++)
            {
                optionTypeTest[i] = options.get(i).getOptionText1();

                // The markup matches the radio version except that the type is checkbox. Every box
                // still carries the name radio-group, which is how getVal finds them. Because id
                // is a single int, at most one box can start checked (the one whose index equals
                // id), even though the user may then check several. The same three replaceAll
                // calls remove paragraph tags from the option text.
                String htmlNew = "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + i + "1\"" +
                        "name=\"radio-group\"" +

                        "   value=\"" + i + "\" type=\"checkbox\" " + (id == i ? "checked='checked'" : "") + " " +
                        "onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">" + optionsa[i] + "</div>" +
                        optionTypeTest[i].replaceAll("<p>", "")
                        .replaceAll("</p>", "")
                        .replaceAll("<p[^>]*>", "") +
                        "</div> <span class=\"checkmark\"></span>" +
                        "</label>" +
                        "   </li>";

                // Appended in list order, as in the single-answer builder.
                options_html = options_html + htmlNew;

            }
        }

        // Closes the optionGrup div and the document; the closing tags are identical in all four
        // question builders.
        options_html = options_html + "</div></table></body></html>";
        // Same log format as getQuestionData: the index, a literal "1", then the question
        // fragment.
        System.out.println("Question htm with qustion no-"+ index + "1" +qHtml);
        return options_html;
    }



    public static String getQuestionDataForTablet(int index, String question, Context context, List<OptionForCreateTest> options, int id)
    {
        // The tablet fragment numbers the question from one: index 0 shows "Q.1" and index 9 shows
        // "Q.10". The number sits in the 40px absolutely positioned qIndex box, and quesInput's
        // 50px left padding keeps the question text clear of it.
        String qHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (index + 1) + "  </div>  " + question + "</div></body></html>";
        // Uses the same single-answer script as getQuestionData. The li rule adds width 40%, float
        // left and margin-right 5%, so options flow two per row (each takes 45%, 90% per pair)
        // instead of stacking. The question block is also bold, which the phone single-answer page
        // does not set.
        String options_html = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"" +
                "content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {      AndroidMsg.getvalue(radios[i].value);" +
                "   found = 0;  break; } } } </script><style>.optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 50px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important;}" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1;border-radius: 10px;}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #1172e2; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n" +
                "                 </style>" +
                Util.getMathMlData()+
                "</head><body><div class=\"optionGrup\">" +
                "" + qHtml + "";
        // No options means a page with only the numbered question and no inputs.
        if (options.size() > 0)
        {
            // Per-position copy of the option text, as in the phone builders.
            String[] optionTypeTest = new String[options.size()];
            // Capital letters A to I, so this builder is also limited to nine options.
            String[] optionsa = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I"};
            // The loop index is the radio value reported back, so positions in options are the
            // answer numbers.
            for (int i = 0; i < options.size(); i++)
            {


                // getOptionText1 gives the option's HTML; a null here throws NullPointerException
                // at the replaceAll chain.
                optionTypeTest[i] = options.get(i).getOptionText1();


                // Same structure as the phone radio option, but the letter is followed by a period
                // ("A.", "B."). Pre-checking still compares id with the zero-based position, and
                // the input id follows the same "radio-" + i + "1" pattern.
                String htmlNew = "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + i + "1\"" +
                        "name=\"radio-group\"" +

                        "   value=\"" + i + "\" type=\"radio\" " + (id == i ? "checked='checked'" : "") + " " +
                        "onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">" + optionsa[i] + ".</div>" +
                        optionTypeTest[i].replaceAll("<p>", "")
                        .replaceAll("</p>", "")
                        .replaceAll("<p[^>]*>", "") +
                        "</div> <span class=\"checkmark\"></span>" +
                        "</label>" +
                        "   </li>";

                // Options are appended in order, and the float styling then places them left and
                // right in pairs.
                options_html = options_html + htmlNew;


            }
        }


        // Closes the optionGrup div and ends the page.
        options_html = options_html + "</div></table></body></html>";
        // The log shows the zero-based index with "1" appended, not the one-based "Q." number
        // printed on the page (index 0 logs "no-01" but shows "Q.1").
        System.out.println("Question htm with qustion no-"+ index + "1" +qHtml);
        return options_html;
    }


    public static String getQuestionWithMultipleOptionSelectionForTablet(int index, String question, Context context, List<OptionForCreateTest> options, int id)
    {
        // One-based "Q." numbering as in the tablet single-answer page, here with 40px left
        // padding, exactly the width of the qIndex box.
        String qHtml = "<html><body><div class=\"quesInput\"><div class=\"qIndex\">Q." + (index + 1) + "  </div>  " + question + "</div></body></html>";
        // Combines the comma-list getVal of the multiple-answer page with the two-per-row float
        // layout of the tablet page. Every click sends the full set of checked indexes, such as
        // "1,3,".
        String options_html = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"" +
                "content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>function getVal() {" +
                "   var radios = document.getElementsByName(\"radio-group\"); var found = 1; var allVal =\"\";" +
                "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) {     found = 0;allVal +=radios[i].value+\",\"; } }AndroidMsg.getvalue(allVal) } </script><style>" +
                ".optionGrup,.optionGrup span,.optionGrup p,.optionGrup font{font-size:16px !important;font-family:Arial, Helvetica, sans-serif !important;color: #222 !important;}" +
                ".zIndex{ position: relative;z-index:2;padding-left:40px;} " +
                ".quesInput{color: #222;font-size: 15px;line-height: 22px; margin-bottom: 15px; padding-left: 40px; position: relative;font-weight: bold;font-size: 16px;}" +
                ".qIndex{ width: 40px; position: absolute; left:0; top:0;}" +
                ".quesInput img{max-width: 100%;}" +
                ".checkBox{position: relative;cursor: pointer; -webkit-user-select: none; -moz-user-select: none; -ms-user-select: none; user-select: none;font-size:16px;display:block;padding:15px 15px 15px 0px; position: relative;background: #fff; font-size:15px;font-family:Arial, Helvetica, sans-serif !important; }" +
                ".checkBox input {position: absolute;opacity: 0;}" +
                ".checkmark:before {position: absolute;content: '';top: 0px;left: 0;height: 100%;width: 100%;display:block;border:1px solid #ddd; z-index:1}" +
                ".checkBox input:checked ~ .checkmark:before{background: #b0dfff;border-color: #acacac;}" +
                ".option-list {list-style-type: none; padding:0; margin:0;color: #444444;font-size: 16px;}" +
                ".questOption li p{ margin:0 !important; padding:0 !important;}" +
                ".option-list .optionIndex{ width:40px; text-align: center; font-weight: bold; color: #282828; position: absolute; left: 0; top:0;font-size: 18px;}" +
                ".option-list li {margin-bottom: 15px;width:40%;float:left;margin-right:5%;font-family: Gotham, \\\"Helvetica Neue\\\", Helvetica, Arial, sans-serif;font-size: \" + size + \";}\n"+
        "                 </style>" +
                Util.getMathMlData()+
                "</head><body><div class=\"optionGrup\">" +
                "" + qHtml + "";
        // Without options the loop is skipped and the page holds only the numbered question.
        if (options.size() > 0)
        {
            // Per-position copy of the option text.
            String[] optionTypeTest = new String[options.size()];
            // Lower-case letters with a period appended below ("a.", "b."); nine entries at most.
            String[] optionsa = new String[]{"a", "b", "c", "d", "e", "f", "g", "h", "i"};
            // i is both the checkbox value and the letter position.
            for (int i = 0; i < options.size(); i++)
            {


                // getOptionText1 provides the option's HTML body.
                optionTypeTest[i] = options.get(i).getOptionText1();


                // A checkbox version of the tablet option markup; it is pre-checked only when id
                // equals i, so at most one box starts checked.
                String htmlNew = "<ul class=\"option-list\"><li><label class=\"checkBox\"><input id=\"radio-" + i + "1\"" +
                        "name=\"radio-group\"" +

                        "   value=\"" + i + "\" type=\"checkbox\" " + (id == i ? "checked='checked'" : "") + " " +
                        "onclick=\"getVal()\">" +
                        "<div class=\"zIndex\"><div class=\"optionIndex\">" + optionsa[i] + ".</div>" +
                        optionTypeTest[i].replaceAll("<p>", "")
                        .replaceAll("</p>", "")
                        .replaceAll("<p[^>]*>", "") +

                        "</div> <span class=\"checkmark\"></span>" +
                        "</label>" +
                        "   </li>";

                // Appended in order; pairs of options share a row through the float rule.
                options_html = options_html + htmlNew;


            }
        }


        // Closes the optionGrup div and the document.
        options_html = options_html + "</div></table></body></html>";
        // Logs the zero-based index with "1" appended, then the question fragment.
        System.out.println("Question htm with qustion no-"+ index + "1" +qHtml);
        return options_html;
    }


    /*****
     *
     * @param type
     * @param question
     * @param attemped_answer
     * @param correct_answer
     * @param explanation
     * @param type_of_question
     * @param time
     * @return
     */
    public static String setQuestionWiseReportItem(int type, String question, String attemped_answer, String correct_answer, String explanation, String type_of_question, String time)
    {

        // Only type 2 adds a Question Type row between Correct Answer and Time Taken. Every other
        // value, including 0, 1 or negatives, produces the three-row summary. Apart from that row,
        // the two branches emit the same page.
        if (type == 2)
        {
            // The page shows the question in a paragraph, then a bordered summary table of label,
            // colon and value rows (40%/5%/55% widths), then a separate Explanation table. Strings
            // are inserted raw, and Java concatenation turns a null argument into the text "null".
            // The paragraph-obsolete rule makes p tags inside the summary inline-block with no
            // margin, so an answer wrapped in p stays on its label's row. margin0 removes
            // paragraph margins in the correct-answer and explanation cells. The Question Type
            // label is styled heavier and larger (900 weight, 24px) than the other labels.
            return "<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    Util.getMathMlData() +

                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + question + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> Attempted Answer</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemped_answer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Correct Answer</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correct_answer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:900;font-size:24px;\"> Question Type </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 15px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + type_of_question + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Time Taken</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + time + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Explanation</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + explanation + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        }




        // The default branch is the same page without the Question Type row, so type_of_question
        // does not appear in it.
        return "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                "<title>Mobile View Content</title>\n" +
                Util.getMathMlData() +

                "</head>\n" +
                "    <style>\n" +
                "    .margin0 p{margin:0 !important;}\n" +
                "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                "    </style>\n" +
                "<body>\n" +
                "\t<p>" + question + "</p>\n" +
                "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> Attempted Answer</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemped_answer + "</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Correct Answer</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correct_answer + "</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Time Taken</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + time + "</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "\t</div>\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Explanation</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + explanation + "</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";
    }

    /*****
     * For PYP
     * @param type
     * @param question
     * @param attemped_answer
     * @param correct_answer
     * @param explanation
     * @param difficulty_level
     * @param time
     * @param type_of_question
     * @return
     */
    public static String setPypTopicQuestionWiseReportItem(int type, String question, String attemped_answer, String correct_answer, String explanation, String difficulty_level, String time, String type_of_question)
    {

        // For this report, every type shows Attempted Answer, Correct Answer, Difficulty Level and
        // Time Taken. Only type 2 also adds Question Type, and any other value leaves
        // type_of_question out.
        if (type == 2)
        {
            // Rows appear in this order: attempted answer, correct answer, difficulty, time, then
            // question type. The same paragraph-obsolete and margin0 styles keep paragraph-wrapped
            // values inline and without margins.
            return"<!doctype html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"utf-8\">\n" +
                    " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "<title>Mobile View Content</title>\n" +
                    Util.getMathMlData() +

                    "</head>\n" +
                    "    <style>\n" +
                    "    .margin0 p{margin:0 !important;}\n" +
                    "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                    "    </style>\n" +
                    "<body>\n" +
                    "\t<p>" + question + "</p>\n" +
                    "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> Attempted Answer</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemped_answer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Correct Answer</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correct_answer + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Diffculty Level </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + difficulty_level + "</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Time Taken</td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + time + "</td>\n" +
                    "    </tr>\n" +
                    "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Question Type </td>\n" +
                    "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                    "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + type_of_question + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "\t</div>\n" +
                    "\t<table width=\"100%\" border=\"0\">\n" +
                    "  <tbody>\n" +
                    "    <tr>\n" +
                    "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Explanation</td>\n" +
                    "    </tr>\n" +
                    "    <tr>\n" +
                    "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + explanation + "</td>\n" +
                    "    </tr>\n" +
                    "  </tbody>\n" +
                    "</table>\n" +
                    "</body>\n" +
                    "</html>";
        }


        // The four-row default summary uses the same layout and explanation table as the type-2
        // page, minus the question type cells.
        return "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                " <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                "<title>Mobile View Content</title>\n" +
                Util.getMathMlData() +
                "</head>\n" +
                "    <style>\n" +
                "    .margin0 p{margin:0 !important;}\n" +
                "    .paragraph-obsolete p{display:inline-block !important;margin:0 !important;}\n" +
                "    </style>\n" +
                "<body>\n" +
                "\t<p>" + question + "</p>\n" +
                "\t<div class=\"paragraph-obsolete\" style=\"border-top:1px solid #979797;border-bottom:1px solid #979797;padding: 10px 0;margin-bottom: 15px;\">\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0; font-weight:600;\"> Attempted Answer</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + attemped_answer + "</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Correct Answer</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td class=\"margin0\" style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + correct_answer + "</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Diffculty Level </td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + difficulty_level + "</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 40%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Time Taken</td>\n" +
                "      <td style=\"width: 5%;text-align: center;vertical-align: top;padding: 5px 0;\">:</td>\n" +
                "      <td style=\"width: 55%;vertical-align: top;padding: 5px 0;\">" + time + "</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "\t</div>\n" +
                "\t<table width=\"100%\" border=\"0\">\n" +
                "  <tbody>\n" +
                "    <tr>\n" +
                "      <td style=\"width: 25%;vertical-align: top;padding: 5px 0;font-weight:600;\"> Explanation</td>\n" +
                "    </tr>\n" +
                "    <tr>\n" +
                "      <td class=\"margin0\" style=\"vertical-align: top;padding: 5px 0;\">" + explanation + "</td>\n" +
                "    </tr>\n" +
                "  </tbody>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";
    }
}
