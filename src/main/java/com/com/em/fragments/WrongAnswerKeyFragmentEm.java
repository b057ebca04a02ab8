/*
 * Shows the questions answered wrongly in an adaptive practice result, taken from the static
 * wrong-answer list held by the result analysis activity. onCreateView inflates the layout, and
 * inItView then does one of two things: it attaches an AdapterRightQuestions and sets the tab
 * badge count, or, when the list is null or empty, it hides the list and shows a message. Each row
 * renders its question HTML in a WebView. That WebView's client serves resource requests for the
 * local base URL from AES-decrypted files under the project storage folder, after checking that
 * the resolved path stays inside that folder. On tablets, tapping a row hands its question to the
 * host activity to show the details.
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
import java.io.IOException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class WrongAnswerKeyFragmentEm extends Fragment {

    public WrongAnswerKeyFragmentEm() {
    }

    int posClick = -1;

    /**
     * After inItView this holds a reference to the activity's shared static list, not a copy, so
     * changes made there show up here.
     */
    ArrayList<Question_Details> arrobjAllQuestions;
    RecyclerView recyclerView;
    View rootView;
    TextView msg_txt;

    AdapterRightQuestions adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_skiped, container, false);
        inItView();
        return rootView;
    }

    public void inItView() {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        msg_txt = (TextView) rootView.findViewById(R.id.msg_txt);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        arrobjAllQuestions = new ArrayList<Question_Details>();
        // The empty list made on the line above is replaced at once by the shared static list, so
        // the field can be null from here on.
        arrobjAllQuestions = IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsWrong;

        System.out.println("ERRRORRRRRRRRRR right ");
        // A null list and an empty list both take the else branch, so the adapter is only ever
        // built with at least one question.
        if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0){
            adapter = new AdapterRightQuestions(R.layout.inflater_answer_key_item_irt, getActivity(), arrobjAllQuestions);
            recyclerView.setAdapter(adapter);
            // Runs only after the adapter is set, and the host activity must be
            // IIT_JEE_Adaptive_Practice_Result_Analysis or the cast in setData fails.
            setData();
        } else {
            recyclerView.setVisibility(View.GONE);
            msg_txt.setVisibility(View.VISIBLE);
            msg_txt.setText("No Wrong Answer.");
        }

    }

    /**
     * Maps "1" to "A", "2" to "B", "3" to "C" and "4" to "D", ignoring case; any other string also
     * gives "A", and a null string throws.
     */
    public String getOption(String s) {
        if (s.equalsIgnoreCase("1")) {
            return "A";
        }
        if (s.equalsIgnoreCase("2")) {
            return "B";
        }
        if (s.equalsIgnoreCase("3")) {
            return "C";
        }
        if (s.equalsIgnoreCase("4")) {
            return "D";
        }
        return "A";
    }

    /**
     * Builds the HTML text of every correct option for the question at pos by comparing each
     * option id with each right-answer option id, ignoring case. For example, options with ids 11,
     * 12 and 13 and a right answer of 12 give "<br>" plus the second option's text. The result is
     * in option order, and it is empty when nothing matches.
     */
    public String getRightAnsForAdaptive(int pos) {
        String rightAns = "";
        for (int i = 0; i < arrobjAllQuestions.get(pos).getList_option_data().size(); i++) {
            for (int j = 0; j < arrobjAllQuestions.get(pos).getList_right_answer_data().size(); j++) {
                // Options whose id is null or the literal text "null" are skipped, so they can
                // never count as correct.
                if (arrobjAllQuestions.get(pos).getList_option_data().get(i).getOptionid() != null
                        && !arrobjAllQuestions.get(pos).getList_option_data().get(i).getOptionid().equalsIgnoreCase("null")) {
                    if (arrobjAllQuestions.get(pos).getList_option_data().get(i).getOptionid()
                            .equalsIgnoreCase(arrobjAllQuestions.get(pos).getList_right_answer_data().get(j).getAnswer_optionid())) {
                        LogEm.e("EM", ":::::::Right Answer:::::::::" + (i+1));
                        // Each match adds a line break before its text, so the result always
                        // starts with "<br>" when it is not empty.
                        rightAns = rightAns + "<br>" + arrobjAllQuestions.get(pos).getList_option_data().get(i).getOptiontext();
                    }
                }

            }
        }
        return rightAns;
    }


    /**
     * Binds one card per wrong question. It keeps its own reference to the list passed in by
     * inItView, and it reaches the host activity through mContext.
     */
    public class AdapterRightQuestions extends RecyclerView.Adapter<AdapterRightQuestions.ViewHolder> {

        ArrayList<Question_Details> arrobjAllQuestions;
        ArrayList<String> list;

        /**
         * Highest position animated so far; setAnimation uses it so that only rows scrolling in
         * below it slide in.
         */
        int lastPosition = -1;
        int height = 0, width = 0;

        private String[] values;
        private int rowLayout;
        private Context mContext;

        private Intent intent;

        public AdapterRightQuestions(int rowLayout, Context mContext, ArrayList<Question_Details> arrobjAllQuestions) {
            this.rowLayout = rowLayout;
            this.mContext = mContext;
            this.arrobjAllQuestions = arrobjAllQuestions;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
                holder.txt_progress_val.setText(arrobjAllQuestions.get(position).getQuestionNumber());
                // Tablets get the full question label and phones get the short one.
                if (Device_info.isTablet(getActivity())) {
                    holder.txt_value.setText(com.com.em.util.Constants.txt_question);
                } else {
                    holder.txt_value.setText(com.com.em.util.Constants.questionShort);
                }
                // Your answer and the correct answer are shown as stored on the question, with no
                // mapping through getOption.
                holder.txt_myans.setText(com.com.em.util.Constants.txt_youranswer + ": " + arrobjAllQuestions.get(position).getSelectAns());
                holder.txt__correctans.setText(com.com.em.util.Constants.txt_CorrectAnswer + ": " + arrobjAllQuestions.get(position).getCorrectAns());

                holder.webview_ques.setVisibility(View.VISIBLE);

                // The question markup is wrapped in a minimal HTML page before it is loaded.
                String text = "<html><body>" + arrobjAllQuestions.get(position).getQuestion()
                        + "</b> " + "</br></body></html>";
                // The localhost:8087 base URL makes relative image and media links in the question
                // resolve under that host. shouldInterceptRequest below then serves them from
                // local files.
                holder.webview_ques.loadDataWithBaseURL("http://localhost:8087", text, "text/html",
                        "UTF-8", "");
                holder.webview_ques.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                holder.thumbnail.setImageResource(R.drawable.wrong_ans_indo);

                // Only tablets react to a card tap; they pass the tapped question to the host
                // activity so it can show the answer details.
                holder.card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Device_info.isTablet(getActivity())) {
                            Question_Details p = arrobjAllQuestions.get(position);
                            ((IIT_JEE_Adaptive_Practice_Result_Analysis) mContext).getAnswerDetails(p);
                        }
                    }
                });

                // Reacts only to ACTION_UP on tablets, and returns false so that the WebView
                // itself still gets the touch events.
                holder.webview_ques.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP && Device_info.isTablet(getActivity())) {
                            Question_Details p = arrobjAllQuestions.get(position);
                            ((IIT_JEE_Adaptive_Practice_Result_Analysis) mContext).getAnswerDetails(p);
                        }
                        return false;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Gives the list size, or 0 when the list is empty.
            return (arrobjAllQuestions.size() > 0) ? arrobjAllQuestions.size() : 0;
        }

        /**
         * Slides a row in from the left only the first time a higher position appears, then
         * records that position.
         */
        private void setAnimation(View viewToAnimate, int position) {
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        /**
         * Caches the row's views once per inflated layout. It also installs the WebView client
         * that loads the question's embedded resources.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView txt_value,
                    txt_progress_val,
                    txt_myans,
                    txt__correctans;

            public ImageView thumbnail;
            WebView webview_ques;
            LinearLayout linmain;
            public CardView card_view;

            public ViewHolder(View view) {
                super(view);
                txt_value = (TextView) view.findViewById(R.id.txt_value);
                txt_progress_val = (TextView) view.findViewById(R.id.txt_progress_val);
                txt_myans = (TextView) view.findViewById(R.id.txt_myans);
                txt__correctans = (TextView) view.findViewById(R.id.txt__correctans);
                thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                linmain = (LinearLayout) view.findViewById(R.id.linmain);
                card_view = (CardView) view.findViewById(R.id.card_view);

                webview_ques = (WebView) view.findViewById(R.id.txt__expl_val);
                webview_ques.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        int scrollX = 0;
                        int scrollY = 0;
                        // Resets the scroll to the top-left corner each time a page finishes
                        // loading, so a recycled WebView does not keep the previous question's
                        // scroll offset.
                        view.scrollTo(scrollX, scrollY);
                        try {
                            // A NullPointerException from the superclass call is swallowed, so a
                            // finishing page never crashes the list.
                            super.onPageFinished(view, url);
                        } catch (NullPointerException e) {
                        }
                    }

                    @Override
                    public void onScaleChanged(WebView view, float oldScale, float newScale) {

                        if (view != null) {

                            // Redraws the WebView after a zoom change so the content is drawn at
                            // the new scale.
                            view.invalidate();
                        }

                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                        String newUrl = url.substring(url.indexOf("8087/") + 5).trim();
                        WebResourceResponse response = null;
                        try {
                            String mimeType = "application/javascript";
                            String encoding = "UTF8";

                            // The MIME type is picked by substring match in the order jpg, png,
                            // swf, mp4. Anything else is served as UTF8 JavaScript, and for the
                            // media types the encoding is left empty.
                            if (newUrl.contains("jpg")) {
                                mimeType = "image/jpg";
                                encoding = "";
                            } else if (newUrl.contains("png")) {
                                mimeType = "image/png";
                                encoding = "";
                            } else if (newUrl.contains("swf")) {
                                mimeType = "application/x-shockwave-flash";
                                encoding = "";
                            } else if (newUrl.contains("mp4")) {
                                mimeType = "video/mp4";
                                encoding = "";
                            }
                            // Every file served comes from the storage directory, then Mivinex,
                            // then the project name.
                            String baseDir = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName;
                            String uri = baseDir + "/" + newUrl;
                            Log.e("EM", "DisplayQuestionTypeservice path:::::" + uri);
                            // URL-encoded spaces are turned back into real spaces so the file name
                            // matches what is on disk.
                            uri = uri.replaceAll("%20", " ");
                            File file = new File(uri);
                            // Returns null when the canonical path falls outside the base folder,
                            // for example through "../" segments. Returning null makes the WebView
                            // handle the request itself.
                            if (!isInsideFolder(new File(baseDir.replaceAll("%20", " ")), file)) {
                                return null;
                            }
                            FileInputStream fis = new FileInputStream(file);
                            Log.e("EM", "File ji:::" + file.getAbsolutePath());
                            // The key and IV come from Constants; the files on disk are AES-CBC
                            // encrypted with PKCS7 padding.
                            SecretKeySpec sks = new SecretKeySpec(com.com.em.util.Constants.key, "AES");
                            IvParameterSpec iv = new IvParameterSpec(com.com.em.util.Constants.iv);

                            // first parameter is mimeType,2nd encoding and 3rd inputStream, we are decoding bytes bytes with AES algo

                            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                            cipher.init(Cipher.DECRYPT_MODE, sks, iv);
                            CipherInputStream cipherinputstream = new CipherInputStream(fis, cipher);

                            // The WebView reads through the CipherInputStream, so each file is
                            // decrypted as it streams rather than loaded into memory first.
                            response = new WebResourceResponse(mimeType, encoding, cipherinputstream);
                        } catch (Exception ex) {
                            // Any failure leaves response null, for example a missing file or a
                            // path check that throws IOException, so the WebView falls back to its
                            // own loading.
                            Log.e("EM", "Exception aa gaya hai ji:::" + ex);
                        }
                        return response;
                    }

                });
            }
        }
    }

    /**
     * Compares canonical paths, which resolve "." and ".." and symlinks. The file counts as inside
     * only if its path starts with the base path plus a separator.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator stops a sibling folder from matching. For example, base "/a/b"
        // must not accept "/a/bc/x".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Sets tab 1's badge to the size of the static wrong-answer list, which inItView has already
     * checked is non-empty.
     */
    private void setData() {
        ((IIT_JEE_Adaptive_Practice_Result_Analysis) getActivity()).setTabBadge(1, IIT_JEE_Adaptive_Practice_Result_Analysis.arrobjAllQuestionsWrong.size());
    }
}
