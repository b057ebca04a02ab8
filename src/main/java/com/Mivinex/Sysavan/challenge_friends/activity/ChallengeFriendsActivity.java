/*
 * Shows two tabs, friends and challenge history, in a ViewPager that is linked to a TabLayout. A
 * back button and an invite button sit alongside them; the invite button opens
 * InviteFriendActivity. On create, the activity registers itself as the app-wide connection
 * listener. On destroy, it drops that registration only if it still holds it. Losing the
 * connection brings up the no-connection prompt. The status bar is made transparent through window
 * flags chosen by SDK level.
 */
package com.Mivinex.Sysavan.challenge_friends.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.challenge_friends.fragment.ChallengeHistoryFragment;
import com.Mivinex.Sysavan.challenge_friends.fragment.MyFriendsFragment;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChallengeFriendsActivity extends AppCompatActivity implements View.OnClickListener, InternetConnectionReceiver.ConnectionReceiverListener {

    @BindView(R.id.imgInviteFriend)
    ImageButton imgInviteFriend;

    @BindView(R.id.img_btn_back)
    ImageView mBackButton;

    @BindView(R.id.tabs_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager_challenge_friends)
    ViewPager mViewPager;

    @BindView(R.id.txt_title)
    TextView txt_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        // Registering before the layout exists means a connection change can arrive at any point
        // after this line.
        GlobalAppClass.getInstance().setConnectionListener(this);
        setContentView(R.layout.activity_challenge_friends_layout);
        ButterKnife.bind(this);
        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        new PreventScreenCapture(this);

        // initView uses the bound views, so it has to follow ButterKnife.bind.
        initView();
        /*firebase Analytics*/
        UtilCommon.logFireBaseEvents(this, pref, "multi_player_start_quiz", "", "", "");

        // Any exception from the window styling is printed and swallowed, so the screen still
        // opens with default status bar styling.
        try {

            // Only API 19 and 20 get the translucent status flag. API 21 and later clear that flag
            // and set a transparent status bar colour instead. For example, API 19 ends with the
            // flag set, while API 21 ends with the flag cleared and the colour set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
            }
            //make fully Android Transparent Status bar
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // These flags let the content lay out beneath the status bar on every
                // KitKat-or-later device.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Indo_Activity_Chapter.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        txt_title.setText(Constants.challenge_friends);
        GenericFontManager.setFontFamily(this, txt_title, 2);
        // Insertion order defines the tabs: index 0 is friends and index 1 is history.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new MyFriendsFragment(), Constants.FRIENDS);
        adapter.addFragment(new ChallengeHistoryFragment(), Constants.HISTORY);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // Tab labels come from the adapter's getPageTitle, so titles must be added together with
        // their fragments.
        mTabLayout.setupWithViewPager(mViewPager);
        mBackButton.setOnClickListener(this);
        imgInviteFriend.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_btn_back:
                onBackPressed();
                break;
            case R.id.imgInviteFriend:

                Intent intent = new Intent(this, InviteFriendActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The static listener is compared first, so a newer screen that has since registered
        // itself is not unregistered by this one.
        if (InternetConnectionReceiver.connectionReceiverListener == this)
            GlobalAppClass.getInstance().setConnectionListener(null);
        super.onDestroy();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported; regaining it triggers nothing.
        if (!isConnected) {
            PPUConstants.noConnection(ChallengeFriendsActivity.this);

        }
    }


    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so one index
     * selects a page and its title. A position beyond the list size throws
     * IndexOutOfBoundsException.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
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


}
