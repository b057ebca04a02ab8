/*
 * Shows a list of question beans as one WebView per row, each holding a self-contained HTML quiz
 * page. On each bind the adapter decrypts the question and four option texts with EmCryptoService
 * and parses four '#'-separated option ids. It then builds the page with prepareQuestion, or with
 * prepareQuestionWithoutExplanation for Objective and Subjective rows whose description is blank.
 * Parsed values pass through shared instance fields that each bind overwrites, so they hold only
 * the latest row's data. Answer checking runs entirely in the page's JavaScript: tapping an option
 * records it, and Submit colours the chosen and right options and reveals the explanation block.
 */
package com.com.em.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.bean.QuestionDetailBean_IITJEE;
import com.com.em.licensingservice.EmCryptoService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Keeps its own copy of the rows passed to the constructor until UpdateList swaps in another list,
 * and counts binds in the position field, which is separate from the position parameter of
 * onBindViewHolder.
 */
public class PreviousYearWiseQuestionsAdapter extends RecyclerView.Adapter<PreviousYearWiseQuestionsAdapter.CustomViewHolder>{

    /**
     * Rows shown by the adapter, read by getItemCount and by every bind. It starts as an empty
     * list so the constructor can copy into it.
     */
    private ArrayList<QuestionDetailBean_IITJEE> questiondetail_list = new ArrayList();


    /**
     * question_no holds the 0-based adapter position of the row being bound; the page builders add
     * one to it for the question label.
     */
    int question_id=0,question_no=0,pos=0;
    /**
     * question holds the decrypted question text of the most recent bind.
     */
    String question="",answer="";
    /**
     * Decrypted texts for options A to D and the raw description of the most recent bind. The
     * option texts are reset to empty before each parse, so an option that fails to split or
     * decrypt shows as blank.
     */
    String txtopt_1="",txtopt_2="",txtopt_3="",txtopt_4="",teacher_desc="";
    /**
     * Result of splitting the raw answer-id string on '#'.
     */
    String[] idarr;
    /**
     * Result of splitting the raw, still encrypted option-text string on '#'; each part is
     * decrypted on its own.
     */
    String[] txtarr;
    /**
     * Parsed ids for options A to D and the id of the right option. The page compares these
     * numbers to find the right option, so an id that was not parsed stays 0 and takes part in
     * that comparison as 0.
     */
    int idopt_1=0,idopt_2=0,idopt_3=0,idopt_4=0,idcorrectopt=0;

    /**
     * Used only for getFilesDir when the first bind writes its HTML to a file.
     */
    public Context context;
    // number of binds so far
    int position =0;
    /**
     * Raw '#'-joined id and option-text strings read from the bean before splitting.
     */
    String idopt="",txtopt="";


    /**
     * Copies the elements of the given list into the adapter's own list, so later changes to the
     * caller's list are not seen until UpdateList is called. A null list throws from addAll.
     */
    public PreviousYearWiseQuestionsAdapter(Context context,ArrayList<QuestionDetailBean_IITJEE> questiondetail_list) {
        this.questiondetail_list.addAll(questiondetail_list);
        this.context=context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row root's layout_ attributes are not resolved against
        // the RecyclerView. The holder configures the WebView once here, and later binds reuse
        // that configured view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout_previousyearquestion, null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;

    }

    /**
     * Builds and loads the quiz page for one row. All three branches read the bean fields the same
     * way. Only the Objective branch dumps HTML and sets the layer type, and the fallback branch
     * skips the blank-description check. Any exception outside the inner tries, such as a failed
     * question decryption, leaves the row showing a blank page.
     */
    @Override
    public void onBindViewHolder(CustomViewHolder holder,  int position) {


        // Counts binds over the adapter's life, not rows: scrolling back to a row counts again,
        // and UpdateList does not reset the count, so the file dump below happens at most once per
        // adapter.
        this.position++;

        // Every path that loads this string assigns it from a builder first.
        String htmlData = "";
        // The type is compared ignoring case, so "objective" and "OBJECTIVE" both take this
        // branch. A null type throws here, before any try is entered.
        if(questiondetail_list.get(position).getQuestionType().equalsIgnoreCase("Objective")){
            try
            {
                // Decrypting the question comes first in the outer try. If it throws, no other
                // field is read and a blank page is loaded into the WebView for this bind.
                question = EmCryptoService.decryptString(questiondetail_list.get(position).getQuestion()) ;
                // The description is used as stored, without decryption, unlike the question and
                // options, and it goes into the page as raw HTML.
                teacher_desc = questiondetail_list.get(position).getQuestionDesc();
                // The page compares this id with each option's id, and the option that matches is
                // marked as the right answer.
                idcorrectopt = questiondetail_list.get(position).getRytAnswerID();
                // Adapter position 0 becomes "(Q1.)" in the page, because the builders add one.
                question_no = position ;
                try{
                    idopt = questiondetail_list.get(position).getAnswerID();
                    // Only the first four '#'-separated parts are read: "11#12#13#14" gives 11,
                    // 12, 13 and 14, and any fifth part is ignored. With fewer parts the index
                    // error is caught after the ids already parsed are set, and the rest stay 0.
                    idopt_1 = idopt_2 = idopt_3 = idopt_4 = 0;
                    // split drops trailing empty strings, so "11#12##" yields only two parts, and
                    // idopt_3 and idopt_4 stay 0.
                    idarr=idopt.split("#");
                    // A non-numeric part throws NumberFormatException, which is caught below, and
                    // ids parsed before it keep their values. For "11#x#13#14" only idopt_1
                    // becomes 11, and the others stay 0.
                    idopt_1 = Integer.parseInt(idarr[0]);
                    idopt_2 = Integer.parseInt(idarr[1]);
                    idopt_3 = Integer.parseInt(idarr[2]);
                    idopt_4 = Integer.parseInt(idarr[3]);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    // A null answer string makes split throw, so all four option texts stay empty.
                    txtopt = questiondetail_list.get(position).getAnswer();
                    txtopt_1 = txtopt_2 = txtopt_3 = txtopt_4 = "";
                    txtarr=txtopt.split("#");
                    // Each part is decrypted separately. If part two fails to decrypt, txtopt_1
                    // keeps its text and options B to D stay empty.
                    txtopt_1 =EmCryptoService.decryptString(txtarr[0]) ;
                    txtopt_2 =EmCryptoService.decryptString(txtarr[1]) ;
                    txtopt_3 =EmCryptoService.decryptString(txtarr[2]) ;
                    txtopt_4 =EmCryptoService.decryptString(txtarr[3]) ;

                }catch(Exception e){
                    e.printStackTrace();
                }


                // Only an empty string or a single space counts as no explanation, so a
                // description of two spaces still takes the explanation page. A null description
                // throws here, the outer catch swallows it, and a blank page is loaded for this bind.
                if(!teacher_desc.equalsIgnoreCase("") && !teacher_desc.equalsIgnoreCase(" "))
                {
                    htmlData = prepareQuestion(question_no, question, teacher_desc, idopt_1, idopt_2, idopt_3, idopt_4, idcorrectopt, txtopt_1, txtopt_2, txtopt_3, txtopt_4);
                    // Writes the whole generated page to the log at error level on every bind.
                    Log.e("htmlData", "html: " + htmlData);
                }
                else
                {
                    // This builder takes no description argument, but the page still has the same
                    // option taps and Submit flow.
                    htmlData = prepareQuestionWithoutExplanation(question_no, question, idopt_1, idopt_2, idopt_3, idopt_4, idcorrectopt, txtopt_1, txtopt_2, txtopt_3, txtopt_4);
                    Log.e("htmlData", "html: " + htmlData);
                }




                // only the first bind dumps its HTML to app-private storage
                if(this.position ==  1) {
                    // An IOException is only printed, and the page is still loaded below.
                    try {
                        // The file name is fixed, and FileOutputStream without append truncates
                        // the file, so it holds only the HTML from the adapter's first bind.
                        File file = new File(context.getFilesDir(), "PYQ_HTML_ByDeveloper.txt");

                        FileOutputStream fOut = new FileOutputStream(file);

                        // getBytes encodes with the platform default charset.
                        fOut.write(htmlData.getBytes());
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }


                try {
                    // KITKAT is API level 19. The surrounding try keeps a failure here from
                    // skipping the load below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // chromium, enable hardware acceleration
                        holder.wv_previousyearquestion.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    } else {
                        // older android version, disable hardware acceleration
                        holder.wv_previousyearquestion.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
                // Loaded with a fixed base URL so that the page has an origin for resolving
                // relative references. The text/html type in UTF-8 matches the page's meta
                // charset, and the last argument is an empty history URL.
                holder.wv_previousyearquestion.loadDataWithBaseURL("http://localhost:8087", htmlData, "text/html", "UTF-8", "");


            }catch(Exception e){
                // Replaces whatever the reused WebView showed for an earlier row, so a failed bind
                // does not keep that row's page on screen.
                holder.wv_previousyearquestion.loadUrl("about:blank");
            }
        }else if(questiondetail_list.get(position).getQuestionType().equalsIgnoreCase("Subjective")){
            try
            {
                question = EmCryptoService.decryptString(questiondetail_list.get(position).getQuestion()) ;
                teacher_desc = questiondetail_list.get(position).getQuestionDesc();
                idcorrectopt = questiondetail_list.get(position).getRytAnswerID();
                question_no = position ;
                try{
                    idopt = questiondetail_list.get(position).getAnswerID();
                    idopt_1 = idopt_2 = idopt_3 = idopt_4 = 0;
                    idarr=idopt.split("#");
                    idopt_1 = Integer.parseInt(idarr[0]);
                    idopt_2 = Integer.parseInt(idarr[1]);
                    idopt_3 = Integer.parseInt(idarr[2]);
                    idopt_4 = Integer.parseInt(idarr[3]);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    txtopt = questiondetail_list.get(position).getAnswer();
                    txtopt_1 = txtopt_2 = txtopt_3 = txtopt_4 = "";
                    txtarr=txtopt.split("#");
                    txtopt_1 =EmCryptoService.decryptString(txtarr[0]) ;
                    txtopt_2 =EmCryptoService.decryptString(txtarr[1]) ;
                    txtopt_3 =EmCryptoService.decryptString(txtarr[2]) ;
                    txtopt_4 =EmCryptoService.decryptString(txtarr[3]) ;

                }catch(Exception e){
                    e.printStackTrace();
                }

                // Same blank test as the Objective branch: only "" or " " selects the page without
                // an explanation.
                if(!teacher_desc.equalsIgnoreCase("") && !teacher_desc.equalsIgnoreCase(" "))
                {
                    htmlData = prepareQuestion(question_no, question, teacher_desc, idopt_1, idopt_2, idopt_3, idopt_4, idcorrectopt, txtopt_1, txtopt_2, txtopt_3, txtopt_4);
                    Log.e("htmlData", "html: " + htmlData);
                }
                else
                {
                    htmlData = prepareQuestionWithoutExplanation(question_no, question, idopt_1, idopt_2, idopt_3, idopt_4, idcorrectopt, txtopt_1, txtopt_2, txtopt_3, txtopt_4);
                    Log.e("htmlData", "html: " + htmlData);
                }


                holder.wv_previousyearquestion.loadDataWithBaseURL("http://localhost:8087", htmlData, "text/html", "UTF-8", "");


            }catch(Exception e){
                holder.wv_previousyearquestion.loadUrl("about:blank");
            }

        }else{

            // Any other type, including an empty one, takes this branch, which always builds the
            // page with an explanation block.
            try
            {

                question = EmCryptoService.decryptString(questiondetail_list.get(position).getQuestion()) ;
                teacher_desc = questiondetail_list.get(position).getQuestionDesc();
                idcorrectopt = questiondetail_list.get(position).getRytAnswerID();
                question_no = position ;
                try{
                    idopt = questiondetail_list.get(position).getAnswerID();
                    idopt_1 = idopt_2 = idopt_3 = idopt_4 = 0;
                    idarr=idopt.split("#");
                    idopt_1 = Integer.parseInt(idarr[0]);
                    idopt_2 = Integer.parseInt(idarr[1]);
                    idopt_3 = Integer.parseInt(idarr[2]);
                    idopt_4 = Integer.parseInt(idarr[3]);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                try{
                    txtopt = questiondetail_list.get(position).getAnswer();
                    txtopt_1 = txtopt_2 = txtopt_3 = txtopt_4 = "";
                    txtarr=txtopt.split("#");
                    txtopt_1 =EmCryptoService.decryptString(txtarr[0]) ;
                    txtopt_2 =EmCryptoService.decryptString(txtarr[1]) ;
                    txtopt_3 =EmCryptoService.decryptString(txtarr[2]) ;
                    txtopt_4 =EmCryptoService.decryptString(txtarr[3]) ;

                }catch(Exception e){
                    e.printStackTrace();
                }

                // With no blank-description check, an empty description gives an Explanation
                // heading over an empty paragraph. A null description is concatenated into the
                // page as the text "null".
                htmlData = prepareQuestion(question_no, question, teacher_desc, idopt_1, idopt_2, idopt_3, idopt_4, idcorrectopt, txtopt_1, txtopt_2, txtopt_3, txtopt_4);


                holder.wv_previousyearquestion.loadDataWithBaseURL("http://localhost:8087", htmlData, "text/html", "UTF-8", "");


            }catch(Exception e){
                holder.wv_previousyearquestion.loadUrl("about:blank");
            }


        }

    }


    @Override
    public int getItemCount() {

        // Both arms of the conditional give the list size, so an empty list yields 0 and no rows
        // are shown.
        return (questiondetail_list.size()>0 ? questiondetail_list.size() : 0);
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * appear at the next bind. notifyDataSetChanged makes every visible row rebind.
     */
    public void UpdateList(ArrayList<QuestionDetailBean_IITJEE> filteredList) {
        this.questiondetail_list = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Returns one complete HTML page as a string. It holds the styles, the script text from
     * getJavaScriptOfflineData, the toggle and answer-checking scripts, then the question head and
     * four options labelled A to D. Question, option texts and explanation are inserted as raw
     * HTML. The options start hidden inside ppContent; tapping the head toggles them with
     * slideToggle and flips the Attempt button's hide class. Each option's li carries its id both
     * in its onClick call and in its value attribute, and the script reads the value back when the
     * chosen option is wrong.
     */
    public String prepareQuestion(int qiestionNo, String question, String iExplanation, int idopt_1, int idopt_2, int idopt_3, int idopt_4,
                                  int iRightAnswerId, String txtopt_1, String txtopt_2, String txtopt_3, String txtopt_4) {

        // Flow in the page: tapping an option calls checkCorrectAns, which enables Submit and
        // stores, for example, "12,14,opt2,opt2R,opt2W" in the hidden fvalue input. Submit runs
        // checkCorrectAnsFinal, which shows descId and hides Submit. Because 12 differs from 14,
        // it marks opt2 wrongAns and shows opt2W relabelled Your Answer. It then finds the first
        // li whose value is 14, say opt4, marks it correctAns and shows opt4R relabelled Right
        // Answer. On a match it instead shows optRId and marks the chosen li correctAns.
        String data = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "\n" +
                "<style>\n" +
                " body { background:#f9f9f9; padding:0; margin:0; box-sizing:border-box;}\n" +
                " .optionBlock{ padding:0px;}\n" +
                ".ppContainer{ background-color:#ffffff;  border-radius:4px; color:#000000;font-family: 'arial'; font-size:16px; width:100%; float:left;}\n" +
                ".ppHead{cursor: pointer;padding:15px;font-size:16px;font-weight:bold;}\n" +
                ".ppHead p{margin:0; display:inline;}.ppHead img,.ppHead input[type=image]{vertical-align: top;}.ppContent{display: none;}\n" +
                ".ppContent .options{ list-style-type:none; padding:0; margin:0;}\n" +
                ".ppContent .options li{padding:20px 15px 20px 85px; border-top:1px solid #cccccc; position: relative;}\n" +
                ".ppContent .options li p{margin:0}.ppContent .options li .hints{ position:absolute; right:0; bottom:0;font-size: 14px;padding: 5px 10px;}\n" +
                ".ppContent .options li .indexen{ width:30px; height:30px; text-align:center; line-height:30px; border-radius:80%; color:#fff; position:absolute; left:40px; top:15px; background:#58595b;}\n" +
                ".ppContent .options li:hover,.ppContent .options li:focus{ background-color:#e6f0f9;border-top:1px solid #0071c1;}\n" +
                ".ppContent .options li:hover .indexen,.ppContent .options li:focus .indexen{background-color:#0070c2;}\n" +
                ".ppContent .options li.correctAns{ background-color:#eef9e8;border-top:1px solid #68c721;}\n" +
                ".ppContent .options li.correctAns .indexen{background-color:#68c721;}\n" +
                ".ppContent .options li.correctAns .hints{color:#5abf0e;}\n" +
                ".ppContent .options li.wrongAns{ background-color:#fdedee;border-top:1px solid #eb5054;}\n" +
                ".ppContent .options li.wrongAns .indexen{background-color:#eb5054;}\n" +
                ".ppContent .options li.wrongAns .hints{color:#d61015;}\n" +
                ".hide{ display:none;}\n" +
                ".explaination{padding: 15px; border-top: 1px solid #ccc; width:100%; box-sizing: border-box;}\n" +
                ".explainationContent{border: 1px solid #68c721;padding: 15px;width:100%; box-sizing: border-box;}.explaination h3{margin:0 0 10px 0;}\n" +
                ".explaination p{margin-top: 0; color: #6c6d71; font-size: 15px; line-height: 20px;}.explaination p{ margin-top:0; color:#6c6d71;}\n" +
                ".attempt{margin-top: 15px;}\n" +
                ".attempt a{border-radius: 28px; border: 1px solid #f99e23; display: inline-block; background: #f99e23; color: #ffffff; text-decoration: none; font-size: 14px; font-weight:normal;  padding: 6px 13px;}\n" +
                ".align-right{text-align:right}\n" +
                ".align-center{text-align:center}\n" +
                ".navBar{ margin-top:30px;}\n" +
                ".navBar input[type=submit]{display: block; padding: 11px; text-align: center; background: #0170c1; color: #fff; width: 100%; border: 0;   border-radius: 0 0 4px 4px;font-size: 17px; cursor:pointer;}\n" +
                ".disabled{pointer-events: none; opacity: .6;}@media(max-width:480px){\n" +
                ".ppContent .options li{padding-left:60px;}\n" +
                ".ppContent .options li .indexen{left: 20px;}\t\n" +
                "}\n" +
                "\n" +
                "\n" +
                "</style>\n" +
                "<script>" + getJavaScriptOfflineData() + "</script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "$(\".ppHead\").click(function(){\n" +
                "//$(\".ppContent\").slideUp(600);\n" +
                "//$(this).next(\".ppContent\").slideDown(600);\n" +
                "$(this).next(\".ppContent\").slideToggle();if(($('#attempId').is(\":hidden\"))){document.getElementById(\"attempId\").classList.remove(\"hide\");}else{document.getElementById(\"attempId\").classList.add(\"hide\");} });\n" +
                " });\n" +
                "</script>\n" +
                "<script>\n" +
                "function checkCorrectAnsFinal()\n" +
                "{\n" +
                "var mystring = document.getElementById(\"fvalue\").value;\n" +
                "var splits = mystring.split(\",\");\n" +
                "var optionId = splits[0];\n" +
                "var optionRightAnser = splits[1];\n" +
                "var optId = splits[2];\n" +
                "var optRId = splits[3];\n" +
                "var optWId = splits[4];\n" +
                "document.getElementById(\"descId\").classList.remove(\"hide\");\n" +
                "document.getElementById(\"submitId\").classList.add(\"hide\");  \n" +
                "if(optionId == optionRightAnser)\n" +
                "{\n" +
                "//alert('Right');\n" +
                "\n" +
                "  document.getElementById(optRId).removeAttribute(\"class\")\n" +
                "  document.getElementById(optId).classList.add(\"correctAns\");\n" +
                "\n" +
                "\n" +
                "}else\n" +
                "{\n" +
                "document.getElementById(optWId).removeAttribute(\"class\")\n" +
                "document.getElementById(optId).classList.add(\"wrongAns\");\n" +
                "  var opt1= document.getElementById(\"opt1\").value;\n" +
                "  var opt2= document.getElementById(\"opt2\").value;\n" +
                "  var opt3= document.getElementById(\"opt3\").value;\n" +
                "  var opt4= document.getElementById(\"opt4\").value;\n" +
                " document.getElementById(optWId).innerHTML = 'Your Answer';" +
                "  if(opt1 == optionRightAnser )\n" +
                "  {\n" +
                "  document.getElementById(\"opt1R\").removeAttribute(\"class\")\n" +
                "  document.getElementById(\"opt1\").classList.add(\"correctAns\");\n" +
                "  document.getElementById('opt1R').innerHTML = 'Right Answer';" +
                "  }else if(opt2 == optionRightAnser)\n" +
                "  {\n" +
                "    document.getElementById(\"opt2R\").removeAttribute(\"class\")\n" +
                "  document.getElementById(\"opt2\").classList.add(\"correctAns\");\n" +
                "  document.getElementById('opt2R').innerHTML = 'Right Answer';" +
                "  }else if(opt3 == optionRightAnser)\n" +
                "  {\n" +
                "  document.getElementById(\"opt3R\").removeAttribute(\"class\")\n" +
                "  document.getElementById(\"opt3\").classList.add(\"correctAns\");\n" +
                "  document.getElementById('opt3R').innerHTML = 'Right Answer';" +
                "  }else if(opt4 == optionRightAnser)\n" +
                "  {\n" +
                "    document.getElementById(\"opt4R\").removeAttribute(\"class\")\n" +
                "  document.getElementById(\"opt4\").classList.add(\"correctAns\");\n" +
                "  document.getElementById('opt4R').innerHTML = 'Right Answer';" +
                "  }\n" +
                "\n" +
                "}\n" +
                "}\n" +
                "</script>\n" +
                "<script>\n" +
                "function checkCorrectAns(optionId,optionRightAnser,optId,optRId,optWId)\n" +
                "{\n" +
                "document.getElementById(\"submitId\").classList.remove(\"disabled\");\n" +
                " document.getElementById(\"allValue\").removeAttribute(\"class\");\n" +
                "document.getElementById(\"fvalue\").value =optionId+','+optionRightAnser+','+optId+','+optRId+','+optWId;" +
                "}\n" +
                "</script>" +
                "</head>\n" +
                "" +
                "\n" +
                "<div class=\"optionBlock\">\n" +
                "<div class=\"ppContainer\">\n" +
                "    <div class=\"ppHead\">(Q" + (qiestionNo + 1) + ".) " + question + " <div class=\"attempt align-right\" id=\"attempId\"><a href=\"#\">Attempt</a></div></div>\n" +
                "    <div class=\"ppContent\">\n" +
                "      <ul class=\"options\">\n" +
                "        <li id=\"opt1\" onClick=\"checkCorrectAns(" + idopt_1 + "," + iRightAnswerId + ",'opt1','opt1R','opt1W')\" value=\"" + idopt_1 + "\"><span class=\"indexen\">A</span>" + txtopt_1 + "\n" +
                "\t\t <div class=\"hints\"><span id=\"opt1R\" class=\"hide\">Your Answer</span><span id=\"opt1W\" class=\"hide\">You Missed</span></div>\n" +
                "\t\t</li>\n" +
                "        <li  id=\"opt2\"  onClick=\"checkCorrectAns(" + idopt_2 + "," + iRightAnswerId + ",'opt2','opt2R','opt2W')\" value=\"" + idopt_2 + "\"><span class=\"indexen\">B</span>" + txtopt_2 + "\n" +
                "        <div class=\"hints\"><span  id=\"opt2R\"  class=\"hide\">Your Answer</span><span id=\"opt2W\"  class=\"hide\">You Missed</span></div>\n" +
                "        </li>\n" +
                "        <li id=\"opt3\" onClick=\"checkCorrectAns(" + idopt_3 + "," + iRightAnswerId + ",'opt3','opt3R','opt3W')\" value=\"" + idopt_3 + "\"><span class=\"indexen\">C</span>" + txtopt_3 + "\n" +
                "\t\t <div class=\"hints\"><span id=\"opt3R\" class=\"hide\">Your Answer</span><span id=\"opt3W\" class=\"hide\">You Missed</span></div>\n" +
                "\t\t</li>\n" +
                "        <li  id=\"opt4\" onClick=\"checkCorrectAns(" + idopt_4 + "," + iRightAnswerId + ",'opt4','opt4R','opt4W')\" value=\"" + idopt_4 + "\"><span class=\"indexen\">D</span>" + txtopt_4 + "\n" +
                "        <div class=\"hints\"><span id=\"opt4R\" class=\"hide\">Your Answer</span><span id=\"opt4W\" class=\"hide\">You Missed</span></div>\n" +
                "        </li>\n" +
                "      </ul>\n" +
                "  <div class=\"navBar disabled\"  id=\"submitId\"><input type=\"submit\" class=\"disabled\" id=\"allValue\"  onClick=\"checkCorrectAnsFinal()\" value=\"Submit\"></div>" +
                "   <input type=\"hidden\" id=\"fvalue\">" +
                "      <!--Explain-->\n" +
                "      <div class=\"explaination hide\" id=\"descId\" >\n" +
                "  <div class=\"explainationContent\">" +
                "      <h3>Explanation : </h3>\n" +
                "      <p>" + iExplanation + "</p>\n" +
                "      </div>\n" +
                "      </div>\n" +
                "    </div>\n" +
                "  </div>\n" +
                "  \n" +
                "</div>\n" +
                "</html>";

        // The page makes no call back into Java, so the chosen answer lives only in the page's
        // hidden input and is lost when the WebView loads another row.
        return data;
    }

    /**
     * Builds the same page as prepareQuestion, with the same scripts and option markup, but the
     * descId block holds only an empty container, so Submit reveals no explanation text. Its
     * styles lack the explainationContent and attempt rules, so neither the bordered box nor the
     * Attempt button's top margin is applied.
     */
    public String prepareQuestionWithoutExplanation(int qiestionNo, String question, int idopt_1, int idopt_2, int idopt_3, int idopt_4,
                                                    int iRightAnswerId, String txtopt_1, String txtopt_2, String txtopt_3, String txtopt_4) {

        // The script still looks up descId, submitId, allValue, fvalue, opt1 to opt4 and the hint
        // spans by id, so those ids must stay in this markup for tapping and Submit to work.
        String data = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "\n" +
                "<style>\n" +
                " body { background:#f9f9f9; padding:0; margin:0; box-sizing:border-box;}\n" +
                " .optionBlock{ padding:0px;}\n" +
                ".ppContainer{ background-color:#ffffff;  border-radius:4px; color:#000000;font-family: 'arial'; font-size:16px; width:100%; float:left;}\n" +
                ".ppHead{cursor: pointer;padding:15px;font-size:16px;font-weight:bold;}\n" +
                ".ppHead p{margin:0; display:inline;}.ppHead img,.ppHead input[type=image]{vertical-align: top;}.ppContent{display: none;}\n" +
                ".ppContent .options{ list-style-type:none; padding:0; margin:0;}\n" +
                ".ppContent .options li{padding:20px 15px 20px 85px; border-top:1px solid #cccccc; position: relative;}\n" +
                ".ppContent .options li p{margin:0}.ppContent .options li .hints{ position:absolute; right:0; bottom:0;font-size: 14px;padding: 5px 10px;}\n" +
                ".ppContent .options li .indexen{ width:30px; height:30px; text-align:center; line-height:30px; border-radius:80%; color:#fff; position:absolute; left:40px; top:15px; background:#58595b;}\n" +
                ".ppContent .options li:hover,.ppContent .options li:focus{ background-color:#e6f0f9;border-top:1px solid #0071c1;}\n" +
                ".ppContent .options li:hover .indexen,.ppContent .options li:focus .indexen{background-color:#0070c2;}\n" +
                ".ppContent .options li.correctAns{ background-color:#eef9e8;border-top:1px solid #68c721;}\n" +
                ".ppContent .options li.correctAns .indexen{background-color:#68c721;}\n" +
                ".ppContent .options li.correctAns .hints{color:#5abf0e;}\n" +
                ".ppContent .options li.wrongAns{ background-color:#fdedee;border-top:1px solid #eb5054;}\n" +
                ".ppContent .options li.wrongAns .indexen{background-color:#eb5054;}\n" +
                ".ppContent .options li.wrongAns .hints{color:#d61015;}\n" +
                ".hide{ display:none;}\n" +
                ".explaination{padding: 15px; border-top: 1px solid #ccc; width:100%; box-sizing: border-box;}\n" +
                ".explaination h3{margin:0 0 10px 0;}\n" +
                ".explaination p{margin-top: 0; color: #6c6d71; font-size: 15px; line-height: 20px;}.explaination p{ margin-top:0; color:#6c6d71;}\n" +
                ".attempt a{border-radius: 28px; border: 1px solid #f99e23; display: inline-block; background: #f99e23; color: #ffffff; text-decoration: none; font-size: 14px; font-weight:normal;  padding: 6px 13px;}\n" +
                ".align-right{text-align:right}\n" +
                ".align-center{text-align:center}\n" +
                ".navBar{ margin-top:30px;}\n" +
                ".navBar input[type=submit]{display: block; padding: 11px; text-align: center; background: #0170c1; color: #fff; width: 100%; border: 0;   border-radius: 0 0 4px 4px;font-size: 17px; cursor:pointer;}\n" +
                ".disabled{pointer-events: none; opacity: .6;}@media(max-width:480px){\n" +
                ".ppContent .options li{padding-left:60px;}\n" +
                ".ppContent .options li .indexen{left: 20px;}\t\n" +
                "}\n" +
                "\n" +
                "\n" +
                "</style>\n" +
                "<script>" + getJavaScriptOfflineData() + "</script>\n" +
                "<script>\n" +
                "$(document).ready(function(){\n" +
                "$(\".ppHead\").click(function(){\n" +
                "//$(\".ppContent\").slideUp(600);\n" +
                "//$(this).next(\".ppContent\").slideDown(600);\n" +
                "$(this).next(\".ppContent\").slideToggle();if(($('#attempId').is(\":hidden\"))){document.getElementById(\"attempId\").classList.remove(\"hide\");}else{document.getElementById(\"attempId\").classList.add(\"hide\");} });\n" +
                " });\n" +
                "</script>\n" +
                "<script>\n" +
                "function checkCorrectAnsFinal()\n" +
                "{\n" +
                "var mystring = document.getElementById(\"fvalue\").value;\n" +
                "var splits = mystring.split(\",\");\n" +
                "var optionId = splits[0];\n" +
                "var optionRightAnser = splits[1];\n" +
                "var optId = splits[2];\n" +
                "var optRId = splits[3];\n" +
                "var optWId = splits[4];\n" +
                "document.getElementById(\"descId\").classList.remove(\"hide\");\n" +
                "document.getElementById(\"submitId\").classList.add(\"hide\");  \n" +
                "if(optionId == optionRightAnser)\n" +
                "{\n" +
                "//alert('Right');\n" +
                "\n" +
                "  document.getElementById(optRId).removeAttribute(\"class\")\n" +
                "  document.getElementById(optId).classList.add(\"correctAns\");\n" +
                "\n" +
                "\n" +
                "}else\n" +
                "{\n" +
                "document.getElementById(optWId).removeAttribute(\"class\")\n" +
                "document.getElementById(optId).classList.add(\"wrongAns\");\n" +
                "  var opt1= document.getElementById(\"opt1\").value;\n" +
                "  var opt2= document.getElementById(\"opt2\").value;\n" +
                "  var opt3= document.getElementById(\"opt3\").value;\n" +
                "  var opt4= document.getElementById(\"opt4\").value;\n" +
                " document.getElementById(optWId).innerHTML = 'Your Answer';" +
                "  if(opt1 == optionRightAnser )\n" +
                "  {\n" +
                "  document.getElementById(\"opt1R\").removeAttribute(\"class\")\n" +
                "  document.getElementById(\"opt1\").classList.add(\"correctAns\");\n" +
                "  document.getElementById('opt1R').innerHTML = 'Right Answer';" +
                "  }else if(opt2 == optionRightAnser)\n" +
                "  {\n" +
                "    document.getElementById(\"opt2R\").removeAttribute(\"class\")\n" +
                "  document.getElementById(\"opt2\").classList.add(\"correctAns\");\n" +
                "  document.getElementById('opt2R').innerHTML = 'Right Answer';" +
                "  }else if(opt3 == optionRightAnser)\n" +
                "  {\n" +
                "  document.getElementById(\"opt3R\").removeAttribute(\"class\")\n" +
                "  document.getElementById(\"opt3\").classList.add(\"correctAns\");\n" +
                "  document.getElementById('opt3R').innerHTML = 'Right Answer';" +
                "  }else if(opt4 == optionRightAnser)\n" +
                "  {\n" +
                "    document.getElementById(\"opt4R\").removeAttribute(\"class\")\n" +
                "  document.getElementById(\"opt4\").classList.add(\"correctAns\");\n" +
                "  document.getElementById('opt4R').innerHTML = 'Right Answer';" +
                "  }\n" +
                "\n" +
                "}\n" +
                "}\n" +
                "</script>\n" +
                "<script>\n" +
                "function checkCorrectAns(optionId,optionRightAnser,optId,optRId,optWId)\n" +
                "{\n" +
                "document.getElementById(\"submitId\").classList.remove(\"disabled\");\n" +
                " document.getElementById(\"allValue\").removeAttribute(\"class\");\n" +
                "document.getElementById(\"fvalue\").value =optionId+','+optionRightAnser+','+optId+','+optRId+','+optWId;" +
                "}\n" +
                "</script>" +
                "</head>\n" +
                "" +
                "\n" +
                "<div class=\"optionBlock\">\n" +
                "  <div class=\"ppContainer\">\n" +
                "    <div class=\"ppHead\">(Q" + (qiestionNo + 1) + ".) " + question + " <div class=\"attempt align-right\" id=\"attempId\"><a href=\"#\">Attempt</a></div></div>\n" +
                "    <div class=\"ppContent\">\n" +
                "      <ul class=\"options\">\n" +
                "        <li id=\"opt1\" onClick=\"checkCorrectAns(" + idopt_1 + "," + iRightAnswerId + ",'opt1','opt1R','opt1W')\" value=\"" + idopt_1 + "\"><span class=\"indexen\">A</span>" + txtopt_1 + "\n" +
                "\t\t <div class=\"hints\"><span id=\"opt1R\" class=\"hide\">Your Answer</span><span id=\"opt1W\" class=\"hide\">You Missed</span></div>\n" +
                "\t\t</li>\n" +
                "        <li  id=\"opt2\"  onClick=\"checkCorrectAns(" + idopt_2 + "," + iRightAnswerId + ",'opt2','opt2R','opt2W')\" value=\"" + idopt_2 + "\"><span class=\"indexen\">B</span>" + txtopt_2 + "\n" +
                "        <div class=\"hints\"><span  id=\"opt2R\"  class=\"hide\">Your Answer</span><span id=\"opt2W\"  class=\"hide\">You Missed</span></div>\n" +
                "        </li>\n" +
                "        <li id=\"opt3\" onClick=\"checkCorrectAns(" + idopt_3 + "," + iRightAnswerId + ",'opt3','opt3R','opt3W')\" value=\"" + idopt_3 + "\"><span class=\"indexen\">C</span>" + txtopt_3 + "\n" +
                "\t\t <div class=\"hints\"><span id=\"opt3R\" class=\"hide\">Your Answer</span><span id=\"opt3W\" class=\"hide\">You Missed</span></div>\n" +
                "\t\t</li>\n" +
                "        <li  id=\"opt4\" onClick=\"checkCorrectAns(" + idopt_4 + "," + iRightAnswerId + ",'opt4','opt4R','opt4W')\" value=\"" + idopt_4 + "\"><span class=\"indexen\">D</span>" + txtopt_4 + "\n" +
                "        <div class=\"hints\"><span id=\"opt4R\" class=\"hide\">Your Answer</span><span id=\"opt4W\" class=\"hide\">You Missed</span></div>\n" +
                "        </li>\n" +
                "      </ul>\n" +
                "  <div class=\"navBar disabled\"  id=\"submitId\"><input type=\"submit\" class=\"disabled\" id=\"allValue\"  onClick=\"checkCorrectAnsFinal()\" value=\"Submit\"></div>" +
                "   <input type=\"hidden\" id=\"fvalue\">" +
                "      <!--Explain-->\n" +
                "      <div class=\"explaination hide\" id=\"descId\" >\n" +
                "  <div class=\"explainationContent\">" +
                "      </div>\n" +
                "      </div>\n" +
                "    </div>\n" +
                "  </div>\n" +
                "  \n" +
                "</div>\n" +
                "</html>";

        return data;
    }public String getJavaScriptOfflineData() {

        // The return value is placed verbatim inside the first script element of both pages, ahead
        // of the scripts that call $(document).ready and slideToggle, so those calls depend on
        // what this text defines.
        return "";
    }

    /**
     * Holds the row's WebView and sets it up once for each created row; binds only load new
     * content into it.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(convertView) returns, so itemView is already set when
         * findViewById runs here.
         */
        private WebView wv_previousyearquestion = (WebView) itemView.findViewById(R.id.wv_previousyearquestion);
        public CustomViewHolder(View convertView) {

            super(convertView);

            wv_previousyearquestion.setWebChromeClient(new WebChromeClient());
            // The page's option taps, head toggle and Submit all run in JavaScript, so none of
            // them respond without this setting.
            wv_previousyearquestion.getSettings().setJavaScriptEnabled(true);
            wv_previousyearquestion.requestFocus();
            wv_previousyearquestion.setClickable(true);
            wv_previousyearquestion.setFocusableInTouchMode(true);
            wv_previousyearquestion.setFocusable(true);
            wv_previousyearquestion.setScrollbarFadingEnabled(true);
            wv_previousyearquestion.setVerticalScrollBarEnabled(false);
            wv_previousyearquestion.setHorizontalScrollBarEnabled(false);
            wv_previousyearquestion.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            wv_previousyearquestion.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            // This colour shows behind the page wherever the page does not paint; the page's own
            // body background is set in its CSS.
            wv_previousyearquestion.setBackgroundColor(Color.parseColor("#ECF0F1"));

        }

    }
}
