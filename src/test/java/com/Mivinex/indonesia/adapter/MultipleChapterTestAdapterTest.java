package com.Mivinex.indonesia.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.Mivinex.indonesia.report.MultipleChapterTestList;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A row of the multiple-chapter tests taken shows the test's own count of questions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MultipleChapterTestAdapterTest {

    @Test
    public void aTestOfFifteenQuestionsShowsOutOfFifteen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MultipleChapterTestList test = new MultipleChapterTestList("7001", "40.0", "2", "2024-03-05 10:00:00", "15", "6", "mct");
        MultipleChapterTestAdapter adapter = new MultipleChapterTestAdapter(screen, Collections.singletonList(test));
        MultipleChapterTestAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("/15", row.txt_total_question.getText().toString());
    }
}
