package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.SlidingDrawer;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ClassModel;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
import com.com.em.bean.SubjectModel;
import com.com.em.db.NewDatabaseHelperSingletonEnum;
import com.com.em.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import host.Finger;

/**
 * The tablet's LPT dashboard: under the chapter's and subject's names and the path to them, a service row of a chapter
 * opens that chapter's content from the card: the MCQ test row its test's levels, a Learn row its titles; each of
 * those screens' drawer handle opens the menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class DashboardLPTActivityOfflineTest {

    @Test
    public void serviceRowOpensTheChaptersContent() throws Exception {
        DashboardLPTActivityOffline dashboard = dashboardOfTheChapter();
        Finger.tap(dashboard.findViewById(R.id.ll_lpt_test)); // the Test group
        RecyclerView services = dashboard.findViewById(R.id.rec_lpt_services);
        View row = services.getChildAt(0);
        Finger.tap(row.findViewById(com.android.em.process.R.id.rel_class_row));

        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TestChooseActivityNemr.class.getName(), opened.getComponent().getClassName());
        PaperMasterBean content = (PaperMasterBean) opened.getBundleExtra("bundle").getSerializable("data");
        assertEquals(71, content.getContent_id());
        assertEquals("MCQ", content.getObjPaperServiceDetailBean().getmService_Name());

        TestChooseActivityNemr test = Robolectric.buildActivity(TestChooseActivityNemr.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        ListView levels = test.findViewById(R.id.lst_levels);
        assertEquals(3, levels.getAdapter().getCount()); // the chapter's three levels
        assertEquals("Light", ((android.widget.TextView) test.findViewById(R.id.tvSubjectName)).getText().toString());
        opensItsMenu(test.findViewById(R.id.drawer));
    }

    @Test
    public void learnRowOpensItsTitles() throws Exception {
        DashboardLPTActivityOffline dashboard = dashboardOfTheChapter(); // Learn, the first group, shows
        RecyclerView services = dashboard.findViewById(R.id.rec_lpt_services);
        Finger.tap(services.getChildAt(0).findViewById(com.android.em.process.R.id.rel_class_row)); // Video Lessons

        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DisplayAllServiceTitleListing.class.getName(), opened.getComponent().getClassName());
        DisplayAllServiceTitleListing titles = Robolectric.buildActivity(DisplayAllServiceTitleListing.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = titles.findViewById(R.id.listtitles);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getChildCount() > 0); // laid out on the screen
        assertEquals("Reflection of light", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.title_crs)).getText().toString());
        opensItsMenu(titles.findViewById(R.id.drawer));
    }

    /** A finger held on one title shows that title's arrow pressed, and the other titles' arrows as they were. */
    @Test
    public void aPressedTitleAloneShowsItsArrowPressed() throws Exception {
        DashboardLPTActivityOffline dashboard = dashboardOfTheChapter();
        RecyclerView services = dashboard.findViewById(R.id.rec_lpt_services);
        Finger.tap(services.getChildAt(0).findViewById(com.android.em.process.R.id.rel_class_row)); // Video Lessons
        DisplayAllServiceTitleListing titles = Robolectric.buildActivity(DisplayAllServiceTitleListing.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = titles.findViewById(R.id.listtitles);
        View first = list.getChildAt(0), second = list.getChildAt(1);

        int[] at = new int[2];
        first.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                at[0] + first.getWidth() / 2f, at[1] + first.getHeight() / 2f, 0);
        first.getRootView().dispatchTouchEvent(down); // the finger goes down on the first title and stays
        down.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 50));

        assertTrue(showsPressed(first.findViewById(R.id.rightArrow)));
        assertFalse(showsPressed(second.findViewById(R.id.rightArrow)));
    }

    private static boolean showsPressed(View arrow) {
        for (int state : arrow.getBackground().getState()) {
            if (state == android.R.attr.state_pressed) return true;
        }
        return false;
    }

    @Test
    public void backClosesTheDashboard() throws Exception {
        DashboardLPTActivityOffline dashboard = dashboardOfTheChapter();
        Constants.SCREEN_CODE = 114; // back on this dashboard after the one opened over it was closed
        dashboard.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(dashboard.isFinishing()); // not left open on an empty screen
    }

    @Test
    public void startingATestWithoutTheUserLogLetsTheScreenGo() throws Exception {
        DashboardLPTActivityOffline dashboard = dashboardOfTheChapter();
        Finger.tap(dashboard.findViewById(R.id.ll_lpt_test));
        RecyclerView services = dashboard.findViewById(R.id.rec_lpt_services);
        Finger.tap(services.getChildAt(0).findViewById(com.android.em.process.R.id.rel_class_row)); // MCQ
        TestChooseActivityNemr test = Robolectric.buildActivity(TestChooseActivityNemr.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/user_logs.sqlite").delete(); // no user log on the card

        Finger.tap(test.findViewById(R.id.tvMCQStartTest)); // Level 1's test: nothing to start it with
        host.Background.settle();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the wait ends", shown == null || !shown.isShowing());
    }

    /** The drawer's handle, tapped, opens the menu the drawer holds. */
    private static void opensItsMenu(SlidingDrawer drawer) {
        assertTrue(!drawer.isOpened());
        Finger.tap(drawer.getHandle());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // it slides open
        assertTrue(drawer.isOpened());
        assertEquals(View.VISIBLE, drawer.getContent().getVisibility());
    }

    /** The dashboard of chapter Light (Science, class 8) on a card of the test's own, as the chapter screen opens it. */
    private static DashboardLPTActivityOffline dashboardOfTheChapter() throws Exception {
        Field helper = NewDatabaseHelperSingletonEnum.class.getDeclaredField("ndbHelper");
        helper.setAccessible(true);
        helper.set(null, null); // an earlier test may have named another card
        if (com.com.em.db.CommentsDataSource.database != null) com.com.em.db.CommentsDataSource.database.close(); // an earlier card's, held open
        new File(Constants.sdCard_Path).mkdirs(); // the card is in
        Constants.DB_NAME = "tablet_emb_db.db";
        Constants.projectName_fromxml = "CBSE_8";
        File db = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        db.getParentFile().mkdirs();
        db.delete(); // the other test's card
        SQLiteDatabase card = SQLiteDatabase.openOrCreateDatabase(db, null);
        for (String sql : new String[]{
                "CREATE TABLE repository_board_tagging (board_container_id INTEGER, repository_container_id INTEGER)",
                "CREATE TABLE repository_board_service_tagging (board_service_id INTEGER, repository_service_id INTEGER, status INTEGER)",
                "CREATE TABLE services (service_id INTEGER, service_name VARCHAR, content_folder_name VARCHAR, service_type VARCHAR,"
                        + " template_id INTEGER, status INTEGER, service_order INTEGER, content_flag INTEGER)",
                "CREATE TABLE main_content (content_id INTEGER, container_id INTEGER, service_id INTEGER, status INTEGER, language VARCHAR,"
                        + " parent_id INTEGER, content_type VARCHAR, creation_date VARCHAR, language_country_id INTEGER, translated_id INTEGER,"
                        + " content_order INTEGER)",
                "CREATE TABLE type_details (content_id INTEGER, description VARCHAR, type_id INTEGER)",
                "CREATE TABLE paper_master (content_id INTEGER, paper_id INTEGER, paper_name VARCHAR, status INTEGER, paper_year INTEGER, `set` INTEGER)",
                "CREATE TABLE content_crs (content_id INTEGER, crs_id INTEGER, status INTEGER)",
                "CREATE TABLE crs_master (crs_id INTEGER, crs_title VARCHAR, status INTEGER)",
                "CREATE TABLE content_lms (content_id INTEGER, lms_id INTEGER)",
                "CREATE TABLE lms (lms_id INTEGER, title VARCHAR, htmlpath VARCHAR)",
                "CREATE TABLE content_language_country (content_id INTEGER, language_country_id INTEGER)",
                "CREATE TABLE language_country_rack (id INTEGER, rack_id INTEGER)",
                // two chapters of the subject (501, 502), each with its MCQ set; Light has two video lessons
                "INSERT INTO repository_board_tagging VALUES (501, 9001), (502, 9002)",
                "INSERT INTO repository_board_service_tagging VALUES (2309, 31, 1), (2101, 41, 1)",
                "INSERT INTO services VALUES (31, 'MCQ', 'mcq', 'test', 4, 1, 1, 3), (41, 'Video Lessons', 'video', 'file', 1, 1, 2, 3)",
                "INSERT INTO main_content VALUES (71, 9001, 31, 1, 'en', 0, 'test', '', 1, 0, 1), (72, 9002, 31, 1, 'en', 0, 'test', '', 1, 0, 1),"
                        + " (81, 9001, 41, 1, 'en', 0, 'file', '', 1, 0, 1), (82, 9001, 41, 1, 'en', 0, 'file', '', 1, 0, 2)",
                "INSERT INTO type_details VALUES (81, 'Reflection of light', 1), (82, 'Refraction of light', 1)",
                "INSERT INTO content_language_country VALUES (71, 1), (72, 1), (81, 1), (82, 1)",
                "INSERT INTO language_country_rack VALUES (1, 1)"}) {
            card.execSQL(sql);
        }
        card.close();
        // The class, subject and chapter chosen before (HomeActivity, the subject and chapter screens).
        ClassModel board = new ClassModel();
        board.setmBoard_id(1);
        board.setmRank_container_id(8);
        GlobalAppClass.arrClassBean = new ArrayList<>();
        GlobalAppClass.arrClassBean.add(board);
        GlobalAppClass.getInstance().objBoardClassBean = board;
        ArrayList<ResourceRackIdentifier> crumbs = GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator;
        crumbs.clear();
        crumbs.add(new ResourceRackIdentifier("Class 8", "8", "2", "class", "8"));
        crumbs.add(new ResourceRackIdentifier("Science", "401", "4", "subject", "8"));
        crumbs.add(new ResourceRackIdentifier("Light", "501", "5", "chapter", "8"));
        Constants.selectedSubjectColor = "#3F51B5";
        Constants.selectedLeafNode = "Light"; // the chapter tapped on the chapter screen
        GlobalAppClass.arrChapterTopicBean = new ArrayList<>(); // the subject's chapters, as the chapter screen read them
        for (String[] chapter : new String[][]{{"501", "Light"}, {"502", "Sound"}}) {
            SubjectModel model = new SubjectModel();
            model.setmRank_id(Integer.parseInt(chapter[0]));
            model.setmName(chapter[1]);
            GlobalAppClass.arrChapterTopicBean.add(model);
        }
        // The chapter's groups as the LPT services task gives them: Learn has its video lessons, Test its MCQ.
        ArrayList<ProductGroupsBean> groups = new ArrayList<>();
        for (String name : new String[]{"Learn", "Practice", "Test"}) {
            ProductGroupsBean group = new ProductGroupsBean();
            group.setmGroupName(name);
            groups.add(group);
        }
        ProductServiceBean mcq = new ProductServiceBean();
        mcq.setmBoard_Service_Id(2309);
        mcq.setmService_Name("MCQ");
        mcq.setmService_Type("test");
        ArrayList<ProductServiceBean> tests = new ArrayList<>();
        tests.add(mcq);
        groups.get(2).setmProductGroupServiceBean(tests);
        ProductServiceBean videos = new ProductServiceBean();
        videos.setmBoard_Service_Id(2101);
        videos.setmService_Name("Video Lessons");
        videos.setmService_Type("file");
        ArrayList<ProductServiceBean> lessons = new ArrayList<>();
        lessons.add(videos);
        groups.get(0).setmProductGroupServiceBean(lessons);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardLPTActivityOffline.class)
                .putExtra("AL_PRODUCT_GROUP_BEAN", groups).putExtra("selectedSubjectName", "Science");
        DashboardLPTActivityOffline dashboard = Robolectric.buildActivity(DashboardLPTActivityOffline.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Light", ((android.widget.TextView) dashboard.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Science", ((android.widget.TextView) dashboard.findViewById(R.id.txt_subject)).getText().toString());
        assertEquals(4, ((RecyclerView) dashboard.findViewById(R.id.rec_breadcrumb_lpt)).getChildCount()); // class, subject, chapter, Select Service in one row
        return dashboard;
    }
}
