/*
 * Shows the answer-key detail for one multiple-choice question of a report: the question, four
 * options, the correct answer, the user's answer and a teacher description, rendered as HTML in a
 * WebView. newInstance stores the question number as a string and the All record as a
 * Serializable, and onCreate reads both back, so the fragment must be built through newInstance.
 * onCreateView inflates the layout, lets initializeUI hide the test-taking views, configures the
 * WebView and then calls setClickedPositionQuestion, which builds the page with ConvertHtml and
 * loads it. Resource requests from that page go to the WebViewClient, which maps them to files in
 * a project folder on device storage and returns an AES decrypting stream over each file.
 */
package com.Mivinex.Sysavan.Fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.SwipeGestureDetector;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ReportAnswerKeyDetailFragment extends Fragment
{
    SwipeGestureDetector swipegesture;
    private WebView webViewOptions;
    CoordinatorLayout cordinate_layout;
    RelativeLayout main_layout;
    private All album;
    TextView[] arr_circle;
    View mainView;
    View lay_mcq;
    SharedPreferences pref_user;
    ViewPager viewPager;
    TabLayout tabLayout;
    String txt_status_value = "";
    SharedPreferences pref;

    String dailog_exit_status = "End";
    int qstn_nu = 1;

    public ReportAnswerKeyDetailFragment() {
    }

    /**
     * The title must be the decimal text of the question number, such as "3", because onCreate
     * parses it with Integer.parseInt and throws NumberFormatException otherwise.
     */
    public static ReportAnswerKeyDetailFragment newInstance(String title, All album) {
        ReportAnswerKeyDetailFragment reportAnswerKeyDetailFragment = new ReportAnswerKeyDetailFragment();
        Bundle my_args = new Bundle();
        my_args.putString("Question_Number", title);
        my_args.putSerializable("album", album);
        reportAnswerKeyDetailFragment.setArguments(my_args);
        return reportAnswerKeyDetailFragment;
    }

    public static void setStatusBarGradiantColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes the loading colour into the process-wide Singleton each time a fragment is
        // created, so the most recently created fragment sets the shared value.
        Singleton.getInstance().loading_color_ = Color.parseColor("#3F51B5");
        // getArguments() is null for a fragment made with the bare constructor, which makes this
        // line throw; parseInt also throws on null or non-numeric text.
        qstn_nu = Integer.parseInt(getArguments().getString("Question_Number"));
        album = (All) getArguments().getSerializable("album");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mainView must be assigned before initializeUI, which looks up every view through it.
        mainView = inflater.inflate(R.layout.fragment_mcqanswer_details, container, false);
        initializeUI();
        TextView lbl_question_label = (TextView) mainView.findViewById(R.id.question_label);
        lbl_question_label.setText(Constants.question + " " + qstn_nu);
        pref_user = SharedPrefrences.getPreferences(getContext());
        // Built after initializeUI because the level fields are null until then; index 0 is the
        // outermost left level, index 4 the middle level and index 8 the outermost right level.
        arr_circle = new TextView[]{tvLeftLevel4, tvLeftLevel3, tvLeftLevel2, tvLeftLevel1, tvMiddleLevel, tvRightLevel1, tvRightLevel2, tvRightLevel3, tvRightLevel4};
        lay_mcq = (View) mainView.findViewById(R.id.lay_mcq);
        pref = SharedPrefrences.getPreferences(getContext());
        webViewOptions = (WebView) mainView.findViewById(R.id.webview1);
        WebChromeClient client = new WebChromeClient();

        webViewOptions.setWebChromeClient(client);
        // JavaScript is switched on so scripts inside the HTML that ConvertHtml produces can run.
        webViewOptions.getSettings().setJavaScriptEnabled(true);
        webViewOptions.requestFocus();
        webViewOptions.setClickable(true);
        webViewOptions.setFocusableInTouchMode(true);

        webViewOptions.setFocusable(true);

        webViewOptions.setScrollbarFadingEnabled(true);
        webViewOptions.setVerticalScrollBarEnabled(false);
        webViewOptions.setHorizontalScrollBarEnabled(false);
        webViewOptions.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewOptions.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // A transparent background lets the fragment's layout show behind the rendered question.
        webViewOptions.setBackgroundColor(getResources().getColor(R.color.color_transparent));
        webViewOptions.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished load, including the one started by setClickedPositionQuestion,
                // resets the scroll position to the top-left; a NullPointerException from the base
                // callback is caught and ignored.
                view.scrollTo(0, 0);
                try {
                    super.onPageFinished(view, url);
                } catch (NullPointerException e) {

                }
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                // Forces a redraw after a zoom change so the content is repainted at the new
                // scale.
                if (view != null)
                    view.invalidate();
            }

            // Serves local requests from the encrypted content stored on the device, decrypting on the fly
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String urlnewString) {
                WebResourceResponse toReturn = null;
                String path = urlnewString.substring(urlnewString.indexOf("8087/") + 5).trim();
                FileInputStream fs = null;
                CipherInputStream is = null;
                String mime = "application/javascript";
                String encoding = "";
                // The MIME type is picked by a substring anywhere in the path, checked in this
                // order, so "a.png.jpg" counts as jpg; a path with none of these markers is served
                // as JavaScript with UTF8 encoding, while the media types keep an empty encoding.
                if (path.contains("jpg"))
                    mime = "image/jpg";
                else if (path.contains("png"))
                    mime = "image/png";
                else if (path.contains("swf"))
                    mime = "application/x-shockwave-flash";
                else if (path.contains("mp4"))
                    mime = "video/mp4";
                else encoding = "UTF8";
                try {
                    final String ENCRYPTION_ALGORITHM_PPU = "AES/CBC/PKCS7Padding";
                    // Every intercepted file is resolved under this base folder, built from the
                    // storage directory string, a fixed folder name and Constants.projectName.
                    String baseDir = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName;
                    String filePath = baseDir + "/" + path;
                    Log.e("EM", "DisplayQuestionTypeservice path:::::" + filePath);
                    // Only "%20" is decoded, turning URL-encoded spaces back into file-name
                    // spaces; other percent escapes stay literal and will not match files whose
                    // names contain those characters.
                    filePath = filePath.replaceAll("%20", " ");
                    File f = new File(filePath);
                    // Canonical paths collapse ".." segments, so a request such as "../other/x.js"
                    // that resolves outside baseDir gets null, which leaves the WebView to load
                    // the URL itself instead of reading a file.
                    if (!isInsideFolder(new File(baseDir), f)) {
                        return null;
                    }
                    fs = new FileInputStream(f);
                    Log.e("EM", "File ji:::" + f.getAbsolutePath());
                    // The same key and IV from Constants decrypt every file, so each stored file
                    // must have been encrypted with them as one AES/CBC stream with PKCS7 padding.
                    SecretKeySpec a_k_s = new SecretKeySpec(Constants.key, "AES");
                    IvParameterSpec a_iv = new IvParameterSpec(Constants.iv);
                    Cipher ppu_cipher = Cipher.getInstance(ENCRYPTION_ALGORITHM_PPU);
                    ppu_cipher.init(Cipher.DECRYPT_MODE, a_k_s, a_iv);
                    is = new CipherInputStream(fs, ppu_cipher);
                    // CipherInputStream decrypts as the WebView reads, so problems in a file's
                    // contents show up only while the stream is read, not inside this try block.
                    toReturn = new WebResourceResponse(mime, encoding, is);
                } catch (Exception e) {
                    // Any failure here, such as a missing file, an unavailable cipher or an
                    // IOException from isInsideFolder, returns null and hands the request back to
                    // the WebView.
                    Log.e("EM", "Exception aa gaya hai ji:::" + e);
                    toReturn = null;
                }
                return toReturn;
            }
        });
        main_layout = (RelativeLayout) mainView.findViewById(R.id.linear);
        cordinate_layout = (CoordinatorLayout) mainView.findViewById(R.id.cordinate_layout);
        main_layout.setOnTouchListener(swipegesture);
        lay_mcq.setVisibility(View.VISIBLE);
        lay_mcq.setVisibility(View.VISIBLE);
        // Loads the question page last, once the WebView client and the layouts are set up.
        setClickedPositionQuestion(qstn_nu);
        return mainView;
    }

    /**
     * Appending the separator keeps a sibling folder from matching: with base "/data/proj", the
     * target "/data/project2/a.js" fails the prefix "/data/proj/". The base folder itself also
     * returns false, since its canonical path lacks the trailing separator.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    private ImageView ivIndoMCQBack;
    private TextView tvMCQPrevProblem;
    private TextView tvMCQNextProblem;
    private TextView tvLeftLevel4;
    private TextView tvLeftLevel3;
    private TextView tvLeftLevel2;
    private TextView tvLeftLevel1;
    private TextView tvMiddleLevel;
    private TextView tvRightLevel1;
    private TextView tvRightLevel2;
    private TextView tvRightLevel3;
    private TextView tvRightLevel4;

    private RelativeLayout rlMCQTimerLayout;
    private LinearLayout llHeaderLayout;
    private TextView tvMCQTestResultTitle;
    private TextView tvMCQEndTest;
    private ImageView ivRocketImage;

    /**
     * Turns the shared MCQ layout into a read-only answer view by hiding the end-test button,
     * timer, header and rocket image and showing the result title; it must run after mainView is
     * inflated.
     */
    private void initializeUI()
    {
        ivIndoMCQBack = (ImageView) mainView.findViewById(R.id.ivIndoMCQBack);
        tvMCQPrevProblem = (TextView) mainView.findViewById(R.id.tvMCQPrevProblem);
        tvMCQNextProblem = (TextView) mainView.findViewById(R.id.tvMCQNextProblem);
        tvLeftLevel4 = (TextView) mainView.findViewById(R.id.tvLeftLevel4);
        tvLeftLevel3 = (TextView) mainView.findViewById(R.id.tvLeftLevel3);
        tvLeftLevel2 = (TextView) mainView.findViewById(R.id.tvLeftLevel2);
        tvLeftLevel1 = (TextView) mainView.findViewById(R.id.tvLeftLevel1);
        tvMiddleLevel = (TextView) mainView.findViewById(R.id.tvMiddleLevel);
        tvRightLevel1 = (TextView) mainView.findViewById(R.id.tvRightLevel1);
        tvRightLevel2 = (TextView) mainView.findViewById(R.id.tvRightLevel2);
        tvRightLevel3 = (TextView) mainView.findViewById(R.id.tvRightLevel3);
        tvRightLevel4 = (TextView) mainView.findViewById(R.id.tvRightLevel4);

        tabLayout = (TabLayout) mainView.findViewById(R.id.indicator);
        viewPager = (ViewPager) mainView.findViewById(R.id.viewPager);

        llHeaderLayout = (LinearLayout) mainView.findViewById(R.id.llHeaderLayout);
        rlMCQTimerLayout = (RelativeLayout) mainView.findViewById(R.id.rlMCQTimerLayout);
        tvMCQTestResultTitle = (TextView) mainView.findViewById(R.id.tvMCQTestResultTitle);
        tvMCQEndTest = (TextView) mainView.findViewById(R.id.tvMCQEndTest);
        ivRocketImage = (ImageView) mainView.findViewById(R.id.ivRocketImage);

        tvMCQEndTest.setVisibility(View.GONE);
        rlMCQTimerLayout.setVisibility(View.GONE);
        llHeaderLayout.setVisibility(View.GONE);
        ivRocketImage.setVisibility(View.GONE);

        tvMCQTestResultTitle.setVisibility(View.VISIBLE);
        tvMCQTestResultTitle.setText(R.string.india_answer_detail);

        tvMCQPrevProblem.setText(R.string.india_mcq_prev_problem);
        tvMCQNextProblem.setText(R.string.india_mcq_next_problem);
    }

    /**
     * Only colours change: at question 1 the previous label is dimmed and at question 10 the next
     * label is dimmed, and any other number keeps both white; the upper bound is the constant 10,
     * not a count taken from the data.
     */
    private void setNextPreviousButtonStatus() {
        if (qstn_nu == 1) {
            tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.semi_white_skipped_question_color));
        } else {
            tvMCQPrevProblem.setTextColor(getResources().getColor(R.color.colorWhite));
        }

        if (qstn_nu == 10) {
            tvMCQNextProblem.setTextColor(getResources().getColor(R.color.semi_white_skipped_question_color));
        } else {
            tvMCQNextProblem.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * The parameter shadows the field and is not read in the body. Fewer than four options throw
     * IndexOutOfBoundsException, which the catch logs, so no new page is loaded.
     */
    private void setClickedPositionQuestion(int qstn_nu) {

        try {
            // Clears the WebView cache, including disk files, before each load.
            webViewOptions.clearCache(true);
            if (PPUConstants.REPORT_MODE.equalsIgnoreCase("0")) {
                String question = album.getQuestion();
                String correct_ans = album.getRightAnswer();
                String user_ans = album.getYourAnswer();
                String teachers_desc = album.getTeacherDescription();
                String option1 = album.getOptions().get(0).getOptionText();
                String option2 = album.getOptions().get(1).getOptionText();
                String option3 = album.getOptions().get(2).getOptionText();
                String option4 = album.getOptions().get(3).getOptionText();
                // The answers go to ConvertHtml as 0-based option indexes, so a right answer "C"
                // and a null user answer become 2 and -1; the argument before them is always 1.
                webViewOptions.loadDataWithBaseURL("http://localhost:8087", ConvertHtml.getQuestonDetailOptionIndo(option1, option2, option3, option4, getActivity(), question, Integer.parseInt("1"), convertAlphabetToNumber(correct_ans), convertAlphabetToNumber(user_ans), teachers_desc), "text/html", "UTF-8", "");

            } else {
                webViewOptions.loadDataWithBaseURL(PPUConstants.setContentDomainPrefix(getActivity()), ConvertHtml.getQuestonDetailOptionIndo(album.getOptions().get(0).getOptionText(), album.getOptions().get(1).getOptionText(), album.getOptions().get(2).getOptionText(), album.getOptions().get(3).getOptionText(), getActivity(), album.getQuestion(), Integer.parseInt("1"), convertAlphabetToNumber(album.getRightAnswer()), convertAlphabetToNumber(album.getYourAnswer()), album.getTeacherDescription()), "text/html", "UTF-8", "");

            }

            // Reached only when the load call does not throw, so a failure leaves the button
            // colours unset.
            setNextPreviousButtonStatus();
        } catch (Exception e) {
            Log.e("EM", "Could not load question page", e);
        }
    }

    /**
     * Maps 0-based digit strings to letters, so "2" gives "C"; anything outside "0" to "3",
     * including "4", falls back to "A", and null throws NullPointerException.
     */
    protected String ConvertAlphabate(String number2) {

        String alphabet = "0";
        if (number2.equalsIgnoreCase("0"))
            alphabet = "A";
        else if (number2.equalsIgnoreCase("1"))
            alphabet = "B";
        else if (number2.equalsIgnoreCase("2"))
            alphabet = "C";
        else if (number2.equalsIgnoreCase("3"))
            alphabet = "D";
        else
            alphabet = "A";
        return alphabet;
    }

    /**
     * Maps 1-based digit strings to letters, so "4" gives "D"; unlike ConvertAlphabate, "0" and
     * any other unknown value give "A", the same as "1", and null throws.
     */
    protected String convertRightAnswer(String rightanswerval) {
        String alphabet = "0";
        if (rightanswerval.equalsIgnoreCase("1"))
            alphabet = "A";
        else if (rightanswerval.equalsIgnoreCase("2"))
            alphabet = "B";
        else if (rightanswerval.equalsIgnoreCase("3"))
            alphabet = "C";
        else if (rightanswerval.equalsIgnoreCase("4"))
            alphabet = "D";
        else
            alphabet = "A";
        return alphabet;
    }

    /**
     * Reverses ConvertAlphabate for the letters A to D, ignoring case, so "b" gives 1; null or any
     * other text yields -1, which is what setClickedPositionQuestion passes for a missing user
     * answer.
     */
    protected int convertAlphabetToNumber(String number) {

        int alphabet = -1;
        if (number != null) {
            if (number.equalsIgnoreCase("A"))
                alphabet = 0;
            else if (number.equalsIgnoreCase("B"))
                alphabet = 1;
            else if (number.equalsIgnoreCase("C"))
                alphabet = 2;
            else if (number.equalsIgnoreCase("D"))
                alphabet = 3;
            else
                alphabet = -1;
        }
        return alphabet;
    }
}
