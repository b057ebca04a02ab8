package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.SubjectModel;
import com.com.em.subjectsselection.SubSubjectSelectionFragment;
import com.com.em.subjectsselection.SubSubjectSelectionFragment_new;
import com.com.em.subjectsselection.SubjectPageAdapter;
import com.com.em.subjectsselection.SubjectSelectionFragment;
import com.com.em.util.Constants;
import com.com.em.util.PrefUtils;
import com.com.em.util.SharedPreferenceKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

/** The subject screen of the tablet: the class's subjects in pages of tiles, opened at the page of "subjectIndex". */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class SubjectSelectionViewTest {

    @Test
    public void showsTheSubjectsInPagesFromTheGivenSubject() {
        Intent intent = subjectScreen(8, 7);

        Robolectric.buildActivity(SubjectSelectionView.class, intent).setup();
        ShadowLooper.idleMainLooper();

        ViewPager pager = SubjectSelectionFragment.mPager;
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        SubSubjectSelectionFragment page = (SubSubjectSelectionFragment) ((FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, 1);
        GridView grid = page.getView().findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Subject 7", ((SubjectModel) grid.getAdapter().getItem(1)).getmName());
    }

    @Test
    public void survivesBeingRecreated() {
        Intent intent = subjectScreen(8, 0);

        ActivityController<SubjectSelectionView> controller = Robolectric.buildActivity(SubjectSelectionView.class, intent).setup();
        ShadowLooper.idleMainLooper();
        controller.recreate(); // as on a rotation: the pages are made again by the system
        ShadowLooper.idleMainLooper();

        assertEquals(2, SubjectSelectionFragment.mPager.getAdapter().getCount());
    }

    @Test
    public void swipingAwayFromPagesLetsThemGo() {
        Intent intent = subjectScreen(30, 0);

        Robolectric.buildActivity(SubjectSelectionView.class, intent).setup();
        ShadowLooper.idleMainLooper();
        ViewPager pager = SubjectSelectionFragment.mPager;
        assertEquals(5, pager.getAdapter().getCount());
        for (int page = 1; page < 5; page++) {
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
        }

        // the last page and the one beside it are all the pager still holds
        assertEquals(2, SubjectPageAdapter.allfragments.size());
    }

    @Test
    public void aSubLevelGridLetsGoWhenTheScreenCloses() {
        Intent intent = subjectScreen(8, 0);

        ActivityController<SubjectSelectionView> controller = Robolectric.buildActivity(SubjectSelectionView.class, intent).setup();
        ShadowLooper.idleMainLooper();
        SubjectSelectionView screen = controller.get();
        SubSubjectSelectionFragment_new grid = new SubSubjectSelectionFragment_new(screen.getSupportFragmentManager(),
                screen.levelHandler, GlobalAppClass.arrSubjectBean, GlobalAppClass.arrSubjectBean);
        screen.getSupportFragmentManager().beginTransaction().add(R.id.fragmentcon, grid).commitNow();
        screen.finish();
        controller.pause().stop().destroy();

        assertTrue(grid.isDetached() || !grid.isAdded());
    }

    /** The screen's intent for a card whose class has this many subjects, opened at subjectIndex. */
    private static Intent subjectScreen(int subjectCount, int subjectIndex) {
        new File(Constants.sdCard_Path).mkdirs(); // the content card is in
        PrefUtils.saveToPrefs(RuntimeEnvironment.getApplication(), SharedPreferenceKeys.TYPE_LEVEL.getPrefKey(), "{\"3\":\"subject\"}");
        ArrayList<SubjectModel> subjects = new ArrayList<>();
        for (int i = 0; i < subjectCount; i++) {
            SubjectModel subject = new SubjectModel();
            subject.setmName("Subject " + i);
            subject.setmRank_type_id(3);
            subject.setmClient_status(1);
            subjects.add(subject);
        }
        GlobalAppClass.arrSubjectBean = subjects;
        Bundle bundle = new Bundle();
        bundle.putInt("subjectIndex", subjectIndex);
        return new Intent(RuntimeEnvironment.getApplication(), SubjectSelectionView.class).putExtra("bundle", bundle);
    }
}
