/*
 * Renders a JEE paper's questions as one HTML page in a WebView and opens an answer screen when a
 * question's button is tapped. onCreate reads a PaperMasterBean from the intent, keeps its paper
 * id, and starts GetAllQuestions only when that bean carries a service detail bean. The task
 * queries paper details and section-wise questions, keeps the sections in allQuestionDetails, and
 * joins headerTxt, instractionStr, a heading per section, each question with a divider, and
 * footerText into the page that onPostExecute loads. Each View Answer button reaches
 * WebAppInterface.getvalue through the AndroidMsg bridge, with positions that index back into
 * allQuestionDetails.
 */
package com.com.em.papers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class DisplayPaperIITJEEActivityMain extends Activity
{
    private String STR_TAG="EM";
    private String strLang="";
    private int screen_height;
    private int screen_width;
    private WebView mWebView;
    /**
     * Deserialized from the intent's bundle in onCreate. Its paper id feeds both database queries,
     * and its service detail bean decides whether the task starts.
     */
    private PaperMasterBean weakobjPaperMasterBean;

    /**
     * Stays 0 unless onCreate finds the bundle; doInBackground reads it to build both queries.
     */
    private int paper_id=0;
    private WeakReference<ArrayList<ProductGroupsBean>> weakarrobjProductGroups;
    private PaperServiceDetailBean objPaperServiceDetailBean;
    /**
     * Replaced by a new dialog on every page start, so dismissProgDialog only closes the most
     * recent one.
     */
    private ProgressDialog pDialog;
    /**
     * One entry per section, each holding that section's questions. It starts as an empty list in
     * onCreate and is replaced in doInBackground, and getvalue indexes it with the positions
     * written into the page.
     */
    ArrayList<QuestionDetailsModel> allQuestionDetails;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paper_services_iit_jee);
        // Width and height are only read here and logged; nothing else in this class uses them.
        Display display=getWindowManager().getDefaultDisplay();
        Point size=new Point();
        display.getSize(size);
        screen_width=size.x;
        screen_height=size.y;
        Log.e(STR_TAG, "----->"+screen_width+"   Height--->"+screen_height);

        mWebView= (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.requestFocus();
        mWebView.setHorizontalScrollBarEnabled(false);

        // prepareWebView runs after these lines and sets zoom support off, so its values win where
        // the two overlap.
        prepareWebView();

        allQuestionDetails=new ArrayList<QuestionDetailsModel>();
        // The bean must arrive as a Serializable under "data" inside a Bundle extra named
        // "bundle". Without it no query runs and the WebView stays empty.
        Bundle bundle=getIntent().getBundleExtra("bundle");
        if(bundle!=null&&bundle.containsKey("data"))
        {
            weakobjPaperMasterBean=(PaperMasterBean)bundle.getSerializable("data");
            paper_id=weakobjPaperMasterBean.getPaper_id();

            weakarrobjProductGroups=new WeakReference<ArrayList<ProductGroupsBean>>(GlobalAppClass.getInstance().arrobjProductGroups);

            objPaperServiceDetailBean=(PaperServiceDetailBean) weakobjPaperMasterBean.getObjPaperServiceDetailBean();

            // Keeps the empty string when the paper has no service detail bean.
            strLang=objPaperServiceDetailBean!=null?objPaperServiceDetailBean.getmLangType():strLang;

            Log.i(STR_TAG, "strLang strLang :: "+strLang);

            if(objPaperServiceDetailBean!=null)
            {
                objPaperServiceDetailBean.getmService_Name();
                // Stores the board service id as text in a static field of GlobalAppClass, so it
                // is visible beyond this activity.
                GlobalAppClass.onhelpbuttonclickservice=String.valueOf(objPaperServiceDetailBean.getmBoard_Service_Id());
                try
                {
                    // This is the only place the task starts, so a paper without a service detail
                    // bean shows nothing.
                    new GetAllQuestions().execute();
                }catch(NullPointerException e){e.printStackTrace();}
            }
        }
    }



    /**
     * Ties the progress dialog to page loading: every page start shows one and every finish
     * dismisses it, so loadDataWithBaseURL in onPostExecute drives it.
     */
    private void prepareWebView()
    {
        // A scale of 0 leaves the initial zoom to the WebView's default. With the wide viewport
        // and overview mode set below, that fits the page to the screen width.
        mWebView.setInitialScale(0);
        mWebView.setFocusable(false);
        setzoomenabled(mWebView);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient()
        {

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                dismissProgDialog();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog();
            }
            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
            }

        });
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.getSettings().setAllowFileAccess(true);
        // Needed for the View Answer buttons, whose onClick runs the selectedVal script.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocus();
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        // The name AndroidMsg must match the object the script in headerTxt calls; renaming either
        // side breaks every View Answer button.
        mWebView.addJavascriptInterface(new WebAppInterface(this), "AndroidMsg");
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    private void dismissProgDialog()
    {
        // Also reached on a page finish with no preceding start, so a null or hidden dialog is
        // skipped.
        if(pDialog!=null&&pDialog.isShowing())
        {
            pDialog.dismiss();
        }
    }

    private void showProgressDialog()
    {
        pDialog=new ProgressDialog(this);
        // Cannot be cancelled by back or by touch, so it stays until onPageFinished dismisses it.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setMessage(Constants.loading);
        pDialog.show();
    }

    public class WebAppInterface
    {
        public WebAppInterface(Context c)
        {
        }

        /**
         * Called from page script with the values written into a button. secPos is the section
         * index i and optionPos the question index j from doInBackground, a is always 0, and
         * qNumber is the displayed number. Example: with 3 questions in section 0, the second
         * question of section 1 sends secPos 1, optionPos 1, qNumber 5. Bridge calls arrive off
         * the UI thread.
         */
        @JavascriptInterface
        public void getvalue(final int questionid,final int secPos,final int optionPos,final int a, final int qNumber)
        {
            DisplayPaperIITJEEActivityMain.this.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                }
            });
            Log.d("EM", "Message from JS: " + questionid);

            Intent iObjIntent=new Intent(DisplayPaperIITJEEActivityMain.this, ViewAnswerQuestionIITJEE.class);
            // Passes the selected question model to ViewAnswerQuestionIITJEE under the key
            // "alldeatils". The cast to Serializable fails at runtime if the model does not
            // implement it.
            iObjIntent.putExtra("alldeatils", (Serializable)allQuestionDetails.get(secPos).getQuestionAllSectionQuestion().get(optionPos));
            iObjIntent.putExtra("qNumber",qNumber);
            startActivity(iObjIntent);
        }
    }

    /**
     * Decodes in two passes. unescapeHtml4 decodes one layer of entities, and replaceEach decodes
     * a second, so double-escaped "&amp;lt;" ends as "<". It also turns \" into ", turns U+FFFD
     * into a space, and drops every "/%22".
     */
    private String formatText(String strQuestionDescription)
    {
        String strFirstIterationReplace=StringEscapeUtils.unescapeHtml4(strQuestionDescription);
        return StringUtils.replaceEach(strFirstIterationReplace, new String[]{"&amp;", "&quot;", "&lt;", "&gt;", "\\\"", " §Ù ", "\uFFFD"}, new String[]{"&", "\"", "<", ">", "\"", "", " "}).replaceAll("/%22","");
    }

    /**
     * Maps 0 to 3 onto a to d; any other value throws ArrayIndexOutOfBoundsException.
     */
    public String questionNumb(int qNumber)
    {
        String type="";
        String[] examList={"a", "b", "c", "d"};
        return  type=examList[qNumber];
    }

    /**
     * Returns the start of the page: doctype, opening html and head, the CSS, then the selectedVal
     * script and the MathML data from Util, then the closing head tag. It must come before
     * instractionStr, which opens body.
     */
    public String headerTxt()
    {
        String strMathML=Util.getMathMlData();
        // selectedVal forwards its five arguments unchanged to AndroidMsg.getvalue, in the order
        // question id, section index, question index, a, number.
        String jsFunction="<script>\n" +
                "function selectedVal(qid,firstPos,secondPos,thirdPos,qNumber)\n" +
                "{\n" +
                "var a = qid +','+ firstPos + ','+secondPos+','+thirdPos+','+qNumber;\n" +
                "AndroidMsg.getvalue(qid,firstPos,secondPos,thirdPos,qNumber);\n" +
                "}\n" +
                "</script>\n";
        strMathML=jsFunction+strMathML+"</head>";

        // The class names defined here (rountBlock, mainTitle, optionBlock, liOption, hide,
        // viewbtn and others) are the ones the other builders write into their markup. Renaming
        // one means changing both sides.
        String strCSS="<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "<style>\n" +
                ".rountBlock{border-radius: 4px; border: 1px solid #3463bf; overflow: hidden; margin-bottom: 15px; background: #fdfcfc;} .instructionBlock{font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif;} " +
                ".instructionList{ list-style-type:decimal;font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif;} .instructionList li{font-size: 16px; margin-bottom: 6px; color: #3f3e3e;} " +
                ".mainTitle{color: #fff; background: #000; text-align: center; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif; background-color: #3463bf; padding: 9px 10px;font-size: 20px;} " +
                ".optionBlock { position: relative; padding-left: 55px; padding-right:100px; font-size: 16px !important; color: #575757; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; margin: 10px 20px 20px 20px; } " +
                ".qNomber { position: absolute; left: 0; top: 5px; font-size: 16px !important; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; font-weight:bold; } " +
                ".qMarks{position: absolute; right: 0; top: 5px; font-size: 16px !important; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; font-weight:bold; } " +
                ".qTitle, .qTitle span { font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; font-size: 16px !important; color:#000; } .qTitle p { margin: 0; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; font-size: 16px !important; } " +
                ".liOption { list-style-type: none; padding: 0; margin:20px 0 0 0; } .liOption li { position: relative; padding: 0px 0 0 35px; font-size: 16px !important; margin-top: 10px !important; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; } " +
                ".liOption li p { margin: 0 !important; font-family: Arial!important; font-size: 16px !important; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; } .indexn { position: absolute; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; font-size: 16px !important; left:0; top: 0; } " +
                ".markValue{clear: both; margin: 10px 10px 15px 10px; width: calc(100% - 52px); background: #eae7e7; padding: 10px 15px; float: left; border-radius: 4px; border: 1px solid #ddd;} " +
                ".viewbtn {background: #f39a22; text-decoration: none; color: #fff; border: 2px solid #f39a22; border-radius: 2px; display: inline-block; padding:8px 12px;font-size: 14px; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; margin: 20px; cursor:pointer; border:0;} " +
                ".viewbtn:hover{background:#e58d16;} .explaintion{ padding: 25px; font-family: \"Helvetica Neue\", Helvetica, Arial, sans-serif !important; border-top: 1px solid #aea9a9;} " +
                ".explaintion p{ margin:0 0 10px 0;} .pull-left{ float:left;} .pull-right{ float:right;} " +
                ".clearfix{ clear:both} .hide{ display:none;}\n" +
                "</style> "+
                strMathML;
        return strCSS;
    }

    /**
     * Opens body and the instruction block div, which stays open until footerText closes it. The
     * instruction text goes in as-is between ul tags, so any markup it holds is rendered. Marks
     * and time appear exactly as stored.
     */
    public String instractionStr(String PaperInstruction,String maxmarks,String maxTime)
    {
        String strBody="<body>\n" +
                "<div class=\"instructionBlock rountBlock\">\n" +
                "<div class=\"mainTitle\"> JEE Papers</div>\n" +
                "<ul class=\"instructionList\">\n"+PaperInstruction+"</ul>\n"+
                "<div class=\"markValue\"><span class=\"pull-left\">Maximum Marks: "+maxmarks+"</span> <span class=\"pull-right\">Max Time:"+maxTime+"</span></div>\n" +
                "<div class=\"clearfix\"></div>";
        return strBody;
    }

    /**
     * Written once per section, as a title bar before that section's questions.
     */
    public String headingTxt(String namesec)
    {
        String strSection="<div class=\"mainTitle\"> "+namesec+"</div>";
        return strSection;
    }

    /**
     * Reads option entries 0 to 3 unconditionally, so a list with fewer than four throws
     * IndexOutOfBoundsException; doInBackground catches that and skips the question. Question and
     * option text are inserted as raw HTML.
     */
    public String questionAndOptions(QuestionDetailsModel strQuestionDeatilsOrg,int qnNumber,int postionset,int position,int a)
    {
        String classname=null;
        // Only entry 1 is checked. When its id is null or the text "null" in any case, e.g.
        // "NULL", the option list is still written but hidden by the hide class; otherwise it
        // shows.
        if(strQuestionDeatilsOrg.getList_option_data().get(1)!=null && strQuestionDeatilsOrg.getList_option_data().get(1).getOptionid()!=null && !strQuestionDeatilsOrg.getList_option_data().get(1).getOptionid().equalsIgnoreCase("null")){
            classname= "class=\"liOption \"";
        }
        else{
            classname= "class=\"liOption hide\"";
        }

        // The button's onClick passes the question id, postionset, position, a and the displayed
        // number to selectedVal, which hands them to getvalue.
        String strQuestion="<div class=\"optionBlock\">\n" +
                " <span class=\"qNomber\">Q. "+qnNumber+"</span><span class=\"qMarks\">("+(strQuestionDeatilsOrg.getQuestionmarks())+" Marks)</span>\n"+
                "  <div class=\"qTitle\">"+strQuestionDeatilsOrg.getQuestion()+" </div>\n" +
                "  <ul "+classname+">\n" +
                "    <li><span class=\"indexn\">(A)</span>\n" +
                "      <label class=\"inputPot\">"+strQuestionDeatilsOrg.getList_option_data().get(0).getOptiontext()+"</label>\n" +
                "    </li>\n" +
                "    \n" +
                "    <li> <span class=\"indexn\">(B)</span>\n" +
                "      <label class=\"inputPot\">"+strQuestionDeatilsOrg.getList_option_data().get(1).getOptiontext()+"</label>\n" +
                "    </li>\n" +
                "    \n" +
                "    <li> <span class=\"indexn\">(C)</span>\n" +
                "      <label class=\"inputPot\">"+strQuestionDeatilsOrg.getList_option_data().get(2).getOptiontext()+"</label>\n" +
                "    </li>\n" +
                "    \n" +
                "    <li> <span class=\"indexn\">(D)</span>\n" +
                "      <label class=\"inputPot\">  "+strQuestionDeatilsOrg.getList_option_data().get(3).getOptiontext()+"</label>\n" +
                "    </li>\n" +
                "  </ul>\n" +
                "</div>\n\n" +
                "<button class=\"viewbtn\" onClick = \"selectedVal("+strQuestionDeatilsOrg.getQuestionid()+","+postionset+","+position+","+a+","+qnNumber+")\" >View Answer</button>" ;
        return strQuestion;
    }

    /**
     * Appended after each question's button as a full-width top-border line.
     */
    private  String addQuestionDivider()
    {
        return "<div width=\"100%\" style=\"border-top: 1px solid #272959;\"/></div>";
    }


    private void setzoomenabled(WebView wv) {
    }

    /**
     * Closes the clearfix, then the instruction block div opened by instractionStr, then body and
     * html.
     */
    public String footerText()
    {
        String footertxt="<div class=\"clearfix\"></div>\n" +
                "</div>\n" +
                "</body>\n" +
                "</html>";
        return footertxt;
    }

    /**
     * Queries the paper and builds the HTML on a background thread, then loads the page into the
     * WebView on the UI thread. Both steps check the same storage path.
     */
    private class GetAllQuestions extends AsyncTask<Integer,Void,Integer>
    {
        /**
         * Its own dialog, separate from pDialog, covering the query and build time before the page
         * starts loading.
         */
        private final ProgressDialog progressDialog=new ProgressDialog(DisplayPaperIITJEEActivityMain.this);

        StringBuilder strBuilder;
        /**
         * Holds the whole page; stays null when the storage path is missing.
         */
        StringBuilder strBuilderFinal;
        protected void onPreExecute()
        {
            try
            {
                if(progressDialog!=null&&progressDialog.isShowing())
                {
                    progressDialog.dismiss();
                }
                progressDialog.show();
                progressDialog.setMessage(Constants.loading);
                progressDialog.setCancelable(false);
            }catch(Exception e){e.printStackTrace();}
        }

        @Override
        protected Integer doInBackground(Integer... params)
        {
            LogEm.e("EM", "--------->doInBackground of WebActivity<-------");
            String fpath = Constants.sdCard_Path;
            File getFile=new File(fpath);
            if(getFile.exists())
            {
                // The first query gives the paper's settings rows. Row 0 supplies the
                // instructions, total marks and time, so an empty result throws here, outside any
                // catch.
                String strServiceDetails  = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPaperTypeServiceDetails(paper_id);
                CommentsDataSource datasource=new CommentsDataSource(DisplayPaperIITJEEActivityMain.this, strServiceDetails, "paper_master");
                datasource.open();
                ArrayList<PaperSetDetailsBean>getPaperServiceDetails=datasource.getPaperTypeServiceDetailsIITJee();
                datasource.close();
                String strAllSectionName=SqlQueriesSingletonEnum.INSTANCE.getQueries().getAllPaperSectionIITJEE(paper_id);
                LogEm.e("EM", "---------->GetAll Sections IIT JEE:::::"+strAllSectionName);
                CommentsDataSource datasourceAllData=new CommentsDataSource(DisplayPaperIITJEEActivityMain.this, strAllSectionName, "paper_master");
                datasourceAllData.open();
                // Replaces the list in the activity field, which getvalue later indexes with the
                // positions written into the page.
                allQuestionDetails=datasourceAllData.getPaperQuestionDetailsIITJeeSectionWise();
                datasourceAllData.close();
                strBuilder=new StringBuilder();
                strBuilderFinal=new StringBuilder();
                strBuilderFinal.append(headerTxt());
                strBuilderFinal.append(instractionStr(getPaperServiceDetails.get(0).getPaperInstruction(), getPaperServiceDetails.get(0).getpapertotal_marks(), getPaperServiceDetails.get(0).getPaperTime()));
                // Runs across sections without reset, so numbering continues: with 3 questions in
                // the first section, the second section starts at Q. 4.
                int countQ = 0;
                for(int i=0;i<allQuestionDetails.size();i++)
                {
                    strBuilderFinal.append(headingTxt(allQuestionDetails.get(i).getSectionName()));
                    LogEm.e("EM", "::::::::::::::::::::Size::::::::::::"+allQuestionDetails.get(i).getQuestionAllSectionQuestion().size());
                    for(int j=0;j<allQuestionDetails.get(i).getQuestionAllSectionQuestion().size();j++)
                    {
                        int intQuesMarks=0;
                        try
                        {
                            intQuesMarks = Integer.parseInt(allQuestionDetails.get(i).getQuestionAllSectionQuestion().get(j).getQuestionmarks());
                        }catch(Exception e){}
                            // Incremented before rendering, so a question whose markup fails still
                            // uses up its number and the next question skips it.
                            countQ++;
                        try
                        {
                            QuestionDetailsModel qdModel = allQuestionDetails.get(i).getQuestionAllSectionQuestion().get(j);

                            // i and j become the section and question positions that getvalue uses
                            // to find this question again; a is always 0.
                            strBuilderFinal.append(questionAndOptions(qdModel, countQ,i,j,0));
                            strBuilderFinal.append(addQuestionDivider());
                        }catch(Exception e){e.printStackTrace();}
                    }
                }
                strBuilderFinal.append(footerText());
            }

            // Always 0; onPostExecute does not use it.
            return 0;
        }
        @Override
        protected void onPostExecute(Integer i)
        {
            String fpath = Constants.sdCard_Path;
            File getFile=new File(fpath);
            if(getFile.exists())
            {
                // Loads the page from the built string with a fixed base URL, against which
                // relative references in the HTML resolve.
                mWebView.loadDataWithBaseURL("http://localhost:8087", strBuilderFinal.toString(), "text/html", "UTF-8", "");
               Util.WriteFiletoInternalStorage(DisplayPaperIITJEEActivityMain.this, strBuilder.toString());
            }
            else
            {
              Toast.makeText(DisplayPaperIITJEEActivityMain.this, "sdcard not found..", Toast.LENGTH_LONG).show();
            }
            // Dismissed in both branches, after either the load call or the toast.
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }
    }

}
