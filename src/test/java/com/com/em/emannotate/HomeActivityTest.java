package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.api.fragments.SelectClassFragment;
import com.com.em.bean.ClassModel;
import com.com.em.db.NewDatabaseHelperSingletonEnum;
import com.com.em.util.Constants;
import com.google.android.material.navigation.NavigationView;
import com.mellaren.sun.mivinex.SchedulerFragment;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.metadata.ScheduleMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * The tablet home: it opens on the class selection, and its drawer offers the tablet's entries (the lower group).
 * With a card of one class it opens on that class's subjects and Quick Access tiles (homeOfACard, tapTile); a subject
 * tapped opens its chapter screen, where a chapter's animation row (its Practice page) opens the animation listing. Its
 * schedules are listed; one tapped opens the planner, whose add button opens the
 * add screen, and a schedule saved there joins them on the home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class HomeActivityTest {

    @Test
    public void opensOnTheClassSelectionWithTheTabletMenu() {
        GlobalAppClass.studentSessionBean.setSelected_board_name("CBSE"); // the board and class last chosen
        GlobalAppClass.studentSessionBean.setSelected_class("Class 8");
        GlobalAppClass.arrClassBean = null; // no one-class card an earlier test loaded, which skips the class selection
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof SelectClassFragment);
        Menu menu = ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu();
        assertTrue(menu.findItem(R.id.sync_card_item).isVisible());
        assertFalse(menu.findItem(R.id.nav_buy).isVisible());
        assertEquals("CBSE-CLASS 8", ((TextView) home.findViewById(R.id.txt_class_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "xlarge-land-mdpi") // a tablet
    public void aSubjectTappedOnTheHomeOpensItsChapters() throws Exception {
        HomeActivity home = homeOfACard("CBSE_8S");
        RecyclerView subjects = home.findViewById(R.id.recycler_subjects);
        tap(subjects, subjects.getChildAt(0)); // Science
        host.Background.settle(); // the subject's chapters are read off the main thread, behind the home's own tasks
        android.content.Intent chapters = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(DashboardActivityOffline.class.getName(), chapters.getComponent().getClassName());
        ArrayList<?> list = (ArrayList<?>) chapters.getSerializableExtra("SUBSUBJECT_CHAPTERLIST");
        assertEquals("Light", ((com.com.em.bean.SubjectModel) list.get(0)).getmName());
        assertEquals(2, list.size()); // the withdrawn chapter is not listed

        // The chapter screen lists them beside the first one's Learn, Practice and Test tabs; a chapter tapped takes its place.
        DashboardActivityOffline screen = Robolectric.buildActivity(DashboardActivityOffline.class, chapters).setup().get();
        host.Background.settle(); // the subject's levels and the chapter's services are read off the main thread
        assertEquals("Science", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView rows = screen.findViewById(R.id.sub_subject_selection);
        assertEquals(2, rows.getChildCount());
        assertEquals("Sound", ((TextView) rows.getChildAt(1).findViewById(R.id.sub_sub_chap_name)).getText().toString());
        TextView chapter = screen.findViewById(R.id.txtTitleName);
        assertEquals("Light", chapter.getText().toString());
        assertTrue(screen.findViewById(R.id.li_main).isShown());
        assertEquals("TEST", ((TextView) screen.findViewById(R.id.test_)).getText().toString());
        tap(rows, rows.getChildAt(1));
        host.Background.settle();
        assertEquals("Sound", chapter.getText().toString());
    }

    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void aChaptersTopicsAreListedBesideItsChapters() throws Exception {
        HomeActivity home = homeOfACard("CBSE_8T");
        SQLiteDatabase card = SQLiteDatabase.openDatabase(Constants.sdCard_Path_App_Res + "CBSE_8T/DBScript/" + Constants.DB_NAME, null, 0);
        card.execSQL("INSERT INTO resource_rack (rack_id, rack_name_id, rack_container_id, rack_type_id, client_status, status, `order`)"
                + " VALUES (601, 61, 501, 6, 1, 1, 1), (602, 62, 501, 6, 1, 1, 2)"); // Light's topics
        card.execSQL("INSERT INTO rack_name (rack_name_id, name) VALUES (61, 'Reflection'), (62, 'Refraction')");
        card.close();
        RecyclerView subjects = home.findViewById(R.id.recycler_subjects);
        tap(subjects, subjects.getChildAt(0)); // Science
        host.Background.settle();
        android.content.Intent chapters = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        DashboardActivityOffline screen = Robolectric.buildActivity(DashboardActivityOffline.class, chapters).setup().get();
        host.Background.settle();

        RecyclerView topics = screen.findViewById(R.id.subject_chapters_topics_selection);
        assertEquals(2, topics.getChildCount());
        assertEquals("Refraction", ((TextView) topics.getChildAt(1).findViewById(R.id.sub_sub_chap_name)).getText().toString());
        host.Finger.tap(topics.getChildAt(1).findViewById(com.android.em.process.R.id.rel_class_row));
        host.Background.settle(); // the topic's services
        assertTrue(screen.findViewById(R.id.li_main).isShown()); // its Learn, Practice and Test tabs
        assertFalse(topics.isShown());
    }

    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void theHomeListsItsSchedulesAndOneAddedInThePlannerJoinsThem() throws Exception {
        new File(Environment.getExternalStorageDirectory(), Constants.INTERNALDBNAME).mkdirs();
        ScheduleMetadata light = new ScheduleMetadata(); // a plan of the tablet's: Light today at 9:30
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        light.setEvent("Light");
        light.setStartDate(today);
        light.setEndDate(today);
        light.setStartTime("09:30");
        light.setEndTime("10:30");
        light.setSubject_rack_id(501);
        light.setUuid("plan-light");
        light.setStatus("1");
        LoliPopCommentDataSource records = new LoliPopCommentDataSource(RuntimeEnvironment.getApplication());
        records.open();
        LoliPopCommentDataSource.database.delete("t_lesson_plan", null, null); // an earlier test's plans (the tablet's records outlive a test)
        records.addNewSchedule(new ArrayList<>(java.util.List.of(light)), false, "");
        HomeActivity home = homeOfACard("CBSE_8D");
        SQLiteDatabase card = SQLiteDatabase.openDatabase(Constants.sdCard_Path_App_Res + "CBSE_8D/DBScript/" + Constants.DB_NAME, null, 0);
        card.execSQL("UPDATE resource_rack SET parent_path = '1,8,' || rack_container_id || ',' || rack_id WHERE rack_type_id = 5"); // the chapters' paths
        card.close();

        RecyclerView schedules = home.findViewById(R.id.recycler_schedule);
        assertEquals(1, schedules.getChildCount());
        assertEquals("09:30 AM", ((TextView) schedules.getChildAt(0).findViewById(R.id.sch_date)).getText().toString());
        RecyclerView subjects = home.findViewById(R.id.recycler_subjects);
        tap(subjects, subjects.getChildAt(0)); // Science: the way to the planner goes by a subject (the navigator's second entry)
        host.Background.settle();
        tap(schedules, schedules.getChildAt(0));
        Fragment planner = home.getSupportFragmentManager().findFragmentById(R.id.container_body);
        assertTrue(planner instanceof SchedulerFragment);

        // The planner's add button opens the add screen: Science's Sound tomorrow from 10 to 11.
        host.Background.settle();
        PlannerTest.tap(planner.getView().findViewById(R.id.floatingButton));
        Intent add = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        while (!AddSchedulActivity.class.getName().equals(add.getComponent().getClassName())) { // the subject's chapters screen was started first
            add = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        }
        AddSchedulActivity screen = Robolectric.buildActivity(AddSchedulActivity.class, add).setup().get();
        ((Spinner) screen.findViewById(R.id.Spinner_Schedule_Subject)).setSelection(1);
        ShadowLooper.idleMainLooper();
        ((Spinner) screen.findViewById(R.id.Spinner_Schedule_Chapter)).setSelection(2);
        ShadowLooper.idleMainLooper();
        ((EditText) screen.findViewById(R.id.EditText_Schedule_Ttile)).setText("Sound revision");
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        PlannerTest.tap(screen.findViewById(R.id.TextView_Schedule_Start_date_new));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(tomorrow.get(java.util.Calendar.YEAR),
                tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        PlannerTest.ok(ShadowDialog.getLatestDialog());
        PlannerTest.tap(screen.findViewById(R.id.TextView_Schedule_End_date_New));
        PlannerTest.ok(ShadowDialog.getLatestDialog()); // the same day
        PlannerTest.pickTime(screen.findViewById(R.id.TextView_Schedule_Start_time_new), 10);
        PlannerTest.pickTime(screen.findViewById(R.id.TextView_Schedule_End_time_New), 11);
        PlannerTest.tap(screen.findViewById(R.id.image_Schedule_save_icon));
        assertEquals("Schedule has been created successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        org.robolectric.Shadows.shadowOf(home).receiveResult(add, android.app.Activity.RESULT_OK, null);
        host.Background.settle();
        home.onBackPressed(); // back on the home
        host.Background.settle(); // which loads its tiles' data again: here, not in the next test
        schedules = home.findViewById(R.id.recycler_schedule);
        assertEquals(2, schedules.getChildCount());
        assertEquals("Science : Light", ((TextView) schedules.getChildAt(0).findViewById(R.id.sch_name)).getText().toString());
        assertEquals("Science : Sound", ((TextView) schedules.getChildAt(1).findViewById(R.id.sch_name)).getText().toString());
        assertEquals("10:00 AM", ((TextView) schedules.getChildAt(1).findViewById(R.id.sch_date)).getText().toString());
    }

    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void aChaptersAnimationRowOpensItsListing() throws Exception {
        HomeActivity home = homeOfACard("CBSE_8A");
        new File(Constants.sdCard_Path).mkdirs(); // the content card is in
        SQLiteDatabase card = SQLiteDatabase.openDatabase(Constants.sdCard_Path_App_Res + "CBSE_8A/DBScript/" + Constants.DB_NAME, null, 0);
        for (String sql : new String[]{
                "CREATE TABLE dashboard_group (dashboard_group_id INTEGER, group_name VARCHAR, parent_id INTEGER, product_board_id INTEGER, status INTEGER, `order` INTEGER)",
                "CREATE TABLE product_board (product_board_id INTEGER, product_id INTEGER, rack_id INTEGER, status INTEGER)",
                "CREATE TABLE products (product_id INTEGER, status INTEGER)",
                "CREATE TABLE services (service_id INTEGER, service_name VARCHAR, service_type VARCHAR, content_folder_name VARCHAR, template_id INTEGER,"
                        + " status INTEGER, rack_id INTEGER, parent_service_id INTEGER, service_order INTEGER, content_flag INTEGER)",
                "CREATE TABLE mapped_dashboard_group (dashboard_group_id INTEGER, service_id INTEGER, status INTEGER)",
                "CREATE TABLE board_syllabus_service_flag (board_service_id INTEGER, rack_id INTEGER, flag INTEGER, status INTEGER)",
                "CREATE TABLE repository_board_service_tagging (board_service_id INTEGER, repository_service_id INTEGER, status INTEGER)",
                "CREATE TABLE repository_board_tagging (board_container_id INTEGER, repository_container_id INTEGER, status INTEGER)",
                "CREATE TABLE main_content (content_id INTEGER, container_id INTEGER, service_id INTEGER, status INTEGER, language VARCHAR,"
                        + " language_country_id INTEGER, translated_id INTEGER)",
                "CREATE TABLE type_details (content_id INTEGER, description VARCHAR, type_id INTEGER)",
                "CREATE TABLE paper_master (content_id INTEGER, paper_id INTEGER, paper_name VARCHAR, status INTEGER, paper_year INTEGER, `set` INTEGER)",
                "CREATE TABLE content_crs (content_id INTEGER, crs_id INTEGER, status INTEGER)",
                "CREATE TABLE crs_master (crs_id INTEGER, crs_title VARCHAR, status INTEGER)",
                "CREATE TABLE content_lms (content_id INTEGER, lms_id INTEGER)",
                "CREATE TABLE lms (lms_id INTEGER, title VARCHAR, htmlpath VARCHAR)",
                "CREATE TABLE content_language_country (content_id INTEGER, language_country_id INTEGER)",
                "CREATE TABLE language_country_rack (id INTEGER, rack_id INTEGER)",
                // the class's Learn, Practice and Test; Practice holds the moral stories, two in Light and one in Sound
                "INSERT INTO dashboard_group VALUES (11, 'Learn', 0, 1, 1, 1), (12, 'Practice', 0, 1, 1, 2), (13, 'Test', 0, 1, 1, 3)",
                "INSERT INTO product_board VALUES (1, 1, 2, 1)",
                "INSERT INTO products VALUES (1, 1)",
                "INSERT INTO services VALUES (2305, 'Animation - Moral Stories', 'crs-title', 'crs', 0, 1, 2, 0, 1, 3), (35, 'Animation', 'crs-title', 'crs', 0, 1, 0, 0, 1, 3)",
                "INSERT INTO mapped_dashboard_group VALUES (12, 2305, 1)",
                "INSERT INTO repository_board_service_tagging VALUES (2305, 35, 1)",
                "INSERT INTO repository_board_tagging VALUES (501, 9001, 1), (502, 9002, 1)",
                "INSERT INTO main_content VALUES (91, 9001, 35, 1, 'en', 1, 0), (92, 9001, 35, 1, 'en', 1, 0), (93, 9002, 35, 1, 'en', 1, 0)",
                "INSERT INTO content_crs VALUES (91, 71, 1), (92, 72, 1), (93, 73, 1)",
                "INSERT INTO crs_master VALUES (71, 'The honest woodcutter', 1), (72, 'The thirsty crow', 1), (73, 'The echo', 1)",
                "INSERT INTO content_language_country VALUES (91, 1), (92, 1), (93, 1)",
                "INSERT INTO language_country_rack VALUES (1, 1)",
                "UPDATE resource_rack SET parent_path = '1,8,' || rack_container_id || ',' || rack_id WHERE rack_type_id = 5"}) {
            card.execSQL(sql);
        }
        card.close();
        RecyclerView subjects = home.findViewById(R.id.recycler_subjects);
        tap(subjects, subjects.getChildAt(0)); // Science
        host.Background.settle();
        Intent chapters = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        DashboardActivityOffline screen = Robolectric.buildActivity(DashboardActivityOffline.class, chapters).setup().get();
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(R.id.viewpager);
        host.Background.settle(); // the subject's levels, then Light's services, are read off the main thread

        host.Finger.tap(screen.findViewById(R.id.li_practice));
        View window = screen.getWindow().getDecorView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) { // the Practice page slides in, frame by frame, as the screen draws it
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            window.draw(new android.graphics.Canvas(frame));
        }
        Fragment practice = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        View row = ((RecyclerView) practice.getView().findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("Animation - Moral Stories", ((TextView) row.findViewById(R.id.service_name)).getText().toString());
        host.Finger.tap(row.findViewById(com.android.em.process.R.id.rel_class_row));

        Intent opened = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(AnimationServiceTypeListing.class.getName(), opened.getComponent().getClassName());
        AnimationServiceTypeListing listing = Robolectric.buildActivity(AnimationServiceTypeListing.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        android.widget.ListView titles = listing.findViewById(R.id.listtitles);
        assertEquals(2, titles.getChildCount()); // Light's two stories
        assertEquals("The honest woodcutter", ((TextView) titles.getChildAt(0).findViewById(R.id.title_crs)).getText().toString());
        assertEquals("The thirsty crow", ((TextView) titles.getChildAt(1).findViewById(R.id.title_crs)).getText().toString());
        // Sound's story, one of the subject's other chapters, makes the Other Animation tab
        assertTrue(org.robolectric.Shadows.shadowOf((android.widget.TabHost) listing.findViewById(android.R.id.tabhost)).getSpecByTag("tab2") != null);
    }

    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    public void theDiagnosticTestTileOpensNoPreviousYearPapers() throws Exception {
        homeOfACard("CBSE_8U");
        SQLiteDatabase card = SQLiteDatabase.openDatabase(Constants.sdCard_Path_App_Res + "CBSE_8U/DBScript/" + Constants.DB_NAME, null, 0);
        card.execSQL("CREATE TABLE manage_tablet (unit_flow_status VARCHAR)");
        card.execSQL("INSERT INTO manage_tablet VALUES ('1')"); // a card of the unit flow, with its exam tiles
        card.close();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        tapTile(home, Constants.diagnostic_test);
        Intent opened = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue(opened == null || !PreviousYearPaperActivity.class.getName().equals(opened.getComponent().getClassName()));
    }

    /**
     * The home of a card (project) whose only class, 8, has Science (Light, Sound and a withdrawn chapter)
     * and Mathematics (Fractions, Algebra): it opens on the class's subjects and tiles.
     */
    static HomeActivity homeOfACard(String project) throws Exception {
        Field helper = NewDatabaseHelperSingletonEnum.class.getDeclaredField("ndbHelper");
        helper.setAccessible(true);
        helper.set(null, null); // an earlier test may have named another card
        if (com.com.em.db.CommentsDataSource.database != null) com.com.em.db.CommentsDataSource.database.close(); // an earlier card's, held open
        new File(Environment.getExternalStorageDirectory(), Constants.INTERNALDBNAME).mkdirs();
        Constants.DB_NAME = "tablet_emb_db.db";
        Constants.projectName_fromxml = project;
        File db = new File(Constants.sdCard_Path_App_Res + project + "/DBScript/" + Constants.DB_NAME);
        db.getParentFile().mkdirs();
        SQLiteDatabase card = SQLiteDatabase.openOrCreateDatabase(db, null);
        for (String sql : new String[]{
                "CREATE TABLE resource_rack (rack_id INTEGER, rack_name_id INTEGER, rack_container_id INTEGER, rack_type_id INTEGER,"
                        + " client_status INTEGER, status INTEGER, `order` INTEGER, user_id, parent_path, depth, timestamp, update_flg)",
                "CREATE TABLE rack_name (rack_name_id INTEGER, name VARCHAR, code, language)",
                "CREATE TABLE container_details (rack_id INTEGER, col_key VARCHAR, value VARCHAR)",
                "INSERT INTO resource_rack (rack_id, rack_name_id, rack_container_id, rack_type_id, client_status, status, `order`) VALUES"
                        + " (401, 41, 8, 4, 1, 1, 1), (402, 42, 8, 4, 1, 1, 2), (501, 51, 401, 5, 1, 1, 1), (502, 52, 401, 5, 1, 1, 2),"
                        + " (505, 55, 401, 5, 0, 1, 3), (503, 53, 402, 5, 1, 1, 1), (504, 54, 402, 5, 1, 1, 2)",
                "INSERT INTO rack_name (rack_name_id, name) VALUES (41, 'Science'), (42, 'Mathematics'), (51, 'Light'), (52, 'Sound'),"
                        + " (53, 'Fractions'), (54, 'Algebra'), (55, 'Old')",
                "INSERT INTO container_details VALUES (401, 'color_code', '#009688'), (402, 'color_code', '#3F51B5')"}) {
            card.execSQL(sql);
        }
        card.close();
        ClassModel eight = new ClassModel(); // the card's class list, as the licence activation reads it
        eight.setmBoard_Name("CBSE");
        eight.setmName("Class 8");
        eight.setmRack_id(8);
        eight.setmBoard_id(2);
        GlobalAppClass.arrClassBean = new ArrayList<>();
        GlobalAppClass.arrClassBean.add(eight);
        GlobalAppClass.getInstance().objBoardClassBean = eight; // the class the activation opened the home with
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Taps the Quick Access tile of that name and returns it. */
    static View tapTile(HomeActivity home, String name) {
        RecyclerView tiles = home.findViewById(R.id.recyclerQuickAccess);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.txt_Notes)).getText().toString())) {
                return tap(tiles, tile);
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Taps a row of a list (its touch listener takes the tap) and returns it. */
    static View tap(RecyclerView list, View row) {
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        return row;
    }
}
