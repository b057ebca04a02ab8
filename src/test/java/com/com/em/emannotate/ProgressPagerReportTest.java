package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * The tablet's report card, opened from the home's Reports tile: its title and two tabs over the pages,
 * each tab showing its page, each subject of the card's class with its progress drawn as bars, and the performance
 * page listing the tests recently taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class ProgressPagerReportTest {

    private static void find(View v, int id, ArrayList<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                find(((android.view.ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    @Test
    public void theReportsTileOpensTheReportCardWithItsTabsAndPages() throws Exception {
        ProgressPagerReport.list_data.clear(); // an earlier opening's rows
        ProgressPagerReport.perfomance_list_data.clear();
        HomeActivity home = HomeActivityTest.homeOfACard("CBSE_8R");
        View tile = HomeActivityTest.tapTile(home, Constants.title_reports);
        assertNotNull(((ImageView) tile.findViewById(R.id.imgQuickAccess)).getDrawable());

        ProgressPagerReport report = Robolectric.buildActivity(ProgressPagerReport.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        View root = report.getWindow().getDecorView();

        assertTrue(report.findViewById(R.id.txt_title).isShown());
        assertEquals("Report Card", ((TextView) report.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Check \"Progress\" to know your improvement areas", ((TextView) report.findViewById(R.id.check_text)).getText().toString());
        ViewPager pager = report.findViewById(R.id.pager);
        int[] tabAt = new int[2], pagesAt = new int[2];
        report.findViewById(R.id.tab_syllabus).getLocationInWindow(tabAt);
        pager.getLocationInWindow(pagesAt);
        assertTrue(pagesAt[1] > tabAt[1]); // the pages under the tabs
        int[] pages = {0, 2};
        int[] tabs = {R.id.tab_syllabus, R.id.tab_progress};
        int[] bars = {R.id.seekBar_learn, R.id.ProgressBar_seek}; // study progress, performance
        for (int i = 0; i < 2; i++) {
            assertTrue(report.findViewById(tabs[i]).isShown());
            host.Finger.tap(report.findViewById(tabs[i]));
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i], pager.getCurrentItem());
            ArrayList<View> found = new ArrayList<>();
            find(root, bars[i], found);
            assertEquals(2, found.size()); // Science and Mathematics
            for (View bar : found) {
                assertFalse(((ProgressBar) bar).isIndeterminate());
            }
        }
    }

    @Test
    public void aRecentlyTakenTestWithoutAScoreIsListedOnThePerformancePage() throws Exception {
        ProgressPagerReport.list_data.clear();
        ProgressPagerReport.perfomance_list_data.clear();
        HomeActivity home = HomeActivityTest.homeOfACard("CBSE_8Q");
        new MyDataBaseManager_PPU(home).insertRecentTakenTest("{\"status\":\"1\",\"content\":[{\"subject_name\":\"Science\","
                + "\"chapter_name\":\"Light\",\"agregate_score\":\"\",\"color\":\"#67bf19\",\"dynamic_link\":\"\"}]}", "");
        HomeActivityTest.tapTile(home, Constants.title_reports);
        ProgressPagerReport report = Robolectric.buildActivity(ProgressPagerReport.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        host.Finger.tap(report.findViewById(R.id.tab_progress));
        ShadowLooper.idleMainLooper();

        ArrayList<View> rows = new ArrayList<>();
        find(report.getWindow().getDecorView(), R.id.txt_test_anaylics, rows);
        assertEquals(1, rows.size()); // the one recent test
        View row = (View) rows.get(0).getParent();
        assertEquals("Science", ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(0, ((ProgressBar) row.findViewById(R.id.seekBar_learn)).getProgress());
    }
}
