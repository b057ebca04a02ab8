package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.Mivinex.indonesia.report.bean.mcqreport.ChapterReport;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chapter rows of the difficulty report: each row's three level bars. */
@RunWith(RobolectricTestRunner.class)
public class Revised_MCQ_Chapter_AdapterTest {

    @Test
    public void aChapterRowShowsItsThreeLevelBars() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ChapterReport chapter = new ChapterReport();
        chapter.setLevel_one("40");
        chapter.setLevel_two("25");
        chapter.setLevel_three("10");
        Revised_MCQ_Chapter_Adapter adapter = new Revised_MCQ_Chapter_Adapter(screen, Collections.singletonList(chapter));
        FrameLayout parent = new FrameLayout(screen);
        Revised_MCQ_Chapter_Adapter.MyViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        android.widget.LinearLayout chart = row.itemView.findViewById(com.Mivinex.Sysavan.R.id.linearChart);
        assertEquals(3, chart.getChildCount());
    }
}
