/*
 * Shows previous-year questions split into one tab per paper year. onCreate reads the
 * paper/question rows passed in the launching Intent and collects the distinct years in first-seen
 * order. For each year it builds a DetailedPaperDetailBean_IITJEE holding that year's paper ids,
 * question ids and question types as comma-joined strings. setupViewPager creates one page per
 * year, and ViewPagerAdapter gives each page its position plus the whole per-year list, so a page
 * index, its entry in year and its entry in pdb_iitjee_list_temp line up. Tab titles show the year
 * and a question count looked up from the database.
 */
package com.com.em.emannotate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.com.em.api.fragments.PreviousYearQuestionFragment;
import com.com.em.bean.DetailedPaperDetailBean_IITJEE;
import com.com.em.bean.PaperDetailBean_IITJEE;
import com.com.em.bean.QuestionDetailBean_IITJEE;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.util.Constants;
import com.com.slider.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PreviousYearQuestionActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Raw rows from the Intent. They are replaced by the bundle's list when it is present;
     * otherwise the list stays empty and no tabs are made.
     */
    ArrayList<PaperDetailBean_IITJEE> pdb_iitjee_list = null;
    ArrayList<Integer> year = new ArrayList<Integer>();
    ArrayList<String> questionids_list = new ArrayList<String>();
    /**
     * One entry per distinct year, in the same order as year; page positions index into it.
     */
    ArrayList<DetailedPaperDetailBean_IITJEE> pdb_iitjee_list_temp = new ArrayList<>();
    int temp_year = 0;
    int quest_id = 0, main_year = 0;
    String question_id = "";
    String paper_id_temp = "", question_id_temp = "", question_type_temp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_year_question);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.custom_action_bar_layout);
        // Reaches the Toolbar hosting the custom action bar view so its padding and content insets
        // can be cleared.
        Toolbar parent = (Toolbar) getSupportActionBar().getCustomView().getParent();
        parent.setPadding(0, 0, 0, 0);//for tab otherwise give space in tab
        parent.setContentInsetsAbsolute(0, 0);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDarkPrimaryActivationScreen));
            getWindow().setStatusBarColor(getResources().getColor(com.android.em.process.R.color.colorPrimaryActivationScreen));
        }
        // Shown and dismissed within onCreate; the finally block removes it even if reading the
        // bundle throws.
        final ProgressDialog progressDialog = new ProgressDialog(PreviousYearQuestionActivity.this);
        progressDialog.setMessage(Constants.please_wait);
        progressDialog.show();
        try {
            pdb_iitjee_list = new ArrayList<>();
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("BUNDLE");
            if (bundle != null && bundle.containsKey("BEAN")) {
                // This is an unchecked cast, so the extra must hold a serialized ArrayList of
                // PaperDetailBean_IITJEE. Any other type raises a ClassCastException that is
                // caught below, leaving no years.
                pdb_iitjee_list = (ArrayList<PaperDetailBean_IITJEE>) bundle.getSerializable("BEAN");
            }
            // Collects distinct years in first-seen order; for example, rows from 2018, 2019 and
            // 2018 give [2018, 2019].
            year.clear();
            for (int i = 0; i < pdb_iitjee_list.size(); i++) {
                if (!year.contains(pdb_iitjee_list.get(i).getPaperYear())) {
                    year.add(pdb_iitjee_list.get(i).getPaperYear());
                }
            }
            // Join paper ids, question ids and question types per year
            for (int i = 0; i < year.size(); i++) {
                temp_year = year.get(i);
                // Reset per year so values from the previous year do not carry over.
                paper_id_temp = "";
                question_id_temp = "";
                question_type_temp = "";
                // Scans all rows for each year. For example, rows (2018, paper 10, question 5,
                // type 1), (2019, 11, 6, 2) and (2018, 10, 7, 2) give a 2018 bean with paper
                // "10,10", question "5,7" and type "1,2". Repeated ids are kept. An empty string
                // means nothing has been added yet, so the first value goes in without a comma.
                for (int j = 0; j < pdb_iitjee_list.size(); j++) {
                    if (pdb_iitjee_list.get(j).getPaperYear() == temp_year) {
                        if (paper_id_temp.equals("")) {
                            paper_id_temp = String.valueOf(pdb_iitjee_list.get(j).getPaperID());
                        } else {
                            paper_id_temp = paper_id_temp + "," + pdb_iitjee_list.get(j).getPaperID();
                        }
                        if (question_id_temp.equals("")) {
                            question_id_temp = String.valueOf(pdb_iitjee_list.get(j).getQuestionID());
                        } else {
                            question_id_temp = question_id_temp + "," + pdb_iitjee_list.get(j).getQuestionID();
                        }
                        if (question_type_temp.equals("")) {
                            question_type_temp = String.valueOf(pdb_iitjee_list.get(j).getQuestion_type());
                        } else {
                            question_type_temp = question_type_temp + "," + pdb_iitjee_list.get(j).getQuestion_type();
                        }
                    }
                }
                DetailedPaperDetailBean_IITJEE dpdb_iitjee = new DetailedPaperDetailBean_IITJEE();
                dpdb_iitjee.setPaper_ID(paper_id_temp);
                dpdb_iitjee.setPaperYear(temp_year);
                dpdb_iitjee.setQuestion_ID(question_id_temp);
                dpdb_iitjee.setQuestionType(question_type_temp);
                pdb_iitjee_list_temp.add(dpdb_iitjee);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            progressDialog.dismiss();
        }
        try {
            viewPager = (ViewPager) findViewById(R.id.pager);
            tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            try {
                setupViewPager(viewPager);
                tabLayout.setDistributeEvenly(true);
                tabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
                    @Override
                    public int getIndicatorColor(int position) {
                        return getResources().getColor(com.android.em.process.R.color.tabsScrollColor_package);
                    }
                });
                tabLayout.setSelectedIndicatorColors(Color.parseColor("#FFFFFF"));
                // Runs after setupViewPager so the pager already has its adapter when it is handed
                // to the tab layout.
                tabLayout.setViewPager(viewPager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds one titled entry per non-null year. The fragments passed to addFragment only fix the
     * page count and titles, because getItem builds each page afresh.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), this);

        for (int i = 0; i < year.size(); i++) {
            if (year.get(i) != null) {
                adapter.addFragment(new PreviousYearQuestionFragment(), String.valueOf(year.get(i)));
            }
        }
        viewPager.setAdapter(adapter);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final ArrayList<String> mFragmentTitleList = new ArrayList<>();
        private Context context;
        /**
         * Overwritten on every getPageTitle call; it holds the last lookup's result.
         */
        ArrayList<QuestionDetailBean_IITJEE> questionsdetail_list = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager supportFragmentManager, Context context) {
            super(supportFragmentManager);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Passes the position as a string together with the full per-year list. The position
            // selects this page's entry because both follow the order of year.
            return PreviousYearQuestionFragment.newInstance(position + "", pdb_iitjee_list_temp);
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
         * Builds a title such as "2018  [ 2 ] ", where 2 is the number of rows the detail query
         * returns for that year's joined question ids. The query runs on every title request. If
         * the lookup returns null, or an exception is raised before anything is appended, the
         * title is empty.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            try {
                String fragmentMainTitle = mFragmentTitleList.get(position);
                fragmentMainTitle += "  [ ";
                questionsdetail_list = getQuestionIDsForSelectedChapter(String.valueOf(pdb_iitjee_list_temp.get(position).getQuestion_ID()));
                if (questionsdetail_list != null) {
                    int questions = questionsdetail_list.size();
                    ssb.append(fragmentMainTitle);
                    ssb.append(questions + " ] ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ssb;
        }

        /**
         * Opens a fresh data source around the query built from the comma-joined ids, reads the
         * detail rows and closes it. If anything throws before the read returns, the empty list
         * created first is returned instead of an exception propagating.
         */
        public ArrayList<QuestionDetailBean_IITJEE> getQuestionIDsForSelectedChapter(String Question_ID) {
            ArrayList<QuestionDetailBean_IITJEE> questionIdsList = new ArrayList<>();
            try {
                String getPreviousYearPaperQuestionDetails_IITJEE = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPreviousYearPaperQuestionDetails_IITJEE(Question_ID);
                CommentsDataSource dataSource = new CommentsDataSource(context, getPreviousYearPaperQuestionDetails_IITJEE, "");
                dataSource.open();
                questionIdsList = dataSource.getAllPreviousYearPaperQuestionDetails();
                dataSource.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return questionIdsList;
        }

        /**
         * Turns a code point into a String; code points above U+FFFF become a surrogate pair, for
         * example 0x1F600 gives a two-char String.
         */
        public String getEmojiByUnicode(int unicode) {
            return new String(Character.toChars(unicode));
        }


        /**
         * Draws a white circle of radius CORNER_RADIUS centred on the span's start point at the
         * baseline, then the text in black over it. getSize reports only the text width and leaves
         * fm untouched. As a result, the circle's reach 15 px to the left of the span is not
         * counted, and the line height is unchanged.
         */
        public class RoundedBackgroundSpan extends ReplacementSpan {
            private static final int CORNER_RADIUS = 15;

            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                             int bottom, Paint paint) {
                RectF rect = new RectF(x, top, x + measureText(paint, text, start, end), bottom);
                paint.setColor(Color.parseColor("#FFFFFF"));

                canvas.drawCircle(x, y, CORNER_RADIUS, paint);

                paint.setColor(Color.parseColor("#000000"));
                canvas.drawText(text, start, end, x, y, paint);

            }

            @Override
            public int getSize(Paint paint, CharSequence text, int start, int end,
                               Paint.FontMetricsInt fm) {
                return Math.round(paint.measureText(text, start, end));
            }

            private float measureText(Paint paint, CharSequence text, int start, int end) {
                return paint.measureText(text, start, end);
            }
        }

    }
}
