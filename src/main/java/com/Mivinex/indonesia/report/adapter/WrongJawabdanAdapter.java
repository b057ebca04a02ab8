/*
 * Binds a list of answer-review items to rows, each with a WebView showing the question, the given
 * and correct answers and an explanation, and an optional collapsible paragraph WebView.
 * onBindViewHolder picks a row's HTML from WebUtils on tablets or from getHtmlData on phones, then
 * loads it against a base URL chosen by Constants.ApplicationMode. When that base is the local
 * 8087 host, the explanation WebView's client intercepts each resource request and streams the
 * matching file from local storage through AES decryption. The item list and position_list are
 * parallel: index i of one pairs with index i of the other.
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

import androidx.fragment.app.FragmentManager;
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
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WrongJawabdanAdapter extends RecyclerView.Adapter<WrongJawabdanAdapter.MyViewHolder> {

    /**
     * Items are read by adapter position; the list is held by reference, not copied.
     */
    private List<All> albumList;
    private Context mContext;
    /**
     * Question numbers as strings, parallel to albumList; each must parse as an int or
     * onBindViewHolder throws NumberFormatException.
     */
    ArrayList<String> position_list;

    /**
     * Holds one row's views and configures both WebViews once per holder, so recycled rows keep
     * these settings and only get new content on bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private WebView txt__expl_val;
        private WebView web_paragraph;
        private RelativeLayout rel_paragraph;
        private TextView tv_paragraph_case;
        private ImageView iv_paragraph_case;
        private View view_para;

        public MyViewHolder(View view) {
            super(view);
            txt__expl_val =  view.findViewById(R.id.txt__expl_val);
            web_paragraph =  view.findViewById(R.id.web_paragraph);
            rel_paragraph =  view.findViewById(R.id.rel_paragraph);
            tv_paragraph_case =  view.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case = view.findViewById(R.id.iv_paragraph_case);
            view_para =  view.findViewById(R.id.view_para);

            txt__expl_val.setWebChromeClient(new WebChromeClient());
            web_paragraph.setWebChromeClient(new WebChromeClient());
            WebSettings webSettings = txt__expl_val.getSettings();
            WebSettings webSettings_paragraph = web_paragraph.getSettings();
            // JavaScript is needed because the generated HTML loads MathJax to typeset the
            // formulas.
            webSettings.setJavaScriptEnabled(true);
            webSettings_paragraph.setJavaScriptEnabled(true);
            txt__expl_val.requestFocus();
            txt__expl_val.setClickable(true);
            txt__expl_val.setFocusableInTouchMode(true);
            txt__expl_val.setFocusable(true);
            // Scale 1 together with overview mode and a wide viewport makes the page open zoomed
            // out to fit its width.
            txt__expl_val.setInitialScale(1);
            txt__expl_val.setScrollbarFadingEnabled(true);
            txt__expl_val.setVerticalScrollBarEnabled(false);
            txt__expl_val.setHorizontalScrollBarEnabled(false);
            txt__expl_val.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            txt__expl_val.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            txt__expl_val.setBackgroundColor(Color.WHITE);
            txt__expl_val.getSettings().setLoadWithOverviewMode(true);
            txt__expl_val.getSettings().setUseWideViewPort(true);
            txt__expl_val.getSettings().setBuiltInZoomControls(true);
            web_paragraph.getSettings().setBuiltInZoomControls(false);

            txt__expl_val.getSettings().setDisplayZoomControls(false);
            web_paragraph.getSettings().setDisplayZoomControls(false);

            // These calls come after the ones that disabled the scrollbars, so the scrollbars end
            // up enabled.
            txt__expl_val.setVerticalScrollBarEnabled(true);
            txt__expl_val.setHorizontalScrollBarEnabled(true);
            txt__expl_val.getSettings().setSupportZoom(true);
            txt__expl_val.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

            txt__expl_val.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Recycled WebViews keep their old scroll offset, so each new page is reset to
                    // the top.
                    view.scrollTo(0, 0);
                    try {
                        // A NullPointerException from the superclass is only logged, so a finished
                        // page never crashes the list.
                        super.onPageFinished(view, url);
                    } catch (NullPointerException e) {
                        LogEm.e("EM", e.getMessage());
                    }
                }

                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    // Redraws after a pinch zoom so the content is painted at the new scale.
                    if (view != null) {
                        view.invalidate();
                    }
                }

                // Serves content files from local storage, decrypting them on the fly
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    String fileName = url.substring(url.indexOf("8087/") + 5).trim();
                    String encoding = "";
                    String mimeType;
                    // Checks use contains() in this order, so a name holding "jpg" anywhere is
                    // served as JPEG even if it also holds "png". Any name matching none of the
                    // four is served as UTF-8 JavaScript.
                    if (fileName.contains("jpg")) {
                        mimeType = "image/jpg";
                    } else if (fileName.contains("png")) {
                        mimeType = "image/png";
                    } else if (fileName.contains("swf")) {
                        mimeType = "application/x-shockwave-flash";
                    } else if (fileName.contains("mp4")) {
                        mimeType = "video/mp4";
                    } else {
                        mimeType = "application/javascript";
                        encoding = "UTF8";
                    }
                    try {
                        String baseDir = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName;
                        String path = baseDir + "/" + fileName;
                        Log.e("EM", "DisplayQuestionTypeservice path:::::" + path);
                        // Only %20 is turned back into a space; other percent escapes stay in the
                        // file name as written.
                        String decodedPath = path.replaceAll("%20", " ");
                        File file = new File(decodedPath);
                        String basePath = new File(baseDir.replaceAll("%20", " ")).getCanonicalPath();
                        // Requests whose resolved path falls outside the content folder get null,
                        // which lets the WebView handle the request itself.
                        if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                            return null;
                        }
                        // The stream is handed to the WebView through the response, which reads
                        // and closes it; it is not closed here.
                        FileInputStream inputStream = new FileInputStream(file);
                        Log.e("EM", "File ji:::" + file.getAbsolutePath());
                        SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
                        IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                        // Decryption happens lazily as the WebView reads, so the whole file is
                        // never decrypted into memory at once.
                        CipherInputStream cipherStream = new CipherInputStream(inputStream, cipher);
                        return new WebResourceResponse(mimeType, encoding, cipherStream);
                    } catch (Exception e) {
                        Log.e("EM", "Exception aa gaya hai ji:::" + e);
                        return null;
                    }
                }
            });
        }
    }


    /**
     * Stores references only; albumList and position_list must have the same length.
     */
    public WrongJawabdanAdapter(Context context, List<All> albumList, ArrayList<String> position_list) {
        this.mContext = context;
        this.albumList = albumList;
        this.position_list = position_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jawabdan_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Rebuilds every part of a recycled row: HTML content, touch handling, paragraph visibility
     * and the toggle listeners.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final All all = albumList.get(position);

        String getdata = "";
        // Tablets use WebUtils.getHtmlDataTab, which takes one extra empty argument; phones use
        // getHtmlData below.
        if (Device_info.isTablet(mContext)) {
            getdata = WebUtils.getHtmlDataTab(Integer.parseInt(position_list.get(position)), all.getQuestion(), all.getYourAnswer(), all.getRightAnswer(), all.getStatus(), all.getTeacherDescription(), "");
        } else {
            getdata = getHtmlData(Integer.parseInt(position_list.get(position)), all.getQuestion(), all.getYourAnswer(), all.getRightAnswer(), all.getStatus(), all.getTeacherDescription());


        }

        // Only in mode 2 is the base URL the local 8087 host, which the interceptor above maps to
        // local files. Other modes resolve relative resources against the content domain prefix.
        if (Constants.ApplicationMode == 2) {
            holder.txt__expl_val.loadDataWithBaseURL("http://localhost:8087", getdata, "text/html", "UTF-8", "");
            System.out.println("MissedJawabdanAdapter.onBindViewHolder getdata = " + getdata);
        } else {
            holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), getdata, "text/html", "UTF-8", "");
        }
        holder.txt__expl_val.performLongClick();

        // Detects a completed single tap, as distinct from a scroll or zoom gesture on the
        // WebView.
        final GestureDetector tapDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        holder.txt__expl_val.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On tablets a tap replaces the fragment in R.id.fragmentContainer with the detail
                // view for this item. This requires mContext to be an AnswerKeysTabs, or the cast
                // throws ClassCastException.
                if (tapDetector.onTouchEvent(event)) {
                    if (Device_info.isTablet(mContext)) {
                        FragmentManager manager = ((AnswerKeysTabs) mContext).getSupportFragmentManager();

                        FragmentTransaction trans = manager.beginTransaction();
                        trans.replace(R.id.fragmentContainer, ReportAnswerKeyDetailFragment.newInstance(position_list.get(position), all));

                        trans.commit();
                    }
                }
                // Returning false leaves the event to the WebView, so scrolling and zooming still
                // work after a tap.
                return false;
            }
        });

        // The paragraph block shows only when the parent pattern name is "4", compared without
        // case, and the parent question is non-empty. Every branch sets the visibility explicitly
        // because the holder may be recycled from a row that showed it.
        if (all.getParent_pattern_name() != null && !all.getParent_pattern_name().isEmpty()) {
            if (all.getParent_pattern_name().equalsIgnoreCase("4")) {
                if (all.getParent_question() != null && !all.getParent_question().isEmpty()) {
                    holder.rel_paragraph.setVisibility(View.VISIBLE);
                    String getPara = ConvertHtml.getParagraphQuestion(all.getParent_question());
                    // Always uses the content domain prefix as its base, whatever the
                    // ApplicationMode.
                    holder.web_paragraph.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext), getPara, "text/html", "UTF-8", "");
                } else {
                    holder.rel_paragraph.setVisibility(View.GONE);
                }
            } else {
                holder.rel_paragraph.setVisibility(View.GONE);
            }
        } else {
            holder.rel_paragraph.setVisibility(View.GONE);
        }

        // The icon and the label share the same toggle: GONE becomes VISIBLE with "Close
        // Paragraph", and any other state becomes GONE with "View Paragraph". The divider follows
        // the paragraph's visibility.
        holder.iv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // Same toggle as the icon, so tapping either control opens or closes the paragraph.
        holder.tv_paragraph_case.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
    }

    /**
     * Builds the phone version of a row as a full HTML page. The question, answers and explanation
     * are inserted without escaping, so any markup in them is rendered as HTML.
     */
    public String getHtmlData(int position, String question, String yourAnswer, String correctAns, String status, String txt_dsc) {
        String right_wrong = "";
        // Maps status to a CSS class: "right" gives a green tick, "wrong" gives a red X and ""
        // gives a grey dash, all ignoring case. Any other value leaves the class empty, so no mark
        // is drawn, and a null status throws NullPointerException.
        if (status.equalsIgnoreCase("right")) {
            right_wrong = "rightMark";
        } else if (status.equalsIgnoreCase("wrong")) {
            right_wrong = "wrongMark";
        } else if (status.equalsIgnoreCase("")) {
            right_wrong = "skipMark";
        }
        // MathJax is configured to treat $...$ as inline and $$...$$ as display math, with \$
        // escaping a literal dollar sign. It loads from the app's assets together with the mhchem
        // chemistry extension. The two answer columns are separated by <br><br>, so they stack
        // instead of sitting side by side.
        String getData = "<!doctype html>\n" +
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
                ".halfCol{width:49%;display: inline-block; vertical-align: top;}\n" +
                ".halfCol1{width:49%;display: inline-block; vertical-align: top;}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body> \n" +
                "<div class=\"questionReview\">\n" +
                "<div class=\"questionNo\"> " + Constants.questionTxt + " " + position + "\n" +
                "\n</div>\n" +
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
                "});</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script><div class=\"testQuestion\"><p><span>" + question + "</span></p>\n" +
                "</div><span class=\"" + right_wrong + "\"></span>\n" +
                "<div class=\"explainDiv\">\n" +
                "<div class=\"halfCol\">" + Constants.your_answer + " : <b>" + yourAnswer + "</b></div>" +
                "<br><br>" +
                "<div class=\"halfCol1\">" + Constants.txt_CorrectAnswer + " : <b>" + correctAns + "</b></div><div class=\"optionAns\"> <b>" + Constants.explanation + " : </b><p><span>" + txt_dsc + "</span></p>\n" +
                "</div>\n" +
                "</div>\n" +
                "</div> \n" +
                "</body>\n" +
                "</html>";

        return getData;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built with null albumList shows nothing instead
        // of throwing.
        return (albumList != null && albumList.size() > 0) ? albumList.size() : 0;
    }
}
