/*
 * Binds a list of All records into rows that each show an HTML answer review in one WebView, with
 * an optional collapsible paragraph in a second WebView. onBindViewHolder decides whether the
 * paragraph panel shows from the record's parent pattern. It builds the review page with WebUtils
 * on tablets or getHtmlData on phones, numbering it from position_list at the same index. It then
 * loads the page with a base URL chosen by Constants.ApplicationMode. The holder's WebViewClient
 * intercepts resource requests, maps the part of the URL after "8087/" to a file under a storage
 * folder, and streams that file through an AES decrypting stream. On tablets a tap on the review
 * swaps a detail fragment into the hosting AnswerKeysTabs activity.
 */
package com.Mivinex.indonesia.report.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Fragment.ReportAnswerKeyDetailFragment;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.report.activity.AnswerKeysTabs;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MissedJawabdanAdapter extends RecyclerView.Adapter<MissedJawabdanAdapter.MyViewHolder> {
    /**
     * Question numbers as strings, read at the same index as albumList and parsed with
     * Integer.parseInt, so it needs at least as many entries as albumList and each entry must be
     * an integer string.
     */
    ArrayList<String> position_list;

    private List<All> albumList;
    private Context mContext;

    /**
     * Keeps references to the caller's lists rather than copies, so the caller's later changes
     * show up once the adapter is notified.
     */
    public MissedJawabdanAdapter(Context mContext, List<All> albumList, ArrayList<String> position_list) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.position_list = position_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jawabdan_list_row, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final All album = albumList.get(position);


        // The paragraph panel shows only when the parent pattern name is "4" (case ignored) and
        // the parent question is non-empty. Every other path sets GONE, which matters because a
        // recycled holder may still be VISIBLE from an earlier row.
        if (album.getParent_pattern_name()!=null && !album.getParent_pattern_name().isEmpty()) {
            if (album.getParent_pattern_name().equalsIgnoreCase("4")) {

                if (album.getParent_question()!=null && !album.getParent_question().isEmpty()) {
                    holder.rel_paragraph.setVisibility(View.VISIBLE);
                    String paragraph = ConvertHtml.getParagraphQuestion(album.getParent_question());
                    // The content domain prefix is the base URL, so relative links inside the
                    // paragraph HTML resolve against it.
                    holder.web_paragraph.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), paragraph, "text/html", "UTF-8", "");
                } else
                    holder.rel_paragraph.setVisibility(View.GONE);


            } else {
                holder.rel_paragraph.setVisibility(View.GONE);
            }
        } else {
            holder.rel_paragraph.setVisibility(View.GONE);
        }


        // Each tap flips the paragraph WebView and its divider together and sets the label to
        // match the new state.
        holder.iv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.web_paragraph.getVisibility() == View.GONE) {
                    holder.web_paragraph.setVisibility(View.VISIBLE);
                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);
                } else {
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                }
            }
        });


        // Same toggle as on the icon; both read the one visibility of web_paragraph, so tapping
        // either control keeps them in step.
        holder.tv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.web_paragraph.getVisibility() == View.GONE) {
                    holder.web_paragraph.setVisibility(View.VISIBLE);
                    holder.tv_paragraph_case.setText("Close Paragraph");
                    holder.view_para.setVisibility(View.VISIBLE);
                } else {
                    holder.web_paragraph.setVisibility(View.GONE);
                    holder.tv_paragraph_case.setText("View Paragraph");
                    holder.view_para.setVisibility(View.GONE);
                }
            }
        });



        // Both builders get "-" as the learner's answer; in getHtmlData that keeps a "wrong"
        // status on the grey skip badge instead of the red one.
        String getdata = "";

        if (Device_info.isTablet(mContext)) {

            // Integer.parseInt throws NumberFormatException if the entry for this position is not
            // a whole number, and nothing here catches it.
            getdata = WebUtils.getHtmlDataTab(Integer.parseInt(position_list.get(position)), album.getQuestion(), "-", album.getRightAnswer() == null ? "" : album.getRightAnswer(), album.getStatus(), album.getTeacherDescription(), "");
        } else {
            // On phones a null rightanswer goes in as an empty string, as on tablets.
            getdata = getHtmlData(Integer.parseInt(position_list.get(position)), album.getQuestion(), "-", album.getRightAnswer() == null ? "" : album.getRightAnswer(), album.getStatus(), album.getTeacherDescription());
        }

        if (Constants.ApplicationMode == 2) {
            holder.txt__expl_val.loadDataWithBaseURL("http://localhost:8087", getdata, "text/html", "UTF-8", "");
            System.out.println("MissedJawabdanAdapter.onBindViewHolder getdata = " + getdata);

        } else {
            holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), getdata, "text/html", "UTF-8", "");
        }
        holder.txt__expl_val.performLongClick();
        // onSingleTapUp returns true, so onTouchEvent reports true only for the up event that
        // completes a single tap, not for scrolls or pinches.
        final GestureDetector tapDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        // On tablets a single tap replaces R.id.fragmentContainer with a detail fragment for this
        // row's number and record. The cast requires the context to be an AnswerKeysTabs activity.
        // Returning false lets the WebView still handle every event for scrolling and zoom.
        holder.txt__expl_val.setOnTouchListener((v, event) -> {
            if (tapDetector.onTouchEvent(event)) {
                if (Device_info.isTablet(mContext)) {
                    FragmentTransaction fragmentTransaction = ((AnswerKeysTabs) mContext).getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.fragmentContainer, ReportAnswerKeyDetailFragment.newInstance(position_list.get(position), album));
                    fragmentTransaction.commit();
                }

            }
            return false;
        });

    }

    /**
     * Returns a complete HTML page: the question number, question text, a status badge, the
     * learner's answer, the correct answer and the explanation. All text values are concatenated
     * in unescaped, so markup inside them renders as HTML. status must be non-null because
     * equalsIgnoreCase is called on it.
     */
    public String getHtmlData(int questno, String question, String youranswer, String rightanswer, String status, String Description) {

        String skipStatus = "skipMark";
        // Badge choice: "right" gives rightMark; "wrong" gives wrongMark only when youranswer is
        // not "-"; anything else gives skipMark. For example, status "wrong" with youranswer "-"
        // ends up as skipMark.
        if (status.equalsIgnoreCase("right")) {
            skipStatus = "rightMark";
        } else if (status.equalsIgnoreCase("wrong")) {
            if (!youranswer.equalsIgnoreCase("-"))
                skipStatus = "wrongMark";
        }

        // The CSS draws each badge as a 25px circle floated right, with a check, an X or a dash
        // made by its :after rule. The span after the question takes the chosen class. MathJax
        // loads from the app's assets and typesets $…$ inline and $$…$$ display math;
        // processEscapes lets \$ print a literal dollar sign.
        return "<!doctype html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<meta charset=utf-8>\n" +
                "<meta name=\"viewport\"content=\"width=device-width, initial-scale=1\">\n" +
                "<title>Untitled Document</title>\n" +
                "<style>\n" +
                ".questionReview{box-shadow:0 0 0px 0px rgba(51, 51, 51, 0.18); padding:15px;font-family: arial;font-size: 14px; border-radius:6px; margin-bottom: 15px;}\n" +
                ".questionNo{margin-bottom:8px;color: #0964ba;font-weight: 700; font-size:18px;}\n" +
                ".optionAns{ padding-top: 8px;}\n" +
                ".testQuestion{margin-bottom:10px;}\n" +
                ".testQuestion p{ margin:0;}\n" +
                ".explainDiv{border-top: 1px solid #ddd;padding-top: 12px;margin-top:12px;width: calc(100% - 35px);}\n" +
                ".spenTime{float: right;font-size:14px; color: #ef8a57;font-weight: normal;}\n" +
                ".rightMark{ width: 25px; height: 25px; border-radius:80%; display: inline-block; position: relative; background: #38dba3; vertical-align: text-bottom;float: right; margin-top: -12px;}\n" +
                ".rightMark:after { content: ''; display: block; width: 5px; height: 11px; border: solid #fff; border-width: 0 3px 3px 0; transform: rotate(45deg); position: absolute; top: 3px; left: 9px;}\n" +
                ".wrongMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #ea3b3b; vertical-align: text-bottom;float: right; margin-top: -12px; }\n" +
                ".wrongMark:after { content: 'X'; position: absolute; top: 4px; left: 8px; color: #fffefe; font-size: 15px; }\n" +
                ".skipMark { width: 25px; height: 25px; border-radius: 80%; display: inline-block; position: relative; background: #969696; vertical-align: text-bottom;float: right; margin-top: -12px;}\n" +
                ".skipMark:after { content: '-'; position: absolute; top: 0; left: 6px; color: #fffefe; font-size: 35px; line-height: 20px; }\n" +
                ".halfCol{width:49%;display: inline-block; vertical-align: top;}\n" +".halfCol1{width:49%;display: inline-block; vertical-align: top;}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body> \n" +
                "<div class=\"questionReview\">\n" +
                "<div class=\"questionNo\"> "+ Constants.questionTxt + " " + questno + "\n" +

                "\n" +
                "</div>\n" +
                "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({\n" +
                "    messageStyle: 'none',\n" +
                "    \"fast-preview\": {\n" +
                "      Chunks: {EqnChunk: 10000, EqnChunkFactor: 1, EqnChunkDelay: 0},\n" +
                "      color: \"inherit!important\",\n" +
                "      updateTime: 30, updateDelay: 6,\n" +
                "      disabled: false\n" +
                "    },\n" +
                "    \"HTML-CSS\": {\n" +
                "      linebreaks: { automatic: true, width: \"container\" }\n" +
                "    },\n" +
                "    tex2jax: {\n" +
                "      inlineMath: [ ['$','$'] ],\n" +
                "      displayMath: [ ['$$','$$'] ],\n" +
                "      processEscapes: true\n" +
                "    },\n" +
                "    TeX: {\n" +
                "      extensions: [\"file:///android_asset/MathJax/extensions/TeX/mhchem.js\"]\n" +
                "    }\n" +
                "});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script>" +







                "<div class=\"testQuestion\"><p><span>" +question+ "</span></p>\n" +
                "</div>"+
                "<span class=\"" + skipStatus + "\"></span>\n" +
                "<div class=\"explainDiv\">\n" +
                "<div class=\"halfCol\">"+ Constants.your_answer + " : <b>" + youranswer + "</b></div><br><br>" +
                "<div class=\"halfCol1\">" + Constants.txt_CorrectAnswer + " : <b>" + rightanswer + "</b></div>" +
                "<div class=\"optionAns\"> <b>" + Constants.explanation + " : </b>" +
                "<p><span>" + Description + "</span></p>\n" +
                "</div>\n" +
                "</div>\n" +
                "</div> \n" +
                "</body></html>";
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (albumList != null && albumList.size() > 0) ? albumList.size() : 0;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. For example, base "/s/P"
     * with file "/s/P/../x" becomes "/s/x" and is rejected. A separator is appended to the base so
     * a sibling such as "/s/P2" does not pass as inside "/s/P". IOException from getCanonicalPath
     * goes to the caller.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private WebView txt__expl_val;
        private WebView web_paragraph;
        private RelativeLayout rel_paragraph;
        private TextView tv_paragraph_case;
        private ImageView iv_paragraph_case;
        private View view_para;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt__expl_val = itemView.findViewById(R.id.txt__expl_val);
            web_paragraph = itemView.findViewById(R.id.web_paragraph);
            rel_paragraph = itemView.findViewById(R.id.rel_paragraph);
            tv_paragraph_case = itemView.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case = itemView.findViewById(R.id.iv_paragraph_case);
            view_para = itemView.findViewById(R.id.view_para);


            // JavaScript is enabled on both WebViews; the review page needs it to run its MathJax
            // scripts.
            txt__expl_val.setWebChromeClient(new WebChromeClient());
            web_paragraph.setWebChromeClient(new WebChromeClient());
            WebSettings ws = txt__expl_val.getSettings();
            WebSettings ws1 = web_paragraph.getSettings();

            ws.setJavaScriptEnabled(true);
            ws1.setJavaScriptEnabled(true);

            txt__expl_val.requestFocus();

            txt__expl_val.setClickable(true);
            txt__expl_val.setFocusableInTouchMode(true);
            txt__expl_val.setFocusable(true);

            // An initial scale of 1, together with overview mode and a wide viewport, makes the
            // page open zoomed out to fit the view's width.
            txt__expl_val.setInitialScale(1);
            txt__expl_val.setScrollbarFadingEnabled(true);
            txt__expl_val.setVerticalScrollBarEnabled(false);
            txt__expl_val.setHorizontalScrollBarEnabled(false);
            txt__expl_val.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            txt__expl_val.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            txt__expl_val.setBackgroundColor(Color.WHITE);

            txt__expl_val.getSettings().setLoadWithOverviewMode(true);
            txt__expl_val.getSettings().setUseWideViewPort(true);
            // Pinch zoom works on the review through the built-in controls, while
            // setDisplayZoomControls(false) hides the on-screen buttons. The paragraph WebView
            // gets no zoom.
            txt__expl_val.getSettings().setBuiltInZoomControls(true);

            web_paragraph.getSettings().setBuiltInZoomControls(false);

            txt__expl_val.getSettings().setDisplayZoomControls(false);
            web_paragraph.getSettings().setDisplayZoomControls(false);

            txt__expl_val.setVerticalScrollBarEnabled(true);
            txt__expl_val.setHorizontalScrollBarEnabled(true);

            txt__expl_val.getSettings().setSupportZoom(true);


            txt__expl_val.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
            txt__expl_val.setWebViewClient(new WebViewClient() {

                // Scrolls back to the top after each load, so a recycled WebView does not keep the
                // previous row's scroll offset.
                public void onPageFinished(WebView view, String url) {
                    view.scrollTo(0, 0);
                    try {
                        super.onPageFinished(view, url);
                    } catch (NullPointerException npe) {
                    }

                }
                // Redraws the view after a pinch so the content is painted at the new scale.
                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    //NullPointerException solve
                    if(view!=null){
                        view.invalidate();
                    }

                }

                // Serves local content files, decrypting them on the fly
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    String type = "";
                    String fname = "";
                    String encoding = "";
                    fname = url.substring(url.indexOf("8087/") + 5);
                    fname = fname.trim();
                    // The MIME type comes from a substring match, not the extension, and "jpg" is
                    // tested first. So "a.png" gives image/png, and any name containing none of
                    // the four tokens is served as JavaScript in UTF8.
                    if (fname.contains("jpg")) {
                        type = "image/jpg";
                        encoding = "";
                    } else if (fname.contains("png")) {
                        type = "image/png";
                        encoding = "";
                    } else if (fname.contains("swf")) {
                        type = "application/x-shockwave-flash";
                        encoding = "";
                    } else if (fname.contains("mp4")) {
                        type = "video/mp4";
                        encoding = "";
                    } else {
                        type = "application/javascript";
                        encoding = "UTF8";
                    }

                    try {
                        // The files live under the storage directory returned by Util, in a folder
                        // named by Constants.projectName.
                        String baseDir = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName;
                        fname = baseDir + "/" + fname;


                        String path = fname;
                        Log.e("EM", "DisplayQuestionTypeservice path:::::" + path);
                        // Only "%20" is decoded back to a space; any other percent escape stays in
                        // the file name as written.
                        path = path.replaceAll("%20", " ");

                        File inf = new File(path);
                        // A path that resolves outside baseDir gets null, and returning null from
                        // shouldInterceptRequest leaves the request to the WebView's own loading.
                        if (!isInsideFolder(new File(baseDir), inf)) {
                            return null;
                        }
                        FileInputStream fInputStream = new FileInputStream(inf);
                        Log.e("EM", "File ji:::" + inf.getAbsolutePath());

                        // Files are stored AES/CBC encrypted with PKCS7 padding under the key and
                        // IV in Constants. CipherInputStream decrypts as the WebView reads, so the
                        // whole file is never held decrypted in memory.
                        SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(Constants.iv);
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
                        CipherInputStream cipherInputStream = new CipherInputStream(fInputStream, cipher);

                        WebResourceResponse webResourceResponsecontent = new WebResourceResponse(type, encoding, cipherInputStream);
                        return webResourceResponsecontent;


                    } catch (Exception e) {
                        // Any failure, such as a missing file, a cipher setup error or an
                        // IOException from isInsideFolder, is logged and answered with null.
                        Log.e("EM", "Exception aa gaya hai ji:::" + e);
                        return null;
                    }
                }


            });
        }
    }
}
