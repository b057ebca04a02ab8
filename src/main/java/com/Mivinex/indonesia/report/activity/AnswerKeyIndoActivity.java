/*
 * Shows a test's answer key as three pages (right, wrong and skipped answers), picked either by
 * swiping or by tapping the header tabs rel1, rel2 and rel3. onCreate reads the intent extras to
 * choose a layout and one of three setups. For the "weekly_test" and "entry_test" modules it
 * starts GetWeeklyTestQuestionWaseDetails, which posts a checksummed request, sorts each returned
 * question into one of three lists of All, and hands those lists to a ViewPagerAdapter. Other
 * modules build the adapter straight from the extras. Tab taps and page swipes both go through
 * updateUI, which restyles all three tabs for the chosen index. The public setTabBadge writes a
 * count into the circle of tab 0, 1 or 2.
 */
package com.Mivinex.indonesia.report.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.report.ViewPagerAdapter;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerKeyIndoActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Its background is changed in only one place: it is made transparent on the weekly
     * go-to-school path, inside its own try block.
     */
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;

    @BindView(R.id.header_text)
    TextView header_text;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.rel_header)
    RelativeLayout rel_header;

    /**
     * Tapping rel1, rel2 or rel3 selects page 0, 1 or 2 through onClick, and updateUI restyles
     * them as the selected or unselected tab.
     */
    @BindView(R.id.rel1)
    RelativeLayout rel1;  //correctSelected RelativeLayout

    @BindView(R.id.rel2)
    RelativeLayout rel2; //wrongSelected RelativeLayout

    @BindView(R.id.rel3)
    RelativeLayout rel3; //skipSelected RelativeLayout

    /**
     * Holds the screen's background. On the weekly path it is swapped for a gradient drawable
     * chosen by the paper_id extra and PPUConstants.isGoToSchoolMode.
     */
    @BindView(R.id.rel)
    RelativeLayout rel_bck;

    @BindView(R.id.txt_subject_name)
    TextView txt_subject_name;
    /**
     * Filled only on the non-weekly module path, with Constants.txtx_mcq, Constants.LEVEL_SMALL
     * and the level extra.
     */
    @BindView(R.id.txt_subject_vcontent)
    TextView txt_subject_vcontent;

    @BindView(R.id.txt_correct)
    TextView txt_correct;

    /**
     * The three circle views (correct, wrong, missed) show the counts that setTabBadge writes, and
     * updateUI recolours them with their labels.
     */
    @BindView(R.id.txt_circle_correct)
    TextView txt_circle_correct;

    @BindView(R.id.txt_wrong)
    TextView txt_wrong;

    @BindView(R.id.txt_circle_wrong)
    TextView txt_circle_wrong;

    @BindView(R.id.txt_missed)
    TextView txt_missed;

    @BindView(R.id.txt_circle_missed)
    TextView txt_circle_missed;


    /**
     * Created by Util.CustomIndoProgress in onPreExecute and passed to Util.hideProgressDialog in
     * onPostExecute.
     */
    Dialog dialog;
    /**
     * module comes from the "which_module" extra and decides the weekly/entry path. testType is
     * read only when that extra is absent. subject_name and level feed the header text on the
     * non-weekly module path.
     */
    String subject_name = "", level = "", testType="",module="";
    /**
     * Filled by parse_question_data on the background thread, then read in onPostExecute to build
     * the adapter. Each run of the task creates fresh empty lists in onPreExecute.
     */
    List<All> riightAlbumList, wrongAlbumList, skippedAlbumList;
    private int position_new = 0;
    TextView tabText;
    /**
     * Taken from the "paper_id" extra on the weekly path. A value of "38" picks a different
     * background. An empty value makes the weekly request send paper type "10".
     */
    private String papertype="";
    /**
     * True only when module is "weekly_test" or "entry_test", ignoring case. It selects the weekly
     * layout and the weekly branches of updateUI.
     */
    private boolean isFromWeekly;
    private String isProctoringEnabled = "";
    /**
     * Stays "unknown" unless the "weekly_from" extra is present. It is passed to the adapter in
     * onPostExecute.
     */
    private String weekly_from = "unknown";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // b is null when the activity was started with no extras. In that case the default layout
        // is used and the try block below goes to the testType path.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            if (b.containsKey("which_module")) {
                module = b.getString("which_module");

            }

            // getString with a default gives "" if the key maps to no string.
            if(b.containsKey("is_proctoring_enabled"))
            {
                isProctoringEnabled = b.getString("is_proctoring_enabled","");

            }

            if(b.containsKey("weekly_from"))
            {
                weekly_from = b.getString("weekly_from");
                LogEm.e("EM"," AnswerKeyIndoActivity  weekly_from "+weekly_from);

            }

            // The module match ignores case, so "Weekly_Test" also picks the weekly layout. A null
            // or empty module falls through to the default layout.
            if(module != null && !module.isEmpty() &&  (module.equalsIgnoreCase("weekly_test") || module.equalsIgnoreCase("entry_test")))
            {
                isFromWeekly = true;
                LogEm.e("EM"," activity_weekly_answer layout Used ");
                setContentView(R.layout.activity_weekly_answer);

            }else{
                LogEm.e("EM"," activity_answer_key_indo layout used ");

                setContentView(R.layout.activity_answer_key_indo);
            }

        }else {
            LogEm.e("EM"," activity_answer_key_indo layout used ");

            setContentView(R.layout.activity_answer_key_indo);

        }
        new PreventScreenCapture(this);
        // ButterKnife fails on any required binding whose id is missing from the inflated layout.
        // Both layouts must therefore contain every id bound above.
        ButterKnife.bind(this);
        setonClick();
        setCustomFont();
        // This text is replaced by Constants.ANSWER_KEY at the end of onCreate.
        header_text.setText(getString(R.string.test_result));
        // A limit of 2 keeps the other two of the three pages alive whichever page is shown, so
        // switching tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        // Tablets hide the header on every path. Phones hide it only on the weekly path, and the
        // non-weekly module path makes it visible again.
        if (Device_info.isTablet(this))
            rel_header.setVisibility(View.GONE);

        txt_correct.setText(Constants.correct);
        txt_wrong.setText(Constants.incorrect);
        txt_missed.setText(Constants.txt_skipped);

        // An exception anywhere in this setup is printed, and onCreate carries on to set the
        // header text and the page listener.
        try {

            // The presence of "which_module" selects the module paths. Its absence selects the
            // testType path in the else branch.
            if (b != null && b.containsKey("which_module")) {

                module = b.getString("which_module");
                if (isFromWeekly) {

                    rel_header.setVisibility(View.GONE);

                    // Without a network connection, only a toast is shown. The task is not started
                    // and no adapter is set on this path.
                    if (Check_Connection.isNetworkConnected(this)) {
                        try
                        {
                            // Bundle.getString gives null when "paper_id" is absent. The equality
                            // check then fails, and the else branch runs.
                            papertype=b.getString("paper_id");
                            // This paper id gets the gradient background plus the orange status
                            // bar from setStatusBarGradiant2. Every other id goes through
                            // Util.setStatusBar.
                            if(papertype!=null && papertype.equalsIgnoreCase("38"))
                            {

                                rel_bck.setBackground(getResources().getDrawable(R.drawable.toolbar_gts_gradient));
                                setStatusBarGradiant2(AnswerKeyIndoActivity.this);
                            }else {
                                // In go-to-school mode the tab row and all three tabs turn
                                // transparent, and updateUI(0) paints the first tab as selected up
                                // front. This is the only path in onCreate that paints the tabs
                                // before any page event.
                                if(PPUConstants.isGoToSchoolMode)
                                {
                                    rel_bck.setBackground(getResources().getDrawable(R.drawable.toolbar_gts_gradient));

                                    try {
                                        mLlTab.setBackgroundColor(Color.TRANSPARENT);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    rel1.setBackgroundColor(Color.TRANSPARENT);
                                    rel2.setBackgroundColor(Color.TRANSPARENT);
                                    rel3.setBackgroundColor(Color.TRANSPARENT);
                                    updateUI(0);
                                }else {
                                    rel_bck.setBackground(getResources().getDrawable(com.torvirix.R.drawable.linear_gradient_drawable_weekly));
                                }
                                Util.setStatusBar(AnswerKeyIndoActivity.this);

                            }

                        }
                        catch (Exception e)
                        {
                            // Resetting to "" makes the weekly request fall back to paper type
                            // "10".
                            papertype="";
                            e.printStackTrace();
                        }
                        // The task receives the module so it can pick the entry or weekly
                        // endpoint. The adapter is set only when the task finishes, in
                        // onPostExecute.
                        new GetWeeklyTestQuestionWaseDetails(module).execute();
                    } else {
                        Toast.makeText(AnswerKeyIndoActivity.this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_LONG).show();
                    }
                } else {
                    txt_correct.setText(Constants.correct);
                    txt_wrong.setText(Constants.incorrect);
                    txt_missed.setText(Constants.txt_skipped);
                    rel_header.setVisibility(View.VISIBLE);

                    if (getIntent() != null) {

                        Bundle bundle = getIntent().getExtras();
                        if (bundle != null) {

                            // With subject "Math" and chapter "Algebra" the header reads "Math -
                            // Algebra". If only the chapter is given, it reads " - Algebra",
                            // because subject_name stays "".
                            if (bundle.containsKey("subject_name"))
                                subject_name = getIntent().getStringExtra("subject_name");
                            if (bundle.containsKey("chapter_name")) {
                                String chapter_name = getIntent().getStringExtra("chapter_name");
                                txt_subject_name.setText(subject_name + " - " + chapter_name);
                            }

                            if (bundle.containsKey("level"))
                                level = getIntent().getStringExtra("level");
                        }
                    }

                    // With level "2" this becomes txtx_mcq + " | " + LEVEL_SMALL + " 2". With no
                    // level extra the text ends in a trailing space.
                    txt_subject_vcontent.setText(Constants.txtx_mcq + " | " + Constants.LEVEL_SMALL + " " + level);
                    Bundle b1 = getIntent().getExtras();
                    boolean add_skipped = false;
                    // Only the key's presence is checked, never its value, so an "isSkippEnable"
                    // extra set to false still shows the skipped tab.
                    if (b1 != null && b1.containsKey("isSkippEnable")) {
                        rel3.setVisibility(View.VISIBLE);
                        add_skipped = true;
                    }else {
                        rel3.setVisibility(View.GONE);
                    }

                    if (viewPager != null) {
                        // On this path the adapter gets only the fragment manager and add_skipped.
                        // No answer lists are passed.
                        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), add_skipped);
                        viewPager.setAdapter(adapter);
                    }


                }
            } else {

                // getStringExtra gives null when "testType" is absent. Then only the adapter is
                // set, and rel3 keeps its layout visibility.
                testType = getIntent().getStringExtra("testType");
                boolean add_skipped = false;
                // Only "mct" and "adaptive", in any case, get the gradient status bar and the
                // isSkippEnable check. Other test types leave add_skipped false.
                if(testType != null && (testType.equalsIgnoreCase("mct") || testType.equalsIgnoreCase("adaptive"))) {
                    Bundle b1 = getIntent().getExtras();
                    setStatusBarGradiant(AnswerKeyIndoActivity.this);
                    if (b1 != null && b1.containsKey("isSkippEnable")) {
                        rel3.setVisibility(View.VISIBLE);
                        add_skipped = true;
                    }
                    else {
                        rel3.setVisibility(View.GONE);
                    }
                }
                if (viewPager != null) {
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), testType, add_skipped);
                    viewPager.setAdapter(adapter);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        header_text.setText(Constants.ANSWER_KEY);

        // Keeps the tab styling in step with swipes. Pages other than 0, 1 and 2 are ignored.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position ) {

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
    }

    /**
     * Body texts get font family 1 and the header gets family 2, both through GenericFontManager.
     */
    private void setCustomFont() {

        GenericFontManager.setFontFamily(this, txt_subject_vcontent, 1);
        GenericFontManager.setFontFamily(this, txt_subject_name, 1);
        GenericFontManager.setFontFamily(this, txt_correct, 1);
        GenericFontManager.setFontFamily(this, txt_circle_correct, 1);
        GenericFontManager.setFontFamily(this, txt_wrong, 1);
        GenericFontManager.setFontFamily(this, txt_circle_wrong, 1);
        GenericFontManager.setFontFamily(this, txt_missed, 1);
        GenericFontManager.setFontFamily(this, txt_circle_missed, 1);
        GenericFontManager.setFontFamily(this, header_text, 2);
    }

    /**
     * The activity is the listener for all four views, and onClick tells them apart by view id.
     */
    private void setonClick() {
        img_back.setOnClickListener(this);
        rel1.setOnClickListener(this);
        rel2.setOnClickListener(this);
        rel3.setOnClickListener(this);
    }


    /**
     * Only from API 21 (Lollipop) on, the window draws its own system bar background, the status
     * bar becomes transparent, and the gradient is set as the window background so it shows
     * through the status bar. Older versions are left unchanged.
     */
    private static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Same as setStatusBarGradiant, except that the status bar is painted with R.color.orange
     * instead of being transparent, so the gradient does not show behind it.
     */
    private static void setStatusBarGradiant2(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.orange));
            window.setBackgroundDrawable(background);
        }
    }


    /**
     * Each tab tap first restyles the tabs and then moves the pager. When the page actually
     * changes, onPageSelected calls updateUI again with the same index, which just sets the same
     * colours twice.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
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
     * Applies one of three styles, chosen by isFromWeekly and PPUConstants.isGoToSchoolMode. The
     * selected tab gets its highlight colours and circle drawable, and the other two get grey
     * ones. Only the weekly styles change the rel1–rel3 backgrounds. Indexes other than 0, 1 and 2
     * change nothing.
     */
    private void updateUI(int position) {
        if (position == 0) {

            if (isFromWeekly) {
                if (PPUConstants.isGoToSchoolMode) {

                    // In go-to-school mode, position 0 clears only rel1's background. rel2 and
                    // rel3 were already made transparent in onCreate.
                    rel1.setBackgroundColor(Color.TRANSPARENT);
                    txt_correct.setTextColor(Color.parseColor("#34AF3A"));
                    txt_circle_correct.setTextColor(Color.WHITE);
                    txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_green_new));


                    txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
                    txt_circle_wrong.setTextColor(Color.WHITE);
                    txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

                    txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
                    txt_circle_missed.setTextColor(Color.WHITE);
                    txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));


                }
                else
                {

                    // In the weekly non-go-to-school style, the selected tab gets
                    // bg_answer_key_weekly with a white label, and the others are reset to
                    // bg_answer_default with "#333333" text and circle_grey_new.
                    rel1.setBackground(getResources().getDrawable(R.drawable.bg_answer_key_weekly));
                    txt_correct.setTextColor(getResources().getColor(com.torvirix.R.color.white));
                    txt_circle_correct.setTextColor(Color.parseColor("#2752E3"));

                    txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_weekly_new));
                    rel2.setBackground(getResources().getDrawable(R.drawable.bg_answer_default));

                    txt_wrong.setTextColor(Color.parseColor("#333333"));
                    txt_circle_wrong.setTextColor(Color.parseColor("#333333"));
                    txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey_new));

                    rel3.setBackground(getResources().getDrawable(R.drawable.bg_answer_default));
                    txt_missed.setTextColor(Color.parseColor("#333333"));
                    txt_circle_missed.setTextColor(Color.parseColor("#333333"));
                    txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey_new));
                }



            }

            else
            {

                // In the non-weekly style, only text colours and circle drawables change. The row
                // backgrounds keep what the layout gave them.
                txt_correct.setTextColor(Color.parseColor("#34AF3A"));
                txt_circle_correct.setTextColor(Color.parseColor("#333333"));

                txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_green_new));
                txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
                txt_circle_wrong.setTextColor(Color.parseColor("#333333"));
                txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

                txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
                txt_circle_missed.setTextColor(Color.parseColor("#333333"));
                txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));
            }

        } else if (position == 1) {

            // Position 1 highlights the wrong tab, using the same three styles as position 0.
            if (isFromWeekly) {
                if (PPUConstants.isGoToSchoolMode) {

                    rel1.setBackgroundColor(Color.TRANSPARENT);
                    txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
                    txt_circle_correct.setTextColor(Color.parseColor("#b5b5b5"));
                    txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));


                    rel2.setBackgroundColor(Color.TRANSPARENT);
                    txt_wrong.setTextColor(Color.parseColor("#cc0000"));
                    txt_circle_wrong.setTextColor(Color.WHITE);
                    txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_red));


                    rel3.setBackgroundColor(Color.TRANSPARENT);
                    txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
                    txt_circle_missed.setTextColor(Color.WHITE);
                    txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));


                }
                else
                {
                    // Same weekly pattern as for position 0, with the bg_answer_key_weekly
                    // highlight moved to rel2.
                    rel1.setBackground(getResources().getDrawable(R.drawable.bg_answer_default));
                    txt_correct.setTextColor(Color.parseColor("#333333"));
                    txt_circle_correct.setTextColor(Color.parseColor("#333333"));
                    txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey_new));

                    rel2.setBackground(getResources().getDrawable(R.drawable.bg_answer_key_weekly));
                    txt_wrong.setTextColor(getResources().getColor(com.torvirix.R.color.white));
                    txt_circle_wrong.setTextColor(Color.parseColor("#2752E3"));
                    txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_weekly_new));
                    rel3.setBackground(getResources().getDrawable(R.drawable.bg_answer_default));
                    txt_missed.setTextColor(Color.parseColor("#333333"));
                    txt_circle_missed.setTextColor(Color.parseColor("#333333"));
                    txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey_new));

                }

            }

            else
            {

                txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
                txt_circle_correct.setTextColor(Color.parseColor("#333333"));
                txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));
                txt_wrong.setTextColor(Color.parseColor("#cc0000"));
                txt_circle_wrong.setTextColor(Color.parseColor("#333333"));
                txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_red));

                txt_missed.setTextColor(Color.parseColor("#b5b5b5"));
                txt_circle_missed.setTextColor(Color.parseColor("#333333"));
                txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_grey));

            }
        } else if (position == 2) {
            // Position 2 highlights the skipped tab. Its selected circle uses circlr_gray_dark in
            // go-to-school mode and in the non-weekly style.
            if (isFromWeekly) {
                if (PPUConstants.isGoToSchoolMode) {

                    rel1.setBackgroundColor(Color.TRANSPARENT);
                    txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
                    txt_circle_correct.setTextColor(Color.parseColor("#b5b5b5"));
                    txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));


                    rel2.setBackgroundColor(Color.TRANSPARENT);
                    txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
                    txt_circle_wrong.setTextColor(Color.WHITE);
                    txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

                    rel3.setBackgroundColor(Color.TRANSPARENT);
                    txt_missed.setTextColor(Color.parseColor("#808080"));
                    txt_circle_missed.setTextColor(Color.WHITE);
                    txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circlr_gray_dark));

                }
                else
                {

                    rel1.setBackground(getResources().getDrawable(R.drawable.bg_answer_default));
                    txt_correct.setTextColor(Color.parseColor("#333333"));
                    txt_circle_correct.setTextColor(Color.parseColor("#333333"));
                    txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey_new));

                    rel2.setBackground(getResources().getDrawable(R.drawable.bg_answer_default));
                    txt_wrong.setTextColor(Color.parseColor("#333333"));
                    txt_circle_wrong.setTextColor(Color.parseColor("#333333"));
                    txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey_new));

                    // Same weekly pattern as for positions 0 and 1, with the bg_answer_key_weekly
                    // highlight moved to rel3.
                    rel3.setBackground(getResources().getDrawable(R.drawable.bg_answer_key_weekly));
                    txt_missed.setTextColor(getResources().getColor(com.torvirix.R.color.white));
                    txt_circle_missed.setTextColor(Color.parseColor("#2752E3"));
                    txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circle_weekly_new));

                }


            }

            else
            {
                txt_correct.setTextColor(Color.parseColor("#b5b5b5"));
                txt_circle_correct.setTextColor(Color.parseColor("#333333"));
                txt_circle_correct.setBackground(getResources().getDrawable(R.drawable.circle_grey));

                txt_wrong.setTextColor(Color.parseColor("#b5b5b5"));
                txt_circle_wrong.setTextColor(Color.parseColor("#333333"));
                txt_circle_wrong.setBackground(getResources().getDrawable(R.drawable.circle_grey));

                txt_missed.setTextColor(Color.parseColor("#808080"));
                txt_circle_missed.setTextColor(Color.parseColor("#333333"));
                txt_circle_missed.setBackground(getResources().getDrawable(R.drawable.circlr_gray_dark));

            }
        }
    }

    /**
     * AsyncTask stages: onPreExecute runs on the UI thread and prepares the prefs, the dialog,
     * empty lists and testIds. doInBackground builds and posts the request, then parses the reply
     * into the lists. onPostExecute runs on the UI thread again and hands the lists to a new
     * adapter. Results travel through the activity's list fields, not the return value.
     */
    class GetWeeklyTestQuestionWaseDetails extends AsyncTask<String, Void, String> {

        /**
         * Assigned in onPreExecute, which AsyncTask runs before doInBackground, so it is set by
         * the time the request is built.
         */
        SharedPreferences prefrences;
        /**
         * testIds holds the "weekly_test_id" extra, or "" when the extra is absent. checkSum1 and
         * response are set while the request runs.
         */
        String testIds = "", parent_type = "", api_version_type = "", url = "", checkSum = "", response = "", checkSum1 = "";
        String whichModule="";

        /**
         * The module string chooses the endpoint. "entry_test" goes to the entry endpoint, and
         * anything else goes to the weekly one.
         */
        public GetWeeklyTestQuestionWaseDetails(String modulee) {

            whichModule=modulee;
        }

        /**
         * The varargs are not read. All inputs come from fields that onPreExecute and onCreate
         * set.
         */
        @Override
        protected String doInBackground(String... strings) {

            try {


                // These fixed values are sent in the body and are also part of the checksum input.
                String student_type = "2";
                String action = "question_wise_analysis";
                String paper_type = "20";
                String SALT_EMSCC_DASHBOARD = PPUConstants.SALT_EMSCC_DASHBOARD;
                String user_id = prefrences.getString(PPUConstants.USERID, "");

                JSONObject jsonObject = new JSONObject();
                LogEm.e("EM",":::::::::CLass Id and Board Id::::::::::"+PPUConstants.class_idd+"::::::"+PPUConstants.board_idd);
                // The task is only started for "weekly_test" or "entry_test", so the else branch
                // serves weekly tests.
                if(whichModule.equalsIgnoreCase("entry_test"))
                {
                    String SALT_EMSCC = PPUConstants.SALT_EMSCC;
                    String  secureHashKey_entrybook = "ENTRY_TEST_HASH_KEY_PLACEHOLDER";
                    // The fields are joined with ":" in this order, the whole string (salt and key
                    // included) is uppercased, and the result is hashed with
                    // WebUtils.getMD5EncryptedString. For example, testIds "7" and user "u1" give
                    // "7:U1:2:QUESTION_WISE_ANALYSIS:20:" followed by the uppercased salt and key.
                    // Changing any value, the order or the separator changes the checksum.
                    checkSum1 = WebUtils.getMD5EncryptedString((testIds + ":" + prefrences.getString(PPUConstants.USERID, "") + ":" + student_type + ":" + action + ":" + paper_type + ":" + SALT_EMSCC + ":" + secureHashKey_entrybook).toUpperCase());
                    String resultLogCallRestUrl = PPUConstants.ENTRY_TEST_URL;
                    Log.e("entry checkSum ",checkSum1);

                    try {
                        // The entry request names the id "entry_test_Id" and always sends
                        // paper_type "20", the same values used in its checksum.
                        jsonObject.put("entry_test_Id", testIds);
                        jsonObject.put("user_id", user_id);
                        jsonObject.put("student_type", student_type);
                        jsonObject.put("action", action);
                        jsonObject.put("paper_type", paper_type);

                        jsonObject.put("checksum", checkSum1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Log.e("entry url ",resultLogCallRestUrl);

                    response = WebUtils.getPostResponce_dup(AnswerKeyIndoActivity.this, jsonObject, resultLogCallRestUrl);

                    Log.e("entry response11 ",response);
                    // Parsing happens here on the background thread. onPostExecute only reads the
                    // lists afterwards.
                    parse_question_data(response);
                    Log.e("entry jsonObject ", String.valueOf(jsonObject));

                }

                else {

                    String paperId;

                    // paperId is "38" if papertype is "38", and "10" if papertype is empty or
                    // null. The same value goes into both the checksum and the body.
                    if(papertype!=null && !papertype.equalsIgnoreCase(""))
                    {
                        paperId=papertype;
                    }else {
                        paperId="10";
                    }

                    // Same checksum pattern as the entry request, but with paperId,
                    // SALT_EMSCC_DASHBOARD and a different fixed key.
                    checkSum1 = WebUtils.getMD5EncryptedString((testIds + ":" + prefrences.getString(PPUConstants.USERID, "") + ":" + student_type + ":" + action + ":"+paperId+":" + SALT_EMSCC_DASHBOARD + ":" + "WEEKLY_TEST_HASH_KEY_PLACEHOLDER").toUpperCase());

                    String resultLogCallRestUrl = PPUConstants.WEEKLY_TEST_URL_V2;

                    Log.e("weekly checkSum ",checkSum1);

                    try {
                        // The weekly request names the id "weeklytest_Id" where the entry request
                        // uses "entry_test_Id".
                        jsonObject.put("weeklytest_Id", testIds);
                        jsonObject.put("user_id", user_id);
                        jsonObject.put("student_type", student_type);
                        jsonObject.put("action", action);
                        jsonObject.put("paper_type", paperId);

                        jsonObject.put("checksum", checkSum1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Log.e("weekly url ",resultLogCallRestUrl);

                    response = WebUtils.getPostResponce_dup(AnswerKeyIndoActivity.this, jsonObject, resultLogCallRestUrl);

                    Log.e("weekly response11 ",response);
                    parse_question_data(response);
                    Log.e("weekly jsonObject ", String.valueOf(jsonObject));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returns null on every path, so onPostExecute never uses its argument.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Loaded on the UI thread so that doInBackground can read the user id.
            prefrences = SharedPrefrences.getPreferences(AnswerKeyIndoActivity.this);
            dialog = Util.CustomIndoProgress(AnswerKeyIndoActivity.this);
            // Fresh lists for each run, so answers from an earlier run are never counted twice.
            riightAlbumList = new ArrayList<>();
            wrongAlbumList = new ArrayList<>();
            skippedAlbumList = new ArrayList<>();


            Bundle b = getIntent().getExtras();
            // With no "weekly_test_id" extra, testIds stays "" and is sent, and hashed, as an
            // empty id.
            if (b != null && b.containsKey("weekly_test_id"))
                testIds = b.getString("weekly_test_id");


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {
                // The dialog is hidden before the adapter is built, so an exception while building
                // the adapter is caught and the dialog is already gone.
                Util.hideProgressDialog(dialog);
                if(viewPager!=null) {
                    // Passes the module, weekly_from and the three sorted lists. Empty lists reach
                    // the adapter when the request or the parse produced nothing.
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), module,weekly_from, riightAlbumList, wrongAlbumList, skippedAlbumList);
                    viewPager.setAdapter(adapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Null or empty responses are skipped. Each entry of "question_wise_detail" becomes one
         * All, filled with optString values (which are "" for absent keys) and then added to
         * exactly one of the three lists.
         */
        public void parse_question_data(String response) {

            if (response != null && response.length() > 0) {

                try {
                    JSONObject jsonResponce = new JSONObject(response);
                    // only a status of "0" marks a failed response
                    if (!jsonResponce.has("status") || !jsonResponce.optString("status").equals("0")) {
                        JSONArray question_wise_detail = jsonResponce.optJSONArray("question_wise_detail");
                        if (question_wise_detail != null && question_wise_detail.length() > 0) {
                            for (int i = 0; i < question_wise_detail.length(); i++) {

                                JSONObject question_wise = question_wise_detail.optJSONObject(i);

                                All all = new All();

                                all.setQuestion_number(question_wise.optString("question_number"));
                                all.setQuestion(question_wise.optString("question"));
                                all.setTeacherDescription(question_wise.optString("explanatation"));
                                all.setTimeTaken(question_wise.optString("taken_time"));
                                all.setQuestion_marks(question_wise.optString("question_marks"));
                                all.setMark_obtain(question_wise.optString("mark_obtain"));

                                // The parent fields are set only when present. Otherwise All keeps
                                // its own defaults for them.
                                if(question_wise.has("parent_pattern_name"))
                                {
                                    all.setParent_pattern_name(question_wise.optString("parent_pattern_name"));
                                }

                                if(question_wise.has("parent_question"))
                                {
                                    all.setParent_question(question_wise.optString("parent_question"));
                                }

                                // With no "optiondata" object, neither the right answer nor the
                                // user's answer is set on this All.
                                JSONObject option_data = question_wise.optJSONObject("optiondata");

                                if (option_data != null) {
                                    try {

                                        if (option_data.has("right_option")) {
                                            JSONObject right_option = option_data.getJSONObject("right_option");

                                            // An empty or absent option text is stored as "NA".
                                            if (right_option.optString("optiontext") != null && !right_option.optString("optiontext").equalsIgnoreCase(""))
                                                all.setRightOtpionText(right_option.optString("optiontext"));
                                            else
                                                all.setRightOtpionText("NA");

                                            if (right_option.optString("order") != null) {
                                                int order_id = 0;
                                                //1,2,3,4
                                                switch (right_option.optString("order")) {
                                                    case "1":
                                                        order_id = 0;
                                                        break;
                                                    case "2":
                                                        order_id = 1;
                                                        break;
                                                    case "3":
                                                        order_id = 2;
                                                        break;
                                                    case "4":
                                                        order_id = 3;
                                                        break;
                                                    default:
                                                        order_id = -1;
                                                }

                                                switch (order_id) {       //1-A, 2-B, 3-C, 4-D
                                                    case 0:
                                                        all.setRightAnswer("A");
                                                        break;
                                                    case 1:
                                                        all.setRightAnswer("B");
                                                        break;
                                                    case 2:
                                                        all.setRightAnswer("C");
                                                        break;
                                                    case 3:
                                                        all.setRightAnswer("D");
                                                        break;
                                                    default:
                                                        all.setRightAnswer("NA");
                                                }
                                            } else {
                                                all.setRightAnswer("NA");
                                            }

                                        } else{
                                            // If there is no right option, the right answer is
                                            // recorded as "NA".
                                            all.setRightAnswer("NA");
                                        }

                                        // Same handling as the right option, but stored as the
                                        // user's answer. For example, order "1" gives "A", and a
                                        // missing attempted option gives "NA".
                                        if (option_data.has("attempted_option")) {
                                            JSONObject attempted_option = option_data.getJSONObject("attempted_option");

                                            if (attempted_option.optString("optiontext") != null && !attempted_option.optString("optiontext").equalsIgnoreCase(""))
                                                all.setAttemptOptionText(attempted_option.optString("optiontext"));
                                            else
                                                all.setAttemptOptionText("NA");

                                            if (attempted_option.optString("order") != null) {
                                                int order_id = 0;
                                                //1,2,3,4
                                                switch (attempted_option.optString("order")) {
                                                    case "1":
                                                        order_id = 0;
                                                        break;
                                                    case "2":
                                                        order_id = 1;
                                                        break;
                                                    case "3":
                                                        order_id = 2;
                                                        break;
                                                    case "4":
                                                        order_id = 3;
                                                        break;
                                                    default:
                                                        order_id = -1;
                                                }

                                                switch (order_id) {       //1-A, 2-B, 3-C, 4-D
                                                    case 0:
                                                        all.setYourAnswer("A");
                                                        break;
                                                    case 1:
                                                        all.setYourAnswer("B");
                                                        break;
                                                    case 2:
                                                        all.setYourAnswer("C");
                                                        break;
                                                    case 3:
                                                        all.setYourAnswer("D");
                                                        break;
                                                    default:
                                                        all.setYourAnswer("NA");
                                                }
                                            } else {
                                                all.setYourAnswer("NA");
                                            }

                                        }
                                        else {
                                            all.setYourAnswer("NA");
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                        // getJSONObject throws when right_option or
                                        // attempted_option is not an object. Fields set before the
                                        // throw are kept, and the question is still sorted below.
                                        e.printStackTrace();
                                    }
                                }


                                // Sorting ignores case, so "RIGHT" goes to the right list.
                                // Anything other than right or wrong, including a missing status
                                // (""), goes to the skipped list.
                                String question_status = question_wise.optString("question_status");

                                all.setStatus(question_status);
                                all.setContainer_name(question_wise.optString("container_name"));
                                if (question_status.equalsIgnoreCase("right"))
                                    riightAlbumList.add(all);
                                else if (question_status.equalsIgnoreCase("wrong")) {
                                    wrongAlbumList.add(all);
                                } else {
                                    skippedAlbumList.add(all);
                                }

                            }

                        }

                    }


                } catch (JSONException e) {
                    // If the response cannot be parsed, the lists keep whatever was added before
                    // the failure.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes num as decimal text into the circle for position 0, 1 or 2. Any other position is
     * ignored.
     */
    public void setTabBadge(int position, int num) {

        if(position==0)
            txt_circle_correct.setText(""+num);
        else if(position==1)
            txt_circle_wrong.setText(""+num);
        else if(position==2)
            txt_circle_missed.setText(""+num);

    }

    private void selectTab(TabLayout.Tab tab)
    {
    }

}
