package com.Mivinex.india_new_jan_2019.school_at_home;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.Mivinex.india_new_jan_2019.school_at_home.Fragment.AllNoticesFragment;
import com.Mivinex.india_new_jan_2019.school_at_home.Fragment.UnreadNoticesFragment;
import com.Mivinex.india_new_jan_2019.school_at_home.Model.NoticesData;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetNoticeTask;
import com.com.em.util.Constants;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolAtHomeNoticeActivityBase extends AppCompatActivity implements View.OnClickListener, GetResponse {

    private ImageView back_button;
    private TextView txt_head,txt_no_data_found;
    private String user_id, class_id, board_id;
    private SharedPreferences pref;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    /**
     * Static so the lists outlive this activity instance. Each response replaces them with new
     * lists rather than clearing the old ones.
     */
    public static ArrayList<NoticesData> noticeSessionAll;
    public static ArrayList<NoticesData> noticeSessionUnread;

    private int all_notice_count = 0,unread_notice_count=0;

    private void initView() {
        try {
            back_button = (ImageView) findViewById(R.id.back_button);
            txt_head = (TextView) findViewById(R.id.txt_head);
            txt_no_data_found = (TextView) findViewById(R.id.txt_no_data_found);

            back_button.setOnClickListener(this);

            // set text
            txt_head.setText(Constants.txt_notice);
            txt_no_data_found.setText(Constants.no_notice_found);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFragment() {
        try {
            all_notice_count = noticeSessionAll.size();
            // A fresh adapter is built on every call, so the tabs are replaced rather than
            // appended when the list is refreshed.
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            // The tab title shows the parsed count, e.g. three notices give Constants.all + "
            // (3)".
            adapter.addFragment(new AllNoticesFragment(), Constants.all + " (" + all_notice_count + ")");
            // The unread figure comes from PPUConstants.UNREAD_NOTICE, not from
            // noticeSessionUnread.size().
            adapter.addFragment(new UnreadNoticesFragment(), Constants.txt_unread + " (" + PPUConstants.UNREAD_NOTICE + ")");
            viewPager.setAdapter(adapter);
            viewPager.getAdapter().notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This rebuilds only after the detail screen set the flag. Resetting the flag stops a
        // plain resume, such as returning from background, from rebuilding again.
        if (PPUConstants.from_notice_detail) {
            setFragment();
            PPUConstants.from_notice_detail = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
        }

    }

    /**
     * Fragments and titles are kept in two parallel lists, so index i in one always matches index
     * i in the other.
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
        /**
         * Unlike addFragment, this notifies the pager straight away, so it can be used after the
         * adapter is attached.
         */
        public void addFragmentData(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void apiCall() {
        try {
            // With no connection no request is sent, and the pager keeps whatever adapter it
            // already has.
            if (Check_Connection.checkingMyNetworkConncetion(SchoolAtHomeNoticeActivityBase.this)) {
                new GetNoticeTask(SchoolAtHomeNoticeActivityBase.this, PPUConstants.school_at_home_school_id, PPUConstants.school_at_home_section_id, this, true).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void itemListener(String res) {
        // Both lists are reset before parsing. A null or empty response therefore leaves them
        // empty and does not rebuild the tabs.
        noticeSessionAll = new ArrayList<NoticesData>();
        noticeSessionUnread = new ArrayList<NoticesData>();
        if (res != null && !res.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                String status = jsonObject.optString("status");
                if (jsonObject.has("notices")) {
                    JSONArray jsonarray = jsonObject.optJSONArray("notices");
                    if (jsonarray != null && jsonarray.length() > 0) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonObject1 = jsonarray.optJSONObject(i);
                            NoticesData data = new NoticesData();
                            data.setNotice_id(jsonObject1.optString("notice_id"));
                            data.setTitle(jsonObject1.optString("title"));
                            // Status is always forced to "0" here; the server's read state is kept
                            // separately in read_status.
                            data.setStatus("0");
                            data.setFaculty_name(jsonObject1.optString("faculty_name"));
                            data.setAnnounced(jsonObject1.optString("announced"));
                            data.setMessage(jsonObject1.optString("message"));
                            data.setReference_link(jsonObject1.optString("reference_link"));
                            data.setAttachment_type(jsonObject1.optString("attachment_type"));
                            data.setRead_status(jsonObject1.optString("read_status"));
                            noticeSessionAll.add(data);
                            // Only a read_status of "0" (case-insensitive) counts as unread. The
                            // same NoticesData object sits in both lists.
                            if (jsonObject1.optString("read_status").equalsIgnoreCase("0")) {
                                noticeSessionUnread.add(data);
                            }

                        }
                    }
                }

                // noticeSessionAll was assigned above, so with zero notices setFragment still runs
                // and the title shows "(0)".
                if (noticeSessionAll != null) {
                    setFragment();
                } else {
                    txt_no_data_found.setVisibility(View.VISIBLE);
                    txt_no_data_found.setText(Constants.no_notice_found);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setStatusBarGradiant(Activity activity, String colr) {
        // setStatusBarColor needs API 21. The draws-system-bar-backgrounds flag must be set for
        // the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(colr));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.fragment_school_at_home_notice_list);
            //disable screenshot
            new PreventScreenCapture(SchoolAtHomeNoticeActivityBase.this);
            // Color.parseColor throws IllegalArgumentException on a malformed string.
            setStatusBarGradiant(this, "#FF8253");

            pref = SharedPrefrences.getPreferences(SchoolAtHomeNoticeActivityBase.this);

            viewPager = (ViewPager) findViewById(R.id.viewpager);

            TabLayout tabLayout = (TabLayout) findViewById(R.id.tabsNotices);
            // Linked before any adapter exists; the TabLayout picks up the adapter later, when
            // setFragment calls setAdapter.
            tabLayout.setupWithViewPager(viewPager);

            initView();
            // Called last because the response handler uses viewPager and txt_no_data_found, which
            // must already be bound.
            apiCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // With one entry left, popping would leave an empty screen, so the activity is finished
        // instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // pop the top fragment off the back stack
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }

    }
}
