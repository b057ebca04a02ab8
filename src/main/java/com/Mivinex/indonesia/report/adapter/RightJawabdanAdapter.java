/*
 * Binds each answered question of a report to a list row that renders it as HTML in a WebView,
 * plus an optional collapsible reading paragraph for items whose parent pattern name is "4". In
 * application mode 2 the question HTML is loaded against a localhost base URL on port 8087. The
 * holder's WebViewClient then catches the resulting resource requests, maps them to files under
 * the app's storage directory and streams them back through AES/CBC decryption. On tablets, a tap
 * on the question replaces the detail fragment of the hosting AnswerKeysTabs with one for the
 * tapped item. albumList and position_list are read in parallel by adapter position.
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
import com.Mivinex.indonesia.report.activity.AnswerKeysTabs;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class RightJawabdanAdapter extends RecyclerView.Adapter<RightJawabdanAdapter.MyViewHolder> {

    /**
     * Used for device checks, HTML building and base URLs, and cast to AnswerKeysTabs when a
     * tablet tap opens the detail fragment.
     */
    private Context mContext;
    private List<All> albumList;
    /**
     * Per-row question numbers as strings, looked up by the same position as albumList. It must
     * have at least as many entries as albumList, and each entry must parse as an int, or binding
     * throws.
     */
    ArrayList<String> position_list;

    /**
     * Holds the question WebView, the paragraph WebView and the paragraph toggle controls of one
     * row. All WebView setup happens once here, so every rebind only reloads content.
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

            txt__expl_val = (WebView) view.findViewById(R.id.txt__expl_val);
            web_paragraph = (WebView) view.findViewById(R.id.web_paragraph);
            rel_paragraph = (RelativeLayout) view.findViewById(R.id.rel_paragraph);
            tv_paragraph_case = (TextView) view.findViewById(R.id.tv_paragraph_case);
            iv_paragraph_case = (ImageView) view.findViewById(R.id.iv_paragraph_case);
            view_para = view.findViewById(R.id.view_para);

            txt__expl_val.setWebChromeClient(new WebChromeClient());
            web_paragraph.setWebChromeClient(new WebChromeClient());
            WebSettings settings=txt__expl_val.getSettings();
            WebSettings settings2=web_paragraph.getSettings();
            settings.setJavaScriptEnabled(true);
            settings2.setJavaScriptEnabled(true);
            txt__expl_val.requestFocus();
            txt__expl_val.setClickable(true);
            txt__expl_val
                    .setFocusableInTouchMode(true);
            txt__expl_val.setFocusable(true);
            // With overview mode and a wide viewport set below, this minimal initial scale makes
            // the page start zoomed out to fit its width.
            txt__expl_val.setInitialScale(1);
            txt__expl_val.setScrollbarFadingEnabled(true);
            txt__expl_val.setVerticalScrollBarEnabled(false);
            txt__expl_val.setHorizontalScrollBarEnabled(false);
            txt__expl_val.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            txt__expl_val.setScrollBarStyle(
                    WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            txt__expl_val.setBackgroundColor(
                    Color.WHITE);
            txt__expl_val.getSettings()
                    .setLoadWithOverviewMode(true);
            txt__expl_val.getSettings().setUseWideViewPort(true);
            txt__expl_val.getSettings()
                    .setBuiltInZoomControls(true);
            // Only the question view allows pinch zoom. The paragraph view keeps zoom controls off
            // and gets no custom WebViewClient, so its resource requests are never intercepted.
            web_paragraph.getSettings()
                    .setBuiltInZoomControls(false);
            txt__expl_val.getSettings()
                    .setDisplayZoomControls(false);
            web_paragraph.getSettings()
                    .setDisplayZoomControls(false);
            
            
            
            //For scroll bars enable
            txt__expl_val.setVerticalScrollBarEnabled(true);
            txt__expl_val.setHorizontalScrollBarEnabled(true);
            
            txt__expl_val.getSettings()
            .setSupportZoom(true);
    txt__expl_val.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
    
            // Installed once per holder, so it serves every question loaded into this view as rows
            // are recycled.
            txt__expl_val.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(
                        WebView view, String url) {
                    // Each bind loads new HTML into a possibly reused view, and resetting the
                    // scroll makes each question show from its top.
                    view.scrollTo(0, 0);
                    try {
                        super.onPageFinished(view, url);
                    } catch (NullPointerException e) {
                    }
                }

                @Override
                public void onScaleChanged(
                        WebView view, float oldScale, float newScale) {
                    // Forces a redraw after a zoom change so the content is repainted at the new
                    // scale.
                    if (view != null) {
                        view.invalidate();
                    }
                }

                // Serves page resources from local encrypted files instead of the network.
                // Returning null at any exit lets the WebView load the URL itself.
                @Override
                public WebResourceResponse shouldInterceptRequest(
                        WebView view, String url) {
                    String extention = "";
                    String encoding = "";
                    int indexOf = url
                            .indexOf("8087/");
                    String substring = url
                            .substring(indexOf + (5))
                            .trim();

                    // The MIME type comes from a substring test in this order, so the first match
                    // wins. Any path without jpg, png, swf or mp4 is served as UTF8 JavaScript.
                    if (substring.contains(
                            "jpg")) {
                        extention = "image/jpg";
                    } else if (substring
                            .contains("png")) {
                        extention = "image/png";
                    }else if (substring
                            .contains("swf")) {
                        extention = "application/x-shockwave-flash";
                    }else if (substring
                            .contains("mp4")) {
                        extention = "video/mp4";
                    } else {
                        extention = "application/javascript";
                        encoding = "UTF8";
                    }

                    try {
                        // local content files are stored encrypted
                        String basePath=Util.getStorageDirectories() +
                                "/Mivinex/" + Constants.projectName;
                        String path=basePath + "/" + substring;
                        Log.e("EM", "DisplayQuestionTypeservice path:::::"+path);
                        //Code for space
                        path=path.replaceAll("%20", " ");

                        File f = new File(path);
                        // Both paths are made canonical so that "..", links or extra separators
                        // are resolved before the comparison. Any path that lands outside the
                        // content folder gets null.
                        String baseCanonical = new File(basePath).getCanonicalPath();
                        if (!f.getCanonicalPath().startsWith(baseCanonical + File.separator)) {
                            return null;
                        }

                        FileInputStream fin = new FileInputStream(f);
                        Log.e("EM", "File ji:::"+f.getAbsolutePath());

                        // prepare for decryption
                        SecretKeySpec keySpec = new SecretKeySpec(Constants.key, "AES");
                        IvParameterSpec ivSpec = new IvParameterSpec(Constants.iv);
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                        
                        CipherInputStream cis = new CipherInputStream(fin, cipher);

                        return new WebResourceResponse(
                                extention, encoding, cis);

                    } catch (Exception e) {
                        // A missing file, a cipher set-up error or any other exception is logged,
                        // and the method falls through to null.
                        Log.e("EM", "Exception aa gaya hai ji:::"+e);
                    }
                    return null;
                }
            });
        }
    }


    /**
     * Both lists are kept as given and read by position. position_list must line up with albumList
     * entry for entry.
     */
    public RightJawabdanAdapter(Context mContext, List<All> albumList, ArrayList<String> position_list) {
        this.mContext = mContext;
        this.albumList = albumList;
        this.position_list=position_list;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Builds the question HTML with the tablet or phone layout and loads it. Then it attaches
        // tap handling, decides whether the paragraph section shows, and wires the paragraph
        // toggle.
        final All getData = albumList.get(position);

        String questionHtml = "";
        if (Device_info.isTablet(mContext)) {
            // The tablet builder takes an extra trailing argument and no Context. Both builders
            // receive the row's question number parsed from position_list.
            questionHtml = ConvertHtml.getAnswerHtmlDataTab(Integer.parseInt(position_list.get(position)),
                    getData.getQuestion(), getData.getYourAnswer(), getData.getRightAnswer(),
                    getData.getStatus(), getData.getTeacherDescription(), "");
        } else {
            questionHtml = ConvertHtml.getAnswerHtmlData(mContext,Integer.parseInt(position_list.get(position)),
                    getData.getQuestion(), getData.getYourAnswer(), getData.getRightAnswer(),
                    getData.getStatus(), getData.getTeacherDescription());
        }
        // Mode 2 uses the localhost base so that relative resource URLs contain "8087/" and reach
        // shouldInterceptRequest in the holder. Other modes resolve resources against the content
        // domain prefix.
        if (Constants.ApplicationMode == 2) {
            holder.txt__expl_val.loadDataWithBaseURL("http://localhost:8087",
                    questionHtml, "text/html", "UTF-8", "");
        } else {
            holder.txt__expl_val.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext),
                    questionHtml, "text/html", "UTF-8", "");
        }
        holder.txt__expl_val.performLongClick();

        // On tablets, a tap (not the end of a scroll or zoom) replaces the detail fragment. That
        // cast requires the context to be an AnswerKeysTabs. Returning false leaves scrolling and
        // zooming to the WebView.
        final GestureDetector tapDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            // Returns true only when a tap is completed, so the touch listener acts on taps and
            // not on scroll or fling gestures.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        holder.txt__expl_val.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector runs first on every event, because it must see the down event to
                // recognise a tap. The tablet check comes only after it.
                if (tapDetector.onTouchEvent(event) && Device_info.isTablet(mContext)) {
                    FragmentTransaction fragmentTransaction = ((AnswerKeysTabs) mContext).getSupportFragmentManager().beginTransaction();
                    // The fragment gets the row's question number string and the bound item, both
                    // captured at bind time.
                    ReportAnswerKeyDetailFragment fragment = ReportAnswerKeyDetailFragment.newInstance(position_list.get(position), getData);
                    fragmentTransaction.replace(R.id.fragmentContainer, fragment);
                    fragmentTransaction.commit();
                }
                return false;
            }
        });

        // Each branch sets the paragraph section's visibility, so a recycled row never keeps a
        // paragraph from an earlier item. It shows only for pattern "4" with a non-empty parent
        // question.
        if (getData.getParent_pattern_name() != null && !getData.getParent_pattern_name().isEmpty()) {
            if (getData.getParent_pattern_name().equalsIgnoreCase("4")) {
                if (getData.getParent_question() != null && !getData.getParent_question().isEmpty()) {
                    holder.rel_paragraph.setVisibility(View.VISIBLE);

                    String parent_question = ConvertHtml.getParagraphQuestion(getData.getParent_question());

                    // The paragraph loads against the content domain prefix even in application
                    // mode 2.
                    holder.web_paragraph.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(mContext),
                            parent_question, "text/html", "UTF-8", "");
                } else {
                    holder.rel_paragraph.setVisibility(View.GONE);
                }
            } else {
                holder.rel_paragraph.setVisibility(View.GONE);
            }
        } else {
            holder.rel_paragraph.setVisibility(View.GONE);
        }

        // The open or closed state lives in web_paragraph's visibility. The label text and the
        // divider view follow it on each toggle.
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

        // Same toggle as the icon, so tapping the label or the icon gives the same result.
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
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.jawabdan_list_row, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (albumList != null && albumList.size() > 0) {
            return albumList.size();
        } else {
            return 0;
        }
    }

}
