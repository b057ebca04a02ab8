package com.com.em.adapativepractice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.ConvertHtml;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.TestEng.ModelMcqOptionData;
import com.com.em.TestEng.Model_RightAnswerData;
import com.com.em.TestEng.Question_Details;
import com.com.em.fragments.MissedKeyFragmentEm;
import com.com.em.fragments.RightAnswerKeyFragmentEm;
import com.com.em.fragments.WrongAnswerKeyFragmentEm;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class IIT_JEE_Adaptive_Practice_Result_Analysis extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.llChapterLayout)
    LinearLayout llChapterLayout;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.rel3)
    RelativeLayout rel3;
    @BindView(R.id.txt_circle_correct)
    TextView txt_circle_correct;
    @BindView(R.id.txt_circle_wrong)
    TextView txt_circle_wrong;
    @BindView(R.id.txt_circle_missed)
    TextView txt_circle_missed;
    @BindView(R.id.txt_correct)
    TextView txt_correct;
    @BindView(R.id.txt_wrong)
    TextView txt_wrong;
    @BindView(R.id.txt_missed)
    TextView txt_missed;
    @BindView(R.id.ivIndoMCQBack)
    ImageView ivIndoMCQBack;
    @BindView(R.id.tvTestLevel)
    TextView tvTestLevel;
    @BindView(R.id.tvTestType)
    TextView tvTestType;
    @BindView(R.id.tvMCQAnswerKeyChapterTitle)
    TextView tvMCQAnswerKeyChapterTitle;
    @BindView(R.id.tvMCQTestTitle)
    TextView tvMCQTestTitle;

    String order = "3";
    String explanation = "xmnfglf";
    String question = "dfkjghl/k";
    String ur_ans = "F";

    int width = 0;
    private String subjectName = "";
    private String chapterName = "";
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    WebView webview_right_ans;
    public TextView question_no_txt;
    public TextView question_txt;
    public TextView your_ans_skip_txt;
    public TextView your_scored_txt;
    public TextView question_label;
    public TextView question_marks;
    LinearLayout question_web_layout;
    WebView webview_explanation;
    WebView webview_ans;
    WebView webview_ques;
    String your_answer_txt = "";
    LinearLayout lay_row;
    ArrayList<Question_Details> arrobjAllQuestionsnew;
    int correctCount, wrongCount, skippedCount;
    public static ArrayList<Question_Details> arrobjAllQuestions;
    public static ArrayList<Question_Details> arrobjAllQuestionsRight;
    public static ArrayList<Question_Details> arrobjAllQuestionsWrong;
    public static ArrayList<Question_Details> arrobjAllQuestionsSkip;
    public TextView chapter_name;
    int height = 0;

    private int clickPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed before the layout is inflated: landscape on tablets, portrait on
        // phones.
        if (Device_info.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Runs before setContentView because it only reads the intent and fills the question
        // lists.
        getDataforprevious();
        setContentView(R.layout.activity_adaptive_answer_key_em);

        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);

        if (getIntent() != null) {
            subjectName = getIntent().getStringExtra("subject_name");
            chapterName = getIntent().getStringExtra("chapter_name");
        }
        ButterKnife.bind(this);
        setonClick();

        setStatusBarGradiant(IIT_JEE_Adaptive_Practice_Result_Analysis.this);
        arrobjAllQuestionsnew = new ArrayList<>();
        question_no_txt = findViewById(R.id.question_no_txt);
        question_txt = findViewById(R.id.question_txt);
        your_scored_txt = findViewById(R.id.your_scored_txt);
        lay_row = findViewById(R.id.lay_row);
        question_marks = findViewById(R.id.question_marks);
        question_web_layout = findViewById(R.id.question_web_layout);
        webview_right_ans = findViewById(R.id.webview_right_ans);
        your_ans_skip_txt = findViewById(R.id.your_ans_skip_txt);
        chapter_name = findViewById(R.id.chapter_name);
        your_ans_skip_txt.setVisibility(View.GONE);
        webview_right_ans.setVisibility(View.GONE);
        webview_ques = findViewById(R.id.webview_ques);
        question_label = findViewById(R.id.question_label);


        WebSettings webSettings_ques = webview_ques.getSettings();

        webSettings_ques.setJavaScriptEnabled(true);
        webSettings_ques.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            webview_ques.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            webview_ques.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webview_ques.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                height = webview_ques.getHeight();
                width = webview_ques.getWidth();
                // Sets the row's minimum height once the page has finished loading.
                lay_row.setMinimumHeight(50);
                Log.i("WEBVIEW WIDTH ", webview_ques.getWidth() + " " + webview_ques.getHeight());
            }
        });
        webview_ques.requestFocus();
        webview_ques.setClickable(false);
        webview_ques.setFocusableInTouchMode(true);
        webview_ques.setFocusable(true);
        webview_ques.setScrollbarFadingEnabled(true);
        webview_ques.setVerticalScrollBarEnabled(false);
        webview_ques.setHorizontalScrollBarEnabled(false);
        webview_ques.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview_ques.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Consuming every touch stops the question view from scrolling or zooming by hand.
        webview_ques.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        webview_ques.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each newly loaded question starts scrolled to the top.
                view.scrollTo(0, 0);
                try {
                    super.onPageFinished(view, url);
                } catch (NullPointerException e) {
                }
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                if (view != null) {
                    view.invalidate();
                }
            }

            // Serves local content files, decrypting them on the fly
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                String mimeType, encoding;
                url = url.substring(url.indexOf("8087/") + 5).trim();

                // The MIME type is picked by substring anywhere in the path, checked in this
                // order. Anything that matches none of them is served as UTF-8 JavaScript.
                if (url.contains("jpg")) {
                    mimeType = "image/jpg";
                    encoding = "";
                } else if (url.contains("png")) {
                    mimeType = "image/png";
                    encoding = "";
                } else if (url.contains("swf")) {
                    mimeType = "application/x-shockwave-flash";
                    encoding = "";
                } else if (url.contains("mp4")) {
                    mimeType = "video/mp4";
                    encoding = "";
                } else {
                    mimeType = "application/javascript";
                    encoding = "UTF8";
                }
                InputStream decryptedStream = null;

                try {

                    String currentPath = "";

                    String basePath = Util.getStorageDirectories() + "/Mivinex/" + Constants.projectName;
                    currentPath = basePath + "/" + url;
                    Log.e("EM", "DisplayQuestionTypeservice path:::::" + currentPath);
                    // Encoded spaces are turned back into real spaces so names with spaces match
                    // the files on disk.
                    currentPath = currentPath.replaceAll("%20", " ");
                    File imgFile = new File(currentPath);
                    // The resolved file must lie strictly inside the base directory, or no
                    // response is given. Appending the separator also rejects a sibling whose name
                    // only starts with the base name.
                    String baseCanonical = new File(basePath).getCanonicalPath();
                    if (!imgFile.getCanonicalPath().startsWith(baseCanonical + File.separator)) {
                        return null;
                    }

                    FileInputStream fis = new FileInputStream(imgFile);
                    Log.e("EM", "File ji:::" + imgFile.getAbsolutePath());
                    // Files on disk are AES/CBC encrypted. They are decrypted as a stream while
                    // the WebView reads them, so no plain copy is written.
                    SecretKey skey = new SecretKeySpec(Constants.key, "AES");
                    IvParameterSpec iv = new IvParameterSpec(Constants.iv);
                    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                    cipher.init(Cipher.DECRYPT_MODE, skey, iv);
                    decryptedStream = new CipherInputStream(fis, cipher);

                    WebResourceResponse response = new WebResourceResponse(mimeType, encoding, decryptedStream);
                    return response;

                } catch (Exception e) {
                    Log.e("EM", "Exception aa gaya hai ji:::" + e);
                }
                return null;
            }
        });


        txt_correct.setText(Constants.correctCaps);
        txt_wrong.setText(Constants.wrongCaps);
        txt_missed.setText(Constants.skippedCaps);


        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
        rel3.setOnClickListener(this);

        toolbar.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);
        llChapterLayout.setBackgroundResource(R.drawable.linear_blue_gradient_drawable);

        tvMCQTestTitle.setVisibility(View.VISIBLE);
        tvMCQTestTitle.setText("Answer Key");

        tvTestType.setText("Mivinex Adaptive Test");
        tvTestLevel.setText("Level " + Singleton.getInstance().mcq_level);
        tvMCQAnswerKeyChapterTitle.setText(chapterName);


        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (position == 0) {
                    updateUI(0);
                } else if (position == 1) {
                    updateUI(1);
                } else if (position == 2) {
                    updateUI(2);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        updateUI(clickPosition);
        viewPager.setCurrentItem(clickPosition);

    }

    /**
     * Rebuilds the four static lists on every onCreate, so a new screen replaces whatever an
     * earlier one left there. When the bundle lacks "data", they stay empty.
     */
    private void getDataforprevious() {
        arrobjAllQuestions = new ArrayList<>();
        arrobjAllQuestionsRight = new ArrayList<>();
        arrobjAllQuestionsWrong = new ArrayList<>();
        arrobjAllQuestionsSkip = new ArrayList<>();
        Intent intentFromPrevious = getIntent();
        Bundle bundle = getIntent().getBundleExtra("bundle");

        if (intentFromPrevious != null) {
            if (bundle != null && bundle.containsKey("data")) {
                arrobjAllQuestions = (ArrayList<Question_Details>) bundle.getSerializable("data");
                // The "index" extra is read only when question data was supplied; otherwise
                // clickPosition stays 0.
                clickPosition = intentFromPrevious.getIntExtra("index", 0);
            }

            // Split questions by answer status: right, wrong, anything else counts as skipped
            if (arrobjAllQuestions != null && arrobjAllQuestions.size() > 0) {
                for (int i = 0; i < arrobjAllQuestions.size(); i++) {
                    // Status "R" or "W" (any case) marks right or wrong. Every other value,
                    // including empty, counts as skipped. A null status throws here.
                    if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("R")) {
                        arrobjAllQuestionsRight.add(arrobjAllQuestions.get(i));
                    } else if (arrobjAllQuestions.get(i).getAnswerStatus().equalsIgnoreCase("W")) {
                        arrobjAllQuestionsWrong.add(arrobjAllQuestions.get(i));
                    } else {
                        arrobjAllQuestionsSkip.add(arrobjAllQuestions.get(i));
                    }
                }

            }
        }
    }

    private void setonClick() {
        ivIndoMCQBack.setOnClickListener(this);
    }

    /**
     * Works only on API 21 and above. With system-bar drawing on and a transparent status bar, the
     * window's gradient background shows behind the status bar.
     */
    public void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            @SuppressLint("ResourceAsColor") Drawable background = activity.getResources().getDrawable(R.drawable.linear_blue_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    @Override
    public void onClick(View v) {
        int value = v.getId();
        switch (value) {
            case R.id.ivIndoMCQBack:
                finish();
                break;

            // updateUI is called directly because setCurrentItem does not fire onPageSelected when
            // the tab is already showing.
            case R.id.rel1:
                updateUI(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rel2:
                updateUI(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rel3:
                updateUI(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The order of addFragment fixes the tab positions 0, 1 and 2. updateUI, setTabBadge and
     * onClick all rely on that numbering.
     */
    private void setupViewPager(ViewPager viewPager) {

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new RightAnswerKeyFragmentEm(), Constants.correct);
        adapter.addFragment(new WrongAnswerKeyFragmentEm(), Constants.wrongCaps);
        adapter.addFragment(new MissedKeyFragmentEm(), Constants.skippedCaps);
        viewPager.setAdapter(adapter);
    }

    /**
     * Fragments and titles are kept in parallel lists, so the same index must refer to the same
     * page in both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Positions follow the tab order: 0 right, 1 wrong, 2 skipped. The stored count later decides
     * whether updateUI shows the question view. Other positions are ignored.
     */
    public void setTabBadge(int position, int count) {

        if (position == 0) {
            txt_circle_correct.setText("" + count);
            correctCount = count;
        } else if (position == 1) {
            txt_circle_wrong.setText("" + count);
            wrongCount = count;
        } else if (position == 2) {
            txt_circle_missed.setText("" + count);
            skippedCount = count;
        }

    }

    /**
     * Highlights the chosen tab, greys the other two, and loads the first question of that group.
     * An empty group loads nothing, so the previous question stays in the view.
     */
    private void updateUI(int position) {

        if (position == 0) {
            txt_correct.setTextColor(Color.parseColor("#34AF3A"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_green_new));

            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            if(arrobjAllQuestionsRight!=null && arrobjAllQuestionsRight.size()>0) {
                getAnswerDetails(arrobjAllQuestionsRight.get(0));
            }
            // Until setTabBadge supplies a count, it is 0 and the question view stays hidden.
            if (correctCount == 0) {
                webview_ques.setVisibility(View.INVISIBLE);
            } else {
                webview_ques.setVisibility(View.VISIBLE);
            }

        } else if (position == 1) {
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            txt_wrong.setTextColor(Color.parseColor("#cc0000"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_red));

            txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            if(arrobjAllQuestionsWrong!=null && arrobjAllQuestionsWrong.size()>0) {
                getAnswerDetails(arrobjAllQuestionsWrong.get(0));
            }
            if (wrongCount == 0) {
                webview_ques.setVisibility(View.INVISIBLE);
            } else {
                webview_ques.setVisibility(View.VISIBLE);
            }


        } else if (position == 2) {
            txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
            txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            txt_missed.setTextColor(Color.parseColor("#808080"));
            txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circlr_gray_dark));
            if(arrobjAllQuestionsSkip!=null && arrobjAllQuestionsSkip.size()>0) {
                getAnswerDetails(arrobjAllQuestionsSkip.get(0));
            }
            if (skippedCount == 0) {
                webview_ques.setVisibility(View.INVISIBLE);
            } else {
                webview_ques.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Shows one question with its four options and the correct and selected answers. It expects at
     * least four option entries and one right-answer entry; fewer throws
     * IndexOutOfBoundsException.
     */
    public void getAnswerDetails(Question_Details objQuestion) {
        arrobjAllQuestionsnew = new ArrayList<>();
        arrobjAllQuestionsnew.add(objQuestion);
        question_label.setText(Constants.question + " " + objQuestion.getQuestionNumber());
        chapter_name.setText(objQuestion.getChapter_name());

        // The cache is cleared so the next page requests its resources again through
        // shouldInterceptRequest.
        webview_ques.clearCache(true);
        String strAllQuestionAtOnce = arrobjAllQuestionsnew.get(0).getQuestion();

        ((ModelMcqOptionData) arrobjAllQuestionsnew.get(0).getList_option_data().get(0)).getOptionid();
        ((ModelMcqOptionData) arrobjAllQuestionsnew.get(0).getList_option_data().get(1)).getOptionid();
        ((ModelMcqOptionData) arrobjAllQuestionsnew.get(0).getList_option_data().get(2)).getOptionid();
        ((ModelMcqOptionData) arrobjAllQuestionsnew.get(0).getList_option_data().get(3)).getOptionid();

        ((Model_RightAnswerData) arrobjAllQuestionsnew.get(0).getList_right_answer_data().get(0)).getAnswer_optionid();

        String option1 = ((ModelMcqOptionData) arrobjAllQuestionsnew.get(0).getList_option_data().get(0)).getOptiontext();
        String option2 = ((ModelMcqOptionData) arrobjAllQuestionsnew.get(0).getList_option_data().get(1)).getOptiontext();
        String option3 = ((ModelMcqOptionData) arrobjAllQuestionsnew.get(0).getList_option_data().get(2)).getOptiontext();
        String option4 = ((ModelMcqOptionData) arrobjAllQuestionsnew.get(0).getList_option_data().get(3)).getOptiontext();

        // The localhost base URL makes relative resource links resolve under "8087/", where
        // shouldInterceptRequest strips the prefix. The letter answers become indexes 0 to 3, or
        // -1.
        webview_ques.loadDataWithBaseURL("http://localhost:8087", ConvertHtml.getQuestonDetailOptionIndo(option1, option2, option3, option4, com.Mivinex.Sysavan.dataservice.Constants.context, strAllQuestionAtOnce, Integer.parseInt("1"), convertAlphabetToNumber(arrobjAllQuestionsnew.get(0).getCorrectAns()), convertAlphabetToNumber(arrobjAllQuestionsnew.get(0).getSelectAns()), arrobjAllQuestionsnew.get(0).getExplanatation()), "text/html", "UTF-8", "");

    }

    /**
     * Maps "A" to "D" in any case to 0 to 3; "c" gives 2. Any other string gives -1, and null
     * throws.
     */
    protected int convertAlphabetToNumber(String value) {
        if (value.equalsIgnoreCase("A")) {
            return 0;
        } else if (value.equalsIgnoreCase("B")) {
            return 1;
        } else if (value.equalsIgnoreCase("C")) {
            return 2;
        } else if (value.equalsIgnoreCase("D")) {
            return 3;
        }

        return -1;

    }

}
