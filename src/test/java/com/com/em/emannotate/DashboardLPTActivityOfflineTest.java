package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ClassModel;
import com.com.em.bean.PaperMasterBean;
import com.com.em.bean.ProductGroupsBean;
import com.com.em.bean.ProductServiceBean;
import com.com.em.bean.ResourceRackIdentifier;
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
import java.util.ArrayList;

/**
 * The tablet's LPT dashboard: under the chapter's and subject's names and the path to them, a service row of a chapter
 * opens that chapter's content from the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class)
public class DashboardLPTActivityOfflineTest {

    @Test
    public void serviceRowOpensTheChaptersContent() throws Exception {
        Field helper = NewDatabaseHelperSingletonEnum.class.getDeclaredField("ndbHelper");
        helper.setAccessible(true);
        helper.set(null, null); // an earlier test may have named another card
        if (com.com.em.db.CommentsDataSource.database != null) com.com.em.db.CommentsDataSource.database.close(); // an earlier card's, held open
        new File(Constants.sdCard_Path).mkdirs(); // the card is in
        Constants.DB_NAME = "tablet_emb_db.db";
        Constants.projectName_fromxml = "CBSE_8";
        File db = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        db.getParentFile().mkdirs();
        SQLiteDatabase card = SQLiteDatabase.openOrCreateDatabase(db, null);
        for (String sql : new String[]{
                "CREATE TABLE repository_board_tagging (board_container_id INTEGER, repository_container_id INTEGER)",
                "CREATE TABLE repository_board_service_tagging (board_service_id INTEGER, repository_service_id INTEGER, status INTEGER)",
                "CREATE TABLE services (service_id INTEGER, service_name VARCHAR, content_folder_name VARCHAR, service_type VARCHAR,"
                        + " template_id INTEGER, status INTEGER, service_order INTEGER)",
                "CREATE TABLE main_content (content_id INTEGER, container_id INTEGER, service_id INTEGER, status INTEGER, language VARCHAR,"
                        + " parent_id INTEGER, content_type VARCHAR, creation_date VARCHAR, language_country_id INTEGER, translated_id INTEGER)",
                "CREATE TABLE content_language_country (content_id INTEGER, language_country_id INTEGER)",
                "CREATE TABLE language_country_rack (id INTEGER, rack_id INTEGER)",
                // two chapters of the subject (501, 502), each with its MCQ set
                "INSERT INTO repository_board_tagging VALUES (501, 9001), (502, 9002)",
                "INSERT INTO repository_board_service_tagging VALUES (2309, 31, 1)",
                "INSERT INTO services VALUES (31, 'MCQ', 'mcq', 'test', 4, 1, 1)",
                "INSERT INTO main_content VALUES (71, 9001, 31, 1, 'en', 0, 'test', '', 1, 0), (72, 9002, 31, 1, 'en', 0, 'test', '', 1, 0)",
                "INSERT INTO content_language_country VALUES (71, 1), (72, 1)",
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
        // The chapter's groups as the LPT services task gives them: only Test has a service.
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

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardLPTActivityOffline.class)
                .putExtra("AL_PRODUCT_GROUP_BEAN", groups).putExtra("selectedSubjectName", "Science");
        DashboardLPTActivityOffline dashboard = Robolectric.buildActivity(DashboardLPTActivityOffline.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Light", ((android.widget.TextView) dashboard.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Science", ((android.widget.TextView) dashboard.findViewById(R.id.txt_subject)).getText().toString());
        assertEquals(4, ((RecyclerView) dashboard.findViewById(R.id.rec_breadcrumb_lpt)).getChildCount()); // class, subject, chapter, Select Service in one row
        RecyclerView services = dashboard.findViewById(R.id.rec_lpt_services);
        View row = services.getChildAt(0);
        row.findViewById(com.android.em.process.R.id.rel_class_row).performClick();
        ShadowLooper.idleMainLooper();

        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TestChooseActivityNemr.class.getName(), opened.getComponent().getClassName());
        PaperMasterBean content = (PaperMasterBean) opened.getBundleExtra("bundle").getSerializable("data");
        assertEquals(71, content.getContent_id());
        assertEquals("MCQ", content.getObjPaperServiceDetailBean().getmService_Name());
    }
}
