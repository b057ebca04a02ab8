package com.com.em.gsgservice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.QuestionTypeQuestionsDetailsBean;
import com.com.em.db.NewDatabaseHelperSingletonEnum;
import com.com.em.util.Constants;

import host.Background;
import host.Finger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The game's play screen: what its page reports through the "Android" bridge, as a user picks options. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class GSGPlayScreenTest {

    /** The content database helper is process-wide: an earlier test may have made it for another card. */
    @Before
    public void forgetContentDatabaseHelper() throws Exception {
        Field helper = NewDatabaseHelperSingletonEnum.class.getDeclaredField("ndbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /** A card whose ten questions have two options each, the first one right. */
    private static ArrayList<QuestionTypeQuestionsDetailsBean> cardWithTenQuestions() {
        Constants.DB_NAME = "tablet_emb_db.db";
        Constants.projectName_fromxml = "CBSE_10";
        new File(Constants.sdCard_Path).mkdirs();
        File onCard = new File(Constants.sdCard_Path_App_Res + Constants.projectName_fromxml + "/DBScript/" + Constants.DB_NAME);
        onCard.getParentFile().mkdirs();
        onCard.delete();
        SQLiteDatabase card = SQLiteDatabase.openOrCreateDatabase(onCard, null);
        card.execSQL("CREATE TABLE answers (answer_id INTEGER, question_id INTEGER, answer VARCHAR, ans_type VARCHAR, answer_order INTEGER, status INTEGER)");
        card.execSQL("CREATE TABLE question_answer (question_answer_id INTEGER, question_id INTEGER, answer_id INTEGER)");
        ArrayList<QuestionTypeQuestionsDetailsBean> questions = new ArrayList<>();
        for (int q = 1; q <= 10; q++) {
            card.execSQL("INSERT INTO answers VALUES (?, ?, 'a', 'text', 1, 1)", new Object[]{q * 10 + 1, q});
            card.execSQL("INSERT INTO answers VALUES (?, ?, 'b', 'text', 2, 1)", new Object[]{q * 10 + 2, q});
            card.execSQL("INSERT INTO question_answer VALUES (?, ?, ?)", new Object[]{q, q, q * 10 + 1});
            QuestionTypeQuestionsDetailsBean question = new QuestionTypeQuestionsDetailsBean();
            question.setQuestion_id(q);
            question.setQuestion_text("Question " + q);
            questions.add(question);
        }
        card.close();
        return questions;
    }

    /** The WebView's own JavaScript thread, on which the page's script calls the bridge. */
    private final HandlerThread javaBridge = new HandlerThread("JavaBridge");

    @After
    public void endJavaScriptThread() {
        javaBridge.quitSafely();
    }

    private void pageCallsBridge(GSGWebViewJavaScriptInterface bridge) throws InterruptedException {
        if (!javaBridge.isAlive()) {
            javaBridge.start();
        }
        CountDownLatch called = new CountDownLatch(1);
        new Handler(javaBridge.getLooper()).post(() -> {
            try {
                bridge.onOptionChecked();
            } finally {
                called.countDown();
            }
        });
        assertTrue(called.await(10, TimeUnit.SECONDS));
        Thread.sleep(500); // what the call set going on that thread
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tappingTheOptionAlreadyPickedTellsSoAndOkClosesTheAlert() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", cardWithTenQuestions());
        bundle.putString("service_name", "Brain Game");
        GSGPlayScreen play = Robolectric.buildActivity(GSGPlayScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), GSGPlayScreen.class).putExtra("bundle", bundle)).setup().get();
        Background.settle();
        WebView page = play.findViewById(R.id.webview_gsg_play);
        GSGWebViewJavaScriptInterface bridge = (GSGWebViewJavaScriptInterface) shadowOf(page).getJavascriptInterface("Android");

        // The student picks option b, then taps it again: the page reports it as already selected.
        CookieManager.getInstance().setCookie("http://localhost:8087", "question_option=12#11#1#1#AS");
        pageCallsBridge(bridge);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue("no alert shows", alert != null && alert.isShowing() && alert.findViewById(R.id.txt_title) != null);
        Finger.tap(alert.findViewById(R.id.btn_yes));
        Thread.sleep(500); // what the tap set going on the JavaScript thread, were the alert's window there
        ShadowLooper.idleMainLooper();
        assertFalse(alert.isShowing());
    }

    @Test
    public void tappingThePickedOptionAgainAfterItsAlertTellsSoAgain() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", cardWithTenQuestions());
        bundle.putString("service_name", "Brain Game");
        GSGPlayScreen play = Robolectric.buildActivity(GSGPlayScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), GSGPlayScreen.class).putExtra("bundle", bundle)).setup().get();
        Background.settle();
        WebView page = play.findViewById(R.id.webview_gsg_play);
        GSGWebViewJavaScriptInterface bridge = (GSGWebViewJavaScriptInterface) shadowOf(page).getJavascriptInterface("Android");
        CookieManager.getInstance().setCookie("http://localhost:8087", "question_option=12#11#1#1#AS");
        pageCallsBridge(bridge);
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));

        pageCallsBridge(bridge); // the same option tapped once more
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue("no alert shows", alert != null && alert.isShowing() && alert.findViewById(R.id.txt_title) != null);
    }
}
