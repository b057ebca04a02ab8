/*
 * Builds complete HTML documents as Java strings: one page shows a question body, and the others
 * show four answer choices, A to D, as a radio group. Each builder first picks font sizes by
 * whether Device_info.isTablet reports a tablet and writes them into the static fields
 * ConvertHtml.size and ConvertHtml.radio_text_size. It then splices those fields into its CSS, so
 * the assignment must come before the string is built, and the values stay in those shared fields
 * after the call. Every page also places Util.getMathMlData() in its head. The option pages differ
 * only in which radio starts checked, and their script reports a tapped choice to an object named
 * AndroidMsg as "0" to "3".
 */
package com.Mivinex.Sysavan.Utility;

import android.content.Context;

import com.com.em.util.Util;

/**
 * Has only static members, so callers use it without an instance; apart from the two ConvertHtml
 * fields it overwrites, it keeps no state between calls.
 */
public class HtmlPractice {


    /**
     * Stylesheet placed first in the question page head; it sets 8px text and 5px padding on the
     * question wrapper and inline tags, and also on table, tr, td and body. getQuestion follows it
     * with a second block that repeats the inline and .ques_css selectors with !important rules.
     * With equal importance and specificity the later rule wins, so on a phone those elements get
     * 15px and padding 0, while table, tr, td and body, absent from the second list, keep 8px and
     * 5px. It is public and non-final, so a reassignment changes every later page.
     */
    public static String htmlQuesScripts = "<style type=\"text/css\"> "
            + ".ques_css, .ques_css *, "
            + ".ques_css strong *, "
            + ".ques_css font *, "
            + ".ques_css spanxx *, "

            + "font, "
            + "strong, "
            + "spanxx, "
            + "table, tr, td, "
            + "body, "
            + "font *, "
            + "strong *, "
            + "spanxx *, "
            + ".GramE, "
            + "spanxx.GramE, "
            + "spanxx.GramE *, "

            + ".ques_css spanxx.GramE"
            + " { "
            + "font-size:8px !important;"
            + "font-family:verdana !important;"
            + " verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:5px;" +
            " color:#000000;" +
            "background-color:#FFFFFFFF;" +
            ".ques_css span{font-size:12px!important; color:red!important}" +
            " } " +
            "</style>";

    /**
     * Wraps quest_data, inserted as raw markup so its tags render, in an XHTML page inside one
     * full-width table cell. Only ConvertHtml.size is read here, but both shared fields are
     * overwritten, so a later reader of radio_text_size sees this call's choice. For example, on a
     * tablet it leaves 18px and 16pt until another builder runs. A null quest_data is concatenated
     * by Java as the text null rather than throwing.
     */
    public static String getQuestion(String quest_data, Context context) {
        // Tablets get 18px question text, smaller than the 20px the option pages use on tablets;
        // phones get 15px here as well as on the option pages.
        if (Device_info.isTablet(context)) {
            ConvertHtml.size = "18px";
            ConvertHtml.radio_text_size = "16pt";

        } else {
            ConvertHtml.size = "15px";
            ConvertHtml.radio_text_size = "10pt";

        }

        // Head order matters: htmlQuesScripts must precede the sized style block so the device
        // size overrides its 8px, and prepareLinks is defined before body onload calls it. The
        // Java escapes leave the script with the regex /\/\%22/g, which strips every "/%22" from
        // each image's resolved src, so a path ending in dir/%22pic.png becomes dirpic.png. Each
        // image then gets a click handler that assigns its own src back and logs it to the
        // console.
        String data = "<!DOCTYPE html PUBLIC '-//W3C//DTD XHTML 1.0 Transitional//EN' 'http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd'><html xmlns='http://www.w3.org/1999/xhtml'><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' /><title>Quiz Portal</title> " +
                htmlQuesScripts +
                "<style>p{ clear:both;}.ques_css, .ques_css *, .ques_css strong *, .ques_css font *, .ques_css spanxx *, font, strong, spanxx, font *, strong *, spanxx *, .GramE, spanxx.GramE, spanxx.GramE *, .ques_css spanxx.GramE { font-size:"
                + ConvertHtml.size
                +
                " !important;color:#000!important;font-weight:bold;font-family:Gotham, 'Helvetica Neue', Helvetica, Arial, sans-serif !important; verticalx-align:top !important; font-weight: formula_activity !important; margin:0;padding:0; }</style>" +
                "<script type='text/javascript' language='Javascript'>" +
                "function prepareLinks() {" +
                "var imgs = document.getElementsByTagName('img');" +
                "console.log('imgs.length :: '+imgs.length);" +
                " for(var i = 0; i < imgs.length; i++) {" +
                "var currentimg = imgs[i];" +
                "var img_src = currentimg.src;" +
                "img_src=img_src.replace(/\\/\\%22/g, '');" +
                "currentimg.src=img_src;" +
                "img_src = currentimg.src; " +
                "currentimg.onclick = function(){var img_src = this.src;" +
                "this.src=img_src; " +
                "console.log('imgs. img_src :: '+img_src);};" +
                "}" +
                "}" +
                "</script>" +
                Util.getMathMlData()
                + "</head><body onload='prepareLinks();' text='white' style='background-color:#FFFFFFFF;'>"
                + "<table text='white' width='100%' border='0' cellspacing='0' cellpadding='0'>"
                + "<tr>" +
                "<td width='70%'   align='left' valign='top'>" +
                "<div style='color:#000000' class='ques_css'>"
                + quest_data + "</div>" +
                "</td></tr></table></body></html>";
        // Writes the whole page, which can be long, to standard output on every call before it is
        // returned.
        System.out.println(data);

        // A new string is built per call with nothing cached, so the size in it is always the one
        // chosen at the top of this call.
        return data;
    }


    /**
     * Builds the answer page with choice A (value 0) checked when it loads. Tablets get 20px list
     * text and 18pt radio text, phones 15px and 10pt. The four option strings go in raw,
     * unescaped, into label cells in the order A to D, so markup in them renders and a null
     * becomes the text null.
     */
    public static String getQuestonOption1(String opta, String optb, String optc, String optd, Context context) {

        if (Device_info.isTablet(context)) {
            ConvertHtml.size = "20px";
            ConvertHtml.radio_text_size = "18pt";

        } else {
            ConvertHtml.size = "15px";
            ConvertHtml.radio_text_size = "10pt";

        }

        // getVal scans the inputs named radio-group in document order and sends the value of the
        // first checked one to AndroidMsg.getvalue. Because it runs only from onclick, the
        // pre-checked A is not reported until a radio is tapped; tapping C checks radio-3, so the
        // loop stops at i = 2 and sends "2". Without an AndroidMsg object on the page, a click
        // raises a script error. ConvertHtml.size feeds the .option-list li font size and
        // radio_text_size feeds p.sansserif. The viewport meta makes the 768px media query compare
        // against the device width, so narrower screens shrink .radiosansserif from 17% to 11%.
        String data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {  " +
                " var radios = document.getElementsByName(\"radio-group\");" +
                " var found = 1;" +
                " for (var i = 0; i < radios.length; i++) {" +
                " if (radios[i].checked) { " +
                " AndroidMsg.getvalue(radios[i].value);  " +
                " found = 0; " +
                " break; " +
                "} " +
                "} " +
                "} " +
                "</script>" +
                "<style>" +
                ".option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: " + ConvertHtml.size + ";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + ConvertHtml.radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                "</style>"
                + Util.getMathMlData()
                + "</head><body><table>" +
                "  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\" checked='true' onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + opta + "</td></tr>" +
                " <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optb + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optc + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optd + " </td></tr>" +
                "</table></body></html>";

        // The string reflects the ConvertHtml values set at the top of this call; a later call
        // with another context may change them for every other reader.
        return data;
    }

    /**
     * Same page as getQuestonOption1 except that choice B (value 1) starts checked and A does not.
     */
    public static String getQuestonOption2(String opta, String optb, String optc, String optd, Context context) {

        // The sizes match the other option builders: 20px and 18pt on tablets, 15px and 10pt on
        // phones.
        if (Device_info.isTablet(context)) {
            ConvertHtml.size = "20px";
            ConvertHtml.radio_text_size = "18pt";

        } else {
            ConvertHtml.size = "15px";
            ConvertHtml.radio_text_size = "10pt";

        }

        // The only markup difference from the A-checked page is checked='true' on radio-2. All
        // four inputs share the name radio-group, so the browser keeps at most one checked, and a
        // tap on A replaces this default and sends "0" through getVal.
        String data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {  " +
                " var radios = document.getElementsByName(\"radio-group\");" +
                " var found = 1;" +
                " for (var i = 0; i < radios.length; i++) {" +
                " if (radios[i].checked) { " +
                " AndroidMsg.getvalue(radios[i].value);  " +
                " found = 0; " +
                " break; " +
                "} " +
                "} " +
                "} " +
                "</script>" +
                "<style>" +
                ".option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: " + ConvertHtml.size + ";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + ConvertHtml.radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                "</style>"
                + Util.getMathMlData()
                + "</head><body><table>" +
                "  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + opta + "</td></tr>" +
                " <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\" checked='true' onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optb + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optc + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optd + " </td></tr>" +
                "</table></body></html>";

        return data;
    }

    /**
     * Same page as the other option builders, with choice C (value 2) checked on load, so radio-3
     * is the one shown selected.
     */
    public static String getQuestonOption3(String opta, String optb, String optc, String optd, Context context) {

        // Writes the shared sizes before the string below reads them; reversing that order would
        // embed whatever an earlier call had left.
        if (Device_info.isTablet(context)) {
            ConvertHtml.size = "20px";
            ConvertHtml.radio_text_size = "18pt";

        } else {
            ConvertHtml.size = "15px";
            ConvertHtml.radio_text_size = "10pt";

        }
        // The pre-checked C is only visual; nothing reaches AndroidMsg until a tap, and tapping C
        // again still sends "2" because getVal reads the current checked state.
        String data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {  " +
                " var radios = document.getElementsByName(\"radio-group\");" +
                " var found = 1;" +
                " for (var i = 0; i < radios.length; i++) {" +
                " if (radios[i].checked) { " +
                " AndroidMsg.getvalue(radios[i].value);  " +
                " found = 0; " +
                " break; " +
                "} " +
                "} " +
                "} " +
                "</script>" +
                "<style>" +
                ".option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: " + ConvertHtml.size + ";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + ConvertHtml.radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                "</style>"
                + Util.getMathMlData()
                + "</head><body><table>" +
                "  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + opta + "</td></tr>" +
                " <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optb + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\" checked='true' onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optc + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optd + " </td></tr>" +
                "</table></body></html>";

        return data;
    }

    /**
     * Same page as the other option builders, with choice D (value 3) checked on load.
     */
    public static String getQuestonOption4(String opta, String optb, String optc, String optd, Context context) {

        // Tablet branch; the same Device_info.isTablet(context) test is repeated in every builder,
        // so each call may switch the shared sizes.
        if (Device_info.isTablet(context)) {
            ConvertHtml.size = "20px";
            ConvertHtml.radio_text_size = "18pt";

        } else {
            ConvertHtml.size = "15px";
            ConvertHtml.radio_text_size = "10pt";

        }

        // Each label's for attribute names its radio's id, so tapping the option text also
        // dispatches a click to that radio, which checks it and runs getVal. For example, tapping
        // D's text sends "3" just as tapping the circle would.
        String data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {  " +
                " var radios = document.getElementsByName(\"radio-group\");" +
                " var found = 1;" +
                " for (var i = 0; i < radios.length; i++) {" +
                " if (radios[i].checked) { " +
                " AndroidMsg.getvalue(radios[i].value);  " +
                " found = 0; " +
                " break; " +
                "} " +
                "} " +
                "} " +
                "</script>" +
                "<style>" +
                ".option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: " + ConvertHtml.size + ";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + ConvertHtml.radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                "</style>"
                + Util.getMathMlData()
                + "</head><body><table>" +
                "  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + opta + "</td></tr>" +
                " <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optb + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optc + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"checked='true'  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optd + " </td></tr>" +
                "</table></body></html>";

        // Returns the D-checked page; the caller picks which of these builders to call according
        // to the choice to show as selected.
        return data;
    }

    /**
     * Builds the answer page with no radio checked, so nothing shows as selected until the user
     * taps. Sizes follow the same tablet and phone split as the other option builders.
     */
    public static String getQuestonOptionUncheck(String opta, String optb, String optc, String optd, Context context) {

        // As in every builder, both ConvertHtml fields are assigned, so this call also sets what
        // getQuestion and other readers see next.
        if (Device_info.isTablet(context)) {
            ConvertHtml.size = "20px";
            ConvertHtml.radio_text_size = "18pt";

        } else {
            ConvertHtml.size = "15px";
            ConvertHtml.radio_text_size = "10pt";

        }
        // With no default, the first tap is the first value reported. Tapping B and then D sends
        // "1" and then "3", one call to AndroidMsg.getvalue per tap, since getVal stops at the
        // single checked input each time.
        String data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {  " +
                " var radios = document.getElementsByName(\"radio-group\");" +
                " var found = 1;" +
                " for (var i = 0; i < radios.length; i++) {" +
                " if (radios[i].checked) { " +
                " AndroidMsg.getvalue(radios[i].value);  " +
                " found = 0; " +
                " break; " +
                "} " +
                "} " +
                "} " +
                "</script>" +
                "<style>" +
                ".option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: " + ConvertHtml.size + ";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + ConvertHtml.radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                "</style>"
                + Util.getMathMlData()
                + "</head><body><table>" +
                "  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + opta + "</td></tr>" +
                " <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optb + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optc + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\" onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optd + " </td></tr>" +
                "</table></body></html>";

        // Returns the unchecked page without printing it; getQuestonOptionDefault differs from
        // this one mainly by the print.
        return data;
    }


    /**
     * Builds the answer page with no radio checked, like getQuestonOptionUncheck; the markup
     * differs only in whitespace within radio-4's attributes.
     */
    public static String getQuestonOptionDefault(String opta, String optb, String optc, String optd, Context context) {

        // Same size choice as the other option builders: 20px and 18pt on tablets, 15px and 10pt
        // on phones.
        if (Device_info.isTablet(context)) {
            ConvertHtml.size = "20px";
            ConvertHtml.radio_text_size = "18pt";
        } else {
            ConvertHtml.size = "15px";
            ConvertHtml.radio_text_size = "10pt";
        }
        // The option strings are concatenated directly, so quotes or tags in them become part of
        // the document; a value containing a closing td ends its cell early.
        String data = "<!doctype html><html><head><meta charset=utf-8><meta name=\"viewport\"content=\"width=device-width, initial-scale=1\"><title>Untitled Document</title>" +
                "<script>" +
                "function getVal() {  " +
                " var radios = document.getElementsByName(\"radio-group\");" +
                " var found = 1;" +
                " for (var i = 0; i < radios.length; i++) {" +
                " if (radios[i].checked) { " +
                " AndroidMsg.getvalue(radios[i].value);  " +
                " found = 0; " +
                " break; " +
                "} " +
                "} " +
                "} " +
                "</script>" +
                "<style>" +
                ".option-list {\tmargin: 0px;\tpadding: 0px;\tlist-style: none;}.option-list li {\tmargin-bottom: 10px;\tfont-family: Gotham, \"Helvetica Neue\", Helvetica, Arial, sans-serif;\tfont-size: " + ConvertHtml.size + ";}.checkbox-custom, .radio-custom {\topacity: 0;\tposition: absolute;}.checkbox-custom, .checkbox-custom-label, .radio-custom, .radio-custom-label {\tdisplay: inline-block;\tvertical-align: middle;\tmargin: 5px;\tcursor: pointer;}.checkbox-custom-label, .radio-custom-label {\tposition: relative;}.checkbox-custom + .checkbox-custom-label:before, .radio-custom + .radio-custom-label:before {\tcontent: '';\tbackground: #fff;\tborder: 2px solid #0b70b4;\tdisplay: inline-block;\tvertical-align: middle;\twidth: 12px;\theight: 12px;\tpadding: 2px;\tmargin-right: 10px;\ttext-align: center;}.checkbox-custom:checked + .checkbox-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radio-custom + .radio-custom-label:before {\tborder-radius: 50%;}.radio-custom:checked + .radio-custom-label:before {\tbackground: #0b70b4;\tbox-shadow: inset 0px 0px 0px 3px #fff;}.radiosansserif{float: left; width:17%;font-size: 15px !important;}.serveranswer{float: left; width:80%;}.serveranswer span{font-size:15px!important} p.sansserif { font-size:"
                + ConvertHtml.radio_text_size
                + " !important;font-family:verdana !important;}@media(max-width:768px){.radiosansserif{width:11%}}.checkbox-custom-label p,.radio-custom-label p{margin:0!important}.checkbox-custom-label p span,.radio-custom-label p span{font-size: 15px!important;font-family: initial !important;}" +
                "</style>"
                + Util.getMathMlData()
                + "</head><body><table>" +
                "  <tr> <td> <strong> A</strong> </td><td><input id=\"radio-1\" name=\"radio-group\" value=\"0\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-1\" class=\"radio-custom-label\">" + opta + "</td></tr>" +
                " <tr><td>   <strong> B</strong></td> <td> <input id=\"radio-2\"  name=\"radio-group\" value=\"1\" type=\"radio\"  onclick=\"getVal()\"></td> <td> <label for=\"radio-2\" class=\"radio-custom-label\">" + optb + "</td> </tr>" +
                "<tr> <td>  <strong> C</strong></td><td><input id=\"radio-3\" name=\"radio-group\" value=\"2\" type=\"radio\"  onclick=\"getVal()\"> </td><td><label for=\"radio-3\" class=\"radio-custom-label\">" + optc + " </td></tr>" +
                "<tr><td> <strong> D</strong></td><td><input id=\"radio-4\"  name=\"radio-group\" value=\"3\" type=\"radio\"  onclick=\"getVal()\"></td><td><label for=\"radio-4\" class=\"radio-custom-label\">" + optd + " </td></tr>" +
                "</table></body></html>";

        // Prints the full option page to standard output on each call before returning it; the
        // other option builders do not print.
        System.out.println(data);
        return data;
    }

}
