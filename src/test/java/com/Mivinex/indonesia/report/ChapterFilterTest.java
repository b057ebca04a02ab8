package com.Mivinex.indonesia.report;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chapter filters of the test attempts (multiple-chapter, chapter and quick tests): a chapter
 * ticked keeps its colour when its row is bound again, as after scrolling it off and back.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterFilterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aTickedChapterKeepsItsColourWhenScrolledBack() {
        CheckBoxStateInterface sheet = ticked -> { };
        MultipleChapterTestList mct = new MultipleChapterTestList();
        mct.setChapterName("Number Systems");
        mct.setTestId("1");
        ChapterTestList chapter = new ChapterTestList();
        chapter.setChapterName("Number Systems");
        QuickTestList quick = new QuickTestList();
        quick.setChapterName("Number Systems");
        assertColourKept(new Adapter_Filter_MCT(context, new ArrayList<>(Collections.singletonList(new MultipleChapterTestFilterList("1", "Number Systems"))),
                new ArrayList<>(Collections.singletonList(mct)), false, sheet));
        assertColourKept(new Adapter_Filter_New_MCT(context, new ArrayList<>(Collections.singletonList(mct)), false, sheet));
        assertColourKept(new Adapter_Filter_New(context, new ArrayList<>(Collections.singletonList(chapter)), false, sheet));
        assertColourKept(new Adapter_Filter_QuickTest(context, new ArrayList<>(Collections.singletonList(quick)), false, sheet));
    }

    /** Ticks the first row, then binds it again: its name shows the colour the tick gave it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void assertColourKept(RecyclerView.Adapter adapter) {
        FrameLayout list = new FrameLayout(context);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        ((CheckBox) row.itemView.findViewById(R.id.checkbox)).performClick();
        int ticked = ((TextView) row.itemView.findViewById(R.id.tv_name)).getCurrentTextColor();
        RecyclerView.ViewHolder back = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(back, 0);
        assertEquals(adapter.getClass().getSimpleName(), Integer.toHexString(ticked),
                Integer.toHexString(((TextView) back.itemView.findViewById(R.id.tv_name)).getCurrentTextColor()));
    }
}
