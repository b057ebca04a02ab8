/*
 * Builds complete HTML pages as strings for a quiz: one page for a question, pages of answer
 * choices, and a review card for an answered question. Each result is a standalone document with
 * its own head, styles and scripts. Methods that run the tablet check first write the two shared
 * static size fields and then read them while concatenating the page in the same call.
 * Single-answer pages hold one radio group whose click handler passes the chosen index, 0 to 3, to
 * a script object named AndroidMsg. Multi-answer pages hold checkboxes whose handler passes a
 * comma-joined list of checked indexes to AndroidMsg_Multi. Question, option and explanation
 * strings from the caller go into the markup unchanged, so they may carry their own tags.
 */
package com.com.em.TestEng;

import android.content.Context;

import com.com.em.util.Constants;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Util;

 /**
  * Every page builder here is static except getTempData, which is the only member that needs an
  * instance of this class. Each builder returns a new string and keeps nothing between calls
  * except the two size fields.
  */
 public class ConvertHtml {

     /**
      * Style block that getQuestion places first in its head, ahead of a second block built there.
      * It is public, static and not final, so any code that reassigns it changes every question
      * page built afterwards. Its rules set an 8px font with !important. The second block in
      * getQuestion repeats many of the same selectors with the device size, also with !important.
      * Under CSS cascade order, when importance and specificity are equal the later declaration
      * wins, so for selectors that both blocks style the device size overrides 8px.
      */
     public static String htmlQuesScripts ="<style type=\"text/css\"> .ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx," +
             " table, tr, td, body, font *, strong *, spanxx *, " +
             ".GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE" +
             " { font-size:8px !important;font-family:verdana !important; vertical" +
             "x-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px; color:#000000;background-color:#fff;" +
             ".ques_css span" +
             "{font-size:12px!important; color:red!important}" +
             " } " +
             "</style>";


     /**
      * Shared by all builders and overwritten on each tablet check: "16pt" on tablets, "10pt"
      * otherwise. Within this class only getQuestonOption1 to 4 read it, as the font size of
      * p.sansserif. Those methods assign it at the top of the same call before reading it.
      */
     static String radio_text_size = "";
     /**
      * Device-dependent font size: "18px" on tablets, "15px" otherwise. Every method that puts it
      * into a page assigns it first in the same call, so its initial empty value never reaches the
      * output. Because it is static, the value left behind is whatever the most recent check
      * produced.
      */
     static String size = "";

     /**
      * Wraps a question's markup in a full XHTML page and returns it. The page holds the question
      * inside a div of class ques_css in the first cell of a one-row table that is 100% wide, and
      * that cell is 70% of the table. The question string is inserted without escaping, so it may
      * include images, tables or other markup. The result also goes to standard output before it
      * is returned.
      */
     public static String getQuestion(String quetion, Context context) {
         // The tablet result chooses both sizes. For example, a phone gives size "15px", so the
         // ques_css rules in the second style block below end up with font-size 15px !important.
         if (Device_info.isTablet(context)){
             // Tablet branch. This method reads only size; radio_text_size is set here to keep
             // both fields consistent with the current device.
             size = "18px";
             radio_text_size = "16pt";
         }else {
             // Phone branch, where the smaller 15px font is used. The same two values are chosen
             // in every other builder that runs the check.
             size = "15px";
             radio_text_size = "10pt";
         }

         // The head holds, in order: htmlQuesScripts, a style block carrying the device size, the
         // prepareLinks script, and whatever Util.getMathMlData() returns. The body's onload runs
         // prepareLinks once the page, and so every img tag, exists. prepareLinks walks all images
         // and deletes every "/%22" sequence from each src with a global regex, then writes the
         // cleaned value back. For example, a src of "a/%22b.png" becomes "ab.png". It then
         // attaches a click handler that logs the clicked image's source to the console.
         String html = "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'>" +
                 "<html xmlns='http://www.w3.org/1999/xhtml'><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' />" +
                 "<title>Quiz Viewer</title> " +htmlQuesScripts +
                 "<style>p{ clear:both;}" +
                 ".ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, " +
                 "font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE " +
                 "{ font-size:"+ size + " !important;color:#000!important;font-weight:bold;font-family:Gotham, 'Helvetica Neue', Helvetica, Arial, sans-serif !important; " +
                 "vertical" +
                 "x-align:top !important; font-weight: formula_activity !important; margin:0;padding:0; " +
                 "}" +
                 "</style>" +

                 "<script type='text/javascript' language='Javascript'>"+
                 "function prepareLinks() {" +
                 "var imgs = document.getElementsByTagName('img');"+
                 "console.log('imgs.length :: '+imgs.length); " +
                 "for(var i = 0; i < imgs.length; i++) {" +
                 "var currentimg = imgs[i];" +
                 "var img_src = currentimg.src;" +
                 "img_src=img_src.replace(/\\/\\%22/g, '');"+
                 "currentimg.src=img_src;"+
                 "img_src = currentimg.src; " +
                 "currentimg.onclick = function(){var img_src = this.src;"+
                 "this.src=img_src; " +
                 "console.log('imgs. img_src :: '+img_src);"+
                 "};" +
                 "}"+
                 "}"+
                 "</script>"+
                 Util.getMathMlData()+
                 "</head><body onload='prepareLinks();' text='white' style='background-color:#fff;'>" +
                 "<table text='white' width='100%' border='0' cellspacing='0' cellpadding='0'><tr><td width='70%'" +
                 "   align='left' valign='top'><div style='color:#000000' class='ques_css'>" +
                 quetion +
                 "</div></td></tr></table></body></html>";
         // Prints the whole page to standard output on every call, which on Android goes to
         // logcat. Large questions therefore produce long log entries.
         System.out.println(html);
         // The same string that was printed is returned, with no further processing.
         return html;
     }

     /**
      * Builds a four-choice, single-answer page in which option A, radio value 0, starts selected.
      * A setting of checked in markup does not fire onclick, so getVal, and with it the report to
      * AndroidMsg, runs only after the user clicks a radio.
      */
     public static String getQuestonOption1(String optionA, String optionB, String optionC, String optionD,Context context) {

         // Both fields are set before the page string is built, because that string reads size for
         // the option-list font and radio_text_size for p.sansserif.
         if (Device_info.isTablet(context)){
             size = "18px";
             radio_text_size = "16pt";
         }else {
             size = "15px";
             radio_text_size = "10pt";
         }
         // The script defines getVal, which collects every input named radio-group, finds the
         // first checked one, and passes its value string to AndroidMsg.getvalue before breaking
         // out of the loop. Because all four radios share one name, the browser allows only one to
         // be checked, so exactly one value is reported per click. For example, clicking C sends
         // "2". The page therefore depends on a global AndroidMsg object with a getvalue function
         // in the page's JavaScript context. In the stylesheet, under 768px width the
         // .radiosansserif column narrows from 17% to 11%. Each option is inserted as a label's
         // content, with letters A to D in bold beside it.
         String html =
                 "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() { " +
                         "  var radios = document.getElementsByName(\"radio-group\"); " +
                         "var found = 1; " +
                         "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) { " +
                         " AndroidMsg.getvalue(radios[i].value); " +
                         "  found = 0;  break; } " +
                         "} } </script>" +
                         "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: "+size+";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}" +
                         ".radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"+radio_text_size+" !important;font-family:verdana !important;}" +
                         "@media(max-width:768px){.radiosansserif{width:11%}}" +
                         ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                         ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                         "</style>" +Util.getMathMlData()+
                         "</head><body><table> " +
                         " <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\" checked='true' onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> " +
                         "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr>" +
                         "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr>" +
                         "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";

         // Returned without logging, unlike getQuestion.
         return html;
     }


     /**
      * Same page as getQuestonOption1 except that option B, radio value 1, carries checked='true'.
      * Callers choose among the four numbered variants to restore a previously chosen answer.
      */
     public static String getQuestonOption2(String optionA, String optionB, String optionC, String optionD, Context context) {
         // Recomputes the shared sizes for this call. Skipping this step would leave whatever
         // sizes the last caller's device produced.
         if (Device_info.isTablet(context)){
             size = "18px";
             radio_text_size = "16pt";
         }else {
             size = "15px";
             radio_text_size = "10pt";
         }
         // Built the same way as getQuestonOption1: getVal reports the checked radio's value, 0 to
         // 3, to AndroidMsg.getvalue. Only the position of checked='true' differs, here on the B
         // row.
         String html =
                 "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() { " +
                         "  var radios = document.getElementsByName(\"radio-group\"); " +
                         "var found = 1; " +
                         "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) { " +
                         " AndroidMsg.getvalue(radios[i].value); " +
                         "  found = 0;  break; } " +
                         "} } </script>" +
                         "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: "+size+";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}" +
                         ".radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"+radio_text_size+" !important;font-family:verdana !important;}" +
                         "@media(max-width:768px){.radiosansserif{width:11%}}" +
                         ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                         ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                         "</style>" +Util.getMathMlData()+
                         "</head><body><table> " +
                         " <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> " +
                         "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" checked='true' onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr>" +
                         "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr>" +
                         "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";

         // The returned page starts with B selected but reports nothing until the user clicks.
         return html;
     }


     /**
      * Variant with option C, radio value 2, preselected. All other markup, styles and script
      * match the other numbered variants.
      */
     public static String getQuestonOption3(String optionA, String optionB, String optionC, String optionD, Context context) {
         // Tablet check, identical to the other builders, setting the shared size fields before
         // they are read below.
         if (Device_info.isTablet(context)){
             size = "18px";
             radio_text_size = "16pt";
         }else {
             size = "15px";
             radio_text_size = "10pt";
         }
         // The checked='true' attribute sits in the third row's input, so C appears selected on
         // load. Clicking any radio still calls getVal, which reports the value of whichever radio
         // is then checked.
         String html =
                 "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() { " +
                         "  var radios = document.getElementsByName(\"radio-group\"); " +
                         "var found = 1; " +
                         "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) { " +
                         " AndroidMsg.getvalue(radios[i].value); " +
                         "  found = 0;  break; } " +
                         "} } </script>" +
                         "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: "+size+";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}" +
                         ".radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"+radio_text_size+" !important;font-family:verdana !important;}" +
                         "@media(max-width:768px){.radiosansserif{width:11%}}" +
                         ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                         ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                         "</style>" +Util.getMathMlData()+
                         "</head><body><table> " +
                         " <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> " +
                         "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr>" +
                         "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\" checked='true' onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr>" +
                         "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";

         // Returns the page with C shown as the current choice.
         return html;
     }


     /**
      * Variant with option D, radio value 3, preselected. Together with getQuestonOption1 to 3,
      * each of the four letters has a matching builder.
      */
     public static String getQuestonOption4(String optionA, String optionB, String optionC, String optionD, Context context) {
         // Sets size and radio_text_size for this device, as every tablet-checking builder does
         // before building.
         if (Device_info.isTablet(context)){
             size = "18px";
             radio_text_size = "16pt";
         }else {
             size = "15px";
             radio_text_size = "10pt";
         }
         // The fourth row's input carries checked='true'. HTML attributes need no fixed order, so
         // placing it right after type does not change the result.
         String html =
                 "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() { " +
                         "  var radios = document.getElementsByName(\"radio-group\"); " +
                         "var found = 1; " +
                         "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) { " +
                         " AndroidMsg.getvalue(radios[i].value); " +
                         "  found = 0;  break; } " +
                         "} } </script>" +
                         "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size:"+size+";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}" +
                         ".radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"+radio_text_size+" !important;font-family:verdana !important;}" +
                         "@media(max-width:768px){.radiosansserif{width:11%}}" +
                         ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                         ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                         "</style>" +Util.getMathMlData()+
                         "</head><body><table> " +
                         " <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> " +
                         "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr>" +
                         "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr>" +
                         "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"checked='true'  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";

         // The page starts with D shown as the chosen answer.
         return html;
     }

     /**
      * Builds the four-choice radio page with the preselected option chosen by integer flags
      * rather than by picking a numbered variant. A flag counts only when it equals 1. When no
      * flag is 1, every radio starts unchecked.
      */
     public static String getQuestonOptionUncheck(String optionA, String optionB, String optionC, String optionD, Context context,int A,int B,int C,int D) {

         // Updates the shared sizes. Only size is read in this method's page, for the option-list
         // font, because the p.sansserif rule here is fixed at 10pt.
         if (Device_info.isTablet(context)){
             size = "18px";
             radio_text_size = "16pt";
         }else {
             size = "15px";
             radio_text_size = "10pt";
         }

         // ck_a starts as a checked attribute. Every path below either reassigns it or clears it
         // in the final else, so A is preselected only when A == 1.
         String ck_a = "checked=\"checked\"";
         // The other three start empty. The final else relies on this, because it clears only ck_a
         // and leaves these as they are.
         String ck_b ="";
         String ck_c ="";
         String ck_d ="";

         // The tests run in order A, B, C, D and stop at the first flag equal to 1. For example,
         // A=0, B=1, C=1 checks only B, since the C test is never reached. This matches radio
         // semantics, where a group can show only one selection.
         if(A==1)
         {
             ck_a="checked=\"checked\"";
             ck_b ="";
             ck_c ="";
             ck_d ="";
         }
         else if(B==1)
         {
             // B wins when A is not 1. All other attributes are cleared so that only the second
             // input carries checked.
             ck_b="checked=\"checked\"";
             ck_a ="";
             ck_c ="";
             ck_d ="";
         }
         else if(C==1)
         {
             // Reached only when neither A nor B is 1.
             ck_c="checked=\"checked\"";
             ck_a ="";
             ck_b ="";
             ck_d ="";
         }else if(D==1)
         {
             // Last flag tested, so D is preselected only when A, B and C all differ from 1.
             ck_d="checked=\"checked\"";
             ck_a ="";
             ck_b ="";
             ck_c ="";
         }
         else
         {
             // nothing selected: no option is checked
             ck_a ="";
         }

         // Each ck_ string is spliced inside its input tag, either as a checked attribute or as
         // nothing. For example, C=1 yields checked="checked" in the third input only. Unlike the
         // numbered variants, this stylesheet adds a rule resetting text-indent for paragraphs
         // inside table cells, and fixes p.sansserif at 10pt. getVal behaves as in the other radio
         // pages, reporting values 0 to 3 to AndroidMsg.getvalue.
         String html =
                 "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() { " +
                         "  var radios = document.getElementsByName(\"radio-group\"); " +
                         "var found = 1; " +
                         "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) { " +
                         " AndroidMsg.getvalue(radios[i].value); " +
                         "  found = 0;  break; } " +
                         "} } </script>" +
                         "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}" +
                         "table td p,table th p{text-indent:0 !important;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: "+size+";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}" +
                         ".radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}" +
                         "@media(max-width:768px){.radiosansserif{width:11%}}" +
                         ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                         ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                         "</style>"+Util.getMathMlData()+"</head><body><table> " +
                         " <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" " +ck_a+"  value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> " +
                         "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" "+ck_b+"  value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr>" +
                         "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" "+ck_c+"  value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr>" +
                         "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" "+ck_d+"  value=\"3\" type=\"radio\" onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";

         // Returns the page. With all flags other than 1, the page shows four unchecked radios.
         return html;
     }

     /**
      * Four-choice radio page with no option preselected, so the first report to AndroidMsg comes
      * from the user's first click. Styles match getQuestonOptionUncheck apart from the table
      * paragraph rule. The page is also printed to standard output.
      */
     public static String getQuestonOptionDefault(String optionA, String optionB, String optionC, String optionD,Context context) {
         // Sets the sizes before building. Only size is read below; p.sansserif uses the fixed
         // 10pt.
         if (Device_info.isTablet(context)){
             size = "18px";
             radio_text_size = "16pt";
         }else {
             size = "15px";
             radio_text_size = "10pt";
         }
         // Rows A to D carry radio values 0 to 3 and none has a checked attribute. Option text is
         // inserted as label content without escaping.
         String html =
                     "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() { " +
                         "  var radios = document.getElementsByName(\"radio-group\"); " +
                         "var found = 1; " +
                         "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) { " +
                         " AndroidMsg.getvalue(radios[i].value); " +
                         "  found = 0;  break; } " +
                         "} } </script>" +
                         "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: "+size+";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}" +
                         ".radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}" +
                         "@media(max-width:768px){.radiosansserif{width:11%}}" +
                         ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                         ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                         "</style>"+Util.getMathMlData()+"</head><body><table> " +
                         " <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> " +
                         "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr>" +
                         "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr>" +
                         "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optionD + " </td></tr></table></body></html>";

         // Logs the full page, as getQuestion does, before returning it.
         System.out.println(html);
         return html;
     }
     /**
      * Radio page with a single option, for questions that offer only one choice. The lone radio
      * has value 0, so clicking it reports "0" to AndroidMsg.getvalue. It starts unchecked.
      */
     public static String getQuestonOptionDefault_ony_one(String optionA, Context context) {
         // Same tablet check as the four-option builders, so the one-option page uses the same
         // fonts.
         if (Device_info.isTablet(context)){
             size = "18px";
             radio_text_size = "16pt";
         }else {
             size = "15px";
             radio_text_size = "10pt";
         }
         // Head, script and styles are the same as in getQuestonOptionDefault. The table closes
         // after the A row, so getVal's loop runs over one radio.
         String html =
                     "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() { " +
                         "  var radios = document.getElementsByName(\"radio-group\"); " +
                         "var found = 1; " +
                         "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) { " +
                         " AndroidMsg.getvalue(radios[i].value); " +
                         "  found = 0;  break; } " +
                         "} } </script>" +
                         "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: "+size+";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}" +
                         ".radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}" +
                         "@media(max-width:768px){.radiosansserif{width:11%}}" +
                         ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                         ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                         "</style>"+Util.getMathMlData()+"</head><body><table> " +
                         " <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> " +
                         "</table></body></html>";

         // Printed to standard output before return.
         System.out.println(html);
         return html;
     }
     /**
      * Two-option radio page with rows A and B, values 0 and 1, neither preselected. Selecting B
      * reports "1".
      */
     public static String getQuestonOptionDefault_ony_two(String optionA, String optionB,Context context) {
         // Recomputes the shared sizes for this device before the page string reads size.
         if (Device_info.isTablet(context)){
             size = "18px";
             radio_text_size = "16pt";
         }else {
             size = "15px";
             radio_text_size = "10pt";
         }
         // The shared radio-group name makes A and B mutually exclusive. getVal stops at the first
         // checked one it finds, which is the only one.
         String html =
                     "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() { " +
                         "  var radios = document.getElementsByName(\"radio-group\"); " +
                         "var found = 1; " +
                         "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) { " +
                         " AndroidMsg.getvalue(radios[i].value); " +
                         "  found = 0;  break; } " +
                         "} } </script>" +
                         "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: "+size+";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}" +
                         ".radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}" +
                         "@media(max-width:768px){.radiosansserif{width:11%}}" +
                         ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                         ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                         "</style>"+Util.getMathMlData()+"</head><body><table> " +
                         " <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> " +
                         "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr>" +
                         "</table></body></html>";

         // The page is logged and then returned.
         System.out.println(html);
         return html;
    }

        /**
         * Three-option radio page with rows A, B and C, values 0 to 2, none preselected. It
         * completes the one-to-four option set with getQuestonOptionDefault.
         */
        public static String getQuestonOptionDefault_ony_three(String optionA, String optionB,String optionC,Context context){
         // Tablet check, identical to the other builders.
         if (Device_info.isTablet(context)){
             size = "18px";
             radio_text_size = "16pt";
         }else {
             size = "15px";
             radio_text_size = "10pt";
         }
         // The table holds three rows and closes after C. A click on C reports "2" through getVal.
         String html =
                     "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>function getVal() { " +
                         "  var radios = document.getElementsByName(\"radio-group\"); " +
                         "var found = 1; " +
                         "for (var i = 0; i < radios.length; i++) { if (radios[i].checked) { " +
                         " AndroidMsg.getvalue(radios[i].value); " +
                         "  found = 0;  break; } " +
                         "} } </script>" +
                         "<style>.option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: "+size+";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}" +
                         ".radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:10pt !important;font-family:verdana !important;}" +
                         "@media(max-width:768px){.radiosansserif{width:11%}}" +
                         ".checkbox-custom-label p,.radio-custom-label p{margin:0!important}" +
                         ".checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                         "</style>"+Util.getMathMlData()+"</head><body><table> " +
                         " <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + optionA + "</td></tr> " +
                         "<tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optionB + "</td> </tr>" +
                         "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optionC + " </td></tr>" +
                         "</table></body></html>";

         // The page is logged and then returned.
         System.out.println(html);
         return html;
     }
     /**
      * Builds a four-choice, multiple-answer page of checkboxes, with each box preselected when
      * its flag equals 1. It performs no tablet check and does not touch the shared size fields.
      * Its label font is fixed at 14px Helvetica.
      */
     public static String getQuestonOptionUncheckbox(String optionA, String optionB, String optionC, String optionD, Context context,int A,int B,int C,int D) {

         // All four start empty and are each reassigned on the next lines.
         String ck_a = "",ck_b="",ck_c="",ck_d="";

         // Each flag is tested on its own, unlike the else-if chain in getQuestonOptionUncheck, so
         // several boxes can start checked. For example, A=1, B=0, C=1, D=2 checks A and C; 2
         // counts as unchecked because only 1 does.
         ck_a = (A==1)?"checked=\"checked\"":"";
         // Same rule for B: any value other than 1 leaves the attribute empty.
         ck_b = (B==1)?"checked=\"checked\"":"";
         ck_c = (C==1)?"checked=\"checked\"":"";
         // D is handled the same way, so all four flags are independent.
         ck_d = (D==1)?"checked=\"checked\"":"";
         // check_answer walks every element of the first form on the page, in document order, and
         // appends the value of each checked box followed by a comma. It then passes the whole
         // string to AndroidMsg_Multi.showToast. For example, with A and C checked it sends
         // "0,2,", including the trailing comma. With none checked it sends an empty string. The
         // script runs on each click, so it reports the full current set every time rather than
         // the change alone. The inputs sit inside a form so that document.forms[0] finds them.
         String html =
                 "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>\n" +
                         "function check_answer() {\n" +
                         "    var answer = document.forms[0];\n" +
                         "    var txt = \"\";\n" +
                         "    var i;\n" +
                         "    for (i = 0; i <answer.length; i++) {\n" +
                         "        if (answer[i].checked) {\n" +
                         "          txt+=answer[i].value +\",\"; \n" +
                         "        }" +
                         "}AndroidMsg_Multi.showToast(txt);}\n" +
                         "</script>" +
                         "<style> .label { color:#000000; font-family:Helvetica; font-size:14px; } </style>"+Util.getMathMlData()+"</head><body> " +
                         "<form><table> " +
                         "<tr> <td> <strong> A</strong> </td><td> <input id=checkbox1 name=answer value=0  type=checkbox "+ck_a+"  onclick=check_answer()></td> <td class=\"label\"> <label for=checkbox1 label> "+optionA+" </td></tr> " +
                         "<tr> <td> <strong> B</strong></td> <td> <input id=checkbox2 name=answer value=1  type=checkbox "+ck_b+"   onclick=check_answer()></td><td class=\"label\"> <label for=checkbox2 label> "+optionB+"</td> </tr>" +
                         "<tr> <td>  <strong> C</strong></td><td>  <input id=checkbox3 name=answer value=2  type=checkbox  "+ck_c+"   onclick=check_answer()> </td><td class=\"label\" ><label for=checkbox3 label> "+optionC+" </td></tr>" +
                         "<tr> <td>  <strong> D</strong></td><td>  <input id=checkbox4 name=answer value=3  type=checkbox  "+ck_d+"  onclick=check_answer()> </td><td class=\"label\" ><label for=checkbox4 label> "+optionD+" </td></tr>" +
                         "</table></form></body></html>";

         // Returned without logging.
         return html;
     }

     /**
      * Multiple-answer checkbox page in which the caller supplies, for each option, the attribute
      * text to place inside its input tag. checked must have at least four entries; indexes 0 to 3
      * map to options A to D.
      */
     public static String getQuestonOptioncheckboxed(String optionA, String optionB, String optionC, String optionD, Context context,String[] checked) {
        // Reads checked[0] to checked[3] before any markup is built. A shorter array throws
        // ArrayIndexOutOfBoundsException here, and a null array throws NullPointerException.
        System.out.println("CHECKED ARRAY "+ checked[0] +" " + checked[1] + " "+ checked[2] +"  " +checked[3] );
         // Each array entry is spliced between the value and type attributes of its checkbox. An
         // entry holding checked marks that box and an empty entry leaves it clear. Under Java
         // string concatenation a null entry becomes the text null inside the tag. The script and
         // form layout match getQuestonOptionUncheckbox, so clicks report the comma-joined checked
         // values to AndroidMsg_Multi.showToast.
         String html =
                 "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title><script>\n" +
                         "function check_answer() {\n" +
                         "    var answer = document.forms[0];\n" +
                         "    var txt = \"\";\n" +
                         "    var i;\n" +
                         "    for (i = 0; i <answer.length; i++) {\n" +
                         "        if (answer[i].checked) {\n" +
                         "          txt+=answer[i].value +\",\"; \n" +
                         "        }" +
                         "}AndroidMsg_Multi.showToast(txt);}\n" +
                         "</script>" +
                         "<style> .label { color:#000000; font-family:Helvetica; font-size:14px; } </style>"+Util.getMathMlData()+"</head><body> " +
                         "<form><table> " +
                         "<tr> <td> <strong> A</strong> </td><td> <input id=checkbox1 name=answer value=0 "+checked[0]+" type=checkbox  onclick=check_answer()></td> <td class=\"label\"> <label for=checkbox1 label> "+optionA+" </td></tr> " +
                         "<tr> <td> <strong> B</strong></td> <td> <input id=checkbox2 name=answer value=1 "+checked[1]+" type=checkbox  onclick=check_answer()></td><td class=\"label\"> <label for=checkbox2 label> "+optionB+"</td> </tr>" +
                         "<tr> <td>  <strong> C</strong></td><td>  <input id=checkbox3 name=answer value=2 "+checked[2]+" type=checkbox  onclick=check_answer()> </td><td class=\"label\" ><label for=checkbox3 label> "+optionC+" </td></tr>" +
                         "<tr> <td>  <strong> D</strong></td><td>  <input id=checkbox4 name=answer value=3 "+checked[3]+" type=checkbox  onclick=check_answer()> </td><td class=\"label\" ><label for=checkbox4 label> "+optionD+" </td></tr>" +
                         "</table></form></body></html>";

         // The page is returned unchanged. The array is only read, never modified.
         return html;
     }

    /**
     * Builds a review card for one answered question: a heading from Constants.question and the
     * question number, the question markup, the attempted answer in bold after the
     * Constants.attempted_answer label, and the explanation after the Constants.explanation label
     * and two line breaks. All four arguments are inserted without escaping. This is the only
     * non-static method, so it needs an instance of the class.
     */
    public String getTempData(int quesno,String ques,String yourans,String explan){

        // The whole page is added with one append call, so the buffer holds exactly that
        // concatenated string.
        StringBuffer stringBuffer = new StringBuffer();

        // The stylesheet defines the card, the question-number heading and two explanation
        // sections: explainDiv with a top border and explainDiv1 without one. halfCol renders the
        // attempted answer at 49% width as an inline block. quesno is concatenated as its decimal
        // text, so question 7 gives the label followed by " 7:". Util.getMathMlData() output is
        // placed in the head after the styles, as in the other builders.
        stringBuffer.append("<!doctype html>\n" +
                "<html>\n" +
                "\t<head>\n" +
                "\t<meta charset=utf-8>\n" +
                "\t<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">\n" +
                "\t\t<title>Untitled Document</title>\n" +
                "\t\t<style>\n" +
                "\t\t.questionReview{box-shadow:0 0 0px 0px rgba(51, 51, 51, 0.18); padding:15px;font-family: arial;font-size: 14px; border-radius:6px; margin-bottom: 15px;}\n" +
                "\t\t.questionNo{margin-bottom:8px;color: #0964ba;font-weight: 700; font-size:18px;}\n" +
                "\t\t.optionAns{ padding-top: 8px;}\n" +
                "\t\t.testQuestion{margin-bottom:10px;}\n" +
                "\t\t.testQuestion p{ margin:0;}\n" +
                "\t\t.explainDiv{border-top: 1px solid #ddd;padding-top: 12px;margin-top:12px;}\n" +
                "                .explainDiv1{border-top: 0px solid #ddd;padding-top: 12px;margin-top:12px;}\n" +
                "\t\t.spenTime{float: right;font-size:14px; color: #ef8a57;font-weight: normal;}\n" +
                "\t\t.rightMark{ width: 25px; height: 25px; border-radius:80%; display: inline-block; position: relative; background: #38dba3; vertical-align: text-bottom;}\n" +
                "\t\t.rightMark:after { content: ''; display: block; width: 5px; height: 11px; border: solid #fff; border-width: 0 3px 3px 0; transform: rotate(45deg); position: absolute; top: 3px; left: 9px;}\n" +
                "\t\t.wrongMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #ea3b3b; vertical-align: text-bottom; }\n" +
                "\t\t.wrongMark:after { content: 'X'; position: absolute; top: 4px; left: 8px; color: #fffefe; font-size: 15px; }\n" +
                "\t\t.skipMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #969696; vertical-align: text-bottom; }\n" +
                "\t\t.skipMark:after { content: '-'; position: absolute; top: 0; left: 6px; color: #fffefe; font-size: 35px; line-height: 20px; }\n" +
                "\t\t.halfCol{width:49%;display: inline-block; vertical-align: top;}\n" +

                "\t</style>\n" +Util.getMathMlData()+
                "\t</head>\n" +
                "<body>\t\n" +
                "<div class=\"questionReview\">\n" +
                "<div class=\"questionNo\">"+Constants.question+" "+quesno+":\n" +
                "</div>\n" +
                "<div class=\"testQuestion\">" +
                ques +
                "</div>\n" +
                "<div class=\"explainDiv\">\n" +
                "<div class=\"halfCol\">"+Constants.attempted_answer+" : <b>"+yourans+"</b></div>\n" +
                "</div>\n" +
                "\n" +
                "<div class=\"explainDiv1\">\n" +
                "<div class=\"optionAns\">"+Constants.explanation+" : <br><br>" +
                explan +
                "\t</div>\n" +
                "</div>\n" +
                "</div>\t\n" +
                "</body>\n" +
                "</html>");


        // Converts the buffer to the returned string.
        return stringBuffer.toString();
    }


 }
