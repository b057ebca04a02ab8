package com.Mivinex.Sysavan.sma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentActivity;
import com.Mivinex.Sysavan.sma.activities.HomeAssignmentDetailsActivity;
import com.Mivinex.Sysavan.sma.fragments.HomeworkAssigned;
import com.com.em.util.Constants;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

/**
 * Homework: the class's two subjects are listed; a subject's homework (one per chapter) is
 * assigned until its answer sheet is submitted (as HomeworkAssigned uploads it), then no longer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    private static int rows(Supplier<RecyclerView> list) throws InterruptedException {
        for (int i = 0; i < 300 && (list.get() == null || list.get().getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return list.get().getAdapter().getItemCount();
    }

    private static int assigned(String subjectId) throws InterruptedException {
        HomeAssignmentDetailsActivity details = Robolectric.buildActivity(HomeAssignmentDetailsActivity.class,
                new Intent().putExtra("subjectId", subjectId).putExtra("is_custom_rack", "0")).setup().get();
        return rows(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeworkAssigned && f.getView() != null) {
                    return f.getView().findViewById(R.id.chapter_list_view);
                }
            }
            return null;
        });
    }

    @Test
    public void aSubmittedHomeworkLeavesTheAssignedList() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Constants.ApplicationMode = 1; // online, as the splash leaves it for a signed-in student (the tablet's home sets 2)
        SharedPrefrences.setPreferences(RuntimeEnvironment.getApplication()).putString(PPUConstants.USERID, "1001")
                .putString(PPUConstants.USER_BOARD_ID, "124").putString(PPUConstants.USER_CLASS_ID, "35").commit();
        HomeAssignmentActivity home = Robolectric.buildActivity(HomeAssignmentActivity.class).setup().get();
        assertEquals(2, rows(() -> home.findViewById(R.id.chapter_list_view))); // Mathematics, Science
        assertEquals(2, assigned("3502"));

        JSONObject paper = new JSONObject().put("assign_auto_id", "1350201").put("student_id", "1001").put("student_type", "2")
                .put("action", "submit_image_paper_v2").put("image_data_base_64", "");
        String url = PPUConstants.WEEKLY_TEST_URL_V2;
        assertEquals("2", new JSONObject(WebUtils.getPostResponce_dup(home, paper, url)).getString("status")); // no sheet attached
        paper.put("image_data_base_64", "/9j/4AAQSkZJRg==");
        assertTrue(new JSONObject(WebUtils.getPostResponce_dup(home, paper, url)).getString("message").contains("submitted"));
        assertEquals(1, assigned("3502"));
    }
}
