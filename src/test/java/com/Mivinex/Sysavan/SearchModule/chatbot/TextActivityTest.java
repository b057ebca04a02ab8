package com.Mivinex.Sysavan.SearchModule.chatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.WebView_Custom;
import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The chatbot answers a question with the class's content as cards; a card opens its lesson. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's 1080 x 1920: send and the card are tapped as a finger would
public class TextActivityTest {

    /** The first card of the answer's row of cards. */
    private static View card(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ChatBotInnerAdapter) {
            return ((RecyclerView) v).getChildCount() == 0 ? null : ((RecyclerView) v).getChildAt(0).findViewById(R.id.imgQuestion);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = card(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aContentCardOpensItsLesson() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        TextActivity chat = Robolectric.buildActivity(TextActivity.class).setup().get();
        ((EditText) chat.findViewById(R.id.edt_chat_message)).setText("motion");
        host.Finger.tap(chat.findViewById(R.id.img_chat_send));
        View screen = chat.getWindow().getDecorView();
        View card = null;
        for (int i = 0; i < 300 && card == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            card = card(screen);
        }
        host.Finger.tap(card);
        Intent lesson = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebView_Custom.class.getName(), lesson.getComponent().getClassName());
        assertTrue(lesson.getStringExtra("WEB_URL").endsWith("#/topic/35020201")); // Motion's first topic
    }
}
