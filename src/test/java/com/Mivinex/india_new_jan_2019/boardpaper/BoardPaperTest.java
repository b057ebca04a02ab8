package com.Mivinex.india_new_jan_2019.boardpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A subject's board papers: the list shows its papers, and a tapped paper opens with its own questions. Taps are a finger's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BoardPaperTest {

    @Test
    public void aTappedPaperOpensWithItsQuestions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefrences.setPreferences(app).putString(PPUConstants.USERID, "1002").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").putString(PPUConstants.USER_SUBJECT_ID, "3502")
                .putString(PPUConstants.USER_SUBJECT_NAME, "Science").commit();
        BoardPaper list = Robolectric.buildActivity(BoardPaper.class, new Intent(app, BoardPaper.class).putExtra("subjectName", "Science")
                .putExtra("serviceName", "Board Papers").putExtra("serviceId", "11").putExtra("testType", "board_paper_list")).setup().get();
        RecyclerView papers = list.findViewById(R.id.rv_recycler);
        for (int i = 0; i < 300 && papers.getChildCount() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        host.Finger.tap(papers.getChildAt(0).findViewById(R.id.li_item)); // Motion - Chapter Test, the subject's one paper
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("9003", open.getStringExtra("paper_id"));
        Service_BoardPaper paper = Robolectric.buildActivity(Service_BoardPaper.class, open).setup().get();
        host.Background.settle();
        assertEquals(3, ((ViewPager) paper.findViewById(R.id.viewpager)).getAdapter().getCount()); // the paper's three questions
    }
}
