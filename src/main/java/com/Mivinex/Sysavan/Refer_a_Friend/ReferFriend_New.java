package com.Mivinex.Sysavan.Refer_a_Friend;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Fragment.HowWorkFragment;
import com.Mivinex.Sysavan.Fragment.InviteFragment;
import com.Mivinex.Sysavan.Fragment.TrackYourFriendFragment;
import com.Mivinex.Sysavan.Models.webservice.GenerateOtpResponse;
import com.Mivinex.Sysavan.Models.webservice.GetReferralDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.GetRewardDetailResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardNextSubscriptionResponse;
import com.Mivinex.Sysavan.Models.webservice.RedeemRewardWithPaytmResponse;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.networkmanager.ReferFriendManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

/**
 * Refer a friend: the invite, how-it-works and track-your-friend tabs, filled from the user's
 * referral details on the server.
 */
public class ReferFriend_New extends AppCompatActivity implements ReferFriendManager.ReferFriendListener {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Dialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_refer_friend_new);
        TextView txt_title = findViewById(R.id.txt_title);
        txt_title.setText(Constants.refer_friend);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(v -> finish());
        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_layout);
        progress = Util.CustomIndoProgress(this);
        ReferFriendManager.getInstance().hitGetReferralDetailApi(this, this,
                SharedPrefrences.getPreferences(this).getString(PPUConstants.USERID, ""));
    }

    @Override
    public void handleGetReferralDetailResponse(int apiStatus, GetReferralDetailResponse response) {
        Util.hideProgressDialog(progress);
        if (isFinishing()) {
            return;
        }
        String referralAmount = response != null ? response.getReferralAmount() : null;
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return InviteFragment.newInstance(referralAmount);
                    case 1:
                        return HowWorkFragment.newInstance(referralAmount);
                    default:
                        return TrackYourFriendFragment.newInstance(response, apiStatus);
                }
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? Constants.invite : position == 1 ? Constants.how_it_works : Constants.track_your_friend;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void handleRedeemRewardNextSubscriptionResponse(int error, RedeemRewardNextSubscriptionResponse response) {
    }

    @Override
    public void handleGetRewardDetailResponse(int error, GetRewardDetailResponse response) {
    }

    @Override
    public void handleGenerateOtpResponse(int error, GenerateOtpResponse response) {
    }

    @Override
    public void handleRedeemRewardWithPaytmResponse(int error, RedeemRewardWithPaytmResponse response) {
    }
}
