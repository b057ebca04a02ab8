/*
 * Runs an onboarding screen: a banner carousel read from saved preferences advances on a timer,
 * with indicator dots and a message line in the current language, plus sign-in and create-account
 * buttons. onCreate builds the views, then starts DownloadTask, which fetches board and class data
 * for each app language and writes one database row per language. Choosing a language in the
 * dialog runs parseJsonLanugate, which downloads that language's file, saves it to two preference
 * stores and a private file, and hands the file to a parser. currentPage and timer are shared by
 * the timer task, the page listener and the touch listener, and static fields in PPUConstants are
 * both read and written here.
 */
package com.Mivinex.Sysavan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.InterfaceMoveToSplash;
import com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.Sign_in_new_main;
import com.Mivinex.Sysavan.LoginProcess.Sign_In_New;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.MySharedPreference;
import com.Mivinex.Sysavan.Models.Onboarding_banner;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.language.adapter.LanguageSelectAdapter;
import com.Mivinex.Sysavan.language.interfaces.UpdateLanguage;
import com.Mivinex.Sysavan.language.model.LanguageModel;
import com.Mivinex.india_new_jan_2019.chnagelanguage.LanguageMasterBean;
import com.Mivinex.india_new_jan_2019.chnagelanguage.ParseComlete;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The two interface callbacks, moveToSplash and onLanguageParse, are empty here. Clicks on the two
 * buttons arrive through onClick.
 */
public class OnboardingActivityNew extends AppCompatActivity implements InterfaceMoveToSplash, ParseComlete, View.OnClickListener {
    LinearLayout viewPagerIndicatorIconsLayout, lin_main;
    public ViewPager viewPager;
    Button btnSignIn, btnCreateAccount;
    ImageView sixDotImageView, fiveDotImageView, fourDotImageView, thirdDotImageView, secondDotImageView, firstDotImageView;
    RelativeLayout rl_select_language;
    /**
     * Rebuilt on every addBottomDots call, with one TextView per banner.
     */
    private TextView[] dots;

    TextView tvMsg, tvMsg2, tv_select_lang, tvselectlang;
    /**
     * Index of the page the next timer tick will show. SliderTimer and onPageSelected both write
     * it, always on the main thread.
     */
    int currentPage = 0;
    private ArrayList<Onboarding_banner> onboarding_banners = new ArrayList<>();
    Dialog dialog;
    private Dialog dialog_progress;
    private Gson gson;
    /**
     * True while a finger is down on the pager. timerschelude reads it to decide whether to stop
     * the timer or restart it.
     */
    boolean isPause = false;
    /**
     * Scheduled in getHighScoreListFromSharedPreference. It is set to null when paused or
     * destroyed, and timerschelude creates a new one, because a cancelled Timer cannot be
     * scheduled again.
     */
    private Timer timer = new Timer();
    private MySharedPreference sharedPreference;
    private ArrayList<LanguageMasterBean> languageMasterBeans;
    private LicenseDbManager licenseDbManager;
    /**
     * These three fields hold the last selection passed to activateButton. parseJsonLanugate reads
     * them on its background thread.
     */
    private String languageFilePath = "";
    private String languageName = "";
    private String languageCode = "";
    private SharedPreferences sharedPreferences;

    /**
     * On API 19–20 only, the translucent status flag is set. From API 19 on, content is laid out
     * behind the status bar. From API 21 on, the flag is cleared again and the bar is made
     * transparent, so the layout draws under a clear bar.
     */
    private void setStatusBarGradiant() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Indo_Activity_Chapter.setWindowFlag(OnboardingActivityNew.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Indo_Activity_Chapter.setWindowFlag(OnboardingActivityNew.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Assigns the preferences field before the task starts. parseJsonLanugate later writes through
     * this same field. Without a network connection only a toast is shown, and the language
     * database is not refreshed on this launch.
     */
    private void apiCall() {
        sharedPreferences = SharedPrefrences.getPreferences(OnboardingActivityNew.this);
        if (Check_Connection.isNetworkConnected(OnboardingActivityNew.this)) {
            new DownloadTask(sharedPreferences).execute();
        } else {
            Toast.makeText(OnboardingActivityNew.this, Constants.no_internet_connected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * gson and sharedPreference must be assigned before getHighScoreListFromSharedPreference runs,
     * because that method uses both of them and also writes to tvMsg.
     */
    private void initView() {
        tvMsg = findViewById(R.id.tvMsg);
        tvMsg2 = findViewById(R.id.tvMsg2);


        rl_select_language = findViewById(R.id.rl_select_language);
        tv_select_lang = findViewById(R.id.tv_select_lang);
        tvselectlang = findViewById(R.id.tvselectlang);

        lin_main = (LinearLayout) findViewById(R.id.lin_main);
        // The container starts fully transparent so that AnimateView can fade it in from alpha 0.
        lin_main.setAlpha(0);
        AnimateView(lin_main);
        viewPagerIndicatorIconsLayout = findViewById(R.id.viewPagerIndicatorIconsLayout);
        sixDotImageView = findViewById(R.id.sixDotImageView);
        fiveDotImageView = findViewById(R.id.fiveDotImageView);
        fourDotImageView = findViewById(R.id.fourDotImageView);
        thirdDotImageView = findViewById(R.id.thirdDotImageView);
        secondDotImageView = findViewById(R.id.secondDotImageView);
        firstDotImageView = findViewById(R.id.firstDotImageView);
        btnSignIn = findViewById(R.id.btnSignIn);
        btnCreateAccount = findViewById(R.id.btnCreateAccount);
        gson = new Gson();
        sharedPreference = new MySharedPreference(getApplicationContext());
        getHighScoreListFromSharedPreference();
        GenericFontManager.setFontFamily(OnboardingActivityNew.this, tvMsg, 1);

        GenericFontManager.setFontFamily(OnboardingActivityNew.this, tvMsg2, 2);
        GenericFontManager.setFontFamily(OnboardingActivityNew.this, btnSignIn, 2);
        GenericFontManager.setFontFamily(OnboardingActivityNew.this, btnCreateAccount, 2);
        GenericFontManager.setFontFamily(OnboardingActivityNew.this, tv_select_lang, 2);
        GenericFontManager.setFontFamily(OnboardingActivityNew.this, tvselectlang, 2);
        rl_select_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click does nothing while PPUConstants.languageModels is null or empty, so
                // the dialog is never shown without options.
                if (PPUConstants.languageModels != null && PPUConstants.languageModels.size() > 0) {
                    LogEm.e("EM", " rl_select_language Language file size " + PPUConstants.languageModels.size());
                    openLanguage_SelectionDiaolg();
                }
            }
        });

    }

    /**
     * Opens a full-screen light dialog that lists PPUConstants.languageModels. A pick updates the
     * two language labels and langCode, starts the language download through activateButton, and
     * then closes the dialog.
     */
    private void openLanguage_SelectionDiaolg() {
        dialog = new Dialog(OnboardingActivityNew.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.activity_select_languag);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float[] hsv = new float[3];
            float factor = (float) 1;
            String colorCode = "#" + "fbaf37";
            Color.colorToHSV(Color.parseColor(colorCode), hsv);
            // The factor is 1, so the brightness is unchanged and the status bar gets exactly the
            // parsed colour.
            hsv[2] *= factor;
            if (dialog.getWindow() != null) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            // requireNonNull throws if the dialog has no window, unlike the null checks on either
            // side of it.
            Objects.requireNonNull(dialog.getWindow()).setStatusBarColor(Color.HSVToColor(hsv));
        }
        dialog.setCanceledOnTouchOutside(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        RecyclerView list_language = dialog.findViewById(R.id.recycler_language_select);
        list_language.setLayoutManager(new LinearLayoutManager(OnboardingActivityNew.this));
        LanguageSelectAdapter adapters = new LanguageSelectAdapter(OnboardingActivityNew.this, PPUConstants.languageModels, new UpdateLanguage() {
            @Override
            public void updateSelectedlanguage(LanguageModel languageModel) {
                if (languageModel != null) {
                    Log.e("Em", " langauge code  " + languageModel.getLanguage_code() + " langauge Name " + languageModel.getLanguage_name());
                    // Names are matched without regard to case. Any name other than Hindi or
                    // Bengali, including an unknown one, shows the English labels.
                    if (languageModel.getLanguage_name().equalsIgnoreCase("Hindi")) {
                        tv_select_lang.setText("हिंदी");
                        tvselectlang.setText("भाषा चुनें");

                    } else if (languageModel.getLanguage_name().equalsIgnoreCase("Bengali")) {
                        tv_select_lang.setText("বাঙালি");
                        tvselectlang.setText("भভাষা নির্বাচন করুন");

                    } else {
                        tv_select_lang.setText("English");
                        tvselectlang.setText("Choose Language");
                    }
                    // langCode is set before the download starts. addBottomDots reads it, so the
                    // banner message switches language at the next timer tick or page change.
                    PPUConstants.langCode = languageModel.getLanguage_code();
                    activateButton(languageModel.getLanguage_file_path(), languageModel.getLanguage_name(), languageModel.getLanguage_code());
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }
            }
        });
        list_language.setAdapter(adapters);
        // The dialog is not shown while the activity is finishing, or when it is already showing.
        if (!OnboardingActivityNew.this.isFinishing()) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Copies the current values of the Constants strings onto the buttons and the second message.
     * It is called on resume and after a language file is parsed, so the labels follow whatever
     * Constants holds at that moment.
     */
    private void setValueFromConst() {
        btnCreateAccount.setText(Constants.create_account);
        btnSignIn.setText(Constants.login);
        tvMsg2.setText(Constants.already_registered);
    }

    /**
     * Parses the banner list saved as JSON in MySharedPreference, then sets up the pager, the
     * dots, the first message, the touch handling and the auto-slide timer.
     */
    private void getHighScoreListFromSharedPreference() {
        try {
            String highScoreList = sharedPreference.getHighScoreList();
            // The anonymous TypeToken subclass captures the generic type List<Onboarding_banner>,
            // so Gson builds Onboarding_banner elements and not untyped maps.
            Type type = new TypeToken<List<Onboarding_banner>>() {
            }.getType();
            onboarding_banners = gson.fromJson(highScoreList, type);
            // Gson returns null for a null or empty string, so the list is replaced with an empty
            // one. On malformed JSON the exception is caught and the field keeps its initial empty
            // list.
            if (onboarding_banners == null) {
                onboarding_banners = new ArrayList<>();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        viewPager = findViewById(R.id.myViewPager);
        viewPager.setClipChildren(false);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._30sdp));
        viewPager.setPageTransformer(false, new CarouselTransformer(this));

        // With no banners, there is no adapter, no dots and no page listener, but the timer below
        // is still scheduled.
        if (onboarding_banners != null && onboarding_banners.size() > 0) {
            addBottomDots(0);
            // "01" selects the English message and "02" the Hindi one. Every other code, including
            // an empty one, selects the Bengali message.
            if (PPUConstants.langCode.equalsIgnoreCase("01")) {
                tvMsg.setText(onboarding_banners.get(0).getMsg_english());

            } else if (PPUConstants.langCode.equalsIgnoreCase("02")) {
                tvMsg.setText(onboarding_banners.get(0).getMsg_hindi());

            } else {
                tvMsg.setText(onboarding_banners.get(0).getMsg_bengali());
            }
            CustomPageAdapter customPageAdapter = new CustomPageAdapter(OnboardingActivityNew.this, onboarding_banners);
            viewPager.setAdapter(customPageAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    addBottomDots(currentPage);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });

        }
        // The sign-up mode is read from preferences, and "3" is folded into "1". moveToNext then
        // routes "1" and "2" to one screen and every other value to another.
        PPUConstants.SIGN_UP_AB_TEST_MODE = sharedPreference.getSignupmode();
        if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("3")) {
            PPUConstants.SIGN_UP_AB_TEST_MODE = "1";
        }
        // ACTION_DOWN stops the timer and ACTION_UP starts a fresh one. Returning false leaves the
        // swipe itself to the ViewPager.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Auto sliding is paused while the pager is touched
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isPause = true;
                        timerschelude();
                        break;
                    case MotionEvent.ACTION_UP:
                        isPause = false;
                        timerschelude();
                        break;
                }
                return false;
            }
        });
        // The first tick comes after 10000 ms and later ticks every 3000 ms, so slides change at
        // about 10 s, 13 s, 16 s and so on.
        timer.scheduleAtFixedRate(new SliderTimer(), 10000, 3000);
    }

    private void setonClick() {
        btnSignIn.setOnClickListener(this);
        btnCreateAccount.setOnClickListener(this);

    }

    /**
     * setContentView must come before any findViewById call, and initView must run before
     * tvselectlang and the buttons are used. Any exception in these steps is caught and printed,
     * which can leave the screen partly set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Util.setOrientation(OnboardingActivityNew.this);
            new PreventScreenCapture(this);
            setContentView(R.layout.onboarding_new);

            setStatusBarGradiant();
            Bundle bundle = getIntent().getExtras();

            // The fromback extra is only logged and does not change the flow.
            if (bundle != null && bundle.containsKey("fromback")) {
                LogEm.e("EM", "OnboardingActivityNew  fromback  " + bundle.getString("fromback"));
            }

            initView();
            tvselectlang.setText(PPUConstants.choose_lang);
            setonClick();
            apiCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSignIn:
                // LOGINTYPE is stored in a static field before navigating, so the next screen does
                // not receive it as an intent extra.
                PPUConstants.LOGINTYPE = "Login";
                moveToNext();
                break;
            case R.id.btnCreateAccount:
                PPUConstants.LOGINTYPE = "Signup";
                moveToNext();
                break;

        }
    }

    /**
     * For modes "1" and "2", this activity stays on the back stack and a slide transition is
     * applied. For any other mode, Sign_In_New opens and this activity finishes, so Back does not
     * return here.
     */
    private void moveToNext() {
        if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("1") || PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("2")) {
            Intent intent = new Intent(OnboardingActivityNew.this, Sign_in_new_main.class);
            intent.putExtra("open_olimpiad", false);
            intent.putExtra("open_olimpiad", false);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        } else {
            Intent intent = new Intent(OnboardingActivityNew.this, Sign_In_New.class);
            intent.putExtra("open_olimpiad", false);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Sets tvMsg to the banner text for the given page in the current language, removes all old
     * dots, adds one inactive dot per banner, and then marks the dot at currentPage as active. For
     * example, with 4 banners and page 2, four dots are drawn and the third is active. An index at
     * or past the list size skips the message and the highlight but still draws the dots.
     */
    private void addBottomDots(int currentPage) {
        try {
            if (PPUConstants.langCode.equalsIgnoreCase("01")) {
                if (onboarding_banners != null && onboarding_banners.size() > currentPage) {
                    tvMsg.setText(onboarding_banners.get(currentPage).getMsg_english());
                }
            } else if (PPUConstants.langCode.equalsIgnoreCase("02")) {
                if (onboarding_banners != null && onboarding_banners.size() > currentPage) {
                    tvMsg.setText(onboarding_banners.get(currentPage).getMsg_hindi());
                }

            } else {
                if (onboarding_banners != null && onboarding_banners.size() > currentPage) {
                    tvMsg.setText(onboarding_banners.get(currentPage).getMsg_bengali());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the list were null, dots would keep its previous array and the old count would be
        // redrawn.
        if (onboarding_banners != null)
            dots = new TextView[onboarding_banners.size()];

        viewPagerIndicatorIconsLayout.removeAllViews();
        if (dots != null)
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(this);
                // The HTML entity renders a bullet character. Width and height are raw pixels: 40
                // wide on tablets and 45 on phones, not density-scaled.
                dots[i].setText(Html.fromHtml("&#8226;"));
                if (Device_info.isTablet(this)) {
                    dots[i].setWidth(40);
                    dots[i].setHeight(5);
                } else {
                    dots[i].setWidth(45);
                    dots[i].setHeight(5);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(10, 0, 10, 0);

                dots[i].setLayoutParams(params);
                dots[i].setBackground(getResources().getDrawable(R.drawable.inactive_onboarding));
                viewPagerIndicatorIconsLayout.addView(dots[i]);
            }
        try {
            if (dots != null && dots.length > currentPage) {
                dots[currentPage].setBackground(getResources().getDrawable(R.drawable.res_active_onboarding));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pausing cancels and purges the timer and then drops it. Resuming builds a new timer only
     * when none exists, so a second ACTION_UP does not stack two timers. Each resume waits the
     * full 10000 ms again before the first slide.
     */
    private void timerschelude() {
        if (isPause) {
            Log.e("Action", "pause");
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
        } else {
            if (timer == null) {
                Log.e("Action", "resume resume");
                timer = new Timer();
                timer.scheduleAtFixedRate(new SliderTimer(), 10000, 3000);
            }
        }
    }

    /**
     * Refreshes the button texts. The choose-language label is picked from languageCode_new, which
     * parseJsonLanugate sets: "03" gives Bengali, "02" gives Hindi, and anything else gives
     * English.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setValueFromConst();
        if (PPUConstants.languageCode_new.equalsIgnoreCase("03")) {
            tvselectlang.setText("भভাষা নির্বাচন করুন");

        } else if (PPUConstants.languageCode_new.equalsIgnoreCase("02")) {
            tvselectlang.setText("भाषा चुनें");
        } else {
            tvselectlang.setText("Choose Language");
        }
        // These four selection fields are cleared each time the screen comes to the foreground.
        PPUConstants.lang_name = "";
        PPUConstants.class_name = "";
        PPUConstants.Board_name = "";
        PPUConstants.stud_choice = "";
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so that it no longer posts slide changes to a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void moveToSplash() {

    }

    @Override
    public void onLanguageParse() {

    }


    /**
     * run executes on the Timer's own thread, so every view change is posted with runOnUiThread.
     * With 3 banners, ticks show pages 0, 1 and 2. On the next tick currentPage equals 3 and is
     * reset to 0.
     */
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                if (onboarding_banners != null) {
                    if (currentPage == onboarding_banners.size()) {
                        currentPage = 0;
                    }
                    addBottomDots(currentPage);
                    // The increment after setCurrentItem shows the current page and then points
                    // currentPage at the next one. onPageSelected also writes currentPage, so a
                    // manual swipe changes where the next tick continues from.
                    viewPager.setCurrentItem(currentPage, true);
                    currentPage++;
                }

            });
        }
    }

    /**
     * Downloads the selected language's file, stores it, and reapplies the text constants once it
     * finishes.
     */
    private class parseJsonLanugate extends AsyncTask<String, String, Void> {
        private String str_language_data = "";

        @Override
        protected void onPreExecute() {
            // Showing progress dialog
            try {
                // Assigned to an activity field so that onPostExecute can hide the same dialog.
                dialog_progress = Util.CustomIndoProgress(OnboardingActivityNew.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {
            JsonParser jParser = new JsonParser(OnboardingActivityNew.this);
            // Making a request to url and getting response
            str_language_data = jParser.getJSONArrayFromUrl(languageFilePath);
            // languageCode_new is set here on the background thread and is read by onResume.
            PPUConstants.languageCode_new = languageCode;
            // Two separate preference stores get the data. The language store, keyed languageData
            // and languageCode, is written with commit, which blocks and is acceptable on this
            // worker thread. The general store, keyed language_data and language_file_name_data,
            // is written with apply.
            SharedPreferences.Editor editor2 = SharedPrefrences.setLanguagePreferences(OnboardingActivityNew.this);
            editor2.putString("languageData", str_language_data);
            editor2.putString("languageCode", languageCode);
            editor2.commit();
            // This is the field assigned in apiCall, which onCreate always calls before the
            // language dialog can be opened.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("language_data", str_language_data);
            editor.putString("language_file_name_data", languageName);
            editor.apply();

            try {
                // writeToFile also starts the parse, so the parse runs on this background thread
                // before onPostExecute.
                writeToFile(str_language_data, languageName);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                Util.hideProgressDialog(dialog_progress);
                setValueFromConst();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Stores the chosen file path, name and code in fields, then starts the download task that
     * reads them.
     */
    public void activateButton(String languageFilePath, String languageName, String languageCode) {
        this.languageFilePath = languageFilePath;
        this.languageName = languageName;
        this.languageCode = languageCode;
        new parseJsonLanugate().execute();
    }

    /**
     * Writes the data to an app-private file named after the language plus ".txt", for example
     * "Hindi.txt", and replaces any earlier contents. An IOException is only logged, and the parse
     * call below still runs on whatever file exists.
     */
    private void writeToFile(String data, String fileName) {

        try {

            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(openFileOutput(fileName + ".txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
        // The file name and the "boardingLanguage" tag are passed to Util's parser.
        Util.parseLanguageDataOnline(fileName + ".txt", OnboardingActivityNew.this, "boardingLanguage");
    }

    /**
     * Plays the slide_up animation for 1000 ms while an AnimatorSet fades the view from alpha 0 to
     * 1 over the same 1000 ms.
     */
    private void AnimateView(View viewToAnimate) {
        Animation animse = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        animse.setDuration(1000);
        viewToAnimate.startAnimation(animse);
        ObjectAnimator textColorAnim = ObjectAnimator.ofFloat(viewToAnimate, View.ALPHA, 0.0f, 1.0f);

        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(viewToAnimate, View.SCALE_X, 0.0f, 1.0f);

        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(viewToAnimate, View.SCALE_Y, 0.0f, 1.0f);


        AnimatorSet entranceAnims = new AnimatorSet();
        entranceAnims.playTogether(textColorAnim);
        entranceAnims.setDuration(1000);
        entranceAnims.start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Fetches the board and class list for all app languages, writes each language into the local
     * database, and then reads the language table back into languageMasterBeans.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {
        /**
         * This progress dialog is separate from the activity's language dialog field of the same
         * name.
         */
        Dialog dialog;
        SharedPreferences sharedPreferences;

        ArrayList<Model_FetchBoardData> list_data = null;
        private String response = "";

        public DownloadTask(SharedPreferences sharedPreferences) {
            this.sharedPreferences = sharedPreferences;
        }

        /**
         * The response is kept in the response field and null is returned, so onPostExecute reads
         * the field and not its parameter. Any exception leaves response as an empty string.
         */
        protected String doInBackground(String... params) {
            try {
                String type = "multilingual";
                String keepactiveapikey = "YOUR_API_KEY";
                int parent_id_int = 0;
                // The checksum input joins the request values with ":" in query order, then
                // appends the key and PPUConstants.SALT, for example
                // "multilingual:0:board:0:99:<key>:<salt>". The result is hashed with MD5 through
                // WebUtils.
                String checkSumString = type + ":" + parent_id_int + ":" + "board" + ":" +
                        "0" + ":" + "99" + ":" + keepactiveapikey + ":" + PPUConstants.SALT;
                String checkSum = WebUtils.getMD5EncryptedString(checkSumString);
                Log.e("checksum", checkSum);
                // The query repeats the values used in the checksum: all_board_id, parent_id=0,
                // parent=board, start=0 and offset=99.
                String currentLanguageServerDomain = PPUConstants.Fetch_domain_WithoutVersion(OnboardingActivityNew.this) + "/api/v1.1/boardclasslists?all_board_id=" + type +
                        "&parent_id=" + parent_id_int + "&parent=board&start=0&offset=99&apikey=YOUR_API_KEY&checksum=" + checkSum;
                String URL_API = currentLanguageServerDomain.trim();
                HttpConnector request = new HttpConnector(URL_API);
                LogEm.e("EM", "Board Class  " + URL_API);
                response = request.fetchData(OnboardingActivityNew.this, "Dashboard module", "Filter Page");
                System.out.println(URL_API);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            //when data is being fetched
            try {
                dialog = Util.CustomIndoProgress(OnboardingActivityNew.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            list_data = new ArrayList<>();


        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // An empty response makes the JSONObject constructor throw. The catch below skips
                // the database update, but the second block still runs.
                JSONObject object = new JSONObject(response);

                if (object.has("status") && object.optString("status") != null) {
                    // The session popup appears only when status is "0", session_out is "0",
                    // sessions are enabled, and no popup has been shown yet. The shown flag is set
                    // before showing, so later responses do not stack popups.
                    if (object.optString("status").equals("0") && object.has("session_out")) {
                        if (object.optString("session_out").equals("0")) {
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment sessionFragment = new SessionFragment();
                                sessionFragment.setCancelable(false);
                                sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
                            }
                        }
                    }
                }
                // Each entry in app_languages becomes one row. Its boards_class_detail array is
                // stored as a JSON string, or as "[]" when the array is absent.
                JSONArray jsonArray_data = object.optJSONArray("app_languages");
                if (jsonArray_data != null && jsonArray_data.length() > 0) {
                    for (int i = 0; i < jsonArray_data.length(); i++) {
                        JSONObject innerObject = jsonArray_data.optJSONObject(i);
                        String languageCode = innerObject.optString("language_code");
                        String languageName = innerObject.optString("language_name");
                        String languageIcon = innerObject.optString("language_icon");
                        String language_file_path = innerObject.optString("language_file_path");
                        JSONArray jsonArray_board_store = innerObject.optJSONArray("boards_class_detail");
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("boardclass_lang_code", languageCode);
                        contentValues.put("boardclass_lang_name", languageName);
                        contentValues.put("boardclass_lang_icon", languageIcon);
                        contentValues.put("boardclass_lang_file_path", language_file_path);
                        contentValues.put("boardclass_json_data", jsonArray_board_store != null ? jsonArray_board_store.toString() : "[]");
                        licenseDbManager = new LicenseDbManager(OnboardingActivityNew.this);

                        // Existence is checked by language code before openDatabase is called. An
                        // existing code is updated in place and a new one is inserted, so repeated
                        // runs keep one row per code.
                        boolean flag = licenseDbManager.isAvailableLaunguage(languageCode);
                        licenseDbManager.openDatabase();
                        if (flag) {
                            LogEm.e("EM", ":::::::::::Update Dashboard Data status update:::::" + licenseDbManager.updateBoardClassData(contentValues, languageCode));
                        } else {
                            LogEm.e("EM", ":::::::::::Update Dashboard Data status insert:::::" + licenseDbManager.insertBoardClassData(contentValues));

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // This block runs even when parsing failed above, so languageMasterBeans reflects
                // whatever the database already holds.
                licenseDbManager = new LicenseDbManager(OnboardingActivityNew.this);
                licenseDbManager.openDatabase();
                languageMasterBeans = licenseDbManager.getLanguageInfo();
                if (languageMasterBeans != null && languageMasterBeans.size() > 0) {
                    Log.e("EM", "::::::::::Total Size:::::::" + languageMasterBeans.size());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The progress dialog is hidden only after both the write block and the read block
            // have finished.
            Util.hideProgressDialog(dialog);

        }

    }

}
