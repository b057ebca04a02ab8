/*
 * Lists starred chat messages grouped by subject, with one ViewPager page per subject and tabs
 * linked to the pages. onCreate gets ChatViewModel before getId, because getId subscribes to its
 * starred-subject LiveData; each emission either rebuilds the pager adapter or shows the no-data
 * view. The tab listener and the page listener both call highLightCurrentTab to restyle the tab
 * strip. scrolltoposition lets a page pass a message position to TextActivity and close this
 * screen.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class StarredActivity extends AppCompatActivity {
    ViewPager starredChatViewPager;
    TabLayout subjectsTabLayout;
    TextView tvSubjectName, tvMCQTestTitle, tv_star;
    RelativeLayout rel_nodata;
    public ChatViewModel chatViewModel;

    ImageView ivIndoMCQBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(StarredActivity.this);
        Util.setStatusBar(StarredActivity.this);
        setContentView(R.layout.activity_stared);
        // Must exist before getId runs, because getId subscribes to its starred-subject list.
        chatViewModel = ViewModelProviders.of(this).get(ChatViewModel.class);

        getId();
    }


    private void getId() {
        starredChatViewPager = findViewById(R.id.starred_chat_view_pager);
        subjectsTabLayout = findViewById(R.id.starred_subject_tab);
        tvMCQTestTitle = findViewById(R.id.tvMCQTestTitle);
        tv_star = findViewById(R.id.tv_star);
        tv_star.setText(Constants.starred_msg);
        rel_nodata = findViewById(R.id.rel_nodata);
        tvMCQTestTitle.setText(Constants.starred);
        tvSubjectName = findViewById(R.id.tvSubjectName);
        GenericFontManager.setFontFamily(StarredActivity.this, tvMCQTestTitle, 2);
        GenericFontManager.setFontFamily(StarredActivity.this, tv_star, 3);
        tvSubjectName.setText("");
        tvSubjectName.setVisibility(View.GONE);
        ivIndoMCQBack = findViewById(R.id.ivIndoMCQBack);

        // The tabs take their titles from the pager adapter, which is attached later in the
        // observer.
        subjectsTabLayout.setupWithViewPager(starredChatViewPager);
        starredChatViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page listener and the tab listener can both fire for one change;
                // highLightCurrentTab restyles every tab from scratch, so a second call gives the
                // same result.
                highLightCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        subjectsTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                highLightCurrentTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        chatViewModel.getAllstarChatSubjects().observe(StarredActivity.this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                if (strings != null && strings.size() > 0) {
                    rel_nodata.setVisibility(View.GONE);
                    subjectsTabLayout.setVisibility(View.VISIBLE);
                    // Moves the empty-subject entry to the end: remove drops its first occurrence
                    // and add appends one. For example, ["Math", "", "Physics"] becomes ["Math",
                    // "Physics", ""], and a list without "" gains one at the end. The observed
                    // list itself is changed in place.
                    strings.remove("");
                    strings.add("");
                    starredChatViewPager.setAdapter(new StarredChatViewPagerAdapter(getSupportFragmentManager(), strings));
                } else {
                    // A null or empty list hides the tabs and shows the no-data layout; any
                    // earlier adapter stays on the pager.
                    rel_nodata.setVisibility(View.VISIBLE);
                    subjectsTabLayout.setVisibility(View.GONE);
                }
            }
        });

        ivIndoMCQBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * First re-inflates every tab from tab_layout_starred_chat with grey text and a grey strip.
     * Then it re-inflates the selected tab with black text and the orange gradient. position must
     * be a valid tab index, because the tab from getTabAt is used directly.
     */
    private void highLightCurrentTab(int position) {

        for (int i = 0; i < subjectsTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = subjectsTabLayout.getTabAt(i);
            // Clearing first drops the old custom view, so the next call inflates a fresh one.
            tab.setCustomView(null);
            tab.setCustomView(R.layout.tab_layout_starred_chat);
            //noinspection ConstantConditions
            View view = tab.getCustomView();
            TextView txtSubName = view.findViewById(R.id.title_tv);
            ImageView indicatorIv = view.findViewById(R.id.indicator_iv);
            indicatorIv.setImageDrawable(ContextCompat.getDrawable(StarredActivity.this, R.drawable.grey_strip));
            txtSubName.setTextColor(ContextCompat.getColor(StarredActivity.this, R.color.grey_500));
            txtSubName.setText(tab.getText());
        }

        TabLayout.Tab tab = subjectsTabLayout.getTabAt(position);
        tab.setCustomView(null);
        tab.setCustomView(R.layout.tab_layout_starred_chat);
        //noinspection ConstantConditions
        View view = tab.getCustomView();
        TextView txtSubName = view.findViewById(R.id.title_tv);
        txtSubName.setTextColor(ContextCompat.getColor(StarredActivity.this, R.color.black));
        ImageView indicatorIv = view.findViewById(R.id.indicator_iv);
        txtSubName.setText(tab.getText());
        indicatorIv.setImageDrawable(ContextCompat.getDrawable(StarredActivity.this, R.drawable.gradient_orange));
    }

    /**
     * Passes the message position to the open TextActivity held in its static ctx, if there is
     * one, then finishes either way.
     */
    public void scrolltoposition(long position) {
        if (TextActivity.ctx != null) {
            ((TextActivity) TextActivity.ctx).scrolltoposition(position);
        }
        finish();
    }
}
