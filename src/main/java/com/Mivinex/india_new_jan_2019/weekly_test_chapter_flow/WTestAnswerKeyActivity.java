package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import androidx.viewpager.widget.PagerAdapter;

import com.Mivinex.india_new_jan_2019.instant_test.NewAnswerKeyIndoActivity;
import com.Mivinex.indonesia.report.ViewPagerAdapter;
import com.Mivinex.indonesia.report.bean.All;

import java.util.List;

/**
 * Answer key of a weekly test from its report: the same screen as NewAnswerKeyIndoActivity, with
 * the weekly report's answer pages.
 */
public class WTestAnswerKeyActivity extends NewAnswerKeyIndoActivity {

    @Override
    protected PagerAdapter answerKeyPager(List<All> right, List<All> wrong, List<All> skipped) {
        return new ViewPagerAdapter(getSupportFragmentManager(), "weekly_test", "unknown", right, wrong, skipped);
    }
}
