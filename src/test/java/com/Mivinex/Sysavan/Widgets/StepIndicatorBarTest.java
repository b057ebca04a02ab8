package com.Mivinex.Sysavan.Widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StepIndicatorBarTest {

    @Test
    public void movingToAQuestionReportsTheNewAndTheLeftTab() {
        StepIndicatorBar bar = new StepIndicatorBar(RuntimeEnvironment.getApplication());
        final List<Object[]> calls = new ArrayList<>();
        bar.setOnTabSelected(new StepIndicatorBar.OnTabSelected() {
            @Override
            public void onTabSelected(int position, SITab tab, SITab lastSelectedTab) {
                calls.add(new Object[]{position, tab, lastSelectedTab});
                tab.setBackgroundColor(0xff006b3c);
            }
        });
        bar.setTabCount(3);
        assertEquals(3, bar.tabs.size());
        assertTrue(bar.setCurrentPosition(1));
        assertEquals(1, calls.size());
        assertEquals(1, calls.get(0)[0]);
        assertSame(bar.tabs.get(1), calls.get(0)[1]);
        assertSame(bar.tabs.get(0), calls.get(0)[2]);
        // a question past the last tab is refused and reported to no one
        assertFalse(bar.setCurrentPosition(3));
        assertEquals(1, calls.size());
        // more questions keep the tabs already coloured; a reset drops them
        bar.setTabCount(5);
        assertEquals(0xff006b3c, bar.tabs.get(1).getBackgroundColor());
        bar.resetItems();
        assertEquals(5, bar.tabs.size());
        assertEquals(0xffffffff, bar.tabs.get(1).getBackgroundColor());
    }
}
