/*
 * Lists the questions the user answered correctly, taken from a static list on the result analysis
 * activity, in a RecyclerView with one card per question. Each card shows the question number, the
 * user's answer and the correct answer, and renders the question HTML in a WebView whose base URL
 * is local port 8087. Requests to that base are served by decrypting AES-encrypted files from
 * device storage. On tablets, tapping a card or its WebView, or the first bind of row 0, passes
 * that question to the activity so it can show the answer details. The remaining helpers map
 * option numbers to letters, collect right-answer option texts and build a full review HTML page.
 */
package com.com.em.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.TestEng.ModelMcqOptionData;
import com.com.em.TestEng.Model_RightAnswerData;
import com.com.em.TestEng.Question_Details;
import com.com.em.adapativepractice.IIT_JEE_Adaptive_Practice_Result_Analysis;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The host activity must be IIT_JEE_Adaptive_Practice_Result_Analysis, because both setData and
 * the adapter's click handlers cast to that type and would throw ClassCastException otherwise.
 */
public class RightAnswerKeyFragmentEm extends Fragment {
    View rootView;
    RecyclerView recyclerView;
    AdapterRightQuestions adapter;
    TextView msg_txt;
    int posClick = -1;
    /**
     * After inItView this refers to the same list object as the activity's static
     * arrobjAllQuestionsRight, not a copy, so changes made by either side are seen by both.
     */
    ArrayList<Question_Details> arrobjAllQuestions;

    public RightAnswerKeyFragmentEm() {
        // Required empty public constructor

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_skiped, container, false);
        // rootView must be assigned before inItView runs, since every findViewById in it goes
        // through rootView.
        inItView();
        return rootView;
    }


    public void inItView() {

           recyclerView = rootView.findViewById(R.id.list);

        msg_txt = (TextView) rootView.findViewById(R.id.msg_txt);


            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            System.out.println("ERRRORRRRRRRRR right ");


            // The new list made here is discarded by the assignment two lines below; only the
            // activity's list is used.
            arrobjAllQuestions = new ArrayList<Question_Details>();
            ArrayList<Question_Details> arrobjAllQuestionsRight = IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsRight;
            arrobjAllQuestions = arrobjAllQuestionsRight;
            // A null or empty list hides the RecyclerView and shows a fixed message instead; in
            // that case no adapter is set and the tab badges are not updated.
            if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
                // Badges are updated only on the non-empty path, before the adapter is attached.
                setData();
                // getActivity() is stored as the adapter's context, and the click handlers later
                // cast it back to the result analysis activity.
                adapter = new AdapterRightQuestions(R.layout.inflater_answer_key_item_irt, getActivity(), arrobjAllQuestions);
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText("No Correct Answer.");
            }


    }


    public class AdapterRightQuestions extends RecyclerView.Adapter<AdapterRightQuestions.ViewHolder> {
        /**
         * Highest row position animated so far by setAnimation; -1 means no row has been animated
         * yet.
         */
        int lastPosition = -1;
        /**
         * Guards the automatic opening of row 0 on tablets so that rebinding row 0 after scrolling
         * does not open it again.
         */
        boolean firstRowOpened = false;
        int height = 0;
        int width = 0;
        private String[] values;
        private int rowLayout;
        private Context mContext;
        private Intent intent;
        ArrayList<Question_Details> arrobjAllQuestions;
        ArrayList<String> list;
        public class ViewHolder extends RecyclerView.ViewHolder {


            public TextView txt_value, txt_progress_val;
            public TextView txt_myans,  txt__correctans;
            public ImageView thumbnail;
            WebView webview_ques;
            LinearLayout linmain;
            public CardView card_view;


            public ViewHolder(View itemView) {
                super(itemView);


                txt_value = itemView.findViewById(R.id.txt_value);
                txt_progress_val = itemView.findViewById(R.id.txt_progress_val);
                txt_myans =  itemView.findViewById(R.id.txt_myans);
                txt__correctans = itemView.findViewById(R.id.txt__correctans);
                thumbnail = itemView.findViewById(R.id.thumbnail);
                linmain = itemView.findViewById(R.id.linmain);
                // The WebView for the question text uses the id txt__expl_val in the row layout.
                webview_ques = itemView.findViewById(R.id.txt__expl_val);
                card_view = itemView.findViewById(R.id.card_view);


                // The client is set once per holder, so it stays in effect for every question
                // later bound to this recycled row.
                webview_ques.setWebViewClient(new WebViewClient() {

                    public void onPageFinished(WebView view, String url) {
                        // Each newly loaded question starts at the top, even when the recycled
                        // WebView had been scrolled.
                        view.scrollTo(0, 0);
                        try {
                            super.onPageFinished(view, url);
                        } catch (NullPointerException e) {
                            ;
                        }
                    }

                    // Forces a redraw after a zoom change so the content is repainted at the new
                    // scale.
                    public void onScaleChanged(WebView view, float oldScale, float newScale) {
                        if (view != null) {
                            view.invalidate();
                        }
                    }


                    // Serves local requests from the encrypted content stored on the device
                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                        String extension = url.substring(url.indexOf("8087/") + 5).trim();
                        String mimeType = "";
                        String encoding = "";

                        boolean boolJpg = extension.contains("jpg");
                        boolean boolPng = extension.contains("png");
                        boolean boolswf = extension.contains("swf");
                        boolean boolmp4 = extension.contains("mp4");

                        // Checks are substring matches tested in the order jpg, png, swf, mp4; any
                        // other path is served as JavaScript with UTF8 encoding.
                        if (boolJpg)
                            mimeType = "image/jpg";
                        else if (boolPng)
                            mimeType = "image/png";
                        else if (boolswf) {
                            mimeType = "application/x-shockwave-flash";
                        } else if (boolmp4) {
                            mimeType = "video/mp4";
                        } else {
                            mimeType = "application/javascript";
                            encoding = "UTF8";
                        }

                        try {

                            String baseDir = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName;
                            String Path_new = baseDir + "/" + extension;
                            Log.e("EM", "DisplayQuestionTypeservice path:::::" + Path_new);
                            // URL-encoded spaces are decoded so the path matches file names on
                            // disk that contain spaces.
                            Path_new = Path_new.replaceAll("%20", " ");
                            File file = new File(Path_new);

                            String basePath = new File(baseDir.replaceAll("%20", " ")).getCanonicalPath();
                            // Comparing canonical paths resolves any "../" segments; a file that
                            // resolves outside the base directory gets null, which leaves the
                            // request to the WebView's normal loading.
                            if (!file.getCanonicalPath().startsWith(basePath + File.separator)) {
                                return null;
                            }

                            FileInputStream instream = new FileInputStream(file);

                            Log.e("EM", "File ji:::" + file.getAbsolutePath());

                            SecretKeySpec skeySpec = new SecretKeySpec(Constants.key, "AES");

                            IvParameterSpec iv = new IvParameterSpec(Constants.iv);

                            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

                            // Decryption uses AES in CBC mode with PKCS7 padding and the key and
                            // IV from Constants, so the stored files must have been encrypted with
                            // the same three settings.
                            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

                            // The cipher stream decrypts as the WebView reads it, so the whole
                            // file is never decrypted into memory at once.
                            CipherInputStream cipherInputStream = new CipherInputStream(instream, cipher);

                            return new WebResourceResponse(mimeType, encoding, cipherInputStream);


                        } catch (Exception ex) {
                            Log.e("EM", "Exception aa gaya hai ji:::" + ex);
                            // Any failure, such as a missing file or cipher setup error, returns
                            // null and the WebView falls back to its default handling of the URL.
                            return null;
                        }

                    }

                });


            }
        }


        public AdapterRightQuestions(int rowLayout, Context mContext, ArrayList<Question_Details> arrobjAllQuestions) {
            this.rowLayout = rowLayout;
            this.mContext = mContext;
            this.arrobjAllQuestions = arrobjAllQuestions;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);


            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // The adapter is only built for a non-empty list, so this check holds on every bind.
            if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
                holder.txt_progress_val.setText(arrobjAllQuestions.get(position).getQuestionNumber());
            // Tablets get the full question label and phones the short one.
            if (Device_info.isTablet(getActivity())) {
                holder.txt_value.setText(Constants.txt_question);
            } else {
                holder.txt_value.setText(Constants.questionShort);
            }
                holder.txt_myans.setText( Constants.txt_youranswer +": "+ arrobjAllQuestions.get(position).getSelectAns());
                holder.txt__correctans.setText( Constants.txt_CorrectAnswer + ": " + arrobjAllQuestions.get(position).getCorrectAns());
                holder.webview_ques.setVisibility(View.VISIBLE);
                String question = arrobjAllQuestions.get(position).getQuestion();
                String data = "<html><body>" +
                        question +
                        "</b> </br></body></html>";

                // Using the local 8087 base URL makes relative image and script references in the
                // question HTML resolve to that host, which routes them into
                // shouldInterceptRequest above.
                holder.webview_ques.loadDataWithBaseURL("http://localhost:8087", data, "text/html", "UTF-8", "");
                // Every row gets the green check icon, since this list holds only correct answers.
                holder.thumbnail.setImageResource(R.drawable.ic_check_circle_green_500_36dp);
                holder.webview_ques.setOnTouchListener( new View.OnTouchListener(){
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                // Card taps do something only on tablets; on phones the click listener does
                // nothing.
                holder.card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, so the question passed on is
                        // the one at that index of the list when the tap occurs.
                        if(Device_info.isTablet(getActivity())) {
                            Question_Details questionDeatail = arrobjAllQuestions.get(position);
                            ((IIT_JEE_Adaptive_Practice_Result_Analysis) mContext).getAnswerDetails(questionDeatail);
                        }
                    }
                });

                // A View keeps only one touch listener, so this one replaces the listener set just
                // above. Returning false passes the event on to the WebView. On tablets a touch
                // that ends with an up event opens the answer details.
                holder.webview_ques.setOnTouchListener( new View.OnTouchListener(){
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if(event.getActionMasked() == MotionEvent.ACTION_UP && Device_info.isTablet(getActivity())) {
                            Question_Details questionDeatail = arrobjAllQuestions.get(position);
                            ((IIT_JEE_Adaptive_Practice_Result_Analysis) mContext).getAnswerDetails(questionDeatail);
                        }
                        return false;
                    }
                });

                // On tablets, binding the first row opens its details so the detail pane is not
                // empty. This runs only the first time position 0 is bound by this adapter.
                if(position == 0 && !firstRowOpened) {
                    if(Device_info.isTablet(getActivity())) {
                        firstRowOpened = true;
                        // performClick runs the card listener set above, which sends question 0 to
                        // the activity.
                        holder.card_view.performClick();
                    }
                }

            }
        }


        @Override
        public int getItemCount() {
            // This is the list size whenever the list is non-empty; an empty list also gives 0.
            return arrobjAllQuestions.size() > 0 ? arrobjAllQuestions.size() : 0;
        }

        /**
         * Animates a row only when its position is beyond any animated before, so rows 0, 1, 2
         * slide in on first display but row 1 does not animate again when scrolled back to.
         */
        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }
    }

    /**
     * Maps "1" to "4" to "A" to "D", ignoring case; any other value, such as "5" or "", also gives
     * "A", and a null option throws NullPointerException.
     */
    public String getOption(String option) {
        if (option.equalsIgnoreCase("1")) {
            return "A";
        } else if (option.equalsIgnoreCase("2")) {
            return "B";
        } else if (option.equalsIgnoreCase("3")) {
            return "C";
        } else if (option.equalsIgnoreCase("4")) {
            return "D";
        }
        return "A";
    }


    /**
     * For each option of the question at pos, in option order, checks every right-answer entry.
     * When the option id is non-null, not the text "null", and equals that entry's answer option
     * id ignoring case, it appends "<br>" plus the option text. For option ids 11, 12, 13 with
     * right answers 13 and 11, the result is "<br>" + text of 11 + "<br>" + text of 13. With no
     * match the result is the empty string, and a repeated right-answer id appends the same text
     * twice.
     */
    public String getRightAnsForAdaptive(int pos) {
        String strRightText = "";
        for (int j = 0; j < arrobjAllQuestions.get(pos).getList_option_data().size(); j++) {
            for (int i = 0; i < arrobjAllQuestions.get(pos).getList_right_answer_data().size(); i++) {
                if (((ModelMcqOptionData) arrobjAllQuestions.get(pos).getList_option_data().get(j)).getOptionid() != null &&
                        !((ModelMcqOptionData) arrobjAllQuestions.get(pos).getList_option_data().get(j)).getOptionid().equalsIgnoreCase("null") &&
                        ((ModelMcqOptionData) arrobjAllQuestions.get(pos).getList_option_data().get(j)).getOptionid().equalsIgnoreCase(((Model_RightAnswerData) arrobjAllQuestions.get((pos)).getList_right_answer_data().get(i)).getAnswer_optionid())) {
                    // j + 1 logs the matching option as a 1-based number.
                    LogEm.e("EM", ":::::::Right Answer:::::::::" + (j + 1));
                    strRightText = strRightText + "<br>" + ((ModelMcqOptionData) arrobjAllQuestions.get(pos).getList_option_data().get(j)).getOptiontext();
                }
            }
        }
        return strRightText;
    }


    /**
     * Tab 0 gets the count of right answers and tab 2 the count of skipped questions, both read
     * from the activity's static lists; a null skip list would throw NullPointerException here.
     */
    private void setData() {
        IIT_JEE_Adaptive_Practice_Result_Analysis iit_jee_adaptive_practice_result_analysis = (IIT_JEE_Adaptive_Practice_Result_Analysis) getActivity();
        iit_jee_adaptive_practice_result_analysis.setTabBadge(0, IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsRight.size());
        iit_jee_adaptive_practice_result_analysis.setTabBadge(2, IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsSkip.size());
    }

    /**
     * Builds a complete review page: styles, a heading with position used as given, MathJax loaded
     * from the app's assets with $ for inline and $$ for display math, the question, a status
     * mark, the two answers and the explanation. The status text picks the mark class: "right",
     * "wrong" or "skipp", ignoring case, and any other value gives an empty class. A null status
     * throws NullPointerException. The question, answers and explanation are placed directly into
     * the markup, so any tags or math in them are rendered.
     */
    public String getHtmlData(int position, String question, String youranswer, String correctans, String status, String explanation) {
        String htmlData = "<!doctype html>\n" +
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
                "<div class=\"questionNo\"> Question " + (position) + "\n\n</div>\n" +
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
                "</div><span class=\"" + (status.equalsIgnoreCase("right") ? "rightMark" : status.equalsIgnoreCase("wrong") ? "wrongMark" : status.equalsIgnoreCase("skipp") ? "skipMark" : "") + "\"></span>\n" +
                "<div class=\"explainDiv\">\n" +
                "<div class=\"halfCol\">Your Answer : <b>" + youranswer + "</b></div>\n" +
                "<div class=\"halfCol1\">Correct Answer : <b>" + correctans + "</p>\n" +
                "</b></div> \n" +
                "</div>\n" +
                "\n" +
                "<div class=\"explainDiv\">\n" +
                "<div class=\"optionAns\"> Explanation : <p><span>" + explanation + "</span></p>\n" +
                "</div>\n" +
                "</div>\n" +
                "</div> \n" +
                "</body>\n" +
                "</html>";
        // The page is returned as a string and is not loaded into any view here.
        return htmlData;
    }


}
