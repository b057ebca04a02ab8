/*
 * Hosts the quiz landing screen. It fixes the orientation by device type, inflates the panel
 * layout, shows the subject-list fragment in the container, and wires toolbar buttons for back,
 * leaderboard and challenging friends. Fragments send titles back through onInitView, and
 * onBackPressed looks at the fragment in the container to decide whether to close the screen or
 * pop back to the subject list. A scroll listener swaps between the plain toolbar and a gradient
 * toolbar that grows more opaque with depth. Binding must happen before initView, and scrollToTOPP
 * needs the scroll view field that is set at the end of onCreate.
 */
package com.Mivinex.Sysavan.quiz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.challenge_friends.activity.ChallengeFriendsActivity;
import com.Mivinex.Sysavan.leaderboard.activity.LeaderboardActivity;
import com.Mivinex.Sysavan.quiz.Fragment.Fragment_QuizSubject;
import com.Mivinex.Sysavan.quiz.Fragment.Quiz_SelectChapterFragment;
import com.Mivinex.indonesia.indo_lpt.GlobalAccess.Color_Gradient_Runtime;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class Quiz_Panel extends AppCompatActivity implements View.OnClickListener, Quiz_SelectChapterFragment.SelectChapterFragmentListener {


    /**
     * This is static, so any class can read it without an instance. It holds the orientation
     * choice of the most recently created panel, and each onCreate overwrites it.
     */
    public static boolean isTabletQuiz = false;

    @BindView(R.id.txt_title)
    TextView mTitleTxt;

    @BindView(R.id.txt_title_new)
    TextView txt_title_new;

    @BindView(R.id.bck_img_btn_back)
    ImageView mBackButton;

    @BindView(R.id.lay_tool_new)
    RelativeLayout lay_tool_new;

    /**
     * The scroll listener hides this button, along with the title and back button, whenever the
     * gradient toolbar is showing.
     */
    @BindView(R.id.tab_challng)
    public Button mTabChallng;

    /**
     * This is not bound by annotation. onCreate looks it up by id right after setContentView
     * because its visibility is decided there, before binding.
     */
    private Button btnTabLeaderbrd;

    @BindView(R.id.heading_txt)
    TextView mHeadingTxt;

    private String subScriptSubjects = "";
    private String smaTitle = "";
    private String worksheetServiceId = "";
    SharedPreferences pref;
    /**
     * While this is zero, the faded end of the gradient is taken from icon_color itself.
     */
    private int colorForGradient = 0;
    int icon_color = Color.parseColor("#1E42E1");
    /**
     * These are rebuilt on every scroll event in their range. drawable1 is used for the light band
     * and drawable2 for the dark band.
     */
    private GradientDrawable drawable1, drawable2;
    NestedScrollView nsv_main_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception here is printed and the screen is closed before the scroll setup below,
        // which needs setContentView to have succeeded.
        try {
            // Orientation is requested before the layout is inflated. Tablets are locked to
            // landscape and phones to portrait.
            boolean isTablets = Device_info.isTablet(Quiz_Panel.this);
            if (isTablets) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                isTabletQuiz = true;
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                isTabletQuiz = false;
            }
            new PreventScreenCapture(Quiz_Panel.this);
            setContentView(R.layout.quiz_panel);
            btnTabLeaderbrd = findViewById(R.id.btn_tab_leaderbrd);

            // The leaderboard tab is shown only when the webgate permission check passes and the
            // shared quiz state is not flagged for lower classes. Otherwise it is set to GONE and
            // takes no space.
            if (Util.checkWebGatePermission(PPUConstants.PJWebgateCode, "Indo_Activity_LPT") && !Singleton.getInstance().isquiz_lower_classes)
                btnTabLeaderbrd.setVisibility(View.VISIBLE);
            else
                btnTabLeaderbrd.setVisibility(View.GONE);

            // Binding must come before initView, which writes text and listeners to the bound
            // views. Those fields would still be null if binding came later.
            ButterKnife.bind(this);
            initView();
            // pref is already assigned at this point, because initView ran on the line above.
            UtilCommon.logFireBaseEvents(Quiz_Panel.this, pref, "quiz_screen", subScriptSubjects, smaTitle, worksheetServiceId);
            // On KitKat only, the status bar is made translucent. From Lollipop on, that flag is
            // cleared and the bar is painted transparent instead. On both, the layout flags let
            // the content draw under the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(Quiz_Panel.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Indo_Activity_Chapter.setWindowFlag(Quiz_Panel.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);

                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        // This is outside the try, and is reached only when the setup above completed.
        nsv_main_content = (NestedScrollView) findViewById(R.id.nsv_main_content);
        // Resetting to the top opens the screen in the band where the original toolbar is shown.
        nsv_main_content.scrollTo(0, 0);
        nsv_main_content.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                System.out.println("xxx===>" + scrollX);
                System.out.println("xxy===>" + scrollY);
                System.out.println("xxoldx===>" + oldScrollX);
                System.out.println("xxoldy===>" + oldScrollY);
                // Vertical scroll falls into three bands. At 5 or less the original toolbar shows,
                // above 5 and below 300 a half-opacity gradient shows, and at 300 or more a 0.9
                // gradient shows. For example, scrollY 5 restores the original toolbar, 6 gives
                // the light gradient and 300 gives the dark one.
                if (scrollY > 5 && scrollY < 300) {
                    lay_tool_new.setVisibility(View.VISIBLE);
                    mBackButton.setVisibility(View.GONE);
                    mTitleTxt.setVisibility(View.GONE);
                    mTabChallng.setVisibility(View.GONE);
                    // The first gradient color is always icon_color. Only the faded second color
                    // switches to colorForGradient, and only when that value is non-zero.
                    if (colorForGradient == 0) {
                        drawable1 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{icon_color,
                                        Color_Gradient_Runtime.getColorWithAlpha(icon_color, 0.5f)
                                });
                    } else {
                        drawable1 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{icon_color,
                                        Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.5f)
                                });
                    }
                    lay_tool_new.setBackgroundDrawable(drawable1);
                } else if (scrollY >= 300) {
                    lay_tool_new.setVisibility(View.VISIBLE);
                    mBackButton.setVisibility(View.GONE);
                    mTitleTxt.setVisibility(View.GONE);
                    mTabChallng.setVisibility(View.GONE);
                    if (colorForGradient == 0) {
                        drawable2 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{icon_color,
                                        Color_Gradient_Runtime.getColorWithAlpha(icon_color, 0.9f)
                                });
                    } else {
                        drawable2 = new GradientDrawable(
                                GradientDrawable.Orientation.RIGHT_LEFT,
                                new int[]{icon_color,
                                        Color_Gradient_Runtime.getColorWithAlpha(colorForGradient, 0.9f)
                                });
                    }
                    lay_tool_new.setBackgroundDrawable(drawable2);

                } else {
                    // In the top band, the gradient bar is hidden and the three original controls
                    // come back, undoing what both branches above did.
                    lay_tool_new.setVisibility(View.GONE);
                    mBackButton.setVisibility(View.VISIBLE);
                    mTitleTxt.setVisibility(View.VISIBLE);
                    mTabChallng.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        // The preferences are loaded here, not in a field initializer, so pref stays null until
        // initView runs.
        pref = SharedPrefrences.getPreferences(Quiz_Panel.this);
        Fragment_QuizSubject fragment = new Fragment_QuizSubject();
        FragmentTransaction initialFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first subject fragment is itself added to the back stack. For that reason
        // onBackPressed finishes the activity for it instead of popping.
        initialFragmentTransaction.addToBackStack(null);
        initialFragmentTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out).replace(R.id.container, fragment).commit();
        btnTabLeaderbrd.setText(Constants.leader_board);
        mTabChallng.setText(Constants.challenge_friends);
        mHeadingTxt.setText(Constants.lets_start_quizzing);
        GenericFontManager.setFontFamily(this, mTitleTxt, 2);
        GenericFontManager.setFontFamily(this, mTabChallng, 2);
        GenericFontManager.setFontFamily(this, mHeadingTxt, 1);
        GenericFontManager.setFontFamily(this, btnTabLeaderbrd, 2);

        mTitleTxt.setText(Constants.quiz);
        mBackButton.setOnClickListener(this);
        mTabChallng.setOnClickListener(this);
        btnTabLeaderbrd.setOnClickListener(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }


    @Override
    public void onBackPressed() {
        // The fragment in the container decides how back behaves. Any fragment of another type
        // falls through to the default back-stack handling.
        Fragment mActiveFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (mActiveFragment instanceof Fragment_QuizSubject) {
            scrollToTOPP();
            finish();
        } else if (mActiveFragment instanceof Quiz_SelectChapterFragment) {
            // Leaving the chapter list puts back the subject-list texts that onInitView replaced,
            // then pops back.
            scrollToTOPP();
            mTitleTxt.setText(Constants.quiz);
            mHeadingTxt.setText(Constants.lets_start_quizzing);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
        // The slide-back animation is applied on every path, whether the activity finished or only
        // a fragment was popped.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // Ids are matched against the three views that initView gave this listener. Any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.bck_img_btn_back:
                onBackPressed();
                break;
            case R.id.btn_tab_leaderbrd:
                UtilCommon.logFireBaseEvents(Quiz_Panel.this, pref, "leaderboard_button", subScriptSubjects, smaTitle, worksheetServiceId);
                Intent leaderBoardIntent = new Intent(Quiz_Panel.this, LeaderboardActivity.class);
                startActivity(leaderBoardIntent);
                break;
            case R.id.tab_challng:
                // If logging or starting the challenge screen throws, the exception is printed and
                // the click is otherwise ignored.
                try {
                    UtilCommon.logFireBaseEvents(Quiz_Panel.this, pref, "challenge_friends", subScriptSubjects, smaTitle, worksheetServiceId);
                    Intent intent = new Intent(Quiz_Panel.this, ChallengeFriendsActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onInitView(String title, String subTitle) {
        txt_title_new.setText(title);
        mTitleTxt.setText(title);
        mHeadingTxt.setText(subTitle);
    }

    /**
     * nsv_main_content is assigned only after onCreate's setup succeeds. A call made before that
     * finds the field null.
     */
    public void scrollToTOPP() {
        nsv_main_content.scrollTo(0, 0);
    }

}
