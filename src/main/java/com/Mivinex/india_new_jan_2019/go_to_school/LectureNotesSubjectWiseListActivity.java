/*
 * Shows one pager page and one tab per subject session from the "session_subject_list" extra, each
 * page a LectureSessionFragment built for that session's id. onCreate calls setIdAndText, which
 * binds the views and then calls init to build NotesSessionPagerAdapter and the tabs. The filter
 * icon opens a FilterBottomSheet that has this activity as its listener. apply_filter and
 * reset_filter then pass the chosen filter to the fragment on the current page. The adapter shares
 * fragmentList and tabLayoutSession with the activity: getItem appends each fragment it builds and
 * recolours the tab indicator.
 */
package com.Mivinex.india_new_jan_2019.go_to_school;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectRecorded;
import com.Mivinex.india_new_jan_2019.go_to_school.fragment.FilterBottomSheet;
import com.Mivinex.india_new_jan_2019.go_to_school.fragment.LectureSessionFragment;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LectureNotesSubjectWiseListActivity extends AppCompatActivity implements View.OnClickListener,
        FilterBottomSheet.ApplyFilterListener, ViewPager.OnPageChangeListener {

    /**
     * The adapter's getItem appends to this list in creation order. apply_filter and reset_filter
     * act only once it holds a fragment, on the adapter's fragment at the current pager position.
     */
    private ArrayList<Fragment> fragmentList;
    NotesSessionPagerAdapter adapter;
    private ArrayList<SchoolSubjectRecorded> letureSubjectSessionArrayList;
    private TabLayout tabLayoutSession;
    private ViewPager viewPagerSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lecture_notes_subject_wise_list);
        Util.setOrientation(this);
        // The instance is not kept; only its constructor runs with this activity.
        PreventScreenCapture preventScreenCapture =new PreventScreenCapture(this);
        setIdAndText();
    }

    private void setIdAndText() {

        tabLayoutSession = findViewById(R.id.tabLayout_leture_note);
        viewPagerSession =  findViewById(R.id.viewPager_leture_note);

        ImageView ImgFilter = findViewById(R.id.rl_session_filter_home);
        ImageView backBtnHome = findViewById(R.id.backBtnHome);

        ImgFilter.setOnClickListener(this);
        backBtnHome.setOnClickListener(this);
        // init must run after the lookups above, because it uses viewPagerSession and
        // tabLayoutSession.
        init();
    }

    private void init() {

        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null) {
                // Defaults to false when absent and is handed to every page fragment.
                boolean is_school_at_home=b.getBoolean("is_school_at_home",false);
                fragmentList = new ArrayList<>();
                letureSubjectSessionArrayList = new ArrayList<>();

                // Null when the extra is missing; the adapter then reports zero pages.
                letureSubjectSessionArrayList = b.getParcelableArrayList("session_subject_list");
                adapter = new NotesSessionPagerAdapter(getSupportFragmentManager(), letureSubjectSessionArrayList,is_school_at_home);
                viewPagerSession.setAdapter(adapter);
                if (letureSubjectSessionArrayList != null && letureSubjectSessionArrayList.size() > 0) {
                    // A limit equal to the session count keeps every page's fragment alive, not
                    // just the neighbours of the visible page. For example, 4 sessions give a
                    // limit of 4.
                    viewPagerSession.setOffscreenPageLimit(letureSubjectSessionArrayList.size());

                }
                setUpiewPager();
            }
        }
        // Fills the tabs from the adapter's getPageTitle, one per page.
        tabLayoutSession.setupWithViewPager(viewPagerSession);
        tabLayoutSession.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to the page with the same index.
                viewPagerSession.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    @Override
    public void onClick(View view) {
        // Only the back button and the filter icon are handled.
        switch (view.getId()) {
            case R.id.backBtnHome:
                onBackPressed();
                break;

            case R.id.rl_session_filter_home:
                Bundle bundle = new Bundle();
                bundle.putSerializable("allData", "1");
                try {
                    // Passes the screen height in pixels as "height"; if this fails, the error is
                    // logged and the key is left out.
                    Display display = getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int height = size.y;
                    bundle.putInt("height", height);
                } catch (Exception e) {
                    LogEm.e("EM ", "SchoolAtHomeSessionList " + e.getMessage());
                }
                // The sheet gets the current page index, the pager and this activity as its
                // ApplyFilterListener, which is how apply_filter and reset_filter are reached.
                FilterBottomSheet filterBottomSheet = new FilterBottomSheet(viewPagerSession.getCurrentItem(),viewPagerSession,this);
                filterBottomSheet.show(getSupportFragmentManager(),
                        filterBottomSheet.getTag());
                filterBottomSheet.setArguments(bundle);
                // Not cancelable, so a back press or an outside touch does not dismiss the sheet.
                filterBottomSheet.setCancelable(false);

                break;
        }
    }


    private void setUpiewPager() {
        /*Create tab layout in Activity*/

        if (letureSubjectSessionArrayList != null) {
            // Adds one tab per session, titled with its subject name.
            for (SchoolSubjectRecorded model: letureSubjectSessionArrayList) {
                tabLayoutSession.addTab(tabLayoutSession.newTab().setText(model.getSessionSubjectName()));
            }
        }
        // Makes the pager re-read getCount and its pages.
        adapter.notifyDataSetChanged();
    }


    @Override
    public void apply_filter(int category_id, String week_date) {
        // A non-empty fragmentList only shows that getItem has run at least once. instantiateItem
        // with the current index returns the fragment held for that page. For example, on page 2,
        // filter(category_id, week_date) goes to page 2's fragment. Any exception, such as a
        // failed cast, is printed and not rethrown.
        if (fragmentList != null && fragmentList.size() > 0) {
            try {
                ((LectureSessionFragment) adapter.instantiateItem(viewPagerSession, viewPagerSession.getCurrentItem())).filter(category_id, week_date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same current-page lookup as apply_filter, and does nothing before a fragment exists.
     */
    @Override
    public void reset_filter() {
        // Unlike apply_filter, this has no try/catch, so an exception here propagates to the
        // caller.
        if (fragmentList != null && fragmentList.size() > 0) {
            ((LectureSessionFragment) adapter.instantiateItem(viewPagerSession, viewPagerSession.getCurrentItem())).resetFilter();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * The page count is fixed when the adapter is built; later changes to the list do not alter
     * getCount.
     */
    public class NotesSessionPagerAdapter extends FragmentStatePagerAdapter {

        private int mNumOfTabs = 0;
        /**
         * Holds the most recently built fragment; it is returned when position matches no loop
         * index, and it is null before any page has been built.
         */
        private Fragment fragment = null;
        private List<SchoolSubjectRecorded> schoolSubjectSessionList;
        private boolean is_school_at_home;

        NotesSessionPagerAdapter(FragmentManager fm, List<SchoolSubjectRecorded> schoolSubjectSessionList,boolean is_school_at_home) {
            super(fm);

            // 0 for a null or empty list, otherwise the list size; for example, 3 sessions give 3
            // pages.
            this.mNumOfTabs = (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > 0) ? schoolSubjectSessionList.size() : 0;
            this.schoolSubjectSessionList = schoolSubjectSessionList;
            this.is_school_at_home=is_school_at_home;
        }

        @Override
        public Fragment getItem(int position) {


            // Only the iteration where i equals position does any work, so a position from 0 to
            // mNumOfTabs-1 builds exactly one new fragment.
            for (int i = 0; i < mNumOfTabs; i++) {
                if (i == position) {
                    /*change tab line*/

                    if (tabLayoutSession != null && schoolSubjectSessionList != null && schoolSubjectSessionList.size() > position) {
                        tabLayoutSession.setSelectedTabIndicatorColor(Color.parseColor("#FF8253"));
                    } else if (tabLayoutSession != null) {
                        tabLayoutSession.setSelectedTabIndicatorColor(Color.parseColor("#FFFFFF"));
                    }


                    String session_subject_id = "";

                    if (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > 0) {
                        session_subject_id = schoolSubjectSessionList.get(position).getSessionSubjectId();
                    }
                      // The custom-rack flag falls back to "0" when the list is null or empty.
                      fragment = LectureSessionFragment.newInstance(session_subject_id,is_school_at_home,
                              (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > 0 ?
                                      schoolSubjectSessionList.get(position).getIs_custom_rack():"0"));

                    // Appended in creation order and not indexed by position; a page rebuilt by
                    // the state adapter adds another entry. Only this list's size is read in this
                    // code.
                    fragmentList.add(fragment);
                    return fragment;
                }
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to an empty title when the list does not cover the position.
            return (schoolSubjectSessionList != null && schoolSubjectSessionList.size() > position) ?
                    schoolSubjectSessionList.get(position).getSessionSubjectName() : "";
        }

    }


    @Override
    protected void onResume() {

        super.onResume();

    }
}
