package com.Mivinex.Sysavan.SearchModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The search screen: an empty search finds nothing; what is typed is suggested in rows; a
 * suggestion's results open the topic's lesson; the results' filter, photo and close buttons
 * (tapped as a finger would on a phone's screen) open the filter, the camera's crop screen and
 * clear the search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // the screen lays out on its frames
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void aSuggestionsResultOpensItsLesson() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        Search_New_Module_N_IN search = Robolectric.buildActivity(Search_New_Module_N_IN.class,
                new Intent().putExtra("VIEW_PAGER_POSITION", "3").putExtra("FROM", "search")).setup().get();
        EditText term = search.findViewById(R.id.edtSearch);
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_result_found_layout).getVisibility());

        term.setText("numb");
        ListView suggestions = search.findViewById(R.id.lvSearchResult);
        waitFor(() -> suggestions.getAdapter() != null);
        View row = suggestions.getAdapter().getView(0, null, suggestions);
        assertEquals("Number Systems", ((TextView) row.findViewById(R.id.txtSuggestion)).getText().toString());

        waitFor(() -> suggestions.getChildCount() > 0);
        host.Finger.tap(suggestions.getChildAt(0));
        RecyclerView results = search.findViewById(R.id.rvItemDetails);
        waitFor(() -> results.getAdapter() != null);
        assertEquals(3, results.getAdapter().getItemCount()); // the chapter and its two topics
        waitFor(() -> results.findViewHolderForAdapterPosition(0) != null);
        host.Finger.tap(results.findViewHolderForAdapterPosition(0).itemView);
        Intent lesson = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebView_Custom.class.getName(), lesson.getComponent().getClassName());
        assertTrue(lesson.getStringExtra("WEB_URL").endsWith("#/topic/35010101"));

        host.Finger.tap(search.findViewById(R.id.filter_button));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnVoucherApply) != null);
        ShadowDialog.getLatestDialog().dismiss();
        host.Finger.tap(search.findViewById(R.id.photo_btn));
        assertTrue(shadowOf(search).getNextStartedActivity().getComponent().getClassName().endsWith("CropImageActivity"));
        host.Finger.tap(search.findViewById(R.id.close_button));
        assertEquals("", term.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.txtResultCount).getVisibility());
    }
}
