/*
 * Runs a two-step picker for a friend challenge. On start, a subject fragment fills the container.
 * Picking a subject stacks a chapter fragment on top of it, passing the subject id, the subject
 * name and the friend parcelable from the launching intent. The title text is updated to match the
 * step on screen. Back navigation either finishes the activity from the subject step or pops back
 * from the chapter step, and each back press resets a static counter on PPUConstants.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.challenge_friends.fragment.Challenge_SelectChapterFragment;
import com.Mivinex.Sysavan.challenge_friends.fragment.Challenge_SelectSubjectFragment;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.Objects;

public class ChallengeActivity extends AppCompatActivity implements Challenge_SelectSubjectFragment.ChallengeSelectSubjectListener, Challenge_SelectChapterFragment.SelectChapterFragmentListener, View.OnClickListener {

    @BindView(R.id.txt_title)
    TextView mTitleTxt;

    @BindView(R.id.img_btn_back)
    ImageView mBackButton;
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        // Translucent navigation is applied only on tablets running KitKat or later; phones keep
        // the default navigation bar.
        if (Device_info.isTablet(ChallengeActivity.this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_challenge_layout);
        
        // Binding must come after setContentView so the title and back views exist before they are
        // styled and given listeners below.
        ButterKnife.bind(this);
        pref = SharedPrefrences.getPreferences(this);
        new PreventScreenCapture(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The subject fragment is placed with replace and kept off the back stack, so a back press
        // from it reaches the finish branch rather than popping to an empty container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new Challenge_SelectSubjectFragment())
                .commit();
        GenericFontManager.setFontFamily(ChallengeActivity.this, mTitleTxt, 1);
        mTitleTxt.setText(Constants.select_subject);

        mBackButton.setOnClickListener(this);
        /*firebase Analytics*/
        UtilCommon.logFireBaseEvents(this, pref, "multi_player_start_quiz", "", "", "");


    }

    @Override
    public void onSelectingSubject(String subjectId, String subjectName) {

        // When offline, the no-connection prompt is shown and the subject step stays on screen.
        if (InternetConnectionReceiver.isConnected()) {
            mTitleTxt.setText(Constants.select_chapter);
            Bundle bundle = new Bundle();
            bundle.putString(PPUConstants.USER_SUBJECT_ID, subjectId);
            bundle.putString(PPUConstants.USER_SUBJECT_NAME, subjectName);
            // requireNonNull throws a NullPointerException if the activity was started without
            // extras; the friend parcelable is forwarded unchanged to the chapter step.
            bundle.putParcelable(PPUConstants.FRIEND, Objects.requireNonNull(getIntent().getExtras()).getParcelable(PPUConstants.FRIEND));
            Fragment fragment = new Challenge_SelectChapterFragment();
            fragment.setArguments(bundle);
            // The chapter fragment is added on top, not swapped in, and goes on the back stack, so
            // super.onBackPressed pops it and the subject fragment beneath shows again.
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack(null)
                    .setCustomAnimations(R.anim.slide_in,
                            R.anim.slide_out)
                    .add(R.id.container, fragment)
                    .commit();

        } else {
            PPUConstants.noConnection(ChallengeActivity.this);

        }


    }

    @Override
    public void onBackPressed() {

        // The fragment returned is the most recently added one in the container, so the chapter
        // step wins while it is stacked over the subject step.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment instanceof Challenge_SelectSubjectFragment) {


            finish();


        } else if (fragment instanceof Challenge_SelectChapterFragment) {
            // The title is reset before the pop so it already reads select_subject when the
            // subject fragment reappears.
            mTitleTxt.setText(Constants.select_subject);
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }

        // The reset runs on every back press, whether the activity finishes or only the chapter
        // step is popped.
        PPUConstants.fremiumchallengefriendcount=0;
        // The reversed slide animation is applied to both the finish and the pop.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);



    }

    @Override
    public void onClick(View v) {

        // Only the back image is handled; any other clicked view falls through with no effect.
        switch (v.getId()) {
            case R.id.img_btn_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onInitView(String chapterName) {
        mTitleTxt.setText(chapterName);
        mTitleTxt.setText(Constants.select_chapter);
    }

}
