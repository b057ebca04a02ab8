package com.com.em.emannotate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ContentQuestionMediaBean;
import com.com.em.bean.PaperServiceDetailBean;
import com.com.em.db.NewDatabaseHelperSingletonEnum;
import com.com.em.util.Constants;

import host.Background;
import host.Finger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The Q&A worksheet: its questions, page by page, as the student moves on with the next arrow. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class DisplayQuestionTypeServiceWorkSheetTest {

    /** The content database helper is process-wide: an earlier test may have made it for another card. */
    @Before
    public void forgetContentDatabaseHelper() throws Exception {
        Field helper = NewDatabaseHelperSingletonEnum.class.getDeclaredField("ndbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    private static final String FILL_IN_NOTE = "Fill-in note: light energy";

    /** A card with a multiple-choice question (1, four options) and a fill-in-the-blank one (2), with their teachers' notes. */
    private static ArrayList<ContentQuestionMediaBean> cardWithTwoKindsOfQuestion() {
        Constants.DB_NAME = "tablet_emb_db.db";
        Constants.projectName_fromxml = "CBSE_10";
        new File(Constants.sdCard_Path).mkdirs();
        File onCard = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        onCard.getParentFile().mkdirs();
        onCard.delete();
        SQLiteDatabase card = SQLiteDatabase.openOrCreateDatabase(onCard, null);
        card.execSQL("CREATE TABLE questions (question_id INTEGER, is_sub_question INTEGER, ques_marks INTEGER, question_teacher_desc VARCHAR,"
                + " question_type_master_id INTEGER, question VARCHAR, status_master_id INTEGER, difficulty_master_id INTEGER,"
                + " knowledge_and_understanding INTEGER, skill_and_application INTEGER)");
        card.execSQL("CREATE TABLE question_type_master (question_type_master_id INTEGER, question_type VARCHAR)");
        card.execSQL("CREATE TABLE answers (answer_id INTEGER, question_id INTEGER, answer VARCHAR, ans_type VARCHAR, answer_order INTEGER, status INTEGER)");
        card.execSQL("CREATE TABLE question_answer (question_answer_id INTEGER, question_id INTEGER, answer_id INTEGER)");
        card.execSQL("INSERT INTO question_type_master VALUES (2, 'Objective'), (3, 'Fill in the Blanks')");
        card.execSQL("INSERT INTO questions VALUES (1, 0, 1, 'Choice note: chlorophyll', 2, 'q', 1, 1, 1, 0)");
        card.execSQL("INSERT INTO questions VALUES (2, 0, 1, ?, 3, 'q', 1, 1, 1, 0)", new Object[]{FILL_IN_NOTE});
        for (int order = 1; order <= 4; order++) {
            card.execSQL("INSERT INTO answers VALUES (?, 1, 'a', 'text', ?, 1)", new Object[]{10 + order, order});
        }
        card.execSQL("INSERT INTO question_answer VALUES (1, 1, 11)");
        card.close();
        ArrayList<ContentQuestionMediaBean> questions = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            PaperServiceDetailBean service = new PaperServiceDetailBean();
            service.setmService_Name("Q&A");
            service.setmLangType("English");
            ContentQuestionMediaBean question = new ContentQuestionMediaBean();
            question.setQuestion_id(id);
            question.setObjPaperServiceDetailBean(service);
            questions.add(question);
        }
        return questions;
    }

    /** The page of each question built so far, by its number. */
    private static void readPages(ViewGroup pager, Map<String, String> pages) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            WebView page = pager.getChildAt(i).findViewById(R.id.webView);
            String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
            pages.put(html.substring(html.indexOf(">Q") + 1, html.indexOf(". ", html.indexOf(">Q"))), html);
        }
    }

    @Test
    public void aFillInQuestionAfterAChoiceQuestionShowsNoneOfItsOptions() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", cardWithTwoKindsOfQuestion());
        DisplayQuestionTypeServiceWorkSheet sheet = Robolectric.buildActivity(DisplayQuestionTypeServiceWorkSheet.class,
                new Intent(RuntimeEnvironment.getApplication(), DisplayQuestionTypeServiceWorkSheet.class).putExtra("bundle", bundle)).setup().get();
        Background.settle();
        ViewGroup pager = sheet.findViewById(R.id.viewpager);
        View next = sheet.findViewById(R.id.next_arw);

        // The worksheet draws ten questions from the two; the student answers each and moves on.
        Map<String, String> pages = new LinkedHashMap<>();
        readPages(pager, pages);
        for (int shown = 0; shown < 9; shown++) {
            WebView page = pager.getChildAt(0).findViewById(R.id.webView); // the page script of whichever page: it tells the screen the answer is given
            ((DisplayQuestionTypeServiceWorkSheet.WebAppInterface) shadowOf(page).getJavascriptInterface("AndroidMsg")).getvalue("answer");
            Finger.tap(next);
            readPages(pager, pages);
        }

        assertTrue("pages built: " + pages.keySet(), pages.size() == 10);
        for (Map.Entry<String, String> page : pages.entrySet()) {
            // A fill-in question has no options, and so shows no answer under them.
            assertFalse(page.getKey() + " shows options' answer: " + page.getValue(), page.getValue().contains(FILL_IN_NOTE));
        }
    }
}
